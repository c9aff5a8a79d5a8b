/*
 * Loads one page of "more" items for a VIP module list and hands each page to the inherited list
 * presenter. The constructor fixes the module type, album id, sub-category, channel and a page
 * size of 20. requestData, given a start and a row count, picks one network call from moduleType
 * (and, for svip_content, from channel) and subscribes to it. Each subscriber passes response.data
 * to onDataLoaded on success and calls showLoadError on failure, and a separate Throwable consumer
 * also calls showLoadError. Most methods and callbacks first ask PatchProxy whether a replacement
 * handles the call, and return early if it does.
 */
package com.fz.childmodule.vip.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.vip.base.MySimpleListPresenter;
import com.fz.childmodule.vip.data.javabean.SVipPrivateAlbum;
import com.fz.childmodule.vip.data.javabean.VipAuidoStrate;
import com.fz.childmodule.vip.data.javabean.VipDiscountAlbum;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.childmodule.vip.data.javaenum.VipModuleType;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.contract.IVipModuleMoreItemContract;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The list element type is ISimpleCourse, yet the branches of requestData pass lists of four
 * different bean types (VipSimpleCourse, VipAuidoStrate, VipDiscountAlbum, SVipPrivateAlbum) to
 * onDataLoaded, so any new branch must hand over data that onDataLoaded accepts.
 */
public class VipMouleMoreItemPresenter extends MySimpleListPresenter<ISimpleCourse> implements IVipModuleMoreItemContract.IPresenter {
    /**
     * Static hook passed to every PatchProxy.proxy call made for this class itself; each anonymous
     * callback declares its own field with the same name, which shadows this one inside that
     * callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chooses the branch in requestData and is not final, so a change affects only later requests.
     * It must not be null when requestData runs, because a switch on a null String throws
     * NullPointerException. A value outside the six handled cases makes requestData do nothing.
     */
    @VipModuleType
    public String moduleType;
    /**
     * Passed unchanged to the vip_album, audio_strate, pay_album and blue_course requests;
     * new_album and both svip_content requests ignore it, so null is acceptable for those types.
     */
    public final String albumId;
    /**
     * Read only by the vip_album request, where it follows albumId in the call.
     */
    public final String subCategory;
    /**
     * Read only in the svip_content branch: null, empty or "tv" loads the private album list, "fm"
     * loads the audio list, and any other value sends no request.
     */
    public String channel;

    /**
     * moduleType should be one of the string cases handled in requestData; albumId, subCategory
     * and channel may be null, as marked.
     */
    public VipMouleMoreItemPresenter(IVipModuleMoreItemContract.IView view, @VipModuleType String moduleType, @Nullable String albumId, @Nullable String subCategory, @Nullable String channel) {
        super(view);
        // The view holds this presenter as soon as construction finishes, before any data is
        // requested.
        view.setPresenter(this);
        // pageSize is inherited; setting it here to 20 applies the same page size to every module
        // type this presenter serves.
        pageSize = 20;
        this.moduleType = moduleType;
        this.albumId = albumId;
        this.subCategory = subCategory;
        this.channel = channel;
    }

    /**
     * Does no work, so subscribing starts no load; data arrives only through requestData.
     */
    @Override
    public void subscribe() {}

