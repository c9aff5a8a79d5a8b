/*
 * Resolves the data binding classes for the thirteen layouts of this module. A layout resource id
 * maps through layoutIndexes to a small index, and getDataBinder checks the root view's tag
 * against the expected tag before building the matching binding. getLayoutId works the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding variable id into its name through InnerBrLookup. collectDependencies lists the mappers
 * of other modules to consult as well. Every public method first offers its call to PatchProxy and
 * returns the proxy's result when it reports isSupported.
 */
package com.fz.childmodule.dubbing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.databinding.FragmentNewWordsCompleteBindingImpl;
import com.fz.childmodule.dubbing.databinding.ItemFmAudioSrtBindingImpl;
import com.fz.childmodule.dubbing.databinding.ItemNewWordsCompleteBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubActivityReciteBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubActivityReciteShowBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubFmItemNewSingelFmAudioBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubItemCommentDetailReplyBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubItemNewMultiFmAudioBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubItemNewSingelMoreFmBindingImpl;
import com.fz.childmodule.dubbing.databinding.MDubItemOriginalVideoRankAvatarBindingImpl;
import com.fz.childmodule.dubbing.databinding.ModuleMinivideoFragmentCommentDetailBindingImpl;
import com.fz.childmodule.dubbing.databinding.ModuleMinivideoPopCommentBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Static hook passed to PatchProxy by every method below; it has no initializer, so it starts
   * null.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  // Maps layout resource ids to the indexes used by getDataBinder.
  public static final SparseIntArray layoutIndexes = new SparseIntArray(13);

  static {
    // Indexes start at 1 because SparseIntArray.get yields 0 for a missing key, and getDataBinder
    // treats only values above 0 as layouts of this module. A new layout needs the next index
    // here, a matching case in the switch and an entry in InnerLayoutIdLookup.
    layoutIndexes.put(R.layout.fragment_new_words_complete, 1);
    layoutIndexes.put(R.layout.item_fm_audio_srt, 2);
    layoutIndexes.put(R.layout.item_new_words_complete, 3);
    layoutIndexes.put(R.layout.m_dub_activity_recite, 4);
    layoutIndexes.put(R.layout.m_dub_activity_recite_show, 5);
    layoutIndexes.put(R.layout.m_dub_common_toolbar, 6);
    layoutIndexes.put(R.layout.m_dub_fm_item_new_singel_fm_audio, 7);
    layoutIndexes.put(R.layout.m_dub_item_comment_detail_reply, 8);
    layoutIndexes.put(R.layout.m_dub_item_new_multi_fm_audio, 9);
    layoutIndexes.put(R.layout.m_dub_item_new_singel_more_fm, 10);
    layoutIndexes.put(R.layout.m_dub_item_original_video_rank_avatar, 11);
    layoutIndexes.put(R.layout.module_minivideo_fragment_comment_detail, 12);
    layoutIndexes.put(R.layout.module_minivideo_pop_comment, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // When the proxy result reports isSupported, its result is returned in place of the list built
    // below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1645, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    // A new list is built on each call, holding the base adapters mapper and the mappers of three
    // other modules in this order, so their layouts and ids are covered too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.childmodule.commonpay.service.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Same patch check as the other methods; a supported result is cast to ViewDataBinding and
    // returned.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 1641, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Example: a layoutId equal to R.layout.item_fm_audio_srt yields 2, while an id from another
    // module is absent and yields 0, so the switch is skipped and the method returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a null tag throws RuntimeException rather than falling back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each index accepts only its "_0" tag. For index 2, a view tagged
      // "layout/item_fm_audio_srt_0" gets an ItemFmAudioSrtBindingImpl, and any other tag throws
      // IllegalArgumentException with the received tag in the message. The cases cover every value
      // stored in layoutIndexes.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_new_words_complete_0".equals(tag)) {
            return new FragmentNewWordsCompleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for fragment_new_words_complete is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/item_fm_audio_srt_0".equals(tag)) {
            return new ItemFmAudioSrtBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for item_fm_audio_srt is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/item_new_words_complete_0".equals(tag)) {
            return new ItemNewWordsCompleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for item_new_words_complete is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/m_dub_activity_recite_0".equals(tag)) {
            return new MDubActivityReciteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_activity_recite is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/m_dub_activity_recite_show_0".equals(tag)) {
            return new MDubActivityReciteShowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_activity_recite_show is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/m_dub_common_toolbar_0".equals(tag)) {
            return new MDubCommonToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_common_toolbar is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/m_dub_fm_item_new_singel_fm_audio_0".equals(tag)) {
            return new MDubFmItemNewSingelFmAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_fm_item_new_singel_fm_audio is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/m_dub_item_comment_detail_reply_0".equals(tag)) {
            return new MDubItemCommentDetailReplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_item_comment_detail_reply is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/m_dub_item_new_multi_fm_audio_0".equals(tag)) {
            return new MDubItemNewMultiFmAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_item_new_multi_fm_audio is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/m_dub_item_new_singel_more_fm_0".equals(tag)) {
            return new MDubItemNewSingelMoreFmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_item_new_singel_more_fm is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/m_dub_item_original_video_rank_avatar_0".equals(tag)) {
            return new MDubItemOriginalVideoRankAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for m_dub_item_original_video_rank_avatar is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/module_minivideo_fragment_comment_detail_0".equals(tag)) {
            return new ModuleMinivideoFragmentCommentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for module_minivideo_fragment_comment_detail is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/module_minivideo_pop_comment_0".equals(tag)) {
            return new ModuleMinivideoPopCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelper.concatObject("The tag for module_minivideo_pop_comment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIndexes, since every case above returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Same patch check; a supported result is unboxed from Integer to int.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 1643, new Class[]{String.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Both a null tag and a tag absent from InnerLayoutIdLookup return 0, so any tag this module
    // does not own gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 1644, new Class[]{Integer.TYPE}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // SparseArray.get returns null for a key it lacks, so an id outside 0 to 14 gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 1642, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before any lookup, and a layout missing from
    // layoutIndexes also returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIndexes.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. This mapper builds no binding from several views, so a
    // tagged first view also ends in null.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. Id 0 is "_all", and ids 1 to
   * 14 follow the names in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "comment");
      sKeys.put(3, "complete");
      sKeys.put(4, "course");
      sKeys.put(5, "coverLoaderOptions");
      sKeys.put(6, "hideCover");
      sKeys.put(7, "isMine");
      sKeys.put(8, "item");
      sKeys.put(9, "loaderOptions");
      sKeys.put(10, "loaderQrcode");
      sKeys.put(11, "reciteDetail");
      sKeys.put(12, "reply");
      sKeys.put(13, "showNoWifi");
      sKeys.put(14, "srt");
    }
  }

  /**
   * Each of the thirteen tag strings maps to the layout resource of the same name. The keys match
   * the layouts in layoutIndexes one for one, and every tag here is the one getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_new_words_complete_0", com.fz.childmodule.dubbing.R.layout.fragment_new_words_complete);
      sKeys.put("layout/item_fm_audio_srt_0", com.fz.childmodule.dubbing.R.layout.item_fm_audio_srt);
      sKeys.put("layout/item_new_words_complete_0", com.fz.childmodule.dubbing.R.layout.item_new_words_complete);
      sKeys.put("layout/m_dub_activity_recite_0", com.fz.childmodule.dubbing.R.layout.m_dub_activity_recite);
      sKeys.put("layout/m_dub_activity_recite_show_0", com.fz.childmodule.dubbing.R.layout.m_dub_activity_recite_show);
      sKeys.put("layout/m_dub_common_toolbar_0", com.fz.childmodule.dubbing.R.layout.m_dub_common_toolbar);
      sKeys.put("layout/m_dub_fm_item_new_singel_fm_audio_0", com.fz.childmodule.dubbing.R.layout.m_dub_fm_item_new_singel_fm_audio);
      sKeys.put("layout/m_dub_item_comment_detail_reply_0", com.fz.childmodule.dubbing.R.layout.m_dub_item_comment_detail_reply);
      sKeys.put("layout/m_dub_item_new_multi_fm_audio_0", com.fz.childmodule.dubbing.R.layout.m_dub_item_new_multi_fm_audio);
      sKeys.put("layout/m_dub_item_new_singel_more_fm_0", com.fz.childmodule.dubbing.R.layout.m_dub_item_new_singel_more_fm);
      sKeys.put("layout/m_dub_item_original_video_rank_avatar_0", com.fz.childmodule.dubbing.R.layout.m_dub_item_original_video_rank_avatar);
      sKeys.put("layout/module_minivideo_fragment_comment_detail_0", com.fz.childmodule.dubbing.R.layout.module_minivideo_fragment_comment_detail);
      sKeys.put("layout/module_minivideo_pop_comment_0", com.fz.childmodule.dubbing.R.layout.module_minivideo_pop_comment);
    }
  }
}
