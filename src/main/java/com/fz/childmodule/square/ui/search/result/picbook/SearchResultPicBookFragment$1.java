/*
 * Adapter for the search result list. Each row holds either a series group or a picture-book
 * group, and getItemViewType maps it to type 2 or 1. createViewHolder builds a SearchListVH for
 * either type and passes it the fragment's current keyword.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import com.fz.childmodule.square.ui.search.result.picbook.bean.ModuleSinglePicBook;
import com.fz.childmodule.square.ui.search.result.picbook.bean.ModuleSingleSeries;
import com.fz.childmodule.square.ui.search.result.picbook.vh.SearchListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class SearchResultPicBookFragment$1 extends CommonRecyclerAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment, read for its keyword each time a holder is created.
     */
    public final SearchResultPicBookFragment fragment;

    public SearchResultPicBookFragment$1(SearchResultPicBookFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int pos) {
        Object object;
        Object[] arrayOfObject = new Object[1];
        Integer integer = Integer.valueOf(pos);
        arrayOfObject[0] = integer;
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        boolean bool = false;
        Class[] arrayOfClass = new Class[1];
        Class<?> clazz = Integer.TYPE;
        arrayOfClass[0] = clazz;
        // When an installed patch handles this call, its integer result is used as the view type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect1, false, 21359, arrayOfClass, Integer.TYPE);
        if (patchProxyResult.isSupported)
            return ((Integer)patchProxyResult.result).intValue();
        // Example: a list of [series, picBook] gives type 2 at position 0 and type 1 at position
        // 1; any other object falls back to the base adapter's type.
        object = getItem(pos);
        if (object instanceof ModuleSinglePicBook)
            return 1;
        if (object instanceof ModuleSingleSeries)
            bool = true;
        // bool is set only by the series check, so it selects type 2 only for ModuleSingleSeries
        // rows.
        return bool ? 2 : super.getItemViewType(pos);
    }

    @Override
    public BaseViewHolder<Object> createViewHolder(int viewType) {
        Integer integer = Integer.valueOf(viewType);
        Class<BaseViewHolder> clazz = BaseViewHolder.class;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 21360, new Class[]{Integer.TYPE}, clazz);
        if (patchProxyResult.isSupported)
            return (BaseViewHolder<Object>) patchProxyResult.result;
        // Only types 1 and 2 get a holder; any other type yields null.
        if (viewType != 1 && viewType != 2)
            return null;
        // The keyword passed is the fragment's value at the moment the holder is created.
        return new SearchListVH(this.fragment.keyword);
    }
}
