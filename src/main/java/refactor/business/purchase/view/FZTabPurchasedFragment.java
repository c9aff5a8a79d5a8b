/*
 * Shows a menu of four purchase categories and opens a separate screen for each. onCreateView
 * inflates the layout, binds the RecyclerView through ButterKnife and then builds the list. The
 * labels come from string resources, and a click is routed only by its position, so the order of
 * the label array and the cases of the click switch must stay in step.
 */
package refactor.business.purchase.view;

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

import refactor.business.purchase.activity.FZPurchasedAlbumActivity;
import refactor.business.purchase.activity.FZPurchasedCollationActivity;
import refactor.business.purchase.activity.FZPurchasedStrateActivity;
import refactor.business.purchase.activity.FZPurchasedTVActivity;
import refactor.business.purchase.view.viewholder.FZTabPurchasedItemVH;
import refactor.common.base.FZBaseFragment;

public class FZTabPurchasedFragment extends FZBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_my_purchase, container, false);
        // Binding has to happen before initTabs, because initTabs uses the injected recyclerView.
        ButterKnife.bind(this, rootView);
        initTabs();
        return rootView;
    }

    private void initTabs() {
        // The index of each label here is the position the click switch below receives, from 0 to
        // 3.
        String[] s = new String[]{
                getResources().getString(R.string.purchase_album),
                getResources().getString(R.string.purchase_collation),
                getResources().getString(R.string.purchase_FM),
                getResources().getString(R.string.purchase_TV),
        };
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(Arrays.asList(s)) {
            @Override
            public AdapterViewHolder<String> createViewHolder(int viewType) {
                return new FZTabPurchasedItemVH();
            }
        };
        recyclerView.setAdapter(adapter);
        // LinearLayoutManager given only a context lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Each case opens the screen for the label at that index; a position with no case
                // opens nothing.
                switch (position) {
                case 0:
                    // Activities are started through the host context rather than the fragment's
                    // own startActivity.
                    context.startActivity(FZPurchasedAlbumActivity.createIntent(context));
                    break;
                case 1:
                    context.startActivity(FZPurchasedCollationActivity.createIntent(context));
                    break;
                case 2:
                    context.startActivity(FZPurchasedStrateActivity.createIntent(context));
                    break;
                case 3:
                    context.startActivity(FZPurchasedTVActivity.createIntent(context));
                    break;
                }
            }
        });
    }

}
