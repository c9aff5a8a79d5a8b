/*
 * Resolves this module's data-binding layouts. It maps a layout id and a root view's tag to the
 * generated binding for the single private-message-control layout, and maps tags and binding ids
 * back to layout ids and names. collectDependencies adds the mappers of the libraries the module
 * uses, so their layouts resolve as well. Every public method first asks PatchProxy and returns
 * its result whenever the call is reported as supported.
 */
package com.fz.childmodule.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonHelper;

import com.fz.childmodule.mine.databinding.ModuleMaineActivityPrivateMsgControlBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final int LAYOUT_MODULEMAINEACTIVITYPRIVATEMSGCONTROL = 1;

  /**
   * Maps the resource layout id to a local constant. SparseIntArray.get returns 0 for any other
   * id, and the callers treat 0 as an unknown layout.
   */
  public static final SparseIntArray layoutIdArray = new SparseIntArray(1);

  static {
    layoutIdArray.put(R.layout.module_maine_activity_private_msg_control, LAYOUT_MODULEMAINEACTIVITYPRIVATEMSGCONTROL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object[] args = new Object[]{component, view, new Integer(layoutId)};
    ChangeQuickRedirect changeQuickRedirect = DataBinderMapperImpl.changeQuickRedirect;
    Class[] parameterTypes = new Class[]{DataBindingComponent.class, View.class, int.class};
    Class returnType = ViewDataBinding.class;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 16448, parameterTypes, returnType);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding) patchProxyResult.result;
    }
    int localizedLayoutId = layoutIdArray.get(layoutId);
    // Only the known layout goes on from here; any other id falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant. A missing tag throws a RuntimeException, and
      // any tag other than the expected one throws an IllegalArgumentException that includes the
      // tag it received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEMAINEACTIVITYPRIVATEMSGCONTROL: {
          if ("layout/module_maine_activity_private_msg_control_0".equals(tag)) {
            return new ModuleMaineActivityPrivateMsgControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for module_maine_activity_private_msg_control is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    Object[] args = new Object[]{component, views, new Integer(layoutId)};
    ChangeQuickRedirect changeQuickRedirect = DataBinderMapperImpl.changeQuickRedirect;
    Class[] parameterTypes = new Class[]{DataBindingComponent.class, View[].class, int.class};
    Class returnType = ViewDataBinding.class;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 16449, parameterTypes, returnType);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding) patchProxyResult.result;
    }
    // The multi-view variant returns null for a null or empty array. For the known layout it only
    // checks that the first view carries a tag, and then returns null as well.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdArray.get(layoutId);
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
    Object[] args = new Object[]{tag};
    ChangeQuickRedirect changeQuickRedirect = DataBinderMapperImpl.changeQuickRedirect;
    Class[] parameterTypes = new Class[]{String.class};
    Class returnType = int.class;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 16450, parameterTypes, returnType);
    if (patchProxyResult.isSupported) {
      return (Integer) patchProxyResult.result;
    }
    // This is the reverse of the tag check above: the tag string is looked up in
    // InnerLayoutIdLookup, and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    Object[] args = new Object[]{localId};
    ChangeQuickRedirect changeQuickRedirect = DataBinderMapperImpl.changeQuickRedirect;
    Class[] parameterTypes = new Class[]{int.class};
    Class returnType = String.class;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 16451, parameterTypes, returnType);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    // SparseArray.get returns null for an id with no name; 0 maps to "_all" and 1 maps to "click".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16452, new Class[]{}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<DataBinderMapper>) patchProxyResult.result;
    }
    // New instances are built on every call, one for each library whose layouts may be bound
    // alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.childmodule.commonpay.service.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The key must equal the tag string that getDataBinder accepts, so the two must be kept in
      // step.
      sKeys.put("layout/module_maine_activity_private_msg_control_0", R.layout.module_maine_activity_private_msg_control);
    }
  }
}
