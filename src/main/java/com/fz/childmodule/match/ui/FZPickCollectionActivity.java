/*
 * Opens the collection picker with a maximum size: createJump puts it under KEY_MAXSIZE, and
 * onCreate injects it and passes it to a presenter built around the fragment from createFragment.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickCollectContract;
import com.fz.childmodule.match.ui.presenter.FZPickCollectPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZPickCollectionActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_MAXSIZE")
    public int mMaxSize;

    public static OriginJump createJump(Context context, int maxSize) {
        return CommonHelper.originJumpWithInt(context, FZPickCollectionActivity.class, "KEY_MAXSIZE", maxSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter is built, or mMaxSize would still be its default
        // of 0.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("我的收藏");
        new FZPickCollectPresenter((FZPickCollectContract.IView) mFragment, new MatchNetApi(), mMaxSize);
    }

    @Override
    public Fragment createFragment() {
        return FZPickCollectionFragment.newInstance();
    }

    @Override
    public String getTrackName() {
        // Returns fixed text whatever extras the screen was opened with.
        return "选取收藏视频";
    }
}
