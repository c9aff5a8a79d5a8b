/*
 * Turns player callbacks into updates on the whole-video dubbing screen, reaching the fragment
 * through the control's listener, which is cast to DubWholeFragment$9. onPositionChanged reacts to
 * playback statuses. On 9 or -1 it queues setSeekContainsMedia(0) after 100 ms and resets the
 * fragment's progress bar, highlighted line and audio flags. On 3 it sets videoStarted.
 * onDurationChanged runs on each progress tick: it moves the progress bar, highlights and scrolls
 * to the current subtitle line, and re-syncs every lyric gradient after a seek or reset. It also
 * drives the current line's gradient and shows count-down dots before the next line. The handler,
 * currentPosition and audio flags belong to DubWholeVideoVHControl, while lastIndex, indexMap,
 * recordMask and isPreparing live on the fragment and are shared by both callbacks.
 */
package com.fz.childmodule.dubbing.ui.vh;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.ui.DubWholeFragment;
import com.fz.childmodule.dubbing.ui.DubWholeFragment$9;
import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.childmodule.dubbing.utils.SrtGradientControl;
import com.fz.lib.childbase.widget.LyricLayout;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubWholeVideoVHControl$2 implements FZVideoViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning control; its handler, listener, videoView, currentPosition and flags are read and
     * written from these callbacks.
     */
    public final DubWholeVideoVHControl control;

    public DubWholeVideoVHControl$2(DubWholeVideoVHControl dubWholeVideoVHControl) {
        this.control = dubWholeVideoVHControl;
    }

    @Override
    public void onPositionChanged(int status) {
        // When PatchProxy reports a redirect as supported for this call, the call is handled there
        // and the body is skipped; the same gate opens other methods in these files.
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7046, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.logInfoInt("status == ", status, "DubWholeVideoVH");
        switch (status) {
            case 9:
            case -1:
                // Clearing every pending post first means repeated end statuses leave exactly one
                // queued seek, not a stack of them.
                control.handler.removeCallbacksAndMessages(null);
                control.handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7048, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        DubWholeVideoVHControl$2.this.control.videoView.setSeekContainsMedia(0);
                    }
                }, 100);
                // With no listener only the delayed seek happens.
                if (control.listener != null) {
                    DubWholeFragment$9 listener = (DubWholeFragment$9) control.listener;
                    // The fragment-side reset runs only when PatchProxy does not take the
                    // listener's handler for it.
                    if (!PatchProxy.proxy(new Object[0], listener, DubWholeFragment$9.changeQuickRedirect, false, 6573, new Class[0], Void.TYPE).isSupported) {
                        DubWholeFragment fragment = listener.fragment;
                        // Setting isPreparing makes the next onDurationChanged re-sync every lyric
                        // layout to the new position.
                        fragment.isPreparing = true;
                        if (fragment.progressBarVH != null) {
                            // The bar is filled with the video duration from the presenter's
                            // params, cast to int.
                            fragment.progressBarVH.setProgress((int) ((DubWholeContract.Presenter) fragment.mPresenter).getVideoParams().duration, 0);
                        }
                        // reset the last highlighted line back to the idle look
                        if (fragment.recordMask != null) {
                            // 0.83 is the same shrunken scale onDurationChanged gives a line once
                            // playback leaves it, and scrollTo(0, 1) moves the paragraph scroll
                            // view back to its top.
                            fragment.recordMask.setScaleX(0.83f);
                            fragment.recordMask.setScaleY(0.83f);
                            ((TextView) fragment.recordMask).setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.m_dub_whole_c5));
                            fragment.nextScroll.scrollTo(0, 1);
                        }
                        // onVideoComplete(1) runs only in the disabled-seek-bar mode, and the play
                        // state is cleared only when separate dub audio was in use.
                        if (fragment.videoControl.seekBarDisabled) {
                            fragment.onVideoComplete(1);
                        }
                        if (fragment.videoControl.audioEnabled) {
                            fragment.updatePlayState(false);
                        }
                        // Clearing audioPaused makes the next hideCover play the dub audio from
                        // its start instead of resuming it.
                        fragment.videoControl.audioPaused = false;
                    }
                    return;
                }
                return;
            // Only statuses 9, -1 and 3 change anything; 2, 4 to 7 and every other value are
            // ignored.
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            case 3:
                control.videoStarted = true;
                return;
            default:
                return;
        }
    }

    /**
     * No PatchProxy gate here; with a null clickCallback these clicks do nothing in this class.
     */
    @Override
    public void onViewVisibilityChanged(View view, int viewId) {
        // 201 (play control) and 203 (center play): the user starts the video from its own
        // controls.
        if ((viewId == 201 || viewId == 203) && control.clickCallback != null) {
            control.clickCallback.playContainsMedia();
        }
    }

    @Override
    public void onDurationChanged(int duration, int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(position)}, this, changeQuickRedirect, false, 7047, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // a jump of more than a second means a seek, so the subtitles must be resynced
        if (Math.abs(control.currentPosition - position) > 1000) {
            // The comparison uses the previous tick's position, so it must run before
            // currentPosition is overwritten. For example, ticks at 3000 then 8000 differ by 5000
            // and count as a seek.
            DubWholeFragment$9 seekListener = (DubWholeFragment$9) control.listener;
            if (!PatchProxy.proxy(new Object[0], seekListener, DubWholeFragment$9.changeQuickRedirect, false, 6575, new Class[0], Void.TYPE).isSupported) {
                seekListener.fragment.isPreparing = true;
            }
        }
        control.currentPosition = position;
        DubWholeFragment$9 listener = (DubWholeFragment$9) control.listener;
        // The rest of the tick is skipped when PatchProxy takes the listener's position handler.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, listener, DubWholeFragment$9.changeQuickRedirect, false, 6574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listener.fragment.progressBarVH != null) {
            listener.fragment.progressBarVH.setProgress(position, 0);
        }
        int srtIndex = ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtIndex(position);
        // A -1 index changes no highlight, and comparing with lastIndex means each line is handled
        // once, when playback first enters it.
        if (srtIndex != -1 && listener.fragment.lastIndex != srtIndex) {
            listener.fragment.lastIndex = srtIndex;
            // The paragraph view is updated only when the course detail has a non-empty
            // paragraph_group.
            if (((DubWholeContract.Presenter) listener.fragment.mPresenter).getCourseDetail() != null && !FZUtils.isEmptyString(((DubWholeContract.Presenter) listener.fragment.mPresenter).getCourseDetail().paragraph_group)) {
                // Every entry across all paragraphs is visited, so exactly the entries whose
                // mIndex matches are flagged current, and the current text is copied into
                // measureText.
                for (int i = 0; i < listener.fragment.paragraphList.size(); i++) {
                    for (int j = 0; j < listener.fragment.paragraphList.get(i).size(); j++) {
                        if (listener.fragment.paragraphList.get(i).get(j).mIndex == listener.fragment.lastIndex) {
                            listener.fragment.paragraphList.get(i).get(j).isCurrent = true;
                            listener.fragment.measureText.setText(listener.fragment.paragraphList.get(i).get(j).srtBody);
                        } else {
                            listener.fragment.paragraphList.get(i).get(j).isCurrent = false;
                        }
                    }
                }
                listener.fragment.paragraphAdapter.notifyDataSetChanged();
                int measuredHeight = listener.fragment.measureText.getMeasuredHeight();
                // Only the first height measured for an index is cached, so a later visit to the
                // same line keeps its original height.
                if (listener.fragment.indexMap.get(srtIndex) == null) {
                    listener.fragment.indexMap.put(srtIndex, measuredHeight);
                }
                int scrollY = 0;
                for (int i = 0; i < srtIndex; i++) {
                    if (listener.fragment.indexMap.get(i) != null) {
                        scrollY += listener.fragment.indexMap.get(i).intValue();
                    }
                }
                listener.fragment.nextScroll.scrollTo(0, scrollY);
            }
            // findViewByPosition returns null when that row is not laid out; then no highlight
            // happens and recordMask keeps the previous line.
            View currentLine = listener.fragment.layoutManager != null ? listener.fragment.layoutManager.findViewByPosition(srtIndex) : null;
            if (currentLine != null) {
                currentLine.setScaleX(1.0f);
                currentLine.setScaleY(1.0f);
                ((TextView) currentLine).setTextColor(ContextCompat.getColor(listener.fragment.mActivity, R.color.c1));
                if (srtIndex >= 1) {
                    View previousLine = listener.fragment.layoutManager.findViewByPosition(srtIndex - 1);
                    if (previousLine != null) {
                        // The previous line is shrunk and recoloured only if it is still at full
                        // scale.
                        if (previousLine.getScaleY() == 1.0f) {
                            previousLine.setScaleX(0.83f);
                            previousLine.setScaleY(0.83f);
                            ((TextView) previousLine).setTextColor(ContextCompat.getColor(listener.fragment.mActivity, R.color.m_dub_whole_c5));
                        }
                        // The cached step is 20 dp plus the previous line's height; at density 2
                        // with a 60 px previous line that is 40 + 60 = 100 px. It is stored only
                        // if the paragraph branch above has not already stored a height for this
                        // index.
                        int height = FZUtils.dpToPx(listener.fragment.mActivity, 20) + previousLine.getHeight();
                        if (listener.fragment.indexMap.get(srtIndex) == null) {
                            listener.fragment.indexMap.put(srtIndex, height);
                        }
                        int scrollY = 0;
                        // Unlike the paragraph path, this sum includes srtIndex itself.
                        for (int i = 0; i <= srtIndex; i++) {
                            if (listener.fragment.indexMap.get(i) != null) {
                                scrollY += listener.fragment.indexMap.get(i).intValue();
                            }
                        }
                        listener.fragment.nextScroll.scrollTo(0, scrollY);
                    }
                }
                // Remembered so onPositionChanged can return this line to the idle look when
                // playback ends.
                listener.fragment.recordMask = currentLine;
            }
        }
        // After a seek or reset, each line outside the current position is set to its end state. A
        // line at or after the position is reset, and a line at or before the position is seeked
        // to its full length (endTime minus beginTime). The line containing the position is left
        // to the seek below.
        if (listener.fragment.isPreparing) {
            for (int i = 0; i < ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().size(); i++) {
                if (position < ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(i).beginTime || position > ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(i).endTime) {
                    if (position <= ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(i).beginTime) {
                        SrtGradientControl.getInstance().getViewHolder(i).lyricLayout.reset();
                    } else if (position >= ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(i).endTime) {
                        SrtGradientControl.getInstance().getViewHolder(i).lyricLayout.seekTo(((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(i).endTime - ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(i).beginTime, true);
                    }
                }
            }
            // Cleared so the full re-sync runs once per seek or reset, not on every tick.
            listener.fragment.isPreparing = false;
        }
        // srtVH is set in hideCover from selectedIndex. The gradient is moved to the offset into
        // the current line; e.g. beginTime 5000 and position 5600 give 600.
        if (listener.srtVH != null && srtIndex != -1) {
            int offset = position - ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(srtIndex).beginTime;
            LyricLayout lyricLayout = listener.srtVH.lyricLayout;
            if (!PatchProxy.proxy(new Object[]{new Integer(offset)}, lyricLayout, LyricLayout.changeQuickRedirect, false, 28949, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                lyricLayout.seekTo(offset, false);
            }
        }
        boolean beforeFirstLine = srtIndex == -1 && position < ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(0).beginTime;
        if (beforeFirstLine) {
            listener.selectedIndex = -1;
        }
        // count-down dots before the next subtitle line
        if (((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().size() > listener.selectedIndex + 1 && listener.fragment.isAudioPlaying) {
            DubWholeSrtVH viewHolder = SrtGradientControl.getInstance().getViewHolder(listener.selectedIndex + 1);
            int timeLeft = ((DubWholeContract.Presenter) listener.fragment.mPresenter).getSrtList().get(listener.selectedIndex + 1).beginTime - position;
            // The dots are used only for a line whose mIntervalTime is at least 2000 and only in
            // its last 2000 before start. A negative timeLeft, meaning the line has already begun,
            // falls to the no-dots branch.
            if (!PatchProxy.proxy(new Object[]{new Integer(timeLeft)}, viewHolder, DubWholeSrtVH.changeQuickRedirect, false, 7027, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && viewHolder.srt.mIntervalTime >= 2000 && timeLeft <= 2000) {
                // Three dots from 2000 to 1400 ms left, two down to 800, one down to 200, none in
                // the last 200 ms.
                if (timeLeft >= 1400) {
                    viewHolder.point1.setVisibility(View.VISIBLE);
                    viewHolder.point2.setVisibility(View.VISIBLE);
                    viewHolder.point3.setVisibility(View.VISIBLE);
                } else if (timeLeft >= 800) {
                    viewHolder.point1.setVisibility(View.VISIBLE);
                    viewHolder.point2.setVisibility(View.VISIBLE);
                    viewHolder.point3.setVisibility(View.INVISIBLE);
                } else if (timeLeft >= 200) {
                    viewHolder.point1.setVisibility(View.VISIBLE);
                    viewHolder.point2.setVisibility(View.INVISIBLE);
                    viewHolder.point3.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.point1.setVisibility(View.INVISIBLE);
                    viewHolder.point2.setVisibility(View.INVISIBLE);
                    viewHolder.point3.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onUrlChanged(String url) {
    }

    @Override
    public void onVideoReady() {
        // Defers to the interface's default behaviour.
        FZVideoViewListener.super.onVideoReady();
    }
}
