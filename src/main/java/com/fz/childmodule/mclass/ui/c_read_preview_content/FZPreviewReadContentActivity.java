/*
 * Opens the preview screen for the selected book pages and hosts its fragment. newIntent packs the
 * pages and three strings into the Intent, and createPreviewFragment reads them back under the
 * same keys when the base class asks for content. Going back also stops the shared collation
 * player, so audio does not keep playing after the screen closes.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.childbase.FZBaseFragmentActivity;

import java.util.ArrayList;

/**
 * 预览跟读内容
 */
public class FZPreviewReadContentActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return createPreviewFragment();
    }


    /**
     * The extra keys written here must match the ones read in createPreviewFragment. The page list
     * is stored as a Serializable.
     */
    public static Intent newIntent(Context content, ArrayList<FZCollationData.BookBean.PageBean> senterences, String institutionId, String book_id, String from) {
        Intent intent = new Intent(content, FZPreviewReadContentActivity.class);
        intent.putExtra("senterence", senterences);
        intent.putExtra("institution_id", institutionId);
        intent.putExtra("book_id", book_id);
        intent.putExtra("key_jump_from", from);
        return intent;
    }

    protected FZPreviewReadContentFragment createPreviewFragment() {
        // This assumes the activity was started with an Intent from newIntent. The page list is
        // cast back from Serializable without a check, and getExtras is dereferenced directly.
        return FZPreviewReadContentFragment.newInstance((ArrayList<FZCollationData.BookBean.PageBean>) getIntent().getExtras().getSerializable("senterence"), getIntent().getStringExtra("institution_id"), getIntent().getStringExtra("book_id"), getIntent().getStringExtra("key_jump_from"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("预览跟读内容");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling, so the player is stopped even while the activity is
        // finishing.
        FZCollationIJKPlayer.getInstance().stop();
    }

}
