/*
 * Presenter for a student's punch-work screen: subscribe fetches the punch data and, when a usable
 * class id is set, a comment list, and the bad words and sentences from the response become lists
 * the view renders. Each source list (badWordsForGrid, badWords, allSentences, sortedSentences)
 * feeds one derived list rebuilt by a refresh method that caps it at 16 or 3 entries, passes it to
 * CommonHelper.addShrinkBean when the source exceeds the cap, and toggles one view button by that
 * test. Every method other than the constructor, the plain getters and the empty reportShare first
 * asks PatchProxy.proxy whether changeQuickRedirect handles the call.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZStudentPunchWorkPresenter extends FZBasePresenter implements FZStudentPunchWorkContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by refreshSentenceDisplay and returned by getSentenceList; after each rebuild its
     * first element is the current analysisType, followed by sentences from sortedSentences.
     */
    public List<Object> sentenceDisplayList = new ArrayList<>();
    public FZStudentPunchWorkContract.View view;
    public List badWordsForGrid = new ArrayList<>();
    public List gridBadWords = new ArrayList<>();
    public List<Object> sortedSentences = new ArrayList<>();//用于排序的断句分析内容
    public List<Object> badWords = new ArrayList<>();//需要全展示的拼字列表
    public List<Object> badWordPreview = new ArrayList<>();//需要预览的拼字列表
    public List allSentences = new ArrayList<>();//需要全展示的断句列表
    public List gridSentences = new ArrayList<>();//需要预览的断句列表
    /**
     * Response data from the punch-data request; null until it arrives, and read by isFinished and
     * setAnalysisType.
     */
    public FZStudentPunchData punchData;
    public ClassModel classModel = new ClassModel();
    public String punchId;
    public String userId;
    public String workId;
    public String classId;//用于评论
    public String institutionId;
    /**
     * Starts at DEFAULT; setAnalysisType compares against it, so choosing the current type again
     * rebuilds nothing.
     */
    public ReportAnalysisType analysisType = ReportAnalysisType.DEFAULT;
    /**
     * Both start false, so the 3-entry sentence and bad-word lists begin collapsed.
     */
    public boolean sentenceExpanded, badWordExpanded;

    public FZStudentPunchWorkPresenter(FZStudentPunchWorkContract.View view, String punchId, String userId, String workId,
                                       String classId, String institutionId) {
        this.punchId = punchId;
        this.view = view;
        this.userId = userId;
        this.workId = workId;
        this.classId = classId;
        this.institutionId = institutionId;
    }

    @Override
    public String getWorkTitle() {
        return classId;
    }

    @Override
    public void playAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15200, new Class[0], void.class).isSupported) {
            return;
        }
        // Flips the bad-word expand flag and rebuilds badWordPreview; with 3 or fewer bad words
        // the flag changes nothing visible.
        badWordExpanded = !badWordExpanded;
        refreshBadWordPreview();
    }

    @Override
    public String getWorkUrl() {
        return institutionId;
    }

    @Override
    public String getStudentId() {
        return userId;
    }

    @Override
    public List getSentenceList() {
        return sentenceDisplayList;
    }

    @Override
    public List getWorkItems() {
        return badWordPreview;
    }

    @Override
    public String getWorkId() {
        return workId;
    }

    @Override
    public boolean isFinished() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15201, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (punchData == null) {
            return false;
        }
        // True only when the score's text form is neither "0" nor "-1"; e.g. a score of 85 gives
        // "85" and true, while 0 or -1 give false.
        return !TextUtils.isEmpty(punchData.score + "") && !"0".equals(punchData.score + "") && !"-1".equals(punchData.score + "");
    }

    @Override
    public boolean isSubmitted() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15199, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Depends only on the signed-in user's VIP flag, not on punchData.
        return ClassProviderManager.getInstance().getUser().isVip();
    }

    @Override
    public FZStudentPunchData getPunchData() {
        return punchData;
    }

    @Override
    public void reportShare() {
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15196, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        subscribePunchData();
        // An empty class id or a "-" placeholder skips the comment request, and showUnreadCount is
        // then never called.
        if (!TextUtils.isEmpty(classId) && !"-".equals(classId)) {
            subscribeProgress();
        }
    }

    private void subscribePunchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15198, new Class[0], void.class).isSupported) {
            return;
        }
        // Only a null userId is replaced by the signed-in user's uid as text; the value is kept,
        // so retryLoad later sends the same id.
        if (userId == null) {
            userId = ClassProviderManager.getInstance().getUser().uid + "";
        }
        // Tracked in mSubscriptions; FZStudentPunchWorkPresenter$2 processes the response and
        // fills punchData and the source lists.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.api.checkStudentIsPunch(userId, punchId, workId, institutionId, classId),
                new FZStudentPunchWorkPresenter$2(this)));
    }

    private void subscribeProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15197, new Class[0], void.class).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getCollectShareInfoList(classId, 0, 100),
                new FZStudentPunchWorkPresenter$1(this));
    }

    @Override
    public void retryLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15204, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends remindPunch with the punch, institution and user ids; on success, while a view is
        // set, showNetworkError is called on it, and a failure only reaches the base subscriber.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.remindPunch(punchId, institutionId, userId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                if (FZStudentPunchWorkPresenter.this.view != null) {
                    FZStudentPunchWorkPresenter.this.view.showNetworkError();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }));
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15203, new Class[0], void.class).isSupported) {
            return;
        }
        // Flips the sentence expand flag and rebuilds sentenceDisplayList; sortedSentences is left
        // unchanged.
        sentenceExpanded = !sentenceExpanded;
        refreshSentenceDisplay();
    }

    @Override
    public void setAnalysisType(ReportAnalysisType analysisType) {
        if (PatchProxy.proxy(new Object[]{analysisType}, this, changeQuickRedirect, false, 15202, new Class[]{ReportAnalysisType.class}, void.class).isSupported) {
            return;
        }
        if (this.analysisType == analysisType) {
            return;
        }
        this.analysisType = analysisType;
        // Needs punchData and its sentence list to be non-null, since each case reads
        // punchData.sentence; every rebuild starts from server order, not from the previous sort.
        sortedSentences.clear();
        // Ordinal 0 keeps server order, 1 uses sort (ascending score) and 2 uses sortAsce
        // (descending score); any other ordinal leaves sortedSentences empty.
        switch (analysisType.ordinal()) {
            case 0:
                sortedSentences.addAll(punchData.sentence);
                break;
            case 1:
                sortedSentences.addAll(sort(punchData.sentence));
                break;
            case 2:
                sortedSentences.addAll(sortAsce(punchData.sentence));
                break;
        }
        refreshSentenceDisplay();
    }

    /**
     * Bubble-sorts a copy by ascending score, swapping only when the later score is strictly
     * lower, so equal scores keep their order; e.g. scores 70, 90, 80 become 70, 80, 90, and the
     * passed list is not reordered.
     */
    private List<Object> sort(List<FZStudentPunchData.SentenceBean> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15206, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Object>) proxyResult.result;
        }
        ArrayList<FZStudentPunchData.SentenceBean> result = new ArrayList<>();
        result.addAll(list);
        // Pass i moves the highest remaining score to index size-1-i, so each inner loop stops one
        // slot earlier; lists of 0 or 1 items skip the loop.
        for (int i = 0; i < result.size() - 1; i++) {
            for (int j = 0; j < result.size() - i - 1; j++) {
                if (result.get(j + 1).score < result.get(j).score) {//如果后面的小于前面的，则交换
                    FZStudentPunchData.SentenceBean temp = result.get(j);
                    result.set(j, result.get(j + 1));
                    result.set(j + 1, temp);
                }
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * Mirror of sort: swaps when the later score is strictly higher, giving descending order; e.g.
     * 70, 90, 80 become 90, 80, 70.
     */
    private List<Object> sortAsce(List<FZStudentPunchData.SentenceBean> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15207, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Object>) proxyResult.result;
        }
        ArrayList<FZStudentPunchData.SentenceBean> result = new ArrayList<>();
        result.addAll(list);
        for (int i = 0; i < result.size() - 1; i++) {
            for (int j = 0; j < result.size() - i - 1; j++) {
                if (result.get(j + 1).score > result.get(j).score) {//如果后面的大于前面的，则交换
                    FZStudentPunchData.SentenceBean temp = result.get(j);
                    result.set(j, result.get(j + 1));
                    result.set(j + 1, temp);
                }
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * Static entry points that FZStudentPunchWorkPresenter$2 uses to run this presenter's refresh
     * methods, including the private ones.
     */
    static void updateBadWordGrid(FZStudentPunchWorkPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 15211, new Class[]{FZStudentPunchWorkPresenter.class}, void.class).isSupported) {
            return;
        }
        presenter.refreshBadWordGrid();
    }

    public static void refreshBadWords(FZStudentPunchWorkPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 15212, new Class[]{FZStudentPunchWorkPresenter.class}, void.class).isSupported) {
            return;
        }
        presenter.refreshBadWordPreview();
    }

    static void refreshSentences(FZStudentPunchWorkPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 15213, new Class[]{FZStudentPunchWorkPresenter.class}, void.class).isSupported) {
            return;
        }
        presenter.refreshGridSentences();
    }

    static void updateSentenceDisplay(FZStudentPunchWorkPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 15214, new Class[]{FZStudentPunchWorkPresenter.class}, void.class).isSupported) {
            return;
        }
        presenter.refreshSentenceDisplay();
    }

    /**
     * Up to 3 bad words are copied whole with setRecordEnabled(false); above 3 the list gets all
     * words when expanded or the first 3 when collapsed, then addShrinkBean with false or true,
     * and setRecordEnabled(true). E.g. 5 words collapsed keep the first 3. Needs a non-null view.
     */
    public final void refreshBadWordPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15208, new Class[0], void.class).isSupported) {
            return;
        }
        badWordPreview.clear();
        if (badWords.size() <= 3) {//不需要折叠
            badWordPreview.addAll(badWords);
            view.setRecordEnabled(false);
        } else {//需要折叠
            if (badWordExpanded) {
                badWordPreview.addAll(badWords);
                CommonHelper.addShrinkBean(false, badWordPreview);
            } else {
                badWordPreview.addAll(badWords.subList(0, 3));
                CommonHelper.addShrinkBean(true, badWordPreview);
            }
            view.setRecordEnabled(true);
        }
    }

    /**
     * Cap of 16 with no expand state: e.g. 20 sentences give the first 16, addShrinkBean(true) and
     * setNextEnabled(true), while 16 or fewer are copied whole with setNextEnabled(false).
     */
    private void refreshGridSentences() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15209, new Class[0], void.class).isSupported) {
            return;
        }
        gridSentences.clear();
        if (allSentences.size() <= 16) {//不需要折叠
            gridSentences.addAll(allSentences);
            view.setNextEnabled(false);
        } else {//需要折叠
            gridSentences.addAll(allSentences.subList(0, 16));
            CommonHelper.addShrinkBean(true, gridSentences);
            view.setNextEnabled(true);
        }
    }

    /**
     * Same 16-entry rule as refreshGridSentences, applied from badWordsForGrid into gridBadWords
     * and driving setSubmitEnabled.
     */
    private void refreshBadWordGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15210, new Class[0], void.class).isSupported) {
            return;
        }
        gridBadWords.clear();
        if (badWordsForGrid.size() <= 16) {//不需要折叠
            gridBadWords.addAll(badWordsForGrid);
            view.setSubmitEnabled(false);
        } else {//需要折叠
            gridBadWords.addAll(badWordsForGrid.subList(0, 16));
            CommonHelper.addShrinkBean(true, gridBadWords);
            view.setSubmitEnabled(true);
        }

    }

    /**
     * The analysisType header is always added first, so an empty sortedSentences still gives a
     * one-element list. E.g. 5 sentences collapsed give the header plus the first 3, then
     * addShrinkBean(true) and setPlayEnabled(true); 3 or fewer are listed whole with
     * setPlayEnabled(false).
     */
    public final void refreshSentenceDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15205, new Class[0], void.class).isSupported) {
            return;
        }
        sentenceDisplayList.clear();
        if (sortedSentences.size() <= 3) {//不需要折叠
            sentenceDisplayList.add(analysisType);
            sentenceDisplayList.addAll(sortedSentences);
            view.setPlayEnabled(false);
        } else {//需要折叠
            sentenceDisplayList.add(analysisType);
            if (sentenceExpanded) {
                sentenceDisplayList.addAll(sortedSentences);
                CommonHelper.addShrinkBean(false, sentenceDisplayList);
            } else {
                sentenceDisplayList.addAll(sortedSentences.subList(0, 3));
                CommonHelper.addShrinkBean(true, sentenceDisplayList);
            }
            view.setPlayEnabled(true);
        }

    }
}
