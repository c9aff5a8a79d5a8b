/*
 * Shows one textbook page as a background image whose height is 1.5 times the screen width, and
 * once the image has loaded lays a tappable box over each sentence track. A tap is debounced,
 * reported to the listener, and then a separate sentence highlight animates onto the tapped box;
 * playTrack moves the same highlight without reporting. Page data comes from the presenter, and
 * whether boxes are tinted comes from the preference. Taps elsewhere on the page, or on the
 * placeholder, are reported as background clicks.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationPreference;
import com.fz.childmodule.mclass.ui.collation_home.model.bean.FZAnimaRelative;
import com.fz.childmodule.mclass.ui.collation_home.view.FZRelativeEvaluator;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZLog;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

public class FZCollationPageFragment extends FZBaseFragment<FZCollationPageContract.IPresenter> implements View.OnClickListener, FZCollationPageContract.IView {

    @BindView(R2.id.layoutRoot) RelativeLayout layoutRoot;
    @BindView(R2.id.imgBg) ImageView imgBg;
    Unbinder binder;

    /**
     * May be null; every use checks it before calling.
     */
    private CollationPageListener listener;
    /**
     * Single moving highlight, created on the first successful image load and laid over the track
     * boxes; cleared in onDestroyView.
     */
    private View sentenceView;
    private ProgressBar progressBar;
    FZCollationPreference preference;

    /**
     * Pixel sizes of the page image: imageHeight is derived from screenWidth in onCreateView, and
     * both scale the track fractions in getTrackLayoutParams.
     */
    private double screenWidth = 0; private double imageHeight = 0;
    /**
     * False until the highlight has been placed once, so the first move grows it from zero size.
     */
    boolean initialized;
    ChildPlaceHolderView placeHolder;
    /**
     * Gates track box creation: updateTrackBackgrounds does nothing until the image has loaded.
     */
    boolean imageLoaded;

    ValueAnimator animator;
    /**
     * Last tapped track and box, kept for clickRunnable to use after the delay.
     */
    FZCollationData.BookBean.PageBean.TrackBean selectedTrack;
    View clickedView;
    /**
     * One box per track, in track order, each tagged with its index; null until built.
     */
    private ArrayList<View> trackViews;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screenWidth = FZUtils.getScreenWidth(mActivity);
        View view = inflater.inflate(R.layout.child_class_fz_fragment_collation_page, container, false);
        binder = ButterKnife.bind(this, view);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // Dividing by 2/3 multiplies by 1.5, so a 1080 px wide screen gives a 1620 px tall image.
        imageHeight = screenWidth / (2f / 3f);
        layoutParams.height = (int)imageHeight;
        imgBg.setLayoutParams(layoutParams);

        preference = new FZCollationPreference(mActivity);
        placeHolder = new ChildPlaceHolderView(mActivity);
        placeHolder.attach(layoutRoot);
        // Retry reloads the picture, and loadImage shows the loading state again first.
        placeHolder.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });
        placeHolder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackgroundClick();
                }
            }
        });
        imageLoaded = false;
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackgroundClick();
                }
            }
        });
        loadImage();
        return view;
    }

    public void loadImage() {
        FZLogger.debug(TAG, "loadImg ..");
        // Track boxes and the highlight are only added on success, so a failed load leaves the
        // page with no tappable tracks until a retry succeeds.
        placeHolder.showLoading();
        try {
            ChildImageLoader.getInstance().loadImage(mActivity, imgBg, mPresenter.getPage().getPagePic(), LoaderOptionsFactory.create(R.color.c7)
                    .setCornerRadius(0).setUrl(mPresenter.getPage().getPagePic()).setListener(new DrawableRequestListener() {
                @Override
                public boolean onResourceReady(Drawable result) {
                    try {
                        FZLogger.debug(TAG, "loadImg .. onSuccess .. ");
                        // A null drawable is treated like a failed load.
                        if (result == null) {
                            imageLoaded = false;
                            placeHolder.showError();
                        } else {
                            imageLoaded = true;
                            placeHolder.hide();
                            // Boxes are added before the highlight, so the highlight, added last
                            // to the RelativeLayout, is drawn above them. Both steps build their
                            // views only once, so a later successful reload adds nothing new.
                            updateTrackBackgrounds(preference.isShowTrackBg());
                            addSentenceView();
                        }
                    } catch (Exception e) {}
                    return false;
                }

                @Override
                public boolean onLoadFailed(Exception e) {
                    try {
                        imageLoaded = false;
                        placeHolder.showError();
                    } catch (Exception ex) {}
                    return false;
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            // If the request cannot even be started, the placeholder is hidden rather than showing
            // an error.
            placeHolder.hide();
        }
    }

    /**
     * The highlight becomes visible again on the next moveSentence.
     */
    public void hideSentence() {
        if (sentenceView != null) {
            sentenceView.setVisibility(View.GONE);
        }
    }

    void addSentenceView() {
        if (sentenceView == null) {//for anima sentence
            // Inflated without a parent, so addView gives it RelativeLayout's default wrap-content
            // params, which moveSentence later casts and resizes.
            sentenceView = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fz_view_collation_sentence_item, null);
            progressBar = (ProgressBar) sentenceView.findViewById(R.id.progressBar);
            layoutRoot.addView(sentenceView);
            sentenceView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c1);
        }
    }

    /**
     * Needs addSentenceView to have run first; otherwise sentenceView is null and the call throws,
     * which both callers catch.
     */
    void moveSentence(RelativeLayout.LayoutParams params) {
        sentenceView.setVisibility(View.VISIBLE);
        // On the first move the highlight starts as a zero-size point at the target's top-left
        // corner and grows to the target box; later moves animate from wherever it currently is.
        if (!initialized) {
            initialized = true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sentenceView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            layoutParams.topMargin = params.topMargin;
            layoutParams.leftMargin = params.leftMargin;
            animateSentence(sentenceView, layoutParams, params);
        } else {
            animateSentence(sentenceView, (RelativeLayout.LayoutParams) sentenceView.getLayoutParams(), params);
        }
    }

    /**
     * Public so the tint can be switched at runtime; with highlight false the boxes are
     * transparent but still clickable.
     */
    public void updateTrackBackgrounds(boolean highlight) {
        try {
            if (layoutRoot == null || !imageLoaded) return;
            if (trackViews == null) {
                trackViews = new ArrayList<>();
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                int i = 0;
                for (FZCollationData.BookBean.PageBean.TrackBean trackBean : mPresenter.getPage().track) {
                    View itemView = inflater.inflate(R.layout.child_class_fz_view_collation_sentence_item, null);

                    itemView.setLayoutParams(getTrackLayoutParams(trackBean));
                    // This index tag is what onClick parses back to find the track.
                    itemView.setTag("" + i);
                    itemView.setOnClickListener(this);
                    if (highlight) {
                        itemView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c5);
                    } else {
                        itemView.setBackgroundResource(R.color.transparent);
                    }
                    layoutRoot.addView(itemView);

                    trackViews.add(itemView);
                    i++;
                }
            } else {
                for (View trackView : trackViews) {
                    if (highlight) {
                        trackView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c5);
                    } else {
                        trackView.setBackgroundResource(R.color.transparent);
                    }
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void onClick(View v) {
        // Views without a tag, such as the highlight, are ignored.
        if (v.getTag() != null) {
            try {
                // Debounce: each tap cancels the pending callback and reposts it 180 ms later, so
                // of several taps within 180 ms only the last is reported.
                layoutRoot.removeCallbacks(clickRunnable);
                int index = Integer.valueOf(v.getTag().toString());
                selectedTrack = mPresenter.getPage().track.get(index);
                layoutRoot.postDelayed(clickRunnable, 180);
                clickedView = v;
            } catch (Exception e) {
                FZLogger.error(getClass().getSimpleName(), "onClick-error: " + e.getMessage());
            }
        }
    }

    /**
     * Reports the track first, then moves the highlight onto the tapped box's own layout params.
     */
    Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (listener != null) {
                    listener.onTrackClick(selectedTrack);
                }
                moveSentence((RelativeLayout.LayoutParams) clickedView.getLayoutParams());
            } catch (Exception e) {}
        }
    };

    /**
     * Moves the highlight without notifying the listener, computing the box from the track data
     * rather than from a tapped view.
     */
    public void playTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
        try {
            moveSentence(getTrackLayoutParams(track));
        } catch (Exception e) {
            FZLogger.error(getClass().getSimpleName(), "onTractPlay-error: " + e.getMessage());
        }
    }

    /**
     * Track edges are fractions of the image, padded by 10 px on each side. With screenWidth 1080,
     * imageHeight 1620, left 0.1, right 0.5, top 0.2 and bottom 0.25, this gives leftMargin 98,
     * topMargin 314, width 452 and height 101; the int casts truncate.
     */
    RelativeLayout.LayoutParams getTrackLayoutParams(FZCollationData.BookBean.PageBean.TrackBean track) {
        double value = track.track_left * screenWidth - 10;
        double top = track.track_top * imageHeight - 10;
        double width = 20 + (track.track_right - track.track_left) * screenWidth;
        double height = 20 + (track.track_bottom - track.track_top) * imageHeight;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, (int) height);
        layoutParams.topMargin = (int) top;
        layoutParams.leftMargin = (int) value;

        return layoutParams;
    }
    @Override
    public void onDestroyView() {
        // Clearing these lets the next onCreateView rebuild the boxes and highlight in the new
        // layout, with the first move growing from zero again.
        if (trackViews!=null) {
            trackViews.clear();
            trackViews = null;
        }
        sentenceView = null;
        initialized = false;
        // Drops a pending tap so it cannot run against views that are about to be unbound.
        layoutRoot.removeCallbacks(clickRunnable);
        preference = null;
        super.onDestroyView();
        // Unbinding nulls layoutRoot and imgBg, so nothing may touch them after this.
        binder.unbind();
    }

    void animateSentence(final View view, RelativeLayout.LayoutParams from, RelativeLayout.LayoutParams end) {
        // Cancelling first keeps two animations from writing the same params.
        cancelAnimation();
        animator = ValueAnimator.ofObject(new FZRelativeEvaluator(), new FZAnimaRelative(from.topMargin, from.leftMargin, from.width, from.height),
                new FZAnimaRelative(end.topMargin, end.leftMargin, end.width, end.height));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    FZAnimaRelative animaRel = (FZAnimaRelative) animation.getAnimatedValue();
                    // Writes into the view's live params each frame, copying the animated value's
                    // right and bottom fields into width and height.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.topMargin = animaRel.top;
                    layoutParams.leftMargin = animaRel.left;
                    layoutParams.width = animaRel.right;
                    layoutParams.height = animaRel.bottom;
                    view.setLayoutParams(layoutParams);
                } catch (Exception e) {}
            }
        });
        animator.setDuration(600);
        animator.start();
    }

    void cancelAnimation() {
        try {
            if (animator != null) {
                animator.cancel();
            }
        } catch (Exception e) {}
    }

    public void setListener(CollationPageListener listener) {
        this.listener = listener;
    }

    /**
     * onTrackClick arrives after the 180 ms debounce; onBackgroundClick comes from taps on the
     * root layout or the placeholder.
     */
    public interface CollationPageListener {

        void onTrackClick(FZCollationData.BookBean.PageBean.TrackBean bean);

        void onBackgroundClick();
    }
}
