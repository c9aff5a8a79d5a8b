/*
 * Opens the album detail screen in a landscape form: it reuses AlbumDetailActivity and only swaps
 * in LandAttachAlbumFragment through createFragment. Two createIntent overloads pack the album id,
 * grade, need-buy flag, Ins id and jump source into extras, and the longer one also stores the
 * album category.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.album.AlbumDetailActivity;
import com.fz.childmodule.dubbing.album.AlbumDetailFragment;

public class LandAttachAlbumActivity extends AlbumDetailActivity {
    public static Intent createIntent(Context context, String albumId, @Nullable String mInsId, int mGrade, int mNeedBuy, String mInsAblumCate, String jumpFrom) {
        Intent intent = new Intent(context, LandAttachAlbumActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("key_grade", mGrade);
        intent.putExtra("key_needbuy", mNeedBuy);
        // mInsId may be null and is then stored as a null extra.
        intent.putExtra("KEY_INS_ID", mInsId);
        intent.putExtra("key_jump_from", jumpFrom);
        intent.putExtra("KEY_INS_ALBUM_CATE", mInsAblumCate);

        return intent;
    }

    /**
     * This overload leaves out KEY_INS_ALBUM_CATE, so a reader of that key sees it as missing.
     */
    public static Intent createIntent(Context context, String albumId, @Nullable String mInsId, int mGrade, int mNeedBuy, String jumpFrom) {
        Intent intent = new Intent(context, LandAttachAlbumActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("key_grade", mGrade);
        intent.putExtra("key_needbuy", mNeedBuy);
        intent.putExtra("KEY_INS_ID", mInsId);
        intent.putExtra("key_jump_from", jumpFrom);

        return intent;
    }

    @Override
    public AlbumDetailFragment createFragment() {
        return new LandAttachAlbumFragment();
    }
}
