/*
 * Declares what the whole-dubbing screen's presenter offers its view: playback, seek, volume and
 * subtitle selection commands, publishing, and read access to subtitles, paragraphs, grading
 * result, video parameters, cover, title and tip text. It extends the shared base presenter
 * contract. Through bindViewModel it takes an OneDubViewModel, the same type whose highlighted
 * flag OneDubSrtVH reads.
 */
package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.DubWholeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.ui.onedub.OneDubViewModel;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib_ffmpeg.box.bean.VideoParams;

import java.util.List;

public interface DubWholeContract$Presenter extends FZIBasePresenter {
    void play();

    void seekTo(int progress);

    void selectSrt(int index);

    void setVolume( int volume);

    void publish();

    void setPlayPosition( int position);

    int getCurrentIndex();

    int getSrtIndex(int index);

    List<DubbingSrt> getSrtList();

    DubWholeExtra getExtra();

    String getAudioPath();

    CourseDetail getCourseDetail();

    String getCoverUrl();

    String getWorkId();

    boolean hasVideo();

    GradeResult getGradeResult();

    boolean isCompleted();

    void bindViewModel( OneDubViewModel viewModel);

    /**
     * Each inner list has the element type ParagraphSrtVH casts its item to, so one inner list can
     * fill one paragraph row.
     */
    List<List<DubbingSrt>> getParagraphs();

    String[] getImagePaths();

    VideoParams getVideoParams();

    String getTitle();

    String getUserName();

    String getTip();
}