    /**
     * Starts one asynchronous page request and returns before any data comes back; results reach
     * the list only through the callbacks below. start and rows are converted with String.valueOf
     * before being sent, so requestData(40, 20) sends "40" and "20" as strings.
     */
    @Override
    public void requestData(int start, int rows) {
        // When the proxy reports isSupported, a replacement has handled the whole call and no
        // request is made.
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26473, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("VipMouleMoreItemPresenter", "start == " + start + ", rows == " + rows);
        // Six string cases are handled. The default returns without a request and without calling
        // showLoadError, so the list receives neither data nor an error.
        switch (moduleType) {
            case "new_album":
                // A second check tied to this branch; when it reports isSupported, the new album
                // request is skipped entirely.
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26478, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Asks PatchProxy whether a replacement on netApi supplies the Observable for
                // these two String arguments; the answer decides the source used on the next line.
                PatchProxyResult newAlbumsResult = PatchProxy.proxy(new Object[]{String.valueOf(start), String.valueOf(rows)}, netApi, VipNetApi.changeQuickRedirect, false, 26079, new Class[]{String.class, String.class}, Observable.class);
                // A supplied result is cast to Observable and used; otherwise the request goes
                // straight to netApi.netApi.getNewAlbum. The subscriber and the consumer below are
                // both handed to FZNetBaseSubscription.subscribe for the same stream.
                FZNetBaseSubscription.subscribe(newAlbumsResult.isSupported ? (Observable) newAlbumsResult.result : netApi.netApi.getNewAlbum(String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<VipSimpleCourse>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String fail) {
                        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26505, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }

                    @Override
                    public void onSuccess(FZResponse<List<VipSimpleCourse>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26504, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // super.onSuccess runs first so the base subscriber sees the response
                        // before the page is handed to the list.
                        super.onSuccess(response);
                        // response.data is passed on as it is; an empty or null list reaches
                        // onDataLoaded with no check here.
                        VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The first check matches the generic accept(Object) signature and the second
                    // the Throwable one; either can end the call before showLoadError runs.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26507, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26506, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }
                });
                break;
            // Calls getVipAlbum on netApi itself rather than on netApi.netApi, passing albumId and
            // subCategory ahead of the paging strings.
            case "vip_album":
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26476, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZNetBaseSubscription.subscribe(netApi.getVipAlbum(albumId, subCategory, String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<VipSimpleCourse>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String fail) {
                        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26497, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // super.onFail runs before showLoadError, so the base subscriber handles
                        // the failure message first.
                        super.onFail(fail);
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }

                    @Override
                    public void onSuccess(FZResponse<List<VipSimpleCourse>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26496, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Same success path as new_album: base handling first, then the
                        // VipSimpleCourse list goes to onDataLoaded.
                        super.onSuccess(response);
                        VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26499, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26498, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }
                });
                break;
            // Requests audio items for albumId; the response holds VipAuidoStrate beans instead of
            // VipSimpleCourse.
            case "audio_strate":
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26477, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZNetBaseSubscription.subscribe(netApi.getAudioStrate(albumId, String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<VipAuidoStrate>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String fail) {
                        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26501, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }

                    @Override
                    public void onSuccess(FZResponse<List<VipAuidoStrate>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26500, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // The VipAuidoStrate list goes to onDataLoaded the same way as the course
                        // lists in the other branches.
                        VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26503, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26502, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }
                });
                break;
            // Requests discounted albums for albumId; the response holds VipDiscountAlbum beans.
            case "pay_album":
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26479, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZNetBaseSubscription.subscribe(netApi.getPayAlbum(albumId, String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<VipDiscountAlbum>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String fail) {
                        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26509, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }

                    @Override
                    public void onSuccess(FZResponse<List<VipDiscountAlbum>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26508, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // The VipDiscountAlbum list goes to onDataLoaded like every other branch's
                        // data.
                        VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26485, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26484, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }
                });
                break;
            // Unlike new_album, this branch calls netApi.netApi.getBlueCourseSimple directly, with
            // no PatchProxy check on netApi to supply the Observable.
            case "blue_course":
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26475, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZNetBaseSubscription.subscribe(netApi.netApi.getBlueCourseSimple(albumId, String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<VipSimpleCourse>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String fail) {
                        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26483, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // As in vip_album, super.onFail runs before showLoadError.
                        super.onFail(fail);
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }

                    @Override
                    public void onSuccess(FZResponse<List<VipSimpleCourse>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26482, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26495, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26494, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        VipMouleMoreItemPresenter.this.showLoadError();
                    }
                });
                break;
            // Every sub-branch returns instead of breaking, which ends the method the same way as
            // the break in the other cases.
            case "svip_content":
                // TextUtils.isEmpty is true for both null and "", so the channel.equals calls
                // below only ever run on a non-null channel.
                if (TextUtils.isEmpty(channel)) {
                    loadPrivateAlbums(start, rows);
                    return;
                } else if (channel.equals("tv")) {
                    loadPrivateAlbums(start, rows);
                    return;
                } else if (channel.equals("fm")) {
                    if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26480, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The FM branch runs the same patch check as new_album before it falls back to
                    // netApi.netApi.getAudioList.
                    PatchProxyResult fmAlbumsResult = PatchProxy.proxy(new Object[]{String.valueOf(start), String.valueOf(rows)}, netApi, VipNetApi.changeQuickRedirect, false, 26084, new Class[]{String.class, String.class}, Observable.class);
                    // Falls back to netApi.netApi.getAudioList only when the proxy result is not
                    // supported, as in the new_album branch.
                    FZNetBaseSubscription.subscribe(fmAlbumsResult.isSupported ? (Observable) fmAlbumsResult.result : netApi.netApi.getAudioList(String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<SVipPrivateAlbum>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String fail) {
                            if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26487, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            VipMouleMoreItemPresenter.this.showLoadError();
                        }

                        @Override
                        public void onSuccess(FZResponse<List<SVipPrivateAlbum>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26486, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(response);
                            // The SVipPrivateAlbum list goes to onDataLoaded after base handling.
                            VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
                        }
                    }, new Consumer<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26489, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26488, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            VipMouleMoreItemPresenter.this.showLoadError();
                        }
                    });
                    return;
                } else {
                    return;
                }
            // No request and no showLoadError for an unknown module type.
            default:
                return;
        }
    }

    /**
     * Loads one page of private albums and serves both the empty-channel and "tv" cases of
     * svip_content. It returns before the response arrives; data and errors come back only through
     * the callbacks.
     */
    public final void loadPrivateAlbums(int start, int rows) {
        // When a replacement handles this method, no request is made for either of its callers.
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 26481, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A patch may supply the Observable in place of netApi.netApi.getRecordList.
        // Either way, the callbacks below handle the result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{String.valueOf(start), String.valueOf(rows)}, netApi, VipNetApi.changeQuickRedirect, false, 26085, new Class[]{String.class, String.class}, Observable.class);
        // A supplied result is cast to Observable; otherwise netApi.netApi.getRecordList is called
        // with the same start and row strings that requestData would send.
        FZNetBaseSubscription.subscribe(result.isSupported ? (Observable) result.result : netApi.netApi.getRecordList(String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<SVipPrivateAlbum>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String fail) {
                if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26491, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This onFail reports the error without calling super.onFail first.
                VipMouleMoreItemPresenter.this.showLoadError();
            }

            @Override
            public void onSuccess(FZResponse<List<SVipPrivateAlbum>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26490, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Base handling runs before the page is handed to onDataLoaded.
                super.onSuccess(response);
                VipMouleMoreItemPresenter.this.onDataLoaded(response.data);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Two checks, for the accept(Object) and accept(Throwable) signatures, precede
            // showLoadError as in every other consumer here.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26493, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26492, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                VipMouleMoreItemPresenter.this.showLoadError();
            }
        });
    }

    @Override
    public Context getContext() {
        // Returns a replacement Context when the proxy supplies one; otherwise it asks the
        // inherited viewControl, so the result depends on the view still being attached to this
        // presenter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26474, new Class[0], Context.class);
        return result.isSupported ? (Context) result.result : viewControl.getContext();
    }
}
