/*
 * Implements a recycle-bin list screen whose data and actions live in a RecycleBinContract
 * presenter. onCreateView inflates the layout and initPanel wires it up: pull-to-refresh,
 * load-more and the placeholder's retry button call the presenter's refresh or loadMore, and the
 * presenter reports back through showList, showEmpty, showError and showLoading. In edit mode a
 * bottom bar shows delete and restore buttons, which updateButtons labels from the selection
 * count; each button opens a confirm dialog that passes the presenter's selected ids to
 * deleteItems or restoreItems. Subclasses must supply getShowType and an initAdapter that assigns
 * adapter.
 */
package com.fz.childmodule.mine.dublist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.anno.ShowType;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.RecycleBinContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public abstract class AbsRecycleBinFragment extends FZBaseFragment<RecycleBinContract.Presenter> implements RecycleBinContract.View, IShowEditOptions, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeRefreshRecyclerView listView;
    public ViewGroup bottomLayout;
    public Button deleteButton;
    public Button resumeButton;
    /**
     * Must be assigned by the subclass's initAdapter, which initPanel calls just before passing it
     * to the list; setEditMode later rebinds it.
     */
    public CommonRecyclerAdapter adapter;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Never assigned in this class; onItemsRecovered and onItemsRemoved skip it while it is null.
     */
    public ShowCountChangedImpl showCountChanged;
    public TextView vipTextView;
    public TextView hintTextView;
    /**
     * Read only by the delete-confirm tracking: 0 and 1 each pick an event name, and any other
     * value sends no event.
     */
    @ShowType
    public abstract int getShowType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // As in every method here, PatchProxy is asked first; when it reports the call as
        // supported, its result is returned (or nothing, for void methods) and the body below is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17144, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_dub_recyclebin, container, false);
        // initPanel fills every view field, so methods such as showList or updateButtons would hit
        // null fields if they ran before this.
        initPanel(view);
        return view;
    }

    /**
     * Called with the edit state; pull-to-refresh is disabled exactly while edit mode is on, and
     * the bottom bar is shown only then.
     */
    public void setEditMode(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17146, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rebinds every row so the adapter's views are redrawn for the new mode.
        adapter.notifyDataSetChanged();
        listView.setRefreshEnable(!enable);
        bottomLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void initPanel(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17158, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        listView = view.findViewById(R.id.mRefreshListView);
        bottomLayout = view.findViewById(R.id.mLayoutBottom);
        deleteButton = view.findViewById(R.id.mBtnDelete);
        deleteButton.setOnClickListener(this);
        resumeButton = view.findViewById(R.id.mBtnResume);
        resumeButton.setOnClickListener(this);

        // Only the refresh spinner colour is set here; the list itself is configured after the
        // listener below.
        listView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.c1));
        // Both gestures only forward to the presenter, which does the loading and calls back into
        // the show* methods.
        listView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17161, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17162, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });

        // Must come before setAdapter, because the subclass's initAdapter is what gives adapter a
        // value.
        initAdapter();
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        listView.setMoreViewHolder(new VerticalMoreViewHolder());

        // The retry click does the same presenter refresh as pull-to-refresh, so an error or empty
        // state can be left without a swipe.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.onRetryClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17163, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        listView.setPlaceHolderView(placeHolderView);

        vipTextView = view.findViewById(R.id.tv_open_vip);
        // Opens the VIP screen built by the provider with a fixed source label and mode 1, then
        // reports the click.
        vipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17164, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                mActivity.startActivity(
                        MineProviderManager.
                                getInstance().
                                mVipProvider.
                                createVipIntentWithMode(
                                        mActivity,
                                        "作品找回提示",
                                        1
                                )
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        hintTextView = view.findViewById(R.id.tv_recycle_hint2);
        // initPanel only ever makes the VIP link and second hint visible, for a user whose
        // isGeneralVip is false; otherwise they keep the layout's visibility.
        if (!MineProviderManager.getInstance().mLoginProvider.getUser().isGeneralVip()) {
            vipTextView.setVisibility(View.VISIBLE);
            hintTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEditOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter's emptyRecycleBin switches edit mode on or off; it is skipped when there is
        // no data, so an empty list never shows the bottom bar.
        if (Utils.isListEmpty(mPresenter.getDataList())) {
            return;
        }
        mPresenter.emptyRecycleBin();
    }

    public abstract void initAdapter();

    /**
     * Sets both buttons from one selection count: for count 3 both are enabled, labelled with a
     * "(3)" suffix and coloured c10; for 0 both are disabled, unlabelled and coloured c3.
     */
    public void updateButtons(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17147, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        deleteButton.setEnabled(count != 0);
        resumeButton.setEnabled(count != 0);
        deleteButton.setText(count == 0 ? "删除" : String.format("删除(%s)", count));
        resumeButton.setText(count == 0 ? "还原" : String.format("还原(%s)", count));
        deleteButton.setTextColor(ContextCompat.getColor(mActivity, count == 0 ? R.color.c3 : R.color.c10));
        resumeButton.setTextColor(ContextCompat.getColor(mActivity, count == 0 ? R.color.c3 : R.color.c10));
    }

    /**
     * Passes the number of recovered ids to both counters, when one is set, and then resets the
     * buttons to their zero-selection state.
     */
    public void onItemsRecovered(List<String> selectedIds) {
        if (PatchProxy.proxy(new Object[]{selectedIds}, this, changeQuickRedirect, false, 17148, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (showCountChanged != null) {
            showCountChanged.setPraiseCount(selectedIds.size());
            showCountChanged.setCommentCount(selectedIds.size());
        }
        updateButtons(0);
    }

    /**
     * Unlike onItemsRecovered, only the comment count is set here before the buttons are reset to
     * zero.
     */
    public void onItemsRemoved(List<String> selectedIds) {
        if (PatchProxy.proxy(new Object[]{selectedIds}, this, changeQuickRedirect, false, 17150, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (showCountChanged != null) {
            showCountChanged.setCommentCount(selectedIds.size());
        }
        updateButtons(0);
    }

    @Override
    public void showList(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17152, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The placeholder is hidden first so it never stays over the list when data arrives.
        placeHolderView.hide();
        listView.showList(show);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
        // An empty result also passes false to the presenter's setEditMode, so the empty state is
        // not left with edit mode on.
        mPresenter.setEditMode(false);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    /**
     * Clicks from the delete and resume buttons land here; every exit path calls trackViewOnClick
     * exactly once, including the early returns.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17156, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == deleteButton) {
            // With nothing selected the click does nothing beyond tracking, and no dialog opens.
            if (Utils.isListEmpty(mPresenter.getSelectedIds())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SimpleDialog dialog = new SimpleDialog(mActivity)
                    .setMessage("您确认删除该作品吗，删除后不可恢复哟");

            dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17159, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The selection is read again at confirm time instead of being captured when
                    // the dialog opened, and an empty selection skips the delete.
                    if (!Utils.isListEmpty(mPresenter.getSelectedIds())) {
                        mPresenter.deleteItems(mPresenter.getSelectedIds());
                    }
                    // Any exception thrown while building or sending the tracking event is caught,
                    // so it cannot affect the delete already requested above.
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        // Show type 0 and 1 send the same click location under different event
                        // names.
                        if (getShowType() == 0) {
                            properties.put("click_location", "删除");
                            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", properties);
                        } else if (getShowType() == 1) {
                            mPresenter.getDataList();
                            properties.put("click_location", "删除");
                            MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", properties);
                        }

                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                }

                @Override
                public void onCancelClick(View view) {
                }
            };
            dialog.show();
        } else if (v == resumeButton) {
            if (Utils.isListEmpty(mPresenter.getSelectedIds())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A user whose isVip is false gets the provider's VIP transfer dialog instead of a
            // restore confirmation, and nothing is restored.
            if (!MineProviderManager.getInstance().getUser().isVip()) {
                MineProviderManager.getInstance().mDubProvider.showVipTransferDialog(mPresenter.getDisposables(), mActivity, "vip_show_back_tag");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确认还原?");
            dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17160, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // As with delete, the selection is re-read when the user confirms, and
                    // restoreItems is called only if it is non-empty.
                    if (!Utils.isListEmpty(mPresenter.getSelectedIds())) {
                        mPresenter.restoreItems(mPresenter.getSelectedIds());
                    }
                }


                @Override
                public void onCancelClick(View view) {
                }
            };
            dialog.show();
        }
        // Tracking for the paths that reached a dialog; the early returns above track on their
        // own.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passes false to the presenter's setEditMode; this class does not clear any selection state
     * directly.
     */
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.setEditMode(false);
    }
}
