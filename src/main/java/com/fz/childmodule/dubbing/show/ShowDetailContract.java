/*
 * Pairs an IPresenter that holds the published work, its comments, its album and its purchase
 * state with an IView that renders them; the view also takes FZIListDataView's list states for the
 * comment pages. Several presenter actions take no id and act on state that was set earlier. The
 * money-related calls pass a type code together with the work id.
 */
package com.fz.childmodule.dubbing.show;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.data.bean.FZMedal;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

/**
 * Contract for a published work's page: the work, its likes, paged text and voice comments,
 * sharing, downloading it with a coupon or points, and the over-time card.
 */
public interface ShowDetailContract {

    interface IPresenter extends FZIBasePresenter {
        ShowDetail getShowDetail();
        String getInsId();
        boolean isInClass();
        boolean isInstitutionShow();
        boolean isFreeGradeTask();
        boolean isFeedVis();
        boolean isLoadingDisabled();
        boolean isLandShowReport();
        String getJumpFrom();
        String getPageFrom();
        String getDubSaleText();
        String getDownloadTip();

        // likes and sharing
        void toggleSupport();
        void supportShow();
        void setShowStatus(int type);
        void reportShare(int type);

        // comments
        List<ShowDetailComment> getComments();
        /**
         * loadComments and loadMore take no cursor, so the paging position is kept by the
         * presenter.
         */
        void loadComments();
        void loadMore();
        void sendComment(String text);
        void uploadAudio(String path, int type);
        void sendAudioComment(String path, int time);
        void onSendAudioCommentSuccess(String content);
        void likeComment(String commentId);
        void supportComment(String commentId);
        /**
         * deleteComment takes no id, so it depends on a comment stored earlier, for example
         * through setSelectedComment.
         */
        void setSelectedComment(ShowDetailComment comment);
        void setReplyComment(ShowDetailComment comment);
        void deleteComment();
        void reportComment(String commentId);

        // download and cards
        void exchangeCard(int type, String uid);
        /**
         * The coupon and points calls pass a type code and the show id; the price goes through as
         * a String, not a number.
         */
        void consumeCoupon(int type, String showId);
        void sendCardRecord(int type, String uid, String remark);
        void consumePoints(int type, String showId, String price);
        void fetchPlayUrl(String uid);
        void loadOverTimeCard(String enter);

        // album of the work
        void loadAlbumDetail(long albumId);
        /**
         * Returns the album fetched by loadAlbumDetail, whose id is a long, unlike the String ids
         * elsewhere; IView.onAlbumDetailLoaded carries nothing, so the view reads the album here.
         */
        AlbumDetail getAlbumDetail();
    }

    /**
     * An implementation must meet both FZIBaseView, typed to IPresenter, and FZIListDataView.
     */
    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {
        void renderDetail(ShowDetail detail);
        void bindShowDetail(ShowDetail detail);
        void onLoadFail(String message);
        void checkInstitutionFeed(ShowDetail detail);
        void showInstitution(ShowDetail detail);
        void showMedals(List<FZMedal> medals);
        void showLightMedals(List<FZMedal> medals);
        void showUsers(List<ShowDetailUser> users);
        void showHotUsers(List<ShowDetailUser> users);
        void updateSupportState(boolean isSupport);
        void showSupportStatus(boolean isSupport);
        void showCommentCount(int count);
        void updateCommentCount(int count);
        void onCommentSent(ShowDetailComment comment);
        void onCommentAdded(ShowDetailComment comment);
        void onCommentDeleted(ShowDetailComment comment);
        /**
         * showOverTimeCard takes the card detail as a String, while the dismiss and skip calls
         * take nothing.
         */
        void showOverTimeCard(String overDetail);
        void dismissOverTimeCard();
        void skipOverTimeCard();
        void showBuyAlbumDialog();
        void onAlbumDetailLoaded();
        void showTip(String tip);
    }
}
