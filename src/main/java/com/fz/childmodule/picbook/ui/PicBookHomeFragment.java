/*
 * Shows the picture-book home as a two-page pager, all books and series books, switched by two
 * rows of tab buttons or by swiping. The presenter attaches itself in newInstance and must exist
 * before onCreateView, because initView asks it which bars to show. The view then stays behind a
 * loading placeholder until the presenter calls setupPages to build the pages or showError to show
 * the retry state. selectTab keeps both tab rows, the indicator views and the pager in step and
 * reports each switch through the activity's click tracking.
 */
package com.fz.childmodule.picbook.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.common.MyViewPager;
import com.fz.childmodule.picbook.data.event.PicSetEvent;
import com.fz.childmodule.picbook.ui.constract.PicBookHomeConstract;
import com.fz.childmodule.picbook.ui.presenter.PicBookHomePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicBookHomeFragment extends FZBaseFragment<PicBookHomeConstract.Presenter> implements PicBookHomeConstract.View, View.OnClickListener {
    public ViewGroup navigationBar;
    public ChildPlaceHolderView placeHolderView;
    public MyViewPager viewPager;
    public View titleLeftView;//返回
    public ViewGroup tabLayout2;//底部左右选项

    public TextView tabLeftButton;//左边选项
    public TextView tabRightButton;//右边选项
    public TextView tabLeft2Button;//下方左侧选项
    public TextView tabRight2Button;//下方右侧选项

    /**
     * Indicator views; selectTab shows one of them, left for page 0 and right for page 1, and
     * hides the other.
     */
    public View behaviorLeft;
    public View behaviorRight;

    public static PicBookHomeFragment newInstance(String instituteId, boolean hasVip, boolean hasPrompt){
        PicBookHomeFragment fragment = new PicBookHomeFragment();
        new PicBookHomePresenter(fragment, instituteId, hasVip, hasPrompt);//内部已将presenter设置进view, 这里不再重复设置
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picbook_fragment_pic_home, container, false);
        // initView runs before the placeholder exists and reads mPresenter, so the presenter must
        // already have been set by newInstance.
        initView(view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the presenter to load again and shows loading until setupPages hides
                // the placeholder or showError replaces it.
                mPresenter.subscribe();
                placeHolderView.showLoading();
            }
        };
        placeHolderView.addIfGroup(view);
        // Loading is shown from the start, so the pager is covered until setupPages hides the
        // placeholder.
        placeHolderView.showLoading();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, matching the unregister there, so each
        // instance registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicSetEvent e){
        //系列界面不允许滑动
        tabLayout2.setVisibility(View.GONE);
        viewPager.setCanScroll(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Sends the browse event each time the fragment becomes visible, with a fixed page source
        // rather than the activity's pageFrom; any failure of the tracker is swallowed.
        if(isVisibleToUser){
            try {
                HashMap<String, Object> param = new HashMap<>();
                param.put("page_from", "首页");
                PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_browse", param);
            }catch (Exception e){
                // tracking failures are ignored
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each page has one button in each row, so either left button selects page 0 and either
        // right button selects page 1.
        if(v == tabLeftButton || v == tabLeft2Button){
            selectTab(0);
        }else if(v == tabRightButton || v == tabRight2Button){
            selectTab(1);
        }else if(v == titleLeftView){
            finish();
        }
    }

    @Override
    public void setupPages(String data) {
        placeHolderView.hide();

        // Two pages are built, index 0 for all books and index 1 for series books, matching the
        // two positions selectTab styles.
        List<Fragment> fragments = new ArrayList<>();
        addPageFragments(fragments);
        viewPager.setAdapter(new FZBaseFragmentAdapter(getChildFragmentManager(), fragments));

        // Swipes go through selectTab too, so tab styling and tracking follow the pager; selectTab
        // then skips setCurrentItem because the pager is already on that page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With the limit equal to the page count, two here, switching tabs keeps the other page
        // alive instead of rebuilding it.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    public void addPageFragments(List<Fragment> fragments) {
        // Both pages receive the same title from the presenter.
        fragments.add(PicAllBookFragment.newInstance(mPresenter.getTitle()));
        fragments.add(PicSetBookFragment.newInstance(mPresenter.getTitle()));
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    private void initView(View view){
        navigationBar = view.findViewById(R.id.mNavigationBar);
        // Visibility of the two optional bars is decided once here from the presenter's flags;
        // later only PicSetEvent changes the lower row.
        navigationBar.setVisibility(mPresenter.isVipEnabled()?View.VISIBLE:View.GONE);

        tabLayout2 = view.findViewById(R.id.mLayoutTab2);
        tabLayout2.setVisibility(mPresenter.isPromptEnabled()?View.VISIBLE:View.GONE);

        titleLeftView = view.findViewById(R.id.img_title_left);
        titleLeftView.setOnClickListener(this);

        tabLeftButton = view.findViewById(R.id.mBtnTabLeft);
        tabLeftButton.setOnClickListener(this);
        tabRightButton = view.findViewById(R.id.mBtnTabRight);
        tabRightButton.setOnClickListener(this);

        tabLeft2Button = view.findViewById(R.id.mBtnTabLeft2);
        tabLeft2Button.setOnClickListener(this);
        tabRight2Button = view.findViewById(R.id.mBtnTabRight2);
        tabRight2Button.setOnClickListener(this);

        behaviorLeft = view.findViewById(R.id.mBehaviorLeft);
        behaviorRight = view.findViewById(R.id.mBehaviorRight);

        viewPager = view.findViewById(R.id.mViewPager);
        viewPager.setCanScroll(true);
    }

    /**
     * 点击左右选项切换
     */
    public final void selectTab(int position){
        // Only positions 0 and 1 are styled; any other value changes no styling but still moves
        // the pager and is tracked under the second label.
        if(position == 0){
            tabLeftButton.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            tabRightButton.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

            tabLeft2Button.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            tabLeft2Button.setTextColor(mActivity.getResources().getColor(R.color.white));
            tabRight2Button.setBackground(null);
            tabRight2Button.setTextColor(mActivity.getResources().getColor(R.color.c1));

            behaviorLeft.setVisibility(View.VISIBLE);
            behaviorRight.setVisibility(View.GONE);
        }else if(position == 1){
            tabLeftButton.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tabRightButton.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

            tabLeft2Button.setBackground(null);
            tabLeft2Button.setTextColor(mActivity.getResources().getColor(R.color.c1));
            tabRight2Button.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            tabRight2Button.setTextColor(mActivity.getResources().getColor(R.color.white));

            behaviorLeft.setVisibility(View.GONE);
            behaviorRight.setVisibility(View.VISIBLE);
        }

        // The guard avoids setting the page again when the call came from onPageSelected after a
        // swipe or the tab is already current.
        if(position != viewPager.getCurrentItem()){
            viewPager.setCurrentItem(position);
        }

        //相关统计
        PicBookHomeActivity.trackHomeClick(position == 0 ? "全部绘本":"系列绘本");
    }
}
