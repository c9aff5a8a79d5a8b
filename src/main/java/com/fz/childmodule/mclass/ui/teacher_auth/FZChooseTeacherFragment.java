/*
 * Shows the teacher verification page and its embedded web page, with the presenter driving both.
 * onCreateView runs three steps in a fixed order: ARouter injects the login provider, initData
 * binds the views and creates the presenter, then the presenter is asked for the verification URL.
 * Every onResume asks the presenter for the verification status. The presenter answers through
 * showAuthStatus, which sets the texts, image and button, and through loadWebPage, which
 * configures and loads the WebView. The button opens the verification dialog for non-guest users
 * and then records a tracking event.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.ui.teacher_auth.presenter.FZChoosTeacherPresenter;
import com.fz.childmodule.mclass.ui.teacher_auth.presenter.FzChooseTeacherInterface;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 选择老师Fragment
 *
 */
public class FZChooseTeacherFragment extends FZBaseFragment<FzChooseTeacherInterface.Presenter> implements FzChooseTeacherInterface.View {


    /**
     * Filled by ARouter.getInstance().inject in onCreateView and null before that; initData and
     * the click handler skip their login work while it is null.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    /**
     * Starts as an empty User so the field is never null without a provider; initData replaces it
     * with the provider's user.
     */
    private User mUser = new User();
    //立即认证
    public Button authButton;
    public WebView webView;
    public ImageView authImage;
    public TextView contentView;
    public TextView titleView;
    public String url;

    public static FZChooseTeacherFragment newInstance() {
        return new FZChooseTeacherFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_choose_teacher,container,false);
        // Injection has to come before initData, which reads mILoginProvider.
        ARouter.getInstance().inject(this);
        // initData creates the presenter and binds authButton, so it must precede initEvent, which
        // uses the button, and loadWebUrl, which uses mPresenter.
        initData(view);
        initEvent();
        loadWebUrl();
        return view;
    }

    /**
     * 加载认证地址
     */
    private void loadWebUrl() {
        ((FzChooseTeacherInterface.Presenter)mPresenter).loadAuthUrl();
    }

    /**
     * 事件处理
     */
    private void initEvent() {
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no provider a click does nothing at all, not even tracking.
                if (null != mILoginProvider) {
                    // The dialog opens only when isGeusterUser(true) returns false, but the
                    // tracking call below runs for every click once the provider exists.
                    if (!mILoginProvider.isGeusterUser(true)) {
                       // The status comes from ClassProviderManager's user, not from mUser, and
                       // the cast requires the fragment to be attached to an Activity.
                       FZTeacherAuthDialogHelper.showAuthDialog((Activity) getContext(), ClassProviderManager.getInstance().getUser().dv_status);
                    }
                    trackAuthClick();
                }
            }
        });
    }

    /**
     * 上报点击认证按钮事件
     */
    private void trackAuthClick() {
        // Any exception from building or sending the event is caught and dropped, so a tracking
        // failure cannot break the click.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_status", "未认证");
            map.put("click_location", "立即认证");
            map.put("class_homework_state", "");
            ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click", map);
        } catch (Exception e) {
            // 忽略埋点异常
        }
    }

    /**
     * 初始化数据
     * @param view
     */
    private void initData(View view) {
        if (null != mILoginProvider) {
            mUser = mILoginProvider.getUser();
        }

        String reason = null;
        // getArguments() is null when the fragment comes from newInstance, which sets no bundle.
        if (null != getArguments()) {
            reason = getArguments().getString("reason");
        }

        // The presenter is created here, before any presenter call in loadWebUrl or onResume.
        setPresenter(new FZChoosTeacherPresenter(this));
        authButton = (Button) view.findViewById(R.id.btn_indenti);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        authImage = (ImageView) view.findViewById(R.id.img_auth);
        webView = (WebView) view.findViewById(R.id.mFZWebView);

        // The height is the status bar height plus 100dp in pixels; for example, a 72px status bar
        // at density 3 gives 72 + 300 = 372px. The existing params object is changed in place.
        ViewGroup.LayoutParams param = webView.getLayoutParams();
        int statusBarHeight = FZSystemBarUtils.getStatusBarHeight(mActivity);
        param.height = statusBarHeight + FZUtils.dpToPx(mActivity,100);
    }


    @Override
    public void onResume() {
        super.onResume();
        FZLogger.error(TAG,"onResume");
        ((FzChooseTeacherInterface.Presenter)mPresenter).loadAuthStatus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility change.
        Log.e(TAG,"setUserVisibleHint:"+isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
       Log.e(TAG,"onHiddenChanged:"+hidden);
    }

    @Override
    public void showError() {

    }

    /**
     * 接收网页标题并设置到页面
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title becomes the host activity's title.
            mActivity.setTitle(title);
        }
    }

    /**
     * 在WebView内打开链接并记录网页加载
     */
    public class MyWebViewClient extends WebViewClient {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every requested link is loaded in this same WebView and true is returned, so
            // navigation stays inside the page. This overload exists only on API 21 and later
            // because of WebResourceRequest.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            FZLogger.debug("开始访问网页");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            FZLogger.debug("访问网页结束");
        }
    }

    /**
     * 根据不同的认证状态设置页面控件
     * @param fzTeacherAuthStatus
     */
    @Override
    public void showAuthStatus(FZTeacherAuthStatus fzTeacherAuthStatus) {
        // Status 0 means not verified and shows the verify button. Status 1 means under review and
        // hides the button. Status 3 means rejected: it shows the feedback and a retry button but
        // keeps whatever image was set before. Any other value leaves every view unchanged.
        if (fzTeacherAuthStatus.status == 0) {
            titleView.setText("亲爱的老师您好");
            contentView.setText(mActivity.getResources().getString(R.string.child_class_teacher_unauth_text));
            authImage.setImageResource(R.drawable.child_class_certification);
            authButton.setText("立即认证");
            authButton.setVisibility(View.VISIBLE);
        } else if (1 == fzTeacherAuthStatus.status) {
            titleView.setText("小趣君正在努力认证中，请耐性等待... ...");
            contentView.setText(mActivity.getResources().getString(R.string.child_class_teacher_authing_text));
            authImage.setImageResource(R.drawable.child_class_certification_time);
            authButton.setVisibility(View.GONE);
        } else if (3 == fzTeacherAuthStatus.status) {
            titleView.setText("抱歉，认证未通过");
            // String concatenation shows a null feedback as the text "null".
            contentView.setText("失败原因：" + fzTeacherAuthStatus.feedback);
            authButton.setText("重新认证");
            authButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadWebPage(String url) {
        // Stores the URL the presenter supplied and loads that same value below.
        this.url = url;

        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //启用支持DOM Storage API localStorage等
        webView.getSettings().setDomStorageEnabled(true);
        //启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        //启用宽视图
        webView.getSettings().setUseWideViewPort(true);
        //缩放适应屏幕大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // The settings above are applied before this call, so the first load already has
        // JavaScript and DOM storage enabled.
        webView.loadUrl(this.url);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
