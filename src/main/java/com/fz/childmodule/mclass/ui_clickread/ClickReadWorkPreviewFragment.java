/*
 * Shows a click-read unit as a pager of page fragments, wires them to one shared player, and sends
 * a timed track list to the dubbing screen. A presenter built in newInstance supplies the book,
 * pages and play state. It calls back into showLoading, showError and showPreviewProgress. The
 * pager and the player listener exist only after showPreviewProgress runs. Pager position i always
 * matches getPreviewPages().get(i), and the player singleton is released when the fragment pauses
 * or its view is destroyed.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkPreviewContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.ClickReadWorkPreviewPresenter;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZClickReadPageItemPresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClickReadWorkPreviewFragment extends FZBaseFragment<ClickReadWorkPreviewContract.Presenter>
        implements ClickReadWorkPreviewContract.View, View.OnClickListener {
    public TextView titleView;
    public ViewPager viewPager;
    public Button autoPlayButton;
    public Button startDubButton;
    public Button teacherAutoPlayButton;
    public ViewGroup studentBottomLayout;
    public FZBaseFragmentAdapter pageAdapter;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Seconds of audio counted from completed tracks, summed across the fragment's life; this
     * class never resets it, and it is sent as total_time when dubbing starts.
     */
    public int totalTime;

    public static ClickReadWorkPreviewFragment newInstance(FZMaterialJsonData.BookBean book, FZClickReadBookInfo bookInfo,
                                                  String unit_id, String[] pageIds, ArrayList<FZStudentTaskDetail.PageId> allPageList, String task_id, String institution_id, boolean isTeacher) {
        ClickReadWorkPreviewFragment fragment = new ClickReadWorkPreviewFragment();
        // Only the fragment is returned; the presenter made here is not kept in this method.
        ClickReadWorkPreviewPresenter presenter = new ClickReadWorkPreviewPresenter(fragment, book, bookInfo, unit_id,
                pageIds, allPageList, task_id,institution_id, isTeacher);
        return fragment;
    }

    @Override
    public void showLoading() {
        // placeHolderView is assigned only in onCreateView, so this and the other placeholder
        // calls need the view to exist.
        placeHolderView.showLoading();
    }

    @Override
    public void hideLoading() {
        placeHolderView.hide();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    /**
     * Builds the pager once the presenter has data. It creates one page fragment per page in
     * presenter order, so pager position i matches getPreviewPages().get(i). It also installs the
     * listener on the shared player instance, replacing any earlier listener.
     */
    @Override
    public void showPreviewProgress() {
        placeHolderView.hide();
        ((ClickReadWorkPreviewActivity)getActivity()).mTvTitle.setText(mPresenter.getPreviewUnitInfo().unit);
        pageAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for(FZMaterialJsonData.BookBean.PageBean pageBean : mPresenter.getPreviewPages()) {
            FZClickReadPageItemFragment pageFragment = new FZClickReadPageItemFragment();
            pageFragment.pageListener = new FZClickReadPageItemFragment.CollationPageListener() {

                @Override
                public void onTrackPlay(FZMaterialJsonData.BookBean.PageBean.TrackBean selectedTrackBean) {
                    FZLogger.debug(TAG, "onSelecteTrack");
                    // Puts both play buttons back to their idle labels, as the stop branches of
                    // onClick do. It then records the tapped track and stops the neighbouring
                    // pages so only the current page keeps a track active.
                    mPresenter.playPreviewCurrent();
                    autoPlayButton.setText("自动播放");
                    teacherAutoPlayButton.setText("开始自动播放");
                    mPresenter.setPreviewTrack(selectedTrackBean);
                    mPresenter.markTrack(selectedTrackBean);
                    updateVisibleFragment(viewPager.getCurrentItem());
                }

                @Override
                public void onBackgroundClick() {
                }
            };
            pageAdapter.addFragment(pageFragment);
            new FZClickReadPageItemPresenter(pageFragment, mPresenter.getPreviewBook().book_id, pageBean);
        }
        viewPager.setAdapter(pageAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, whether from a swipe or from onTrackStart moving the
                // pager.
                mPresenter.playNextPreview();
                updatePageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
        // Setting item 0 on a fresh pager that is already at 0 fires no onPageSelected, so the
        // title is set directly here.
        updatePageTitle(0);
        FZCollationIJKPlayer.getInstance().setListener(new FZCollationIJKPlayer.CollationIJKPlayerListener() {

            @Override
            public void onComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                // Integer division truncates each track separately; for example, a start of 1000
                // and an end of 3450 give (2450 + 100) / 1000 = 2.
                totalTime = totalTime + (trackBean.getAudioEnd() - trackBean.getAudioStart() + 100)/1000;
                boolean finishAll = mPresenter.isTrackPassed(trackBean);
                // Only when the presenter reports the track as the last one passed are the buttons
                // reset and the next preview step triggered.
                if(finishAll){
                    FZLogger.debug(TAG, "播放到最后一句自动暂停");
                    mPresenter.playPreviewCurrent();
                    autoPlayButton.setText("自动播放");
                    teacherAutoPlayButton.setText("开始自动播放");
                    mPresenter.playNextPreview();
                }
            }

            @Override
            public void onError(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                showToast("网络状况异常，请确认网络后重试!");
                mPresenter.playPreviewCurrent();
                // Only the student button label is reset here; the teacher button keeps its text.
                autoPlayButton.setText("自动播放");
            }

            @Override
            public void onTrackStart(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                FZMaterialJsonData.BookBean.PageBean pageBean = mPresenter.getPreviewPages().get(viewPager.getCurrentItem());
                // If the player has moved on to a track of another page, the pager jumps there
                // first, so getCurrentItem below returns the new page.
                if(!pageBean.page_id.equals(trackBean.page_id)){
                    viewPager.setCurrentItem(mPresenter.getPageIndex(trackBean.page_id));
                }

                FZClickReadPageItemFragment pageFragment = (FZClickReadPageItemFragment) pageAdapter.getItem(viewPager.getCurrentItem());
                pageFragment.playTrack(trackBean);
                mPresenter.markTrack(trackBean);
            }

            @Override
            public void onProgress(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                FZLogger.debug(TAG, "onTractShowSeekProgress");
            }

            @Override
            public void onSeekComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                FZLogger.debug(TAG, "onTractSeekComplete");
            }
        });
    }

    // Stops the tracks of the pages near the current one, except the current page itself
    private void updateVisibleFragment(int position) {
        // The window is clamped to the adapter; for example, position 0 with 3 pages scans 0..2
        // and stops pages 1 and 2, while position 5 with 6 pages scans 3..5.
        int start = position - 2;
        start = start < 0 ? 0 : start;
        int end = position + 2;
        end = end < pageAdapter.getCount() ? end : pageAdapter.getCount() - 1;
        for(int i = start; i <= end; i++){
            FZClickReadPageItemFragment pageFragment = (FZClickReadPageItemFragment) pageAdapter.getItem(i);
            if(position != i) {
                pageFragment.stopTrack();
            }
        }
    }

    public void updatePageTitle(int position){
        try {
            // The page number is clamped to 1..size; position 0 of 5 pages shows "title   1/5". An
            // empty list gives "0/0". Any exception leaves the previous title unchanged.
            int size = mPresenter.getPreviewPages().size();
            int realPosition = position + 1;
            if (realPosition < 1) {
                realPosition = 1;
            }
            if (realPosition > size) {
                realPosition = size;
            }
            titleView.setText(mPresenter.getPreviewUnitInfo().title + "   " + realPosition + "/" + size);
        }catch (Exception e){
        }
    }

    public void showStudentBottom() {
        // Called from onCreateView for every instance, so the student bar is shown and the teacher
        // button hidden.
        studentBottomLayout.setVisibility(View.VISIBLE);
        teacherAutoPlayButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if(view == autoPlayButton){
            // The same button both stops and starts; starting begins the preview from the page now
            // shown in the pager.
            if (mPresenter.isPlaying()) {
                mPresenter.playPreviewCurrent();
                autoPlayButton.setText("自动播放");
            } else {
                autoPlayButton.setText("结束播放");
                mPresenter.selectPreviewPage(viewPager.getCurrentItem());
            }
        }else if(view == startDubButton) {
            ClickReadExtra readExtra = new ClickReadExtra();
            // Fills the dubbing extra from the presenter's getters as they stand, including
            // getUnitId for institution_id.
            readExtra.institution_id = mPresenter.getUnitId();
            readExtra.task_id = mPresenter.getTaskId();
            readExtra.book_id = mPresenter.getPreviewBook().book_id;
            readExtra.catalogue_id =  mPresenter.getPreviewTitle();
            FZLogger.debug(TAG, "readExtra.catalogue_id  == "+readExtra.catalogue_id);
            ArrayList<ClickReadExtra.TrackDetailsItem> trackDetails = new ArrayList<>();
            // Dubbing timeline: tracks follow one another, keeping the gaps between tracks of the same page
            float lastTrackEnd = -1;
            for (FZMaterialJsonData.BookBean.PageBean pageBean : mPresenter.getPreviewPages()) {
                for (int i = 0; i < pageBean.track.size(); i++) {
                    FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean = pageBean.track.get(i);
                    // The -1 sentinel becomes 0 on the first track, so the dub timeline starts at
                    // 0.00.
                    if (lastTrackEnd == -1) {
                        lastTrackEnd = 0;
                    }
                    ClickReadExtra.TrackDetailsItem item = new ClickReadExtra.TrackDetailsItem();
                    item.page_id = trackBean.page_id;
                    item.track_id = trackBean.track_id;
                    item.score_type = trackBean.score_type;
                    item.track_phonetic = trackBean.track_phonetic;
                    // In non-release builds, empty texts get fixed sample strings so the dub
                    // screen always has something to show.
                    item.itemEN = TextUtils.isEmpty(trackBean.track_txt) && !ChildConstants.IS_RELEASE
                            ? "hello world"
                            : trackBean.track_txt;
                    item.itemCN = TextUtils.isEmpty(trackBean.track_genre) && !ChildConstants.IS_RELEASE
                            ? "你好 世界"
                            : trackBean.track_genre;
                    item.audio_start = String.valueOf(trackBean.track_austart);
                    item.audio_end = String.valueOf(trackBean.track_auend);
                    item.audio_start_dub = formatTime(lastTrackEnd);
                    // Example: a page with tracks 1.0–2.5 and 3.0–4.0 gives dub 0.00–1.50. The 0.5
                    // gap then moves the end to 2.00, so the second track gets 2.00–3.00. A new
                    // page's first track starts at the previous end, with no gap added.
                    lastTrackEnd = trackBean.track_auend - trackBean.track_austart + lastTrackEnd;
                    item.audio_end_dub = formatTime(lastTrackEnd);
                    FZLogger.debug(TAG, "第" + i + "句话的时间为 :" + item.audio_start + "-" + item.audio_end);
                    if (i + 1 < pageBean.track.size()) {
                        lastTrackEnd = lastTrackEnd + pageBean.track.get(i + 1).track_austart - trackBean.track_auend;
                    }
                    item.originAudioUrl = trackBean.getAudioUrl();
                    trackDetails.add(item);
                }
            }
            readExtra.track_details = trackDetails;
            readExtra.total_time = "" + totalTime;
            readExtra.hasCompleteBefore = mPresenter.isPreviewFinished();
            // Page/track pairs are attached only when the presenter has a non-empty page id list;
            // otherwise pageTracks is left as the extra's default.
            if(!Utils.isListEmpty(mPresenter.getPageIds())) {
                ArrayList<ClickReadExtra.PageTrack> pageTrackList = new ArrayList<>();
                for (int i = 0; i < mPresenter.getPageIds().size(); i++) {
                    ClickReadExtra.PageTrack pageTrack = new ClickReadExtra.PageTrack();
                    pageTrack.pageId = mPresenter.getPageIds().get(i).page_id;
                    pageTrack.trackId = mPresenter.getPageIds().get(i).track_id;
                    pageTrackList.add(pageTrack);
                }
                readExtra.pageTracks = pageTrackList;
            }
            ClassProviderManager.getInstance().mDubProvider
                    .openClickReadDubActivity(mActivity, readExtra);
        }else if(view == teacherAutoPlayButton){
            if (mPresenter.isPlaying()) {
                mPresenter.playPreviewCurrent();
                teacherAutoPlayButton.setText("开始自动播放");
            } else {
                teacherAutoPlayButton.setText("结束自动播放");
                mPresenter.selectPreviewPage(viewPager.getCurrentItem());
            }
        }
    }

    public final String formatTime(float seconds){
        // Always two decimals with DecimalFormat's default rounding, so 1.5 becomes "1.50". The
        // separator follows the default locale.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(seconds);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.child_class_fragment_clickread_preview_s, container, false);
        // initView must run before showStudentBottom, which reads the bottom layout and teacher
        // button it finds.
        initView(rootView);
        showStudentBottom();
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The placeholder is layered over the inflated view and shows loading until the presenter
        // calls back.
        placeHolderView.addIfGroup(rootView);
        placeHolderView.showLoading();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is a shared singleton, so it is released here and also in onPause.
        FZCollationIJKPlayer.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        FZCollationIJKPlayer.getInstance().release();
        // Pausing stops playback, so the student button goes back to its idle label; the teacher
        // button label is not reset.
        autoPlayButton.setText("自动播放");
    }

    private void initView(View parent) {
        titleView = parent.findViewById(R.id.mTvTitle);
        viewPager = parent.findViewById(R.id.mViewPager);
        studentBottomLayout = parent.findViewById(R.id.mLayoutStudentBottom);
        autoPlayButton = parent.findViewById(R.id.mBtnAutoPlay);
        // All three buttons share this fragment's onClick, which tells them apart by reference.
        autoPlayButton.setOnClickListener(this);
        startDubButton = parent.findViewById(R.id.mBtnStartDub);
        startDubButton.setOnClickListener(this);
        teacherAutoPlayButton = parent.findViewById(R.id.mBtnTeacherAutoPlay);
        teacherAutoPlayButton.setOnClickListener(this);

    }
}
