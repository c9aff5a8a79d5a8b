/*
 * Function step that compresses presenter.wavRecordFile into presenter.zipFile and then returns
 * the upload Observable from ClickReadWorkPresenter$8$1. The incoming string is ignored. Zipping
 * runs synchronously inside apply, so an IOException while writing the archive is thrown from
 * apply and ends the chain with an error.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.util.ZipUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

public class ClickReadWorkPresenter$8 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$8(ClickReadWorkPresenter clickReadWorkPresenter) {
        this.presenter = clickReadWorkPresenter;
    }

    @Override
    public Object apply(Object input) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 13791, new Class[]{Object.class}, Object.class);
        return proxy.isSupported ? proxy.result : apply((String) input);
    }

    public ObservableSource apply(String value) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 13790, new Class[]{String.class}, ObservableSource.class);
        if (proxy.isSupported) {
            return (ObservableSource) proxy.result;
        }
        String sourcePath = this.presenter.wavRecordFile.getPath();
        String zipPath = this.presenter.zipFile.getPath();
        // zip the recorded wav data before uploading it
        if (!PatchProxy.proxy(new Object[]{sourcePath, zipPath, new Byte((byte) 1)}, null, ZipUtil.changeQuickRedirect, true, 15757, new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(zipPath));
            File file = new File(sourcePath);
            ZipUtil.addToZip(file.getParent() + File.separator, file.getName(), stream, true);
            stream.finish();
            stream.close();
        }
        // The upload Observable is delayed by 100 ms per dub item, for example 12 items give 1200
        // ms between the key being emitted and its delivery downstream.
        return new ClickReadWorkPresenter$8$1(this).delay((long) (this.presenter.dubItems.size() * 100), TimeUnit.MILLISECONDS);
    }
}
