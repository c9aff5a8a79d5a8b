/*
 * Hosts a two-page ViewPager of MissionFragment instances, made with arguments 1 and 2, under two
 * tab headers, and keeps header styling and the current page in step both ways. Tapping a header
 * calls showDayTab or showWeekTab, which restyle the headers and move the pager, while a swipe
 * fires onPageSelected, which calls the same methods. The placeholder and close button both finish
 * the activity, and destruction posts a RefreshPetMessageEvent to the default EventBus.
 */
package com.fz.module.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.module.main.R;
import com.fz.module.main.data.event.RefreshPetMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MissionActivity extends FZBaseActivity implements View.OnClickListener {

    public static OriginJump createJump(Context context) {
        return new OriginJump(context, MissionActivity.class);
    }

    public MissionFragment dayFragment;
    public MissionFragment weekFragment;
    public View placeHolder;
    public ViewGroup dayLayout;
    public TextView dayText;
    public ImageView dayImage;
    public ImageView dayPointImage;
    public ViewGroup weekLayout;
    public TextView weekText;
    public ImageView weekImage;
    public ImageView weekPointImage;
    public Button closeButton;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_main_activity_mission);
        setTitle("");
        hideToolbar();
        initView();
        // Any exception here, such as a null from findViewById when the layout lacks these views,
        // is swallowed so creation still completes.
        try {
            findViewById(R.id.statusbar_view).setVisibility(View.GONE);
            findViewById(R.id.translucent_view).setVisibility(View.GONE);
        }catch (Exception e){
            // ignore missing status bar views
        }
    }

    private void initView() {
        placeHolder = findViewById(R.id.mPlaceHolder);
        placeHolder.setOnClickListener(this);
        dayLayout = findViewById(R.id.mLayoutDay);
        dayLayout.setOnClickListener(this);
        dayText = findViewById(R.id.mTvDay);
        dayImage = findViewById(R.id.mImgDay);
        dayPointImage = findViewById(R.id.mImgPointDay);
        weekLayout = findViewById(R.id.mLayoutWeek);
        weekLayout.setOnClickListener(this);
        weekText = findViewById(R.id.mTvWeek);
        weekImage = findViewById(R.id.mImgWeek);
        weekPointImage = findViewById(R.id.mImgPointWeek);
        closeButton = findViewById(R.id.mBtnClose);
        closeButton.setOnClickListener(this);

        viewPager = findViewById(R.id.mViewPager);
        // Both fragments are created once and kept in fields, so the adapter below hands back
        // these same instances.
        dayFragment = MissionFragment.newInstance(1);
        weekFragment = MissionFragment.newInstance(2);

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 maps to dayFragment and any other position to weekFragment; with
                // getCount returning 2, only 0 and 1 occur.
                if (position == 0) {
                    return dayFragment;
                }

                return weekFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Fires on swipes and on the setCurrentItem calls from the show methods, so header
            // styling follows the page either way.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    showDayTab();
                } else {
                    showWeekTab();
                }
            }
        });
    }

    /**
     * Marks the first header active (text alpha 1, image shown) and the second inactive (alpha
     * 0.8, image gone), then moves to page 0.
     */
    public final void showDayTab() {
        dayText.setAlpha(1);
        dayImage.setVisibility(View.VISIBLE);

        weekText.setAlpha(0.8f);
        weekImage.setVisibility(View.GONE);

        // The guard stops re-entry: setCurrentItem(0) fires onPageSelected(0), which calls this
        // method again, and by then the current item is already 0.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * Mirror of showDayTab for page 1: a tap while on page 0 sets the pager to 1,
     * onPageSelected(1) calls back here and the guard ends the loop.
     */
    public final void showWeekTab() {
        dayText.setAlpha(0.8f);
        dayImage.setVisibility(View.GONE);

        weekText.setAlpha(1);
        weekImage.setVisibility(View.VISIBLE);

        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onClick(View v) {
        // Two branches finish the activity, so tapping the placeholder area closes the screen just
        // as the close button does.
        if (v == placeHolder) {
            finish();
        } else if (v == dayLayout) {
            showDayTab();
        } else if (v == weekLayout) {
            showWeekTab();
        } else if (v == closeButton) {
            finish();
        }
    }

    /** Shows the dot on the daily tasks tab while some of its tasks wait for their reward. */
    public void setDailyIndicatorVisible(boolean visible) {
        dayPointImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the dot on the one-time tasks tab while some of its tasks wait for their reward. */
    public void setOnceIndicatorVisible(boolean visible) {
        weekPointImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy, each time this screen is destroyed, to whatever
        // subscribers are on the default bus.
        EventBus.getDefault().post(new RefreshPetMessageEvent());

        super.onDestroy();
    }
}
