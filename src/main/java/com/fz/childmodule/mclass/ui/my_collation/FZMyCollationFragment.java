/*
 * Shows the user's books in a two-column grid with its own toolbar, an edit mode for deleting
 * several books at once, and prompts about downloading. The presenter drives the screen:
 * onNetworkState decides from the connection whether to download every book, ask first, or skip,
 * and onItemChanged and onDataChanged redraw rows as the data changes. Tapping a book either
 * restarts its download or opens its detail screen. Edit mode is entered from the toolbar and left
 * through exitEditMode, which both the cancel button and onDeleteFinished use. A successful grade
 * choice hands control back to the presenter through subscribe.
 */
package com.fz.childmodule.mclass.ui.my_collation;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.choose_grade.FZChooseGradeActivity;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetailActivity;
import com.fz.childmodule.mclass.widget.FZCollationDialog;
import com.fz.childmodule.mclass.widget.dialog.FZMainDialog;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZMyCollationFragment extends FZListDataFragment<FZMyCollationContract.Presenter, FZMyCollation> implements FZMyCollationContract.View {

    /**
     * The institution id travels in the arguments under the same key onCreateView reads, so it
     * survives fragment recreation.
     */
    public static FZMyCollationFragment newInstance(String institution_id) {
        Bundle args = new Bundle();
        args.putString("institution_id", institution_id);
        FZMyCollationFragment fragment = new FZMyCollationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selection only counts in edit mode; selectedCount is changed by the view holder callback and
     * is reset by exitEditMode.
     */
    private boolean editMode;
    /**
     * Only this count decides whether the remove button is enabled: it is enabled while the count
     * is above zero.
     */
    private int selectedCount;

    private TextView removeView;
    private AlertDialog deleteDialog;
    private ImageView addButton;
    private ImageView editButton;
    private Button cancelButton;
    private ChildPlaceHolderView placeHolderView;
    private LayoutInflater inflater;
    private View bottomBar;
    private TextView titleView;

    private String institutionId;

    @Override
    protected BaseViewHolder createViewHolder() {
        return createCollationViewHolder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;

        Bundle args = getArguments();
        institutionId = args.getString("institution_id");
        // When no presenter is attached, the root view is returned without the toolbar, delete
        // dialog or placeholder being built.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (mPresenter == null) {
            return rootView;
        }

        // The toolbar goes in at index 0 of the container, above the list.
        addToolbar(inflater, container);
        buildDeleteDialog();
        // Pull-to-refresh is off, so the list reloads only through presenter calls such as refresh
        // in onDeleteFinished.
        mRefreshView.setRefreshEnable(false);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The placeholder handles the empty state. The following line turns off change animations,
        // so frequent notifyItemChanged calls redraw a row without a cross-fade.
        mRefreshView.setPlaceHolderView(placeHolderView);
        ((SimpleItemAnimator) mRefreshView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

        return rootView;
    }

    @Override
    protected void onItemClick(View itemView, final int position) {
        // A null item ends the tap with no effect.
        final FZMyCollation book = mAdapter.getItem(position);
        if (book == null) {
            return;
        }

        // A book that shows progress but is not downloading restarts its download: at once on
        // Wi-Fi, after the confirm dialog on other networks, and not at all offline. In every case
        // this tap never opens the book.
        if (book.isShowProgress && !book.isDownloading) {
            if (FZUtils.isNetworkAvailable(mActivity)) {
                if (FZUtils.isWifiConnected(mActivity)) {
                    mPresenter.downloadBook(book);
                } else {
                    final FZCollationDialog dialog = new FZCollationDialog(mActivity);
                    dialog.setCancelOutside(false);
                    dialog.setCollationListener(new FZCollationDialog.CollationListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            mPresenter.downloadBook(book);
                        }
                    });
                    dialog.show();
                }
            }
            return;
        }

        // Books with hidden progress open their detail screen, but only outside edit mode. The
        // type passed is 1 for the SDK-backed kind and 0 otherwise.
        if (!book.isShowProgress && !editMode) {
            //跳转书籍
            FZCollationDetailActivity.createOriginJump(mActivity, book.id, book.isRenJiao() ? 1 : 0, institutionId).start();
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return createLayoutManager();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row; each call builds a new manager.
        return new GridLayoutManager(mActivity, 2);
    }

    protected FZBaseViewHolder<FZMyCollation> createCollationViewHolder() {
        // Each toggle changes the count by one and recolors the remove button, c1 when enabled and
        // c7 when not. For example, selecting two books and then deselecting one leaves
        // selectedCount at 1, so the button stays enabled.
        return new FZMyCollationVH(new FZMyCollationVH.OnSelectListener() {
            @Override
            public void onItemSelected(int pos, boolean isSelected) {
                if (isSelected) {
                    ++selectedCount;
                } else {
                    --selectedCount;
                }

                removeView.setEnabled(selectedCount > 0);
                removeView.setBackgroundColor(ContextCompat.getColor(mActivity, removeView.isEnabled() ? R.color.c1 : R.color.c7));
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar is added to the parent of the fragment's view and uses the inflater
        // stored in onCreateView.
        addBottomBar(inflater, (ViewGroup) view.getParent());
    }

    private void addToolbar(LayoutInflater inflater, ViewGroup parent) {
        View toolbarView = inflater.inflate(R.layout.child_class_fz_toolbar_book_manage, parent, false);
        parent.addView(toolbarView, 0);
        final ImageView backView = (ImageView) toolbarView.findViewById(R.id.img_back);
        titleView = (TextView) toolbarView.findViewById(R.id.tv_title);
        addButton = (ImageView) toolbarView.findViewById(R.id.img_add);
        editButton = (ImageView) toolbarView.findViewById(R.id.img_edit);
        cancelButton = (Button) toolbarView.findViewById(R.id.btn_cancel);
        titleView.setText("点读教材");
        // Edit stays disabled until showList reports a list.
        setEditEnabled(false);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backView) {
                    mActivity.finish();
                } else if (v == addButton) {
                    openGradeChooser();
                } else if (v == editButton) {
                    // Entering edit mode hides add and edit, shows cancel and the bottom bar,
                    // tells the presenter, and rebinds every row so the rows reflect the mode.
                    editMode = true;
                    editButton.setVisibility(View.GONE);
                    addButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    setBottomVisible(true);
                    mPresenter.setEditMode(true);
                    mAdapter.notifyDataSetChanged();
                } else if (v == cancelButton) {
                    exitEditMode();
                }
            }
        };
        FZUtils.setOnClickListenerSafe(backView, listener);
        FZUtils.setOnClickListenerSafe(addButton, listener);
        FZUtils.setOnClickListenerSafe(editButton, listener);
        FZUtils.setOnClickListenerSafe(cancelButton, listener);
    }

    private void openGradeChooser() {
        // Request code 1 is passed. Only RESULT_OK from the grade chooser leads to subscribe on
        // the presenter.
        FZChooseGradeActivity.newChooseGradeJump(mActivity, true, institutionId)
                .startForResult(getHoldingActivity(), 1, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        FZLogger.debug(TAG, "onActivityResult, resultCode == " + resultCode);
                        if (resultCode == Activity.RESULT_OK) {
                            mPresenter.subscribe();
                        }
                    }
                });
    }

    private void addBottomBar(LayoutInflater inflater, ViewGroup parent) {
        bottomBar = inflater.inflate(R.layout.child_class_fz_view_collation_bottom, parent, false);
        // Appended after the list in the parent and hidden until edit mode starts.
        parent.addView(bottomBar);
        removeView = (TextView) bottomBar.findViewById(R.id.tv_remove);
        FZUtils.setOnClickListenerSafe(removeView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for the dialog, whose right button calls deleteSelected.
                deleteDialog.show();
            }
        });
        setBottomVisible(false);
    }

    /**
     * Built once in onCreateView and reused for every delete. Only the right button gets a
     * listener here.
     */
    private void buildDeleteDialog() {
        FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        builder.showTwoButtons = true;
        builder.titleRes = R.string.child_class_confirm_delete_collation;
        builder.contentRes = R.string.child_class_delete_collation_content;
        builder.leftTextRes = R.string.child_class_cancel_btn_text;
        builder.rightTextRes = R.string.child_class_ok_btn_text;
        builder.rightClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.deleteSelected();
            }
        };
        deleteDialog = builder.create();
    }

    /**
     * Leaves edit mode and puts back the toolbar and bottom bar; the remove button is disabled
     * directly and selectedCount is cleared.
     */
    public void exitEditMode() {
        editMode = false;
        selectedCount = 0;
        removeView.setEnabled(false);
        // The button is reset here directly because no selection callback fires when the count is
        // cleared.
        removeView.setBackgroundResource(R.color.c7);
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setBottomVisible(false);
        mPresenter.setEditMode(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteFinished() {
        // Edit mode ends first so that the selection state is cleared; then the list shows loading
        // and refreshes.
        exitEditMode();
        showLoading();
        mPresenter.refresh();
    }

    /**
     * Tapping outside does not dismiss the dialog, so the user must choose: cancel skips
     * downloading through the presenter, confirm downloads every book.
     */
    public void showDownloadDialog() {
        final FZCollationDialog dialog = new FZCollationDialog(mActivity);
        dialog.setCancelOutside(false);
        dialog.setCollationListener(new FZCollationDialog.CollationListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                mPresenter.skipDownload();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                mPresenter.downloadAll();
            }
        });
        dialog.show();
    }

    @Override
    public void onItemChanged(int pos) {
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onNetworkState(boolean hasUndownloadedBook, boolean isJustAllBook) {
        // On Wi-Fi the download starts without asking. On other networks the dialog appears only
        // when hasUndownloadedBook and isJustAllBook are both true; otherwise downloading starts
        // anyway. With no network, downloading is skipped. For example, mobile data with (true,
        // false) downloads all without asking.
        if (FZUtils.isNetworkAvailable(mActivity)) {
            if (FZUtils.isWifiConnected(mActivity)) {
                mPresenter.downloadAll();
            } else {
                if (hasUndownloadedBook && isJustAllBook) {
                    showDownloadDialog();
                } else {
                    mPresenter.downloadAll();
                }
            }
        } else {
            mPresenter.skipDownload();
        }
    }

    @Override
    public void onDownloadSuccess() {
        FZToast.showShortToast(mActivity, "下载完成,点读更流畅啦!");
    }

    @Override
    public void onDownloadFailed() {
        showToast("下载失败");
    }

    @Override
    public void onUnzipFailed() {
        FZToast.showShortToast(mActivity, "解压失败");
    }

    @Override
    public void onDataChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showList(boolean empty) {
        super.showList(empty);
        // Edit is enabled whatever empty is; the empty path through showEmpty turns it off again.
        setEditEnabled(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The empty placeholder disables edit and offers a button to the grade chooser, the same
        // route as the toolbar add button.
        showEmptyView("");
    }

    public void showEmptyView(String text) {
        setEditEnabled(false);
        placeHolderView.setEmptyButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGradeChooser();
            }
        }, "添加教材");
        placeHolderView.showEmpty();
    }

    private void setEditEnabled(boolean enabled) {
        editButton.setEnabled(enabled);
        // A disabled edit button is drawn at half opacity.
        editButton.setAlpha(enabled ? 1f : 0.5f);
    }

    private void setBottomVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the bar takes no space outside edit mode.
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
