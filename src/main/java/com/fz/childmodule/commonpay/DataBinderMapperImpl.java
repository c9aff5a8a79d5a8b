/*
 * Maps this module's data-binding layouts to their generated binding classes for androidx data
 * binding. One layout is registered here, module_commonpay_dialog_pay_done. getLayoutId turns its
 * tag string into the layout resource id, and getDataBinder turns that id plus a correctly tagged
 * root view into ModuleCommonpayDialogPayDoneBindingImpl. convertBrIdToString names binding
 * variable ids. collectDependencies lists the mappers of the libraries this module binds against,
 * so data binding can ask them about layouts this mapper doesn't know.
 */
package com.fz.childmodule.commonpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonHelper;

import com.fz.childmodule.commonpay.databinding.ModuleCommonpayDialogPayDoneBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Maps a layout resource id to a local case number used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an unregistered id, which the callers treat as not ours.
   */
  public static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(1);
    layoutTypes.put(R.layout.module_commonpay_dialog_pay_done, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1295, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List<DataBinderMapper>) proxy.result;
    }
    // The initial capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.childmodule.commonpay.service.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.pay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 1291, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding)proxy.result;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    // Example: a view inflated from module_commonpay_dialog_pay_done maps to 1 and continues. Any
    // other layout id maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout's root view must carry a tag; an untagged view is treated as an
        // error rather than skipped.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Only this exact tag string yields the binding; the comparison is case-sensitive.
          if ("layout/module_commonpay_dialog_pay_done_0".equals(tag)) {
            return new ModuleCommonpayDialogPayDoneBindingImpl(component, view);
          }
          // A registered layout with any other tag throws, and the message includes the tag that
          // was received.
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for module_commonpay_dialog_pay_done is invalid. Received: ", tag));
        }
      }
    }
    // A null result tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 1292, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding)proxy.result;
    }
    if(views == null || views.length == 0) {
      // A null or empty array has no root view to inspect, so it is treated like an unknown
      // layout.
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    // For a registered layout this only checks that the first view is tagged, throwing if not.
    // Every path that doesn't throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 1293, new Class[]{String.class}, Integer.TYPE);
    if (proxy.isSupported) {
      return (int)proxy.result;
    }
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Example: "layout/module_commonpay_dialog_pay_done_0" returns the dialog's layout resource
    // id. Any other string misses the map and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 1294, new Class[]{Integer.TYPE}, String.class);
    if (proxy.isSupported) {
      return (String)proxy.result;
    }
    // Returns null for any id other than 0 to 3, because SparseArray.get has no other default.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable ids 0 to 3 mapped to their names, filled once when the class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "adPic");
      brNames.put(2, "click");
      brNames.put(3, "loaderOptions");
    }
  }

  /**
   * Reverse lookup from a layout tag string to its resource id, used only by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/module_commonpay_dialog_pay_done_0", com.fz.childmodule.commonpay.R.layout.module_commonpay_dialog_pay_done);
    }
  }
}
