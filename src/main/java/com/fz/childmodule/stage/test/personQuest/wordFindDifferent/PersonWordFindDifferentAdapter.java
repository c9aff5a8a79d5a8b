/*
 * Shows one four-option, single-answer question as the only row of a RecyclerView. The constructor
 * has ARouter inject the track provider and seeds the tracking map with the page source. convert
 * then fills the title, content and options and attaches a listener to each control. Option taps
 * go to chooseOption, which records selectedPosition and highlights the choice. The action
 * button's listener calls showAnswerResult, which sets answerResult, marks the correct and chosen
 * options, plays a sound and locks the options. selectedPosition, answerResult, trackParams and
 * mediaPlayer are shared by all of these steps.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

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

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.WordSingleFindDifferent;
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

/**
 *  单词找不同适配器
 */

public class PersonWordFindDifferentAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public QuestBean questBean;
    /**
     * Index 0–3 of the chosen option, or -1 before any option is tapped. The action button refuses
     * to grade while it is -1, and convert never resets it when the row is bound again.
     */
    public int selectedPosition = -1;
    public MediaPlayer mediaPlayer;
    public OnQuestActionListener questActionListener;
    /**
     * 1 after a correct grade and 0 after a wrong one, -1 before grading. The action button reads
     * it straight after calling showAnswerResult and sends it in the upload.
     */
    public int answerResult = -1;
    /**
     * The label the action button shows after the last question. The finish tap is recognised only
     * by comparing the button text with it, so an empty value leaves that path unused.
     */
    public String finishText;
    public String pageSource;
    /**
     * One map is reused for every tracking event of this question. Each click overwrites
     * click_location and related keys, so values from an earlier event stay until they are
     * replaced.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public PersonWordFindDifferentAdapter(Activity activity,
                                          String pageSource,
                                          QuestBean questBean,
                                          String finishText) {
        // Injection runs first, so mITrackProvider is filled through the generated Autowired class
        // before any listener can use it.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.questBean = questBean;
        // A single player is reused for both the correct and the wrong sound, and it is reset
        // before each one.
        mediaPlayer = new MediaPlayer();
        this.finishText = finishText;
        trackParams.put("page_source", pageSource);
    }

    @Override
    public int getItemCount() {
        // The whole question is one item, so convert is only ever asked for position 0.
        return 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A Robust patch can replace view-holder creation. Two separate patch points are checked,
        // one returning the base ViewHolder type and one returning WordAudioVH, before any
        // inflation happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23438, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23432, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (holderResult.isSupported) {
            return (WordAudioVH) holderResult.result;
        }
        // The layout is inflated without being attached to the parent, as RecyclerView requires;
        // WordAudioVH looks up its ids.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_ch_to_en, parent, false);
        return new WordAudioVH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23437,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder returns a WordAudioVH unless a patch supplies
        // a different holder.
        WordAudioVH wordAudioVH = (WordAudioVH) holder;
        convert(wordAudioVH, position);
    }

    public void convert(final WordAudioVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23433,
                new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }

        // Without a question the row keeps its layout defaults and gets no listeners.
        if (questBean == null) return;
        // The content, the options and, later, the analysis are all read from
        // single_find_different.
        WordSingleFindDifferent question = questBean.single_find_different;

        // 处理题目
        QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);
        // Empty text leaves the layout's own text in place; the same rule applies to the title and
        // to each option.
        if (!TextUtils.isEmpty(question.content)) {
            holder.contentView.setText(question.content);
        }
        if (!TextUtils.isEmpty(questBean.title)) {
            holder.titleView.setText(questBean.title);
        }
        holder.titleView.setCompoundDrawables(null, null,null,null);
        // 处理选项
        List<WordSingleFindDifferent.InSingleFindDifferentBean.OptionsBean> options = question.in_single_find_different.options;
        // Index i in optionViews, optionImages and options refers to the same option, and every
        // listener relies on this alignment.
        final List<TextView> optionViews = new ArrayList<>();
        final List<ImageView> optionImages = new ArrayList<>();
        // With fewer than four options, get throws before any view is added to the lists. The
        // exception is printed and both lists stay empty, yet the listeners below are still
        // attached with them.
        try{
            if (!TextUtils.isEmpty(options.get(0).option)) {
                holder.option1View.setText(options.get(0).option);
            }
            if (!TextUtils.isEmpty(options.get(1).option)) {
                holder.option2View.setText(options.get(1).option);
            }
            if (!TextUtils.isEmpty(options.get(2).option)) {
                holder.option3View.setText(options.get(2).option);
            }
            if (!TextUtils.isEmpty(options.get(3).option)) {
                holder.option4View.setText(options.get(3).option);
            }

            // The lists are filled in option order 1–4 so that list index i matches the fixed
            // index that the i-th option listener passes.
            optionViews.add(holder.option1View);
            optionViews.add(holder.option2View);
            optionViews.add(holder.option3View);
            optionViews.add(holder.option4View);
            optionImages.add(holder.tag1View);
            optionImages.add(holder.tag2View);
            optionImages.add(holder.tag3View);
            optionImages.add(holder.tag4View);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The title listener only reports the click; it changes no state.
        holder.titleView.setOnClickListener(new PersonWordFindDifferentAdapter$1(this));
        // 选项的点击事件
        holder.option1View.setOnClickListener(new PersonWordFindDifferentAdapter$2(this, optionViews, optionImages, options));
        holder.option2View.setOnClickListener(new PersonWordFindDifferentAdapter$3(this, optionViews, optionImages, options));
        holder.option3View.setOnClickListener(new PersonWordFindDifferentAdapter$4(this, optionViews, optionImages, options));
        holder.option4View.setOnClickListener(new PersonWordFindDifferentAdapter$5(this, optionViews, optionImages, options));

        // 确定 ，，下一题
        holder.sureView.setOnClickListener(new PersonWordFindDifferentAdapter$6(this, holder, optionViews, optionImages, options));

        // 查看解析
        holder.analysisView.setOnClickListener(new PersonWordFindDifferentAdapter$7(this, question));
    }

    /**
     * 展示正确或错误的结果
     */
    public static void showAnswerResult(PersonWordFindDifferentAdapter adapter, List<TextView> optionViews,
                                                List<ImageView> optionImages,
                                                int selectedPosition, List<WordSingleFindDifferent.InSingleFindDifferentBean.OptionsBean> options,
                                                WordAudioVH holder) {
        // Two Robust patch points guard this method, one for the static form and one keyed to the
        // adapter instance; if either handles the call, no grading happens and answerResult keeps
        // its old value.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, optionImages, new Integer(selectedPosition), options, holder},
                null, changeQuickRedirect, true, 23440,
                new Class[]{PersonWordFindDifferentAdapter.class, List.class, List.class, int.class, List.class,
                        WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, optionImages, new Integer(selectedPosition), options, holder},
                adapter, changeQuickRedirect, false, 23435,
                new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        // num becomes the index of the option whose correct field trims to "1". If several are
        // marked, the last one wins; for example, markings 0,1,0,1 give num 3.
        int num = -1;
        // 先设置普通状态的图片和背景
        for (int i = 0; i < optionViews.size(); i++) {
            // Every option gets the plain background again, and the value that
            // CommonHelper.setColorAndGet returns for index i is cast to ImageView and cleared, so
            // no earlier highlight survives.
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i),optionImages,i)).setImageResource(0);
        }
        // 循环判断正确的选项
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).correct.trim().equals("1")) {
                num = i;
            }
        }
        if (adapter.mediaPlayer == null) {
            adapter.mediaPlayer = new MediaPlayer();
        }
        // For example, with markings 0,1,0,0, choosing index 1 is correct. Choosing index 2
        // instead marks option 1 with the right icon and option 2 with the wrong icon.
        if (selectedPosition == num) {
            adapter.answerResult = 1;//做对
            // 选中
            optionViews.get(selectedPosition).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(selectedPosition).setTextColor(Color.WHITE);
            optionImages.get(selectedPosition).setImageResource(R.drawable.icon_right);
            // reset returns the reused player to its idle state, which setDataSource requires
            // after a previous sound.
            adapter.mediaPlayer.reset();
            // The raw sound is opened as a file descriptor with an offset and a length, because
            // raw resources are stored inside the package file.
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // prepare runs synchronously on the UI thread, so start below can play the sound
                // straight away.
                adapter.mediaPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.mediaPlayer.setVolume(0.5f, 0.5f);
            adapter.mediaPlayer.start();
        } else {
            adapter.answerResult = 0;//做错
            // On a wrong answer the correct option is highlighted first and the chosen option
            // second; the two differ because selectedPosition is not num.
            optionViews.get(num).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(num).setTextColor(Color.WHITE);
            optionImages.get(num).setImageResource(R.drawable.icon_right);
            optionViews.get(selectedPosition).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            optionViews.get(selectedPosition).setTextColor(Color.WHITE);
            optionImages.get(selectedPosition).setImageResource(R.drawable.icon_wrong);
            // The analysis button appears only after a wrong answer, and only when the analysis's
            // is_empty is not 1.
            if (adapter.questBean.single_find_different.analysis.is_empty!=1){
                holder.analysisView.setVisibility(View.VISIBLE);
            }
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
        }
        // After grading, all options are disabled and made unclickable so that the choice cannot
        // change before the next question.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setEnabled(false);
            optionViews.get(i).setClickable(false);
        }
    }

    /**
     * 选择某个选项
     */
    public static void chooseOption(PersonWordFindDifferentAdapter adapter, List<TextView> optionViews,
                                            List<ImageView> optionImgs,
                                            int position, List<WordSingleFindDifferent.InSingleFindDifferentBean.OptionsBean> options) {
        // As in showAnswerResult, there are two patch points here; if either one handles the call,
        // selectedPosition is not updated.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, optionImgs, new Integer(position), options}, null,
                changeQuickRedirect, true, 23439,
                new Class[]{PersonWordFindDifferentAdapter.class, List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, optionImgs, new Integer(position), options}, adapter,
                changeQuickRedirect, false, 23434,
                new Class[]{List.class, List.class, int.class, List.class}, void.class).isSupported) {
            return;
        }
        // 先设置普通状态的图片和背景
        for (int i = 0; i < optionViews.size(); i++) {
            // All options go back to the plain look first, so at most one option is highlighted at
            // a time.
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i),optionImgs,i)).setImageResource(0);

        }
        // 选中的状态
        adapter.selectedPosition = position;
        // The chosen option gets a highlight drawable different from the graded one, and its tag
        // image is cleared, so no right or wrong icon shows before grading.
        optionViews.get(position).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        optionViews.get(position).setTextColor(Color.WHITE);
        optionImgs.get(position).setImageResource(0);
        // Each option tap logs a "question_page_click" event with location "选项" through the shared
        // trackParams map, so earlier keys such as click_feedback are sent along with it.
        adapter.trackParams.put("click_location", "选项");
        adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
    }

    /**
     * Holds the twelve views of the question layout. The numbered option and tag fields are
     * paired, and convert turns them into index-aligned lists.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView option1View;
        public TextView option2View;
        public TextView option3View;
        public TextView option4View;
        public ImageView tag1View;
        public ImageView tag2View;
        public ImageView tag3View;
        public ImageView tag4View;
        public TextView sureView;
        public TextView analysisView;

        /**
         * Each view is looked up once by id; the listeners and grading code then change these
         * views directly instead of rebinding the row.
         */
        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_audio);
            contentView = itemView.findViewById(R.id.tv_content);
            option1View = itemView.findViewById(R.id.tv_option_1);
            option2View = itemView.findViewById(R.id.tv_option_2);
            option3View = itemView.findViewById(R.id.tv_option_3);
            option4View = itemView.findViewById(R.id.tv_option_4);
            tag1View = itemView.findViewById(R.id.img_tag_1);
            tag2View = itemView.findViewById(R.id.img_tag_2);
            tag3View = itemView.findViewById(R.id.img_tag_3);
            tag4View = itemView.findViewById(R.id.img_tag_4);
            sureView = itemView.findViewById(R.id.tv_sure);
            analysisView = itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * The page is no longer shown: the player stops and is freed; the next sound makes a new one.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
