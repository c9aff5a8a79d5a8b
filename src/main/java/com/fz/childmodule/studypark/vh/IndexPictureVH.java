/*
 * Binds the picture book section of the study park home page: a title, a more link and a
 * three-column grid of covers from the wrapper's illustration list. updateView builds a new
 * adapter of IndexPictureItem cells on each bind. Both the more link and item clicks hand off to
 * the picture book provider from StudyProviderManager, passing fixed source labels.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.Illustration;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.Utils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexPictureVH extends FZBaseViewHolder implements View.OnClickListener {

    public TextView titleView;
    public LinearLayout moreLayout;
    public RecyclerView recyclerView;
    /**
     * Copy of the last bound illustrations; it is cleared on every non-null bind, even when the
     * new list turns out to be empty.
     */
    public List<Illustration> illustrations = new ArrayList<>();
    public CommonRecyclerAdapter adapter;
    @Override
    public void findView(View itemView) {
        titleView = itemView.findViewById(R.id.mTvPictureTitle);
        moreLayout = itemView.findViewById(R.id.mLayoutMore);
        moreLayout.setOnClickListener(this);
        recyclerView = itemView.findViewById(R.id.mRecyclerViewPicture);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_picture;
    }

    @Override
    public void onClick(View view) {
        if (view == moreLayout) {
            StudyProviderManager.getInstance().mPicBookProvider.startPicBookHome(mContext,"学习乐园");
        }
    }

    /**
     * A null wrapper leaves the whole view untouched. An empty illustration list sets the title
     * but returns before any new adapter is set, so the grid is not rebuilt.
     */
    @Override
    public void updateView(Object data, int position) {
        StudyIndexWrapper wrapper = (StudyIndexWrapper) data;
        if (wrapper == null) {
            return;
        }
        titleView.setText(wrapper.title);
        illustrations.clear();
        if (Utils.isListEmpty(wrapper.illustration)) {
            return;
        }
        final List<Illustration> illustration = wrapper.illustration;
        illustrations.addAll(illustration);
        adapter = new CommonRecyclerAdapter<Illustration>(illustration) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new IndexPictureItem();
            }
        };
        // Positions index the captured illustration list, and the book's id and VIP flag are
        // passed to the provider's detail screen.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                StudyProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mContext,((Illustration) illustration.get(position)).getId(),((Illustration) illustration.get(position)).isVip(),"学习乐园","","精选教材");
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
