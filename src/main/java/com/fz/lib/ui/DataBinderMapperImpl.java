/*
 * Resolves data-binding classes for this library's layouts. getDataBinder turns a layout resource
 * id into a local constant through layoutIds, checks the view's tag, and yields a
 * LibUiInputViewBindingImpl only for lib_ui_input_view. getLayoutId and convertBrIdToString read
 * the static tables in the two nested classes, and collectDependencies lists two further mappers
 * for layouts this one does not know. Each method first offers the call to the shared hook
 * changeQuickRedirect and returns the hook's result when it reports the call as supported.
 */
package com.fz.lib.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonHelper;

import com.fz.lib.ui.databinding.LibUiInputViewBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constant for lib_ui_input_view. It must stay above zero, because getDataBinder treats
     * 0 from layoutIds as an unknown layout.
     */
    private static final int LAYOUT_LIBUIINPUTVIEW = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  public static ChangeQuickRedirect changeQuickRedirect;
  
  static {
    layoutIds.put(R.layout.lib_ui_input_view, LAYOUT_LIBUIINPUTVIEW);
  }

  /**
   * Collects all other DataBinderMapper instances which will give us a chance to resolve
   * different layout resources in the library project.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30742, new Class[0], List.class);
    if (result.isSupported) {
      return (List<DataBinderMapper>)result.result;
    }
    // A new list is built on each call, holding the base adapters mapper and the
    // com.fz.lib.imageloader mapper.
    ArrayList<DataBinderMapper> result1 = new ArrayList<DataBinderMapper>(2);
    result1.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result1.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    return result1;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 30738, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (result.isSupported) {
      return (ViewDataBinding) result.result;
    }
    // SparseIntArray.get yields 0 for a missing key, so any layout id not in layoutIds skips
    // straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag; a null tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBUIINPUTVIEW: {
          // Only this one tag string is accepted for lib_ui_input_view. Any other tag throws
          // IllegalArgumentException, with the received tag in its message.
          if("layout/lib_ui_input_view_0".equals(tag)) {
            return new LibUiInputViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for lib_ui_input_view is invalid. Received: ", tag));
        }
      }
    }
    // Null means this mapper has no binding for the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 30739, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (result.isSupported) {
      return (ViewDataBinding) result.result;
    }
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this mapper's layouts binds from several root views, so after the tag check this
      // overload returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 30740, new Class[]{String.class}, int.class);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    // A null tag maps to 0, as does any tag absent from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 30741, new Class[]{int.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // SparseArray.get gives null for an id not in InnerBrLookup: 1 yields "click", and 3 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each layout tag string to its layout resource id; getLayoutId reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/lib_ui_input_view_0", R.layout.lib_ui_input_view);
    }
  }
}
