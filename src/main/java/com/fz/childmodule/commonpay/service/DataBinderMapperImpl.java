/*
 * Data binding mapper for this module. Its own layout lookup tables are empty, so its binder
 * lookups return null. collectDependencies lists the mappers of the base adapters, image loader
 * and UI libraries, so bindings from those modules are found through them. The inner classes map
 * BR ids to names and layout tags to ids.
 */
package com.fz.childmodule.commonpay.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Created empty. With no entries, get returns 0 for any id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, layoutId}, this, changeQuickRedirect, false, 1572, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A mapped id above 0 only checks that the view has a tag and throws if it has none. Null is
    // returned whatever the id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, views, layoutId}, this, changeQuickRedirect, false, 1573, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 1574, new Class[]{String.class}, int.class);
    if(proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // A null tag and a tag missing from sKeys both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 1575, new Class[]{int.class}, String.class);
    if(proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Id 0 gives "_all", 1 gives "click", and any other id gives null, the SparseArray default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1576, new Class[0], List.class);
    if(proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    // The data binding framework walks these dependency mappers to find binders this mapper does
    // not produce.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  /**
   * Empty, so getLayoutId never finds a tag here.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
