package com.fz.childmodule.stage.test.personQuest.oralPicToTalk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.OralOralTranslation;
import com.fz.childmodule.stage.service.data.questType.OralPicToTalk;
import com.fz.childmodule.stage.test.personQuest.oralTranslate.PersonOralTranslateAdapter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

/**
 * 看图说话: the learner looks at the picture and speaks about it with the cue words; the recording
 * is graded like the oral translation question, whose page this one shows with the picture on top.
 */
public class PersonOralPicToTalkAdapter extends PersonOralTranslateAdapter {
    public ImageView pictureView;

    public PersonOralPicToTalkAdapter(Activity activity, String pageSource, QuestBean quest, String completeText) {
        super(activity, pageSource, asTalkQuest(quest), completeText);
    }

    /**
     * The speaking page reads the question's text, cue words and answer from
     * oral_oral_translation; a picture question carries them in oral_pic_to_talk.
     */
    private static QuestBean asTalkQuest(QuestBean quest) {
        if (quest == null || quest.oral_pic_to_talk == null || quest.oral_oral_translation != null) {
            return quest;
        }
        OralPicToTalk talk = quest.oral_pic_to_talk;
        OralOralTranslation translation = new OralOralTranslation();
        translation.video = talk.video;
        translation.content = talk.content;
        translation.translate = talk.translate;
        translation.content_analysis = talk.content_analysis;
        translation.difficulty = talk.difficulty;
        translation.content_answer = talk.content_answer;
        translation.score = talk.score;
        if (talk.analysis != null) {
            translation.analysis = new OralOralTranslation.AnalysisBean();
            translation.analysis.audio = talk.analysis.audio;
            translation.analysis.cn = talk.analysis.cn;
            translation.analysis.en = talk.analysis.en;
            translation.analysis.difficult_point = talk.analysis.difficult_point;
            translation.analysis.is_empty = talk.analysis.is_empty;
        }
        translation.in_oral_oral_translation = new OralOralTranslation.InOralOralTranslationBean();
        if (talk.in_oral_pic_to_talk != null) {
            translation.in_oral_oral_translation.cue_word = talk.in_oral_pic_to_talk.cue_word;
            translation.in_oral_oral_translation.right_choose = talk.in_oral_pic_to_talk.right_choose;
        }
        quest.oral_oral_translation = translation;
        return quest;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (quest == null || quest.oral_pic_to_talk == null || quest.oral_pic_to_talk.in_oral_pic_to_talk == null) {
            return;
        }
        String pic = quest.oral_pic_to_talk.in_oral_pic_to_talk.description_pic;
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if (TextUtils.isEmpty(pic) || !(viewHolder.sentenceView.getParent() instanceof ViewGroup)) {
            return;
        }
        // The picture goes right above the sentence.
        if (pictureView == null) {
            ViewGroup parent = (ViewGroup) viewHolder.sentenceView.getParent();
            pictureView = new ImageView(activity);
            pictureView.setAdjustViewBounds(true);
            int height = (int) (180 * activity.getResources().getDisplayMetrics().density);
            parent.addView(pictureView, parent.indexOfChild(viewHolder.sentenceView),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        ChildImageLoader.getInstance().loadImage(activity, pictureView, pic);
    }
}
