/*
 * A test screen that loads a Lottie animation from assets into the layout's animation view and
 * starts playing it on creation.
 */
package com.fz.childmodule.dubbing.test;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseActivity;

public class TestActivity extends FZBaseActivity {

    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.m_dub_test);
        // The view is looked up after setContentView, because before that call there is no
        // animation_view to find.
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        //1.如果json里面读取图片需要设置ImageAssetsFolder。
        animationView.setImageAssetsFolder("images");
        //2.设置lottie的json数据文件到assets目录里面
        animationView.setAnimation("data.json");
        //3.播放动画
        animationView.playAnimation();
    }
}
