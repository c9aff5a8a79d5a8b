/*
 * Shows a titled three-column grid of illustrations, with a "more" link that opens the picture
 * book list. Each bind copies the module's illustration list into one holder-owned list and hides
 * the whole block when that list is empty. It then attaches a freshly built adapter over the list,
 * and item clicks open the player for the illustration at the clicked position.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.utils.Utils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeIllustration;
import com.fz.module.main.data.bean.HomeIllustrationModule;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class HomePictureVH extends BaseViewHolder<Object> implements View.OnClickListener{

    public ConstraintLayout layout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout moreLayout;

    public CommonRecyclerAdapter adapter;
    /**
     * Shared by the adapter and the item click listener. It is cleared and refilled on each bind
     * rather than replaced, so adapter positions and listener lookups index the same contents.
     */
    public ArrayList<HomeIllustration> illustrations = new ArrayList<>();
    public HomeIllustrationModule module;

    public CommonRecyclerAdapter createAdapter(final ArrayList<HomeIllustration> data) {
        adapter = new CommonRecyclerAdapter<HomeIllustration>(data) {
            @Override
            public BaseViewHolder<HomeIllustration> createViewHolder(int viewType) {
                return new HomePictureVItem();
            }
        };
        return adapter;
    }

    public void openPicBook() {
        ProviderManager.getInstance().mPicBookProvider.openPicBookList(mContext,"首页");
    }

    public void initLayoutManager() {
        // Three columns per row; findView calls this before any adapter is set.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    public void findView(View convertView) {
        layout = (ConstraintLayout)convertView.findViewById(R.id.mLayoutPicture);
        titleView = (TextView)convertView.findViewById(R.id.mTvPictureTitle);
        moreLayout = (LinearLayout)convertView.findViewById(R.id.mLayoutMore);
        moreLayout.setOnClickListener(this);
        recyclerView = (RecyclerView)convertView.findViewById(R.id.mRecyclerViewPicture);
        initLayoutManager();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_picture_book_vh;
    }

    @Override
    public void onClick(View view) {
        // Only moreLayout registers this listener, so every click that arrives here opens the
        // list.
        openPicBook();
    }

    @Override
    public void updateView(Object data, int position) {
        this.module = (HomeIllustrationModule) data;
        if (illustrations == null) {
            illustrations = new ArrayList<>();
        } else {
            // Clearing first means that a null module also leaves the list empty.
            illustrations.clear();
        }

        if (module != null) {
            // An empty list hides the whole layout, but the title and an empty adapter are still
            // set.
            if (Utils.isListEmpty(module.illustration)) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                illustrations.addAll(module.illustration);
            }

            titleView.setText(module.title);
            // A new adapter is built on every bind. Nothing is rebuilt when module is null; the
            // previous adapter is only told that the shared list was emptied.
            adapter = createAdapter(illustrations);
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // position indexes illustrations directly, which matches the adapter because
                    // both read the same list.
                    ProviderManager.getInstance().mPicBookProvider.openPicBookPlayer(mContext, illustrations.get(position).getId()
                            , illustrations.get(position).isVip(),"首页", "推荐", "");
                }
            });
            recyclerView.setAdapter(adapter);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
