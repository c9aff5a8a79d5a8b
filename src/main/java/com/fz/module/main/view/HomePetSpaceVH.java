/*
 * Binds a pet-space data object to a PetsView: each allowed update picks one message from its
 * list, starts a frame animation, may play the message's audio, and shows a bubble. The frame
 * animation is driven by a WeakHandler that sends itself a what=1 message every 3 seconds,
 * stepping arg1 through the current frames array. startAnimation replaces that array and restarts
 * the chain. findPetMessage reads and writes preferences, so choosing a message can mark it as
 * used. Bubble clicks are tracked and recorded per user, then either hide the bubble or open the
 * message's scheme, which changes what findPetMessage picks on later binds.
 */
package com.fz.module.main.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.PetsView;
import com.fz.lib.logger.FZLogger;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.HomePresenter;
import com.fz.module.main.MainModuleSDK;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomePetSpace;
import com.fz.module.main.data.bean.PetMessageWrapper;
import com.fz.module.main.util.MainPreferenceHelper;

import java.util.HashMap;

public class HomePetSpaceVH extends MainModuleBaseViewHolder<Object> {

    /**
     * Asked before the audio of every message type except 0 is played; returning false keeps the
     * pet silent while its animation still runs.
     */
    public interface Callback {
        boolean canPlay();
    }

    /**
     * Set by each updateView that passes the throttle and read by the click and gif-end callbacks;
     * it is null when no message qualified.
     */
    public PetMessageWrapper currentMessage;
    public HomePetSpace petSpace;
    public PetsView petsView;
    /**
     * Frame indexes cycled by the handler; startAnimation swaps this array, and startAudioAnim
     * reuses it to resume the same loop.
     */
    public int[] frames;
    public WeakHandler handler;
    public String pageFrom;
    public Callback callback;

