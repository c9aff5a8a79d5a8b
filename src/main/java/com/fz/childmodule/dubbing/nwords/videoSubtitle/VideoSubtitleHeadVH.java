/*
 * Binds a VideoSubtitleHead to a list row that shows the word, its US phonetic, its meaning and a
 * word-book button, and plays the word's pronunciation on tap. The entry is given to the
 * constructor and kept in head; updateView reads head, not its argument, so the row shows whatever
 * head holds. Each holder builds its own SimpleExoPlayer. The first audio tap prepares a
 * progressive stream for the word, and later taps either pause it or rewind and replay it. An
 * audio tap also reports a click event through the tracking provider.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoSubtitleHeadVH extends FZBaseViewHolder<VideoSubtitleHead> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(5040)
    public TextView tvAddWord;
    @BindView(5045)
    public TextView tvPhonetic;
    @BindView(5051)
    public TextView tvTranslate;
    @BindView(5052)
    public TextView tvWord;
    /**
     * Entry rendered by updateView and spoken by the audio button; when null, the row stays
     * unfilled and the audio tap does nothing.
     */
    public VideoSubtitleHead head;
    /**
     * Keeps the prepared word audio across taps, so a media source is built only while no duration
     * is known yet.
     */
    public SimpleExoPlayer player;

    public VideoSubtitleHeadVH(Context context, VideoSubtitleHead videoSubtitleHead) {
        new ArrayList<>();
        this.mContext = context;
        this.head = videoSubtitleHead;
        this.player = new SimpleExoPlayer.Builder(context).build();
        this.player.addListener(new Player.EventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_video_srt_word;
    }

    @OnClick({4154, 5040})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5381, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the audio icon has behaviour here; any other clicked id falls through to the else
        // branch.
        if (view.getId() == R.id.imgAudio) {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5382, new Class[0], Void.TYPE).isSupported) {
                return;
            } else if (this.head != null && !FZUtils.isEmptyString(this.head.getWord())) {
                String word = this.head.getWord();
                // The event carries page 搜索 (search), tab 字幕 (subtitle), element type icon,
                // content 播放 (play) and the word as related content.
                if (!PatchProxy.proxy(new Object[]{"icon", "播放", word}, this, changeQuickRedirect, false, 5384, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    HashMap map = CommonHelper.hashMapOfTwo("event_type", "点击", "page", "搜索");
                    map.put("page_tab", "字幕");
                    map.put("elements_type", "icon");
                    CommonHelper.putPairsAndGetDub(map, "elements_content", "播放", "elements_relational_content", word).mITrackProvider.track("app_page_click", map);
                }
                // A tap while audio plays acts as pause; setPlayWhenReady(false) keeps the
                // prepared source, so the next tap takes the replay path below.
                if (this.player.isPlaying()) {
                    this.player.setPlayWhenReady(false);
                    return;
                }
                // ExoPlayer reports no positive duration until a source is prepared and its length
                // known, which marks the first tap. A tap made while the first clip is still
                // loading also lands here and prepares again.
                if (this.player.getDuration() <= 0) {
                    // The user agent sent with the audio request is the app's package name.
                    DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this.mContext, "" + this.mContext.getPackageName());
                    ProgressiveMediaSource createMediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse("http://dict.youdao.com/dictvoice?audio=" + this.head.getWord() + "&amp;type=1"));
                    this.player.prepare(createMediaSource);
                    this.player.seekTo(0);
                    this.player.setPlayWhenReady(true);
                    return;
                }
                // Later taps rewind to the start and replay the clip that is already prepared.
                this.player.seekTo(0);
                this.player.setPlayWhenReady(true);
                return;
            } else {
                return;
            }
        } else {
            view.getId();
        }
    }

    @Override
    public void updateView(VideoSubtitleHead videoSubtitleHead, int position) {
        TextView textView;
        String label;
        if (PatchProxy.proxy(new Object[]{videoSubtitleHead, new Integer(position)}, this, changeQuickRedirect, false, 5380, new Class[]{VideoSubtitleHead.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts visible; only an empty US phonetic switches the phonetic line to GONE.
        int visibility = View.VISIBLE;
        // A null head leaves the views with whatever text they last had.
        if (this.head != null) {
            this.tvWord.setText(this.head.getWord());
            this.tvPhonetic.setText(String.format("[%s]", new Object[]{this.head.getUsphonetic()}));
            // The phonetic line collapses when there is no US phonetic.
            if (FZUtils.isEmptyString(this.head.getUsphonetic())) {
                visibility = View.GONE;
            }
            this.tvPhonetic.setVisibility(visibility);
            this.tvPhonetic.setText(this.head.getUsphonetic());
            this.tvTranslate.setText(this.head.getMeaning());
            // isAddWord picks the label: 去学习 ("go study") for an added word, + 生词本 ("add to word
            // book") otherwise.
            if (this.head.isAddWord()) {
                textView = this.tvAddWord;
                label = "去学习";
            } else {
                textView = this.tvAddWord;
                label = "+ 生词本";
            }
            textView.setText(label);
        }
    }
}
