/*
 * Connects PickAlbumPictureFragment's view fields and its complete-button handler to a view tree,
 * and undoes that on unbind. The constructor looks each view up by id and fails if one is missing
 * or has the wrong type. It routes the button's debounced clicks to onViewClicked. unbind nulls
 * the fields and detaches the listener.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class PickAlbumPictureFragment_ViewBinding implements Unbinder {
    public PickAlbumPictureFragment target;
    public View view;

    @UiThread
    public PickAlbumPictureFragment_ViewBinding(PickAlbumPictureFragment target, View source) {
        this.target = target;

        target.mSrvPicture = Utils.findRequiredViewAsType(source, R.id.srv_picture, "field 'mSrvPicture'", SwipeRefreshRecyclerView.class);
        target.mRvSelectPicture = Utils.findRequiredViewAsType(source, R.id.rv_select_picture, "field 'mRvSelectPicture'", RecyclerView.class);
        // The button view is kept in a field so that unbind can detach its click listener later.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mLayoutSelectPicture = Utils.findRequiredViewAsType(source, R.id.layout_select_picture, "field 'mLayoutSelectPicture'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PickAlbumPictureFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrvPicture = null;
        target.mRvSelectPicture = null;
        target.mTvComplete = null;
        target.mLayoutSelectPicture = null;

        // Detaching the listener drops the button's reference back to the fragment.
        view.setOnClickListener(null);
        view = null;
    }
}
