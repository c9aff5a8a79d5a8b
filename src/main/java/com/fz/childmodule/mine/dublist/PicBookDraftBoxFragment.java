/*
 * Shows the current user's saved picture-book drafts in a refreshable list, filtered by the search
 * box, and lets the user open a draft or delete drafts. loadDraftList pulls drafts from
 * MineProviderManager, marks which rows show a date, and replaces draftList. The adapter, the
 * edit-mode selection and the delete handlers all work on draftList. Edit mode, toggled by
 * showEditOptions, makes rows selectable, counts them in selectedCount and shows the delete
 * button, whose confirm dialog deletes the selected drafts and reloads. onCreateView must run
 * before refresh and the edit methods, which use the bound views and draftAdapter.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Activity;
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
import com.fz.childmodule.mine.dublist.contract.PicBookDraftContract;
import com.fz.childmodule.mine.dublist.presenter.PicBookDraftPresenter;
import com.fz.childmodule.mine.dublist.vh.PicBookDraftVh;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.PicBookDraft;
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

/**
 * Most methods first call PatchProxy.proxy; when the returned result is supported, the method
 * returns at once, with result.result where a value is expected, and skips its own body.
 */
public class PicBookDraftBoxFragment extends FZBaseFragment<PicBookDraftContract.Presenter> implements PicBookDraftContract.View, IShowEditOptions {
    public Unbinder unbinder;
    @BindView(R2.id.mRefreshListView)
    public SwipeRefreshRecyclerView mRefreshListView;
    @BindView(R2.id.delete)
    public Button delete;
    @BindView(R2.id.search_edt)
    public EditText etSearch;

    /**
     * Built in onCreateView and null before that, which is why onResume checks it.
     */
    public CommonRecyclerAdapter<PicBookDraft> draftAdapter;
    /**
     * Replaced by each loadDraftList call and read by the selection, delete and visibility code,
     * so all of them act on the last loaded result.
     */
    public List<PicBookDraft> draftList = new ArrayList<>();
    /**
     * Number of drafts with isSelected set; recounted by updateSelectedState, zeroed by
     * setAllSelectable and shown on the delete button.
     */
    public int selectedCount;

    public SimpleAlertDialog deleteDialog;
    /**
     * Set only through create; showLoading and the multi-delete confirm call setGroupCount(1) on
     * it, so it must be set before either runs.
     */
    public ShowCountChangedImpl showCountChangedImpl;
    public ChildPlaceHolderView placeHolderView;

    /**
     * True while rows are selectable; decides whether an item click toggles a selection or opens
     * the draft.
     */
    public boolean editMode;

    public int selectionIndex;

