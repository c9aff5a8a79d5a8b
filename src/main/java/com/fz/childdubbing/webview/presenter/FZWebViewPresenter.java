/*
 * Presenter for a web page screen: it holds the page url, sorts urls into magic-school, pet-zone,
 * report and introduce pages, and routes app-scheme links to a fixed list of native intercepts.
 * The constructor builds that list. handlerScheme walks the list in order and gives the link and
 * its query parameters to the first intercept whose scheme and host match. getUrl may replace the
 * stored url with the navigation page, and it sets a preference flag so this happens once. Most
 * methods first ask the Robust PatchProxy whether a loaded patch supplies the result, and they
 * return that result when one does.
 */
package com.fz.childdubbing.webview.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fz.childdubbing.webview.contract.FZWebViewContract;
import com.fz.childdubbing.webview.intercept.AbcTimeBookIntercept;
import com.fz.childdubbing.webview.intercept.AbcTimeBuyIntercept;
import com.fz.childdubbing.webview.intercept.ActivityListIntercept;
import com.fz.childdubbing.webview.intercept.AlbumJkIntercept;
import com.fz.childdubbing.webview.intercept.AlbumListIntercept;
import com.fz.childdubbing.webview.intercept.AlipayIntercept;
import com.fz.childdubbing.webview.intercept.BirthdayDetailIntercept;
import com.fz.childdubbing.webview.intercept.BuyVipIntercept;
import com.fz.childdubbing.webview.intercept.CardIndexIntercept;
import com.fz.childdubbing.webview.intercept.CarrtonIntorduceIntercept;
import com.fz.childdubbing.webview.intercept.CartoonMoreIntercept;
import com.fz.childdubbing.webview.intercept.CheckVersionIntercept;
import com.fz.childdubbing.webview.intercept.ClickReadIntercept;
import com.fz.childdubbing.webview.intercept.ClockInIntercept;
import com.fz.childdubbing.webview.intercept.CommonPayIntercept;
import com.fz.childdubbing.webview.intercept.CompleteInfoIntercept;
import com.fz.childdubbing.webview.intercept.CouponIntercept;
import com.fz.childdubbing.webview.intercept.CreateActivitySuccessIntercept;
import com.fz.childdubbing.webview.intercept.DubBackWebIntercept;
import com.fz.childdubbing.webview.intercept.DubmatchDetailIntercept;
import com.fz.childdubbing.webview.intercept.DubmatchHomeIntercept;
import com.fz.childdubbing.webview.intercept.ForeignTeacherIntercept;
import com.fz.childdubbing.webview.intercept.ForeignTeacherListIntercept;
import com.fz.childdubbing.webview.intercept.GetCouponIntercept;
import com.fz.childdubbing.webview.intercept.GiveCouponIntercept;
import com.fz.childdubbing.webview.intercept.GoFAQRebotIntercept;
import com.fz.childdubbing.webview.intercept.GoLevelIntercept;
import com.fz.childdubbing.webview.intercept.GoPicBookPublishIntercept;
import com.fz.childdubbing.webview.intercept.GoPicBookSignIntercept;
import com.fz.childdubbing.webview.intercept.GotoAlbumIntercept;
import com.fz.childdubbing.webview.intercept.GotoSapceIntercept;
import com.fz.childdubbing.webview.intercept.GroupIndexIntercept;
import com.fz.childdubbing.webview.intercept.HomeIndexIntercept;
import com.fz.childdubbing.webview.intercept.HomePoemMoreIntercept;
import com.fz.childdubbing.webview.intercept.InstitutionAlbumCateIntercept;
import com.fz.childdubbing.webview.intercept.LevelTestIntercept;
import com.fz.childdubbing.webview.intercept.Level_TestIntercept;
import com.fz.childdubbing.webview.intercept.LibutvBuyIntercept;
import com.fz.childdubbing.webview.intercept.LibutvDetailIntercept;
import com.fz.childdubbing.webview.intercept.LibutvLessonIntercept;
import com.fz.childdubbing.webview.intercept.LibutvReportIntercept;
import com.fz.childdubbing.webview.intercept.LibutvTopIntercept;
import com.fz.childdubbing.webview.intercept.MagicClockIntercept;
import com.fz.childdubbing.webview.intercept.MagicEvaluatingIntercept;
import com.fz.childdubbing.webview.intercept.MagicPassIntercept;
import com.fz.childdubbing.webview.intercept.MagicPlanetIntercept;
import com.fz.childdubbing.webview.intercept.MagicPruchaseIntercept;
import com.fz.childdubbing.webview.intercept.MagicSchoolIndexIntercept;
import com.fz.childdubbing.webview.intercept.MagicStrategyIntercept;
import com.fz.childdubbing.webview.intercept.MagicThreePackagenIntercept;
import com.fz.childdubbing.webview.intercept.MainCourseIntercept;
import com.fz.childdubbing.webview.intercept.MainIntroduceIntercept;
import com.fz.childdubbing.webview.intercept.MatchSelfIntercept;
import com.fz.childdubbing.webview.intercept.ModifyInfoIntercept;
import com.fz.childdubbing.webview.intercept.MyShowIntercept;
import com.fz.childdubbing.webview.intercept.NatureAlbumIntercept;
import com.fz.childdubbing.webview.intercept.OnceCommonDialogIntercept;
import com.fz.childdubbing.webview.intercept.OutsideWebviewIntercept;
import com.fz.childdubbing.webview.intercept.PetTaskIntercept;
import com.fz.childdubbing.webview.intercept.PetWebviewIntercept;
import com.fz.childdubbing.webview.intercept.PicbookTaskDetailForStudentIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookAlbumIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookExplainIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookHomeIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookListenIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookReadIntercept;
import com.fz.childdubbing.webview.intercept.PictureBookWorkIntercept;
import com.fz.childdubbing.webview.intercept.PlayAlbumDetailIntercept;
import com.fz.childdubbing.webview.intercept.PlayCourseIntercept;
import com.fz.childdubbing.webview.intercept.PlayDubbingIntercept;
import com.fz.childdubbing.webview.intercept.PopupDubviewIntercept;
import com.fz.childdubbing.webview.intercept.RecordDetailIntercept;
import com.fz.childdubbing.webview.intercept.RecordListIntercept;
import com.fz.childdubbing.webview.intercept.SchoolTaskIntercept;
import com.fz.childdubbing.webview.intercept.SearchIntercept;
import com.fz.childdubbing.webview.intercept.SeletedAlbumIntercept;
import com.fz.childdubbing.webview.intercept.SeriesCourseIntercept;
import com.fz.childdubbing.webview.intercept.SettingIntercept;
import com.fz.childdubbing.webview.intercept.ShowImageViewIntercept;
import com.fz.childdubbing.webview.intercept.ShowMedalIntercept;
import com.fz.childdubbing.webview.intercept.ShowVideoIntercept;
import com.fz.childdubbing.webview.intercept.ShowWorkReportIntercept;
import com.fz.childdubbing.webview.intercept.SquareHomeIntercept;
import com.fz.childdubbing.webview.intercept.SquareListIntercept;
import com.fz.childdubbing.webview.intercept.StudyIndexIntercept;
import com.fz.childdubbing.webview.intercept.StudyPlanIntercept;
import com.fz.childdubbing.webview.intercept.StudyReportntercept;
import com.fz.childdubbing.webview.intercept.SvipBuyIntercept;
import com.fz.childdubbing.webview.intercept.TeacherPublishWorkIntercept;
import com.fz.childdubbing.webview.intercept.TrainCampIntercept;
import com.fz.childdubbing.webview.intercept.UnityPetZoneIntercept;
import com.fz.childdubbing.webview.intercept.UnityShopIntercept;
import com.fz.childdubbing.webview.intercept.UserIndexIntercept;
import com.fz.childdubbing.webview.intercept.VipAlbumIntercept;
import com.fz.childdubbing.webview.intercept.VipAudioStrateIntercept;
import com.fz.childdubbing.webview.intercept.VipBuyIntercept;
import com.fz.childdubbing.webview.intercept.VipCenterIntercept;
import com.fz.childdubbing.webview.intercept.VipIndexIntercept;
import com.fz.childdubbing.webview.intercept.VipNewAlbumIntercept;
import com.fz.childdubbing.webview.intercept.VipPayAlbumIntercept;
import com.fz.childdubbing.webview.intercept.VipSvipContentIntercept;
import com.fz.childdubbing.webview.intercept.WeChatMiniProgramIntercept;
import com.fz.childdubbing.webview.intercept.WebViewIntercept;
import com.fz.childdubbing.webview.intercept.WebviewUrlIntercept;
import com.fz.childdubbing.webview.intercept.WxpayIntercept;
import com.fz.childdubbing.webview.intercept_weex.DoOpenCommentIntercept;
import com.fz.childdubbing.webview.intercept_weex.DoOpenTaskIntercept;
import com.fz.childdubbing.webview.intercept_weex.OpenTaskStuDetailIntercept;
import com.fz.childdubbing.webview.intercept_weex.ReDoOpenTaskIntercept;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the page url, the native-title flag and the intercept list for one view. The view gets
 * this presenter during construction.
 */
