/*
 * Shows search results in a ViewPager of up to three child pages: video, user and picture book. A
 * row of three tab labels is kept in step with the pager. initView injects the track provider,
 * reads the jump-from argument and builds the adapter, which creates every child fragment up
 * front. search() then hands a keyword straight to those held instances, and a keyword that
 * arrives before the adapter exists is stored in mKeyWord and replayed in onViewCreated. An
 * institute id in the arguments hides the tab row and leaves only the video page and video search.
 * A jump-from value of "land" uses the land video fragment instead.
 */
package com.fz.childmodule.square.ui.search.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.picbook.SearchResultPicBookFragment;
import com.fz.childmodule.square.ui.search.result.user.SearchResultUserFragment;
import com.fz.childmodule.square.ui.search.result.video.LandSearchResultVideoFragment;
import com.fz.childmodule.square.ui.search.result.video.SearchResultVideoFragment;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
@Keep
public class SearchResultFragment extends MvpFragment<SearchResultPresenter> implements SearchResultConstract.View {

    public static final String TAG = "SearchResultFragment";
    public static final String KEY_KEYWORD = "KEY_KEYWORD";
    /**
     * Set by ARouter's inject call in initView, which looks the provider up by this same path. It
     * is null before that, so the tab click handlers depend on initView having run.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public TextView mTvVideo;
    public TextView mTvUser;
    public TextView mTvPicBook;
    public LinearLayout mLayoutTab;
    /**
     * One map reused for every tab click: each click overwrites its single click_location entry
     * before sending it to the tracker.
     */
    public Map<String, Object> mMapClick = new HashMap<>();
    public ViewPager mViewPager;
    public MyPagerAdapter mPagerAdapter;
    /**
     * Keyword held back when search() runs before the adapter exists; cleared once onViewCreated
     * replays it.
     */
    public String mKeyWord;
    /**
     * The key_jump_from argument, or "" when absent; "land" picks LandSearchResultVideoFragment
     * for page 0 in both the adapter and search().
     */
    public String mJumpFrom;

