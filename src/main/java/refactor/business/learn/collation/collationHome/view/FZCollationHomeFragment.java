/*
 * Shows a textbook as a ViewPager with one page fragment per page of the presenter's book, and
 * gives each page its own page presenter. Three things drive the same state: lesson picks from the
 * menu, page swipes and playback track changes. Each updates the presenter's lesson id and
 * firstPagePosition, refreshes the "n/m" title, and leaves through finishIfLocked when the lesson
 * is locked. Menu, loop and speed overlays attach to the root layout. The top and bottom bars hide
 * five seconds after being shown. Display toggles and speed persist through FZCollationPreference,
 * and speed also goes to the shared CollationHomeModel, which is released in onDestroyView.
 */
package refactor.business.learn.collation.collationHome.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.LessonLockedEvent;
import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.business.learn.collation.collationHome.contract.FZCollationHomeContract;
import refactor.business.learn.collation.collationHome.model.CollationHomeModel;
import refactor.business.learn.collation.collationHome.model.FZCollationPreference;
import refactor.business.learn.collation.collationHome.presenter.FZCollationPagePresenter;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeLoopActionVH;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeMenuVH;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeSpeedVH;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZFragmentPagerAdapter;
import refactor.common.baseUi.FZEmptyView;

/**
 * The Runnable side is the delayed task that showTrackText posts on textCn to hide the translation
 * line again.
 */
