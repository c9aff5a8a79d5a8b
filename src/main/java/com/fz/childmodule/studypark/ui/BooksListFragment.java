/*
 * Textbook page with a grade-selector popup, a three-column publisher grid and a two-column "my
 * textbooks" course grid. The course grid has an edit mode for removing albums or setting one as
 * learning. The presenter owns the lists and the loading, while this view binds adapters to them.
 * It turns grade picks, edits, expand and load-more taps into presenter calls, and takes results
 * back through showList and setCourses. onCreateView must run first because it finds the views and
 * builds the adapters, popup view and remove dialog. onViewCreated then adds the press-manager
 * panel that setOperateVisible and onItemSelected use. Most methods first let a patch claim the
 * call through PatchProxy.proxy.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.FZGradeSelct;
import com.fz.childmodule.studypark.data.javabean.FZTextBookChangeGrade;
import com.fz.childmodule.studypark.ui.contracter.MaterialPressListContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.FZPublisherItemVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the selection listener given to each FZBaseCourseVideoVH.
 * Checkbox changes on course cards therefore arrive in onItemSelected.
 */
public class BooksListFragment extends FZBaseFragment<MaterialPressListContract.Presenter> implements MaterialPressListContract.View, FZBaseCourseVideoVH.OnSelectListener {
    /**
     * Static redirect read by every PatchProxy.proxy call in the class. When a call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in onCreateView and driven by a RecyclerViewCheckVisibleScrollListener on the
     * publisher grid.
     */
    public  OnItemExposeListener exposeListener;
    /**
     * Set in onCreate from the provider manager. trackAdClick sends ad clicks through it.
     */
    public ITrackProvider trackProvider;
    //数据
    public String jumpFrom;//跳转来源
    /**
     * Filled from the page_tab_from argument. trackBrowseForTab overwrites it whenever the page
     * becomes visible.
     */
    public String tabFrom;
    public String moduleFrom;
    /**
     * Stays true until setCourses first runs. This stops refreshOnResume from refreshing before
     * the initial load has delivered courses.
     */
    public boolean firstLoad = true;

