/*
 * Shows a one-row list whose only entry is the course-collection string, drawn with the purchase
 * tab's row holder. onCreateView inflates the layout, binds the RecyclerView through ButterKnife,
 * then builds the adapter, in that order.
 */
package com.fz.childmodule.mine.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.purchase.view.viewholder.FZTabPurchasedItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;

public class FZTabCollectionFragment extends FZBaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and null before it.
     */
    @BindView(2131428213)
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_mine_fragment_my_purchase, container, false);
        // Has to run before setupViews, which uses recyclerView.
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // The list holds exactly one string, so the adapter always shows one row.
        String[] types = new String[]{getResources().getString(R.string.module_mine_collection_course)};
        CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(Arrays.asList(types)) {
            @Override
            public BaseViewHolder<String> createViewHolder(int viewType) {
                return new FZTabPurchasedItemVH();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The listener is empty, so tapping the row does nothing.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
    }

}