    public SimpleAlertDialog.onButtonClick deleteClickListener = new SimpleAlertDialog.onButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17400, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Deletes each selected draft through MineProviderManager, taking one off
            // selectedCount per draft. With 3 selected, the count goes 3 to 0 before the button
            // text is updated. It then leaves edit mode and reloads.
            selectionIndex = 0;
            for (PicBookDraft item : draftList) {
                if (item.isSelected) {
                    MineProviderManager.getInstance().deleteDraftPicBook(item);
                    selectedCount--;
                    showCountChangedImpl.setGroupCount(1);

                }
            }
            updateDeleteButtonText();
            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
            // Leaves edit mode in both the host activity and this fragment before the list is
            // reloaded.
            resetEditState();
            refreshFragment(PicBookDraftBoxFragment.this);
        }

        @Override
        public void onCancel() {

        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void showEditOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Entering edit mode tracks the click, makes every row selectable with none selected and
        // shows the delete button. Leaving clears the selection and hides the button. Either way
        // selectedCount is 0 before the label updates.
        if (!editMode) {
            trackEditClick("编辑");
            editMode = true;
            setAllSelectable(true);
            updateDeleteButtonText();
            delete.setVisibility(View.VISIBLE);
        } else {
            editMode = false;
            setAllSelectable(false);
            updateDeleteButtonText();
            delete.setVisibility(View.GONE);
        }
        // Pull-to-refresh is off while editing, since a refresh runs loadDraftList, which clears
        // isCanSelect and isSelected on every row after the first.
        mRefreshListView.setRefreshEnable(!editMode);
    }

    /**
     * Sends a myshow_click event with the page status, the click location and the user's
     * membership tier. Any exception, a null user included, is swallowed, so tracking cannot
     * interrupt the edit toggle.
     */
    private void trackEditClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 17381, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FZLogger.debug("草稿编辑");
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_status", "草稿");
            map.put("click_location", clickLocation);
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            // isVip is tested before isSVip, so a user for whom both hold is reported as VIP.
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops any edit state and resets the group count before the list is reloaded.
        resetEditState();
        showCountChangedImpl.setGroupCount(1);
        refresh();
    }

    /**
     * Casts mActivity to ShowListActivity, so the fragment must be hosted by that activity or a
     * ClassCastException is thrown.
     */
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((ShowListActivity) mActivity).resetEditState();
        exitEditMode();
    }

    // Only the first draft of each day shows its date.
    public final List<PicBookDraft> loadDraftList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17376, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Drafts come from MineProviderManager for the current user's uid, filtered by the text
        // now in etSearch, so etSearch must already be bound.
        String uid = CommonHelper.currentMineUser().uid + "";
        List<PicBookDraft> tempList = MineProviderManager.getInstance().getAllDraftPicBook(uid, etSearch.getText().toString());
        // Each draft is compared with the one before it by day of year. Drafts on days 120, 120
        // and 121 get isNeedShowData true, false and true. From the second draft on, isCanSelect
        // and isSelected are also cleared.
        if (tempList.size() > 1) {
            tempList.get(0).isNeedShowData = true;
            for (int i = 1; i < tempList.size(); i++) {
                // The time string is parsed as epoch milliseconds, and a null time counts as 0; a
                // non-numeric value makes Long.parseLong throw NumberFormatException.
                long time1 = tempList.get(i).getTime() != null ? Long.parseLong(tempList.get(i).getTime()):0;
                long time2 = tempList.get(i - 1).getTime() != null ? Long.parseLong(tempList.get(i - 1).getTime()):0;

                if (getDayOfYear(time1) == getDayOfYear(time2)) {
                    tempList.get(i).isNeedShowData = false;
                } else {
                    tempList.get(i).isNeedShowData = true;
                }
                tempList.get(i).isCanSelect = false;
                tempList.get(i).isSelected = false;
            }
        } else if (tempList.size() == 1) {
            // A lone draft always shows its date; an empty list needs no flags.
            tempList.get(0).isNeedShowData = true;
        }
        // The returned list also becomes draftList, so callers that pass it to the adapter keep
        // the adapter and draftList on one list.
        draftList = tempList;
        return tempList;
    }

    public final void updateDeleteButtonText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds the label from selectedCount: with a count of 2 it reads 删除(2).
        delete.setText(CommonHelper.newBuilderOf("删除(").append(selectedCount).append(")").toString());
    }

    /**
     * Bound to the delete and search buttons through the view binding. For delete, the confirm
     * dialog opens only if at least one draft is selected; otherwise a toast reports that nothing
     * is chosen.
     */
    @OnClick({R2.id.delete, R2.id.search_btn})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17377, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is tracked on both exit paths, so it is recorded even when the body is
            // skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.delete) {
            boolean hasSelected = false;
            // The selection check can itself be answered by PatchProxy; otherwise draftList is
            // scanned up to the first selected draft.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17378, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                hasSelected = (Boolean) result.result;
            } else {
                for (PicBookDraft item : draftList) {
                    if (item.isSelected) {
                        hasSelected = true;
                        break;
                    }
                }
            }
            if(hasSelected) {
                deleteDialog.show();
            } else {
                FZToast.showResToast(mActivity, R.string.module_mine_toast_choice_nothing);
            }

        } else if (v.getId() == R.id.search_btn) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17362, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // The presenter is created with this fragment as its view and is not stored here.
        new PicBookDraftPresenter(this, new MineModel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17363, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View rootView = inflater.inflate(R.layout.module_mine_fragment_dub_published, container, false);
        // Binding comes first: loadDraftList below reads etSearch, and the later setup uses
        // mRefreshListView and delete.
        unbinder = ButterKnife.bind(this, rootView);
        // Built once per view with deleteClickListener and shown by onClick.
        deleteDialog = new SimpleAlertDialog(getActivity(), deleteClickListener, "删除绘本?");

        // The adapter starts with loadDraftList's result, which is also draftList, so the two
        // share one list.
        draftAdapter = new CommonRecyclerAdapter<PicBookDraft>(loadDraftList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PicBookDraft> createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 17392, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }

                // Each row's more-delete action opens a dialog whose confirm asks the presenter to
                // delete that single draft. Unlike the multi-delete dialog, it leaves
                // selectedCount alone.
                return new PicBookDraftVh(new PicBookDraftVh.myPictureVhListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMoreDelete(final View view, PicBookDraft draft, int position) {
                        if (PatchProxy.proxy(new Object[]{view, draft, new Integer(position)}, this, changeQuickRedirect, false, 17393, new Class[]{View.class, PicBookDraft.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        final SimpleDialog dialog = new SimpleDialog(mActivity, "删除音频", "绘本中的音频也会删除，请确认");
                        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCancelClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17394, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17395, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mPresenter.deleteDraft(draft);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };

        draftAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17396, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // In edit mode a click toggles the row's selection; otherwise it opens the draft
                // for dubbing.
                if (editMode) {
                    updateSelectedState(position);
                } else {
                    PicBookDraft item = draftAdapter.getItem(position);
                    // Each saved dub item is copied field by field into the picture-book module's
                    // PicBookDubItem type, which openPicBookDubbing takes.
                    ArrayList<PicBookDubItem> picBookDubItemList = new ArrayList<>();
                    List<com.fz.childmodule.mine.service.PicBookDubItem> dubItems = item.dubItems;
                    for (com.fz.childmodule.mine.service.PicBookDubItem dubItem : dubItems) {
                        PicBookDubItem picBookDubItem = new PicBookDubItem();
                        picBookDubItem.page_id = dubItem.pageId;
                        picBookDubItem.end = dubItem.end;
                        picBookDubItem.start = dubItem.start;
                        picBookDubItem.aacAddress = dubItem.aacAddress;
                        picBookDubItem.score = dubItem.score;
                        picBookDubItemList.add(picBookDubItem);
                    }
                    // Opens dubbing at the draft's saved currentPage with the converted items.
                    MineProviderManager.getInstance().mPicBookProvider.openPicBookDubbing(mActivity, item.picBookID + "", picBookDubItemList, "我的", true, item.currentPage,"10");
                    // Tracking runs after the draft is opened, and its exceptions are swallowed.
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("click_location", item.title);
                        MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", map);
                    } catch (Exception e) {
                    }


                }
            }
        });
        // Set as the list's placeholder, which updateListVisibility switches to when draftList is
        // empty.
        placeHolderView = new ChildPlaceHolderView(mActivity);

        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(draftAdapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshListView.setRefreshEnable(true);
        // Pull-to-refresh reloads from the provider; load-more does nothing.
        mRefreshListView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17397, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                refreshFragment(PicBookDraftBoxFragment.this);
            }
        });
        updateListVisibility();
        if (draftList.isEmpty()) {
            mRefreshListView.showEmpty();
        }
        etSearch.setHint(R.string.module_mine_hint_search_dubbingarts);
        // The keyboard action hides the soft input and reloads with the current search text.
        // Returning false leaves the event unconsumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                PatchProxyResult actionResult = PatchProxy.proxy(new Object[]{textView, new Integer(actionId), event}, this, changeQuickRedirect, false, 17399, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (actionResult.isSupported) {
                    return (Boolean) actionResult.result;
                }
                FZUtils.hideSoftInput(etSearch);
                draftAdapter.setDatas(loadDraftList());
                draftAdapter.notifyDataSetChanged();
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding nulls delete, etSearch and mRefreshListView, so code that touches them must
        // not run after this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // mRefreshListView is null before onCreateView and again after onDestroyView; the check
        // skips the reload then.
        if (draftAdapter != null && mRefreshListView != null) {
            refresh();
        }
    }

    /**
     * Sets every draft's isCanSelect to the given value and clears every selection, so
     * selectedCount is 0 in both directions.
     */
    public final void setAllSelectable(boolean selectable) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17384, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (PicBookDraft item : draftList) {
            item.isCanSelect = selectable;
            item.isSelected = false;
        }
        selectedCount = 0;
        draftAdapter.setDatas(draftList);
        updateListVisibility();
    }

    /**
     * Also tells the presenter that edit mode is off and re-enables the pull-to-refresh that
     * showEditOptions turned off.
     */
    private void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.editMode = false;
        mPresenter.setEditMode(false);
        delete.setVisibility(View.GONE);
        draftAdapter.notifyDataSetChanged();
        updateDeleteButtonText();
        mRefreshListView.setRefreshEnable(true);
    }

    /**
     * Flips the clicked row and recounts selectedCount from scratch, so after this call the count
     * matches the flags. With rows 0 and 2 selected, clicking row 2 leaves only row 0 selected and
     * a count of 1.
     */
    private void updateSelectedState(int clickedIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(clickedIndex)}, this, changeQuickRedirect, false, 17372, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectedCount = 0;
        for (int i = 0; i < draftList.size(); i++) {
            if (i == clickedIndex) {
                draftList.get(i).isSelected = !draftList.get(i).isSelected;
            }

            if (draftList.get(i).isSelected) {
                selectedCount++;
            }

        }
        updateDeleteButtonText();

        draftAdapter.setDatas(draftList);
        updateListVisibility();
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads the list so a draft deleted through the presenter disappears.
        refresh();
    }

    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reloads with the current search text and switches between the list and the empty view.
        draftAdapter.setDatas(loadDraftList());
        updateListVisibility();
    }

    /**
     * The only place showCountChangedImpl is set; a fragment built another way leaves it null.
     */
    public static PicBookDraftBoxFragment create(ShowCountChangedImpl showCountChangedImpl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCountChangedImpl}, null, changeQuickRedirect, true, 17360, new Class[]{ShowCountChangedImpl.class}, PicBookDraftBoxFragment.class);
        if (result.isSupported) {
            return (PicBookDraftBoxFragment) result.result;
        }

        PicBookDraftBoxFragment pictureBookListFragment = new PicBookDraftBoxFragment();
        pictureBookListFragment.showCountChangedImpl = showCountChangedImpl;
        return pictureBookListFragment;
    }

    public final void updateListVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (draftList.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(false);
        }
    }


    /**
     * Converts epoch milliseconds to a day of the year, 1 to 366, in the default time zone. Only
     * that number is returned, so loadDraftList matches two times by it alone.
     */
    public int getDayOfYear(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 17386, new Class[]{Long.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }


    public static Activity activityOf(PicBookDraftBoxFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Static route into refresh, used by the multi-delete confirm and the pull-to-refresh
     * listener.
     */
    public static void refreshFragment(PicBookDraftBoxFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17389, new Class[]{PicBookDraftBoxFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.refresh();
    }

    /**
     * Static accessor that the row-delete listener class PicBookDraftBoxFragment$1$1$1 uses to
     * reach mPresenter.
     */
    public static IBasePresenter presenterOf(PicBookDraftBoxFragment fragment) {
        return fragment.mPresenter;
    }
}
