/*
 * Builds a paged quiz from a list of QuestBean questions. onCreate reads the list and two strings
 * from the arguments, and onCreateView creates one child page per question and gives them to a
 * pager that cannot be swiped. Each page reports back through an OnQuestActionListener. Its
 * callbacks drive shared state: answers go into the static uploadList, onQuestNext calls
 * advanceProgress to move one page, and onComplete calls submitResults to upload the answers and
 * notify resultListener. Each fragment and listener method first offers its call to PatchProxy and
 * returns early when that reports the call as supported.
 */
package com.fz.childmodule.stage.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.net.StageModel;
import com.fz.childmodule.stage.service.OnQuestResultListener;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.autoQuest.listenSelectImg.AutoImgSelectFragment;
import com.fz.childmodule.stage.test.autoQuest.listenSelectMean.AutoListenSelectMeanFragment;
import com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn.AutoSentenceCnToEnFragment;
import com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn.AutoSentenceEnToCnFragment;
import com.fz.childmodule.stage.test.autoQuest.sentenceFormWord.AutoSentenceFormWordFragment;
import com.fz.childmodule.stage.test.autoQuest.wordChToEn.AutoWordChToEnFragment;
import com.fz.childmodule.stage.test.autoQuest.wordEnToCh.AutoWordEnToChFragment;
import com.fz.childmodule.stage.test.autoQuest.wordListenSpell.AutoWordListenSpellFragment;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.AutoWordSpellFragment;
import com.fz.childmodule.stage.test.personQuest.listenSelectImg.PersonListenSelectImgFragment;
import com.fz.childmodule.stage.test.personQuest.listenUnderstand.PersonListenUnderstandFragment;
import com.fz.childmodule.stage.test.personQuest.oralPicToTalk.PersonOralPicToTalkFragment;
import com.fz.childmodule.stage.test.personQuest.oralTranslate.PersonOralTranslateFragment;
import com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord.PersonSenChooseCorrectWordFragment;
import com.fz.childmodule.stage.test.personQuest.senCnEnTranslate.PersonSenCnEnTranslateFragment;
import com.fz.childmodule.stage.test.personQuest.senFindAnswer.PersonSenFindAnswerFragment;
import com.fz.childmodule.stage.test.personQuest.senFindQuestion.PersonSenFindQuestionFragment;
import com.fz.childmodule.stage.test.personQuest.senFlowRead.PersonSentenceFlowReadFragment;
import com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen.PersonSenGroupWordsToSenFragment;
import com.fz.childmodule.stage.test.personQuest.senListenFillBank.PersonSenListenFillBlankFragment;
import com.fz.childmodule.stage.test.personQuest.senListenSelectImg.PersonSenImgSelectFragment;
import com.fz.childmodule.stage.test.personQuest.senListenSelectText.PersonSenListenSelectTextFragment;
import com.fz.childmodule.stage.test.personQuest.senMeanChoosePic.PersonSenMeanChoosePicFragment;
import com.fz.childmodule.stage.test.personQuest.wordClassify.PersonWordClassifyFragment;
import com.fz.childmodule.stage.test.personQuest.wordFindDifferent.PersonWordFindDifferentFragment;
import com.fz.childmodule.stage.test.personQuest.wordFlow.PersonWordFlowReadFragment;
import com.fz.childmodule.stage.test.personQuest.wordListenFillBlank.PersonWordSentenceListenFillBlankFragment;
import com.fz.childmodule.stage.test.personQuest.wordListenSelectImg.PersonWordImgSelectFragment;
import com.fz.childmodule.stage.test.personQuest.wordListenSelectText.PersonWordListenSelectTextFragment;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.widget.NoScrollViewPager;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.permission.FZPermissionSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 人工&机器问题分发类
 */
