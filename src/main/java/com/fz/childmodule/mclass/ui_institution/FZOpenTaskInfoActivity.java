/*
 * Hosts the page that lists an open task's published items. createJump puts the item list under
 * "key_list_1" and a text under "KEY_TEXT" into the launch intent. initData reads them back into
 * itemList and keyText, and createFragment passes both to FZOpenTaskInfoFragment.newInstance.
 * createFragment therefore relies on initData having filled the fields first; otherwise it passes
 * nulls.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class FZOpenTaskInfoActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<OpenTaskPubItem> itemList;
    public String keyText;

    /**
     * ArrayList is Serializable, so the cast holds for any list, including null. The two keys must
     * match the ones read in initData.
     */
    public static OriginJump createJump(Context context, String text, ArrayList<OpenTaskPubItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, list}, null, changeQuickRedirect, true, 14361, new Class[]{Context.class, String.class, ArrayList.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        OriginJump originJump = new OriginJump(context, FZOpenTaskInfoActivity.class);
        return originJump.putExtra("key_list_1", (Serializable) list).putExtra("KEY_TEXT", text);
    }

    @Override
    public Fragment createFragment() {
        // Two patch checks run in turn, one for this override and one for the inner fragment
        // factory, and either may supply the fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14365, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14364, new Class[0], FZOpenTaskInfoFragment.class);
        if (result1.isSupported) {
            return (FZOpenTaskInfoFragment) result1.result;
        }
        return FZOpenTaskInfoFragment.newInstance(keyText, itemList);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        keyText = getIntent().getStringExtra("KEY_TEXT");
        // A missing extra leaves itemList null, and that null is passed on to the fragment.
        itemList = (ArrayList<OpenTaskPubItem>) getIntent().getSerializableExtra("key_list_1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14363, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The title is fixed and the right-side title view is hidden, both after the base onCreate
        // has run.
        mTvTitle.setText("\u6d3b\u52a8\u5185\u5bb9");
        mTvTitleRight.setVisibility(View.GONE);
    }
}
