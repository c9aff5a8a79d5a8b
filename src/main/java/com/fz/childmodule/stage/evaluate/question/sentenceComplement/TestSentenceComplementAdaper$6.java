/*
 * Starts the countdown once the question audio finishes. startPlayer sets this as the player's
 * completion listener. It runs the adapter's startProgressAnimation on the given bar and then
 * clears itself from the player, so a later replay from the audio label does not restart the
 * countdown.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestSentenceComplementAdaper$6 implements MediaPlayer.OnCompletionListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TestSentenceComplementAdaper adapter;

  public final ProgressBar bar;

  public TestSentenceComplementAdaper$6(TestSentenceComplementAdaper adapter, ProgressBar bar) {
    this.adapter = adapter;
    this.bar = bar;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 22316, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
      return;
    }if (!PatchProxy.proxy(new Object[]{this.adapter, this.bar}, null, TestSentenceComplementAdaper.changeQuickRedirect, true, 22306, new Class[]{TestSentenceComplementAdaper.class, ProgressBar.class}, Void.TYPE).isSupported) {
      this.adapter.startProgressAnimation(this.bar);
    }
    this.adapter.player.setOnCompletionListener(null);
  }
}
