/*
 * Declares the data-binding shape of a word row with two text views and one bindable WordListBean.
 * bind attaches an already inflated item_new_words_complete view through the data-binding library,
 * after a Robust patch check that can return its own result.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsCompleteBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ItemNewWordsCompleteBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final TextView meaningText;
  @NonNull
  public final TextView wordText;
  /**
   * Last bean given to setWordBean; ItemNewWordsCompleteBindingImpl reads its word and meaning in
   * executeBindings.
   */
  @Bindable
  public FZNewWordsCompleteBean.WordListBean mWordBean;
  /**
   * Receives views already located by ItemNewWordsCompleteBindingImpl's mapBindings call and keeps
   * the two text views for direct access.
   */
  public ItemNewWordsCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView meaningText, TextView wordText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meaningText = meaningText;
    this.wordText = wordText;
  }
  /**
   * ItemNewWordsCompleteBindingImpl stores the bean, marks it dirty and requests a rebind; a null
   * bean clears both texts.
   */
  public abstract void setWordBean(@Nullable FZNewWordsCompleteBean.WordListBean wordBean);
  public static ItemNewWordsCompleteBinding bind(@NonNull View view) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2835, new Class[]{View.class}, ItemNewWordsCompleteBinding.class);
    if (proxy.isSupported) {
      return (ItemNewWordsCompleteBinding) proxy.result;
    }
    // The default component and the layout id select the binding the library builds for this
    // existing view.
    return (ItemNewWordsCompleteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_new_words_complete);
  }
}
