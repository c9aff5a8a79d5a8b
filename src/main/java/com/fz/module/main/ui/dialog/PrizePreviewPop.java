/*
 * Shows a small popup listing prize rows, each with an icon, a name and a count, chosen by a model
 * type and a level. The constructor inflates the layout and binds a vertical RecyclerView to an
 * adapter built over the `prizes` list. `refreshPrizes` refills that list through `createPrize`
 * and notifies the adapter, so it should run before the popup is shown, or the list is empty. Each
 * method first asks PatchProxy whether a redirect handles the call, and if so skips its own body.
 */
package com.fz.module.main.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.impl.IPrizePreview;
import com.fz.module.main.ui.vh.PrizePreviewItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrizePreviewPop extends PopupWindow {
    /**
     * Static redirect hook read by every PatchProxy.proxy call in this class; while no redirect
     * reports support, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public Context context;
    public CommonRecyclerAdapter<IPrizePreview> adapter;
    /**
     * The adapter is constructed with this list, and `refreshPrizes` changes it in place with
     * clear and add before notifying the adapter.
     */
    public List<IPrizePreview> prizes = new ArrayList<>();
    public RecyclerView recyclerView;

    public PrizePreviewPop(Context context) {
        super(context);
        this.context = context;
        // When a redirect handles construction, only `context` is set: no view is inflated, the
        // adapter and RecyclerView fields stay null, and no content view is set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null parent, so the root's own layout params are not applied; the popup
        // size comes from setWidth and setHeight below.
        View view = LayoutInflater.from(this.context).inflate(R.layout.m_main_pop_prizepreview, null, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Every row uses a PrizePreviewItemVH whatever the viewType, unless a redirect supplies
        // the holder.
        adapter = new CommonRecyclerAdapter<IPrizePreview>(prizes) {
            @Override
            public BaseViewHolder<IPrizePreview> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34174, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return result.isSupported ? (BaseViewHolder) result.result : new PrizePreviewItemVH();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The default width is 140dp; `refreshPrizes` resets to it on each call before possibly
        // narrowing it.
        setWidth(FZUtils.dpToPx(this.context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // 设置外部是否可点击
        setOutsideTouchable(true);
        setTouchable(true);
        // Focusable together with outside-touchable means a touch outside the popup dismisses it.
        setFocusable(true);

        setContentView(view);
    }

    /**
     * Fills the list with the prizes for the given type and level and refreshes the adapter.
     */
    public void refreshPrizes(int modelType, int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(modelType), new Integer(level)}, this, changeQuickRedirect, false, 34172, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first makes repeated calls replace the rows rather than append to them.
        prizes.clear();
        // Only modelType 1 at level 1 narrows the width to 120dp; without this reset, a later call
        // for another level would keep the narrow width.
        setWidth(FZUtils.dpToPx(context, 140));
        // Example: modelType 1 at level 1 gives two rows (counts 5 and 5) at 120dp, and at level 2
        // it gives three rows (10, 5, 1) at 140dp. Any other modelType uses the second table, so
        // modelType 0 at level 3 gives 30, 10, 1.
        if (modelType == 1) {
           // A level outside 1–3 matches no case, so the list stays empty and the popup shows no
           // rows.
           switch (level) {
               case 1:
                   setWidth(FZUtils.dpToPx(context, 120));
                   prizes.add(createPrize(R.drawable.icon_mission_jiangli02, "魔法力", 5));
                   prizes.add(createPrize(R.drawable.icon_mission_jiangli01, "魔法水晶", 5));
                   break;
               case 2:
                   prizes.add(createPrize(R.drawable.icon_mission_jiangli02, "魔法力", 10));
                   prizes.add(createPrize(R.drawable.icon_mission_jiangli01, "魔法水晶", 5));
                   prizes.add(createPrize(R.drawable.m_main_dub_img_suiji, "3种碎片随机", 1));
                   break;
               case 3:
                   prizes.add(createPrize(R.drawable.icon_mission_jiangli02, "魔法力", 20));
                   prizes.add(createPrize(R.drawable.icon_mission_jiangli01, "魔法水晶", 5));
                   prizes.add(createPrize(R.drawable.m_main_dub_img_suiji, "3种碎片随机", 1));
                   break;
           }
        }else{
            switch (level) {
                case 1:
                    prizes.add(createPrize(R.drawable.icon_mission_jiangli02, "魔法力", 10));
                    prizes.add(createPrize(R.drawable.icon_mission_jiangli01, "魔法水晶", 10));
                    prizes.add(createPrize(R.drawable.m_main_dub_img_suiji, "3种碎片随机", 1));
                    break;
                case 2:
                    prizes.add(createPrize(R.drawable.icon_mission_jiangli02, "魔法力", 15));
                    prizes.add(createPrize(R.drawable.icon_mission_jiangli01, "魔法水晶", 10));
                    prizes.add(createPrize(R.drawable.m_main_dub_img_suiji, "3种碎片随机", 1));
                    break;
                case 3:
                    prizes.add(createPrize(R.drawable.icon_mission_jiangli02, "魔法力", 30));
                    prizes.add(createPrize(R.drawable.icon_mission_jiangli01, "魔法水晶", 10));
                    prizes.add(createPrize(R.drawable.m_main_dub_img_suiji, "3种碎片随机", 1));
                    break;
            }
        }
        // A full refresh, since the row count and every row may change between calls.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns an anonymous IPrizePreview whose getters return the three arguments exactly as
     * passed, including a null name.
     */
    public final IPrizePreview createPrize(int drawableId, String name, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(drawableId), name, new Integer(count)}, this, changeQuickRedirect, false, 34173, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, IPrizePreview.class);
        return result.isSupported ? (IPrizePreview) result.result : new IPrizePreview() {
            @Override
            public int getDrawableId() {
                return drawableId;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getCount() {
                return count;
            }
        };
    }
}
