/*
 * Shows the current user's locally stored dubbings in a pull-to-refresh list. It supports search,
 * deleting a single row, and a multi-select edit mode whose picks are deleted after a confirm
 * dialog. queryDubbingArts reads the list from MineProviderManager and also stores it in
 * dubbingArts. The adapter may show either that full list or a search result, but selection flags,
 * selectedCount and the empty view always follow dubbingArts. Dubbings with art_id 0 are removed
 * locally with their course folder; others go to the presenter's deleteDub, whose onDeleteSuccess
 * or onDeleteFail resets edit state and rereads storage. Most methods first ask PatchProxy whether
 * a patch handles the call and, when isSupported, return its result instead of running the body.
 */
package com.fz.childmodule.mine.dublist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.fz.childmodule.mine.dublist.contract.MyUnPublishContract;
import com.fz.childmodule.mine.dublist.presenter.DubUnPublishListPresenter;
import com.fz.childmodule.mine.dublist.vh.FZUnPublishDubVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the View of MyUnPublishContract and as IShowEditOptions, so a host can toggle edit
 * mode through showEditOptions.
 */
public class DubUnPublishListFragment extends FZBaseFragment<MyUnPublishContract.Presenter> implements MyUnPublishContract.View, IShowEditOptions {

    /**
     * Static hook that PatchProxy consults for this class; each anonymous class below declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.search_edt)
    public EditText etSearch;
    @BindView(R2.id.mRefreshListView)
    public SwipeRefreshRecyclerView mRefreshListView;
    @BindView(R2.id.delete)
    public Button delete; //多选删除按钮
    public TextView headerText;
    public SimpleAlertDialog clearDialog;//清空时提醒弹窗
    public int viewType = 0;// 0打开配音预览或作品  1打开视频播放
    public CommonRecyclerAdapter<DubbingArt> adapter;
    public Unbinder unbinder;
    /**
     * True while rows are selectable; an item tap then toggles selection instead of opening the
     * dubbing.
     */
    public boolean isEditMode;
    /**
     * Number shown on the delete button. selectedClick raises or lowers it by one per flip,
     * onConfirm lowers it per local delete, and resetEditState and clearSelectionState zero it.
     */
    public int selectedCount;
    /**
     * Recounted on each confirm as the number of uploaded dubbings (art_id not 0) in the list,
     * selected or not.
     */
    public int keptCount;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Last full query from queryDubbingArts. It carries the isSelected and isCanSelect flags and
     * decides the empty view, even while the adapter shows a search result.
     */
    public List<DubbingArt> dubbingArts = new ArrayList<>();
    /**
     * 警告弹窗确认事件监听
     */
    public SimpleAlertDialog.onButtonClick clearListener = new SimpleAlertDialog.onButtonClick() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17345, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            keptCount = 0;
            String artId = "";
            // The for-each keeps the iterator of the list held at the start, so refreshFragment
            // replacing dubbingArts inside the loop does not change which objects are walked.
            for (DubbingArt dub : dubbingArts) {
                if (dub.art_id == 0) {
                    if (dub.isSelected) {
                        // For a local-only dubbing, the database row is deleted by _id and its
                        // course folder under APP_DUB_ART_DIR is removed. A failing folder delete
                        // is swallowed so the loop goes on to the next row.
                        MineProviderManager.getInstance().deleteDubbingArtBy_Id(dub._id);
                        try {
                            FZUtils.deleteFileOrDir(IFileConstants.APP_DUB_ART_DIR + File.separator + dub.course_id);
                        } catch (Exception e) {
                        }
                        selectedCount--;
                        refreshFragment(DubUnPublishListFragment.this);
                    }
                } else {
                    // Appends each uploaded art id to a comma-joined string, whether or not it is
                    // selected.
                    artId = CommonHelper.appendIntString(CommonHelper.newBuilderOf(artId), dub.art_id, ",");
                    ++keptCount;
                    // A selected uploaded art is deleted through the presenter, as a single delete is.
                    if (dub.isSelected) {
                        mPresenter.deleteDub("" + dub.art_id);
                    }
                }
            }
            // Relabels the delete button unless a patch claims this call.
            if (!PatchProxy.proxy(new Object[]{DubUnPublishListFragment.this}, null, DubUnPublishListFragment.changeQuickRedirect, true, 17338, new Class[]{DubUnPublishListFragment.class}, Void.TYPE).isSupported) {
                updateDeleteButton();
            }
            if (headerText != null) {
                resetEditState();
            }
            // Reloads from storage, which also resets dubbingArts, so a search result on screen
            // before confirming is replaced by the full list.
            adapter.setDatas(fetchDatas(DubUnPublishListFragment.this));
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Static entry used by the confirm listener; it returns a fresh query, which also replaces
     * dubbingArts.
     */
    public static List fetchDatas(DubUnPublishListFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17333, new Class[]{DubUnPublishListFragment.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return fragment.queryDubbingArts();
    }

    /**
     * Gives the fragment's presenter to code that holds only the fragment.
     */
    public static IBasePresenter getPresenterOf(DubUnPublishListFragment fragment) {
        return fragment.mPresenter;
    }

    public static void refreshFragment(DubUnPublishListFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17335, new Class[]{DubUnPublishListFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.refresh();
    }

    /**
     * 埋点
     */
    public final void trackUnpublishClick(String click_location) {
        if (PatchProxy.proxy(new Object[]{click_location}, this, changeQuickRedirect, false, 17310, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FZLogger.error("未发布" + click_location);
            HashMap<String, Object> property = new HashMap<>();
            property.put("page_status", "未发布");
            property.put("click_location", click_location);
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                property.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                property.put("user_vip_type", "SVIP");
            } else {
                property.put("user_vip_type", "非会员");
            }

            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", property);
        } catch (Exception e) {
        }
    }

    /**
     * 编辑
     */
    @Override
    public void showEditOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //埋点
        if (!isEditMode) { //若无删除按钮则显示
            trackUnpublishClick("编辑");
            isEditMode = true;
            setSelectable(isEditMode);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButton();
            adapter.notifyDataSetChanged();
        } else { //若有删除按钮则关闭
            isEditMode = false;
            setSelectable(isEditMode);
            delete.setVisibility(View.GONE);
            updateDeleteButton();
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 恢复选择状态并重新加载列表
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetEditState();
        refresh();
    }

    /**
     * 恢复选择状态
     */
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        delete.setVisibility(View.GONE);
        selectedCount = 0;
        exitEditMode();
    }

    /**
     * Called only from resetEditState. It tells the presenter that edit mode is over and turns
     * pull-to-refresh back on; onCreateView starts with refresh turned off.
     */
    private void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isEditMode = false;
        ((MyUnPublishContract.Presenter) mPresenter).setEditMode(false);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteButton();
        mRefreshListView.setRefreshEnable(true);
    }

