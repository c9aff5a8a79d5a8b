/*
 * Turns the final download progress value into the parsed subtitle list. It logs the value, then
 * asks the presenter's DubModel to load the subtitles from previewSrtPath, the file the download
 * has just written.
 */
package com.fz.childmodule.dubbing.course;

import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class CourseSrtPreviewPresenter$4$1 implements Function<Float, ObservableSource<List<DubbingSrt>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseSrtPreviewPresenter presenter;

    public CourseSrtPreviewPresenter$4$1(CourseSrtPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<List<DubbingSrt>> apply(Float aFloat) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 2449, new Class[]{Float.class}, ObservableSource.class);
        if (result.isSupported) {
            return (ObservableSource<List<DubbingSrt>>) result.result;
        }
        // This runs only after the download Single has emitted, so loadSrt reads the file once the
        // download has finished.
        FZLogger.debug("srt download " + aFloat);
        return presenter.dubModel.loadSrt(presenter.previewSrtPath);
    }
}
