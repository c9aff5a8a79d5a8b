package com.fz.childmodule.square.ui;

import android.content.Context;

import com.fz.lib.childbase.common.OriginJump;

/**
 * The albums of a category on pads: the landscape album list.
 */
public class LandAlbumCategoryActivity extends AlbumCategoryActivity {

    public static OriginJump createJump(Context context, String categoryKey, String jumpFrom) {
        return new OriginJump(context, LandAlbumCategoryActivity.class).putExtra(KEY_CATEGORY_KEY, categoryKey)
                .putExtra(KEY_JUMP_FROM, jumpFrom);
    }

    @Override
    public boolean isLand() {
        return true;
    }
}
