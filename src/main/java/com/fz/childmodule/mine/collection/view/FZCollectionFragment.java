package com.fz.childmodule.mine.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mine.collection.presenter.FZCollectionAlbumPresenter;
import com.fz.childmodule.mine.collection.presenter.FZCollectionDubbingPresenter;
import com.fz.childmodule.mine.collection.presenter.FZCollectionPicBookPresenter;
import com.fz.childmodule.mine.collection.presenter.FZCollectionVideoPresenter;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * "My collections": tabs of collected picture books, albums, dubbings and courses. The screen's
 * manage button toggles the edit mode of the picture-book tab, which is where collections can be
 * removed in bulk; back leaves edit mode first.
 */
public class FZCollectionFragment extends FZBaseFragment {

    public static final String[] TITLES = {"绘本", "专辑", "配音", "课程"};

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public FZCollectionPicBookFragment picBookFragment;
    public boolean editMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(inflater.getContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        picBookFragment = new FZCollectionPicBookFragment();
        new FZCollectionPicBookPresenter(picBookFragment, new MineModel(), new FZCollectionPicBookPresenter.getCollectionVideoListener() {
            @Override
            public void getVideoCount(int count) {
                setTabCount(0, count);
            }
        });
        FZCollectionAlbumFragment albumFragment = new FZCollectionAlbumFragment();
        new FZCollectionAlbumPresenter(albumFragment, new MineModel(), new FZCollectionAlbumPresenter.getCollectionAlbumListener() {
        });
        FZCollectDubbingFragment dubbingFragment = new FZCollectDubbingFragment();
        new FZCollectionDubbingPresenter(dubbingFragment, new MineModel(), new FZCollectionDubbingPresenter.getCollectionDubbingListener() {
        });
        FZCollectionVideoFragment videoFragment = new FZCollectionVideoFragment();
        new FZCollectionVideoPresenter(videoFragment, new MineModel(), new FZCollectionVideoPresenter.getCollectionVideoListener() {
            @Override
            public void onCountChanged(int count) {
                setTabCount(3, count);
            }
        });
        fragments.clear();
        fragments.add(picBookFragment);
        fragments.add(albumFragment);
        fragments.add(dubbingFragment);
        fragments.add(videoFragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    public void setTabCount(int index, int count) {
        TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(index) : null;
        if (tab != null) {
            tab.setText(TITLES[index] + "(" + count + ")");
        }
    }

    /**
     * Called by the manage button with the screen's current mode; the collections switch to the
     * other mode.
     */
    public void toggleEditMode(boolean currentEditMode) {
        editMode = !currentEditMode;
        viewPager.setCurrentItem(0);
        setPicBookEditMode(editMode);
    }

    /**
     * The picture-book list's edit mode lives in its presenter: clearSelection switches it and
     * clears the checks. (The view's setEditMode shows the search-empty view instead.)
     */
    public void setPicBookEditMode(boolean on) {
        if (picBookFragment.mPresenter != null && picBookFragment.mPresenter.isEditMode() != on) {
            picBookFragment.mPresenter.clearSelection();
        }
    }

    /**
     * True when the screen may close; in edit mode back only leaves edit mode.
     */
    public boolean onBackPressed() {
        if (editMode) {
            editMode = false;
            setPicBookEditMode(false);
            return false;
        }
        return true;
    }
}
