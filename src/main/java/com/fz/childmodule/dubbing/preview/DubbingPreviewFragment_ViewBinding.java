/*
 * Binds DubbingPreviewFragment's layout. The constructor looks up each required view, stores it in
 * the fragment's fields and attaches debounced click listeners to seven views, all of which
 * forward to the fragment's onViewClick. The clickable views are also kept in this object's own
 * fields so that unbind can later remove their listeners. unbind may run only once; afterwards the
 * fragment's view fields are null and the views no longer call back into it. The constructor's
 * listeners and unbind first check PatchProxy and skip their own body when a replacement reports
 * isSupported.
 */
package com.fz.childmodule.dubbing.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.widget.LevelProgress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements Unbinder, so the fragment releases every binding through a single unbind call.
 */
public class DubbingPreviewFragment_ViewBinding implements Unbinder {

	/**
	 * Consulted by PatchProxy in unbind and in each click listener.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The bound fragment. unbind sets it to null, which is how a second unbind is detected.
	 */
	public DubbingPreviewFragment target;

	/**
	 * Kept only so that unbind can clear the publish button's listener.
	 */
	public View viewBtnPublish;

	public View viewBtnPublishMagic;

	public View viewBtnSaveLocal;

	public View viewBtnReDub;

	/**
	 * Like the two fields below it, this is the only reference to a view that the fragment has no
	 * field for, so unbind is the sole place its listener is removed.
	 */
	public View viewBtnVipBuy;

	public View viewBtnReDubMagic;

	public View viewImageBack;

