/*
 * Theme list activity that receives its title, difficulty id, theme id, institute id and show type
 * as Intent extras. createJump writes these extras under the keys named in the @Autowired
 * annotations. initData injects them into the fields, and onCreate then shows the title and
 * attaches a PicThemePresenter to the fragment. That presenter is created here rather than by the
 * fragment's factory.
 */
package com.fz.childmodule.picbook.ui;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.picbook.ui.presenter.PicThemePresenter;
import com.fz.lib.childbase.common.OriginJump;

public class LandPicThemeActivity extends PicThemeActivity {

    @Autowired(name = "key_title")
    public String mTitle;

    @Autowired(name = "key_id")
    public String mDifId;

    @Autowired(name = "key_class_id")
    public String mThemeId;

    @Autowired(name = "key_type")
    public int mShowType;

    @Autowired(name = "KEY_INS_ID")
    public String mInsId;

    public static OriginJump createJump(Context context, String title, String difId, String themeId, String insId, int type) {
        return new OriginJump(context, LandPicThemeActivity.class).putExtra("key_title", title)
                .putExtra("key_id", difId)
                .putExtra("key_class_id", themeId)
                .putExtra("KEY_INS_ID", insId)
                .putExtra("key_type", type);
    }

    @Override
    public LandPicThemeFragment createFragment() {
        return LandPicThemeFragment.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(mTitle);
        // The cast works because createFragment returns a LandPicThemeFragment, which extends
        // PicThemeFragment; the presenter is constructed with it and not kept here.
        new PicThemePresenter((PicThemeFragment) mFragment, null, mDifId, mThemeId, mInsId, mShowType);
    }
}
