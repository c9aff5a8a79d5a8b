/*
 * Renders a topic header row with a title and a select-all marker, and turns taps into actions.
 * findView sets this holder as click listener on tvAll, imgAll and tvSample. updateView stores the
 * current TopicSelectBean in bean, which onClick later reads. Tapping the select-all text or icon
 * reports the toggled state to the Callback given at construction, and tapping the sample opens
 * WeexSampleActivity. A PatchProxy check runs ahead of each method body.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.TopicSelectBean;
import com.fz.childmodule.mclass.ui_weex.WeexSampleActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTopicSelectAllVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tvKey;
    public TextView tvSample;
    public TextView tvAll;
    public ImageView imgAll;

    /**
     * Set by updateView and read by onClick, so a row must be bound before it is tapped.
     */
    public TopicSelectBean bean;
    public Callback callback;

    public FZTopicSelectAllVH(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the topic title and the requested new select-all state.
     */
    public interface Callback {
        void selectAll(String title, boolean isSelectAll);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16048, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16051, new Class[]{View.class},
                void.class).isSupported) {
            tvKey = (TextView) view.findViewById(R.id.mTvKey);
            tvAll = (TextView) view.findViewById(R.id.mTvAll);
            tvAll.setOnClickListener(this);
            imgAll = (ImageView) view.findViewById(R.id.mImgAll);
            imgAll.setOnClickListener(this);
            tvSample = (TextView) view.findViewById(R.id.mTvSample);
            tvSample.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_topic_select_all;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16052,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        TopicSelectBean topicBean = (TopicSelectBean) item;
        if (!PatchProxy.proxy(new Object[]{topicBean, new Integer(position)}, this, changeQuickRedirect, false, 16049,
                new Class[]{TopicSelectBean.class, int.class}, void.class).isSupported) {
            bean = topicBean;
            tvKey.setText(topicBean.titile);

            // A selected topic shows the check icon; otherwise an outlined oval is drawn.
            imgAll.setBackgroundResource(bean.isSelectAll ? R.drawable.child_class_dubbing_icon_selected : R.drawable.child_class_bg_oval_c1_stroke1dp);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16050, new Class[]{View.class},
                void.class).isSupported) {
            // The click is still reported to SensorsDataAutoTrackHelper when a patch handles it,
            // so tracking sees every tap either way.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == tvAll || v == imgAll) {
            // Sends the inverse of the current flag; for example, isSelectAll true sends false.
            // Nothing here changes bean or imgAll, so the icon changes only when updateView runs
            // again with an updated bean.
            callback.selectAll(bean.titile, !bean.isSelectAll);
        } else if (v == tvSample) {
            WeexSampleActivity.createJump(mContext).jump();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
