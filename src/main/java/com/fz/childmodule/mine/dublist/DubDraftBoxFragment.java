/*
 * Lists the current user's locally saved dubbing drafts and lets the user search them, open one
 * for dubbing, or delete them one at a time or by multi-select in an edit mode. queryCourses
 * rebuilds the shared courses list from two draft stores, sorts it newest first and marks where a
 * new day starts. The adapter, refresh and every delete path reload through that method. isEditing
 * decides whether a row tap toggles a selection or opens the draft, and leaving edit mode also
 * updates the hosting activity and the presenter. Each method first lets PatchProxy answer the
 * call and returns early when it does.
 */
package com.fz.childmodule.mine.dublist;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fz.childmodule.mine.data.javabean.FZDraftBoxCourse;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.MyUnPublishContract;
import com.fz.childmodule.mine.dublist.presenter.DubUnPublishListPresenter;
import com.fz.childmodule.mine.dublist.vh.FZDraftBoxDubVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view of the unpublished-list contract and as the receiver of the host's edit
 * toggle through IShowEditOptions.
 */
public class DubDraftBoxFragment extends FZBaseFragment<MyUnPublishContract.Presenter> implements MyUnPublishContract.View ,IShowEditOptions{
    /**
     * Static redirect that every PatchProxy.proxy call below checks, including the calls in static
     * methods and anonymous classes; while it supplies nothing for a call, that call's normal body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView, so these views can be
     * used only while the fragment's view exists.
     */
    @BindView(R2.id.swrvList)
    public SwipeRefreshRecyclerView mRefreshListView;
    @BindView(R2.id.et_search)
    public EditText etSearch;
    @BindView(R2.id.delete)
    public Button delete;
    /**
     * Kept so that onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    public Unbinder unbinder;
    /**
     * Built in onCreateView over the list that queryCourses returns, which is the courses field
     * itself; a search later swaps in a separate list through setDatas.
     */
    public CommonRecyclerAdapter<FZDraftBoxCourse> adapter;
    public ChildPlaceHolderView placeHolderView;

    /**
     * The one backing list for the drafts: queryCourses clears and refills it in place. Selection
     * flags, the delete count, hasSelected and the empty state are all read from it, even while
     * the adapter is showing search results.
     */
    public List<FZDraftBoxCourse> courses = new ArrayList<>();
    /**
     * True while rows act as checkboxes; taps then toggle selection instead of opening a draft,
     * and pull-to-refresh is turned off.
     */
    public boolean isEditing;
    public TextView titleView;
    /**
     * Confirmation dialog for deleting the selected drafts; it is built in onCreateView with
     * dialogListener as its button handler.
     */
    public SimpleAlertDialog clearDialog;
    /**
     * Set only by newInstance. showLoading and onConfirm call it without a null check, so the
     * fragment must be created through newInstance.
     */
    public ShowCountChangedImpl showCountChanged;

    /**
     * When true, a row tap outside edit mode returns before any tracking or navigation.
     */
    public boolean isBusy;

