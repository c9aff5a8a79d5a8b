/*
 * Maps data-binding layout and variable ids for this app module, while holding no binding classes
 * of its own. collectDependencies hands the data-binding runtime ten other mappers to search. The
 * getDataBinder overloads only check whether a tagged view is required and then return null.
 * getLayoutId and convertBrIdToString answer from the static lookup tables at the bottom. Each
 * method first offers the call to PatchProxy, and a handled call skips the body.
 */
package com.prilavex.child.peiyin;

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

  /**
   * Read by PatchProxy.proxy in every method; when the returned result has isSupported set, that
   * result is returned in place of the method's own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Maps a layout id to a value above zero when that layout's root view must carry a tag; an id
   * with no entry reads as 0.
   */
  public static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34528, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List) proxy.result;
    } else {
      // Builds a new list on each call; the capacity of 10 matches the ten mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.fz.childmodule.commonpay.DataBinderMapperImpl());
      result.add(new com.fz.childmodule.commonpay.service.DataBinderMapperImpl());
      result.add(new com.fz.childmodule.dubbing.DataBinderMapperImpl());
      result.add(new com.fz.childmodule.mine.DataBinderMapperImpl());
      result.add(new com.fz.childmodule.vip.DataBinderMapperImpl());
      result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
      result.add(new com.fz.lib.ui.DataBinderMapperImpl());
      result.add(new com.fz.module.common.pay.DataBinderMapperImpl());
      result.add(new com.fz.module.main.DataBinderMapperImpl());
      return result;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 34524, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    } else {
    // check if a tag is expected for this layout and the view has one
    if(tagRequirements.get(layoutId) > 0) {
      // A required tag that is missing is a hard error, not a null result.
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      // No tag requirement for this layout id means there is no binding to build here.
      return null;
    }
    return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 34525, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    } else {
    // check if views is not empty and if the first view needs a tag
    if(views == null || views.length == 0) {
      // Returns before views[0] is read, so a null or empty array cannot throw an index error.
      return null;
    }
    if(tagRequirements.get(layoutId) > 0) {
      // Only the first view's tag is checked; the other views in the array are not looked at.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 34526, new Class[]{String.class}, Integer.TYPE);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    } else {
    if (tag == null) {
      // A null tag cannot be looked up and is reported as 0, the same as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check; a tag missing from the map gives 0, never a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 34527, new Class[]{Integer.TYPE}, String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    } else {
      // SparseArray.get returns null for any id without an entry, so only ids 0 through 16 give a
      // name.
      return InnerBrLookup.sKeys.get(localId);
    }
  }

  public static class InnerBrLookup {
    /**
     * Seventeen entries, keyed by consecutive ids from 0 for "_all" to 16 for "viewModel".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adPic");
      sKeys.put(2, "click");
      sKeys.put(3, "comment");
      sKeys.put(4, "complete");
      sKeys.put(5, "course");
      sKeys.put(6, "coverLoaderOptions");
      sKeys.put(7, "hideCover");
      sKeys.put(8, "isMine");
      sKeys.put(9, "item");
      sKeys.put(10, "loaderOptions");
      sKeys.put(11, "loaderQrcode");
      sKeys.put(12, "reciteDetail");
      sKeys.put(13, "reply");
      sKeys.put(14, "showNoWifi");
      sKeys.put(15, "srt");
      sKeys.put(16, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * No entries are put into this map in this class, so getLayoutId finds nothing here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
