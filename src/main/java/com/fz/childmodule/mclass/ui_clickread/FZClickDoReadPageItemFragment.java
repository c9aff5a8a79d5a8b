/*
 * Shows one book page as a picture with tappable sentence boxes and gives feedback for a tapped
 * sentence. The presenter supplies the page (picture URL and tracks) and the book id. Track
 * coordinates are scaled by contentWidth and imageHeight, so boxes are built only after the
 * picture loads and imageHeight is known. A tap records the track and view, then 180ms later
 * downloads its mp3 behind a percent dialog. When the local path arrives, the listener is told, a
 * single highlight box animates onto the sentence, and a result bubble opens with the text,
 * translation and per-word score colours. The first track's mp3 is prefetched at creation. Both
 * downloads go into one CompositeDisposable, and onDestroyView resets view state so a recreated
 * view rebuilds it.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationPreference;
import com.fz.childmodule.mclass.ui.collation_home.model.bean.FZAnimaRelative;
import com.fz.childmodule.mclass.ui.collation_home.view.FZRelativeEvaluator;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadPageItemContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.childmodule.mclass.util.CustomMovementMethod;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The presenter (mPresenter) is the only source of page data here: getPage() gives the picture URL
 * and the track list, and getBookId() is passed with each mp3 download.
 */
