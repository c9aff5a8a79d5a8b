/*
 * Shows a full-screen overlay of Prop items and closes it about three seconds later. The props
 * come from the launching Intent. If none are passed, they are fetched from the server with
 * MainModel.getProps(type). Either way, show builds one PropItemVH per prop inside layoutProp,
 * then starts the spinning background and the asset sound. The screen ends on a tap on layoutProp,
 * a failed or empty load, or the delayed Runnable; onDestroy then cancels any pending request and
 * releases the MediaPlayer.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.childdubbing.net.MainModel;
import com.fz.childdubbing.weex.loseWeight.PropItemVH;
import com.fz.childmodule.stage.service.R;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class PropGetActivity extends FZBaseActivity {
    public static final String TYPE = "type";
    public static final String PROPS = "props";
    /**
     * Each method passes its arguments and its own number to PatchProxy.proxy along with this
     * field. When the result reports isSupported, that result is returned and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView imgBg;
    public LinearLayout layoutProp;
    /**
     * Created only when props must be fetched, so it stays null when the Intent already carried
     * them; onDestroy checks for that.
     */
    public CompositeDisposable mCompositeDisposable;
    public MediaPlayer mMediaPlayer;
    public ArrayList<PropItemVH> mPropItems = new ArrayList<>();


    /**
     * The ArrayList is stored as a Serializable extra under PROPS, and onCreate reads it back with
     * getSerializableExtra.
     */
    public static Intent openProp(Context context, int type, ArrayList<Prop> props) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(type), props}, null, changeQuickRedirect, true, 1054, new Class[]{Context.class, Integer.TYPE, ArrayList.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, PropGetActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(PROPS, props);
        return intent;
    }

    @Override
    public int getStatusColor() {
        return R.color.module_magic_trans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1055, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_magic_activity_prop_get);
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        hideToolbar();
        imgBg = findViewById(R.id.imgBg);
        layoutProp =  findViewById(R.id.layoutProp);
        // Lets the user dismiss the overlay before the timed finish. The click is reported to
        // SensorsDataAutoTrackHelper on both the patched and the normal path.
        layoutProp.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1061, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Without the extra, type falls back to 1, and that value is also sent in the server
        // request below.
        int type = getIntent().getIntExtra(TYPE, 1);
        ArrayList<Prop> props = null;
        if (getIntent().getSerializableExtra(PROPS) != null) {
            props = (ArrayList<Prop>) getIntent().getSerializableExtra(PROPS);
        }
        // No props passed in: load them from the server
        if (FZUtils.isEmptyList(props)) {
            mCompositeDisposable = new CompositeDisposable();
            // The subscription is kept so onDestroy can cancel it. A failure closes the screen,
            // and a success passes response.data to show, which also closes the screen if that
            // list is empty.
            mCompositeDisposable.add(FZNetBaseSubscription.subscribe(new MainModel().getProps(type), new FZNetBaseSubscriber<FZResponse<ArrayList<Prop>>>() {
                @Override
                public void onFail(String error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1063, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }

                @Override
                public void onSuccess(FZResponse<ArrayList<Prop>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1062, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    show(response.data);
                }
            }));
            // Returning here keeps show from running with the empty list; the overlay is filled
            // later by the callback.
            return;
        }
        show(props);
    }

    /**
     * Fills layoutProp with one item per prop and starts the effects; an empty or null list
     * finishes at once. An exception thrown along the way ends the method silently, so any items
     * already attached stay on screen and no timed finish is scheduled.
     */
    private void show(ArrayList<Prop> props) {
        if (PatchProxy.proxy(new Object[]{props}, this, changeQuickRedirect, false, 1056, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (FZUtils.isEmptyList(props)) {
                finish();
                return;
            }
            for (Prop prop : props) {
                // Icon for each prop id
                if (prop.id == 0) {
                    prop.resId = R.drawable.module_magic_img_store;
                } else if (prop.id == 1) {
                    prop.resId = R.drawable.module_magic_icon_life;
                } else if (prop.id == 2) {
                    prop.resId = R.drawable.module_magic_icon_moon;
                } else if (prop.id == 3) {
                    prop.resId = R.drawable.module_magic_icon_xuancai;
                }
                // Ids other than 0 to 3 keep whatever resId the Prop already had. Each holder is
                // attached to layoutProp, bound with updateView(prop, 0) and kept in mPropItems
                // for the show pass below.
                PropItemVH mPropItemVH = new PropItemVH();
                mPropItemVH.attacTo(layoutProp);
                mPropItemVH.updateView(prop, 0);
                mPropItems.add(mPropItemVH);
            }
            if (FZUtils.isEmptyList(mPropItems)) {
                finish();
                return;
            }
            for (PropItemVH propItem : mPropItems) {
                propItem.show();
            }
            showBg();
            playTips();
            // Closes the screen 3000 ms after the items appear. Because the Runnable is posted on
            // layoutProp, it runs on the main thread.
            layoutProp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1064, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        finish();
                    } catch (Exception e) {
                    }
                }
            }, 3000);
        } catch (Exception e) {
        }
    }

    /**
     * Plays stone.mp3 from the app assets once. The offset and length are passed because an asset
     * descriptor covers a slice of a larger file, not a whole file. prepare() runs synchronously,
     * so start() can follow directly, and any failure leaves the overlay silent.
     */
    private void playTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            AssetFileDescriptor fd = getAssets().openFd("stone.mp3");
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
        }
    }

    /**
     * Makes imgBg visible and spins it endlessly about its own centre (pivot 0.5, 0.5 relative to
     * itself). It turns once from 0 to 360 degrees every 10000 ms at constant speed after a 10 ms
     * start offset; a repeat count of -1 means infinite.
     */
    private void showBg() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imgBg.setVisibility(View.VISIBLE);
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(10000);
        animation.setRepeatCount(-1);
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        imgBg.setAnimation(animation);
    }

    /**
     * Disposing stops a request still in flight from calling show or finish on a destroyed
     * activity. The player is released inside a try block because mMediaPlayer is null when
     * playTips never created it.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        try {
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
        }
    }
}
