/*
 * Shows a course introduction page. onCreateView reads the jump source, id and name from the
 * arguments, then builds the section tabs and links them both ways with the scroll position. The
 * contract's view methods decide what happens next: openDetail jumps straight to the course
 * detail, and showDetail fills in prices and loads the intro page. It also builds the outline
 * list, either right away or once the page has finished loading. Clicks on back, try-to-see, price
 * and outline items are reported through trackClick. Apart from back, each of these actions goes
 * on only when isGeusterUser(true) returns false.
 */
package com.fz.childmodule.studypark.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.MainCourseCover;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.ui.contracter.MainCourseIntroduceContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.MainCourseTitleVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.widget.FZWebView;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The course fields (courseId, courseTitle, backgroundPic, covers) stay null until showDetail
 * runs. The click handlers and setupOutlineList read them, so anything that runs earlier sees null
 * values.
 */
public class MainCourseIntroduceFragment extends FZBaseFragment<MainCourseIntroduceContract.Presenter>
        implements MainCourseIntroduceContract.View, View.OnClickListener {
    //来源
    public String jumpFrom;
    //课程id
    public String argumentId;
    //课程名称
    public String argumentName;
    //课程详情中返回－课程id
    public String courseId;
    //课程详情中返回－课程名称
    public String courseTitle;
    //课程详情中返回－背景图片
    public String backgroundPic;
    //课程详情中返回－课程大纲
    public List<MainCourseCover> covers;
    public TextView vipPriceText;
    public TextView priceText;
    public View bottomLayout;
    public CommonTabLayout tabLayout;
    public FZWebView webView;
    public RecyclerView outlineList;
    public NestedScrollView scrollView;
    public FrameLayout tryToSeeLayout;
    public ImageView backButton;
    public FrameLayout priceLayout;
    //tab标题
    public String tabTitles[];

    /**
     * The bundle keys "JumpFrom", "id" and "name" must match the keys that onCreateView reads
     * back.
     */
    public static MainCourseIntroduceFragment newInstance(String jumpFrom, String id, String name) {
        Bundle bundle = CommonHelper.bundleOfPair("JumpFrom", jumpFrom, "id", id);
        bundle.putString("name", name);
        MainCourseIntroduceFragment fragment = new MainCourseIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.module_studypark_fz_fragment_main_course_introduce, container, false);
        // tabTitles is loaded before the tabs are built. scrollToTab indexes it by tab position,
        // and the scroll listener assumes tabs 0 and 1 exist.
        tabTitles = getResources().getStringArray(R.array.module_studypark_main_course_introduce_title);
        // initView must run before the listeners below, because they use tabLayout, scrollView and
        // webView, which it assigns.
        initView(layout);
        //从部件里面获取上个页面传递的数据
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys default to "" rather than null, so tracking sends empty strings for
            // them.
            jumpFrom = bundle.getString("JumpFrom", "");
            argumentId = bundle.getString("id", "");
            argumentName = bundle.getString("name", "");
        }
        //设置tab样式
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // One tab is made per title; both icons are 0, so the tabs carry no icons.
        for (String title : tabTitles) {
            // One tab entity is created per title, and the loop variable is captured by the
            // anonymous class.
            CustomTabEntity customTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            tabs.add(customTabEntity);
        }
        tabLayout.setTabData(tabs);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToTab(MainCourseIntroduceFragment.this, position);
            }

            @Override
            public void onTabReselect(int position) {
                scrollToTab(MainCourseIntroduceFragment.this, position);
            }
        });

        //滚动到一定高度，设置tab
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The selected tab follows the scroll position. For example, with a 2000 px web
                // view and an 800 px scroll view, tab 1 is selected once scrollY reaches 1200, and
                // any smaller value selects tab 0. When the web view is GONE its height is 0, so
                // any scrollY above 50 selects tab 1.
                if (scrollY <= 50) {
                    tabLayout.setCurrentTab(0);
                } else if (scrollY >= webView.getHeight() - scrollView.getHeight()) {
                    tabLayout.setCurrentTab(1);
                } else {
                    tabLayout.setCurrentTab(0);
                }
            }
        });
        return layout;
    }

    private void initView(View view) {
        // Besides finding views, this registers this fragment as the click listener for the
        // try-to-see, back and price views that onClick compares against.
        priceText = (TextView) view.findViewById(R.id.tv_price);
        vipPriceText = (TextView) view.findViewById(R.id.tv_vip_price);
        bottomLayout = view.findViewById(R.id.layout_bottom);
        tabLayout = view.findViewById(R.id.tabs);
        webView = view.findViewById(R.id.web_view);
        outlineList = view.findViewById(R.id.rv_outline);
        scrollView = view.findViewById(R.id.scroll_view);

        TextView tvTryToSee = view.findViewById(R.id.tv_try_to_see);

        //试看
        tryToSeeLayout = (FrameLayout) view.findViewById(R.id.layout_try_to_see);
        tryToSeeLayout.setOnClickListener(this);

        backButton = (ImageView) view.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        //购买
        priceLayout = (FrameLayout) view.findViewById(R.id.layout_price);
        priceLayout.setOnClickListener(this);
    }

    @Override
    public void openDetail(MainCourseDetail data) {
        //直接跳转到课程详情
        MainCourseDetailActivity.createJumpWithFrom(mActivity, data.getId(), data.getTitle(), "").start();
        // The detail screen is started before this page closes, so the user lands on the detail
        // directly.
        finish();
    }

    @Override
    public void showDetail(MainCourseDetail data, boolean needChooseSubject) {
        // These fields are stored before the outline list is built, because the adapter reads
        // covers and the item clicks read backgroundPic and courseId.
        backgroundPic = data.getBackground_pic();
        courseId = data.getId();
        courseTitle = data.getTitle();
        covers = data.getMainCourseCoverList();

        priceText.setText(getString(R.string.module_studypark_string_yuan, data.getPrice()));
        vipPriceText.setText(getString(R.string.module_studypark_vip_price_s, data.getVipPrice()));

        //pic（网页内容）为空时隐藏网页并直接设置大纲，否则加载网页，加载完成后再设置大纲
        if (TextUtils.isEmpty(data.getPic())) {
            webView.setVisibility(View.GONE);
            setupOutlineList();
        } else {
            webView.loadUrl(data.getPic());
            webView.setLoadingListener(new IWebViewLoadingListener() {
                @Override
                public void onFirstTimeLoad() {
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url, boolean isError, boolean canGoBack) {
                    onPageLoaded(MainCourseIntroduceFragment.this);
                }

                @Override
                public void onProgressChanged(WebView view, int progress) {
                }

                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    return false;
                }
            });
        }

        //设置试看布局、底部布局是否可见
        tryToSeeLayout.setVisibility(needChooseSubject ? View.VISIBLE : View.GONE);
        // The bottom purchase bar becomes visible only once detail data has arrived.
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the outline adapter from covers, as set by showDetail. Tapping an item works as
     * follows: a null item is ignored; a try-to-see item is tracked and then opens the lesson
     * list; any other item shows a prompt.
     */
    public final void setupOutlineList() {
        //设置适配器
        final CommonRecyclerAdapter<MainCourseCover> adapter = new CommonRecyclerAdapter<MainCourseCover>(covers) {
            @Override
            public BaseViewHolder<MainCourseCover> createViewHolder(int viewType) {
                return new MainCourseTitleVH<>();
            }
        };

        //设置item的点击事件－进行跳转
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MainCourseCover cover = adapter.getItem(position);
                if (cover != null) {
                    if (cover.isTryToSee()) {
                        //点击事件(试看)埋点
                        trackCoverClick(MainCourseIntroduceFragment.this, cover, "试看");
                        if (!StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                            // The lesson list gets the name from the arguments (argumentName), not
                            // the courseTitle returned with the details.
                            LessonListActivity.createJump(mActivity, argumentName, backgroundPic, courseId, cover.getId()).start();
                        }
                    } else {
                        showToast("请先购买课程");
                    }
                }
            }
        });
        // This guards against being called before initView has assigned the list.
        if (outlineList != null) {
            outlineList.setLayoutManager(new LinearLayoutManager(mActivity));
            outlineList.setAdapter(adapter);
            // With nested scrolling off, the list scrolls together with the enclosing
            // NestedScrollView instead of on its own.
            outlineList.setNestedScrollingEnabled(false);
        }
    }

    //tab select-事件
    public static void scrollToTab(MainCourseIntroduceFragment mainCourseIntroduceFragment, int position) {
        // The tab title is tracked on every select and reselect, before scrolling. Positions other
        // than 0 and 1 are only tracked.
        mainCourseIntroduceFragment.trackClick(null, mainCourseIntroduceFragment.tabTitles[position]);
        //position == 0 滚动到顶部，position == 1 滚动到webView的高度（大纲位置）
        if (position == 0) {
            mainCourseIntroduceFragment.scrollView.fling(0);
            mainCourseIntroduceFragment.scrollView.smoothScrollTo(0, 0);
        } else if (position == 1) {
            // The outline list sits below the web view, so scrolling by the web view's height
            // brings it to the top.
            mainCourseIntroduceFragment.scrollView.smoothScrollTo(0, mainCourseIntroduceFragment.webView.getHeight());
        }
    }

    // page finished => set up the outline list
    public static void onPageLoaded(MainCourseIntroduceFragment mainCourseIntroduceFragment) {
        // Called from the web view's page-finished callback to build the outline once the page has
        // loaded.
        mainCourseIntroduceFragment.setupOutlineList();
    }

    public static Activity getFragmentActivity(MainCourseIntroduceFragment mainCourseIntroduceFragment) {
        // Used inside the pay result callback to reach the fragment's activity.
        return mainCourseIntroduceFragment.mActivity;
    }

    //点击事件埋点
    public static void trackCoverClick(MainCourseIntroduceFragment mainCourseIntroduceFragment, MainCourseCover cover, String text) {
        mainCourseIntroduceFragment.trackClick(cover, text);
    }

    //返回、试看、购买的点击事件
    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing against the views stored in initView.
        if (view == backButton) {
            //返回埋点
            trackClick(null, "返回");
            mActivity.finish();
        } else if (view == tryToSeeLayout) {
            //试看
            if (!StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                // Outside the guest check nothing happens, not even tracking.
                setupTryToSee();
            }
        } else if (view == priceLayout) {
            //点击购买
            if (!StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                trackClick(null, "购买");
                // The pay screen gets courseId from showDetail, so a click before details arrive
                // passes null.
                Intent intent = StudyProviderManager.getInstance().mICommonPayProvider.getPayMainCourseActivity(mActivity, courseId);
                new OriginJump(mActivity, intent).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only RESULT_OK acts. It broadcasts ACTION_REFRESH_PARK_FRAGMENT, opens
                        // the course detail and closes this activity. Any other result code leaves
                        // the page as it is.
                        if (resultCode == Activity.RESULT_OK) {
                            getHoldingActivity().sendBroadcast(new Intent("ACTION_REFRESH_PARK_FRAGMENT"));
                            MainCourseDetailActivity.createJumpWithFrom(getFragmentActivity(MainCourseIntroduceFragment.this), courseId, courseTitle, "已购列表页").start();
                            mActivity.finish();
                        }
                    }
                });
            }
        }
    }

    //试看
    private void setupTryToSee() {
        // If showDetail has not run yet, covers is null and the click does nothing.
        if (covers == null) {
            return;
        }
        for (MainCourseCover cover : covers) {
            // Only the first try-to-see cover in list order is opened. If none exists, nothing is
            // tracked or opened.
            if (cover.isTryToSee()) {
                //试看－点击事件(试看)埋点
                trackClick(cover, "试看");
                //跳转到课程列表页面
                LessonListActivity.createJump(mActivity, argumentName, backgroundPic, courseId, cover.getId()).start();
                return;
            }
        }
    }

    //点击事件埋点
    public final void trackClick(MainCourseCover cover, String text) {
        // With a cover, its id and title are sent; without one, the id and name from the arguments
        // are sent. For example, the back button sends click_location "返回", page_source jumpFrom,
        // and main_course_id argumentId. Any exception is swallowed so that tracking never
        // interrupts the click that triggered it.
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("click_location", text);
            data.put("page_source", jumpFrom);
            if (cover != null) {
                data.put("main_course_id", cover.getId());
                data.put("main_course_name", cover.getTitle());
            } else {
                data.put("main_course_id", argumentId);
                data.put("main_course_name", argumentName);
            }
            TrackDotUtils.track(data, "main_course_introduction_click");
        } catch (Exception e) {
        }
    }
}
