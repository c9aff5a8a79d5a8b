/*
 * Lists the current user's unpublished picture-book dubbings, read through MineProviderManager by
 * uid and the search box text. loadUnpublishList fills both the adapter and the unpublishList
 * field. The edit-mode selection, the batch-delete alert and the empty-state check all read that
 * field. showEditOptions turns edit mode on and off; in edit mode rows can be selected and a
 * delete button shows the selected count. Presenter callbacks such as showLoading, showContent and
 * showRefreshComplete leave edit mode and reload. Most methods first ask the Robust PatchProxy and
 * return the patch's result when it is supported.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.PicBookUnPublishContract;
import com.fz.childmodule.mine.dublist.presenter.PicBookUnPublishPresenter;
import com.fz.childmodule.mine.dublist.vh.PicBookUnpublishVh;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.childmodule.picbook.service.PicBookDubItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.weex.WXEnvironment;

public class PicBookUnPublishFragment extends FZBaseFragment<PicBookUnPublishContract.Presenter> implements PicBookUnPublishContract.View, IShowEditOptions {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.recycler_view)
    public SwipeRefreshRecyclerView mRefreshListView;

    @BindView(R2.id.delete)
    public Button delete;
    public Unbinder unbinder;
    /**
     * True while rows are selectable; in that state a row tap or submit toggles selection instead
     * of opening or submitting the item.
     */
    public boolean editMode;
    public CommonRecyclerAdapter<PicBookUnpublish> adapter;
    /**
     * 占位图
     */
    public ChildPlaceHolderView placeHolderView;
    /**
     * Starts as an empty list so updateEmptyState can run before the first load; loadUnpublishList
     * then replaces it with the same list it hands to the adapter.
     */
    public List<PicBookUnpublish> unpublishList = new ArrayList<>();
    @BindView(R2.id.et_search)
    public EditText etSearch;
    /**
     * Number of rows whose isSelected is set; toggles rebuild it by scanning the whole list, and
     * the label from updateDeleteButton shows it.
     */
    public int selectedCount;
    public SimpleAlertDialog deleteDialog;
    public ShowCountChangedImpl showCountChanged;
    public int deleteCount;

    /**
     * Confirm handler of the batch-delete alert that onClick opens once at least one row is
     * selected.
     */
    public SimpleAlertDialog.onButtonClick dialogButtonListener = new SimpleAlertDialog.onButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17508, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            deleteCount = 0;
            // Each selected row is deleted through the provider; refreshFragment at the end
            // reloads the list from storage, so the deleted rows drop out of the view.
            for (PicBookUnpublish unpublish : unpublishList) {
                if (unpublish.isSelected) {
                    MineProviderManager.getInstance().deleteUnpublishPicBook(unpublish);
                    selectedCount--;
                    // The counter is called with 1 once per deleted item, so three selected rows
                    // give three calls.
                    if (showCountChanged != null) {
                        showCountChanged.setVisitorCount(1);
                    }
                }
            }
            // Order: relabel the button, show the toast, leave edit mode through resetEditState,
            // then reload.
            updateDeleteButtonOf(PicBookUnPublishFragment.this);
            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
            resetEditState();
            refreshFragment(PicBookUnPublishFragment.this);
        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * The counter callback is only set here. A fragment recreated by the system without this
     * factory has a null showCountChanged, and showLoading and onConfirm skip the counter update.
     */
    public static PicBookUnPublishFragment newInstance(ShowCountChangedImpl showCountChanged) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCountChanged}, null, changeQuickRedirect, true, 17462, new Class[]{ShowCountChangedImpl.class}, PicBookUnPublishFragment.class);
        if (result.isSupported) {
            return (PicBookUnPublishFragment) result.result;
        }

        PicBookUnPublishFragment fragment = new PicBookUnPublishFragment();
        fragment.showCountChanged = showCountChanged;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17463, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // The created presenter is not kept in this class; later code reaches it through the
        // inherited mPresenter field.
        new PicBookUnPublishPresenter(this, new MineModel());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17464, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Binding must come first, because the dialog, adapter, list and search box set up below
        // use the bound fields.
        View view = inflater.inflate(R.layout.module_mine_fragment_dub_published, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A single alert is built per view, with dialogButtonListener as its button handler.
        deleteDialog = new SimpleAlertDialog(getActivity(), dialogButtonListener, "删除绘本?");

        adapter = new CommonRecyclerAdapter<PicBookUnpublish>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PicBookUnpublish> createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 17499, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }

                // Each row holder gets a listener with two actions: delete opens a confirm dialog,
                // and submit either goes to the presenter or, in edit mode, toggles the row.
                return new PicBookUnpublishVh(new PicBookUnpublishVh.myPictureVhListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDeleteClick(PicBookUnpublish item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17501, new Class[]{PicBookUnpublish.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        SimpleDialog dialog = new SimpleDialog(mActivity);
                        dialog.setContent(getResources().getString(R.string.module_mine_dub_delete_hint));
                        // The listener keeps the dialog and the row item, so its cancel button can
                        // dismiss the dialog and its confirm button can hand the item on.
                        dialog.dialogListener = new PicBookUnPublishFragment$1$1$1(PicBookUnPublishFragment.this, dialog, item);
                        dialog.show();
                    }

                    @Override
                    public void onSubmitClick(PicBookUnpublish item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17500, new Class[]{PicBookUnpublish.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!editMode) {
                            // The presenter's deleteUnpublish posts the work to the server and
                            // drops the local record once it is accepted.
                            mPresenter.deleteUnpublish(item);
                        } else {
                            // edit mode: toggle selection and recount selected items
                            item.isSelected ^= true;
                            // The count is rebuilt from every row, not adjusted by one. Example:
                            // with two of five rows selected and a third toggled on, the scan
                            // gives 3.
                            selectedCount = 0;
                            for (int i = 0; i < unpublishList.size(); i++) {
                                if (unpublishList.get(i).isSelected) {
                                    selectedCount++;
                                }
                            }
                            // Redraws the rows so the select buttons show the new state before
                            // the delete button's count is updated.
                            adapter.notifyDataSetChanged();
                            updateDeleteButton();
                        }
                    }
                });

            }
        };
        // A tap on a row either toggles its selection in edit mode or opens the dubbing screen for
        // it.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 17504, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (editMode) {
                    // Two further patch checks guard the per-position toggle below; if either is
                    // supported, the tap ends there.
                    if (PatchProxy.proxy(new Object[]{PicBookUnPublishFragment.this, position}, null, PicBookUnPublishFragment.changeQuickRedirect, true, 17494, new Class[]{PicBookUnPublishFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    PicBookUnPublishFragment fragment = PicBookUnPublishFragment.this;
                    if (PatchProxy.proxy(new Object[]{position}, fragment, PicBookUnPublishFragment.changeQuickRedirect, false, 17471, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The same recount as the submit path, but the flip happens inside the scan at
                    // the tapped index. Example: with [selected, unselected, selected], a tap at
                    // position 1 selects it and the count ends at 3.
                    fragment.selectedCount = 0;
                    for (int i = 0, size = fragment.unpublishList.size(); i < size; i++) {
                        if (i == position) {
                            fragment.unpublishList.get(i).isSelected = !fragment.unpublishList.get(i).isSelected;
                        }
                        if (fragment.unpublishList.get(i).isSelected) {
                            fragment.selectedCount++;
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                    fragment.updateDeleteButton();
                    fragment.updateEmptyState();
                } else {
                    // The module's own dub items are copied field by field into the picbook
                    // module's PicBookDubItem, the type openPicBookDubbing takes.
                    PicBookUnpublish unpublish = adapter.getItem(position);

                    ArrayList<PicBookDubItem> homePicBookDubItemList = new ArrayList<>();
                    for (com.fz.childmodule.mine.service.PicBookDubItem item : unpublish.dubItems) {
                        PicBookDubItem dubItemBean = new PicBookDubItem();
                        dubItemBean.page_id = item.pageId;
                        dubItemBean.end = item.end;
                        dubItemBean.start = item.start;
                        dubItemBean.aacAddress = item.aacAddress;
                        dubItemBean.score = item.score;
                        homePicBookDubItemList.add(dubItemBean);
                    }

                    // picBookID is turned into a string by appending it to an empty builder; the
                    // other arguments are passed as literals together with the row's dub duration.
                    MineProviderManager.getInstance()
                            .mPicBookProvider
                            .openPicBookDubbing(mActivity, CommonHelper.concat(new StringBuilder(), unpublish.picBookID, ""), homePicBookDubItemList,
                            "我的", false, "0", unpublish.dubDuration);

                    // The tracking call runs after the screen is opened, and any exception it
                    // throws is caught and dropped.
                    try {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("click_location", unpublish.title);
                        MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", params);
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        
        // The refresh view shows this placeholder when updateEmptyState finds no rows.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Pull to refresh is on from the start; exitEditMode switches it on again.
        mRefreshListView.setRefreshEnable(true);
        mRefreshListView.setAnimation(null);

        mRefreshListView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17505, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // A pull reloads from local storage through refresh(), not through the presenter.
                refreshFragment(PicBookUnPublishFragment.this);
            }

            @Override
            public void onLoadMore() {

            }
        });

        etSearch.setHint(R.string.module_mine_hint_search_dubbingarts);
        // Any editor action hides the keyboard and reloads the list filtered by the current text.
        // Returning false leaves the event unconsumed, so the default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult actionResult = PatchProxy.proxy(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 17507, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (actionResult.isSupported) {
                    return (Boolean) actionResult.result;
                }

                FZUtils.hideSoftInput(etSearch);
                PicBookUnPublishFragment fragment = PicBookUnPublishFragment.this;
                PatchProxyResult listResult = PatchProxy.proxy(new Object[]{fragment}, null, PicBookUnPublishFragment.changeQuickRedirect, true, 17498, new Class[]{PicBookUnPublishFragment.class}, List.class);
                // loadUnpublishList reads the search text itself and also replaces unpublishList,
                // so selection and emptiness checks follow the filtered rows.
                adapter.setDatas(listResult.isSupported ? (List<PicBookUnpublish>) listResult.result : fragment.loadUnpublishList());
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        return view;
    }

    /**
     * Static entry points let the anonymous listeners reach the fragment, each behind its own
     * patch check.
     */
    public static void refreshFragment(PicBookUnPublishFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17495, new Class[]{PicBookUnPublishFragment.class}, Void.TYPE).isSupported) {
            return;
        }

        fragment.refresh();
    }

    public static void updateDeleteButtonOf(PicBookUnPublishFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17492, new Class[]{PicBookUnPublishFragment.class}, Void.TYPE).isSupported) {
            return;
        }

        fragment.updateDeleteButton();
    }

    /**
     * Plain accessors with no patch check; the dialog listener class uses presenterOf to reach
     * mPresenter.
     */
    public static Activity activityOf(PicBookUnPublishFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter presenterOf(PicBookUnPublishFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17481, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
        // unbinder is set in onCreateView; unbinding releases the views bound there.
        unbinder.unbind();
    }

    /**
     * Toggles edit mode. Both directions pass through setSelectable, which clears every row's
     * selection before the redraw; only entering sends the edit click event.
     */
    @Override
    public void showEditOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17468, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!editMode) {
            trackClick("编辑");
            editMode = true;
            setSelectable(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButton();
            adapter.notifyDataSetChanged();
        } else {
            editMode = false;
            setSelectable(false);
            delete.setVisibility(View.GONE);
            updateDeleteButton();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRefreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17473, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Leaves edit mode and reloads, then sends a RefreshPublishPicBookList broadcast through
        // the application context that WXEnvironment returns.
        resetEditState();
        refresh();
        Intent intent = new Intent("RefreshPublishPicBookList");
        WXEnvironment.getApplication().sendBroadcast(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17465, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // Shows the empty or list state for the current unpublishList before any reload has run.
        updateEmptyState();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17466, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();

        // Both fields are null until onCreateView has run, so this check skips the reload when no
        // view has been built yet.
        if (adapter != null && mRefreshListView != null) {
            adapter.setDatas(loadUnpublishList());
            updateEmptyState();
        }
    }

    /**
     * Hides the delete button, zeroes the count, then calls exitEditMode; that method relabels the
     * button, so it ends up showing a count of 0.
     */
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17482, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        delete.setVisibility(View.GONE);
        selectedCount = 0;
        exitEditMode();
    }

    /**
     * Sets isCanSelect on every loaded row and clears its selection, then hands the same list back
     * to the adapter.
     */
    public final void setSelectable(boolean canSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(canSelect ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 17470, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        for (PicBookUnpublish picBookUnpublish : unpublishList) {
            picBookUnpublish.isCanSelect = canSelect;
            picBookUnpublish.isSelected = false;
        }
        adapter.setDatas(unpublishList);
        updateEmptyState();
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17476, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        refresh();
    }

    /**
     * Reloads rows from storage, filtered by the search text, then updates the empty state. Pull
     * to refresh, showContent and the presenter callbacks use it.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17479, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        adapter.setDatas(loadUnpublishList());
        updateEmptyState();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17472, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resetEditState();
        if (showCountChanged != null) {
            showCountChanged.setVisitorCount(1);
        }
        refresh();
    }

    /**
     * Besides clearing the local flag, this tells the presenter that edit mode is off and turns
     * pull to refresh back on.
     */
    private void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17469, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.editMode = false;
        mPresenter.setEditMode(false);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteButton();
        mRefreshListView.setRefreshEnable(true);
    }

    public final List<PicBookUnpublish> loadUnpublishList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17484, new Class[0], List.class);
        if (result.isSupported) {
            return (List<PicBookUnpublish>) result.result;
        }

        // The uid is turned into a string by concatenation and passed together with the raw search
        // text, so an empty box sends an empty filter.
        List<PicBookUnpublish> list = MineProviderManager.getInstance().getAllUnpublishPicBook(CommonHelper.concat(new StringBuilder(), CommonHelper.currentMineUser().uid, ""), etSearch.getText().toString());
        // A row shows a date header only when its day differs from the previous row's, and the
        // first row always shows one. Example: rows on days 100, 100 and 101 get true, false and
        // true.
        if (list != null && list.size() > 1) {
            list.get(0).isNeedShowData = true;
            for (int i = 1; i < list.size(); i++) {
                long currentTimestamp = 0, preTimestamp = 0;
                // getTime is parsed with Long.parseLong and a null time counts as 0; dayOfYear
                // treats the number as epoch milliseconds.
                currentTimestamp = list.get(i).getTime() != null ? Long.parseLong(list.get(i).getTime()) : 0;
                preTimestamp = list.get(i - 1).getTime() != null ? Long.parseLong(list.get(i - 1).getTime()) : 0;
                if (dayOfYear(currentTimestamp) == dayOfYear(preTimestamp)) {
                    list.get(i).isNeedShowData = false;
                } else {
                    list.get(i).isNeedShowData = true;
                }
                list.get(i).isCanSelect = false;
                list.get(i).isSelected = false;
            }
        } else if (list != null && list.size() == 1) {
            list.get(0).isNeedShowData = true;
        }

        unpublishList = list;
        return list;
    }

    /**
     * Returns the day of the year, 1 to 366, in the default time zone; for example, the 32nd day
     * returns 32.
     */
    public int dayOfYear(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 17490, new Class[]{Long.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        Calendar cal;
        cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The label wraps the count; for example, selectedCount 2 gives 删除(2).
     */
    public final void updateDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17483, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        delete.setText(CommonHelper.newBuilderOf("删除(").append(selectedCount).append(")").toString());
    }

    /**
     * ButterKnife routes both the delete button and search_or_cancel here, and only delete acts.
     * The Sensors click tracking runs on both the patched path and the normal path.
     */
    @OnClick({R2.id.delete, R2.id.search_or_cancel})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17485, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        if (id == R.id.delete) {
            // The alert opens only if some row is selected; otherwise the nothing-chosen toast
            // resource is shown.
            boolean haveSelect = false;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17487, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                haveSelect = (Boolean) result.result;
            } else {
                for (PicBookUnpublish item : unpublishList) {
                    if (item.isSelected) {
                        haveSelect = true;
                        break;
                    }
                }
            }

            if (haveSelect) {
                deleteDialog.show();
            } else {
                FZToast.showResToast(mActivity, R.string.module_mine_toast_choice_nothing);
            }
        } else if (id == R.id.search_or_cancel) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updateEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17486, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The choice rests on unpublishList, not on the adapter's data, so both must come from the
        // same load.
        if (unpublishList.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(false);
        }
    }

    /**
     * Builds a myshow_click event with the page status and the click location.
     */
    public final void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 17467, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            FZLogger.debug("未发布" + clickLocation);
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_status", "未发布");
            params.put("click_location", clickLocation);

            // The VIP check runs before the SVIP check, so a user for whom both return true is
            // logged as VIP. Any exception, such as from a null user, is caught by the outer catch
            // and the event is dropped.
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                params.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                params.put("user_vip_type", "SVIP");
            } else {
                params.put("user_vip_type", "非会员");
            }

            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", params);
        } catch (Exception ignore) {
        }
    }
}
