/*
 * Holds the teacher's class list for a RecyclerView and shows each class as a name with an
 * underline, highlighting the selected one. Callers feed data through addClasses, which may run
 * many times; only the first call after construction or clear() adds the all-classes entry,
 * selects the first item and fires the first-load callback. Binding gives each row a layout
 * listener that sizes its underline and a click listener that reports its position; the adapter
 * does not change selection on click. Most methods first ask the hot-patch proxy and return early
 * when a patch handles the call.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :班级适配器
 */
public class FZClassTeacherAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FZClassBean> classes = new ArrayList<>();
    public Context context;

    public OnItemClickListener onItemClickListener;
    /**
     * Counts non-null addClasses calls since construction or clear(); the value 1 marks the first
     * load.
     */
    public int loadCount = 0;//加载次数
    public OnFirstLoadListner firstLoadListener;

    public FZClassTeacherAdapter(Context context) {
        this.context = context;
    }

    public void addClasses(List<FZClassBean> classList) {
        if (PatchProxy.proxy(new Object[]{classList}, this, changeQuickRedirect, false, 12226, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (classList == null) {
            return;
        }

        // Counted even for an empty list, so an empty first load still fires the first-load
        // callback, and a later non-empty call neither adds the all-classes entry nor selects
        // anything.
        ++loadCount;
        //首次加载且班级多于一个时,添加"全部"项
        if (this.classes.size() == 0 && classList.size() > 1 && loadCount == 1) {
            FZClassBean classBean = new FZClassBean();
            classBean.id = -1;
            classBean.name = "全部";
            this.classes.add(classBean);
        }

        //本方法是会执行多次的,判断不添加之前已经添加的item
        List<FZClassBean> classBeans = new ArrayList<>();
        for (FZClassBean bean : classList) {
            boolean isAdd = false;
            for (FZClassBean classBean : classes) {
                // Matching is by id against items already held, including the id -1 entry, so an
                // incoming bean with id -1 is skipped; repeated ids within one incoming list are
                // not compared to each other and are all kept.
                if (classBean.id == bean.id) {
                    isAdd = true;
                }
            }
            if (!isAdd) {
                classBeans.add(bean);
            }
        }
        this.classes.addAll(classBeans);
        // In the three-class example the selected item is 全部, not A.
        if (loadCount == 1) {//首次加载时默认选中第一项
            if (!this.classes.isEmpty()) {
                this.classes.get(0).isSelected = true;
            }
            if (null != firstLoadListener) {
                firstLoadListener.onFirstLoad();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12229, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return classes != null ? classes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12230, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ClassViewHolder viewHolder = (ClassViewHolder) holder;

        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 12228, new Class[]{ClassViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZClassBean classBean = classes.get(position);
        if (classBean != null) {
            viewHolder.nameText.setText(classBean.name);
            // A fresh one-shot listener is added on every bind because the name, and so its width,
            // can change with each bound item.
            viewHolder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new FZClassTeacherAdapter$1(this, viewHolder));
            if (classBean.isSelected) {
                // Selected rows get green bold text and a visible underline; unselected rows get
                // grey normal text and an INVISIBLE underline, which still takes up layout space.
                viewHolder.nameText.setTextColor(Color.parseColor("#3FD47B"));
                viewHolder.lineView.setVisibility(View.VISIBLE);
                viewHolder.nameText.getPaint().setFakeBoldText(true);
            } else {
                viewHolder.nameText.setTextColor(Color.parseColor("#828282"));
                viewHolder.lineView.setVisibility(View.INVISIBLE);
                viewHolder.nameText.getPaint().setFakeBoldText(false);
            }

            // The position is fixed at bind time; notifyDataSetChanged rebinds rows, replacing
            // these listeners with current positions.
            viewHolder.nameText.setOnClickListener(new FZClassTeacherAdapter$2(this, position));
        }
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View lineView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_calss_name);
            lineView = itemView.findViewById(R.id.view_line);
        }


    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12231, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12225, new Class[]{ViewGroup.class, Integer.TYPE}, ClassViewHolder.class);
        if (holderResult.isSupported) {
            return (ClassViewHolder) holderResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_class_item, parent, false);
        return new ClassViewHolder(view);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting the count makes the next addClasses call act as a first load again, so the
        // all-classes entry and default selection are applied anew.
        loadCount = 0;
        this.classes.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnFirstLoadListner {
        void onFirstLoad();
    }

}