public class FZCollationHomeFragment extends FZBaseFragment<FZCollationHomeContract.IPresenter> implements
        FZCollationHomeContract.HomeView, Runnable {
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.textCn)
    TextView textCn;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.layoutSpeed)
    LinearLayout       layoutSpeed;  //语速
    @BindView(R.id.layoutShow)
    LinearLayout       layoutShow;  //句子显示
    @BindView(R.id.layoutTrans)
    LinearLayout       layoutTrans;
    @BindView(R.id.textShow)
    TextView           textShow;
    @BindView(R.id.imgShow)
    ImageView          imgShow;
    @BindView(R.id.textTrans)
    TextView           textTrans;
    @BindView(R.id.imgTrans)
    ImageView          imgTrans;

    FZFragmentPagerAdapter   pagerAdapter;
    FZEmptyView              emptyView;
    FZCollationHomeMenuVH    menuVH;
    FZCollationHomeLoopActionVH loopActionVH;
    FZCollationHomeSpeedVH   speedVH;
    FZCollationPreference     preference;
    HideTopTask               hideTopTask;

    /**
     * Adapter index of the current lesson's first page, which updateTitle subtracts to number
     * pages within the lesson.
     */
    int  firstPagePosition;
    final int hideDelay = 5 * 1000;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_collation_home, container, false);
        ButterKnife.bind(this, view);

        // Created before the view holders and before refreshToggleStates, because their callbacks
        // and that method read it.
        preference = new FZCollationPreference(activity);

        menuVH = new FZCollationHomeMenuVH(new FZCollationHomeMenuVH.MenuItemSelectListener() {
            @Override
            public void onItemSelected(FZCollationLesson lesson, int lessonPos) {
                // The lesson only changes for a non-empty, different id. Reselecting the current
                // lesson still jumps back to its first page, because the next two lines always
                // run.
                if (!TextUtils.isEmpty(lesson.lesson_id) && !lesson.lesson_id.equals(presenter.getLessionId())) {
                    presenter.setLessionId(lesson.lesson_id);
                    firstPagePosition = presenter.lessonFristPagePosition();
                }
                updateTitle(presenter.lessonFristPagePosition());
                viewPage.setCurrentItem(presenter.lessonFristPagePosition());
                // Runs after the jump, so picking a locked lesson posts LessonLockedEvent and
                // closes this screen.
                finishIfLocked();
            }
        });

        loopActionVH = new FZCollationHomeLoopActionVH(new FZCollationHomeLoopActionVH.LoopActionListener() {
            @Override
            public void onPlay() {
                // Resumes a repeat session already in progress, otherwise starts a new one from
                // the page now shown.
                if (presenter.isRepeats()) {
                    presenter.continueRepeats();
                } else {
                    presenter.startRepeats(viewPage.getCurrentItem());
                }
            }

            @Override
            public void onPause() {
                presenter.puaseRepeats();
            }

            @Override
            public void onStop() {
                presenter.stopRepeats();
            }

            // The bars follow the loop controls, so the controls and the top and bottom bars show
            // and hide together.
            @Override
            public void onControlsShown() {//顯示时
                showTopBar();
            }

            @Override
            public void onControlsHidden() {
                hideTopBar();
            }
        });
        loopActionVH.attachTo(layoutRoot);

        speedVH = new FZCollationHomeSpeedVH(new FZCollationHomeSpeedVH.SpeedChangeListener() {
            @Override
            public void onSpeedChanged(float newSpeed) {
                // Saved so the next opening restores it, and also set on the model so current
                // playback changes now.
                preference.setTractSpeed(newSpeed);
                CollationHomeModel.getInstance().setSpeed(newSpeed);
            }
        });
        speedVH.attachTo(layoutRoot);
        refreshToggleStates();
        emptyView = new FZEmptyView(activity);
        emptyView.attachTo(layoutRoot);
        emptyView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error state subscribes the presenter again to reload.
                presenter.subscribe();
            }
        });

        // The model's speed is reset from the saved value each time the view is created.
        CollationHomeModel.getInstance().setSpeed(preference.getTractSpeed());

        // The task must exist before showTopBar posts it. The bars start visible and hide
        // themselves after five seconds.
        hideTopTask = new HideTopTask();
        showTopBar();
        return view;
    }

    @OnClick({
            R.id.layoutRoot, R.id.btnBack, R.id.layoutMenu, R.id.layoutLoop,
            R.id.layoutSpeed, R.id.layoutTrans, R.id.layoutShow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutRoot:
                toggleTopBar();
                break;
            case R.id.btnBack:
                activity.onBackPressed();
                break;
            case R.id.layoutMenu:
                menuVH.show(presenter.getLessionId());
                break;
            case R.id.layoutLoop:
                loopActionVH.show();
                break;
            case R.id.layoutSpeed:
                speedVH.show(preference.getTractSpeed());
                break;
            case R.id.layoutShow:
                // Flips the saved track-background flag, repaints the toggle (c1 when on, c5 when
                // off) and applies the flag to the pages near the current one.
                boolean show = !preference.isShowTractBg();
                preference.setShowTractBg(show);
                if (show) {
                    imgShow.setImageResource(R.drawable.icon_xianshi_sel);
                    textShow.setTextColor(ResUtil.getColor(R.color.c1));
                } else {
                    imgShow.setImageResource(R.drawable.icon_xianshi_normal);
                    textShow.setTextColor(ResUtil.getColor(R.color.c5));
                }
                setPagesShown(show);
                break;
            case R.id.layoutTrans:
                // Only saves and repaints. The flag takes effect the next time showTrackText runs.
                show = !preference.isShowTractTrans();
                preference.setShowTractTrans(show);
                if (show) {
                    imgTrans.setImageResource(R.drawable.icon_fanyi_sel);
                    textTrans.setTextColor(ResUtil.getColor(R.color.c1));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_fanyi_normal);
                    textTrans.setTextColor(ResUtil.getColor(R.color.c5));
                }
                break;
        }
    }

    /**
     * Closes the first open overlay, checked in the order menu, loop, speed. It returns true only
     * when none was open, so the caller should handle back itself.
     */
    public boolean handleBackPressed() {
        boolean shouldPropagate = false;
        if (menuVH != null && menuVH.isShowing()) {
            menuVH.hide();
        } else if (loopActionVH != null && loopActionVH.isShowing()) {
            loopActionVH.hide();
        } else if (speedVH != null && speedVH.isShowing()) {
            speedVH.hide();
        } else {
            shouldPropagate = true;
        }
        return shouldPropagate;
    }

    /**
     * Sets both toggles from the saved flags, with the same icons and colours that onClick uses
     * when it flips them.
     */
    void refreshToggleStates() {
        if (preference.isShowTractBg()) {
            imgShow.setImageResource(R.drawable.icon_xianshi_sel);
            textShow.setTextColor(ResUtil.getColor(R.color.c1));
        } else {
            imgShow.setImageResource(R.drawable.icon_xianshi_normal);
            textShow.setTextColor(ResUtil.getColor(R.color.c5));
        }
        if (preference.isShowTractTrans()) {
            imgTrans.setImageResource(R.drawable.icon_fanyi_sel);
            textTrans.setTextColor(ResUtil.getColor(R.color.c1));
        } else {
            imgTrans.setImageResource(R.drawable.icon_fanyi_normal);
            textTrans.setTextColor(ResUtil.getColor(R.color.c5));
        }
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyView.hide();
    }

    @Override
    public void showLoadError() {
        emptyView.showError();
    }

    @Override
    public void showBook() {
        // Adapter indices match presenter.getBook().page indices, which onPageSelected and
        // onTrackChanged rely on.
        pagerAdapter = new FZFragmentPagerAdapter(getChildFragmentManager());
        for (FZCollationData.BookBean.PageBean pageBean : presenter.getBook().page) {
            FZCollationPageFragment pageFragment = new FZCollationPageFragment();
            pageFragment.setPageListener(new FZCollationPageFragment.PageListener() {
                @Override
                public void onTrackSelected(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                    showTrackText(trackBean);
                    presenter.onSelecteTrack(trackBean);
                    releasePagesAround(viewPage.getCurrentItem());
                }

                @Override
                public void onPageTapped() {
                    toggleTopBar();
                }
            });
            pagerAdapter.addFragment(pageFragment);
            // The page presenter is built from the fragment and its page data, and no reference to
            // it is kept here.
            new FZCollationPagePresenter(pageFragment, pageBean);
        }
        viewPage.setAdapter(pagerAdapter);
        // Keeps two pages on each side alive, the same ±2 window that setPagesShown and
        // releasePagesAround walk.
        viewPage.setOffscreenPageLimit(2);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page's catalogue_id names its lesson, so swiping across a lesson boundary
                // switches the current lesson.
                String id = presenter.getBook().page.get(position).catalogue_id;
                if (!TextUtils.isEmpty(id) && !id.equals(presenter.getLessionId())) {
                    presenter.setLessionId(id);
                    firstPagePosition = presenter.lessonFristPagePosition();
                }
                updateTitle(position);
                finishIfLocked();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The opening position is the current lesson's first page, and the title starts at "1/n".
        firstPagePosition = presenter.lessonFristPagePosition();
        viewPage.setCurrentItem(firstPagePosition);
        updateTitle(firstPagePosition);
        menuVH.attachTo(layoutRoot, presenter.getLessons());
        // Playback moves on its own, so the pager follows a track onto another page before the
        // track is marked on the page now shown.
        CollationHomeModel.getInstance().setTrackCallback(new CollationHomeModel.TrackCallback() {
            @Override
            public void onTrackStarted(FZCollationData.BookBean.PageBean.TrackBean trackBean) {

            }

            @Override
            public void onTrackChanged(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                if (!presenter.getBook().page.get(viewPage.getCurrentItem()).page_id.equals(trackBean.page_id)) {
                    // Changing pages this way also runs onPageSelected, which may switch lessons
                    // and finish if the new one is locked.
                    viewPage.setCurrentItem(presenter.pagePosition(trackBean.page_id));
                }
                FZCollationPageFragment pageFragment = (FZCollationPageFragment) pagerAdapter.getItem(viewPage
                        .getCurrentItem());
                pageFragment.selectTrack(trackBean);
                showTrackText(trackBean);
            }

            @Override
            public void onTrackFailed(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                showToast("网络状况异常，请确认网络后重试!");
            }

            @Override
            public void onTrackStopped(FZCollationData.BookBean.PageBean.TrackBean trackBean) {

            }

            @Override
            public void onTrackPaused(FZCollationData.BookBean.PageBean.TrackBean trackBean) {

            }
        });
    }

    @Override
    public void run() {
        // Hides the translation line when the delay posted by showTrackText ends.
        if (textCn != null) {
            textCn.setVisibility(View.GONE);
        }
    }

    void finishIfLocked() {
        if (presenter.getCurLession().isLock) {
            LessonLockedEvent event = new LessonLockedEvent();
            EventBus.getDefault().post(event);
            finish();
        }
    }

    void showTrackText(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
        // The text stays at least three seconds, even for very short tracks.
        final int minDelay = 3 * 1000;
        if (preference.isShowTractTrans() && !TextUtils.isEmpty(trackBean.track_genre)) {
            textCn.setVisibility(View.VISIBLE);
            textCn.setText(trackBean.track_genre);
            // Drops an earlier pending hide, so new text gets its full time on screen.
            textCn.removeCallbacks(this);
            // The track's audio length is used as milliseconds. For example, start 1000 and end
            // 2500 give 1500, which is raised to 3000, while a length of 6000 is kept.
            int delay = trackBean.getAudioEnd() - trackBean.getAudioStart();
            delay = delay >= minDelay ? delay : minDelay;
            textCn.postDelayed(this, delay);
        } else {
            textCn.setVisibility(View.GONE);
        }
    }

    /**
     * Numbers a page within its lesson. With firstPagePosition 10, pos 12 and 4 pages, the title
     * is "3/4"; pos 8 clamps to "1/4". Any exception, such as no current lesson, leaves the title
     * unchanged.
     */
    void updateTitle(int pos) {
        try {
            int posInLesson = pos - firstPagePosition + 1;
            int lessonPageCount = presenter.getCurLession().pageIds.size();
            posInLesson = posInLesson < 1 ? 1 : posInLesson;
            posInLesson = posInLesson > lessonPageCount ? lessonPageCount : posInLesson;
            textTitle.setText(posInLesson + "/" + lessonPageCount);
        } catch (Exception e) {}
    }

    public void toggleTopBar() {
        if (layoutTop != null) {
            if (layoutTop.getVisibility() == View.VISIBLE) {
                hideTopBar();
            } else {
                showTopBar();
            }
        }
    }

    void showTopBar() {
        if (layoutTop != null) {
            layoutTop.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            // Removing before posting restarts the five-second countdown instead of queueing a
            // second hide.
            layoutTop.removeCallbacks(hideTopTask);
            layoutTop.postDelayed(hideTopTask, 5 * 1000);
        }
    }

    void hideTopBar() {
        if (layoutTop != null) {
            // Cancels a pending hide so it cannot fire after the bars are already gone.
            layoutTop.removeCallbacks(hideTopTask);
            layoutTop.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
    }

    void setPagesShown(boolean show) {
        int pos = viewPage.getCurrentItem();
        // Clamps a ±2 window to the adapter. For example, pos 1 with 3 pages gives start 0 and end
        // 2.
        int start = pos - 2 < 0 ? 0 : pos - 2;
        int end = pos + 2 < pagerAdapter.getCount() ? pos + 2 : pagerAdapter.getCount() - 1;
        for (int index = start; index <= end; index++) {
            ((FZCollationPageFragment) pagerAdapter.getItem(index)).setTrackBgShown(show);
        }
    }

    /**
     * Clears the track selection on up to four neighbouring pages and keeps it on pos, so only one
     * highlighted track is visible.
     */
    void releasePagesAround(int pos) {
        int start = pos - 2 < 0 ? 0 : pos - 2;
        int end = pos + 2 < pagerAdapter.getCount() ? pos + 2 : pagerAdapter.getCount() - 1;
        for (int index = start; index <= end; index++) {
            FZCollationPageFragment pageFragment = (FZCollationPageFragment) pagerAdapter.getItem(index);
            if (pos != index) {
                pageFragment.clearTrack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending delayed tasks are removed so they do not run after the view is gone, and the
        // shared model is released.
        textCn.removeCallbacks(this);
        layoutTop.removeCallbacks(hideTopTask);
        CollationHomeModel.getInstance().release();
        super.onDestroyView();
    }

    /**
     * Posted on layoutTop by showTopBar to hide the bars.
     */
    public class HideTopTask implements Runnable {
        @Override
        public void run() {
            if (layoutTop != null) {
                hideTopBar();
            }
        }
    }
}
