/*
 * Fills the header row of an audio page from a FZFmAudioHeader given at construction. It either
 * shows a sold-out overlay, or toggles an embedded web view and appends one inflated
 * recommended-course row per course into a content layout. Butter Knife fills the annotated fields
 * during findView, and an inflater is then created from the holder's context. Course rows are
 * added at most once per holder.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmAudioHeader;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmRecommendCourse;
import com.fz.lib.web.widget.FZWebView;

public class FZFmAudioHeaderVH extends FZBaseViewHolder {
    public FZFmAudioHeader header;
    public LayoutInflater inflater;
    @BindView(R2.id.mLayoutContent)
    public LinearLayout mLayoutContent;
    @BindView(R2.id.mWebView)
    public FZWebView mWebView;
    @BindView(R2.id.mTvGoDub)
    public TextView mTvGoDub;
    @BindView(R2.id.mLayoutSoldOut)
    public FrameLayout mLayoutSoldOut;
    @BindView(R2.id.mViewWebViewLine)
    public View mViewWebViewLine;
    @BindView(R2.id.mLayoutTitleSuggest)
    public View mLayoutTitleSuggest;
    /**
     * Set once the course rows have been added, so binding again does not append a second copy.
     */
    public boolean suggestionsShown;

    public FZFmAudioHeaderVH(FZFmAudioHeader header) {
        this.header = header;
    }

    @Override
    public void findView(View itemView) {
        super.findView(itemView);
        // Created after super.findView, from the inherited mContext.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_audio_head;
    }

    @Override
    public void updateView(Object object, int position) {
        // A non-FZFmAudioHeader argument makes the cast throw. bindHeader then reads the header
        // given to the constructor, not this argument.
        bindHeader((FZFmAudioHeader) object, position);
    }


    public void bindHeader(FZFmAudioHeader header, int position) {
        if (this.header == null || mWebView == null) {
            return;
        }
        // The sold-out case returns early and leaves the web view, the go-dub label and the
        // suggestions as they were.
        if (this.header.isSubscribed) {
            mLayoutSoldOut.setVisibility(View.VISIBLE);
            return;
        }
        // The web view is shown only when title is non-empty and isCollected is true, and title is
        // then loaded as the URL.
        if (TextUtils.isEmpty(this.header.title) || !this.header.isCollected) {
            mWebView.setVisibility(View.GONE);
            mViewWebViewLine.setVisibility(View.GONE);
        } else {
            mViewWebViewLine.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(this.header.title);
        }
        mTvGoDub.setVisibility(View.GONE);
        if (suggestionsShown || this.header.recommendCourses == null || this.header.recommendCourses.isEmpty()) {
            return;
        }
        mLayoutTitleSuggest.setVisibility(View.VISIBLE);
        suggestionsShown = true;
        for (FZFmRecommendCourse course : this.header.recommendCourses) {
            FZFmRecommendCourseVH itemVH = new FZFmRecommendCourseVH();
            // Inflated with attachToRoot false so layout params come from mLayoutContent, while
            // addView below attaches the row exactly once.
            itemVH.bindView(inflater.inflate(R.layout.fz_item_fm_recommend_course, mLayoutContent, false));
            // indexOf returns the first equal element, so the position matches the loop index
            // unless the list holds equal courses.
            itemVH.bindCourse(course, this.header.recommendCourses.indexOf(course));
            mLayoutContent.addView(itemVH.getItemView());
        }
    }
}
