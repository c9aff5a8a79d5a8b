/*
 * Binds one hot-search keyword row, with a rank badge numbered from the adapter position. The
 * first three ranks get their own badge colors. Two flags fixed at construction decide whether the
 * badge shows and whether the row gets the theme's touch feedback.
 */
package com.fz.childmodule.justalk.vh;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.FZHotSearch;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZSearchWordVH extends BaseViewHolder<FZHotSearch.Word> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_fz_item_search_word;
    }

    /**
     * Indexed by position. Positions 0, 1 and 2 use these colors in order, and every later row
     * falls back to one shared color.
     */
    private int[] rankColors = new int[]{
            R.color.module_justalk_c10,
            R.color.module_justalk_c11,
            R.color.module_justalk_yellow,
    };
    private boolean showRank;

    private boolean clickable;

    TextView rankText;

    TextView wordText;

    /**
     * Both flags are final in practice and are set before findView runs. findView reads clickable,
     * so it must be known when the view is inflated.
     */
    public FZSearchWordVH(boolean showRank, boolean clickable) {
        this.showRank = showRank;
        this.clickable = clickable;
    }

    @Override
    public void updateView(FZHotSearch.Word source, int position) {
        rankText.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // Ranks count from 1, so position 0 shows "1". The text and color are set even when the
        // badge is hidden.
        rankText.setText(String.valueOf(position + 1));
        wordText.setText(source.keyword);

        // For example, position 2 takes the third color, and position 3 falls through to the
        // shared color.
        if (position < rankColors.length) {
            rankText.setBackgroundResource(rankColors[position]);
        } else {
            rankText.setBackgroundResource(R.color.c6);
        }
    }

    @Override
    public void findView(View itemView) {
        rankText = itemView.findViewById(R.id.tv_rank);
        wordText = itemView.findViewById(R.id.tv_word);

        if (clickable) {
            // Looks up the theme's selectableItemBackground so a clickable row shows the
            // platform's pressed state. The TypedArray is recycled right after its drawable is
            // read.
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs);
            itemView.setBackgroundDrawable(typedArray.getDrawable(0));
            typedArray.recycle();
        }
    }

}
