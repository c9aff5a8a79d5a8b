/*
 * Feedback screen contract: the presenter submits content, an image list string and a contact
 * number, and the view shows toast text.
 */
package com.fz.childmodule.mine.feedback;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/** 意见反馈contract */
public interface FeedBackContract {

  interface View extends IBaseView<Presenter> {
    void showToastMessage(String msg);
  }

  interface Presenter extends IBasePresenter {
    void submitFeedback(String content,String imgList,String contactNumber);
  }
}
