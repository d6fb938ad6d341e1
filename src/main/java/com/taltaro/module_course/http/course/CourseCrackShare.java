package com.taltaro.module_course.http.course;

import java.util.List;

/**
 * The share-to-unlock state of a course: what to share, the user's progress and the ranking.
 */
public class CourseCrackShare {
    private String shareTitle;
    private String shareUrl;
    private int shareUserNum;
    private int shareTargetNum;
    private List<Rank> ranks;

    public String getShareTitle() { return shareTitle; }
    public String getShareUrl() { return shareUrl; }
    public int getShareUserNum() { return shareUserNum; }
    public int getShareTargetNum() { return shareTargetNum; }
    public List<Rank> getRanks() { return ranks; }

    /** A sharer and how many friends came through them. */
    public static class Rank {
        private String nickname;
        private int num;

        public String getNickname() { return nickname; }
        public int getNum() { return num; }
    }
}
