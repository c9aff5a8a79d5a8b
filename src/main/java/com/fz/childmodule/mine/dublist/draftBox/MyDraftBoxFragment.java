/*
 * Shows the current user's saved dubbing drafts from local storage as a pull-to-refresh list. It
 * supports search, single-item delete from each row's popup, and a multi-select edit mode for
 * deleting several drafts at once. loadDrafts reads the drafts, marks which ones start a new day
 * and stores them in courses; selection, search and the confirm dialog all work on that list, and
 * the adapter is fed from it. The parent screen switches edit mode through onEditToggled or
 * onEditToggled2, which make every course selectable. While editing, taps toggle isSelected
 * instead of opening the dubbing screen. The delete button asks for confirmation, then removes
 * every selected draft, leaves edit mode and reloads.
 */
package com.fz.childmodule.mine.dublist.draftBox;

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
import com.fz.childmodule.mine.dublist.DubbingArtCountChangeInterface;
import com.fz.childmodule.mine.dublist.DubbingListActivityNew;
import com.fz.childmodule.mine.dublist.DubbingListFragment;
import com.fz.childmodule.mine.dublist.MyUnPublishContract;
import com.fz.childmodule.mine.dublist.MyUnPublishPresenter;
import com.fz.childmodule.mine.dublist.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DraftBoxCourse;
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

public class MyDraftBoxFragment extends FZBaseFragment<MyUnPublishContract.Presenter> implements DubbingListActivityNew.IEditOptions, DubbingListFragment.IDubEditOptions, MyUnPublishContract.View {
    private CommonRecyclerAdapter<DraftBoxCourse> adapter;
    private DubbingArtCountChangeInterface countChangeListener;
    private ChildPlaceHolderView placeHolderView;
    private int selectionMode = 0;
    private TextView editButton;
    private boolean clickLocked;

    @BindView(R2.id.search_edt)
    EditText etSearch;
    @BindView(R2.id.search_btn)
    ImageView searchBtn;
    @BindView(R2.id.mRefreshListView)
    SwipeRefreshRecyclerView mRefreshListView;
    @BindView(R2.id.clear)
    ImageView clear;
    @BindView(R2.id.delete)
    Button delete;
    Unbinder unbinder;

