package com.fz.childmodule.dubbing.album;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Album detail opened from an institution's attached albums (the dubbing provider's
 * openAttachAlbum). It carries the same extras as its landscape twin, LandAttachAlbumActivity,
 * and shows the album through AlbumDetailActivity.
 */
public class AttachAlbumActivity extends AlbumDetailActivity {

    /** Same extras as the other overload plus KEY_INS_ALBUM_CATE. */
    public static Intent createIntent(Context context, String albumId, @Nullable String mInsId, int mGrade, int mNeedBuy, String mInsAblumCate, String jumpFrom) {
        return createIntent(context, albumId, mInsId, mGrade, mNeedBuy, jumpFrom)
                .putExtra("KEY_INS_ALBUM_CATE", mInsAblumCate);
    }

    public static Intent createIntent(Context context, String albumId, @Nullable String mInsId, int mGrade, int mNeedBuy, String jumpFrom) {
        Intent intent = new Intent(context, AttachAlbumActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("key_grade", mGrade);
        intent.putExtra("key_needbuy", mNeedBuy);
        intent.putExtra("KEY_INS_ID", mInsId);
        intent.putExtra("key_jump_from", jumpFrom);
        return intent;
    }
}
