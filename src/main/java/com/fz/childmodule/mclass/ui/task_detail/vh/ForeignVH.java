/*
 * Row holder for one sentence of a dubbing report. findView caches the views and creates one
 * MediaPlayer per holder. updateView shows the English text from its prebuilt spannable, the
 * Chinese meaning and the fluency score, then wires the audio area to play the sentence. The
 * constructor asks ARouter to fill the @Autowired login provider through the generated injector.
 * Methods defer to a Robust patch when one is installed.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class ForeignVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView sentenceView;
    public TextView meansView;
    public LinearLayout audioLayout;
    public TextView fluencyView;
    public TextView toForeignView;
    /**
     * Created lazily in findView and shared by every audio-click listener this holder creates.
     */
    public MediaPlayer player;

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    public ForeignVH(Activity activity) {
        new HashMap<>();
        // Runs the generated injector; mILoginProvider is only set after this call returns.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12921, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        sentenceView = view.findViewById(R.id.tv_sentences);
        meansView = view.findViewById(R.id.tv_means_china);
        audioLayout = view.findViewById(R.id.layout_audio);
        fluencyView = view.findViewById(R.id.tv_fluency);
        fluencyView = view.findViewById(R.id.tv_fluency);
        toForeignView = view.findViewById(R.id.tv_to_foreign);
        // A repeated findView call keeps the existing player instead of creating another.
        if (null == player) {
            player = new MediaPlayer();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_task_foreign;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 12923, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZDubReportHandle.Sentence sentence = (FZDubReportHandle.Sentence) object;
        if (PatchProxy.proxy(new Object[]{sentence, new Integer(position)}, this, changeQuickRedirect, false, 12922, new Class[]{FZDubReportHandle.Sentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (sentence == null) {
            return;
        }
        // The check is on valueEn, but the prebuilt spannable is what gets displayed. Empty text
        // leaves the recycled view's old value in place.
        if (!TextUtils.isEmpty(sentence.valueEn)) {
            sentenceView.setText(sentence.spannableString);
        }
        if (!TextUtils.isEmpty(sentence.valueCh)) {
            meansView.setText(sentence.valueCh);
        }

        // Appending an empty string turns the score into its String form for display.
        fluencyView.setText(sentence.fluencyScore + "");

        // A new listener on each bind makes taps play the sentence currently shown.
        audioLayout.setOnClickListener(new ForeignVH$1(this, sentence));

        // toForeignView is hidden on every bind.
        toForeignView.setVisibility(View.GONE);
    }
}