public class FZWebViewPresenter extends FZBasePresenter implements FZWebViewContract.Presenter {
    /**
     * Preference key, stored per user, that records that the magic school navigation page has been
     * opened. getUrl reads it to decide whether to redirect.
     */
    public static final String KEY_HAS_OPEN_MAGIC_NAVI = "key_has_open_magic_navi";
    public static final String TAG = "FZWebViewPresenter";
    /**
     * Static hook handed to every PatchProxy.proxy call below. When a patch is loaded, the proxy
     * reports isSupported and the method returns the patched result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by setHasNativeTitle and read back only through isHasNativeTitle. The presenter's own
     * logic never checks it.
     */
    public boolean hasNativeTitle;
    /**
     * Never null after construction. getUrl may replace it with the navigation url, so later calls
     * to isMagicNaviUrl and isMagicUrl(null) see the new value.
     */
    public String mUrl;
    public FZWebViewContract.View mView;
    /**
     * List order matters: handlerScheme stops at the first entry whose scheme and host both match
     * a link, so an earlier entry wins over a later one with the same pair.
     */
    public List<INativeIntercept> mINativeInterceptList;

    public FZWebViewPresenter(FZWebViewContract.View view, String url) {
        // A null or empty url becomes "" so the startsWith checks on mUrl never meet null. An
        // empty url matches no prefix unless a prefix is itself empty.
        this.mUrl = TextUtils.isEmpty(url) ? "" : url;
        this.mView = view;
        // The view receives the presenter before the intercept list exists, so anything the view
        // does inside setPresenter sees getINativeInterceptList return null.
        view.setPresenter(this);
        // A new ArrayList is filled in a fixed order, and that order is the priority handlerScheme
        // uses when it looks for a match.
        this.mINativeInterceptList = new ArrayList<>();
        this.mINativeInterceptList.add(new AbcTimeBookIntercept());
        this.mINativeInterceptList.add(new AbcTimeBuyIntercept());
        this.mINativeInterceptList.add(new ActivityListIntercept());
        this.mINativeInterceptList.add(new AlbumListIntercept());
        this.mINativeInterceptList.add(new BirthdayDetailIntercept());
        this.mINativeInterceptList.add(new BuyVipIntercept());
        this.mINativeInterceptList.add(new ClickReadIntercept());
        this.mINativeInterceptList.add(new OnceCommonDialogIntercept());
        this.mINativeInterceptList.add(new CommonPayIntercept());
        this.mINativeInterceptList.add(new DubmatchDetailIntercept());
        this.mINativeInterceptList.add(new DubmatchHomeIntercept());
        this.mINativeInterceptList.add(new ForeignTeacherIntercept());
        this.mINativeInterceptList.add(new ForeignTeacherListIntercept());
        this.mINativeInterceptList.add(new GetCouponIntercept());
        this.mINativeInterceptList.add(new GotoAlbumIntercept());
        this.mINativeInterceptList.add(new GotoSapceIntercept());
        this.mINativeInterceptList.add(new HomeIndexIntercept());
        this.mINativeInterceptList.add(new LibutvBuyIntercept());
        this.mINativeInterceptList.add(new LibutvDetailIntercept());
        this.mINativeInterceptList.add(new LibutvLessonIntercept());
        this.mINativeInterceptList.add(new LibutvReportIntercept());
        this.mINativeInterceptList.add(new LibutvTopIntercept());
        this.mINativeInterceptList.add(new MainCourseIntercept());
        this.mINativeInterceptList.add(new MainIntroduceIntercept());
        this.mINativeInterceptList.add(new OutsideWebviewIntercept());
        this.mINativeInterceptList.add(new PlayAlbumDetailIntercept());
        this.mINativeInterceptList.add(new PlayCourseIntercept());
        this.mINativeInterceptList.add(new PlayDubbingIntercept());
        this.mINativeInterceptList.add(new RecordDetailIntercept());
        this.mINativeInterceptList.add(new RecordListIntercept());
        this.mINativeInterceptList.add(new SchoolTaskIntercept());
        this.mINativeInterceptList.add(new SearchIntercept());
        this.mINativeInterceptList.add(new SeletedAlbumIntercept());
        this.mINativeInterceptList.add(new StudyIndexIntercept());
        this.mINativeInterceptList.add(new StudyPlanIntercept());
        this.mINativeInterceptList.add(new SvipBuyIntercept());
        this.mINativeInterceptList.add(new TrainCampIntercept());
        this.mINativeInterceptList.add(new UserIndexIntercept());
        this.mINativeInterceptList.add(new VipAlbumIntercept());
        this.mINativeInterceptList.add(new VipBuyIntercept());
        this.mINativeInterceptList.add(new VipCenterIntercept());
        this.mINativeInterceptList.add(new VipIndexIntercept());
        this.mINativeInterceptList.add(new VipNewAlbumIntercept());
        this.mINativeInterceptList.add(new VipPayAlbumIntercept());
        this.mINativeInterceptList.add(new VipSvipContentIntercept());
        this.mINativeInterceptList.add(new VipAudioStrateIntercept());
        this.mINativeInterceptList.add(new WebViewIntercept());
        this.mINativeInterceptList.add(new WebviewUrlIntercept());
        this.mINativeInterceptList.add(new MagicEvaluatingIntercept());
        this.mINativeInterceptList.add(new MagicSchoolIndexIntercept());
        this.mINativeInterceptList.add(new MagicClockIntercept());
        this.mINativeInterceptList.add(new SettingIntercept());
        this.mINativeInterceptList.add(new GoLevelIntercept());
        this.mINativeInterceptList.add(new MagicPassIntercept());
        this.mINativeInterceptList.add(new ModifyInfoIntercept());
        this.mINativeInterceptList.add(new LevelTestIntercept());
        this.mINativeInterceptList.add(new Level_TestIntercept());
        this.mINativeInterceptList.add(new GroupIndexIntercept());
        this.mINativeInterceptList.add(new PopupDubviewIntercept());
        this.mINativeInterceptList.add(new MatchSelfIntercept());
        this.mINativeInterceptList.add(new MagicStrategyIntercept());
        this.mINativeInterceptList.add(new GiveCouponIntercept());
        this.mINativeInterceptList.add(new MyShowIntercept());
        this.mINativeInterceptList.add(new StudyReportntercept());
        this.mINativeInterceptList.add(new PetWebviewIntercept());
        this.mINativeInterceptList.add(new UnityPetZoneIntercept());
        this.mINativeInterceptList.add(new PetTaskIntercept());
        this.mINativeInterceptList.add(new SquareListIntercept());
        this.mINativeInterceptList.add(new SquareHomeIntercept());
        this.mINativeInterceptList.add(new UnityShopIntercept());
        this.mINativeInterceptList.add(new MagicPlanetIntercept());
        this.mINativeInterceptList.add(new CarrtonIntorduceIntercept());
        this.mINativeInterceptList.add(new PictureBookIntercept());
        this.mINativeInterceptList.add(new PictureBookAlbumIntercept());
        this.mINativeInterceptList.add(new PictureBookHomeIntercept());
        this.mINativeInterceptList.add(new PictureBookListenIntercept());
        this.mINativeInterceptList.add(new PictureBookReadIntercept());
        this.mINativeInterceptList.add(new PictureBookExplainIntercept());
        this.mINativeInterceptList.add(new PictureBookWorkIntercept());
        this.mINativeInterceptList.add(new MagicPruchaseIntercept());
        this.mINativeInterceptList.add(new GoFAQRebotIntercept());
        this.mINativeInterceptList.add(new InstitutionAlbumCateIntercept());
        this.mINativeInterceptList.add(new MagicThreePackagenIntercept());
        this.mINativeInterceptList.add(new CreateActivitySuccessIntercept());
        this.mINativeInterceptList.add(new GoPicBookPublishIntercept());
        this.mINativeInterceptList.add(new GoPicBookSignIntercept());
        this.mINativeInterceptList.add(new ShowMedalIntercept());
        this.mINativeInterceptList.add(new PicbookTaskDetailForStudentIntercept());
        this.mINativeInterceptList.add(new ClockInIntercept());
        this.mINativeInterceptList.add(new CouponIntercept());
        this.mINativeInterceptList.add(new CompleteInfoIntercept());
        this.mINativeInterceptList.add(new ShowImageViewIntercept());
        this.mINativeInterceptList.add(new ShowVideoIntercept());
        this.mINativeInterceptList.add(new CheckVersionIntercept());
        this.mINativeInterceptList.add(new ShowWorkReportIntercept());
        this.mINativeInterceptList.add(new TeacherPublishWorkIntercept());
        this.mINativeInterceptList.add(new DubBackWebIntercept());
        this.mINativeInterceptList.add(new CartoonMoreIntercept());
        this.mINativeInterceptList.add(new CardIndexIntercept());
        this.mINativeInterceptList.add(new WeChatMiniProgramIntercept());
        this.mINativeInterceptList.add(new HomePoemMoreIntercept());
        // These four come from the weex intercept package but share the same list and matching
        // rules as the others.
        this.mINativeInterceptList.add(new DoOpenTaskIntercept());
        this.mINativeInterceptList.add(new DoOpenCommentIntercept());
        this.mINativeInterceptList.add(new ReDoOpenTaskIntercept());
        this.mINativeInterceptList.add(new OpenTaskStuDetailIntercept());
        // The payment intercepts sit near the end of the list, so any earlier entry with the same
        // scheme and host would take their links.
        this.mINativeInterceptList.add(new AlipayIntercept());
        this.mINativeInterceptList.add(new WxpayIntercept());
        this.mINativeInterceptList.add(new NatureAlbumIntercept());
        this.mINativeInterceptList.add(new AlbumJkIntercept());
        this.mINativeInterceptList.add(new SeriesCourseIntercept());
    }

