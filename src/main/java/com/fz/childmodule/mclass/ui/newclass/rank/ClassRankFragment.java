/*
 * Builds the class ranking UI: a header whose title opens a popup listing the classes, and a
 * two-page ViewPager of weekly and daily InstituteRankItemFragments switched by tabs or swipes.
 * onCreate reads the arguments packed by newInstance and builds a ClassRankPresenter, which owns
 * the class list and the selection. initViews then titles the header with the first class and
 * starts both boards on that class's id. Picking a class in the popup marks it selected in the
 * presenter, retitles the header and pushes the class id to both boards. Title, tab and popup
 * clicks are also sent as tracking events.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import android.view.Gravity;
import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteRankItemFragment;
import com.fz.childmodule.mclass.widget.popwin.InstitutePopWin;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassRankFragment extends FZBaseFragment<ClassRankContract.IPresenter> implements ClassRankContract.IView, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initViews, and replaced by the pager adapter with the instances it actually
     * attaches; the popup's item click calls onInsSelected on both boards.
     */
    public InstituteRankItemFragment dayFragment;
    public ViewGroup dayLayout;
    public View dayLine;
    public String instituteId;
    public boolean isTeacher;
    public ImageView mImageLeft;
    public TextView mTvRight;
    public TextView mTvTitle;
    /**
     * Only one popup is kept at a time: a new title click dismisses the previous one before
     * building another.
     */
    public InstitutePopWin rankingTitleWin;
    public InstituteRankItemFragment weekFragment;
    public ViewGroup weekLayout;
    public View weekLine;
    public ViewPager viewPager;

    /**
     * Static access to mActivity for the anonymous dismiss listener, which needs it as the context
     * for loading the arrow drawable.
     */
    public static Activity getHostActivity(ClassRankFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Lets the popup's anonymous item listener send a click event through trackClick.
     */
    public static void reportClick(ClassRankFragment fragment, String position) {
        if (PatchProxy.proxy(new Object[]{fragment, position}, null, changeQuickRedirect, true, 11791, new Class[]{ClassRankFragment.class, String.class}, void.class).isSupported) {
            return;
        }
        fragment.trackClick(position);
    }

    /**
     * The title and id go under "key_title" and "key_id", and the list is stored as Serializable
     * under "KEY_CLASS_LIST"; onCreate reads these same keys back.
     */
    public static ClassRankFragment newInstance(String title, String instituteId, ArrayList<FZClassBean> classList, boolean isTeacher) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, instituteId, classList, new Byte(isTeacher ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11785, new Class[]{String.class, String.class, ArrayList.class, boolean.class}, ClassRankFragment.class);
        if (result.isSupported) {
            return (ClassRankFragment) result.result;
        }
        Bundle bundle = CommonHelper.bundleOfPair("key_title", title, "key_id", instituteId);
        bundle.putBoolean("KEY_IS_TEACHER", isTeacher);
        bundle.putSerializable("KEY_CLASS_LIST", classList);
        ClassRankFragment fragment = new ClassRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11786, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        getArguments().getString("key_title");
        this.instituteId = getArguments().getString("key_id");
        // A missing teacher flag defaults to false.
        this.isTeacher = getArguments().getBoolean("KEY_IS_TEACHER", false);
        ArrayList<FZClassBean> classList = (ArrayList) getArguments().getSerializable("KEY_CLASS_LIST");
        // The presenter must exist before onCreateView, because initViews reads the class list
        // from it. Its constructor also calls setPresenter on this view, so the same instance is
        // set twice.
        setPresenter(new ClassRankPresenter(this, this.instituteId, this.isTeacher, classList));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11787, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view itself.
        View rootView = inflater.inflate(R.layout.child_class_fragment_institute_rank, container, false);
        initViews(rootView);
        return rootView;
    }

    public void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 11788, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        ViewGroup userInfoLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutHeader);
        this.mImageLeft = (ImageView) rootView.findViewById(R.id.mImageLeft);
        this.mImageLeft.setOnClickListener(this);
        this.mTvTitle = (TextView) rootView.findViewById(R.id.mTvTitle);
        this.mTvTitle.setOnClickListener(this);
        // A null or empty list leaves the title blank; otherwise the header shows the first
        // class's name before anything is picked.
        if (((ClassRankContract.IPresenter)mPresenter).getClassList() != null && ((ClassRankContract.IPresenter)mPresenter).getClassList().size() > 0) {
            this.mTvTitle.setText(((ClassRankContract.IPresenter)mPresenter).getClassList().get(0).name);
        } else {
            this.mTvTitle.setText("");
        }
        this.mTvRight = (TextView) rootView.findViewById(R.id.mTvRight);
        this.mTvRight.setOnClickListener(this);
        this.weekLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutWeek);
        this.weekLayout.setOnClickListener(this);
        this.weekLine = rootView.findViewById(R.id.mLineWeek);
        this.dayLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutDay);
        this.dayLayout.setOnClickListener(this);
        this.dayLine = rootView.findViewById(R.id.mLineDay);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
        // With no classes, id stays "" and both boards start with an empty class id; otherwise id
        // is built from the first class's id through CommonHelper.appendAndBuild.
        String id = "";
        if (FZUtils.isNotEmptyList(((ClassRankContract.IPresenter)mPresenter).getClassList())) {
            id = CommonHelper.appendAndBuild(new StringBuilder(), ((ClassRankContract.IPresenter)mPresenter).getClassList().get(0).id, "");
        }
        // Both boards get the same institute id, class id and teacher flag, and differ only in the
        // leading type argument.
        this.weekFragment = InstituteRankItemFragment.newInstance(1, this.instituteId, id, this.isTeacher);
        this.dayFragment = InstituteRankItemFragment.newInstance(2, this.instituteId, id, this.isTeacher);
        // Uses the child fragment manager, so the pages are attached to this fragment's manager.
        this.viewPager.setAdapter(new ClassRankFragment$1(this, getChildFragmentManager()));
        // This listener covers swipes; tab taps in onClick set the same underlines directly.
        this.viewPager.addOnPageChangeListener(new ClassRankFragment$2(this));
    }

    /**
     * Sends the "org_rankinglist_click" event with the label under "click_location". Exceptions
     * from the provider lookup or the track call are caught here, so tracking errors do not reach
     * the click handler.
     */
    public final void trackClick(String resName) {
        if (PatchProxy.proxy(new Object[]{resName}, this, changeQuickRedirect, false, 11790, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("click_location", resName);
            ClassProviderManager.getInstance().mTrackProvider.track("org_rankinglist_click", data);
        } catch (Exception e) {
            // tracking failures are ignored
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Every return path in this method, the patched one included, calls trackViewOnClick
        // exactly once: either just before an early return or at the end.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11789, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == this.mImageLeft) {
            // Closing the host activity is the whole effect of the back image; the shared tracking
            // call at the end still runs.
            finish();
        } else if (v == this.mTvTitle) {
            // An open popup is dismissed first, which also fires its dismiss listener and resets
            // the arrow, before a fresh popup is built.
            if (this.rankingTitleWin != null) {
                this.rankingTitleWin.dismiss();
                this.rankingTitleWin = null;
            }
            // The popup and its listener both use getClassList, so the listener's position indexes
            // the same list that the popup shows.
            this.rankingTitleWin = new InstitutePopWin(this.mActivity, ((ClassRankContract.IPresenter)mPresenter).getClassList(), new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11794, new Class[]{View.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    ClassRankFragment.reportClick(ClassRankFragment.this, "班级切换");
                    ((ClassRankContract.IPresenter)mPresenter).selectClass(position);
                    ClassRankFragment.this.mTvTitle.setText(((ClassRankContract.IPresenter)mPresenter).getSelectedClass().getName());
                    ClassRankFragment.this.weekFragment.onInsSelected(((ClassRankContract.IPresenter)mPresenter).getSelectedClass().getId());
                    ClassRankFragment.this.dayFragment.onInsSelected(((ClassRankContract.IPresenter)mPresenter).getSelectedClass().getId());
                    // Dismissing the popup triggers onDismiss, which puts the down arrow back on
                    // the title.
                    ClassRankFragment.this.rankingTitleWin.dismiss();
                }
            });
            this.rankingTitleWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11795, new Class[0], void.class).isSupported) {
                        return;
                    }
                    // Bounds must be set before setCompoundDrawables, which draws a drawable at
                    // its existing bounds; here they are its minimum width and height.
                    Drawable drawable = ContextCompat.getDrawable(ClassRankFragment.getHostActivity(ClassRankFragment.this), R.drawable.jigou_icon_arrowdown);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ClassRankFragment.this.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                }
            });
            // While the popup is open the title shows the up arrow, with the same bounds handling
            // as in onDismiss.
            Drawable drawable1 = ContextCompat.getDrawable(this.mActivity, R.drawable.jigou_icon_arrowup);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            this.mTvTitle.setCompoundDrawables(null, null, drawable1, null);
            // The popup is centred horizontally 75dp below the top of the window.
            this.rankingTitleWin.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, FZUtils.dpToPx(this.mActivity, 75));
        } else if (v == this.mTvRight) {
            // Shows a fixed explanatory toast; the pager and underlines are untouched.
            FZToast.showShortToast(this.mActivity, "学习时长是学生在声动课堂学习坚持的时间（配音）\n周榜：每周日24:00开始统计当周数据\n日榜：每日24:00开始统计当日数据");
        }  else if (v == this.weekLayout) {
            trackClick("周榜");
            // Tapping the tab that is already shown only tracks the click and returns, skipping
            // the pager call.
            if (this.viewPager.getCurrentItem() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The underlines are switched here at once as well as by the page listener;
            // setCurrentItem with true animates the scroll to the weekly page.
            this.dayLine.setVisibility(View.GONE);
            this.weekLine.setVisibility(View.VISIBLE);
            this.viewPager.setCurrentItem(0, true);
        } else if (v == this.dayLayout) {
            trackClick("日榜");
            // Same early return for the daily tab when page 1 is already current.
            if (this.viewPager.getCurrentItem() == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Mirrors the weekly branch: the day underline is shown and the pager scrolls to page
            // 1.
            this.dayLine.setVisibility(View.VISIBLE);
            this.weekLine.setVisibility(View.GONE);
            this.viewPager.setCurrentItem(1, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
