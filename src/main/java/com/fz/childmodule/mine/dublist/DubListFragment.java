package com.fz.childmodule.mine.dublist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.DubListContract;
import com.fz.childmodule.mine.dublist.presenter.DubListPresenter;
import com.fz.childmodule.mine.dublist.presenter.DubPublishedListPresenter;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dubbing half of "my works": four tabs (published, unpublished, drafts, recycle bin) with
 * their counts; the edit button of the screen acts on the current tab.
 */
public class DubListFragment extends FZBaseFragment<DubListContract.Presenter> implements DubListContract.View, ShowCountChangedImpl {

    public DubPublishedListFragment publishedFragment;
    public DubUnPublishListFragment unPublishFragment;
    public DubDraftBoxFragment draftBoxFragment;
    public DubRecycleBinFragment recycleBinFragment;
    public List<IShowEditOptions> editOptions = new ArrayList<>();
    public List<TextView> tabViews = new ArrayList<>();
    public TextView publishedTab;
    public TextView unpublishedTab;
    public TextView draftBoxTab;
    public TextView recycleBinTab;
    public ImageView cursorView;
    public FrameLayout.LayoutParams cursorParams;
    public ViewPager viewPager;
    public int screenWidth;
    public int currentIndex;
    public int uid;
    public boolean toPublish;
    public int publishedCount;
    public int unpublishCount;
    public int draftCount;
    public int recycleBinCount;

    public static DubListFragment newInstance(int uid, boolean isToPublish) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putBoolean("is_to_publish", isToPublish);
        DubListFragment fragment = new DubListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_dubbing, container, false);
        uid = getArguments() != null ? getArguments().getInt("uid", 0) : 0;
        toPublish = getArguments() != null && getArguments().getBoolean("is_to_publish", false);
        new DubListPresenter(this, uid);
        initView(view);
        mPresenter.loadData();
        return view;
    }

    public void initView(View view) {
        publishedFragment = DubPublishedListFragment.newInstance(0, false, this, DubPublishedListFragment.PAGE_MODE_VIDEO);
        new DubPublishedListPresenter(publishedFragment, new MineModel());
        unPublishFragment = new DubUnPublishListFragment();
        draftBoxFragment = DubDraftBoxFragment.newInstance(this);
        recycleBinFragment = DubRecycleBinFragment.newInstance(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(publishedFragment);
        fragments.add(unPublishFragment);
        fragments.add(draftBoxFragment);
        fragments.add(recycleBinFragment);
        editOptions.add(publishedFragment);
        editOptions.add(unPublishFragment);
        editOptions.add(draftBoxFragment);
        editOptions.add(recycleBinFragment);

        viewPager = view.findViewById(R.id.vPager);
        List<Fragment> restoredFragments = getChildFragmentManager().getFragments();
        if (!restoredFragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment restored : restoredFragments) {
                transaction.remove(restored);
            }
            transaction.commitNow();
        }
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (cursorParams != null) {
                    cursorParams.leftMargin = position * screenWidth / 4 + positionOffsetPixels / 4;
                    cursorView.setLayoutParams(cursorParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }
        });

        publishedTab = view.findViewById(R.id.tv_publish);
        unpublishedTab = view.findViewById(R.id.tv_unpublish);
        draftBoxTab = view.findViewById(R.id.tv_draftbox);
        recycleBinTab = view.findViewById(R.id.tv_recycle_bin);
        tabViews.add(publishedTab);
        tabViews.add(unpublishedTab);
        tabViews.add(draftBoxTab);
        tabViews.add(recycleBinTab);
        for (int i = 0; i < tabViews.size(); i++) {
            final int index = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
        cursorView = view.findViewById(R.id.cursor);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        cursorParams = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        cursorParams.width = screenWidth / 4;
        cursorView.setLayoutParams(cursorParams);
        updateTabTexts();
        highlightTab(0);
        if (toPublish) {
            viewPager.setCurrentItem(1);
        }
    }

    public void highlightTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            tab.setTextColor(getResources().getColor(i == position ? R.color.black : R.color.c3));
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        currentIndex = position;
    }

    public void updateTabTexts() {
        publishedTab.setText(getString(R.string.module_mine_text_published) + "(" + publishedCount + ")");
        unpublishedTab.setText(getString(R.string.module_mine_text_no_publish) + "(" + unpublishCount + ")");
        draftBoxTab.setText(getString(R.string.module_mine_text_draftbox) + "(" + draftCount + ")");
        recycleBinTab.setText("回收站(" + recycleBinCount + ")");
    }

    /**
     * The screen's edit button: the current tab switches its edit mode.
     */
    public void showEditOptions() {
        if (currentIndex < editOptions.size()) {
            editOptions.get(currentIndex).showEditOptions();
        }
    }

    /**
     * Leaving a tab drops the selection made on it.
     */
    public void resetCurrentTabState() {
        if (unPublishFragment != null && unPublishFragment.getView() != null) {
            unPublishFragment.clearSelectionState();
        }
        if (recycleBinFragment != null && recycleBinFragment.getView() != null) {
            recycleBinFragment.clearSelection();
        }
    }

    @Override
    public void showTotal(int total) {
        publishedCount = total;
        updateTabTexts();
    }

    @Override
    public void showCount(int recycleCount) {
        recycleBinCount = recycleCount;
        updateTabTexts();
    }

    @Override
    public void clearCounts() {
        publishedCount = 0;
        unpublishCount = 0;
        draftCount = 0;
        recycleBinCount = 0;
        updateTabTexts();
    }

    /**
     * Works published from elsewhere.
     */
    @Override
    public void setPraiseCount(int count) {
        publishedCount += count;
        updateTabTexts();
    }

    /**
     * Published works deleted (moved to the recycle bin).
     */
    @Override
    public void setRewardCount(int count) {
        publishedCount -= count;
        recycleBinCount += count;
        updateTabTexts();
    }

    @Override
    public void setVisitorCount(int count) {
        unpublishCount -= count;
        updateTabTexts();
    }

    @Override
    public void setGroupCount(int count) {
        draftCount -= count;
        updateTabTexts();
    }

    /**
     * Works restored from or deleted in the recycle bin.
     */
    @Override
    public void setCommentCount(int count) {
        recycleBinCount -= count;
        updateTabTexts();
    }

    @Override
    public void setShareCount(int count) {
        recycleBinCount += count;
        updateTabTexts();
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
