/*
 * Dialog that lets the user rate a video with one to five stars plus optional text and sends the
 * rating to the server. The constructor fills a VideoCommentReq with the ids and the watched
 * position; onCreateView builds one button per star value, and selectStar writes the chosen value
 * into that request while restyling the buttons. submit posts the request and, on success, hands
 * the same request to the success callback; the destroy callback fires from onDestroy.
 */
package com.taltaro.module_course.ui.course.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.taltaro.lib_common.function.Consumer;
import com.taltaro.lib_common.function.VoidCallback;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.view.MyDialogFragment;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.PopupVideoCommentBinding;
import com.taltaro.module_course.databinding.PopupVideoCommentItemBtnBinding;
import com.taltaro.module_course.http.ApiInterface;
import com.taltaro.module_course.http.request.course.VideoCommentReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 本节课程评分: one to five stars and a remark on the video at the point it has been watched to.
 */
public class PopupComment extends MyDialogFragment {
    private static final int STARS = 5;
    private final VideoCommentReq req = new VideoCommentReq();
    private final List<PopupVideoCommentItemBtnBinding> stars = new ArrayList<>();
    private PopupVideoCommentBinding binding;
    private VoidCallback destoryCallback;
    private Consumer<VideoCommentReq> commentSuccessCallback;

    public PopupComment(int videoId, int courseId, int progress, int teacherId, int classId) {
        req.videoId = videoId;
        req.courseId = courseId;
        req.teacherId = teacherId;
        req.classId = classId;
        // The watched position is kept as a decimal string of seconds; onCreateView parses it back
        // for the time label.
        req.videoTime = String.valueOf(progress);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_video_comment, container, false);
        int seconds = Integer.parseInt(req.videoTime);
        // Formats seconds as minutes and two-digit seconds, e.g. 125 gives 观看至 2:05; minutes are
        // neither padded nor wrapped at 60.
        binding.textTime.setText(String.format("观看至 %s:%02d", seconds / 60, seconds % 60));
        // Cleared before rebuilding so a recreated view does not keep button bindings from the old
        // one.
        stars.clear();
        for (int i = 1; i <= STARS; i++) {
            // attachToRoot true appends each button to the star row in order, so index i in stars
            // is the button for value i + 1.
            PopupVideoCommentItemBtnBinding star = DataBindingUtil.inflate(inflater, R.layout.popup_video_comment_item_btn, binding.layoutStar, true);
            int value = i;
            star.textBtn.setText(String.valueOf(i));
            star.textBtn.setOnClickListener(v -> selectStar(value));
            stars.add(star);
        }
        // Starts with no star chosen; a value of 0 also makes submit refuse until the user picks
        // one.
        selectStar(0);
        binding.textSubmit.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    /**
     * Highlights the first value buttons: with value 3, indices 0 to 2 get the selected state,
     * white text and the highlight background, and the rest get hint text on the plain background.
     */
    private void selectStar(int value) {
        req.commentStar = value;
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).textBtn.setSelected(i < value);
            stars.get(i).textBtn.setTextColor(App.getSafeColor(i < value ? R.color.white : R.color.commonTextHint));
            stars.get(i).textBtn.setBackgroundColor(App.getSafeColor(i < value ? R.color.buttonBackground2 : R.color.courseBackground));
        }
    }

    private void submit() {
        // A zero rating stops here with a prompt and nothing is sent.
        if (req.commentStar <= 0) { T.show("请选择评分"); return; }
        // The remark is read at submit time and trimmed; it may be empty.
        req.commentContent = binding.editContent.getText().toString().trim();
        // The request is bound to this dialog through the converter built from this.
        App.getRetrofit(ApiInterface.class).commentVideo(req)
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Object>() {
                    @Override public void onNext(Object o) {
                        T.show("评分成功");
                        // The callback receives the same req object, carrying the star, text and
                        // position just sent.
                        if (commentSuccessCallback != null) commentSuccessCallback.accept(req);
                    }
                });
    }

    public void setDestoryCallback(VoidCallback destoryCallback) {
        this.destoryCallback = destoryCallback;
    }

    public void setCommentSuccessCallback(Consumer<VideoCommentReq> commentSuccessCallback) {
        this.commentSuccessCallback = commentSuccessCallback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whenever the dialog is destroyed, whether or not a rating was sent.
        if (destoryCallback != null) destoryCallback.done();
    }
}
