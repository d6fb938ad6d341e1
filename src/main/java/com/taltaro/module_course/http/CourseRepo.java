package com.taltaro.module_course.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.lib_common.entity.ProfessionCourseEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.http.model.HttpResult;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.ui.couse_homepage.CourseApi;

import io.reactivex.Observable;

/**
 * Requests of the course tab. Each fetch returns a new LiveData that gets one Result on the main
 * thread: the data, or the error.
 */
public class CourseRepo {
    private static final CourseRepo INSTANCE = new CourseRepo();

    public static CourseRepo instance() {
        return INSTANCE;
    }

    /**
     * The user's bought courses of every profession, and the recommendations.
     */
    public LiveData<Result<ProfessionCourseEntity>> fetchCourseMainAll() {
        return fetch(App.getRetrofit(CourseApi.class).getAllCourse());
    }

    /**
     * The bought courses, recommendations and practical VIP entrance of one profession.
     */
    public LiveData<Result<ProfessionCourseEntity>> fetchCourseSub(int professionId) {
        return fetch(App.getRetrofit(CourseApi.class).getprofessionData(professionId));
    }

    private <T> LiveData<Result<T>> fetch(Observable<HttpResult<T>> request) {
        MutableLiveData<Result<T>> liveData = new MutableLiveData<>();
        request.compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        liveData.setValue(new Result<>(t, null));
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        liveData.setValue(new Result<>(null, e));
                    }
                });
        return liveData;
    }

    /**
     * One answer: data on success, else error.
     */
    public static class Result<T> {
        public final T data;
        public final Throwable error;

        Result(T data, Throwable error) {
            this.data = data;
            this.error = error;
        }
    }
}
