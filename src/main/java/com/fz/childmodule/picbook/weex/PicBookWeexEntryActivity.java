/*
 * Hosts the picture-book reading page rendered by Weex. Static createJump helpers pack a book id,
 * show id, task id, draft dub items and flags into an OriginJump. onCreate reads them back into
 * fields through ARouter injection and the KEY_DRAFTDATA extra, and getBundleUrl turns those
 * fields into the query string of the Weex entry script. For entry type 2 it also checks storage
 * and recording permissions, and for non-VIP users may offer to spend a score card, tracked
 * through a static flag that onDestroy clears.
 */
package com.fz.childmodule.picbook.weex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.anno.WeexEntryType;
import com.fz.childmodule.picbook.data.cons.IFilePath;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.service.PicBookDubItem;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.utils.PicBookPrefer;
import com.fz.childmodule.picbook.weex.module.FZWeexPictureBookModule;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绘本跳转weex页面需要打开的Activity
 */
public class PicBookWeexEntryActivity extends AbsWeexBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = PicBookWeexEntryActivity.class.getSimpleName();

    /**
     * Static and shared by every instance; in this class it is only read, for the privilege check
     * and the instituteId query parameter.
     */
    public static String instituteId = null;// 机构id

    @Autowired(name = "KEY_TYPE")
    public int mType;

    @Autowired(name = "KEY_BOOKID")
    public String mBookId;

    @Autowired(name = "KEY_SHOWID")
    public String mShowId;

    @Autowired(name = "KEY_DataFrom")
    public int mDataFrom;

    /**
     * Not injected; onCreate fills it from the serialized KEY_DRAFTDATA extra, and it stays null
     * when the jump carried no dub items.
     */
    public ArrayList<PicBookDubItem> dubItems;

    @Autowired(name = "KEY_CurrentPage")
    public String mCurrentPage;

    @Autowired(name = "KEY_DubDuration")
    public String mDubDuration;

    @Autowired(name = "KEY_TASKID")
    public String mTaskId;

    @Autowired(name = "KEY_PREVIEW")
    public boolean mIsPreview;

    /**
     * Holds both card requests so onDestroy can cancel them; it is replaced there because a
     * disposed CompositeDisposable immediately disposes anything added afterwards.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public String getBundleUrl() {
        // The isVIP parameter carries a broader flag: true when an institute id is set and that
        // institute holds privilege 30 for type 2 or 31 for type 4, and true for any VIP user
        // regardless of type or institute.
        boolean hasPrivilege = false;

        if (!TextUtils.isEmpty(instituteId)) {
            if (mType == 2) {
                hasPrivilege = FZApplicationGlobalData.getInstance().hasPrivilege(instituteId, new int[]{30});
            } else if (mType == 4) {
                hasPrivilege = FZApplicationGlobalData.getInstance().hasPrivilege(instituteId, new int[]{31});
            }
        }
        if (PicBookProviderManager.getInstance().getUser().isVip()) {
            hasPrivilege = true;
        }
        int isVip = hasPrivilege ? 1 : 0;

        // An absent or empty duration is sent as "0" and also written back into the field.
        if (mDubDuration == null || "".equals(mDubDuration)) {
            mDubDuration = "0";
        }
        // Example: type 2, book b1, a non-VIP user with no institute, no show id and no dub items,
        // data source 1, gives
        // entry.js?type=2&illustrationId=b1&isVIP=0&showId=null&dubbedItems=null&dataFrom=1&…,
        // since null values are concatenated as the text null; taskId is appended only when
        // non-empty.
        StringBuffer uri = new StringBuffer("pages/pictureBook/bookRead/entry.js?");
        uri.append(new StringBuilder("type=").append(mType).toString());
        uri.append("&illustrationId=" + mBookId);
        uri.append("&isVIP=" + isVip);
        uri.append("&showId=" + mShowId);
        uri.append("&dubbedItems=" + JSON.toJSON(dubItems));
        uri.append("&dataFrom=" + mDataFrom);
        uri.append("&currentPage=" + mCurrentPage);
        uri.append("&instituteId=" + instituteId);
        uri.append("&dubDuration=" + mDubDuration);
        uri.append("&isPreview=" + (mIsPreview ? "1" : "0"));
        if (!TextUtils.isEmpty(mTaskId)) {
            uri.append(new StringBuilder("&taskId=").append(mTaskId).toString());
        }
        // Only type 2 checks storage and recording. If either is missing, both are requested under
        // code 100, answered in onRequestPermissionsResult. The card check runs only when both are
        // already granted and the user is not VIP. Below Android M neither the request nor the
        // card check happens.
        if (mType == 2) {
            // 按需申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || mActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    mActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 100);
                } else {
                    if (!PicBookProviderManager.getInstance().getUser().isVip()) {
                        checkMarkCard();
                    }
                }
            }
        }
        return uri.toString();
    }

    /**
     * Spends a card of type 5 on the current book through useCardCoupon;
     * PicBookWeexEntryActivity$2 handles the reply and enables free grading.
     */
    private void useMarkCard() {
        HashMap<String, String> params = new HashMap<>();
        params.put("card_type", String.valueOf(5));
        params.put("object_id", mBookId);
        params.put("type", "2");

        disposables.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().useCardCoupon(params), new PicBookWeexEntryActivity$2(this)));
    }

    private void checkMarkCard() {
        // Fetches the card info for this book; PicBookWeexEntryActivity$1 then either enables
        // grading or offers to use a card.
        disposables.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().getCardInfo(mBookId), new PicBookWeexEntryActivity$1(this)));
    }

    @Override
    public String getJsFileName() {
        // A copy of the entry script under IFilePath.WEEX_PATH takes priority, so a file placed
        // there replaces the packaged page; otherwise the bundled relative path is used.
        String fileName = new StringBuilder().append(IFilePath.WEEX_PATH).append("/").append("pages/pictureBook/bookRead/entry.js").toString();
        if (Utils.isFileExist(fileName)) {
            FZLogger.debug(TAG, "检测到sdCard有weex文件，从sdCard加载" + fileName);
            return fileName;
        } else {
            return "pages/pictureBook/bookRead/entry.js";
        }
    }

    @Override
    public boolean showToolBar() {
        // No toolbar, matching the full-screen status bar set up in onCreate.
        return false;
    }

    @Override
    public void initData() {
        // 阿里注解注入
        ARouter.getInstance().inject(this);
    }

    /**
     * Opens the page by show id with type 7 and no book id, so onCreate skips the book-id
     * bookkeeping.
     */
    public static OriginJump createJump(Context context, String showId, String jumpFrom) {
        return new OriginJump(context, PicBookWeexEntryActivity.class).putExtra("KEY_TYPE", 7)
                .putExtra("KEY_SHOWID", showId)
                .putExtra("key_jump_from", jumpFrom);
    }

    public static OriginJump createJumpByType(Context context, @WeexEntryType int type, String bookId, String jumpFrom, boolean isPreview) {
        // Same as createJumpWithDraft with no task id.
        return createJumpWithDraft(context, type, bookId, null, jumpFrom, isPreview);
    }

    public static OriginJump createJumpWithDraft(Context context, @WeexEntryType int type, String bookId, String taskId, String jumpFrom, boolean isPreview) {
        // Looks up the current user's saved draft for this book. With no draft, or a draft without
        // dub items, the page starts from data source 1; otherwise it uses source 2 with the draft
        // restored.
        PicBookDraft draft = PicBookProviderManager.getInstance().mMineProvider.findPicBookDraft(PicBookProviderManager.getInstance().getUser().uid + "", bookId);
        if (draft == null || draft.dubItems == null) {
            return new OriginJump(context, PicBookWeexEntryActivity.class).putExtra("KEY_TYPE", type)
                    .putExtra("KEY_BOOKID", bookId)
                    .putExtra("KEY_DataFrom", 1)
                    .putExtra("KEY_TASKID", taskId)
                    .putExtra("key_jump_from", jumpFrom)
                    .putExtra("KEY_PREVIEW", isPreview);
        } else {
            ArrayList<PicBookDubItem> dubItems = new ArrayList<>();
            // Converts each draft item from the mine module's PicBookDubItem into this module's
            // type, copying page id, start, end, audio address and score, because onCreate reads
            // the extra back as a list of the latter.
            for (com.fz.childmodule.mine.service.PicBookDubItem dubItem : draft.dubItems) {
                PicBookDubItem item = new PicBookDubItem();
                item.page_id = dubItem.pageId;
                item.end = dubItem.end;
                item.start = dubItem.start;
                item.aacAddress = dubItem.aacAddress;
                item.score = dubItem.score;
                dubItems.add(item);
            }
            // The draft path resumes at the draft's current page and always sends a dub duration
            // of "10".
            return new OriginJump(context, PicBookWeexEntryActivity.class).putExtra("KEY_TYPE", type)
                    .putExtra("KEY_BOOKID", bookId)
                    .putExtra("KEY_DataFrom", 2)
                    .putExtra("KEY_DRAFTDATA", dubItems)
                    .putExtra("KEY_TASKID", taskId)
                    .putExtra("key_jump_from", jumpFrom)
                    .putExtra("KEY_CurrentPage", draft.currentPage)
                    .putExtra("KEY_DubDuration", "10")
                    .putExtra("KEY_PREVIEW", isPreview);
        }
    }

    public static OriginJump createJumpWithDubItems(Context context,
                                                    @WeexEntryType int type,
                                                    String bookId,
                                                    ArrayList<PicBookDubItem> dubItems,
                                                    String jumpFrom, boolean fromWapshow,
                                                    String pageId,
                                                    String dubDuration,
                                                    String taskId,
                                                    boolean isPreview) {
        // Data source is 2 when fromWapshow is true and 3 otherwise; pageId becomes the starting
        // page.
        return new OriginJump(context, PicBookWeexEntryActivity.class).putExtra("KEY_TYPE", type)
                .putExtra("KEY_TASKID", taskId)
                .putExtra("KEY_BOOKID", bookId)
                .putExtra("KEY_DataFrom", fromWapshow ? 2 : 3)
                .putExtra("KEY_DRAFTDATA", dubItems)
                .putExtra("key_jump_from", jumpFrom)
                .putExtra("KEY_CurrentPage", pageId)
                .putExtra("KEY_DubDuration", dubDuration)
                .putExtra("KEY_PREVIEW", isPreview);
    }

    public static OriginJump createJumpByShowId(Context context, String showId, @Nullable String taskId, String jumpFrom) {
        // Type 3 jump by show id; the task id may be null, in which case getBundleUrl leaves
        // taskId out.
        return new OriginJump(context, PicBookWeexEntryActivity.class).putExtra("KEY_TYPE", 3)
                .putExtra("KEY_SHOWID", showId)
                .putExtra("KEY_TASKID", taskId)
                .putExtra("key_jump_from", jumpFrom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and reading the draft list happen before super.onCreate, so these fields
        // already hold the Intent's values when the base activity's onCreate runs.
        ARouter.getInstance().inject(this);
        dubItems = (ArrayList<PicBookDubItem>) getIntent().getSerializableExtra("KEY_DRAFTDATA");

        Configuration config = getResources().getConfiguration();
        String configStr = config.toString();
        boolean isParallelVision;
        // The configuration text is checked for two window-mode markers; the result is only
        // logged.
        isParallelVision = ((configStr.contains("hwMultiwindow-magic") || configStr.contains("hw-magic-windows")) ? true : false);
        FZLogger.debug(TAG, isParallelVision ? "华为平行视界" : " 没有平行视界 ---- ");
        super.onCreate(savedInstanceState);
        // A transparent, immersive status bar makes the book full screen.
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);// 绘本全屏
        FZSystemBarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), 0.0F);
        FZSystemBarUtils.setImmersive(this);

        // A non-empty book id is published to FZWeexPictureBookModule's static field and the
        // global provider; jumps without a book id leave earlier values untouched.
        if (!FZUtils.isEmptyString(mBookId)) {
            FZWeexPictureBookModule.mBookId = mBookId;
            PicBookProviderManager.getInstance().mGlobalProvider.setBookId(mBookId);
            // 保存bookid
            // Stored per user under the key PicBookPrefer.getPicBookId reads.
            PicBookPrefer.getInstance().prefs.putWithUid(PicBookSDK.getInstance().getUid(), "KEY_PICBOOK_ID", mBookId);

        }
    }

    @Override
    public void onDestroy() {
        // The free-grading flag is static, so without this reset the next page opened would start
        // with grading already unlocked. Disposing cancels any pending card request so its
        // callback does not reach this destroyed activity.
        super.onDestroy();
        // 页面关闭时，重置权益数据
        FZWeexPictureBookModule.mIsPrivilegFreeGrade = false;
        disposables.dispose();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to ShareProxy so share flows started from the page receive their
        // replies.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the request made in getBundleUrl. If either permission is still missing, the
        // page shows a toast asking for them and closes. When both are granted, no card check
        // follows here.
        if (requestCode == 100) {
            // 按需申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || mActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    FZToast.showShortToast(mActivity, "请授予相关权限");
                    finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> data = new HashMap<>();
        // Fires the global WXPageResume event with an empty payload on every resume, so script
        // listeners learn the page is visible again.
        mWxsdkInstance.fireGlobalEventCallback("WXPageResume", data);
    }

    /**
     * Static bridge that lets the dialog in PicBookWeexEntryActivity$1 reach the private
     * useMarkCard.
     */
    public static void useMarkCard(PicBookWeexEntryActivity activity) {
        activity.useMarkCard();
    }
}
