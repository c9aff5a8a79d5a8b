/*
 * Drives a dubbing show's detail screen. It reads the show id and several flags from the launching
 * Intent, and on subscribe it fetches the show and its first comment page together through
 * Observable.zip. Once the show arrives it starts the medal, support-status and hot-user requests,
 * shows the institution view and sends page tracking. Comment paging, sending, deleting and
 * reloading all change one shared comments list and advance or reset commentOffset, while
 * selectedComment decides whether a send or delete targets a root comment or a reply. Most methods
 * read showDetail, so they expect the detail load to have succeeded first.
 */
package com.fz.childmodule.dubbing.show;

import android.content.Intent;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubSupport;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.data.bean.FZTreasureBoxData;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Each request's subscription is added to mSubscriptions from the base presenter, and nearly every
 * method first asks PatchProxy.proxy whether a redirect handles the call, returning at once when
 * isSupported is true.
 */
public class ShowDetailPresenter extends FZBasePresenter implements ShowDetailContract.IPresenter {
    /**
     * Passed to every PatchProxy.proxy call below; when the proxy result reports isSupported, the
     * method body is skipped and any redirected result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShowDetailContract.IView view;
    public AlbumDetail albumDetail;
    public DubModel model;
    public ShowDetail showDetail;
    public boolean inClass;
    /**
     * Root comments in display order, with replies kept in each root's reply list rather than
     * here; when the first page comes back empty, the list holds one blank ShowDetailComment as a
     * placeholder entry.
     */
    public List<ShowDetailComment> comments = new ArrayList<>();
    /**
     * Null means a send creates a new root comment. Otherwise an empty getCommentId marks a root
     * comment, and a non-empty one marks a reply whose getCommentId names its parent root; send
     * and delete branch on exactly this.
     */
    public ShowDetailComment selectedComment;

    public String showId;
    public String insId;

    /**
     * Count of comments received so far, used as the offset of the next page request; subscribe
     * and onSendAudioCommentSuccess reset it to 0 so the list restarts from the top.
     */
    public int commentOffset;
    public boolean loading;

    /**
     * One mutable instance is reused by send, like and delete, so values set by one call stay
     * until another overwrites them; for example the upload data and type left by uploadAudio are
     * what a voice sendComment sends.
     */
    public static class CommentParamas {
        public String showId, commentId, uid;
        /**
         * type is 0 for a text comment; voice comments carry the value passed into uploadAudio.
         */
        public int type;// 0文字
        public String uploadData;
        public String content;
    }

    /**
     * showId and uid are filled only after the show detail loads, so comment calls made earlier
     * send them as null.
     */
    public CommentParamas commentParams = new CommentParamas();

    /**
     * Page size used both for the zipped first page and for every later loadComments request.
     */
    public int pageSize = 10;
    public String uploadFileName;
    /**
     * Written by the zip combiner in loadShowDetail and read in its onSuccess, which is how the
     * first comment page reaches onCommentsLoaded alongside the show.
     */
    public FZResponse<List<ShowDetailComment>> commentPage;
    public String dubSaleText;
    public final boolean feedVis;
    public String jumpFrom;
    public boolean landShowReport;
    public String tabFrom,moduleFrom;
    public long enterTime;

    /**
     * Registers itself with the view before reading extras, so the view holds its presenter from
     * construction on; missing boolean extras default to false and key_time defaults to 0, which
     * later becomes showDetail.currentTime.
     */
    public ShowDetailPresenter(ShowDetailContract.IView view, Intent intent) {
        this.view = view;
        view.setPresenter(this);
        model = new DubModel();
        showId = intent.getStringExtra("showId");
        showId = intent.getStringExtra("showId");
        insId = intent.getStringExtra("insId");
        inClass = intent.getBooleanExtra("isInClass", false);
        feedVis = intent.getBooleanExtra("FEED_VIS", false);
        jumpFrom = intent.getStringExtra("key_jump_from");
        landShowReport = intent.getBooleanExtra("land_show_report", false);
        tabFrom = intent.getStringExtra("key_tab_from");
        moduleFrom = intent.getStringExtra("key_module_from");
        enterTime = intent.getLongExtra("key_time", 0);
        // gradeFree is declared further down the class but is assigned here like the other Intent
        // flags.
        gradeFree = intent.getBooleanExtra("GRADE_FREE", false);
    }

