package com.fz.childmodule.dubbing.album;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * Hosts JKAlbumWrapperFragment, the tabbed list of knowledge-point (jk) albums, opened by the
 * "album_jk" link; "from" names the page the user came from.
 */
public class JKAlbumWrapperActivity extends FZBaseFragmentActivity {

    public static OriginJump createJump(Context context, String from) {
        return new OriginJump(context, JKAlbumWrapperActivity.class).putExtra("from", from);
    }

    @Override
    public Fragment createFragment() {
        return JKAlbumWrapperFragment.newInstance(getIntent().getStringExtra("from"));
    }
}
