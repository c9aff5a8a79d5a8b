/*
 * Shows a two-image guide screen. Tapping the first image cross-fades it into the second. Tapping
 * the second image or the button starts FZUnityGamePlayerActivity with the current user's uid and
 * token, then closes this screen. onCreate binds the three views and registers this activity as
 * their click listener.
 */
package com.fz.module.main.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.unity.FZUnityGamePlayerActivity;

/**
 * 宠物引导页
 */
@Deprecated
public class PetNaviActivity extends FZBaseActivity implements View.OnClickListener {
    private ImageView fadeOutImage;
    private ImageView fadeInImage;
    private Button jumpButton;

    @Override
    public void onClick(View v) {
        if (v == fadeOutImage) {
            // 第一张图淡出，第二张图淡入
            ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(0, 1);
            alphaAnimator.setDuration(1000);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animator runs from 0 to 1 over 1000 ms. At value 0.3, for example, the
                    // first image is at alpha 0.7 and the second at 0.3, so the two alphas always
                    // sum to 1.
                    float cVal = (Float) animation.getAnimatedValue();
                    fadeOutImage.setAlpha(1 - cVal);
                    fadeInImage.setAlpha(cVal);
                    fadeInImage.setVisibility(View.VISIBLE);
                    // The first image is removed from the layout only on the frame where the value
                    // reaches exactly 1.
                    if (cVal == 1) {
                        fadeOutImage.setVisibility(View.GONE);
                    }
                }
            });
            alphaAnimator.start();
        } else if (v == fadeInImage || v == jumpButton) {
            // The logged-in user comes from the provider, and its uid and auth_token are handed to
            // the game activity.
            User user = ProviderManager.getInstance().getUser();
            FZUnityGamePlayerActivity.createIntent(this, user.uid, user.auth_token, ChildConstants.IS_RELEASE).start();
            // Finishing removes this guide from the back stack, so returning from the game does
            // not show it again.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_home_activity_pet_navi);
        hideToolbar();
        fadeOutImage = (ImageView) findViewById(R.id.mImage1);
        fadeOutImage.setOnClickListener(this);
        fadeInImage = (ImageView) findViewById(R.id.mImage2);
        fadeInImage.setOnClickListener(this);
        jumpButton = (Button) findViewById(R.id.mBtnJump);
        jumpButton.setOnClickListener(this);
        fadeOutImage.setBackgroundResource(R.drawable.m_main_pet_zone_navi_1);
        fadeInImage.setBackgroundResource(R.drawable.m_main_pet_zone_navi_2);
    }
}
