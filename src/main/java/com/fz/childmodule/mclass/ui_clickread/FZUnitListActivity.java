/*
 * Hosts the unit list of a book. It reads the book id, institution id, book type and an optional
 * BookBean from its launch Intent, builds a FZUnitListPresenter around its FZUnitListFragment, and
 * forwards activity results to that fragment. Two static builders produce the launch jump for the
 * edit-book and select-book flows, which differ in their key_jump_from value and in whether a
 * BookBean is attached. Instances share one broadcast action: a back press sends
 * ACTION_FINISH_ACTIVITY, and every instance with its receiver registered finishes on it. Each
 * method first offers the call to PatchProxy, and a supported patch result replaces the body.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZUnitListContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZUnitListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZUnitListActivity extends FZBaseFragmentActivity {

    /**
     * Passed to every PatchProxy.proxy call below; while it holds no redirect, each method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "id")
    public String mBookId;

    @Autowired(name = "institution_id")
    public String mInsId;

    /**
     * Stays false when the Intent has no "bool" extra, and neither builder below puts one.
     */
    @Autowired(name = "bool")
    public boolean mIsFromPurchased;

    /**
     * Copied into the presenter's mode in onCreate; it is 0 when the Intent has no "type" extra.
     */
    @Autowired(name = "type")
    public int book_type;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the same instance must be passed to
     * both calls.
     */
    public BroadcastReceiver finishReceiver;
    /**
     * Only the edit-book jump attaches a "book" extra, so this is null for select-book launches.
     */
    public FZMaterialJsonData.BookBean bookBean;

    public static OriginJump buildEditBookJump(Context context, String bookId, int bookType, String instId, FZMaterialJsonData.BookBean bookBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bookId, new Integer(bookType), instId, bookBean}, null, changeQuickRedirect, true, 13670, new Class[]{Context.class, String.class, Integer.TYPE, String.class, FZMaterialJsonData.BookBean.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Puts the same extras as buildSelectBookJump, plus the BookBean under "book". initData
        // reads that extra back with getSerializableExtra and casts it.
        return CommonHelper.originJumpWithString(context, FZUnitListActivity.class, "id", bookId)
                .putExtra("institution_id", instId)
                .putExtra("type", bookType)
                .putExtra("key_jump_from", "editBook")
                .putExtra("book", bookBean);
    }

    public static OriginJump buildSelectBookJump(Context context, String bookId, int bookType, String instId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bookId, new Integer(bookType), instId}, null, changeQuickRedirect, true, 13669, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Tags the launch with key_jump_from "select_book" and attaches no book, so bookBean stays
        // null in the launched screen.
        return CommonHelper.originJumpWithString(context, FZUnitListActivity.class, "id", bookId)
                .putExtra("institution_id", instId)
                .putExtra("type", bookType)
                .putExtra("key_jump_from", "select_book");
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills mBookId, mInsId, mIsFromPurchased and book_type through
        // FZUnitListActivity$$ARouter$$Autowired. "book" is not an @Autowired field, so it is read
        // by hand on the next line.
        ARouter.getInstance().inject(this);
        bookBean = (FZMaterialJsonData.BookBean) getIntent().getSerializableExtra("book");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13672, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The cast needs mFragment to implement FZUnitListContract.View, or it throws
        // ClassCastException. mInsId, mBookId and bookBean must already be filled by initData,
        // otherwise the presenter receives nulls.
        FZUnitListPresenter fzUnitListPresenter = new FZUnitListPresenter(((FZUnitListContract.View) mFragment), new ClassModel(), mInsId, mBookId, bookBean, getJumpFrom());
        // mode is assigned after construction, so the presenter constructor cannot see the book
        // type.
        fzUnitListPresenter.mode = book_type;

        // Closes this screen when another screen asks all of them to finish
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 13680, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The filter holds only this action, but the check still guards against any other
                // intent reaching the receiver.
                if ("ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_FINISH_ACTIVITY");
        registerReceiver(finishReceiver, filter);

        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13681, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to Sensors analytics on both paths, whether or not a
                    // patch takes over.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Must pair with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(finishReceiver);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Sent after the normal back handling, so every other screen with a receiver registered
        // for ACTION_FINISH_ACTIVITY also closes, not just this one.
        sendBroadcast(new Intent("ACTION_FINISH_ACTIVITY"));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13678, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Two more patch hooks are tried in order, one on this activity and one on the fragment's
        // static side. A plain new FZUnitListFragment is created only when neither is supported.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13675, new Class[0], FZUnitListFragment.class);
        if (fragmentResult.isSupported) {
            return (FZUnitListFragment) fragmentResult.result;
        }
        PatchProxyResult newInstanceResult = PatchProxy.proxy(new Object[0], null, FZUnitListFragment.changeQuickRedirect, true, 13682, new Class[0], FZUnitListFragment.class);
        return newInstanceResult.isSupported ? (FZUnitListFragment) newInstanceResult.result : new FZUnitListFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13677, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded explicitly to the fragment. If mFragment is not a FZUnitListFragment, the cast
        // throws ClassCastException.
        FZUnitListFragment fzUnitListFragment = (FZUnitListFragment) mFragment;
        fzUnitListFragment.onActivityResult(requestCode, resultCode, data);
    }
}
