/*
 * Click listener for the view-analysis button, which checkAnswer makes visible after a wrong
 * answer unless the analysis is flagged empty. It logs a question_page_click with location 查看解析
 * (view analysis) through CommonHelper.trackAndResolve. It then copies the bean's analysis audio,
 * English, Chinese and difficult point into the returned PersonResolve and opens
 * PersonResolveActivity with it.
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenFindQuestionSenBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenFindQuestionAdapter$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenFindQuestionAdapter adapter;
    public final SenFindQuestionSenBean bean;

    public PersonSenFindQuestionAdapter$7(PersonSenFindQuestionAdapter adapter, SenFindQuestionSenBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23252, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        // trackParams is shared with the grading listener, which may have left 正确 or 错误 in
        // click_feedback, so that value is cleared before logging.
        this.adapter.trackParams.put("click_feedback", "");
        PersonResolve resolve = CommonHelper.trackAndResolve(this.adapter.mITrackProvider, "question_page_click", this.adapter.trackParams);
        // bean.analysis is read without a null check, so a question without analysis data throws
        // here.
        resolve.audio = this.bean.analysis.audio;
        resolve.en = this.bean.analysis.en;
        resolve.cn = this.bean.analysis.cn;
        resolve.difficult_point = this.bean.analysis.difficult_point;
        // The adapter's Activity is the context that starts the analysis screen.
        PersonResolveActivity.start(this.adapter.activity, resolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
