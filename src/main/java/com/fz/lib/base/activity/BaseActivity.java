/*
 * Base activity that logs its lifecycle callbacks and, once a delegate is registered on
 * BaseDelegate, forwards touch, create, resume, pause and destroy events to third-party SDKs and
 * to an application-level activity list. The delegate is captured once per instance at
 * construction, so an activity created before setActivityDelegate keeps a null delegate and skips
 * all forwarding. Each forwarding step casts the delegate to DubbingApplication$1, then asks that
 * type's patch proxy whether a patch takes over, and runs the inline work only if not. onCreate
 * adds the activity to the shared list and onDestroy removes it, so the list holds activities
 * between those two calls.
 */
package com.fz.lib.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.fz.childdubbing.thirdParty.bugtags.BugtagsSDK;
import com.fz.lib.base.BaseDelegate;
import com.fz.lib.logger.FZLogger;
import com.prilavex.child.peiyin.DubbingApplication$1;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends RxAppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseActivityDelegate mBaseActivityDelegate = BaseDelegate.getInstance().activityDelegate;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The Boolean return type lets a patch supply the dispatch result directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 27130, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mBaseActivityDelegate != null) {
            DubbingApplication$1 delegate = (DubbingApplication$1) mBaseActivityDelegate;
            // This check uses the delegate's own patch hook, so a patch on the delegate side can
            // replace the touch forwarding without changing this class.
            if (!PatchProxy.proxy(new Object[]{this, ev}, delegate, DubbingApplication$1.changeQuickRedirect, false, 34545, new Class[]{Activity.class, MotionEvent.class}, Void.TYPE).isSupported) {
                try {
                    // Touches reach the bug-reporting SDK only while the delegate reports
                    // third-party tools as enabled; any exception is swallowed so that normal
                    // dispatch still runs.
                    if (delegate.isThirdPartyEnabled()) {
                        BugtagsSDK.onDispatchTouchEvent(this, ev);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Normal dispatch always runs afterwards, so the forwarding never consumes the event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27126, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if(isShowLifeCycleLog()){
            FZLogger.info(this.getClass().getSimpleName(), "onCreate");
        }
        if(mBaseActivityDelegate != null){
            DubbingApplication$1 delegate = (DubbingApplication$1) mBaseActivityDelegate;
            if (!PatchProxy.proxy(new Object[]{this}, delegate, DubbingApplication$1.changeQuickRedirect, false, 34541, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                List<Activity> activityStack = delegate.application.activityStack;
                // If the shared list is null, the activity is simply not tracked.
                if (activityStack != null) {
                    activityStack.add(this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if(isShowLifeCycleLog()){
            FZLogger.info(this.getClass().getSimpleName(), "onResume");
        }
        if(mBaseActivityDelegate != null){
            DubbingApplication$1 delegate = (DubbingApplication$1) mBaseActivityDelegate;
            if (!PatchProxy.proxy(new Object[]{this}, delegate, DubbingApplication$1.changeQuickRedirect, false, 34542, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                try {
                    // Resume and pause notify the same two SDKs under the same enabled check,
                    // which keeps the calls paired for each activity.
                    if (delegate.isThirdPartyEnabled()) {
                        BugtagsSDK.onResume(this);
                        MobclickAgent.onResume(this);
                        FZLogger.debug("initBaseActivityDelegate", "onResume");
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if(isShowLifeCycleLog()){
            FZLogger.info(this.getClass().getSimpleName(), "onPause");
        }
        if(mBaseActivityDelegate != null){
            DubbingApplication$1 delegate = (DubbingApplication$1) mBaseActivityDelegate;
            if (!PatchProxy.proxy(new Object[]{this}, delegate, DubbingApplication$1.changeQuickRedirect, false, 34543, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                // Exceptions from the SDKs are swallowed, so a failing report cannot break the
                // pause.
                try {
                    if (delegate.isThirdPartyEnabled()) {
                        BugtagsSDK.onPause(this);
                        MobclickAgent.onPause(this);
                        FZLogger.debug("initBaseActivityDelegate", "onPause");
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if(isShowLifeCycleLog()){
            FZLogger.info(this.getClass().getSimpleName(), "onDestroy");
        }
        if(mBaseActivityDelegate != null){
            DubbingApplication$1 delegate = (DubbingApplication$1) mBaseActivityDelegate;
            if (!PatchProxy.proxy(new Object[]{this}, delegate, DubbingApplication$1.changeQuickRedirect, false, 34544, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                try {
                    // remove drops the first entry equal to this activity; an exception here is
                    // swallowed so that destruction continues.
                    if (delegate.application.activityStack != null) {
                        delegate.application.activityStack.remove(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * 是否打印生命周期日志
     */
    public boolean isShowLifeCycleLog(){
        // Returns true here; a subclass can override it to turn off the four lifecycle log lines.
        return true;
    }

    /**
     * The screen itself, for screens that are the view of a presenter (FZIBaseView).
     */
    public Context getContext() {
        return this;
    }
}
