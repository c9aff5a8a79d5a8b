/*
 * Drives the VIP home screen by fetching the module list and the current user's info together in
 * loadData, keeping the user in a field and handing the list to the inherited showData. The
 * actions for claiming a coupon and exchanging call the network API and then run loadData again,
 * so the page redraws from fresh server data. Wearing an avatar frame only shows a toast when it
 * succeeds. getVipPrivileges builds the header's privilege list from the same inherited data list
 * that the loads fill. Many methods first ask PatchProxy whether a replacement is supported for
 * that call and, if so, return its result instead of running their own body.
 */
package com.fz.childmodule.vip.ui.presenter;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.ExchangeEntity;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.childmodule.vip.ui.contract.IVipHomeContract;
import com.fz.childmodule.vip.utils.ListUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VipHomePresenter extends VipBasePresenter implements IVipHomeContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set inside the zip in loadData from the user-info response, so it stays null until a load
     * succeeds.
     */
    public User user;

    public VipHomePresenter(IVipHomeContract.IView view) {
        super(view);
        // Registers this presenter with the view, so the view can call back into it as soon as
        // construction ends.
        view.setPresenter(this);
    }

    @Override
    public User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26407, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        // Until loadData has stored a user, the provider's user stands in, so callers never get
        // null merely because no load has finished.
        if (user == null) {
            return VipProviderManager.getInstance().getUser();
        }
        return user;
    }

    @Override
    public List<VipPrivilege> getVipPrivileges(boolean isVip, boolean isSvip, int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte((byte) (isVip ? 1 : 0)), new Byte((byte) (isSvip ? 1 : 0)), new Integer(status)}, this, changeQuickRedirect, false, 26406, new Class[]{Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The position of the entry inside data that holds vip_info; -1 means no such entry, and
        // the list comes back empty.
        int index = getVipInfoIndex();
        if (ListUtils.isEmpty(data) || index == -1) {
            return new ArrayList<>();
        }
        try {
            List<VipPrivilege> privilegeList = new ArrayList<>();

            // Counts only privileges actually added, so entries skipped by continue don't use up
            // any of the four slots.
            int maxCount = 0;
            // The isGray flag is written onto the shared VipPrivilege objects inside data itself,
            // so each call overwrites the flags left by the last call. For example, for a plain
            // VIP with is_svip values [0,2,1,0,0,1], the loop adds i=0 (shown), skips i=1, adds
            // i=2 (grey), then adds i=3 and i=4 (shown) and stops at four.
            for (int i = 0; i < data.get(index).vip_info.size() && maxCount < 4; i++) {
                // A non-member sees every privilege greyed out, while an SVIP sees all of them
                // active.
                if (!isVip) {
                    VipPrivilege privilege = data.get(index).vip_info.get(i);
                    privilege.isGray = true;
                    privilegeList.add(privilege);
                } else if (isSvip) {
                    VipPrivilege privilege = data.get(index).vip_info.get(i);
                    privilege.isGray = false;
                    privilegeList.add(privilege);
                } else {
                    VipPrivilege privilege = data.get(index).vip_info.get(i);
                    // For a plain VIP, privileges with is_svip 0 are active and those with 1 are
                    // shown grey as SVIP-only. Any other value drops the entry.
                    if (privilege.is_svip == 0) {
                        privilege.isGray = false;
                        privilegeList.add(privilege);
                    } else if (privilege.is_svip == 1) {
                        privilege.isGray = true;
                        privilegeList.add(privilege);
                    } else {
                        continue;
                    }
                }
                maxCount++;
            }
            return privilegeList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26402, new Class[0], Void.TYPE).isSupported) {return;}
        // Observable.zip waits for both this module-list request and the user request below. It
        // emits one combined item only when each has emitted, and an error in either goes to the
        // error consumer.
        Observable<FZResponse<List<VipModuleDataItem>>> netObservable = netApi.getVipIndex("vip_index");

        // The uid comes from the provider's user, not the field, because the field is only filled
        // by this very request.
        Observable<FZResponse<User>> observable = netApi.getUserInfo(VipProviderManager.getInstance().getUser().getStringUid());
        FZNetBaseSubscription.subscribeWithErrorHandler(
                Observable.zip(netObservable, observable, new BiFunction<FZResponse<List<VipModuleDataItem>>, FZResponse<User>, FZResponse<List<VipModuleDataItem>>>() {
                    @Override
                    public FZResponse<List<VipModuleDataItem>> apply(FZResponse<List<VipModuleDataItem>> response, FZResponse<User> userFZResponse) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{response, userFZResponse}, this, changeQuickRedirect, false, 26416, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse<List<VipModuleDataItem>>) result.result;
                        }
                        // Storing the user here is a side effect of the combining step. Only the
                        // module-list response travels on to onSuccess.
                        user = userFZResponse.data;
                        return response;
                    }
                }),
                new FZNetBaseSubscriber<FZResponse<List<VipModuleDataItem>>>() {
                    @Override
                    public void onSuccess(final FZResponse<List<VipModuleDataItem>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26418, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {return;}
                        showData(response.data);
                    }

                    @Override
                    public void onFail(String failString) {
                        if (PatchProxy.proxy(new Object[]{failString}, this, changeQuickRedirect, false, 26419, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
                        // A server-side failure message is wrapped in a Throwable so it takes the
                        // same onError path as a transport error below.
                        VipHomePresenter.this.onError(new Throwable(failString));
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26420, new Class[]{Throwable.class}, Void.TYPE).isSupported) {return;}
                        onError(throwable);
                    }
                }
        );
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26403, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return ((IVipHomeContract.IView) viewControl).getContext();
    }

    @Override
    public void updateModuleData(String module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 26404, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {return;}
        FZLogger.debug("VipHomePresenter", "updateModuleData, module == " + module + ", position == " + position);
        // Each known module reloads its content only when the tapped category isn't already the
        // checked one, so tapping the current tab again sends no request. Marking the tab checked
        // before fetching means a repeated tap during the request is also ignored. Unknown module
        // names do nothing.
        switch (module) {
            case "audio_strate":
                if (!isCategoryChecked(module, position)) {
                    setCategoryChecked(module, position);
                    String categoryId = getCategoryId(module, position);
                    getAudioStrateData(module, categoryId);
                }
                break;
            case "pay_album":
                if (!isCategoryChecked(module, position)) {
                    setCategoryChecked(module, position);
                    String categoryId = getCategoryId(module, position);
                    getPayAlbumData(module, categoryId);
                }
                break;
            case "vip_album":
                if (!isCategoryChecked(module, position)) {
                    setCategoryChecked(module, position);
                    String categoryId = getCategoryId(module, position);
                    // Only vip_album also sends the content type of the chosen category along with
                    // its id.
                    String natureId = getContentType(module, position);
                    getVipAlbumData(module, categoryId, natureId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void receiveCoupon(String couponId) {
        if (PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 26405, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
        FZNetBaseSubscription.subscribe(netApi.receiveCoupon(couponId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26422, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {return;}
                super.onSuccess(response);
                // Reloads the whole page so the coupon's new state comes from the server, then
                // confirms with a toast.
                loadData();
                showToast("领取成功");
            }

            @Override
            public void onFail(String failString) {
                if (PatchProxy.proxy(new Object[]{failString}, this, changeQuickRedirect, false, 26423, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
                VipHomePresenter.this.showToast(failString);
            }
        });
    }

    @Override
    public void wearAvatarFrame(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 26409, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
        FZNetBaseSubscription.subscribe(netApi.wearAvatarFrame(url),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26426, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {return;}
                        super.onSuccess(response);
                        // The success toast appears only when the response status is 1. Other
                        // statuses that still arrive here show nothing.
                        if (response.status == 1) {
                            showToast("穿戴成功，穿戴此头像框");
                        }
                    }

                    @Override
                    public void onFail(String failString) {
                        if (PatchProxy.proxy(new Object[]{failString}, this, changeQuickRedirect, false, 26427, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
                        VipHomePresenter.this.showToast(failString);
                    }
                });
    }

    @Override
    public void exchange(String exchangeId, String couponId, String receiveNum, String receiverId, final String title, final ExchangeSuccess callback) {
        if (PatchProxy.proxy(new Object[]{exchangeId, couponId, receiveNum, receiverId, title, callback}, this, changeQuickRedirect, false, 26408, new Class[]{String.class, String.class, String.class, String.class, String.class, ExchangeSuccess.class}, Void.TYPE).isSupported) {return;}
        FZNetBaseSubscription.subscribe(netApi.exchange(exchangeId, couponId, receiveNum, receiverId),
                new FZNetBaseSubscriber<FZResponse<ExchangeEntity>>() {
                    @Override
                    public void onSuccess(FZResponse<ExchangeEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26424, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {return;}
                        super.onSuccess(response);
                        // The callback runs only when the server returned an exchange result, but
                        // the page reloads after any successful response.
                        if (response.data != null) {
                            callback.onExchanged(response.data, title);
                        }
                        loadData();
                    }

                    @Override
                    public void onFail(String failString) {
                        if (PatchProxy.proxy(new Object[]{failString}, this, changeQuickRedirect, false, 26425, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
                        VipHomePresenter.this.showToast(failString);
                    }
                });
    }

    /** The home page is the module list: loads it. */
    @Override
    public void loadHome() {
        loadData();
    }

    /** Pull to refresh loads the module list again. */
    @Override
    public void onRefresh() {
        loadData();
    }

    /** Opens the course id on the dubbing module's course page. */
    @Override
    public void openCourse(String id, int seqNumber) {
        getContext().startActivity(VipProviderManager.getInstance().mDubProvider.openCourse(getContext(), id));
    }

    /** Opens the "more" page of the module category, on its first category tab. */
    @Override
    public void openCategory(String category) {
        // An unknown category is ignored and nothing opens.
        VipModuleDataItem item = findModuleItem(category);
        if (item == null) {
            return;
        }
        // Passes the module's title and its category list, with 0 selecting the first tab.
        VipModuleMoreActivity.buildJump(getContext(), item.getTitle(), null, category, item.getCategoryList(), 0).start();
    }

    /** The privileges of the header, at most limit of them, greyed out by the membership. */
    @Override
    public List<VipPrivilege> filterPrivileges(boolean isVip, boolean isSvip, int limit) {
        return getVipPrivileges(isVip, isSvip, limit);
    }

    /**
     * Receives the exchange result and the title that was passed into exchange, which is kept
     * final so the success handler can use it.
     */
    public interface ExchangeSuccess {
        void onExchanged(ExchangeEntity exchange, String title);
    }
}
