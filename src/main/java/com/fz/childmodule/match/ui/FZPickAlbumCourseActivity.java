/*
 * Opens the album course picker. createJump fills the intent, and onCreate injects the extras,
 * styles the status bar and builds a presenter around the fragment from createFragment. onCreate
 * then sets the presenter's edit and selection flags from mOperation.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickAlbumCourseContract;
import com.fz.childmodule.match.ui.presenter.FZPickAlbumCoursePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class FZPickAlbumCourseActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_ALBUM_ID", required = true)
    public String mAlbumId;
    @Autowired(name = "KEY_OPERATION")
    public int mOperation;
    @Autowired(name = "KEY_IS_FROM_SHARE")
    public boolean mIsFromShare;
    @Autowired(name = "KEY_MATCH_TYPE")
    public int mMatchType;
    @Autowired(name = "KEY_MAX_SIZE")
    public int mMaxSize;


    /**
     * @param albumId    专辑ID
     */
    public static OriginJump createJump(Context context, String albumId, int maxSize) {
        // Always sets KEY_OPERATION to 2000, so a screen opened this way gets selectable true and
        // isEditMode false.
        return CommonHelper.originJumpWithString(context, FZPickAlbumCourseActivity.class, "KEY_ALBUM_ID", albumId)
                .putExtra("KEY_OPERATION", 2000)
                .putExtra("KEY_MAX_SIZE", maxSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0f);
        setDarkMode(false);
        // mFragment must already hold the fragment from createFragment, and the cast assumes it
        // implements the contract view; this method keeps no reference to the presenter.
        FZPickAlbumCoursePresenter presenter = new FZPickAlbumCoursePresenter((FZPickAlbumCourseContract.View) mFragment, new MatchNetApi(), mAlbumId, mIsFromShare, mMatchType, mMaxSize);
        // 1000 and 1001 turn on edit mode and 2000 turns on selection; any other value, such as
        // the default 0, leaves both false.
        presenter.isEditMode = mOperation == 1000 || mOperation == 1001;
        presenter.selectable = mOperation == 2000;
        presenter.operation = mOperation;
    }

    @Override
    public Fragment createFragment() {
        return FZPickAlbumCourseFragment.newInstance();
    }
}
