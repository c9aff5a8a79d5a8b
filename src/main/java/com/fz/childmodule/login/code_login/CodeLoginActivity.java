/*
 * Hosts the code-login fragment as the login screen on the /login/router/code route, wires a
 * CodeLoginPresenter to it and sets up the title bar. The isNeedShowLeftImg extra decides whether
 * back works and what the 暂不登录 button does. With the extra set, the screen simply closes; without
 * it, back is ignored and the button opens the main screen. Activity results are forwarded to the
 * fragment. onLoginSuccess records privacy agreement for the logged-in uid before it may finish.
 */
package com.fz.childmodule.login.code_login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.childbase.utils.PreferenceHelper;

import java.util.HashMap;

@Route(path = "/login/router/code")
public class CodeLoginActivity extends FZBaseFragmentActivity {

    /**
     * Read from the intent in onCreate. When false, the back key is swallowed and 暂不登录 opens the
     * main screen instead of closing this one.
     */
    public boolean isNeedShowLeftImg;//登录页面是否需要显示返回键 默认false

    public static Intent createIntentWithBackAndLeftImg(Context context, boolean isNeedBack, boolean isNeedShowLeftImg) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        intent.putExtra("isNeedBack", isNeedBack);
        intent.putExtra("isNeedShowLeftImg", isNeedShowLeftImg);
        return intent;
    }

    /**
     * Puts no isNeedShowLeftImg extra, so it reads as false: for example, createIntent(ctx, true)
     * yields a screen with a hidden back icon and a disabled back key.
     */
    public static Intent createIntent(Context context, boolean isNeedBack) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        intent.putExtra("isNeedBack", isNeedBack);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return new CodeLoginFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The cast depends on mFragment being the CodeLoginFragment returned by createFragment;
        // forwarding lets the fragment handle results delivered to this activity.
        super.onActivityResult(requestCode, resultCode, data);
        ((CodeLoginFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!isNeedShowLeftImg){
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isNeedBack = getIntent().getBooleanExtra("isNeedBack", false);
        // isNeedBack goes only to the presenter; the activity itself does not read it again.
        new CodeLoginPresenter((CodeLoginContract.View) mFragment, isNeedBack);
        isNeedShowLeftImg = getIntent().getBooleanExtra("isNeedShowLeftImg",false);
        mToolbarDivider.setVisibility(View.GONE);
        mTvTitle.setText(R.string.module_login_btn_text_login_text);
        //添加返回按钮
        mImgTitleLeft.setVisibility(isNeedShowLeftImg ? View.VISIBLE : View.GONE);
        //添加不登录按钮
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("暂不登录");
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNeedShowLeftImg){
                    // Tablets go through GlobalRouter to the landscape main activity, and phones
                    // start the provider's main intent tagged with key_jump_from. Neither branch
                    // finishes this activity.
                    if (FZLandUtils.isTablet(mActivity)){
                        GlobalRouter.getInstance().startLandMainActivity();
                    }else {
                       startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent().putExtra("key_jump_from","登录注册"));
                    }
                }else {
                    finish();
                }
                // The click is tracked whichever branch ran, and tracking errors are swallowed.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "暂不登录");
                    LoginProviderManager.getInstance().mTrackProvider.track("login_page_click", properties);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Stores privacyAgree as true for the saved user's uid. The activity then finishes only when
     * that user already has an auth_mobile; with an empty one it stays open.
     */
    @Override
    public void onLoginSuccess() {
        //处理完毕之后销毁当前的activity
        int uid = ModuleLoginManager.getInstance().getUser().uid;
        //用户登录, 则上次同意隐私协议后记录隐私协议同意状态为已同意
        PreferenceHelper.getInstance(mActivity).putWithUid(uid, "privacyAgree", true);

        //如果用户已经填写了手机号的话，直接finish即可
        if (!TextUtils.isEmpty(ModuleLoginManager.getInstance().getUser().auth_mobile)) {
            finish();
        }
    }
}
