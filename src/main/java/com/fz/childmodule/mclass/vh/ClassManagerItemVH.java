/*
 * Binds a class-management row: a title made from the institution or school plus the class name, a
 * member-count line, and, for type 1 only, the invite code and invite button. Click handling goes
 * to two listener classes that are created anew on each bind and forward the bean to the Callback
 * for details or sharing.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ClassManagerItemVH extends BaseViewHolder {
    public TextView titleView;
    public TextView infoView;
    public RelativeLayout settingLayout;
    public RelativeLayout inviteLayout;
    public Callback callback;
    /**
     * Display mode chosen by the caller; only the value 1 shows invite details, and any other
     * value shows the member count alone.
     */
    public int type;

    public interface Callback {
        void onClickDetail(FZClassBean item);

        void shareClass(FZClassBean item);
    }

    public ClassManagerItemVH(Callback callback, int type) {
        ARouter.getInstance().inject(this);
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void findView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_class_title);
        infoView = (TextView) rootView.findViewById(R.id.tv_class_info);
        settingLayout = (RelativeLayout) rootView.findViewById(R.id.layout_setting);
        inviteLayout = (RelativeLayout) rootView.findViewById(R.id.layout_invite_student);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_class_item;
    }

    @Override
    public void updateView(Object item, int position) {
        final FZClassBean bean = (FZClassBean) item;
        // An empty institution_short_name falls back to school, e.g. school "Sunny School" and
        // name "Class 2" give "Sunny School-Class 2".
        titleView.setText(new StringBuilder()
                        .append(FZUtils.isEmptyString(bean.institution_short_name) ? bean.school : bean.institution_short_name)
                        .append("-")
                        .append(bean.name).toString());
        // type 1 shows the invite code and the invite button
        if (type == 1) {
            infoView.setText(String.format("邀请码: %1$s     班级成员: %2$s", bean.code, bean.cur_num));
            inviteLayout.setVisibility(View.VISIBLE);
        } else {
            infoView.setText(String.format("班级成员: %1$s", bean.cur_num));
            // Hiding the invite area with GONE also keeps its share listener from receiving taps.
            inviteLayout.setVisibility(View.GONE);
        }
        setListener(bean);
    }

    /**
     * Replacing both listeners on each bind ties them to the current bean, so a recycled row never
     * forwards an earlier class.
     */
    private void setListener(final FZClassBean bean) {
        settingLayout.setOnClickListener(new ClassManagerItemVH$1(this, bean));
        inviteLayout.setOnClickListener(new ClassManagerItemVH$2(this, bean));
    }
}