    @Override
    public boolean isLoadingDisabled() {
        return false;
    }

    /**
     * Stores page_From as jumpFrom, then builds the browse event; page_status compares the
     * logged-in uid with the author uid to pick between the own-work and others'-work labels. Any
     * exception, such as showDetail still being null, is swallowed, so tracking never breaks the
     * caller.
     */
    public void trackPageBrowse(String page_From) {
        if (PatchProxy.proxy(new Object[]{page_From}, this, changeQuickRedirect, false, 6180, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.jumpFrom = page_From;
        try {
            int uid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;

            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", page_From);
            map.put("page_status", uid == showDetail.uid ? "我的作品" : "他人作品");
            map.put("course_id", showDetail.course_id);
            map.put("course_title", showDetail.course_title);
            map.put("author_id", showDetail.uid);
            map.put("show_id", showDetail.id);
            map.put("show_title", showDetail.course_title);
            map.put("page_tab_from", tabFrom);
            map.put("page_module_from", moduleFrom);
            DubProviderManager.getInstance().mITrackProvider.track("show_page_browse", map);
        } catch (Exception e) {
        }
    }


    @Override
    public boolean isInClass() {
        return inClass;
    }

    /**
     * Clears the comment list and offset before reloading so that a repeated subscribe starts
     * again at the first page; the daily-count request runs in parallel and only stores
     * dubSaleText, which getDubSaleText and getDownloadTip return.
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        view.showLoading();
        comments.clear();
        commentOffset = 0;
        loadShowDetail();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getNoneVipDailyCount(), new FZNetBaseSubscriber<FZResponse<AbTestCount>>() {
            @Override
            public void onSuccess(FZResponse<AbTestCount> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6199, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                dubSaleText = response.data.dubSaleText;
            }
        }));
    }

    /**
     * Zip emits only when both requests succeed; if either fails, onFail passes the code to
     * view.onLoadFail and neither result is used.
     */
    private void loadShowDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<ShowDetail>> showDetailObservable =
                model.getShowDetail(showId);

        Observable<FZResponse<List<ShowDetailComment>>> commentsObservable =
                model.getShowComments(showId, commentOffset, pageSize);

        Observable<FZResponse<ShowDetail>> zip =
                Observable.zip(showDetailObservable, commentsObservable, new BiFunction<FZResponse<ShowDetail>, FZResponse<List<ShowDetailComment>>, FZResponse<ShowDetail>>() {
                    @Override
                    public FZResponse<ShowDetail> apply(FZResponse<ShowDetail> response, FZResponse<List<ShowDetailComment>> response2) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{response, response2}, this, changeQuickRedirect, false, 6214, new Class[]{Object.class, Object.class}, Object.class);
                        if (result.isSupported) {
                            return (FZResponse) result.result;
                        }
                        commentPage = response2;
                        return response;
                    }
                });

