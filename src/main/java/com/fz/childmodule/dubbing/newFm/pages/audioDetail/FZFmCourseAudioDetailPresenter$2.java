/*
 * Flat-map step of the course load chain: it turns the course detail response into the request for
 * that course's content list, so the two requests run in sequence.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class FZFmCourseAudioDetailPresenter$2 implements Function<FZResponse<FZFmCourseDetail>, ObservableSource<FZResponse<List<FZFmCourseContent>>>> {
   public final FZFmCourseAudioDetailPresenter presenter;

   public FZFmCourseAudioDetailPresenter$2(FZFmCourseAudioDetailPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public ObservableSource<FZResponse<List<FZFmCourseContent>>> apply(@NonNull FZResponse<FZFmCourseDetail> response) throws Exception {
      // The detail is stored before the next request. The content subscriber reads its teacher and
      // title fields, and updateContentStates reads its purchase flag.
      presenter.courseDetail = response.data;
      return presenter.model.getFmCourseContents(presenter.courseId, 0);
   }
}
