/*
 * Hosts a two-page screen of a user's dubbing works: a ViewPager holding a DubListFragment and a
 * PicBookListFragment, with a TabLayout bound to it and a title bar that has a close button and an
 * edit toggle. createIntent and createIntentWithFlags put the uid and flags into the Intent, and
 * onCreate reads them back before initView builds the pages. Tab selection, page selection and
 * clicks all share currentTab and isEditing. The pager listener keeps currentTab in step with the
 * visible page, and the edit toggle sends showEditOptions to whichever fragment currentTab points
 * at, then flips isEditing and the label. Most methods first let a hot patch take over through
 * PatchProxy.
 */
package com.fz.childmodule.mine.dublist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowListActivity extends FZBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Titles for pages 0 and 1, filled in initView and read by the adapter's getPageTitle.
     */
    public CharSequence[] tabTitle = new CharSequence[2];
    /**
     * Index of the page the edit toggle acts on: 0 is the dub list and 1 is the picture-book list.
     */
    public int currentTab = 0;
    public DubListFragment dubListFragment;
    public PicBookListFragment picBookListFragment;
    /**
     * True while the toggle shows the finish label; onClick flips it, and page changes and
     * resetEditState clear it.
     */
    public boolean isEditing;
    public int uid;
    /**
     * Read from the Intent in onCreate; together with isPicBook it decides which fragment opens in
     * publish mode.
     */
    public boolean isToPublish;
    public boolean isPicBook;

    public ImageView finishImageView;
    public TextView editTextView;

    /**
     * Builds a launch Intent carrying only the uid, so the publish and picture-book flags default
     * to false in onCreate.
     */
    public static Intent createIntent(Context context, int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid)}, null, changeQuickRedirect, true, 17572, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ShowListActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * The extra keys here must match the ones read in onCreate, or the flags fall back to false.
     */
    public static Intent createIntentWithFlags(Context context, int uid, boolean isToPublish, boolean isPicBook) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid), new Byte(isToPublish ? (byte) 1 : (byte) 0), new Byte(isPicBook ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17571, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ShowListActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("is_to_publish", isToPublish);
        intent.putExtra("KEY_IS_PIC_BOOK", isPicBook);
        return intent;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * Leaves edit mode and restores the label without calling either fragment.
     */
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isEditing = false;
        editTextView.setText("编辑");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17573, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_dubbinglist2);
        // A missing uid reads as 0, and missing flags read as false.
        uid = getIntent().getIntExtra("uid", 0);
        isToPublish = getIntent().getBooleanExtra("is_to_publish", false);
        isPicBook = getIntent().getBooleanExtra("KEY_IS_PIC_BOOK", false);
        // initView must follow setContentView because it finds its views in that layout.
        initView();


    }


    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewPager = findViewById(R.id.vPager);
        // Hides the base activity's toolbar, since this layout supplies its own title bar with
        // close and edit views.
        mToolbar.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tabs);
        finishImageView = findViewById(R.id.img_title_finish);
        editTextView = findViewById(R.id.tv_title_edit);
        finishImageView.setOnClickListener(this);
        editTextView.setOnClickListener(this);
        tabTitle[0] = "视频配音";
        tabTitle[1] = "绘本配音";
        tabLayout.setOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Even when a patch handles the call, the tab event is still reported to analytics
                // before returning.
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 17577, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                currentTab = tab.getPosition();
                // Whichever of the selected or unselected handlers fires first for a tab creates
                // its custom text view, so both handlers can style it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_mine_tab_text);
                }
                TextView view = tab.getCustomView().findViewById(android.R.id.text1);
                view.setTextColor(getResources().getColor(R.color.black));
                view.setTypeface(Typeface.DEFAULT_BOLD);
                // The tracking event is sent only when the selected tab's text equals the second
                // title set in initView, and a tracker failure is swallowed so tab switching goes
                // on.
                if ("绘本配音".equals(view.getText().toString())) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("click_location", view.getText().toString());
                        MineProviderManager.getInstance().mTrackProvider.track("myshow_picturebook_click", map);
                    } catch (Exception ignored) {
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 17578, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unselected tabs get the plain typeface and the c3 color, the reverse of the
                // selected styling.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_mine_tab_text);
                }
                TextView view = tab.getCustomView().findViewById(android.R.id.text1);
                view.setTextColor(getResources().getColor(R.color.c3));
                view.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ArrayList<Fragment> fragments = new ArrayList<>();
        // At most one fragment opens in publish mode. With isToPublish true and isPicBook true,
        // the dub list gets false and the picture-book list gets true; with isToPublish false,
        // both get false.
        dubListFragment = DubListFragment.newInstance(uid, isToPublish && !isPicBook);
        picBookListFragment = PicBookListFragment.newInstance(uid, isToPublish && isPicBook);
        fragments.add(dubListFragment);
        fragments.add(picBookListFragment);
        InfoAdapter infoAdapter = new InfoAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(infoAdapter);
        // A limit of 2 keeps both pages created, so the edit toggle and the page listener deal
        // with live fragments.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the adapter's page titles, so both tabs exist by
        // the time getTabAt is called below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.getTabAt(0).setText(tabTitle[0]);
        tabLayout.getTabAt(1).setText(tabTitle[1]);
        // onPageSelected in this listener keeps currentTab and the edit label in sync when the
        // user swipes between pages.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Moving to page 1 fires onPageSelected, which sets currentTab to 1 and clears isEditing
        // before any click can arrive.
        if (isPicBook) {
            viewPager.setCurrentItem(1);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Even when a patch handles the click, it is still reported to analytics.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17574, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v.getId() == R.id.img_title_finish) {
            finish();
        } else if (v.getId() == R.id.tv_title_edit) {
            // currentTab is read before isEditing flips, so the fragment on screen gets the call
            // that matches the label change.
            if (currentTab == 0) {
                dubListFragment.showEditOptions();
            } else if (currentTab == 1) {
                picBookListFragment.showEditOptions();
            }
            // The flag flips on every tap. For example, two taps on page 0 call showEditOptions
            // twice and leave isEditing false with the edit label shown.
            isEditing = !isEditing;
            editTextView.setText(getString(isEditing ? R.string.module_mine_app_finish : R.string.module_mine_app_edit));
            try{
                // page_name stays null only if currentTab is outside 0 and 1, which the two tabs
                // do not produce.
                String page_name = null;
                if (currentTab == 0){
                    page_name = "myshow_click";
                }else if (currentTab == 1){
                    page_name = "mypicbook_click";
                }
                HashMap<String, Object> map = new HashMap<>();
                // The recorded label follows the new value of isEditing, so entering and leaving
                // edit mode log different labels.
                map.put("click_location", isEditing ? "取消" : "编辑");
                MineProviderManager.getInstance().mTrackProvider.track(page_name, map);
            }catch (Exception ignored){}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Serves the fragment list built in initView, in the order it was added: the dub list first,
     * then the picture-book list.
     */
    public class InfoAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<Fragment> fragments;

        public InfoAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17580, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17579, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17581, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Positions outside 0 to 1 get an empty title instead of an index error; positions 0
            // and 1 map to the two titles.
            if (position >= 0 && position <= tabTitle.length - 1) {
                return tabTitle[position];
            }
            return "";
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        MyOnPageChangeListener() {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Any page change resets the dub list's tab state, shows the edit label and clears
         * isEditing.
         */
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // currentTab follows the pager, so the edit toggle in onClick targets the visible
            // page.
            currentTab = position;
            isEditing = false;
            // Only the dub list fragment is reset, whichever page is now shown.
            dubListFragment.resetCurrentTabState();
            // Both pages show the same edit label, and any other position leaves the label
            // unchanged.
            switch (position) {
                case 0:
                    editTextView.setText(getString(R.string.module_mine_app_edit));
                    break;
                case 1:
                    editTextView.setText(getString(R.string.module_mine_app_edit));
                    break;
                default:
                    break;
            }
        }
    }

}
