/*
 * Shows a horizontal row of course videos from an FZLearnTvWrapper inside one list cell, and
 * reports taps to the presenter. bindData hides the cell for any other object. For a wrapper it
 * shows the cell and, when needed, builds an adapter over the wrapper's courseVideos with a
 * horizontal layout manager. A tap on a non-null item records an analytics event and then calls
 * presenter.onTvClick with the wrapper type, an empty string and the video id.
 */
package refactor.business.learn.view.viewholder;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import refactor.business.learn.model.bean.FZLearnTvWrapper;
import refactor.business.learn.presenter.FZLearnPresenter2;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZBaseCourseVideoVH;
import refactor.thirdParty.analytics.EventTracker;

public class FZLearnTvVH extends BaseViewHolder<Object> {
    /**
     * Shared presenter that receives every tap from this row. The constructor requires it to be
     * non-null.
     */
    private FZLearnPresenter2 presenter;

    @BindView(R.id.rv_fm)
    RecyclerView mRvTv;

    public BaseRecyclerAdapter<FZICourseVideo> adapter;

    /**
     * The wrapper the current adapter was built from. It is compared by reference, so binding the
     * same instance again keeps the existing adapter and does not notify it.
     */
    private FZLearnTvWrapper mWrapper;

    public FZLearnTvVH(@NonNull FZLearnPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindData(Object object, int pos) {
        if (object instanceof FZLearnTvWrapper) {
            final FZLearnTvWrapper wrapper = (FZLearnTvWrapper) object;

            // Needed because an earlier bind with a non-wrapper object may have set the cell to
            // GONE.
            itemView.setVisibility(View.VISIBLE);

            // The adapter is built on the first bind and rebuilt whenever a different wrapper is
            // bound, so the row always shows the current wrapper's videos.
            if (adapter == null || mWrapper != wrapper) {
                mWrapper = wrapper;
                adapter = new BaseRecyclerAdapter<FZICourseVideo>(wrapper.courseVideos) {
                    @Override
                    public AdapterViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                        return new FZBaseCourseVideoVH<>();
                    }
                };
                // A new layout manager is set on each rebuild, along with the new adapter.
                mRvTv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                mRvTv.setAdapter(adapter);
                // The listener captures the wrapper of the bind that built the adapter, so its
                // type is the one passed to clicks.
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // A null item is ignored, so nothing is tracked and the presenter is not
                        // called.
                        if (adapter.getItem(position) != null) {
                            //埋点
                            try {
                                EventTracker.track("course_recommend_use", "course_module_type", "TV", "using_behavior", "点击");
                            } catch (Exception e) {
                            }
                            presenter.onTvClick(wrapper.type, "", adapter.getItem(position).getId());
                        }
                    }
                });
            }
        } else {
            // Any object that is not an FZLearnTvWrapper, null included, hides the whole cell
            // without touching the adapter.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_fm;
    }
}
