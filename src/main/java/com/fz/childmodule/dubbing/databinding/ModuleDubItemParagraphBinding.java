/*
 * Binds a paragraph item: a LinearLayout root plus the TextView with id tv_paragraph. The static
 * bind looks that TextView up under the given root and builds the binding, while getRoot returns
 * the stored root. Both methods first offer the call to the Robust redirect in changeQuickRedirect
 * and return its result when it reports support.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubItemParagraphBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paragraphText;

  public ModuleDubItemParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paragraphText) {
    this.rootView = rootView;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public View getRoot() {
  PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this ,
   changeQuickRedirect , false , 3395 , new Class[]{} , View.class);
  if (patchProxyResult.isSupported) {
    return (View)patchProxyResult.result;
  }
    return rootView;
  }

  @NonNull
  public static ModuleDubItemParagraphBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView} , null ,
    changeQuickRedirect , true , 3394 , new Class[]{View.class} , ModuleDubItemParagraphBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleDubItemParagraphBinding)patchProxyResult.result;
    }
    TextView paragraphText = (TextView) rootView.findViewById(R.id.tv_paragraph);
    // Fails fast with an exception naming tvParagraph when the layout lacks that id, so no binding
    // is ever built with a missing text view.
    if (paragraphText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvParagraph"));
    }
    // The cast throws ClassCastException if the passed root is not a LinearLayout.
    return new ModuleDubItemParagraphBinding((LinearLayout) rootView, paragraphText);
  }
}
