/*
 * Holds the state of a video trimming screen: the source path, its size and duration, and the
 * selected range kept as start and end fractions of the duration. subscribe starts thumbnail
 * extraction only when cutting is enabled, and that extraction also fills videoDurationMs; until
 * it finishes, getStartTimeMs and getEndTimeMs return 0. formatSelectedTime acts as the setter for
 * the range: the view passes fractions and gets a label back. Later calls to hasValidSelection,
 * isSizeWithinLimit and the time getters read the range it stored.
 */
package com.fz.lib.childbase.videopicker.presenter;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.videopicker.LruCacheManager;
import com.fz.lib.childbase.videopicker.contract.VideoCutContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.VideoCutContract$View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class VideoCutPresenter extends FZBasePresenter implements VideoCutContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean cutEnabled;
    /**
     * Read once at construction; File.length gives 0 for a path that is not an existing file, such
     * as a URL.
     */
    public final long fileSize;
    public final String videoPath;
    public final int maxSizeMb;
    public final int minSeconds;
    /**
     * Defaults of 0 and 1 select the whole video until formatSelectedTime is called.
     */
    public float endFraction = 1.0f;
    public long videoDurationMs = 0;
    public float startFraction = 0.0f;
    public VideoCutContract$View view;

    public VideoCutPresenter(VideoCutContract$View view, String videoPath, boolean cutEnabled, int minSeconds, int maxSizeMb) {
        this.view = view;
        view.setPresenter(this);

        this.videoPath = videoPath;
        this.minSeconds = minSeconds;
        this.maxSizeMb = maxSizeMb;
        this.fileSize = new File(this.videoPath).length();
        // Any path starting with http is treated as remote and cannot be cut, whatever the caller
        // passed.
        if (this.videoPath.startsWith("http")) {
            this.cutEnabled = false;
        } else {
            this.cutEnabled = cutEnabled;
        }
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28543, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            // When cutting is off no extraction runs, so the duration stays 0 and onCutFinished is
            // never called.
            if (cutEnabled) {
                generateVideoThumbnails();
            }
        }
    }

    @Override
    public String formatFrameKey(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 28546, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return String.valueOf(index);
    }

    @Override
    public boolean isRemoteFile() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28545, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A plain prefix test, so https and any other path beginning with http also match.
        return this.videoPath.startsWith("http");
    }

    public void generateVideoThumbnails() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28550, new Class[0], Void.TYPE).isSupported) {
            // Cleared first because the keys are just the indexes 0 to 5, so frames from an
            // earlier video would otherwise be shown under the same keys.
            LruCacheManager.getInstance().clearCache();
            Disposable subscribe = Observable.create(new VideoCutPresenter$1(this))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoCutPresenter$2(this));
            mSubscriptions.add(subscribe);
        }
    }

    @Override
    public boolean isLocalFile() {
        // Returns cutEnabled, so a local file with cutting turned off by the caller is reported as
        // not local.
        return cutEnabled;
    }

    @Override
    public String getCutOutputPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28544, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(IFileConstants.APP_GENERATE_CACHE_DIR);
        stringBuilder.append("/videocut/cut_");
        // The output name is cut_ followed by the last segment of the source path, so two sources
        // with the same last segment map to the same output file.
        stringBuilder.append(Utils.getLastSegment(this.videoPath));
        return stringBuilder.toString();
    }

    @Override
    public boolean isSizeWithinLimit() {
        // -1 means no size limit
        if (this.maxSizeMb == -1) {
            return true;
        }
        long fileSize = this.fileSize;
        if (fileSize <= ((long) this.maxSizeMb) * 1024 * 1024) {
            return true;
        }
        // Otherwise the cut size is estimated as the file size times the selected fraction: a 50
        // MB file with 0.2 to 0.5 selected counts as 15 MB and passes a 20 MB limit.
        return this.maxSizeMb >= ((float) fileSize) * (this.endFraction - this.startFraction) / 1048576.0f;
    }

    @Override
    public boolean hasValidSelection() {
        boolean isCut;
        // A range within 5% of both ends counts as the whole video, e.g. 0.03 to 0.97, so nothing
        // needs cutting; cutting must also be enabled for a true result.
        if (startFraction < 0.05f && endFraction > 0.95f) {
            isCut = false;
        } else {
            isCut = true;
        }
        return isCut && cutEnabled;
    }

    @Override
    public int getMaxSizeMb() {
        return this.maxSizeMb;
    }

    @Override
    public long getEndTimeMs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28548, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // The duration goes through a String to a float and is scaled by the end fraction, e.g.
        // 10000 ms and 0.75 give 7500.
        return (long) (Float.parseFloat(String.valueOf(videoDurationMs)) * endFraction);
    }

    @Override
    public String getSourcePath() {
        return this.videoPath;
    }

    @Override
    public int getMinSeconds() {
        return this.minSeconds;
    }

    @Override
    public long getStartTimeMs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28547, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Same scaling with the start fraction, e.g. 10000 ms and 0.2 give 2000.
        return (long) (Float.parseFloat(String.valueOf(videoDurationMs)) * startFraction);
    }

    @Override
    public String formatSelectedTime(float startFraction, float endFraction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(startFraction), new Float(endFraction)}, this, changeQuickRedirect, false, 28549, new Class[]{Float.TYPE, Float.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Stored before the check, so an empty or inverted range also becomes the current
        // selection that the other methods read.
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        // An empty or inverted range is labelled as 0.0 seconds selected.
        if (endFraction <= startFraction) {
            return CommonHelper.newBuilderOf("已选取").append(0.0).append(
                    "秒").toString();
        }
        // Otherwise the label shows the selected length, e.g. 2000 to 7500 ms gives
        // Utils.millisToSeconds(5500) seconds.
        return CommonHelper.newBuilderOf("已选取").append(Utils.millisToSeconds(getEndTimeMs() - getStartTimeMs())).append(
                "秒").toString();
    }
}
