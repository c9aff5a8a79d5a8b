/*
 * Shows a home-page header with a time line and a title that is hidden when the bound HomeTitle
 * has no title. The TextViews are injected by ButterKnife through the base class's findView before
 * updateView runs.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.data.bean.HomeTitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页标题vh
 */
public class HomeTitleVH extends MainModuleBaseViewHolder<Object> {
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.textTime)
    public TextView textTime;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 34419, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Anything other than a HomeTitle, including null, leaves both views as they were from the
        // previous binding.
        if (object != null && object instanceof HomeTitle) {
            HomeTitle homeTitle = (HomeTitle) object;
            textTime.setText(homeTitle.time);
            // A non-empty title only decides visibility; the text shown is the fixed string below,
            // not homeTitle.title.
            if (FZUtils.isEmptyString(homeTitle.title)) {
                textTitle.setVisibility(View.GONE);
            } else {
                textTitle.setText("今日推荐");
                textTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_title;
    }
}
