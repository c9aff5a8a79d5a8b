/*
 * Shows a two-row menu that leads to the course and TV collection screens. onCreateView inflates
 * the layout, binds the recycler view with ButterKnife and then builds the list; binding must come
 * first because setupTabs uses recyclerView.
 */
package refactor.business.collection.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.Arrays;

import refactor.business.collection.activity.FZCollectionTVActivity;
import refactor.business.collection.activity.FZCollectionVideoActivity;
import refactor.business.purchase.view.viewholder.FZTabPurchasedItemVH;
import refactor.common.base.FZBaseFragment;

/**
 * tab收藏
 *
 */

public class FZTabCollectionFragment extends FZBaseFragment {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned view is added by the fragment
        // manager.
        View view = inflater.inflate(R.layout.fz_fragment_my_purchase,container,false);
        ButterKnife.bind(this,view);
        setupTabs();
        return view;
    }

    private void setupTabs() {
        // Row order sets the positions: 0 is the course label and 1 the TV label, matching the
        // click switch below.
        String[] strings = new String[]{getResources().getString(R.string.collection_course),getResources().getString(R.string.purchase_TV)};
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(Arrays.asList(strings)) {
            @Override
            public AdapterViewHolder<String> createViewHolder(int i) {
                // Every row uses the same view holder, whatever the view type.
                return new FZTabPurchasedItemVH();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Positions beyond 1 fall through with no action.
                switch (pos){
                    case 0:// 视频课程
                        activity.startActivity(FZCollectionVideoActivity.createIntent(activity));
                        break;
                    case 1:// 电视剧
                        activity.startActivity(FZCollectionTVActivity.createIntent(activity));
                        break;
                }
            }
        });
    }
}