    /**
     * True when the stored page url starts with either form of the navigation prefix. Both the
     * true and the false form are tried, so a navigation url from either environment counts.
     */
    private boolean isMagicNaviUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // startsWith is applied to mUrl, which the constructor made non-null. A prefix that came
        // back null would throw here.
        return this.mUrl.startsWith(ChildConstants.getH5MagicScNavi(true))
                || this.mUrl.startsWith(ChildConstants.getH5MagicScNavi(false));
    }

    /**
     * Checks the given url, or the page url when it is empty, against the magic school prefixes.
     */
    private boolean isMagicUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 669, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null or empty argument falls back to the page url. isHiddenToolbar and getUrl rely on
        // this, with getUrl passing null on purpose.
        if (TextUtils.isEmpty(url)) {
            return this.mUrl.startsWith(ChildConstants.getH5MagicSc(true))
                    || this.mUrl.startsWith(ChildConstants.getH5MagicSc(false));
        }
        // Both environment forms are accepted. For example, a url built on getH5MagicSc(false)
        // still returns true when the app is in the other environment.
        return url.startsWith(ChildConstants.getH5MagicSc(true)) || url.startsWith(ChildConstants.getH5MagicSc(false));
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public List<INativeIntercept> getINativeInterceptList() {
        return this.mINativeInterceptList;
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 658, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The first visit to the magic school is redirected to its navigation page.
        if (isMagicNaviUrl()) {
            // The page is already the navigation page, so the flag is set to stop a later magic
            // school url from being sent there again.
            PreferenceHelper.getInstance(this.mView.getContext()).putWithUid(0, KEY_HAS_OPEN_MAGIC_NAVI, true);
        } else if (isMagicUrl(null)
                && !PreferenceHelper.getInstance(this.mView.getContext()).getBoolean(0, KEY_HAS_OPEN_MAGIC_NAVI, false)) {
            // The flag is written before mUrl changes. The redirect is therefore recorded even if
            // the caller never loads the returned url.
            PreferenceHelper.getInstance(this.mView.getContext()).putWithUid(0, KEY_HAS_OPEN_MAGIC_NAVI, true);
            // The navigation url is picked by the release setting, not by which form of the magic
            // prefix matched. Trace: the first call with a magic url and no flag sets the flag and
            // returns the navigation url. A second call sees isMagicNaviUrl true, writes the flag
            // again and returns the same url.
            this.mUrl = ChildConstants.getH5MagicScNavi(!ChildConstants.IS_RELEASE);
        }
        // The result may differ from the url given to the constructor, because the branch above
        // can rewrite mUrl.
        return this.mUrl;
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isScheme(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 660, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The url is split with android.net.Uri. A relative link such as "path/page" has no scheme
        // and ends in the empty branch below.
        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        parse.getHost();
        if (!TextUtils.isEmpty(scheme)) {
            if (scheme.startsWith("kiddubbing") || scheme.startsWith("enlighten")) {
                return true;
            }
            // A scheme that is present but not one of the app's is left for the web view to
            // handle.
            return false;
        }
        // A missing or empty scheme never counts as an app link.
        return false;
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean handlerScheme(Activity activity, String url) {
        // Returns true in every path except when the matched intercept's handleAction itself
        // returns false. Unmatched links and failures are also reported as handled.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, url}, this, changeQuickRedirect, false, 661, new Class[]{Activity.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Declared outside the try so the catch block can still report the scheme and host that
        // were read before a failure.
        String scheme = null;
        String host = null;
        try {
            // When the list is null, the loop is skipped and control falls through to the
            // lost-scheme report below.
            if (this.mINativeInterceptList != null) {
                Uri parse = Uri.parse(url);
                scheme = parse.getScheme();
                host = parse.getHost();
                Log.i("weblib", "开启scheme拦截 : " + url);
                for (INativeIntercept iNativeIntercept : this.mINativeInterceptList) {
                    // A url without a scheme or host makes scheme or host null. The call then
                    // throws, and the catch reports the error as "null:null" or similar. Matching
                    // ignores case, so "KidDubbing" matches an intercept whose scheme is
                    // "kiddubbing".
                    if (scheme.equalsIgnoreCase(iNativeIntercept.getScheme()) && host.equalsIgnoreCase(iNativeIntercept.getHost())) {
                        // Only a matched link has its query parsed. A name that repeats in the
                        // query keeps just the value getQueryParameter gives, which is the first
                        // one.
                        HashMap<String, String> params = new HashMap<>();
                        for (String name : parse.getQueryParameterNames()) {
                            params.put(name, parse.getQueryParameter(name));
                        }
                        // The loop stops at the first match. Intercepts later in the list never
                        // see this link, even if handleAction returns false.
                        return iNativeIntercept.handleAction(activity, url, params);
                    }
                }
            }
        } catch (Exception e) {
            // degradeService is optional, so the error is reported only when one is set. The
            // exception is swallowed either way.
            if (FZWebSDK.getInstance().degradeService != null) {
                FZWebSDK.getInstance().degradeService.onSchemeError(scheme + ":" + host, e);
            }
            // A failure still reports the link as handled, so the web view does not try to load
            // the scheme url itself.
            return true;
        }
        // Reached when no intercept matched the scheme and host, or when the list was null. The
        // missing pair is reported as "scheme:host".
        if (FZWebSDK.getInstance().degradeService != null) {
            FZWebSDK.getInstance().degradeService.onSchemeLost(scheme + ":" + host);
        }
        // An unmatched app link is still consumed, so the web view never navigates to it.
        return true;
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isDisableCache(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 662, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Caching is turned off exactly for pet-zone, pet-task, magic school and navigation pages,
        // using the same prefix test as isMagicOrPetZone.
        return isMagicOrPetZone(url);
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isHasNativeTitle() {
        return this.hasNativeTitle;
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isMagicOrPetZone(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 663, new Class[]{String.class}, Boolean.TYPE);
        // Every prefix is checked in both its true and false form, so pages from either
        // environment are recognised. A null url throws.
        return result.isSupported ? ((Boolean) result.result).booleanValue()
                : url.startsWith(ChildConstants.getH5PetZone(true)) || url.startsWith(ChildConstants.getH5PetZone(false))
                || url.startsWith(ChildConstants.getH5PetTask(true)) || url.startsWith(ChildConstants.getH5PetTask(false))
                || url.startsWith(ChildConstants.getH5MagicSc(true)) || url.startsWith(ChildConstants.getH5MagicSc(false))
                || url.startsWith(ChildConstants.getH5MagicScNavi(true)) || url.startsWith(ChildConstants.getH5MagicScNavi(false));
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isMagic3Report(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 664, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            FZPublicUrl publicUrl = FZApplicationGlobalData.getInstance().publicUrl;
            // Without loaded public urls or magicGamma config, no url counts as a report page. Any
            // exception, including a null url or a null prefix, also yields false.
            if (null != publicUrl && null != publicUrl.magicGamma) {
                // Either prefix is enough. For example, a url that starts with exReportUrlPrefix
                // but not reportUrlPrefix still returns true, because only a url that fails both
                // checks reaches the false.
                if (!url.startsWith(publicUrl.magicGamma.reportUrlPrefix)) {
                    if (!url.startsWith(publicUrl.magicGamma.exReportUrlPrefix)) {
                        return false;
                    }
                }
                // Reached when the url starts with reportUrlPrefix or exReportUrlPrefix.
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isMaigcThreeIntroduce(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 665, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            FZPublicUrl publicUrl = FZApplicationGlobalData.getInstance().publicUrl;
            if (null != publicUrl && null != publicUrl.magicGamma) {
                // The match is exact equality, not a prefix. The introduce url with an extra query
                // parameter returns false, and a null courseIntroduceUrl also gives false.
                return url.equals(publicUrl.magicGamma.courseIntroduceUrl);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean isHiddenToolbar(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 666, new Class[]{String.class}, Boolean.TYPE);
        // Hides the toolbar only for magic school pages; a null or empty url checks the page url.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isMagicUrl(url);
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public boolean needAppendUid(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 667, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The check is a plain substring search. "page?uid=3" and "page?a=1&uid=3" return false.
        // "page?myuid=3" returns true because neither "?uid=" nor "&uid=" appears. A null url
        // throws, since nothing here catches it.
        return !url.contains("?uid=") && !url.contains("&uid=");
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back handling is passed straight to the view. The presenter keeps no navigation history
        // of its own.
        this.mView.onBackPressed();
    }

    @Override // com.fz.childdubbing.webview.contract.FZWebViewContract.Presenter
    public void setHasNativeTitle(boolean hasNativeTitle) {
        // Only stored. Nothing in the presenter reads it except isHasNativeTitle.
        this.hasNativeTitle = hasNativeTitle;
    }
}
