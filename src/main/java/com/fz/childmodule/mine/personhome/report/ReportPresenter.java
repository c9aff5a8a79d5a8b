/*
 * Sends a report for the user held in uid through MineModel.fetchPage and reports the outcome back
 * to the view. It first calls showLoading. Picture paths, when there are any, are joined into one
 * comma-separated string. When the request completes, the matching view callback runs, either
 * onSubmitSuccess or onSubmitFailed. Each request's subscription is kept in mSubscriptions.
 */
package com.fz.childmodule.mine.personhome.report;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class ReportPresenter extends FZBasePresenter implements ReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReportContract.View view;
    public MineModel model;
    public String uid;

    public ReportPresenter(ReportContract.View view, MineModel model,String uid) {
        this.view = view;
        this.model = model;
        this.uid = uid;
        // Registers itself with the view, which is how the fragment's mPresenter gets set; the
        // view must therefore exist before the presenter is created.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19572, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void submitReport(List<String> pictures, String text, String reportType, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pictures, text, reportType, new Integer(type)}, this, changeQuickRedirect, false, 19573, new Class[]{List.class, String.class, String.class, int.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Shows the progress dialog before either branch starts its request.
        view.showLoading();
        if (FZUtils.isNotEmptyList(pictures)) {
            // Each path is followed by a comma, and the last one is kept, so ["a","b"] is sent as
            // "a,b,", unlike the fragment's category join.
            StringBuilder builder = new StringBuilder();
            for (String s : pictures){
                builder.append(s).append(",");
            }
            // Collects the category, whether a description was typed and the picture count as a
            // string; the submit outcome is added when the request completes.
            Map<String,Object> reportParams = CommonHelper.hashMapOfOne("report_type", reportType);
            reportParams.put("report_is_described",!FZUtils.isEmptyString(text));
            reportParams.put("picture_number","" + pictures.size());
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.fetchPage(uid,text,builder.toString(), reportType, type), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19574, new Class[]{FZResponse.class}, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    // The view is told first; the outcome flag is recorded afterwards.
                    view.onSubmitSuccess();
                    reportParams.put("report_is_submit",true);

                }

                @Override
                public void onFail(String message) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 19575, new Class[]{String.class}, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                    super.onFail(message);
                    view.onSubmitFailed();
                    reportParams.put("report_is_submit",false);
                }
            }));
        }else {
            // Without pictures, the picture string is empty and the type is fixed at 4, whatever
            // type was passed in.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.fetchPage(uid,text,"", reportType,4), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse fzResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 19576, new Class[]{FZResponse.class}, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                    super.onSuccess(fzResponse);
                    view.onSubmitSuccess();
                }

                @Override
                public void onFail(@Nullable String message) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 19577, new Class[]{String.class}, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                    super.onFail(message);
                    view.onSubmitFailed();
                }
            }));
        }
    }
}
