/*
 * Binds the seven annotated views of FZVoicePractceAdapter.VoicePracticeViewHolder and releases
 * them again. ButterKnife.bind locates this class from the holder's class name and calls the
 * constructor, which fills each field from the item view by id and type; unbind later drops those
 * references and may run only once per binding.
 */
package com.fz.childmodule.mclass.widget.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.widget.WaveformView;

public class FZVoicePractceAdapter$VoicePracticeViewHolder_ViewBinding implements Unbinder {
     /**
      * Held so unbind can null the holder's fields; set to null on unbind to mark the binding
      * cleared.
      */
     public FZVoicePractceAdapter.VoicePracticeViewHolder target;

     @UiThread
     public FZVoicePractceAdapter$VoicePracticeViewHolder_ViewBinding(FZVoicePractceAdapter.VoicePracticeViewHolder target, View source) {
          this.target = target;
          // findRequiredViewAsType fails when the id is absent or the view is not the given type;
          // the quoted field name appears in that failure message.
          target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
          target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
          target.mTvUsphonetic = Utils.findRequiredViewAsType(source, R.id.tv_souding, "field 'mTvUsphonetic'", TextView.class);
          target.mWaveFormView = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'mWaveFormView'", WaveformView.class);
          target.mImgVoiceSource = Utils.findRequiredViewAsType(source, R.id.img_voice_source, "field 'mImgVoiceSource'", ImageView.class);
          target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
          target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'mBtnRecord'", Button.class);
     }

     @Override
     @CallSuper
     public void unbind() {
          // The local copy lets this.target be cleared first, so a second unbind hits the null
          // check and throws instead of running twice.
          FZVoicePractceAdapter.VoicePracticeViewHolder target = this.target;
          if (target == null) {
               throw new IllegalStateException("Bindings already cleared.");
          } else {
               this.target = null;
               // Nulling each field stops the holder from keeping the item's views alive after
               // unbinding.
               target.mTvProgress = null;
               target.mTvWord = null;
               target.mTvUsphonetic = null;
               target.mWaveFormView = null;
               target.mImgVoiceSource = null;
               target.mTvScore = null;
               target.mBtnRecord = null;
          }
     }
}
