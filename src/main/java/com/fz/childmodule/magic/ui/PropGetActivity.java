package com.fz.childmodule.magic.ui;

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

import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.net.MagicNetApi;
import com.fz.childmodule.magic.service.Prop;
import com.fz.childmodule.magic.vh.PropItemVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Full-screen popup of the props just won: shows the props passed in, or fetches them for the
 * given type, plays a short sound and closes after three seconds or on a tap.
 */
public class PropGetActivity extends FZBaseActivity {
    public static final String TYPE = "type";
    public static final String PROPS = "props";

    public ImageView imgBg;
    public LinearLayout layoutProp;
    public CompositeDisposable mCompositeDisposable;
    public MediaPlayer mMediaPlayer;
    public List<PropItemVH> mPropItems = new ArrayList<>();

    /**
     * @param type  Prop.TYPE_* scene asked from the server when props is empty
     * @param props props to show, carried as a Serializable extra
     */
    public static Intent createIntent(Context context, int type, ArrayList<Prop> props) {
        Intent intent = new Intent(context, PropGetActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(PROPS, props);
        return intent;
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage_module_magic_activity_prop_get);
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        hideToolbar();
        imgBg = findViewById(R.id.imgBg);
        layoutProp = findViewById(R.id.layoutProp);
        layoutProp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int type = getIntent().getIntExtra(TYPE, Prop.TYPE_DUBBING);
        ArrayList<Prop> props = (ArrayList<Prop>) getIntent().getSerializableExtra(PROPS);
        if (props == null || props.isEmpty()) {
            mCompositeDisposable = new CompositeDisposable();
            mCompositeDisposable.add(FZNetBaseSubscription.subscribe(new MagicNetApi().getProps(type), new FZNetBaseSubscriber<FZResponse<ArrayList<Prop>>>() {
                @Override
                public void onFail(String error) {
                    finish();
                }

                @Override
                public void onSuccess(FZResponse<ArrayList<Prop>> response) {
                    show(response.data);
                }
            }));
            return;
        }
        show(props);
    }

    private void show(ArrayList<Prop> props) {
        if (props == null || props.isEmpty()) {
            finish();
            return;
        }
        for (Prop prop : props) {
            if (prop.id == 0) {
                prop.resId = R.drawable.module_magic_img_store;
            } else if (prop.id == 1) {
                prop.resId = R.drawable.module_magic_icon_life;
            } else if (prop.id == 2) {
                prop.resId = R.drawable.module_magic_icon_moon;
            } else if (prop.id == 3) {
                prop.resId = R.drawable.module_magic_icon_xuancai;
            }
            PropItemVH item = new PropItemVH();
            item.addToParent(layoutProp);
            item.bindProp(prop, 0);
            mPropItems.add(item);
        }
        for (PropItemVH item : mPropItems) {
            item.playShowAnimation();
        }
        showBg();
        playTips();
        layoutProp.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 3000);
    }

    /**
     * Plays the bundled stone.mp3 once; without the asset the popup stays silent.
     */
    private void playTips() {
        try {
            AssetFileDescriptor fd = getAssets().openFd("stone.mp3");
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            mMediaPlayer = null;
        }
    }

    /**
     * Spins the background once every ten seconds for as long as the popup shows.
     */
    private void showBg() {
        imgBg.setVisibility(View.VISIBLE);
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(10000);
        animation.setRepeatCount(-1);
        animation.setFillAfter(true);
        imgBg.setAnimation(animation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
