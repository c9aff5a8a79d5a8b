/*
 * Opens a full-screen preview for a list of video paths, starting at a chosen index. createIntent
 * packs both values into extras, initData reads them back, and createFragment hands them to the
 * preview fragment. The toolbar is hidden and the status bar is black.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.R;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.ArrayList;

public class VideoPreviewActivity extends FZBaseFragmentActivity {

    public ArrayList<String> paths;
    public int index;

    @Override
    public void initData() {
        super.initData();
        // The list travels as a Serializable extra under the key createIntent uses, and the index
        // defaults to 0 when it is absent.
        paths = (ArrayList<String>) getIntent().getSerializableExtra("key_list_1");
        index = getIntent().getIntExtra("key_index", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        FZSystemBarUtils.setStatusBarDarkFont(this);
    }

    @Override
    public Fragment createFragment() {
        // Uses the fields filled by initData, so initData must run first.
        return VideoPreviewFragment.newInstance(paths, index);
    }

    public static Intent createIntent(Context context, ArrayList<String> paths, int index) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("key_list_1", paths);
        intent.putExtra("key_index", index);
        return intent;
    }
}
