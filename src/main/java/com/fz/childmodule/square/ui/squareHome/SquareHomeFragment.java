package com.fz.childmodule.square.ui.squareHome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The video square: its tabs (hot, VIP, album categories) over a pager. The "jump_path"
 * argument, when it names a tab, opens on that tab.
 */
public class SquareHomeFragment extends BaseFragment {
    public static final String KEY_JUMP_PATH = "jump_path";

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SquareTabFragmentAdapter adapter;

    public static SquareHomeFragment newInstance(String jumpPath) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JUMP_PATH, jumpPath);
        SquareHomeFragment fragment = new SquareHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
        adapter = new SquareTabFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        String jumpPath = getArguments() != null ? getArguments().getString(KEY_JUMP_PATH) : null;
        if (!TextUtils.isEmpty(jumpPath)) {
            for (int i = 0; i < adapter.tabTitles.length; i++) {
                if (jumpPath.equals(adapter.tabTitles[i])) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
        return root;
    }
}
