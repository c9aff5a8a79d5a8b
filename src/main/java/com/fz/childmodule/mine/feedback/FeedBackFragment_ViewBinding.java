/*
 * Binds FeedBackFragment's form views directly when its view is inflated. The constructor stores
 * the content, num_left and qq_mobile views on the fragment and makes the fragment the commit
 * button's click listener. unbind clears those fields and the target. findRequiredViewAsType fails
 * if any listed id is missing or has another type, so the layout must provide all six views.
 */
package com.fz.childmodule.mine.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Requires every listed view to exist with the given type, though only three are kept on the
 * fragment.
 */
public class FeedBackFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedBackFragment target;

    @UiThread
    public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
        this.target = target;

        target.metContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'metContent'", EditText.class);
        // Only checked to exist as a RecyclerView; the reference is kept in a local and dropped.
        RecyclerView photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mrvPhoto'", RecyclerView.class);
        target.mtvLeftNum = Utils.findRequiredViewAsType(source, R.id.num_left, "field 'mtvLeftNum'", TextView.class);
        target.qqMobile = Utils.findRequiredViewAsType(source, R.id.qq_mobile, "field 'qqMobile'", EditText.class);
        LinearLayout llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Clicks on commit reach the fragment through its own OnClickListener.
        Button btnCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mbtnCommit'", Button.class);
        // Clicks on commit arrive at the fragment's onClick with the commit view id.
        btnCommit.setOnClickListener(target);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedBackFragment target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three stored fields are nulled, and the click listener on the commit button
        // stays set.
        target.metContent = null;
        target.mtvLeftNum = null;
        target.qqMobile = null;
    }
}
