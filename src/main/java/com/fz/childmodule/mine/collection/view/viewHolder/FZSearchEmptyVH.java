/*
 * Shows an empty-result placeholder for the collection search, added to a container by hand rather
 * than by an adapter. attachTo inflates the placeholder layout, passes the view to bindView and
 * adds the holder's item view to the group. findView binds mEmptyView through ButterKnife. show,
 * hide and isShowing only set or read the visibility of the item view. updateView gives the empty
 * layout a click listener that does nothing except report to analytics. Each method first goes
 * through the Robust PatchProxy, which can take over the call.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZSearchEmptyVH extends BaseViewHolder<Object> {
    /**
     * Filled by FZSearchEmptyVH_ViewBinding when findView calls ButterKnife.bind.
     */
    @BindView(R.id.layout_empty)
    public LinearLayout mEmptyView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSearchEmptyVH() {
    }

    public void attachTo(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 16978, new Class[]{ViewGroup.class}, Void.TYPE).isSupported)
            return;
        // Inflating with the group as parent but attachToRoot false gives the root the group's
        // layout params without adding it; it is added once, on the next line, through
        // getItemView().
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_mine_view_collection_search_empty, viewGroup, false);
        bindView(v);
        viewGroup.addView(getItemView());
    }

    public boolean isShowing() {
        // A supported patch supplies the answer as a boxed Boolean in result.result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16981, new Class[0], Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        // Only VISIBLE counts as showing; INVISIBLE and GONE both return false.
        return mItemView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void findView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 16976, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, inflate);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_collection_search_empty;
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16980, new Class[0], Void.TYPE).isSupported)
            return;
        // GONE rather than INVISIBLE, so the placeholder also gives up its space in the container.
        mItemView.setVisibility(View.GONE);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16979, new Class[0], Void.TYPE).isSupported)
            return;
        mItemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateView(Object data, int index) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 16977, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Setting a listener makes the empty layout clickable, so taps on it are consumed here and
        // only reported to the analytics tracker; each call installs a new listener.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
