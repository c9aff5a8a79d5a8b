/*
 * Puts the audio at audioPath into the MP4 at mp4Path through the Mp4Manager singleton. When
 * MergeMp4Audio returns true, it emits mergedPath once and completes. The paths are checked in the
 * order mp4Path, mergedPath, audioPath, and the first null or empty one ends the stream with a
 * matching error before any merge is tried.
 */
package com.fz.lib.dub;

import app.util.CommonHelper;

import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DubServiceImpl$6 implements ObservableOnSubscribe<String> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final String audioPath;
   public final String mergedPath;
   public final String mp4Path;

   public DubServiceImpl$6(DubServiceImpl impl, String mp4Path, String mergedPath, String audioPath) {
      this.mp4Path = mp4Path;
      this.mergedPath = mergedPath;
      this.audioPath = audioPath;
   }

   @Override
   public void subscribe(ObservableEmitter<String> emitter) {
      // When PatchProxy.proxy reports isSupported, the body is skipped and nothing is emitted from
      // here.
      if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 29302, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
         if (this.mp4Path != null && !this.mp4Path.isEmpty()) {
            if (this.mergedPath != null && !this.mergedPath.isEmpty()) {
               if (this.audioPath != null && !this.audioPath.isEmpty()) {
                  boolean Flag = Mp4Manager.getInstance().MergeMp4Audio(this.mp4Path, this.audioPath, this.mergedPath);
                  // A false result gives a plain "Merge fail" error that names none of the paths.
                  if (!Flag) {
                     CommonHelper.emitError("Merge fail", emitter);
                  } else {
                     emitter.onNext(this.mergedPath);
                     emitter.onComplete();
                  }

               } else {
                  CommonHelper.emitError("audioPath is empty", emitter);
               }
            } else {
               CommonHelper.emitError("mergedPath is empty", emitter);
            }
         } else {
            CommonHelper.emitError("mp4Path is empty", emitter);
         }
      }
   }
}
