/*
 * Shows the user's published dubbing works in a pull-to-refresh list and passes loading, deletion,
 * pinning, sharing and purchase requests to the presenter, which answers through the View
 * callbacks implemented here. The static factory sets category, read-only flag, count listener and
 * page mode before the view is built. onCreateView binds the views and builds the delete dialog,
 * the adapter with its per-row callbacks, the refresh listener and the search field, and it
 * registers with EventBus; onDestroyView undoes these steps. Edit mode, toggled by
 * showEditOptions, shows a delete button with a counter, sends row taps to the presenter as
 * selections and turns off pull-to-refresh. A download tap runs a small Observable that picks one
 * of four outcomes, then downloads at once, opens a VIP dialog or asks for confirmation.
 */
package com.fz.childmodule.mine.dublist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.PublishedDubListContract;
import com.fz.childmodule.mine.dublist.vh.DubShowItemVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZShowDownloadSucEvent;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.SpannableStringUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.VideoDownLoadUtils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DubPublishedListFragment extends FZBaseFragment<PublishedDubListContract.Presenter> implements PublishedDubListContract.View, IShowEditOptions {
    /**
     * Decides what a row tap opens: PAGE_MODE_VIDEO builds an intent through the dub provider,
     * PAGE_MODE_TEXT starts ShowVideoActivity, and any other value opens nothing.
     */
    public int pageMode = PAGE_MODE_VIDEO;

    public static final int PAGE_MODE_VIDEO = 0;
    public static final int PAGE_MODE_TEXT = 1;

    /**
     * Holds the download-decision subscriptions made in downloadWork; it is created in
     * onCreateView and recreated after disposal in onDestroyView, so later adds go to a live
     * container.
     */
    public CompositeDisposable disposables;
    public SimpleAlertDialog deleteDialog;

    public ShowCountChangedImpl countListener;
    public int searchCategory;
    /**
     * When true, the download, share, top and row-open callbacks return early; buyNow, coupon,
     * updateList and edit-mode row taps do not check it.
     */
    public boolean readOnly;

    @BindView(R2.id.refresh_listview)
    public SwipeRefreshRecyclerView mRefreshListView;

    @BindView(R2.id.et_search)
    public EditText etSearch;

    @BindView(R2.id.delete)
    public Button delete;

    public CommonRecyclerAdapter<FZDubWork> adapter;

    public TextView emptyView;
    public ChildPlaceHolderView placeHolderView;

    public Unbinder unbinder;
    /**
     * Mirrors the presenter's edit mode; showEditOptions sets and clears it, and finishEditing and
     * resetEditState clear it.
     */
    public boolean editing;

    /**
     * Writes the four settings straight into the fields; they must be in place before
     * onCreateView, because the callbacks built there read them.
     */
    public static DubPublishedListFragment newInstance(int searchCategory, boolean readOnly, ShowCountChangedImpl counter, int pageMode) {

        DubPublishedListFragment fragment = new DubPublishedListFragment();
        fragment.searchCategory = searchCategory;
        fragment.countListener = counter;
        fragment.readOnly = readOnly;
        fragment.pageMode = pageMode;
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_dub_published, container, false);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        // Must exist before any download tap, since downloadWork adds its subscription here.
        disposables = new CompositeDisposable();
        // Needed for onEventAction to receive download-success events; it is paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);

        deleteDialog = new SimpleAlertDialog(getActivity(), new SimpleAlertDialog.onButtonClick() {
            @Override
            public void onConfirm() {
                // Walks the presenter's current selection, the same list whose size the delete
                // button shows. Works with id 0 are removed locally by _id through the provider,
                // and the others are joined into a comma string; for example, ids 12, 0 and 7 give
                // "12,7,".
                String ids = "";
                for (FZDubWork w : mPresenter.getDubWorks()) {
                    if (w.id == 0) {
                        MineProviderManager.getInstance().deleteDubbingArtBy_Id(w._id);
                        refresh();
                    } else {
                        ids += w.id + ",";
                    }
                }
                if (emptyView != null) {
                    exitEditMode();
                }
                adapter.notifyDataSetChanged();
                // Only a string longer than two characters goes to deleteDubById after the
                // trailing comma is cut, so "12,7," becomes "12,7". Strings of two characters or
                // fewer, such as "" or "7,", take the else branch and send a count-change
                // broadcast with value 0.
                if (ids.length() > 2) {
                    // 去掉末尾的逗号
                    ids = ids.substring(0, ids.length() - 1);
                    mPresenter.deleteDubById(ids);
                } else {
                    sendBroadcastWithString(mActivity, "key_my_dub_add", 0);
                }
            }

            @Override
            public void onCancel() {

            }
        }, "删除的作品在回收箱只保留30天， 确定删除吗？");

        // Every view type gets a DubShowItemVH whose callback sends the row's buttons to the
        // presenter or to the download flow.
        adapter = new CommonRecyclerAdapter<FZDubWork>() {
            @Override
            public BaseViewHolder<FZDubWork> createViewHolder(int viewType) {

                return new DubShowItemVH(new DubShowItemVH.DubShowItemVHCallback() {
                    @Override
                    public void downloadClick(FZDubWork item) {
                        if (readOnly) {
                            return;
                        }
                        DubPublishedListFragment.this.downloadWork(item);
                        trackPublishedClick("下载");
                    }

                    @Override
                    public void reShareClick(FZDubWork item) {
                        if (readOnly) {
                            return;
                        }
                        // Sends the work id together with whatever text is in the search field at
                        // the time of the tap.
                        mPresenter.shareDub(String.valueOf(item.id), etSearch.getText().toString());
                        trackPublishedClick("分享");
                    }

                    @Override
                    public void topClick(FZDubWork item) {
                        if (readOnly) {
                            return;
                        }
                        // sort 0 means the work is not at the top, so a tap puts it on top; any
                        // other value cancels the top position.
                        if (item.sort == 0) {
                            // A sort of 0 sends a pin request and any other value sends a cancel
                            // request; each path tracks its own click label.
                            mPresenter.setDubToTop(String.valueOf(item.id));
                            trackPublishedClick("置顶");
                        } else {
                            mPresenter.cancelTop(String.valueOf(item.id));
                            trackPublishedClick("取消置顶");
                        }
                    }

                    @Override
                    public void buyNow(FZDubWork work) {
                        mPresenter.buy(work);
                    }

                    @Override
                    public void coupon(FZDubWork item) {
                        // Shows the deletion warning in a SimpleDialog; confirming asks the
                        // presenter to delete only this work's id, and cancelling just dismisses.
                        // The listener is assigned after show() but before any button can be
                        // pressed.
                        SimpleDialog dialog = new SimpleDialog(mActivity);
                        dialog.setMessage("删除的作品在回收箱只保留30天， 确定删除吗？");
                        dialog.show();
                        dialog.listener = new SimpleDialog.OnDialogClickListener() {
                            @Override
                            public void onCancelClick(View view) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClick(View view) {
                                mPresenter.deleteDubById("" + item.id);
                            }
                        };
                    }

                    @Override
                    public void updateList() {
                        mPresenter.refresh();
                    }
                });
            }
        };
        // In edit mode a tap passes the row's work to the presenter's deleteDub and then refreshes
        // the counter and rows; outside edit mode it opens the work unless readOnly is set.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (editing) {
                    mPresenter.deleteDub(adapter.getItem(position));
                    updateDeleteButtonText();
                    adapter.notifyDataSetChanged();
                } else {
                    if (readOnly) {
                        return;
                    }
                    trackPublishedClick("视频");
                    FZDubWork data = adapter.getItem(position);
                    // getItem can yield null, so the tap is ignored rather than reading data.id.
                    if (data == null) {
                        return;
                    }
                    if (pageMode == PAGE_MODE_VIDEO) {
                        // Tags the intent with source, tab and module extras, and OriginJump
                        // launches it.
                        Intent i = MineProviderManager.getInstance().mDubProvider.openShow(mActivity, true, data.id + "").putExtra("key_jump_from","我的配音")
                                .putExtra("key_tab_from", "视频配音").putExtra("key_module_from", "");
                        new OriginJump(mActivity, i)
                                .jump();
                    } else if (pageMode == PAGE_MODE_TEXT) {
                        startActivity(ShowVideoActivity.newIntentForId(mActivity, data.id));
                    }
                }
            }
        });

        /**
         * 空页面
         */
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Uses the same choice as showEmpty: the first message when the search field is empty, the
        // "no related works" message otherwise.
        placeHolderView.setEmptyText(etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品");
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.c1));
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts enabled; showEditOptions and finishEditing keep it equal to !editing.
        mRefreshListView.setRefreshEnable(true);
        mRefreshListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the search text and restores the hint before reloading, so the field does
                // not show a keyword that the reload ignores.
                etSearch.setText("");
                etSearch.setHint(R.string.module_mine_collection_hint);
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        etSearch.setHint(R.string.module_mine_collection_hint);
        // On any editor action, hides the keyboard and passes searchCategory and the typed text to
        // renameDub; returning false leaves the action unconsumed, so the EditText's default
        // handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                FZUtils.hideSoftInput(etSearch);
                mPresenter.renameDub(String.valueOf(searchCategory), etSearch.getText()
                        .toString());
                return false;
            }
        });
        return view;
    }

    @OnClick({R2.id.delete, R2.id.search_btn})
    public void onClick(View v) {
        // The confirmation dialog opens only when the presenter's hasMore() is true; otherwise a
        // "nothing chosen" toast appears.
        if (v.getId() == R.id.delete) {
            if (mPresenter.hasMore()) {
                deleteDialog.show();
            } else {
                FZToast.showResToast(mActivity, R.string.module_mine_toast_choice_nothing);
            }
        } else if (v.getId() == R.id.search_btn) {
            // The search button sends the category and the field text to shareDub.
            FZUtils.hideSoftInput(etSearch);
            mPresenter.shareDub(String.valueOf(searchCategory), etSearch.getText()
                    .toString());
        }
    }

    public final void updateDeleteButtonText() {
        // Shows the selection size in the label; for example, three selected works give "删除(3)".
        delete.setText(new StringBuilder("删除(").append(mPresenter.getDubWorks().size()).append(")").toString());
    }

    /**
     * Logs the click and sends a "myshow_click" event with page status, click location and
     * membership type. isVip is checked before isSVip, so a user for whom both are true is
     * reported as VIP. Any exception is swallowed, so a tracking failure never stops the tap's
     * real action.
     */
    public final void trackPublishedClick(String name) {
        try {
            FZLogger.error("已发布" + name);

            HashMap<String, Object> map = new HashMap<>();
            map.put("page_status", "已发布");
            map.put("click_location", name);

            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }

            MineProviderManager.getInstance().mTrackProvider.track(
                    "myshow_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * 发送数量变化的广播
     */
    private static void sendBroadcastWithString(Context context, String key, int value) {
        // With no context there is nothing to send from, so the count change is dropped.
        if (context == null) {
            return;
        }
        // Receivers read the counter's key from key_num_extra and the new value from
        // key_num_value.
        Intent intent = new Intent(IBroadCastConstants.BROADCAST_NUM_CHANGE);
        intent.putExtra("key_num_extra", key);
        intent.putExtra("key_num_value", value);
        context.sendBroadcast(intent);
    }

    /**
     * Casts the host to ShowListActivity so that activity can reset its own edit state; any other
     * host would throw ClassCastException here.
     */
    public void exitEditMode() {
        ((ShowListActivity) mActivity).resetEditState();
        finishEditing();
    }

    private void finishEditing() {
        editing = false;
        mPresenter.setEditMode(false);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteButtonText();
        mRefreshListView.setRefreshEnable(true);
    }

    /**
     * Checks delete for null because it may run before binding; unlike finishEditing, it neither
     * redraws rows nor re-enables refresh.
     */
    public void resetEditState() {
        if (delete != null)
            delete.setVisibility(View.GONE);
        mPresenter.setEditMode(false);
        editing = false;
    }

    /**
     * Toggles edit mode. Entering tracks the click, shows the delete button and updates its
     * counter, and leaving hides it; both paths tell the presenter and redraw rows so they can
     * show or hide their edit state.
     */
    @Override
    public void showEditOptions() {
        if (!editing) {
            trackPublishedClick("编辑");
            editing = true;
            mPresenter.setEditMode(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButtonText();
            adapter.notifyDataSetChanged();
        } else {
            editing = false;
            mPresenter.setEditMode(false);
            delete.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            updateDeleteButtonText();

        }
        mRefreshListView.setRefreshEnable(!editing);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, disposes pending download decisions and frees the download
        // helper. Unregistering stops events from reaching a fragment whose view is gone.
        unbinder.unbind();
        disposables.dispose();
        disposables = new CompositeDisposable();
        VideoDownLoadUtils.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(FZShowDownloadSucEvent event) {
        // A finished download makes the presenter run searchDub with the event's courseId.
        mPresenter.searchDub(event.courseId);
    }

    @Override
    public void onWorksChanged() {
        refresh();
    }

    @Override
    public void showDeleteSucceed() {
        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    public void showDeleteFailed() {
        Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
        exitEditMode();
        refresh();
    }

    @Override
    public void showEmpty() {
        placeHolderView.setEmptyText(etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品");
        mRefreshListView.showEmpty();
    }

    @Override
    public void refresh() {
        try {
            // Any NullPointerException is caught, so presenter callbacks that arrive before the
            // adapter exists or after views are gone do not crash.
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onWorksDeleted() {
        // Outside edit mode the reward and share counts are set to 1; in edit mode both are set to
        // the size of the selection. Edit mode is then exited.
        if (!editing) {
            countListener.setRewardCount(1);
            countListener.setShareCount(1);
        } else {
            countListener.setRewardCount(mPresenter.getDubWorks().size());
            countListener.setShareCount(mPresenter.getDubWorks().size());
        }
        exitEditMode();
        refresh();
    }

    @Override
    public void showLoading() {
        mRefreshListView.showLoading();
    }

    @Override
    public void showError() {
        mRefreshListView.showError();
    }

    @Override
    public void showContent() {
        // showContent and hideLoading both show the list, with load-more state taken from the
        // presenter's hasMore().
        mRefreshListView.showList(mPresenter.hasMore());
    }

    @Override
    public void hideLoading() {
        mRefreshListView.showList(mPresenter.hasMore());
    }

    @Override
    public void showRefreshComplete() {
        mRefreshListView.setRefreshing(false);
    }

    @Override
    public void showLoadMoreComplete() {
        mRefreshListView.showLoadMoreState(mPresenter.hasMore());
    }

    @Override
    public void showCancelTopSucceed() {
        Toast.makeText(mActivity, "取消置顶成功", Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    public void showCancelTopFailed() {
        Toast.makeText(mActivity, "取消置顶失败", Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    public void showDubWorks(List<FZDubWork> videos, boolean hasMore) {
        // An empty result shows the empty state without replacing the adapter's data, so earlier
        // rows stay in the adapter.
        if (videos.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            adapter.setDatas(videos);
            adapter.notifyDataSetChanged();
            mRefreshListView.showList(hasMore);
        }
    }

    /**
     * 结果：1 直接下载，2 会员转让弹窗，3 使用下载券确认，4 使用积分确认
     */
    private void downloadWork(final FZDubWork work) {

        // A rapid repeat tap is dropped before any dialog or download can start twice.
        if (Utils.isFastClick()) {
            return;
        }
        // No scheduler is applied, so the decision runs synchronously on the calling thread when
        // subscribed, and the outcome handler runs right after.
        disposables.add(Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The checks run in this order: VIP gives 1, no card info gives 2, downloaded
                // before gives 1, coupon usable gives 3, points usable gives 4, otherwise 2. For
                // example, a non-VIP user with card info, no earlier download, no usable coupon
                // and enough points gets 4.
                boolean isUnlimit = MineProviderManager.getInstance().mLoginProvider.getUser().isVip();
                if (isUnlimit) {
                    emitter.onNext(1);
                    emitter.onComplete();
                    return;
                }

                FZDubWork.DownloadCardInfo cardInfo = work.download_card_info;
                if (cardInfo == null) {
                    emitter.onNext(2);
                    emitter.onComplete();
                    return;
                }

                if (cardInfo.hasDownloadBefore()) {
                    emitter.onNext(1);
                    emitter.onComplete();
                    return;
                }

                if (work.download_card_info.canUseCoupon()) {
                    emitter.onNext(3);
                    emitter.onComplete();
                    return;
                }

                if (work.download_card_info.canUsePoints()) {
                    //这里需要一个确认
                    emitter.onNext(4);
                    emitter.onComplete();
                    return;
                }

                emitter.onNext(2);
                emitter.onComplete();

            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer result) throws Exception {

                // Outcome 1 requests permission and downloads, 2 opens the VIP transfer dialog, 3
                // asks to confirm using a coupon, and 4 asks to confirm a points price.
                if( result == 1){
                    VideoDownLoadUtils.getInstance().setParams(mActivity, work.course_title, work.video, work.video_srt, work.audio).requestPermissionAndDownload();
                } else if (result == 2) {
                    //转让给会员
                    MineProviderManager.getInstance().mDubProvider.showVipTransferDialog(mPresenter.getDisposables(), mActivity, "download_show_page_tag");
                } else if(result == 3) {
                    showDownloadConfirm(String.format("下载作品将消耗作品下载券1张，是否确认下载作品《%s》",work.course_title), true, work);
                } else if(result == 4){
                    //这里需要一个确认
                    int price = work.download_card_info.exchange_price;
                    // The price appears in the message and is also highlighted in colour c1; for
                    // example, a price of 20 highlights "20".
                    CharSequence message = SpannableStringUtils.highlightText(String.format("下载作品将消耗积分:%s，是否确认下载作品《%s》", price, work.course_title), String.valueOf(price), ContextCompat.getColor(mActivity, R.color.c1));
                    showDownloadConfirm(message, false, work);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error in the decision or in the handler shows a generic download-error
                // toast.
                FZToast.showShortToast(mActivity, "抱歉，下载时出现错误");
            }
        }));
    }

    /**
     * @param useCoupon 使用赠送 还是消耗积分
     */
    private void showDownloadConfirm(CharSequence message, boolean useCoupon, FZDubWork work) {

        // Builds a confirm dialog whose extra content line promotes unlimited downloads with
        // membership, with that phrase highlighted.
        CharSequence messageText = SpannableStringUtils.highlightText("开通会员可享无限次下载作品哦", "无限次下载", Color.parseColor("#EBBA5B"));
        MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setTitleText("作品下载确认");
        dialog.getMessageView().setText(message);
        dialog.getMessageView().setGravity(Gravity.LEFT);
        dialog.getContentTextView().setTypeface(Typeface.DEFAULT_BOLD);
        dialog.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
        dialog.getContentTextView().setVisibility(View.VISIBLE);
        dialog.getContentTextView().setText(messageText);

        // The presenter's keyword appears as a tag only when it is non-empty.
        if (!TextUtils.isEmpty(mPresenter.getKeyword())) {
            dialog.setTagText(mPresenter.getKeyword());
        }

        // The cancel button carries the download action and the confirm button carries membership,
        // so the listener below maps them the same way.
        dialog.setCancelText("确定下载");
        dialog.setConfirmText("开通会员");
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                // Starts the download first, then reports the charge: a coupon download calls
                // publishDub with 6 and the work id, and a points download calls updateDub with 1,
                // the id and the exchange price.
                VideoDownLoadUtils.getInstance().setParams(mActivity, work.course_title, work.video, work.video_srt, work.audio).requestPermissionAndDownload();
                if (useCoupon) {
                    mPresenter.publishDub(work, 6, String.valueOf(work.id));
                } else {
                    mPresenter.updateDub(work, 1, String.valueOf(work.id), String.valueOf(work.download_card_info.exchange_price));
                }
            }

            @Override
            public void onConfirmClick(View view) {
                // Opens the membership page through the VIP provider, passing a source label and
                // mode 1.
                Intent intent = MineProviderManager.getInstance()
                        .mVipProvider
                        .createVipIntentWithMode(mActivity, "作品页下载作品", 1);
                startActivity(intent);
            }
        };
        dialog.show();
    }

}
