/*
 * Serves as the app-wide global provider that other modules look up through ARouter. It hands out
 * intents for the web view, main and person-home screens, builds web view fragments and grade
 * engines, and reads or writes per-user and app-wide flags kept in PreferenceHelper or
 * DubbingApplication. Most intents are built against DubbingApplication's mCurActivity, so a
 * current activity should be set before these methods are called. Every method except init and
 * flutterOpenPageByUrl first asks PatchProxy.proxy, and when the result is supported it returns
 * that result instead of running its own body.
 */
package com.fz.childdubbing.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.grade.GradeEngineHelper;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.webview.ui.FZSubWebViewFragment;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childdubbing.webview.ui.nohead.FZWebViewNotHeadActivity;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.recharge.FZHtml5UrlRequest;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javabean.ShareInfo;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.data.bean.EventRecommend;
import com.fz.module.main.data.event.FZEventAdDialog;
import com.google.gson.Gson;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route so other modules can fetch it as IGlobalProvider without a
 * compile-time reference to this class.
 */
@Route(path = "/globalprovider/iglobalprovider")
public class AppGlobalProvider implements IGlobalProvider {
    /**
     * Static handle shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nothing is prepared here; each method reads the global singletons at the moment it is
     * called.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getBookId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 237, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The picture-book id lives in PreferenceHelper, so it is shared with any code reading
        // that preference.
        return PreferenceHelper.getInstance().getPicBookId();
    }

    @Override
    public String setBookId(String bookId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 236, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        PreferenceHelper.getInstance().setPicBookId(bookId);
        // Stores the id and then hands the same argument back to the caller unchanged.
        return bookId;
    }

    @Override
    public Intent getFZWebViewActivityIntent(@NonNull String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 222, new Class[]{String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Only the intent is taken from the jump helper, so the caller is responsible for starting
        // the activity.
        return FZWebViewActivity.createJump(DubbingApplication.getApplication().mCurActivity,url).intent;
    }

    @Override
    public Intent getFZWebViewActivityIntent(String title, @NonNull String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, url}, this, changeQuickRedirect, false, 223, new Class[]{String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return FZWebViewActivity.createJump(DubbingApplication.getApplication().mCurActivity,url,title).intent;
    }

    @Override
    public Intent getFZWebViewActivityIntent(String title, @NonNull String url, @Nullable String shareInfoJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, url, shareInfoJson}, this, changeQuickRedirect, false, 224, new Class[]{String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Gson yields null for a null or empty JSON string, so the page then gets a null
        // ShareInfo; malformed JSON makes fromJson throw JsonSyntaxException.
        ShareInfo shareInfo = new Gson().fromJson(shareInfoJson, ShareInfo.class);
        return FZWebViewActivity.createJump(DubbingApplication.getApplication().mCurActivity,url,title,shareInfo).intent;
    }

    @Override
    public Intent getFZWebViewActivityIntent(String title, @NonNull String url, @Nullable String shareInfoJson, @Nullable String articleId, @Nullable String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, url, shareInfoJson, articleId, from}, this, changeQuickRedirect, false, 225, new Class[]{String.class, String.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        ShareInfo shareInfo = new Gson().fromJson(shareInfoJson, ShareInfo.class);
        return FZWebViewActivity.createJump(DubbingApplication.getApplication().mCurActivity,url,title,shareInfo).intent;
    }

    @Override
    public Fragment getSubFZWebViewFragment(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 226, new Class[]{String.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Each overload forwards its arguments to the matching FZSubWebViewFragment.newInstance,
        // so every call returns a new fragment.
        return FZSubWebViewFragment.newInstance(url);
    }

    @Override
    public Fragment getSubFZWebViewFragment(String url, View staticLayout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, staticLayout}, this, changeQuickRedirect, false, 227, new Class[]{String.class, View.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return FZSubWebViewFragment.newInstance(url,staticLayout);
    }

    @Override
    public Fragment getSubFZWebViewFragment(String title, String url, View staticLayout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, url, staticLayout}, this, changeQuickRedirect, false, 228, new Class[]{String.class, String.class, View.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return FZSubWebViewFragment.newInstance(title,url,staticLayout);
    }

    @Override
    public Intent goToQiyuActivity(Activity context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 229, new Class[]{Activity.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The feedback page opens directly only when the FZHtml5UrlRequest singleton already holds
        // a public URL set with a non-empty feedback_url.
        if (FZHtml5UrlRequest.getInstance().publicUrl != null && !FZUtils.isEmptyString(FZHtml5UrlRequest.getInstance().publicUrl.feedback_url)) {
            return FZWebViewActivity.createJump(context,FZHtml5UrlRequest.getInstance().publicUrl.feedback_url).intent;
        }
        // 反馈地址还没有拿到时先发起请求，本次返回空地址的页面
        FZHtml5UrlRequest.getInstance().requestUrl(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Both callbacks are empty, so this method neither waits for the response nor uses it.
            @Override
            public void onHtm5UrlRequestStart() {
            }

            @Override
            public void onHtm5UrlResponsed(FZPublicUrl mUrls, String errmsg) {

            }
        });
        // Unlike the branch above, this intent carries an empty URL string.
        return FZWebViewActivity.createJump(context,"").intent;
    }

    @Override
    public GradeEngine initGradeEngine(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 230, new Class[]{Context.class}, GradeEngine.class);
        if (result.isSupported) {
            return (GradeEngine) result.result;
        }
        // Engine setup is left to GradeEngineHelper; the overload below also passes a language
        // code through.
        return GradeEngineHelper.initGradeEngine(context);
    }

    @Override
    public GradeEngine initGradeEngine(Context context, int language) {
        // The int is boxed for the proxy argument array, while the class array still declares the
        // primitive int type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(language)}, this, changeQuickRedirect, false, 231, new Class[]{Context.class, int.class}, GradeEngine.class);
        if (result.isSupported) {
            return (GradeEngine) result.result;
        }
        return GradeEngineHelper.initGradeEngine(context,language);
    }

    @Override
    public void getFZWebViewNoHeadIntent(Context context, String url) {
        // Unlike the intent getters, this starts the headless web view itself through jump() and
        // returns nothing.
        if (PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 232, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZWebViewNotHeadActivity.createJump(context,url).jump();

    }

    @Override
    public void postRecommend(boolean isCanCacel) {
        // The boolean reaches the proxy as a Byte of 1 or 0, while the class array declares
        // Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(isCanCacel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 233, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only posts on the default EventBus; whatever happens next is up to the EventRecommend
        // subscribers.
        EventBus.getDefault().post(new EventRecommend(isCanCacel));
    }

    @Override
    public boolean isShowAdDialog() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 234, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The flag is stored per account under the current uid turned into a string, so getUser()
        // must return a user here.
        return PreferenceHelper.getInstance().getIsShowAdDialog(ProviderManager.getInstance().mLoginProvider.getUser().uid + "");
    }

    @Override
    public void setIsShowAdDialog(boolean isCanCacel) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCanCacel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 235, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Subscribers are notified first, and then the flag is stored under the same uid key that
        // isShowAdDialog reads.
        EventBus.getDefault().post(new FZEventAdDialog(isCanCacel));
        PreferenceHelper.getInstance().setIsShowAdDialog(ProviderManager.getInstance().mLoginProvider.getUser().uid + "",isCanCacel);
    }

    @Override
    public void flutterOpenPageByUrl(Context context, String url, Map params) {

    }

    @Override
    public boolean canShowPetSpace() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 216, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The pet-space flag is read from and written to the DubbingApplication instance rather
        // than PreferenceHelper.
        return DubbingApplication.getApplication().isCanShowPetSpace();
    }

    @Override
    public void setCanShowPetSpace(boolean isCanShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCanShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 217, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DubbingApplication.getApplication().setCanShowPetSpace(isCanShow);
    }

    @Override
    public Intent getMainActivityIntent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 218, new Class[0], Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // As with the web view intents, the main-screen intent is built against the current
        // activity and is not started here.
        return MainActivity.createJump(DubbingApplication.getApplication().mCurActivity).intent;
    }

    @Override
    public Intent getMainActivityIntent(int play) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(play)}, this, changeQuickRedirect, false, 219, new Class[]{Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The play value is passed straight to MainActivity.createJump.
        return MainActivity.createJump(DubbingApplication.getApplication().mCurActivity,play).intent;
    }

    @Override
    public Intent getPersonHomeActivity(String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 220, new Class[]{String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // This overload relies on FZPersonHomeActivity.createIntent to fill in the extras.
        return FZPersonHomeActivity.createIntent(DubbingApplication.getApplication().mCurActivity,userId);
    }

    @Override
    public Intent getPersonHomeActivity(String userId, boolean is_form_foreigner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, new Byte(is_form_foreigner ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 221, new Class[]{String.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Here the extras are set by hand under the keys "uid" and "is_form_foreigner", so
        // FZPersonHomeActivity must read those exact keys.
        return new OriginJump(DubbingApplication.getApplication().mCurActivity,FZPersonHomeActivity.class).putExtra("uid",userId).putExtra("is_form_foreigner",is_form_foreigner).intent;
    }
}
