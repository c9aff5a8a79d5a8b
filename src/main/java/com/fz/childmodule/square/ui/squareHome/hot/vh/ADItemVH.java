/*
 * Builds and fills one page of the ad carousel. ADVH's holder creator makes one instance per page.
 * The banner library calls createView to inflate the page, then calls UpdateUI with an ADBean,
 * which loads the picture with corners rounded by 8 dp and opens the bean's url in a web view when
 * the page is tapped.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ADBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ADItemVH implements Holder {

    public Activity activity;
    public ImageView imageView;
    public View itemView;

    public ADItemVH(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        // Inflates with the stored activity and no parent, so the root's layout_ attributes are
        // not resolved against a parent view.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_square_item_ad_banner,null);
        imageView = view.findViewById(R.id.img_ad);
        itemView = view;
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // A non-ADBean item throws ClassCastException, and null data fails at adBean.pic.
        ADBean adBean = (ADBean) data;
        ChildImageLoader.getInstance().loadRoundImage(context, imageView, adBean.pic, FZUtils.dpToPx(context,8));
        // A new listener is set on each bind, so a tap always follows the bean shown last.
        itemView.setOnClickListener(new View.OnClickListener() {
            private final ADBean bean;

            {
                // The bean is copied into the listener when it is created, so each listener keeps
                // the bean of its own binding.
                this.bean = adBean;
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                GlobalRouter.getInstance().startWebViewActivity(bean.url);
                // Reports the click to Sensors Data analytics after navigation starts.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
