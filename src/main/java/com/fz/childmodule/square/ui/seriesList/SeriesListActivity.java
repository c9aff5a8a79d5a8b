package com.fz.childmodule.square.ui.seriesList;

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
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme bag of the home page ("theme_bag"): one tab per theme of the bag (series/getCategory),
 * each listing the theme's courses (type "1") or albums (type "2").
 */
public class SeriesListActivity extends FZBaseActivity<IBasePresenter> {
    public static final String KEY_SERIES_ID = "series_id";

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final List<SeriesCategoryBean> themes = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();
    public final SquareModel model = new SquareModel();

    public static Intent createIntent(Context context, String seriesId) {
        return new Intent(context, SeriesListActivity.class).putExtra(KEY_SERIES_ID, seriesId);
    }

    /** "land" for the landscape lists, "" for the portrait ones. */
    public String getLayoutMode() {
        return "";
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
        FZNetBaseSubscription.subscribe(model.getSeriesCategoryTab(getIntent().getStringExtra(KEY_SERIES_ID)),
                new FZNetBaseSubscriber<FZResponse<List<SeriesCategoryBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<SeriesCategoryBean>> response) {
                        if (response.data != null) {
                            showThemes(response.data);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(SeriesListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void showThemes(List<SeriesCategoryBean> list) {
        themes.clear();
        themes.addAll(list);
        fragments.clear();
        for (SeriesCategoryBean theme : themes) {
            SeriesListItemFragment fragment = SeriesListItemFragment.newInstance(getLayoutMode());
            new SeriesListItemPresenter(fragment, model, theme.title, theme.title, theme.id, theme.title, theme.type, theme.id);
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
                return themes.get(position).title;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(themes.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