@SuppressLint("ValidFragment")
public class QuestFragment extends BaseFragment {
    /**
     * Static field handed to every PatchProxy.proxy call in this class, including the calls inside
     * the anonymous page listeners; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Question list restored from the "data_list" argument in onCreate. It stays null when there
     * are no arguments or the cast fails, and initFragment loops over it directly, so it must be
     * set before onCreateView runs.
     */
    public List<QuestBean> questList;
    /**
     * Filled by ARouter.getInstance().inject(this) in onCreate from this route path. onViewCreated
     * reads the current user's uid from it to start the scoring helper, so injection has to
     * succeed before the view is created.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    /**
     * Injected the same way as the login provider; trackQuestPages sends one
     * "question_page_browse" event per question through it while the pages are being built.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Public and never assigned in this class, so the owner must set it to receive progress and
     * results. advanceProgress and submitResults both null-check it; without it, the pages still
     * advance and answers are still uploaded, but nothing is reported back.
     */
    public OnQuestResultListener resultListener;
    /**
     * Static, so one list is shared by every QuestFragment instance. Each page's onQuestUpload
     * appends to it, and nothing removes duplicates. It is cleared at the start of initFragment
     * and in onDestroy. submitResults hands this same list object to resultListener, so a later
     * clear also empties what the listener holds.
     */
    public static List<QuestUploadBean> uploadList = new ArrayList<QuestUploadBean>();
    /**
     * Number of onQuestNext calls since initFragment last reset it to 0. advanceProgress also
     * stores the new value under "progress" with StageSPUtil and reports it to resultListener.
     */
    public int progress;
    /**
     * A single map reused for every tracking event. trackQuestPages overwrites the per-question
     * keys on each pass before sending, so each event carries the current question's values plus
     * is_first_access and page_source.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Built in initFragment over the fragments list. advanceProgress relies on its getCount and
     * getItem to find the current and previous pages.
     */
    public QuestFragmentAdapter adapter;
    /**
     * Created in onCreate from mActivity. submitAnswers uses it to build both upload requests, so
     * it must exist before any page can complete.
     */
    public StageModel stageModel;
    /**
     * Assigned in onCreateView before initFragment sets its adapter. Scrolling is turned off, so
     * the page changes only when advanceProgress calls setCurrentItem.
     */
    public NoScrollViewPager viewPager;
    /**
     * Pages in pager order. A question gets a page only when its type codes match a case in one of
     * the add methods, so this list can be shorter than questList, and its positions then differ
     * from the question indexes.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Value of the "from" argument. It is passed unchanged to every page and recorded as
     * page_source in tracking.
     */
    public String pageSource;
    /**
     * Value of the "complete_text" argument, passed unchanged to every page this fragment creates.
     */
    public String completeText;

