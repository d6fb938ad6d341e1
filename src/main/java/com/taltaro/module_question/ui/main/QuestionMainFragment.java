package com.taltaro.module_question.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.module_question.R;

/**
 * The question home: the question bank of the subject that the app's subject check reports, the
 * stored one or else the chooser's pick.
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
        // Posted: without a stored subject the app's subject check opens the chooser, and the router
        // adds its result fragment to the activity's FragmentManager, which is still adding this
        // fragment. The chooser stores the id, so a choice that comes back without the view is shown
        // when the view is made again.
        view.post(() -> Routerfit.register(ServiceApi.class).getCheckSelectSubjectProvider().check((stored, subjectId) -> {
            if (isCreateView) {
                showSubject(subjectId);
            }
        }));
    }

    private void showSubject(int subjectId) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_question_sub, QuestionSubFragment.newInstance(subjectId))
                .commitAllowingStateLoss();
    }
}
