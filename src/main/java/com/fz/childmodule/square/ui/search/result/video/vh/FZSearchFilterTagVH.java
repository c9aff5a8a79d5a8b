/*
 * Renders one filter attribute of the search filter panel: its name above a four-column grid of
 * selectable values. updateView binds the attribute, building the inner adapter, grid layout and
 * spacing once and only swapping the data afterwards. TagItemVH draws each value and sizes its
 * width by whether key is "land". A click marks only that value as selected in the adapter's
 * items, reports the attribute key, value and name to the OnSearchFilterTagListener, and redraws
 * the grid. Every method is skipped when PatchProxy.proxy reports the call as supported.
 */
package com.fz.childmodule.square.ui.search.result.video.vh;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag.FZTagValue;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSearchFilterTagVH extends BaseViewHolder<FZCourseFilterTag> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatTextView attrKeyName;
    public View line;
    public RecyclerView tagList;
    /**
     * Built on the first updateView and reused by later binds. The click handler reads it to walk
     * and refresh the values.
     */
    public CommonRecyclerAdapter<FZTagValue> adapter;
    public OnSearchFilterTagListener listener;
    public String key;
    /**
     * Set on each non-null bind. The click handler takes the attribute key from it rather than
     * from the adapter items.
     */
    private FZCourseFilterTag currentTag;

    /**
     * key picks the width mode of TagItemVH, where "land" selects the landscape sizing. listener
     * receives every selection and is called without a null check.
     */
    public FZSearchFilterTagVH(String key, OnSearchFilterTagListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21542, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        attrKeyName = view.findViewById(R.id.tvAttrKeyName);
        tagList = view.findViewById(R.id.rv_tag);
        line = view.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_search_filter_tag;
    }

    @Override
    public void updateView(FZCourseFilterTag tag, int position) {
        if (PatchProxy.proxy(new Object[]{tag, new Integer(position)}, this, changeQuickRedirect, false, 21543, new Class[]{FZCourseFilterTag.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden on every bind, including when tag is null.
        line.setVisibility(View.GONE);
        if (tag == null) {
            return;
        }
        currentTag = tag;
        attrKeyName.setText(tag.name);
        // The adapter, layout manager and decoration are created only on the first bind. Later
        // binds only swap the data, so a decoration is never added twice.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<FZTagValue>(tag.list) {
                @Override
                public BaseViewHolder<FZTagValue> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21545, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new TagItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 21546, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 单选
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        FZTagValue value = adapter.getItem(i);
                        if (value == null) {
                            continue;
                        }
                        value.isSelected = position == i;
                    }
                    FZTagValue value = adapter.getItem(position);
                    if (value != null) {
                        // currentTag is the row most recently bound. listener must not be null.
                        listener.onTagSelected(currentTag.key, value.value, value.name);
                    }
                    // A full refresh is used because the loop may have changed any item's selected
                    // state.
                    adapter.notifyDataSetChanged();
                }
            });
            // Four values per row, matching the division by 4 in the landscape width.
            tagList.setLayoutManager(new GridLayoutManager(tagList.getContext(), 4));
            tagList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                    if (PatchProxy.proxy(new Object[]{outRect, new Integer(itemPosition), parent}, this, changeQuickRedirect, false, 21547, new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Every item, first row included, gets a 6 dp gap above it. No other side is
                    // offset.
                    outRect.top = FZUtils.dpToPx(mContext, 6);
                }
            });
            tagList.setAdapter(adapter);
        } else {
            // Replaces only the items. Selection flags come from the isSelected values in the new
            // list.
            adapter.setDatas(tag.list);
        }
    }

    /**
     * An inner class, so findView can read the outer key. It is created by the adapter built in
     * updateView.
     */
    public class TagItemVH extends BaseViewHolder<FZTagValue> {
        public TextView tagText;
        /**
         * Width in pixels, applied to the tag text's grid layout params in findView.
         */
        public int itemWidth;

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21548, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            tagText = view.findViewById(R.id.tv_tag);
            //适配横版
            if (!FZUtils.isEmptyString(key) && key.equals("land")) {
                // Landscape width is 40% of the screen, less 15 dp on each side, split four ways.
                // With a 2000 px screen and 15 dp = 45 px, (int)(800 - 90) = 710, and 710 / 4 =
                // 177 by integer division.
                int childWidth = (int) ((float) FZUtils.getScreenWidth(mContext) * 0.4f - FZUtils.dpToPx(mContext, 15) * 2) / 4;
                itemWidth = childWidth;
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) tagText.getLayoutParams();
                params.width = this.itemWidth;
                tagText.setLayoutParams(params);
            } else {
                int screenWidth = FZUtils.getScreenWidth(mContext);
                // Portrait width comes from the full screen width through the CommonHelper space
                // helpers.
                int space = CommonHelper.remainingSpace(mContext, 15, 2, screenWidth);
                itemWidth = CommonHelper.spaceAfterItems(mContext, 3, 3, space, 4);
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) tagText.getLayoutParams();
                params.width = this.itemWidth;
                tagText.setLayoutParams(params);
            }
        }

        @Override
        public int getLayoutResId() {
            return R.layout.child_square_item_search_filter_tag_item;
        }

        @Override
        public void updateView(FZTagValue tagValue, int position) {
            if (PatchProxy.proxy(new Object[]{tagValue, new Integer(position)}, this, changeQuickRedirect, false, 21549, new Class[]{FZTagValue.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            tagText.setText(tagValue.name);
            // Both the selected state and one of two backgrounds are set on each bind, so a
            // recycled view never keeps the previous value's look. tagValue must not be null.
            tagText.setSelected(tagValue.isSelected);
            if (tagValue.isSelected) {
                tagText.setBackgroundResource(R.drawable.child_square_bg_green_18dp);
            } else {
                tagText.setBackgroundResource(R.drawable.child_square_bg_gray_18dp);
            }
        }
    }

    /**
     * Receives the attribute key, the chosen value and its display name after each click on a
     * non-null value.
     */
    public interface OnSearchFilterTagListener {
        void onTagSelected(String key, String value, String name);
    }
}
