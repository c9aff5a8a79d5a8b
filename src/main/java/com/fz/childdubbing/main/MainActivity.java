package com.fz.childdubbing.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childdubbing.main.view.MainFragment;
import com.fz.childmodule.service.constants.IntentKey;
import com.fz.childmodule.service.constants.RouterContents;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.module.main.homepages.HomeViewModel;

/**
 * The main screen (phones): hosts MainFragment with its four tabs, home, study park, class and
 * me. The tab to open comes in under IntentKey.KEY_INDEX (0 to 3); a new intent to the running
 * screen switches to its tab.
 */
@Route(path = RouterContents.GLOBALROUTER_MAINACTIVITY)
public class MainActivity extends FZBaseFragmentActivity {
    /** Home page tab to open on the home tab (HomeIndexIntercept). */
    public static final String KEY_HOME_TAB = "key_home_tab";

    public MainFragment mMainFragment;
    public OnFragmentSwitchControll mSwitchControll;

    /**
     * Lets the hosted fragment switch its pages when a new intent names a tab.
     */
    public interface OnFragmentSwitchControll {
        void switchToWithViewPager(int index);
    }

    public static OriginJump createJump(Context context) {
        return new OriginJump(context, MainActivity.class);
    }

    public static OriginJump createJump(Context context, int index) {
        return createJump(context).putExtra(IntentKey.KEY_INDEX, index);
    }

    public static OriginJump createJump(Context context, int index, int homeTab) {
        return createJump(context, index).putExtra(KEY_HOME_TAB, homeTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        handHomeTab(getIntent());
    }

    @Override
    public Fragment createFragment() {
        mMainFragment = new MainFragment();
        mSwitchControll = mMainFragment;
        new MainPresenter(mMainFragment, getTabIndex(getIntent()));
        return mMainFragment;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handHomeTab(intent);
        if (intent != null && intent.hasExtra(IntentKey.KEY_INDEX) && mSwitchControll != null) {
            mSwitchControll.switchToWithViewPager(getTabIndex(intent));
        }
    }

    /** Hands the home page tab a link names (KEY_HOME_TAB) to the home tab, which selects the tab with that id. */
    private void handHomeTab(Intent intent) {
        if (intent != null && intent.hasExtra(KEY_HOME_TAB)) {
            new ViewModelProvider(this).get(HomeViewModel.class).intLiveData.setValue(intent.getIntExtra(KEY_HOME_TAB, 0));
        }
    }

    /** The tab named by the intent, 0 (home) when none or out of range. */
    public static int getTabIndex(Intent intent) {
        int index = intent == null ? 0 : intent.getIntExtra(IntentKey.KEY_INDEX, 0);
        return index < 0 || index > 3 ? 0 : index;
    }
}
