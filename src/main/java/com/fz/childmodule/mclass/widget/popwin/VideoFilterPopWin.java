/*
 * Shows a full-width filter list of SearchCate.SearchCateItem entries in a popup whose height the
 * caller gives. initView binds the items to a RecyclerView with FZVideoFilterItemVH rows and
 * forwards row clicks to the caller's listener. It caps the list's own height at ten rows, while a
 * click listener on the root view turns the rest of the window into a tap-to-dismiss area. refresh
 * lets the owner redraw rows after changing the items list, but it does not recalculate the list
 * height chosen in initView.
 */
package com.fz.childmodule.mclass.widget.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.vh.FZVideoFilterItemVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class VideoFilterPopWin extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<SearchCate.SearchCateItem> items;
    /**
     * Passed straight to setHeight for the whole window. It is independent of the list height
     * computed from items.
     */
    public int height;
    public CommonRecyclerAdapter.OnItemClickListener itemClickListener;

    public CommonRecyclerAdapter adapter;
    public RecyclerView recyclerView;

    public VideoFilterPopWin(Context context, List<SearchCate.SearchCateItem> items,
                             int height, CommonRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.height = height;
        this.itemClickListener = itemClickListener;
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16437, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.child_class_pop_videofilter, null, false);
        // Taps on the root that the list does not consume, such as the space below it, close the
        // popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16438, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // Every viewType gets an FZVideoFilterItemVH unless PatchProxy supplies a holder.
        adapter = new CommonRecyclerAdapter(items) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16439, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZVideoFilterItemVH();
            }
        };
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        // The cast requires the RecyclerView's parent in this layout to be a LinearLayout;
        // otherwise a ClassCastException is thrown here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int itemHeight = FZUtils.dpToPx(this.context, 45);
        int maxItemCountInPage = 10;
        // Rows are 45dp each, capped at ten. Four items give 180dp, twelve items give 450dp and
        // scroll, and an empty list gives 0.
        params.height = itemHeight * Math.min(items.size(), maxItemCountInPage); // recyclerview中最大显示maxItemCountInPage个
        recyclerView.setLayoutParams(params);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }


    /**
     * Valid only after initView has created the adapter. It redraws rows from the adapter's data
     * and leaves both the window height and the list height unchanged.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16436, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
