package com.taltaro.module_course.ui.course.detail;

import android.content.Context;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.service.ISolutionServiceProvider;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.http.ApiInterface;

/**
 * Asks the backend for the user's answer service before a question is asked.
 */
public class CourseSolutionServiceProvider implements ISolutionServiceProvider {

    /** The course page's form: a question about a course video. */
    public interface Listener extends ISolutionServiceProvider.Listener<SolutionService> {
    }

    /** A question from the question bank: needs a chosen subject and the service. */
    @Override
    public void execute(Context context, SolutionCallback callback) {
        if ((int) KVUtils.get("key_user_select_subject_id", 0) <= 0) {
            callback.unSelectSubject();
            return;
        }
        query(service -> {
            if (service.hasAccess()) callback.hasAccess();
            else callback.connectService(service.getServiceId());
        });
    }

    /** A course's own questions come with the course; other questions need the service, else the help desk opens. */
    @Override
    public void execute(Context context, ISolutionServiceProvider.Listener<?> listener) {
        if (!(listener instanceof Listener)) return;
        Listener courseListener = (Listener) listener;
        query(service -> {
            if (courseListener.checkIsCourse() || service.hasAccess()) courseListener.onServiceDone(service);
            else Routerfit.register(RouterApi.class).launchKeFuActivity(service.getServiceId(), 1);
        });
    }

    private void query(com.taltaro.lib_common.function.Consumer<SolutionService> done) {
        App.getRetrofit(ApiInterface.class).getSolutionService()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<SolutionService>() {
                    @Override public void onNext(SolutionService service) {
                        done.accept(service);
                    }
                });
    }
}
