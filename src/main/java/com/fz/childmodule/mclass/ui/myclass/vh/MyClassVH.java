/*
 * Shows one class row in the my-class list and routes its two clicks to an OnMyClassListener given
 * in the constructor. findView binds the title, settings and invite views from
 * child_class_item_my_class. updateView uses those views, so it only works after findView has run;
 * it shows the class name and attaches new click listeners tied to that row's bean. The settings
 * click also uses the tracker that ARouter injects into mITrackProvider.
 */
package com.fz.childmodule.mclass.ui.myclass.vh;

import com.fz.childmodule.mclass.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * @desc 我的班级part class
 */

public class MyClassVH extends BaseViewHolder {
    /**
     * ARouter fills this field during the constructor's inject call; the settings click handler
     * calls it without a null check.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public TextView titleView;//班级名称
    public RelativeLayout settingLayout;//班级设置
    public RelativeLayout inviteLayout;//邀请学生
    public OnMyClassListener listener;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MyClassVH(OnMyClassListener listener) {
        // Injection runs first so the tracker is in place before any bound row can be clicked.
        ARouter.getInstance().inject(this);
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11623, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = (TextView) view.findViewById(R.id.tv_class_title);
        settingLayout = (RelativeLayout) view.findViewById(R.id.layout_setting);
        inviteLayout = (RelativeLayout) view.findViewById(R.id.layout_invite_student);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_my_class;
    }

    @Override
    public void updateView(Object o, int postion) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(postion)}, this, changeQuickRedirect, false, 11626, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter item must be an FZClassBean, or this cast throws ClassCastException.
        FZClassBean fzClassBean = (FZClassBean) o;
        setData(fzClassBean, postion);
    }

    private void setData(FZClassBean fzClassBean, int position) {
        if (PatchProxy.proxy(new Object[]{fzClassBean, new Integer(position)}, this, changeQuickRedirect, false, 11624, new Class[]{FZClassBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty name leaves the title untouched, so a reused holder keeps showing the
        // previous row's name.
        if (!TextUtils.isEmpty(fzClassBean.name)) {
            titleView.setText(fzClassBean.name);

        }
        // Listeners are replaced on every bind, so a reused holder's clicks always act on its
        // current bean.
        setListener(fzClassBean);

    }

    /**
     * 设置监听
     *
     * @param fzClassBean
     */
    private void setListener(final FZClassBean fzClassBean) {
        if (PatchProxy.proxy(new Object[]{fzClassBean}, this, changeQuickRedirect, false, 11625, new Class[]{FZClassBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //班级设置
        settingLayout.setOnClickListener(new MyClassVH$1(this, fzClassBean));
        //邀请学生&分享
        inviteLayout.setOnClickListener(new MyClassVH$2(this, fzClassBean));
    }

    /**
     * 列表点击事件
     */
    public interface OnMyClassListener {
        /**
         * Gets the class id in string form, as produced by the settings click handler.
         */
        void setOnClickJumpSetting(String classId);//班级设置

        /**
         * Gets the whole class bean rather than only its id.
         */
        void setOnClickShareListener(FZClassBean classBean);//邀请学生&分享
    }
}
