/*
 * Hosts the picbook answer section of the campus-activity publish flow. createJump and
 * createJumpWithItems build a jump that carries insId under "KEY_INS_ID". The second one also
 * carries a picbook list under "key_pic_book_home_item". initData reads both extras back into
 * fields. createFragment then picks the fragment factory based on whether a list arrived, so it
 * relies on initData having run first.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *描述: 创建校区活动的 作答部分
 */
public class FZPublishInsPicbookWorkActivity extends FZBaseFragmentActivity {
    /**
     * Patch hook shared by every method here: when PatchProxy reports a call as supported, the
     * method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String insId;
    /**
     * Stays null when the activity was started through createJump, and that null steers
     * createFragment to the plain factory.
     */
    public ArrayList<PicBookHomeItem> homeItems;

    /**
     * Carries only insId, so the launched fragment starts with just the add placeholder and no
     * picbooks.
     */
    public static OriginJump createJump(Context context, String insId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, insId}, null, changeQuickRedirect, true, 15295, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZPublishInsPicbookWorkActivity.class,   "KEY_INS_ID" ,  insId);
    }    public static OriginJump createJumpWithItems(Context context, String insId, ArrayList<PicBookHomeItem> homeItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, insId, homeItems}, null, changeQuickRedirect, true, 15296, new Class[]{Context.class, String.class, ArrayList.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The extra key matches the one initData reads. ArrayList is Serializable, so the cast
        // passes and the fragment opens with these picbooks already selected.
        return CommonHelper.originJumpWithString(context, FZPublishInsPicbookWorkActivity.class,  "KEY_INS_ID", insId)
                .putSerializable("key_pic_book_home_item",   (Serializable) homeItems);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        ARouter.getInstance().inject(this);
        insId = getIntent().getStringExtra("KEY_INS_ID");
        // getSerializableExtra gives null when the extra is absent, which is the normal case for
        // createJump.
        homeItems =   (ArrayList ) getIntent().getSerializableExtra("key_pic_book_home_item");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15298, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("发布活动");
    }


    @Override public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15300, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check with the narrower fragment return type can also supply the fragment
        // before the default choice below.
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15299, new Class[0], FZPublishInsPicbookWorkFragment.class);
        if (innerResult.isSupported) {
            return (FZPublishInsPicbookWorkFragment) innerResult.result;
        }
        // A non-null list goes to newInstanceWithItems, which reuses that same list object as the
        // fragment's and presenter's picbook list.
        return homeItems != null ? FZPublishInsPicbookWorkFragment.newInstanceWithItems(insId, homeItems)
                : FZPublishInsPicbookWorkFragment.newInstance(insId);
    }
}
