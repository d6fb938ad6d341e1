/*
 * A shared ViewModel whose MutableLiveData fields serve as app-wide channels: one screen posts a
 * value, such as a push message, a photo result or a refresh request, and observers on other
 * screens react. MutableLiveData keeps its last value, so an observer that registers later
 * receives the most recent value at once.
 */
package com.taltaro.lib_common.livedata;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.entity.PushCourseEntity;
import com.taltaro.lib_common.entity.PushLiveEntity;
import com.taltaro.lib_common.entity.PushTextEntity;
import com.taltaro.lib_common.entity.PushUrlEntity;
import com.taltaro.lib_common.entity.update.CheckAppVersionEntity;

import org.devio.takephoto.model.TResult;

/**
 * App-wide state shared by the screens.
 */
public class AppViewModel extends ViewModel {
    /**
     * An ObservableBoolean rather than LiveData, so layouts can bind to it directly; it starts
     * false.
     */
    public final ObservableBoolean isBottomSplitScreen = new ObservableBoolean(false);
    public final MutableLiveData<CheckAppVersionEntity.Celebration> celebration = new MutableLiveData<>();
    public final MutableLiveData<PushLiveEntity> pushLive = new MutableLiveData<>();
    public final MutableLiveData<PushCourseEntity> pushCourse = new MutableLiveData<>();
    public final MutableLiveData<PushUrlEntity> pushUrl = new MutableLiveData<>();
    public final MutableLiveData<PushTextEntity> pushText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshPayPage = new MutableLiveData<>();
    /**
     * Carries the photo-picking library's result to whichever screen observes it.
     */
    public final MutableLiveData<TResult> takePhotoResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshHomePage = new MutableLiveData<>();
    /** The API base URL; later requests use a changed value. */
    public final ObservableField<String> retrofitBaseUrl = new ObservableField<>(CommonConstant.HOST_API + "/");
}
