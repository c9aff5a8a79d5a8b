/*
 * Shows one search keyword, with an optional 1-based rank label whose background colour depends on
 * the position. A constructor flag can also give the cell the theme's selectable background.
 */
package refactor.business.main.view.viewholder;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZHotSearch;
import refactor.common.baseUi.BaseViewHolder;

public class FZSearchWordVH extends BaseViewHolder<FZHotSearch.Word> {

    /**
     * Backgrounds for the first three positions; all later positions share one other colour.
     */
    private int[] rankColors = {R.color.c10, R.color.c11, R.color.yellow};
    private boolean showRank;
    private boolean showRipple;

    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_word)
    TextView mTvWord;

    /**
     * With this constructor showRipple stays false.
     */
    public FZSearchWordVH(boolean showRank) {
        this.showRank = showRank;
    }

    public FZSearchWordVH(boolean showRank, boolean showRipple) {
        this.showRank = showRank;
        this.showRipple = showRipple;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        if (showRipple) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            // Reads the theme's selectableItemBackground and recycles the TypedArray once the
            // drawable has been taken.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            itemView.setBackgroundDrawable(typedArray.getDrawable(0));
            typedArray.recycle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_search_word;
    }

    @Override
    public void bind(final FZHotSearch.Word data, int i) {
        mTvRank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // The rank shown is 1-based: i = 0 shows "1", i = 3 shows "4".
        mTvRank.setText(String.valueOf(i + 1));
        mTvWord.setText(data.keyword);

        // Positions 0 to 2 take rankColors; from position 3 on the background is c6. This runs
        // even when the rank label is hidden.
        if (i < rankColors.length) {
            mTvRank.setBackgroundResource(rankColors[i]);
        } else {
            mTvRank.setBackgroundResource(R.color.c6);
        }
    }
}
