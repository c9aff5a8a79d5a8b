/*
 * Shows a two-column, paged grid of a publisher's textbook albums with a grade picker above it,
 * acting as the View half of PressAlbumListContract. The presenter owns the album list, the
 * current grade index and the press id and name; this fragment renders them and forwards refresh,
 * load-more and grade changes back to it. onCreateView wires everything in order: initView finds
 * the widgets, the album adapter and listeners are attached, the grade labels are filled, and
 * initGradePop builds the popup content last. Tapping an album reports a click and opens it for a
 * result, re-subscribing the presenter on RESULT_OK. Picking a grade updates the labels, posts a
 * FZTextBookChangeGrade event and hands the new index to the presenter.
 */
package com.fz.childmodule.studypark.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZGradeSelct;
import com.fz.childmodule.studypark.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.studypark.data.javabean.FZTextBookChangeGrade;
import com.fz.childmodule.studypark.ui.contracter.PressAlbumListContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.GradeSelectVH;
import com.fz.childmodule.studypark.vh.PublishBookItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @decs: 出版社教材列表Fragment
 *
 */
public class PublicBooksListFragment extends FZBaseFragment<PressAlbumListContract.Presenter> implements PressAlbumListContract.View {
    /**
     * Shared static handle passed to every PatchProxy.proxy call below; when a call reports
     * isSupported, the method returns the proxied result (or simply returns) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SwipeRefreshRecyclerView albumRecyclerView;
    private CommonRecyclerAdapter<FZHomeWrapperAlbum> albumAdapter;
    private ChildPlaceHolderView placeHolderView;
    private OnItemExposeListener itemExposeListener;

    /**
     * 上个页面的来源
     */
    private String jumpFrom;
    /**
     * 值为 land 时通过 openLandAttachAlbum 打开专辑
     */
    private String isLandFlag;

    /**
     * 年级选择器布局
     */
    private LinearLayout gradeSelectorLayout;
    /**
     * 当前年级名称
     */
    private TextView gradeLabel;
    /**
     * Shows the grade name joined to the press name with " · "; hidden whenever the presenter has
     * no press name, both at creation and after each grade pick.
     */
    private TextView gradeSubtitle;
    /**
     * 年级选择器指示箭头
     */
    private ImageView gradeArrow;
    /**
     * 年级列表
     */
    private List<FZGradeSelct> gradeSelectList;

    /**
     * Grade names from the module_studypark_class string array, indexed by the presenter's numeric
     * grade; loaded in onCreateView before anything reads it.
     */
    private String[] gradeNames;

    /**
     * 年级选择器弹窗控件
     */
    private View gradePopupView;
    /**
     * 年级选择器弹窗控件选择适配器
     */
    CommonRecyclerAdapter<FZGradeSelct> gradeAdapter;
    /**
     * 年级选择弹窗
     */
    private PopupWindow gradePopupWindow;

    /**
     * Flipped on every tap of the grade selector; the arrow's selected state mirrors the new
     * value.
     */
    private boolean gradePopupShowing;

