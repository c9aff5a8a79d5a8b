package com.fz.childmodule.stage.test.autoQuest.wordSpell;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.AutoSpellWord;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter.AutoLettersAdapter;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter.AutoOptionsAdapter;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.bean.LetterBean;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoWordSpellAdaper extends RecyclerView.Adapter {
    /**
     * Robust redirect hook: each PatchProxy.proxy call below passes it, and when the result
     * reports isSupported the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public String pageSource;
    public QuestBean questBean;
    /**
     * Label for the last question: when is_end is 1 and this is non-empty, grading relabels the
     * button with it, and a later tap on that label calls onComplete(true).
     */
    public String completeText;
    /**
     * Receives next, upload and complete events; it is public and not set by the constructor, so
     * every call checks it for null.
     */
    public OnQuestActionListener listener;
    /**
     * Stays -1 until the first grading, then holds 0 or 1; the value is copied into the upload
     * bean's answer_results.
     */
    public int answerResult = -1;//答题结果 0 错误 1 正确
    public boolean answerLocked;
    /**
     * Plays the correct and error sounds; it is reset before each new source so one player serves
     * every graded tap.
     */
    public MediaPlayer mediaPlayer;
    /**
     * page_source is put once in the constructor; each click overwrites click_location,
     * click_feedback and knowledge_point_level in this same map before sending it.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Set by the generated Autowired class during ARouter.getInstance().inject(this) in the
     * constructor; the click handlers call it without a null check.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;


    public AutoWordSpellAdaper(Activity activity, String pageSource, QuestBean questBean, String completeText) {
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.questBean = questBean;
        this.completeText = completeText;
        mediaPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    @Override
    public int getItemCount() {
        // Exactly one item, because the whole question page is a single view holder.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23036, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        RecyclerView.ViewHolder holder = null;
        // Second redirect point for building the holder; without a redirect the layout is inflated
        // against parent with attachToRoot false, leaving attachment to RecyclerView.
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23032, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (createResult.isSupported) {
            holder = (WordAudioVH) createResult.result;
        } else {
            holder = new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_spell, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23035, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Relies on onCreateViewHolder producing a WordAudioVH; any other holder type throws
        // ClassCastException here.
        bindWordSpellViewHolder((WordAudioVH) holder, position);
    }

    private void bindWordSpellViewHolder(final WordAudioVH vh, int position) {
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)
        }, this, changeQuickRedirect, false, 23033, new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // Without a question nothing is bound and the inflated layout keeps its defaults.
        if (questBean == null) return;
        final AutoSpellWord spell_word = questBean.spell_word;
        QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);

        //初始化标题，内容
        if (!TextUtils.isEmpty(questBean.title)) {
            vh.titleAudio.setText(questBean.title);
        }

        // All four compound drawables are cleared so the title shows no icon; the title's click
        // listener below only reports the click to Sensors tracking.
        vh.titleAudio.setCompoundDrawables(null, null, null, null);//去除TextView的图标

        if (!TextUtils.isEmpty(spell_word.cn)) {
            vh.content.setText(spell_word.cn);
        }
        //初始化填字，候选字
        char[] res = spell_word.in_spell_word.right_word.trim().toCharArray();
        if (res != null || res.length > 0) {
            //初始化填字
            final ArrayList<LetterBean> letters = new ArrayList<>();
            for (int i = 0; i < res.length; i++) {
                letters.add(new LetterBean(""));
            }
            final AutoLettersAdapter lettersAdapter = new AutoLettersAdapter(activity, letters);
            // Slots lay out in one horizontal, non-reversed row.
            vh.lettersRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            vh.lettersRecycler.setAdapter(lettersAdapter);
            //初始化选择字
            List<String> spell_word_choose = spell_word.in_spell_word.spell_word_choose;

            if (spell_word_choose != null) {
                final List<SelectStringBean> options = new ArrayList<>();
                for (int i = 0; i < spell_word_choose.size(); i++) {
                    options.add(new SelectStringBean(spell_word_choose.get(i)));
                }

                final AutoOptionsAdapter optionsAdapter = new AutoOptionsAdapter(activity, options);
                // Options fill a grid five per row; eight options give one row of five and one of
                // three.
                vh.optionsRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
                vh.optionsRecycler.setAdapter(optionsAdapter);
                // Taps on options are accepted until grading sets this to false.
                optionsAdapter.clickable = true;
                //选项点击监听
                optionsAdapter.listener = new OptionClickListener(this, letters, options, optionsAdapter, lettersAdapter);

                vh.titleAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                //确定
                vh.sureView.setOnClickListener(new View.OnClickListener() {
                    // Holds the pending auto-advance; it lives on this anonymous listener and is
                    // cleared when the delayed step runs or a wrong answer is shown.
                    public Handler handler;
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23039, new Class[]{View.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        try {
                            answerLocked = true;
                            //点击后是确定
                            String kind = vh.sureView.getText().toString().trim();
                            if (kind.equals("确定")) {
                                // Grading needs at least one slot; with an empty trimmed
                                // right_word the tap grades nothing and sends no tracking.
                                if (letters.size() > 0) {
                                    //获取正确的答案
                                    StringBuilder result = new StringBuilder();
                                    // Correctness is checked per slot against the trimmed
                                    // right_word, which also sets the number of slots.
                                    String correctStr = spell_word.in_spell_word.right_word.trim();
                                    char[] correctArray = correctStr.toCharArray();
                                    //检查答题结果
                                    for (int i = 0; i < letters.size(); i++) {
                                        // Slots still holding their initial empty string add
                                        // nothing, so c, a and an empty slot give "ca", which
                                        // fails the whole-word check below.
                                        result.append(letters.get(i).letter);
                                        LetterBean letterBean = letters.get(i);
                                        char c = correctArray[i];
                                        if (letterBean.letter.equals(String.valueOf(c))) {
                                            letterBean.isCorrect = true;
                                            letterBean.isSure = true;
                                        } else {
                                            letterBean.isCorrect = false;
                                            letterBean.isSure = true;
                                        }
                                    }
                                    // Grading stops option taps and redraws both lists so the
                                    // per-slot marks show.
                                    optionsAdapter.clickable = false;
                                    optionsAdapter.notifyDataSetChanged();
                                    lettersAdapter.notifyDataSetChanged();
                                    //选择结果
                                    String resultStr = result.toString().trim();
                                    // The field is public, so the player is recreated if it was
                                    // set to null.
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    //答题正确，播放正确提示
                                    if (resultStr.equals(correctStr)) {
                                        answerResult = 1;
                                        // reset returns the player to its idle state, which
                                        // setDataSource requires, so the same player can load a
                                        // new sound on each graded tap.
                                        mediaPlayer.reset();
                                        AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_correct);
                                        try {
                                            // The raw resource is read by offset and length inside
                                            // its file descriptor; prepare loads it synchronously,
                                            // and the descriptor is closed once prepare has
                                            // returned.
                                            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                                            mediaPlayer.prepare();
                                            fileDescriptor.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        mediaPlayer.setVolume(0.5f, 0.5f);
                                        mediaPlayer.start();
                                    } else {
                                        answerResult = 0;
                                        // Only a wrong answer reveals the analysis entry.
                                        vh.analysisView.setVisibility(View.VISIBLE);
                                        mediaPlayer.reset();
                                        AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_error);
                                        try {
                                            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                                            mediaPlayer.prepare();
                                            fileDescriptor.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        mediaPlayer.setVolume(0.5f, 0.5f);
                                        mediaPlayer.start();
                                    }
                                    // Options are hidden after either result, so the answer can no
                                    // longer be changed.
                                    vh.optionsRecycler.setVisibility(View.GONE);

                                    //埋点
                                    trackParams.put("click_location", "确定");
                                    if (answerResult == 1) {
                                        trackParams.put("click_feedback", "正确");
                                        vh.referenceAnswerLayout.setVisibility(View.GONE);
                                        vh.stageIcon.setVisibility(View.VISIBLE);
                                        // Auto-advance applies unless this is the last question
                                        // with a completeText label: the button is disabled and
                                        // greyed, and 800 ms later onQuestNext fires.
                                        if (questBean.is_end != 1 || TextUtils.isEmpty(completeText)) {
                                            vh.sureView.setEnabled(false);
                                            vh.sureView.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                            handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23040, new Class[0], void.class).isSupported) {
                                                        return;
                                                    }
                                                    if (listener != null) {
                                                        listener.onQuestNext();
                                                    }
                                                    handler = null;
                                                }
                                            }, 800);
                                        }
                                    } else {
                                        // The new label sends the next tap into the advance
                                        // branch, and the trimmed right_word is shown as the
                                        // reference answer.
                                        vh.sureView.setText("下一题");
                                        handler = null;
                                        vh.sureView.setEnabled(true);
                                        vh.sureView.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                                        trackParams.put("click_feedback", "错误");
                                        vh.stageIcon.setVisibility(View.GONE);
                                        vh.referenceAnswerLayout.setVisibility(View.VISIBLE);
                                        vh.referenceAnswer.setText(correctStr);
                                    }
                                    trackParams.put("knowledge_point_level", questBean.level);
                                    // Tracking is sent before the upload, so an exception thrown
                                    // here, caught below, also skips the upload and the complete
                                    // step.
                                    mITrackProvider.track("question_page_click", trackParams);
                                    //上传答题结果
                                    QuestUploadBean bean = new QuestUploadBean();
                                    bean.grasp_type = questBean.grasp_type;
                                    bean.exercise_type = questBean.ai_exercise_type;
                                    bean.answer_results = answerResult;
                                    bean.id = questBean.id;
                                    bean.is_auto_generation = questBean.is_auto_generate;
                                    if (listener != null) {
                                        listener.onQuestUpload(bean);
                                    }
                                    // On the last question with a completeText, the label becomes
                                    // that text whether the answer was right or wrong, and
                                    // onComplete(false) is called; the later tap on that label
                                    // calls onComplete(true).
                                    if (questBean.is_end == 1 && !TextUtils.isEmpty(completeText)) {
                                        vh.sureView.setText(completeText);
                                        if (listener != null) listener.onComplete(false);
                                    }
                                }
                            } else if (kind.equals("下一题")) {
                                trackParams.put("knowledge_point_level", questBean.level);
                                trackParams.put("click_location", "下一题");
                                trackParams.put("click_feedback", "");
                                mITrackProvider.track("question_page_click", trackParams);

                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                            } else if (kind.equals(completeText)) {
                                trackParams.put("knowledge_point_level", questBean.level);
                                trackParams.put("click_location", "完成闯关");
                                // Feedback for the finish click is derived from QuestFragment's
                                // shared upload list, not from this question alone.
                                QuestTrackUtil.putClickFeedback(trackParams, QuestFragment.uploadList);
                                mITrackProvider.track("question_page_click", trackParams);
                                if (listener != null) {
                                    listener.onComplete(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                //查看解析
                vh.analysisView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23041, new Class[]{View.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        trackParams.put("knowledge_point_level", questBean.level);
                        trackParams.put("click_location", "查看解析");
                        trackParams.put("click_feedback", "");
                        mITrackProvider.track("question_page_click", trackParams);
                        // The analysis page is built from five spell_word fields and opened over
                        // the current activity.
                        AutoResolve resolve = new AutoResolve(spell_word.cn, spell_word.root_en, spell_word.example_sentence_en, spell_word.example_sentence_cn, spell_word.soundmark);
                        AutoResolveActivity.start(activity, resolve);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Inner, non-static holder; it looks up every view once from child_stage_item_auto_word_spell
     * so binding reuses the references.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleAudio;
        public RecyclerView lettersRecycler;
        public RecyclerView optionsRecycler;
        public TextView sureView;
        public TextView content;
        public TextView analysisView; //查看解析
        public LinearLayout referenceAnswerLayout;//参考答案的View
        public TextView referenceAnswer;
        public ImageView stageIcon;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleAudio = itemView.findViewById(R.id.tv_title_audio);
            lettersRecycler = itemView.findViewById(R.id.recycler_letters);
            optionsRecycler = itemView.findViewById(R.id.recycler_options);
            sureView = itemView.findViewById(R.id.tv_sure);
            content = itemView.findViewById(R.id.tv_content);
            analysisView = itemView.findViewById(R.id.tv_analysis);
            referenceAnswerLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceAnswer = itemView.findViewById(R.id.tv_reference_answer);
            stageIcon = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }


}
