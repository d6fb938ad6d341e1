/*
 * Returns, on each call, the question module's route table: twenty-seven distinct path strings
 * mapped to this module's classes, among them one fragment provider reached through ServiceApi.
 * Keys come in two shapes, with or without a four-digit leading number, and RouterApi and
 * ServiceApi must quote each one exactly as it is written here. Since no key repeats, the returned
 * map always holds twenty-seven entries.
 */
package com.selnotro.yifei.module_question;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.module_question.ui.GetKeFuGroupActivity;
import com.taltaro.module_question.ui.SolutionActivity;
import com.taltaro.module_question.ui.VideoPlayActivity;
import com.taltaro.module_question.ui.exam_day.ExamDayDateSelectActivity;
import com.taltaro.module_question.ui.exam_day.ExamDayMainActivity;
import com.taltaro.module_question.ui.exam_month.ExamMonthAddActivity;
import com.taltaro.module_question.ui.exam_month.ExamMonthHistoryActivity;
import com.taltaro.module_question.ui.exam_month.ExamMonthHistoryDateActivity;
import com.taltaro.module_question.ui.exam_month.ExamMonthIntroduceActivity;
import com.taltaro.module_question.ui.exam_month.ExamMonthMainActivity;
import com.taltaro.module_question.ui.exam_month.ExamMonthTestCenterActivity;
import com.taltaro.module_question.ui.intell.IntelligentLiveHistoryActivity;
import com.taltaro.module_question.ui.intell.IntelligentPointActivity;
import com.taltaro.module_question.ui.intell.IntelligentPointChartActivity;
import com.taltaro.module_question.ui.intell.IntelligentQuestionActivity;
import com.taltaro.module_question.ui.intell.IntelligentWeeklyRecordActivity;
import com.taltaro.module_question.ui.intell.IntelligentWeeklyReportActivity;
import com.taltaro.module_question.ui.live.LiveActivity;
import com.taltaro.module_question.ui.main.QuestionMainFragmentProviderImp;
import com.taltaro.module_question.ui.main.SubjectChooseActivity;
import com.taltaro.module_question.ui.question.DoQuestionActivity;
import com.taltaro.module_question.ui.question.DoQuestionAnswerActivity;
import com.taltaro.module_question.ui.question.DoQuestionCatalogActivity;
import com.taltaro.module_question.ui.question.DoQuestionCommentReplyActivity;
import com.taltaro.module_question.ui.question.DoQuestionNotesActivity;
import com.taltaro.module_question.ui.question.StarQuestionActivity;
import com.taltaro.module_question.ui.single_sub.SingleQuestionSubActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动生成注入类
 * 注意不要修改类名,不要修改包名,不要修改文件路径
 */
public class com$$sjtu$$yifei$$module_question$$RouteInject implements RouteInject {

    @Override
    public Map<String, Class<?>> getRouteMap() {
        // A new HashMap is built on every call, so line order carries no meaning. Putting the same
        // key twice keeps only the last class.
        Map<String, Class<?>> routeMap = new HashMap<>();

        // Keys are matched as whole strings, so the numeric prefix is part of the key. A lookup of
        // "/question/exam/month/activity" without it finds nothing here.
        routeMap.put("0109/question/exam/month/activity", ExamMonthMainActivity.class);
        // Values are Class<?>, so an entry may be a provider implementation as well as an
        // Activity.
        routeMap.put("/question/main/fragment/provider", QuestionMainFragmentProviderImp.class);
        // This key has no prefix, while the neighbouring day-exam path
        // "0121/question/exam/day/activity" has one, so whether a key carries a number cannot be
        // worked out from its section; copy keys verbatim.
        routeMap.put("/question/exam/day/date/select/activity", ExamDayDateSelectActivity.class);
        // "0118/question/intelligent/point/activity" is a leading part of the chart key two lines
        // below, but HashMap matches whole strings, so looking up this key returns
        // IntelligentPointActivity and never IntelligentPointChartActivity.
        routeMap.put("0118/question/intelligent/point/activity", IntelligentPointActivity.class);
        routeMap.put("/question/exam/month/add/activity", ExamMonthAddActivity.class);
        routeMap.put("0120/question/intelligent/point/chart/activity", IntelligentPointChartActivity.class);
        routeMap.put("0113/question/intelligent/activity", IntelligentQuestionActivity.class);
        routeMap.put("/question/exam/month/introduce/activity", ExamMonthIntroduceActivity.class);
        routeMap.put("0117/question/intelligent/weekly/report/activity", IntelligentWeeklyReportActivity.class);
        // This key starts with "/course" though the class sits in the question module. Lookup uses
        // only the string, so the path need not follow the package.
        routeMap.put("/course/kefu/group/activity", GetKeFuGroupActivity.class);
        // RouterApi.launchDoQuestionCatalogActivity opens this path with seven extras.
        routeMap.put("0103/question/do/catalog/activity", DoQuestionCatalogActivity.class);
        routeMap.put("/question/exam/month/test/center/activity", ExamMonthTestCenterActivity.class);
        // RouterApi.launchExamDayMainActivity sends subjectId to this path.
        routeMap.put("0121/question/exam/day/activity", ExamDayMainActivity.class);
        routeMap.put("/question/exam/month/history/date/activity", ExamMonthHistoryDateActivity.class);
        // RouterApi.launchSubjectChooseActivity targets this path and passes an ActivityCallback
        // as its only extra.
        routeMap.put("0101/question/subject/choose/activity", SubjectChooseActivity.class);
        routeMap.put("0112/question/video/play/activity", VideoPlayActivity.class);
        // RouterApi.skipLiveActivity uses this path, passing liveId as a String and an isPush
        // flag.
        routeMap.put("0205/question/live/activity", LiveActivity.class);
        // "/question/do/activity" also begins the answer, notes and comment-reply keys below; as
        // with the intelligent-point pair, each lookup resolves only to its own class.
        routeMap.put("/question/do/activity", DoQuestionActivity.class);
        routeMap.put("0116/question/intelligent/weekly/record/activity", IntelligentWeeklyRecordActivity.class);
        routeMap.put("/question/exam/month/history/activity", ExamMonthHistoryActivity.class);
        routeMap.put("0105/question/intelligent/live/history/activity", IntelligentLiveHistoryActivity.class);
        routeMap.put("/question/do/answer/activity", DoQuestionAnswerActivity.class);
        routeMap.put("/question/do/notes/activity", DoQuestionNotesActivity.class);
        // RouterApi.skipSingleQuestionSubActivity uses this path with only a subjectId extra.
        routeMap.put("0123/question/single/question/sub/activity", SingleQuestionSubActivity.class);
        // RouterApi.launchStarQuestionActivity uses this path with six extras: type, subjectId and
        // four strings.
        routeMap.put("0106/question/star/activity", StarQuestionActivity.class);
        routeMap.put("/question/do/comment/reply/activity", DoQuestionCommentReplyActivity.class);
        // RouterApi.skipSolutionActivity reaches SolutionActivity through this unprefixed path.
        routeMap.put("/question/solution/activity", SolutionActivity.class);

        return routeMap;
    }
}
