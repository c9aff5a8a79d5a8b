/*
 * Draws one row of the activity list. findView binds the row's views, and updateView casts the
 * data to ActivityResultBean and fills the state icon, title, host, time range and image. It then
 * sets a click listener on the detail button. That listener does nothing for guest users and
 * otherwise opens the bean's url in a web view titled "精彩活动". The button's tag holds the row
 * position.
 */
package com.fz.childmodule.mine.activitylist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 活动列表条目
 */
public class ActivityItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131427513)
    public Button detail;
    @BindView(2131428164)
    public ImageView picture;
    @BindView(2131428378)
    public ImageView state;
    @BindView(2131428460)
    public TextView time;
    @BindView(2131428462)
    public TextView title;
    @BindView(2131427611)
    public TextView host;

    @Override // com.pelbelor.commonadapter.BaseViewHolder
    public int getLayoutResId() {
        // The layout inflated for each row must contain every id that ActivityItemVH_ViewBinding
        // looks up.
        return R.layout.module_mine_item_activitylist;
    }

    @Override // com.pelbelor.commonadapter.BaseViewHolder
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16599, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override // com.pelbelor.commonadapter.BaseViewHolder
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16601, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any data that is not an ActivityResultBean fails here with ClassCastException.
        final ActivityResultBean activityResultBean = (ActivityResultBean) data;
        // The filling step has its own patch hook, so a patch can replace it while the cast above
        // still runs.
        if (!PatchProxy.proxy(new Object[]{activityResultBean, new Integer(position)}, this, changeQuickRedirect, false, 16600, new Class[]{ActivityResultBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The icon is in the selected state when is_active is 0, and in the normal state for
            // any other value.
            this.state.setSelected(activityResultBean.is_active == 0);
            this.title.setText(activityResultBean.title);
            // The host is shown after the "主办方:" label through the shared builder helper.
            CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("主办方:"), activityResultBean.host, this.host);
            // The two times are joined with a dash, so start "a" and end "b" show as "a-b".
            this.time.setText(String.format("%s-%s", activityResultBean.start_time, activityResultBean.end_time));
            ChildImageLoader.getInstance().loadImage(this.mContext, this.picture, activityResultBean.image);
            // The position tag is set again on every bind, so a recycled row always carries its
            // current position.
            this.detail.setTag(Integer.valueOf(position));
            // A new listener replaces the old one on each bind, so the bean it captures is always
            // the one bound last.
            this.detail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16602, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // When the login provider reports a guest user, the click goes no further than
                    // tracking.
                    if (MineProviderManager.getInstance().mLoginProvider.isGeusterUser(ActivityItemVH.this.mContext, true)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Any exception from reading the tag or starting the web view is caught and
                    // dropped, so the click then only gets tracked.
                    try {
                        Integer.parseInt(view.getTag().toString());
                        GlobalRouter instance = GlobalRouter.getInstance();
                        instance.startWebViewActivity("精彩活动", activityResultBean.url);
                    } catch (Exception unused) {
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
