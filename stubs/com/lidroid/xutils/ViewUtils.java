// Stand-in for xUtils 2's com.lidroid.xutils.ViewUtils: inject(activity) sets the @ContentView layout,
// fills the @ViewInject fields and hooks the @OnClick / @OnTouch methods up to their views.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {
    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = activity.findViewById(inject.value());
                if (view != null) {
                    try {
                        field.setAccessible(true);
                        field.set(activity, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    method.setAccessible(true);
                    for (int id : onClick.value()) {
                        View view = activity.findViewById(id);
                        if (view != null) {
                            view.setOnClickListener(v -> call(method, activity, v));
                        }
                    }
                }
                OnTouch onTouch = method.getAnnotation(OnTouch.class);
                if (onTouch != null) {
                    method.setAccessible(true);
                    for (int id : onTouch.value()) {
                        View view = activity.findViewById(id);
                        if (view != null) {
                            view.setOnTouchListener((v, event) -> Boolean.TRUE.equals(call(method, activity, v, event)));
                        }
                    }
                }
            }
        }
    }

    private static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
