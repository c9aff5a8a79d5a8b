/*
 * Shows a two-column grid of course videos loaded by the presenter, with a 40dp tip strip above
 * the list naming the current filter choices. Refresh, load-more and empty-view retry each call
 * presenter.loadData with different flags. Item taps are routed by the presenter's category type
 * and edit flag. As the category panel's listener, the fragment passes chosen values to the
 * presenter and reloads after a delay. It creates the tip strip on the first report and only
 * updates its text afterwards. Open and close requests go to the FilterActionListener set through
 * setFilterListener.
 */
package refactor.business.main.courseFilter.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import refactor.common.baseUi.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.helper.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.loveReport.LoveReport;
import refactor.business.main.courseFilter.contract.FZCourseFilterContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.FZGroupTaskNextView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.utils.DensityUtil;
import router.core.IntentRouter;

public class FZCourseFilterFragment extends FZBaseRecyclerFragment<FZCourseFilterContract.IPresenter> implements FZCourseFilterContract.IView, FZCourseCategroyView.OnFilterChangedListener, FZCourseVideoVH.OnSelectChangeListener{
    CommonRecyclerAdapter adapter;

    private RecyclerView recyclerView;

    private GridLayoutManager layoutManager;

    private FZCourseFilterContract.FilterActionListener filterListener;

    private RelativeLayout rootLayout;

    private FZCourseFilterTipView tipView;

    private FZGroupTaskNextView taskView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is cast to RelativeLayout so that the tip strip can later be layered over
        // the list.
        rootLayout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = refreshView.getRecyclerView();
        // The 40dp top padding matches the tip strip height set in showTip, so the first grid row
        // is not hidden under the strip.
        recyclerView.setPadding(0, DensityUtil.dip2px(context, 40), 0, 0);
        recyclerView.setHasFixedSize(true);

        adapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZCourseVideoVH(FZCourseFilterFragment.this);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (adapter.getItem(position) != null) {
                    FZICourseVideo bean = (FZICourseVideo) adapter.getItem(position);
                    // Types other than "course" and "month_hot_course" open the album screen.
                    // "album" passes 2000 in edit mode and no extra argument otherwise, and every
                    // other type passes 1000.
                    if (!presenter.getCategoryType().equals("course") && !presenter.getCategoryType().equals("month_hot_course")) {
                        if (presenter.getCategoryType().equals("album")) {
                            if (presenter.isEdit()) {
                                startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(context, bean.getId(), 2000));
                            } else {
                                startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(context, bean.getId()));
                            }
                        } else {
                            startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(context, bean.getId(), 1000));
                        }

                    } else {
                        // In edit mode the course is handed to Navigator; otherwise the tap is
                        // reported and the course screen opens. A non-numeric id makes
                        // Long.parseLong throw, and the empty catch turns the tap into a no-op.
                        try {
                            if (presenter.isEdit()) {
                                Navigator.getInstance().selectCourse(context, bean.getId(), bean.getTitle(), bean.getCover());
                            } else {
                                LoveReport.getInstance().report(bean.getRequestId(), bean.getId(), "course");
                                startActivity(FZOCourseActivity.newIntent(context, Long.parseLong(bean.getId())));

                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
        refreshView.setAdapter(adapter);

        refreshView.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                // The first loadData argument is true only for load-more.
                presenter.loadData(false, false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadData(true, false);
            }
        });

        layoutManager = new GridLayoutManager(context, 2);

        refreshView.setLayoutManager(layoutManager);

        refreshView.getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(false, true);
            }
        });
        recyclerView.setBackgroundResource(R.color.c9);

        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check must come before equals; the task view is attached only for the "course"
        // type in edit mode, otherwise getTaskNextView returns null.
        if (presenter.getCategoryType() != null && presenter.isEdit() && presenter.getCategoryType().equals("course")) {
            taskView = FZGroupTaskNextView.attachToDefault(IShowDubbingApplication.getInstance().getCurActivity(), rootLayout, (FZSwipeRefreshRecyclerView) refreshView);
        }
        presenter.loadData(false, true);
    }

    @Override
    public CommonRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void closeFilter() {
        if (filterListener != null) {
            filterListener.onCloseFilter();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onFilterChanged(HashMap<String, String> value, ArrayList<String> names) {
        // A null map is the initial report from setData, so only the tip text changes and no
        // reload happens. Otherwise the filters go to the presenter and the reload is posted 300
        // ms later on the recycler view.
        if (value != null) {
            presenter.addFilterParams(value);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadData(false, true);
                }
            }, 300);
        }

        // The first report creates the strip, and later reports reuse it.
        if (tipView == null) {
            showTip(names);
        } else {
            tipView.setTips(names);
        }
    }

    public void setFilterListener(FZCourseFilterContract.FilterActionListener listener) {
        this.filterListener = listener;
    }

    /**
     * The strip is 40dp tall; tapping it asks the host to open the filter panel.
     */
    private void showTip(ArrayList<String> names) {
        tipView = new FZCourseFilterTipView(context);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterListener != null) {
                    filterListener.onOpenFilter();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40));
        tipView.setLayoutParams(layoutParams);
        tipView.setTips(names);

        // It is added to rootLayout after the list, so it draws on top of the list's padded top
        // area.
        rootLayout.addView(tipView);
    }

    @Override
    public void onSelectChanged(int position, boolean isSelected) {
        presenter.onItemSeleted(position, isSelected);
    }

    @Override
    public FZGroupTaskNextView getTaskNextView() {
        return taskView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter may be null at this point, so it is checked before use.
        if (presenter != null)
            presenter.onResume();
    }
}