    /**
     * The list currently shown; loadDrafts and a non-empty search replace it, and selection flags
     * live on its elements.
     */
    List<DraftBoxCourse> courses = new ArrayList<DraftBoxCourse>();
    private boolean editMode;
    /**
     * Number shown on the delete button; toggleSelection recounts it, each confirmed deletion
     * lowers it and resetEditMode zeroes it.
     */
    private int selectedCount;
    private SimpleAlertDialog clearDialog;
    private int pendingCount;
    private SimpleAlertDialog.onButtonClick dialogCallback = new SimpleAlertDialog.onButtonClick() {

        @Override
        public void onConfirm() {
            // Confirming deletes the selected drafts in courses.
            pendingCount = 0;

            //删除选中的未发布视频
            for (DraftBoxCourse course : courses) {
                if (!course.isSelected) {
                    continue;
                }
                //删除数据库里面的数据
                MineProviderManager.getInstance().deleteDrafBoxCourseById(MineProviderManager.getInstance().getUser().uid, course.course_id);
                // Reassigning courses inside reloadCourses does not change the list this for-each
                // is already iterating.
                reloadCourses();
                selectedCount--;
            }
            updateDeleteText();

            if (editButton != null) {
                refreshAfterChange();
            }
            // The list is reloaded once after all deletions so the adapter shows only the drafts
            // still stored.
            adapter.setDatas(loadDrafts());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    };

    public static MyDraftBoxFragment newInstance(DubbingArtCountChangeInterface listener) {
        MyDraftBoxFragment draftBoxFragment = new MyDraftBoxFragment();
        draftBoxFragment.countChangeListener = listener;
        return draftBoxFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new MyUnPublishPresenter(this, new MineModel());
        // Only inside DubbingListActivityNew is the parent cast to DubbingListFragment and given
        // this fragment as its edit-options handler under 2.
        if (mActivity instanceof DubbingListActivityNew) {
            DubbingListFragment dubbingListFragment = (DubbingListFragment) getParentFragment();
            dubbingListFragment.setEditOptions(2, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_mine_fragment_mydubbing_list, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        clearDialog = new SimpleAlertDialog(getActivity(), dialogCallback, getResources().getString(R.string.module_mine_text_dlg_clear_peiyin));
        // Each row gets its own holder whose delete callback removes that draft from storage and
        // reloads every draft into the adapter.
        adapter = new CommonRecyclerAdapter<DraftBoxCourse>(loadDrafts()) {
            @Override
            public BaseViewHolder<DraftBoxCourse> createViewHolder(int viewType) {
                return new FZDraftBoxDubVH(new FZDraftBoxDubVH.DraftBoxDubListener() {
                    @Override
                    public void onDelete(DraftBoxCourse course) {
                        //删除数据库里面的数据
                        MineProviderManager.getInstance().deleteDrafBoxCourseById(MineProviderManager.getInstance().getUser().uid, course.course_id);
                        adapter.setDatas(loadDrafts());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap only toggles selection; otherwise it tracks the tap and opens
                // the dubbing screen for that draft, with key_jump_from set on the intent.
                if (editMode) {
                    toggleSelection(position);
                } else {
                    if (clickLocked) {
                        return;
                    }
                    trackClick("视频");

                    final DraftBoxCourse course = adapter.getItem(position);
                    // A position with no item is ignored instead of opening a screen with a null
                    // course.
                    if (course == null) {
                        return;
                    }

                    startActivity(MineProviderManager.getInstance().mDubProvider.openDubbing(mActivity, course).putExtra("key_jump_from", "我的配音"));
                }
            }
        });

        placeHolderView = new ChildPlaceHolderView(mActivity);
        mRefreshListView.setPlaceHolderView(placeHolderView);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshListView.setRefreshEnable(true);
        // Pull-to-refresh reloads from storage; load more does nothing because every draft is read
        // at once.
        mRefreshListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                reloadCourses();
            }

            @Override
            public void onLoadMore() {

            }
        });

        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!editMode) {
                        editMode = true;
                        mPresenter.setCanSelect(true);
                        delete.setVisibility(View.VISIBLE);
                    } else {
                        editMode = false;
                        mPresenter.setCanSelect(false);
                        delete.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The loadDrafts call in the adapter constructor has already filled courses, so
        // refreshList chooses the empty or list view from it.
        refreshList();
        if (loadDrafts().isEmpty()) {
            mRefreshListView.showEmpty();
        }

        etSearch.setHint(R.string.module_mine_hint_search_dubbingarts);
        // The editor action only hides the keyboard and returns false, leaving default handling;
        // searching runs from the search button.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                FZUtils.hideSoftInput(etSearch);
                return false;
            }
        });

