/*
 * Teacher-side preview that plays one recorded audio across all preview pages instead of each
 * track's own clip. selectPreviewPage rewrites every track's start and end onto a continuous
 * timeline of audioUrl. It then flattens all pages' tracks into the inherited tracks list and
 * picks a start index from the chosen page and resumeTrack. Both go to the player's repeat-list
 * playback, after which isTrackPassed treats only the final track of that list as passed.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkPreviewContract;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClickReadTeacherPreviewPresenter extends ClickReadWorkPreviewPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When this is empty, selectPreviewPage leaves every track's timing and clip fields untouched.
     */
    public String audioUrl;

    public ClickReadTeacherPreviewPresenter(ClickReadWorkPreviewContract.View view,
                                            FZMaterialJsonData.BookBean fzMaterialJsonData,
                                            FZClickReadBookInfo bookInfo, String bookId, String[] pageInfoIds, String audioUrl) {
        super(view, fzMaterialJsonData, bookInfo, bookId, pageInfoIds, "", "", false);
        this.audioUrl = audioUrl;
    }

    @Override
    public boolean isTrackPassed(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 13717, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when tracks is non-empty and the given track has the same id as the last one
        // in it; every earlier track counts as not passed.
        return !Utils.isListEmpty(tracks)
                && trackBean.track_id.equals(tracks.get(tracks.size() - 1).track_id);
    }

    @Override
    public void selectPreviewPage(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13716, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        autoPlay = true;
        FZLogger.debug(TAG, "autoPlay, pageIndex == " + position + ", mAudioUrl == " + audioUrl);
        List<FZMaterialJsonData.BookBean.PageBean> pages = getPreviewPages();
        // Re-times every track onto the single audio, keeping each track's length and the gaps between tracks.
        float preTrackEndTime = -1;
        for (FZMaterialJsonData.BookBean.PageBean pageBean : pages) {
            for (int i = 0; i < pageBean.track.size(); i++) {
                FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean = pageBean.track.get(i);
                if (TextUtils.isEmpty(audioUrl)) {
                    continue;
                }
                // The first track that gets re-timed starts at 0 on the shared audio.
                if (preTrackEndTime == -1) {
                    preTrackEndTime = 0;
                }
                float trackStartTime = getRoundNum(preTrackEndTime);
                // The end is the rounded start plus the track's original length, so only starts
                // pass through rounding.
                float trackEndTime = trackStartTime + (trackBean.track_auend - trackBean.track_austart);
                trackBean.track_austart = trackStartTime;
                // The gap uses the next track's original start and this track's original end,
                // which is why track_auend is overwritten only after this line. For example,
                // tracks 2–5 and 6–9 become 0–3 and 4–7, and the last track on a page adds no gap,
                // so the next page begins at 7.
                preTrackEndTime = i + 1 < pageBean.track.size() ? trackEndTime + pageBean.track.get(i + 1).track_austart - trackBean.track_auend : trackEndTime;
                trackBean.track_auend = trackEndTime;
                // Clearing the per-track file fields and setting mp3url makes every track point at
                // the one shared audio.
                trackBean.mp3name = "";
                trackBean.mp3LocalUrl = "";
                trackBean.mp3url = audioUrl;
            }
        }
        int pos = 0;
        // A new list is built on each call, so earlier selections do not leave tracks behind.
        tracks = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (position == i) {
                // On the chosen page, pos is resumeTrack's flattened index: all tracks from
                // earlier pages plus its index within this page. If its id is not on the page, or
                // position matches no page, pos stays 0.
                if (resumeTrack != null) {
                    int count = 0;
                    // This local shadows the field, so this.tracks below means the flat list built
                    // so far.
                    List<FZMaterialJsonData.BookBean.PageBean.TrackBean> tracks = pages.get(i).track;
                    for (FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean : tracks) {
                        if (trackBean.track_id.equals(resumeTrack.track_id)) {
                            FZLogger.debug(TAG, "count == " + count);
                            pos = this.tracks.size() + count;
                            break;
                        }
                        count++;
                    }
                } else {
                    FZLogger.debug(TAG, "resumeTrack == null");
                    // Without resumeTrack, playback starts at the page's first track; page 2 after
                    // pages of 3 and 4 tracks gives pos 7.
                    pos = tracks.size();
                }
            }
            tracks.addAll(pages.get(i).track);
        }
        FZCollationIJKPlayer.getInstance().playRepeatList(tracks, pos);
    }

    @Override
    public void playPreviewCurrent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.playPreviewCurrent();
    }

    // Rounds to two decimal places.
    private Float getRoundNum(float num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(num)}, this, changeQuickRedirect, false, 13719, new Class[]{Float.TYPE}, Float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Locale.US forces a '.' separator so parseFloat can read the text back. DecimalFormat
        // rounds half-even by default, so 3.456 becomes 3.46.
        return Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(num));
    }
}
