/*
 * Shows a bottom popup where the user types a question and gathers photos, then posts both with
 * the request fields. The photo buttons only call TakePhotoCallBack. The photos themselves arrive
 * through the app-wide takePhotoResult LiveData: show() starts observing it and dismiss() stops,
 * so each result published while the popup is open is added and the count label is refreshed.
 * post() sends the request fields plus source, content and image paths through
 * HttpCommonApi.addSolution, and on success it dismisses the popup and calls PostQuestionCallBack.
 */
package com.taltaro.lib_common.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.R;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_common.entity.AddSolutionResultEntity;
import com.taltaro.lib_common.entity.QuestionReqEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.utils.RxUtils;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 附加答疑服务: the user describes a question and adds photos taken by the host screen (which
 * publishes them through AppViewModel.takePhotoResult) while the popup is shown.
 */
public class AddQuestionPopupWindow extends PopupWindow {

    public interface PostQuestionCallBack {
        void success(AddSolutionResultEntity result, String courseName, String price);

        void failed();
    }

    public interface TakePhotoCallBack {
        void fromCamera();

        /**
         * Picks from the gallery.
         */
        void fromCapture();
    }

    /**
     * Sent as the "source" field of the posted body.
     */
    private final int type;
    private final Activity activity;
    private final QuestionReqEntity req;
    private final View content;
    private final EditText editQuestion;
    private final TextView textPhotos;
    private final List<TResult> photos = new ArrayList<>();
    private PostQuestionCallBack postQuestionCallBack;
    private TakePhotoCallBack takePhotoCallBack;
    /**
     * The result already held when the popup opened; it belongs to an earlier question.
     */
    private TResult earlierResult;
    /**
     * Compared by reference, so only a result object different from the one held at opening is
     * added.
     */
    private final Observer<TResult> photoObserver = result -> {
        if (result != null && result != earlierResult) {
            photos.add(result);
            showPhotoCount();
        }
    };

    public AddQuestionPopupWindow(int type, Activity activity, QuestionReqEntity req) {
        super(activity);
        this.type = type;
        this.activity = activity;
        this.req = req;
        content = LayoutInflater.from(activity).inflate(R.layout.popup_add_question, null, false);
        editQuestion = content.findViewById(R.id.edit_question);
        textPhotos = content.findViewById(R.id.text_question_photos);
        content.findViewById(R.id.text_question_close).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.text_question_camera).setOnClickListener(v -> {
            if (takePhotoCallBack != null) takePhotoCallBack.fromCamera();
        });
        content.findViewById(R.id.text_question_album).setOnClickListener(v -> {
            if (takePhotoCallBack != null) takePhotoCallBack.fromCapture();
        });
        content.findViewById(R.id.text_question_submit).setOnClickListener(v -> post());
        // Shows a count of zero before the first photo arrives.
        showPhotoCount();
    }

    public void setPostQuestionCallBack(PostQuestionCallBack postQuestionCallBack) {
        this.postQuestionCallBack = postQuestionCallBack;
    }

    public void setTakePhotoCallBack(TakePhotoCallBack takePhotoCallBack) {
        this.takePhotoCallBack = takePhotoCallBack;
    }

    public void show() {
        MutableLiveData<TResult> results = photoResults();
        if (results != null) {
            // Must be recorded before observing, because observeForever delivers the current value
            // to photoObserver at once, and that old photo would otherwise be added.
            earlierResult = results.getValue();
            // observeForever is bound to no lifecycle, so the observer stays attached until
            // dismiss removes it.
            results.observeForever(photoObserver);
        }
        showFromBottom(content, activity);
    }

    @Override
    public void dismiss() {
        // Runs for the close button and after a successful post as well, so each of these paths
        // detaches the photo observer.
        super.dismiss();
        MutableLiveData<TResult> results = photoResults();
        if (results != null) {
            results.removeObserver(photoObserver);
        }
    }

    private void post() {
        String question = editQuestion.getText().toString().trim();
        if (question.isEmpty()) {
            Toast.makeText(activity, "请输入问题描述", Toast.LENGTH_SHORT).show();
            return;
        }
        // The Gson fields of req form the base of the body; source, content and images are added
        // on top and replace any req fields with the same names.
        JsonObject body = new Gson().toJsonTree(req).getAsJsonObject();
        body.addProperty("source", type);
        body.addProperty("content", question);
        JsonArray images = new JsonArray();
        for (TResult photo : photos) {
            for (TImage image : photo.getImages()) {
                // Uses the compressed path when the image has one and the original path otherwise;
                // every image of every result is sent, in the order it arrived.
                images.add(image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath());
            }
        }
        body.add("images", images);
        App.getRetrofit(HttpCommonApi.class).addSolution(body)
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<AddSolutionResultEntity>() {
                    @Override
                    public void onNext(AddSolutionResultEntity result) {
                        // Dismissing first also detaches the photo observer before the caller's
                        // callback runs.
                        dismiss();
                        // The course name and price are passed as empty strings here.
                        if (postQuestionCallBack != null) postQuestionCallBack.success(result, "", "");
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base observer's error handling runs first, then failed; the popup
                        // stays open with its text and photos, so the user can submit again.
                        super.onError(e);
                        if (postQuestionCallBack != null) postQuestionCallBack.failed();
                    }
                });
    }

    private void showPhotoCount() {
        textPhotos.setText(String.format("已添加图片 %s 张", photos.size()));
    }

    private static MutableLiveData<TResult> photoResults() {
        // Null when GlobalInit has no app view model; show and dismiss then skip observing, and
        // the popup receives no photos.
        return GlobalInit.getAppVM() == null ? null : GlobalInit.getAppVM().takePhotoResult;
    }
}
