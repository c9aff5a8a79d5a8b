/*
 * Shows one page of a click-to-read book and plays its sentences when tapped. onCreateView sizes
 * the page image from the screen width and starts loading it. When the image is ready, one
 * tappable view is laid over the page for each entry in the page's track list, placed from the
 * track's fractional coordinates. A tap downloads that track's mp3 after a short delay, hands the
 * track to the CollationPageListener, and animates a shared highlight view onto the tapped area.
 * screenWidth and imageHeight feed every placement. The highlight view exists only after the image
 * has loaded, and the disposables and pending tap are released in onDestroyView.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationPreference;
import com.fz.childmodule.mclass.ui.collation_home.model.bean.FZAnimaRelative;
import com.fz.childmodule.mclass.ui.collation_home.view.FZRelativeEvaluator;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadPageItemContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FZClickReadPageItemFragment extends FZBaseFragment<FZClickReadPageItemContract.IPresenter> implements FZClickReadPageItemContract.IView, View.OnClickListener {
    // Extra space around each track area, in pixels
    private static final double PaddingOffSet = 10;

    @BindView(R2.id.img_bg)
    public ImageView imgBg;
    @BindView(R2.id.layout_root)
    public RelativeLayout layoutRoot;
    /**
     * Set true only when the image delivers a non-null drawable; updateSentenceItems builds
     * nothing while it is false.
     */
    public boolean imageLoaded;
    /**
     * False means the next moveLoadingViewTo grows the highlight from zero size at the target
     * instead of sliding it from its last spot; onDestroyView resets it.
     */
    public boolean hasInitialLayout;
    /**
     * Both sizes are in pixels; the track fractions are multiplied by screenWidth horizontally and
     * by imageHeight vertically.
     */
    public double screenWidth = 0;
    public double imageHeight = 0;
    public ChildPlaceHolderView placeHolderView;
    public FZCollationPreference preference;
    /**
     * The track view from the latest tap; playRunnable uses its layout params as the highlight
     * target.
     */
    public View clickedView;
    public Unbinder unbinder;
    public View loadingView;
    /**
     * One view per track, in list order; each view's tag is its index as a string, which onClick
     * parses back.
     */
    public ArrayList<View> sentenceViews;
    public ValueAnimator layoutAnimator;
    public CompositeDisposable disposables;
    public FZMaterialJsonData.BookBean.PageBean.TrackBean currentTrack;
    public CollationPageListener pageListener;
    /**
     * Runs on the main thread 180 ms after a tap. It downloads the current track's mp3; the
     * handler reads an Integer emission as a percentage shown in a waiting dialog, and a String
     * emission as the local file path.
     */
    public Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Copies the fields into locals so that a later tap, which reassigns them, cannot
                // change which track and view this subscription's callbacks work on.
                final FZMaterialJsonData.BookBean.PageBean.TrackBean track = currentTrack;
                final View trackView = clickedView;
                disposables.add(ClickBookUtils2.getInstance()
                        .downloadMp3(mPresenter.getBookId(), track.mp3url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object object) throws Exception {
                                if (object instanceof String) {
                                    // The local path is stored on the track before the listener
                                    // sees it, so onTrackPlay receives a track that is ready to
                                    // play.
                                    track.mp3LocalUrl = (String) object;
                                    dimissProgressDialog();
                                    if (pageListener != null) {
                                        pageListener.onTrackPlay(track);
                                    }
                                    moveLoadingViewTo((RelativeLayout.LayoutParams) trackView.getLayoutParams());
                                } else {
                                    showWaitingDialog(((Integer) object).intValue() + "%");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CommonHelper.logThrowableFz(throwable, CommonHelper.newBuilderOf("mp3加载异常 == "), TAG);
                                dimissProgressDialog();
                            }
                        }));
            } catch (Exception e) {

            }
        }
    };

    /**
     * Cancels any running move, then interpolates the view between two sets of margins and sizes
     * over 600 ms. The start values are copied into relativeFrom before the animation begins, so
     * later changes to the paramsFrom object do not move the starting point.
     */
    public void animateLayout(final View view, RelativeLayout.LayoutParams paramsFrom, RelativeLayout.LayoutParams paramsTo) {
        killLastLayoutAnimator();
        FZAnimaRelative relativeFrom = new FZAnimaRelative(paramsFrom.topMargin, paramsFrom.leftMargin, paramsFrom.width, paramsFrom.height);
        FZAnimaRelative relativeTo = new FZAnimaRelative(paramsTo.topMargin, paramsTo.leftMargin, paramsTo.width, paramsTo.height);
        layoutAnimator = ValueAnimator.ofObject(new FZRelativeEvaluator(), relativeFrom, relativeTo);
        layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    FZAnimaRelative animatedValue = (FZAnimaRelative) animation.getAnimatedValue();
                    // The update listener reads the animated value's right and bottom back as
                    // width and height, matching the order in which the sizes were passed in
                    // above.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    params.topMargin = animatedValue.top;
                    params.leftMargin = animatedValue.left;
                    params.width = animatedValue.right;
                    params.height = animatedValue.bottom;
                    view.setLayoutParams(params);
                } catch (Exception e) {

                }
            }
        });
        layoutAnimator.setDuration(600L);
        layoutAnimator.start();
    }

    /**
     * Without this cancel, two animators could write the same view's params at once and the
     * highlight would jump between them.
     */
    private void killLastLayoutAnimator() {
        try {
            if (layoutAnimator != null) {
                layoutAnimator.cancel();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates the highlight once, reusing the sentence item layout with its own background. It is
     * called after the track views are added, so it sits later in layoutRoot's child order and
     * draws above them.
     */
    public void createLoadingView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fz_view_collation_sentence_item, null);
            ProgressBar progressBar = (ProgressBar) loadingView.findViewById(R.id.progressBar);
            layoutRoot.addView(loadingView);
            loadingView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c1);
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the placeholder's loading state and then requests the page picture. On success the
     * real imageHeight is computed, the track views are built and the highlight is created. On
     * failure the placeholder shows an error, and its retry listener calls this method again.
     */
    public final void loadImage() {
        FZLogger.debug(TAG, "loadImg .. imgurl == " + mPresenter.getPage().getPagePic());
        placeHolderView.showLoading();
        try {
            LoaderOptions options = LoaderOptionsFactory.createOptions(R.color.c7);
            options.animationMode = 1;
            options.url = mPresenter.getPage().getPagePic();
            options.requestListener = new DrawableRequestListener() {
                @Override
                public boolean onResourceReady(Drawable resource) {
                    try {
                        FZLogger.debug(TAG, "loadImg .. onSuccess .. ");
                        if (resource == null) {
                            imageLoaded = false;
                            placeHolderView.showError();
                        } else {
                            // Scales the drawable's height to the screen width; a 750x1000
                            // drawable on a 1080 px screen gives 1000 * 1080 / 750 = 1440 px.
                            imageHeight = resource.getIntrinsicHeight() * screenWidth / resource.getIntrinsicWidth();
                            imageLoaded = true;
                            placeHolderView.hide();
                            // The track views must come first so that the highlight created next
                            // is drawn above them.
                            updateSentenceItems(preference.isShowTrackBg());
                            createLoadingView();
                        }
                    } catch (Exception e) {
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(Exception e) {
                    imageLoaded = false;
                    placeHolderView.showError();
                    return false;
                }
            };
            ChildImageLoader.getInstance().loadImage(mActivity, imgBg, mPresenter.getPage().getPagePic(), options);
        } catch (Exception e) {
            // If setting up the request throws, the placeholder is hidden rather than left on its
            // loading state.
            e.printStackTrace();
            placeHolderView.hide();
        }
    }

    /**
     * Handles taps on the track views only; views without a tag are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            try {
                // Dropping the pending run first means several taps within 180 ms start just one
                // download, for the last tap.
                layoutRoot.removeCallbacks(playRunnable);
                int pos = Integer.valueOf(v.getTag().toString());
                currentTrack = mPresenter.getPage().track.get(pos);
                layoutRoot.postDelayed(playRunnable, 180);
                // Assigned after posting, but the runnable runs later on the same main thread, so
                // it still sees this view.
                clickedView = v;
            } catch (Exception e) {
                CommonHelper.logThrowableFz(e, CommonHelper.newBuilderOf("onClick-error: "), FZClickReadPageItemFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Moves the highlight to a track chosen by the caller rather than by a tap, so the target is
     * computed from the track's coordinates instead of taken from a view.
     */
    public void playTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        try {
            moveLoadingViewTo(buildTrackLayoutParams(trackBean));
        } catch (Exception e) {
            // 打印异常看错误堆栈
            CommonHelper.logThrowableFz(e, CommonHelper.newBuilderOf("onTractPlay-error: "), FZClickReadPageItemFragment.class.getSimpleName());
        }
    }

    /**
     * Stops this page's track: drops a pending tap download and hides the highlight.
     */
    public void stopTrack() {
        // Both checks let this be called after the view is gone, when layoutRoot and loadingView
        // no longer point at live views.
        if (layoutRoot != null) {
            layoutRoot.removeCallbacks(playRunnable);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screenWidth = (double) FZUtils.getScreenWidth(mActivity);
        disposables = new CompositeDisposable();
        View root = inflater.inflate(R.layout.child_class_fz_fragment_collation_page, container, false);
        unbinder = ButterKnife.bind(this, root);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // Starts with a 3:2 height-to-width guess (1080 px wide gives 1620 px). The drawable's
        // height scaled to the screen width replaces it once the image loads, and the image view
        // keeps this first height.
        imageHeight = screenWidth / 0.6666667F;
        layoutParams.height = (int) imageHeight;
        imgBg.setLayoutParams(layoutParams);

        preference = new FZCollationPreference(mActivity);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Taps on the placeholder background and on the empty page area both go to
        // onBackgroundClick; the track views handle their own taps and do not reach this.
        placeHolderView.addChildIfAbsent(layoutRoot);
        placeHolderView.onRetryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        };
        placeHolderView.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageListener != null) {
                    pageListener.onBackgroundClick();
                }
            }
        });
        imageLoaded = false;
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageListener != null) {
                    pageListener.onBackgroundClick();
                }
            }
        });
        loadImage();
        // Starts downloading only the first track's mp3 while the image loads. The result only
        // drives the progress dialog and is not stored on the track.
        preLoadTrack();
        return root;
    }

    private void preLoadTrack() {
        FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean = null;
        try {
            // An empty or missing track list throws here and is caught, so no preload happens.
            trackBean = mPresenter.getPage().track.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (trackBean != null) {
            String id = mPresenter.getBookId();
            disposables.add(ClickBookUtils2.getInstance()
                    .downloadMp3(id, trackBean.mp3url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            if (object instanceof String) {
                                dimissProgressDialog();
                            } else {
                                showWaitingDialog(((Integer) object).intValue() + "%");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CommonHelper.logThrowableFz(throwable, CommonHelper.newBuilderOf("mp3加载异常 == "), TAG);
                            dimissProgressDialog();
                        }
                    }));
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing sentenceViews and resetting hasInitialLayout makes a recreated view rebuild its
        // track views and grow the highlight again. Disposing the disposables stops any download
        // still in progress, and a new CompositeDisposable is created in onCreateView.
        if (sentenceViews != null) {
            sentenceViews.clear();
            sentenceViews = null;
        }
        loadingView = null;
        hasInitialLayout = false;
        // Removing the pending tap before unbinding keeps playRunnable from firing against a
        // destroyed layout.
        layoutRoot.removeCallbacks(playRunnable);
        preference = null;
        unbinder.unbind();
        disposables.dispose();
        disposables = null;
        super.onDestroyView();
    }

    /**
     * The first move starts from a zero-size box at the target's top-left corner, so the highlight
     * grows out of that corner. Later moves animate from the highlight's current params, so it
     * slides between tracks.
     */
    public void moveLoadingViewTo(RelativeLayout.LayoutParams target) {
        loadingView.setVisibility(View.VISIBLE);
        if (!hasInitialLayout) {
            hasInitialLayout = true;
            RelativeLayout.LayoutParams paramsFrom = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            paramsFrom.width = 0;
            paramsFrom.height = 0;
            paramsFrom.topMargin = target.topMargin;
            paramsFrom.leftMargin = target.leftMargin;
            animateLayout(loadingView, paramsFrom, target);
        } else {
            RelativeLayout.LayoutParams paramsFrom = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            animateLayout(loadingView, paramsFrom, target);
        }
    }

    /**
     * With screenWidth 1080 and imageHeight 1440, a track of 0.1 to 0.5 across and 0.2 to 0.3 down
     * gives a 452 x 164 px box (0.4 * 1080 + 20 by 0.1 * 1440 + 20), with left margin 98 and top
     * margin 278.
     */
    public RelativeLayout.LayoutParams buildTrackLayoutParams(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        double wleft = (double) trackBean.track_left * screenWidth;
        double wtop = (double) trackBean.track_top * imageHeight;
        double wright = ((double) trackBean.track_right - trackBean.track_left) * screenWidth + 2 * PaddingOffSet;
        double wbottom = ((double) trackBean.track_bottom - trackBean.track_top) * imageHeight + 2 * PaddingOffSet;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) wright, (int) wbottom);
        // Adds half the gap between the image view's measured height and imageHeight, centring the
        // box vertically. With the 1620 px starting height and a 1440 px image, this adds 90 px,
        // for a top margin of 368.
        params.topMargin = ((int) (wtop - PaddingOffSet)) + (imgBg.getMeasuredHeight() - (int) imageHeight) / 2;
        params.leftMargin = (int) (wleft - PaddingOffSet);
        return params;
    }

    /**
     * The first call after the image loads creates, positions and registers one view per track.
     * Later calls only switch every view between the tinted and the transparent background.
     * Exceptions are swallowed, so a failure part way through leaves the views added so far in
     * place.
     */
    public void updateSentenceItems(boolean showSentenceBg) {
        try {
            if (layoutRoot != null && imageLoaded) {
                if (sentenceViews == null) {
                    sentenceViews = new ArrayList<>();
                    LayoutInflater inflater = LayoutInflater.from(mActivity);
                    int postion = 0;
                    for (FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean : mPresenter.getPage().track) {
                        View view = inflater.inflate(R.layout.child_class_fz_view_collation_sentence_item, null);
                        view.setLayoutParams(buildTrackLayoutParams(trackBean));
                        view.setTag(postion + "");
                        view.setOnClickListener(this);
                        if (showSentenceBg) {
                            view.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c5);
                        } else {
                            view.setBackgroundResource(R.color.transparent);
                        }
                        layoutRoot.addView(view);
                        sentenceViews.add(view);
                        postion++;
                    }
                } else {
                    for (View view : sentenceViews) {
                        if (showSentenceBg) {
                            view.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c5);
                        } else {
                            view.setBackgroundResource(R.color.transparent);
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * onBackgroundClick reports taps outside the tracks. onTrackPlay reports a tapped track once
     * its mp3 is available locally.
     */
    public interface CollationPageListener {
        void onBackgroundClick();

        void onTrackPlay(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);
    }
}
