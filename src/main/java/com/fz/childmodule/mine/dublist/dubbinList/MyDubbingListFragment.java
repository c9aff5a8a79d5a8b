/*
 * Shows the user's published dubbing works in a refreshable, searchable list and turns user
 * actions into calls on the DubbinListContract presenter, which answers through the View methods
 * below. A tap opens a work, or in edit mode toggles its selection; a long press opens an option
 * dialog for pinning, deleting or downloading. Edit mode is shared state: onEditToggled and
 * onEditToggled2 enter or leave it, and while it is on, pull-to-refresh is off and the delete
 * button is shown. Batch delete sends server ids to the presenter and removes works whose id is 0
 * through MineProviderManager by their _id. Most presenter callbacks end with a toast and a full
 * adapter redraw.
 */
package com.fz.childmodule.mine.dublist.dubbinList;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.dublist.DubbingArtCountChangeInterface;
import com.fz.childmodule.mine.dublist.DubbingListActivityNew;
import com.fz.childmodule.mine.dublist.DubbingListFragment;
import com.fz.childmodule.mine.dublist.ShowVideoActivity;
import com.fz.childmodule.mine.dublist.SimpleAlertDialog;
import com.fz.childmodule.mine.dublist.SimpleOptionDialog;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.childmodule.mine.utils.DownLoadUtils;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDubbingListFragment extends FZBaseFragment<DubbinListContract.Presenter> implements DubbingListActivityNew.IEditOptions, DubbingListFragment.IDubEditOptions, DubbinListContract.View {
    /**
     * Rows are FZDubWork items, replaced as a whole by showList.
     */
    private CommonRecyclerAdapter<FZDubWork> adapter;
    /**
     * Number of selected works with a server id in the last confirmed batch delete; reset to 0 on
     * each confirm.
     */
    private int deleteCount;

    @BindView(R2.id.clear)
    ImageView clear;

    @BindView(R2.id.delete)
    Button delete;
    private SimpleAlertDialog clearDialog;

    @BindView(R2.id.mRefreshListView)
    SwipeRefreshRecyclerView mRefreshListView;
    /**
     * While true, taps toggle selection, the delete button is visible and refresh is disabled.
     */
    private boolean editMode;
    private ChildPlaceHolderView placeHolderView;

    @BindView(R2.id.search_edt)
    EditText etSearch;

    @BindView(R2.id.search_btn)
    ImageView searchBtn;

    private int dubType;
    /**
     * When true, both opening a work by tap and the long-press menu are blocked. Tap-to-select in
     * edit mode still works, because editMode is checked first.
     */
    private boolean readOnly;
    private SimpleOptionDialog optionDialog;
    private DubbingArtCountChangeInterface countChangeListener;

    private TextView titleView;
    // 0: open the work through the dub provider
    // 1: open the work in ShowVideoActivity
    private int sourceType = 0;

    /**
     * Sets the arguments straight into fields, not into a Bundle. dubType is sent to the
     * presenter's search as a string, and countChangeListener receives the counts from
     * onDubCountChanged.
     */
    public static MyDubbingListFragment newInstance(int dubType, boolean readOnly,
                                                    DubbingArtCountChangeInterface countChangeListener, int sourceType) {
        MyDubbingListFragment fragment = new MyDubbingListFragment();
        fragment.dubType = dubType;
        fragment.readOnly = readOnly;
        fragment.countChangeListener = countChangeListener;
        fragment.sourceType = sourceType;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as edit-options handler 0 with the parent fragment, but only
        // when the host activity is DubbingListActivityNew.
        if (mActivity instanceof DubbingListActivityNew) {
            ((DubbingListFragment) getParentFragment()).setEditOptions(0, this);
        }
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.module_mine_fragment_mydubbing_list, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // optionListener is a field initializer, so it is already set when the dialog is built
        // here.
        optionDialog = new SimpleOptionDialog(mActivity, optionListener);
        clearDialog = new SimpleAlertDialog(getActivity(), clearListener, getResources()
                .getString(R.string.module_mine_text_dlg_clear_peiyin));

        adapter = new CommonRecyclerAdapter<FZDubWork>() {
            @Override
            public BaseViewHolder<FZDubWork> createViewHolder(int position) {
                return new FZMyDubVH(new FZMyDubVH.myDubVhListener() {
                    @Override
                    public void onTopClick(FZDubWork dubWork) {
                        // A sort of 0 is treated as not pinned, so the row button pins it. Any
                        // other value unpins it. Ids are sent as strings.
                        if (dubWork.sort == 0) {
                            mPresenter.setTop(""+dubWork.id);
                        } else {
                            mPresenter.cancelTop(""+dubWork.id);
                        }
                    }

                    @Override
                    public void onDeleteClick(FZDubWork dubWork) {
                        mPresenter.deleteWork(""+dubWork.id);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Edit mode takes priority: the tap only toggles selection and refreshes the
                // delete count, and nothing is opened.
                if (editMode) {
                    mPresenter.toggleSelect(adapter.getItem(position));
                    updateDeleteButtonText();
                    adapter.notifyDataSetChanged();
                } else if (readOnly) {
                    return;
                } else {
                    trackEvent("视频");
                    FZDubWork work = adapter.getItem(position);
                    if (work == null) {
                        return;
                    }
                    // A sourceType other than 0 or 1 makes the tap do nothing after tracking.
                    if (sourceType == 0) {
                        int dubId = work.id;
                        Intent intent = MineProviderManager.getInstance()
                                .mDubProvider.openShow(mActivity, "" + work.id)
                                .putExtra("key_jump_from", "我的配音");
                        new OriginJump(mActivity, intent).jump();
                    } else if (sourceType == 1) {
                        startActivity(ShowVideoActivity.newIntentForId(mActivity, work.id));
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (readOnly) {
                    return true;
                }
                FZDubWork work = adapter.getItem(position);
                // A work with id 0 has no server id. It gets a two-option dialog (no label for the
                // first option, then delete), and is removed by _id in optionListener.
                if (work.id == 0) {
                    optionDialog.showTwoOptions(work.course_title, 0, R.string.module_mine_btn_text_dlg_delete_dub, work);
                } else if (work.sort == 0) {
                    optionDialog.showThreeOptions(work.course_title, R.string.module_mine_text_top_dub_, R.string.module_mine_btn_text_dlg_delete_dub, R.string.module_mine_btn_text_dlg_download_dub, work);
                } else if (work.sort != 0) {
                    optionDialog.showThreeOptions(work.course_title, R.string.module_mine_top_dub_cancel, R.string.module_mine_btn_text_dlg_delete_dub, R.string.module_mine_btn_text_dlg_download_dub, work);
                }
                return true;
            }
        });
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Picks the empty-list text by whether a search term is entered. showEmpty repeats this
        // choice, because the term can change later.
        placeHolderView.setEmptyText(etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品");
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshListView.setRefreshEnable(true);

        mRefreshListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the search term first, so a pull-to-refresh always reloads the unfiltered
                // list.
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
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not just the search key, hides the keyboard and searches
                // within dubType.
                FZUtils.hideSoftInput(etSearch);
                mPresenter.search(dubType+"", etSearch.getText().toString());
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        return view;
    }

    /**
     * Logs the click and sends it to the track provider with the page status and the given click
     * location.
     */
    private void trackEvent(String clickStr) {
        try {
            FZLogger.debug("已发布" + clickStr);
            Map<String, Object> params = new HashMap<>();
            params.put("page_status", "已发布");
            params.put("click_location", clickStr);
            // Every exception from tracking is swallowed, so a tracking failure never interrupts
            // the click that triggered it.
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", params);
        } catch (Exception e) {
        }
    }

    private SimpleOptionDialog.OnOptionChoiceListener optionListener = new SimpleOptionDialog.OnOptionChoiceListener() {
        @Override
        public void onOptionChoice(int index, Object param) {
            // The param is the FZDubWork passed to showTwoOptions or showThreeOptions in the
            // long-press handler.
            FZDubWork work = (FZDubWork) param;
            if (work == null) {
                return;
            }

            switch (index) {
                // top click
                case 0:
                    // Same pin/unpin choice as the row button, with tracking added.
                    if (work.sort == 0) {
                        trackEvent("设置置顶");
                        mPresenter.setTop(""+work.id);
                    } else {
                        trackEvent("取消置顶");
                        mPresenter.cancelTop(""+work.id);
                    }
                    break;

                // delete click
                case 1:
                    // Works with id 0 are removed through MineProviderManager by _id and never
                    // reach the presenter, so no delete callback follows for them.
                    if (work.id == 0) {
                        MineProviderManager mineProviderManager = MineProviderManager.getInstance();
                        mineProviderManager.deleteDubbingArtBy_Id(work._id);
                        adapter.notifyDataSetChanged();
                    } else {
                        trackEvent("删除");
                        mPresenter.deleteWork(""+work.id);
                    }
                    break;

                // download click
                case 2:
                    trackEvent("下载");
                    downloadWork(work);
                    break;
            }
        }
    };

    private SimpleAlertDialog.onButtonClick clearListener = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onConfirm() {
            // Works with id 0 are removed at once. The rest are joined into a comma list for a
            // single presenter call. For example, selected works 12, 0 and 34 give "12,34," and
            // after trimming "12,34", while the id 0 work is deleted by _id.
            deleteCount = 0;
            String dubIds = "";
            for (FZDubWork work : mPresenter.getSelectedWorks()) {
                if (work.id == 0) {
                    MineProviderManager.getInstance().deleteDubbingArtBy_Id(work._id);
                    notifyAdapterChanged();
                } else {
                    dubIds += work.id + ",";
                    deleteCount++;
                }
            }
            // The edit state is reset here only when titleView is set.
            if (titleView != null) {
                resetEditState();
            }
            adapter.notifyDataSetChanged();
            // The trailing comma is cut off before sending. If only id 0 works were selected,
            // dubIds stays empty, and a count-change broadcast with value 0 is sent instead of a
            // presenter call.
            if (dubIds.length() > 2) {
                dubIds = dubIds.substring(0, dubIds.length() - 1);
                mPresenter.deleteWork(dubIds);
            } else {
                sendNumChangeBroadcast(mActivity, "key_my_dub_add", 0);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onEditToggled() {
        // Entering edit mode makes the presenter selectable and shows the delete button with the
        // current count; leaving reverses both. The final line keeps refresh off exactly while in
        // edit mode.
        if (!editMode) {
            trackEvent("编辑");
            editMode = true;
            mPresenter.setSelectable(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButtonText();
            adapter.notifyDataSetChanged();
        } else {
            editMode = false;
            mPresenter.setSelectable(false);
            delete.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            updateDeleteButtonText();
        }
        mRefreshListView.setRefreshEnable(!editMode);
    }

    @Override
    public void onEditToggled2() {
        if (!editMode) {
            trackEvent("编辑");
            editMode = true;
            mPresenter.setSelectable(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButtonText();
            adapter.notifyDataSetChanged();
        } else {
            editMode = false;
            mPresenter.setSelectable(false);
            delete.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            updateDeleteButtonText();
        }
        mRefreshListView.setRefreshEnable(!editMode);
    }

    /**
     * Leaves edit mode unconditionally, so it is safe to call when edit mode is already off, and
     * refresh is turned back on.
     */
    public void exitEditMode() {
        editMode = false;
        mPresenter.setSelectable(false);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteButtonText();
        mRefreshListView.setRefreshEnable(true);
    }

    /**
     * Label shows the selected count in parentheses; for example, 3 selected works end the label
     * with "(3)".
     */
    private void updateDeleteButtonText() {
        delete.setText("删除(" + mPresenter.getSelectedWorks().size() + ")");
    }

    @Override
    public void onDubCountChanged() {
        // Outside edit mode a single work changed, so 1 is reported. In edit mode the selected
        // count is reported. It has to be read before resetEditState, which leaves edit mode and
        // makes the presenter unselectable.
        if (countChangeListener != null && !editMode) {
            countChangeListener.onDraftChanged(1);
        } else if (countChangeListener != null) {
            countChangeListener.onDraftChanged(mPresenter.getSelectedWorks().size());
        }
        resetEditState();
        notifyAdapterChanged();
    }

    @Override
    public void onDeleteFail() {
        Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
        // A failed delete also ends edit mode, so the user starts a new selection.
        resetEditState();
        notifyAdapterChanged();
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
        notifyAdapterChanged();
    }

    @Override
    public void refreshList() {
        notifyAdapterChanged();
    }

    @Override
    public void onCancelTopSuccess() {
        Toast.makeText(mActivity, "取消置顶成功", Toast.LENGTH_SHORT).show();
        notifyAdapterChanged();
    }

    @Override
    public void onCancelTopFailed() {
        Toast.makeText(mActivity, "取消置顶失败", Toast.LENGTH_SHORT).show();
        notifyAdapterChanged();
    }

    @Override
    public void showList(List<FZDubWork> works, boolean isHasMore) {
        // An empty result only switches to the empty view; the adapter's earlier rows are not
        // replaced.
        if (works.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            adapter.setDatas(works);
            adapter.notifyDataSetChanged();
            mRefreshListView.showList(isHasMore);
        }
    }

    @Override
    public void notifyAdapterChanged() {
        // Swallows NullPointerException, so a presenter callback that arrives while the adapter is
        // not built yet does nothing.
        try {
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showEmpty() {
        placeHolderView.setEmptyText(etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品");
        mRefreshListView.showEmpty();
    }

    /** Selection mode changed: each row redraws with or without its check box. */
    @Override
    public void updateSelectMode() {
        notifyAdapterChanged();
    }

    /** A work moved to the trash: reported as a count change, like a delete. */
    @Override
    public void onHideSuccess() {
        onDubCountChanged();
    }

    @Override
    public void onHideFail() {
        // A failed hide is handled like a failed delete: toast, leave edit mode, redraw.
        onDeleteFail();
    }

    /** A work came back from the trash: the list is reloaded by the presenter. */
    @Override
    public void onShowSuccess() {
        refreshList();
    }

    @Override
    public void onShowFail() {
        // Failure is handled the same way as success, by redrawing the current list.
        refreshList();
    }

    /** A work was pinned to the top: the presenter reloads the list in the new order. */
    @Override
    public void onTopSuccess() {
        Toast.makeText(mActivity, "置顶成功", Toast.LENGTH_SHORT).show();
        notifyAdapterChanged();
    }

    @Override
    public void onTopFailed() {
        Toast.makeText(mActivity, "置顶失败", Toast.LENGTH_SHORT).show();
        notifyAdapterChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null; hideDeleteButton checks delete for that
        // reason.
        unbinder.unbind();
    }

    /**
     * Requires the host activity to be DubbingListActivityNew, because of the cast. The activity's
     * edit state is reset before this fragment leaves edit mode.
     */
    public void resetEditState(){
        ((DubbingListActivityNew) mActivity).resetEditState();
        exitEditMode();
    }

    @OnClick({R2.id.delete, R2.id.search_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.delete) {
            // The confirm dialog opens only when something is selected; otherwise a toast tells
            // the user to choose first.
            if (mPresenter.hasSelected()) {
                clearDialog.show();
            } else {
                FZToast.showShortToast(mActivity, getString(R.string.module_mine_toast_choice_nothing));
            }
            return;
        } else if (view.getId() == R.id.search_btn) {
            FZUtils.hideSoftInput(etSearch);
            mPresenter.search(dubType+"", etSearch.getText().toString());
            return;
        }
    }

    /**
     * Leaves edit mode without redrawing rows or re-enabling refresh, unlike exitEditMode.
     */
    public void hideDeleteButton() {
        if (delete != null) {
            delete.setVisibility(View.GONE);
        }
        mPresenter.setSelectable(false);
        editMode = false;
    }

    public static void sendNumChangeBroadcast(Context context, String extra, int value) {
        // Static, so it works without a fragment instance. A null context or extra sends nothing.
        if (context == null || extra == null) {
            return;
        }
        Intent intent = new Intent("com.prilavex.child.peiyin.intent.action.NUM_CHANGE");
        intent.putExtra("key_num_extra", extra);
        intent.putExtra("key_num_value", value);
        // Receivers read the key_num_extra and key_num_value extras of this broadcast.
        context.sendBroadcast(intent);
    }

    private void downloadWork(final FZDubWork work) {
        // A click counted as too fast by Utils.isFastClick is ignored entirely.
        if (!Utils.isFastClick()) {
            // Downloading needs VIP or SVIP. Other users get a dialog whose confirm button opens
            // the VIP purchase screen, and cancel does nothing.
            if (!MineProviderManager.getInstance().mLoginProvider.getUser().isVip() &&
                    !MineProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                new SimpleDialog(mActivity).setMessage("想要下载配音视频，请先购买VIP会员").setConfirmText("购买").setListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        new OriginJump(mActivity, MineProviderManager.getInstance().mVipProvider
                                .createVipIntentWithMode(mActivity, "已发布配音", 0)).jump();
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                }).show();
            } else {
                // The download starts only after the storage-write permission request finishes; a
                // cancelled request does nothing.
                FZPermissionUtils.getInstance().requestPermission(mActivity, new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE), new FZSimplePermissionListener() {
                    @Override
                    public void onPermissionFinish() {
                        // The video, subtitle and audio of the work are passed to DownLoadUtils
                        // together.
                        DownLoadUtils.downloadCourseVideo(mActivity, work.video, work.video_srt, work.audio);
                    }

                    @Override
                    public void onPermissionCancle() {

                    }
                });
            }
        }
    }
}
