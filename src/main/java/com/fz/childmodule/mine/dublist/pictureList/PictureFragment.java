/*
 * Shows the user's picture books in a pull-to-refresh list with search, pinning, per-item deletion
 * and a multi-select edit mode that the hosting DubbingListActivityNew switches through
 * onEditToggled2. The presenter supplies the book list and holds selection and edit state; this
 * fragment forwards taps and redraws. In edit mode row taps toggle selection and refresh is
 * disabled. The delete button opens a confirm dialog that joins the selected ids for deleteByIds.
 * Each pin or delete outcome shows a toast, then reloads the list or leaves edit mode.
 */
package com.fz.childmodule.mine.dublist.pictureList;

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
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.dublist.DubbingListActivityNew;
import com.fz.childmodule.mine.dublist.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PictureFragment extends FZBaseFragment<PictureContract.Presenter> implements View.OnClickListener, DubbingListActivityNew.IEditOptions, PictureContract.View {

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
    Unbinder binder;
    private ChildPlaceHolderView placeHolderView;
    private CommonRecyclerAdapter<FZPictureBook> adapter;
    private SimpleAlertDialog confirmDialog;
    /**
     * Counts the nonzero ids put into the last delete request.
     */
    private int selectedCount;
    private boolean clickDisabled;
    /**
     * Mirrors the presenter's edit mode; row taps and the refresh switch follow it.
     */
    private boolean editMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers as the host's edit-options handler under key 1, only when the host is a
        // DubbingListActivityNew.
        if (mActivity instanceof DubbingListActivityNew) {
            ((DubbingListActivityNew) mActivity).setEditOptions(1, this);
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View contentView = inflater.inflate(R.layout.module_mine_fragment_picture_list, container, false);
        binder = ButterKnife.bind(this, contentView);
        // The presenter is not kept in a local variable, and mPresenter is read a few lines below,
        // so its constructor must attach itself to this view.
        new PicturePresenter(this, new MineModel());
        confirmDialog = new SimpleAlertDialog(getActivity(), confirmListener, getResources().getString(R.string.module_mine_text_dlg_clear_picture));
        adapter = new CommonRecyclerAdapter<FZPictureBook>(mPresenter.getPictures()) {
            @Override
            public BaseViewHolder<FZPictureBook> createViewHolder(int viewType) {
                return new PictureVh(new PictureVh.myPictureVhListener() {
                    @Override
                    public void onTopClick(FZPictureBook fzPictureBook) {
                        // sort 0 means not pinned, so the tap pins the book; any other value
                        // cancels the pin.
                        if (fzPictureBook.sort == 0) {
                            mPresenter.setTop(fzPictureBook.getId() + "");
                        } else {
                            mPresenter.cancelTop(fzPictureBook.getId() + "");
                        }
                    }

                    @Override
                    public void onDeleteClick(FZPictureBook fzPictureBook) {
                        mPresenter.deleteByIds(fzPictureBook.getId() + "");
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // In edit mode a tap toggles selection and refreshes the delete count. Otherwise
                // it opens the book detail, unless clicks are disabled or the item is null.
                if (editMode) {
                    mPresenter.toggleSelect(adapter.getItem(position));
                    updateDeleteButton();
                    adapter.notifyDataSetChanged();
                } else {
                    if (clickDisabled) {
                        return;
                    }
                    FZPictureBook picture = adapter.getItem(position);
                    if (picture == null) {
                        return;
                    }
                    MineProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, picture.getId() + "", "我的");
                }
            }
        });
        delete.setOnClickListener(this);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The empty text depends on whether the search box holds a term; showPictures recomputes
        // it each time a result comes back empty.
        placeHolderView.setEmptyText(etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品");
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshListView.setRefreshEnable(true);

        mRefreshListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh clears the search box and restores its hint, so the box no
                // longer shows a term during the reload.
                etSearch.setHint(R.string.module_mine_collection_hint);
                etSearch.setText("");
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Any editor action, not only search, hides the keyboard and searches the current
                // text; returning false lets default handling continue.
                FZUtils.hideSoftInput(etSearch);
                mPresenter.search(etSearch.getText().toString());
                return false;
            }
        });
        return contentView;
    }

    @Override
    public void showPictures(List<FZPictureBook> books, boolean hasMore) {
        // An empty or null result swaps in the placeholder, with one text when the search box is
        // empty and the other when it holds a term.
        if (Utils.isEmpty(books)) {
            placeHolderView.setEmptyText(etSearch.getText().length() == 0 ? "还没发过作品？快来露一手！" : "还没有相关的配音作品");
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(hasMore);
        }
    }

    @Override
    public void showDeleteFailed() {
        Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
        exitEditMode();
        notifyDataChanged();
    }

    @Override
    public void showDeleteSuccess() {
        // Both delete outcomes leave edit mode, so the delete button and selection state go away.
        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
        exitEditMode();
        notifyDataChanged();
    }

    private void exitEditMode() {
        // Resets local and presenter edit state, hides the delete button, redraws, re-enables
        // refresh and tells the host to reset. This cast assumes the host is
        // DubbingListActivityNew, unlike the checked cast in onCreate.
        editMode = false;
        mPresenter.setEditMode(false);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteButton();
        mRefreshListView.setRefreshEnable(true);
        ((DubbingListActivityNew) mActivity).resetEditState();
    }

    @Override
    public void showCancelTopFailed() {
        // Whether it succeeds or fails, each pin or unpin outcome reloads the list through the
        // presenter.
        Toast.makeText(mActivity, "取消置顶失败", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void showCancelTopSuccess() {
        Toast.makeText(mActivity, "取消置顶成功", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void showTopFailed() {
        Toast.makeText(mActivity, "置顶失败", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void showTopSuccess() {
        Toast.makeText(mActivity, "置顶成功", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void notifyDataChanged() {
        // A NullPointerException from the call is swallowed, e.g. when it runs before onCreateView
        // has created the adapter.
        try {
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void stopRefreshing() {
        // Ending a refresh switches the list to its empty state.
        mRefreshListView.showEmpty();
    }

    private SimpleAlertDialog.onButtonClick confirmListener = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onConfirm() {
            // Builds the id string, e.g. ids 12 and 7 become "12,7,". Items with id 0 are skipped
            // and not counted in selectedCount.
            selectedCount = 0;
            String ids = "";
            for (FZPictureBook picture : mPresenter.getSelectedPictures()) {
                if (picture.getId() == 0) {
                    notifyDataChanged();
                    continue;
                }
                ids += (picture.getId() + ",");
                selectedCount++;
            }
            adapter.notifyDataSetChanged();
            // Strips the trailing comma. If every selected item had id 0, ids is empty and
            // nothing is deleted.
            if (ids.isEmpty()) {
                return;
            }
            // Continuing the example, "12,7," becomes "12,7" before it is passed to deleteByIds.
            ids = ids.substring(0, ids.length() - 1);
            mPresenter.deleteByIds(ids);
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onEditToggled2() {
        // Flips edit mode: entering shows the delete button with the current count, and leaving
        // hides it.
        if (!editMode) {
            editMode = true;
            //进入编辑状态
            mPresenter.setEditMode(true);
            delete.setVisibility(View.VISIBLE);
            updateDeleteButton();
            adapter.notifyDataSetChanged();

        } else {
            editMode = false;
            //退出编辑状态
            mPresenter.setEditMode(false);
            delete.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            updateDeleteButton();
        }
        //编辑状态中，禁止刷新
        mRefreshListView.setRefreshEnable(!editMode);

    }

    private void updateDeleteButton() {
        // The count comes from the presenter's selection, e.g. three chosen books show "删除(3)".
        delete.setText("删除(" + mPresenter.getSelectedPictures().size() + ")");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete) {
            // Opens the confirm dialog only when something is selected; otherwise shows a
            // nothing-chosen toast.
            if (mPresenter.hasSelection()) {
                confirmDialog.show();
            } else {
                FZToast.showShortToast(mActivity, getString(R.string.module_mine_toast_choice_nothing));
            }
        }
    }
}
