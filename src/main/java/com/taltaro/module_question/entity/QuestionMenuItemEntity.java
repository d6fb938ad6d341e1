package com.taltaro.module_question.entity;

/**
 * One entry of the question home menus, dispatched by its title.
 */
public class QuestionMenuItemEntity {
    public String title;
    /** 0 keeps the layout's icon. */
    public int iconRes;
    public String contents;
    public boolean vipPay;
    public int courseId;
    public boolean isPaySmart;
    public int smartCourseId;
    public String subjectName;
    public boolean examActivityOpen;
    /** The question banks of the subject, for the wrong-answer book and favourites. */
    public QuestionEntity questionEntity;

    public static class QuestionEntity {
        public String chapterExercise;
        public String simulatedTestPaper;
        public String overYearsQuestions;
        public String vipGuaranteedQuestion;
    }
}
