/*
 * Shows the second-level categories as rows of an icon and a title. setBeans swaps in a new
 * RightBean list. onBindViewHolder fills each row's title and, when a picture address is present,
 * loads its icon through ChildImageLoader. A tap anywhere on a row calls the OnRightClickListener
 * with the row's position, its bean and the first bean of the current list. Unlike the left
 * column, this adapter keeps no selection state. Each overridable method first asks PatchProxy and
 * returns its result when the call reports isSupported.
 */
package com.fz.childmodule.square.ui.squareHome.assortment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.assortment.AssortmentFragment;
import com.fz.childmodule.square.ui.squareHome.assortment.bean.AssortBean;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 分类页右侧列表Adapter
 */
public class AssortmentRightAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every PatchProxy.proxy call in this class; while none reports isSupported, the
     * local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the inflater and as the context for image loading.
     */
    public Activity activity;
    public List<AssortBean.RightBean> beans;
    /**
     * May stay null; taps then only reach the click tracking.
     */
    public OnRightClickListener listener;

    public AssortmentRightAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setBeans(List<AssortBean.RightBean> beans) {
        if (!PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 21749, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A null list is ignored, so the rows already shown stay. An empty list empties the
            // view.
            if (beans != null) {
                this.beans = beans;
                notifyDataSetChanged();
            }
        }
    }


    public void setListener(OnRightClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before setBeans supplies
        // data.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21752, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.beans != null) {
            return this.beans.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Two redirect checks guard the body: one for this override and one for the typed-holder
        // bind. Either can take over the bind.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21753, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            RightViewHolder rightViewHolder = (RightViewHolder) holder;
            if (!PatchProxy.proxy(new Object[]{rightViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 21751, new Class[]{RightViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                if (this.beans != null) {
                    final AssortBean.RightBean bean = this.beans.get(position);
                    if (bean != null) {
                        rightViewHolder.title.setText(bean.nature_title);
                        // TextUtils.isEmpty treats null and "" alike, so only a non-empty pic is
                        // passed to the loader.
                        if (!TextUtils.isEmpty(bean.pic)) {
                            ChildImageLoader.getInstance().loadImage(this.activity, rightViewHolder.icon, bean.pic);
                        }
                        // The whole row is clickable here, not just the title as in the left
                        // adapter.
                        rightViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // On the redirected path the click is still tracked before
                                // returning, as it is at the end of the local path.
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21755, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                if (AssortmentRightAdapter.this.listener != null) {
                                    // Index 0 is read at tap time from the current list, and a row
                                    // exists only when that list has an element. Example: with the
                                    // list [X, Y, Z], tapping Y calls onRightClick(1, Y, X).
                                    AssortBean.RightBean firstBean = AssortmentRightAdapter.this.beans.get(0);
                                    // 二级分类点击：上报埋点并跳转到视频筛选页
                                    AssortmentRightAdapter.this.listener.onRightClick(position, bean, firstBean);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first check covers the generic override and the second the typed creation; either
        // may return a holder before inflation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21754, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21750, new Class[]{ViewGroup.class, Integer.TYPE}, RightViewHolder.class);
        if (holderResult.isSupported) {
            return (RightViewHolder) holderResult.result;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself, while the
        // parent supplies its layout params.
        return new RightViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.child_square_item_assort_right, parent, false));
    }

    public interface OnRightClickListener {
        /** A second-level category was tapped; firstBean is the first one of its list. */
        void onRightClick(int position, AssortBean.RightBean bean, AssortBean.RightBean firstBean);
    }

    public class RightViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            // img_icon_2 receives the loaded picture and tv_text the title.
            this.icon = (ImageView) itemView.findViewById(R.id.img_icon_2);
            this.title = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