    /**
     * Stores the count listener directly on the new instance rather than in an arguments Bundle.
     */
    public static DubDraftBoxFragment newInstance(ShowCountChangedImpl showCountChanged) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCountChanged}, null, changeQuickRedirect, true, 17165, new Class[]{ShowCountChangedImpl.class}, DubDraftBoxFragment.class);
        if (result.isSupported) {
            return (DubDraftBoxFragment) result.result;
        }
        DubDraftBoxFragment fragment = new DubDraftBoxFragment();
        fragment.showCountChanged = showCountChanged;
        return fragment;
    }

    /**
     * Creates the presenter before any view exists, handing it this fragment as its view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17167, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The constructed presenter is not stored here; setEditState later reaches it only through
        // mPresenter.
        new DubUnPublishListPresenter(this, new MineModel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17168, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_dub_published, container, false);
        unbinder = ButterKnife.bind(this, view);
        // dialogListener is a field initializer, so it is already set by the time this dialog is
        // built.
        clearDialog = new SimpleAlertDialog(getActivity(), dialogListener, getResources().getString(R.string.module_mine_text_dlg_clear_peiyin));

        // Seeds the adapter with the courses list object, so later in-place refills of courses are
        // what the adapter holds until setDatas swaps in another list.
        adapter = new CommonRecyclerAdapter<FZDraftBoxCourse>(queryCourses()) {
            @Override
            public BaseViewHolder<FZDraftBoxCourse> createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 17197, new Class[]{int.class}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // Each row holder gets a delete callback that removes that one draft at once, with
                // no confirmation dialog.
                return new FZDraftBoxDubVH(new FZDraftBoxDubVH.DraftBoxDubListener() {
                    @Override
                    public void onDeleteClick(FZDraftBoxCourse course) {
                        // One draft from its item menu: deleted from its table by the same rule as
                        // the dialog's delete, then the list is reloaded from storage.
                        if (TextUtils.isEmpty(course.ins_course_id)) {
                            MineProviderManager.getInstance().deleteDrafBoxCourseById(MineProviderManager.getInstance().getUser().uid, course.draftBoxCourse.course_id);
                        } else {
                            MineProviderManager.getInstance().deleteInsDrafBoxCourseById(MineProviderManager.getInstance().getUser().uid, course.ins_course_id);
                        }
                        adapter.setDatas(fetchCourses(DubDraftBoxFragment.this));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17200, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // In edit mode the tap toggles isSelected on courses at the same position, then
                // courses is rebound to the adapter. Outside edit mode the tap opens the draft.
                if (isEditing) {
                    updateSelectionInfo(position);
                    adapter.setDatas(courses);
                    updateEmptyState();
                } else {
                    if (isBusy) {
                        return;
                    }
                    trackClick("视频");
                    // getItem reads from whatever list the adapter currently holds, which may be a
                    // search result rather than courses.
                    FZDraftBoxCourse item = adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // A draft with an ins_course_id came from the institution store and is opened
                    // with its InsDraftBoxCourse; otherwise the ordinary DraftBoxCourse is passed.
                    // Both intents carry the same key_jump_from extra.
                    if (TextUtils.isEmpty(item.ins_course_id)) {
                        startActivity(MineProviderManager.getInstance().mDubProvider.openDubbing(mActivity, item.draftBoxCourse).putExtra("key_jump_from", "我的配音"));
                    } else {
                        startActivity(MineProviderManager.getInstance().mDubProvider.openDubbing(mActivity, item.insDraftBoxCourse).putExtra("key_jump_from", "我的配音"));
                    }
                }
            }
        });

        placeHolderView = new ChildPlaceHolderView(mActivity);
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts enabled; showEditOptions and setEditState turn it off while editing and back on
        // when editing ends.
        mRefreshListView.setRefreshEnable(true);
        mRefreshListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17201, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh reloads from storage through refresh, which replaces any search
                // result with the full list.
                refreshFragment(DubDraftBoxFragment.this);
            }

            // Nothing happens on load-more, because queryCourses loads every draft at once.
            @Override
            public void onLoadMore() {

            }
        });
        // Shows the placeholder or the list according to the courses list just loaded by the
        // adapter.
        updateEmptyState();

        if (queryCourses().isEmpty()) {
            mRefreshListView.showEmpty();
        }

        etSearch.setHint(R.string.module_mine_hint_search_dubbingarts);
        // Any editor action only hides the keyboard, and returning false leaves the default
        // handling in place; searching itself runs only from search_btn.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult actionResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 17203, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (actionResult.isSupported) {
                    return (Boolean) actionResult.result;
                }
                FZUtils.hideSoftInput(etSearch);
                return false;
            }
        });

        return view;
    }

    /**
     * Handles the clear dialog's buttons; cancelling does nothing, so selections and edit mode
     * stay as they were.
     */
    public SimpleAlertDialog.onButtonClick dialogListener = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17206, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Deletes every selected draft from the store that matches its kind, using the same
            // ins_course_id rule as the row menu, and counts them as it goes.
            int count = 0;
            for (FZDraftBoxCourse item : courses) {
                if (item.isSelected) {
                    count++;
                    if (TextUtils.isEmpty(item.ins_course_id)) {
                        MineProviderManager.getInstance().deleteDrafBoxCourseById(MineProviderManager.getInstance().getUser().uid, item.draftBoxCourse.course_id);
                    } else {
                        MineProviderManager.getInstance().deleteInsDrafBoxCourseById(MineProviderManager.getInstance().getUser().uid, item.ins_course_id);
                    }
                }
            }
            // Rebuilds courses from storage so that the deleted drafts are gone before the delete
            // label is recounted.
            refreshFragment(DubDraftBoxFragment.this);
            updateDeleteText();
            if (titleView != null) {
                resetEditMode();
            }
            // Reports the number removed in this confirm; for example, three selected rows give
            // setGroupCount(3).
            showCountChanged.setGroupCount(count);
            // Leaves edit mode in the host, in the presenter and here, and hides the delete
            // button.
            resetEditMode();
            adapter.setDatas(fetchCourses(DubDraftBoxFragment.this));
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Sends a myshow_click event with a fixed page_status and the given label as click_location.
     * Any exception from logging or tracking is swallowed, so tracking can never break the tap
     * that called it.
     */
    public final void trackClick(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17183, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FZLogger.debug("草稿" + event);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_status", "草稿");
            properties.put("click_location", event);
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", properties);
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the delete button and the search button. Each path ends by reporting the click to
     * SensorsData.
     */
    @OnClick({R2.id.delete, R2.id.search_btn})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17178, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still reported when the redirect takes the call, matching the report at
            // the end of the method.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.delete) {
            // Opens the confirmation only if at least one row in courses is selected; otherwise it
            // shows a toast.
            if (hasSelected()) {
                clearDialog.show();
            } else {
                FZToast.showResToast(mActivity, R.string.module_mine_toast_choice_nothing);
            }
        } else if (view.getId() == R.id.search_btn) {
            FZUtils.hideSoftInput(etSearch);
            // Builds its results the same way queryCourses does, but from the stores' search
            // methods and the current search text, and into a new list so that courses is left
            // untouched.
            List<FZDraftBoxCourse> searchCourse = new ArrayList<>();
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            // Turns the stored identity for this user into a string; only the exact value "1"
            // skips the institution store.
            String persionnalidentity = CommonHelper.newBuilderOf("").append(PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)).toString();
            if (!persionnalidentity.equals("1")) {
                List<InsDraftBoxCourse> sFindGroups = MineProviderManager.getInstance().searchInsDraftBoxCourse(MineProviderManager.getInstance().getUser().uid, etSearch.getText().toString());
                if (!Utils.isListEmpty(sFindGroups)) {
                    for (int i = 0; i < sFindGroups.size(); i++) {
                        FZDraftBoxCourse course = new FZDraftBoxCourse();
                        course.ins_course_id = sFindGroups.get(i).ins_course_id;
                        course.insDraftBoxCourse = sFindGroups.get(i);
                        course.time = sFindGroups.get(i).add_time;
                        searchCourse.add(course);
                    }
                }
            }
            // Ordinary drafts are searched whatever the identity value is.
            List<DraftBoxCourse> nFindGroups = MineProviderManager.getInstance().searchDraftBoxCourse(MineProviderManager.getInstance().getUser().uid, etSearch.getText().toString());
            if (!Utils.isListEmpty(nFindGroups)) {
                for (int i = 0; i < nFindGroups.size(); i++) {
                    FZDraftBoxCourse course = new FZDraftBoxCourse();
                    course.draftBoxCourse = nFindGroups.get(i);
                    course.time = nFindGroups.get(i).add_time;
                    searchCourse.add(course);
                }
            }


            // An empty result shows the placeholder but leaves the adapter's previous data in
            // place.
            if (Utils.isListEmpty(searchCourse)) {
                mRefreshListView.showEmpty();
            } else {
                sortByTime(searchCourse);
                if (searchCourse.size() > 1) {
                    for (int i = 1; i < searchCourse.size(); i++) {
                        // Shows a row's date only when its day of year differs from the row above
                        // it. For example, times on days 120, 120 and 119 set false on the second
                        // row and true on the third.
                        if (searchCourse.get(i).getDayOfYear() == searchCourse.get(i - 1).getDayOfYear()) {
                            searchCourse.get(i).isNeedShowData = false;
                        } else {
                            searchCourse.get(i).isNeedShowData = true;
                        }
                    }
                } else if (searchCourse.size() == 1) {
                    searchCourse.get(0).isNeedShowData = true;
                }
                // The adapter now holds the search list. updateEmptyState still checks courses, so
                // the list or placeholder follows the full draft set, not these results.
                adapter.setDatas(searchCourse);
                updateEmptyState();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sorts the list in place with the newest first. The larger time compares as -1, so it goes
     * earlier, and equal times give 0 and keep their order because Collections.sort is stable. For
     * example, times 5, 9 and 7 become 9, 7, 5.
     */
    public static void sortByTime(List<FZDraftBoxCourse> courses) {
        if (PatchProxy.proxy(new Object[]{courses}, null, changeQuickRedirect, true, 17190, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Collections.sort(courses, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 17205, new Class[]{Object.class, Object.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                int num = 0;
                FZDraftBoxCourse courseInfo1 = (FZDraftBoxCourse) o1;
                FZDraftBoxCourse courseInfo2 = (FZDraftBoxCourse) o2;
                // A second redirect check on the typed pair; if it answers, its value replaces the
                // time comparison.
                PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{courseInfo1, courseInfo2}, this, changeQuickRedirect, false, 17204, new Class[]{FZDraftBoxCourse.class, FZDraftBoxCourse.class}, Integer.TYPE);
                if (typedResult.isSupported) {
                    num = (Integer) typedResult.result;
                } else {
                    try {
                        if (courseInfo1.time > courseInfo2.time) {
                            num = -1;
                        } else if (courseInfo1.time < courseInfo2.time) {
                            num = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return num;

            }
        });
    }

    /**
     * Scans courses rather than the adapter's data, so rows from a search result count only
     * through their positions in courses.
     */
    private boolean hasSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17180, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (FZDraftBoxCourse item : courses) {
            if (item.isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears and refills courses on every call and returns that same list object. Callers such as
     * the adapter and fetchCourses therefore all share one list.
     */
    public final List<FZDraftBoxCourse> queryCourses() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17189, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        courses.clear();
        User user = MineProviderManager.getInstance().mLoginProvider.getUser();
        String persionnalidentity = CommonHelper.newBuilderOf("").append(PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)).toString();
        // Same identity rule as the search: only the stored value "1" leaves out the institution
        // drafts.
        if (!persionnalidentity.equals("1")) {
            // The store lookups use CommonHelper.currentMineUser().uid, while the identity
            // preference was read with the login provider's user.
            List<InsDraftBoxCourse> sFindGroups = MineProviderManager.getInstance().findAllInsDrafBoxCourse(CommonHelper.currentMineUser().uid);
            if (!Utils.isListEmpty(sFindGroups)) {
                for (int i = 0; i < sFindGroups.size(); i++) {
                    FZDraftBoxCourse course = new FZDraftBoxCourse();
                    course.ins_course_id = sFindGroups.get(i).ins_course_id;
                    course.insDraftBoxCourse = sFindGroups.get(i);
                    course.time = sFindGroups.get(i).add_time;
                    courses.add(course);
                }
            }
        }
        List<DraftBoxCourse> nFindGroups = MineProviderManager.getInstance().findAllDrafBoxCourse(CommonHelper.currentMineUser().uid);
        if (!Utils.isListEmpty(nFindGroups)) {
            for (int i = 0; i < nFindGroups.size(); i++) {
                FZDraftBoxCourse course = new FZDraftBoxCourse();
                course.draftBoxCourse = nFindGroups.get(i);
                course.time = nFindGroups.get(i).add_time;
                courses.add(course);
            }
        }
        // After sorting, the first row always shows its date. Each later row shows it only when
        // its day of year changes; for example, days 200, 200 and 198 give true, false, true.
        sortByTime(courses);
        if (courses.size() > 1) {
            courses.get(0).isNeedShowData = true;
            for (int i = 1; i < courses.size(); i++) {
                if (courses.get(i).getDayOfYear() == courses.get(i - 1).getDayOfYear()) {
                    courses.get(i).isNeedShowData = false;
                } else {
                    courses.get(i).isNeedShowData = true;
                }
            }
        } else if (courses.size() == 1) {
            courses.get(0).isNeedShowData = true;
        }
        return courses;
    }

    /**
     * Counts the selected rows in courses and writes that count in parentheses into the delete
     * button label; for example, two selected rows put 2 in the label.
     */
    public final void updateDeleteText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int count = 0;
        for (int i = 0; i < courses.size(); i++) {
            if (courses.get(i).isSelected) {
                count++;
            }
        }

        delete.setText("删除(" + count + ")");
    }

    /**
     * After unbind, the ButterKnife-bound views are no longer valid. Methods that use delete or
     * mRefreshListView must not run after this, except hideDeleteButton, which checks for null.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The adapter and list exist only after onCreateView, which the check guards. Every resume
     * reloads from storage, so a search result is replaced by the full list.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (adapter == null || mRefreshListView == null) {
            return;
        }
        refresh();
    }

    /**
     * Flips edit mode. Entering and leaving both go through setAllSelectable, which clears every
     * selection, so the label always restarts at zero. Only entering is tracked.
     */
    @Override
    public void showEditOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isEditing) {
            trackClick("编辑");
            isEditing = true;
            setAllSelectable(true);
            updateDeleteText();
            delete.setVisibility(View.VISIBLE);
        } else {
            isEditing = false;
            setAllSelectable(false);
            updateDeleteText();
            delete.setVisibility(View.GONE);
        }
        mRefreshListView.setRefreshEnable(isEditing ? false : true);
    }

    /**
     * Clears the host's counts, leaves edit mode and reloads the drafts from local storage.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showCountChanged.clearCounts();
        resetEditMode();
        refresh();
    }

    /**
     * Same as showLoading, except that the host's counts are kept.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetEditMode();
        refresh();
    }

    /**
     * Checks delete for null so the call is harmless once the view is gone. It changes only the
     * button and the flag; it does not touch selections, the presenter or pull-to-refresh.
     */
    public void hideDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delete != null) {
            delete.setVisibility(View.GONE);
        }
        isEditing = false;
    }

    /**
     * Static entry that returns the fragment's refilled courses list as a raw List.
     */
    public static List fetchCourses(DubDraftBoxFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17192, new Class[]{DubDraftBoxFragment.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return fragment.queryCourses();
    }

    /**
     * Static entry used by the inner listeners to reload the fragment's list from storage.
     */
    public static void refreshFragment(DubDraftBoxFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17195, new Class[]{DubDraftBoxFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.refresh();
    }

    /**
     * Assumes the host activity is a ShowListActivity; any other host makes this cast throw
     * ClassCastException. It resets the host's edit state first and then the local one.
     */
    public void resetEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((ShowListActivity) mActivity).resetEditState();
        setEditState(false);
    }

    /**
     * Hides the delete button whatever isEdit is. Pull-to-refresh is enabled only when isEdit is
     * false.
     */
    private void setEditState(boolean isEdit) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17184, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        isEditing = isEdit;
        mPresenter.setEditMode(isEdit);
        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteText();
        mRefreshListView.setRefreshEnable(isEdit ? false : true);
    }

    /**
     * Toggles only the row at position in courses; a position outside the list changes nothing.
     * The label is recounted afterwards.
     */
    private void updateSelectionInfo(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17191, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < courses.size(); i++) {
            if (i == position) {
                courses.get(i).isSelected = !courses.get(i).isSelected;
            }
        }
        updateDeleteText();
    }

    /**
     * Sets every row's selectable flag and clears all selections, then rebinds courses, so any
     * search result on screen is replaced by the full list.
     */
    public final void setAllSelectable(boolean isCanSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCanSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17185, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        for (FZDraftBoxCourse course : courses) {
            course.isCanSelect = isCanSelect;
            course.isSelected = false;
        }
        adapter.setDatas(courses);
        updateEmptyState();
    }

    /**
     * A successful delete and a failed delete both reload from local storage, so the list always
     * shows what the stores now hold.
     */
    @Override
    public void onDeleteSuccess() {
        refresh();
    }

    @Override
    public void onDeleteFail() {
        refresh();
    }

    /**
     * Refills courses from storage and rebinds it, then updates the placeholder to match.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.setDatas(queryCourses());
        updateEmptyState();
    }

    /**
     * Decides on courses alone: the placeholder when it is empty, the list otherwise.
     */
    public final void updateEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (courses.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(false);
        }
    }
}
