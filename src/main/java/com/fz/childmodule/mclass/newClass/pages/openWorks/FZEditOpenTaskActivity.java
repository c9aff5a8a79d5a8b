/*
 * Hosts FZEditOpenTaskFragment for adding open tasks. createJump packs the key text and the task
 * list into the intent, initData reads them back, and createFragment passes them to the fragment's
 * factory. The title bar's save button calls the fragment's submitResult, back shows its save
 * dialog, and activity results are forwarded to the fragment.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;

public class FZEditOpenTaskActivity extends FZBaseFragmentActivity {
    public String keyText;
    public ArrayList<OpenTaskPubItem> taskList;

    /**
     * The extra keys here must match the ones read in initData.
     */
    public static OriginJump createJump(Context context, String keyText, ArrayList<OpenTaskPubItem> list) {
        return new OriginJump(context, FZEditOpenTaskActivity.class)
                .putExtra("key_list_1", (Serializable) list)
                .putExtra("KEY_TEXT" ,keyText);
    }

    @Override
    public Fragment createFragment() {
        // Uses the fields filled by initData, so initData has to run before the fragment is
        // created.
        return FZEditOpenTaskFragment.newInstance(keyText,taskList);
    }

    @Override
    public void initData() {
        super.initData();
        keyText = getIntent().getStringExtra("KEY_TEXT");
        taskList = (ArrayList<OpenTaskPubItem>)getIntent().getSerializableExtra("key_list_1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("添加任务");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The cast expects mFragment to be the fragment built in createFragment.
                FZEditOpenTaskFragment fragment = (FZEditOpenTaskFragment) mFragment;
                fragment.submitResult();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; leaving goes through the
        // dialog's choices.
        FZEditOpenTaskFragment fragment = (FZEditOpenTaskFragment) mFragment;
        fragment.showSaveDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FZEditOpenTaskFragment fragment = (FZEditOpenTaskFragment) mFragment;
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
