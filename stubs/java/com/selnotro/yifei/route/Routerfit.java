package com.selnotro.yifei.route;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.annotation.Extra;
import com.selnotro.yifei.annotation.Go;
import com.selnotro.yifei.ioc.RouteInject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Stand-in for the Routerfit router (not served). {@link #init} loads every RouteInject listed in
 * META-INF/services/com.selnotro.yifei.ioc.RouteInject; {@link #register} returns a proxy of a
 * route interface: a {@code @Go} method that returns an interface builds the provider the path
 * maps to, any other starts the mapped Activity with each {@code @Extra} argument put into the
 * Intent by its runtime type. An {@link ActivityCallback} argument gets the result back.
 */
public final class Routerfit {
    /** Extra under which a started Activity may hand a plain value back to its callback. */
    public static final String RESULT_DATA = "data";
    private static final Map<String, Class<?>> ROUTES = new ConcurrentHashMap<>();
    private static Application application;
    private static Activity topActivity;

    private Routerfit() {
    }

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) { topActivity = a; }
            @Override public void onActivityStarted(@NonNull Activity a) { }
            @Override public void onActivityResumed(@NonNull Activity a) { topActivity = a; }
            @Override public void onActivityPaused(@NonNull Activity a) { }
            @Override public void onActivityStopped(@NonNull Activity a) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
            @Override public void onActivityDestroyed(@NonNull Activity a) { if (topActivity == a) topActivity = null; }
        });
        try {
            Enumeration<URL> files = app.getClassLoader().getResources("META-INF/services/" + RouteInject.class.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        line = line.trim();
                        if (!line.isEmpty() && !line.startsWith("#")) {
                            ROUTES.putAll(((RouteInject) Class.forName(line, true, app.getClassLoader()).newInstance()).getRouteMap());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Routerfit: route maps not loaded");
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T register(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(Routerfit.class, args);
            }
            Go go = method.getAnnotation(Go.class);
            Class<?> target = go == null ? null : ROUTES.get(go.value());
            Class<?> returns = method.getReturnType();
            if (target == null) {
                Timber.w("Routerfit: no route for %s (%s)", go == null ? "?" : go.value(), method.getName());
                return returns == boolean.class ? Boolean.FALSE : null;
            }
            if (returns.isInterface()) {
                return target.newInstance();
            }
            return start(target, method, args == null ? new Object[0] : args);
        });
    }

    private static boolean start(Class<?> target, Method method, Object[] args) {
        Activity current = topActivity;
        Context context = current != null ? current : application;
        Intent intent = new Intent(context, target);
        ActivityCallback callback = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof ActivityCallback) {
                callback = (ActivityCallback) args[i];
                continue;
            }
            for (Annotation a : annotations[i]) {
                if (a instanceof Extra) {
                    putExtra(intent, ((Extra) a).value(), args[i]);
                }
            }
        }
        if (callback != null && current instanceof FragmentActivity) {
            ResultFragment fragment = new ResultFragment();
            fragment.intent = intent;
            fragment.callback = callback;
            ((FragmentActivity) current).getSupportFragmentManager().beginTransaction().add(fragment, "routerfit_result").commitNowAllowingStateLoss();
            return true;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof String) intent.putExtra(key, (String) value);
        else if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
        else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
        else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
        else if (value instanceof Float) intent.putExtra(key, (float) (Float) value);
        else if (value instanceof Double) intent.putExtra(key, (double) (Double) value);
        else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
        else if (value instanceof Serializable) intent.putExtra(key, (Serializable) value);
        else if (value != null) Timber.w("Routerfit: extra %s of type %s not passed", key, value.getClass());
    }

    /** Starts the Activity for a result and hands that result to the callback. */
    public static class ResultFragment extends Fragment {
        Intent intent;
        ActivityCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            Object value = data != null && data.hasExtra(RESULT_DATA) ? data.getExtras().get(RESULT_DATA) : data;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onActivityResult(resultCode, value);
        }
    }
}
