/*
 * Fills a two-column grid of course videos the first time usable data and views are both present,
 * then keeps that grid. bindData stores a non-empty list, and while loaded is false and the
 * RecyclerView exists, it builds the adapter over that list. Taps open the TV detail screen, but
 * only when type is 2.
 */
package refactor.business.learn.view.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZBaseCourseVideoVH;

public class FZSubscribeFootVH extends BaseViewHolder<List<FZICourseVideo>> implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<FZICourseVideo> items;
    BaseRecyclerAdapter<FZICourseVideo> adapter;
    /**
     * Set once the adapter is built and never reset, so each later bind returns early.
     */
    boolean loaded;
    int type;

    public FZSubscribeFootVH(int type) {
        this.type = type;
    }

    @Override
    public void bindData(List<FZICourseVideo> list, int pos) {

        // A null or empty list does not replace the stored items.
        if (list != null && list.size() > 0) {
            items = list;
        }

        // If the views are not bound yet, loaded stays false, so a later bind can still build the
        // grid. Lists passed after loading change items but not the adapter's data.
        if (loaded || items == null || recyclerView == null) {
            return;
        }

        loaded = true;

        itemView.setVisibility(View.VISIBLE);

        adapter = new BaseRecyclerAdapter<FZICourseVideo>(items) {
            @Override
            public AdapterViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZBaseCourseVideoVH<>();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_subscribe_foot;
    }

    @Override
    public void onItemClick(View v, int position) {
        FZICourseVideo video = adapter.getItem(position);
        // Only type 2 is handled; taps under any other type do nothing.
        switch (type) {
            case 2:
                context.startActivity(FZTVDetailActivity.createIntent(context, video.getId()));
                break;
        }
    }
}
