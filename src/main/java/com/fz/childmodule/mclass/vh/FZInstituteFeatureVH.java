/*
 * View holder for a row that shows an FZInsMainWorkInfo's course_after items as a four-column
 * grid. findView stores the RecyclerView, and updateView casts the data and calls bind. bind keeps
 * the info, builds a new FZInstituteFeatureVH$1 adapter and a FZInstituteFeatureVH$2 listener, and
 * attaches both. Taps come back through OnItemClickListener with the tapped FeatureItem, and the
 * click listener reads info and listener from this holder at tap time.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZInstituteFeatureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    /**
     * The last bound data; FZInstituteFeatureVH$2 reads course_after from it on each tap.
     */
    public FZInsMainWorkInfo info;
    public OnItemClickListener listener;
    public CommonRecyclerAdapter adapter;

    public FZInstituteFeatureVH(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_feature;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15927, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = convertView.findViewById(R.id.mRecyclerView);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15929, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FZInsMainWorkInfo info = (FZInsMainWorkInfo) data;

        bind(info, position);
    }

    private void bind(FZInsMainWorkInfo info, int position) {
        if (PatchProxy.proxy(new Object[]{info, new Integer(position)}, this, changeQuickRedirect, false, 15928, new Class[]{FZInsMainWorkInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the adapter is built, so taps resolve against this info.
        this.info = info;
        adapter = new FZInstituteFeatureVH$1(this, info.course_after);

        adapter.setOnItemClickListener(new FZInstituteFeatureVH$2(this));

        // The grid always has four columns, unlike FZInstituteEnumTVH2, so fewer than four items
        // leave empty cells at the end of the row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);

    }

    public interface OnItemClickListener {
        void onClick(FZInsMainWorkInfo.FeatureItem item);
    }
}
