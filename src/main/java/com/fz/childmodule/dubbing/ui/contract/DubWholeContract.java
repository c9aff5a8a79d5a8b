package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.DubWholeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.ui.onedub.OneDubViewModel;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib_ffmpeg.box.bean.VideoParams;
import java.util.List;
import android.content.Context;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract DubWholeContract: its pieces (files) DubWholeContract$Presenter, DubWholeContract$VHCtroller, DubWholeContract$View folded in as nested types; those files stay out of the build.
 */
public interface DubWholeContract {
    /**
     * Presenter for the whole-dub screen, paired with DubWholeContract.View. It handles playback,
     * subtitle selection, publishing and the data the view renders.
     */
    interface Presenter extends FZIBasePresenter {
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

        /**
         * Receives the same OneDubViewModel that OneDubSrtVH reads its highlight flag from.
         */
        void bindViewModel( OneDubViewModel viewModel);

        List<List<DubbingSrt>> getParagraphs();

        String[] getImagePaths();

        VideoParams getVideoParams();

        String getTitle();

        String getUserName();

        String getTip();
    }

    /**
     * Cover and pause controls of the player holder, reached through
     * DubWholeContract.View.getVHController().
     */
    interface VHCtroller {
        void setCoverVisible(boolean isVisible);
        void pause();
        void play(boolean withAudio);
        void showCover( String imageUrl);
        void hideCover();
    }

    /**
     * View side of the whole-dub screen, paired with DubWholeContract.Presenter.
     */
    interface View extends FZIBaseView<DubWholeContract.Presenter> {
        void notifyDataChanged();

        void refreshSrts();

        void setProgress( int progress);

        void showError( String error);
        void setLoading(boolean isLoading);
        void showItemText(int position, String value);
        void setPlayEnabled(boolean isEnabled);
        boolean isActive();
        void setRecording(boolean start);

        Context getContext();

        boolean isSrtVisible();

        /**
         * Gives the presenter the player holder's cover and pause controls.
         */
        DubWholeContract.VHCtroller getVHController();
    }
}
