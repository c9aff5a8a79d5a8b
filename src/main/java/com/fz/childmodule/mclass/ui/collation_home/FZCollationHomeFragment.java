/*
 * Shows a book's pages in a swipeable pager where each page is a click-read fragment, with a top
 * and bottom toolbar for the lesson menu, loop playback, sentence backgrounds, translation and
 * speed. The presenter owns the book, lesson and unit data; setupPages builds one page fragment
 * and presenter per book page and then hooks the shared player singleton's listener. When the
 * player starts a track, the listener moves the pager to that track's page and asks that page
 * fragment to play it. The translation text auto-hides after a delay, and the toolbar auto-hides
 * five seconds after being shown. Display and speed settings are stored in FZCollationPreference,
 * and the speed is reset to 1 when the view is destroyed.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.data.eventbus.FZEventCollationBuy;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationPreference;
import com.fz.childmodule.mclass.ui_clickread.FZClickReadPageItemFragment;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZClickReadPageItemPresenter;
import com.fz.childmodule.mclass.vh.FZCollationHomeLoopActionVH;
import com.fz.childmodule.mclass.vh.FZCollationHomeMenuVH;
import com.fz.childmodule.mclass.vh.FZCollationHomeSpeedVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.FZEmptyView;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is also the Runnable that hides textCn, posted from showTrackGenre and removed in
 * onDestroyView.
 */
