/*
 * Shows a list of students, each row with a nickname and an avatar loaded through
 * ChildImageLoader. The caller creates the adapter with a Context and then passes the list to
 * setStudents, which swaps the list reference and redraws every row. onCreateViewHolder hands off
 * to onCreateViewHolderNew, which inflates the row layout and wraps it in a StatusViewHolder.
 * onBindViewHolder then casts the holder back to that type. Every method first asks
 * PatchProxy.proxy and returns early when the redirected call reports that it is supported.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZErrorWordStatus;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZErrorWordsStatusAdapter extends RecyclerView.Adapter {
    /**
     * Passed to every PatchProxy.proxy call; while it holds no redirect, each method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Null until setStudents is called; getItemCount reports 0 rows for null, so nothing is bound
     * before a list arrives.
     */
    public List<FZErrorWordStatus.StudentBean> students;

    public FZErrorWordsStatusAdapter(Context context) {
        this.context = context;
    }


    public void setStudents(List<FZErrorWordStatus.StudentBean> students) {
        if (PatchProxy.proxy(new Object[]{students}, this, changeQuickRedirect, false, 12583, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the caller's list rather than a copy; notifyDataSetChanged then rebinds every
        // visible row instead of computing which items changed.
        this.students = students;
        notifyDataSetChanged();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public StatusViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in child_class_item_error_word_status, otherwise the fields stay
            // null and binding a row fails.
            avatar = (ImageView) itemView.findViewById(R.id.img_avar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12586, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }else {
            if (students != null){
                return students.size();
            }
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12587, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds for holders built by onCreateViewHolderNew, the only non-redirected
        // creation path.
        StatusViewHolder viewHolder = (StatusViewHolder) holder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 12585, new Class[]{StatusViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            FZErrorWordStatus.StudentBean studentBean =  students.get(position);
            // A null entry skips all binding, so a recycled row keeps the previous student's name
            // and avatar.
            if (studentBean!=null){
                viewHolder.name.setText(studentBean.nickname);
                ChildImageLoader.getInstance().loadImage(context,viewHolder.avatar,studentBean.avatar);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12588, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }else {
           return onCreateViewHolderNew(parent,viewType);

        }
    }

    private StatusViewHolder onCreateViewHolderNew(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyHolder = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12584, new Class[]{ViewGroup.class, Integer.TYPE}, StatusViewHolder.class);
        if (proxyHolder.isSupported) {
            return (StatusViewHolder) proxyHolder.result;
        } else {
            // Passes the parent so the row receives its layout params, but attachToRoot is false
            // because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(context).inflate(R.layout.child_class_item_error_word_status, parent, false);
            StatusViewHolder viewHolder = new StatusViewHolder(view);
            return viewHolder;
        }
    }


}
