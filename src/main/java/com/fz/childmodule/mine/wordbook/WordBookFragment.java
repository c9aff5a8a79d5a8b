/*
 * Shows the user's word list in a pull-to-refresh recycler and passes refresh, load-more, item
 * taps and deletion on to the presenter. The adapter is built over the list that the presenter's
 * getDataList returns, so mPresenter must already be set when onCreateView runs. After the
 * presenter changes that list, refresh only has to notify the adapter. The editMode field, which
 * setEditMode also pushes into the presenter, decides whether a tap selects a row or opens it.
 * Deleting goes through a confirmation dialog; confirming ends edit mode and has the activity
 * restore its title label.
 */
package com.fz.childmodule.mine.wordbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class WordBookFragment extends FZBaseFragment<WordBookContract.Presenter> implements WordBookContract.View{

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.mRefreshListView)
    public SwipeRefreshRecyclerView mRefreshListView;
    @BindView(R2.id.delete_btn)
    public Button deleteBtn;
    public CommonRecyclerAdapter<Word> adapter;
    public Unbinder unbinder;
    /**
     * True while rows are being picked for deletion. setEditMode sets it, and a confirmed delete
     * toggles it directly.
     */
    public boolean editMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If a Robust patch takes over, its view is returned and none of the setup below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20626, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View view = inflater.inflate(R.layout.module_mine_fragment_word_book, container, false);
            // Binds deleteBtn and mRefreshListView; the Unbinder is kept so onDestroyView can
            // clear them.
            unbinder = ButterKnife.bind(this, view);
            (adapter = new CommonRecyclerAdapter<Word>(mPresenter.getDataList()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Word> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 20632, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        // Every row uses the same holder, whatever viewType is.
                        return new WordBookItemVH();
                    }
                }
            }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 20633, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    } else if (WordBookFragment.this.editMode) {
                        mPresenter.selectItem(position);
                    } else {
                        mPresenter.openItem(position);
                    }
                }
            });
            PlaceHolderView placeHolderView = new ChildPlaceHolderView(mActivity);
            placeHolderView.emptyText = "遇到生词记得加入生词本哦~";
            mRefreshListView.setPlaceHolderView(placeHolderView);
            adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onItemLongClick(View view, int position) {
                    // Returning false reports the long press as not handled.
                    return false;
                }
            });

            mRefreshListView.setAdapter(adapter);

            mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));

            mRefreshListView.setRefreshListener(new RefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20635, new Class[0], Void.TYPE).isSupported) {
                        return;
                    } else {
                        mPresenter.loadMore();
                    }
                }

                @Override
                public void onRefresh() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20634, new Class[0], Void.TYPE).isSupported) {
                        return;
                    } else {
                        mPresenter.refresh();
                    }
                }
            });
            // One dialog is built per view creation and reused for every tap on the delete button.
            final SimpleDialog dialog = new SimpleDialog(mActivity);
            dialog.setMessage(getResources().getString(R.string.module_mine_intl_clear_newword));
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20636, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20637, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // Only setEditMode(true) makes deleteBtn visible, so editMode is normally
                        // true here and the toggle turns it off. The activity's label is reset to
                        // match.
                        mPresenter.deleteSelected();
                        editMode = !editMode;
                        ((WordBookActivity) mActivity).resetRightText();
                    }
                }
            };
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20638, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound views. After this, setEditMode returns early because deleteBtn is null.
        unbinder.unbind();
    }

    public void setEditMode(boolean editMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20630, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Guards calls that arrive before onCreateView or after onDestroyView, when the button is
        // not bound.
        if (deleteBtn == null) {
            return;
        }
        if (editMode) {
            deleteBtn.setVisibility(View.VISIBLE);
            mPresenter.setEditMode(true);
        } else {
            deleteBtn.setVisibility(View.GONE);
            mPresenter.setEditMode(false);
        }
        // Both paths reset the button label to the delete text.
        deleteBtn.setText(R.string.module_mine_delete_text);
        this.editMode = editMode;
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20627, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The adapter shares the presenter's list, so a notify is enough to redraw it.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20628, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            mRefreshListView.showEmpty();
        }
    }

    @Override
    public void showList(boolean canLoad) {
        if (PatchProxy.proxy(new Object[]{new Byte(canLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20629, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mRefreshListView.showList(canLoad);
        // Showing the list hides the delete button even when edit mode is on; editMode itself is
        // left unchanged.
        deleteBtn.setVisibility(View.GONE);
    }
}
