/*
 * Click handler for the first option: it passes index 0 and the three shared lists to
 * AutoWordEnToChAdaper.selectOption. selectOption highlights that option, records it as
 * selectedIndex and tracks the click. Grading waits for the confirm button, so this click only
 * picks an answer.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.stage.service.data.questType.AutoEnToCn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordEnToChAdaper$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordEnToChAdaper adapter;
    /**
     * optionViews, tagViews and chooseBeans are the same list objects handed to every option
     * handler. They are built in matching order, so index 0 names the same choice in all three.
     */
    public final List<TextView> optionViews;
    public final List<ImageView> tagViews;
    public final List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans;

    public AutoWordEnToChAdaper$2(AutoWordEnToChAdaper adapter, List<TextView> optionViews, List<ImageView> tagViews,
            List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans) {
        this.adapter = adapter;
        this.optionViews = optionViews;
        this.tagViews = tagViews;
        this.chooseBeans = chooseBeans;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22166, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AutoWordEnToChAdaper.selectOption(adapter, optionViews, tagViews, 0, chooseBeans);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
