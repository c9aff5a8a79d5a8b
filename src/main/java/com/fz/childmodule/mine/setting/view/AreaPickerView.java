/*
 * Shows a full-width dialog at the bottom of the screen for picking an area in three levels:
 * province, city and district. Each level has a RecyclerView page in a ViewPager. loadAreas
 * fetches one level through MineModel and refills the matching shared list. Tapping an item
 * records the selection, clears the lower levels, rewrites tabTitles (which sets the tabs and page
 * count) and requests the next level. initTabs must create tabTitles before onCreate runs, and
 * callback must be set before a district is tapped.
 */
package com.fz.childmodule.mine.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.android.material.tabs.TabLayout;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择对话框
 */
public class AreaPickerView extends Dialog {
    /**
     * Receives the final province, city and district. The district click calls it without a null
     * check, so it must be assigned before the user reaches that step.
     */
    public AreaPickerViewCallback callback;
    public Context context;
    /**
     * Set in onCreate so that initTabs knows whether the tab and pager views exist yet.
     */
    public boolean initialized;
    /**
     * One title per visible tab. ViewPagerAdapter.getCount returns its size, so adding or removing
     * a title adds or removes a page. Only initTabs creates it.
     */
    public List<String> tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView closeView;
    /**
     * Holds all three page views at all times. The pager shows only the first tabTitles.size() of
     * them.
     */
    public List<View> pageViews;
    public RecyclerView provinceRecycler, districtRecycler, cityRecycler;
    public CommonRecyclerAdapter provinceAdapter, districtAdapter, cityAdapter;
    public ViewPagerAdapter pagerAdapter;
    public MineModel mineModel;
    /**
     * These lists are handed to the adapters by reference, so they are changed in place and then
     * the adapter is notified; they are never replaced.
     */
    public List<FZAddressBean> provinces = new ArrayList<>();
    public List<FZAddressBean> cities = new ArrayList<>();
    public List<FZAddressBean> districts = new ArrayList<>();

    public FZAddressBean selectedProvince, selectedCity, selectedDistrict;
    /**
     * Index of the item most recently tapped at each level, or -1 before any tap.
     */
    public int provinceIndex = -1, cityIndex = -1, districtIndex = -1;
    /**
     * Previous tapped index per level. Clicks use it to clear the old item's status highlight, and
     * page changes use it to scroll back to the chosen row.
     */
    public int lastProvinceIndex = -1, lastCityIndex = -1, lastDistrictIndex = -1;

