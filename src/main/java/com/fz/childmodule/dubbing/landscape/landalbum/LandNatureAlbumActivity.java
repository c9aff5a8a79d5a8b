/*
 * Hosts the landscape album category list in an activity whose fragment is a NatureAlbumFragment.
 * Callers build the launch intent with createIntent or createSimpleIntent, which pack an
 * AlbumNature into the "albumNature" extra and a source label into "jump". onCreate and
 * createFragment both read those extras back, and createFragment passes the category fields, the
 * jump source and the literal "land" to NatureAlbumFragment.newInstance. Every method first offers
 * the call to PatchProxy and returns the patch's result when it supports the call.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.album.NatureAlbumFragment;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 专辑分类界面
 */
public class LandNatureAlbumActivity extends FZBaseFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as an empty AlbumNature, but onCreate and createFragment overwrite it with the intent
     * extra, which getSerializableExtra returns as null when the intent has no "albumNature".
     */
    public AlbumNature albumNature = new AlbumNature();
    /**
     * Source label taken from the "jump" extra; it is set only in createFragment.
     */
    public String jumpSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3947,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Read here and again in createFragment, so the fragment sees the intent value
            // whatever order the base class uses.
            albumNature = (AlbumNature) getIntent().getSerializableExtra("albumNature");
        }
        // Makes the status bar fully transparent with no tint and hides the toolbar of the base
        // activity.
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        hideToolbar();
    }

    /**
     * Builds an intent carrying all four category fields; the institute id and album category
     * reach the fragment inside the same AlbumNature as the id and title.
     */
    public static Intent createIntent(Context context, String nature_id, String nature_title,String mInstituteId,String mInsAlbumCate,String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, nature_id, nature_title, mInstituteId,
                mInsAlbumCate, jumpFrom}, null, changeQuickRedirect, true, 3945,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class},
                Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        AlbumNature nature = new AlbumNature();
        nature.nature_id = nature_id;
        nature.nature_title = nature_title;
        nature.mInstituteId = mInstituteId;
        nature.mInsAlbumCate = mInsAlbumCate;
        Intent intent = new Intent(context, LandNatureAlbumActivity.class);
        intent.putExtra("albumNature", nature);
        intent.putExtra("jump", "广场专辑分类");
        intent.putExtra("jump", jumpFrom);
        return intent;
    }

    /**
     * Like createIntent but leaves mInstituteId and mInsAlbumCate at whatever defaults AlbumNature
     * gives them.
     */
    public static Intent createSimpleIntent(Context context, String nature_id, String nature_title,String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, nature_id, nature_title, jumpFrom}, null,
                changeQuickRedirect, true, 3946, new Class[]{Context.class, String.class, String.class, String.class},
                Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        AlbumNature nature = new AlbumNature();
        nature.nature_id = nature_id;
        nature.nature_title = nature_title;
        Intent intent = new Intent(context, LandNatureAlbumActivity.class);
        intent.putExtra("albumNature", nature);
        intent.putExtra("jump", jumpFrom);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3950, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook can supply the NatureAlbumFragment directly; only when it does not
        // is the fragment built from the extras.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3948,
                new Class[0], NatureAlbumFragment.class);
        NatureAlbumFragment fragment;
        if (fragmentResult.isSupported) {
            fragment = (NatureAlbumFragment) fragmentResult.result;
        } else {
            // Without an intent, albumNature and jumpSource keep whatever they already hold, so
            // the fragment is built from the onCreate value and a possibly null jump source.
            if (getIntent() != null) {
                albumNature = (AlbumNature) getIntent().getSerializableExtra("albumNature");
                jumpSource = getIntent().getStringExtra("jump");
            }
            fragment = NatureAlbumFragment.newInstance(albumNature.nature_id, albumNature.nature_title,albumNature.mInstituteId,albumNature.mInsAlbumCate,jumpSource,"land");
        }
        return fragment;
    }
}
