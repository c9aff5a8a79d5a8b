/*
 * Builds intents that open the landscape album detail screen, storing the album id, jump source
 * and optional institution id and album category as extras. It also supplies the landscape
 * fragment, built from the album id.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.dubbing.album.AlbumDetailActivity;

public class LandAlbumDetailActivity extends AlbumDetailActivity {

    public static Intent createIntent(Context context, String id) {
        return createIntentWithJumpFrom(context, id, "");
    }

    public static Intent createIntentWithJumpFrom(Context context, String id, String jumpFrom) {
        // Chains down to createIntentWithInsId with an empty institution id, so all three short
        // builders end up setting the same three extras.
        return createIntentWithInsId(context, id, "", jumpFrom);
    }

    public static Intent createIntentWithInsId(Context context, String id, String insId, String jumpFrom) {
        Intent intent = new Intent(context, LandAlbumDetailActivity.class);
        intent.putExtra("albumId", id);
        intent.putExtra("key_jump_from", jumpFrom);
        intent.putExtra("KEY_INS_ID", insId);
        return intent;
    }

    /**
     * Same as createIntentWithInsId but also sets KEY_INS_ALBUM_CATE, which no other builder here
     * sets.
     */
    public static Intent createIntentWithInsIdAndCate(Context context, String id, String insId, String insAlbumCate, String jumpFrom) {
        Intent intent = new Intent(context, LandAlbumDetailActivity.class);
        intent.putExtra("albumId", id);
        intent.putExtra("key_jump_from", jumpFrom);
        intent.putExtra("KEY_INS_ID", insId);
        intent.putExtra("KEY_INS_ALBUM_CATE", insAlbumCate);
        return intent;
    }

    @Override
    public LandAlbumDetailFragment createFragment() {
        // Only the album id is copied into the fragment, and the jump source, institution and
        // category extras stay on the activity intent.
        return LandAlbumDetailFragment.newInstance(getIntent().getStringExtra("albumId"));
    }
}
