/*
 * Maps this module's data-binding layout ids and binding-variable ids to generated binding classes
 * and names, for the Android data binding framework. A binding request turns the resource layout
 * id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and only
 * then builds ModuleVipareaDialogPayDoneBindingImpl. getLayoutId runs the other way, from tag
 * string back to resource id. convertBrIdToString reads InnerBrLookup. collectDependencies names
 * the mappers of the libraries this module binds against. Every override first offers the call to
 * the PatchProxy hook and returns the patched result when one is supported.
 */
package com.fz.childmodule.vip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonHelper;

import com.fz.childmodule.vip.databinding.ModuleVipareaDialogPayDoneBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Passed to every PatchProxy.proxy call in this class; the proxy's isSupported flag decides
   * whether the method body below the hook runs at all.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Local ids must stay above zero, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_MODULEVIPAREADIALOGPAYDONE = 1;

  /**
   * Holds one entry per layout this module binds, so its capacity of 1 matches the single put
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.childmodule.vip.R.layout.module_viparea_dialog_pay_done, LAYOUT_MODULEVIPAREADIALOGPAYDONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { component, view, new Integer(layoutId) }, this, changeQuickRedirect, false, 25636, new Class[] { DataBindingComponent.class, View.class, int.class },ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
       return (ViewDataBinding) patchProxyResult.result;
    }

    // A resource id from another module is absent, so it yields 0, skips the tag checks and ends
    // at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated binding depends on the root view's tag to tell which layout variant was
      // inflated, so a missing tag fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEVIPAREADIALOGPAYDONE: {
          // The tag must equal this exact string, which is also the key in InnerLayoutIdLookup, so
          // both places have to change together.
          if("layout/module_viparea_dialog_pay_done_0".equals(tag)) {
            return new ModuleVipareaDialogPayDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for module_viparea_dialog_pay_done is invalid. Received: ", tag));
        }
      }
    }
    // Returning null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { tag }, this , changeQuickRedirect, false, 25638, new Class[] { String.class }, Integer.TYPE);
    if (patchProxyResult.isSupported) {
       return (int) patchProxyResult.result;
    }

    // A null tag and an unknown tag both give 0. For example
    // "layout/module_viparea_dialog_pay_done_0" returns R.layout.module_viparea_dialog_pay_done,
    // while any other string returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Integer(localId) }, this, changeQuickRedirect, false, 25639, new Class[] { int.class }, String.class);
    if (patchProxyResult.isSupported) {
       return (String) patchProxyResult.result;
    }
    // SparseArray.get returns null for ids it lacks. For example 2 gives "click", and 7 gives
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { }, this , changeQuickRedirect, false, 25640, new Class[] { }, List.class);
    if (patchProxyResult.isSupported) {
       return (List<DataBinderMapper>) patchProxyResult.result;
    }

    // The capacity of 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.childmodule.commonpay.service.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { component, views, new Integer(layoutId) }, this, changeQuickRedirect, false, 25637, new Class[] { DataBindingComponent.class, View[].class, int.class },ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
       return (ViewDataBinding) patchProxyResult.result;
    }

    // Guards the views[0] access below, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload handles layouts inflated as several root views. A registered id still must
    // have a tagged first view, but no case follows, so it ends at null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  /**
   * Names the binding-variable ids 0 to 3, which convertBrIdToString returns.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adPic");
      sKeys.put(2, "click");
      sKeys.put(3, "loaderOptions");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string, and used by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/module_viparea_dialog_pay_done_0", com.fz.childmodule.vip.R.layout.module_viparea_dialog_pay_done);
    }
  }
}
