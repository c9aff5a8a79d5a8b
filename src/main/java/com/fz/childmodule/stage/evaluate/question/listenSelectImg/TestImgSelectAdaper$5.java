/*
 * Click handler for the fourth picture option, entry 3 of the options list that bindQuestion
 * captured. It records whether that option is correct, builds an upload bean from the question and
 * the result, and passes it to the listener, followed by the steps to move on.
 */
package com.fz.childmodule.stage.evaluate.question.listenSelectImg;

import android.view.View;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.questType.ListenListenAndChoosePic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TestImgSelectAdaper$5 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TestImgSelectAdaper adapter;
  public final List options;

  public TestImgSelectAdaper$5(TestImgSelectAdaper adapter, List options) {
    this.adapter = adapter;
    this.options = options;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // When a patch redirect is active, the patched body runs instead, but the click is still
    // reported.
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 22223, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 22223, new Class[]{View.class}, Void.TYPE);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    try {
      // A list with fewer than four entries makes get(3) throw, and a null correct flag throws
      // inside selectAnswer; the catch below swallows both, so nothing is uploaded and the quiz
      // does not advance.
      TestImgSelectAdaper.selectAnswer(this.adapter, ((ListenListenAndChoosePic.InListenListenAndChoosePicBean.OptionsBean) this.options.get(3)).correct);
      // selectedAnswer is read after selectAnswer set it to 1 or 0, so the bean carries this
      // click's result.
      TestUploadBean uploadBean = new TestUploadBean(this.adapter.quest.id, this.adapter.quest.grasp_type, this.adapter.quest.exercise_type, this.adapter.selectedAnswer, this.adapter.quest.is_auto_generate);
      if (this.adapter.listener != null) {
        this.adapter.listener.onUpload(uploadBean);
      }
      if (this.adapter.listener != null) {
        this.adapter.listener.onNext();
      }
      // On the last question (is_end 1), onNext runs first and then onFinish.
      if (this.adapter.listener != null && this.adapter.quest.is_end == 1) {
        this.adapter.listener.onFinish();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
