/*
 * Shows a horizontally scrolling strip of course videos and opens the tapped course through the
 * presenter. bindData shows the strip only for an FZLearnFmWrapper. On the first bind, or when a
 * different wrapper arrives, it builds a new adapter over that wrapper's courseVideos with
 * FZCourseVideoVH rows. Binding the same wrapper again keeps the current adapter, and any other
 * item hides the root view.
 */
package refactor.business.learn.view.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import refactor.business.learn.model.bean.FZLearnFmWrapper;
import refactor.business.learn.presenter.FZLearnCoursePresenter;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.baseUi.BaseViewHolder;

public class FZLearnStrateVH extends BaseViewHolder<Object> {
    @BindView(R.id.rv_fm)
    RecyclerView mRvFm;
    /**
     * Replaced on each rebuild; the click listener reads this field when tapped, so it always uses
     * the adapter currently held.
     */
    public BaseRecyclerAdapter<FZICourseVideo> adapter;
    private FZLearnCoursePresenter presenter;
    /**
     * The last wrapper bound, compared by reference to decide whether to rebuild.
     */
    private FZLearnFmWrapper mFmWrapper;

    @Override
    public void bindData(Object item, int pos) {
        if (item instanceof FZLearnFmWrapper) {
            final FZLearnFmWrapper fmWrapper = (FZLearnFmWrapper) item;
            rootView.setVisibility(View.VISIBLE);
            // The adapter is rebuilt whenever a different wrapper is bound.
            if (adapter == null || mFmWrapper != fmWrapper) {
                mFmWrapper = fmWrapper;
                adapter = new BaseRecyclerAdapter<FZICourseVideo>(fmWrapper.courseVideos) {
                    @Override
                    public AdapterViewHolder<FZICourseVideo> createViewHolder(int pos) {
                        return new FZCourseVideoVH();
                    }
                };
                // The layout manager is set again on every rebuild: horizontal and not reversed.
                mRvFm.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                        .HORIZONTAL, false));
                mRvFm.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // If getItem returns null for the tapped position, the tap does nothing.
                        if (adapter.getItem(position) != null) {
                            // The click handler keeps the wrapper this adapter was built for.
                            presenter.openCourse(fmWrapper.type, "", adapter.getItem(position)
                                    .getId());
                        }
                    }
                });
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_fm;
    }
}
