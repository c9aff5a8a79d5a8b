/*
 * Hosts a single ThemeVideoListFragment for one theme and passes an empty string as the fragment's
 * last argument, where LandThemeVideoListActivity passes "land". The static builders put the theme
 * values into intent extras under fixed keys. initData copies those extras into the public fields,
 * and createFragment passes the fields on, so the keys written and read must stay identical.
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

public class ThemeVideoListActivity extends SingleFragmentActivity {
    public String themeId;
    public String themeTitle;
    public String themeType;
    public String themeContentId;

    public static OriginJump buildJump(Context context, String themeId,  String themeTitle, String themeType,String jumpFrom) {
        return CommonHelper.originJumpWithString(context, ThemeVideoListActivity.class, "themeId", themeId)
                .putExtra("themeTitle",themeTitle)
                .putExtra("themeType",themeType)
                .putExtra("key_jump_from",jumpFrom);
    }
    /**
     * Puts themeContentId as the first extra and the other values after it; the keys match those
     * read in initData.
     */
    public static OriginJump buildJumpWithContentId(Context context,String themeContentId, String themeId,  String themeTitle, String themeType,String jumpFrom) {
        return CommonHelper.originJumpWithString(context, ThemeVideoListActivity.class, "themeContentId", themeContentId)
                .putExtra("themeId", themeId)
                .putExtra("themeTitle",themeTitle)
                .putExtra("themeType",themeType)
                .putExtra("key_jump_from",jumpFrom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE,0);
    }

    /**
     * Relies on initData having filled the fields first.
     */
    @Override
    public BaseFragment createFragment() {
        return ThemeVideoListFragment.newInstance(themeContentId,themeId,themeTitle,themeType, "");
    }

    /**
     * A missing extra yields null from getStringExtra, and that null is passed to the fragment
     * unchanged.
     */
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
