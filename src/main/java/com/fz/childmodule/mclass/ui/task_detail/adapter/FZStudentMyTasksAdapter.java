/*
 * RecyclerView adapter, marked deprecated, whose rows are inflated from
 * child_class_item_task_detail and wrapped in MyTaskViewHolder. The public RecyclerView overrides
 * take raw ViewHolder types and forward to private typed helpers, so every holder reaching
 * onBindViewHolder has to come from createMyTaskViewHolder. Each method first offers the call to
 * Robust's PatchProxy and returns a patched result whenever one is supported.
 */
package com.fz.childmodule.mclass.ui.task_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class FZStudentMyTasksAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder is an inner class rather than a static one, so each holder is tied to the adapter
     * instance that creates it. ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class.
     */
    public class MyTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(3463)
        public ImageView mImgCover;
        @BindView(4538)
        public TextView mTvName;
        @BindView(4489)
        public TextView mTvCompleted;
        @BindView(4579)
        public TextView mTvScore;
        @BindView(4696)
        public View mViewLine;
        @BindView(4500)
        public TextView mTvDo;
        @BindView(4609)
        public TextView mTvTag;

        public MyTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12866, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        // Delegates to the private typed factory unless a patch supplies the holder.
        return result.isSupported ? (RecyclerView.ViewHolder) result.result : createMyTaskViewHolder(parent, viewType);
    }

    private MyTaskViewHolder createMyTaskViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12859, new Class[]{ViewGroup.class, Integer.TYPE}, MyTaskViewHolder.class);
        if (result.isSupported) {
            return (MyTaskViewHolder) result.result;
        }
        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // params from the RecyclerView, while RecyclerView itself does the attaching.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_class_item_task_detail, parent, false);
        return new MyTaskViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12865, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException for any holder not created by createMyTaskViewHolder.
        // The typed overload is private, so this call is its only entry point.
        onBindViewHolder((MyTaskViewHolder) holder, position);
    }

    private void onBindViewHolder(MyTaskViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12860, new Class[]{MyTaskViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        }
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12861, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : 0;
    }
}