	/**
	 * Must run on the UI thread. The required-view lookups throw when a view is missing or has the
	 * wrong type, and the quoted strings name the field and method in that error.
	 */
	@UiThread
	public DubbingPreviewFragment_ViewBinding(final DubbingPreviewFragment target, View source) {
		this.target = target;

		View view;
		target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
		// Looked up only to require the view; the result is not kept
		Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
		target.mTvCompleteTitle = Utils.findRequiredViewAsType(source, R.id.tv_complete_title, "field 'mTvCompleteTitle'", TextView.class);
		target.mTextSocre = Utils.findRequiredViewAsType(source, R.id.textSocre, "field 'mTextSocre'", TextView.class);
		target.mPbAccuracy = Utils.findRequiredViewAsType(source, R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
		target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
		target.mPbFluency = Utils.findRequiredViewAsType(source, R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
		target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
		target.mPbIntegrity = Utils.findRequiredViewAsType(source, R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
		target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
		target.mLayoutVip = Utils.findRequiredViewAsType(source, R.id.layoutVip, "field 'mLayoutVip'", LinearLayout.class);
		// A clickable view is fetched as a plain View, cast separately for the fragment field, and
		// remembered here before its listener is attached.
		view = Utils.findRequiredView(source, R.id.btnPublish, "field 'mBtnPublish' and method 'onViewClick'");
		target.mBtnPublish = Utils.castView(view, R.id.btnPublish, "field 'mBtnPublish'", TextView.class);
		viewBtnPublish = view;
		// DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
		// tap on publish reaches onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5915, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// Passes the clicked view, so the single onViewClick can tell the seven buttons
				// apart by id.
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnPublishMagic, "field 'mBtnPublishMagic' and method 'onViewClick'");
		target.mBtnPublishMagic = Utils.castView(view, R.id.btnPublishMagic, "field 'mBtnPublishMagic'", TextView.class);
		viewBtnPublishMagic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5916, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClick(p0);
			}
		});
		// Fetched without a type check because the fragment keeps it as a plain view.
		target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
		view = Utils.findRequiredView(source, R.id.btnSaveLocal, "field 'btnSaveLocal' and method 'onViewClick'");
		target.btnSaveLocal = Utils.castView(view, R.id.btnSaveLocal, "field 'btnSaveLocal'", TextView.class);
		viewBtnSaveLocal = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5917, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnReDub, "field 'btnReDub' and method 'onViewClick'");
		target.btnReDub = Utils.castView(view, R.id.btnReDub, "field 'btnReDub'", TextView.class);
		viewBtnReDub = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5918, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClick(p0);
			}
		});
		// These views are only stored; they get no listener and are not remembered here, so unbind
		// clears just the fragment field.
		target.layoutMagicAction = Utils.findRequiredViewAsType(source, R.id.layoutMagicAction, "field 'layoutMagicAction'", LinearLayout.class);
		target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
		target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.mLayoutLevel, "field 'mLayoutLevel'", ViewGroup.class);
		target.mLevelProgress = Utils.findRequiredViewAsType(source, R.id.levelProgress, "field 'mLevelProgress'", LevelProgress.class);
		target.mLayoutScoreVisible = Utils.findRequiredViewAsType(source, R.id.layout_score_visible, "field 'mLayoutScoreVisible'", RelativeLayout.class);
		target.mScoreVisibleCheckbox = Utils.findRequiredViewAsType(source, R.id.score_visible_checkbox, "field 'mScoreVisibleCheckbox'", CheckBox.class);
		target.mLayoutWorkVisible = Utils.findRequiredViewAsType(source, R.id.layout_work_visible, "field 'mLayoutWorkVisible'", RelativeLayout.class);
		// The work-visibility checkbox is bound from the id score_work_checkbox.
		target.mWorkVisibleCheckbox = Utils.findRequiredViewAsType(source, R.id.score_work_checkbox, "field 'mWorkVisibleCheckbox'", CheckBox.class);
		target.imgNoScore = Utils.findRequiredViewAsType(source, R.id.imgNoScore, "field 'imgNoScore'", ImageView.class);
		target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layoutScore, "field 'layoutScore'", LinearLayout.class);
		target.mImageFeed = Utils.findRequiredViewAsType(source, R.id.mImageFeed, "field 'mImageFeed'", ImageView.class);
		// btnVipBuy, btnReDubMagic and mImageBack are bound for clicks only; the fragment has no
		// field for them.
		view = Utils.findRequiredView(source, R.id.btnVipBuy, "method 'onViewClick'");
		viewBtnVipBuy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5919, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClick(p0);
			}
		});
		// Same listener as for btnVipBuy; the fragment distinguishes the two through the clicked
		// view.
		view = Utils.findRequiredView(source, R.id.btnReDubMagic, "method 'onViewClick'");
		viewBtnReDubMagic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5920, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mImageBack, "method 'onViewClick'");
		viewImageBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5921, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClick(p0);
			}
		});
	}

	/**
	 * Releases the bindings: it nulls the fragment's view fields first, then removes the listeners
	 * from the remembered views.
	 */
	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5914, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		DubbingPreviewFragment target = this.target;
		// A second call finds target null and throws instead of touching views that were already
		// released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before anything else so that the check above catches any later call, even if a
		// later step fails.
		this.target = null;

		// Nulls every view field the constructor assigned, so the fragment stops holding the old
		// view tree.
		target.layoutVideo = null;
		target.mTvCompleteTitle = null;
		target.mTextSocre = null;
		target.mPbAccuracy = null;
		target.mTvAccuracy = null;
		target.mPbFluency = null;
		target.mTvFluency = null;
		target.mPbIntegrity = null;
		target.mTvIntegrity = null;
		target.mLayoutVip = null;
		target.mBtnPublish = null;
		target.mBtnPublishMagic = null;
		target.mLayoutBottom = null;
		target.btnSaveLocal = null;
		target.btnReDub = null;
		target.layoutMagicAction = null;
		target.textTip = null;
		target.mLayoutLevel = null;
		target.mLevelProgress = null;
		target.mLayoutScoreVisible = null;
		target.mScoreVisibleCheckbox = null;
		target.mLayoutWorkVisible = null;
		target.mWorkVisibleCheckbox = null;
		target.imgNoScore = null;
		target.layoutScore = null;
		target.mImageFeed = null;

		// Listeners are removed from the remembered views, because the three click-only buttons
		// can be reached no other way. This stops clicks reaching the unbound fragment.
		viewBtnPublish.setOnClickListener(null);
		viewBtnPublish = null;
		viewBtnPublishMagic.setOnClickListener(null);
		viewBtnPublishMagic = null;
		viewBtnSaveLocal.setOnClickListener(null);
		viewBtnSaveLocal = null;
		viewBtnReDub.setOnClickListener(null);
		viewBtnReDub = null;
		viewBtnVipBuy.setOnClickListener(null);
		viewBtnVipBuy = null;
		viewBtnReDubMagic.setOnClickListener(null);
		viewBtnReDubMagic = null;
		viewImageBack.setOnClickListener(null);
		viewImageBack = null;
	}
}
