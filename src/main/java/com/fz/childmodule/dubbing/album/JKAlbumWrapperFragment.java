/*
 * Hosts the tabbed album screen. onCreate injects the track provider and reads the "from"
 * argument. onCreateView then inflates the binding, shows a loading placeholder, wires the pager,
 * tabs and bottom button, observes the shared view model and starts the request. The observer
 * fills levels, and the pager adapter, tab strategy and tab listener all read that list by
 * position, so it is the state linking the helper classes. Guests and users without SVIP see the
 * bottom button with an exposure event; a click on it is tracked and opens the VIP page.
 */
package com.fz.childmodule.dubbing.album;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.album.model.NewDifficultyLevel;
import com.fz.childmodule.dubbing.databinding.FragmentJkAlbumWrapperBinding;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JKAlbumWrapperFragment extends FZBaseFragment implements View.OnClickListener {
    /**
     * Checked at the top of each method. When the proxy result reports isSupported, that method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FragmentJkAlbumWrapperBinding binding;


    public FragmentStateAdapter pagerAdapter;
    /**
     * Filled only by the response observer and read by index from the pager, tab strategy and tab
     * listener. It starts empty, so the pager has no pages until a successful response.
     */
    public List<NewDifficultyLevel> levels = new ArrayList<>();
    public IPlaceHolderView placeHolderView;

    // Gives the tab listener access to the host activity
    public static Activity activityOf(JKAlbumWrapperFragment fragment) {
        return fragment.mActivity;
    }

    public static JKAlbumWrapperFragment newInstance(String mFrom) {
        // The caller's origin is stored under the "from" key and read back in onCreate, so it
        // survives the framework recreating the fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mFrom}, null, changeQuickRedirect, true, 1928,
                new Class[]{String.class}, JKAlbumWrapperFragment.class);
        if (result.isSupported) {
            return (JKAlbumWrapperFragment) result.result;
        }
        String fromPage = mFrom;
        Bundle args = CommonHelper.bundleOf("from", fromPage);
        JKAlbumWrapperFragment albumWrapperFragment = new JKAlbumWrapperFragment();
        albumWrapperFragment.setArguments(args);
        return albumWrapperFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1931, new Class[]{View.class},
                void.class).isSupported) {
            // The auto-track call still runs when the patched path replaces the body, matching the
            // normal exit below.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the bottom button is handled; any other view just reaches the auto-track call.
        if (v == binding.textView) {
            HashMap<String, Object> properties = CommonHelper.hashMapOfTwo("event_type", "点击", "page", "SVIP畅学计划");
            properties.put("elements_type", "底部按钮");
            properties.put("page_from", fromPage);
            properties.put("elements_content", binding.textView.getText().toString());
            if (mTrackProvider != null) {
                mTrackProvider.track("app_page_click", properties);
            }
            startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity, "SVIP畅学计划", 1));

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1929,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must precede anything that reads mTrackProvider, including the exposure
        // tracking in initView during onCreateView.
        ARouter.getInstance().inject(this);
        if (getArguments() != null) {
            // Without arguments fromPage stays null, and tracking events then carry null as
            // page_from.
            fromPage = getArguments().getString("from", "");
        }
    }

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    public String fromPage;

    public JKAlbumWrapperViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 1930,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = FragmentJkAlbumWrapperBinding.inflate(inflater, container, false);
        // The model is scoped to the activity under a fixed key, so fragments in that activity
        // share one instance and its response LiveData.
        viewModel = new ViewModelProvider(requireActivity()).get("JKAlbumWrapperViewModel", JKAlbumWrapperViewModel.class);
        placeHolderView = new PlaceHolderView(mActivity);
        binding.rootLayout.addView(placeHolderView.getView());
        // Loading stays visible until the observer switches to error, empty or hidden.
        placeHolderView.showLoading();
        // initView runs first so pagerAdapter exists before the observer can use it.
        initView();
        initRequestListener();
        // A new request is sent on every view creation, even when the shared model already holds a
        // response.
        viewModel.request();
        return binding.rootLayout;
    }


    private void initRequestListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1932, new Class[0], void.class).isSupported) {
            return;
        }
        // Observes with this fragment's view as owner, so callbacks stop and the observer is
        // removed once the view is destroyed.
        viewModel.responseLiveData.observe(getViewLifecycleOwner(), new JKAlbumWrapperFragment$1(this));
    }


    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1933, new Class[0], void.class).isSupported) {
            return;
        }
        // Guests are checked first, so getUser() is only called for logged-in users.
        if (DubProviderManager.getInstance().getLoginProvider().isGuesterUser()
                || !DubProviderManager.getInstance().getLoginProvider().getUser().isSVip()) {
            binding.textView.setVisibility(View.VISIBLE);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("event_type", "曝光");
            properties.put("page", "SVIP畅学计划");
            properties.put("elements_type", "底部按钮");
            properties.put("page_from", fromPage);
            properties.put("elements_content", binding.textView.getText().toString());

            if (null != mTrackProvider) {
                mTrackProvider.track("app_page_browse", properties);
            }
        } else {
            binding.textView.setVisibility(View.GONE);
        }
        binding.textView.setOnClickListener(this);

        // The fragment is both data source and host, so pages live in this fragment's child
        // fragment manager and follow its lifecycle.
        pagerAdapter = new JKAlbumWrapperFragment$2(this, this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Removes the default indicator; the tab listener shows selection by styling the title
        // instead.
        binding.tabLayout.setSelectedTabIndicator(null);
        binding.tabLayout.addOnTabSelectedListener(new JKAlbumWrapperFragment$3(this));


        // attach throws if the pager has no adapter, so setAdapter must come first. After that,
        // the mediator builds one tab per page and rebuilds them whenever the adapter reports a
        // data change.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new JKAlbumWrapperFragment$4(this));
        mediator.attach();

    }
}