        mSubscriptions.add(FZNetBaseSubscription.subscribe(zip, new FZNetBaseSubscriber<FZResponse<ShowDetail>>() {
            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6216, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.onLoadFail(code);
            }

            @Override
            public void onSuccess(FZResponse<ShowDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6215, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A successful response with null data is treated as an error screen rather than a
                // load failure.
                if (response.data != null) {
                    // Uses response.data.uid directly, because showDetail is assigned only on the
                    // next line.
                    loadTreasureBox(CommonHelper.newBuilderOf("").append(response.data.uid).toString());
                    showDetail = response.data;
                    // A "0" institution id is normalised to empty, so the isEmpty checks below and
                    // in setShowStatus both treat it as no institution.
                    if ("0".equals(showDetail.institution_id)) {
                        showDetail.institution_id = "";
                    }
                    showDetail.currentTime = enterTime;
                    commentParams.showId = showId;
                    commentParams.uid = CommonHelper.appendIntString(new StringBuilder(), showDetail.uid, "");
                    // The comment list is filled before bindShowDetail, so the view can see the
                    // first page when it binds; loadHotUsers must follow the showDetail assignment
                    // because it reads showDetail.course_id.
                    onCommentsLoaded(ShowDetailPresenter.this.commentPage);
                    view.bindShowDetail(showDetail);
                    // Support status is requested only for users who are neither guests nor on the
                    // open-group whitelist; for others the view gets no support state from here.
                    if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false) && !DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
                        loadSupport();
                    }
                    loadHotUsers();
                    if (!TextUtils.isEmpty(showDetail.institution_id)) {
                        view.showInstitution(showDetail);
                    }
                    trackPageBrowse(jumpFrom);
                } else {
                    view.showError();
                }
            }
        }));
    }

    /**
     * Fetches the author's treasure box by uid string and passes its lit-medal list to the view;
     * failure only runs the base subscriber's handling.
     */
    private void loadTreasureBox(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 6197, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTreasureBox(uid), new FZNetBaseSubscriber<FZResponse<FZTreasureBoxData>>() {
            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6213, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(code);
            }

            @Override
            public void onSuccess(FZResponse<FZTreasureBoxData> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6212, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.showLightMedals(response.data.getLightMedalList());
            }
        }));
    }

    /**
     * Requests up to 5 users for the course from offset 0; failures are ignored and nothing is
     * shown.
     */
    private void loadHotUsers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getShowAudioOheadUsers(CommonHelper.appendAndBuild(new StringBuilder(), showDetail.course_id, ""), 0, 5), new FZNetBaseSubscriber<FZResponse<List<ShowDetailUser>>>() {
                    @Override
                    public void onFail(String code) {
                    }

                    @Override
                    public void onSuccess(FZResponse<List<ShowDetailUser>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6217, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Lists over 5 are cut to 5, then a blank ShowDetailUser is appended, so
                        // the view receives at most 6 entries; for example, 7 returned gives 5
                        // real users plus 1 blank.
                        if (!FZUtils.isEmptyList(response.data)) {
                            if (response.data.size() > 5) {
                                response.data = response.data.subList(0, 5);
                            }
                            response.data.add(new ShowDetailUser());
                            view.showHotUsers(response.data);
                        }
                    }
                }));


    }

    /**
     * Always reports the share for the show with the given type; when the show belongs to an
     * institution it also reports a share task with the institution, show and course ids. Both
     * results are ignored.
     */
    @Override
    public void setShowStatus(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6182, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareShow(showId, type), new FZNetBaseSubscriber() {
            @Override
            public void onFail(String code) {
            }
        }));

        if (showDetail != null && !TextUtils.isEmpty(showDetail.institution_id)) {

            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareTask(showDetail.institution_id, CommonHelper.newBuilderOf("").append(showDetail.id).toString(), CommonHelper.newBuilderOf("").append(showDetail.course_id).toString()), new FZNetBaseSubscriber() {
                @Override
                public void onFail(String code) {
                }
            }));
        }
    }

    //查询点赞情况
    private void loadSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getShowSupportStatus(showId), new FZNetBaseSubscriber<FZResponse<DubSupport>>() {
                    @Override
                    public void onFail(String code) {
                    }

                    @Override
                    public void onSuccess(FZResponse<DubSupport> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6218, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (response.data != null) {
                            showDetail.is_support = response.data.is_support;
                            view.showSupportStatus(showDetail.is_support >= 1);
                        }
                    }
                }));
    }

    /**
     * 切换点赞状态
     */
    @Override
    public void toggleSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.reportShowAction(showDetail.id, showDetail.uid, showDetail.is_support == 1 ? 0 : 1), new FZNetBaseSubscriber()));
    }

    /**
     * Fetches the next page starting at commentOffset; on failure the view is told there is
     * nothing more to show.
     */
    @Override
    public void loadComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<List<ShowDetailComment>>> observable =
                model.getShowComments(showId, commentOffset, pageSize);

        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<ShowDetailComment>>>() {
            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6220, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                loading = false;
                view.showList(false);
            }

            @Override
            public void onSuccess(FZResponse<List<ShowDetailComment>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6219, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                onCommentsLoaded(response);
            }
        }));
    }

    /**
     * 评论加载完成回调
     *
     * @param response
     */
    public void onCommentsLoaded(FZResponse<List<ShowDetailComment>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6185, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        List<ShowDetailComment> showDetailComments = response.data;
        // 数据为空或白名单用户时按无评论处理
        if (FZUtils.isEmptyList(showDetailComments) || DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            if (commentOffset > 0) {
                view.showList(false);
                return;
            }
            comments.clear();
            comments.add(new ShowDetailComment());
            view.showList(false);
            return;
        }

        // Skips incoming comments whose id already appears in the list; for example, existing ids
        // a,b and page a,c add only c. Existing entries with a null id never match.
        List<ShowDetailComment> temp = new ArrayList<>();
        for (ShowDetailComment one : response.data) {
            boolean has = false;
            for (ShowDetailComment target : comments) {
                if (target.id != null && target.id.equals(one.id)) {
                    has = true;
                }
            }
            if (!has) {
                temp.add(one);
            }
        }
        comments.addAll(temp);
        // Advances by the full page size, not by the number actually added, so the example above
        // still moves the offset by 2.
        commentOffset += showDetailComments.size();
        view.showList(true);
    }

    @Override
    public String getJumpFrom() {
        return jumpFrom;
    }

    @Override
    public String getDubSaleText() {
        return dubSaleText;
    }

    @Override
    public boolean isFeedVis() {
        return feedVis;
    }

    @Override
    public ShowDetail getShowDetail() {
        return showDetail;
    }

    // 取路径中最后一个"/"之后的部分，没有则为null
    private static String getFileName(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 6196, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int lastIndexOf = path.lastIndexOf("/");
        if (lastIndexOf != -1) {
            return path.substring(lastIndexOf + 1);
        }
        return null;
    }

    /**
     * Null or empty paths are ignored without showing progress. Otherwise it uploads the file
     * using the current dub user's upload token, and on success hands off to sendComment, which
     * hides the progress.
     */
    @Override
    public void uploadAudio(String path, int type) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(type)}, this, changeQuickRedirect, false, 6186, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (path == null || path.isEmpty()) {
            return;
        }
        view.showProgress();
        uploadFileName = getFileName(path);
        QiNiuUploadTask uploadTask =
                FZTransManager.getInstance().createUploadTask(path,
                        uploadFileName, CommonHelper.currentDubUser().upload_token);
        uploadTask.listener = new IUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDone(String key, ResponseInfo info, JSONObject res) {
                if (PatchProxy.proxy(new Object[]{key, info, res}, this, changeQuickRedirect, false, 6223, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The upload result's JSON text becomes uploadData and the type is kept, and
                // sendComment(null) leaves both in place because its text is empty.
                commentParams.uploadData = res.toString();
                commentParams.type = type;
                sendComment(null);
            }

            @Override
            public void onError(ResponseInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 6221, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On upload failure progress is hidden and the error text is toasted; no comment
                // is sent.
                view.hideProgress();
                view.showToast(info.error + "");
            }

            @Override
            public void onUploading(int percent) {
            }
        };
        uploadTask.upload();
    }

    /**
     * 将卡片兑换(提交)
     *
     * @param type
     * @param uid
     */
    @Override
    public void exchangeCard(int type, String uid) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), uid}, this, changeQuickRedirect, false, 6192, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put("card_type", String.valueOf(type));
        map.put("object_id", uid);
        map.put("type", "1");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().useCardCoupon(map), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6205, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(code);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6204, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                showDetail.download_card_info.is_exchange = "1";
            }
        }));
    }

    /**
     * 提交卡片记录
     *
     * @param type
     * @param uid
     * @param remark
     */
    @Override
    public void sendCardRecord(int type, String uid, String remark) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), uid, remark}, this, changeQuickRedirect, false, 6193, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put("object_type", String.valueOf(type));
        map.put("object_id", uid);
        map.put("num", remark);
        map.put("description", showDetail.course_title);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().generalExchange(map), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6207, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(code);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6206, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                showDetail.download_card_info.is_exchange = "1";
            }
        }));
    }

    @Override
    public List<ShowDetailComment> getComments() {
        return comments;
    }

    /**
     * Non-empty text makes a text comment and clears any leftover upload data. Empty or null text
     * keeps the upload data and type set by uploadAudio and uses a fixed voice-comment label as
     * the content. The reply target always comes from selectedComment at call time.
     */
    @Override
    public void sendComment(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 6187, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        if (!TextUtils.isEmpty(text)) {
            commentParams.content = text;
            commentParams.uploadData = null;
            commentParams.type = 0;
        } else {
            commentParams.content = "语音评论";
        }

        commentParams.commentId = selectedComment == null ? null : selectedComment.getId();


        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.sendComment(commentParams), new FZNetBaseSubscriber<FZResponse<ShowDetailComment>>() {
            @Override
            public void onSuccess(FZResponse<ShowDetailComment> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6200, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                try {
                    // A new root comment raises the show's comment count and goes to the top of
                    // the list; the empty-list branch is needed only because add(0, x) and add(x)
                    // coincide there.
                    if (selectedComment == null) {
                        showDetail.comments++;
                        view.updateCommentCount(showDetail.comments);
                        if (comments.size() <= 0) {
                            comments.add(response.data);
                        } else {
                            comments.add(0, response.data);
                        }
                    } else {
                        // Replying to a root comment attaches the reply to that root, creating its
                        // reply list if needed; replying to a reply attaches it to the parent
                        // named by getCommentId, so replies stay one level deep.
                        for (ShowDetailComment comment : comments) {
                            if (TextUtils.isEmpty(selectedComment.getCommentId())) {
                                if (comment.getId().equals(selectedComment.getId())) {
                                    if (comment.reply == null) {
                                        comment.reply = new ArrayList<>();
                                    }
                                    comment.reply.add(response.data);
                                }
                            } else {
                                if (comment.getId().equals(selectedComment.getCommentId())) {
                                    comment.reply.add(response.data);
                                }
                            }
                        }
                    }
                    // Inside the try block, so if anything above throws, the exception is only
                    // logged and the view is not told about the new comment.
                    view.onCommentAdded(response.data);
                } catch (Exception e) {
                    CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("addFmAudioComment: "), getClass().getSimpleName());
                }
            }

            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6201, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                super.onFail(code);
            }
        }));
    }

    @Override
    public String getInsId() {
        return insId;
    }

    /**
     * 喜欢评论
     *
     * @param commentId
     */
    @Override
    public void likeComment(String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 6189, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commentParams.commentId = commentId;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.likeComment(commentParams), new FZNetBaseSubscriber() {
                }));
    }

    /**
     * Does nothing when no comment is selected. On success a root comment is removed from the list
     * and the count goes down by one; a reply is removed from its parent's reply list, stopping at
     * the first id match.
     */
    @Override
    public void deleteComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedComment == null) return;
        view.showProgress();
        commentParams.commentId = selectedComment.getId();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteShowComment(commentParams), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6202, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                try {
                    boolean isRoot = TextUtils.isEmpty(selectedComment.getCommentId());
                    // Iterator.remove is used so items can be removed during the loop without a
                    // ConcurrentModificationException.
                    Iterator<ShowDetailComment> iterator = comments.iterator();
                    while (iterator.hasNext()) {
                        ShowDetailComment comment = iterator.next();
                        if (isRoot) {
                            if (comment.getId().equals(selectedComment.getId())) {
                                showDetail.comments--;
                                view.updateCommentCount(showDetail.comments);
                                iterator.remove();
                            }
                        } else {
                            //删除child评论
                            if (comment.getId().equals(selectedComment.getCommentId())) {
                                Iterator<ShowDetailComment> childIter = comment.reply.iterator();
                                while (childIter.hasNext()) {
                                    ShowDetailComment reply = childIter.next();
                                    if (reply.getId().equals(selectedComment.getId())) {
                                        childIter.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("delComment: "), getClass().getSimpleName());
                }
                // Called after the try block, so the view refreshes even when removal threw and
                // was only logged.
                view.onCommentDeleted(null);
            }

            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6203, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                super.onFail(code);
            }
        }));
    }

    /**
     * A stored preference decides whether to ask the server for an over-time card; if it is off,
     * the view skips the card at once.
     */
    @Override
    public void fetchPlayUrl(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 6191, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean showOverTimeCardDialog = DubPreferenceHelper.instance.isShowOverTimeCardDialog();
        if (showOverTimeCardDialog) {
            requestFZOverTime(uid);
        } else {
            view.skipOverTimeCard();
        }
    }

    /**
     * Both a failed request and an empty URL lead to skipOverTimeCard, so the view always gets
     * exactly one of the two callbacks.
     */
    private void requestFZOverTime(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 6195, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getOverTime(id), new FZNetBaseSubscriber<FZResponse<FZOverTimeModel>>() {
            public void onFail(String api) {
                if (PatchProxy.proxy(new Object[]{api}, this, changeQuickRedirect, false, 6211, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(api);
                view.skipOverTimeCard();
            }

            public void onSuccess(FZResponse<FZOverTimeModel> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6210, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                FZOverTimeModel overTimeModel = response.data;
                if (TextUtils.isEmpty(overTimeModel.url)) {
                    view.skipOverTimeCard();
                } else {
                    view.showOverTimeCard(overTimeModel.url);
                }
            }
        }));
    }

    /**
     * Sends the album id as a string with 0 and an empty string as the other arguments; on success
     * it stores the album and notifies the view, and on failure the previous albumDetail stays.
     */
    @Override
    public void loadAlbumDetail(long album_id) {
        if (PatchProxy.proxy(new Object[]{new Long(album_id)}, this, changeQuickRedirect, false, 6194, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getAlbumDetail(album_id + "", 0, ""), new FZNetBaseSubscriber<FZResponse<AlbumDetail>>() {
            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6209, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(code);
            }

            @Override
            public void onSuccess(FZResponse<AlbumDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6208, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                albumDetail = response.data;
                view.onAlbumDetailLoaded();
            }
        }));
    }

    @Override
    public AlbumDetail getAlbumDetail() {
        return albumDetail;
    }

    @Override
    public boolean isLandShowReport() {
        return landShowReport;
    }

    @Override
    public void setSelectedComment(ShowDetailComment comment) {
        this.selectedComment = comment;
    }

    /** The work was opened from a class task whose grading is free. */
    public boolean gradeFree;

    @Override
    public boolean isFreeGradeTask() {
        return gradeFree;
    }

    /**
     * Decided by the insId Intent extra, not by the loaded show's institution_id.
     */
    @Override
    public boolean isInstitutionShow() {
        return !TextUtils.isEmpty(getInsId());
    }

    @Override
    public String getPageFrom() {
        return getJumpFrom();
    }

    /** The sales line shown on the download dialog. */
    @Override
    public String getDownloadTip() {
        return getDubSaleText();
    }

    @Override
    public void supportShow() {
        toggleSupport();
    }

    @Override
    public void reportShare(int type) {
        setShowStatus(type);
    }

    /**
     * Continues from the current commentOffset, so repeated calls fetch the following pages in
     * turn.
     */
    @Override
    public void loadMore() {
        loadComments();
    }

    /**
     * The second argument is forwarded as the comment type, which is then sent with the voice
     * comment.
     */
    @Override
    public void sendAudioComment(String path, int time) {
        uploadAudio(path, time);
    }

    /** A voice comment went out from the comment panel: the comments are read again from the top. */
    @Override
    public void onSendAudioCommentSuccess(String content) {
        // Clearing the list and resetting the offset before loadComments makes the reload start at
        // the first page instead of appending.
        comments.clear();
        commentOffset = 0;
        loadComments();
    }

    @Override
    public void supportComment(String commentId) {
        likeComment(commentId);
    }

    @Override
    public void setReplyComment(ShowDetailComment comment) {
        setSelectedComment(comment);
    }

    /** Reports an improper comment (show/commentReport). */
    @Override
    public void reportComment(String commentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("show_id", showId);
        map.put("comment_id", commentId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().reportComment(map), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.showToast("举报成功");
            }
        }));
    }

    /** Downloads the work with a download coupon. */
    @Override
    public void consumeCoupon(int type, String showId) {
        exchangeCard(type, showId);
    }

    /** Downloads the work with points at the card's price. */
    @Override
    public void consumePoints(int type, String showId, String price) {
        sendCardRecord(type, showId, price);
    }

    /**
     * enter is passed on as the id for the over-time request.
     */
    @Override
    public void loadOverTimeCard(String enter) {
        fetchPlayUrl(enter);
    }
}
