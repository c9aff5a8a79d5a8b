/*
 * Drives the splash screen. On subscribe it fetches shared public URLs; when the view calls
 * loadAdvert it picks what to show. Ordinary users get the first app advert from one request.
 * Institution users get two requests joined into one, and the institution banner wins while its
 * exposure limit allows, with the app advert as fallback. The app advert shown is kept in mBean,
 * which getBean returns and advertViews reports against, and it is logged as an impression. A
 * failed or empty advert lookup ends in the view's jumpIntent. thirdSdkOnOff separately pushes
 * server switches into the shared providers.
 */
package com.prilavex.child.peiyin.splash;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.data.bean.InsSplashInfo;
import com.fz.childdubbing.net.MainModel;
import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.childdubbing.splash.FZAdvertOnOff;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;

@Keep
public class SplashPresenter extends FZBasePresenter implements SplashContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SplashContract.IView mView;
    public final MainModel mMainModel;
    /**
     * Filled only on the institution path, by the zip combiner, so the fallback advert is at hand
     * when the joined response arrives.
     */
    public List<FZAdvertBean> mFZAdvertBeans;
    /**
     * The app advert on screen; it is not set when an institution banner is shown instead.
     */
    public FZAdvertBean mBean;

    /**
     * The view receives this presenter before the constructor returns, so it can call back right
     * away.
     */
    public SplashPresenter(SplashContract.IView mView) {
        this.mView = mView;
        this.mMainModel = new MainModel();
        this.mView.setPresenter(this);
    }

    @Override
    public void advertViews(String type) {
        // As in every method here, the body runs only when the hot-patch proxy reports that no
        // patch took the call; otherwise the patch's result stands.
        if (!PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 34827, new Class[]{String.class}, Void.TYPE).isSupported) {
            // With no app advert shown there is no id to report, for example after an institution
            // banner, so nothing is sent.
            if (this.mBean == null) {
                return;
            }
            // The id becomes a string by concatenation and type passes through unchanged; onFail
            // does nothing, so a failed report leaves the screen unaffected.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe((new MainModel()).advertViews(this.mBean.id + "", type), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                }

            }));
        }
    }

    @Override
    public FZAdvertBean getBean() {
        return this.mBean;
    }

    /**
     * Builds the current user's institution identity from stored preferences; loadAdvert may call
     * it up to three times in one run, repeating the lookup each time.
     */
    public String getInsIdentity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34828, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            User user = ProviderManager.getInstance().getUser();
            return CommonHelper.newBuilderOf("").append(PreferenceHelper.getInstance(this.mView.getActivity()).getInsIdentity(user.uid)).toString();
        }
    }

    @Override
    public void loadAdvert() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34824, new Class[0], Void.TYPE).isSupported) {
            // Identities "2" and "3" are institution users, who also get the institution's splash page
            if (!"3".equals(this.getInsIdentity()) && !"2".equals(this.getInsIdentity())) {
                FZLogger.debug(this.TAG, "加载广告");
                // A timeout of 800 is passed here, against 1200 for the joined institution
                // requests.
                this.mSubscriptions.add(FZNetBaseSubscription.subscribeWithTimeout(this.mMainModel.getAdvert(), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String message) {
                        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34836, new Class[]{String.class}, Void.TYPE).isSupported) {
                            SplashPresenter.this.mView.jumpIntent();
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<List<FZAdvertBean>> response) {
                        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34835, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            // Only the first advert is used; it is stored before showing so
                            // getBean and advertViews already see it when the view reacts.
                            if (!FZUtils.isEmptyList(response.data)) {
                                SplashPresenter.this.mBean = response.data.get(0);
                                SplashPresenter.this.mView.showAppAdvert(response.data.get(0));
                                SplashPresenter.this.traceDot(SplashPresenter.this.mBean);
                            } else {
                                SplashPresenter.this.mView.jumpIntent();
                                FZLogger.debug(SplashPresenter.this.TAG, "广告列表为空，跳过闪屏");
                            }
                        }
                    }

                }, 800));
            } else {
                FZLogger.debug(this.TAG, "loadAdvert，机构用户，合并请求广告");
                // Keeps the advert list as a fallback and passes the institution splash response on
                Observable observable = Observable.zip(this.mMainModel.getAdvert(), this.mMainModel.institutionSetupPage(this.getInsIdentity()), new BiFunction() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object apply(Object first, Object second) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 34832, new Class[]{Object.class, Object.class}, Object.class);
                        if (result.isSupported) {
                            return result.result;
                        } else {
                            FZResponse advertResponse = (FZResponse)first;
                            FZResponse insResponse = (FZResponse)second;
                            PatchProxyResult combineResult = PatchProxy.proxy(new Object[]{advertResponse, insResponse}, this, changeQuickRedirect, false, 34831, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                            if (combineResult.isSupported) {
                                return (FZResponse)combineResult.result;
                            } else {
                                SplashPresenter.this.mFZAdvertBeans = (List)advertResponse.data;
                                return insResponse;
                            }
                        }
                    }
                });
                this.mSubscriptions.add(FZNetBaseSubscription.subscribeWithTimeout(observable, new FZNetBaseSubscriber<FZResponse<InsSplashInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String message) {
                        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34834, new Class[]{String.class}, Void.TYPE).isSupported) {
                            SplashPresenter.this.mView.jumpIntent();
                            FZLogger.debug(SplashPresenter.this.TAG, "接口合并执行失败");
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<InsSplashInfo> response) {
                        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34833, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            super.onSuccess(response);
                            // The banner shows only when it exists, checkNum passes and the stored
                            // count has not passed exposure_num; with exposure_num 3, a count of 3
                            // still shows it and raises the count to 4, so the next launch falls
                            // back.
                            if (!Utils.isListEmpty(response.data.banner) && response.data.checkNum() && com.fz.childdubbing.PreferenceHelper.getInstance().getInsSplashCount() <= response.data.exposure_num) {
                                FZLogger.debug(SplashPresenter.this.TAG, CommonHelper.newBuilderOf("加载机构封面").append(response.data.banner.get(0).pic).toString());
                                // Raising the count on each launch that passes the check is what
                                // eventually stops the banner.
                                com.fz.childdubbing.PreferenceHelper.getInstance().addInsSplashCount();
                                User user = ProviderManager.getInstance().getUser();
                                // Saves the institution's id, logo, dark logo and short name under
                                // the current user's uid.
                                PreferenceHelper.getInstance(SplashPresenter.this.mView.getActivity()).setInsPicAndName(user.uid, ((InsSplashInfo)response.data).institution_info.id, ((InsSplashInfo)response.data).institution_info.logo, ((InsSplashInfo)response.data).institution_info.logo_dark, ((InsSplashInfo)response.data).institution_info.short_name);
                                // mBean is left untouched here, so advertViews sends nothing for
                                // an institution banner.
                                SplashPresenter.this.mView.showInsAdvert(response.data.banner.get(0).pic);
                            } else {
                                FZLogger.debug(SplashPresenter.this.TAG, "加载默认广告");
                                // Falls back to the first advert the combiner kept; with no list
                                // or an empty one there is nothing to show.
                                if (!Utils.isListEmpty(SplashPresenter.this.mFZAdvertBeans)) {
                                    SplashPresenter.this.mBean = (FZAdvertBean)SplashPresenter.this.mFZAdvertBeans.get(0);
                                    SplashPresenter.this.mView.showAppAdvert((FZAdvertBean)SplashPresenter.this.mFZAdvertBeans.get(0));
                                    SplashPresenter.this.traceDot(SplashPresenter.this.mBean);
                                } else {
                                    SplashPresenter.this.mView.jumpIntent();
                                }
                            }

                        }
                    }

                }, 1200));
            }
        }
    }

    /**
     * Stores the fetched public URLs in the application-wide global data; with no onFail override,
     * a failure leaves the previous value in place.
     */
    private void loadAppGlobalData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34823, new Class[0], Void.TYPE).isSupported) {
            FZLogger.debug(this.TAG, "加载全局数据");
            FZNetBaseSubscription.subscribe((new HomeModel()).getPublicUrl(), new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<FZPublicUrl> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34830, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        FZApplicationGlobalData.getInstance().publicUrl = response.data;
                    }
                }

            });
        }
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34822, new Class[0], Void.TYPE).isSupported) {
            // The base subscribe runs first; adverts are not loaded here, so the view must call
            // loadAdvert itself.
            super.subscribe();
            this.loadAppGlobalData();
        }
    }

    @Override
    public void thirdSdkOnOff() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34826, new Class[0], Void.TYPE).isSupported) {
            // Each switch is an integer where exactly 1 means on and any other value turns the
            // feature off.
            FZNetBaseSubscription.subscribe((new MainModel()).getAdvertOnOff(), new FZNetBaseSubscriber<FZResponse<FZAdvertOnOff>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<FZAdvertOnOff> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34837, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        FZLogger.debug(SplashPresenter.this.TAG, ((FZAdvertOnOff)response.data).jpushMobileSdk == 1 ? "极光验证开启" : "极光验证关闭");
                        // Set to true whenever the switches arrive, whatever their values.
                        com.fz.childdubbing.PreferenceHelper.getInstance().setIsInitTongDun(true);
                        ProviderManager.getInstance().mLoginProvider.setJGVerifyEnable(((FZAdvertOnOff)response.data).jpushMobileSdk == 1);
                        ProviderManager.getInstance().mDubProvider.setIsShowAlbumVideoAdDialog(((FZAdvertOnOff)response.data).activityPop == 1);
                        ProviderManager.getInstance().mDubProvider.setIsShowOverTimeCardDialog(((FZAdvertOnOff)response.data).vipOvertimeCard == 1);
                        ProviderManager.getInstance().mDubProvider.setOpenDubbingTest(((FZAdvertOnOff)response.data).dubbingTest == 1);
                        PreferenceHelper.getInstance().setIsCheckedMonthPay(((FZAdvertOnOff)response.data).isCheckedMonthPay());
                    }
                }

                // On failure nothing changes, so each provider keeps its current setting.
                @Override
                public void onFail(@Nullable String message) {
                }

            });
        }
    }

    /**
     * Sends an impression event for the shown app advert with its title, formatted creation time,
     * channel and device maker.
     */
    private void traceDot(FZAdvertBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 34825, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Ad_name", bean.title);
                map.put("Ad_site", "开屏广告");
                // create_time is parsed as a long; a non-numeric value throws, and the catch then
                // drops the whole event.
                map.put("Ad_time", SplashActivity.getFomatBillTime(Long.parseLong(bean.create_time)));
                map.put("Ad_device", "安卓");
                // The view is cast to Context here, so a view that is not a Context also ends in
                // the catch and no event is sent.
                map.put("Ad_channel", FZUtils.getChannel((Context) this.mView, ""));
                map.put("Ad_phonebrand", Build.MANUFACTURER);
                ProviderManager.getInstance().mTrackProvider.track("AD_impression", map);
            } catch (Exception e) {
                // tracking failures are ignored
            }

        }
    }
}
