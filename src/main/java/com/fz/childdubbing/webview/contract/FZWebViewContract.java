/*
 * MVP contract for the web view screen. Model is empty. View extends IBaseView typed on this
 * Presenter, which ties each view to this presenter type. The presenter answers URL-based
 * questions, such as whether to hide the toolbar, disable the cache or append a uid, runs scheme
 * handling and supplies the INativeIntercept list used for native links.
 */
package com.fz.childdubbing.webview.contract;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.List;

public interface FZWebViewContract {
    interface Model {

    }

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void onBackPressed();

    }

    interface Presenter extends IBasePresenter{

        String getUrl();

        void onBackPressed();

        boolean isHasNativeTitle();

        void setHasNativeTitle(boolean hasTitle);

        /**
         * Takes the activity explicitly, so the caller chooses which screen a handled scheme acts
         * on.
         */
        boolean handlerScheme(Activity activity, String url);

        boolean needAppendUid(String url);

        boolean isScheme(String scheme);//是否有自定义的scheme

        boolean isHiddenToolbar(@Nullable String url);

        boolean isDisableCache(String url);//是否禁用缓存

        boolean isMagicOrPetZone(String url);

        boolean isMagic3Report(String mUrl);

        boolean isMaigcThreeIntroduce(String url);//判断是否是魔力币介绍页

        List<INativeIntercept> getINativeInterceptList();
    }
}
