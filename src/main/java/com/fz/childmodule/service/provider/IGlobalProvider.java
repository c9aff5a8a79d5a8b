/*
 * Declares the ARouter service that other modules use to get Intents and Fragments for the main,
 * web view and personal home pages, to create a GradeEngine, and to read or set a few app-wide
 * flags and a book id. GlobalRouter holds an instance of it, filled in by ARouter injection, and
 * GlobalRouter's deprecated Intent getters delegate here.
 */
package com.fz.childmodule.service.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.service.constants.RouterContents;
import com.fz.lib.lib_grade.GradeEngine;

import java.util.Map;

public interface IGlobalProvider extends IProvider {
    /**
     * Resolves to "/globalprovider/iglobalprovider", which is the same string that GlobalRouter's
     * injector looks up.
     */
    String PROVIDER_PATH = RouterContents.GLOBAL_PROVIDER + "/iglobalprovider";

    Intent getMainActivityIntent();

    Intent getMainActivityIntent(int index);

    Intent getFZWebViewActivityIntent(@NonNull String url);

    Intent getFZWebViewActivityIntent(String title, @NonNull String url);

    Intent getFZWebViewActivityIntent(String title, @NonNull String url, @Nullable String shareInfo);

    /**
     * The overloads grow by one optional argument at a time, and in each one url is the only
     * argument marked non-null.
     */
    Intent getFZWebViewActivityIntent(String title, @NonNull String url, @Nullable String shareInfo, @Nullable String activityInfo, @Nullable String extra);

    void getFZWebViewNoHeadIntent(Context context, String url);

    Intent getPersonHomeActivity(String id);

    Intent getPersonHomeActivity(String id, boolean canPay);

    Intent goToQiyuActivity(Activity activity);

    void flutterOpenPageByUrl(Context context, String url, Map params);

    Fragment getSubFZWebViewFragment(String url);

    Fragment getSubFZWebViewFragment(String title, String url, View view);

    Fragment getSubFZWebViewFragment(String url, View view);

    GradeEngine initGradeEngine(Context context);

    GradeEngine initGradeEngine(Context context, int picbook_bg_type);

    boolean isShowAdDialog();

    void setIsShowAdDialog(boolean isShowAdDialog);

    boolean canShowPetSpace();

    void setCanShowPetSpace(boolean canShowPetSpace);

    void postRecommend(boolean hasShow);

    String getBookId();

    String setBookId(String bookId);
}
