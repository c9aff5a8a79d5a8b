/*
 * Lists the logged-in user's dubbing arts from local storage, opens one on tap, and lets the user
 * select several and delete them. Each load reads the full list through MineProviderManager into
 * dubbingArts and marks the rows that start a new day; the rest of the fragment reads and mutates
 * that shared list. Arts with art_id 0 are removed from storage at once. Others go to the
 * presenter's deleteArt, whose success or failure callback closes edit mode and reloads. Edit mode
 * decides whether a tap selects or opens.
 */
package com.fz.childmodule.mine.dublist;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both edit-option interfaces so either host can switch edit mode; onEditToggled and
 * onEditToggled2 run the same steps.
 */
public class MyUnPublishFragment extends FZBaseFragment<MyUnPublishContract.Presenter> implements
        DubbingListActivityNew.IEditOptions, DubbingListFragment.IDubEditOptions, MyUnPublishContract.View {

    @BindView(R2.id.search_edt)
    EditText etSearch;
    @BindView(R2.id.search_btn)
    ImageView searchBtn;
    @BindView(R2.id.clear)
    ImageView clear;
    @BindView(R2.id.mRefreshListView)
    SwipeRefreshRecyclerView mRefreshListView;
    @BindView(R2.id.delete)
    Button delete;
    private boolean isBusy;
    private DubbingArtCountChangeInterface countChangeListener;

    public static MyUnPublishFragment newInstance(DubbingArtCountChangeInterface countChangeListener) {
        MyUnPublishFragment sFragment = new MyUnPublishFragment();
        sFragment.countChangeListener = countChangeListener;
        return sFragment;
    }

    Unbinder unbinder;
    /**
     * Decides what a tap does: toggle selection when true, open the art when false.
     */
    private boolean isEditMode;
    /**
     * Count shown on the delete button; toggleSelection raises or lowers it, and resetDeleteState
     * and clearEditState set it to 0.
     */
    private int selectedCount;
    private SimpleAlertDialog clearDialog;
    private TextView editBtn;
    /**
     * 0 opens a preview or show page through the dub provider, 1 opens ShowVideoActivity, and any
     * other value makes a tap do nothing.
     */
    private int contentType = 0;
    private int remainingCount;
    private CommonRecyclerAdapter<DubbingArt> adapter;
    private ChildPlaceHolderView placeHolderView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter calls setPresenter on this view in its constructor, so the new object
        // needs no local reference.
        new MyUnPublishPresenter(this, new MineModel());
        // Inside DubbingListActivityNew the parent fragment is cast to DubbingListFragment, which
        // throws ClassCastException for any other parent. This fragment is then registered with it
        // as an edit-options target.
        if (mActivity instanceof DubbingListActivityNew) {
            DubbingListFragment fragment = (DubbingListFragment) getParentFragment();
            fragment.setEditOptions(1, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_mydubbing_list, container, false);

        // Binding must come before any use of delete, etSearch or mRefreshListView below;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        clearDialog = new SimpleAlertDialog(getActivity(), clearDialogListener, getResources().getString(R.string.module_mine_text_dlg_clear_peiyin));

        // Seeding the adapter through loadDubbingArts also fills dubbingArts, so the selection
        // helpers work on the same objects that are shown.
        adapter = new CommonRecyclerAdapter<DubbingArt>(loadDubbingArts()) {
            @Override
            public BaseViewHolder<DubbingArt> createViewHolder(int viewType) {
                return new FZUnPublishDubVH(new FZUnPublishDubVH.UnpublishDubListener() {
                    @Override
                    public void onDeleteClicked(DubbingArt dubbingArt) {
                        // A local-only art (art_id 0) is removed by _id and the list reloads at
                        // once. An uploaded one reloads only when the presenter callback arrives.
                        if (dubbingArt.art_id == 0) {
                            MineProviderManager.getInstance().deleteDubbingArtBy_Id(dubbingArt._id);
                            adapter.setDatas(loadDubbingArts());
                            adapter.notifyDataSetChanged();
                        } else {
                            mPresenter.deleteArt("" + dubbingArt.art_id);
                        }
                    }
                });
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap only flips selection and never opens anything.
                if (isEditMode) {
                    toggleSelection(position);
                    return;
                }
                if (isBusy) {
                    return;
                }
                DubbingArt dubbingArt = adapter.getItem(position);
                if (dubbingArt == null) return;
                if (contentType == 0) {
                    // Local-only arts open a preview of the object itself; uploaded ones open the
                    // show page by art_id passed as a string.
                    if (dubbingArt.art_id == 0) {
                        startActivity(MineProviderManager.getInstance().mDubProvider.openPreview(mActivity, dubbingArt));
                    } else {
                        startActivity(MineProviderManager.getInstance().mDubProvider.openShow(mActivity, "" + dubbingArt.art_id));
                    }
                } else if (contentType == 1) {
                    startActivity(ShowVideoActivity.newIntent(mActivity, dubbingArt));
                }
            }
        });
        placeHolderView = new ChildPlaceHolderView(mActivity);
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshListView.setRefreshEnable(true);
        mRefreshListView.setAnimation(null);
        mRefreshListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Attached only if editBtn is non-null at this point. Unlike onEditToggled, this path
        // neither refreshes the delete label nor calls notifyDataSetChanged.
        if (editBtn != null) {
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode) {
                        isEditMode = true;
                        setItemsSelectable(true);
                        delete.setVisibility(View.VISIBLE);
                        trackClick("视频");
                    } else {

                        isEditMode = false;
                        setItemsSelectable(false);
                        delete.setVisibility(View.GONE);
                    }

                }
            });

        }
        etSearch.setHint(R.string.module_mine_hint_search_dubbingarts);
        // Any editor action just hides the keyboard. Returning false keeps the default handling,
        // and a search runs only from search_btn.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                FZUtils.hideSoftInput(etSearch);
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so arts saved or removed elsewhere show up. The null checks skip
        // this before onCreateView has built the adapter.
        if (adapter != null && mRefreshListView != null) {
            adapter.setDatas(loadDubbingArts());
            updateEmptyView();
        }
    }

    /**
     * Sends a myshow_click event with the page status and click location to the track provider.
     * Any exception is swallowed, so tracking cannot interrupt the caller.
     */
    private void trackClick(String clickLoc) {
        try {
            FZLogger.debug("未发布" + clickLoc);
            Map<String, Object> properties = new HashMap<>();
            properties.put("page_status", "未发布");
            properties.put("click_location", clickLoc);
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Flips edit mode, recording a tracking click only when entering it. Both directions clear
     * every item's selection, show or hide delete, rewrite its label and redraw.
     */
    @Override
    public void onEditToggled2() {
        if (!isEditMode) {
            trackClick("编辑");
            isEditMode = true;
            setItemsSelectable(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteText();
            adapter.notifyDataSetChanged();
        } else {

            isEditMode = false;
            setItemsSelectable(false);
            delete.setVisibility(View.GONE);
            updateDeleteText();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Selectability is turned off through the presenter, which applies it to the list it loaded at
     * construction. Pull-to-refresh is enabled again.
     */
    public void exitEditMode() {
        isEditMode = false;
        mPresenter.setCanSelect(isEditMode);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteText();
        mRefreshListView.setRefreshEnable(true);
    }

    /**
     * Sets isCanSelect on every loaded art and clears all selections, then resubmits dubbingArts;
     * callers invoke notifyDataSetChanged themselves where needed.
     */
    private void setItemsSelectable(boolean isCanSelect) {
        for (DubbingArt dubbingArt : dubbingArts) {
            dubbingArt.isCanSelect = isCanSelect;
            dubbingArt.isSelected = false;
        }
        adapter.setDatas(dubbingArts);
        updateEmptyView();
    }

    /**
     * Finds the tapped item in dubbingArts by _id, compared as strings, so a search result that is
     * a separate object still toggles its counterpart there. Every match toggles: two entries
     * sharing one _id both flip, and selectedCount moves by two.
     */
    private void toggleSelection(int position) {
        DubbingArt item = adapter.getItem(position);
        if (item == null) return;
        for (int i = 0; i < dubbingArts.size(); i++) {
            if (String.valueOf(dubbingArts.get(i)._id).equals(String.valueOf(item._id))) {
                dubbingArts.get(i).isSelected = !dubbingArts.get(i).isSelected;
                if (dubbingArts.get(i).isSelected) selectedCount++;
                else selectedCount--;
            }
        }
        updateDeleteText();
        updateEmptyView();
    }

    List<DubbingArt> dubbingArts = new ArrayList<DubbingArt>();
    private SimpleAlertDialog.onButtonClick clearDialogListener = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onConfirm() {
            // Only selected arts are deleted: local ones here, uploaded ones through the server,
            // which are counted in remainingCount.
            remainingCount = 0;
            // ids of uploaded arts are collected here but not used further
            String localAidToDelete = "";
            // refreshList replaces dubbingArts, but this for-each keeps iterating the list it
            // started with, so every originally selected art is visited.
            for (DubbingArt dubbingArt : dubbingArts) {
                if (!dubbingArt.isSelected) continue;
                if (dubbingArt.art_id == 0) {
                    MineProviderManager.getInstance().deleteDubbingArtBy_Id(dubbingArt._id);
                    // selectedCount is decremented per selected local art; resetDeleteState sets
                    // it back to 0.
                    selectedCount--;
                    refreshList();
                } else {
                    localAidToDelete += dubbingArt.art_id + ",";
                    remainingCount++;
                    // Each uploaded art sends its own request, and each reply again resets edit
                    // state and reloads.
                    mPresenter.deleteArt("" + dubbingArt.art_id);
                }
            }
            updateDeleteText();
            // When editBtn is null, edit mode stays on here until a presenter callback or a toggle
            // resets it.
            if (editBtn != null) {
                resetDeleteState();
            }
            adapter.setDatas(loadDubbingArts());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Success and failure are handled alike: edit mode closes and the list reloads from local
     * storage.
     */
    @Override
    public void onDeleteSuccess() {
        resetDeleteState();
        refreshList();
    }

    @Override
    public void onDeleteFail() {
        resetDeleteState();
        refreshList();
    }

    /**
     * Reloading also rebuilds dubbingArts and the day flags; the empty view is not updated here.
     */
    private void refreshList() {
        adapter.setDatas(loadDubbingArts());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * selectedCount is zeroed before exitEditMode so the label it writes shows 0.
     */
    public void resetDeleteState() {
        delete.setVisibility(View.GONE);
        selectedCount = 0;
        exitEditMode();
    }

    private void updateDeleteText() {
        delete.setText("删除(" + selectedCount + ")");
    }

    /**
     * Marks isNeedShowData on each row after the first: true when its day-of-year differs from the
     * row above, so a date shows only where a new day starts. For example, days 40, 40, 41 set
     * rows 1 and 2 to false and true. Row 0 is set to true only when it is the sole item. The
     * returned list becomes the shared dubbingArts.
     */
    private List<DubbingArt> loadDubbingArts() {
        List<DubbingArt> list = MineProviderManager.getInstance().findAllDubbingArt(MineProviderManager.getInstance().getmLoginProvider().getUser().uid);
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
        return dubbingArts;
    }

    @OnClick({R2.id.delete, R2.id.search_btn})
    public void onClick(View v) {
        // The confirm dialog opens only if some art in dubbingArts is selected; otherwise a toast
        // is shown.
        if (v.getId() == R.id.delete) {
            if (hasSelection()) {
                clearDialog.show();
            } else {
                FZToast.showShortToast(mActivity, getString(R.string.module_mine_toast_choice_nothing));
            }
        } else if (v.getId() == R.id.search_btn) {
            FZUtils.hideSoftInput(etSearch);
            // Results replace the adapter data but not dubbingArts, so selection and deletion
            // still act on the full list. An empty result shows the placeholder without clearing
            // the adapter.
            List<DubbingArt> list = MineProviderManager.getInstance()
                    .searchDubbingArt(MineProviderManager.getInstance().getUser().uid, etSearch.getText().toString());
            if (list == null || list.isEmpty()) {
                mRefreshListView.showEmpty();
            } else {
                adapter.setDatas(list);
                updateEmptyView();
            }
        }

    }

    private void updateEmptyView() {
        // Checks the full list in dubbingArts, so any search result is hidden from this check.
        if (dubbingArts.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(false);
        }
    }

    private boolean hasSelection() {
        for (DubbingArt dubbingArt : dubbingArts) {
            if (dubbingArt.isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags without redrawing or touching item flags; delete is null-checked because
     * this may run while no view is bound.
     */
    public void clearEditState() {
        if (delete != null) {
            delete.setVisibility(View.GONE);
        }
        selectedCount = 0;
        isEditMode = false;
    }

    @Override
    public void onEditToggled() {
        if (!isEditMode) {
            trackClick("编辑");
            isEditMode = true;
            setItemsSelectable(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteText();
            adapter.notifyDataSetChanged();
        } else {

            isEditMode = false;
            setItemsSelectable(false);
            delete.setVisibility(View.GONE);
            updateDeleteText();
            adapter.notifyDataSetChanged();
        }
    }
}
