/*
 * Shows an open task's published items without the header and bottom layouts of
 * AbsOpenTaskInfoFragment. newInstance builds the fragment and constructs a
 * FZEditOpenTaskPresenter with it, the key text and the item list. initView runs the base setup
 * and then hides layoutHeader and layoutBottom.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.presenter.FZEditOpenTaskPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FZOpenTaskInfoFragment extends AbsOpenTaskInfoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void initView(View mRootView) {
        if (PatchProxy.proxy(new Object[]{mRootView}, this, changeQuickRedirect, false, 14367, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(mRootView);
        // GONE rather than INVISIBLE frees the space of both layouts, so the remaining content
        // fills it.
        layoutHeader.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
    }

    public static FZOpenTaskInfoFragment newInstance(String keyText, ArrayList<OpenTaskPubItem> itemList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyText, itemList}, null, changeQuickRedirect, true, 14366, new Class[]{String.class, ArrayList.class}, FZOpenTaskInfoFragment.class);
        if (result.isSupported) {
            return (FZOpenTaskInfoFragment) result.result;
        }
        FZOpenTaskInfoFragment fragment = new FZOpenTaskInfoFragment();
        // The edit presenter is reused with the data passed in from FZOpenTaskInfoActivity;
        // newInstance keeps no other reference to it.
        new FZEditOpenTaskPresenter(fragment, keyText, itemList);
        return fragment;
    }
}
