/*
 * Loads the learning report for ReportFragment and times its delivery. The request result is held
 * until at least mLoadDuration ms have passed since subscribe started; it is then appended to
 * mDataList and passed to the view's showList. The constructor links itself to the view and reads,
 * per user id, whether the report has been loaded before; the fragment reads that flag to choose
 * its loading GIF and then calls setLoadDuration. Because the duration is read only when the
 * response arrives, it must be set before then, and a successful load clears the first-load flag
 * for that user.
 */
package com.fz.childmodule.studynavigation.report;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studynavigation.utils.ModuleStudyNavitionSp;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReportPresenter extends FZBasePresenter implements ReportContract.Presenter   {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReportContract.View mView;
    /**
     * Grows by one report on each successful subscribe; getDataList returns this list itself, not
     * a copy.
     */
    public List<Object> mDataList;
    public ModuleStudyNavigationApi mModel;

    public User mUser;
    public boolean mIsFirstLoad;
    /**
     * Milliseconds the loading animation needs; it is 0 until the fragment sets it, which means no
     * delay.
     */
    public int mLoadDuration;
    public String mHelpUrl;

    public ReportPresenter(ReportContract.View view, ModuleStudyNavigationApi model) {
        this.mDataList = new ArrayList();
        this.mView = view;
        this.mModel = model;
        // Registers with the view; the view reads isFirstLoad from onCreateView.
        view.setPresenter(this);
        this.mUser = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
        // The flag is stored per user, keyed by the uid as a string; getUser must return a user
        // here, since uid is read from it.
        this.mIsFirstLoad = ModuleStudyNavitionSp.getInstance().getIsFirstLoadReport("" + this.mUser.uid);
    }

    /**
     * Converts the sentence's time range into start and end milliseconds using fixed character
     * offsets; on a malformed string the exception is printed and start and end are left
     * unchanged.
     */
    private void parseSentenceTime(ReportSentence reportSentence) {
        if (PatchProxy.proxy(new Object[]{reportSentence}, this, changeQuickRedirect, false, 24303, new Class[]{ReportSentence.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // time has the form "hh:mm:ss,mmm --> hh:mm:ss,mmm", converted to milliseconds
            String time = reportSentence.getTime().trim().replace(" ", "");
            int start = CommonHelper.linearIndex(Integer.parseInt(time.substring(3, 5)), 60, Integer.parseInt(time.substring(0, 2)) * 3600, Integer.parseInt(time.substring(6, 8)), 1000, Integer.parseInt(time.substring(9, 12)));
            String endHours = time.substring(15, 17);
            // Example: "00:01:02,500 --> 00:01:05,000" becomes "00:01:02,500-->00:01:05,000", and
            // end is (1 * 60 + 0 * 3600 + 5) * 1000 + 0 = 65000.
            int end = (Integer.parseInt(time.substring(18, 20)) * 60 + Integer.parseInt(endHours) * 3600
                    + Integer.parseInt(time.substring(21, 23))) * 1000 + Integer.parseInt(time.substring(24, 27));
            reportSentence.setStart(start);
            reportSentence.setEnd(end);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Object> getDataList() {
        return this.mDataList;
    }

    @Override // com.fz.childmodule.studynavigation.report.ReportContract.Presenter
    public String getHelpUrl() {
        return this.mHelpUrl;
    }

    @Override // com.fz.childmodule.studynavigation.report.ReportContract.Presenter
    public boolean isFirstLoad() {
        return this.mIsFirstLoad;
    }

    @Override // com.fz.childmodule.studynavigation.report.ReportContract.Presenter
    public void setLoadDuration(int loadDuration) {
        this.mLoadDuration = loadDuration;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Taken before the request is sent, so the wait covers the network time.
        final long startTime = System.currentTimeMillis();
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.mModel.getLearnReport().flatMap(new Function<FZResponse<StudyReport>, ObservableSource<FZResponse<StudyReport>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<FZResponse<StudyReport>> apply(FZResponse<StudyReport> response) throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 24305, new Class[]{FZResponse.class}, ObservableSource.class);
                if (proxy.isSupported) {
                    return (ObservableSource) proxy.result;
                }
                // keep the loading animation visible for at least the load duration
                long elapsed = System.currentTimeMillis() - startTime;
                // Example: with mLoadDuration 3500 and a response after 1200 ms, the response is
                // delayed 2300 ms; a response after 4000 ms is passed on at once.
                if (mLoadDuration - elapsed < 0) {
                    return Observable.just(response);
                }
                return Observable.just(response).delay(mLoadDuration - elapsed, TimeUnit.MILLISECONDS);
            }
        }), new FZNetBaseSubscriber<FZResponse<StudyReport>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<StudyReport> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 24304, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                StudyReport studyReport = response.data;
                mDataList.add(studyReport);
                mView.showList(studyReport);
                // The flag is cleared only after a success, so a failed first load shows the intro
                // GIF again next time.
                ModuleStudyNavitionSp.getInstance().setIsFirstLoadReport("" + mUser.uid, false);
            }
        }));
    }
}
