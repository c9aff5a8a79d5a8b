package com.fz.childmodule.square.ui.seriesCourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.seriesCourse.bean.SeriesCategoryBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of the square: its name as title, one tab per category of the series, each listing the
 * series' courses and albums of that category; a series without categories shows one list of all.
 * The landscape form (pads) opens the landscape course and album screens.
 */
public class SeriesListActivity extends FZBaseActivity<IBasePresenter> implements SeriesListContract.View {
    public static final String KEY_SERIES_ID = "series_id";
    public static final String KEY_SERIES_NAME = "series_name";
    public static final String KEY_IS_LAND = "isLand";

    public SeriesListContract.Presenter presenter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final List<SeriesCategoryBean> categories = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context, String seriesId, String seriesName) {
        return new Intent(context, SeriesListActivity.class).putExtra(KEY_SERIES_ID, seriesId)
                .putExtra(KEY_SERIES_NAME, seriesName);
    }

    public static Intent createLandIntent(Context context, String seriesId, String seriesName) {
        return createIntent(context, seriesId, seriesName).putExtra(KEY_IS_LAND, "land");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(this);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String seriesName = getIntent().getStringExtra(KEY_SERIES_NAME);
        mTvTitle.setText(seriesName == null ? "" : seriesName);
        new SeriesListPresenter(this, new SquareModel(), getIntent().getStringExtra(KEY_SERIES_ID), seriesName, getJumpFrom());
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(SeriesListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCategoryTabs(List<SeriesCategoryBean> list) {
        categories.clear();
        categories.addAll(list);
        showLists();
    }

    @Override
    public void showEmptyCategory() {
        categories.clear();
        SeriesCategoryBean all = new SeriesCategoryBean();
        all.id = "";
        all.title = "";
        categories.add(all);
        tabLayout.setVisibility(View.GONE);
        showLists();
    }

    @Override
    public void showError() {
        Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /** One list per category, each with its presenter. */
    public void showLists() {
        fragments.clear();
        for (SeriesCategoryBean category : categories) {
            SeriesListItemFragment fragment = new SeriesListItemFragment();
            Bundle args = new Bundle();
            args.putString(KEY_IS_LAND, getIntent().getStringExtra(KEY_IS_LAND));
            fragment.setArguments(args);
            new SeriesListItemPresenter(fragment, new SquareModel(), category.id, presenter.getThemeModuleName(),
                    presenter.getCategoryId(), presenter.getModuleName());
            fragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return categories.get(position).title;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
