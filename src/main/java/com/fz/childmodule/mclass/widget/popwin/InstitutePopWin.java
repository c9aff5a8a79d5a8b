/*
 * Shows a list of institute entries in a fixed-width popup. initView binds the caller's items to a
 * RecyclerView through a CommonRecyclerAdapter with FZInstituteItemVH rows, and it forwards row
 * clicks to the caller's listener. It also sizes the window so that at most five rows show before
 * the list scrolls. All setup runs once, from the constructor, so the window height does not
 * follow later changes to the items list.
 */
package com.fz.childmodule.mclass.widget.popwin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.InstitutePopWinData;
import com.fz.childmodule.mclass.vh.FZInstituteItemVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class InstitutePopWin extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Held by reference and handed to the adapter. It must not be null, because initView reads its
     * size.
     */
    public List<? extends InstitutePopWinData> items;
    public CommonRecyclerAdapter.OnItemClickListener itemClickListener;

    public CommonRecyclerAdapter adapter;
    public RecyclerView recyclerView;

    public InstitutePopWin(Context context, List<? extends InstitutePopWinData> items, CommonRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        initView(context);
    }

    private void initView(Context context) {
        // When PatchProxy reports the call as supported, initView returns before inflating
        // anything, which leaves recyclerView and adapter null and the window without content.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16428, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_pop_institute, null, false);

        // 初始化RecyclerView与Adapter
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // Every row gets an FZInstituteItemVH, whatever its viewType, unless one of the PatchProxy
        // calls supplies a holder instead.
        adapter = new CommonRecyclerAdapter(items) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16430, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                PatchProxyResult itemResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16429, new Class[]{int.class}, FZInstituteItemVH.class);
                return itemResult.isSupported ? (FZInstituteItemVH) itemResult.result : new FZInstituteItemVH();
            }
        };
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        setWidth(FZUtils.dpToPx(context, 260));
        int itemHeight = FZUtils.dpToPx(this.context, 45);
        int maxItemCountInPage = 5;
        // The height is rows times 45dp plus 10dp of padding at top and bottom. Three items give
        // 3*45+20 = 155dp, eight items are capped at five rows for 245dp, and an empty list leaves
        // only the 20dp padding.
        setHeight(itemHeight * Math.min(items.size(), maxItemCountInPage) + FZUtils.dpToPx(this.context, 10) * 2); // recyclerview中最大显示maxItemCountInPage个，给定上下padding
        setContentView(view);
        // Because the window is focusable and outside-touchable, a tap outside it dismisses it,
        // and the transparent background leaves the layout unframed.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
