/*
 * Hosts the class-message screen: it builds a plain start intent and supplies an
 * FZClassMsgFragment as the page's fragment. After the base onCreate it sets the title bar and
 * creates an FZClassMsgPresenter tied to that fragment and a new MineModel. Each method returns a
 * patch's result instead when PatchProxy reports isSupported.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClassMsgActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent getStartIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18643, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZClassMsgActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18646, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook may supply the fragment; otherwise a new FZClassMsgFragment is made.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18645, new Class[0], FZClassMsgFragment.class);
        return fragmentResult.isSupported ? (FZClassMsgFragment) fragmentResult.result : new FZClassMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18644, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("班级消息");
        mTvTitleRight.setText("全标已读");
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));
        // The right-hand title action gets its text and colour but is hidden with GONE, so it
        // takes no space.
        mTvTitleRight.setVisibility(View.GONE);
        // The cast holds only if mFragment is the fragment from createFragment, which implements
        // FZClassMsgContract.View.
        new FZClassMsgPresenter((FZClassMsgContract.View) mFragment, new MineModel());
    }
}
