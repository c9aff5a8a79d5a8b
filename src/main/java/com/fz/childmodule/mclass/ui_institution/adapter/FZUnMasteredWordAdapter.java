/*
 * Adapter for a RecyclerView of unmastered words whose rows are UnMasteredViewHolder instances.
 * Each RecyclerView callback first asks PatchProxy. If PatchProxy reports the call supported, its
 * result is returned or the method simply returns. Otherwise the call is forwarded to a typed
 * method: onCreateViewHolder goes to onCreateUnMasteredViewHolder, and onBindViewHolder goes to
 * the UnMasteredViewHolder overload. getItemCount answers 0 unless a patch supplies a count.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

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

public class FZUnMasteredWordAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14803, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs every holder to have come from onCreateViewHolder. Any other ViewHolder
        // type would throw ClassCastException here.
        onBindViewHolder((UnMasteredViewHolder) holder, position);
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14804, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        return onCreateUnMasteredViewHolder(parent, viewType);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14802, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // With no patch active, the adapter reports an empty list.
        return 0;
    }

    /**
     * Inner, non-static holder, so each instance keeps a reference to its adapter.
     * ButterKnife.bind hands the row to the generated binding, which fills the four annotated
     * fields and throws if any of their views is missing.
     */
    public class UnMasteredViewHolder extends RecyclerView.ViewHolder {
        @BindView(3496)
        public ImageView mImgRecord;
        @BindView(3506)
        public ImageView mImgSource;
        @BindView(4564)
        public TextView mTvPronounce;
        @BindView(4655)
        public TextView mTvWordText;

        public UnMasteredViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void onBindViewHolder(UnMasteredViewHolder holder, int position) {
        // Only the hot-fix hook runs here; nothing is bound otherwise.
        PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14801, new Class[]{UnMasteredViewHolder.class, Integer.TYPE}, Void.TYPE);
    }

    @NonNull
    public UnMasteredViewHolder onCreateUnMasteredViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A patch may supply the holder. Otherwise the row is inflated with parent so it gets
        // parent's layout params, but with attachToRoot false, because RecyclerView adds the row
        // to the list itself.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14800, new Class[]{ViewGroup.class, Integer.TYPE}, UnMasteredViewHolder.class);
        if (proxyResult.isSupported) {
            return (UnMasteredViewHolder) proxyResult.result;
        }
        // LayoutInflater.from is handed parent.getContext() so the row inflates without a patch.
        return new UnMasteredViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_class_item_unmaster_word, parent, false));
    }
}
