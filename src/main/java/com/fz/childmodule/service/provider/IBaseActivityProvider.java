/*
 * Declares an ARouter service interface that receives an Activity's lifecycle steps and touch
 * events together with the Activity itself. One implementation can therefore react on behalf of
 * any Activity that forwards these calls to it.
 */
package com.fz.childmodule.service.provider;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.service.constants.RouterContents;

/**
 * 类描述:Activity 生命周期回调
 */
public interface IBaseActivityProvider extends IProvider {
    String PROVIDER_PATH = RouterContents.GLOBAL_PROVIDER + "/ibaseactivityprovider";

    void onCreate(Bundle savedInstanceState, Activity activity);

    void onDestroy(Activity activity);

    void onDispatchTouchEvent(Activity activity, MotionEvent event);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

}
