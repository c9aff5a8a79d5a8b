/*
 * Hosts a "more" page that shows either a single list page or one page per category, with a
 * horizontal row of radio buttons acting as tabs over a ViewPager. The presenter supplies the
 * module type, the category list, the default index and the ids, and the pager adapter reads them
 * to build each child fragment and its item presenter. The radio buttons and the pager keep each
 * other in step: checking a button moves the pager, and selecting a page checks the button at that
 * index. A browse tracking event is sent once the view is set up, except for the "blue_course"
 * module type.
 */
package com.fz.childmodule.vip.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.contract.IVipModuleMoreContract;
import com.fz.childmodule.vip.ui.presenter.VipMoreBluePresenter;
import com.fz.childmodule.vip.ui.presenter.VipMouleMoreItemPresenter;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.List;

public class VipModuleMoreFragment extends FZBaseFragment<IVipModuleMoreContract.IPresenter>
        implements IVipModuleMoreContract.IView {
    public HorizontalScrollView categoryScrollView;
    public RadioGroup categoryRadioGroup;
    public RecyclerView tagRecyclerView;
    public ViewPager viewPager;
    public String title;
    public String jumpFrom;

    /**
     * Puts the title and jump source into the arguments bundle under the keys "title" and
     * "jumpFrom", which onCreateView reads back with an empty string as the default.
     */
    public static VipModuleMoreFragment newInstance(String title, String jumpFrom) {
        Bundle bundle = CommonHelper.bundleOfPair("title", title, "jumpFrom", jumpFrom);
        VipModuleMoreFragment vipModuleMoreFragment = new VipModuleMoreFragment();
        vipModuleMoreFragment.setArguments(bundle);
        return vipModuleMoreFragment;
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showEmpty() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_viparea_fragment_vipmodule_more, container, false);
        categoryScrollView = view.findViewById(R.id.mHorizontalScrollView);
        categoryRadioGroup = view.findViewById(R.id.mRadioGroup);
        tagRecyclerView = view.findViewById(R.id.mRecyclerViewTag);
        viewPager = view.findViewById(R.id.mViewPager);
        // Without arguments, title and jumpFrom stay null instead of falling back to empty
        // strings.
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
            jumpFrom = getArguments().getString("jumpFrom", "");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before the buttons are checked, so the checked-change listener can
        // move the pager to the default index. For example, a default index of 2 checks the third
        // button, and its listener calls setCurrentItem(2).
        initViewPager();
        if (FZUtils.isNotEmptyList(mPresenter.getCategoryList())) {
            categoryScrollView.setVisibility(View.VISIBLE);
            tagRecyclerView.setVisibility(View.GONE);
            fillRadioGroup(mPresenter.getCategoryList());
            // Keeping every category page off screen means all pages stay alive, so switching tabs
            // does not rebuild a page or its presenter.
            viewPager.setOffscreenPageLimit(mPresenter.getCategoryList().size());
            ((RadioButton) categoryRadioGroup.getChildAt(mPresenter.getDefaultIndex())).setChecked(true);
        } else {
            categoryScrollView.setVisibility(View.GONE);
        }
        trackItem();
    }

    private void initViewPager() {
        // The adapter uses this fragment's child fragment manager.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Syncs in one direction only, from page to tab. The isChecked guard, together with the
        // getCurrentItem check in the button listener, keeps the two listeners from setting each
        // other again.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = (RadioButton) categoryRadioGroup.getChildAt(position);
                if (!radioButton.isChecked()) {
                    radioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Any exception is caught and ignored, so a tracking failure cannot interrupt view setup.
     */
    private void trackItem() {
        try {
            if(!"blue_course".equals(mPresenter.getModuleType())) {
                HashMap<String, Object> map = new HashMap<>();
                // Rewrites the jumpFrom field itself, not a local copy, so later reads of jumpFrom
                // in this fragment see the mapped label. The second label maps to itself, and any
                // other value passes through unchanged.
                if ("会员主页".equals(jumpFrom)) {
                    jumpFrom = "会员专区";
                } else if ("会员中心".equals(jumpFrom)) {
                    jumpFrom = "会员中心";
                }
                map.put("page_from", jumpFrom);
                // The tab source is always sent as an empty string, and the module source is the
                // page title.
                map.put("page_tab_from", "");
                map.put("page_module_from", title);
                TrackDotUtil.track(map, "member_album_list_browse");
            }
        }catch (Exception e){

        }
    }


    /**
     * Builds one page per category, or a single page when the category list is empty. Each page's
     * presenter is created here with the new fragment as its first argument and is not kept by
     * this adapter.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Falls back to 1 so that the no-category case still shows exactly one list page.
            return FZUtils.isNotEmptyList(mPresenter.getCategoryList()) ? mPresenter.getCategoryList().size() : 1;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // For "blue_course", every position gets a blue fragment built only from jumpFrom, and
            // the holding activity's toolbar divider is hidden.
            if ("blue_course".equals(mPresenter.getModuleType())) {
                VipMoreBlueFragment fragmentMore = VipMoreBlueFragment.newInstance(jumpFrom);
                new VipMoreBluePresenter(fragmentMore, new VipNetApi(), null);
                fragment = fragmentMore;
                getHoldingActivity().mToolbarDivider.setVisibility(View.GONE);
            } else {

                // The category title is passed only when categories exist; otherwise the item
                // fragment receives null.
                VipModuleMoreItemFragment vipModuleMoreItemFragment = VipModuleMoreItemFragment.
                        newInstance(title, jumpFrom, FZUtils.isNotEmptyList(mPresenter.getCategoryList()) ? mPresenter.getCategoryList().get(position).title : null);
                if (FZUtils.isNotEmptyList(mPresenter.getCategoryList())) {
                    // The category id passed depends on the module type: "pay_album" uses bag_id,
                    // "vip_album" uses class_id plus nature_id, and every other type uses
                    // class_id. Each of these also passes the category's type.
                    if ("pay_album".equals(mPresenter.getModuleType())) {
                        new VipMouleMoreItemPresenter(vipModuleMoreItemFragment, mPresenter.getModuleType(),
                                mPresenter.getCategoryList().get(position).bag_id, null,
                                mPresenter.getCategoryList().get(position).type);
                    } else if ("vip_album".equals(mPresenter.getModuleType())) {
                        VipHomeCategory vipHomeCategory = mPresenter.getCategoryList().get(position);
                        new VipMouleMoreItemPresenter(vipModuleMoreItemFragment, mPresenter.getModuleType(),
                                vipHomeCategory.class_id, vipHomeCategory.nature_id,
                                mPresenter.getCategoryList().get(position).type);
                    } else
                        new VipMouleMoreItemPresenter(vipModuleMoreItemFragment, mPresenter.getModuleType(),
                                mPresenter.getCategoryList().get(position).class_id, null,
                                mPresenter.getCategoryList().get(position).type);
                } else {
                    // With no categories, the presenter's module id is used when present:
                    // "vip_album" pairs it with the nature id, and other types pair it with the
                    // item type. Without a module id, every id argument is null.
                    if (mPresenter.hasModuleId()) {
                        if ("vip_album".equals(mPresenter.getModuleType())) {
                            new VipMouleMoreItemPresenter(vipModuleMoreItemFragment,
                                    mPresenter.getModuleType(), mPresenter.getModuleId(),
                                    mPresenter.getNatureId(), null);
                        } else if ("svip_content".equals(mPresenter.getModuleType())) {
                            new VipMouleMoreItemPresenter(vipModuleMoreItemFragment,
                                    mPresenter.getModuleType(), mPresenter.getModuleId(),
                                    null, mPresenter.getItemType());
                        }else {
                            new VipMouleMoreItemPresenter(vipModuleMoreItemFragment,
                                    mPresenter.getModuleType(),
                                    mPresenter.getModuleId(), null, mPresenter.getItemType());
                        }
                    } else {
                        new VipMouleMoreItemPresenter(vipModuleMoreItemFragment, mPresenter.getModuleType(), null, null, null);
                    }
                }
                fragment = vipModuleMoreItemFragment;
            }
            return fragment;
        }
    }

    /**
     * Adds one button per category in list order, so a button's child index matches its pager
     * position.
     */
    private void fillRadioGroup(List<VipHomeCategory> list) {
        if (!FZUtils.isNotEmptyList(list)) {
            return;
        }
        VipHomeCategory category;
        categoryRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
        //设置RadioButton属性
        for (int i = 0; i < list.size(); i++) {
            RadioButton rdo;
            category = list.get(i);
            rdo = new RadioButton(getContext());
            // The position stored as the tag is what the checked listener later reads to move the
            // pager.
            rdo.setTag(i);
            // Shows the category name, or the title when the name is null or empty.
            rdo.setText(TextUtils.isEmpty(category.name) ? category.title : category.name);
            rdo.setButtonDrawable(null);
            rdo.setBackgroundResource(R.drawable.module_viparea_selector_category_tag_1);
            rdo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rdo.setTextColor(getContext().getResources().getColor(R.color.lib_childbase_c3));
            rdo.setPadding(FZUtils.dpToPx(getContext(), 15), 0, FZUtils.dpToPx(getContext(), 15), 0);
            // Switches the text colour on every check change, but only moves the pager when a
            // button becomes checked and the pager is not already on that page.
            rdo.setOnCheckedChangeListener((compoundButton, b) -> {
                compoundButton.setTextColor(
                        b ? getContext().getResources().getColor(R.color.module_viparea_c5) :
                                getContext().getResources().getColor(R.color.lib_childbase_c3)
                );
                if (b) {
                    int index = ((Integer) compoundButton.getTag());
                    if (viewPager.getCurrentItem() != index) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            categoryRadioGroup.addView(rdo);
            // The cast works because addView gives the child RadioGroup.LayoutParams when none
            // were set, so the params are only available after the view is added. The first button
            // gets no left margin and each later one gets 10dp, all 30dp tall and centred.
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) rdo.getLayoutParams();
            layoutParams.leftMargin = FZUtils.dpToPx(getContext(), i == 0 ? 0 : 10);
            layoutParams.height = FZUtils.dpToPx(getContext(), 30);
            layoutParams.gravity = Gravity.CENTER;
            rdo.setLayoutParams(layoutParams);
        }
    }
}