        return rootView;
    }

    /**
     * Success and failure both leave edit mode and reload from storage, so the list matches what
     * is stored either way.
     */
    @Override
    public void onDeleteSuccess() {
        refreshAfterChange();
        reloadCourses();
    }

    @Override
    public void onDeleteFail() {
        refreshAfterChange();
        reloadCourses();
    }

    /**
     * Reads the drafts again, which also replaces courses, then shows the list or the empty view.
     */
    private void reloadCourses() {
        adapter.setDatas(loadDrafts());
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload when the view has not been created yet or its bindings were cleared in
        // onDestroyView.
        if (adapter == null || mRefreshListView == null) {
            return;
        }
        reloadCourses();
    }

    /**
     * Flips the tapped item and recounts in one pass; for example, with items 0 and 2 selected,
     * tapping 1 gives a count of 3, while tapping 2 gives 1.
     */
    private void toggleSelection(int position) {
        selectedCount = 0;
        for (int p = 0; p < courses.size(); p++) {
            if (p == position) {
                courses.get(p).isSelected = !courses.get(p).isSelected;
            }
            if (courses.get(p).isSelected) {
                selectedCount++;
            }
        }
        updateDeleteText();
        adapter.setDatas(courses);
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Casts mActivity to DubbingListActivityNew, so it may run only inside that activity; it
     * resets the activity's edit state, then leaves edit mode here.
     */
    public void refreshAfterChange() {
        ((DubbingListActivityNew) mActivity).resetEditState();
        exitEditMode();
    }

    private void updateDeleteText() {
        delete.setText("删除" + "(" + selectedCount + ")");
    }

    /**
     * Each draft from index 1 on is compared with the previous one by getDayOfYear; for example,
     * days 40, 40 and 41 give index 1 false and index 2 true. A lone draft is always marked to
     * show its date.
     */
    private List<DraftBoxCourse> loadDrafts() {
        int user_id = MineProviderManager.getInstance().getmLoginProvider().getUser().uid;

        List<DraftBoxCourse> drafBoxCourseList = MineProviderManager.getInstance().findAllDrafBoxCourse(user_id);
        // 同一天的草稿只在第一条显示日期
        if (drafBoxCourseList.size() > 1) {
            for (int i = 1; i < drafBoxCourseList.size(); i++) {

                if (drafBoxCourseList.get(i).getDayOfYear() == drafBoxCourseList.get(i - 1).getDayOfYear()) {
                    drafBoxCourseList.get(i).isNeedShowData = false;
                } else {
                    drafBoxCourseList.get(i).isNeedShowData = true;
                }

            }
        } else if (drafBoxCourseList.size() == 1) {
            drafBoxCourseList.get(0).isNeedShowData = true;
        }
        courses = drafBoxCourseList;

        return courses;
    }


    @OnClick({R2.id.delete, R2.id.search_btn})
    public void onClick(View view) {
        // Confirmation is asked only when something is selected; otherwise a toast says nothing
        // was chosen.
        if (view.getId() == R.id.delete) {
            if (hasSelection()) {
                clearDialog.show();
            } else {
                FZToast.showShortToast(mActivity, getString(R.string.module_mine_toast_choice_nothing));
            }
        } else if (view.getId() == R.id.search_btn) {
            FZUtils.hideSoftInput(etSearch);
            // Search results replace courses, so a selection made after a search is read against
            // the shown list.
            List<DraftBoxCourse> searchCourses = MineProviderManager.getInstance().searchDraftBoxCourse(MineProviderManager.getInstance().getUser().uid, etSearch.getText().toString());
            // A null or empty result shows the empty view but leaves courses and the adapter data
            // as they were.
            if (searchCourses == null || searchCourses.isEmpty()) {
                mRefreshListView.showEmpty();
            } else {
                courses = searchCourses;
                adapter.setDatas(searchCourses);
                refreshList();
            }
        }
    }


    /**
     * Returns true on the first selected course in courses, which may be search results.
     */
    private boolean hasSelection() {
        for (DraftBoxCourse selectedCourse : courses) {
            if (selectedCourse.isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears edit state without touching rows or isSelected flags; the null check covers a call
     * before the view is bound or after its bindings are cleared.
     */
    public void resetEditMode() {
        if (delete != null) {
            delete.setVisibility(View.GONE);
        }
        selectedCount = 0;
        editMode = false;
    }


    /**
     * Any exception from logging or tracking is caught and dropped, so a tap never fails because
     * of tracking.
     */
    private void trackClick(String part){
        try {
            FZLogger.debug("草稿"+part);
            Map<String, Object> map = new HashMap<>();
            map.put("page_status", "草稿");
            map.put("click_location", part);
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", map);
        }catch (Exception e){

        }
    }

    /**
     * Same steps as onEditToggled: both ways the selection flags are cleared, and pull-to-refresh
     * is turned off while editing because a refresh reloads courses from storage.
     */
    @Override
    public void onEditToggled2() {
        if (!editMode) {
            trackClick("编辑");

            editMode = true;
            setAllSelectable(true);
            updateDeleteText();
            delete.setVisibility(View.VISIBLE);
        } else {
            editMode = false;
            setAllSelectable(false);
            updateDeleteText();
            delete.setVisibility(View.GONE);
        }
        mRefreshListView.setRefreshEnable(!editMode);
    }

    /**
     * Needs the bound view, because delete and mRefreshListView are used directly; it ends with
     * refresh re-enabled.
     */
    public void exitEditMode() {
        editMode = false;
        mPresenter.setCanSelect(false);

        delete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateDeleteText();
        mRefreshListView.setRefreshEnable(true);
    }

    /**
     * Also clears every isSelected flag, so entering or leaving edit mode starts with nothing
     * selected; selectedCount is left untouched here.
     */
    private void setAllSelectable(boolean canSelect) {
        for (DraftBoxCourse courseModel : courses) {
            courseModel.isCanSelect = canSelect;
            courseModel.isSelected = false;
        }

        adapter.setDatas(courses);
        refreshList();
    }

    /**
     * Shows the list or the empty view for the current courses.
     */
    private void refreshList() {
        if (courses.isEmpty()) {
            mRefreshListView.showEmpty();
        } else {
            mRefreshListView.showList(false);
        }
    }

    @Override
    public void onEditToggled() {
        if (!editMode) {
            trackClick("编辑");
            editMode = true;
            setAllSelectable(true);
            updateDeleteText();
            delete.setVisibility(View.VISIBLE);
        } else {
            editMode = false;
            setAllSelectable(false);
            updateDeleteText();
            delete.setVisibility(View.GONE);
        }
        mRefreshListView.setRefreshEnable(!editMode);

    }
}
