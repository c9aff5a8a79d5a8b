/*
 * Download listener for a subtitle file. When the file is saved, it parses the file into the list
 * it was given, rebuilds the presenter's subtitle rows from that list and refreshes the view. Only
 * completion and errors are handled; the size, connection, progress, cancel and repeat callbacks
 * do nothing.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.fz.childmodule.dubbing.newFm.pages.FmSrtLanguage;
import com.fz.childmodule.dubbing.newFm.utils.FZFmAppUtils;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FmAudioSrtVH;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.DownloadListener;

import java.util.List;

public class FZFmCourseAudioDetailPresenter$3 implements DownloadListener {
   public final FZFmCourseAudioDetailPresenter presenter;
   public final String srtPath;
   public final List srts;

   public FZFmCourseAudioDetailPresenter$3(FZFmCourseAudioDetailPresenter presenter, String srtPath, List srts) {
      this.presenter = presenter;
      this.srtPath = srtPath;
      this.srts = srts;
   }

   @Override
   public void onGetSize(long size) {
   }

   @Override
   public void onConnectIng() {
   }

   @Override
   public void onDownloadIng(float speed, int progress) {
   }

   @Override
   public void onDone(String path) {
      FZLogger.debug(presenter.TAG, "字幕下载完成...");
      try {
         // parseSrtFile fills srts, the same list that playNext created for this download. srtList
         // is cleared only after parsing has run.
         FZFmAppUtils.parseSrtFile(srtPath, srts);
         presenter.srtList.clear();
         for (Srt srt : (List<Srt>) srts) {
            String head = "";
            String body = "";
            // Each entry's text is split on newlines: the first line becomes the head and the
            // second the body, and any further lines are dropped. Example: "A\nB\nC" gives head A
            // and body B.
            String[] contents = srt.getSrtBody().split("\n");
            if (contents.length >= 1) {
               head = contents[0];
               FZLogger.debug(presenter.TAG, head + "");
            }
            if (contents.length >= 2) {
               body = contents[1];
               FZLogger.debug(presenter.TAG, body + "");
            }
            int mills = srt.getBeginTime();
            int endTime = srt.getEndTime();
            // Only the first parsed entry gets the leading flag, via indexOf == 0. The two
            // language flags follow the same rule as refreshContent: not ZH, then not EN.
            presenter.srtList.add(new FmAudioSrtVH.FmAudioSrt(srts.indexOf(srt) == 0, head, body, mills, endTime, presenter.srtLanguage != FmSrtLanguage.ZH, presenter.srtLanguage != FmSrtLanguage.EN));
         }
         presenter.view.showLoading();
      } catch (Exception e) {
      }
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onRepeatTask() {
   }

   @Override
   public void onError(String message) {
      FZLogger.error(presenter.TAG, "字幕下载时发生错误");
   }
}
