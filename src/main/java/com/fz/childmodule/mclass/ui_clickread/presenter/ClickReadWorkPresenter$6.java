/*
 * Runnable that prepares the recording file for one not-yet-dubbed item, chosen by index from
 * presenter.undubbedItems. It opens the item's record path and sizes it to the byte length the
 * item's dub span needs. It then opens the same path again, writes at offset 44 and calls
 * writeWavHeader. Finally it closes and clears the presenter's collectFile, wavFile and pcmFile
 * fields. Any exception is printed; if it happens before the close block, the fields keep the
 * files opened so far.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ClickReadWorkPresenter$6 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int index;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$6(ClickReadWorkPresenter clickReadWorkPresenter, int i) {
        this.presenter = clickReadWorkPresenter;
        this.index = i;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13787, new Class[0], Void.TYPE).isSupported) {
            ClickReadExtra.TrackDetailsItem trackDetailsItem = (ClickReadExtra.TrackDetailsItem) this.presenter.undubbedItems.get(this.index);
            try {
                this.presenter.pcmFile = new RandomAccessFile(ClickReadWorkPresenter.getRecordPath(this.presenter, ((ClickReadExtra.TrackDetailsItem) this.presenter.undubbedItems.get(this.index)).position), "rw");
                // 44.1 kHz, 16 bit, mono
                long byteSize = (long) (((float) (trackDetailsItem.getAudioDubEnd() - trackDetailsItem.getAudioDubStart())) * 44100.0f * 16.0f * 1.0f / 8.0f);
                // byteSize is span × 44100 × 16 × 1 ÷ 8, for example a span difference of 2 gives
                // 2 × 44100 × 2 = 176400 bytes; a zero span gives 0, and the seek to −1 below then
                // throws and is caught by the outer handler.
                FZLogger.debug(this.presenter.TAG, "byteSize == " + byteSize);
                // Seeking to byteSize − 1 and writing one zero byte makes the file at least
                // byteSize bytes long.
                this.presenter.pcmFile.seek(byteSize - 1);
                this.presenter.pcmFile.write(0);
                this.presenter.wavFile = new RandomAccessFile(ClickReadWorkPresenter.getRecordPath(this.presenter, ((ClickReadExtra.TrackDetailsItem) this.presenter.undubbedItems.get(this.index)).position), "rw");
                // Writing a byte at offset 44 makes the file at least 45 bytes, leaving room for a
                // standard 44-byte WAV header ahead of the audio data.
                this.presenter.wavFile.seek(44);
                this.presenter.wavFile.write(0);
                ClickReadWorkPresenter.writeWavHeader(this.presenter);
                try {
                    // The three handles are closed and set to null so later code on the presenter
                    // finds no open file in these fields.
                    if (this.presenter.collectFile != null) {
                        this.presenter.collectFile.close();
                        this.presenter.collectFile = null;
                    }
                    if (this.presenter.wavFile != null) {
                        this.presenter.wavFile.close();
                        this.presenter.wavFile = null;
                    }
                    if (this.presenter.pcmFile != null) {
                        this.presenter.pcmFile.close();
                        this.presenter.pcmFile = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
