/*
 * Shows collect entries as tabs over a ViewPager and returns to the caller when the next button is
 * tapped. initView builds the indicator hidden and binds it to the pager. The presenter then calls
 * showCollectList, which copies the entries into collects, shows the indicator, refreshes the tab
 * adapter and builds one FZCollectItemFragment with its own FZCollectItemPresenter per entry.
 * collects is shared with the tab adapter, which reads it for counts, titles and page positions.
 * Tapping nextView sets RESULT_OK on the host activity and finishes it.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.childmodule.mclass.ui_institution.contract.FZClassChooseDubbingContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZCollectItemPresenter;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FZClassChooseDubbingFragment extends FZBaseFragment<FZClassChooseDubbingContract.Presenter>
        implements FZClassChooseDubbingContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public FZBaseFragmentAdapter pageAdapter;
    public FZGroupTaskNextView nextView;
    public CommonNavigator commonNavigator;

    /**
     * Shared by reference with the tab adapter; entry i is both tab i and page i, so the list is
     * only replaced as a whole in showCollectList.
     */
    public ArrayList<FZCollectSingle> collects = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14027, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) return (View) proxy.result;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.child_class_activity_choose_dubbing, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 14028, new Class[]{View.class}, Void.TYPE).isSupported) return;
        magicIndicator = inflate.findViewById(R.id.magic_indicator);
        viewPager = inflate.findViewById(R.id.viewPager);

        // The tab bar stays hidden until showCollectList delivers entries.
        magicIndicator.setVisibility(View.GONE);

        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new FZClassChooseDubbingFragment$1(this));
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes page swipes move the tab selection; tab clicks move the pager through the
        // adapter's click listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        nextView = inflate.findViewById(R.id.mNextView);
        nextView.hideTip();
        nextView.setOnClickListener(this);
        commonNavigator.setSkimOver(true);
    }

    @Override
    public void showCollectList(List<FZCollectSingle> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 14029, new Class[]{List.class}, Void.TYPE).isSupported) return;
        // Cleared and refilled in place rather than reassigned, so the adapter's reference sees
        // the new entries; with an empty list the bar is still shown but has no tabs.
        collects.clear();
        collects.addAll(items);

        magicIndicator.setVisibility(View.VISIBLE);
        if (commonNavigator.getAdapter() != null) {
            commonNavigator.getAdapter().notifyDataSetChanged();
        }

        // A new pager adapter is built on each call, and each child page gets a presenter bound to
        // the matching entry; for example, three entries give three pages with presenters for
        // entries 0, 1 and 2.
        pageAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for (int i = 0; i < collects.size(); i++) {
            FZCollectItemFragment fragment = new FZCollectItemFragment();
            pageAdapter.addFragment(fragment);
            fragment.setPresenter(new FZCollectItemPresenter(fragment, collects.get(i)));
        }

        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Re-reads the next button's text and hides its tip again; onResume repeats only the text
     * refresh.
     */
    public void refreshNextView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14030, new Class[0], Void.TYPE).isSupported) return;
        nextView.refreshText();
        nextView.hideTip();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14031, new Class[0], Void.TYPE).isSupported) return;
        super.onResume();
        // Refreshes the next button's text each time the screen comes back to the foreground.
        nextView.refreshText();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14032, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only nextView closes the screen; RESULT_OK is set with no Intent data, so the caller
        // learns only that the user confirmed.
        if (v == nextView) {
            mActivity.setResult(Activity.RESULT_OK);
            finish();
        }
        // Tracking runs after handling on both branches, matching the patched path above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
