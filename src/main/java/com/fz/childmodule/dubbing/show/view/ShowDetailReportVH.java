/*
 * Shows a dubbing score row and opens a report screen when its button is tapped. The owner calls
 * attachTo to inflate the layout, bind views and add the row to a parent. It then passes a
 * ShowDetail through updateView or bind. onClick later reads the stored detail and the public
 * sourceId, launches the report and notifies the optional listener.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDetailReportVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only by onClick, where it is passed unchanged as the report source; this class never
     * assigns it.
     */
    public String sourceId;
    @BindView(R2.id.textSocre)
    public TextView textSocre;
    public ShowDetail detail;
    public ShowDetailReportClickListener clickListener;

    public ShowDetailReportVH(ShowDetailReportClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Inflates the report row into parent and adds it there. */
    public void attachTo(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        bindView(view);
        parent.addView(getItemView());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_show_report;
    }

    public void bind(ShowDetail detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 6312, new Class[]{ShowDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A null detail leaves the previously bound detail and score text untouched.
        if (detail == null) {
            return;
        }

        this.detail = detail;
        // The score is turned into its decimal text, so 85 shows as "85", and the same value then
        // picks the style.
        textSocre.setText(detail.score + "");
        ScoreViewUtils.applyScoreImageStyle(mContext, detail.score, textSocre);
    }

    @OnClick(R2.id.btnSee)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch takes over the click, the tap is still reported to analytics before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6313, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // detail must have been bound before a tap, because its institution_id is read here.
        mContext.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReport(mContext, sourceId, detail.institution_id, true));
        if (clickListener != null) {
            clickListener.onReportClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6315, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Any non-null data that is not a ShowDetail throws ClassCastException; null passes the
        // cast and bind ignores it.
        bind((ShowDetail) data, position);

    }

    public interface ShowDetailReportClickListener {
        void onReportClick();
    }
}
