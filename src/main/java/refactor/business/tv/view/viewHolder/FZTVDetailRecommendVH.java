/*
 * Shows a vertical list of recommended TV items under a fixed title. Tapping an item opens a new
 * detail screen, and the see-more link is reported to a RecommendListener. attachTo must run first
 * so that the views exist. bindData stores any non-empty list and builds the adapter the first
 * time both a list and the views are present; every later call returns after updating items.
 */
package refactor.business.tv.view.viewHolder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZTVDetailRecommendVH extends BaseViewHolder<List<FZTV>> {

    /**
     * Starts true and is cleared once the adapter is built, so after the first list arrives
     * bindData returns early.
     */
    boolean needsBind = true;

    @BindView(R.id.textTitle)
    TextView textTitle;
    List<FZTV> items;
    BaseRecyclerAdapter<FZTV> adapter;
    RecommendListener listener;

    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public FZTVDetailRecommendVH(RecommendListener recommendListener) {
        listener = recommendListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_record_course_res;
    }

    public void attachTo(ViewGroup parent) {
        // Inflating against the parent gives the root its layout params, and attachToRoot false
        // leaves the adding to the explicit addView call.
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getRootView());
    }

    @Override
    public void bindData(List<FZTV> object, int position) {
        // A null or empty list keeps the earlier items, so bindData(null, 0) retries with whatever
        // was stored.
        if (object != null && object.size() > 0) {
            items = object;
        }

        if (!needsBind) return;
        // mRecyclerView is non-null only after attachTo, so a list that arrives earlier waits for
        // a later call.
        if (items != null && mRecyclerView != null) {
            rootView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            needsBind = false;

            textTitle.setText(ResUtil.getString(R.string.people_like));
            adapter = new BaseRecyclerAdapter<FZTV>(items) {
                @Override
                public AdapterViewHolder<FZTV> onCreateViewHolder(int viewType) {
                    return new FZTVRecommendItemVH();
                }
            };

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    FZTV item= adapter.getItem(position);
                    if (item != null) {
                        // The item id is turned into a string for the new detail screen's intent.
                        context.startActivity(FZTVDetailActivity.createIntent(context, "" + item.id));
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.layoutSeeMore)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSeeMore:
                if (listener != null) listener.onRecommendSeeMore();
                break;
        }
    }

    public interface RecommendListener {
        void onRecommendSeeMore();
    }
}
