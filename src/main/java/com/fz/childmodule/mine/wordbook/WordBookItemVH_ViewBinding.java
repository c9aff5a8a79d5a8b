/*
 * Binds a WordBookItemVH to the views of its row and sends taps on the speak icon to the holder's
 * onClick. The constructor looks up each required view by id and throws, with a message naming the
 * field, if a view is missing or has the wrong type. It keeps the speak view so that unbind can
 * detach its listener. unbind clears the holder's view fields and may run only once for each
 * binding.
 */
package com.fz.childmodule.mine.wordbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordBookItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nulled by unbind, which also makes it the marker that the bindings are already cleared.
     */
    public WordBookItemVH target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    public View speakView;

    @UiThread
    public WordBookItemVH_ViewBinding(final WordBookItemVH target, View source) {
        this.target = target;

        View view;
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.word, "field 'tvWord'", TextView.class);
        target.ivFold = Utils.findRequiredViewAsType(source, R.id.fold, "field 'ivFold'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'ivSelect'", ImageView.class);
        target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.phonetic, "field 'tvPhonetic'", TextView.class);
        // Throws if the layout has no speak view, and the message names both the field and the
        // onClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.speak, "field 'vSpeak' and method 'onClick'");
        // Checks that the speak view is an ImageView, which onClick relies on when it casts the
        // tapped view.
        ImageView speakImage = Utils.castView(view, R.id.speak, "field 'vSpeak'", ImageView.class);
        speakView = view;
        // The debouncing listener ignores further taps until a runnable posted to the main thread
        // re-enables it, so a quick double tap starts playback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 20646, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clickedView);
            }
        });
        target.speakerlayout = Utils.findRequiredViewAsType(source, R.id.speakerlayout, "field 'speakerlayout'", LinearLayout.class);
        target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'tvExplanation'", TextView.class);
        LinearLayout mainLayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20645, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        WordBookItemVH target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWord = null;
        target.ivFold = null;
        target.ivSelect = null;
        target.tvPhonetic = null;
        target.speakerlayout = null;
        target.tvExplanation = null;

        // Detaching the listener stops the speak view from keeping the holder reachable after
        // unbind.
        speakView.setOnClickListener(null);
        speakView = null;
    }
}
