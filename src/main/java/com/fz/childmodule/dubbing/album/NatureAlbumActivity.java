/*
 * Hosts an album screen inside a fragment activity: each static factory builds an intent carrying
 * a serializable AlbumNature under "albumNature" and a label under "jump", and createFragment
 * reads both back to build NatureAlbumFragment. onCreate also loads the nature, makes the status
 * bar transparent and hides the toolbar.
 */
package com.fz.childmodule.dubbing.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;

public class NatureAlbumActivity extends FZBaseFragmentActivity {
    /**
     * Starts as an empty instance, but onCreate and createFragment overwrite it with whatever the
     * intent's "albumNature" extra holds.
     */
    public AlbumNature nature = new AlbumNature();
    public String jumpType;

    public static Intent albumIntent(Context context, String nature_id, String nature_title, String jumpType) {
        AlbumNature nature = new AlbumNature();
        nature.nature_id = nature_id;
        nature.nature_title = nature_title;


        Intent intent = new Intent(context, NatureAlbumActivity.class);
        intent.putExtra("albumNature", nature);
        intent.putExtra("jump",jumpType);
        return intent;
    }

    public static Intent squareAlbumIntent(Context context, String nature_id, String nature_title, String mInstituteId, String mInsAlbumCate, String jumpType) {
        AlbumNature nature = new AlbumNature();
        nature.nature_id = nature_id;
        nature.nature_title = nature_title;
        nature.mInstituteId =mInstituteId;
         nature.mInsAlbumCate = mInsAlbumCate;

        Intent intent = new Intent(context, NatureAlbumActivity.class);
        intent.putExtra("albumNature", nature);
        // The next putExtra uses the same key and replaces this value, so the caller's jumpType is
        // what the activity receives.
        intent.putExtra("jump","广场专辑分类");
        intent.putExtra("jump",jumpType);
        return intent;
    }


    /**
     * Unlike albumIntent, the jump label here is fixed rather than passed in.
     */
    public static Intent albumDetailIntent(Context context, AlbumNature albumNature) {
        Intent intent = new Intent(context, NatureAlbumActivity.class);
        intent.putExtra("albumNature", albumNature);
        intent.putExtra("jump","专辑详情");
        return intent;
    }

    public static Intent videoDetailIntent(Context context, AlbumNature albumNature) {
        Intent intent = new Intent(context, NatureAlbumActivity.class);
        intent.putExtra("albumNature", albumNature);
        intent.putExtra("jump","视频详情");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            nature = (AlbumNature) getIntent().getSerializableExtra("albumNature");
        }
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        hideToolbar();
    }

    @Override
    public Fragment createFragment() {
        // The extras are read again here rather than reusing the fields, so the fragment's
        // arguments come straight from the intent.
        if (getIntent() != null) {
            nature = (AlbumNature) getIntent().getSerializableExtra("albumNature");
            jumpType =  getIntent().getStringExtra("jump");
        }
        // Needs the "albumNature" extra to be present, which every factory above supplies.
        return NatureAlbumFragment.newInstance(nature.nature_id, nature.nature_title, nature.mInstituteId, nature.mInsAlbumCate, jumpType,"");
    }
}
