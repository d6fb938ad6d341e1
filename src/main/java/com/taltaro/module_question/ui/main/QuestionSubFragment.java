/*
 * Shows one subject's question bank as a single RecyclerView. onViewCreated reads the subject id,
 * resolves its profession, creates the Timer and adapter, and then calls load. load runs four
 * requests together, and rows folds their results into six typed rows. The adapter is given the
 * fragment's own list, so load only refills that list and notifies the adapter. The Timer lives
 * from onViewCreated until onDestroyView cancels it, so the adapter must only schedule on it while
 * the view exists.
 */
package com.taltaro.module_question.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.cache_entity.IdNameEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_question.R;
import com.taltaro.module_question.entity.IntegralBannerRep;
import com.taltaro.module_question.entity.LiveAndrRecommendEntity;
import com.taltaro.module_question.entity.QuestionMenuItemEntity;
import com.taltaro.module_question.entity.QuestionTypeEntity;
import com.taltaro.module_question.http.QuestionApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The question bank of one subject: banner, menus, lives, points carousel and recommended
 * courses, as rows of QuestionSubAdapter. It owns the Timer that turns the points carousel.
 */
public class QuestionSubFragment extends BaseFragment {
    public static final String PAGE_TITLE = "题库首页";
    public static final String PAGE_ID = "0102";
    /**
     * Bundle key under which newInstance stores the subject id and onViewCreated reads it back.
     */
    private static final String ARG_SUBJECT_ID = "subjectId";

    /**
     * The single list the adapter draws from; it is cleared and refilled in place, never
     * reassigned, so the adapter always sees the current rows.
     */
    private final ArrayList<QuestionTypeEntity> list = new ArrayList<>();
    private QuestionSubAdapter adapter;
    /**
     * Replaced on each view creation, because a Timer cancelled in onDestroyView can no longer
     * schedule tasks.
     */
    private Timer timer;

    /**
     * Use this rather than the bare constructor: onViewCreated calls requireArguments, which
     * throws if no arguments were set.
     */
    public static QuestionSubFragment newInstance(int subjectId) {
        QuestionSubFragment fragment = new QuestionSubFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SUBJECT_ID, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String analyticsName() {
        // PAGE_TITLE doubles as the analytics name reported to BaseFragment.
        return PAGE_TITLE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_sub, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt falls back to 0 if the key is absent from an existing bundle.
        int subjectId = requireArguments().getInt(ARG_SUBJECT_ID);
        // The profession may be null for an unknown subject, and the adapter then receives
        // profession id 0.
        IdNameEntity profession = ProfessionUtils.getProfessionIdBySubjectId(subjectId);
        timer = new Timer();
        // The fragment can outlive its view, for example on the back stack, so rows from an
        // earlier view are dropped before the new adapter is attached.
        list.clear();
        adapter = new QuestionSubAdapter(subjectId, profession == null ? 0 : profession.getId(), timer, list, this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        load(subjectId);
    }

    @Override
    public void onDestroyView() {
        // Cancels the carousel tasks before the view, and the adapter that owns the page views, go
        // away.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Observable.zip emits only after all four requests have emitted, so the screen fills in one
     * step; an error from any one of them ends the whole stream. autoDispose ties the subscription
     * to the view lifecycle, so a late response after onDestroyView is not delivered.
     */
    private void load(int subjectId) {
        QuestionApi api = App.getRetrofit(QuestionApi.class);
        Observable.zip(api.getQuestionBanner(subjectId).compose(RxUtils.httpResponseTransformer(false)),
                api.getQuestionMenu(subjectId).compose(RxUtils.httpResponseTransformer(false)),
                api.getLiveAndRecommend(subjectId).compose(RxUtils.httpResponseTransformer(false)),
                api.getIntegralBanner().compose(RxUtils.httpResponseTransformer(false)),
                this::rows)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxUtils.autoDisposeConverter(getViewLifecycleOwner()))
                .subscribe(new CommonObserver<List<QuestionTypeEntity>>() {
                    @Override
                    public void onNext(List<QuestionTypeEntity> rows) {
                        // Rows come from zip off the main thread, but observeOn ensures the list
                        // is changed and the adapter notified on the main thread.
                        list.clear();
                        list.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds rows in a fixed order: banner, menu1, menu2, live, integral, recommend. Position in
     * the returned list is therefore row position in the adapter. Arrays.asList gives a fixed-size
     * list, but load only copies it into list.
     */
    private List<QuestionTypeEntity> rows(List<BannerBean> banners, Map<String, ArrayList<QuestionMenuItemEntity>> menus,
                                          LiveAndrRecommendEntity liveAndRecommend, List<IntegralBannerRep> integrals) {
        QuestionTypeEntity banner = new QuestionTypeEntity(QuestionTypeEntity.TYPE_BANNER);
        banner.bannerBeanList = banners;
        QuestionTypeEntity menu1 = new QuestionTypeEntity(QuestionTypeEntity.TYPE_MENU1);
        menu1.setQuestionMenuItemEntityList(menus.get("menu1"));
        QuestionTypeEntity menu2 = new QuestionTypeEntity(QuestionTypeEntity.TYPE_MENU2);
        menu2.setQuestionMenuItemEntityList(menus.get("menu2"));
        // Each second-menu item gets its background chosen from its title, so a title the switch
        // does not know ends up with iconRes 0.
        for (QuestionMenuItemEntity item : menu2.getQuestionMenuItemEntityList()) {
            item.iconRes = menu2Icon(item.title);
        }
        QuestionTypeEntity live = new QuestionTypeEntity(QuestionTypeEntity.TYPE_LIVE);
        live.liveList = liveAndRecommend.getLives();
        QuestionTypeEntity integral = new QuestionTypeEntity(QuestionTypeEntity.TYPE_INTEGRAL);
        integral.integralList = integrals;
        QuestionTypeEntity recommend = new QuestionTypeEntity(QuestionTypeEntity.TYPE_RECOMMEND);
        recommend.recommendList = liveAndRecommend.getRecommend();
        return Arrays.asList(banner, menu1, menu2, live, integral, recommend);
    }

    /** The background of a second-menu entry, which the adapter pairs with a title colour. */
    private static int menu2Icon(String title) {
        // A switch on a String compares with equals: for example, a title "讲义" gives
        // R.drawable.ic_free_read, and any title not listed gives 0.
        switch (title) {
            case "错题本":
                return R.drawable.question_ic_wrong;
            case "收藏":
                return R.drawable.question_ic_star;
            case "答疑":
                return R.drawable.ic_smart_answer;
            case "讲义":
                return R.drawable.ic_free_read;
            default:
                return 0;
        }
    }
}
