/*
 * A data holder for one product's detail, filled from the course_detail response and read through
 * getters; only isComment, commentLimit and ProductBind's describe have setters, so those values
 * can change on the held object. Flags are ints or boxed Integers; an Integer field can be null,
 * and unboxing it, as in comparing it to 0 with ==, throws NullPointerException. Three nested
 * holders carry the share activity, the recommended product and the live class.
 */
package com.taltaro.module_course.http.course;

import java.util.List;

/**
 * The detail of a product (1 course, 2 question bank, 3 book) as the detail page shows it.
 */
public class CourseDetail {
    private int id;
    private int productType;
    /**
     * productId is a String while id is an int, so the two cannot be compared without conversion.
     */
    private String productId;
    private String courseName;
    private String coverUrl;
    private String detail;
    private int subjectId;
    private String subjectName;
    private String professionName;
    /**
     * Prices and freight are plain ints; this class does no formatting or unit conversion.
     */
    private int price;
    private int initialPrice;
    private int freight;
    private int statistics;
    private int isFree;
    private int isPurchased;
    private int isComment;
    /**
     * Boxed so it can be null, unlike isComment; setCommentLimit takes an int, so once set it
     * cannot be null again.
     */
    private Integer commentLimit;
    private int hasShare;
    private String tradeNo;
    private Integer doubleClick;
    private Integer solutionConfig;
    private String bookTitle;
    private String bookUrl;
    /**
     * This list may be null if the response omits it, so check before iterating.
     */
    private List<CourseBook> bookSpecific;
    private CourseDetailIntegral integralExchange;
    private int isGeneralize;
    private String generalizeTitle;
    private int generalizeIsWeb;
    /**
     * Boxed like shicaoVip and doubleClick, so each can be null and needs a null check before
     * unboxing.
     */
    private Integer shicaoCourseId;
    private Integer shicaoVip;
    private String vipCourseName;
    private ActivityShareStatus activityShareStatus;
    private List<CourseDomain> domains;
    private int classStatus;
    private List<CourseDetailVideo> videos;
    private List<CourseDetailFreeDir> freeDir;
    private ProductBind productBind;
    private String bindWord;
    private Live live;

    public int getId() { return id; }
    public int getProductType() { return productType; }
    public String getProductId() { return productId; }
    public String getCourseName() { return courseName; }
    public String getCoverUrl() { return coverUrl; }
    /** The description shown on the detail tab. */
    public String getDetail() { return detail; }
    public int getSubjectId() { return subjectId; }
    public String getSubjectName() { return subjectName; }
    public String getProfessionName() { return professionName; }
    public int getPrice() { return price; }
    public int getInitialPrice() { return initialPrice; }
    public int getFreight() { return freight; }
    public int getStatistics() { return statistics; }
    public int getIsFree() { return isFree; }
    public int getIsPurchased() { return isPurchased; }
    public int getIsComment() { return isComment; }
    /**
     * Changes the value in place; any other holder of this same object sees the change.
     */
    public void setIsComment(int isComment) { this.isComment = isComment; }
    public Integer getCommentLimit() { return commentLimit; }
    /**
     * The int is boxed into the Integer field, e.g. 3 becomes Integer.valueOf(3).
     */
    public void setCommentLimit(int commentLimit) { this.commentLimit = commentLimit; }
    public int getHasShare() { return hasShare; }
    public String getTradeNo() { return tradeNo; }
    /** 0: Back closes the page at once. */
    public Integer getDoubleClick() { return doubleClick; }
    /** 1: the answer service is offered. */
    public Integer getSolutionConfig() { return solutionConfig; }
    public String getBookTitle() { return bookTitle; }
    public String getBookUrl() { return bookUrl; }
    public List<CourseBook> getBookSpecific() { return bookSpecific; }
    /** Null when the product cannot be had for points. */
    public CourseDetailIntegral getIntegralExchange() { return integralExchange; }
    public int getIsGeneralize() { return isGeneralize; }
    public String getGeneralizeTitle() { return generalizeTitle; }
    public int getGeneralizeIsWeb() { return generalizeIsWeb; }
    /** The linked practical VIP course (this id on the VIP course itself), or null. */
    public Integer getShicaoCourseId() { return shicaoCourseId; }
    /** 1: the user is a member of that VIP course. */
    public Integer getShicaoVip() { return shicaoVip; }
    public String getVipCourseName() { return vipCourseName; }
    public ActivityShareStatus getActivityShareStatus() { return activityShareStatus; }
    /** The CDN lines; a mutable list. */
    public List<CourseDomain> getDomains() { return domains; }
    /** 1: the catalog opens on the class list. */
    public int getClassStatus() { return classStatus; }
    public List<CourseDetailVideo> getVideos() { return videos; }
    public List<CourseDetailFreeDir> getFreeDir() { return freeDir; }
    public ProductBind getProductBind() { return productBind; }
    public String getBindWord() { return bindWord; }
    public Live getLive() { return live; }

    /** The "share N friends to unlock" activity and its ranking. */
    public static class ActivityShareStatus {
        private int courseId;
        private int hasActivityShare;
        private int isShareGive;
        private int isDrawCourse;
        private int isShare;
        private int isShareRank;
        /**
         * shareTargetNum and shareUserNum are plain counts; nothing here keeps the user count at
         * or below the target, and a target of 0 must be guarded before dividing to get progress.
         */
        private int shareTargetNum;
        private int shareUserNum;
        private String shareMsg;
        private String rankUrl;

        public int getCourseId() { return courseId; }
        public int getHasActivityShare() { return hasActivityShare; }
        public int getIsShareGive() { return isShareGive; }
        public int getIsDrawCourse() { return isDrawCourse; }
        public int getIsShare() { return isShare; }
        public int getIsShareRank() { return isShareRank; }
        public int getShareTargetNum() { return shareTargetNum; }
        public int getShareUserNum() { return shareUserNum; }
        public String getShareMsg() { return shareMsg; }
        public String getRankUrl() { return rankUrl; }
    }

    /** The product recommended in the catalog. */
    public static class ProductBind {
        /**
         * ProductBind's id is an int, unlike the String id of Live.
         */
        private int id;
        private String courseName;
        private String describe;

        public int getId() { return id; }
        public String getCourseName() { return courseName; }
        public String getDescribe() { return describe; }
        /**
         * The only setter among the nested holders, so describe can be replaced on a fetched
         * object.
         */
        public void setDescribe(String describe) { this.describe = describe; }
    }

    /** The live class shown in the catalog. */
    public static class Live {
        /**
         * A String id, so it is not interchangeable with the int ids elsewhere in this class.
         */
        private String id;
        private String title;

        public String getId() { return id; }
        public String getTitle() { return title; }
    }
}
