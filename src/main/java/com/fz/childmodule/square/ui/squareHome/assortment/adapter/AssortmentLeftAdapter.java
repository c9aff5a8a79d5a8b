/*
 * Shows the first-level categories as a single-choice column of tappable titles. setBeans supplies
 * the AssortBean list, and onBindViewHolder colours each title from its isSelected flag and wires
 * a click. That click flips the flag, reports the tap to the OnLeftClickListener, clears every
 * other row and rebinds the whole list. The isSelected flags on the beans are the only selection
 * state, so whoever holds the same list sees each change. Each overridable method first asks
 * PatchProxy, and when a call reports isSupported its result replaces the method's own work.
 */
package com.fz.childmodule.square.ui.squareHome.assortment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.assortment.AssortmentFragment;
import com.fz.childmodule.square.ui.squareHome.assortment.bean.AssortBean;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 分类页左侧列表adapter
 */
public class AssortmentLeftAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every PatchProxy.proxy call in this class; while no call reports isSupported, the
     * local code below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the colour resources and the layout inflater, and held for the adapter's lifetime.
     */
    public Activity activity;
    public List<AssortBean> beans;
    /**
     * May stay null; taps then still move the selection but notify no one.
     */
    public OnLeftClickListener listener;

    public AssortmentLeftAdapter(Activity activity) {
        this.activity = activity;
    }


    /** The rows to show; the list is shown as given (not copied). */
    public void setBeans(List<AssortBean> beans) {
        this.beans = beans;
        // Full refresh, since any row's title or selection may differ in the new list.
        notifyDataSetChanged();
    }

    public void setListener(OnLeftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null bean list reports zero rows, so the adapter is safe to attach before data
        // arrives through setBeans.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21745, new Class[0], Integer.TYPE);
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
        // bind. Either of them can take over the whole bind.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21746, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
            if (!PatchProxy.proxy(new Object[]{leftViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 21744, new Class[]{LeftViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                if (this.beans != null) {
                    final AssortBean bean = this.beans.get(position);
                    if (bean != null) {
                        // Selected row: green text on white. Any other row: gray text on a second
                        // gray, so the chosen category stands apart from the column.
                        if (bean.isSelected) {
                            leftViewHolder.title.setTextColor(this.activity.getResources().getColor(R.color.child_square_green_1));
                            leftViewHolder.title.setBackgroundColor(this.activity.getResources().getColor(R.color.child_square_white));
                        } else {
                            leftViewHolder.title.setTextColor(this.activity.getResources().getColor(R.color.child_square_gray_1));
                            leftViewHolder.title.setBackgroundColor(this.activity.getResources().getColor(R.color.child_square_gray_2));
                        }
                        leftViewHolder.title.setText(bean.nature_title);
                        // The listener is set anew on each bind, so a recycled holder acts on the
                        // bean and position of the row it shows now. Both are captured as finals
                        // here.
                        leftViewHolder.title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21748, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                // Toggling rather than setting means a second tap on the selected
                                // row leaves no row selected. Example: A is selected and B is
                                // tapped, so B turns true, the listener gets (1, B) and A is
                                // cleared. Tapping B again turns it false.
                                bean.isSelected = !bean.isSelected;
                                // The listener runs before the other rows are cleared, so during
                                // the callback the previously selected bean can still report
                                // isSelected.
                                if (AssortmentLeftAdapter.this.listener != null) {
                                    // 一级分类点击：刷新右侧列表并上报埋点
                                    AssortmentLeftAdapter.this.listener.onLeftClick(position, bean);
                                }
                                for (AssortBean item : AssortmentLeftAdapter.this.beans) {
                                    if (item != bean) {
                                        item.isSelected = false;
                                    }
                                }
                                // Rebind every row so each row's colours match the flags just
                                // changed.
                                AssortmentLeftAdapter.this.notifyDataSetChanged();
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
        // may return a holder before anything is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21747, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21743, new Class[]{ViewGroup.class, Integer.TYPE}, LeftViewHolder.class);
        if (holderResult.isSupported) {
            return (LeftViewHolder) holderResult.result;
        }
        // attachToRoot is false because RecyclerView adds the item view itself; the parent still
        // supplies the layout params.
        return new LeftViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.child_square_item_assort_left, parent, false));
    }

    public interface OnLeftClickListener {
        /** A first-level category was tapped. */
        void onLeftClick(int position, AssortBean bean);
    }

    public class LeftViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_text is the only view this holder keeps. It carries the title, both colours and
            // the click.
            this.title = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
