/*
 * Hosts AppendAlbumFragment full screen, with a transparent status bar and no toolbar, and
 * connects it to an FZCourseAlbumPresenter. onCreate injects the ARouter extras into the
 * @Autowired fields. It then builds the presenter from those fields, and sets its state and
 * pageFrom from the operation and page-origin extras.
 */
package com.fz.childmodule.studypark.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.AppendAlbumContract;
import com.fz.childmodule.studypark.ui.persenter.FZCourseAlbumPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;

public class AppendAlbumActivity extends FZBaseFragmentActivity {

    @Autowired(name = "KEY_ALBUM_ID")
    public String mAlbumId;

    @Autowired(name = "KEY_ALBUM_TITLE")
    public String albumTitle;

    @Autowired(name = "KEY_OPERATION")
    public int mOperation;
    @Autowired(name = "KEY_IS_NEED_BUY")
    public String isNeedBuy;
    @Autowired(name = "KEY_GRADE")
    public String grade;
    @Autowired(name = "KEY_IS_ALBUM_VISIBLE")
    public boolean mIsAlbumVisible;
    @Autowired(name = "KEY_FROM_WEB")
    public boolean mIsFromWeb;
    @Autowired(name = "album_page_from")
    public String mAlbumFrom;
    @Autowired(name = "key_jump_from")
    public boolean jumpFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is built. Otherwise the fields still hold their
        // defaults: null, 0 and false.
        ARouter.getInstance().inject(this);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0.0f);
        setDarkMode(false);
        // The cast throws ClassCastException unless the fragment in mFragment implements
        // AppendAlbumContract.View.
        FZCourseAlbumPresenter presenter = new FZCourseAlbumPresenter((AppendAlbumContract.View) mFragment,
                new ParkNetApi(),
                albumTitle,mAlbumId,isNeedBuy
        ,grade,mIsAlbumVisible,mIsFromWeb);
        // mOperation is 0 when the KEY_OPERATION extra is absent.
        presenter.state = mOperation;
        presenter.pageFrom = mAlbumFrom;
    }

    @Override
    public Fragment createFragment() {
        return new AppendAlbumFragment();
    }
}
