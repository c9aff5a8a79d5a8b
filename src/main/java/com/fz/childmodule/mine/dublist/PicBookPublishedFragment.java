/*
 * Shows the user's published picture books in a pull-to-refresh list with search, pin and unpin,
 * single delete and a multi-select delete mode. The fragment is the view of the
 * PicBookPublishedPresenter built in onCreateView. It forwards user actions such as refresh, load
 * more, search, selection, pinning and deleting to mPresenter, and the presenter answers through
 * the PictureContract.View methods, which switch between the loading, empty and list states and
 * report results with toasts. The adapter is built over the presenter's picture list and the
 * selection lives in the presenter, so after a change the fragment mostly just redraws with
 * notifyDataSetChanged. A broadcast receiver registered in onCreate and removed in onDestroy
 * reloads the list on request. Many methods begin with a PatchProxy check that returns early when
 * it reports the call as supported.
 */
package com.fz.childmodule.mine.dublist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.PictureContract;
import com.fz.childmodule.mine.dublist.presenter.PicBookPublishedPresenter;
import com.fz.childmodule.mine.dublist.vh.PicBookShowItemVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PictureContract.View receives the presenter's callbacks, IShowEditOptions supplies
 * showEditOptions to toggle edit mode, and the OnClickListener side serves only the delete button.
 */
