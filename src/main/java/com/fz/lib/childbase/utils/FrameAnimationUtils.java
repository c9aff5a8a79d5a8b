/*
 * Plays a frame-by-frame animation from an XML resource, decoding each frame's bitmap itself and
 * stepping frames with a Handler. loadFrameAnimation walks the XML and collects the frames into an
 * AnimationDrawable that serves only as a list of frames and durations. It then runs the start
 * callback and hands frame 0 to playFrame. playFrame shows one frame, posts the next one after
 * that frame's duration, and runs the end callback after the last frame.
 */
package com.fz.lib.childbase.utils;

import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FrameAnimationUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * @param res       用于播放的xml资源
     * @param imageView 播放用的imageView
     * @param start     播放开始时候的回调
     * @param end       播放结束时候的回调
     * @throws XmlPullParserException
     * @throws IOException 利用给定的xml资源来播放逐帧动画
     */
    public static void loadFrameAnimation(int res, ImageView imageView, Runnable start, Runnable end, int defaultDuratuion) throws XmlPullParserException, IOException {
        if (PatchProxy.proxy(new Object[]{new Integer(res), imageView, start, end, new Integer(defaultDuratuion)}, null, changeQuickRedirect, true, 28140, new Class[]{Integer.TYPE, ImageView.class, Runnable.class, Runnable.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // An item with no duration attribute reuses the last parsed duration, or defaultDuratuion
        // before any has been parsed.
        int duration = defaultDuratuion;
        XmlResourceParser xmlParser = imageView.getContext().getResources().getXml(res);
        // The parser begins at START_DOCUMENT; next() moves it forward until END_DOCUMENT ends the
        // loop.
        int eventType = xmlParser.getEventType(); //触发第一个事件
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    Drawable drawable = null;
                    // Only item tags add frames; the root tag and any other tags are passed over.
                    if (xmlParser.getName().equals("item")) {
                        for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                            if (xmlParser.getAttributeName(i).equals("drawable")) {
                                // In compiled resource XML a drawable reference reads as "@"
                                // followed by the decimal resource id, so the first character is
                                // dropped; for example "@123" gives id 123.
                                int id = Integer.parseInt(xmlParser.getAttributeValue(i).substring(1));
                                // The whole raw stream is read into memory and decoded, so each
                                // frame is a full bitmap kept by the AnimationDrawable.
                                byte[] bg = IOUtils.toByteArray(imageView.getContext().getResources().openRawResource(id));
                                BitmapDrawable backgroundBitmapDrawable = new BitmapDrawable(imageView.getContext().getResources(), BitmapFactory.decodeByteArray(bg, 0, bg.length));
                                drawable = backgroundBitmapDrawable;
                            } else if (xmlParser.getAttributeName(i).equals("duration")) {
                                // If the attribute can't be read as an int, 66 ms is used.
                                duration = xmlParser.getAttributeIntValue(i, 66);
                            }
                        }
                        animationDrawable.addFrame(drawable, duration);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            eventType = xmlParser.next();
        }
        // start runs after all frames are parsed and decoded, and before the first frame is shown.
        if (start != null) start.run();
        playFrame(animationDrawable, imageView, end, 0);
    }
    /*
    * 播放逐帧动画
    */
    public static void playFrame(final AnimationDrawable animationDrawable, final ImageView imageView, final Runnable end, final int indexFrame) {
        if (PatchProxy.proxy(new Object[]{animationDrawable, imageView, end, new Integer(indexFrame)}, null, changeQuickRedirect, true, 28141, new Class[]{AnimationDrawable.class, ImageView.class, Runnable.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final Drawable frame = animationDrawable.getFrame(indexFrame); //得到当前帧
        imageView.setImageDrawable(frame); //将当前帧绘制
        // new Handler() binds to the calling thread's Looper, so playFrame must run on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() { //在当前帧播放结束的时候播放下一帧
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28150, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // If the ImageView now shows another drawable, for example from a newer animation,
                // this chain stops quietly and end is never run.
                if (imageView.getDrawable() == frame) {
                    int newFrame = indexFrame + 1;
                    // With 3 frames, indexes 0 and 1 schedule the next frame; at index 2, newFrame
                    // is 3, which is not below 3, so end runs instead.
                    if (newFrame < animationDrawable.getNumberOfFrames())
                        playFrame(animationDrawable, imageView, end, indexFrame + 1);
                    else if (end != null) {
                        end.run();
                    }
                }
            }
        }, animationDrawable.getDuration(indexFrame));
    }
}
