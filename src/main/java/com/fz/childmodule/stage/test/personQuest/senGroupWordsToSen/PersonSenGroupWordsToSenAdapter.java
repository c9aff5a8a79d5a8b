/*
 * A RecyclerView adapter with exactly one item: a sentence-building question where the learner
 * taps word chips in order and then confirms. Binding wraps the question's option strings as
 * SelectStringBean objects and installs helper listeners ($1 to $5) that draw chips, record taps,
 * grade, advance and open the analysis. Those helpers read and write this object's public fields
 * directly rather than keeping copies. questListener is never assigned in this class, so the owner
 * sets it to receive next, upload and complete callbacks.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenGroupWordsToSen;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonSenGroupWordsToSenAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One bean per option string, rebuilt on each bind. The same list instance is handed to the $1
     * tag adapter, so flags flipped by $2 show after notifyDataChanged.
     */
    public List<SelectStringBean> optionBeans;
    public QuestBean quest;
    public Activity activity;
    /**
     * Filled by the ARouter injection in the constructor, using the route path given here; every
     * click helper tracks through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * May stay null, because each caller checks it before use; in that case no next, upload or
     * complete callback happens.
     */
    public OnQuestActionListener questListener;
    /**
     * -1 before any grading, then 1 for a correct answer or 0 for a wrong one, as set by $4.
     */
    public int answerResult = -1;
    /**
     * Selected option texts in tap order, each trimmed and followed by one space, for example ["I
     * ", "like "].
     */
    public List<String> selectedWords = new ArrayList<>();
    /**
     * One map reused for every tracked event. Keys stay until overwritten, which is why the
     * handlers reset click_feedback themselves.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Created in the constructor and shared by both result sounds in $4, which resets it before
     * each load.
     */
    public MediaPlayer mediaPlayer;
    public String pageSource;
    /**
     * Label for the final question's button; when it is empty, the final question behaves like any
     * other.
     */
    public String completeText;

    public PersonSenGroupWordsToSenAdapter(Activity activity, String pageSource, QuestBean questBean, String completeText) {
        // Injection runs first, so mITrackProvider is set before any click can reach a helper.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.quest = questBean;
        this.pageSource = pageSource;
        mediaPlayer = new MediaPlayer();
        optionBeans = new ArrayList<>();
        this.completeText = completeText;
        trackParams.put("page_source", pageSource);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23293, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // A second patch check lets a patch supply the concrete MyViewHolder; otherwise the item
        // layout is inflated unattached, for RecyclerView to add.
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23289, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (MyViewHolder) holderResult.result;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_words_to_sen, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Finds the item's views once per inflated item, so binding and the click helpers reach them
     * as fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout flowLayout;
        public ImageView descriptionImage;
        public TextView titleView;
        public TextView resultView;
        public TextView sureView;
        public TextView analysisView;
        public ImageView stageIconView;
        public LinearLayout referenceLayout;
        public TextView referenceAnswerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.flow_layout_options);
            descriptionImage = itemView.findViewById(R.id.img);
            titleView = itemView.findViewById(R.id.tv_title_audio);
            resultView = itemView.findViewById(R.id.tv_result);
            sureView = itemView.findViewById(R.id.tv_sure);
            analysisView = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceAnswerView = itemView.findViewById(R.id.tv_reference_answer);
            stageIconView = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23292,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String resultStr;
        PersonSenGroupWordsToSenAdapter.MyViewHolder holder = (PersonSenGroupWordsToSenAdapter.MyViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23290,
                new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no quest, nothing is bound and no listeners are set. Otherwise
        // quest.sen_group_words_to_sen and its in_sen_group_words_to_sen must be non-null, or this
        // method throws NullPointerException.
        if (quest != null) {
            SenGroupWordsToSen sen = quest.sen_group_words_to_sen;
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
            if (!TextUtils.isEmpty(quest.title)) {
                holder.titleView.setText(quest.title);
            }
            holder.titleView.setCompoundDrawables(null, null, null, null);

            if (!TextUtils.isEmpty(sen.in_sen_group_words_to_sen.description_pic)) {
                holder.descriptionImage.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadImage(activity, holder.descriptionImage, sen.in_sen_group_words_to_sen.description_pic);
            } else {
                holder.descriptionImage.setVisibility(View.GONE);
            }

            String answerStr = sen.in_sen_group_words_to_sen.answer_str;
            // Both lists are emptied before refilling, so a rebind starts with no picked words and
            // no stale options.
            selectedWords.clear();
            holder.resultView.setText("  ");
            List<String> optionStrs = sen.in_sen_group_words_to_sen.options;

            // 将选项包装成SelectStringBean对象
            optionBeans.clear();
            for (int i = 0; i < optionStrs.size(); i++) {
                resultStr = optionStrs.get(i);
                SelectStringBean mBean = new SelectStringBean(resultStr);
                optionBeans.add(mBean);
            }

            //设置adapter
            holder.flowLayout.setAdapter(new PersonSenGroupWordsToSenAdapter$1(this, optionBeans, holder));

            holder.flowLayout.setOnTagClickListener(new PersonSenGroupWordsToSenAdapter$2(this, holder));

            holder.titleView.setOnClickListener(new PersonSenGroupWordsToSenAdapter$3(this));

            holder.sureView.setOnClickListener(new PersonSenGroupWordsToSenAdapter$4(this, holder, sen));

            holder.analysisView.setOnClickListener(new PersonSenGroupWordsToSenAdapter$5(this, sen));
        }
    }

    @Override
    public int getItemCount() {
        // Always one item, so position is always 0 and every bind shows the same quest.
        return 1;
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void pause() {
        // pause is called only while playback runs, and the player is kept so $4 can reset and
        // reuse it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
