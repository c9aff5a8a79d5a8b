/*
 * Maps layout resource ids to generated binding classes for Android data binding in this module.
 * layoutIds turns a layout resource id into a local index, and getDataBinder then checks the root
 * view's tag before building the binding. getLayoutId does the reverse lookup from a tag string,
 * and convertBrIdToString names binding variable ids. collectDependencies lists the mappers of the
 * modules this one builds on, so their layouts resolve too.
 */
package com.fz.module.common.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 means the layout does not belong to this
   * module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.module_common_pay_dialog_base_pay, 1);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "adPic");
      brIdNames.put(2, "click");
      brIdNames.put(3, "loaderOptions");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(1);

    static {
      layoutIdMap.put("layout/module_common_pay_dialog_base_pay_0", R.layout.module_common_pay_dialog_base_pay);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 skips all work and falls through to null, leaving the layout to another
    // mapper.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // The tag picks the layout variant, so an untagged root cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/module_common_pay_dialog_base_pay_0".equals(tag)) {
            return new ModuleCommonPayDialogBasePayBindingImpl(component, view);
          }
          // A tagged view with an unexpected tag is an error, not a null result.
          throw new IllegalArgumentException("The tag for module_common_pay_dialog_base_pay is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup or views[0] access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check this overload always returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    // An unknown tag yields 0, matching the "not found" value used by layoutIds.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIdNames.get(localId);
    // SparseArray.get returns null for an id outside 0 to 3.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapter mapper and the image loader mapper are both consulted as dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    return result;
  }
}
