/*
 * Plain data holder for one catalog row, where type decides which fields matter. Videos carry a
 * CourseDetailVideo, recommendations a ProductBind and live rows a Live, while the adapter shows
 * title for the other types; childList lets a root or group hold its own rows. The setters store
 * values without any checks.
 */
package com.taltaro.module_course.ui.course.detail.adapter;

import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.http.course.CourseDetailVideo;

import java.util.List;

/**
 * A catalog row: 2 recommendation, 3 split, 4 root, 5 group, 6 video, 7 live.
 */
public class CatalogVideoModel {
    /**
     * The adapter treats any value other than 3 as a text row.
     */
    private int type;
    private int id;
    /**
     * Id of the enclosing row; the adapter treats -1 as no parent and does not indent such a row.
     */
    private int parentId;
    private String title;
    private CourseDetailVideo video;
    private List<CatalogVideoModel> childList;
    /**
     * Shows the 试听 tip unless the row type replaces the tip text.
     */
    private boolean showFreeTip;
    /**
     * Keeps a group or video at the unindented position in the tree view.
     */
    private boolean showTopLevelStyle;
    private CourseDetail.ProductBind recommend;
    private CourseDetail.Live live;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public CourseDetailVideo getVideo() { return video; }
    public boolean isShowFreeTip() { return showFreeTip; }
    public boolean isShowTopLevelStyle() { return showTopLevelStyle; }
    public CourseDetail.Live getLive() { return live; }
    public void setVideo(CourseDetailVideo video) { this.video = video; }
    public List<CatalogVideoModel> getChildList() { return childList; }
    public void setChildList(List<CatalogVideoModel> childList) { this.childList = childList; }
    public void setShowFreeTip(boolean showFreeTip) { this.showFreeTip = showFreeTip; }
    public void setShowTopLevelStyle(boolean showTopLevelStyle) { this.showTopLevelStyle = showTopLevelStyle; }
    public CourseDetail.ProductBind getRecommend() { return recommend; }
    public void setRecommend(CourseDetail.ProductBind recommend) { this.recommend = recommend; }
    public void setLive(CourseDetail.Live live) { this.live = live; }
}