    /**
     * A lighter reset that changes neither the adapter, the presenter nor the button text. The
     * null check lets it run after unbind has set delete to null.
     */
    public void clearSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delete != null) {
            delete.setVisibility(View.GONE);
        }
        selectedCount = 0;
        isEditMode = false;
    }

    /**
     * 重新获取配音列表
     */
    public final List<DubbingArt> queryDubbingArts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17326, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<DubbingArt> list = MineProviderManager.getInstance().findAllDubbingArt(CommonHelper.currentMineUser().uid);
        if (list.size() > 1) {
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).getDayOfYear() == list.get(i - 1).getDayOfYear()) {
                    list.get(i).isNeedShowData = false;
                } else {
                    list.get(i).isNeedShowData = true;
                }
            }
        } else if (list.size() == 1) {
            list.get(0).isNeedShowData = true;
        }
        dubbingArts = list;
        return list;
    }

    /**
     * 刷新多选删除按钮
     */
    public final void updateDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        delete.setText(CommonHelper.newBuilderOf("删除(").append(selectedCount).append(")").toString());
    }

    @OnClick({R2.id.delete, R2.id.search_btn})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17327, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.delete) {
            boolean anySelected = fetchAnySelected();
            // The dialog opens only if some row in dubbingArts is selected; otherwise a toast says
            // nothing was chosen.
            if (anySelected) {
                clearDialog.show();
            } else {
                FZToast.showResToast(mActivity, R.string.module_mine_toast_choice_nothing);
            }
        } else if (v.getId() == R.id.search_btn) {
            FZUtils.hideSoftInput(etSearch);
            // The search result is shown without replacing dubbingArts; a selection is matched
            // back to the last full query by _id.
            List<DubbingArt> list = MineProviderManager.getInstance().searchDubbingArt(MineProviderManager.getInstance().getUser().uid, etSearch.getText().toString());
            // A null or empty search result shows the empty view without changing the adapter's
            // data.
            if (list == null || list.isEmpty()) {
                mRefreshListView.showEmpty();
            } else {
                adapter.setDatas(list);
                // updateListState checks the last full list, so the empty view reflects all
                // dubbings, not the search result.
                updateListState();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17306, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        new DubUnPublishListPresenter(this, new MineModel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17307, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_dub_published, container, false);
        unbinder = ButterKnife.bind(this, view);
        clearDialog = new SimpleAlertDialog(getActivity(), clearListener, getResources().getString(R.string.module_mine_text_dlg_clear_peiyin));
        (adapter = new CommonRecyclerAdapter<DubbingArt>(queryDubbingArts()) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public long getItemId(int position) {
                // Ids equal positions, so they do not follow a row across reloads or searches.
                return position;
            }

            @Override
            public BaseViewHolder<DubbingArt> createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 17339, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // Every holder gets the same kind of delete listener, whatever viewType is.
                return new FZUnPublishDubVH(new FZUnPublishDubVH.UnpublishDubListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDelete(DubbingArt dubbingArt) {
                        // A never-uploaded art (art_id 0) is removed from local storage, with its
                        // course folder, and the list reloaded; an uploaded one is deleted through
                        // the presenter, which reports back in onDeleteSuccess/onDeleteFail.
                        if (dubbingArt.art_id == 0) {
                            MineProviderManager.getInstance().deleteDubbingArtBy_Id(dubbingArt._id);
                            try {
                                FZUtils.deleteFileOrDir(IFileConstants.APP_DUB_ART_DIR + File.separator + dubbingArt.course_id);
                            } catch (Exception e) {
                            }
                            refresh();
                        } else {
                            mPresenter.deleteDub("" + dubbingArt.art_id);
                        }
                    }
                });
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onItemClick(View view, int position) {
                            DubbingArt art;
                            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17341, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // In edit mode a tap toggles selection of the adapter item's art in
                            // dubbingArts.
                            if (isEditMode) {
                                DubUnPublishListFragment.selectedClick(DubUnPublishListFragment.this, position);//选择
                            } else {
                                // Outside edit mode a missing item is ignored. Otherwise viewType
                                // picks the screen: 0 opens a preview for art_id 0 or the
                                // published show by its art id; 1 opens ShowVideoActivity.
                                if ((art = adapter.getItem(position)) == null) {
                                    return;
                                }
                                if (viewType == 0) {
                                    if (art.art_id == 0)   //未提交的配音
                                        startActivity(MineProviderManager.getInstance().mDubProvider.openPreview(mActivity, art)); //预览配音
                                    else  //配音作品
                                        startActivity(MineProviderManager.getInstance().mDubProvider.openShow(mActivity, art.art_id + ""));
                                } else if (viewType == 1) {
                                    startActivity(ShowVideoActivity.newIntent(mActivity, art));
                                }
                            }
                        }
                    });

        placeHolderView = new ChildPlaceHolderView(this.mActivity);
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Stays off until exitEditMode turns it on.
        mRefreshListView.setRefreshEnable(false);
        mRefreshListView.setAnimation(null);
        mRefreshListView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17342, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A pull rereads local storage only; onLoadMore does nothing, so there is no
                // paging.
                refreshFragment(DubUnPublishListFragment.this);
            }

            @Override
            public void onLoadMore() {
            }
        });

        etSearch.setHint(R.string.module_mine_hint_search_dubbingarts);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult actionResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 17344, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (actionResult.isSupported) {
                    return (Boolean) actionResult.result;
                }
                FZUtils.hideSoftInput(etSearch);
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs. A search runs only from the search button.
                return false;
            }
        });

        return view;
    }

    /**
     * 列表选择
     */
    private static void selectedClick(DubUnPublishListFragment fragment, int position) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(position)}, null, changeQuickRedirect, true, 17334, new Class[]{DubUnPublishListFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.selectedClick(position);
    }

    /**
     * 点击item选择状态
     */
    private void selectedClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17314, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tapped row may come from a search result, so it is matched in dubbingArts by its
        // _id.
        DubbingArt item = adapter.getItem(position);
        if (item == null) return;
        for (int i = 0; i < dubbingArts.size(); i++) {
            if (String.valueOf(dubbingArts.get(i)._id).equals(String.valueOf(item._id))) {
                dubbingArts.get(i).isSelected = !dubbingArts.get(i).isSelected;
                if (dubbingArts.get(i).isSelected) {
                    selectedCount += 1;
                } else {
                    selectedCount -= 1;
                }
            }
        }
        updateDeleteButton();
        updateListState();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (adapter != null && mRefreshListView != null) {
            adapter.setDatas(queryDubbingArts());
            updateListState();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17308, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        updateListState();
    }

    /**
     * 设置可选状态
     */
    public final void setSelectable(boolean isCanSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCanSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17313, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        for (DubbingArt dub : dubbingArts) {
            dub.isCanSelect = isCanSelect;
            dub.isSelected = false;
        }
        adapter.setDatas(dubbingArts);
        updateListState();
    }

    /**
     * 刷新adapter
     */
    @Override
    public void onDeleteSuccess() {
        resetEditState();
        refresh();
    }

    @Override
    public void onDeleteFail() {
        showToast(R.string.module_mine_delete_fail);
        resetEditState();
        refresh();
    }

    /**
     * Rereads storage, which replaces dubbingArts, and redraws the list. It is used after local
     * deletes, pulls, presenter callbacks and errors. It does not update the empty view;
     * updateListState does.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.setDatas(queryDubbingArts());
        adapter.notifyDataSetChanged();
    }

    /**
     * 恢复选择状态并重新加载列表
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetEditState();
        refresh();
    }

    /**
     * 是否有选中项
     */
    private boolean fetchAnySelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17329, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (DubbingArt dub : dubbingArts) {
            if (dub.isSelected) {
                return true;
            }
        }
        return false;
    }

    public final void updateListState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This checks the last full query in dubbingArts without replacing it.
        if (dubbingArts.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(false);
        }
    }
}
