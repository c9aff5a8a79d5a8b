/*
 * Hosts a two-tab pager: tab 0 is a DubbingListFragment, which pages through published,
 * unpublished and draft works itself, and tab 1 is a PictureFragment. The title's edit button
 * flips the shared editing flag and forwards the toggle to the IEditOptions registered for
 * currentTab. Child fragments register through setEditOptions and can reset the button through
 * resetEditButton. Every page change clears editing and resets the inner list's current page. The
 * selected tab label is bold black and the others are plain c3.
 */
package com.fz.childmodule.mine.dublist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.pictureList.PictureFragment;
import com.fz.lib.childbase.FZBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布未发布草稿箱动态图片绘本展示页面
 */
public class DubbingListActivityNew extends FZBaseActivity implements View.OnClickListener {
    private TabLayout                       tabLayout;
    private ViewPager                       viewPager;
    private TextView                        editButton;
    private ImageView finishButton;
    /**
     * Owner of the works shown; read from the "uid" extra and defaulting to 0 when the extra is
     * absent.
     */
    private int             uid;
    private boolean         toPublish; //是否跳转至作品列表
    /**
     * True while the edit button shows the finish label; onClick flips it, and page changes,
     * resetEditButton and resetEditState clear it.
     */
    private boolean         editing;
    private DubbingListFragment listFragment;
    private PictureFragment     pictureFragment;
    private   CharSequence[]                tabTitles      = new CharSequence[2];
    /**
     * Keyed by tab position, so onClick and resetEditState look up the handler with currentTab; a
     * tab with no entry makes the edit button do nothing.
     */
    private   HashMap<Integer, IEditOptions> editOptions = new HashMap<Integer, IEditOptions>();  // 有编辑功能的Fragment
    /**
     * Set both by the tab listener and by the page listener, so it always follows the visible
     * page.
     */
    private int                            currentTab = 0;


    /**
     * The "uid" and "is_to_publish" extra keys must match what onCreate reads.
     */
    public static Intent createIntent(Context context, int uid, boolean toPublish) {
        Intent intent = new Intent(context, DubbingListActivityNew.class);
        intent.putExtra("uid", uid);
        intent.putExtra("is_to_publish", toPublish);
        return intent;
    }
    /**
     * Omits the publish flag, so onCreate falls back to false and the inner list opens on its
     * first page.
     */
    public static Intent createIntent(Context context, int uid) {
        Intent intent = new Intent(context, DubbingListActivityNew.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_dubbinglist2);
        uid = getIntent().getIntExtra("uid", 0);
        toPublish = getIntent().getBooleanExtra("is_to_publish", false);
        initViews();
    }


    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // The base activity's toolbar is hidden because this layout has its own finish and edit
        // title buttons.
        mToolbar.setVisibility(View.GONE);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        finishButton = findViewById(R.id.img_title_finish);
        editButton=findViewById(R.id.tv_title_edit);
        finishButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        tabTitles[0] = "视频配音";
        tabTitles[1] = "绘本配音";
        // Registered before setupWithViewPager, so the tabs it creates already report selection to
        // this listener.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                //--------设置选中加粗
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_mine_tab_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                if ("绘本配音".equals(tv.getText().toString())) {
                    //---------------统计，点击绘本tab--------------
                    try {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("click_location", tv.getText().toString());
                        MineProviderManager.getInstance().mTrackProvider.track("myshow_picturebook_click", params);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //------------------未选中不加粗-------------------
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_mine_tab_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(getResources().getColor(R.color.c3));
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        List<Fragment> fragments = new ArrayList<Fragment>();
        listFragment = DubbingListFragment.newInstance(uid, toPublish);
        pictureFragment= new PictureFragment();
        fragments.add(listFragment);
        fragments.add(pictureFragment);
        InfoAdapter newAdapter = new InfoAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(newAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, which matters because
        // listFragment and pictureFragment are called directly from the page listener.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Titles are set again after setupWithViewPager, which first filled them from
        // getPageTitle.
        tabLayout.getTabAt(0).setText(tabTitles[0]);
        tabLayout.getTabAt(1).setText(tabTitles[1]);
        // Replaces any page listener set earlier; the TabLayout follows the pager through its own
        // listener added by setupWithViewPager.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Only restores the label and flag; it does not notify any IEditOptions handler.
     */
    public void resetEditButton() {
        editing = false;
        editButton.setText(getString(R.string.module_mine_app_edit));
    }


    public void setEditOptions(int iTab, IEditOptions options) {
        editOptions.put(iTab, options);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class InfoAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public InfoAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside tabTitles give an empty title instead of an index error.
            if (position >= 0 && position <= tabTitles.length - 1) {
                return tabTitles[position];
            }
            return "";
        }
    }
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The picture page is not reset by the inner list, so it leaves edit mode when it is
            // left (the pager holds two pages).
            if (editing && position == 0) {
                // Must run before editing is cleared below, because the check depends on the old
                // flag.
                pictureFragment.onEditToggled2();
            }
            currentTab = position;
            editing = false;
            // Resets edit mode on whichever inner page is current, whichever outer page was
            // selected.
            listFragment.refreshCurrentPage();
            switch (position) {
                case 0:
                    editButton.setText(getString(R.string.module_mine_app_edit));
                    break;
                case 1:
                    editButton.setText(getString(R.string.module_mine_app_edit));
                    break;
                case 2:
                    break;
                case 3:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 编辑回调接口，供Activity响应用户编辑操作
     */
    public interface IEditOptions {
        void onEditToggled2();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_finish) {
            finish();
        } else if (v.getId() == R.id.tv_title_edit) {
            // The map field is initialised at declaration, so this guard never returns; the
            // handler lookup below is the real filter.
            if (null == editOptions) {
                return;
            }
            IEditOptions vp = editOptions.get(currentTab);
            if (vp == null) {
                return;
            }
            // Example: from false, the first tap sets true and shows the finish label, and a
            // second tap restores the edit label; the handler is told each time.
            editing = !editing;
            editButton.setText(getString((editing ? R.string.module_mine_app_finish : R.string.module_mine_app_edit)));
            vp.onEditToggled2();
        }
    }

    /**
     * Clears the flag and label only when the current tab has a registered handler; the handler
     * itself is not called.
     */
    public void resetEditState() {
        if (null == editOptions) {
            return;
        }
        IEditOptions vp = editOptions.get(currentTab);
        if (vp == null) {
            return;
        }
        editing = false;
        editButton.setText(getString((editing ? R.string.module_mine_app_finish : R.string.module_mine_app_edit)));

    }
}
