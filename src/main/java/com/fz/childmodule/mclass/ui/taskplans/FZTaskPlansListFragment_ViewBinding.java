/*
 * Binds the plans list fragment's layout views into its fields and later clears them. The
 * constructor looks up each view by id in the given root view, checks its class and stores it on
 * the target fragment. unbind drops the reference to the fragment and nulls the same fields.
 * Construction must come before unbind, and unbind can succeed only once per instance, because a
 * second call finds the target already null and throws.
 */
package com.fz.childmodule.mclass.ui.taskplans;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskPlansListFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so that unbind can reach the fragment; unbind sets it to null, which is also how a
     * repeated unbind is detected.
     */
    public FZTaskPlansListFragment target;


    /**
     * Must run on the UI thread with source as the inflated root of the fragment's layout.
     * findRequiredViewAsType throws IllegalStateException, naming the field, if an id is missing
     * or its view has another class, so a layout change that drops or retypes one of these views
     * fails here at bind time.
     */
    @UiThread
    public FZTaskPlansListFragment_ViewBinding(FZTaskPlansListFragment target, View source) {
        this.target = target;

        // Three parallel groups follow, numbered 1 to 3, each with a RelativeLayout, a TextView,
        // an img_item_pointe view and an img_cursor view.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.mLayoutItem_1 = Utils.findRequiredViewAsType(source, R.id.layout_item_1, "field 'mLayoutItem_1'", RelativeLayout.class);
        target.mLayoutItem_2 = Utils.findRequiredViewAsType(source, R.id.layout_item_2, "field 'mLayoutItem_2'", RelativeLayout.class);
        target.mLayoutItem_3 = Utils.findRequiredViewAsType(source, R.id.layout_item_3, "field 'mLayoutItem_3'", RelativeLayout.class);
        target.mTvItem_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem_1'", TextView.class);
        target.mTvItem_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem_2'", TextView.class);
        target.mTvItem_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem_3'", TextView.class);
        target.mImgItemPointe_1 = Utils.findRequiredViewAsType(source, R.id.img_item_pointe_1, "field 'mImgItemPointe_1'", ImageView.class);
        target.mImgItemPointe_2 = Utils.findRequiredViewAsType(source, R.id.img_item_pointe_2, "field 'mImgItemPointe_2'", ImageView.class);
        target.mImgItemPointe_3 = Utils.findRequiredViewAsType(source, R.id.img_item_pointe_3, "field 'mImgItemPointe_3'", ImageView.class);
        target.mImgCursor_1 = Utils.findRequiredViewAsType(source, R.id.img_cursor_1, "field 'mImgCursor_1'", ImageView.class);
        target.mImgCursor_2 = Utils.findRequiredViewAsType(source, R.id.img_cursor_2, "field 'mImgCursor_2'", ImageView.class);
        target.mImgCursor_3 = Utils.findRequiredViewAsType(source, R.id.img_cursor_3, "field 'mImgCursor_3'", ImageView.class);
        target.mWrapRecycler = Utils.findRequiredViewAsType(source, R.id.wrap_reccyler, "field 'mWrapRecycler'", RelativeLayout.class);
        target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_filter, "field 'mRecyclerViewFilter'", RecyclerView.class);

        // Only requires the line view to exist; the found view is stored on no field, so unbind
        // has nothing to clear for it.
        Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run and the clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTaskPlansListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second call throws instead of silently nulling them
        // again.
        this.target = null;

        // After this the fragment must not use these fields until a new binding is created.
        target.rootLayout = null;
        target.mLayoutItem_1 = null;
        target.mLayoutItem_2 = null;
        target.mLayoutItem_3 = null;
        target.mTvItem_1 = null;
        target.mTvItem_2 = null;
        target.mTvItem_3 = null;
        target.mImgItemPointe_1 = null;
        target.mImgItemPointe_2 = null;
        target.mImgItemPointe_3 = null;
        target.mImgCursor_1 = null;
        target.mImgCursor_2 = null;
        target.mImgCursor_3 = null;
        target.mWrapRecycler = null;
        target.mRecyclerViewFilter = null;

    }


}
