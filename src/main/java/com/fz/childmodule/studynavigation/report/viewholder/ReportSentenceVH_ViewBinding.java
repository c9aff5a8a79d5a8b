/*
 * Wires a ReportSentenceVH to its inflated layout. The constructor finds seven required views and
 * stores them in the holder's fields. It then finds two clickable layouts and sends their clicks
 * through debouncing listeners to the holder's single onViewClicked handler. The two layouts are
 * kept in this binding so unbind can detach their listeners. unbind runs once after construction;
 * it clears the holder's fields and the kept layouts, and a second call throws.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportSentenceVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ReportSentenceVH target;

  /**
   * Kept only so unbind can remove the click listener; the holder has no field for this layout.
   */
  public View layoutOriginalSound;
  public View layoutYourSound;

  @UiThread
  public ReportSentenceVH_ViewBinding(final ReportSentenceVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    target.mTvOriginalSound = Utils.findRequiredViewAsType(source, R.id.tv_original_sound, "field 'mTvOriginalSound'", TextView.class);
    target.mImgOriginalSound = Utils.findRequiredViewAsType(source, R.id.img_original_sound, "field 'mImgOriginalSound'", ImageView.class);
    target.mImgYourSound = Utils.findRequiredViewAsType(source, R.id.img_your_sound, "field 'mImgYourSound'", ImageView.class);
    target.mTvYourSound = Utils.findRequiredViewAsType(source, R.id.tv_your_sound, "field 'mTvYourSound'", TextView.class);
    target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.layout_original_sound, "method 'onViewClicked'");
    layoutOriginalSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When the patch proxy reports a patch for this method, that patch has handled the click
        // and the forwarding below is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24385, new Class[]{View.class}, void.class).isSupported){return;}

        // Both layouts call this same handler, so onViewClicked must tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yourl_sound, "method 'onViewClicked'");
    layoutYourSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24386, new Class[]{View.class}, void.class).isSupported){return;}

        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24384, new Class[0], void.class).isSupported){return;}

    ReportSentenceVH target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSentence = null;
    target.mTvTranslate = null;
    target.mTvOriginalSound = null;
    target.mImgOriginalSound = null;
    target.mImgYourSound = null;
    target.mTvYourSound = null;
    target.mViewTopLine = null;

    // Removing the listeners drops the anonymous classes that capture the holder, so these views
    // no longer reach it.
    layoutOriginalSound.setOnClickListener(null);
    layoutOriginalSound = null;
    layoutYourSound.setOnClickListener(null);
    layoutYourSound = null;
  }
}
