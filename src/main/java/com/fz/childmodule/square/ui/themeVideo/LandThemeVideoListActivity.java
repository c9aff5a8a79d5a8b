/*
 * Hosts a single ThemeVideoListFragment for one theme and passes the fragment the string "land" as
 * its last argument. Callers build the launch with buildJump or buildJumpWithContentId, which
 * store the theme values as intent extras under fixed keys. initData reads those same keys back
 * into the public fields, and createFragment hands the fields to the fragment, so the key strings
 * written and read must stay identical.
 */
package com.fz.childmodule.square.ui.themeVideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class LandThemeVideoListActivity extends SingleFragmentActivity {
    public String themeId;
    public String themeTitle;
    public String themeType;
    public String themeContentId;


    /**
     * Adds no themeContentId extra, so initData leaves that field null and the fragment receives
     * null for it.
     */
    public static OriginJump buildJump(Context context, String themeId,  String themeTitle, String themeType,String jumpFrom) {
        return CommonHelper.originJumpWithString(context, LandThemeVideoListActivity.class, "themeId", themeId)
                .putExtra("themeTitle",themeTitle)
                .putExtra("themeType",themeType)
                .putExtra("key_jump_from",jumpFrom);
    }
    public static OriginJump buildJumpWithContentId(Context context,String themeContentId, String themeId,  String themeTitle, String themeType,String jumpFrom) {
        return CommonHelper.originJumpWithString(context, LandThemeVideoListActivity.class, "themeContentId", themeContentId)
                .putExtra("themeId", themeId)
                .putExtra("themeTitle",themeTitle)
                .putExtra("themeType",themeType)
                .putExtra("key_jump_from",jumpFrom);
    }

    /**
     * Sets dark status bar text over a white status bar so the icons stay readable.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE,0);
    }

    /**
     * Reads the fields filled by initData; if initData has not run first, every argument except
     * the last is null.
     */
    @Override
    public BaseFragment createFragment() {
        return ThemeVideoListFragment.newInstance(themeContentId,themeId,themeTitle,themeType, "land");
    }

    @Override
    public void initData() {
        if (getIntent()!=null) {
            themeId = getIntent().getStringExtra("themeId");
            themeTitle = getIntent().getStringExtra("themeTitle");
            themeType = getIntent().getStringExtra("themeType");
            themeContentId = getIntent().getStringExtra("themeContentId");
        }
    }
}
