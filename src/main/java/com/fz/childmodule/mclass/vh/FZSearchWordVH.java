/*
 * Shows one hot search word with an optional rank badge. findView binds fields through ButterKnife
 * and, if requested, gives the row the theme's selectable background. updateView shows the word
 * and a rank of pos + 1, with a badge colour picked from rankColors for the first positions and a
 * default colour after that.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索热词
 */
public class FZSearchWordVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Badge colours for positions 0, 1 and 2 in order; any later position uses R.color.c6.
     */
    public int[] rankColors = new int[]{R.color.c10, R.color.c11, R.color.c1};
    public boolean showRank;
    public boolean showBackground;

    @BindView(R2.id.tv_rank)
    public TextView mTvRank;
    @BindView(R2.id.tv_word)
    public TextView mTvWord;

    public FZSearchWordVH(boolean showRank, boolean showBackground) {
        this.showRank = showRank;
        this.showBackground = showBackground;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16029, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // ButterKnife fills mTvRank and mTvWord through the generated FZSearchWordVH_ViewBinding.
        ButterKnife.bind(this, view);
        if (showBackground) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            // The attribute array is recycled after the drawable is read, so it is not reused
            // afterwards.
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs);
            Drawable d = typedArray.getDrawable(0);
            view.setBackgroundDrawable(d);
            typedArray.recycle();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_search_word;
    }

    @Override
    public void updateView(Object object, int pos) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 16031, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZHotSearch.Word word = (FZHotSearch.Word) object;
        updateView(word, pos);
    }

    private void updateView(FZHotSearch.Word word, int pos) {
        if (PatchProxy.proxy(new Object[]{word, new Integer(pos)}, this, changeQuickRedirect, false, 16030, new Class[]{FZHotSearch.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvRank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // The displayed rank is one-based, e.g. pos 0 shows "1". It is set even when the badge is
        // hidden.
        mTvRank.setText(String.valueOf(pos + 1));
        mTvWord.setText(word.keyword);
        // For example, pos 2 gets R.color.c1 and pos 3 falls through to R.color.c6.
        if (pos < rankColors.length) {
            mTvRank.setBackgroundResource(rankColors[pos]);
        } else {
            mTvRank.setBackgroundResource(R.color.c6);
        }
    }
}