    /**
     * The arguments carry no institute id, so the fragment shows all three pages.
     */
    public static SearchResultFragment newInstance(String jumpType) {
        Bundle bundle = CommonHelper.bundleOf("key_jump_from", jumpType);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Storing an institute id limits the fragment to the single video page and hides the tab row.
     */
    public static SearchResultFragment newInstance(String jumpType, String instituteId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_jump_from", jumpType);
        FZInstituteUtil.putInstituteId(bundle, instituteId);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // the presenter registers itself on this view
        new SearchResultPresenter(this);
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search_result;
    }

    @Override
    public void initView() {
        // Injection has to happen before initListener, because the click handlers call
        // mITrackProvider.
        ARouter.getInstance().inject(this);
        // getArguments() must be non-null here; both newInstance factories set it.
        mJumpFrom = getArguments().getString("key_jump_from", "");
        hideToolbar();
        FZLogger.debug("TAG", "initView");
        mLayoutTab = (LinearLayout) mRootView.findViewById(R.id.layoutTab);
        mTvVideo = (TextView) mRootView.findViewById(R.id.tv_video);
        mTvUser = (TextView) mRootView.findViewById(R.id.tv_user);
        mTvPicBook = (TextView) mRootView.findViewById(R.id.tv_pic_book);
        if (FZInstituteUtil.hasInstituteId(getArguments())) {
            mLayoutTab.setVisibility(View.GONE);
        }
        mViewPager = (ViewPager) mRootView.findViewById(R.id.mViewPager);
        // The adapter constructor reads mJumpFrom and the arguments, so mJumpFrom has to be
        // assigned before this line.
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0, 1 and 2 map to tab types 1, 2 and 3.
                if (position == 0) {
                    changeTagUI(1);
                } else if (position == 1) {
                    changeTagUI(2);
                } else {
                    changeTagUI(3);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With at most three pages, a limit of 3 keeps every child page alive. Keywords sent to
        // pages that are not visible are therefore not lost when those pages are torn down.
        mViewPager.setOffscreenPageLimit(3);
        initListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays a keyword that search() stored before the adapter existed, then clears it so it
        // runs only once.
        if (!TextUtils.isEmpty(mKeyWord)) {
            search(mKeyWord);
            mKeyWord = null;
        }
    }

    private void initListener() {
        mTvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each label click records its location, sends a search_results_click event and
                // switches to its page.
                mMapClick.put("click_location", "视频");
                mITrackProvider.track("search_results_click", mMapClick);
                changeTagUI(1);
            }
        });
        mTvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMapClick.put("click_location", "用户");
                mITrackProvider.track("search_results_click", mMapClick);
                changeTagUI(2);
            }
        });
        mTvPicBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMapClick.put("click_location", "绘本");
                mITrackProvider.track("search_results_click", mMapClick);
                changeTagUI(3);
            }
        });
    }

    /**
     * Before the adapter exists the keyword is only stored. After that, it goes directly to the
     * adapter's fragment fields rather than through getItem, so it reaches all pages whether or
     * not they are on screen.
     */
    public void search(String pKeyWord) {
        if (mPagerAdapter == null) {
            mKeyWord = pKeyWord;
            return;
        }
        // This is the same "land" test the adapter uses, so the video field called here is the one
        // the adapter filled.
        if (!FZUtils.isEmptyString(mJumpFrom) && mJumpFrom.equals("land")) {
            mPagerAdapter.landVideoFragment.searchVideo(pKeyWord);
        } else {
            mPagerAdapter.videoFragment.searchVideo(pKeyWord);
        }
        // 如果有机构id的话，则不搜索用户和绘本
        if (!FZInstituteUtil.hasInstituteId(getArguments())) {
            mPagerAdapter.userFragment.searchUser(pKeyWord);
            mPagerAdapter.picBookFragment.search(pKeyWord);
        }
    }

    /**
     * Types 1, 2 and 3 highlight label video, user or picture book in black, grey out the other
     * two, and move to page 0, 1 or 2. Any other value does nothing. The current-item check ends
     * the loop with onPageSelected: tapping the user label calls changeTagUI(2), then
     * setCurrentItem(1), then onPageSelected(1), which calls changeTagUI(2) again, and this time
     * the page is already 1, so it stops there.
     */
    private void changeTagUI(int type) {
        switch (type) {
            case 1:
                mTvVideo.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_black));
                mTvUser.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvPicBook.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case 2:
                mTvVideo.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvUser.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_black));
                mTvPicBook.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case 3:
                mTvVideo.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvUser.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvPicBook.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_black));
                if (mViewPager.getCurrentItem() != 2) {
                    mViewPager.setCurrentItem(2);
                }
                break;
        }
    }

    /**
     * Builds its child fragments once in the constructor, and getItem returns those same
     * instances, so search() and the pager use the same objects.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public SearchResultVideoFragment videoFragment;
        public LandSearchResultVideoFragment landVideoFragment;
        public SearchResultUserFragment userFragment;
        public SearchResultPicBookFragment picBookFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            // Exactly one of the two video fields is set. The institute id, when present, is
            // passed to whichever video fragment is created.
            if (!FZUtils.isEmptyString(mJumpFrom) && mJumpFrom.equals("land")) {
                if (FZInstituteUtil.hasInstituteId(getArguments())) {
                    landVideoFragment = LandSearchResultVideoFragment.newInstance(FZInstituteUtil.getInstituteId(getArguments()));
                } else {
                    landVideoFragment = LandSearchResultVideoFragment.newInstance();
                }
            } else {
                if (FZInstituteUtil.hasInstituteId(getArguments())) {
                    videoFragment = SearchResultVideoFragment.newInstance(FZInstituteUtil.getInstituteId(getArguments()));
                } else {
                    videoFragment = SearchResultVideoFragment.newInstance();
                }
            }
            // The user and picture-book fragments exist only without an institute id; otherwise
            // they stay null, which matches the single page getCount reports.
            if (!FZInstituteUtil.hasInstituteId(getArguments())) {
                userFragment = SearchResultUserFragment.newInstance();
                picBookFragment = SearchResultPicBookFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // With an institute id only position 0 (video) is shown, so getItem never reaches the
            // null user or picture-book fields.
            if (FZInstituteUtil.hasInstituteId(getArguments())) {
                return 1;
            } else {
                return 3;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 returns whichever video fragment the constructor created, 1 the user
            // page, and anything else the picture-book page.
            if (position == 0) {
                if (!FZUtils.isEmptyString(mJumpFrom) && mJumpFrom.equals("land")) {
                    return landVideoFragment;
                } else {
                    return videoFragment;
                }
            } else if (position == 1) {
                return userFragment;
            } else {
                return picBookFragment;
            }
        }
    }

}
