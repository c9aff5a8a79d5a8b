/*
 * Maps data binding ids for a module that declares no bound layouts and only the "_all" binding
 * variable. The data binding runtime asks it to turn layout ids or tags into bindings and gets
 * null or 0 back. It finds real bindings through the base adapters mapper that collectDependencies
 * returns. Each method first offers the call to a Robust patch via PatchProxy and returns the
 * patch's result when one handles it. Otherwise it reads the static lookup tables, which hold
 * nothing except bound id 0.
 */
package com.fz.lib.imageloader;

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

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Maps a layout id to its tag kind. It is built empty, so get returns 0 for any id not added and
   * getDataBinder returns null.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29314, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The framework also walks the returned mappers, so bindings from the base adapters
        // library are found through this list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray(1);

    static {
      // Id 0 is the "_all" variable; convertBrIdToString gives null for any other id, because
      // SparseArray.get returns null for missing keys.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }

  @Override
public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 29313, new Class[]{int.class}, String.class);
    if(proxyResult.isSupported) {
      return (String)proxyResult.result;
    } else {
      String tmpBrName = (String)InnerBrLookup.brNames.get(localId);
      return tmpBrName;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 29310, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding)proxyResult.result;
    } else {
      // SparseIntArray.get returns 0 for an absent layoutId, which falls through to the null
      // result below.
      int tag = tagRequiredLayouts.get(layoutId);
      if(tag > 0) {
        Object tagObj = view.getTag();
        // A layout that needs a tag is rejected with an exception when the root view has none,
        // instead of returning null.
        if(tagObj == null) {
          throw new RuntimeException("view must have a tag");
        } else {
          // No layout cases exist, so even a tagged view yields null.
          switch(tag) {
          default:
            return null;
          }
        }
      } else {
        return null;
      }
    }
  }

  @Override
public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 29312, new Class[]{String.class}, Integer.TYPE);
    if(proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    } else if(tag == null) {
      // Null and unknown tags both map to 0, meaning no layout.
      return 0;
    } else {
      Integer tmpVal = (Integer)InnerLayoutIdLookup.layoutIds.get(tag);
      return tmpVal == null?0:tmpVal.intValue();
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 29311, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding)proxyResult.result;
    } else if(views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0) {
      Object tagObj = views[0].getTag();
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    } else {
      return null;
    }
  }
}
