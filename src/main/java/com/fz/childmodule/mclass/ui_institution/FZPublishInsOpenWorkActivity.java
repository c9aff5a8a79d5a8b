package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Activity that hosts FZPublishInsOpenWorkFragment and reads its institution id and item lists
 * from the launch intent.
 */
public class FZPublishInsOpenWorkActivity extends FZBaseFragmentActivity {
    public static OriginJump createJump(Context context, String instId) {
        return new OriginJump(context, FZPublishInsOpenWorkActivity.class).putExtra("KEY_INS_ID", instId);
    }

    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    public ArrayList<OpenTaskPubItem> taskItems = new ArrayList<>();
    public ArrayList<OpenTaskPubItem> otherTaskItems = new ArrayList<>();


    public static OriginJump createJumpWithLists(Context context, String insId, ArrayList<OpenTaskPubItem> taskItems, ArrayList<OpenTaskPubItem> otherTaskItems) {
        // Both lists are stored under the same "KEY_LIST" key, so the second value replaces the
        // first.
        return new OriginJump(context, FZPublishInsOpenWorkActivity.class).putExtra("KEY_INS_ID", insId)
                .putExtra("KEY_LIST", (Serializable) taskItems)
                .putExtra("KEY_LIST", (Serializable) otherTaskItems);
    }


    @Override
    public void initData() {
        super.initData();
        // Injection fills mInstituteId from the intent before createFragment passes it on.
        ARouter.getInstance().inject(this);
        // Both fields are read from "KEY_LIST", so each one gets otherTaskItems, or null if the
        // extra is missing.
        taskItems = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("KEY_LIST");
        otherTaskItems = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("KEY_LIST");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("发布活动");
    }


    @Override
    public Fragment createFragment() {
        return FZPublishInsOpenWorkFragment.newInstance(mInstituteId,taskItems,otherTaskItems);
    }
}