    /**
     * Both values go into the arguments bundle under the keys jumpFrom and isLand, which
     * onCreateView reads back by the same names.
     */
    public static PublicBooksListFragment newInstance(String from, String isLand) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from,isLand}, null, changeQuickRedirect, true, 25060, new Class[]{String.class,String.class}, PublicBooksListFragment.class);
        if (proxyResult.isSupported) {
            return (PublicBooksListFragment) proxyResult.result;
        }
        Bundle bundle = CommonHelper.bundleOfPair("jumpFrom", from, "isLand", isLand);
        PublicBooksListFragment fragment = new PublicBooksListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState}, this, changeQuickRedirect, false, 25061, new Class[]{LayoutInflater.class, ViewGroup.class,Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View contentView = inflater.inflate(R.layout.module_studypark_press_albumlist, container, false);

        // Must be loaded before the grade label is set near the end of this method and before
        // initGradePop, since both index into it.
        gradeNames = mActivity.getResources().getStringArray(R.array.module_studypark_class);

        initView(contentView);

        // A missing key falls back to an empty string; the album click only takes the land path
        // when isLandFlag equals land.
        if (getArguments() != null) {
            jumpFrom = getArguments().getString("jumpFrom", "");
            isLandFlag = getArguments().getString("isLand", "");
        }

        // Built over the list from mPresenter.getDataList(), which trackAlbumClick also indexes by
        // adapter position, so grid positions and list positions must line up; every row uses
        // PublishBookItemVH.
        albumAdapter = new CommonRecyclerAdapter<FZHomeWrapperAlbum>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZHomeWrapperAlbum> createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false,25077, new Class[]{int.class}, BaseViewHolder.class);
                if(result.isSupported){
                    return (BaseViewHolder<FZHomeWrapperAlbum>) result.result;
                }
                return new PublishBookItemVH<>();
            }
        };
        // Starts unselected to match gradePopupShowing's initial false.
        gradeArrow.setSelected(false);
        albumRecyclerView.setAdapter(albumAdapter);
        CommonHelper.setMoreViewHolder(albumRecyclerView);
        // Refresh and load-more are passed straight to the presenter, which owns the paging state.
        albumRecyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25078, new Class[]{}, Void.TYPE).isSupported){
                    return;
                }
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25079, new Class[]{}, Void.TYPE).isSupported){
                    return;
                }
                mPresenter.loadMore();
            }
        });
        // Two columns; the exposure and click positions below are adapter positions in this grid.
        albumRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));

        itemExposeListener = new OnItemExposeListener() {

            @Override
            public void onItemViewVisible(boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), position}, this, changeQuickRedirect, false, 25080, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The item exposure callback only forwards items that are ExposeItem; album rows
                // are handled in onItemExpose instead, which reports an impression only when the
                // row becomes visible, not when it leaves.
                Object object = albumAdapter.getItem(position);
                if (object instanceof OnItemExposeListener.ExposeItem) {
                    onExposeItemVisible((OnItemExposeListener.ExposeItem) object, isVisible, position);
                }
            }

            @Override
            public void onItemExpose(boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), position}, this, changeQuickRedirect, false, 25081, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (isVisible) {
                    Object object = albumAdapter.getItem(position);
                    // Only the becoming-visible edge is handled here, and non-album items at the
                    // position are skipped, so each impression needs an FZHomeWrapperAlbum.
                    if (object instanceof FZHomeWrapperAlbum) {
                        trackAlbumOperationImpress(PublicBooksListFragment.this, (FZHomeWrapperAlbum) object);
                    }
                }
            }
        };
        albumRecyclerView.setItemExposeListener(itemExposeListener);

        albumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if(PatchProxy.proxy(new Object[]{v,position}, this, changeQuickRedirect, false, 25082, new Class[]{View.class, int.class}, Void.TYPE).isSupported){
                    return;
                }
                // Reported before navigation; it reads the album from the presenter's list at the
                // same position.
                trackAlbumClick(PublicBooksListFragment.this,position);
                FZICourseVideo item = albumAdapter.getItem(position);
                // source stays "0" when the presenter has no press id and becomes "2" when it has
                // one; e.g. a non-empty getPressId() gives "2".
                String source = "0";
                if (!TextUtils.isEmpty(mPresenter.getPressId())) {
                    source = "2";
                }
                final Intent intent;
                // Only isLandFlag equal to land uses openLandAttachAlbum; any other value, empty
                // included, uses openAttachAlbum. Both receive the same arguments, with 1 when the
                // album needs purchase and 0 otherwise.
                if (!FZUtils.isEmptyString(isLandFlag) && isLandFlag.equals("land")) {
                    intent = StudyProviderManager.getInstance().mDubProvider.openLandAttachAlbum(mActivity, item.getId(), mPresenter.getPressId(), 0, item.isNeedBuy() ? 1 : 0, source, "精选教材列表");
                } else {
                    intent = StudyProviderManager.getInstance().mDubProvider.openAttachAlbum(mActivity, item.getId(), mPresenter.getPressId(), 0, item.isNeedBuy() ? 1 : 0, source, "精选教材列表");
                }
                // Request code 100 with a callback; only RESULT_OK calls mPresenter.subscribe(),
                // so returning with any other result leaves the list as it is.
                new OriginJump(mActivity, intent).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if(PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 25083, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported){
                            return;
                        }
                        if (resultCode == Activity.RESULT_OK) {
                            mPresenter.subscribe();
                        }
                    }
                });
            }
        });

        gradeSelectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // On the proxied path the Sensors click helper is still called before returning,
                // so each exit of onClick reports the click once.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25084, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The popup is created lazily on the first tap; after that, a showing popup is
                // dismissed and a hidden one is rebuilt through showGradePopup.
                gradeArrow.setSelected(!gradePopupShowing);
                gradePopupShowing = !gradePopupShowing;
                if (gradePopupWindow == null) {
                    showGradePopup();
                } else if (gradePopupWindow.isShowing()) {
                    dismissGradePopup(PublicBooksListFragment.this);
                } else if (!gradePopupWindow.isShowing()) {
                    showGradePopup();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Initial label and subtitle come from the presenter's grade index; e.g. with grade 2 and
        // a press name, the subtitle reads gradeNames[2] followed by " · " and the press name.
        gradeLabel.setText(gradeNames[mPresenter.getGrade()]);
        if (!FZUtils.isEmptyString(mPresenter.getPressName())) {
            gradeSubtitle.setVisibility(View.VISIBLE);
            gradeSubtitle.setText(gradeNames[mPresenter.getGrade()] + " · " + mPresenter.getPressName());
        } else {
            gradeSubtitle.setVisibility(View.GONE);
        }

        // Runs last because it needs gradeLabel and gradeNames, and it may overwrite the label
        // just set with the matching class name from the presenter.
        initGradePop();
        return contentView;
    }

    /**
     * Static bridges like this one forward to the instance method of the same name on the given
     * fragment after their own PatchProxy check.
     */
    private static void trackAlbumClick(PublicBooksListFragment fragment, int position){
        if(PatchProxy.proxy(new Object[]{fragment, new Integer(position)}, null, changeQuickRedirect, true, 25074, new Class[]{PublicBooksListFragment.class, int.class}, Void.TYPE).isSupported){
            return;
        }
        fragment.trackAlbumClick(position);
    }

    /**
     * Keeps an album's on-screen state for exposure tracking; once it has left the screen it is no
     * longer on its first exposure.
     */
    private void onExposeItemVisible(OnItemExposeListener.ExposeItem item, boolean visible, int position) {
        // Only a visible-to-hidden transition clears the first flag; e.g. true then false clears
        // it, while false then true, or false then false, leaves it unchanged.
        if (item.isVisible() && !visible) {
            item.setFirst(false);
        }
        item.setVisible(visible);
    }

    /**
     * 教材点击上报
     */
    private void trackAlbumClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 25063, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception, such as a position past the end of the presenter's list, is swallowed, so
        // a tracking failure cannot stop the album from opening.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("nterbehavior", "点击");
            hashMap.put("show_location", "出版社教材列表页");
            // textbook_grade is the presenter's numeric grade index, not the grade name.
            hashMap.put("textbook_grade", mPresenter.getGrade());
            hashMap.put("commend_type", "0");
            hashMap.put("is_learning", "0");
            hashMap.put("album_id", mPresenter.getDataList().get(position).getId());
            hashMap.put("album_title", mPresenter.getDataList().get(position).getTitle());
            TrackDotUtils.track(hashMap, "press_textbook_list_album");
        } catch (Exception e) {
        }
    }

    private static void trackAlbumOperationImpress(PublicBooksListFragment fragment, FZHomeWrapperAlbum item) {
        if(PatchProxy.proxy(new Object[]{fragment, item}, null, changeQuickRedirect, true, 25073, new Class[]{PublicBooksListFragment.class, FZHomeWrapperAlbum.class}, Void.TYPE).isSupported){
            return;
        }
        fragment.trackAlbumOperationImpress(item);
    }

    /**
     * Sends the same event name and keys as the click report but marked as an exposure, through
     * the track provider rather than TrackDotUtils and without a try/catch; its only caller passes
     * items that passed an instanceof check, so item is non-null there.
     */
    private void trackAlbumOperationImpress(FZHomeWrapperAlbum item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 25062, new Class[]{FZHomeWrapperAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> hashMap = CommonHelper.hashMapOfTwo("nterbehavior", "曝光", "show_location", "出版社教材列表页");
        hashMap.put("textbook_grade", mPresenter.getGrade());
        hashMap.put("commend_type", "0");
        hashMap.put("is_learning", "0");
        hashMap.put("album_id", item.getId());
        hashMap.put("album_title", item.getTitle());
        StudyProviderManager.getInstance().mITrackProvider.track("press_textbook_list_album", hashMap);
    }

    /**
     * Must run before the listener setup in onCreateView, which dereferences every field assigned
     * here.
     */
    private void initView(View contentView) {
        if(PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 25072, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        gradeLabel = (TextView) contentView.findViewById(R.id.publishHomeGrade);
        gradeArrow = (ImageView) contentView.findViewById(R.id.imgGradeSelector);
        gradeSelectorLayout = (LinearLayout) contentView.findViewById(R.id.layout_grade_selected);
        gradeSubtitle = (TextView)contentView.findViewById(R.id.tv_content);
        albumRecyclerView = (SwipeRefreshRecyclerView) contentView.findViewById(R.id.mSwipeRefreshRecyclerView);
        albumRecyclerView.setRefreshEnable(false);
        // The placeholder's image and empty text are set before it is attached; showEmpty later
        // adds its button, and a grade pick resets the empty text.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyImageResId = R.drawable.lib_childbase_search_default_image;
        placeHolderView.emptyText = getString(R.string.module_studypark_no_publish_book_new);
        albumRecyclerView.setPlaceHolderView(placeHolderView);
    }

    /**
     * These View callbacks are driven by the presenter and only switch the recycler view between
     * its own loading, empty and list states.
     */
    @Override
    public void showLoading() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25066, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        albumRecyclerView.showLoading();
    }

    @Override
    public void showEmpty() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25065, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        albumRecyclerView.showEmpty();
        // Each call attaches a new listener to the placeholder's empty button, which opens the
        // institution material application URL from the global public URLs in a web view.
        placeHolderView.setEmptyButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25085, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                GlobalRouter.getInstance().startWebViewActivity(FZApplicationGlobalData.getInstance().publicUrl.institution_material_apply_url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, "立即申请");
    }


    @Override
    public void showList(boolean showToast) {
        if (PatchProxy.proxy(new Object[]{new Byte(showToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25064, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // showToast is passed through unchanged.
        albumRecyclerView.showList(showToast);
    }

    @Override
    public void showError() {

    }

    /**
     * 年级选择器弹窗
     */
    private void showGradePopup() {
        // Creates a new non-focusable popup on every show, full width and content height, anchored
        // below the holding activity's toolbar with no offset; the field is simply replaced by the
        // new instance.
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25069, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        gradePopupWindow = new PopupWindow(gradePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        gradePopupWindow.showAsDropDown(getHoldingActivity().mToolbar, 0, 0);
    }

    private static void dismissGradePopup(PublicBooksListFragment fragment) {
        if(PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 25075, new Class[]{PublicBooksListFragment.class}, Void.TYPE).isSupported){
            return;
        }
        fragment.dismissGradePopup();
    }

    /**
     * 关闭年级选择弹窗
     */
    private void dismissGradePopup() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25067, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        gradePopupWindow.dismiss();
    }


    /**
     * Builds the popup's list content once per view creation; the PopupWindow itself is created
     * later by showGradePopup.
     */
    private void initGradePop() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25068, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        gradePopupView = LayoutInflater.from(mActivity).inflate(R.layout.module_studypark_pop_grade, null);
        RecyclerView gradeSelectListView = (RecyclerView) gradePopupView.findViewById(R.id.gradeSelectList);
        gradeSelectList = new ArrayList<>();
        // Each class name from the presenter becomes a row; the row whose name equals gradeNames
        // at indexOfClass of the current grade's name is marked selected and copied into
        // gradeLabel. E.g. if that lookup gives 3 and the third row's name equals gradeNames[3],
        // only that row starts selected.
        if (mPresenter != null) {
            List<String> data = mPresenter.getClassNames();
            for (int i = 0; i < data.size(); i++) {
                FZGradeSelct gradeSelct = new FZGradeSelct();
                int grade = mPresenter.indexOfClass(gradeNames[mPresenter.getGrade()]);
                if (gradeNames[grade].equals(data.get(i))) {
                    gradeSelct.isSelct = true;
                    gradeLabel.setText(data.get(i));
                }
                gradeSelct.GradeName = data.get(i);
                gradeSelectList.add(gradeSelct);
            }
        }

        gradeAdapter = new CommonRecyclerAdapter<FZGradeSelct>(gradeSelectList) {
            @Override
            public BaseViewHolder createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 25086, new Class[]{int.class}, BaseViewHolder.class);
                if(result.isSupported){
                    return (BaseViewHolder) result.result;
                }
                return new GradeSelectVH();
            }
        };
        gradeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if(PatchProxy.proxy(new Object[]{v, position}, this, changeQuickRedirect, false, 25087, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Resets the empty message before the grade changes, so an empty result for the
                // new grade shows the default text.
                placeHolderView.emptyText = getString(R.string.module_studypark_no_publish_book_new);
                // The grade index is found by name through indexOfClass, so a row's position in
                // the popup need not equal its grade index.
                int gradeChange = mPresenter.indexOfClass(gradeAdapter.getItem(position).GradeName);
                gradeLabel.setText(gradeSelectList.get(position).GradeName);
                if(!FZUtils.isEmptyString(mPresenter.getPressName())){
                    gradeSubtitle.setVisibility(View.VISIBLE);
                    gradeSubtitle.setText(gradeSelectList.get(position).GradeName + " · "+mPresenter.getPressName());
                }else{
                    gradeSubtitle.setVisibility(View.GONE);
                }
                // Posted on the default EventBus for other subscribers before the presenter
                // receives the new grade.
                EventBus.getDefault().post(new FZTextBookChangeGrade(gradeChange));

                // Selection flags are updated and the popup is closed before mPresenter.setGrade,
                // which runs last.
                setCHild(PublicBooksListFragment.this,position);
                gradePopupWindow.dismiss();
                mPresenter.setGrade(mPresenter.indexOfClass(gradeAdapter.getItem(position).GradeName));
            }
        });
        gradeSelectListView.setAdapter(gradeAdapter);
        gradeSelectListView.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    private static void setCHild(PublicBooksListFragment fragment, int position) {
        if(PatchProxy.proxy(new Object[]{fragment, new Integer(position)}, null, changeQuickRedirect, true, 25076, new Class[]{PublicBooksListFragment.class, int.class}, Void.TYPE).isSupported){
            return;
        }
        fragment.setCHild(position);
    }

    /**
     * 上报切换年级事件并刷新选中状态
     */
    private void setCHild(int position) {
        // Reports the change first, then leaves exactly one row selected, the tapped one; e.g.
        // tapping position 1 of three rows gives false, true, false before the whole adapter is
        // redrawn.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 25071, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        FZGradeSelct item = gradeSelectList.get(position);
        trackClickGradeChange(item);
        for (int i = 0; i < gradeSelectList.size(); i++) {
            if (i == position) {
                gradeSelectList.get(i).isSelct = true;
            } else {
                gradeSelectList.get(i).isSelct = false;
            }
        }
        gradeAdapter.notifyDataSetChanged();
    }

    /**
     * 年级切换埋点
     */
    private void trackClickGradeChange(FZGradeSelct item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 25070, new Class[]{FZGradeSelct.class}, Void.TYPE).isSupported) {
            return;
        }
        // jumpFrom is null when the fragment had no arguments; any failure while building or
        // sending the event is swallowed.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page_source", jumpFrom);
            hashMap.put("click_location", "选择年级");
            hashMap.put("click_feedback", item.GradeName);
            TrackDotUtils.track(hashMap, "press_textbook_list_click");
        } catch (Exception e) {
        }
    }
}
