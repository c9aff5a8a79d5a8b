package com.fz.childmodule.mine.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.mine.service.impl.ICityCheckedCallback;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;

import java.util.List;

/**
 * ARouter provider for the mine module. Other modules reach drafts, pages and helpers through this
 * interface instead of depending on the module directly.
 */
public interface IModuleMineProvider extends IProvider {

    public void launchMinePage(Context context);

    /**
     * Looks up a picture-book draft by user and book. Callers should run isPicBookDraftValid on
     * the result before using it.
     */
    PicBookDraft findPicBookDraft(String userId, String picBookId);

    boolean isPicBookDraftValid(PicBookDraft draft);

    boolean deletePicBookDraft(PicBookDraft draft);

    /**
     * Same lookup as findPicBookDraft but for unpublished picture books, paired with
     * isUnpublishValid and deletePicBookUnpublish.
     */
    PicBookUnpublish findUnpublishPicBook(String userId, String picBookId);

    boolean isUnpublishValid(PicBookUnpublish draft);

    boolean deletePicBookUnpublish(PicBookUnpublish draft);

    void openUrl(Context context, String url, String title);

    /**
     * uid is the numeric user id. Compare findDraftCourse and the other lookups, which pair the
     * uid with a String fzid.
     */
    public List<DraftBoxCourse> getDraftBoxCourses(final int uid);

    public void refreshDrafts();

    public void clearCache();

    Intent createDraftIntent(Context context, int type, boolean isVideoScore);

    Intent createPublishIntent(Context context);

    Intent createEditIntent(Context context);

    Intent createWebIntent(Context context, String url);

    Intent createSettingsIntent(Context context);

    Intent createCourseIntent(Context context , int id, boolean isVideoCourse);

    public Intent createTitledIntent(Context context, boolean needShowSetting, String title);

    public Intent createMineIntent(Activity activity);

    public int getDraftCount();

    /**
     * The boolean parameter is named id but is passed as a flag.
     */
    public Intent createToggleIntent(Context context, boolean id);

    /**
     * The int parameter is named intent but is passed as a number, not an Intent.
     */
    public boolean checkPermission(Context context, int intent);

    public InsDraftBoxCourse findInsDraftCourse(int id, String title);

    /**
     * Takes a boxed Long, so callers may pass null.
     */
    public boolean hasDraftId(Long descriptor);

    public boolean hasDraftCourse(int uid, String fzid);

    public DraftBoxCourse findDraftCourse(int uid, String fzid);

    void updateStatus(String fzid, int status);

    public boolean checkDraftExists(int uid, String fzid);

    public List<InsDraftBoxCourse> getInsDraftCourses(final int uid);

    public Intent createShareTextbookIntent(Context context, FZShareTextbookActivityExtra insShareTextbookActivityParams);

    public boolean needShowGuide(Context context);

    public Intent createDubbingIntent(Context context, DubbingArt unpulished);

    public boolean isDubbingAvailable(DubbingArt unpulished);

    public boolean canDeleteCourse(DraftBoxCourse course);

    boolean isInsCourseSelectable(InsDraftBoxCourse course);

    /**
     * The chosen city comes back asynchronously through the callback rather than as a return
     * value.
     */
    public void selectCity(AppCompatActivity activity, ICityCheckedCallback callback);

    public boolean isLoggedIn();

    /**
     * The result is delivered to the given fragment under requestCode.
     */
    void navigateFragmentForResult(Fragment fragment, int requestCode);

    /** Whether the module still has start-up work (e.g. loading its caches) for prepare to do. */
    boolean shouldPrepare();

    void prepare();

    /** Number of unread messages in the message center. */
    int getUnreadMessageCount();

    /** Opens the message center. */
    Intent getMessageIntent(Context context);

    /** Opens the teenager-mode page; open tells whether it is being switched on. */
    Intent toTeenagerMode(Context context, boolean open);

    /** Whether the pet's voice is on for the user uid. */
    boolean isPetAudioEnabled(Context context, int uid);

    /** Whether personalised recommendations are switched on in the settings. */
    boolean isRecommendEnabled(Context context);

    /** True when a user is signed in; otherwise leads the user to sign in and returns false. */
    boolean checkLogin(Activity activity);

    /** Opens the home page of the user uid. */
    Intent getPersonHomeIntent(Context context, String uid);

    default Intent getShareTextbookIntent(Context context, FZShareTextbookActivityExtra extra) {
        return createShareTextbookIntent(context, extra);
    }

    /** Opens the feedback page. */
    void openFeedback();

    /** Opens the institution feedback page. */
    void openInsFeedBack();

    /** Opens the page that binds the account to a phone or third-party account. */
    void openAccountBinding(Activity activity);

    /** The page of the user uid's dubbing works; toUnpublished opens it on the unpublished (saved) works. */
    Intent getUserWorksIntent(Context context, int uid, boolean toUnpublished);

    /** The user's coupons page. */
    Intent getCouponIntent(Context context);

    /** The page that picks a school; needShowSetting and title as in createTitledIntent. */
    Intent getSchoolSelectIntent(Context context, boolean needShowSetting, String title);

    /** Opens the dubbing list id under the title. */
    void openDubList(Context context, String id, String title);

    /** Keeps the count of new messages of the type (fans, supports, shares, comments). */
    void updateMsgCount(String type, int count);

    /** Opens the personal space of the user uid. */
    void startSpace(String uid);

    /*
     * The draft store calls: this interface declares them as canDeleteCourse (saves a draft),
     * isInsCourseSelectable (saves an institution draft), isDubbingAvailable (saves an unpublished work),
     * checkDraftExists and hasDraftCourse (delete a draft), hasDraftId (deletes an unpublished work by its
     * database id): the implementations do those jobs.
     */

    /** Deletes the user uid's dubbing draft of the course fzid; true when one was deleted. */
    default boolean deleteDraftBoxCourse(int uid, String fzid) {
        return checkDraftExists(uid, fzid);
    }

    /** Same as createMineIntent, from an activity context. */
    default Intent getMineIntent(Context context) {
        return createMineIntent((Activity) context);
    }
}
