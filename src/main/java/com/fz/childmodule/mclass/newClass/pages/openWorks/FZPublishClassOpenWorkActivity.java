/*
 * Hosts the class open-work publishing screen for one institute. Callers build the jump with
 * createJump (institute id only) or createJumpWithLists (id plus two item lists). initData lets
 * ARouter inject the id and reads both lists back from the intent. createFragment passes all three
 * to FZPublishClassOpenWorkFragment.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class FZPublishClassOpenWorkActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ARouter.inject in initData from the same KEY_INS_ID extra that both jump builders
     * write.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    /**
     * These empty defaults do not survive initData, which reassigns both fields from the intent.
     */
    public ArrayList<OpenTaskPubItem> itemList = new ArrayList<>();
    public ArrayList<OpenTaskPubItem> extraItemList = new ArrayList<>();

    /**
     * The casts to Serializable select Intent's putExtra(String, Serializable) overload; ArrayList
     * is Serializable, and each OpenTaskPubItem in the lists must be too for the extras to be
     * written.
     */
    public static OriginJump createJumpWithLists(Context context, String instituteId, ArrayList<OpenTaskPubItem> itemList, ArrayList<OpenTaskPubItem> extraItemList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId, itemList, extraItemList}, null, changeQuickRedirect, true, 10108, new Class[]{Context.class, String.class, ArrayList.class, ArrayList.class}, OriginJump.class);
        if (result.isSupported)
            return (OriginJump) result.result;
        // Each list uses its own key, so the intent carries both itemList and extraItemList.
        return CommonHelper.originJumpWithString(context, FZPublishClassOpenWorkActivity.class,
                "KEY_INS_ID", instituteId)
                .putExtra("KEY_LIST", (Serializable) itemList)
                .putExtra("KEY_EXTRA_LIST", (Serializable) extraItemList);
    }

    /**
     * Adds no list extras, so the fragment gets whatever initData reads for the absent keys.
     */
    public static OriginJump createJump(Context context, String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId}, null, changeQuickRedirect, true, 10107, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported)
            return (OriginJump) result.result;
        return CommonHelper.originJumpWithString(context, FZPublishClassOpenWorkActivity.class,
                "KEY_INS_ID", instituteId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10112, new Class[0], Fragment.class);
        if (result.isSupported)
            return (Fragment) result.result;
        // As with the outer guard, a patch may supply the fragment; otherwise it is built from the
        // injected id and the two lists as read in initData.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10111, new Class[0], FZPublishClassOpenWorkFragment.class);
        return fragmentResult.isSupported ? (FZPublishClassOpenWorkFragment) fragmentResult.result
                : FZPublishClassOpenWorkFragment.newInstance(mInstituteId, itemList, extraItemList);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10109, new Class[0], Void.TYPE).isSupported)
            return;
        super.initData();
        // ARouter fills the @Autowired mInstituteId from the intent extras here.
        ARouter.getInstance().inject(this);

        // Each field reads its own extra, and is null when the plain createJump was used.
        itemList = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("KEY_LIST");
        extraItemList = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("KEY_EXTRA_LIST");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10110, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        // Only the title is set; unlike the student edit screen, no title-bar action is wired up
        // here.
        mTvTitle.setText("发布活动");
    }
}
