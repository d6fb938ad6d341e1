/*
 * Loads every subject grouped by profession, stores that data through ProfessionUtils, and builds
 * the list as plain TextViews in a LinearLayout: a bold grey header per profession and a dark row
 * per subject. Tapping a row saves the id under KEY_SUBJECT_ID and ends the activity with the id
 * as its result.
 */
package com.taltaro.module_question.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_common.base_ui.SuperBaseActivity;
import com.taltaro.lib_common.entity.Subject1Entity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_question.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists the subjects of every profession. A chosen subject is stored and returned with RESULT_OK
 * as an Integer; backing out returns nothing.
 */
public class SubjectChooseActivity extends SuperBaseActivity {
    /**
     * Key in KVUtils storage that keeps the last chosen subject id after this screen closes.
     */
    public static final String KEY_SUBJECT_ID = "key_user_select_subject_id";

    private LinearLayout layoutSubjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_choose);
        layoutSubjects = findViewById(R.id.layout_subjects);
        // autoDispose is bound to this activity, so a response after destruction adds no views.
        App.getRetrofit(HttpCommonApi.class).getUserAllSubjects1(0).compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Map<String, Map<String, ArrayList<Subject1Entity>>>>() {
                    @Override
                    public void onNext(Map<String, Map<String, ArrayList<Subject1Entity>>> map) {
                        // Saved before display, so ProfessionUtils lookups such as
                        // getProfessionIdBySubjectId already see the fresh data when a choice is
                        // returned.
                        ProfessionUtils.saveProfessionDatas(map);
                        showSubjects(map);
                    }
                });
    }

    /** A header per profession, then a row per subject. */
    private void showSubjects(Map<String, Map<String, ArrayList<Subject1Entity>>> map) {
        // Keys of the outer map are not shown; only entries of each inner map become headers, in
        // the maps' own iteration order.
        for (Map<String, ArrayList<Subject1Entity>> professions : map.values()) {
            for (Map.Entry<String, ArrayList<Subject1Entity>> profession : professions.entrySet()) {
                TextView header = addRow(profession.getKey(), 0xff999999);
                header.setTypeface(Typeface.DEFAULT_BOLD);
                for (Subject1Entity subject : profession.getValue()) {
                    addRow(subject.getName(), 0xff333333).setOnClickListener(new ViewOnClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            choose(subject.getId());
                        }
                    });
                }
            }
        }
    }

    private TextView addRow(String text, int color) {
        TextView row = new TextView(this);
        // 12 dp converted to pixels and applied on all four sides, so headers and subject rows
        // share the same spacing.
        int padding = ScreenUtils.dip2px(12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        row.setTextColor(color);
        layoutSubjects.addView(row);
        return row;
    }

    private void choose(int subjectId) {
        KVUtils.put(KEY_SUBJECT_ID, subjectId);
        // The result is set before finish so that the caller receives it; the extra is an int
        // under Routerfit.RESULT_DATA.
        setResult(RESULT_OK, new Intent().putExtra(Routerfit.RESULT_DATA, subjectId));
        finish();
    }
}
