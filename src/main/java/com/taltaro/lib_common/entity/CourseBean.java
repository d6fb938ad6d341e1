/*
 * A data holder whose snake_case fields match the server's JSON keys. Only profession_name and the
 * three split flags have setters. getItemType returns TYPE_LEVEL2 for every instance, so an
 * adapter keyed on item type draws each CourseBean as a second-level row. The split flags are
 * transient, so Java serialization and Gson both skip them; a freshly parsed object keeps the
 * defaults (showSplit true, the other two false) until a view model sets them.
 */
package com.taltaro.lib_common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A course, bought or recommended, of the course home page. In the expandable list it is a
 * second-level row (item type 2) under its profession.
 */
public class CourseBean implements MultiItemEntity {
    public static final int TYPE_LEVEL2 = 2;

    private int id;
    private String course_name;
    private String author;
    private String expire_time;
    private String cover_url;
    private int subject_id;
    private String profession_id;
    private String profession_name;
    private String product_id;
    private int product_type;
    /**
     * Boxed Integer, so a missing key stays null instead of 0; unboxing it without a null check
     * throws.
     */
    private Integer vip_type;
    private String activityType;
    /**
     * A String rather than a boolean, so callers must compare it against the server's text form.
     */
    private String is_free;
    private int price;
    private int statistics;
    // list decorations set by the view models, not by the server
    private transient boolean showSplit = true;
    private transient boolean showSplitLeft;
    private transient boolean showSplitRight;

    @Override
    public int getItemType() {
        return TYPE_LEVEL2;
    }

    public int getId() {
        return id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getProfession_id() {
        return profession_id;
    }

    public String getProfession_name() {
        return profession_name;
    }

    /**
     * The one server field with a setter, so a caller can fill in the profession name after
     * parsing.
     */
    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getProduct_type() {
        return product_type;
    }

    public Integer getVip_type() {
        return vip_type;
    }

    /**
     * A JSON list of activity ids, e.g. "[1]" when the course is free to claim.
     */
    public String getActivityType() {
        return activityType;
    }

    public String getIs_free() {
        return is_free;
    }

    public int getPrice() {
        return price;
    }

    public int getStatistics() {
        return statistics;
    }

    public boolean isShowSplit() {
        return showSplit;
    }

    public void setShowSplit(boolean showSplit) {
        this.showSplit = showSplit;
    }

    public boolean isShowSplitLeft() {
        return showSplitLeft;
    }

    public void setShowSplitLeft(boolean showSplitLeft) {
        this.showSplitLeft = showSplitLeft;
    }

    public boolean isShowSplitRight() {
        return showSplitRight;
    }

    public void setShowSplitRight(boolean showSplitRight) {
        this.showSplitRight = showSplitRight;
    }
}
