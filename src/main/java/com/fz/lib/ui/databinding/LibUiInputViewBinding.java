/*
 * Declares the binding for the lib_ui_input_view layout. It holds final references to a button,
 * the emoji edit text, four image views and a text view, plus the bindable click handler that a
 * subclass applies through setClickHandler. inflate builds the binding by inflating that layout
 * with the default binding component. The framework then gets the concrete object from a mapper,
 * which for this layout's tag is LibUiInputViewBindingImpl.
 */
package com.fz.lib.ui.databinding;

import com.fz.lib.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.view.emoji.EmojiEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class LibUiInputViewBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final Button button;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView recordTouchText;

  /**
   * Assigned by the subclass's setClickHandler and null until then.
   */
  @Bindable
  public View.OnClickListener mClickHandler;

  /**
   * Stores views the subclass has already located. _localFieldCount is the number of observed
   * fields handed on to ViewDataBinding.
   */
  public LibUiInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EmojiEditText inputEditText, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, TextView recordTouchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.inputEditText = inputEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.recordTouchText = recordTouchText;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @NonNull
  public static LibUiInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean reaches the hook boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30771, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LibUiInputViewBinding.class);
    if (result.isSupported) {
      return (LibUiInputViewBinding) result.result;
    }
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<LibUiInputViewBinding>inflateInternal(inflater, R.layout.lib_ui_input_view, root, attachToRoot, defaultComponent);
  }

}