    /**
     * The bundle keys written here ("data_list", "complete_text", "from") are the ones onCreate
     * reads back, so a key renamed in one place must be renamed in the other. The list is cast to
     * Serializable, so a List implementation that is not Serializable throws ClassCastException
     * right here.
     */
    public static QuestFragment newInstance(List<QuestBean> dataList,String complete_text, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataList, complete_text, from}, null, changeQuickRedirect, true, 22741, new Class[]{List.class, String.class, String.class}, QuestFragment.class);
        // When the proxy reports the call as supported, its result is returned in place of a newly
        // built fragment, and the rest of the method is skipped.
        if (result.isSupported) {
            return (QuestFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putSerializable("data_list", (Serializable) dataList);
        args.putString("complete_text", complete_text);
        args.putString("from",from);
        QuestFragment fragment = new QuestFragment();
        // Arguments are attached through setArguments rather than fields, so onCreate can read
        // them again when the framework recreates the fragment from its saved state.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22742, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters. super.onCreate first, then injection, which has to fill the providers
        // before onViewCreated and trackQuestPages use them, then the model, which needs
        // mActivity.
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        stageModel = new StageModel(mActivity);
        // With no arguments, pageSource, completeText and questList all stay null, and
        // initFragment would then fail on the null list.
        if (null != getArguments()) {
            pageSource = getArguments().getString("from");
            completeText = getArguments().getString("complete_text");
            // The unchecked cast only checks that the value is a List; a stored value of another
            // type throws ClassCastException, which is caught and printed, and leaves questList
            // null.
            try {
                questList = (List<QuestBean>) getArguments().getSerializable("data_list");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 22743, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout must contain a NoScrollViewPager with id view_pager; the cast into the
        // viewPager field depends on that.
        View view = inflater.inflate(R.layout.child_stage_fragment_quest, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        //禁止viewpager左右滑动
        viewPager.setNoScroll(true);
        // Audio permission is requested as soon as the view is created, before any recording page
        // is shown. This method does not wait for the answer, and page building goes ahead either
        // way.
        FZPermissionSDK.requestAudioPermission("开启录音权限,才能进行录音题型哦~", QuestFragment.class.getSimpleName());
        // Runs after viewPager is assigned, because initFragment ends by setting the adapter on
        // it.
        initFragment();
        return view;
    }

    private void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view can be created again for the same fragment instance. Clearing the fragments
        // list and the static answers and resetting progress keeps a rebuilt pager from holding
        // duplicate pages or answers from an earlier run.
        fragments.clear();
        progress = 0;
        uploadList.clear();

        try {
            // Tracking is wrapped in a try with an empty catch, so an exception thrown while
            // building events (for example a question with null difficulty) stops only the
            // remaining events and never the page building below.
            trackQuestPages(questList);
        } catch (Exception e) {
        }

        // i is the position in questList and is passed to the builders as the question index.
        // Because questions with unknown types add no page, i and the page's position in the pager
        // can differ.
        for (int i = 0; i < questList.size(); i++) {
            QuestBean questBean = questList.get(i);
            // 0 routes to the manual builders and 1 to the generated ones. Any other value adds no
            // page, although trackQuestPages still tracked that question with mode "人工".
            switch (questBean.is_auto_generate) {
                case 0:
                    addArtificialQuestFragment(questBean, i);
                    break;
                case 1:
                    addRobotFragment(questBean, i);
                    break;
                default:
            }
        }

        // getChildFragmentManager is used because the pages live inside this fragment, so their
        // lifecycle follows this fragment's.
        adapter = new QuestFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    public final void trackQuestPages(List<QuestBean> questlist) {
        if (PatchProxy.proxy(new Object[]{questlist}, this, changeQuickRedirect, false, 22755, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list sends no events and returns before trackParams is touched.
        if (questlist == null || questlist.size() <= 0) {
            return;
        }
        // 是否首次进入题目页
        int firstEnter = (int) StageSPUtil.getValue(mActivity, "quest_first_enter", 0);
        if (firstEnter == 0) {
            trackParams.put("is_first_access", true);
        } else {
            trackParams.put("is_first_access", false);
        }
        // page_source and is_first_access are set once before the loop and stay the same in every
        // event of this batch.
        trackParams.put("page_source", pageSource);
        for (int i = 0; i < questlist.size(); i++) {
            QuestBean questBean = questlist.get(i);
            //关卡等级
            trackParams.put("knowledge_level", questBean.level);
            // difficulty is compared as trimmed text: "1", "2" and "3" map to labels, and anything
            // else leaves an empty label. A null difficulty throws NullPointerException here,
            // which ends tracking for the rest of the list.
            String diff = "";
            if (questBean.difficulty.trim().equals("1")) {
                diff = "简单";
            } else if (questBean.difficulty.trim().equals("2")) {
                diff = "中档";
            } else if (questBean.difficulty.trim().equals("3")) {
                diff = "挑战";
            }
            //题目难度类型
            trackParams.put("question_difficulty", diff);
            //题目分数
            trackParams.put("question_score", questBean.score);
            String knowledge_type = "";
            // grasp_type 1 to 5 each get a label, and other values give an empty string. Type 3
            // has a label here, but addArtificialQuestFragment builds no page for it.
            switch (questBean.grasp_type) {
                case 1:
                    knowledge_type = "单词";
                    break;
                case 2:
                    knowledge_type = "句子";
                    break;
                case 3:
                    knowledge_type = "音标跟读";
                    break;
                case 4:
                    knowledge_type = "听力";
                    break;
                case 5:
                    knowledge_type = "口语";
                    break;
            }
            //知识点类别
            trackParams.put("knowledge_type", knowledge_type);
            // Only 1 counts as generated; every other value, including codes that initFragment
            // skipped, is tracked as manual and labelled from exercise_type.
            if (questBean.is_auto_generate == 1) {
                trackParams.put("question_mode", "机器");
                String type = "";
                // The nine ai_exercise_type labels follow the same 1 to 9 codes that
                // addRobotFragment switches on; an unknown code is tracked with an empty
                // question_type.
                switch (questBean.ai_exercise_type) {
                    case 1:
                        type = "中译英";
                        break;
                    case 2:
                        type = "英译中";
                        break;
                    case 3:
                        type = "听音选意";
                        break;
                    case 4:
                        type = "听音选图";
                        break;
                    case 5:
                        type = "听音拼词";
                        break;
                    case 6:
                        type = "单词拼写";
                        break;
                    case 7:
                        type = "中英选译 - 英译中";
                        break;
                    case 8:
                        type = "中英选译 - 中译英";
                        break;
                    case 9:
                        type = "组词成句";
                        break;
                }
                trackParams.put("question_type", type);
            } else {
                trackParams.put("question_mode", "人工");
                String exercise_type = "";
                // Codes 1 to 16 get labels and others give an empty string. Code 12 is labelled,
                // but none of the manual builders creates a page for it.
                switch (questBean.exercise_type) {
                    case 1:
                        exercise_type = "跟读";
                        break;
                    case 2:
                        exercise_type = "听音填空";
                        break;
                    case 3:
                        exercise_type = "听音选文";
                        break;
                    case 4:
                        exercise_type = "听音选图";
                        break;
                    case 5:
                        exercise_type = "归类";
                        break;
                    case 6:
                        exercise_type = "找不同";
                        break;
                    case 7:
                        exercise_type = "补全句子";
                        break;
                    case 8:
                        exercise_type = "组词成句";
                        break;
                    case 9:
                        exercise_type = "句意选图";
                        break;
                    case 10:
                        exercise_type = "选问句";
                        break;
                    case 11:
                        exercise_type = "听力理解";
                        break;
                    case 12:
                        exercise_type = "视频理解";
                        break;
                    case 13:
                        exercise_type = "口语翻译";
                        break;
                    case 14:
                        exercise_type = "看图说话";
                        break;
                    case 15:
                        exercise_type = "选答句";
                        break;
                    case 16:
                        exercise_type = "中英互译";
                        break;
                }
                trackParams.put("question_type", exercise_type);
            }
            // The same map instance is passed for every question, after being overwritten with
            // that question's values.
            mITrackProvider.track("question_page_browse", trackParams);
        }
    }

    /**
     * 添加人工问题fragment
     */
    private void addArtificialQuestFragment(QuestBean questBean, int index) {
        if (PatchProxy.proxy(new Object[]{questBean, index}, this, changeQuickRedirect, false, 22746, new Class[]{QuestBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //人工题
        int grasp_type = questBean.grasp_type;
        int exercise_type = questBean.exercise_type;
        // Manual questions are routed first by grasp_type, then by exercise_type inside each
        // builder. For example, grasp_type 2 with exercise_type 9 goes to addSentenceQuestion and
        // becomes a PersonSenMeanChoosePicFragment. grasp_type 3, or any code not listed here,
        // adds no page.
        switch (grasp_type) {
            case 1:
                addWordQuestion(exercise_type, questBean, index);
                break;
            case 2:
                addSentenceQuestion(exercise_type, questBean, index);
                break;
            case 4:
                addListenQuestion(exercise_type, questBean, index);
                break;
            case 5:
                addSpeakQuestion(exercise_type, questBean, index);
                break;
            default:
        }
    }


    private void addWordQuestion(int exercise_type, QuestBean questBean, int index) {
        if (PatchProxy.proxy(new Object[]{exercise_type, questBean, index}, this, changeQuickRedirect, false, 22750, new Class[]{int.class, QuestBean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Word questions accept exercise_type 1 to 6. Types 1 to 4 also pass the question index to
        // the page factory; 5 and 6 do not.
        switch (exercise_type) {
            case 1:
                // Every page gets its own anonymous listener with the same three callbacks, so the
                // behaviour described for this one applies to each page built in this class.
                Fragment readFragment = PersonWordFlowReadFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22778, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only records the answer in the shared list; nothing goes to the server
                        // until some page calls onComplete.
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        // The boolean is boxed as a Byte of 1 or 0 to fit the proxy's Object[]
                        // argument array.
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22780, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // submitResults uploads everything collected so far, not only this page's
                        // answer, and passes canScore on unchanged; its value is not checked here.
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22779, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Moves the pager forward one page and bumps the shared progress counter;
                        // the page itself decides when to call this.
                        advanceProgress();
                    }
                });
                // Adding to fragments is what gives the page its pager position, so the order of
                // the adds fixes the order in which questions appear.
                fragments.add(readFragment);
                break;
            case 2:
                // exercise_type 2 for words uses the same fill-blank page with the question index
                // passed through.
                Fragment fillFragment = PersonWordSentenceListenFillBlankFragment.newInstance(questBean, index, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22781, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22782, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22783, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                });
                fragments.add(fillFragment);
                break;
            case 3:
                // exercise_type 3 for words, pick-the-text page, with index.
                Fragment selectTextFragment = PersonWordListenSelectTextFragment.newInstance(questBean, index, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22784, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22786, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22785, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(selectTextFragment);
                break;
            case 4:
                // exercise_type 4 for words, pick-the-image page, with index.
                Fragment selectImgFragment = PersonWordImgSelectFragment.newInstance(questBean, index, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22787, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22789, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22788, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(selectImgFragment);
                break;
            case 5:
                // exercise_type 5 for words. This factory takes no index, so the page only gets
                // the bean, completeText and pageSource.
                Fragment classifyFragment = PersonWordClassifyFragment.newInstance(questBean, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22790, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22792, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22791, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(classifyFragment);
                break;
            case 6:
                // exercise_type 6 for words, also built without an index.
                Fragment findFragment = PersonWordFindDifferentFragment.newInstance(questBean, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22796, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22798, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22797, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(findFragment);
                break;
            // Word exercise types outside 1 to 6 fall through here and add no page, so that
            // question is silently missing from the pager.
            default:
        }
    }

    private void addListenQuestion(int exercise_type, QuestBean questBean, int index) {
        if (PatchProxy.proxy(new Object[]{exercise_type, questBean, index}, this, changeQuickRedirect, false, 22748, new Class[]{int.class, QuestBean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Listening questions accept only exercise_type 4 and 11; every other code adds no page.
        switch (exercise_type) {
            case 4:
                // exercise_type 4 under grasp_type 4 uses a different page class from word or
                // sentence type 4, so the same exercise code can lead to different pages depending
                // on grasp_type.
                Fragment listenImgFragment = PersonListenSelectImgFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22826, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22828, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22827, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(listenImgFragment);
                break;
            case 11:
                // exercise_type 11, listening comprehension, built with the question index.
                Fragment understandFragment = PersonListenUnderstandFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22829, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22831, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22830, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(understandFragment);
                break;
            default:
        }
    }

    private void addSpeakQuestion(int exercise_type, QuestBean questBean, int index) {
        if (PatchProxy.proxy(new Object[]{exercise_type, questBean, index}, this, changeQuickRedirect, false, 22747, new Class[]{int.class, QuestBean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Speaking questions accept only exercise_type 13 and 14.
        switch (exercise_type) {
            case 13:
                // Built with a constructor instead of newInstance, and the arguments go pageSource
                // first, then completeText, the reverse of the factories above. Any change must
                // keep this order matched to the constructor's signature.
                Fragment translateFragment = new PersonOralTranslateFragment(questBean, pageSource, completeText, new OnQuestActionListener() {

                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22760, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22762, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22761, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(translateFragment);
                break;
            case 14:
                // exercise_type 14 uses the same constructor style and the same pageSource,
                // completeText argument order as type 13.
                Fragment talkFragment = new PersonOralPicToTalkFragment(questBean, pageSource, completeText, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22793, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22795, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22794, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(talkFragment);
                break;
            default:
        }
    }

    private void addSentenceQuestion(int exercise_type, QuestBean questBean, int index) {
        if (PatchProxy.proxy(new Object[]{exercise_type, questBean, index}, this, changeQuickRedirect, false, 22749, new Class[]{int.class, QuestBean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sentence questions accept exercise_type 1, 2, 3, 4, 7, 8, 9, 10, 15 and 16. Types 1 to 4
        // and 9 pass the question index, and the rest do not.
        switch (exercise_type) {
            case 1:
                // exercise_type 1 for sentences; it has the same code as the word read-along page
                // but builds a sentence-specific page.
                Fragment senReadFragment = PersonSentenceFlowReadFragment.newInstance(questBean, index, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22832, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22834, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22833, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(senReadFragment);
                break;
            case 2:
                // exercise_type 2 for sentences, listen-and-fill, with index.
                Fragment senFillFragment = PersonSenListenFillBlankFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22835, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22837, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22836, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(senFillFragment);
                break;
            case 3:
                // exercise_type 3 for sentences, listen-and-select-text, with index.
                Fragment senSelectTextFragment = PersonSenListenSelectTextFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22838, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22840, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22839, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(senSelectTextFragment);
                break;
            case 4:
                // exercise_type 4 for sentences, listen-and-select-image, with index.
                Fragment senSelectImgFragment = PersonSenImgSelectFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22841, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22843, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22842, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(senSelectImgFragment);
                break;
            case 7:
                // exercise_type 7, built without an index; completeText is passed before
                // pageSource, as in the other factories.
                Fragment chooseFragment = PersonSenChooseCorrectWordFragment.newInstance(questBean, completeText,  pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22844, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22846, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22845, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(chooseFragment);
                break;
            case 8:
                // exercise_type 8, build a sentence from given words, without an index.
                Fragment groupFragment = PersonSenGroupWordsToSenFragment.newInstance(questBean, completeText, pageSource,  new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22763, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22765, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22764, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(groupFragment);
                break;
            case 9:
                // exercise_type 9 is the only sentence type above 4 whose factory also takes the
                // question index.
                Fragment sentenceImgFragment = PersonSenMeanChoosePicFragment.newInstance(questBean, index, completeText,  pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22766, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22768, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22767, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(sentenceImgFragment);
                break;
            case 10:
                // exercise_type 10, built without an index.
                Fragment questFragment = PersonSenFindQuestionFragment.newInstance(questBean, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22769, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22771, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22770, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }

                });
                fragments.add(questFragment);
                break;
            case 15:
                // exercise_type 15, built without an index.
                Fragment answerFragment = PersonSenFindAnswerFragment.newInstance(questBean, completeText,  pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22772, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22774, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22773, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }

                });
                fragments.add(answerFragment);
                break;
            case 16:
                // exercise_type 16 for sentences, a translation page built without an index.
                Fragment translateFragment = PersonSenCnEnTranslateFragment.newInstance(questBean, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22775, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22777, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22776, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(translateFragment);
                break;
            default:
        }
    }


    /**
     * 添加机器题fragment
     */
    private void addRobotFragment(QuestBean questBean, int index) {
        if (PatchProxy.proxy(new Object[]{questBean, index}, this, changeQuickRedirect, false, 22751, new Class[]{QuestBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Generated questions are routed by ai_exercise_type 1 to 9 alone, with grasp_type and
        // exercise_type ignored. For example, ai_exercise_type 5 becomes an
        // AutoWordListenSpellFragment that receives the question index. Other codes add no page.
        switch (questBean.ai_exercise_type) {
            case 1:
                // Code 1; the factory takes no index.
                AutoWordChToEnFragment chToEnFragment = AutoWordChToEnFragment.newInstance(questBean, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22799, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22801, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22800, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(chToEnFragment);
                break;
            case 2:
                // Code 2; also without an index.
                AutoWordEnToChFragment enToChFragment = AutoWordEnToChFragment.newInstance(questBean, completeText,  pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22802, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22804, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22803, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(enToChFragment);
                break;
            case 3:
                // Code 3 passes the question index, like codes 4 and 5.
                AutoListenSelectMeanFragment listenImgFragment = AutoListenSelectMeanFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22805, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22807, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22806, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(listenImgFragment);
                break;
            case 4:
                // Code 4, with the question index.
                AutoImgSelectFragment imgSelectFragment = AutoImgSelectFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22808, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22810, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22809, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(imgSelectFragment);
                break;
            case 5:
                // Code 5, with the question index.
                AutoWordListenSpellFragment listenSpellFragment = AutoWordListenSpellFragment.newInstance(questBean, index, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22811, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22813, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22812, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(listenSpellFragment);
                break;
            case 6:
                // Code 6; built without an index.
                AutoWordSpellFragment spellFragment = AutoWordSpellFragment.newInstance(questBean, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22814, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22816, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22815, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();

                    }
                });
                fragments.add(spellFragment);
                break;
            case 7:
                // Code 7, the English-to-Chinese sentence page, built without an index.
                AutoSentenceEnToCnFragment enToCnFragment = AutoSentenceEnToCnFragment.newInstance(questBean, completeText, pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22817, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22819, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22818, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(enToCnFragment);
                break;
            case 8:
                // Code 8, the Chinese-to-English sentence page, built without an index.
                AutoSentenceCnToEnFragment cnToEnFragment = AutoSentenceCnToEnFragment.newInstance(questBean, completeText,  pageSource, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22820, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22822, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22821, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(cnToEnFragment);
                break;
            case 9:
                // Code 9's factory takes pageSource before completeText, the reverse of every
                // other generated page; keep this order matched to its signature.
                AutoSentenceFormWordFragment formWordFragment = AutoSentenceFormWordFragment.newInstance(questBean,  pageSource, completeText, new OnQuestActionListener() {
                    @Override
                    public void onQuestUpload(QuestUploadBean bean) {
                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22823, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        uploadList.add(bean);
                    }

                    @Override
                    public void onComplete(boolean canScore) {
                        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22825, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        submitResults(canScore);
                    }

                    @Override
                    public void onQuestNext() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22824, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        advanceProgress();
                    }
                });
                fragments.add(formWordFragment);
                break;
            default:
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 22744, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs after onCreate, so the injected login provider is available. A null provider or
        // null user would throw here before any page can score.
        super.onViewCreated(view, savedInstanceState);
        //初始化评测sdk
        GradeHelper.getInstance().init(getContext(), 1, mILoginProvider.getUser().getStringUid());
        FZLogger.debug("QuestFragment", "GradeHelper.getInstance().initGradeEngine");
    }

    /**
     * 前进进度
     */
    private void advanceProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The counter goes up before the move and is saved each time, so the stored "progress"
        // always equals the number of next-page calls since the last initFragment.
        progress++;
        StageSPUtil.putValue(mActivity,"progress",progress);
        int current = viewPager.getCurrentItem();
        // current is always below getCount, so setCurrentItem is always called. On the last page
        // it asks for a position one past the end, and ViewPager clamps that to the last page.
        // Example with three pages: 0 goes to 1, and 2 stays at 2.
        if(current < adapter.getCount()) {
            viewPager.setCurrentItem(current + 1, false);
        }
        current = viewPager.getCurrentItem();
        // Re-reads the position after the move and marks that page visible and the one before it
        // hidden. Position 0 is used in place of -1, so on the first page that page is both marked
        // visible and then hidden.
        Fragment currentPage = adapter.getItem(current);
        currentPage.setUserVisibleHint(true);
        currentPage = adapter.getItem(current - 1 < 0 ? 0 : current -1);
        currentPage.setUserVisibleHint(false);
        // Progress is reported only after the pager has moved and the visibility flags are set.
        if (resultListener != null) {
            resultListener.onProgress(progress);
        }
    }

    /**
     * 提交答案
     */
    private void submitResults(boolean canScore) {
        if (PatchProxy.proxy(new Object[]{new Byte(canScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22753, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The upload requests are started first. Then the listener gets the shared list and
        // canScore at once, without waiting for the server to respond.
        submitAnswers();
        if (resultListener != null) {
            resultListener.onResultListener(uploadList, canScore);
        }
    }

    private void submitAnswers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22754, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Answers are split by their is_auto_generation flag: 1 goes to the generated-answer
        // request, and every other value, including 0, goes to the manual-answer request.
        List<TestUploadBean> artificialList = new ArrayList<>();
        List<PassUploadBean> robotList = new ArrayList<>();
        for (int i = 0; i < uploadList.size(); i++) {
            QuestUploadBean uploadBean = uploadList.get(i);
            //0:人工题   1:机器题
            int is_auto_generation = uploadBean.is_auto_generation;
            if(is_auto_generation == 1){//机器题
                // PassUploadBean's constructor takes answer_results first, while TestUploadBean
                // below takes id first. Keep each argument order matched to its own class.
                PassUploadBean passUploadBean = new PassUploadBean(uploadBean.answer_results,is_auto_generation,uploadBean.id,uploadBean.grasp_type,uploadBean.exercise_type);
                robotList.add(passUploadBean);
            }else {
                TestUploadBean testUploadBean = new TestUploadBean(uploadBean.id,uploadBean.grasp_type,uploadBean.exercise_type,uploadBean.answer_results,is_auto_generation);
                artificialList.add(testUploadBean);
            }
        }

        //提交人工题
        if(artificialList.size() >0){
            // Sent only when at least one manual answer exists, so an empty split sends no
            // request. The outcome, success or failure, is not passed on to resultListener.
            FZNetBaseSubscription.subscribe(stageModel.uploadStageAnswers(artificialList), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse data) {
                    int status = data.status;
                }

                @Override
                public void onFail(String error) {

                }
            });
        }

        //提交机器题
        if(robotList.size() >0){
            // Generated answers go through uploadAnswers, a different endpoint from the manual
            // ones. A batch holding both kinds sends two independent requests.
            FZNetBaseSubscription.subscribe(stageModel.uploadAnswers(robotList), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse data) {
                    int status = data.status;
                }

                @Override
                public void onFail(String error) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clearing the static list here keeps the next QuestFragment from inheriting this
        // session's answers. It also empties the list previously handed to resultListener.
        uploadList.clear();
        // The scoring helper is stopped before it is destroyed, so any running evaluation ends
        // first. It was set up in onViewCreated.
        GradeHelper.getInstance().stop();
        GradeHelper.getInstance().destroy();
        FZLogger.debug("QuestFragment", "GradeHelper.getInstance().destroy()");
    }
}
