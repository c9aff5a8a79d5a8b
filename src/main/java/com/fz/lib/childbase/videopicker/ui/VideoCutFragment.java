/*
 * Plays a video and turns a chosen time range into a result path. A VideoCutPresenter made in
 * newInstance holds the source, the limits and the selection. The border listener shows the
 * selected length, and onCutFinished fills a row of thumbnail slots from the shared LRU bitmap
 * cache. next checks the limits and then clips on an io thread. The player follows the fragment's
 * lifecycle, and onDestroy releases it and clears the cache.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.videopicker.LruCacheManager;
import com.fz.lib.childbase.videopicker.VideoViewListener;
import com.fz.lib.childbase.videopicker.contract.VideoCutContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.VideoCutContract$View;
import com.fz.lib.childbase.videopicker.presenter.VideoCutPresenter;
import com.fz.lib.childbase.widget.BorderTouchView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoViewListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class VideoCutFragment extends FZBaseFragment<VideoCutContract$Presenter> implements VideoCutContract$View {

    public ViewGroup videoContainer;
    public FZSimpleExoVideoView videoView;

    public ViewGroup frameLayout;
    public TextView tvTimeLimit;
    public BorderTouchView borderView;
    public TextView tvDuration;

    /**
     * The callback classes hold only the fragment, so these static accessors give them mActivity
     * and mPresenter; both activity accessors return the same object.
     */
    public static Activity getResultActivity(VideoCutFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getHostActivity(VideoCutFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Both presenter accessors return the same mPresenter typed as IBasePresenter, so callers cast
     * it to VideoCutContract$Presenter.
     */
    public static IBasePresenter getCutPresenter(VideoCutFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPlayPresenter(VideoCutFragment fragment) {
        return fragment.mPresenter;
    }

    public static VideoCutFragment newInstance(String sourcePath, boolean needCut, int durationLimit, int sizeLimit) {
        VideoCutFragment t = new VideoCutFragment();
        // The new presenter gets the fragment and is not kept here; the rest of this class reaches
        // it only through mPresenter.
        new VideoCutPresenter(t, sourcePath, needCut, durationLimit, sizeLimit);

        return t;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_childbase_fragment_video_cut, container, false);
        // initViews already reads mPresenter, so the presenter must be in place before the view is
        // inflated.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The player is built only on the first view creation; each call then loads the source
        // again and schedules playback.
        if (videoView == null) {
            FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
            builder.proxyEnabled = mPresenter.isRemoteFile();
            builder.listener = new VideoViewListener(null) {
                @Override
                public void onDurationChanged(int currentPosition, int duration) {
                    // The second argument is the current position (the timer passes duration,
                    // position): playback stops once it passes the selected end time, but only
                    // while a valid selection exists.
                    if (duration > mPresenter.getEndTimeMs()) {

                        if (mPresenter.hasValidSelection()) {
                            videoView.stop();
                        }
                    }
                }

                public void onStateChanged(int state) {
                }

                public void onViewClick(View view, int id) {
                }

                public void onError(String message) {
                }
            };
            videoView = builder.build(mActivity);
            videoView.setIsBackVisible(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoContainer.addView(videoView, lp);
        }

        // play loads the source path, and start(false) is posted to run 500 ms later.
        videoView.play(mPresenter.getSourcePath());

        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.start(false);
            }
        }, 500);
    }

    private void initViews(View view) {
        videoContainer = view.findViewById(R.id.mVideoViewContainer);
        frameLayout = view.findViewById(R.id.mFrameLayout);
        tvTimeLimit = view.findViewById(R.id.mTvTimeLimit);
        borderView = view.findViewById(R.id.mBorderTouchView);
        // The range selector stays hidden until onCutFinished shows it together with the limit
        // hint.
        borderView.setVisibility(View.INVISIBLE);
        tvDuration = view.findViewById(R.id.mTvDuration);
        // A value of -1 skips the hint. Whole minutes are shown in minutes, so 120 gives 2分钟 while
        // 45 gives 45秒, and local files add 截取 to the wording.
        if (mPresenter.getMinSeconds() != -1) {
            StringBuilder builder = new StringBuilder("设定想要");
            if (mPresenter.isLocalFile()) {
                builder.append("截取");
            }
            builder.append("的视频片段不超过");

            if (mPresenter.getMinSeconds() % 60 == 0) {
                builder.append(mPresenter.getMinSeconds() / 60).append("分钟");
            } else {
                builder.append(mPresenter.getMinSeconds()).append("秒");
            }

            tvTimeLimit.setText(builder.toString());
        }

        borderView.setOnRangeChangedListener(new VideoCutFragment$6(this));

        // Only local files get thumbnail slots: six ImageViews (i runs from 0 to 5), whose child
        // index later becomes the frame key in onCutFinished.
        if (mPresenter.isLocalFile()) {
            for (int i = 0; i <= 5; i++) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                frameLayout.addView(imageView);
            }
        }
    }

    /**
     * Checks the selected duration and size limits, then clips the video (or keeps the source)
     * and returns the output path to the host activity.
     */
    public void next() {
        // The checks run in order, so at most one toast shows. With a limit of 30, a range from
        // 2000 to 33000 ms spans 31000 > 30000 and is rejected, and -1 turns this check off.
        if (mPresenter.getMinSeconds() != -1
                && mPresenter.getEndTimeMs() - mPresenter.getStartTimeMs() > mPresenter.getMinSeconds() * 1000) {
            if (mPresenter.isLocalFile()) {
                FZToast.showShortToast(mActivity, "请将时间控制在" + mPresenter.getMinSeconds() + "秒以内");
            } else {
                FZToast.showShortToast(mActivity, "请选取" + mPresenter.getMinSeconds() + "秒以内的视频");
            }
        } else if (!mPresenter.isSizeWithinLimit()) {
            FZToast.showShortToast(mActivity, "请将视频大小控制在" + mPresenter.getMaxSizeMb() + "MB以内");
        } else {
            showProgress();
            // hasValidSelection is evaluated right here on the calling thread. The flatMap, which
            // clips or passes the path through, runs on io, and the success or error handler runs
            // on the main thread and hides the progress.
            Observable.just(mPresenter.hasValidSelection())
                    .flatMap(new VideoCutFragment$5(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoCutFragment$3(this), new VideoCutFragment$4(this));
        }
    }

    @Override
    public void onCutFinished() {
        // Shows the selector and the limit hint. Each thumbnail slot then gets an equal share of
        // the row's inner width and its cached frame.
        borderView.setVisibility(View.VISIBLE);
        tvTimeLimit.setVisibility(View.VISIBLE);
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            if (!(frameLayout.getChildAt(i) instanceof ImageView)) {
                continue;
            }

            ImageView imageView = (ImageView) frameLayout.getChildAt(i);
            ViewGroup.LayoutParams lp = (imageView).getLayoutParams();
            // Divides by the total child count, including any non-ImageView child, and needs a
            // measured layout: 630 px wide with 15 px padding on each side and 6 children gives
            // 100 px per slot.
            lp.width = (frameLayout.getMeasuredWidth() - frameLayout.getPaddingLeft() - frameLayout.getPaddingRight()) / frameLayout.getChildCount();
            (imageView).setLayoutParams(lp);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // The presenter turns child index i into the cache key, matching the order in which
            // initViews added the slots.
            Bitmap bitmap = LruCacheManager.getInstance().getBitmap(mPresenter.formatFrameKey(i));

            if (bitmap != null) {
                // The cached bitmap is encoded as PNG and handed to Glide as bytes; a missing
                // frame leaves a black slot and logs a warning.
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);

                byte[] bitmapByte = baos.toByteArray();
                Glide.with(mActivity)
                        .load(bitmapByte)
                        .into(imageView);
            } else {
                imageView.setBackgroundColor(Color.BLACK);
                FZLogger.warn(TAG, "bitmap获取为null");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // videoView exists only after onViewCreated, so each lifecycle hook checks it for null.
        if (videoView != null) {
            videoView.onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.destroy();
        }

        // Drops the cached frame bitmaps that onCutFinished read.
        LruCacheManager.getInstance().clearCache();
        super.onDestroy();
    }
}
