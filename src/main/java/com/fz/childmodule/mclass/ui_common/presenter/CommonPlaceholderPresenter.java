/*
 * Decides what the class placeholder page shows. The constructor binds itself to the view, stores
 * the two enable flags and takes any public-URL set already cached in FZApplicationGlobalData.
 * subscribe either shows the placeholder at once or, when nothing is cached, fetches the set
 * first, caches it globally and then shows it. The URL getters read that set and fall back to
 * fixed addresses while it is missing.
 */
package com.fz.childmodule.mclass.ui_common.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_common.contract.CommonPlaceholderContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

/**
 * @description 通用占位页面的Presenter
 */

public class CommonPlaceholderPresenter extends FZBasePresenter implements CommonPlaceholderContract.Presenter {
    // View
    private CommonPlaceholderContract.View view;
    // 公共数据
    private FZPublicUrl publicUrl;
    // 是否可以申请老师
    private boolean teacherApplyEnabled;
    // 是否显示占位页面
    private boolean placeholderEnabled;

    public CommonPlaceholderPresenter(CommonPlaceholderContract.View view, boolean teacherApplyEnabled,
                                      boolean placeholderEnabled) {
        this.view = view;
        this.view.setPresenter(this);
        this.teacherApplyEnabled = teacherApplyEnabled;
        this.placeholderEnabled = placeholderEnabled;
        this.publicUrl = FZApplicationGlobalData.getInstance().getPublicUrl();
    }

    @Override
    public void subscribe() {
        super.subscribe();

        if (publicUrl == null) {
            // Only the success path shows the placeholder; the fetched set is written back to the
            // global cache, so a later presenter's constructor finds it and skips this request.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getPublicUrl(), new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>(){
                @Override
                public void onSuccess(FZResponse<FZPublicUrl> result) {
                    super.onSuccess(result);
                    publicUrl = result.data;
                    FZApplicationGlobalData.getInstance().setPublicUrl(publicUrl);
                    view.showPlaceholder();
                }
            }));
        } else {
            view.showPlaceholder();
        }

    }

    @Override
    public String getBackgroundUrl() {
        String url = "";
        // Falls back to the fixed page when the set is missing or its background URL is empty.
        if (publicUrl != null && !TextUtils.isEmpty(publicUrl.group_background_url)) {
            url = publicUrl.group_background_url;
        } else {
            url = "https://wap.placeholder.example/activity/view/from/0/id/65";
        }

        // 游客模式后缀拼接
        if (ClassProviderManager.getInstance().getUser().isGuider()) {
            // Guest users get user=no appended, with the separator chosen by whether a query
            // already exists: a URL ending in /id/65 becomes /id/65?user=no, while one ending in
            // ?a=1 becomes ?a=1&user=no.
            if (url.contains("?")) {
                url += "&user=no";
            } else {
                url += "?user=no";
            }
        }
        FZLogger.debug(TAG, "班级PlaceHolderUrl == " + url);
        return url;
    }

    @Override
    public String getTeacherApplyUrl() {
        // Before the public-URL set arrives this returns the fixed form address; afterwards it
        // returns whatever the set holds.
        if (publicUrl == null) {
            return "https://www.wjx.top/jq/47697909.aspx";
        }

        return publicUrl.group_teacher_apply_url;
    }

    @Override
    public boolean isTeacherApplyEnabled() {
        return teacherApplyEnabled;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return placeholderEnabled;
    }
}
