/*
 * Shows a stack of swipeable knowledge cards as a lesson preview, then hands off to a course
 * subtitle preview screen. The presenter loads the cards. Until it calls showData a wait dialog is
 * shown, and showError closes the fragment. showData builds a CardAdapter over the presenter's
 * list, wires a CardItemTouchHelperCallback and an ItemTouchHelper to it, and installs a
 * CardLayoutManager. Binding a card can play audio through the shared FZAudioHelper and can enable
 * the show-video button. The back, jump and show-video clicks log a tracking event, and the last
 * two open the preview with the presenter's ids, stars and word list.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.weex.loseWeight.CardItemTouchHelperCallback;
import com.fz.childmodule.magic.widget.slidemanager.CardLayoutManager;
import com.fz.childdubbing.weex.loseWeight.KnowledgeCard;
import com.fz.childdubbing.weex.loseWeight.OnSwipeListener;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZAudioHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

public class KnowledgeCardFragment extends FZBaseFragment<KnowledgeCardContract.Presenter>
        implements KnowledgeCardContract.View, View.OnClickListener {
    /**
     * Each method here first passes its arguments to PatchProxy.proxy with this field and a fixed
     * method index. When the returned result reports isSupported, that result replaces the
     * method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView mRecyclerView;
    public WaitDialog mWaitDialog;
    public TextView mTvCompation;
    public ImageView mImageBack;
    public TextView mTvJump;
    public Button mBtnShowVideo;

    public static KnowledgeCardFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 911, new Class[0], KnowledgeCardFragment.class);
        return proxy.isSupported ? (KnowledgeCardFragment) proxy.result : new KnowledgeCardFragment();
    }

    /**
     * Inflates the layout, finds the views and registers this fragment as their click listener.
     * The wait dialog shown here is dismissed only in showData. The show-video button starts
     * disabled, and onBindViewHolder is the only place it can be enabled.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 912, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view = inflater.inflate(R.layout.fragment_knowledge_card, container, false);
        mWaitDialog = new WaitDialog(mActivity);
        mWaitDialog.show();
        mTvCompation = (TextView) view.findViewById(R.id.mTvCompation);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mImageBack = (ImageView) view.findViewById(R.id.mImageBack);
        mImageBack.setOnClickListener(this);
        mTvJump = (TextView) view.findViewById(R.id.mTvJump);
        mTvJump.setOnClickListener(this);
        mBtnShowVideo = (Button) view.findViewById(R.id.mBtnShowVideo);
        mBtnShowVideo.setOnClickListener(this);
        mBtnShowVideo.setEnabled(false);
        return view;
    }

    /**
     * Stops the shared FZAudioHelper player, since cards start playback on bind and on taps and
     * nothing else here stops it once the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        FZAudioHelper.getInstance().stop();
    }

    /**
     * Called by the presenter once its list is filled. The adapter must be set before the callback
     * is built, because the callback receives mRecyclerView.getAdapter() together with the same
     * list object the adapter holds. The layout manager in turn takes the ItemTouchHelper, which
     * is attached to the RecyclerView last.
     */
    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mWaitDialog.dismiss();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The count is getRealLength, the number of distinct knowledge points, not the size of the
        // repeated list; with 3 points the first sentence reads 本期视频包含3个知识点.
        mTvCompation.setText(CommonHelper.newBuilderOf("本期视频包含").append(mPresenter.getRealLength()).append("个知识点\n请先预习一下哦").toString());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(new CardAdapter(mPresenter.getListData()));
        final CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback(mRecyclerView.getAdapter(), mPresenter.getListData(), mRecyclerView.getContext());
        cardCallback.setOnSwipedListener(new OnSwipeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Restores full opacity on the swiped card, undoing the fade applied in onSwiping.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, Object o, int direction) {
                if (PatchProxy.proxy(new Object[]{viewHolder, o, new Integer(direction)}, this, changeQuickRedirect, false, 919, new Class[]{RecyclerView.ViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                final CardAdapter.CardViewHolder myHolder = (CardAdapter.CardViewHolder) viewHolder;
                viewHolder.itemView.setAlpha(1f);
            }

            // Refreshes the whole adapter 3000 ms after the callback reports the swipes cleared.
            // This rebinds the visible cards and so can start the position 0 card's audio again.
            @Override
            public void onSwipedClear() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 920, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mRecyclerView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 921, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, 3000L);
            }

            // Fades the dragged card in proportion to how far it has moved: alpha is 1 − |ratio| ×
            // 0.2, so a ratio of 0.5 gives 0.9 and a ratio of 1 or −1 gives 0.8.
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                if (PatchProxy.proxy(new Object[]{viewHolder, new Float(ratio), new Integer(direction)}, this, changeQuickRedirect, false, 918, new Class[]{RecyclerView.ViewHolder.class, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                final CardAdapter.CardViewHolder myHolder = (CardAdapter.CardViewHolder) viewHolder;
                viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
            }
        });
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(mRecyclerView, touchHelper);
        mRecyclerView.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * The presenter calls this on a failed response or a thrown error, and the fragment simply
     * finishes.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Sends a magic_study_preview_click event with the presenter's track map plus a click_location
     * entry. Any exception along the way, including a NullPointerException from an unset sensor
     * data object, is caught and ignored, so tracking never interrupts the click that called it.
     */
    private void track(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 917, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> trackMap = mPresenter.getMagicSensorData().getTrackMap();
            trackMap.put("click_location", location);
            ProviderManager.getInstance().mTrackProvider.track("magic_study_preview_click", trackMap);
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches by comparing the clicked view with the three stored views. Both exits report the
     * click to SensorsDataAutoTrackHelper, including the early return taken when the proxy result
     * is supported.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 916, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Back closes the hosting activity directly.
        if (v == mImageBack) {
            track("");
            mActivity.finish();
        } else if (v == mTvJump) {
            track("");
            MagicExtra magicExtra = new MagicExtra(CommonHelper.newBuilderOf("").append(mPresenter.getCourseId()).toString(), CommonHelper.newBuilderOf("").append(mPresenter.getTransId()).toString());
            magicExtra.starAlpha = mPresenter.getUserTrainRecord().star_alpha;
            magicExtra.starBeta = mPresenter.getUserTrainRecord().star_beta;
            magicExtra.starGamma = mPresenter.getUserTrainRecord().star_gamma;
            Intent intent = ProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, magicExtra, mPresenter.getWordList());
            new OriginJump(mActivity, intent)
                    .putExtra("key_jump_from", getTrackName())
                    .jump();
            finish();
        } else if (v == mBtnShowVideo) {
            track("");
            MagicExtra magicExtra = new MagicExtra(CommonHelper.newBuilderOf("").append(mPresenter.getCourseId()).toString(), CommonHelper.newBuilderOf("").append(mPresenter.getTransId()).toString());
            magicExtra.starAlpha = mPresenter.getUserTrainRecord().star_alpha;
            magicExtra.starBeta = mPresenter.getUserTrainRecord().star_beta;
            magicExtra.starGamma = mPresenter.getUserTrainRecord().star_gamma;
            // sensorData is attached only in this branch.
            magicExtra.sensorData = mPresenter.getMagicSensorData();
            Intent intent = ProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, magicExtra, mPresenter.getWordList());
            new OriginJump(mActivity, intent)
                    .putExtra("key_jump_from", getTrackName())
                    .jump();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binds each KnowledgeCard in the shared list to a card view. It is an inner class because it
     * reads mActivity, mPresenter and mBtnShowVideo from the fragment.
     */
    public class CardAdapter extends RecyclerView.Adapter {

        public List<KnowledgeCard> mList;

        public static ChangeQuickRedirect changeQuickRedirect;

        public CardAdapter(List<KnowledgeCard> list) {
            mList = list;
        }

        /**
         * Sizes each card from the screen: width is the screen width minus 80 dp, and height keeps
         * a 339:500 ratio. For example, if 80 dp is 240 px on a 1080 px screen, width is 840 and
         * height is 840 × 500 / 339 ≈ 1238.9, cut to 1238 by the int cast. The layout params are
         * changed in place, which works because inflating with the RecyclerView as parent yields
         * RecyclerView.LayoutParams.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 922, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (proxy.isSupported) {
                return (RecyclerView.ViewHolder) proxy.result;
            }
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_knowledge_card, viewGroup, false);
            RecyclerView.LayoutParams temp = (RecyclerView.LayoutParams) inflate.getLayoutParams();
            temp.width = (int) (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 80));
            temp.height = (int) (temp.width * 500f / 339f);
            return new CardViewHolder(inflate);
        }

        /**
         * Fills the word, the Chinese text and an optional picture, wires tap-to-play audio, and
         * picks the layout by is_single_word. The card at adapter position 0 is shown opaque with
         * its index and starts playing audio on every bind, while every other position is drawn at
         * half opacity.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 923, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            final CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
            final KnowledgeCard item = mList.get(position);
            cardViewHolder.mTvWord.setText(mList.get(position).root_en);
            cardViewHolder.mTvSound.setText(mList.get(position).cn);

            // An empty or null pic hides the image entirely; otherwise it is loaded with 4 dp
            // rounded corners.
            if (TextUtils.isEmpty(mList.get(position).pic)) {
                cardViewHolder.mImagePic.setVisibility(View.GONE);
            } else {
                cardViewHolder.mImagePic.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadRoundImage(mActivity, cardViewHolder.mImagePic, mList.get(position).pic, FZUtils.dpToPx(mActivity, 4));
            }
            cardViewHolder.mTvWord.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 925, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    FZAudioHelper.getInstance().play(mActivity, item.audio, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (position == 0) {
                // mPosition is the card's index in the original knowledge list, so with 3 points a
                // card whose mPosition is 2 shows 3/3.
                cardViewHolder.mTvIndex.setText(item.mPosition + 1 + "/" + mPresenter.getRealLength());
                if (item.is_single_word == 1) {//单词播放一下单词
                    FZAudioHelper.getInstance().play(mActivity, item.audio, 0);
                } else {//不是单词播放一下例句
                    // Builds a dictionary voice URL by appending the English example sentence as
                    // it stands. example_sentence_en_audio is only logged here, not played.
                    String url = "http://dict.youdao.com/dictvoice?audio="
                            + item.example_sentence_en
                            + "&type=1";
                    CommonHelper.logInfoConcat("", url, TAG);
                    FZLogger.debug(TAG, CommonHelper.newBuilderOf("").append(item.example_sentence_en_audio).toString());
                    FZAudioHelper.getInstance().play(mActivity, url, 0);
                }
                cardViewHolder.getView().setAlpha(1.0f);
            } else {
                cardViewHolder.getView().setAlpha(0.5f);
            }
            // Only 0 marks a non-word entry. For it, the play icon is removed, and the example
            // block is hidden just when the Chinese sentence is empty while the English one is
            // not; if both are empty the block is still shown, with empty texts. Any other value
            // takes the else branch, which adds the play icon and always hides the example block.
            if (item.is_single_word == 0) {
                // Clearing the drawables matters because holders are recycled and may still carry
                // the icon from a single-word card.
                cardViewHolder.mTvWord.setCompoundDrawables(null, null, null, null);
                if (TextUtils.isEmpty(item.example_sentence_cn) && !TextUtils.isEmpty(item.example_sentence_en)) {
                    cardViewHolder.mLayoutSimple.setVisibility(View.GONE);
                } else {
                    cardViewHolder.mLayoutSimple.setVisibility(View.VISIBLE);
                    cardViewHolder.mTvSimple.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 926, new Class[]{View.class}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // This tap plays the stored example_sentence_en_audio, unlike the
                            // position 0 auto-play, which uses the built URL.
                            FZAudioHelper.getInstance().play(mActivity, item.example_sentence_en_audio, 0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    cardViewHolder.mTvSimpleEn.setText(item.example_sentence_en);
                    cardViewHolder.mTvSimpleCn.setText(item.example_sentence_cn);
                }
            } else {
                // setCompoundDrawables draws a drawable only with bounds already set, so the
                // bounds are set to the drawable's minimum size first.
                Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_diggw_card_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cardViewHolder.mTvWord.setCompoundDrawables(null, null, drawable, null);
                cardViewHolder.mTvWord.setCompoundDrawablePadding(FZUtils.dpToPx(mActivity, 10));
                cardViewHolder.mLayoutSimple.setVisibility(View.GONE);
            }
            // Runs on every bind. Once the button is enabled here, nothing in this class disables
            // it again.
            if (mPresenter.isRetry()) {
                mBtnShowVideo.setBackgroundResource(R.drawable.base_selector_bg_btn_confirm);
                mBtnShowVideo.setEnabled(true);
            }
        }

        /**
         * Counts every entry of the repeated list, so 3 knowledge points give 48 items.
         */
        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 924, new Class[0], Integer.TYPE);
            return proxy.isSupported ? (Integer) proxy.result : mList.size();
        }

        /**
         * Looks up the item's subviews once per holder so binding reuses them.
         */
        public class CardViewHolder extends RecyclerView.ViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public View mItemView;
            public TextView mTvIndex;
            public TextView mTvWord;
            public TextView mTvSound;
            public ViewGroup mLayoutSimple;
            public TextView mTvSimple;
            public TextView mTvSimpleEn;
            public TextView mTvSimpleCn;
            public ImageView mImagePic;

            public CardViewHolder(View itemView) {
                super(itemView);
                mItemView = itemView;
                mTvIndex = (TextView) itemView.findViewById(R.id.mTvIndex);
                mTvWord = (TextView) itemView.findViewById(R.id.mTvWord);
                mTvSound = (TextView) itemView.findViewById(R.id.mTvSound);
                mLayoutSimple = (ViewGroup) itemView.findViewById(R.id.mLayoutSimple);
                mTvSimple = (TextView) itemView.findViewById(R.id.mTvSimple);
                mTvSimpleEn = (TextView) itemView.findViewById(R.id.mTvSimpleEn);
                mTvSimpleCn = (TextView) itemView.findViewById(R.id.mTvSimpleCn);
                mImagePic = (ImageView) itemView.findViewById(R.id.mImagePic);
            }

            /**
             * Returns the root item view, whose alpha onBindViewHolder sets.
             */
            public View getView() {
                return mItemView;
            }
        }
    }
}