public class PicBookPublishedFragment extends FZBaseFragment<PictureContract.Presenter> implements PictureContract.View, IShowEditOptions, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131428310)
    public EditText etSearch;
    @BindView(2131428000)
    public SwipeRefreshRecyclerView mRefreshListView;
    public CommonRecyclerAdapter<FZPictureBook> adapter;
    @BindView(2131427504)
    public Button delete;
    /**
     * True while multi-select delete mode is on. Item taps then select rows instead of opening the
     * detail screen, and pull-to-refresh is turned off.
     */
    public boolean isEditing;
    /**
     * Confirmation for the multi-select delete, built in onCreateView around deleteClickListener.
     * onClick shows it only when the presenter reports a selection.
     */
    public SimpleAlertDialog deleteDialog;
    public BroadcastReceiver receiver;
    public ChildPlaceHolderView placeHolderView;

    public SimpleAlertDialog.onButtonClick deleteClickListener = new SimpleAlertDialog.onButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17456, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Joins the ids of the selected books into one comma-separated string, so a single
            // deletePictureById call covers all of them.
            String ids = "";
            for (FZPictureBook pictureBook : mPresenter.getSelectedPictures()) {
                // A book with id 0 is never added to the request; it only triggers a redraw
                // through refresh().
                if (pictureBook.getId() == 0) {
                    refresh();
                    continue;
                }
                ids = new StringBuilder(ids).append(pictureBook.getId()).append(",").toString();
            }
            adapter.notifyDataSetChanged();
            // If nothing was selected, or every selected book had id 0, ids stays empty and no
            // delete request is sent.
            if (ids.isEmpty()) {
                return;
            }
            // Drops the trailing comma. For example, ids 12 and 7 build "12,7," and end up as
            // "12,7".
            ids = ids.substring(0, ids.length() - 1);
            mPresenter.deletePictureById(ids);
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Count callback passed to newInstance. The broadcast handler skips it when it is null, while
     * onDeleteSuccess calls it directly.
     */
    public ShowCountChangedImpl showCountChanged;
    public boolean isReadOnly;// 为 true 时列表项不可点击

    // 供对话框回调访问 presenter
    public static IBasePresenter presenterOf(PicBookPublishedFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void onCancelTopSuccess() {
        //取消置顶
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception from the tracker is swallowed, so the toast and the reload still run.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("click_location", "取消置顶");//点击位置
            MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", map);
        } catch (Exception e) {

        }
        Toast.makeText(mActivity, "取消置顶成功", Toast.LENGTH_SHORT).show();
        // mPresenter.refresh() reloads the data. This fragment's own refresh() only redraws the
        // rows that are already loaded.
        mPresenter.refresh();
    }

    @Override
    public void onSetTopFailed() {
        //置顶 失败
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, "置顶失败", Toast.LENGTH_SHORT).show();
        // The list is reloaded after a failed pin as well, so the rows are redrawn from freshly
        // loaded data.
        mPresenter.refresh();
    }

    @Override
    public void onCancelTopFailed() {
        //取消置顶 失败
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, "取消置顶失败", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void showEditOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Toggles edit mode. Entering shows the delete button with the current count, and leaving
        // hides it. Either way the rows are redrawn so they can show or drop their selection
        // state.
        if (!isEditing) {
            isEditing = true;
            mPresenter.setEditMode(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButtonText();
            adapter.notifyDataSetChanged();
        } else {
            isEditing = false;
            mPresenter.setEditMode(false);
            delete.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            updateDeleteButtonText();
        }
        // Pull-to-refresh is always the inverse of isEditing, so it is off while the user is
        // selecting rows.
        mRefreshListView.setRefreshEnable(!isEditing);
    }

    @Override
    public void onDeleteSuccess() {
        //删除完成
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
        // Edit mode is left and the rows are redrawn before the counts are sent. The counts use
        // the presenter's selection size at that moment, or 1 when the selection is null or empty.
        // For example, 3 selected books give setRewardCount(3) and setShareCount(3).
        resetEditState();
        refresh();
        if (mPresenter.getSelectedPictures() != null && mPresenter.getSelectedPictures().size() > 0) {
            showCountChanged.setRewardCount(mPresenter.getSelectedPictures().size());
            showCountChanged.setShareCount(mPresenter.getSelectedPictures().size());
        } else {
            showCountChanged.setRewardCount(1);
            showCountChanged.setShareCount(1);
        }
    }

    /**
     * Does the same as the leaving branch of showEditOptions, but also turns pull-to-refresh back
     * on and resets the host activity. The cast requires the host to be a ShowListActivity; any
     * other host throws ClassCastException.
     */
    public final void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isEditing = false;
        mPresenter.setEditMode(false);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteButtonText();
        mRefreshListView.setRefreshEnable(true);
        ((ShowListActivity) mActivity).resetEditState();
    }

    public final void updateDeleteButtonText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the selection count in the button label; 2 selected books give "删除(2)". This
        // expects getSelectedPictures() to be non-null, whereas onDeleteSuccess checks it first.
        delete.setText(new StringBuilder("删除(").append(mPresenter.getSelectedPictures().size()).append(")").toString());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17432, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still tracked when the patched path returns early, so analytics sees
            // the click on both paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With a selection, the delete button opens the confirmation dialog; with none, it shows a
        // nothing-selected toast.
        if (v.getId() == R.id.delete) {
            if (mPresenter.hasSelection()) {
                deleteDialog.show();
            } else {
                FZToast.showResToast(mActivity, R.string.module_mine_toast_choice_nothing);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17429, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                //刷新列表
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 17446, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the RefreshPublishPicBookList action is handled. It reloads through the
                // presenter and reports -1 to the reward-count callback.
                if ("RefreshPublishPicBookList".equals(intent.getAction())) {
                    mPresenter.refresh();
                    if (showCountChanged != null) {
                        showCountChanged.setRewardCount(-1);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("RefreshPublishPicBookList");
        // The receiver is registered on the activity, so onDestroy has to unregister it from that
        // same activity.
        mActivity.registerReceiver(receiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17431, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View rootView = inflater.inflate(R.layout.module_mine_fragment_picture_list, container, false);
        ButterKnife.bind(this, rootView);
        // The new presenter is not stored here, yet mPresenter is read on the next lines.
        // Constructing it must therefore leave mPresenter set on this fragment before
        // getPictures() is called.
        new PicBookPublishedPresenter(this, new MineModel());
        deleteDialog = new SimpleAlertDialog(getActivity(), deleteClickListener, "删除的作品在回收箱只保留30天， 确定删除吗？");

        // The adapter's rows come from the list returned by getPictures(), so every redraw in this
        // class shows the presenter's data.
        adapter = new CommonRecyclerAdapter<FZPictureBook>(mPresenter.getPictures()) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPictureBook> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 17447, new Class[]{int.class}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // viewType is ignored, so every row uses PicBookShowItemVH with this listener.
                return new PicBookShowItemVH(new PicBookShowItemVH.myPictureVhListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTopClick(FZPictureBook book) {
                        if (PatchProxy.proxy(new Object[]{book}, this, changeQuickRedirect, false, 17448, new Class[]{FZPictureBook.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Unpinned books get pinned, pinned ones get unpinned (the presenter's
                        // setSortOrder pins, setKeyword unpins)
                        if (book.sort == 0) {
                            mPresenter.setSortOrder("" + book.getId());
                        } else {
                            mPresenter.setKeyword("" + book.getId());
                        }
                    }

                    @Override
                    public void onDeleteClick(FZPictureBook book) {
                        if (PatchProxy.proxy(new Object[]{book}, this, changeQuickRedirect, false, 17449, new Class[]{FZPictureBook.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Deleting a single book goes through its own SimpleDialog and the
                        // separate listener class, which sends only that book's id. The
                        // multi-select set is not involved.
                        SimpleDialog dialog = new SimpleDialog(mActivity);
                        dialog.setMessage("删除的作品在回收箱只保留30天， 确定删除吗？");
                        dialog.listener = new PicBookPublishedFragment$2$1$1(PicBookPublishedFragment.this, dialog, book);
                        dialog.show();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 17452, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // In edit mode a tap passes the item to selectPicture, then refreshes the button
                // label and the rows so the new selection shows.
                if (isEditing) {
                    mPresenter.selectPicture(adapter.getItem(position));
                    updateDeleteButtonText();
                    adapter.notifyDataSetChanged();
                } else {
                    // isReadOnly is checked only outside edit mode. A read-only list still allows
                    // selection while editing, but taps never open the detail screen.
                    if (isReadOnly) {
                        return;
                    }
                    FZPictureBook pictureBook = adapter.getItem(position);
                    if (null == pictureBook) {
                        return;
                    }
                    // The detail screen is started before tracking runs. An exception during
                    // tracking, for example from a null illustration, is swallowed after the
                    // navigation has already begun.
                    MineProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, pictureBook.getId() + "", "我的");
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("click_location", pictureBook.illustration.getTitle());//点击位置
                        MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", map);
                    } catch (Exception e) {

                    }
                }
            }
        });

        delete.setOnClickListener(this);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Chooses the empty-list text from the search box: the first-post prompt when the box is
        // empty, otherwise the no-matching-works text. showPictures repeats this choice because
        // the search text can change later.
        placeHolderView.emptyText = etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品";
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshListView.setRefreshEnable(true);
        mRefreshListView.setRefreshListener(new RefreshListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17453, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh clears the search text and restores the hint, so the reload is
                // always unfiltered.
                etSearch.setHint(R.string.module_mine_collection_hint);
                etSearch.setText("");
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17454, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
        etSearch.setHint(R.string.module_mine_collection_hint);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 17455, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // Searches with the current text. Returning false leaves the editor action to the
                // default handling as well.
                FZUtils.hideSoftInput(etSearch);
                mPresenter.searchPicture(etSearch.getText().toString());
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // receiver is set in onCreate, so the null check only guards against onCreate having
        // returned early through the patch path.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void showLoading() {
        mRefreshListView.showLoading();
    }

    @Override
    public void hideLoading() {
        // The presenter's hasMore() reports a selection, not more pages; showPictures sets the
        // real load-more state when the next page arrives.
        mRefreshListView.showList(true);
    }

    @Override
    public void hideEmpty() {
        // Passing true to showList, as hideLoading also does, shows the list with load-more
        // enabled until showPictures sets the real state.
        mRefreshListView.showList(true);
    }

    @Override
    public void showRefreshComplete() {
        mRefreshListView.setRefreshing(false);
    }

    @Override
    public void showLoadMoreComplete() {
        mRefreshListView.showLoadMoreState(true);
    }

    @Override
    public void showLoadMoreError() {
        mRefreshListView.showLoadMoreError();
    }

    @Override
    public void onDeleteFailed() {
        //删除 失败
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
        resetEditState();
        refresh();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only redraws the rows. Catching NullPointerException lets onDeleteSuccess,
        // onDeleteFailed and the delete confirmation call it at any time.
        try {
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            // adapter 尚未创建时忽略
        }
    }

    @Override
    public void onSetTopSuccess() {
        //设置置顶
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("click_location", "设置置顶");//点击位置
            MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", map);
        } catch (Exception e) {

        }
        Toast.makeText(mActivity, "置顶成功", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshListView.showEmpty();

    }

    /**
     * Both values are set directly on the new instance's fields; the arguments Bundle stays empty
     * and carries neither of them.
     */
    public static PicBookPublishedFragment newInstance(boolean isReadOnly, ShowCountChangedImpl showCountChanged) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isReadOnly ? (byte) 1 : (byte) 0), showCountChanged}, null, changeQuickRedirect, true, 17428, new Class[]{Boolean.TYPE, ShowCountChangedImpl.class}, PicBookPublishedFragment.class);
        if (proxyResult.isSupported) {
            return (PicBookPublishedFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        PicBookPublishedFragment fragment = new PicBookPublishedFragment();
        fragment.isReadOnly = isReadOnly;
        fragment.setArguments(args);
        fragment.showCountChanged = showCountChanged;
        return fragment;
    }

    @Override
    public void showPictures(List<FZPictureBook> list, boolean hasMorePage) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMorePage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17433, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For a null or empty page the placeholder text is worked out again from the current
        // search text before the empty view is shown. Otherwise the list is shown with load-more
        // set to hasMorePage.
        if (Utils.isListEmpty(list)) {
            placeHolderView.emptyText = etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品";
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(hasMorePage);
        }
    }
}
