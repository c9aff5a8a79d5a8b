/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first translated to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the expected layout tag before the matching BindingImpl is built.
 * getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString names
 * binding variable ids. collectDependencies supplies the mappers of four other libraries so their
 * layouts resolve as well.
 */
package com.fz.module.main;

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
   * Local layout numbers start at 1 and stay distinct, because the lookup below yields 0 for any
   * unknown resource id.
   */
  private static final int LAYOUT_FRAGMENTNEWFMCOURSE = 1;

  private static final int LAYOUT_FZITEMNEWMULTIFMAUDIO = 2;

  private static final int LAYOUT_FZITEMNEWSINGELMOREFM = 3;

  private static final int LAYOUT_MMAINFMITEMNEWSINGELFMAUDIO = 4;

  private static final int LAYOUT_MMAINITEMHOMECATEGORY = 5;

  private static final int LAYOUT_MODULEHOMEMAINCHINESE = 6;

  private static final int LAYOUT_MODULEMAINHOMEPOEMMORE = 7;

  /**
   * Resource id to local layout number, sized for the seven layouts registered in the static
   * block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each of the seven layouts gets its own number; adding a layout needs an entry here, a case
    // in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.fragment_new_fm_course, LAYOUT_FRAGMENTNEWFMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.fz_item_new_multi_fm_audio, LAYOUT_FZITEMNEWMULTIFMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.fz_item_new_singel_more_fm, LAYOUT_FZITEMNEWSINGELMOREFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.m_main_fm_item_new_singel_fm_audio, LAYOUT_MMAINFMITEMNEWSINGELFMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.m_main_item_home_category, LAYOUT_MMAINITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.module_home_main_chinese, LAYOUT_MODULEHOMEMAINCHINESE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fz.module.main.R.layout.module_main_home_poem_more, LAYOUT_MODULEMAINHOMEPOEMMORE);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.m_main_item_home_category looks
   * up to 5, the view's tag must read "layout/m_main_item_home_category_0", and an
   * MMainItemHomeCategoryBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Every method here returns the PatchProxy result instead of running its body when the proxy
    // reports the call as supported.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 31910, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // SparseIntArray.get returns 0 for a missing key, so a layout registered elsewhere falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root has no tag fails with a
      // RuntimeException rather than returning a null binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNEWFMCOURSE: {
          // Each layout accepts only its own "_0" tag; any other tag, even one for another layout
          // here, throws IllegalArgumentException.
          if("layout/fragment_new_fm_course_0".equals(tag)) {
            return new com.fz.module.main.databinding.FragmentNewFmCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_fm_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FZITEMNEWMULTIFMAUDIO: {
          if("layout/fz_item_new_multi_fm_audio_0".equals(tag)) {
            return new com.fz.module.main.databinding.FzItemNewMultiFmAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fz_item_new_multi_fm_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FZITEMNEWSINGELMOREFM: {
          if("layout/fz_item_new_singel_more_fm_0".equals(tag)) {
            return new com.fz.module.main.databinding.FzItemNewSingelMoreFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fz_item_new_singel_more_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_MMAINFMITEMNEWSINGELFMAUDIO: {
          if("layout/m_main_fm_item_new_singel_fm_audio_0".equals(tag)) {
            return new com.fz.module.main.databinding.MMainFmItemNewSingelFmAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_main_fm_item_new_singel_fm_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_MMAINITEMHOMECATEGORY: {
          if("layout/m_main_item_home_category_0".equals(tag)) {
            return new com.fz.module.main.databinding.MMainItemHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_main_item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEHOMEMAINCHINESE: {
          if("layout/module_home_main_chinese_0".equals(tag)) {
            return new com.fz.module.main.databinding.ModuleHomeMainChineseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_home_main_chinese is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINHOMEPOEMMORE: {
          if("layout/module_main_home_poem_more_0".equals(tag)) {
            return new com.fz.module.main.databinding.ModuleMainHomePoemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_home_poem_more is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids end here with null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant: none of this module's layouts has a case here, so after the tag check it
   * returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 31911, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; a known layout whose first root has no tag still
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/module_main_home_poem_more_0" into
   * R.layout.module_main_home_poem_more; a null or unregistered tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 31912, new Class[]{String.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id from InnerBrLookup, so 4 gives "item"; SparseArray.get yields null
   * for ids outside 0 to 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 31913, new Class[]{Integer.TYPE}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call holding four mappers from other libraries, so their layouts
   * resolve alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31914, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.childmodule.commonpay.service.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids mapped to their names; 0 is "_all" and the rest follow in alphabetical
   * order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "course");
      sKeys.put(3, "coverLoaderOptions");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Tag string to layout resource id, used by getLayoutId; its keys must match the tags tested in
   * getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_new_fm_course_0", com.fz.module.main.R.layout.fragment_new_fm_course);
      sKeys.put("layout/fz_item_new_multi_fm_audio_0", com.fz.module.main.R.layout.fz_item_new_multi_fm_audio);
      sKeys.put("layout/fz_item_new_singel_more_fm_0", com.fz.module.main.R.layout.fz_item_new_singel_more_fm);
      sKeys.put("layout/m_main_fm_item_new_singel_fm_audio_0", com.fz.module.main.R.layout.m_main_fm_item_new_singel_fm_audio);
      sKeys.put("layout/m_main_item_home_category_0", com.fz.module.main.R.layout.m_main_item_home_category);
      sKeys.put("layout/module_home_main_chinese_0", com.fz.module.main.R.layout.module_home_main_chinese);
      sKeys.put("layout/module_main_home_poem_more_0", com.fz.module.main.R.layout.module_main_home_poem_more);
    }
  }
}