    public HomePetSpaceVH(String pageFrom, Callback callback) {
        this.callback = callback;
        this.pageFrom = pageFrom;
        // 每3秒切换到frames中的下一帧动画
        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // arg1 is a running counter, so the modulo wraps it: with frames {5} every tick
                // shows frame 5, and with two frames ticks 0, 1, 2 show frames[0], frames[1],
                // frames[0]. Each tick queues the next one, so the chain keeps running until
                // removeCallbacksAndMessages clears it.
                if (msg.what == 1) {
                    petsView.setPetGif(frames[msg.arg1 % frames.length], 1);
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = (msg.arg1 + 1);
                    handler.sendMessageDelayed(message, 3000);
                }
                return false;
            }
        });
    }

    @Override
    public void findView(View convertView) {
        super.findView(convertView);
        petsView = convertView.findViewById(R.id.mPetsView);
        // The bubble starts hidden; updateView decides whether to show it.
        petsView.hidePop();
        petsView.setCallback(new PetsView.Callback() {
            @Override
            public void onGifPlayStart() {
                // Releases the shared audio player each time a gif starts playing.
                stopAudio();
            }

            @Override
            public void onGifPlayEnd() {
                // For type 1 messages, the end of a gif switches the loop to frame set {1}.
                if(currentMessage != null && currentMessage.type == 1) {
                    startAnimation(new int[]{1}, true);
                }
            }

            @Override
            public void onClickPop() {
                if (currentMessage != null) {
                    trackClick(HomePresenter.TRACK_CLICK_PAOTIAO);
                    // The click is recorded before the type branches, so every type counts, except
                    // entries flagged to ignore the queue.
                    markPopClicked(currentMessage.data.id);
                    if (currentMessage.type == 0) {
                        petsView.hidePop();
                        // Marks the one-shot sound as used, so findPetMessage skips type 0
                        // messages from then on.
                        MainPreferenceHelper.getInstance(mContext).setHasPlayOnceSound(true);
                    } else if (currentMessage.type == 1) {
                        String uri = currentMessage.data.scheme;
                        if (!TextUtils.isEmpty(uri)) {
                            GlobalRouter.getInstance().startWebViewActivity(uri);
                        }
                    }

                    // Type 0 was already hidden above; other types hide the bubble here only when
                    // they carry text.
                    if (currentMessage.data != null && !TextUtils.isEmpty(currentMessage.data.msg)) {
                        if (currentMessage.type != 0) {
                            petsView.hidePop();
                        }
                    }
                }
            }
        });
        convertView.setTag(this);
    }

    /**
     * Adds the id to this user's clicked queue once for each list entry that has that id and does
     * not ignore the queue. isPopClicked in findPetMessage then skips those ids.
     */
    private void markPopClicked(String id) {
        int uid = ProviderManager.getInstance().getUser().uid;
        for (int i = 0; i < petSpace.mMessageList.size(); i++) {
            if (petSpace.mMessageList.get(i).data.id.equals(id) && !petSpace.mMessageList.get(i).isIgnoreQueue()) {
                MainPreferenceHelper.getInstance(mContext).addPopClickQueue(uid, id);
            }
        }
    }

    /**
     * Walks the list in order and returns the first eligible message, updating preferences along
     * the way, so two calls in a row can give different results. Type -1 qualifies only when
     * MainModuleSDK.logEnabled is set and it was not shown earlier today; returning it stamps the
     * current time. Type 0 qualifies until the one-shot flag is set. Other types qualify until
     * their id is recorded as clicked for this user. Any exception is logged and yields null, the
     * same result as no match.
     */
    public final PetMessageWrapper findPetMessage() {
        if (petSpace == null || Utils.isListEmpty(petSpace.mMessageList)) {
            return null;
        }
        try {
            int userId = ProviderManager.getInstance().getUser().uid;
            for (int i = 0; i < petSpace.mMessageList.size(); i++) {
                PetMessageWrapper wrapper = petSpace.mMessageList.get(i);
                if (wrapper.type == -1) {
                    if (MainModuleSDK.logEnabled) {
                        long lastShowTime = MainPreferenceHelper.getInstance(mContext).getShowNewUserMsgTime();
                        if (!FZUtils.isSameDay(lastShowTime, System.currentTimeMillis())) {
                            MainPreferenceHelper.getInstance(mContext).setShowNewUserMsgTime(System.currentTimeMillis());
                            return wrapper;
                        }
                    }
                } else if (wrapper.type == 0) {
                    // 一次性音效消息只返回一次
                    boolean hasPlayOnce = MainPreferenceHelper.getInstance(mContext).getHasPlayOnceSound();
                    if (!hasPlayOnce) {
                        MainPreferenceHelper.getInstance(mContext).setHasPlayOnceSound(true);
                        return wrapper;
                    }
                } else {
                    boolean has = MainPreferenceHelper.getInstance(mContext).isPopClicked(userId, wrapper.data.id);
                    if (!has) {
                        return wrapper;
                    }
                }
            }
        } catch (Exception e) {
            FZLogger.error("HomePetSpaceVH", "error == " + e.toString());
        }
        return null;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.view_home_petspace;
    }

    /**
     * Releases the shared player instance; it does nothing before findView has set petsView.
     */
    public void stopAudio() {
        if (petsView == null) {
            return;
        }
        FZStaticAudioPlayer.getInstance().release();
    }

    @Override
    public void updateView(Object data, int position) {
        // A null list, or a call that canInstationUpdateView rejects, leaves the current
        // animation, bubble and message untouched.
        if (data == null || ((HomePetSpace) data).mMessageList == null)
            return;
        if(!HomePresenter.canInstationUpdateView(mContext)) {
            FZLogger.debug("HomePetSpaceVH", "距离上次更新不足5分钟，不执行updateView");
            return;
        }
        // The play time is stored in seconds, keyed with uid 0, and is written before any message
        // is known to exist, so a bind with no eligible message still refreshes it.
        MainPreferenceHelper.getInstance(mContext).putWithUid(0,"KEY_LAST_PET_PLAYTIME", System.currentTimeMillis()/1000);
        petsView.taskIcon.setVisibility(MainModuleSDK.logEnabled?View.GONE:View.VISIBLE);
        petSpace = (HomePetSpace) data;
        currentMessage = findPetMessage();
        // Returning here skips the handler reset, so the previous frame loop keeps running.
        if (currentMessage == null) {
            return;
        }
        // Drops pending frame ticks and any delayed bubble hide left over from the previous
        // message before the new one starts.
        handler.removeCallbacksAndMessages(null);
        int uid = ProviderManager.getInstance().getUser().uid;
        boolean audioEnabled = ProviderManager.getInstance().mModuleMineProvider.isPetAudioEnabled(mContext, uid);
        // Types other than 1, 2–5, -1 and 0 start no animation and no audio, but they still reach
        // the bubble logic below.
        switch (currentMessage.type) {
            case 1:
                startAnimation(new int[]{5}, true);
                if(audioEnabled && callback.canPlay()) {
                    FZStaticAudioPlayer.getInstance().play(currentMessage.data.audio, new FZStaticAudioPlayer.AudioPlayerListener(){

                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void onBuffering() {

                        }

                        @Override
                        public void onCompleted() {
                            // When the audio finishes, the loop falls back from frame set {5} to
                            // {1}.
                            startAnimation(new int[]{1}, true);
                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }

                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case -1:
                startAnimation(new int[]{1}, true);
                if(audioEnabled && callback.canPlay()) {
                    FZStaticAudioPlayer.getInstance().play(currentMessage.data.audio, new FZStaticAudioPlayer.AudioPlayerListener(){

                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void onBuffering() {

                        }

                        @Override
                        public void onCompleted() {
                            // If the bubble is already gone, for example after a click, nothing is
                            // scheduled. Otherwise the bubble hides 5 seconds after the audio ends
                            // and frame 4 is set directly, outside the frame loop, until that
                            // loop's next tick replaces it.
                            if(petsView.popLayout.getVisibility() == View.GONE) {
                                return;
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    petsView.hidePop();
                                    petsView.setPetGif(4,1);
                                }
                            },5*1000);
                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }

                break;
            case 0:
                FZLogger.debug("HomePetSpaceVH", "播放一次性音效");
                // Type 0 ignores both the audio setting and callback.canPlay, and plays without a
                // listener.
                FZStaticAudioPlayer.getInstance().play(currentMessage.data.audio, null);
                break;
        }
        // The first time this point is reached, the default help text is shown in place of the
        // message's own bubble. Later binds show either a gif bubble, or the message text with an
        // optional go icon; if the text is empty, no new bubble is shown.
        boolean hasEntered = MainPreferenceHelper.getInstance(mContext).getHasEnterPetZone(0);
        if (!hasEntered) {
            FZLogger.debug("HomePetSpaceVH", "显示默认气泡");
            MainPreferenceHelper.getInstance(mContext).setHasEnterPetZone(0);
            petsView.showPop();
            petsView.showPopText(petsView.helpText);
        } else if(currentMessage.isGifPopMsg()) {
            String pic = currentMessage.data.pic;
            petsView.showGifPopMsg(pic);
        } else if (!TextUtils.isEmpty(currentMessage.data.msg)) {
            FZLogger.debug("HomePetSpaceVH", "显示指定气泡");
            petsView.showPopText(currentMessage.data.msg);
            petsView.showPop();
            if(currentMessage.showGoIcon()) {
                petsView.showGoIcon();
            } else {
                petsView.hideGoIcon();
            }
        }
    }

    private void trackClick(String click) {
        // Tracking errors are swallowed, so the click handling after this call still runs.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", pageFrom);
            map.put("nterbehavior", "点击");
            map.put("click_location", click);
            ProviderManager.getInstance().mTrackProvider.track("home_page_nterbehavior", map);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the frames and restarts the tick chain at index 0, posting the first tick immediately
     * instead of after 3 seconds. Clearing the handler also cancels a pending 5-second bubble
     * hide.
     */
    public final void startAnimation(int[] indexes, boolean loop) {
        this.frames = indexes;
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        handler.sendMessage(message);
    }

    /**
     * Number of pet tasks whose reward waits: shown on the pet's badge (hidden at 0), and a new
     * one makes the task icon move.
     */
    public void setPetBadgeCount(int count) {
        if (petsView == null) {
            return;
        }
        petsView.pointText.setText(String.valueOf(count));
        petsView.pointText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        petsView.setHasNewTask(count > 0);
    }

    /**
     * The page became visible again: the pet's frames start again.
     */
    public void startAudioAnim() {
        if (petsView == null) {
            return;
        }
        // Falls back to frame set {1} when no animation has run yet.
        startAnimation(frames != null ? frames : new int[]{1}, true);
    }

    /**
     * The page goes away: the sound stops and no frame change stays queued.
     */
    public void onDestroy() {
        stopAudio();
        handler.removeCallbacksAndMessages(null);
    }
}