public class FZCollationHomeFragment extends FZBaseFragment<FZCollationHomeContract.IPresenter> implements FZCollationHomeContract.IView, Runnable {
    @BindView(R2.id.layoutRoot)
    public RelativeLayout layoutRoot;
    @BindView(R2.id.layoutTop)
    public RelativeLayout layoutTop;
    @BindView(R2.id.layoutBottom)
    public RelativeLayout layoutBottom;
    @BindView(R2.id.viewPage)
    public ViewPager viewPage;
    @BindView(R2.id.imgShow)
    public ImageView imgShow;
    @BindView(R2.id.imgTrans)
    public ImageView imgTrans;
    @BindView(R2.id.textCn)
    public TextView textCn;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.textShow)
    public TextView textShow;
    @BindView(R2.id.textTrans)
    public TextView textTrans;

    public FZEmptyView emptyView;
    public Unbinder unbinder;
    public FZBaseFragmentAdapter pagerAdapter;
    /**
     * Pager index of the first page of the current lesson; updatePageIndicator numbers pages
     * relative to it.
     */
    public int initialPage;
    public FZCollationHomeLoopActionVH loopActionVH;
    public FZCollationHomeMenuVH menuVH;
    public FZCollationHomeSpeedVH speedVH;
    /**
     * Holds the background, translation and speed settings that the toolbar buttons read and
     * change.
     */
    public FZCollationPreference preference;
    public HideActionBarRunnable hideActionBarRunnable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.child_class_fz_fragment_collation_home, container, false);
        // Binding happens before the view holders are attached, because they attach to layoutRoot
        // and need it set.
        unbinder = ButterKnife.bind(this, rootView);

        preference = new FZCollationPreference(mActivity);

        // Choosing a lesson in the menu only changes the presenter's lesson id and hides the
        // toolbar.
        menuVH = new FZCollationHomeMenuVH(new FZCollationHomeMenuVH.CollationHomeMenuItemClickListener() {
            @Override
            public void onCollationMenuItemClick(FZMaterialUnitInfo item, int position) {
                mPresenter.setLessonId(item.lesson_id);
                hideToolbar();
            }
        });

        // Loop start and stop drive the shared player directly; pausing leaves the toolbar as it
        // is, while start and stop hide it.
        loopActionVH = new FZCollationHomeLoopActionVH(new FZCollationHomeLoopActionVH.CollationHomeLoopActionListener() {
            @Override
            public void startPlay() {
                FZCollationIJKPlayer.getInstance().playLoop();
                hideToolbar();
            }

            @Override
            public void pausePlay() {
                FZCollationIJKPlayer.getInstance().stopLoop();
            }

            @Override
            public void stopPlay() {
                FZCollationIJKPlayer.getInstance().stopLoop();
                hideToolbar();
            }

            @Override
            public void showToolBar() {
                showToolbar();
            }

            @Override
            public void hideToolBar() {
                hideToolbar();
            }
        });
        loopActionVH.attachTo(layoutRoot);

        // The speed is saved when the picker closes, so later screens start with it, and it is
        // applied to the player at once.
        speedVH = new FZCollationHomeSpeedVH(new FZCollationHomeSpeedVH.CollationHomeSpeedListener() {
            @Override
            public void onCollationSpeedSetDimiss(float speed) {
                preference.setTrackSpeed(speed);

                FZCollationIJKPlayer.getInstance().setSpeed(speed);
            }
        });
        speedVH.attachTo(layoutRoot);

        initView();

        // Retry calls subscribe again, which runs the load through showLoading, showContent or
        // showError.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachTo(layoutRoot);
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.subscribe();
            }
        });

        // Applies the stored speed at creation; onDestroyView resets it to 1 so other players of
        // the singleton are not slowed or sped up.
        FZCollationIJKPlayer.getInstance().setSpeed(preference.getTrackSpeed());

        hideActionBarRunnable = new HideActionBarRunnable();
        // Shows the toolbar and starts its five-second hide timer.
        showToolbar();

        return rootView;
    }

    /**
     * Sets the button icons from the stored settings: the selected drawable and color c1 when on,
     * the normal drawable and c5 when off.
     */
    private void initView() {
        if (preference.isShowTrackBg()) {
            imgShow.setImageResource(R.drawable.icon_xianshi_sel);
            textShow.setTextColor(getResources().getColor(R.color.c1));
        } else {
            imgShow.setImageResource(R.drawable.icon_xianshi_normal);
            textShow.setTextColor(getResources().getColor(R.color.c5));
        }
        if (preference.isShowTrackTrans()) {
            imgTrans.setImageResource(R.drawable.icon_fanyi_sel);
            textTrans.setTextColor(getResources().getColor(R.color.c1));
        } else {
            imgTrans.setImageResource(R.drawable.icon_fanyi_normal);
            textTrans.setTextColor(getResources().getColor(R.color.c5));
        }
    }

    @Override
    public void onDestroyView() {
        // Pending hide callbacks are removed before unbinding, so they do not run after the views
        // are gone.
        textCn.removeCallbacks(this);
        layoutTop.removeCallbacks(hideActionBarRunnable);
        FZCollationIJKPlayer.getInstance().setSpeed(1);
        super.onDestroyView();
        // After unbind, ButterKnife sets the bound fields to null, which is what the null checks
        // in run, showToolbar and the player listener test for.
        unbinder.unbind();
    }

    @OnClick({R2.id.layoutRoot, R2.id.layoutMenu, R2.id.layoutLoop, R2.id.layoutShow, R2.id.layoutTrans, R2.id.layoutSpeed, R2.id.btnBack})
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            mActivity.onBackPressed();
        } else if (view.getId() == R.id.layoutMenu) {
            menuVH.show(mPresenter.getLessonId());
        } else if (view.getId() == R.id.layoutLoop) {
            loopActionVH.show();
        } else if (view.getId() == R.id.layoutShow) {
            // Flips and saves the setting, then refreshes sentence backgrounds on the current page
            // and its neighbours.
            boolean showTrackBg = !preference.isShowTrackBg();
            preference.setShowTrackBg(showTrackBg);
            if (showTrackBg) {
                imgShow.setImageResource(R.drawable.icon_xianshi_sel);
                textShow.setTextColor(getResources().getColor(R.color.c1));
            } else {
                imgShow.setImageResource(R.drawable.icon_xianshi_normal);
                textShow.setTextColor(getResources().getColor(R.color.c5));
            }
            updateSentenceContent(showTrackBg);
        } else if (view.getId() == R.id.layoutTrans) {
            // The translation setting only changes the stored value and icon here; it takes effect
            // at the next showTrackGenre call.
            boolean showTrackTrans = !preference.isShowTrackTrans();
            preference.setShowTrackTrans(showTrackTrans);
            if (showTrackTrans) {
                imgTrans.setImageResource(R.drawable.icon_fanyi_sel);
                textTrans.setTextColor(getResources().getColor(R.color.c1));
            } else {
                imgTrans.setImageResource(R.drawable.icon_fanyi_normal);
                textTrans.setTextColor(getResources().getColor(R.color.c5));
            }
        } else if (view.getId() == R.id.layoutSpeed) {
            speedVH.show(preference.getTrackSpeed());
        } else if (view.getId() == R.id.layoutRoot) {
            toggleToolbar();
        }
    }

    @Override
    public void showError() {
        emptyView.showError();
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void showContent() {
        emptyView.hide();
    }

    @Override
    public void setupPages() {
        // Page fragments are created in book order, so a pager index is also the index into
        // getBook().page.
        pagerAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for (FZMaterialJsonData.BookBean.PageBean pageBean : mPresenter.getBook().page) {
            FZClickReadPageItemFragment fragment = new FZClickReadPageItemFragment();
            fragment.pageListener = new FZClickReadPageItemFragment.CollationPageListener() {
                @Override
                public void onTrackPlay(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                    showTrackGenre(trackBean);

                    mPresenter.setCurrentTrack(trackBean);

                    // When a track plays, the loading views on the nearby pages are cleared, but
                    // the current page's is left as it is.
                    hideLoadingViews(viewPage.getCurrentItem());
                }

                @Override
                public void onBackgroundClick() {
                    toggleToolbar();
                }
            };
            pagerAdapter.addFragment(fragment);
            // 为该页创建 presenter，传入书本 id 和页数据
            new FZClickReadPageItemPresenter(fragment, mPresenter.getBook().book_id, pageBean);
        }
        viewPage.setAdapter(pagerAdapter);
        //缓存左右两个fragment
        viewPage.setOffscreenPageLimit(2);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Crossing into a page of another catalogue switches the lesson and resets
                // initialPage, which must happen before updatePageIndicator so the count restarts
                // for the new unit.
                String catalogueId = mPresenter.getBook().page.get(position).catalogue_id;
                if (!TextUtils.isEmpty(catalogueId) && !catalogueId.equals(mPresenter.getLessonId())) {
                    mPresenter.setLessonId(catalogueId);
                    initialPage = mPresenter.getFirstPageIndex();
                }
                updatePageIndicator(position);

                // Checked on every page change, after the lesson may have switched, so swiping
                // into a locked unit ends this screen.
                checkPurchaseLock();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the first page of the current lesson, not on index 0.
        initialPage = mPresenter.getFirstPageIndex();
        viewPage.setCurrentItem(initialPage);
        updatePageIndicator(initialPage);

        menuVH.attachTo(layoutRoot);
        // The menu is filled only here, after the presenter has unit data.
        menuVH.updateList(mPresenter.getUnitInfos(), 0);
        menuVH.hide();

        // Replaces any earlier listener on the singleton, so only this fragment gets track events.
        FZCollationIJKPlayer.getInstance().listener = new FZCollationIJKPlayer.CollationIJKPlayerListener() {
            @Override
            public void onTrackStart(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
                // After the views are unbound there is no pager to show the track on.
                if (viewPage == null) {
                    return;
                }
                // If the player has moved to a track on another page, the pager jumps there before
                // playing, so the highlight appears on the page being read.
                if (!mPresenter.getBook().page.get(viewPage.getCurrentItem()).page_id.equals(track.page_id)) {
                    int pages = mPresenter.getPageIndex(track.page_id);

                    viewPage.setCurrentItem(pages);
                }
                // Reads the item again after the possible jump, so the fragment that plays the
                // track is the one now shown.
                FZClickReadPageItemFragment fragment = (FZClickReadPageItemFragment) pagerAdapter.getItem(viewPage.getCurrentItem());
                fragment.playTrack(track);

                showTrackGenre(track);
            }

            @Override
            public void onComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
            }

            @Override
            public void onSeekComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
            }

            @Override
            public void onProgress(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
            }

            @Override
            public void onError(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
                showToast("网络状况异常，请确认网络后重试!");
            }
        };
    }

    public void showTrackGenre(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
        // The genre text is shown only when translation is on and the track has one; otherwise it
        // is hidden at once.
        if (preference.isShowTrackTrans() && !TextUtils.isEmpty(track.track_genre)) {
            textCn.setVisibility(View.VISIBLE);
            textCn.setText(track.track_genre);

            // Cancels any earlier hide so that a new track restarts the timer.
            textCn.removeCallbacks(this);
            // Shown for the length of the audio, at least 3000 ms: a track from 1000 to 2500 gets
            // 1500, raised to 3000; one from 0 to 8000 stays 8000.
            long delay = track.getAudioEnd() - track.getAudioStart();
            if (delay < 3000) {
                delay = 3000;
            }
            textCn.postDelayed(this, delay);
        } else {
            textCn.setVisibility(View.GONE);
        }
    }

    public void updatePageIndicator(int currPage) {
        try {
            // 页码相对于当前目录的起始页计算
            int page = currPage - initialPage + 1;
            // Clamped to 1..totalPage; e.g. initialPage 10 and currPage 12 give 3, shown as "3/5"
            // for a five-page unit, while a page before initialPage shows 1. Any exception leaves
            // the title unchanged.
            int totalPage = mPresenter.getCurrentUnit().pageIds.size();
            if (page < 1) {
                page = 1;
            }
            if (page > totalPage) {
                page = totalPage;
            }

            textTitle.setText(page + "/" + totalPage);
        } catch (Exception e) {

        }
    }

    private void updateSentenceContent(boolean showBg) {
        // Covers the current page and two on each side, matching the offscreen limit; e.g. curr 0
        // with 10 pages updates 0 to 2, and an empty adapter updates none.
        int curr = viewPage.getCurrentItem();
        int firstItem = Math.max(0, curr - 2);
        int lastItem = Math.min(curr + 2, pagerAdapter.getCount() - 1);
        for (int i = firstItem; i <= lastItem; i++) {
            FZClickReadPageItemFragment fragment = (FZClickReadPageItemFragment) pagerAdapter.getItem(i);
            fragment.updateSentenceItems(showBg);
        }
    }

    private void hideLoadingViews(int curr) {
        int firstItem = Math.max(0, curr - 2);
        int lastItem = Math.min(curr + 2, pagerAdapter.getCount() - 1);
        for (int i = firstItem; i <= lastItem; i++) {
            FZClickReadPageItemFragment fragment = (FZClickReadPageItemFragment) pagerAdapter.getItem(i);
            // Uses the same five-page window as updateSentenceContent.
            if (curr != i) {
                fragment.hideLoadingView();
            }
        }
    }

    @Override
    public void run() {
        // Runs delayed, so textCn may already be unbound.
        if (textCn != null) {
            textCn.setVisibility(View.GONE);
        }
    }

    public void checkPurchaseLock() {
        // A locked unit posts a buy event on the default EventBus and closes this screen.
        if (mPresenter.getCurrentUnit().isLock) {
            EventBus.getDefault().post(new FZEventCollationBuy());
            finish();
        }
    }

    public void showToolbar() {
        if (layoutTop != null) {
            layoutTop.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);

            // Removing first keeps a single pending hide, so each show restarts the full 5000 ms.
            layoutTop.removeCallbacks(hideActionBarRunnable);
            layoutTop.postDelayed(hideActionBarRunnable, 5000);
        }
    }

    public void hideToolbar() {
        if (layoutTop != null) {
            // Cancels the pending auto-hide so it cannot fire on a toolbar hidden by hand.
            layoutTop.removeCallbacks(hideActionBarRunnable);

            layoutTop.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
    }

    public void toggleToolbar() {
        if (layoutTop != null) {
            if (layoutTop.getVisibility() == View.VISIBLE) {
                hideToolbar();
            } else {
                showToolbar();
            }
        }
    }

    /**
     * Posted on layoutTop by showToolbar and checks for unbound views because it runs later.
     */
    public class HideActionBarRunnable implements Runnable {
        @Override
        public void run() {
            if (layoutTop != null) {
                hideToolbar();
            }
        }
    }
}
