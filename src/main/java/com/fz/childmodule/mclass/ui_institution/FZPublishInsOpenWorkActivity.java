/*
 * Hosts FZPublishInsOpenWorkFragment for publishing institution activities. The jump builders put
 * the institution id, and optionally two task lists, into the intent. initData injects the id
 * through ARouter and reads the lists from the intent, and createFragment hands all three to the
 * fragment.
 */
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

public class FZPublishInsOpenWorkActivity extends FZBaseFragmentActivity {
    /**
     * Adds only the id, so both list fields become null when initData reads the missing extras.
     */
    public static OriginJump createJump(Context context, String instId) {
        return new OriginJump(context, FZPublishInsOpenWorkActivity.class).putExtra("KEY_INS_ID", instId);
    }

    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    /**
     * These empty lists are replaced in initData by whatever the intent holds.
     */
    public ArrayList<OpenTaskPubItem> taskItems = new ArrayList<>();
    public ArrayList<OpenTaskPubItem> otherTaskItems = new ArrayList<>();


    public static OriginJump createJumpWithLists(Context context, String insId, ArrayList<OpenTaskPubItem> taskItems, ArrayList<OpenTaskPubItem> otherTaskItems) {
        // The two lists are stored under separate keys, "KEY_LIST" and "KEY_OTHER_LIST".
        return new OriginJump(context, FZPublishInsOpenWorkActivity.class).putExtra("KEY_INS_ID", insId)
                .putExtra("KEY_LIST", (Serializable) taskItems)
                .putExtra("KEY_OTHER_LIST", (Serializable) otherTaskItems);
    }


    @Override
    public void initData() {
        super.initData();
        // Runs the generated injector, which sets `mInstituteId` from the "KEY_INS_ID" extra.
        ARouter.getInstance().inject(this);
        // Each field is read from its own key, and is null if that extra is missing.
        taskItems = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("KEY_LIST");
        otherTaskItems = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("KEY_OTHER_LIST");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTvTitle comes from the base activity; the title is set after super.onCreate has run.
        mTvTitle.setText("发布活动");
    }


    @Override
    public Fragment createFragment() {
        // Depends on initData having filled the id and lists; lists that were not supplied are
        // passed on as null.
        return FZPublishInsOpenWorkFragment.newInstance(mInstituteId,taskItems,otherTaskItems);
    }
}
