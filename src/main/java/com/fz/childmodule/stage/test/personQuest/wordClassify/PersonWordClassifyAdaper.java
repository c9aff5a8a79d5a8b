/*
 * Shows one word-classification question as the only row of a RecyclerView. Binding fills in the
 * title and the classification targets, rebuilds the option list, and attaches a chip adapter and
 * four click listeners. The chip adapter and the chip listener share selectBeans, the chip and
 * confirm listeners share one selection list per bind, and the listeners' tracked clicks go
 * through trackParams and the injected provider. The confirm listener sets answerLocked,
 * answerResult and mediaPlayer, and the listeners report progress through questActionListener.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.WordSingleClassificationProblem;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.childmodule.stage.widget.UnderLineTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonWordClassifyAdaper extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1 after a correct confirm and 0 after a wrong one; only the confirm listener sets it.
     */
    public int answerResult;
    public Activity activity;
    public QuestBean quest;
    /**
     * Created here and recreated by the confirm listener after releasePlayer has set it to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Label for the final question's button. When it is null or empty, the final question behaves
     * like any other and the finish branch is never reached.
     */
    public String finishText;
    /**
     * May be null; every listener checks it before calling.
     */
    public OnQuestActionListener questActionListener;
    /**
     * One entry per option, in the same order as the problem's options; rebuilt on every bind and
     * changed by chip taps.
     */
    public List<SelectStringBean> selectBeans;
    /**
     * Shared by all the listeners; page_source is put once here, and later clicks overwrite the
     * other keys.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    public String pageSource;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public PersonWordClassifyAdaper(Activity activity, String pageSource, QuestBean quest, String finishText) {
        // Injection runs first so that mITrackProvider is set before any listener can track a
        // click.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        this.finishText = finishText;

        mediaPlayer = new MediaPlayer();
        selectBeans = new ArrayList<>();
        trackParams.put("page_source", pageSource);
    }

    /**
     * Once the confirm listener sets it, chip taps are ignored; nothing in this adapter clears it.
     */
    public boolean answerLocked = false;

    /**
     * Each view is looked up once by id in the inflated child_stage_item_word_classify layout, and
     * the listeners reach them through this holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public UnderLineTextView underlineText;
        public TagFlowLayout optionsLayout;
        public TextView titleAudio;
        public TextView contentText;
        public TextView referenceAnswer;
        public TextView sureButton;
        public TextView analysisButton;
        public ImageView stageIcon;
        public LinearLayout referenceLayout;


        public MyViewHolder (@NonNull View view) {
            super(view);
            underlineText = view.findViewById(R.id.tv_underline);
            optionsLayout = view.findViewById(R.id.flow_layout_options);
            titleAudio = view.findViewById(R.id.tv_title_audio);
            contentText = view.findViewById(R.id.tv_content);
            sureButton = view.findViewById(R.id.tv_sure);
            analysisButton = view.findViewById(R.id.tv_analysis);
            referenceLayout = view.findViewById(R.id.ll_reference_answer);
            referenceAnswer = view.findViewById(R.id.tv_reference_answer);
            stageIcon = view.findViewById(R.id.im_stage_icon_right);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two hook checks, one for the base return type and one for MyViewHolder; a patch of
        // either form can supply the holder.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23417, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23412, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (proxyResult2.isSupported) {
            return (MyViewHolder) proxyResult2.result;
        }
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23416,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        MyViewHolder viewHolder = (MyViewHolder)holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23413,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Without a quest the row stays unbound. Otherwise single_classification_problem and its
        // inner problem are used without null checks.
        if (quest == null) {
            return;
        }
        final WordSingleClassificationProblem problem = quest.single_classification_problem;
        // trackParams goes to QuestTrackUtil with the quest and page source before any tracking
        // listener is attached.
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        if (!TextUtils.isEmpty(quest.title)) {
            viewHolder.titleAudio.setText(quest.title);
        }
        // Removes any compound drawables, so the title shows text only.
        viewHolder.titleAudio.setCompoundDrawables(null,null,null,null);
        if (!TextUtils.isEmpty(problem.in_single_classification_problem.classify_targets)) {
            viewHolder.contentText.setText(problem.in_single_classification_problem.classify_targets);
        }
        // Each bind creates a new list, so the answer starts empty; only the chip and confirm
        // listeners created below share it.
        final List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> selectedOptions = new ArrayList<>();

        // 初始化选项
        viewHolder.underlineText.setText(" ");
        final List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> options = problem.in_single_classification_problem.options;
        // Cleared and refilled in option order, so position i means the same option in the flow
        // layout, selectBeans and options.
        selectBeans.clear();
        for (int i = 0; i < options.size(); i++) {
            SelectStringBean bean = new SelectStringBean(options.get(i).option);
            selectBeans.add(bean);
        }
        viewHolder.optionsLayout.setAdapter(new PersonWordClassifyAdaper$1(this, selectBeans, viewHolder));
        viewHolder.optionsLayout.setOnTagClickListener(new PersonWordClassifyAdaper$2(this, viewHolder, selectedOptions, options));

        viewHolder.titleAudio.setOnClickListener(new PersonWordClassifyAdaper$3(this));

        viewHolder.sureButton.setOnClickListener(new PersonWordClassifyAdaper$4(this, viewHolder, selectedOptions, problem, options));

        viewHolder.analysisButton.setOnClickListener(new PersonWordClassifyAdaper$5(this, problem));
    }

    @Override
    public int getItemCount() {
        // The whole question is a single item.
        return 1;
    }

    /**
     * Counts the options whose trimmed correct flag equals "1"; the confirm listener compares
     * twice this count with the size of its selection list.
     */
    public static int countCorrectOptions(PersonWordClassifyAdaper adaper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adaper}, null, changeQuickRedirect, true, 23418,
                new Class[]{PersonWordClassifyAdaper.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A second hook check with the adapter as receiver and no arguments, so a patch of either
        // form can answer.
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], adaper, changeQuickRedirect, false, 23415,
                new Class[0], int.class);
        if (proxyResult2.isSupported) {
            return (Integer) proxyResult2.result;
        }
        int correctCount = 0;
        WordSingleClassificationProblem problem = adaper.quest.single_classification_problem;
        for (WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean bean : problem.in_single_classification_problem.options) {
            if ("1".equals(bean.correct.trim())) {
                correctCount++;
            }
        }
        CommonHelper.logDebugInt("correctCount == ", correctCount, "PersonWordClassifyAdaper");
        return correctCount;
    }

    /**
     * The page is no longer shown: the player stops and is freed; the next sound makes a new one.
     */
    public void releasePlayer() {
        // A second call finds null and does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
