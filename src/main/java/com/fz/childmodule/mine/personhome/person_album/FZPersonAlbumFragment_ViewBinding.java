/*
 * Connects the album fragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches debounced click listeners to the edit,
 * delete and cancel buttons. All three listeners forward to the fragment's one onClick method.
 * unbind() reverses this: it clears the fragment's fields and the listeners, and it may run only
 * once per binding.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class FZPersonAlbumFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind(), which marks this binding as cleared.
	 */
	public FZPersonAlbumFragment target;

	/**
	 * Kept only so unbind() can detach this view's click listener.
	 */
	public View btnEditView;

	public View btnDeleteView;

	public View btnCancelView;

	@UiThread
	public FZPersonAlbumFragment_ViewBinding(final FZPersonAlbumFragment target, View source) {
		this.target = target;

		View view;
		// Throws if the layout has no view with this id, so the layout and the fragment must
		// change together.
		view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
		target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
		btnEditView = view;
		// The debouncing listener ignores repeat taps that come while a click is still being
		// handled, so onClick must tell the buttons apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
		target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
		btnDeleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
		target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		btnCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		Utils.findRequiredViewAsType(source, R.id.delete_cancel_ll, "field 'deleteCancelLl'", LinearLayout.class);
		target.editPhoto = Utils.findRequiredViewAsType(source, R.id.edit_photo, "field 'editPhoto'", RelativeLayout.class);
		target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'", SwipeRefreshRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FZPersonAlbumFragment target = this.target;
		// A second call fails fast here instead of setting listeners on views that are already
		// gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnEdit = null;
		target.btnDelete = null;
		target.btnCancel = null;
		target.editPhoto = null;
		target.swipeRefreshView = null;

		// Removing the listeners stops the views from keeping the fragment alive through the
		// anonymous listener classes.
		btnEditView.setOnClickListener(null);
		btnEditView = null;
		btnDeleteView.setOnClickListener(null);
		btnDeleteView = null;
		btnCancelView.setOnClickListener(null);
		btnCancelView = null;
	}
}
