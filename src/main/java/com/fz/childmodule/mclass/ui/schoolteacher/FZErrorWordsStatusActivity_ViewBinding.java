/*
 * Connects FZErrorWordsStatusActivity's view fields to its layout. The constructor looks up each
 * id inside source and stores the view in the matching field of target. unbind sets those same
 * fields back to null and can run only once.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZErrorWordsStatusActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  public FZErrorWordsStatusActivity target;

  @UiThread
  public FZErrorWordsStatusActivity_ViewBinding(FZErrorWordsStatusActivity target, View source) {
    this.target = target;

    // The view must exist in source and have the requested class; the field name in the message
    // identifies which lookup failed.
    target.mLayoutUnMastered = Utils.findRequiredViewAsType(source, R.id.layout_unmastered, "field 'mLayoutUnMastered'", LinearLayout.class);
    target.mTvUnmastered = Utils.findRequiredViewAsType(source, R.id.tv_unmastered, "field 'mTvUnmastered'", TextView.class);
    // The two underline views are fetched without a cast because only their visibility is changed.
    target.mLineUnmastered = Utils.findRequiredView(source, R.id.line_unmastered, "field 'mLineUnmastered'");
    target.mLayoutMastered = Utils.findRequiredViewAsType(source, R.id.layout_mastered, "field 'mLayoutMastered'", LinearLayout.class);
    target.mTvMastered = Utils.findRequiredViewAsType(source, R.id.tv_mastered, "field 'mTvMastered'", TextView.class);
    target.mLineMastered = Utils.findRequiredView(source, R.id.line_mastered, "field 'mLineMastered'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircularSeekBar.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.student_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12301, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZErrorWordsStatusActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.mLayoutUnMastered = null;
    target.mTvUnmastered = null;
    target.mLineUnmastered = null;
    target.mLayoutMastered = null;
    target.mTvMastered = null;
    target.mLineMastered = null;
    target.mProgress = null;
    target.mTvPercent = null;
    target.mRecyclerView = null;
  }
}
