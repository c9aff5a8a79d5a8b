/*
 * Shows the user's collations in a two-column grid, with a toolbar it inserts at the top of the
 * container and a remove bar it adds below the list. The edit icon switches the grid into select
 * mode: the view holder reports each toggle, the running count enables the remove bar, and
 * confirming the delete dialog calls presenter.delete. The add icon and the empty-state button
 * both open the grade chooser with request code 1, and a successful result makes the presenter
 * subscribe again. Item taps either resume a paused download, asking first on a non-Wi-Fi network,
 * or open the detail screen. onCreateView must run before onViewCreated, since the inflater it
 * saves is reused for the bottom bar, and exitSelectMode needs both bars in place.
 */
package refactor.business.learn.collation.myCollation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.learn.collation.collationDetail.FZCollationDialog;
import refactor.common.utils.DeviceInfoUtil;
import refactor.common.utils.ViewUtils;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.EmptyStateView;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.baseUi.ToastUtil;

public class FZMyCollationFragment
    extends FZListDateFragment<FZMyCollationContract.Presenter, FZMyCollation>
    implements FZMyCollationContract.View2 {

    private TextView titleView;
    private ImageView addButton;
    private ImageView editButton;
    private Button cancelButton;
    private View bottomView;
    private TextView removeView;
    /**
     * Number of items currently ticked in select mode; it is raised and lowered by the view
     * holder's callback and zeroed only in exitSelectMode.
     */
    private int selectedCount;
    /**
     * While true, item taps do not open the detail screen.
     */
    private boolean selectMode;
    private AlertDialog deleteDialog;
    /**
     * Kept from onCreateView so onViewCreated can inflate the bottom bar with the same inflater.
     */
    private LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The toolbar, delete dialog and custom empty view are only built when a presenter is
        // already set.
        if (presenter != null) {
            setupToolbar(inflater, container);
            showDeleteDialog();
            EmptyStateView emptyStateView = refreshView.getEmptyView();
            View layout = this.inflater.inflate(R.layout.fz_view_empty_collation,
                (ViewGroup) emptyStateView.getContainer(), false);
            layout.findViewById(R.id.btn_empty).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGradeChooser();
                }
            });
            emptyStateView.setCustomView(layout);
            // Pull-to-refresh is turned off, and change animations are disabled so that per-item
            // updates such as download progress redraw in place instead of cross-fading.
            refreshView.setRefreshEnable(false);
            ((SimpleItemAnimator) refreshView.getRecyclerView().getItemAnimator())
                .setSupportsChangeAnimations(false);
        }
        return view;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected BaseViewHolder<FZMyCollation> createViewHolderFactory() {
        return new FZMyCollationVH(new FZMyCollationVH.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int position, boolean isSelect) {
                // Example: ticking two items makes the count 2 and enables the remove bar in c1;
                // unticking both brings it back to 0, which disables it and paints it c7.
                if (isSelect) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                removeView.setEnabled(selectedCount > 0);
                removeView.setBackgroundColor(ContextCompat.getColor(context,
                    removeView.isEnabled() ? R.color.c1 : R.color.c7));
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is added to the fragment view's parent, so it sits beside the list rather than
        // inside it; it starts hidden.
        setupBottomBar(inflater, (ViewGroup) view.getParent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used by openGradeChooser; any other result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.subscribe();
        }
    }

    private void setupToolbar(LayoutInflater inflater, ViewGroup container) {
        View toolbar = inflater.inflate(R.layout.fz_toolbar_book_manage, container, false);
        // Index 0 places the toolbar first in the container, above the fragment's own view.
        container.addView(toolbar, 0);
        ImageView backView = (ImageView) toolbar.findViewById(R.id.img_back);
        titleView = (TextView) toolbar.findViewById(R.id.tv_title);
        addButton = (ImageView) toolbar.findViewById(R.id.img_add);
        editButton = (ImageView) toolbar.findViewById(R.id.img_edit);
        cancelButton = (Button) toolbar.findViewById(com.sobot.chat.R.id.btn_cancel);

        editButton.setImageResource(R.drawable.course_icon_delete);
        addButton.setImageResource(R.drawable.course_icon_add);

        titleView.setText(R.string.my_collation);
        // The edit icon stays dimmed until data arrives through setHasMoreData.
        setEditButtonEnabled(false);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_back:
                        context.finish();
                        break;
                    case com.sobot.chat.R.id.btn_cancel:
                        exitSelectMode();
                        break;
                    case R.id.img_edit:
                        // Entering select mode hides edit and add, shows cancel and the remove
                        // bar, and tells the presenter items are selectable; the full adapter
                        // refresh makes every holder redraw in its selectable state.
                        selectMode = true;
                        editButton.setVisibility(View.GONE);
                        addButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        setBottomBarVisible(true);
                        presenter.setSelectAble(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.img_add:
                        openGradeChooser();
                        break;
                    default:
                }
            }
        };
        ViewUtils.setOnClickListener(backView, onClickListener);
        ViewUtils.setOnClickListener(addButton, onClickListener);
        ViewUtils.setOnClickListener(editButton, onClickListener);
        ViewUtils.setOnClickListener(cancelButton, onClickListener);
    }

    final void openGradeChooser() {
        // Result code handling is in onActivityResult.
        Intent intent = IntentRouter.create(FZIntentCreator.class).chooseGradeActivity(context, true);
        startActivityForResult(intent, 1);
    }

    private void setupBottomBar(LayoutInflater inflater, ViewGroup container) {
        bottomView = inflater.inflate(R.layout.fz_view_collation_bottom, container, false);
        container.addView(bottomView);
        removeView = (TextView) bottomView.findViewById(R.id.tv_remove);
        ViewUtils.setOnClickListener(removeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remove bar only asks for confirmation; nothing is deleted until the dialog's
                // right button is pressed.
                deleteDialog.show();
            }
        });
        setBottomBarVisible(false);
    }

    private void showDeleteDialog() {
        // The left button has no listener, so cancelling just closes the dialog.
        deleteDialog = new FZMainDialog.Builder(context)
            .setTitleResId(R.string.confirm_delete_collation)
            .setContentResId(R.string.delete_collation_content)
            .setLeftButton(cn.galvetor.fltv.R.string.cancel, null)
            .setRightButton(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.delete();
                }
            })
            .build();
    }

    /**
     * Resets the remove button to disabled and clears selectedCount.
     */
    public void exitSelectMode() {
        // Clears the selection state and restores the toolbar to add and edit; the presenter is
        // switched out of selectable mode and all items are redrawn.
        selectMode = false;
        selectedCount = 0;
        removeView.setEnabled(false);
        // Same c7 colour the selection callback uses for the disabled state.
        removeView.setBackgroundResource(R.color.c7);
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setBottomBarVisible(false);
        presenter.setSelectAble(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectAll() {
        // Leaves select mode, then shows the loading state while the presenter reloads the list.
        exitSelectMode();
        showLoading();
        presenter.refresh();
    }

    @Override
    protected void onItemClick2(View view, int position) {
        final FZMyCollation myCollation = adapter.getItem(position);
        if (myCollation == null) {
            return;
        }
        // A tap on an item that shows progress but is not downloading resumes it: at once on
        // Wi-Fi, after a confirm dialog on another network, and not at all without a network.
        if (myCollation.isShowProgress && !myCollation.isDownloading) {
            if (DeviceInfoUtil.isNetworkAvailable(context)) {
                if (DeviceInfoUtil.isWifi(context)) {
                    presenter.resumeDownload(myCollation);
                } else {
                    final FZCollationDialog dialog = new FZCollationDialog(context);
                    dialog.setCancelableOutside(false);
                    dialog.setListener(new FZCollationDialog.CollationDialogListener() {
                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClick() {
                            dialog.dismiss();
                            presenter.resumeDownload(myCollation);
                        }
                    });
                    dialog.show();
                }
            }
        } else if (!myCollation.isShowProgress && !selectMode) {
            startActivity(
                IntentRouter.create(FZIntentCreator.class).collationDetailActivity(context, myCollation.id));
        }
    }

    @Override
    public void refreshItem(int position) {
        // Redraws a single row, leaving the others untouched.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setEditMode(boolean isDownloading, boolean isPause) {
        // Without a network all downloads are paused; on Wi-Fi downloading starts directly; on
        // another network a download that is both running and paused asks first through
        // showResumeDialog, and any other state starts at once.
        if (DeviceInfoUtil.isNetworkAvailable(context)) {
            if (DeviceInfoUtil.isWifi(context)) {
                presenter.startDownload();
            } else if (isDownloading && isPause) {
                showResumeDialog();
            } else {
                presenter.startDownload();
            }
        } else {
            presenter.allPause();
        }
    }

    @Override
    public void hideSelectAll() {
        // Only shows the download-complete toast.
        ToastUtil.show(context, R.string.download_complete);
    }

    @Override
    public void onAllPaused() {
        // Only shows the download-failed message.
        showToast(R.string.download_fail);
    }

    @Override
    public void onPlayClick() {
        // Only shows the unzip-failed toast.
        ToastUtil.show(context, R.string.unzip_fail);
    }

    /**
     * Cancel pauses all downloads and confirm starts downloading; tapping outside does not close
     * the dialog, so one of the two must be chosen.
     */
    public void showResumeDialog() {
        final FZCollationDialog dialog = new FZCollationDialog(context);
        dialog.setCancelableOutside(false);
        dialog.setListener(new FZCollationDialog.CollationDialogListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
                presenter.allPause();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                presenter.startDownload();
            }
        });
        dialog.show();
    }

    @Override
    public void onDownloadStarted() {
        // A full refresh, so every item shows its new download state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMoreData(boolean hasMore) {
        super.setHasMoreData(hasMore);
        // Any data delivered to the list makes the edit icon usable.
        setEditButtonEnabled(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // With nothing to delete, the edit icon is dimmed and disabled again.
        setEditButtonEnabled(false);
    }

    private void setEditButtonEnabled(boolean enabled) {
        editButton.setEnabled(enabled);
        // Half opacity marks the disabled state.
        editButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void setBottomBarVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space below the list.
        bottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
