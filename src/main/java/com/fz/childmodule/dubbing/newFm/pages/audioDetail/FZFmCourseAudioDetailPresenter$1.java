/*
 * Final step of the course load chain. When a course's content list arrives, it fills the
 * presenter's content and audio lists and stamps the teacher and course info on each item. It then
 * picks the current item and refreshes the header and the list. It runs after the flat-map step
 * has stored the course detail, which it reads throughout.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZFmCourseAudioDetailPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZFmCourseContent>>> {
   public final FZFmCourseAudioDetailPresenter presenter;

   public FZFmCourseAudioDetailPresenter$1(FZFmCourseAudioDetailPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(FZResponse<List<FZFmCourseContent>> response) {
      super.onSuccess(response);
      presenter.courseContents.addAll(response.data);
      for (FZFmCourseContent content : presenter.courseContents) {
         content.teacherId = presenter.courseDetail.tch_id;
         content.teacherName = presenter.courseDetail.tch_name;
         content.courseName = presenter.courseDetail.title;
      }
      // Both lists start empty on this path, because loading only runs when no detail was passed
      // in. audioList gets the same items in the same order, so positions line up for seekTo.
      presenter.audioList.addAll(presenter.courseContents);
      if (presenter.audioId > 0) {
         presenter.currentPosition = presenter.findAudioPosition();
      }
      // The response must hold an item at currentPosition or get throws. updateContentStates then
      // recomputes isCurrent for every item.
      presenter.courseContents.get(presenter.currentPosition).isCurrent = true;
      presenter.updateContentStates();
      presenter.updateHeader();
      presenter.view.showAudioList(false);
   }

   @Override
   public void onFail(String error) {
      super.onFail(error);
   }
}
