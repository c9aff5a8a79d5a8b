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

/**
 * Video listener for DubWholeVideoVHControl; forwards play state and position to the owning
 * fragment to drive progress, subtitle highlight, scrolling and count-down dots.
 */
public class DubWholeVideoVHControl$2 implements FZVideoViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubWholeVideoVHControl control;

    public DubWholeVideoVHControl$2(DubWholeVideoVHControl dubWholeVideoVHControl) {
        this.control = dubWholeVideoVHControl;
    }

    @Override
    public void onPositionChanged(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7046, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.logInfoInt("status == ", status, "DubWholeVideoVH");
        switch (status) {
            // Both statuses are handled as end of playback: reset seek, progress bar and
            // highlight.
            case 9:
            case -1:
                // Drops any pending reset so repeated end events leave only one delayed seek to 0.
                control.handler.removeCallbacksAndMessages((Object) null);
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
                if (control.listener != null) {
                    DubWholeFragment$9 fragment$9 = (DubWholeFragment$9) control.listener;
                    if (!PatchProxy.proxy(new Object[0], fragment$9, DubWholeFragment$9.changeQuickRedirect, false, 6573, new Class[0], Void.TYPE).isSupported) {
                        DubWholeFragment fragment = fragment$9.fragment;
                        fragment.isPreparing = true;
                        if (fragment.progressBarVH != null) {
                            // The progress bar is set to the full duration, showing completion.
                            fragment.progressBarVH.setProgress((int) ((DubWholeContract.Presenter) fragment.mPresenter).getVideoParams().duration, 0);
                        }
                        // reset the last highlighted line back to the idle look
                        if (fragment.recordMask != null) {
                            fragment.recordMask.setScaleX(0.83f);
                            fragment.recordMask.setScaleY(0.83f);
                            ((TextView) fragment.recordMask).setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.m_dub_whole_c5));
                            // Scrolls to 1 rather than 0.
                            fragment.nextScroll.scrollTo(0, 1);
                        }
                        // When the seek bar is disabled the fragment is told playback is complete.
                        if (fragment.videoControl.seekBarDisabled) {
                            fragment.onVideoComplete(1);
                        }
                        if (fragment.videoControl.audioEnabled) {
                            fragment.updatePlayState(false);
                        }
                        fragment.videoControl.audioPaused = false;
                    }
                    return;
                }
                return;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            case 3:
                // Status 3 marks the video as started; the other listed statuses are ignored.
                control.videoStarted = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewVisibilityChanged(View view, int i) {
        // 201 (play control) and 203 (center play): the user starts the video from its own
        // controls.
        if ((i == 201 || i == 203) && control.clickCallback != null) {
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
            DubWholeFragment$9 seekListener = (DubWholeFragment$9) control.listener;
            if (!PatchProxy.proxy(new Object[0], seekListener, DubWholeFragment$9.changeQuickRedirect, false, 6575, new Class[0], Void.TYPE).isSupported) {
                seekListener.fragment.isPreparing = true;
            }
        }
        control.currentPosition = position;
        // Like hideCover, this assumes the listener is DubWholeFragment$9.
        DubWholeFragment$9 fragment$9 = (DubWholeFragment$9) control.listener;
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, fragment$9, DubWholeFragment$9.changeQuickRedirect, false, 6574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment$9.fragment.progressBarVH != null) {
            fragment$9.fragment.progressBarVH.setProgress(position, 0);
        }
        int srtIndex = ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtIndex(position);
        // The list is only rebuilt when playback enters a different subtitle line; -1 means
        // between lines.
        if (srtIndex != -1 && fragment$9.fragment.lastIndex != srtIndex) {
            fragment$9.fragment.lastIndex = srtIndex;
            if (((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getCourseDetail() != null && !FZUtils.isEmptyString(((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getCourseDetail().paragraph_group)) {
                // Marks exactly one item current across all paragraphs and puts its text into
                // measureText to measure its height.
                for (int i3 = 0; i3 < fragment$9.fragment.paragraphList.size(); i3++) {
                    for (int i4 = 0; i4 < fragment$9.fragment.paragraphList.get(i3).size(); i4++) {
                        if (fragment$9.fragment.paragraphList.get(i3).get(i4).mIndex == fragment$9.fragment.lastIndex) {
                            fragment$9.fragment.paragraphList.get(i3).get(i4).isCurrent = true;
                            fragment$9.fragment.measureText.setText(fragment$9.fragment.paragraphList.get(i3).get(i4).srtBody);
                        } else {
                            fragment$9.fragment.paragraphList.get(i3).get(i4).isCurrent = false;
                        }
                    }
                }
                fragment$9.fragment.paragraphAdapter.notifyDataSetChanged();
                int measuredHeight2 = fragment$9.fragment.measureText.getMeasuredHeight();
                // Each line's height is stored once; later visits keep the first value, so the
                // scroll offset stays stable.
                if (fragment$9.fragment.indexMap.get(srtIndex) == null) {
                    fragment$9.fragment.indexMap.put(srtIndex, measuredHeight2);
                }
                // Scroll offset is the sum of known heights of all earlier lines; lines never
                // measured add 0.
                int i5 = 0;
                for (int i6 = 0; i6 < srtIndex; i6++) {
                    if (fragment$9.fragment.indexMap.get(i6) != null) {
                        i5 += fragment$9.fragment.indexMap.get(i6).intValue();
                    }
                }
                fragment$9.fragment.nextScroll.scrollTo(0, i5);
            }
            View findViewByPosition = fragment$9.fragment.layoutManager != null ? fragment$9.fragment.layoutManager.findViewByPosition(srtIndex) : null;
            if (findViewByPosition != null) {
                findViewByPosition.setScaleX(1.0f);
                findViewByPosition.setScaleY(1.0f);
                ((TextView) findViewByPosition).setTextColor(ContextCompat.getColor(fragment$9.fragment.mActivity, R.color.c1));
                // Restores the previous line to the idle look only if it is still at full scale,
                // so it is not reset twice.
                if (srtIndex >= 1) {
                    View findViewByPosition2 = fragment$9.fragment.layoutManager.findViewByPosition(srtIndex - 1);
                    if (findViewByPosition2 != null) {
                        if (findViewByPosition2.getScaleY() == 1.0f) {
                            findViewByPosition2.setScaleX(0.83f);
                            findViewByPosition2.setScaleY(0.83f);
                            ((TextView) findViewByPosition2).setTextColor(ContextCompat.getColor(fragment$9.fragment.mActivity, R.color.m_dub_whole_c5));
                        }
                        // The previous row's height plus a 20 dp gap is stored for srtIndex only
                        // if the paragraph branch did not already fill it.
                        int a2 = FZUtils.dpToPx(fragment$9.fragment.mActivity, 20) + findViewByPosition2.getHeight();
                        if (fragment$9.fragment.indexMap.get(srtIndex) == null) {
                            fragment$9.fragment.indexMap.put(srtIndex, a2);
                        }
                        int i7 = 0;
                        // Here the sum includes srtIndex itself, unlike the paragraph branch
                        // above.
                        for (int i8 = 0; i8 <= srtIndex; i8++) {
                            if (fragment$9.fragment.indexMap.get(i8) != null) {
                                i7 += fragment$9.fragment.indexMap.get(i8).intValue();
                            }
                        }
                        fragment$9.fragment.nextScroll.scrollTo(0, i7);
                    }
                }
                fragment$9.fragment.recordMask = findViewByPosition;
            }
        }
        // After a seek or restart, every line's lyric fill is rebuilt once: lines ahead are
        // cleared, lines passed are filled to their full length.
        if (fragment$9.fragment.isPreparing) {
            for (int i9 = 0; i9 < ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().size(); i9++) {
                if (position < ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(i9).beginTime || position > ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(i9).endTime) {
                    if (position <= ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(i9).beginTime) {
                        SrtGradientControl.getInstance().getViewHolder(i9).lyricLayout.reset();
                    } else if (position >= ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(i9).endTime) {
                        SrtGradientControl.getInstance().getViewHolder(i9).lyricLayout.seekTo(((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(i9).endTime - ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(i9).beginTime, true);
                    }
                }
            }
            fragment$9.fragment.isPreparing = false;
        }
        if (fragment$9.srtVH != null && srtIndex != -1) {
            // Offset into the current line, e.g. position 5300 with beginTime 5000 gives 300 ms of
            // fill.
            int i10 = position - ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(srtIndex).beginTime;
            LyricLayout lyricLayout = fragment$9.srtVH.lyricLayout;
            if (!PatchProxy.proxy(new Object[]{new Integer(i10)}, lyricLayout, LyricLayout.changeQuickRedirect, false, 28949, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                lyricLayout.seekTo(i10, false);
            }
        }
        // getSrtList().get(0) assumes at least one subtitle; an empty list throws here.
        boolean z = srtIndex == -1 && position < ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(0).beginTime;
        if (z) {
            // Before the first line starts nothing is selected, so the count-down targets line 0.
            fragment$9.selectedIndex = -1;
        }
        // count-down dots before the next subtitle line
        if (((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().size() > fragment$9.selectedIndex + 1 && fragment$9.fragment.isAudioPlaying) {
            DubWholeSrtVH viewHolder = SrtGradientControl.getInstance().getViewHolder(fragment$9.selectedIndex + 1);
            int i11 = ((DubWholeContract.Presenter) fragment$9.fragment.mPresenter).getSrtList().get(fragment$9.selectedIndex + 1).beginTime - position;
            // Dots show only for lines preceded by a gap of at least 2000 ms, within the last 2000
            // ms before the line starts.
            if (!PatchProxy.proxy(new Object[]{new Integer(i11)}, viewHolder, DubWholeSrtVH.changeQuickRedirect, false, 7027, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && viewHolder.srt.mIntervalTime >= 2000 && i11 <= 2000) {
                // Three dots from 2000 to 1400 ms left, two down to 800, one down to 200, none in
                // the last 200 ms. VISIBLE is 0 and INVISIBLE is 4.
                if (i11 >= 1400) {
                    viewHolder.point1.setVisibility(0);
                    viewHolder.point2.setVisibility(0);
                    viewHolder.point3.setVisibility(0);
                } else if (i11 >= 800) {
                    viewHolder.point1.setVisibility(0);
                    viewHolder.point2.setVisibility(0);
                    viewHolder.point3.setVisibility(4);
                } else if (i11 >= 200) {
                    viewHolder.point1.setVisibility(0);
                    viewHolder.point2.setVisibility(4);
                    viewHolder.point3.setVisibility(4);
                } else {
                    viewHolder.point1.setVisibility(4);
                    viewHolder.point2.setVisibility(4);
                    viewHolder.point3.setVisibility(4);
                }
            }
        }
    }

    @Override
    public void onUrlChanged(String str) {
    }

    @Override
    public void onVideoReady() {
        FZVideoViewListener.super.onVideoReady();
    }
}
