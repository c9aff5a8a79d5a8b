/*
 * Full-screen course filter panel. setData builds one FZCourseCategroyItem row per filter group,
 * with 1-px lines between rows, and fills two shared collections: selectedValues (group key to
 * option value) and selectedNames (option names in group order). Each row reports taps through
 * FZCourseCategroyView$3, which updates both collections. Reset sends each row back to its initial
 * choice and then calls onReset, OK hides the panel and passes both collections to
 * OnCategoryCallBack.onConfirm, and a tap on viewClick only hides the panel.
 */
package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程筛选view
 */
public class FZCourseCategroyView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.scrollContentView)
    public LinearLayout scrollContentView;
    /**
     * setData overwrites entries key by key without clearing the map, so keys from an earlier call
     * remain.
     */
    public HashMap<String, String> selectedValues;
    /**
     * Passed out by reference, so whoever receives it sees later changes that rows make.
     */
    public ArrayList<String> selectedNames;
    public OnCategoryCallBack callBack;
    /**
     * Set to true by the first setData with a non-empty list and not set back in the code here;
     * while it is true, reset calls confirmGroupSelectItem on each row.
     */
    public boolean hasChooseData = false; // 是否已设置分组数据

    public FZCourseCategroyView(Context context) {
        super(context);
        initFields(context);
    }

    public FZCourseCategroyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields(context);
    }

    public FZCourseCategroyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZCourseCategroyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFields(context);
    }

    /**
     * Called from each constructor, so both collections exist before onFinishInflate or setData
     * runs.
     */
    public final void initFields(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16247, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        selectedValues = new HashMap<>();
        selectedNames = new ArrayList<>();
    }

    public Context context;
    @BindView(R2.id.viewClick)
    public View viewClick;

    @Override
    public void onFinishInflate() { // 子view布局加载完毕后调用
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {// 点击事件到底层穿透过滤
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The top padding from FZSystemBarUtils.getStatusBarHeight keeps the content clear of the status bar area.
        scrollContentView.setPadding(0, FZSystemBarUtils.getStatusBarHeight(context), 0, 0);
    }

    public void setData(List<FZGroupCategory.ChooseBean> list, OnCategoryCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{list, callBack}, this, changeQuickRedirect, false, 16250, new Class[]{List.class, OnCategoryCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the existing rows, selections and callBack as they are.
        if (list == null || list.size() <= 0) {
            return;
        }
        scrollContentView.removeAllViews();
        // Names are rebuilt from scratch, while selectedValues is only overwritten for the keys in
        // this list.
        selectedNames.clear();
        hasChooseData = true;
        this.callBack = callBack;
        int index = 0;
        for (FZGroupCategory.ChooseBean chooseBean : list) {
            // A null, empty or whitespace-only checked value counts as none, and the group then
            // takes its first option; an empty option list makes that get(0) throw
            // IndexOutOfBoundsException.
            if (chooseBean.checked != null && !chooseBean.checked.trim().equals("")) {
                selectedValues.put(chooseBean.key, chooseBean.checked);
                // Flags are cleared only up to and including the match, and the row's setData
                // marks the match again. If no option matches, no name is added for this group, so
                // each later name sits one place before its group.
                for (FZGroupCategory.ChooseBean.ListBeanX combo : chooseBean.list) {
                    combo.isSelected = false;
                    if (chooseBean.checked.equals(combo.value)) {
                        selectedNames.add(combo.name);
                        break;
                    }
                }
            } else {
                // 选择第一个
                FZGroupCategory.ChooseBean.ListBeanX combo = chooseBean.list.get(0);
                selectedValues.put(chooseBean.key, combo.value);
                selectedNames.add(combo.name);
            }
            // Only the final group gets isLast; e.g. with 3 groups, rows 0 and 1 are each followed
            // by a line and row 2 is not.
            addCategoryItem(chooseBean, index >= list.size() - 1);
            index++;
        }
        if (callBack != null) {
            // The first report passes null for the values map, together with only the initial
            // names.
            callBack.onConfirm(null, selectedNames);
        }
    }

    /**
     * 添加分类item
     *
     * @param chooseBean
     * @param isLast 最后一项不加分隔线
     */
    private void addCategoryItem(FZGroupCategory.ChooseBean chooseBean, boolean isLast) {
        if (PatchProxy.proxy(new Object[]{chooseBean, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16254, new Class[]{FZGroupCategory.ChooseBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, then added to the column at full width and wrap-content
        // height.
        FZCourseCategroyItem item = (FZCourseCategroyItem) LayoutInflater.from(context).inflate(R.layout.child_class_view_course_category_item, null);
        scrollContentView.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (!isLast) {
            View lineView = new View(context);
            lineView.setBackgroundResource(R.color.c6);
            lineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
            scrollContentView.addView(lineView);
        }
        // setData runs after addView; the item's fields were already bound when it was inflated.
        item.setData(chooseBean, new FZCourseCategroyView$3(this));
    }

    /**
     * 显示
     */
    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getVisibility() == View.VISIBLE) {
            setVisibility(GONE);
        }
    }

    @OnClick({R2.id.resetBtn, R2.id.okBtn, R2.id.viewClick})
    @SensorsDataInstrumented
    public void onClick(View view) { // 事件点击处理
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16255, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.resetBtn) {
            for (int i = 0; i < scrollContentView.getChildCount(); i++) {
                View childView = scrollContentView.getChildAt(i);
                // After setData, hasChooseData is true, so each row reselects its initial option
                // through confirmGroupSelectItem. The row's listener call then rewrites that
                // group's entries in selectedValues and selectedNames.
                if (childView instanceof FZCourseCategroyItem && !hasChooseData) { // 刷新数据
                    FZCourseCategroyItem categoryItem = (FZCourseCategroyItem) childView;
                    categoryItem.confirmSelectItem();
                } else if (childView instanceof FZCourseCategroyItem && hasChooseData) {
                    FZCourseCategroyItem categoryItem = (FZCourseCategroyItem) childView;
                    categoryItem.confirmGroupSelectItem();
                }
            }
            // onReset is called only after all rows have been restored.
            if (callBack != null) {
                callBack.onReset(); // 重置操作
            }
        } else if (view.getId() == R.id.okBtn) {
            // Hiding comes first, so a show() call from inside the callback leaves the panel
            // visible.
            hide();
            if (callBack != null) {
                // Both arguments are the panel's live collections, not copies.
                callBack.onConfirm(selectedValues, selectedNames);
            }
        } else if (view.getId() == R.id.viewClick) {
            // viewClick only closes the panel; choices made since the last OK stay in the
            // collections but are not reported.
            hide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnCategoryCallBack {
        public void onReset();

        public void onConfirm(HashMap<String, String> selectedValues,ArrayList<String> selectedNames); // 确认点击
    }
}
