/*
 * Shows the VIP benefits screen. A privilege fragment is reused if one is already attached and is
 * bound to a new presenter. The open or renew button is labelled from the user's current VIP
 * status. A title-bar help icon opens a web page whose URL is fetched asynchronously from the
 * public-URL API. Until that request succeeds, or if it fails, tapping help does nothing. The
 * button opens the regular VIP purchase page with this screen's track name as its source.
 */
package com.fz.childmodule.vip.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.presenter.FZVipPrivilegePresenter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

/**
 * Vip介绍
 */

public class FZVipIntroduceActivity extends FZBaseActivity implements View.OnClickListener {

    private TextView openVipButton;
    /**
     * Stays null until getPublicUrl succeeds; only the help icon's click listener reads it.
     */
    private String vipHelpUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_fz_activity_vip_introduce);
        openVipButton = (TextView) findViewById(R.id.tv_open_vip);
        openVipButton.setOnClickListener(this);
        mTvTitle.setText("VIP会员");
        mImgTitleRight.setImageResource(R.drawable.module_viparea_icon_question);
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps made before the URL has arrived or after the request failed.
                if (!TextUtils.isEmpty(vipHelpUrl)) {
                    startActivity(GlobalRouter.getInstance().getWebViewActivityIntent(mActivity, vipHelpUrl));
                }
            }
        });
        if(VipProviderManager.getInstance().getUser().isVip()){
            openVipButton.setText("会员续费");
        }else{
            openVipButton.setText("开通会员");
        }
        // After recreation the fragment manager has already restored the fragment into this
        // container, so it is reused rather than added twice.
        FZVipPrivilegeFragment vipPrivilege = (FZVipPrivilegeFragment) getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (vipPrivilege == null) {
            // Create the fragment
            vipPrivilege = FZVipPrivilegeFragment.newInstance();
            FZUtils.addFragmentToActivity(getSupportFragmentManager(), vipPrivilege, R.id.layout_content);
        }
        // A presenter is built on every onCreate, including when the fragment is reused.
        new FZVipPrivilegePresenter(vipPrivilege);

        FZNetBaseSubscription.subscribe(new VipNetApi().getPublicUrl(), new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>(){
            @Override
            public void onSuccess(FZResponse<FZPublicUrl> fzModuleFZVipPrivilegeModuleFZResponse) {
                super.onSuccess(fzModuleFZVipPrivilegeModuleFZResponse);
                // isDestroyed only exists from API 17, so on API 16 and below the URL is stored
                // unconditionally; on API 21 a response arriving after destruction is dropped.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed())
                        || Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    vipHelpUrl = fzModuleFZVipPrivilegeModuleFZResponse.data.vip_help_url;

                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == openVipButton) {
            // Passes null coupon and package, so the pay presenter receives no preselection.
            FZVipPayActivity.createOriginJump(this, getTrackName(), null, null).jump();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    public String getTrackName() {
        // Also serves as the jump source passed to the pay page.
        return "会员权益介绍";
    }
}
