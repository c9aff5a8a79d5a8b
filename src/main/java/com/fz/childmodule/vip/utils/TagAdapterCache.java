/*
 * Keeps recycler adapters and their category lists in two maps under the same integer id, so a
 * screen can reuse an adapter and its data for an id it has already seen. cache fills both maps
 * together. The getters read them separately and return null for an id that was never cached.
 */
package com.fz.childmodule.vip.utils;

import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存首页的tag适配器
 */

public final class TagAdapterCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<Integer, CommonRecyclerAdapter> adapters = new HashMap<>();
    public Map<Integer, ArrayList<VipHomeCategory>> categories = new HashMap<>();

    public void cache(int id, CommonRecyclerAdapter adapter, ArrayList<VipHomeCategory> category) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), adapter, category}, this, changeQuickRedirect, false, 26788, new Class[]{Integer.TYPE, CommonRecyclerAdapter.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null adapter stores nothing and leaves any earlier entry for that id in place. A
        // non-null adapter replaces both entries, even when the category list is null.
        if (adapter != null) {
            adapters.put(id, adapter);
            categories.put(id, category);
        }
    }

    public CommonRecyclerAdapter getAdapter(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 26789, new Class[]{Integer.TYPE}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        return adapters.get(id);
    }

    public ArrayList<VipHomeCategory> getCategories(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 26790, new Class[]{Integer.TYPE}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return categories.get(id);
    }
}
