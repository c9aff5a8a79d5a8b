/*
 * Turns the audio file at mp3Path into a decoded file at decodedPath and, on success, emits
 * decodedPath once and completes. Paths ending in ".aac" are decoded in-process: MediaExtractor
 * feeds track 0 into a MediaCodec decoder, and each output buffer is appended to the output file.
 * Any other path goes to the shared AudioCodec singleton, and its result arrives later through a
 * listener. That listener finishes the emitter stored in the static DubServiceImpl.decodeEmitter.
 * A null or empty path ends the stream with an error before any work starts.
 */
package com.fz.lib.dub;

import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.util.CommonHelper;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class DubServiceImpl$2 implements ObservableOnSubscribe<String> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final String decodedPath;
   public final String mp3Path;

   public DubServiceImpl$2(DubServiceImpl impl, String mp3Path, String decodedPath) {
      this.mp3Path = mp3Path;
      this.decodedPath = decodedPath;
   }

   @Override
   public void subscribe(ObservableEmitter<String> emitter) {
      // When PatchProxy.proxy reports isSupported, the whole body is skipped and this subscriber
      // emits nothing itself.
      if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 29296, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
         if (this.mp3Path != null && !this.mp3Path.isEmpty()) {
            if (this.decodedPath != null && !this.decodedPath.isEmpty()) {
               // The suffix test is case-sensitive, so a name ending in ".AAC" takes the
               // AudioCodec branch below.
               if (this.mp3Path.endsWith(".aac")) {
                  try {
                     MediaExtractor mediaExtractor = new MediaExtractor();
                     mediaExtractor.setDataSource(this.mp3Path);
                     mediaExtractor.selectTrack(0);
                     MediaFormat format = mediaExtractor.getTrackFormat(0);
                     String mimeType = format.getString("mime");
                     MediaCodec codec = MediaCodec.createDecoderByType(mimeType);
                     codec.configure(format, null, null, 0);
                     codec.start();
                     ByteBuffer[] inputBuffers = codec.getInputBuffers();
                     ByteBuffer[] outputBuffers = codec.getOutputBuffers();
                     FileOutputStream fos = new FileOutputStream(new File(this.decodedPath));
                     BufferInfo info = new BufferInfo();
                     boolean sawInputEOS = false;
                     boolean sawOutputEOS = false;
                     // Counts loop passes since the last non-empty output buffer. The loop ends at
                     // output end-of-stream or after 50 such passes in a row, and decodedPath is
                     // emitted in either case.
                     int noOutputCounter = 0;

                     while(!sawOutputEOS && noOutputCounter < 50) {
                        ++noOutputCounter;
                        if (!sawInputEOS) {
                           int inputIndex = codec.dequeueInputBuffer(5000L);
                           if (inputIndex >= 0) {
                              ByteBuffer inputBuffer = inputBuffers[inputIndex];
                              int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                              // readSampleData returns a negative size once the extractor has no
                              // samples left. An empty buffer carrying the end-of-stream flag is
                              // then queued so the decoder can drain what it holds.
                              if (sampleSize < 0) {
                                 sawInputEOS = true;
                                 sampleSize = 0;
                              }

                              int flags;
                              if (sawInputEOS) {
                                 // 4 is the value of MediaCodec.BUFFER_FLAG_END_OF_STREAM, the
                                 // same flag that is tested on the output side below.
                                 flags = 4;
                              } else {
                                 flags = 0;
                              }

                              codec.queueInputBuffer(inputIndex, 0, sampleSize, 5000L, flags);
                              if (!sawInputEOS) {
                                 // The extractor advances only after a real sample, so the
                                 // end-of-stream pass leaves it where it is.
                                 mediaExtractor.advance();
                              }
                           }
                        }

                        int outputIndex = codec.dequeueOutputBuffer(info, 5000L);
                        if (outputIndex >= 0) {
                           if (info.size > 0) {
                              // Only a buffer with data resets the stall counter; empty buffers
                              // and status codes still count toward the limit of 50.
                              noOutputCounter = 0;
                           }

                           ByteBuffer outputBuffer = outputBuffers[outputIndex];
                           // Copies info.size bytes from the buffer's current position and writes
                           // them unchanged, so the file holds the decoder's raw output in order.
                           byte[] chunk = new byte[info.size];
                           outputBuffer.get(chunk);
                           fos.write(chunk);
                           // The buffer goes back to the codec only after its bytes are copied
                           // out; false means nothing is rendered to a surface.
                           codec.releaseOutputBuffer(outputIndex, false);
                           if ((info.flags & 4) != 0) {
                              FZLogger.debug("DubServiceImpl", "saw output EOS.");
                              sawOutputEOS = true;
                           }
                        } else if (outputIndex == -3) {
                           outputBuffers = codec.getOutputBuffers();
                           FZLogger.debug("DubServiceImpl", "output buffers have changed.");
                        } else if (outputIndex == -2) {
                           FZLogger.debug("DubServiceImpl", "output format has changed to " + codec.getOutputFormat());
                        } else {
                           // Other negative results, such as a 5000-microsecond wait that produced
                           // nothing, are only logged and the loop carries on.
                           FZLogger.debug("DubServiceImpl", "dequeueOutputBuffer returned " + outputIndex);
                        }
                     }

                     // Codec and stream are shut down before emitting, so a subscriber reading
                     // decodedPath gets a closed file.
                     codec.stop();
                     codec.release();
                     fos.close();
                     emitter.onNext(this.decodedPath);
                     emitter.onComplete();
                  } catch (IOException e) {
                     emitter.onError(e);
                  }
               } else {
                  // The emitter is kept in a static field for the listener below. A later call
                  // replaces it, so only the most recent subscriber receives the next AudioCodec
                  // result.
                  DubServiceImpl.decodeEmitter = emitter;
                  // Replaces whatever listener the AudioCodec singleton held, including one set by
                  // encodeToAac.
                  AudioCodec.getInstance().setMessageLister(new MessageDataLister() {
                     public static ChangeQuickRedirect changeQuickRedirect;

                     @Override
                     public void onMessageDataLister(int msgCode, String path) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(msgCode), path}, this, changeQuickRedirect, false, 29297, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                           try {
                              // The field is null after DubServiceImpl.release(), and a message
                              // arriving then is dropped.
                              if (DubServiceImpl.decodeEmitter != null) {
                                 // Code 11 finishes with the path the library reports; any other
                                 // code becomes an error.
                                 if (msgCode == 11) {
                                    DubServiceImpl.decodeEmitter.onNext(path);
                                    DubServiceImpl.decodeEmitter.onComplete();
                                 } else {
                                    DubServiceImpl.decodeEmitter.onError(new Throwable("rxDecodeMp3 msgCode != DECODEE_COMPLETE"));
                                 }
                              }
                           } catch (Exception e) {
                              // Exceptions thrown while signalling the emitter are logged and are
                              // not passed back into AudioCodec.
                              String pattern = FZLogger.loganTag("DubServiceImpl");
                              StringBuilder message = CommonHelper.newBuilderOf("AudioCodec回调抛出异常:").append(e.toString());
                              FZLogger.error(pattern, message.toString());
                           }

                        }
                     }
                  });
                  DecodeParams decodeParams = new DecodeParams();
                  decodeParams.bitRate = 16000;
                  // Any decode already running on the singleton is stopped before this one starts.
                  AudioCodec.getInstance().stopDecode();
                  boolean isTrue = AudioCodec.getInstance().startDecodeFile(5, decodeParams, this.mp3Path, this.decodedPath);
                  // If the start call fails, the output file is deleted. The error text tells
                  // whether File.delete returned false, which also happens when no file existed.
                  if (!isTrue) {
                     boolean fileDelete = (new File(this.decodedPath)).delete();
                     if (fileDelete) {
                        CommonHelper.emitError("startDecode fail", emitter);
                     } else {
                        CommonHelper.emitError("decodedFile delete and startDecode fail", emitter);
                     }
                  }
               }

            } else {
               CommonHelper.emitError("decodedFilePath is empty", emitter);
            }
         } else {
            CommonHelper.emitError("mp3FilePath is empty", emitter);
         }
      }
   }
}
