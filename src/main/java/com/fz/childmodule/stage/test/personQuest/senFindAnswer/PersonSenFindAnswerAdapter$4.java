/*
 * Click listener for the third option view. It keeps the option views, tag icons and option data
 * built in onBindViewHolder and, on a click, passes them to selectOption with index 2, so the
 * index matches only because option3Text is added third to the view list.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonSenFindAnswerAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenFindAnswerAdapter adapter;
    public final List textViews;
    public final List imageViews;
    public final List options;

    public PersonSenFindAnswerAdapter$4(PersonSenFindAnswerAdapter adapter, List textViews, List imageViews, List options) {
        this.adapter = adapter;
        this.textViews = textViews;
        this.imageViews = imageViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When PatchProxy reports the call as supported, the selection is skipped but the click is
        // still reported before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23225, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        PersonSenFindAnswerAdapter.selectOption(adapter, textViews, imageViews, 2, options);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
