/*
 * Landscape home tab screen. initTabs maps each server tab module to a child fragment plus a tab
 * title, appending to inherited lists that stay in step. onCreateView inflates the landscape
 * layout and calls initViews, which shows a one-time guide dialog and wires the task and
 * orientation buttons. avatarView follows login state: it loads the user's avatar on login and on
 * resume (non-guests only) and resets to a default on logout. The orientation button opens
 * OrientationDialog through showOrientationDialog, and LandHomeTabFragment$5 saves the choice
 * after the user confirms.
 */
package com.fz.module.main.landhomepages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.module.main.HomeFragment;
import com.fz.module.main.HomePresenter;
import com.fz.module.main.HomeTabFragment;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeHotSearch;
import com.fz.module.main.data.bean.HomeTabEntity;
import com.fz.module.main.data.bean.HomeTabWrapper;
import com.fz.module.main.homepages.HomeViewModel;
import com.fz.module.main.homepages.homepoem.HomePoemPresenter;
import com.fz.module.main.homepages.homework.HomeWorkPresenter;
import com.fz.module.main.homepages.newFm.view.HomeFmCourseFragment;
import com.fz.module.main.landhomepages.landhomechinese.LandHomeChineseFragment;
import com.fz.module.main.landhomepages.landhomechinese.LandHomeChinesePresenter;
import com.fz.module.main.landhomepages.landhomemain.LandHomeMainFragment;
import com.fz.module.main.landhomepages.landhomemain.LandHomeMainPresenter;
import com.fz.module.main.landhomepages.landhomepoem.LandHomePoemFragment;
import com.fz.module.main.landhomepages.landhomerecommend.LandHomeRecommendFragment;
import com.fz.module.main.landhomepages.landhomework.LandHomeWorkFragment;
import com.fz.module.main.ui.dialog.OrientationDialog;
import com.fz.module.main.util.MainPreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LandHomeTabFragment extends HomeTabFragment {

    /**
     * When this static hook is set and PatchProxy.proxy reports isSupported, each method below
     * returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView. The login, logout and resume handlers dereference it, so they
     * assume the view has already been created.
     */
    public ImageView avatarView;

    @Override
    public void initTabs(List<HomeTabWrapper> tabs) {
        // Each wrapper's module string selects a case that adds one fragment to fragments and one
        // entry to tabEntities, so indices in the two lists match. An unknown module adds to
        // neither list. Both lists are only appended to here and are never cleared.
        if (PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 33634, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Fragment fragment;
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).module) {
                case "index":
                    //首页
                    homeMainFragment = new LandHomeMainFragment();
                    fragments.add(homeMainFragment);
                    new LandHomeMainPresenter(homeMainFragment,this);
                    // "index", "chinese" and "audio" use fixed titles and ignore the wrapper's
                    // title. The other cases take tabs.get(i).title.
                    tabEntities.add(new HomeTabEntity("首页", false, "", "", "", false, ""));
                    break;
                case "feeds":
                    tabEntities.add(new HomeTabEntity(tabs.get(i).title, false, "", "", "", false, ""));
                    fragment = new LandHomeRecommendFragment();
                    // The casts to HomeFragment assume LandHomeRecommendFragment is a HomeFragment
                    // subtype. The presenter is built with mActivity and is not stored here.
                    new HomePresenter(mActivity, (HomeFragment) fragment);
                    ((HomeFragment) fragment).fragmentListener = new HomeFragment.HomeFragmentListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showBackTop(boolean show) {
                        }
                    };
                    ((HomeFragment) fragment).setPageFrom(getJumpFrom());
                    fragments.add(fragment);
                    break;
                case "shows":
                    //作品
                    tabEntities.add(new HomeTabEntity(tabs.get(i).title, false, "", "", "", false, ""));
                    LandHomeWorkFragment fm = new LandHomeWorkFragment();
                    fm.setPresenter(new HomeWorkPresenter(fm));
                    fragments.add(fm);
                    break;
                case "chinese":
                    //语文
                    fragment = new LandHomeChineseFragment();
                    fragments.add(fragment);
                    new LandHomeChinesePresenter((LandHomeChineseFragment) fragment,this);
                    tabEntities.add(new HomeTabEntity("语文", false, "", "", "", false, ""));
                    break;
                case "audio":
                    //听力
                    fragment = new HomeFmCourseFragment("听力");
                    tabEntities.add(new HomeTabEntity("听力", false, "", "", "", false, ""));
                    fragments.add(fragment);
                    break;
                case "poetry":
                    //古诗
                    tabEntities.add(new HomeTabEntity(tabs.get(i).title, false, "", "", "", false, ""));
                    fragment = new LandHomePoemFragment();
                    new HomePoemPresenter((LandHomePoemFragment) fragment);
                    fragments.add(fragment);
                    break;
                case "publish":
                    tabEntities.add(new HomeTabEntity(tabs.get(i).title, false, "", "", "", false, ""));
                    // This fragment and the picture-book one come from provider objects rather
                    // than being constructed here.
                    fragments.add(ProviderManager.getInstance().mIStudyParkProvider.getMainFragment());
                    break;
                case "abctime_book":
                    //绘本
                    tabEntities.add(new HomeTabEntity(tabs.get(i).title, false, "", "", "", false, ""));
                    fragments.add(ProviderManager.getInstance().mPicBookProvider.createPicBookHomeFragment());
                    break;
                case "url": {
                    // Picture tabs carry pic and select_pic, while text tabs get empty strings for
                    // both. Unlike the built-in tabs, both kinds pass true plus the wrapper's id
                    // and sort.
                    if (tabs.get(i).isTypePic()) {
                        tabEntities.add(new HomeTabEntity(tabs.get(i).title, true, tabs.get(i).pic, tabs.get(i).select_pic, tabs.get(i).id, true, tabs.get(i).sort));
                    } else {
                        tabEntities.add(new HomeTabEntity(tabs.get(i).title, false, "", "", tabs.get(i).id, true, tabs.get(i).sort));
                    }
                    fragment = ProviderManager.getInstance().mGlobalProvider.getSubFZWebViewFragment(tabs.get(i).url);
                    fragments.add(fragment);
                    // report the tab that was just added
                    trackTabClick("曝光", tabEntities.get(tabEntities.size() - 1).id, tabEntities.get(tabEntities.size() - 1).isPic ? "图片" : "文字", "aa");
                    break;
                }
                default:
                    break;
            }
            // index records the position in the input list, not in fragments. For example, with
            // modules [index, unknown, feeds], feeds gets index 2 but sits at fragments position
            // 1.
            tabs.get(i).index = i;
        }
        //tabs赋值
        if (!tabWrappers.isEmpty()) {
            tabWrappers.clear();
        }
        tabWrappers.addAll(tabs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33630, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            // A patched implementation supplies the root view instead of inflating the layout.
            return (View) result.result;
        }
        View root = inflater.inflate(R.layout.m_main_fragment_land_home_tab,container,false);
        // Scoping the ViewModel to the activity shares one HomeViewModel with other fragments of
        // the same activity.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        // initViews runs before avatarView is assigned, so nothing reached from initViews may use
        // avatarView.
        initViews(root);
        avatarView = root.findViewById(R.id.img_head);
        avatarView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33642, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Starts the mine screen from the host activity, using the intent built by the
                // provider. The click is tracked after the start call.
                getHostActivity(LandHomeTabFragment.this).startActivity(ProviderManager.getInstance().mModuleMineProvider.createMineIntent(mActivity));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return root;
    }

    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();
        // super runs first, then the avatar falls back to the bundled default image.
        avatarView.setImageResource(R.drawable.module_home_head_default);
    }
    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        // Unlike onResume, there is no guest check here. The current user's avatar URL is loaded
        // straight into avatarView.
        User user = ProviderManager.getInstance().getUser();
        ChildImageLoader.getInstance().loadImage(mActivity, avatarView, user.avatar);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Guests are skipped, so their avatarView keeps whatever image it already shows.
        if(!ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
            ChildImageLoader.getInstance().loadImage(mActivity, avatarView, ProviderManager.getInstance().getUser().avatar);
        }
    }

    @Override
    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33629, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The inherited setup runs first, and the taskIcon field used below comes from the base
        // class.
        super.initViews(view);
        // This second hook guards only the guide block. When it reports supported, the guide is
        // skipped, but the task and orientation buttons are still wired.
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33637, new Class[0], Void.TYPE).isSupported){
            boolean show = MainPreferenceHelper.getInstance(mActivity).isShowPadChangeStatus();
            if(!show){
                // The flag is saved before the dialog shows, so the guide appears once per stored
                // preference even if the app closes while it is open.
                MainPreferenceHelper.getInstance(mActivity).setShowPadChangeStatus(true);
                Dialog dialog = new Dialog(mActivity, R.style.module_main_GuideDialog);
                dialog.setContentView(R.layout.module_main_change_pad_guide);
                // The dialog window fills the screen, with content anchored at the top-end corner.
                dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
                // Outside taps do not close it. Only the iv_know and iv_tip buttons dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.iv_know).setOnClickListener(new LandHomeTabFragment$6(this, dialog));
                dialog.findViewById(R.id.iv_tip).setOnClickListener(new LandHomeTabFragment$7(this, dialog));
                dialog.show();
            }
        }


        taskIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33640, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Guests stop here, with the click still tracked. Only logged-in users get the
                // "任务" (task) event and the web page.
                if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                navigateTo(LandHomeTabFragment.this, "任务");
                // Opens taskUrl in the landscape web view with an empty title.
                GlobalRouter.getInstance().startLandWebViewActivity("", taskUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.iv_change_pad).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33641, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Goes through the static helper, which runs both of its own hook checks before
                // opening the dialog.
                showOrientationDialog(LandHomeTabFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void startSearch(HomeHotSearch search) {
        if (PatchProxy.proxy(new Object[]{search}, this, changeQuickRedirect, false, 33635, new Class[]{HomeHotSearch.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent;
        // A null search falls back to an empty keyword extra. For example, a search with keyword
        // "cat" sends "cat". Both paths use the "land" source tag.
        if (search != null) {
            intent = ProviderManager.getInstance().mISquareServiceProvider.toLandSearch(mActivity, "land").putExtra("keyword", search.keyword);
        } else {
            intent = ProviderManager.getInstance().mISquareServiceProvider.toLandSearch(mActivity, "land").putExtra("keyword", "");
        }
        // The click location is tracked before the search screen starts.
        trackClickLocation("搜索");

        mActivity.startActivity(intent);
    }

    public static void showOrientationDialog(LandHomeTabFragment fragment) {
        // Two hooks are checked: a static one, then one bound to the fragment instance. If either
        // reports supported, no dialog is shown.
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 33639, new Class[]{LandHomeTabFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 33636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener keeps the fragment so it can later reach mActivity when it builds the
        // confirm dialog and saves the preference.
        new OrientationDialog(fragment.mActivity, new LandHomeTabFragment$5(fragment)).show();
    }

    public static void navigateTo(LandHomeTabFragment fragment, String location){
        if (PatchProxy.proxy(new Object[]{fragment, location}, null, changeQuickRedirect, true, 33638, new Class[]{LandHomeTabFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Static wrapper used by the task click listener to reach the instance method
        // trackClickLocation.
        fragment.trackClickLocation(location);
    }

    // Give the listener classes access to the host activity
    public static Activity getHostActivity(LandHomeTabFragment fragment) {
        return fragment.mActivity;
    }
    /**
     * Returns the same mActivity as getHostActivity. LandHomeTabFragment$5 uses this one for the
     * confirm dialog and getPreferenceActivity for saving the choice.
     */
    public static Activity getAlertActivity(LandHomeTabFragment fragment){
        return fragment.mActivity;
    }
    public static Activity getPreferenceActivity(LandHomeTabFragment fragment){
        return fragment.mActivity;
    }
}
