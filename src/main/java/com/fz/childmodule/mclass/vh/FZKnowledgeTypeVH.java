/*
 * Shows an exercise type's label above a three-column grid of its sub-types, each of which can be
 * toggled by a tap. The inner adapter is built on the first bind and reused on later binds with
 * the new data. A tap flips the item's isSelected flag, redraws the grid through
 * FZKnowledgeTypeItemVH and reports the change to the listener given to the constructor.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.TopicExerciseTypeBean;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZKnowledgeTypeVH extends FZBaseViewHolder {

    public TextView keyView;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    /**
     * May be null; taps then only toggle and redraw.
     */
    public OnChangedListener changeListener;
    public TopicExerciseTypeBean typeBean;

    public FZKnowledgeTypeVH(OnChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void findView(View contentView) {
        this.keyView = contentView.findViewById(R.id.mTvKey);
        this.recyclerView = contentView.findViewById(R.id.mRecyclerView);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_knowledgetype;
    }

    @Override
    public void updateView(Object data, int position) {
        typeBean = (TopicExerciseTypeBean) data;

        keyView.setText(typeBean.label);

        // The first bind builds the adapter, its click handler and the grid; later binds only swap
        // in the new bean's list.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<TopicTypesBean>(typeBean.mUITypes) {
                @NonNull
                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    return new FZKnowledgeTypeItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // typeBean is read at click time, so a reused holder toggles items of the bean
                    // bound last.
                    TopicTypesBean item = typeBean.mUITypes.get(position);
                    item.isSelected = !item.isSelected;
                    adapter.notifyDataSetChanged();
                    if (changeListener != null) {
                        // The flag passed is the value after the toggle; tapping an unselected
                        // item reports true.
                        changeListener.onTypeItemChanged(position, item.isSelected);
                    }
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            recyclerView.setAdapter(adapter);

        }else{
            adapter.setDatas(typeBean.mUITypes);
        }
    }

    public interface OnChangedListener {
        void onTypeItemChanged(int position, boolean isSelected);
    }

}
