/*
 * Runs when the bubble GIF finishes its loop. It sets a second bubble drawable as the GIF view's
 * background, makes the picture view visible and loads the stored URL into it, so the picture
 * appears inside the bubble only after the animation.
 */
package com.fz.lib.childbase.widget;

import android.view.View;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class PetsView$2 implements AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PetsView owner;
    /**
     * URL passed in by showGifPopMsg; it is loaded only when the animation completes.
     */
    public final String imageUrl;

    public PetsView$2(PetsView owner, String stopImageUrl) {
        this.owner = owner;
        this.imageUrl = stopImageUrl;
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        if (PatchProxy.proxy(new Object[]{loopNumber}, this, changeQuickRedirect, false, 29027, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GifDrawable d = GifDrawable.createFromResource(owner.getResources(), R.drawable.petsview_2);
        owner.popGif.setBackground(d);
        owner.popImage.setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadImage(owner.getContext(), owner.popImage, imageUrl);
    }
}
