/*
 * Hosts the read-along preview fragment. Two static factories pack the book, the institution and
 * book ids, the book type and the jump source into an Intent, one adding a page list and the other
 * a preview flag. createFragment then unpacks those extras into the fragment's arguments. While
 * the activity lives, a broadcast receiver registered in onCreate and removed in onDestroy lets
 * another screen close it by sending ACTION_FINISH_ACTIVITY, and leaving by back releases the
 * shared audio player.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.childbase.FZBaseFragmentActivity;

import java.util.ArrayList;

public class FZPreviewReadContentActivity extends FZBaseFragmentActivity {

    /**
     * Sets no ISPREVIEW extra, so createFragment reads false and the fragment takes its
     * non-preview path, building its track list from these pages.
     */
    public static Intent createIntentWithPages(Context context, FZMaterialJsonData.BookBean collationContentBean, ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans, String institutionId, String bookId, int bookType, String key_jump_from) {
        Intent intent = new Intent(context, FZPreviewReadContentActivity.class);
        intent.putExtra("BOOK", collationContentBean);
        intent.putExtra("senterence", pageBeans);
        intent.putExtra("institution_id", institutionId);
        intent.putExtra("book_id", bookId);
        intent.putExtra("BOOK_TYPE", bookType);
        intent.putExtra("key_jump_from", key_jump_from);
        return intent;
    }

    /**
     * Sets no page list; with isPreview true the fragment derives its pages from the selected
     * pages of the book itself.
     */
    public static Intent createIntent(Context context, FZMaterialJsonData.BookBean collationContentBean, String institutionId, String bookId, int bookType, boolean isPreview, String key_jump_from) {
        Intent intent = new Intent(context, FZPreviewReadContentActivity.class);
        intent.putExtra("BOOK", collationContentBean);
        intent.putExtra("institution_id", institutionId);
        intent.putExtra("book_id", bookId);
        intent.putExtra("BOOK_TYPE", bookType);
        intent.putExtra("ISPREVIEW", isPreview);
        intent.putExtra("key_jump_from", key_jump_from);
        return intent;
    }
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so onDestroy depends on
     * onCreate having set it.
     */
    public BroadcastReceiver receiver;

    @Override
    public Fragment createFragment() {

        // Null when the intent came from createIntent; the fragment substitutes an empty list in
        // that case.
        ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans = (ArrayList<FZMaterialJsonData.BookBean.PageBean>) getIntent().getExtras().getSerializable("senterence");
        FZMaterialJsonData.BookBean book = (FZMaterialJsonData.BookBean) getIntent().getExtras().getSerializable("BOOK");
        String institutionId = getIntent().getStringExtra("institution_id");
        int bookType = getIntent().getIntExtra("BOOK_TYPE", 0);
        boolean preview = getIntent().getBooleanExtra("ISPREVIEW", false);
        String bookId = getIntent().getStringExtra("book_id");
        String key_jump_from = getIntent().getStringExtra("key_jump_from");
        return FZPreviewReadContentFragment.newInstance(book,
                pageBeans, institutionId, bookId, bookType, preview, key_jump_from);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("预览跟读内容");
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                    FZPreviewReadContentActivity.this.finish();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_FINISH_ACTIVITY");
        registerReceiver(receiver, filter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player singleton is released only on this path; closing through the finish broadcast
        // or the fragment's own finish does not pass through here.
        FZCollationIJKPlayer.getInstance().release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
