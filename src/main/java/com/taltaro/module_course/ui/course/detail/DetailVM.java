/*
 * Holds the detail page's shared state as LiveData and pages course comments from the server.
 * queryComment resets paging and clears the list, then loadMoreComment requests the next page;
 * each successful page is appended to a copy of the current list, which is posted so observers
 * receive a new list object. commentLoading allows one request in flight at a time, and commentEnd
 * stops requests after a short page.
 */
package com.taltaro.module_course.ui.course.detail;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.http.ApiInterface;
import com.taltaro.module_course.http.course.CourseComment;
import com.taltaro.module_course.http.course.CourseDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the detail page shared with its tabs: the detail, the chosen tab and the comments.
 */
public class DetailVM extends ViewModel {
    /**
     * Page length the server is expected to return; a page with fewer items marks the end.
     */
    private static final int COMMENT_PAGE_SIZE = 10;
    final MutableLiveData<CourseDetail> courseDetail = new MutableLiveData<>();
    final MutableLiveData<FragmentType> fragmentType = new MutableLiveData<>();
    final MutableLiveData<List<CourseComment>> comments = new MutableLiveData<>();
    /** True once a page came back short. */
    boolean commentEnd;
    private int commentPage;
    private boolean commentLoading;

    public void selectFragment(FragmentType type) {
        fragmentType.setValue(type);
    }

    public LiveData<CourseDetail> getCourseDetail() {
        return courseDetail;
    }

    /** Loads the comments again from the first page. */
    public void queryComment(FragmentActivity activity, int courseId) {
        commentPage = 0;
        commentEnd = false;
        commentLoading = false;
        comments.setValue(new ArrayList<>());
        loadMoreComment(activity, courseId);
    }

    void loadMoreComment(FragmentActivity activity, int courseId) {
        // Skips the call while a request is in flight or after the last page, so repeated triggers
        // don't fetch the same page twice.
        if (commentEnd || commentLoading) return;
        commentLoading = true;
        // Pages are 1-based: after a reset commentPage is 0, so the first request asks for page 1.
        // commentPage only advances on success, so a failed page is asked for again with the same
        // number.
        int page = commentPage + 1;
        App.getRetrofit(ApiInterface.class).getCourseComment(courseId, page)
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(activity))
                .subscribe(new CommonObserver<List<CourseComment>>() {
                    @Override public void onNext(List<CourseComment> list) {
                        commentLoading = false;
                        commentPage = page;
                        // Example: with a page size of 10, a page of 7 sets commentEnd; a full
                        // page of 10 does not, so one more, possibly empty, page is fetched.
                        commentEnd = list.size() < COMMENT_PAGE_SIZE;
                        // Copies before appending so setValue gets a new list instead of changing
                        // the one observers already hold.
                        List<CourseComment> all = comments.getValue() == null ? new ArrayList<>() : new ArrayList<>(comments.getValue());
                        all.addAll(list);
                        comments.setValue(all);
                    }

                    @Override protected void onError(ApiException e) {
                        // Clears the in-flight flag so a later call can try again; commentPage and
                        // commentEnd are left as they were.
                        commentLoading = false;
                        super.onError(e);
                    }
                });
    }
}
