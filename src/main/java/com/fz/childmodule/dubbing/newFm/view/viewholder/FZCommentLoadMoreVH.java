/*
 * Shows a load-more row in the comment list that switches between a button and a progress spinner
 * according to FZCommentLoadMore.isLoading. A tap on the button marks the stored item as loading
 * and redraws the row through updateView, so the spinner replaces the button at once.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.model.comment.FZCommentLoadMore;

public class FZCommentLoadMoreVH extends FZBaseViewHolder<Object> {
    /**
     * Item and position from the last accepted updateView call, reused by onClick.
     */
    public FZCommentLoadMore data;

    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R2.id.btnLoadMore)
    public TextView btnLoadMore;

    public int position;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_comment_load_more;
    }

    @OnClick({R2.id.btnLoadMore})
    public void onClick(View v){
        if(v.getId() == R2.id.btnLoadMore){
            // Changes the shared item itself, so the loading state is kept when this row is bound
            // again.
            data.isLoading = true;
            updateView(data, position);
        }
    }

    @Override
    public void updateView(Object object, int position) {
        // Null input, or input that is not a FZCommentLoadMore, leaves the row and the stored data
        // unchanged.
        if(object == null) return;

        if (!(object instanceof FZCommentLoadMore)) {
            return;
        }

        this.position = position;
        this.data = (FZCommentLoadMore) object;
        btnLoadMore.setText(data.btnTitle);
        if(data.isLoading){
            btnLoadMore.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            btnLoadMore.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

}