    /**
     * Only keeps the context for inflating views; all views are built later in onCreate.
     */
    public AreaPickerView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getWindow attributes and findViewById are used below.
        setContentView(R.layout.module_mine_dialog_area_pickerview);
        Window dialogWindow = getWindow();
        mineModel = new MineModel();
        initialized = true;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.module_mine_pickerAnim);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        closeView = findViewById(R.id.mTvClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaPickerView.this.dismiss();
            }
        });
        // Inflates the same layout three times, so each level gets its own RecyclerView with the
        // shared id recyclerview.
        View provinceView = LayoutInflater.from(context).inflate(R.layout.module_mine_layout_recyclerview, null, false);
        View cityView = LayoutInflater.from(context).inflate(R.layout.module_mine_layout_recyclerview, null, false);
        View districtView = LayoutInflater.from(context).inflate(R.layout.module_mine_layout_recyclerview, null, false);

        provinceRecycler = provinceView.findViewById(R.id.recyclerview);
        cityRecycler = cityView.findViewById(R.id.recyclerview);
        districtRecycler = districtView.findViewById(R.id.recyclerview);
        pageViews = new ArrayList<>();
        pageViews.add(provinceView);
        pageViews.add(cityView);
        pageViews.add(districtView);
        // getCount reads tabTitles here, so initTabs must already have run or setting the adapter
        // fails.
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(context);
        provinceRecycler.setLayoutManager(provinceLayoutManager);
        // All three levels reuse ProvinceVh as the row holder. Only the backing list differs.
        provinceAdapter = new CommonRecyclerAdapter<FZAddressBean>(provinces) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new ProvinceVh();
            }
        };
        provinceRecycler.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AreaPickerView.this.selectedProvince = provinces.get(position);
                // Clears both lower levels at once, so a city or district list from an earlier
                // province is not shown while the new request is pending.
                cities.clear();
                districts.clear();
                cityAdapter.notifyDataSetChanged();
                districtAdapter.notifyDataSetChanged();
               //改变省份背景色
                provinces.get(position).status = true;
                provinceIndex = position;
                // Example: tap row 3, then row 5. Row 5's status becomes true, lastProvinceIndex
                // is still 3, so row 3 is cleared. Tapping row 5 again leaves it highlighted.
                if (lastProvinceIndex != -1 && lastProvinceIndex != position) {
                    provinces.get(lastProvinceIndex).status = false;
                }
                // 更新viewpager适配器title
                tabTitles.set(0, provinces.get(position).name);
                // 更新第二个tab的title 可能已有"请选择"
                if (tabTitles.size() == 1) {
                    tabTitles.add("请选择");
                } else if (tabTitles.size() > 1) { // 已有多个tabtitle
                    if (position != lastProvinceIndex) { //点击省份城市清空
                        tabTitles.set(1, "请选择");
                        if (tabTitles.size() == 3) { // 已有三个tab前提下 将district清除
                            tabTitles.remove(2);
                        }

                    }

                }

                // Re-running setupWithViewPager rebuilds the tabs from the new titles. Tab 1 is
                // then guaranteed to exist, because the titles now number at least two.
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(1).select();
                lastProvinceIndex = provinceIndex;
                // 请求下一级地区
                requestAreas(AreaPickerView.this, "2", provinces.get(position).code);

            }
        });
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new CommonRecyclerAdapter<FZAddressBean>(cities) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new ProvinceVh();
            }
        };
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AreaPickerView.this.selectedCity = cities.get(position);
                districts.clear();
                // The district list was just emptied, so the old district index is dropped. A
                // later district click then cannot clear status on a stale position.
                lastDistrictIndex = -1;
                cities.get(position).status = true;
                cityIndex = position;
                lastCityIndex = cityIndex;
                cityAdapter.notifyDataSetChanged();
                districtAdapter.notifyDataSetChanged();
                // 更新viewpager适配器title
                tabTitles.set(1, cities.get(position).name);

                // 更新第三个tab的title
                if (tabTitles.size() == 2) {
                    tabTitles.add("请选择");
                } else if (tabTitles.size() == 3) {
                    tabTitles.set(2, "请选择");
                }
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                // Switches to the district page, which exists now that there are three titles.
                tabLayout.getTabAt(2).select();

                // 请求下一级地区
                requestAreas(AreaPickerView.this, "3", cities.get(position).code);

            }
        });

        LinearLayoutManager districtLayoutManager = new LinearLayoutManager(context);
        districtRecycler.setLayoutManager(districtLayoutManager);
        districtAdapter = new CommonRecyclerAdapter<FZAddressBean>(districts) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new ProvinceVh();
            }
        };
        districtRecycler.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A district completes the selection: its title and highlight are updated, the
                // dialog is dismissed, and the callback receives province, city and district in
                // that order.
                AreaPickerView.this.selectedDistrict = districts.get(position);
                // 更新viewpager适配器title
                tabTitles.set(2, districts.get(position).name);
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                districts.get(position).status = true;
                districtIndex = position;
                if (lastDistrictIndex != -1 && lastDistrictIndex != position) {
                    districts.get(lastDistrictIndex).status = false;
                }
                lastDistrictIndex = districtIndex;
                districtAdapter.notifyDataSetChanged();

                AreaPickerView.this.dismiss();
                AreaPickerView.this.callback.onAreaSelected(selectedProvince, selectedCity, selectedDistrict);
            }
        });

        // When a page is shown, its list scrolls to the last tapped row, or to the top if that
        // level has no selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        provinceRecycler.scrollToPosition(lastProvinceIndex != -1 ? lastProvinceIndex : 0);
                        break;
                    case 1:
                        cityRecycler.scrollToPosition(lastCityIndex != -1 ? lastCityIndex : 0);

                        break;
                    case 2:
                        districtRecycler.scrollToPosition(lastDistrictIndex != -1 ? lastDistrictIndex : 0);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Level "1" with an empty parent id loads the top-level province list.
        loadAreas("1", "");


    }

    /**
     * Resets the tabs to a single "请选择" tab. Before onCreate it only creates the list. Afterwards
     * it also rebuilds the tabs and selects the first one. Lists and selections are left
     * untouched.
     */
    public void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("请选择");
        if (initialized) {
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Static wrapper that the click listeners use to call loadAreas on the given dialog.
     */
    public static void requestAreas(AreaPickerView areaPickerView,String type, String p_id) {
        areaPickerView.loadAreas(type,p_id);
    }
    /**
     * type chooses the target list: "1" provinces, "2" cities, "3" districts; any other value is
     * ignored. p_id is the parent code. The result arrives asynchronously through the subscriber.
     */
    public final void loadAreas(String type, String p_id){
        Observable<FZResponse<List<FZAddressBean>>> addressBeans = mineModel.getAddressBeans(type,p_id);
        FZNetBaseSubscription.subscribe(addressBeans, new FZNetBaseSubscriber<FZResponse<List<FZAddressBean>>>() {
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<List<FZAddressBean>> response) {
                super.onSuccess(response);
                // An empty or missing result returns early, so the level stays as it was. For
                // cities and districts that means the list stays cleared from the click.
                if(Utils.isListEmpty(response.data)){
                    return;
                }
                List<FZAddressBean> beans = response.data;
                if ("1".equals(type)){
                    if(!Utils.isListEmpty(provinces)){
                        provinces.clear();
                    }
                    provinces.addAll(beans);
                    provinceAdapter.notifyDataSetChanged();
                }else if("2".equals(type)){
                    cities.clear();
                    cities.addAll(beans);
                    cityAdapter.notifyDataSetChanged();
                }else if("3".equals(type)){
                    districts.clear();
                    districts.addAll(beans);
                    districtAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Serves the prebuilt views in pageViews as pages. Each view is also its own page key, which
     * is why isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return (view == o);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view added to the container is also returned as the key that isViewFromObject
            // matches.
            container.addView(pageViews.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return pageViews.get(position);
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view but keeps it in pageViews, so the same view is reused when the page
            // is instantiated again.
            container.removeView(pageViews.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }


    }

    /**
     * Varargs callback. This dialog always passes exactly three beans: province, city, district.
     */
    public interface AreaPickerViewCallback {
        void onAreaSelected(FZAddressBean... areas);
    }


}
