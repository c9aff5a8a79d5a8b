package com.fz.childmodule.match.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZActiveWrapContract;
import com.fz.childmodule.match.ui.presenter.FZActiveWrapPresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in activity side of the contest home: a tab of all activities and, where the user may
 * create them, a tab of the user's own; the tabs and the pager follow each other.
 */
public class FZActiveWrapFragment extends FZBaseFragment<FZActiveWrapContract.Presenter>
        implements FZActiveWrapContract.View, View.OnClickListener {

    public TextView allTab, createdTab, joinedTab;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    /** Set by newInstanceWithFlags: the home is a class's (not an institution's). */
    public boolean classPage;
    public boolean withFlags;

    /** The activities of an institution; showCreate offers the user's created ones too. */
    public static FZActiveWrapFragment newInstance(String instituteId, boolean showCreate) {
        FZActiveWrapFragment fragment = new FZActiveWrapFragment();
        new FZActiveWrapPresenter(fragment, instituteId, showCreate);
        return fragment;
    }

    /** The activities of the user's classes (isClass) or institution, without an institution id. */
    public static FZActiveWrapFragment newInstanceWithFlags(boolean showCreate, boolean isClass) {
        FZActiveWrapFragment fragment = new FZActiveWrapFragment();
        fragment.withFlags = true;
        fragment.classPage = isClass;
        new FZActiveWrapPresenter(fragment, showCreate, isClass);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_contest_wrap, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        allTab = view.findViewById(R.id.mTvAll);
        allTab.setOnClickListener(this);
        createdTab = view.findViewById(R.id.mTvCreated);
        createdTab.setOnClickListener(this);
        joinedTab = view.findViewById(R.id.mTvJoined);
        joinedTab.setVisibility(View.GONE);
        viewPager = view.findViewById(R.id.mViewPagerContest);

        boolean createMode = mPresenter != null && mPresenter.isCreateMode();
        fragments.clear();
        if (withFlags) {
            fragments.add(FZActiveAllFragment.newInstanceWithFlag(!classPage));
            if (createMode) {
                fragments.add(FZActiveCreatedFragment.newInstanceWithFlag(classPage));
            }
        } else {
            String institutionId = mPresenter != null ? mPresenter.getInstitutionId() : null;
            fragments.add(FZActiveAllFragment.newInstance(institutionId));
            if (createMode) {
                fragments.add(FZActiveCreatedFragment.newInstance(institutionId));
            }
        }
        createdTab.setVisibility(createMode ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new FZBaseFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    allTab.performClick();
                } else if (position == 1) {
                    createdTab.performClick();
                }
            }
        });
        allTab.performClick();
    }

    @Override
    public void onClick(View v) {
        allTab.setTypeface(Typeface.DEFAULT);
        createdTab.setTypeface(Typeface.DEFAULT);
        if (v == allTab) {
            allTab.setTypeface(Typeface.DEFAULT_BOLD);
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0, false);
            }
        } else if (v == createdTab && fragments.size() > 1) {
            createdTab.setTypeface(Typeface.DEFAULT_BOLD);
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }
}
