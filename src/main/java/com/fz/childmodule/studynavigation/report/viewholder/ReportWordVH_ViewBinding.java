/*
 * Butterknife binding for ReportWordVH. The constructor finds each required view in the item view,
 * stores it in the holder's fields and sends clicks on the speaker image to onViewClicked. unbind
 * reverses this by nulling those fields and removing the click listener. It may run only once.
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

public class ReportWordVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The holder being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  public ReportWordVH target;

  /**
   * Kept so that unbind can remove the click listener installed below.
   */
  public View mAudioView;

  @UiThread
  public ReportWordVH_ViewBinding(final ReportWordVH target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field, if the layout
    // lacks the id or the view has another type.
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    View view;
    // A single lookup feeds both the field and the click method, so the view that gets the cast is
    // the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.img_standard_audio, "field 'mImgStandardAudio' and method 'onViewClicked'");
    target.mImgStandardAudio = Utils.castView(view, R.id.img_standard_audio, "field 'mImgStandardAudio'", ImageView.class);
    mAudioView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 24418, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.onViewClicked(clickedView);
      }
    });
    target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
    target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24417, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    ReportWordVH target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWord = null;
    target.mTvTranslate = null;
    target.mImgStandardAudio = null;
    target.mTvPhonetic = null;
    target.mViewTopLine = null;

    // Removing the listener drops the anonymous class, which holds a reference to target.
    mAudioView.setOnClickListener(null);
    mAudioView = null;
  }
}
