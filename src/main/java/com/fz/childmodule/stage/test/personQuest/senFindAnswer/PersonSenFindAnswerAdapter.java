/*
 * Shows one sentence question as a single-item RecyclerView card with four options, a confirm
 * button and an analysis button. onBindViewHolder fills the card and wires option clicks to
 * selectOption, which records the chosen index. It wires the confirm button to a handler that
 * calls showAnswerResult to mark the right and wrong options, play a sound and lock the options.
 * The public fields selectedPosition, answerResult, trackParams and mediaPlayer are the state
 * those listener classes read and write, so a selection must come before the confirm press.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenFindAnswerSen;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonSenFindAnswerAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for resources, inflation, toasts and starting the analysis screen.
     */
    public Activity activity;
    /**
     * The only question shown; getItemCount is fixed at 1, and onBindViewHolder returns early when
     * this is null.
     */
    public QuestBean questBean;
    public OnQuestActionListener questActionListener;
    public String pageSource;
    /**
     * Button label for the last question; the confirm handler both sets the button to it and
     * recognises it by exact text match.
     */
    public String endText;
    /**
     * One map shared by every handler. Each handler writes click_location and click_feedback into
     * it before sending, so keys left from an earlier event remain unless overwritten; page_source
     * is put once in the constructor.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Reused for both result sounds; stopPlay only pauses it.
     */
    public MediaPlayer mediaPlayer;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * -1 means no option chosen; selectOption sets 0 to 3, and nothing here sets it back to -1.
     */
    public int selectedPosition = -1;//记录选中的选项
    /**
     * -1 until showAnswerResult sets 1 for correct or 0 for wrong; the confirm handler reads it
     * right after that call.
     */
    public int answerResult = -1;//返回的答案结果


    public PersonSenFindAnswerAdapter(Activity activity, String source, QuestBean questBean, String endText) {
        // Injection runs first so mITrackProvider is set before any handler can track.
        ARouter.getInstance().inject(this);

        this.activity = activity;
        this.questBean = questBean;
        pageSource = source;
        mediaPlayer = new MediaPlayer();
        this.endText = endText;
        trackParams.put("page_source", pageSource);
    }


    /**
     * Marks one option as the pending choice without judging it. Worked case: position 2 resets
     * all four views to the plain background, c2 text and no tag icon, then gives the third view
     * the highlight background and white text and stores 2 in selectedPosition. answerData is not
     * read.
     */
    public static void selectOption(PersonSenFindAnswerAdapter adapter, List<TextView> options, List<ImageView> tags, int position, List<SenFindAnswerSen.InSenFindAnswerSenBean.OptionsBean> answerData) {
        if (PatchProxy.proxy(new Object[]{adapter, options, tags, new Integer(position), answerData}, null, changeQuickRedirect, true, 23220, new Class[]{PersonSenFindAnswerAdapter.class, List.class, List.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // If either PatchProxy guard reports the call as supported, the call ends before any view
        // changes; showAnswerResult opens with the same pair of guards.
        if (PatchProxy.proxy(new Object[]{options, tags, new Integer(position), answerData}, adapter, changeQuickRedirect, false, 23215, new Class[]{List.class, List.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                options.get(i).setTextColor(adapter.activity.getResources().getColor(R.color.c2));
                tags.get(i).setImageResource(0);
            }

            // Stored before the view at position is looked up, so the index is kept even if that
            // lookup throws.
            adapter.selectedPosition = position;
            options.get(position).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            options.get(position).setTextColor(Color.WHITE);
            tags.get(position).setImageResource(0);

            // Only click_location is set, so click_feedback keeps whatever the last confirm press
            // stored.
            adapter.trackParams.put("click_location", "\u9009\u9879");
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Judges the chosen option and marks the right one with icon_right; on a wrong choice it also
     * marks the chosen one with icon_wrong. It plays the matching raw sound and disables all
     * option views so the choice can't change.
     */
    public static void showAnswerResult(PersonSenFindAnswerAdapter adapter, List<TextView> options, List<ImageView> tags, int position, List<SenFindAnswerSen.InSenFindAnswerSenBean.OptionsBean> answerData, WordAudioVH holder) {
        if (PatchProxy.proxy(new Object[]{adapter, options, tags, new Integer(position), answerData, holder}, null, changeQuickRedirect, true, 23221, new Class[]{PersonSenFindAnswerAdapter.class, List.class, List.class, int.class, List.class, WordAudioVH.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{options, tags, new Integer(position), answerData, holder}, adapter, changeQuickRedirect, false, 23216, new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                options.get(i).setTextColor(adapter.activity.getResources().getColor(R.color.c2));
                tags.get(i).setImageResource(0);
            }

            // The right index is the last entry whose trimmed correct flag is "1"; for example,
            // flags "0", " 1", "0", "0" give 1. If none match, it stays -1, and a wrong choice
            // then throws at the index lookup below. The catch logs that exception after
            // answerResult is already 0 and before the options are disabled.
            int rightAnswerIndex = -1;
            for (int i = 0; i < answerData.size(); i++) {
                String correctFlag = answerData.get(i).correct.trim();
                if (correctFlag.equals("1")) {
                    rightAnswerIndex = i;
                }
            }

            // Recreated if the field was set to null, so the player is usable below.
            if (adapter.mediaPlayer == null) {
                adapter.mediaPlayer = new MediaPlayer();
            }

            if (position == rightAnswerIndex) {
                adapter.answerResult = 1;
                options.get(position).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                options.get(position).setTextColor(Color.WHITE);
                tags.get(position).setImageResource(R.drawable.icon_right);
                // reset returns the player to its idle state, which MediaPlayer requires before a
                // new setDataSource, so a later result press can load a sound again.
                adapter.mediaPlayer.reset();
                AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                try {
                    adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    adapter.mediaPlayer.prepare();
                    // The descriptor is closed only after prepare succeeds; an IOException is just
                    // logged and start is still attempted.
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both channels play at half volume.
                adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                adapter.mediaPlayer.start();

            } else {
                adapter.answerResult = 0;
                options.get(rightAnswerIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                options.get(rightAnswerIndex).setTextColor(Color.WHITE);
                tags.get(rightAnswerIndex).setImageResource(R.drawable.icon_right);

                options.get(position).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
                options.get(position).setTextColor(Color.WHITE);
                tags.get(position).setImageResource(R.drawable.icon_wrong);

                adapter.mediaPlayer.reset();
                AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                try {
                    adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    adapter.mediaPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                adapter.mediaPlayer.start();


                // The analysis button is shown only after a wrong answer and only when
                // analysis.is_empty is not 1; a correct answer never reveals it here.
                if (adapter.questBean.sen_find_answer_sen.analysis.is_empty != 1) {
                    holder.analysisButton.setVisibility(View.VISIBLE);
                }

            }

            //点击后不能再切换选项了
            for (int i = 0; i < options.size(); i++) {
                // setEnabled(false) also stops the option listeners from firing, so
                // selectedPosition can't change after the result is shown.
                options.get(i).setEnabled(false);
                options.get(i).setClickable(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The first PatchProxy guard can replace the whole call and the second only the holder.
        // Otherwise the item layout is inflated into a WordAudioVH for every view type, since i is
        // not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23219, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        WordAudioVH vh;
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23213, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (innerResult.isSupported) {
            vh = (WordAudioVH) innerResult.result;
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_find_answer, viewGroup, false);
            vh = new WordAudioVH(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 23218, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        WordAudioVH wordAudioVH = (WordAudioVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{wordAudioVH, new Integer(i)}, this, changeQuickRedirect, false, 23214, new Class[]{WordAudioVH.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no question set, the card keeps its inflated content and no listeners are attached.
        QuestBean questBean = this.questBean;
        if (questBean == null) {
            return;
        }
        SenFindAnswerSen sentence = questBean.sen_find_answer_sen;
        // trackParams receives the question's tracking properties on each bind, before any
        // listener below can send it.
        QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);
        final List<SenFindAnswerSen.InSenFindAnswerSenBean.OptionsBean> options = sentence.in_sen_find_answer_sen.options;

        // An empty title is set to "" so no older text remains, while an empty description or
        // option text leaves the view's current text as it is.
        if (!TextUtils.isEmpty(this.questBean.title)) {
            wordAudioVH.titleText.setText(this.questBean.title);
        } else {
            wordAudioVH.titleText.setText("");
        }
        wordAudioVH.titleText.setCompoundDrawables(null, null, null, null);

        if (!TextUtils.isEmpty(sentence.in_sen_find_answer_sen.description)) {
            wordAudioVH.contentText.setText(sentence.in_sen_find_answer_sen.description);
        }


        //把选项存入集合里备用
        final List<TextView> options_list = new ArrayList<>();
        final List<ImageView> tag_list = new ArrayList<>();

        // Exactly four option entries are expected. With fewer, options.get throws before any view
        // is added to the lists, the catch logs it, and both lists stay empty, so the option
        // listeners have nothing to update.
        try {
            if (!TextUtils.isEmpty(options.get(0).option)) {
                wordAudioVH.option1Text.setText(options.get(0).option);
            }
            if (!TextUtils.isEmpty(options.get(1).option)) {
                wordAudioVH.option2Text.setText(options.get(1).option);
            }
            if (!TextUtils.isEmpty(options.get(2).option)) {
                wordAudioVH.option3Text.setText(options.get(2).option);
            }
            if (!TextUtils.isEmpty(options.get(3).option)) {
                wordAudioVH.option4Text.setText(options.get(3).option);
            }

            // List order must match the indices 0 to 3 fixed in the option listeners and the order
            // of the options data.
            options_list.add(wordAudioVH.option1Text);
            options_list.add(wordAudioVH.option2Text);
            options_list.add(wordAudioVH.option3Text);
            options_list.add(wordAudioVH.option4Text);
            tag_list.add(wordAudioVH.tag1Icon);
            tag_list.add(wordAudioVH.tag2Icon);
            tag_list.add(wordAudioVH.tag3Icon);
            tag_list.add(wordAudioVH.tag4Icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        wordAudioVH.titleText.setOnClickListener(new PersonSenFindAnswerAdapter$1(this));

        //选项1
        wordAudioVH.option1Text.setOnClickListener(new PersonSenFindAnswerAdapter$2(this, options_list, tag_list, options));

        //选项2
        wordAudioVH.option2Text.setOnClickListener(new PersonSenFindAnswerAdapter$3(this, options_list, tag_list, options));

        //选项3
        wordAudioVH.option3Text.setOnClickListener(new PersonSenFindAnswerAdapter$4(this, options_list, tag_list, options));

        //选项4
        wordAudioVH.option4Text.setOnClickListener(new PersonSenFindAnswerAdapter$5(this, options_list, tag_list, options));

        //点击确定
        wordAudioVH.sureButton.setOnClickListener(new PersonSenFindAnswerAdapter$6(this, wordAudioVH, options_list, tag_list, options));

        //点击跳转解析页
        wordAudioVH.analysisButton.setOnClickListener(new PersonSenFindAnswerAdapter$7(this, sentence));

    }

    @Override
    public int getItemCount() {
        // Always one card: the whole question is a single item.
        return 1;
    }

    /**
     * Holds the card's views. Option and tag views are paired by number, and sureButton and
     * analysisButton are driven by the confirm and analysis listeners.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView contentText;
        public TextView option1Text;
        public TextView option2Text;
        public TextView option3Text;
        public TextView option4Text;
        public ImageView tag1Icon;
        public ImageView tag2Icon;
        public ImageView tag3Icon;
        public ImageView tag4Icon;
        public TextView sureButton;
        public TextView analysisButton;

        public WordAudioVH(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title_audio);
            contentText = view.findViewById(R.id.tv_content);
            option1Text = view.findViewById(R.id.tv_option_1);
            option2Text = view.findViewById(R.id.tv_option_2);
            option3Text = view.findViewById(R.id.tv_option_3);
            option4Text = view.findViewById(R.id.tv_option_4);

            tag1Icon = view.findViewById(R.id.img_tag_1);
            tag2Icon = view.findViewById(R.id.img_tag_2);
            tag3Icon = view.findViewById(R.id.img_tag_3);
            tag4Icon = view.findViewById(R.id.img_tag_4);

            sureButton = view.findViewById(R.id.tv_sure);
            analysisButton = view.findViewById(R.id.tv_analysis);
            ImageView nullImg = view.findViewById(R.id.img);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopPlay() {
        // Pauses only when playing; a null or idle player is left alone and nothing is released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