    /**
     * Stores showTab under key_jump_from, pageSource under page_tab_from and subPageSource under
     * page_module_from. onCreate reads these three keys back into jumpFrom, tabFrom and
     * moduleFrom.
     */
    public static  BooksListFragment newInstance(String showTab, String pageSource,String subPageSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showTab, pageSource, subPageSource}, null, changeQuickRedirect, true, 24704, new Class[]{String.class, String.class, String.class}, BooksListFragment.class);
        if (result.isSupported) {
            return (BooksListFragment) result.result;
        }
        Bundle arguments = CommonHelper.bundleOfPair("key_jump_from", showTab,"page_tab_from",pageSource);
        arguments.putString("page_module_from",subPageSource);
        BooksListFragment materialSelectAgencyListFragment = new BooksListFragment();
        materialSelectAgencyListFragment.setArguments(arguments);
        return materialSelectAgencyListFragment;
    }

    // 供同包的独立监听类访问 presenter
    public static IBasePresenter presenterOf(BooksListFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * init calls this last with the same root view. Its body is empty.
     */
    public void initViews(View view) {

    }

    //视图
    public ImageView gradeSelectorImage;//选择年级按钮
    public TextView textBookEditView;// 编辑按钮
    public TextView cancelEditView;// 取消编辑按钮
    public RecyclerView myTextBookList;//我的课本的课程列表
    public LinearLayout myTextBookLayout;//我的课本布局
    public TextView textBookChoiceView;//教材选择标题
    public RecyclerView publisherList;//出版社列表
    public TextView launchView;//展开或收起
    public TextView gradeView;//年级选择视图
    public RelativeLayout launchLayout;//展开或收起布局
    public TextView topGradeView;//最上面的年级
    public ImageView loadMoreImage;//加载更多
    public RelativeLayout loadMoreLayout;//加载更多布局
    public ImageView adImage;//广告

    /**
     * Binds every view field by id in the inflated root. Every later method that touches these
     * fields depends on this, so onCreateView calls it before wiring any adapter or listener.
     */
    public void init(View view){
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24737, new Class[]{View.class}, Void.TYPE).isSupported) return;
        gradeSelectorImage = (ImageView) view.findViewById(R.id.imgGradeSelector);
        textBookEditView = (TextView) view.findViewById(R.id.textBookEdit);
        cancelEditView = (TextView) view.findViewById(R.id.cancelEdit);
        myTextBookList = (RecyclerView) view.findViewById(R.id.myTextBookList);
        myTextBookLayout = (LinearLayout) view.findViewById(R.id.layout_my_textBook);
        textBookChoiceView = (TextView) view.findViewById(R.id.TextBookChoice);
        publisherList = (RecyclerView) view.findViewById(R.id.publisherList);
        launchView = (TextView) view.findViewById(R.id.tv_Launch);
        gradeView = (TextView) view.findViewById(R.id.TextBookGrade);
        launchLayout = (RelativeLayout) view.findViewById(R.id.layout_launch);
        topGradeView = (TextView) view.findViewById(R.id.top_choos_grade);
        loadMoreImage = (ImageView) view.findViewById(R.id.img_loadMore);
        loadMoreLayout = (RelativeLayout) view.findViewById(R.id.layout_loadMore);
        adImage = (ImageView) view.findViewById(R.id.img_ad);

        initViews(view);
    }
    //广告点击
    public static void trackAdClick(BooksListFragment fragment, String adName) {
        // Static so that the separate ad click listener can call it. A patch may claim the static
        // entry or the instance-level call. Only when neither is claimed does an AD_click event go
        // out through the fragment's trackProvider, with a fixed Ad_site and the given Ad_name.
        if (PatchProxy.proxy(new Object[]{fragment, adName}, null, changeQuickRedirect, true, 24745, new Class[]{BooksListFragment.class, String.class}, Void.TYPE).isSupported) return;

        if (!PatchProxy.proxy(new Object[]{adName}, fragment, changeQuickRedirect, false, 24739, new Class[]{String.class}, Void.TYPE).isSupported) {
            HashMap<String, Object> data= CommonHelper.hashMapOfTwo("Ad_site", "我的教材", "Ad_name", adName);
            fragment.trackProvider.track("AD_click",data);
        }
    }

    //数据
    public int gradeIndex;//年纪下标
    /**
     * Set by setCourses. showGradePopup reads it to choose the anchor for the popup.
     */
    public boolean hasCourses;
    /**
     * Kept from onCreateView so that onViewCreated can inflate the press-manager panel.
     */
    public LayoutInflater inflater;
    //出版社适配器
    public CommonRecyclerAdapter<FZChoosePublisher> publisherAdapter;
    /**
     * The adapter wraps the presenter's data list itself, so presenter updates reach the grid when
     * showList calls notifyDataSetChanged. It also assigns the publisherAdapter field before
     * returning, because the click listener and the exposure listener read that field.
     */
    public CommonRecyclerAdapter<FZChoosePublisher> createPublisherAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24712, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        publisherAdapter = new CommonRecyclerAdapter<FZChoosePublisher>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZChoosePublisher> createViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24757, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each publisher cell gets an empty-string argument and the selectable background
                // of the host activity.
                FZPublisherItemVH selectTextBookVh = new FZPublisherItemVH("");
                selectTextBookVh.loadSelectableBackground(mActivity);
                return selectTextBookVh;
            }
        };
        publisherAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 24758, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any exception while building or sending the tracking event is swallowed, so the
                // jump below still happens.
                try {
                    HashMap<String, Object> eventMap=new HashMap<>();
                    eventMap.put("nterbehavior","点击");
                    eventMap.put("show_location","精选教材");
                    eventMap.put("is_study",publisherAdapter.getItem(position).is_learn);
                    eventMap.put("press_id",publisherAdapter.getItem(position).getId());
                    eventMap.put("press_name",publisherAdapter.getItem(position).getTitle());
                    TrackDotUtils.track(eventMap,"selected_textbook_press");
                }catch (Exception e){

                }
                FZChoosePublisher item = publisherAdapter.getItem(position);
                // Opens the publisher's book list with the item's id, name and volume, the
                // presenter's press id and the current gradeIndex. The album_page_from extra marks
                // the publisher grid as the source.
                PublicBooksListActivity.createJumpWithInsId(mActivity, "精选教材页",
                        item.id, item.name, mPresenter.getPressId(), gradeIndex, item.volume)
                        .putExtra("album_page_from", "精选教材出版社").jump();
            }
        });
        return publisherAdapter;
    }
    //专辑适配器
    public CommonRecyclerAdapter<FZICourseVideo> courseAdapter;
    /**
     * Unlike the publisher adapter, this one starts with no list and gets its data through
     * setDatas in setCourses. Each card holder receives this fragment as its selection listener.
     */
    public CommonRecyclerAdapter<FZICourseVideo> createCourseAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24715, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24763, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZBaseCourseVideoVH(BooksListFragment.this);
            }
        };
        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 24748, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tracking reads the presenter's data list at this position. Any exception there
                // is ignored, so the album still opens.
                try {
                    HashMap<String, Object> eventMap=new HashMap<>();
                    eventMap.put("nterbehavior","点击");
                    eventMap.put("show_location","精选教材");
                    eventMap.put("commend_type","0");
                    eventMap.put("is_learning",mPresenter.getDataList().get(position).is_learn);
                    eventMap.put("album_id",mPresenter.getDataList().get(position).id);
                    eventMap.put("album_title",mPresenter.getDataList().get(position).name);
                    TrackDotUtils.track(eventMap,"selected_textbook_album");
                }catch (Exception e){

                }

                // Any tap on a course first leaves edit mode. This zeroes selectedCount, hides the
                // operate panel and makes items unselectable.
                resetEditState();
                FZICourseVideo item = courseAdapter.getItem(position);

                // mode is "2" when the presenter has a press id and "0" when it is null or empty,
                // since TextUtils.isEmpty covers both.
                String mode = "2";
                if (TextUtils.isEmpty(mPresenter.getPressId())) {
                    mode = "0";
                }


                // When jumpFrom is "首页", that source is passed with tab extras "教材" and "我的教材".
                // Any other source, including null, passes "精选教材" with an empty tab. The need-buy
                // flag becomes 1 or 0.
                Intent intent = "首页".equals(jumpFrom)
                        ? StudyProviderManager.getInstance().mDubProvider.openAttachAlbum(mActivity, item.getId(),
                        mPresenter.getPressId(), gradeIndex, item.isNeedBuy() ? 1 : 0,
                        mode, "首页").putExtra("key_tab_from", "教材").putExtra("key_tab_module_from", "我的教材") :
                        StudyProviderManager.getInstance().mDubProvider.openAttachAlbum(mActivity, item.getId(),
                                mPresenter.getPressId(), gradeIndex, item.isNeedBuy() ? 1 : 0,
                                mode, "精选教材").putExtra("key_tab_from", "").putExtra("key_tab_module_from", "我的教材");
                new OriginJump(mActivity, intent).jump();
            }
        });
        return courseAdapter;
    }
    //操作布局
    public View pressManagerView;//出版社管理器
    /**
     * Inflated in initPressManager and shown or hidden together with pressManagerView by
     * setOperateVisible.
     */
    public View dividerLine;//分割线
    /**
     * Found in onCreateView before init. initPressManager puts the press-manager panel inside it
     * when jumpFrom is "首页".
     */
    public RelativeLayout operateLayout;//删除与设置在学布局
    /**
     * Lives inside pressManagerView. onItemSelected enables it and updates its text while
     * selections exist, and tapping it shows removeDialog.
     */
    public TextView removeView;//移除
    /**
     * Also inside pressManagerView. It is enabled only while exactly one card is selected, and
     * tapping it calls chooseLearningAlbum.
     */
    public TextView setLearningView;//在学

    public int getLayoutId() {
        return R.layout.module_studypark_material_presslist;
    }
    //是否展开我的教材
    public boolean expanded;

    /**
     * Loaded from a string array in onCreateView. Every grade index used here must lie between 0
     * and length - 1.
     */
    public String[] gradeNames;
    /**
     * Null until the first showGradePopup. Every later show replaces it with a new PopupWindow
     * around the same gradePopupView.
     */
    public PopupWindow gradePopup;
    public View gradePopupView;
    /**
     * Holds one entry per grade name in the same order, so a row position equals a grade index.
     */
    public List<FZGradeSelct> gradeItems;
    public CommonRecyclerAdapter<FZGradeSelct> gradeAdapter;

    /**
     * 页面恢复时刷新教材，首次加载完成前不刷新
     */
    public void refreshOnResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24731, new Class[0], Void.TYPE).isSupported) return;
        if (mPresenter != null && !firstLoad) {
            mPresenter.refresh();
        }
    }
    /**
     * With the grade popup open, back closes it and hides the top grade label. Otherwise the host
     * is finished.
     */
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24736, new Class[0], Void.TYPE).isSupported) return;
        if (gradePopup != null && gradePopup.isShowing()) {
            dismissGradePopup();
            topGradeView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }


    /**
     * The track provider and the three sources are set before trackBrowse, which sends them.
     * Without arguments the sources stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24707, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        trackProvider= StudyProviderManager.getInstance().mITrackProvider;
        if (getArguments() != null) {
            jumpFrom = getArguments().getString("key_jump_from", "");
            tabFrom = getArguments().getString("page_tab_from", "");
            moduleFrom = getArguments().getString("page_module_from", "");
        }
        trackBrowse();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24709, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Saved for onViewCreated, which inflates the press-manager panel with it.
        this.inflater = inflater;
        View layoutView = inflater.inflate(getLayoutId(), container, false);
        operateLayout = (RelativeLayout) layoutView.findViewById(R.id.layout_operate);
        // The grade names are loaded before the grade labels are filled below and before
        // initGradeView builds its rows.
        gradeNames = getResources().getStringArray(R.array.module_studypark_class);
        init(layoutView);
        // Registered here and unregistered in onDestroyView, so grade-change events are handled
        // only while the view exists.
        registerEventBus();
        gradeSelectorImage.setSelected(false);
        // Starts from the user's stored grade. A negative value falls back to 0, so -1 shows
        // gradeNames[0].
        gradeIndex = StudyProviderManager.getInstance().getUser().study_stage_grade;
        if (gradeIndex < 0) {
            gradeIndex = 0;
        }
        gradeView.setText(gradeNames[gradeIndex]);
        topGradeView.setText(gradeNames[gradeIndex]);

        // The publisher adapter is built before the exposure listener, because both listener
        // methods read publisherAdapter.
        publisherAdapter = createPublisherAdapter();
        publisherList.setNestedScrollingEnabled(false);
        publisherList.setFocusable(false);
        exposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemViewVisible(boolean visible, int position) {
                // Visibility state is updated only for publisher items that implement ExposeItem.
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 24746, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object object = publisherAdapter.getItem(position);
                if (object instanceof OnItemExposeListener.ExposeItem) {
                    updateExposeItem((OnItemExposeListener.ExposeItem) object, visible, position);
                }
            }
            @Override
            public void onItemExpose(boolean visible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 24747, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // An exposure event is sent only when visible is true, and only for
                // FZChoosePublisher items.
                if (visible){
                    Object object = publisherAdapter.getItem(position);
                    if (object instanceof FZChoosePublisher) {
                        trackBookPressExposed((FZChoosePublisher) object);
                    }
                }

            }
        };

        RecyclerViewCheckVisibleScrollListener scrollListener = new RecyclerViewCheckVisibleScrollListener(exposeListener);
        publisherList.addOnScrollListener(scrollListener);
        publisherList.setAdapter(publisherAdapter);
        initPublisherLayout();
        courseAdapter = createCourseAdapter();
        myTextBookList.setAdapter(courseAdapter);

        myTextBookList.setNestedScrollingEnabled(false);
        myTextBookList.setFocusable(false);

        initCourseLayout();
        gradeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24756, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The first tap creates and shows the popup. Later taps dismiss it when it is
                // showing and show a fresh one otherwise.
                if (gradePopup == null) {
                    showGradePopup();
                } else if (gradePopup.isShowing()) {
                    dismissGradePopup();
                } else if (!gradePopup.isShowing()) {
                    showGradePopup();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // remove dialog and grade view come last. initGradeView builds gradePopupView, gradeItems
        // and gradeAdapter, which the popup toggle and selectGrade use.
        bindClickListeners();
        initRemoveDialog();

        initGradeView();
        return layoutView;
    }

    /**
     * Main-thread EventBus handler for a grade chosen elsewhere. event.grade becomes gradeIndex
     * and indexes gradeNames and gradeItems directly. The labels update only if they exist, then
     * the row is reselected and publishers reload when a presenter is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectSchool(FZTextBookChangeGrade event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24735, new Class[]{FZTextBookChangeGrade.class}, Void.TYPE).isSupported) return;
        this.gradeIndex = event.grade;
        if (gradeView != null) {
            gradeView.setText(gradeNames[gradeIndex]);
        }
        if (topGradeView != null) {
            topGradeView.setText(gradeNames[gradeIndex]);
        }
        selectGrade(gradeIndex);
        if (mPresenter != null) {
            mPresenter.loadPublishers(gradeIndex);
        }
    }

    /**
     * After the base resume, the course list refreshes through refreshOnResume, but only once the
     * first load has finished.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24730, new Class[0], Void.TYPE).isSupported) return;
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24717, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) return;
        super.onViewCreated(view, savedInstanceState);
        // The press-manager panel and divider go into the parent of the fragment's root view,
        // using the inflater saved in onCreateView.
        initPressManager(inflater, (ViewGroup) view.getParent());
        // When the presenter already has a non-empty press id, the choice title text is replaced.
        if (!TextUtils.isEmpty(mPresenter.getPressId())) {
            textBookChoiceView.setText("所有机构的教材");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24720, new Class[0], Void.TYPE).isSupported) return;
        super.onDestroyView();
        unregisterEventBus();
    }

    /**
     * Keeps a publisher's on-screen state for exposure tracking; once it has left the screen it is
     * no longer on its first exposure.
     */
    private void updateExposeItem(OnItemExposeListener.ExposeItem item, boolean visible, int position) {
        // Only a visible-to-hidden change clears first. For example, visible then hidden sets
        // first to false, while hidden then visible leaves first as it was.
        if (item.isVisible() && !visible) {
            item.setFirst(false);
        }
        item.setVisible(visible);
    }

    /**
     * Callers reach this only once the popup exists. gradeView's listener, onBackPressed and
     * setUserVisibleHint check for null, and grade rows exist only inside the popup.
     */
    public void dismissGradePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24718, new Class[0], Void.TYPE).isSupported) return;
        gradePopup.dismiss();
    }

    /**
     * The presenter's empty, error and loading states, and both course callbacks below, change
     * nothing on screen here.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    public void showPartialCourses(List<FZICourseVideo> data) {

    }

    public void showFullCourses(List<FZICourseVideo> data) {

    }


    /**
     * 刷新出版社列表
     */
    @Override
    public void showList(boolean status) {
        // status is ignored. Every call redraws the whole publisher grid from the presenter's
        // list.
        if (PatchProxy.proxy(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24719, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        publisherAdapter.notifyDataSetChanged();
    }


    /**
     * When the page becomes visible, the first and visible flags on every publisher and course
     * item are reset so exposures count afresh, and a browse event is sent. When it becomes
     * hidden, an open grade popup is closed and the top label hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24705, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This inner patch check can skip the flag reset alone, while the browse tracking
            // below still runs.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24706, new Class[0], Void.TYPE).isSupported) {
                if (publisherAdapter != null) {
                    for (int i = 0; i < publisherAdapter.getItemCount(); i++) {
                        Object object = publisherAdapter.getItem(i);
                        if (object instanceof FZChoosePublisher) {
                            FZChoosePublisher listVO = (FZChoosePublisher) object;
                            listVO.setFirst(true);
                            listVO.setVisible(false);
                        }
                    }
                    publisherAdapter.notifyDataSetChanged();
                }
                if (courseAdapter!=null){
                    for (int i = 0; i < courseAdapter.getItemCount(); i++) {
                        Object object = courseAdapter.getItem(i);
                        if (object instanceof FZICourseVideo) {
                            FZICourseVideo listVO = (FZICourseVideo) object;
                            listVO.setFirst(true);
                            listVO.setVisible(false);
                        }
                    }
                    publisherAdapter.notifyDataSetChanged();
                }

            }

            // This overwrites jumpFrom, tabFrom and moduleFrom from the arguments. After it runs,
            // course taps take the "首页" branch of the album jump.
            trackBrowseForTab("首页","教材","");

        }  else if (topGradeView != null &&
                gradePopup != null &&
                gradePopup.isShowing()) {
            topGradeView.setVisibility(View.GONE);
            dismissGradePopup();
        }
    }

    public void registerEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24710, new Class[0], Void.TYPE).isSupported) return;
        // Uses the default EventBus instance, which delivers FZTextBookChangeGrade events to
        // onEventSelectSchool.
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24721, new Class[0], Void.TYPE).isSupported) return;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog is built once and shown by the remove button. Its confirm button goes through
     * BooksListFragment$17 to the presenter's remove().
     */
    private void initRemoveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24733, new Class[0], Void.TYPE).isSupported) return;
        SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定要移除选中的教材吗?");
        dialog.listener = new BooksListFragment$17(this);
        removeDialog = dialog;
    }

    /**
     * Builds one FZGradeSelct per grade name and marks the one at gradeIndex. With gradeIndex 2,
     * for example, only the third row starts selected. The adapter wraps gradeItems, so later flag
     * changes appear after a notify.
     */
    private void initGradeView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24722, new Class[0], Void.TYPE).isSupported) return;
        createGradePopupView();
        RecyclerView view = (RecyclerView) gradePopupView.findViewById(R.id.gradeSelectList);
        gradeItems = new ArrayList<>();

        for (int i = 0; i < gradeNames.length; i++) {
            FZGradeSelct fzGradeSelct = new FZGradeSelct();
            if (i == gradeIndex) {
                fzGradeSelct.isSelct = true;
            }
            fzGradeSelct.GradeName = gradeNames [i];
            gradeItems.add(fzGradeSelct);
        }
        gradeAdapter = new BooksListFragment$11(this, gradeItems);
        gradeAdapter.setOnItemClickListener(new BooksListFragment$12(this));
        view.setAdapter(gradeAdapter);
        view.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Sends a grade-selection click with the chosen name, then sets isSelct true only at pos and
     * false everywhere else. pos must be a valid index into gradeItems.
     */
    public void selectGrade(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 24725, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return;
        trackClickEvent("选择年级",gradeItems.get(pos).GradeName);
        for (int i = 0; i < gradeItems.size(); i++) {
            if (i == pos) {
                gradeItems.get(i).isSelct = true;
            } else {
                gradeItems.get(i).isSelct = false;
            }
        }
        gradeAdapter.notifyDataSetChanged();
    }

    /**
     * Publishers are laid out three per row.
     */
    public void initPublisherLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24711, new Class[0], Void.TYPE).isSupported) return;
        publisherList.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
    }

    /**
     * Courses are laid out two per row.
     */
    public void initCourseLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24714, new Class[0], Void.TYPE).isSupported) return;
        myTextBookList.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
    }


    /**
     * The first call clears firstLoad, which enables refresh on resume. Without a publisher, the
     * launch row shows only when expanded and load-more stays hidden. With one, the launch row
     * always shows and load-more shows only when expanded. Null or empty data hides the
     * my-textbook block and leaves the adapter's old list in place.
     */
    public void setCourses(List<FZICourseVideo> data, boolean hasPublisher) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(hasPublisher ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24727, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) return;
        firstLoad = false;
        if (!hasPublisher){
            launchLayout.setVisibility(expanded?View.VISIBLE:View.GONE);
            loadMoreLayout.setVisibility(View.GONE);
        }else {
            launchLayout.setVisibility(View.VISIBLE);
            loadMoreLayout.setVisibility(expanded?View.VISIBLE:View.GONE);
        }
        if (data == null || data.isEmpty()) {
            hasCourses = false;

            myTextBookLayout.setVisibility(View.GONE);
        } else {
            hasCourses = true;

            myTextBookLayout.setVisibility(View.VISIBLE);
            courseAdapter.setDatas(data);
            courseAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Inflated with no parent. The same view is reused by every PopupWindow that showGradePopup
     * creates.
     */
    public void createGradePopupView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24723, new Class[0], Void.TYPE).isSupported) return;
        gradePopupView = LayoutInflater.from(this.mActivity).inflate(R.layout.module_studypark_pop_grade, null);
    }

    /**
     * Creates a new non-focusable PopupWindow with match-parent width (-1) and wrap-content height
     * (-2). Without courses it drops 50dp below gradeView. With courses it first shows
     * topGradeView and waits 50 ms before anchoring the popup under that label.
     */
    public void showGradePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24724, new Class[0], Void.TYPE).isSupported) return;
        gradePopup = new PopupWindow(gradePopupView, -1, -2, false);
        if (!hasCourses) {
            gradePopup.showAsDropDown(gradeView, 0, FZUtils.dpToPx(this.mActivity, 50));
        } else {
            topGradeView.setVisibility(View.VISIBLE);
            topGradeView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24751, new Class[0], Void.TYPE).isSupported) return;
                    gradePopup.showAsDropDown(topGradeView, 0, 0);
                }
            }, 50L);
        }

    }
    /**
     * Leaves edit mode: selections reset to zero, the panel hides, the edit button returns and the
     * presenter makes items unselectable. setOperateVisible needs initPressManager to have run
     * first.
     */
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24728, new Class[0], Void.TYPE).isSupported) return;
        selectedCount = 0;
        setOperateVisible(false);
        cancelEditView.setVisibility(View.GONE);
        textBookEditView.setVisibility(View.VISIBLE);
        mPresenter.setAllSelectable(false);
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the edit, cancel, expand and load-more controls. These are views bound by init, so
     * this runs after it in onCreateView.
     */
    public void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24713, new Class[0], Void.TYPE).isSupported) return;
        textBookEditView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24759, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackClickEvent("编辑我的教材","");
                try {
                    HashMap<String, Object> eventMap=new HashMap<>();
                    eventMap.put("click_location","修改");
                    TrackDotUtils.track(eventMap,"mine_textbook_click");
                }catch (Exception e){

                }
                // Entering edit mode makes every course selectable, swaps the edit and cancel
                // buttons, and shows the operate panel.
                mPresenter.setAllSelectable(true);
                textBookEditView.setVisibility(View.GONE);
                cancelEditView.setVisibility(View.VISIBLE);
                setOperateVisible(true);
                courseAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelEditView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24760, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // resetEditState sets these same visibilities again, so cancelling ends in the
                // normal layout either way.
                textBookEditView.setVisibility(View.VISIBLE);
                cancelEditView.setVisibility(View.GONE);
                resetEditState();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        launchLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24761, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackClickEvent("展开我的教材","");
                // expanded flips, and updateListView receives the opposite of its new value. Going
                // from collapsed to expanded calls updateListView(false) and selects
                // gradeSelectorImage.
                if (!expanded) {
                    expanded = true;
                    mPresenter.updateListView(false);
                    launchView.setText("点击收起");
                    gradeSelectorImage.setSelected(true);
                } else {
                    expanded = false;
                    mPresenter.updateListView(true);
                    launchView.setText("点击展开");
                    gradeSelectorImage.setSelected(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadMoreImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24762, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The presenter loads the next page. Its results arrive through showList or
                // setCourses.
                mPresenter.loadMore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Sends the current three page sources as a browse event. Null sources from missing arguments
     * are sent as they are, and any exception is swallowed.
     */
    public void trackBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24708, new Class[0], Void.TYPE).isSupported) return;
        try {
            HashMap<String, Object> eventMap=new HashMap<>();
            eventMap.put("page_from",jumpFrom);
            eventMap.put("page_tab_from",tabFrom);
            eventMap.put("page_module_from",moduleFrom);
            TrackDotUtils.track(eventMap,"selected_textbook_browse");
        }catch (Exception e){

        }
    }

    /**
     * Replaces all three stored sources before sending, so later uses of jumpFrom see the new
     * values.
     */
    protected void trackBrowseForTab(String parentJumpFrom, String childJumpFrom, String module) {
        if(PatchProxy.proxy(new Object[]{parentJumpFrom, childJumpFrom, module}, this, changeQuickRedirect, false, 24741, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) return;
        this.jumpFrom = parentJumpFrom;
        this.tabFrom = childJumpFrom;
        this.moduleFrom = module;
        trackBrowse();
    }

    /**
     * 精选教材中的出版社的曝光
     */
    private void trackBookPressExposed(FZChoosePublisher publisher) {
        // Unlike the other events, this one goes straight to the track provider with the event
        // name first and is not wrapped in a try.
        if(PatchProxy.proxy(new Object[]{publisher}, this, changeQuickRedirect, false, 24740, new Class[]{FZChoosePublisher.class}, Void.TYPE).isSupported) return;
        HashMap<String, Object> eventMap=new HashMap<>();
        eventMap.put("event_type","曝光");
        eventMap.put("nterbehavior","点击");
        eventMap.put("show_location","精选教材");
        eventMap.put("is_study",publisher.is_learn);
        eventMap.put("press_id",publisher.getId());
        eventMap.put("press_name",publisher.getTitle());
        StudyProviderManager.getInstance().mITrackProvider.track("selected_textbook_press", eventMap);
    }


    /**
     * page_source comes from getJumpFrom(). click_feedback is added only for grade selection, for
     * example with the chosen grade name.
     */
    public final void trackClickEvent(String clickLocation, String feedBack) {
        if(PatchProxy.proxy(new Object[]{clickLocation, feedBack}, this, changeQuickRedirect, false, 24716, new Class[]{String.class, String.class}, Void.TYPE).isSupported) return;
        try {
            HashMap<String, Object> eventMap=new HashMap<>();
            eventMap.put("page_source",getJumpFrom());
            eventMap.put("click_location",clickLocation);
            if ("选择年级".equals(clickLocation)){
                eventMap.put("click_feedback",feedBack);
            }
            TrackDotUtils.track(eventMap,"selected_textbook_click");
        }catch (Exception e){

        }
    }

    /**
     * 初始化出版社管理
     */
    public void initPressManager(LayoutInflater inflater, ViewGroup container) {
        // Runs once from onViewCreated. The divider always goes into container. The panel goes
        // into operateLayout when jumpFrom is "首页" and into container otherwise.
        if (PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 24732, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported)
            return;
        pressManagerView = inflater.inflate(R.layout.module_studypark_press_manager, container, false);
        dividerLine = inflater.inflate(R.layout.module_studypark_view_line_grey_vertical, container, false);

        container.addView(dividerLine);
        if ("首页".equals(jumpFrom)) {
            operateLayout.addView(pressManagerView);
        } else {
            container.addView(pressManagerView);
        }
        removeView = (TextView) pressManagerView.findViewById(R.id.tv_remove);
        setLearningView = (TextView) pressManagerView.findViewById(R.id.tv_set_learning);
        FZUtils.setOnClickListenerSafe(removeView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24753, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog itself was built in initRemoveDialog during onCreateView.
                removeDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        FZUtils.setOnClickListenerSafe(setLearningView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24754, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.chooseLearningAlbum();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The panel starts hidden until edit mode shows it.
        setOperateVisible(false);
    }

    /**
     * Built by initRemoveDialog in onCreateView. The remove button shows it, and its confirm step
     * calls the presenter's remove().
     */
    public SimpleDialog removeDialog;

    /**
     * Number of course cards currently checked. onItemSelected changes it by one, and
     * resetEditState sets it to 0.
     */
    public int selectedCount;
    /**
     * Updates the count, then the buttons. Remove is enabled and shows the count while the count
     * is above zero. Set-learning is enabled only when exactly one card is selected and the
     * presenter reports no learning album selected. Selecting two cards, for example, enables
     * remove with count 2 and disables set-learning.
     */
    @Override
    public void onItemSelected(int position, boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24734, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {

        } else {
            if (selected) {
                selectedCount++;
            } else {
                selectedCount--;
            }

            if (selectedCount > 0) {
                removeView.setEnabled(true);
                removeView.setText(getString(R.string.module_studypark_remove_count, selectedCount));
            } else {
                removeView.setEnabled(false);
                removeView.setText("移除");
            }

            if (selectedCount == 1 && !mPresenter.isLearningSelected()) {
                setLearningView.setEnabled(true);
            } else {
                setLearningView.setEnabled(false);
            }
        }
    }

    /**
     * Shows or hides the divider and the press-manager panel together. Both come from
     * initPressManager, which must have run before this is called.
     */
    public final void setOperateVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24729, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        if (visible) {
            dividerLine.setVisibility(View.VISIBLE);
            pressManagerView.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
            pressManagerView.setVisibility(View.GONE);
        }
    }

}
