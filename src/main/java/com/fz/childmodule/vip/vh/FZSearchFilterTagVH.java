/*
 * Binds one filter group: a key name above a four-column grid of selectable tag values. The first
 * bind with a tag builds the grid's adapter ($1), click listener ($2) and row spacing ($3); later
 * binds reuse them, and those helpers read tagAdapter, listener and mContext from this holder. A
 * tap rewrites the selection flags in the bound list and passes key, value and name to
 * OnSearchFilterTagListener. findView and updateView, here and in TagItemVH, begin with a
 * PatchProxy check whose supported result skips the body.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSearchFilterTagVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the picks of every group bound into this holder; it is set once, in the
     * constructor.
     */
    public OnSearchFilterTagListener listener;

    public AppCompatTextView keyNameView;
    public RecyclerView tagRecyclerView;
    public View lineView;
    /**
     * Null until the first bind with a non-null tag; updateView's null test on it decides between
     * building and reusing the grid, and the click handler reads items through it.
     */
    public CommonRecyclerAdapter<FZCourseFilterTag.FZTagValue> tagAdapter;

    public FZSearchFilterTagVH(OnSearchFilterTagListener listener) {
        this.listener = listener;

    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26870, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The three ids must exist in child_square_item_search_filter_tag, or findViewById leaves
        // the fields null and updateView fails on first use.
        keyNameView = view.findViewById(R.id.tvAttrKeyName);
        tagRecyclerView = view.findViewById(R.id.rv_tag);
        lineView = view.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_search_filter_tag;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26872, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCourseFilterTag tag = (FZCourseFilterTag) o;
        // The second check sees the cast tag, so a patch can take over either before or after the
        // cast; an item of any other type throws ClassCastException on the line above.
        if (PatchProxy.proxy(new Object[]{tag, new Integer(position)}, this, changeQuickRedirect, false, 26871, new Class[]{FZCourseFilterTag.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden on every bind, even for a null tag; a null tag leaves the key name
        // and grid showing whatever the previous bind set.
        lineView.setVisibility(View.GONE);
        if (tag == null) {
            return;
        }
        // Every bind sets the key name. Only the first bind creates the adapter and decoration;
        // later binds swap the list and give the click listener the new group's tag.
        keyNameView.setText(tag.name);
        if (tagAdapter == null) {
            tagAdapter = new FZSearchFilterTagVH$1(this, tag.list);
            tagAdapter.setOnItemClickListener(new FZSearchFilterTagVH$2(this, tag));
            // Four columns; the decoration adds only top spacing, so the horizontal layout of
            // cells comes from the widths TagItemVH sets.
            tagRecyclerView.setLayoutManager(new GridLayoutManager(tagRecyclerView.getContext(), 4));
            tagRecyclerView.addItemDecoration(new FZSearchFilterTagVH$3(this));

            tagRecyclerView.setAdapter(tagAdapter);
        } else {
            // Rebinding to a different group reuses the old adapter with a listener for the new tag.
            tagAdapter.setOnItemClickListener(new FZSearchFilterTagVH$2(this, tag));
            // The swapped-in list keeps whatever selection flags the click handler last left in
            // it.
            tagAdapter.setDatas(tag.list);
        }
    }


    public interface OnSearchFilterTagListener {
        /**
         * A tag value was picked in the group with the given key.
         */
        void onFilterTag(String key, String value, String name);
    }

    /**
     * One tag cell: its width is fixed once in findView, and each bind sets the text, selected
     * state and background from the value's isSelected flag.
     */
    public class TagItemVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tagTextView;
        /**
         * Pixels, derived from the screen width in findView, so every cell built by this adapter
         * gets the same width.
         */
        public int itemWidth;

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26876, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            tagTextView = view.findViewById(R.id.tv_tag);
            int width = FZUtils.getScreenWidth(mContext);
            int remainSpace = CommonHelper.remainingSpace(mContext, 17, 2, width);
            itemWidth = CommonHelper.spaceAfterItems(mContext, 3, 3, remainSpace, 4);
            // The cast requires tv_tag's layout params to be GridLayoutManager.LayoutParams when
            // findView runs; any other type throws ClassCastException.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) tagTextView.getLayoutParams();
            layoutParams.width = itemWidth;
            tagTextView.setLayoutParams(layoutParams);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.child_square_item_search_filter_tag_item;
        }

        @Override
        public void updateView(Object o, int position) {
            if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26878, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FZCourseFilterTag.FZTagValue tagValue = (FZCourseFilterTag.FZTagValue) o;
            if (PatchProxy.proxy(new Object[]{tagValue, new Integer(position)}, this, changeQuickRedirect, false, 26877, new Class[]{FZCourseFilterTag.FZTagValue.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            tagTextView.setText(tagValue.name);
            // isSelected drives both the view's selected state and the background: true gives the
            // green drawable, false the gray one; after a tap only the tapped cell is true.
            tagTextView.setSelected(tagValue.isSelected);
            if (tagValue.isSelected) {
                tagTextView.setBackgroundResource(R.drawable.module_viparea_square_bg_green_18dp);
            } else {
                tagTextView.setBackgroundResource(R.drawable.module_viparea_square_bg_gray_18dp);
            }
        }
    }
}
