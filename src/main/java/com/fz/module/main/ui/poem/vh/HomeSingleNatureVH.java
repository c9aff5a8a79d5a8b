/*
 * Renders one filter row of the poem home list: updateView sets the row title and fills a
 * horizontal inner list with the row's children, each drawn by HomePoemTopVH. A tap marks only the
 * tapped child as selected, clears the rest, passes its id and pid to the listener given at
 * construction, reports a click event and redraws the inner list. findView must run before
 * updateView, because updateView writes through the binding that findView creates.
 */
package com.fz.module.main.ui.poem.vh;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.databinding.ModuleMainSingleNatureBinding;
import com.fz.module.main.homepages.vh.HomePoemTopVH;
import com.fz.module.main.ui.poem.bean.ThemeNatureEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class HomeSingleNatureVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModuleMainSingleNatureBinding binding;
    /**
     * Set at the end of each updateView; the click handler redraws through this field rather than
     * through a local.
     */
    public CommonRecyclerAdapter<HomePoemWrapper.Child> adapter;
    public ThemeNatureEntity themeEntity;
    public onNatureListener listener;

    /**
     * Receives the id and pid of the tapped child.
     */
    public interface onNatureListener{
        void onItemClick(String id,String pid);
    }


    public HomeSingleNatureVH(ThemeNatureEntity themeEntity,onNatureListener listener){
        this.listener = listener;
        this.themeEntity = themeEntity;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.module_main_single_nature;
    }

    @Override
    public void findView(View view) {
        // Each method starts with a PatchProxy check: when isSupported is true, the redirected
        // code has already run, and the method returns (or returns its result) without running its
        // own body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34215, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleMainSingleNatureBinding.bind(view);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 34218, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HomePoemWrapper.Nature nature = (HomePoemWrapper.Nature) o;
        // A second check keyed to the typed Nature argument; when it is supported, nothing in the
        // row is rebound.
        if (!PatchProxy.proxy(new Object[]{nature, new Integer(position)}, this, changeQuickRedirect, false, 34216, new Class[]{HomePoemWrapper.Nature.class, Integer.TYPE}, Void.TYPE).isSupported) {
            binding.titleView.setText(nature.title);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The adapter wraps nature.child itself, so the isSelected flags written in the click
            // handler are what the item holders see on redraw.
            CommonRecyclerAdapter<HomePoemWrapper.Child> mAdapter = new CommonRecyclerAdapter<HomePoemWrapper.Child>(nature.child) {
                @Override
                public BaseViewHolder<HomePoemWrapper.Child> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34220, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every view type gets a HomePoemTopVH.
                    return new HomePoemTopVH();
                }
            };
            mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34221, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;

                    }
                    // With three children and a tap at position 1, child 1 is selected, reported
                    // to the listener and tracked, while children 0 and 2 are cleared. The
                    // listener and tracking fire once per tap, and only for the matching index.
                    for (int j = 0; j < nature.child.size(); j++) {
                        if (position == j) {
                            nature.child.get(j).isSelected = true;
                            listener.onItemClick(nature.child.get(j).id,nature.child.get(j).pid);
                            trackClickNatureClick(nature.child.get(j), nature.title);
                        } else {
                            nature.child.get(j).isSelected = false;
                        }
                    }
                    // A full redraw is used because both the old and the new selection change
                    // state.
                    adapter.notifyDataSetChanged();


                }
            });
            binding.natureList.setAdapter(mAdapter);
            binding.natureList.setLayoutManager(manager);
            adapter = mAdapter;
        }
    }
    /**
     * 上报筛选项点击埋点
     */
    private void trackClickNatureClick(HomePoemWrapper.Child child, String title) {
        if (PatchProxy.proxy(new Object[]{child, title}, this, changeQuickRedirect, false, 34217, new Class[]{HomePoemWrapper.Child.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The row title goes in as related content and the child's title as content, alongside
        // fixed page and element-type labels.
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("elements_relational_content", title);
        eventMap.put("page", "主题视频");
        eventMap.put("elements_type", "按钮");
        eventMap.put("elements_content", child.title);
        // Without a theme entity the title key is left out of the event.
        if (themeEntity != null)
            eventMap.put("title", themeEntity.title);
        // Sent as app_page_click through the shared track provider.
        ProviderManager.getInstance().mTrackProvider.track("app_page_click", eventMap);
    }
}
