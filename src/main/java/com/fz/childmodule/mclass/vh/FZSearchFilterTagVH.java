/*
 * A row in a search filter list that shows one category's values as a horizontal strip of tags.
 * findView caches the strip and divider, and updateView binds a FZCourseFilterCategoryBean,
 * creating the tag adapter on the first bind and swapping its data on later ones. Tapping a tag
 * marks only that value selected in the data, reports the category key with the value and name to
 * the listener, and redraws the strip. TagItemVH renders each tag's text and selected state.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSearchFilterTagVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback arguments are the category's key, then the chosen value and its display name.
     */
    public interface OnSearchFilterTagListener {
        void onFilterTag(String key, String value, String name);
    }

    public RecyclerView recyclerView;
    public View lineView;
    public OnSearchFilterTagListener listener;
    /**
     * The adapter is null until the first updateView. Its item click handler reads adapter, mBean
     * and listener from this holder.
     */
    public CommonRecyclerAdapter<FZCourseFilterCategoryBean.FZCatagoryValueBean> adapter;
    private FZCourseFilterCategoryBean mBean;

    public FZSearchFilterTagVH(OnSearchFilterTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16018, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // findView must precede updateView, which uses both views without null checks.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_tag);
        lineView = view.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_search_filter_tag;
    }

    @Override
    public void updateView(Object object, final int pos) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 16020, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data of another type throws ClassCastException on the cast.
        final FZCourseFilterCategoryBean bean = (FZCourseFilterCategoryBean) object;
        updateView(bean, pos);
    }

    private void updateView(final FZCourseFilterCategoryBean bean, final int pos) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false, 16019, new Class[]{FZCourseFilterCategoryBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first row (pos 0) hides its divider; rows 1, 2, … show it.
        lineView.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        // The adapter is built once per holder; on rebinding only its data is swapped, and the
        // click listener reads the most recently bound bean.
        mBean = bean;
        if (null == adapter) {
            // The first bind seeds the adapter with this bean's list. Later binds reach the else
            // branch and call setDatas.
            adapter = new CommonRecyclerAdapter<FZCourseFilterCategoryBean.FZCatagoryValueBean>(bean.list) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZCourseFilterCategoryBean.FZCatagoryValueBean> createViewHolder(int viewType) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16021, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) {
                        return (BaseViewHolder) proxyResult.result;
                    }
                    // Every tag, whatever its viewType, uses TagItemVH.
                    return new TagItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View itemView, final int position) {
                    if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 16022, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    //只有点击项置为选中
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        FZCourseFilterCategoryBean.FZCatagoryValueBean valueBean = adapter.getItem(i);
                        if (null != valueBean) {
                            valueBean.isSelected = position == i;
                        }
                    }
                    // A null item at the tapped position fires no callback, but selection flags
                    // are still updated and the strip still refreshes.
                    FZCourseFilterCategoryBean.FZCatagoryValueBean item = adapter.getItem(position);
                    if (null != item) {
                        //通知筛选tag
                        listener.onFilterTag(mBean.key, item.value, item.name);
                    }
                    // A full refresh is needed because the previously selected tag also changed
                    // state, not just the tapped one.
                    adapter.notifyDataSetChanged();
                }
            });
            // The horizontal layout manager and adapter are attached once, together with adapter
            // creation.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDatas(bean.list);
        }
    }

    /**
     * An inner (non-static) class, so each tag holder keeps a reference to its row holder.
     */
    public class TagItemVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView textView;

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16023, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            textView = (TextView) view.findViewById(R.id.tv_tag);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.child_class_item_search_filter_tag_item;
        }

        @Override
        public void updateView(Object object, int pos) {
            if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 16025, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FZCourseFilterCategoryBean.FZCatagoryValueBean bean = (FZCourseFilterCategoryBean.FZCatagoryValueBean) object;
            updateView(bean, pos);
        }

        private void updateView(FZCourseFilterCategoryBean.FZCatagoryValueBean bean, int pos) {
            if (PatchProxy.proxy(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false, 16024, new Class[]{FZCourseFilterCategoryBean.FZCatagoryValueBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            textView.setText(bean.name);
            // Setting the selected state lets state-dependent resources on the text view show the
            // chosen tag.
            textView.setSelected(bean.isSelected);
        }
    }
}
