package com.fz.childmodule.square.ui.squareHome;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * The video square as a screen ("视频广场"): opened from the home page, a kiddubbing://square_home
 * link or other modules; "key_jump_from" tells where from, "jump_path" which tab to show.
 */
public class SquareHomeActivity extends FZBaseFragmentActivity {
    public static final String KEY_JUMP_FROM = "key_jump_from";

    public static OriginJump createJump(Context context, String jumpFrom) {
        return new OriginJump(context, SquareHomeActivity.class).putExtra(KEY_JUMP_FROM, jumpFrom);
    }

    public static OriginJump createTagJump(Context context, String jumpPath) {
        return new OriginJump(context, SquareHomeActivity.class).putExtra(SquareHomeFragment.KEY_JUMP_PATH, jumpPath);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("视频广场");
    }

    @Override
    public Fragment createFragment() {
        return SquareHomeFragment.newInstance(getIntent().getStringExtra(SquareHomeFragment.KEY_JUMP_PATH));
    }
}
