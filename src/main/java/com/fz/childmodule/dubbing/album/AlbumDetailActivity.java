/*
 * Hosts the dubbing album detail screen. The static factories put the album id, institution id,
 * category and jump source into intent extras. onCreate reads them back, defaults an empty
 * category to "0", hides the toolbar, and hands the values to an AlbumDetailPresenter bound to the
 * fragment from createFragment.
 */
package com.fz.childmodule.dubbing.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * 配音专辑详情页
 */
public class AlbumDetailActivity extends FZBaseFragmentActivity {
    public String albumId;
    /**
     * Read from the "is_from_share" extra; 0 when absent.
     */
    public int isFromShare ;

    public String insId;
    public String insAlbumCate;
    public String tabFrom;
    public String tabModuleFrom;
    public String jumpFrom;

    @Override
    public Fragment createFragment() {
        return createAlbumDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.albumId = getIntent().getStringExtra("albumId");
        isFromShare = getIntent().getIntExtra("is_from_share", 0);
        this.insId = getIntent().getStringExtra("KEY_INS_ID");
        this.insAlbumCate = getIntent().getStringExtra("KEY_INS_ALBUM_CATE");
        this.tabFrom = getIntent().getStringExtra("key_tab_from");
        this.tabModuleFrom = getIntent().getStringExtra("key_tab_module_from");
        // Both null and "" become "0", so the presenter never receives an empty category.
        if(TextUtils.isEmpty(this.insAlbumCate)){
            this.insAlbumCate = "0";
        }
        this.jumpFrom = getJumpFrom();
        hideToolbar();
        // The presenter is created but not kept here. It casts mFragment to
        // AlbumDetailContract.IView, so the fragment returned by createFragment must implement
        // that interface.
        new AlbumDetailPresenter((AlbumDetailContract.IView) mFragment, this.albumId, this.insId, this.insAlbumCate, isFromShare, jumpFrom, tabFrom, tabModuleFrom);
    }

    public AlbumDetailFragment createAlbumDetailFragment() {
        // Takes the album id straight from the intent extra.
        return AlbumDetailFragment.newInstance(getIntent().getStringExtra("albumId"));
    }

    /**
     * Each shorter factory delegates with empty strings. For example, createIntent(ctx, "7")
     * yields jump source "" and institution id "".
     */
    public static Intent createIntent(Context context, String albumId) {
        return createIntentWithJumpFrom(context, albumId, "");
    }

    public static Intent createIntentWithJumpFrom(Context context, String albumId, String jumpFrom) {
        return createIntentWithInsId(context, albumId, "",jumpFrom);
    }

    public static Intent createIntentWithInsId(Context context, String albumId, String insId, String jumpFrom) {
        Intent intent = CommonHelper.createExtraIntent(context, AlbumDetailActivity.class, "albumId", albumId);
        intent.putExtra("key_jump_from",jumpFrom);
        intent.putExtra("KEY_INS_ID", insId);
        return intent;
    }

    /**
     * Only this factory sets the category. None of the factories set is_from_share or the tab
     * extras, so onCreate reads those as 0 or null unless callers add them.
     */
    public static Intent createIntentWithInsIdAndCate(Context context, String albumId, String insId, String insAlbumCate, String jumpFrom) {
        Intent intent = CommonHelper.createExtraIntent(context, AlbumDetailActivity.class, "albumId", albumId);
        intent.putExtra("key_jump_from",jumpFrom);
        intent.putExtra("KEY_INS_ID", insId);
        intent.putExtra("KEY_INS_ALBUM_CATE", insAlbumCate);
        return intent;
    }
}
