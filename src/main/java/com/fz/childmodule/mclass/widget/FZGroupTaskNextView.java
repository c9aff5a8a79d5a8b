/*
 * A bottom bar for picking videos into a group task. It has a next button labelled with how many
 * videos are selected out of a maximum, and a tip showing an estimated time. Both read
 * ModuleClassGlobalData's shared state, so refreshText must be called after the selection changes
 * to update them. ButterKnife binds btnNext through FZGroupTaskNextView_ViewBinding, while tipView
 * is looked up by hand; both depend on the layout inflated in initView, which every constructor
 * calls.
 */
package com.fz.childmodule.mclass.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupTaskNextView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * initView stores this for refreshText, which needs it to read string resources.
     */
    public Context context;
    public TextView tipView;
    @BindView(R2.id.btnNext)
    public TextView btnNext;

    public FZGroupTaskNextView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16264, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_view_group_task_next, null);
        tipView = (TextView) view.findViewById(R.id.mTvExpect);
        // The tip starts as "estimated to finish in 0 minutes" until refreshText replaces it.
        tipView.setText("预计0分钟完成");
        addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // This must run before the next line: bind is what assigns btnNext, so using the field
        // earlier throws NullPointerException.
        ButterKnife.bind(this, view);
        // The string resource receives two numbers, the selected count and then the maximum; with
        // 3 videos selected and maxCount 10, it is formatted with 3 and 10.
        btnNext.setText(context.getString(R.string.child_class_add_group_task_next, ModuleClassGlobalData.getInstance().selectedVideos.size(), ModuleClassGlobalData.maxCount));
    }

    public void refreshText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        btnNext.setText(context.getString(
                R.string.child_class_add_group_task_next,
                ModuleClassGlobalData.getInstance().selectedVideos.size(),
                ModuleClassGlobalData.maxCount));
        // The tip text is rebuilt from getEstimateTime through CommonHelper and written into
        // tipView.
        CommonHelper.setTextBuilderInt(CommonHelper.newBuilderOf(""), ModuleClassGlobalData.getInstance().getEstimateTime(), "", tipView);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Sets the button to the given format filled with the number of items picked into the fun
     * album (for example "添加(%s)" becomes "添加(3)").
     */
    public void setTextWhenAdd(String format) {
        btnNext.setText(String.format(format, com.fz.childmodule.mclass.ui_institution.helper.FZFunAlbumHelper.getInstance().elements.size()));
    }

    public void hideTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // GONE removes the tip from layout; refreshText updates its text but does not make it
        // visible again.
        tipView.setVisibility(GONE);
    }

}