public class FZClickDoReadPageItemFragment extends FZBaseFragment<FZClickReadPageItemContract.IPresenter>
    implements FZClickReadPageItemContract.IView, View.OnClickListener {
    public static FZClickDoReadPageItemFragment newInstance() {
        return new FZClickDoReadPageItemFragment();
    }


    /**
     * Static hook passed to every PatchProxy.proxy call in this class. Whenever such a call
     * reports isSupported, the method returns at once, with the proxy's result where it has one,
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Unbinder unbinder;

    @BindView(R2.id.imgBg)
    public ImageView imgBg;
    @BindView(R2.id.layoutRoot)
    public RelativeLayout layoutRoot;

    /**
     * Highlight box: one inflated sentence-item view, created once by showLoading after the
     * picture loads, then moved and resized by showLoadingFrom onto the active sentence. It is
     * null before that and again after onDestroyView.
     */
    public View loadingView;
    /**
     * Result bubble for currentTrack. showSentenceResult replaces it each time, and
     * removeResultView takes it off layoutRoot.
     */
    public View resultView;
    /**
     * Pixel size of the page picture. contentWidth is fixed at creation. imageHeight starts at 1.5
     * times contentWidth and is replaced by the drawable's height scaled to contentWidth once it
     * loads. Track coordinates are multiplied by these two values.
     */
    public double contentWidth = 0f;
    public double imageHeight = 0f;
    /**
     * Top and right edges, in layoutRoot pixels, of the last tapped sentence view. getLayoutParams
     * uses them to choose whether the bubble sits above or below the sentence and which background
     * and horizontal shift it gets.
     */
    public int clickedTop = 0;
    public int clickedRight = 0;

    /**
     * Supplies isShowTrackBg, which decides whether sentence boxes are tinted and tappable when
     * the picture finishes loading.
     */
    public FZCollationPreference preference;
    /**
     * Created in onCreateView before initMp3 uses it, and disposed in onDestroyView. Downloads
     * still running when the view goes away therefore deliver nothing afterwards.
     */
    public CompositeDisposable disposables;

    /**
     * Copy of the latest list given to setTrackDetails. Only the entry matching currentTrack's
     * track_id is attached to a track.
     */
    public ArrayList<ClickReadExtra.TrackDetailsItem> trackDetails = new ArrayList<>();

    /**
     * Told by a page about taps on it: a sentence whose audio is ready, the page's completion
     * view, and a tap on a blank part of the page.
     */
    public interface CollationPageListener {
        /**
         * The track's mp3LocalUrl is already set when this is called, and index is its position in
         * the page's track list.
         */
        void onSentenceClicked(FZMaterialJsonData.BookBean.PageBean.TrackBean track, int index);

        void onComplete();

        void onActionUp();
    }

    /**
     * May stay unset: every shown use of pageListener checks it for null first.
     */
    public void setCollationPageListener(CollationPageListener listener) {
        this.pageListener = listener;
    }

    /**
     * Sentence last tapped or shown, set by onClick and showCollationItem and read by
     * delayedShowRunnable, showSentenceResult and setTrackDetails. currentIndex is its position in
     * the track list, or -1 when showCollationItem gets a track that is not in the list.
     */
    public FZMaterialJsonData.BookBean.PageBean.TrackBean currentTrack;
    public int currentIndex;

    /**
     * Loading, error and content overlay for the picture. Its retry listener reloads the picture,
     * and its loading gif reports completion.
     */
    public ChildPlaceHolderView placeHolderView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13395, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Page width in pixels: screen width less 20dp. If 20dp converts to 60px, a 1080px screen
        // gives 1020.
        contentWidth = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 20);
        disposables = new CompositeDisposable();
        View view = inflater.inflate(R.layout.child_class_fz_fragment_do_collation_page, container, false);
        // Binding must happen before imgBg and layoutRoot are used below. It is undone by
        // unbinder.unbind() in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        //只有 contentWidth 是确定的, 所以各个视图的大小 都根据 contentWidth 算出来
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // Provisional height before the picture loads: contentWidth / 0.6666667, that is 1.5 times
        // the width, so 1020 gives 1530. onResourceReady later replaces imageHeight but not this
        // layout height, so imgBg can differ from the picture's height. buildLayoutParams and
        // getLayoutParams add half of that difference to every top margin.
        layoutParams.height = (int) (imageHeight = contentWidth / 0.6666667f);
        imgBg.setLayoutParams(layoutParams);

        preference = new FZCollationPreference(mActivity);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addChildIfAbsent(layoutRoot);
        // Retry first closes any open result and score playback, then loads the picture again
        // unless the proxy handles that call.
        placeHolderView.retryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13430, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideOnInteraction(FZClickDoReadPageItemFragment.this);
                FZClickDoReadPageItemFragment fragment = FZClickDoReadPageItemFragment.this;
                if (!PatchProxy.proxy(new Object[]{fragment}, null, FZClickDoReadPageItemFragment.changeQuickRedirect, true, 13422, new Class[]{FZClickDoReadPageItemFragment.class}, Void.TYPE).isSupported) {
                    fragment.loadImage();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Tapping the placeholder's loading gif closes any open result and reports the page as
        // complete to the listener.
        placeHolderView.gifLoading.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13431, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideOnInteraction(FZClickDoReadPageItemFragment.this);
                if (pageListener != null) {
                    pageListener.onComplete();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Reset before loading so updateSentenceBackgrounds builds no boxes until onResourceReady
        // has a real drawable and a real imageHeight.
        imageLoaded = false;
        // A tap on a blank part of the page closes the result and reports onActionUp. Taps on the
        // result bubble are consumed by its own listener and do not arrive here.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13432, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideOnInteraction(FZClickDoReadPageItemFragment.this);
                if (pageListener != null) {
                    pageListener.onActionUp();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The picture load and the first mp3 download start together and do not wait for each
        // other.
        loadImage();

        //页面加载后，开始下载第一个mp3
        initMp3();

        return view;
    }

    public CollationPageListener pageListener;

    /**
     * Shows the placeholder's loading state and requests the page picture into imgBg. On success
     * it sets imageHeight, builds the sentence boxes and creates the highlight box. On a null
     * drawable or a failed load it shows the placeholder error, and retry calls this again. If
     * building the request itself throws, the content state is shown with imageLoaded still false,
     * so no boxes appear.
     */
    public final void loadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "loadImg .. " + "imgurl == " + ((FZClickReadPageItemContract.IPresenter) mPresenter).getPage().getPagePic());
        placeHolderView.showLoading();
        try {
            ChildImageLoader loader = ChildImageLoader.getInstance();
            LoaderOptions options = LoaderOptionsFactory.createOptions(R.color.c7);
            options.animationMode = 1;
            options.url = ((FZClickReadPageItemContract.IPresenter) mPresenter).getPage().getPagePic();
            options.requestListener = new DrawableRequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onResourceReady(Drawable resource) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 13433, new Class[]{Drawable.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    try {
                        FZLogger.debug(imageLogTag(FZClickDoReadPageItemFragment.this), "loadImg .. onSuccess .. ");
                        if (resource == null) {
                            imageLoaded = false;
                            placeHolderView.showError();
                        } else {
                            // Scales the picture's height to contentWidth by its aspect ratio: a
                            // 600×900 drawable at width 1020 gives 900 × 1020 / 600 = 1530.
                            imageHeight = resource.getIntrinsicHeight() * contentWidth / resource.getIntrinsicWidth();
                            // imageLoaded must be true before updateSentenceBackgrounds, which
                            // returns early otherwise. showLoading runs after it, so the highlight
                            // box is added after the sentence boxes and drawn above them.
                            imageLoaded = true;
                            placeHolderView.showContent();
                            updateSentenceBackgrounds(preference.isShowTrackBg());
                            showLoading();
                        }
                    } catch (Exception ignored) {
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(Exception e) {
                    // Both load failure and a null drawable leave imageLoaded false and show the
                    // placeholder error.
                    imageLoaded = false;
                    placeHolderView.showError();
                    return false;
                }
            };
            loader.loadImage(mActivity, imgBg, ((FZClickReadPageItemContract.IPresenter) mPresenter).getPage().getPagePic(), options);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while preparing the request shows content rather than an error, leaving a
            // picture with no sentence boxes.
            placeHolderView.showContent();
        }
    }

    /**
     * logTagOf, logTag, logTagFor and imageLogTag all return the same TAG. Each is read by a
     * different consumer or listener: $7, $9, the sentence-download error consumer and the picture
     * listener.
     */
    public static String logTagOf(FZClickDoReadPageItemFragment fragment) {
        return fragment.TAG;
    }

    public static String logTag(FZClickDoReadPageItemFragment fragment) {
        return fragment.TAG;
    }

    public static String logTagFor(FZClickDoReadPageItemFragment fragment) {
        return fragment.TAG;
    }

    public static String imageLogTag(FZClickDoReadPageItemFragment fragment) {
        return fragment.TAG;
    }

    /**
     * Static route from the anonymous click listeners to dismissSentence, which stops score
     * playback and removes the result bubble.
     */
    public static void hideOnInteraction(FZClickDoReadPageItemFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 13421, new Class[]{FZClickDoReadPageItemFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.dismissSentence();
    }

    /**
     * showDownloadProgress (first-track prefetch) and showMp3Progress (tapped sentence) both just
     * open the waiting dialog with text such as "45%".
     */
    public static void showDownloadProgress(FZClickDoReadPageItemFragment fragment, String text) {
        if (PatchProxy.proxy(new Object[]{fragment, text}, null, changeQuickRedirect, true, 13424, new Class[]{FZClickDoReadPageItemFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.showWaitingDialog(text);
    }

    public static void showMp3Progress(FZClickDoReadPageItemFragment fragment, String text) {
        if (PatchProxy.proxy(new Object[]{fragment, text}, null, changeQuickRedirect, true, 13420, new Class[]{FZClickDoReadPageItemFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.showWaitingDialog(text);
    }

    /**
     * Closes the waiting dialog. It is called by $6, $7 and the tapped-sentence error consumer.
     */
    public static void dismissProgress(FZClickDoReadPageItemFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 13423, new Class[]{FZClickDoReadPageItemFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.dimissProgressDialog();
    }

    /**
     * Starts downloading the first track's mp3 as soon as the page is created. A null or empty
     * track list throws inside the try and returns with no download. $6 shows percent progress and
     * closes the dialog when the local path arrives; $7 logs failures and closes it.
     */
    protected void initMp3() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean2 = null;
        try {
            List<FZMaterialJsonData.BookBean.PageBean.TrackBean> trackBeans = ((FZClickReadPageItemContract.IPresenter) mPresenter).getPage().track;
            trackBean2 = trackBeans.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (trackBean2 == null) {
            return;
        }
        // Unlike the tapped-sentence download, this one does not store the local path on the track
        // and does not notify the listener: $6 only updates and closes the dialog.
        disposables.add(ClickBookUtils2.getInstance().downloadMp3(((FZClickReadPageItemContract.IPresenter) mPresenter).getBookId(), trackBean2.mp3url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FZClickDoReadPageItemFragment$6(this), new FZClickDoReadPageItemFragment$7(this)));
    }

    /**
     * The parent fragment is cast to ClickReadWorkFragment, so this page must be hosted by one;
     * any other parent throws ClassCastException. Score playback stops only while the parent
     * reports the score as visible, and the result bubble is removed in either case.
     */
    public final void dismissSentence() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (((ClickReadWorkFragment) getParentFragment()).isScoreVisible()) {
            ((ClickReadWorkFragment) getParentFragment()).stopScorePlaying();
        }
        removeResultView();
    }

    public View clickedView;

    /**
     * Tap on a sentence box; only boxes built with highlighting on get this listener. The view's
     * tag is its track index as text. The tap records the track and the view's edges, then
     * schedules delayedShowRunnable 180ms later. Any earlier pending run is cancelled first, so
     * rapid taps start only one download.
     */
    @Override//点击句子
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13411, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dismissSentence();

        if (v.getTag() != null) {
            try {
                layoutRoot.removeCallbacks(delayedShowRunnable);

                // A tag of "3" gives currentIndex 3, the page's fourth track. A bad tag or index
                // falls into the catch and is only logged; the earlier pending run stays
                // cancelled.
                currentIndex = Integer.valueOf(v.getTag().toString());
                currentTrack = ((FZClickReadPageItemContract.IPresenter) mPresenter).getPage().track.get(currentIndex);
                layoutRoot.postDelayed(delayedShowRunnable, 180);

                // The edges are captured at tap time for getLayoutParams, which runs only after
                // the download finishes.
                this.clickedView = v;
                clickedTop = v.getTop();
                clickedRight = v.getRight();
            } catch (Exception e) {
                FZLogger.error(FZClickDoReadPageItemFragment.class.getSimpleName(), "onClick-error: " + e.getMessage());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * True only after onResourceReady received a non-null drawable. It gates building the sentence
     * boxes.
     */
    public boolean imageLoaded;

    /**
     * The first call after the picture loads builds one box per track, placed by buildLayoutParams
     * and tagged with its index. A box is tappable and tinted only when needHighLight is true and
     * its track has isSelect. Later calls only change backgrounds, on every box whatever its
     * isSelect, and do not touch click listeners.
     */
    public void updateSentenceBackgrounds(boolean needHighLight) {
        if (PatchProxy.proxy(new Object[]{new Byte(needHighLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13409, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Until the view is bound and the picture has loaded, nothing is built. A null
            // sentenceViews means no boxes exist yet.
            if (layoutRoot == null || !imageLoaded) {
                return;
            }
            if (sentenceViews == null) {
                sentenceViews = new ArrayList<>();
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                int index = 0;
                List<FZMaterialJsonData.BookBean.PageBean.TrackBean> trackBeans = ((FZClickReadPageItemContract.IPresenter) mPresenter).getPage().track;
                for (FZMaterialJsonData.BookBean.PageBean.TrackBean track : trackBeans) {
                    View sentenceItem = inflater.inflate(R.layout.child_class_fz_view_collation_sentence_item, null);
                    sentenceItem.setLayoutParams(buildLayoutParams(track));
                    // The index is stored as text, and onClick parses it back with
                    // Integer.valueOf.
                    sentenceItem.setTag("" + index);
                    if (needHighLight && track.isSelect) {
                        sentenceItem.setOnClickListener(this);
                        sentenceItem.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c5);
                    } else {
                        sentenceItem.setOnClickListener(null);
                        sentenceItem.setBackgroundResource(R.color.transparent);
                    }
                    // Boxes are added to layoutRoot in track order, so sentenceViews lines up with
                    // the page's track list.
                    layoutRoot.addView(sentenceItem);
                    sentenceViews.add(sentenceItem);
                    index++;
                }
            } else {
                for (View view : sentenceViews) {
                    if (needHighLight) {
                        view.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c5);
                    } else {
                        view.setBackgroundResource(R.color.transparent);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the highlight box once, from the same sentence-item layout, and adds it to
     * layoutRoot. It gets its size and position only when showLoadingFrom animates it. Later calls
     * do nothing.
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingView == null) {
            loadingView = LayoutInflater.from(mActivity).
                inflate(R.layout.child_class_fz_view_collation_sentence_item, null);
            loadingView.findViewById(R.id.progressBar);
            layoutRoot.addView(loadingView);
            loadingView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c1);
        }
    }

    /**
     * Only one move runs at a time, because animateLayout cancels the previous animator before
     * starting a new one.
     */
    public ValueAnimator animator;

    /**
     * Animates the view's top and left margins and its width and height from the first params to
     * the second over 600ms, using FZRelativeEvaluator to interpolate FZAnimaRelative values. Both
     * start and end values are copied into FZAnimaRelative objects here, so later changes to the
     * params objects do not alter the animation.
     */
    public void animateLayout(final View view, final RelativeLayout.LayoutParams from, final RelativeLayout.LayoutParams to) {
        if (PatchProxy.proxy(new Object[]{view, from, to}, this, changeQuickRedirect, false, 13417, new Class[]{View.class, RelativeLayout.LayoutParams.class, RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // This separate proxy check guards only the cancel step. If it reports supported, the old
        // animator is not cancelled here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13418, new Class[0], Void.TYPE).isSupported) {
            try {
                if (animator != null) {
                    animator.cancel();
                }
            } catch (Exception ignored) {
            }
        }

        animator = ValueAnimator.ofObject(new FZRelativeEvaluator(),
            new FZAnimaRelative(from.topMargin, from.leftMargin,
                from.width, from.height),
            new FZAnimaRelative(to.topMargin, to.leftMargin,
                to.width, to.height));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13429, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    FZAnimaRelative fzAnimaRelative = (FZAnimaRelative) animation.getAnimatedValue();
                    // Each frame writes into the view's current params object and reapplies it. A
                    // wrong value or params type is swallowed by the catch and that frame is
                    // skipped.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.topMargin = fzAnimaRelative.top;
                    layoutParams.leftMargin = fzAnimaRelative.left;
                    // FZAnimaRelative's right and bottom carry the width and height passed as its
                    // third and fourth constructor arguments.
                    layoutParams.width = fzAnimaRelative.right;
                    layoutParams.height = fzAnimaRelative.bottom;
                    view.setLayoutParams(layoutParams);
                } catch (Exception ignored) {
                }
            }
        });
        animator.setDuration(600);
        animator.start();
    }

    /**
     * False until the highlight box has been animated once. It is reset with loadingView in
     * onDestroyView, so a new view grows its box from zero again.
     */
    public boolean hasLayout;

    /**
     * Shows the highlight box and animates it to the params passed in. The first time it grows
     * from zero size at the target's top-left corner; after that it slides and resizes from where
     * it is now. loadingView must already exist, created by showLoading.
     */
    public void showLoadingFrom(RelativeLayout.LayoutParams from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 13407, new Class[]{RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c1);

        if (!hasLayout) {
            hasLayout = true;
            // These are the box's own params set to zero size. Their values are copied as the
            // start point before any frame changes them.
            RelativeLayout.LayoutParams zeroLayoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            zeroLayoutParams.width = 0;
            zeroLayoutParams.height = 0;
            zeroLayoutParams.topMargin = from.topMargin;
            zeroLayoutParams.leftMargin = from.leftMargin;
            animateLayout(loadingView, zeroLayoutParams, from);
        } else {
            // Starting from the present params lets an interrupted move continue from wherever the
            // cancelled animator left the box.
            RelativeLayout.LayoutParams fromLayoutParam = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            animateLayout(loadingView, fromLayoutParam, from);
        }
    }

    /**
     * The player started this page's track: the highlight box moves onto it.
     */
    public void onTractPlay(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
        try {
            // Failures here, for example a null track, are logged rather than thrown.
            showLoadingFrom(buildLayoutParams(track));
        } catch (Exception e) {
            FZLogger.error(TAG, "onTractPlay-error: " + e.getMessage());
        }
    }

    /**
     * Points the page at one of its sentences: it becomes the current track and is highlighted.
     */
    public void showCollationItem(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
        currentTrack = track;
        // currentIndex changes only when the page and its track list exist. indexOf gives -1 for a
        // track not in the list.
        if (mPresenter != null && mPresenter.getPage() != null && mPresenter.getPage().track != null) {
            currentIndex = mPresenter.getPage().track.indexOf(track);
        }
        onTractPlay(track);
    }

    /**
     * Turns a track's box into pixel params with 10px of padding on each side. Example:
     * contentWidth 1000, imageHeight 1500, imgBg measured 1500, left 0.1, right 0.5, top 0.2,
     * bottom 0.25. That gives width 0.4 × 1000 + 20 = 420, height 0.05 × 1500 + 20 = 95,
     * leftMargin 100 − 10 = 90 and topMargin 300 − 10 + 0 = 290.
     */
    public RelativeLayout.LayoutParams buildLayoutParams(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{track}, this, changeQuickRedirect, false, 13413, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, RelativeLayout.LayoutParams.class);
        if (proxyResult.isSupported) {
            return (RelativeLayout.LayoutParams) proxyResult.result;
        }

        double left = track.track_left;
        double top = track.track_top;
        double width = (track.track_right - left) * contentWidth + 20;
        double height = (track.track_bottom - top) * imageHeight + 20;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, (int) height);

        // The added term centres the picture vertically: if imgBg measures 1530 and the picture is
        // 1400 tall, every box moves down (1530 − 1400) / 2 = 65px. Before imgBg is measured its
        // measured height is 0, which makes this term negative.
        layoutParams.topMargin = (int) (top * imageHeight - 10) + (imgBg.getMeasuredHeight() - (int) imageHeight) / 2;
        FZLogger.info(TAG, layoutParams.topMargin + "layoutParams.topMargin ");
        layoutParams.leftMargin = (int) (left * contentWidth - 10);
        return layoutParams;
    }

    /**
     * Sentence boxes in track order. A null value is how updateSentenceBackgrounds decides between
     * building and retinting.
     */
    public ArrayList<View> sentenceViews;

    /**
     * 显示句子对应的评测答案
     */
    public void showSentenceResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from the tapped-sentence consumer right after showLoadingFrom, which has already
        // used loadingView, so currentTrack and loadingView are normally in place.
        if (currentTrack == null) {
            return;
        }
        loadingView.setBackgroundResource(R.drawable.child_class_fz_bg_rect_transparent40_c1);

        //移除上一次界面并重新显示
        layoutRoot.removeView(resultView);
        // A fresh bubble is inflated each time, so no state from the previous sentence's views
        // carries over.
        resultView = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fz_view_collation_sentence_resule_item, null);
        TextView tvSentence = resultView.findViewById(R.id.mTvSentence);
        TextView tvSentenceTrans = resultView.findViewById(R.id.mTvSentenceTrans);
        tvSentence.setText(currentTrack.track_txt);
        // The prefix "翻译:" is three characters long; the span below colours exactly those three.
        tvSentenceTrans.setText("翻译:" + currentTrack.track_genre);

        // Without detail data, the bubble shows only the plain track text and translation, with no
        // score colours.
        if (currentTrack.trackDetailsItem != null) {
            ClickReadExtra.TrackDetailsItem item = currentTrack.trackDetailsItem;
            if (item.itemEN.split("\n").length >= 1) {
                String resultEn = currentTrack.trackDetailsItem.itemEN;

                // Keeps only the first line and, when isRoleSentenceCon accepts it, strips the
                // (z:…) groups and braces.
                resultEn = processItemEN(resultEn);
                tvSentence.setText(resultEn, TextView.BufferType.SPANNABLE);
            }
            // Colouring comes after the text is set with BufferType.SPANNABLE, because
            // processTextColor casts getText() to Spannable.
            processTextColor(tvSentence, currentTrack);
            tvSentence.setMovementMethod(CustomMovementMethod.getInstance());
        }

        SpannableStringBuilder spannableStringBuilderSent = new SpannableStringBuilder(tvSentenceTrans.getText().toString());
        // Colours the first three characters, the prefix, with #BA6A00.
        spannableStringBuilderSent.setSpan(new ForegroundColorSpan(Color.parseColor("#BA6A00")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSentenceTrans.setText(spannableStringBuilderSent);

        // getLayoutParams also sets resultView's background and tvSentence's top margin, so
        // resultView must already be the newly inflated bubble when it runs.
        resultView.setLayoutParams(getLayoutParams(tvSentence, tvSentenceTrans, currentTrack));
        layoutRoot.addView(resultView);
        //拦截点击，避免传到 layoutRoot
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns the first line of itemEN, and null or empty input unchanged. If isRoleSentenceCon
     * accepts that line, each (z:…) or (Z:…) group and every brace is removed: "{Tom(z:1) Hi}"
     * becomes "Tom Hi".
     */
    private String processItemEN(String itemEN) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemEN}, this, changeQuickRedirect, false, 13404, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(itemEN)) {
            return itemEN;
        }

        String result = itemEN.split("\n")[0];
        boolean roleSentenceCon = isRoleSentenceCon(result);
        if (roleSentenceCon) {
            result = result.replaceAll("\\((z|Z):[^\\)]*\\)", "").replaceAll("\\{", "").replaceAll("\\}", "");
        }
        return result;
    }

    /**
     * True when the whole text has a brace pair enclosing a (z:…) or (Z:…) group. Any characters,
     * including line breaks, may follow the closing brace, but none before the opening brace may
     * be a line break.
     */
    private static boolean isRoleSentenceCon(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 13405, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return Pattern.matches(".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*", text);
    }

    /**
     * Colours each graded word by score: below 60 uses c10, 60 to 79 uses c3, and 80 or more uses
     * c1, so 72 gives c3. Words are matched in lowercase and in order, each search starting where
     * the previous match ended, so a repeated word maps to its next occurrence.
     */
    private void processTextColor(TextView tvSentence, FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean2) {
        if (PatchProxy.proxy(new Object[]{tvSentence, trackBean2}, this, changeQuickRedirect, false, 13406, new Class[]{TextView.class, FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller has already checked that trackDetailsItem is non-null. A missing grade result
        // or word list leaves the text uncoloured.
        GradeResult result = trackBean2.trackDetailsItem.gradeResult;
        if (result == null || result.getWordResultList() == null) {
            return;
        }
        Spannable sp = (Spannable) tvSentence.getText();
        String source = tvSentence.getText().toString().toLowerCase();
        //逐个包裹句子中的单词
        int endIndex = 0;
        int textColor;
        for (GradeResult.WordResult wResult : result.getWordResultList()) {
            if (TextUtils.isEmpty(wResult.getWord())) {
                continue;
            }
            // When a word is not found, startIndex is -1 and nothing is coloured. The next search
            // then starts at that word's length minus one.
            int startIndex = source.indexOf(wResult.getWord().toLowerCase(), endIndex);
            endIndex = startIndex + wResult.getWord().length();

            if (wResult.getScore() < 60) {
                textColor = R.color.c10;
            } else {
                textColor = (wResult.getScore() >= 80) ? R.color.c1 : R.color.c3;
            }

            // The span is applied only when the match lies fully inside the text.
            if (startIndex >= 0 && endIndex <= sp.length()) {
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, textColor)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Sizes and places the result bubble next to the tapped sentence. Its width is the sentence
     * box width plus 24dp. Its height estimates line counts for both texts from how many
     * characters fit on the first line at the box width. Each line takes the measured line height
     * plus 5dp, and 30dp is added at the end.
     */
    private RelativeLayout.LayoutParams getLayoutParams(TextView tvSentence, TextView tvSentenceTrans, FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tvSentence, tvSentenceTrans, trackBean2}, this, changeQuickRedirect, false, 13414, new Class[]{TextView.class, TextView.class, FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, RelativeLayout.LayoutParams.class);
        if (proxyResult.isSupported) {
            return (RelativeLayout.LayoutParams) proxyResult.result;
        }

        double left = trackBean2.track_left;
        double top = trackBean2.track_top;

        double width = (trackBean2.track_right - left) * contentWidth + 20 + FZUtils.dpToPx(mActivity, 24);
        double height = (trackBean2.track_bottom - top) * imageHeight + 20;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, 0);

        String s = tvSentence.getText().toString();
        int lineBreakIndex = getLineBreakIndex(s, tvSentence.getPaint(), (int) ((trackBean2.track_right - trackBean2.track_left) * contentWidth + 20));
        int lineBreakIndex2 = getLineBreakIndex(tvSentenceTrans.getText().toString(), tvSentenceTrans.getPaint(), (int) ((trackBean2.track_right - trackBean2.track_left) * contentWidth + 20));
        // Line heights for text sizes 14 and 12, passed as pixel sizes to a plain Paint.
        int measureTextHeight = measureTextHeight(14);
        int measureTextHeight2 = measureTextHeight(12);

        int line1;
        int offset;
        // Line count is the ceiling of length divided by first-line capacity: 45 characters with
        // 20 per line gives 45 / 20 = 2 with remainder 5, so 3 lines.
        if (tvSentence.getText().toString().length() % lineBreakIndex == 0) {
            line1 = tvSentence.getText().toString().length() / lineBreakIndex;
            offset = FZUtils.dpToPx(mActivity, 5);
        } else {
            line1 = tvSentence.getText().toString().length() / lineBreakIndex + 1;
            offset = FZUtils.dpToPx(mActivity, 5);
        }
        int totalMeasuredHeight = line1 * (measureTextHeight + offset);

        int line2;

        if (tvSentenceTrans.getText().toString().length() % lineBreakIndex2 == 0) {
            line2 = tvSentenceTrans.getText().toString().length() / lineBreakIndex2;
            offset = FZUtils.dpToPx(mActivity, 5);
        } else {
            line2 = tvSentenceTrans.getText().toString().length() / lineBreakIndex2 + 1;
            offset = FZUtils.dpToPx(mActivity, 5);
        }
        totalMeasuredHeight += line2 * (measureTextHeight2 + offset);

        layoutParams.height = totalMeasuredHeight + FZUtils.dpToPx(mActivity, 30);
        // The same centring shift that buildLayoutParams adds, so the bubble lines up with the
        // sentence box.
        int offset2 = (imgBg.getMeasuredHeight() - (int) imageHeight) / 2;
        layoutParams.leftMargin = (int) (left * contentWidth - 10);


        // If the bubble is taller than the tapped sentence's top edge, it goes below the sentence
        // with a *_top background; otherwise it goes above with a *_bottom background. Example:
        // clickedTop 200 and bubble height 250 place it below.
        if (layoutParams.height > clickedTop) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvSentence.getLayoutParams();
            layoutParams1.topMargin = FZUtils.dpToPx(mActivity, 12);
            tvSentence.setLayoutParams(layoutParams1);
            // Below the sentence: a bubble wider than the sentence's right edge keeps the left-top
            // background. Otherwise it uses right-top and shifts 24dp left.
            if (width > clickedRight) {
                resultView.setBackgroundResource(R.drawable.child_class_readbook_img_talk_left_top);
            } else {
                resultView.setBackgroundResource(R.drawable.child_class_readbook_img_talk_right_top);
                layoutParams.leftMargin -= FZUtils.dpToPx(mActivity, 24);
            }
            // The bubble's top sits at the sentence box's bottom edge: the box's top margin plus
            // its height.
            layoutParams.topMargin = (int) (top * imageHeight - 10) + offset2 + (int) height;
        } else {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvSentence.getLayoutParams();
            layoutParams1.topMargin = FZUtils.dpToPx(mActivity, 6);
            tvSentence.setLayoutParams(layoutParams1);
            // Above the sentence: the right-bottom background and the 24dp shift apply only when
            // clickedRight is under 24dp.
            if (FZUtils.dpToPx(mActivity, 24) > clickedRight) {
                resultView.setBackgroundResource(R.drawable.child_class_readbook_img_talk_right_bottom);
                layoutParams.leftMargin -= FZUtils.dpToPx(mActivity, 24);
            } else {
                resultView.setBackgroundResource(R.drawable.child_class_readbook_img_talk_left_buttom);
            }
            // The bubble's bottom edge meets the sentence box's top edge.
            layoutParams.topMargin = (int) (top * imageHeight - 10) + offset2 - layoutParams.height;
        }
        return layoutParams;
    }

    /**
     * Character index where the first line ends when text is laid out with textPaint at the given width.
     * Returns 0 for null or empty text.
     */
    public final int getLineBreakIndex(String text, TextPaint textPaint, int width) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, textPaint, new Integer(width)}, this, changeQuickRedirect, false, 13415, new Class[]{String.class, TextPaint.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (text == null || "".equals(text)) {
            return 0;
        }
        // Lays out with spacing multiplier 1, extra 0 and no font padding. getLineEnd(0) is the
        // number of characters on line one, so a 30-character text where 18 fit returns 18.
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineEnd(0);
    }

    /**
     * Approximate line height for textSize in pixels: the ceiling of descent minus top from a
     * default Paint, plus textSize itself.
     */
    public int measureTextHeight(int textSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, 13416, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A new Paint uses the default typeface, not the TextViews' own, so the height is an
        // estimate.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return ((int) Math.ceil(fontMetrics.descent - fontMetrics.top)) + textSize;
    }

    /**
     * Replaces trackDetails with the given list. If currentTrack is set, the entry with the same
     * track_id is attached to it, and with duplicate ids the last match wins. Other tracks are not
     * updated here. A null argument throws from addAll.
     */
    public void setTrackDetails(ArrayList<ClickReadExtra.TrackDetailsItem> trackDetails2) {
        if (PatchProxy.proxy(new Object[]{trackDetails2}, this, changeQuickRedirect, false, 13410, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!Utils.isListEmpty(trackDetails)) {
            trackDetails.clear();
        }
        trackDetails.addAll(trackDetails2);
        for (int i = 0; i < trackDetails.size(); i++) {
            if (currentTrack != null && trackDetails.get(i).track_id.equals(currentTrack.track_id)) {
                currentTrack.trackDetailsItem = trackDetails.get(i);
            }
        }
    }

    /**
     * Resets view-bound state so a recreated view starts over: sentence boxes, the highlight box
     * and hasLayout are cleared. The pending tap runnable is removed, the views are unbound, and
     * every download is disposed. onCreateView recreates disposables and preference.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (sentenceViews != null) {
            sentenceViews.clear();
            sentenceViews = null;
        }
        loadingView = null;
        hasLayout = false;
        // Removing the pending runnable keeps a tap made just before destruction from starting a
        // download afterwards.
        layoutRoot.removeCallbacks(delayedShowRunnable);
        preference = null;
        unbinder.unbind();
        disposables.dispose();
        disposables = null;
        super.onDestroyView();
    }

    //点击句子 延迟加载mp3
    public Runnable delayedShowRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Copies currentTrack, currentIndex and clickedView into locals first, so a later tap
        // changing those fields does not change which track or view this download reports. Integer
        // values show as a percent dialog. A String is the local mp3 path: it is stored on the
        // track, the dialog closes, the listener gets the track, the highlight box moves to the
        // tapped view and the bubble opens. Errors are logged and close the dialog.
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13425, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            try {
                final FZMaterialJsonData.BookBean.PageBean.TrackBean track = currentTrack;
                final int trackIndex = currentIndex;
                final View trackView = clickedView;
                // A null currentTrack or disposables throws here, and the outer catch drops it
                // silently.
                disposables.add(ClickBookUtils2.getInstance().downloadMp3(((FZClickReadPageItemContract.IPresenter) mPresenter).getBookId(), track.mp3url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Object o) throws Exception {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13426, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (o instanceof String) {
                                FZClickDoReadPageItemFragment fragment = FZClickDoReadPageItemFragment.this;
                                // The path is stored before the listener call, so the track handed
                                // to onSentenceClicked already has its local mp3.
                                track.mp3LocalUrl = (String) o;
                                if (!PatchProxy.proxy(new Object[]{fragment}, null, FZClickDoReadPageItemFragment.changeQuickRedirect, true, 13419, new Class[]{FZClickDoReadPageItemFragment.class}, Void.TYPE).isSupported) {
                                    fragment.dimissProgressDialog();
                                }
                                if (pageListener != null) {
                                    pageListener.onSentenceClicked(track, trackIndex);
                                }
                                // The tapped view's params came from buildLayoutParams for that
                                // track, so the highlight box lands exactly on the tapped box.
                                showLoadingFrom((RelativeLayout.LayoutParams) trackView.getLayoutParams());
                                showSentenceResult();
                            } else {
                                showMp3Progress(FZClickDoReadPageItemFragment.this, (Integer) o + "%");
                            }
                        }
                    }, new Consumer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Object o) throws Exception {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13428, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Throwable throwable = (Throwable) o;
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 13427, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.error(logTagFor(FZClickDoReadPageItemFragment.this), "mp3加载异常 == " + throwable.getMessage());
                            dismissProgress(FZClickDoReadPageItemFragment.this);
                        }
                    }));
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Does nothing when there is no bubble or the view is unbound. resultView keeps its reference
     * after removal, and showSentenceResult removes it again before replacing it.
     */
    public void removeResultView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (resultView != null && layoutRoot != null) {
            layoutRoot.removeView(resultView);
        }
    }
}
