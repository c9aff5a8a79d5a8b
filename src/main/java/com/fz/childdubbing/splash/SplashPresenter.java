/*
 * Runs the splash screen: starting it fetches shared public URLs into global data, and loadAdvert
 * picks which cover to show. Users whose stored institution identity is "3" or "2" get the app
 * advert list and the institution splash page together in one zipped request. Everyone else gets
 * the app advert list alone, with a 1500 ms timeout. The first advert shown is kept in mBean,
 * which getBean and advertViews read later. When nothing can be shown, or a request fails, the
 * view is sent on through jumpIntent.
 */
package com.fz.childdubbing.splash;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.data.bean.InsSplashInfo;
import com.fz.childdubbing.main.model.MainModel;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.net.HomeModel;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class SplashPresenter extends FZBasePresenter implements SplashContract.IPresenter {

    /**
     * Set once in the constructor; the constructor hands this presenter back to the view through
     * setPresenter.
     */
    private SplashContract.IView mView;
    /**
     * Stays null until an app advert has been shown, and advertViews does nothing while it is
     * null.
     */
    private FZAdvertBean mBean;
    /**
     * Filled only inside the zip combiner as a side effect, so the success handler can read it
     * after the combined response arrives.
     */
    private List<FZAdvertBean> mFZAdvertBeans;
    private final MainModel mMainModel;

    public SplashPresenter(SplashContract.IView view) {
        mView = view;
        mMainModel = new MainModel();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadAppGlobalData();
    }

    /**
     * The result goes only into FZApplicationGlobalData; this subscription is not added to
     * mSubscriptions.
     */
    private void loadAppGlobalData() {
        FZLogger.debug(TAG, "加载全局数据");
        FZNetBaseSubscription.subscribe(
                new HomeModel().getPublicUrl(),
                new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                    @Override
                    public void onSuccess(FZResponse<FZPublicUrl> pageFZResponse) {
                        super.onSuccess(pageFZResponse);
                        FZApplicationGlobalData.getInstance().setPublicUrl(pageFZResponse.data);
                    }
                }
        );
    }

    @Override
    public void loadAdvert() {
        // getInsIdentity is read again here and again for the request below, and each call reads
        // the preference anew.
        if ("3".equals(getInsIdentity()) || "2".equals(getInsIdentity())) {
            FZLogger.debug(TAG, "loadAdvert，机构用户，合并请求广告");
            // zip waits for both responses and emits once; if either request errors, zip errors,
            // so a failed advert request also skips the institution cover.
            Observable<FZResponse<InsSplashInfo>> zip = Observable.zip(mMainModel.getAdvert(), mMainModel.institutionSetupPage(getInsIdentity()), new BiFunction<FZResponse<List<FZAdvertBean>>, FZResponse<InsSplashInfo>, FZResponse<InsSplashInfo>>() {
                @Override
                public FZResponse<InsSplashInfo> apply(FZResponse<List<FZAdvertBean>> advertResponse, FZResponse<InsSplashInfo> splashResponse) throws Exception {
                    mFZAdvertBeans = advertResponse.data;
                    return splashResponse;
                }
            });
            mSubscriptions.add(FZNetBaseSubscription.subscribe(zip, new FZNetBaseSubscriber<FZResponse<InsSplashInfo>>() {
                @Override
                public void onSuccess(FZResponse<InsSplashInfo> response) {
                    super.onSuccess(response);
                    // The institution cover wins only when the banner list is non-empty, checkNum
                    // passes and the stored count is not above exposure_num; because the test is
                    // <=, a count equal to exposure_num still shows the cover.
                    if (!Utils.isEmpty(response.data.banner) && response.data.checkNum() && PreferenceHelper.getInstance().getInsSplashCount() <= response.data.exposure_num) {
                        FZLogger.debug(TAG, "加载机构封面" + response.data.banner.get(0).pic);
                        // The count is raised before the cover is shown, so later launches move
                        // toward the exposure limit.
                        PreferenceHelper.getInstance().addInsSplashCount();
                        User user = ProviderManager.getInstance().getUser();
                        // Stores the institution's id, logos and short name under the current uid.
                        com.fz.lib.childbase.utils.PreferenceHelper.getInstance(mView.getActivity()).saveInsInfo(user.uid, response.data.institution_info.id, response.data.institution_info.logo, response.data.institution_info.logo_dark, response.data.institution_info.short_name);
                        mView.showInsAdvert(response.data.banner.get(0).pic);
                    } else {
                        FZLogger.debug(TAG, "加载默认广告");
                        // Uses the advert list kept by the zip combiner; a null or empty list goes
                        // straight on to jumpIntent.
                        if (!Utils.isEmpty(mFZAdvertBeans)) {
                            mBean = mFZAdvertBeans.get(0);
                            mView.showAppAdvert(mFZAdvertBeans.get(0));
                            traceDot(mBean);
                        } else {
                            mView.jumpIntent();
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    mView.jumpIntent();
                    FZLogger.debug(TAG, "接口合并执行失败");
                }
            }));
        } else {
            FZLogger.debug(TAG, "加载广告");
            // The 1500 ms limit keeps the splash from waiting long on the advert list; onFail
            // calls jumpIntent, so the splash is left when the request fails or times out.
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithTimeout(mMainModel.getAdvert(), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                @Override
                public void onSuccess(FZResponse<List<FZAdvertBean>> fzResponse) {
                    if (!FZUtils.isEmptyList(fzResponse.data)) {
                        mBean = fzResponse.data.get(0);
                        mView.showAppAdvert(fzResponse.data.get(0));
                        traceDot(mBean);
                    } else {
                        mView.jumpIntent();
                        FZLogger.debug(TAG, "广告列表为空，跳过闪屏");
                    }
                }

                @Override
                public void onFail(String msg) {
                    mView.jumpIntent();
                }
            }, 1500));
        }
    }

    /**
     * 开屏广告曝光统计
     */
    private void traceDot(FZAdvertBean bean) {
        // mView is cast to Context here, so the view must be a Context. Any exception, such as a
        // create_time that does not parse as a long, is caught, and then no impression is tracked.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("Ad_name", bean.title);
            map.put("Ad_site", "开屏广告");
            map.put("Ad_time", SplashActivity.getFomatBillTime(Long.parseLong(bean.create_time)));
            map.put("Ad_device", "安卓");
            map.put("Ad_channel", FZUtils.getChannel((Context) mView, ""));
            map.put("Ad_phonebrand", android.os.Build.MANUFACTURER);
            map.put("Ad_city", LocationUtil.getCity((Context) mView, ProviderManager.getInstance().mIPlatformProvider.getArea()));
            ProviderManager.getInstance().mTrackProvider.track("AD_impression", map);
        } catch (Exception e) {
        }
    }

    @Override
    public FZAdvertBean getBean() {
        return mBean;
    }

    @Override
    public void thirdSdkOnOff() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new MainModel().getAdvertOnOff(), new FZNetBaseSubscriber<FZResponse<FZAdvertOnOff>>() {
            @Override
            public void onSuccess(FZResponse<FZAdvertOnOff> fzAdvertOnOffFZResponse) {
                super.onSuccess(fzAdvertOnOffFZResponse);
                // Only the value 1 turns the verification on; any other value turns it off.
                FZLogger.debug(TAG, fzAdvertOnOffFZResponse.data.jpushMobileSdk == 1 ? "极光验证开启" : "极光验证关闭");
                ProviderManager.getInstance().mLoginProvider.setJGVerifyEnable(fzAdvertOnOffFZResponse.data.jpushMobileSdk == 1);
            }

            // On failure the login provider's setting is left as it was.
            @Override
            public void onFail(@Nullable String msg) {

            }
        }));
    }

    @Override
    public void advertViews(String areaType) {
        // An early return keeps a view report from going out before an advert has been chosen.
        if (null == mBean) return;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new MainModel().advertViews(mBean.id + "", areaType), new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void onFail(String msg) {

            }
        }));
    }

    public String getInsIdentity() {
        User user = ProviderManager.getInstance().getUser();
        // Concatenating with "" turns the stored value into a String, so it can be compared with
        // "3" and "2".
        return com.fz.lib.childbase.utils.PreferenceHelper.getInstance(mView.getActivity()).getInsIdentity(user.uid) + "";
    }
}
