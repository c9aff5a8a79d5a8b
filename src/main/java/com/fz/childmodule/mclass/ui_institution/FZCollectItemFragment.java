/*
 * Shows dubbing courses in a two-column grid, marks a course selected when the shared
 * ModuleClassGlobalData selection already holds it, and opens a course preview when a row is
 * tapped. onCreateView inflates the layout and hands it to initViews, which builds the grid and an
 * adapter over the courses list; showDubbingList later refills that same list in place. Row
 * callbacks add or remove a course in the shared selection and then call onSelectionChanged, which
 * refreshes the parent chooser and redraws the rows. showDubbingList uses courseAdapter, so it
 * relies on initViews having run first.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.ui_institution.adapter.FZdubbingVH;
import com.fz.childmodule.mclass.ui_institution.contract.FZCollectItemContract;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FZCollectItemFragment extends FZBaseFragment<FZCollectItemContract.Presenter> implements FZCollectItemContract.View {
    /**
     * Each method that calls PatchProxy checks this redirect first; when the result reports
     * isSupported, the redirect's result stands in for the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    public CommonRecyclerAdapter<FZDubbingCourseBean> courseAdapter;
    /**
     * The adapter is built over this exact list instance, so it must be changed in place rather
     * than reassigned, or the grid would keep drawing the old list.
     */
    public List<FZDubbingCourseBean> courses = new ArrayList<>();
    @Override
    public void showDubbingList(List<FZDubbingCourseBean> dubbingCourseBeans) {
        if (PatchProxy.proxy(new Object[]{dubbingCourseBeans}, this, changeQuickRedirect, false, 14051, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing and refilling keeps the list instance the adapter holds, so the new contents
        // show after the notify below.
        courses.clear();
        courses.addAll(dubbingCourseBeans);
        // The loop only ever sets the flag to true, so a course that is not in the shared
        // selection keeps whatever selected flag it arrived with.
        for (int i = 0; i < courses.size(); i++) {
            FZCourseTag.assignVideoTag(courses.get(i));
            if (ModuleClassGlobalData.getInstance().contains(courses.get(i))){
                courses.get(i).setIsSelected(true);
            }
        }
        // The whole grid is redrawn because the list may have changed length as well as content.
        courseAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14049, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_collect_item, container, false);
        initViews(view);
        return view;
    }
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14050, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshRecyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.mRecyclerView);
        // A span count of 2 gives two course cards per row.
        swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The 9dp gap is turned into pixels for the current screen density before the decoration
        // uses it.
        GridItemDecoration itemDecoration = new GridItemDecoration(FZUtils.dpToPx(mActivity, 9));
        swipeRefreshRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);
        swipeRefreshRecyclerView.setRefreshing(false);
        // Passing courses here is what ties the adapter to the list that showDubbingList refills.
        courseAdapter = new CommonRecyclerAdapter<FZDubbingCourseBean>(courses) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14052, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each new row holder gets its own callback, but every callback writes to the same
                // shared selection.
                return new FZdubbingVH(new FZdubbingVH.Callback() {
                    @Override
                    public void onSelected(FZDubbingCourseBean course) {
                        // The shared selection changes first, so the parent's count and the
                        // redrawn rows both see it.
                        ModuleClassGlobalData.getInstance().add(course);
                        onSelectionChanged();
                    }

                    @Override
                    public void onUnselected(FZDubbingCourseBean course) {
                        ModuleClassGlobalData.getInstance().remove(course);
                        onSelectionChanged();
                    }
                });
            }
        };
        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14055, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The position indexes courses directly, and a null course or an empty id skips
                // navigation without any message.
                if(courses.get(position) != null && !TextUtils.isEmpty(courses.get(position).getId())) {
                    // Only the course id is passed; the last two arguments are null.
                    Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, courses.get(position).getId(), null, null);
                    new OriginJump(mActivity, intent).jump();
                }
            }
        });
        swipeRefreshRecyclerView.setAdapter(courseAdapter);
    }

    /**
     * Refreshes the parent chooser's selected count and redraws every row's selected state.
     */
    public void onSelectionChanged() {
        // When this fragment is hosted by a different parent, only the rows are redrawn.
        if (getParentFragment() instanceof FZClassChooseDubbingFragment) {
            ((FZClassChooseDubbingFragment) getParentFragment()).refreshNextView();
        }
        // Every row is redrawn, not just the one tapped, because a change in the shared selection
        // can affect any row's state.
        courseAdapter.notifyDataSetChanged();
    }
}
