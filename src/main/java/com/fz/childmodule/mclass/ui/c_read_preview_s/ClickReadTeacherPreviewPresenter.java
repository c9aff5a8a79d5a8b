/*
 * Presenter for the teacher preview, which plays all shown tracks as one repeating list. The
 * constructor passes empty course and class ids to the base presenter. playFromPage() first shifts
 * each track's start and end onto one continuous timeline, points every track at audioUrl when it
 * is given, then builds the flat track list and start position the same way as the base class.
 * isLastTrack() matches by track_id instead of object equality.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_s;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClickReadTeacherPreviewPresenter extends ClickReadPreviewPresenter {
    private String audioUrl;

    public ClickReadTeacherPreviewPresenter(ClickReadPreviewContract.View view, FZCollationData.BookBean book, FZClickReadBookInfo bookInfo, String cataId, String[] pageIds, String audioUrl) {
        super(view, book, bookInfo, cataId, pageIds, "", "");
        this.audioUrl = audioUrl;
    }

    @Override
    public void playFromPage(int pageIndex) {
        autoPlaying = true;
        FZLogger.debug(TAG, "autoPlay, pageIndex == " + pageIndex + ", mAudioUrl == " + audioUrl);
        // Shift every track onto one continuous timeline so a single audio file can be played through
        float offset = -1.0f;
        for (FZCollationData.BookBean.PageBean pageBean : getPages()) {
            for (int i = 0; i < pageBean.track.size(); i++) {
                FZCollationData.BookBean.PageBean.TrackBean track = pageBean.track.get(i);
                if (offset == -1.0f) {
                    offset = 0.0f;
                }
                // Only the start is rounded; the end adds the track's unrounded length.
                float start = roundToTwoDecimals(offset);
                float end = track.track_auend - track.track_austart + start;
                track.track_austart = start;
                if (i + 1 < pageBean.track.size()) {
                    offset = pageBean.track.get(i + 1).track_austart + end - track.track_auend;
                } else {
                    offset = end;
                }
                track.track_auend = end;
                // With an empty audioUrl, each track keeps its own audio file and only its times
                // change.
                if (!TextUtils.isEmpty(audioUrl)) {
                    track.mp3name = "";
                    track.mp3url = audioUrl;
                }
            }
        }

        int count = 0;
        // As in the base class, the list is rebuilt on every call so pageIndex and resumeTrack
        // always apply.
        playTracks = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (pageIndex == i) {
                if (resumeTrack != null) {
                    int counter = 0;
                    for (FZCollationData.BookBean.PageBean.TrackBean tb : pages.get(i).track) {
                        if (tb.track_id.equals(resumeTrack.track_id)) {
                            FZLogger.debug(TAG, "count == " + counter);
                            count = playTracks.size() + counter;
                            break;
                        }
                        counter++;
                    }
                } else {
                    FZLogger.debug(TAG, "mResumeTrackBean == null");
                    count = playTracks.size();
                }
            }
            playTracks.addAll(pages.get(i).track);
        }
        FZCollationIJKPlayer.getInstance().playRepeatList(playTracks, count);
    }

    @Override
    public boolean isLastTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
        if (!Utils.isEmpty(playTracks)) {
            // A different object with the same track_id as the final entry also counts as last.
            return track.track_id.equals(playTracks.get(playTracks.size() - 1).track_id);
        }
        return false;
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Rounds by formatting with the "0.00" pattern and parsing the text back, so 3.14159 becomes
     * 3.14.
     */
    private Float roundToTwoDecimals(float number) {
        DecimalFormat df = new DecimalFormat("0.00");
        String result = df.format(number);
        return Float.parseFloat(result);
    }

}
