/*
 * Shows a full-screen popup of props, each animated in over a spinning background with a sound,
 * and then closes itself. The props come from the launching intent when openProp passed a
 * non-empty list; otherwise they are requested from the server with the given type and handed to
 * show. show gives each prop an icon, adds one StagePropItemVH per prop to layoutProp, animates
 * them, plays stone.mp3 and schedules finish after three seconds. Tapping layoutProp, an empty
 * list or a failed request also closes the screen, and onDestroy disposes the request and releases
 * the player.
 */
package com.fz.childmodule.stage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.net.StageModel;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class StagePropGetActivity extends FZBaseActivity {

    private LinearLayout layoutProp;
    /**
     * show appends one holder per prop to this list and nothing here clears it, so a second show
     * call would animate the earlier items as well.
     */
    private ArrayList<StagePropItemVH> propViews = new ArrayList<>();
    private ImageView imgBg;
    /**
     * Only created when the props must be fetched; it stays null when the intent already carried
     * them.
     */
    private CompositeDisposable disposables;

    /**
     * The list is stored through putExtra's Serializable overload, so its Prop elements must be
     * serializable to reach onCreate.
     */
    public static Intent openProp(Context context, int type, ArrayList<Prop> props) {
        Intent intent = new Intent(context, StagePropGetActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("props",props);
        return intent;
    }
    @Override
    public int getStatusColor() {
        return R.color.module_magic_trans;
    }

    private MediaPlayer mediaPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage_module_magic_activity_prop_get);
        FZSystemBarUtils.setStatusBarAlpha(this, 0);
        hideToolbar();

        imgBg = findViewById(R.id.imgBg);

        layoutProp = findViewById(R.id.layoutProp);
        layoutProp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults to 1 when the intent has no type extra; it is only used for the server request.
        int type = getIntent().getIntExtra("type", 1);
        ArrayList<Prop> props = null;
        if (getIntent().getSerializableExtra("props") != null) {
            props = (ArrayList<Prop>) getIntent().getSerializableExtra("props");
        }
        // A null or empty list falls through to the network request instead of closing the screen.
        if (!FZUtils.isEmptyList(props)) {
            show(props);
        } else {
            // No props passed in: load them from the server
            disposables = new CompositeDisposable();
            disposables.add(FZNetBaseSubscription.subscribe(new StageModel().getProps(type), new FZNetBaseSubscriber<FZResponse<ArrayList<Prop>>>() {
                @Override
                public void onFail(String errMsg) {
                    finish();
                }

                @Override
                public void onSuccess(FZResponse<ArrayList<Prop>> data) {
                    // An empty result reaches show, which then finishes the activity.
                    show(data.data);
                }
            }));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
        }
        // mediaPlayer is only set once playTips runs; the catch covers the case where it was never
        // created, so destruction still completes.
        try {
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {

        }
    }

    /**
     * Plays stone.mp3 from the app assets once on the music stream. prepare runs synchronously,
     * and any failure is ignored so the popup still shows without sound.
     */
    private void playTips() {
        try {
            AssetFileDescriptor assetFileDescriptor = getAssets ().openFd("stone.mp3");
             mediaPlayer = new MediaPlayer();
             mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
             mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {

        }
    }

    private void show(ArrayList<Prop> props) {
        // Any exception while building or animating the items is swallowed, which leaves the
        // screen open until it is tapped.
        try {
            if (!FZUtils.isEmptyList(props)) {
                for (Prop prop : props) {
                    // Only ids 0 to 3 get an icon here; any other id keeps whatever resId it
                    // already had.
                    if (prop.id == 0) {
                        prop.resId = R.drawable.module_magic_img_store;
                    } else if (prop.id == 1) {
                        prop.resId = R.drawable.module_magic_icon_life;
                    } else if (prop.id == 2) {
                        prop.resId = R.drawable.module_magic_icon_moon;
                    } else if (prop.id == 3) {
                        prop.resId = R.drawable.module_magic_icon_xuancai;
                    }
                    StagePropItemVH vh = new StagePropItemVH();
                    // Each holder inflates its own item into layoutProp; updateView then fills it
                    // and hides it until the show loop below runs.
                    vh.attacTo(layoutProp);
                    vh.updateView(prop, 0);
                    propViews.add(vh);
                }
            } else {
                finish();
                return;
            }

            // Whenever the loop above ran, this list is non-empty, because each prop adds one
            // holder.
            if (!FZUtils.isEmptyList(propViews)) {
                for (StagePropItemVH itemVH : propViews) {
                    itemVH.show();
                }

                showBg();
                playTips();

                // Closes the popup three seconds after the items appear; the try catches any
                // exception from a late finish.
                layoutProp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finish();
                        } catch (Exception e) {

                        }
                    }
                }, 3 * 1000);
            } else {
                finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Spins the background a full turn every ten seconds around its centre, repeating without end
     * (a repeat count of -1 is Animation.INFINITE), starting 10 ms after it begins.
     */
    private void showBg() {
        imgBg.setVisibility(View.VISIBLE);
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(10 * 1000);
        animation.setRepeatCount(-1);
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        imgBg.setAnimation(animation);
    }
}
