/*
 * Shows one sentence analysis: the English sentence, its Chinese meaning, a difficult-point note,
 * and an audio card that plays the PersonResolve audio with a progress bar. initView does the
 * setup once. It records a page-browse event with a first-visit flag, binds the views, fills them
 * from the PersonResolve given to the constructor, and prepares two MediaPlayers, one for the
 * sentence and one for the difficult point. onResume stamps the start time that onDestroy uses to
 * report how long the page was open, and onDestroy also releases both players.
 */
package com.fz.childmodule.stage.resolve.person;

import com.fz.lib.base.mvp.IBasePresenter;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.lib.base.fragment.MvpFragment;

import java.io.IOException;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class PersonResolveFragment extends MvpFragment<IBasePresenter> implements PersonResolveConstract$View {

    public TextView sentenceView;
    public TextView meanReferenceView;
    public TextView meanView;
    public TextView difficultView;
    public RecyclerView recyclerView;
    public PersonResolveAdapter adapter;
    public PersonResolve resolve;
    public TextView timeView;
    /**
     * Created in the constructor and released in onDestroy. It first receives resolve.audio, which
     * initView prepares synchronously.
     */
    public MediaPlayer player;
    public ProgressBar progressBar;
    /**
     * Length of the resolve audio in milliseconds, also used as the progress bar maximum.
     */
    public int duration;
    public RelativeLayout audioLayout;
    public CardView cardView;
    public ImageView audioImage;
    public MediaPlayer difficultPlayer;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Set on every onResume, so page_duration counts from the latest resume and not from when the
     * fragment was created.
     */
    public long startTime;
    /**
     * Becomes true only after difficultPlayer's async preparation finishes, so taps on the
     * difficult text before then are ignored.
     */
    private boolean difficultPrepared;

    public PersonResolveFragment(PersonResolve resolve) {
        this.resolve = resolve;
        player = new MediaPlayer();
        difficultPlayer = new MediaPlayer();
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_sentence_resolve;
    }

    @Override
    public void initView() {
        // Must run first because it fills mITrackProvider, which the tracking call below uses.
        ARouter.getInstance().inject(this);

        // Number of earlier visits kept in preferences, where 0 means this is the first visit.
        // Example: a stored 0 sends is_first_access true and saves 1; the next visit reads 1,
        // sends false and saves 2.
        int oldEnterCount = (int) StageSPUtil.getValue(mActivity, "resolve_first_enter",0);
        HashMap<String,Object> params = new HashMap<>();
        if(oldEnterCount == 0) {
            params.put("is_first_access",true);
        } else {
            params.put("is_first_access",false);
        }
        oldEnterCount += 1;
        StageSPUtil.putValue(mActivity,"resolve_first_enter",oldEnterCount);
        mITrackProvider.track("analysis_page_browse",params);

        mTvTitle.setText("释义");
        sentenceView = (TextView) mRootView.findViewById(R.id.tv_sentence);
        meanReferenceView = mRootView.findViewById(R.id.tv_mean_reference);
        recyclerView = mRootView.findViewById(R.id.recycler);
        meanView = mRootView.findViewById(R.id.tv_mean);
        difficultView = mRootView.findViewById(R.id.tv_difficult);
        timeView = mRootView.findViewById(R.id.tv_time);
        progressBar = mRootView.findViewById(R.id.progress_bar);
        audioLayout = mRootView.findViewById(R.id.rl_audio);
        audioImage = mRootView.findViewById(R.id.img_audio);
        cardView = mRootView.findViewById(R.id.card_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new PersonResolveAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Same two-space plus "icon" span as in the adapter: characters 2 to 6 are drawn as the
        // sound image.
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.child_stage_icon_sound);
        ImageSpan imageSpan = new ImageSpan(mActivity, bitmap);
        SpannableString spannableString = new SpannableString("  icon");
        spannableString.setSpan(imageSpan, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sentenceView.append(spannableString);
        difficultView.append(spannableString);
        // The card is visible only when there is audio to play.
        cardView.setVisibility(resolve == null || TextUtils.isEmpty(resolve.audio) ? View.GONE : View.VISIBLE);

        if(resolve != null) {
            if(!TextUtils.isEmpty(resolve.en)) {
                sentenceView.setText(resolve.en);
                sentenceView.setVisibility(View.VISIBLE);
            } else {
                sentenceView.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(resolve.cn)) {
                meanView.setText(resolve.cn);
                // The reference label is shown and hidden together with the meaning, so no heading
                // is left without text.
                meanReferenceView.setVisibility(View.VISIBLE);
                meanView.setVisibility(View.VISIBLE);
            } else {
                meanReferenceView.setVisibility(View.GONE);
                meanView.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(resolve.difficult_point)) {
                difficultView.setText(resolve.difficult_point);
                difficultView.setVisibility(View.VISIBLE);
            } else {
                difficultView.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(resolve.audio)) {
                audioLayout.setVisibility(View.VISIBLE);
                try {
                    // reset returns the player to idle so setDataSource is accepted. prepare
                    // blocks until the audio is ready, so the duration can be read on the next
                    // line.
                    player.reset();
                    player.setDataSource(resolve.audio);
                    player.prepare();
                    duration = player.getDuration();
                    progressBar.setMax(duration);
                    // Integer division truncates, so a 3500 ms clip shows "3s".
                    timeView.setText(duration /1000 + "s");
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException while loading or preparing hides the audio row, so no player
                    // that cannot start is shown.
                    audioLayout.setVisibility(View.GONE);
                }

            } else {
                audioLayout.setVisibility(View.GONE);
            }

        }

        audioImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while idle starts playback. A tap while playing only moves the progress
                // bar to the current position, so the bar updates only on taps.
                if(!player.isPlaying()) {
                    player.start();
                } else {
                    int currentPosition = player.getCurrentPosition();
                    progressBar.setProgress(currentPosition);
                }
            }
        });

        // The query uses whatever text sentenceView currently shows, after the setText and append
        // calls above.
        String url = "http://dict.youdao.com/dictvoice?audio=" + sentenceView.getText().toString() + "&amp;type=1";
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // The player may already hold the resolve audio, in which case this source is rejected
            e.printStackTrace();
        }

        // The difficult-point voice is built the same way from difficultView's text, but it goes
        // to its own player.
        String s = new StringBuilder("http://dict.youdao.com/dictvoice?audio=").append(difficultView.getText().toString()).append("&amp;type=1").toString();
        try {
            difficultPlayer.setDataSource(s);
            // The listener is registered before prepareAsync, so the prepared callback is not
            // missed.
            difficultPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    difficultPrepared = true;
                }
            });
            difficultPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        difficultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer player = difficultPlayer;
                // start is called only once the async preparation has reported success.
                if(player != null && difficultPrepared) {
                    player.start();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released here, so no playback call on them is valid after destruction.
        player.release();
        difficultPlayer.release();
        long endTime = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        params.put("click_location", "返回");
        // Milliseconds divided by 1000 give whole seconds, so 65400 ms is reported as 65.
        params.put("page_duration",(endTime - startTime) / 1000);
        mITrackProvider.track("analysis_page_click",params);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }
}
