/*
 * Shows one filter group: a name label above a non-scrolling grid of its options. setData needs
 * the views that onFinishInflate binds. It installs the grid adapter and tap handler, marks the
 * option that matches the group's checked value and stores that option's index in selectedIndex.
 * Taps select one option through selectGroupItem. confirmGroupSelectItem goes back to
 * selectedIndex and reports that option to the listener, which is how the parent panel's reset
 * restores the initial choices.
 */
package com.fz.childmodule.mclass.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZCourseCategroyItem extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.textName)
    public TextView textName;
    @BindView(R2.id.gridView)
    public FZNoScrollGridView gridView;
    public CommonAdapter adapter;
    public OnGroupCategoryGirdItemClickListener listener;
    public FZGroupCategory.ChooseBean chooseBean;
    /**
     * Index of the option that matched chooseBean.checked in setData; taps leave it unchanged. It
     * stays 0 on a new item when nothing matches.
     */
    public int selectedIndex;

    public interface OnGroupCategoryGirdItemClickListener {
        void onGroupItemClick(FZGroupCategory.ChooseBean chooseBean,FZGroupCategory.ChooseBean.ListBeanX value);
    }

    public FZCourseCategroyItem(Context context) {
        super(context);
    }

    public FZCourseCategroyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZCourseCategroyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZCourseCategroyItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // Binds the @BindView fields from this view's own children; setData relies on them.
        ButterKnife.bind(this, this);
    }

    public void setData(FZGroupCategory.ChooseBean chooseBean, OnGroupCategoryGirdItemClickListener listener) {
        if (PatchProxy.proxy(new Object[]{chooseBean, listener}, this, changeQuickRedirect, false, 16237, new Class[]{FZGroupCategory.ChooseBean.class, OnGroupCategoryGirdItemClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        this.chooseBean = chooseBean;
        textName.setText(chooseBean.name);
        // Each call creates a new adapter and tap handler, replacing the previous ones.
        adapter = new FZCourseCategroyItem$3(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FZCourseCategroyItem$4(this));
        int size = 0;
        // Stops at the first option whose value equals checked; e.g. values [a, b, c] with checked
        // b marks b and sets selectedIndex to 1. Options before the match keep their flags, and a
        // null or unmatched checked marks nothing and keeps selectedIndex.
        for (FZGroupCategory.ChooseBean.ListBeanX combo : this.chooseBean.list) {
            if (this.chooseBean.checked != null && this.chooseBean.checked.equals(combo.value)) {
                combo.isSelected = true;
                selectedIndex = size;
                break;
            }
            size++;
        }
        // The list is handed over after the marking, so the grid shows the marked option.
        adapter.setDatas(this.chooseBean.list);
    }

    /**
     * Static entry point that lets the grid's tap handler reach the private setGroupSelectItem.
     */
    public static void selectGroupItem(FZCourseCategroyItem item, int selectItem) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(selectItem)}, null, changeQuickRedirect, true, 16241, new Class[]{FZCourseCategroyItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        item.setGroupSelectItem(selectItem);
    }

    private void setGroupSelectItem(int selectItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectItem)}, this, changeQuickRedirect, false, 16239, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one option ends up selected when selectItem is in range; an out-of-range index
        // clears them all.
        for (int i = 0; i < chooseBean.list.size(); i++) {
            FZGroupCategory.ChooseBean.ListBeanX combo = chooseBean.list.get(i);
            combo.isSelected = i == selectItem; // 设置选择值
        }
        // The same list is set again so the grid redraws with the new flags.
        adapter.setDatas(chooseBean.list);
    }

    public void confirmGroupSelectItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reselects the index found in setData and reports that option, as a tap on it would. With
        // an empty option list and a listener set, list.get throws IndexOutOfBoundsException.
        setGroupSelectItem(selectedIndex);
        if (listener != null) {
            listener.onGroupItemClick(chooseBean, FZCourseCategroyItem.this.chooseBean.list.get(selectedIndex));
        }
    }

    public void confirmSelectItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setSelectItem(selectedIndex);
        if (listener != null) {
            listener.onGroupItemClick(chooseBean, FZCourseCategroyItem.this.chooseBean.list.get(selectedIndex));
        }
    }

    private void setSelectItem(int selectItem) {
        if (!PatchProxy.proxy(new Object[]{new Integer(selectItem)}, this, changeQuickRedirect, false, 16238, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            throw null;
        }
    }
}
