package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import java.util.ArrayList;

/**
 * Hosts the publish page of a custom dub task with the sentences recorded in the editor.
 */
public class FZPublishCustomDubActivity extends FZBaseFragmentActivity {
    public String id;
    public ArrayList<FZCustomDubWorkItem> items;

    public static OriginJump createIntent(Context context, String id, ArrayList<FZCustomDubWorkItem> items) {
        return new OriginJump(context, FZPublishCustomDubActivity.class)
                .putExtra("KEY_ID", id)
                .putExtra("key_custom_audio_work_items", items);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("KEY_ID");
        items = (ArrayList<FZCustomDubWorkItem>) getIntent().getSerializableExtra("key_custom_audio_work_items");
    }

    @Override
    public Fragment createFragment() {
        return FZPublishCustomDubFragment.newInstance(id, items);
    }
}
