package com.taltaro.module_question.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.module_question.R;

/**
 * The question home: the question bank of the subject the user chose. With none stored, the
 * subject chooser is opened, as CheckSelectSubjectProviderImp does.
 */
public class QuestionMainFragment extends BaseFragment {

    @Override
    protected String analyticsName() {
        return QuestionSubFragment.PAGE_TITLE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int subjectId = (int) KVUtils.get(SubjectChooseActivity.KEY_SUBJECT_ID, 0);
        if (subjectId != 0) {
            showSubject(subjectId);
            return;
        }
        // Posted: the router adds its result fragment to the activity's FragmentManager, which is
        // still adding this fragment. The chooser stores the id, so a choice that comes back
        // without the view is shown when the view is made again.
        view.post(() -> Routerfit.register(RouterApi.class).launchSubjectChooseActivity((result, data) -> {
            if (result == Activity.RESULT_OK && data instanceof Integer && isCreateView) {
                showSubject((int) data);
            }
        }));
    }

    private void showSubject(int subjectId) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_question_sub, QuestionSubFragment.newInstance(subjectId))
                .commitAllowingStateLoss();
    }
}
