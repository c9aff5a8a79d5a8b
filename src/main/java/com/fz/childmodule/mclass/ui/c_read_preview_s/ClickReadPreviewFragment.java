/*
 * Shows a book's pages in a ViewPager and drives click-read playback through the shared
 * FZCollationIJKPlayer instance. The presenter loads the data and calls renderBook. renderBook
 * builds one page fragment per page and registers player callbacks that move the pager, highlight
 * the playing track and count played seconds. The student bottom bar can toggle auto-play or start
 * dubbing, which packs every track, with its timings shifted onto one continuous timeline, into a
 * ClickReadExtra. Subclasses change the bottom bar and the hooks onTrackSelected and canExit.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_s;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationPageFragment;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationPagePresenter;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClickReadPreviewFragment extends FZBaseFragment<ClickReadPreviewContract.Presenter> implements View.OnClickListener, ClickReadPreviewContract.View {

    private TextView titleView;
    private ViewPager pager;
    private FZBaseFragmentAdapter pageAdapter;

    protected ViewGroup bottomLayout;
    private Button autoPlayButton;
    private Button startDubButton;
    protected Button teacherAutoPlayButton;
    private ChildPlaceHolderView placeHolderView;
    /**
     * Whole seconds of audio that finished playing. It is only ever increased, in onTrackComplete,
     * and is sent as total_time.
     */
    private int totalSeconds;

    public static ClickReadPreviewFragment newInstance(FZCollationData.BookBean book,
                                                       FZClickReadBookInfo collationDetail, String lessonId, String[] pageCodes,
                                                       String taskId, String instructionId) {
        ClickReadPreviewFragment fragment = new ClickReadPreviewFragment();
        // The fragment is handed to the presenter as its view. Nothing from this call is kept
        // here.
        new ClickReadPreviewPresenter(fragment, book, collationDetail, lessonId, pageCodes, taskId, instructionId);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.child_class_fragment_clickread_preview_s, container, false);
        // Views must be bound before updateBottomBar, which reads bottomLayout and
        // teacherAutoPlayButton.
        bindViews(contentView);
        updateBottomBar();
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.attachTo(contentView);
        // Loading stays on screen until the presenter calls showContent, showEmpty or renderBook.
        placeHolderView.showLoading();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FZCollationIJKPlayer.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is a shared instance, so it is stopped whenever the page leaves the
        // foreground, and the button label is reset to match.
        FZCollationIJKPlayer.getInstance().stop();
        autoPlayButton.setText("自动播放");
    }

    @Override
    public void onClick(View v) {
        if (v == autoPlayButton) {
            if (mPresenter.isPlaying()) {
                mPresenter.pause();
                autoPlayButton.setText("自动播放");
            } else {
                autoPlayButton.setText("结束播放");
                mPresenter.playFromPage(pager.getCurrentItem());
            }
        } else if (v == startDubButton) {

            ClickReadExtra readExtra = new ClickReadExtra();
            readExtra.institution_id = mPresenter.getInstitutionId();
            readExtra.task_id = mPresenter.getTaskId();
            readExtra.book_id = mPresenter.getBook().book_id;
            readExtra.catalogue_id = mPresenter.getCatalogueId();
            FZLogger.debug(TAG, "readExtra.catalogue_id  == " + readExtra.catalogue_id);

            ArrayList<ClickReadExtra.TrackDetailsItem> itemList = new ArrayList<>();

            // -1 marks "no track yet". The first track resets it to 0, and after that it holds the
            // running dub time.
            float audioDubStart = -1;
            // Tracks from all pages go onto one timeline in page order. Gaps are kept only between
            // tracks on the same page, and consecutive pages are joined with no gap.
            for (FZCollationData.BookBean.PageBean page : mPresenter.getPages()) {
                for (int l = 0; l < page.track.size(); l++) {
                    FZCollationData.BookBean.PageBean.TrackBean track = page.track.get(l);

                    if (audioDubStart == -1) { // 如果是第一句,起始时间就设为零
                        audioDubStart = 0;
                    }
                    ClickReadExtra.TrackDetailsItem item = new ClickReadExtra.TrackDetailsItem();
                    item.page_id = track.page_id;
                    item.track_id = track.track_id;
                    item.score_type = track.score_type;
                    item.track_phonetic = track.track_phonetic;

                    // When the text is empty, a release build passes the empty value through and
                    // other builds substitute sample text.
                    item.itemEN = TextUtils.isEmpty(track.track_txt) ? (ChildConstants.IS_RELEASE ? track.track_txt : "hello world") : track.track_txt;
                    item.itemCN = TextUtils.isEmpty(track.track_genre) ? (ChildConstants.IS_RELEASE ? track.track_genre : "你好 世界") : track.track_genre;
                    item.audio_start = String.valueOf(track.track_austart);
                    item.audio_end = String.valueOf(track.track_auend);

                    // Example: tracks 1.0–3.5 and 4.0–6.0 on one page give dub times 0.00–2.50.
                    // The 0.5 gap then moves the start to 3.00, so the second track gets
                    // 3.00–5.00.
                    item.audio_start_dub = formatSeconds(audioDubStart);
                    audioDubStart += (track.track_auend - track.track_austart);
                    item.audio_end_dub = formatSeconds(audioDubStart);
                    FZLogger.debug(TAG, "第" + l + "句话的时间为 :" + item.audio_start + "-" + item.audio_end);
                    if ((l + 1) < page.track.size()) { // 如果不是最后一句
                        audioDubStart = audioDubStart + page.track.get(l + 1).track_austart - track.track_auend;
                    }
                    item.originAudioUrl = track.getAudioUrl();

                    itemList.add(item);
                }
            }
            readExtra.track_details = itemList;
            // This counts only what the player has completed so far in this fragment, not the
            // whole book's length.
            readExtra.total_time = totalSeconds + "";

            ClassProviderManager.getInstance().mDubProvider.openClickReadDubActivity(mActivity, readExtra);
        } else if (v == teacherAutoPlayButton) {
            if (mPresenter.isPlaying()) {
                mPresenter.pause();
                teacherAutoPlayButton.setText("开始自动播放");
            } else {
                teacherAutoPlayButton.setText("结束自动播放");
                mPresenter.playFromPage(pager.getCurrentItem());
            }
        }
    }

    private String formatSeconds(float audioDubStart) {
        // The "0.00" pattern always gives two decimals and at least one integer digit, for example
        // 2.5 becomes "2.50". DecimalFormat rounds half-even by default.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(audioDubStart);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void showContent() {
        placeHolderView.showContent();
    }

    @Override
    public void showEmpty() {
        placeHolderView.showEmpty();
    }

    @Override
    public void renderBook() {
        // The cast requires that the host is ClickReadPreviewActivity.
        placeHolderView.showContent();
        ((ClickReadPreviewActivity) getActivity()).mTvTitle.setText(mPresenter.getLesson().unit);

        // 初始化 ViewPager
        pageAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for (FZCollationData.BookBean.PageBean pageBean : mPresenter.getPages()) {
            FZCollationPageFragment fragment = new FZCollationPageFragment();
            // Tapping a track stops auto-play and resets both button labels before the tapped
            // track is selected. Neighbouring pages then hide their sentence highlight.
            fragment.setListener(new FZCollationPageFragment.CollationPageListener() {
                @Override
                public void onSelectTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
                    FZLogger.debug(TAG, "onSelecteTrack");
                    mPresenter.pause();
                    autoPlayButton.setText("自动播放");
                    teacherAutoPlayButton.setText("开始自动播放");
                    onTrackSelected(track);
                    mPresenter.selectTrack(track);
                    mPresenter.updateTrackProgress(track);
                    preloadPages(pager.getCurrentItem());
                }

                @Override
                public void onPageClick() {

                }
            });
            pageAdapter.addFragment(fragment);
            // Each page fragment gets its own page presenter, bound to that page's data.
            new FZCollationPagePresenter(fragment, pageBean);
        }
        pager.setAdapter(pageAdapter);
        // Keeps two pages on each side alive, the same range that preloadPages walks.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.onPageChanged();
                updatePageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setCurrentItem(0);
        updatePageTitle(0);

        FZCollationIJKPlayer.getInstance().setListener(new FZCollationIJKPlayer.CollationIJKPlayerListener() {
            @Override
            public void onTrackStart(FZCollationData.BookBean.PageBean.TrackBean track) {
                // When auto-play crosses into a track on another page, the pager is moved first,
                // so the getItem call below returns that track's page.
                if (!mPresenter.getPages().get(pager.getCurrentItem()).page_id.equals(track.page_id)) {
                    pager.setCurrentItem(mPresenter.findPageIndex(track.page_id));
                }

                FZCollationPageFragment pageFragment = (FZCollationPageFragment) pageAdapter.getItem(pager.getCurrentItem());
                pageFragment.playTrack(track);
                onTrackSelected(track);
                mPresenter.updateTrackProgress(track);
            }

            @Override
            public void onTrackComplete(FZCollationData.BookBean.PageBean.TrackBean track) {
                // The 100 is added before dividing by 1000. For example, a span of 1900 gives
                // (1900 + 100) / 1000 = 2.
                totalSeconds += (track.getAudioEnd() - track.getAudioStart() + 100) / 1000;
                // Playback stops after the book's last track, and both labels go back to their
                // idle text.
                if (mPresenter.isLastTrack(track)) {
                    FZLogger.debug(TAG, "播放到最后一句自动暂停");
                    mPresenter.pause();
                    autoPlayButton.setText("自动播放");
                    teacherAutoPlayButton.setText("开始自动播放");
                    mPresenter.onPageChanged();
                }
            }

            @Override
            public void onTrackError(FZCollationData.BookBean.PageBean.TrackBean track) {
                showToast("网络状况异常，请确认网络后重试!");
                mPresenter.pause();
                autoPlayButton.setText("自动播放");
            }

            @Override
            public void onTrackSeekComplete(FZCollationData.BookBean.PageBean.TrackBean track) {
                FZLogger.debug(TAG, "onTractSeekComplete");
            }

            @Override
            public void onTrackShowSeekProgress(FZCollationData.BookBean.PageBean.TrackBean track) {
                FZLogger.debug(TAG, "onTractShowSeekProgress");
            }
        });
    }

    /**
     * The student layout is shown and the teacher button is hidden. Subclasses override this to
     * switch the bar.
     */
    protected void updateBottomBar() {
        bottomLayout.setVisibility(View.VISIBLE);
        teacherAutoPlayButton.setVisibility(View.GONE);
    }

    /**
     * Turns the pager's 0-based index into a 1-based "title   n/total" label, clamped to [1,
     * total]. With zero pages, position clamps to 0 and the label shows "0/0". Any exception
     * leaves the old title in place.
     */
    void updatePageTitle(int position) {
        position++;
        try {

            int pageCount = mPresenter.getPages().size();
            if (position < 1) {
                position = 1;
            }
            if (position > pageCount) {
                position = pageCount;
            }
            titleView.setText(mPresenter.getLesson().title + "   " + position + "/" + pageCount);
        } catch (Exception e) {

        }
    }

    /**
     * Walks the window current±2, clipped to the adapter's range, and hides the sentence on every
     * page except the current one. For example, current 0 of 3 pages walks 0..2 and hides pages 1
     * and 2.
     */
    void preloadPages(int currentPageIndex) {
        int preloadSize = 2;
        int startIndex = currentPageIndex - preloadSize;
        if (startIndex < 0) {
            startIndex = 0;
        }
        int endIndex = currentPageIndex + preloadSize;
        if (endIndex >= pageAdapter.getCount()) {
            endIndex = pageAdapter.getCount() - 1;
        }
        for (int i = startIndex; i <= endIndex; i++) {
            FZCollationPageFragment pageFragment = (FZCollationPageFragment) pageAdapter.getItem(i);
            if (currentPageIndex != i) {
                pageFragment.hideSentence();
            }
        }
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.mTvTitle);
        pager = view.findViewById(R.id.mViewPager);
        bottomLayout = view.findViewById(R.id.mLayoutStudentBottom);
        autoPlayButton = view.findViewById(R.id.mBtnAutoPlay);
        autoPlayButton.setOnClickListener(this);
        startDubButton = view.findViewById(R.id.mBtnStartDub);
        startDubButton.setOnClickListener(this);
        teacherAutoPlayButton = view.findViewById(R.id.mBtnTeacherAutoPlay);
        teacherAutoPlayButton.setOnClickListener(this);
    }

    /**
     * An empty hook, called on every tap and every track start. Subclasses override it.
     */
    void onTrackSelected(FZCollationData.BookBean.PageBean.TrackBean track) {
    }

    /**
     * The activity consults this before handling back. The base version always allows it.
     */
    public boolean canExit() {
        return true;
    }
}
