/*
 * Shows a swipeable stack of knowledge cards and sends the user on to the course preview.
 * onCreateView shows a wait dialog and disables the video button. The presenter later calls
 * showCards, which dismisses the dialog, builds the adapter from getCards, and wires an
 * ItemTouchHelper callback and a CardLayoutManager onto the list. Binding the top card plays its
 * audio, and once the presenter reports hasMoreCards the video button is enabled. Each click is
 * tracked with the presenter's sensor data. It then either closes the activity or opens the
 * dubbing provider's preview and finishes.
 */
package com.fz.childmodule.magic.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.KnowledgeCard;
import com.fz.childmodule.magic.ui.contract.KnowledgeCardContract;
import com.fz.childmodule.magic.widget.slidemanager.CardItemTouchHelperCallback;
import com.fz.childmodule.magic.widget.slidemanager.CardLayoutManager;
import com.fz.childmodule.magic.widget.slidemanager.OnSwipeListener;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZAudioHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;

import java.util.List;
import java.util.Map;

public class KnowledgeCardFragment extends FZBaseFragment<KnowledgeCardContract.Presenter>
        implements View.OnClickListener, KnowledgeCardContract.View {
    private RecyclerView cardList;
    private TextView tipText;
    private ImageView backImage;
    private TextView jumpText;
    private Button showVideoButton;
    private WaitDialog loadingDialog;

    public static KnowledgeCardFragment newInstance() {
        return new KnowledgeCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_magic_knowledge_card, container, false);

        // The dialog is shown before any data arrives and is dismissed in showCards once the
        // presenter has cards.
        loadingDialog = new WaitDialog(mActivity);
        loadingDialog.show();

        tipText = view.findViewById(R.id.mTvCompation);
        cardList = view.findViewById(R.id.mRecyclerView);
        backImage = view.findViewById(R.id.mImageBack);
        backImage.setOnClickListener(this);
        jumpText = view.findViewById(R.id.mTvJump);
        jumpText.setOnClickListener(this);
        showVideoButton = view.findViewById(R.id.mBtnShowVideo);
        showVideoButton.setOnClickListener(this);
        // Stays disabled until a bind finds hasMoreCards true; onBindViewHolder then enables it
        // and changes its background.
        showVideoButton.setEnabled(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared audio helper so that card or sentence audio started during binding does
        // not keep playing after the view is gone.
        FZAudioHelper.getInstance().stop();
    }

    @Override
    public void showCards() {
        loadingDialog.dismiss();
        cardList.setItemAnimator(new DefaultItemAnimator());

        // Example: a knowledge count of 5 shows "本期视频包含5个知识点" with the preview prompt on the
        // second line.
        tipText.setText("本期视频包含" + mPresenter.getKnowledgeCount() + "个知识点\n请先预习一下哦");

        cardList.setItemAnimator(new DefaultItemAnimator());
        cardList.setAdapter(new CardAdapter(mPresenter.getCards()));

        // The callback gets the adapter and the presenter's card list, and reports swipe progress
        // through the listener set below.
        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback(cardList.getAdapter(), mPresenter.getCards(), cardList.getContext());
        cardCallback.setOnSwipeListener(new OnSwipeListener() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder holder, float ratio, int direction) {
                CardAdapter.CardViewHolder myHolder = (CardAdapter.CardViewHolder) holder;
                // Fades the card while it is dragged. |ratio| of 0.5 gives alpha 0.9, and a full
                // swipe (ratio 1) gives 0.8.
                holder.itemView.setAlpha(1f - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, Object o, int direction) {
                CardAdapter.CardViewHolder myHolder = (CardAdapter.CardViewHolder) holder;
                // Restores full alpha because the holder will be reused for another card.
                holder.itemView.setAlpha(1f);
            }

            @Override
            public void onAllCardsSwiped() {
                // Three seconds after the last card is swiped, every item is rebound, so the stack
                // is drawn again from whatever the list then holds.
                cardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardList.getAdapter().notifyDataSetChanged();
                    }
                }, 3000);
            }
        });
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        // CardLayoutManager takes the touch helper as well as the RecyclerView. The helper is
        // attached to the list only after this layout manager has been set.
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(cardList, touchHelper);
        cardList.setLayoutManager(cardLayoutManager);

        touchHelper.attachToRecyclerView(cardList);
    }

    @Override
    public void showError() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        if (view == backImage) {
            // Tracking runs before finishing, while the presenter's sensor data is still
            // reachable.
            trackClick("退出");
            mActivity.finish();
        } else if (view == jumpText) {
            trackClick("跳过");
            // Stage and level ids are passed as strings, and the three star values come from the
            // presenter's train record. Unlike the video button, this path attaches no sensor
            // data.
            MagicExtra extra = new MagicExtra(mPresenter.getStageId() + "", mPresenter.getLevelId() + "");
            extra.starAlpha = mPresenter.getUserTrainRecord().star_alpha;
            extra.starBeta = mPresenter.getUserTrainRecord().star_beta;
            extra.starGamma = mPresenter.getUserTrainRecord().star_gamma;
            // Gets the preview Intent from the dubbing provider with the word roots, marks the
            // jump with this screen's track name, starts it, and then finishes this screen.
            final Intent intent = MagicProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, extra, mPresenter.getSingleWordRoots());
            new OriginJump(mActivity, intent)
                    .putExtra("key_jump_from", getTrackName())
                    .start();
            finish();
        } else if (view == showVideoButton) {
            trackClick("观看视频");
            MagicExtra extra = new MagicExtra(mPresenter.getStageId() + "", mPresenter.getLevelId() + "");
            extra.starAlpha = mPresenter.getUserTrainRecord().star_alpha;
            extra.starBeta = mPresenter.getUserTrainRecord().star_beta;
            extra.starGamma = mPresenter.getUserTrainRecord().star_gamma;
            // This is the only difference from the skip path: the sensor data is passed along in
            // the extra.
            extra.sensorData = mPresenter.getSensorData();
            final Intent intent = MagicProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, extra, mPresenter.getSingleWordRoots());
            new OriginJump(mActivity, intent)
                    .putExtra("key_jump_from", getTrackName())
                    .start();
            finish();
        }
    }

    private void trackClick(String name) {
        try {
            // Adds click_location to the presenter's track map and sends it as
            // magic_study_preview_click. Any exception, for example from null sensor data, is
            // swallowed so the click handling still goes on.
            final Map<String, Object> trackMap = mPresenter.getSensorData().getTrackMap();
            trackMap.put("click_location", name);
            MagicProviderManager.getInstance().mTrackProvider
                    .track("magic_study_preview_click", trackMap);
        } catch (Exception e) {
        }

    }

    private class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<KnowledgeCard> cards;

        CardAdapter(List<KnowledgeCard> cards) {
            this.cards = cards;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_magic_item_card, parent, false);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Card width is the screen width minus 80dp, and the height keeps a 339:500 ratio.
            // Example: a 1080px screen at density 3 gives a width of 1080 - 240 = 840 and a height
            // of 840 * 500 / 339 = 1238 after truncation.
            layoutParams.width = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 80);
            layoutParams.height = (int) (layoutParams.width * 500f / 339);
            return new CardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CardViewHolder cardHolder = (CardViewHolder) holder;
            final KnowledgeCard card = cards.get(position);

            // root_en is the headline and cn the line below it. When pic is non-empty it is loaded
            // with 4dp rounded corners; otherwise the image is hidden so no stale picture from a
            // reused holder shows.
            cardHolder.word.setText(cards.get(position).root_en);
            cardHolder.sound.setText(cards.get(position).cn);
            if (TextUtils.isEmpty(cards.get(position).pic)) {
                cardHolder.picture.setVisibility(View.GONE);
            } else {
                cardHolder.picture.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadRoundImage(mActivity, cardHolder.picture, cards.get(position).pic, FZUtils.dpToPx(mActivity, 4));
            }
            // Tapping the word replays that card's audio on any card, not only the top one.
            cardHolder.word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FZAudioHelper.getInstance().play(mActivity, card.audio, 0);
                }
            });
            // Only position 0, the top card, shows its index, plays audio on bind and is fully
            // opaque; the cards beneath are drawn at half alpha. The index uses card.mPosition
            // plus one, so an mPosition of 0 shows as "1/N", where N comes from getKnowledgeCount.
            if (position == 0) {
                cardHolder.index.setText((card.mPosition + 1) + "/" + mPresenter.getKnowledgeCount());
                if (card.is_single_word == 1) {
                    FZAudioHelper.getInstance().play(mActivity, card.audio, 0);
                } else {
                    // For cards whose is_single_word is not 1, a URL built from the English
                    // example sentence is played, and the example_sentence_en_audio sent by the
                    // server is only logged.
                    String notLinkAudio = "http://dict.youdao.com/dictvoice?audio=" + card.example_sentence_en + "&amp;type=1";
                    FZLogger.debug(TAG, "本地拼装" + notLinkAudio);
                    FZLogger.debug(TAG, "服务器返回" + card.example_sentence_en_audio);
                    FZAudioHelper.getInstance().play(mActivity, notLinkAudio, 0);
                }
                cardHolder.getRoot().setAlpha(1f);
            } else {
                cardHolder.getRoot().setAlpha(0.5f);
            }

            // When is_single_word is 0, the speaker icon is cleared because holders are reused.
            // The example block is hidden only when the Chinese sentence is empty and the English
            // one is not. Otherwise it shows both lines, and tapping it plays
            // example_sentence_en_audio.
            if (card.is_single_word == 0) {
                cardHolder.word.setCompoundDrawables(null, null, null, null);
                if (TextUtils.isEmpty(card.example_sentence_cn) && !TextUtils.isEmpty(card.example_sentence_en)) {
                    cardHolder.simpleLayout.setVisibility(View.GONE);
                } else {
                    cardHolder.simpleLayout.setVisibility(View.VISIBLE);
                    cardHolder.simple.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FZAudioHelper.getInstance().play(mActivity, card.example_sentence_en_audio, 0);
                        }
                    });
                    cardHolder.simpleEn.setText(card.example_sentence_en);
                    cardHolder.simpleCn.setText(card.example_sentence_cn);
                }
            } else {
                Drawable drawable = mActivity.getResources().getDrawable(R.drawable.module_magic_answer_icon_playsound);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cardHolder.word.setCompoundDrawables(null, null, drawable, null);
                cardHolder.word.setCompoundDrawablePadding(FZUtils.dpToPx(mActivity, 10));
                cardHolder.simpleLayout.setVisibility(View.GONE);
            }

            // Enabled as soon as any bind sees more cards; nothing in this class disables it
            // again.
            if (mPresenter.hasMoreCards()) {
                showVideoButton.setBackgroundResource(R.drawable.module_magic_shape_c1_corner360);
                showVideoButton.setEnabled(true);
            }
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        /**
         * Caches every subview of the card layout so binding does not repeat findViewById.
         */
        class CardViewHolder extends RecyclerView.ViewHolder {
            View root;
            TextView index;
            TextView word;
            TextView sound;
            ViewGroup simpleLayout;
            TextView simple;
            TextView simpleEn;
            TextView simpleCn;
            ImageView picture;

            CardViewHolder(View itemView) {
                super(itemView);
                this.root = itemView;
                index = itemView.findViewById(R.id.mTvIndex);
                word = itemView.findViewById(R.id.mTvWord);
                sound = itemView.findViewById(R.id.mTvSound);
                simpleLayout = itemView.findViewById(R.id.mLayoutSimple);
                simple = itemView.findViewById(R.id.mTvSimple);
                simpleEn = itemView.findViewById(R.id.mTvSimpleEn);
                simpleCn = itemView.findViewById(R.id.mTvSimpleCn);
                picture = itemView.findViewById(R.id.mImagePic);
            }

            protected View getRoot() {
                return root;
            }
        }
    }


}
