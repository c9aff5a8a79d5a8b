package com.fz.childdubbing.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class FZWeexNavigatorModule extends WXModule {

    public static final String TAG = "FZWeexNavigatorModule";
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; each method passes its own
     * distinct number along with it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @JSMethod(uiThread = false)
    public void pop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1230, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "pop (weex界面销毁)");
        // Closes the activity that the platform provider reports as current, which need not be the
        // one hosting this Weex instance; nothing happens when it reports null.
        Activity activity = FZProviderManager.getInstance().mPlatformProvider.getCurActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @JSMethod(uiThread = false)
    public void push(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1231, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "push (weex界面跳转), url == " + url);
        if (TextUtils.isEmpty(url)) return;
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addCategory("com.prilavex.child.peiyin.category.WEEX");
        // The cast assumes the Weex instance was created with an Activity context; it is final so
        // the callbacks below can use it.
        final Activity activity = (Activity) mWXSDKInstance.getContext();
        final Uri uri;
        if (url.startsWith("http:/") && !url.startsWith("http://")) {
            uri = Uri.parse(new StringBuilder("file://")
                    .append(url.replaceFirst("http:/", ""))
                    .toString());
        } else if (!url.startsWith("file")) {
            uri = Uri.parse("file://" + url);
        } else {
            uri = Uri.parse(url);
        }
        intent.setData(uri);
        FZLogger.debug(TAG, "实际url地址为:" + uri.toString());

        final String getUrl = url;
        // Observable.create has no subscribeOn, so this body runs synchronously on the calling
        // thread when subscribe is called below; only delivery of the intent moves to the main
        // thread.
        Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                // The reader path is matched against the raw url rather than the normalised Uri,
                // and its query parameters are read from that raw url.
                if (getUrl.startsWith("pages/pictureBook/bookRead/entry.js")) {
                    Uri uri = Uri.parse(getUrl);
                    String isVip = uri.getQueryParameter("isVIP");
                    String illsId = uri.getQueryParameter("illustrationId");
                    String showid = uri.getQueryParameter("showId");
                    String type = uri.getQueryParameter("type");
                    String taskId = uri.getQueryParameter("taskId");
                    // A missing or non-numeric type makes parseInt throw; the error consumer below
                    // then starts the plain file intent, so the page still opens.
                    int typeint = Integer.parseInt(type);
                    // Only type 2 is routed through the picture-book draft entry, built from the
                    // platform's current activity, the illustrationId and the taskId; every other
                    // type opens the file intent.
                    if (typeint == 2) {
                        emitter.onNext(PicBookWeexEntryActivity.createJumpWithDraft(
                                ProviderManager.getInstance().mIPlatformProvider.getCurActivity(),
                                typeint,
                                illsId,
                                taskId,
                                "weex",
                                false).intent);
                    } else {
                        emitter.onNext(intent);
                    }
                } else {
                    emitter.onNext(intent);
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Intent>() {
            @Override
            public void accept(Intent intent) throws Exception {
                // Starts whichever intent was emitted, now on the main thread.
                activity.startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Falls back to the intent built above, so any exception in the subscribe body
                // still opens the file Uri.
                activity.startActivity(intent);
            }
        });
    }

    @JSMethod(uiThread = false)
    public void pushMagic(final String url, final boolean isStatusBar) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(isStatusBar ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 1232, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "push (weex界面跳转), url == " + url);
        if (TextUtils.isEmpty(url)) return;
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addCategory("com.prilavex.child.peiyin.category.WEEX");
        final Activity activity = (Activity) mWXSDKInstance.getContext();
        // Forces the calling activity into portrait before the new page is launched.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Uri uri;
        if (url.startsWith("http:/") && !url.startsWith("http://")) {
            uri = Uri.parse(new StringBuilder("file://")
                    .append(url.replaceFirst("http:/", ""))
                    .toString());
        } else if (!url.startsWith("file")) {
            uri = Uri.parse("file://" + url);
        } else {
            uri = Uri.parse(url);
        }
        FZLogger.debug(TAG, "实际url地址为:" + uri.toString());

        intent.setData(uri);
        intent.putExtra("isStatusBar", isStatusBar);//是否显示状态栏
        // Unlike push, this starts the activity directly on the thread the call arrived on, with
        // no picture-book special case.
        activity.startActivity(intent);
    }

    @JSMethod(uiThread = false)
    public void pushAfterRemove(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1233, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "push (weex界面跳转), url == " + url);
        if (TextUtils.isEmpty(url)) return;
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addCategory("com.prilavex.child.peiyin.category.WEEX");
        final Activity activity = (Activity) mWXSDKInstance.getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Uri uri;
        if (url.startsWith("http:/") && !url.startsWith("http://")) {
            uri = Uri.parse(new StringBuilder("file://")
                    .append(url.replaceFirst("http:/", ""))
                    .toString());
        } else if (!url.startsWith("file")) {
            uri = Uri.parse("file://" + url);
        } else {
            uri = Uri.parse(url);
        }
        FZLogger.debug(TAG, "实际url地址为:" + uri.toString());

        intent.setData(uri);
        activity.startActivity(intent);
        // Finishing after starting replaces the current page with the new one, so going back from
        // the new page skips this one.
        activity.finish();
    }

    @JSMethod(uiThread = false)
    public void removeCurrentPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1234, new Class[0], void.class).isSupported) {
            return;
        }
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // Unlike pop, this finishes the Activity that hosts this Weex instance; the cast again
        // assumes an Activity context.
        activity.finish();
    }
}
