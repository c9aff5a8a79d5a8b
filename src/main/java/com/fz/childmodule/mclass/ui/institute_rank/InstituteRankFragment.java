/*
 * Builds an institute ranking screen with two pages in a ViewPager: a week board and a day board.
 * Each board is an InstituteRankItemFragment that gets the institute id and teacher flag taken
 * from this fragment's arguments. The presenter is created in onCreate and loads the class list.
 * Tapping the header title opens a popup of those classes, and choosing one updates the
 * presenter's selection, the title and both boards. Tab taps and page swipes keep the underline
 * under whichever board is showing, and clicks are reported to a tracking provider under one event
 * name with a click location.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.widget.popwin.InstitutePopWin;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class InstituteRankFragment extends FZBaseFragment<InstituteRankContract.IPresenter> implements InstituteRankContract.IView, View.OnClickListener {

    public ImageView imageLeft;
    public TextView  titleView, rightView;

    public ViewGroup weekLayout, dayLayout;
    public View      weekLine, dayLine;
    public ViewPager viewPager;

    public InstituteRankItemFragment weekFragment, dayFragment;
    public String instituteId;

    public InstitutePopWin popWin;

    public boolean isTeacher;


    /**
     * Build this fragment through newInstance, because onCreate reads the id and teacher flag back
     * under exactly these argument keys.
     */
    public static InstituteRankFragment newInstance(String title, String id, boolean isTeacher) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_id", id);
        bundle.putBoolean("KEY_IS_TEACHER", isTeacher);
        InstituteRankFragment fragment = new InstituteRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getString("key_title");
        instituteId = getArguments().getString("key_id");
        isTeacher = getArguments().getBoolean("KEY_IS_TEACHER", false);
        // The presenter is given the same id and flag as the boards, and its class list is loaded
        // here, before the view exists, so the popup has data to show.
        setPresenter(new InstituteRankPresenter(this, instituteId, isTeacher));
        mPresenter.loadClasses();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_institute_rank, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        ViewGroup headerLayout = view.findViewById(R.id.mLayoutHeader);

        imageLeft = view.findViewById(R.id.mImageLeft);
        imageLeft.setOnClickListener(this);

        titleView = view.findViewById(R.id.mTvTitle);
        titleView.setOnClickListener(this);
        // The title shows the all-classes label until a class is picked from the popup, which then
        // replaces it with the class name.
        titleView.setText("全部");

        rightView = view.findViewById(R.id.mTvRight);
        rightView.setOnClickListener(this);

        weekLayout = view.findViewById(R.id.mLayoutWeek);
        weekLayout.setOnClickListener(this);

        weekLine = view.findViewById(R.id.mLineWeek);

        dayLayout = view.findViewById(R.id.mLayoutDay);
        dayLayout.setOnClickListener(this);
        dayLine = view.findViewById(R.id.mLineDay);

        viewPager = view.findViewById(R.id.mViewPager);

        // Both boards start with an empty class id, and a class filter only reaches them later
        // through onInsSelected.
        weekFragment = InstituteRankItemFragment.newInstance(InstituteRankItemFragment.TYPE_WEEK, instituteId, "", isTeacher);
        dayFragment = InstituteRankItemFragment.newInstance(InstituteRankItemFragment.TYPE_DAY, instituteId, "", isTeacher);

        // Position 0 is the week board and position 1 the day board, and getCount fixes the pager
        // at these two pages. onPageSelected and the tab clicks below rely on the same mapping.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? weekFragment : dayFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            // After recreation the pager reuses restored fragments instead of calling getItem, so
            // the board fields are pointed at the instances actually attached.
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    weekFragment = (InstituteRankItemFragment) fragment;
                } else {
                    dayFragment = (InstituteRankItemFragment) fragment;
                }
                return fragment;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This path covers swipes, which bypass the tab click handler, so the underlines
                // are updated here too; with two pages only 0 and 1 can arrive.
                if (position == 0) {
                    dayLine.setVisibility(View.GONE);
                    weekLine.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    dayLine.setVisibility(View.VISIBLE);
                    weekLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == imageLeft) {
            finish();
        } else if (v == titleView) {
            // Any open popup is dismissed and dropped first, so at most one is ever showing; a
            // fresh popup is built on each tap with the presenter's current class list.
            if (popWin != null) {
                popWin.dismiss();
                popWin = null;
            }
            popWin = new InstitutePopWin(mActivity, mPresenter.getClassList(), new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    reportClick(InstituteRankFragment.this, "班级切换");

                    // selectItem must run before getSelectedClass, so the title and both boards
                    // read the newly chosen class. Both boards get the same id, keeping the week
                    // and day lists filtered alike.
                    mPresenter.selectItem(position);

                    titleView.setText(mPresenter.getSelectedClass().getName());
                    weekFragment.onInsSelected(mPresenter.getSelectedClass().getId());
                    dayFragment.onInsSelected(mPresenter.getSelectedClass().getId());

                    popWin.dismiss();
                }
            });
            // Closing the popup, whether by picking an item or otherwise, swaps the title's arrow
            // back to pointing down.
            popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.jigou_icon_arrowdown);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its minimum size first or the arrow would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    titleView.setCompoundDrawables(null, null, drawable, null);

                }
            });
            // The arrow flips to up before the popup is shown, so it marks the open state until
            // the dismiss listener resets it.
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.jigou_icon_arrowup);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, drawable, null);
            // The popup is centred horizontally at the top of the window, 75dp down from the top
            // edge.
            popWin.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, FZUtils.dpToPx(mActivity, 75));
        } else if (v == rightView) {
            // The right header button only shows a toast explaining how learning time and the week
            // and day boards are counted.
            FZToast.showShortToast(mActivity, "学习时长是学生在趣配音学习坚持的时间（配音）\n周榜：每周日24:00开始统计当周数据\n日榜：每日24:00开始统计当日数据");
        } else if (v == weekLayout) {

            trackClick("周榜");

            // Tapping the tab that is already showing still gets reported, because the early
            // return happens after trackClick.
            if (viewPager.getCurrentItem() == 0) {
                return;
            }
            // The underline is switched at once, before the animated page change, and
            // onPageSelected then sets the same values again.
            dayLine.setVisibility(View.GONE);
            weekLine.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0, true);
        } else if (v == dayLayout) {

            trackClick("日榜");

            if (viewPager.getCurrentItem() == 1) {
                return;
            }
            dayLine.setVisibility(View.VISIBLE);
            weekLine.setVisibility(View.GONE);
            viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Static forwarder to trackClick, used by the popup's item listener.
     */
    public static void reportClick(InstituteRankFragment fragment, String clickLocation) {
        fragment.trackClick(clickLocation);
    }

    /**
     * Sends the org_rankinglist_click event with a single click_location entry. Any exception from
     * the provider is swallowed, so tracking never interrupts the click that triggered it.
     */
    public final void trackClick(String clickLocation) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("click_location", clickLocation);
            ClassProviderManager.getInstance().mTrackProvider.track("org_rankinglist_click", map);
        } catch (Exception e) {

        }
    }


}
