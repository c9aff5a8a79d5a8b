/*
 * Receives the result of ClickBookUtils2.getTrackBean for the holder's original-audio button. A
 * found track is played through the shared FZCollationIJKPlayer, and a failure shows a short toast
 * saying the sentence has no original audio.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportAnalysisSentenceVH$2 implements ClickBookUtils2.OnGetTrackBeanCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReportAnalysisSentenceVH viewHolder;

    public ReportAnalysisSentenceVH$2(ReportAnalysisSentenceVH reportAnalysisSentenceVH) {
        this.viewHolder = reportAnalysisSentenceVH;
    }

    @Override // com.fz.childmodule.mclass.util.ClickBookUtils2.OnGetTrackBeanCallback
    public void onTrackBean(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        if (PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 16144, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Makes the track URL complete with the sentence's mMp3Prefix. The contains check stops a
        // bean that was already prefixed from getting the prefix twice: a.mp3 becomes prefix +
        // a.mp3 once and stays that way on later calls.
        if (!trackBean.mp3url.contains(this.viewHolder.sentence.mMp3Prefix)) {
            trackBean.mp3url = this.viewHolder.sentence.mMp3Prefix + trackBean.mp3url;
        }
        FZCollationIJKPlayer.getInstance().playTrack(trackBean);
    }

    @Override // com.fz.childmodule.mclass.util.ClickBookUtils2.OnGetTrackBeanCallback
    public void onError(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16145, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(this.viewHolder.mContext, "该句暂无原音");
    }
}
