/*
 * Hosts the task-adding editor: createJump packs the prompt text and a list of OpenTaskPubItem
 * into the launch Intent, initData unpacks them, and createFragment hands both to
 * FZEditOpenTaskFragment. The save button in the title bar, back presses and activity results all
 * go to that fragment through mFragment, so the activity itself holds no editing logic.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc: 添加任务
 */
public class FZEditOpenTaskActivity extends FZBaseFragmentActivity {
    public String text;
    public ArrayList<OpenTaskPubItem> taskList;

    public static OriginJump createJump(Context context, String text, ArrayList<OpenTaskPubItem> list) {
        // The extra keys here must match the ones read in initData. The cast only selects the
        // Serializable overload, which ArrayList satisfies.
        return new OriginJump(context, FZEditOpenTaskActivity.class).putSerializable("key_list_1", (Serializable) list)
                .putString("KEY_TEXT", text);
    }

    @Override
    public void initData() {
        super.initData();
        text = getIntent().getStringExtra("KEY_TEXT");
        // This is an unchecked cast, and it gives null when the Intent carries no list.
        taskList = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("key_list_1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((FZEditOpenTaskFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so the page closes only if the fragment's exitPage finishes it.
     */
    @Override
    public void onBackPressed() {
        ((FZEditOpenTaskFragment) mFragment).exitPage();
    }

    @Override
    public Fragment createFragment() {
        // Relies on initData having already filled text and taskList.
        return FZEditOpenTaskFragment.newInstance(text, taskList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText("添加任务");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZEditOpenTaskFragment) mFragment).submitResult();
            }
        });
    }
}
