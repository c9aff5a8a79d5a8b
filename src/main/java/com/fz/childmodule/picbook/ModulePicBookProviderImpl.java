/*
 * Opens the picture-book module's screens and reads a few of its stored values on behalf of other
 * modules, which look this provider up through ARouter at its route path. Each start or open
 * method builds a jump object from an activity's static factory, sometimes adds caller strings as
 * extras under "key_jump_from", "page_tab_from" or "page_module_from", and calls start() on it.
 * The older open methods forward either to newer methods here or to the same factories with their
 * arguments rearranged. Values come from the module's "PIC_BOOK" preference store or from
 * PicBookSDK. The only shared state written is PicBookWeexEntryActivity's static instituteId.
 */
package com.fz.childmodule.picbook;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.picbook.data.anno.WeexEntryType;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.picbook.service.PicBookDubItem;
import com.fz.childmodule.picbook.ui.LandPicBookHomeActivity;
import com.fz.childmodule.picbook.ui.LandPicBookHomeFragment;
import com.fz.childmodule.picbook.ui.PicBookDetailActivity;
import com.fz.childmodule.picbook.ui.PicBookHomeActivity;
import com.fz.childmodule.picbook.ui.PicBookHomeFragment;
import com.fz.childmodule.picbook.ui.PicBookSetDetailActivity;
import com.fz.childmodule.picbook.ui.PicThemeActivity;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.childbase.utils.PreferenceHelperFactory;

import java.util.ArrayList;

@Route(path = "/picbook/router/IPicBookProvider")
public class ModulePicBookProviderImpl implements IPicBookProvider {

    /**
     * Does nothing, so the other methods do not depend on it having run.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void startPicBookHome(Context context, String tab) {
        // Opens the portrait home on the given tab; the draft variant below also passes a draft id
        // to the same factory.
        PicBookHomeActivity.createJump(context, tab).start();
    }

    @Override
    public void startPicBookHomeWithDraft(Context context, String draftId, String tab) {
        PicBookHomeActivity.createJump(context, draftId, tab).start();
    }

    @Override
    public void startLandPicBookHome(Context context, String tab) {
        LandPicBookHomeActivity.createJump(context, tab).start();
    }

    @Override
    public Fragment createPicBookHomeFragment() {
        // Returns a new fragment on each call, built with the same fixed arguments as the
        // landscape fragment below.
        return PicBookHomeFragment.newInstance("", false, true);
    }

    @Override
    public Fragment createLandPicBookHomeFragment() {
        return LandPicBookHomeFragment.newInstance("", false, true);
    }

    @Override
    public void startPicBookDetail(Context context, String showId, boolean needDub, String from, String tabFrom, String moduleFrom) {
        // The three caller strings go in as extras under fixed keys after the id and dub flag, so
        // any screen that reads them must use these exact key names.
        PicBookDetailActivity.buildJump(context, showId, needDub)
                .putExtra("key_jump_from", from)
                .putExtra("page_tab_from", tabFrom)
                .putExtra("page_module_from", moduleFrom)
                .start();
    }

    @Override
    public void startPicBookSetDetail(Context context, String beanId, String beanName, String from) {
        // Null is passed as the factory's fourth argument, and only the source is added, under
        // key_jump_from.
        PicBookSetDetailActivity.createJump(context, beanId, beanName, null)
                .putExtra("key_jump_from", from)
                .start();
    }

    @Override
    public void startWeexEntryWithDubItems(Context context, String bid, ArrayList<PicBookDubItem> items, String showTag, boolean showAD, String tabFrom, String moduleFrom) {
        // Type 2 is fixed here along with the caller's dub items; the last two arguments are
        // always an empty string and false.
        PicBookWeexEntryActivity.createJumpWithDubItems(context, 2, bid, items, showTag, showAD, tabFrom, moduleFrom, "", false).start();
    }

    @Override
    public void startWeexEntry(Context context, String showId, String from) {
        PicBookWeexEntryActivity.createJump(context, showId, from).start();
    }

    @Override
    public void startWeexEntryWithInstitute(Context context, String showId, @Nullable String from, @Nullable String instituteId, String tab) {
        // The institute id goes into a static field of the activity rather than into the jump, so
        // it has to be set before start(). A later call to this method replaces it.
        PicBookWeexEntryActivity.instituteId = instituteId;
        PicBookWeexEntryActivity.createJumpWithDraft(context, 2, showId, from, tab, false).start();
    }

    @Override
    public void startWeexEntryTypeOne(Context context, String showId, String bid) {
        // Types 1, 2 and 6 use the same factory and differ only in the number passed; bid fills
        // the fourth argument.
        PicBookWeexEntryActivity.createJumpByType(context, 1, showId, bid, false).start();
    }

    @Override
    public void startWeexEntryTypeTwo(Context context, String showId, String bid) {
        PicBookWeexEntryActivity.createJumpByType(context, 2, showId, bid, false).start();
    }

    @Override
    public void startWeexEntryWithTab(Context context, String showId, String tab) {
        // No type tag is given here, so null is passed; startWeexEntryByShowId below passes the
        // caller's tag instead.
        PicBookWeexEntryActivity.createJumpByShowId(context, showId, null, tab).start();
    }

    @Override
    public void startWeexEntryTypeSix(Context context, String showId, String bid) {
        PicBookWeexEntryActivity.createJumpByType(context, 6, showId, bid, false).start();
    }

    @Override
    public void startWeexEntryByShowId(Context context, String showId, @Nullable String typeTag,String tab) {
        PicBookWeexEntryActivity.createJumpByShowId(context, showId, typeTag,tab).start();
    }

    @Override
    public String getLastDifficulty(Context context, int grade) {
        // Read from the module's "PIC_BOOK" store under the signed-in uid from PicBookSDK and key
        // KEY_LAST_DIFFICULTY, with "0" when nothing is stored.
        return PreferenceHelperFactory.createForSubModule(context, "PIC_BOOK").getString(PicBookSDK.getInstance().getUid(), "KEY_LAST_DIFFICULTY", "0");
    }

    // The calls below are the provider's older entry points; each opens the screen of this
    // version that does the job.

    /** The weex page of the picture-book reader, opened with the given page type. */
    @Override
    public String getPicBookPath(Context context, int pageType) {
        // The page type is appended as a query value, e.g. pageType 3 gives
        // "pages/pictureBook/bookRead/entry.js?type=3".
        return "pages/pictureBook/bookRead/entry.js?type=" + pageType;
    }

    @Override
    public void openPicBookDetail(Context context, String picBookId, @Nullable String fromType, String enterId) {
        // fromType becomes key_jump_from, the tab and module sources are empty, and the dub flag
        // is false.
        startPicBookDetail(context, picBookId, false, fromType, "", "");
    }

    /** The listen-and-read page of the book. */
    @Override
    public void openPicBookReader(Context context, String picBookId, @Nullable String packetId, @Nullable String locate, String enterId) {
        // enterId fills the argument that startWeexEntryTypeOne fills with bid.
        PicBookWeexEntryActivity.createJumpByType(context, WeexEntryType.READ, picBookId, enterId, false).start();
    }

    /** The dubbing page of the book, continuing from the given dub items. */
    @Override
    public void openPicBookDubbing(Context context, String picBookId, ArrayList<PicBookDubItem> dubItems, String picBookName,
                                   boolean bIsDoPicBook, String from, String enterId) {
        // from fills the showTag argument, showAD is false, and the tab and module sources are
        // empty strings.
        PicBookWeexEntryActivity.createJumpWithDubItems(context, WeexEntryType.SHOW, picBookId, dubItems, from, false, "", "", null, false).start();
    }

    /** The book's detail page; isVipBook marks a VIP book there. */
    @Override
    public void openPicBookPlayer(Context context, String picId, boolean isVipBook, String enterId, String pageId, String fromType) {
        // isVipBook fills the argument that startPicBookDetail fills with needDub, and enterId,
        // not fromType, becomes key_jump_from.
        PicBookDetailActivity.buildJump(context, picId, isVipBook)
                .putExtra("key_jump_from", enterId)
                .start();
    }

    /** The picture-book home, which lists the books; the argument names where it was opened from. */
    @Override
    public void openPicBookList(Context context, String from) {
        startPicBookHome(context, from);
    }

    @Override
    public void openPicBookCategory(Context context, String categoryId, String categoryName) {
        PicBookSetDetailActivity.createJump(context, categoryId, categoryName, null).start();
    }

    @Override
    public void openPicBookTheme(Context context, String themeId, String themeName) {
        // The argument order differs from this method's: the name comes first and the id third,
        // with an empty string between them and null and 0 after.
        PicThemeActivity.createJump(context, themeName, "", themeId, null, 0).start();
    }

    /** A series found by search: its set page. */
    @Override
    public void openPicBookSearch(Context context, String seriesId, String seriesTitle, String from) {
        PicBookSetDetailActivity.createJump(context, seriesId, seriesTitle, null)
                .putExtra("key_jump_from", from)
                .start();
    }

    /** The ranks are tabs of the picture-book home. */
    @Override
    public void openPicBookRank(Context context, String rankId, String rankName) {
        // rankName goes in as the home's tab argument.
        startPicBookHome(context, rankName);
    }

    /** A collection of books is shown as a set. */
    @Override
    public void openPicBookCollection(Context context, String favoriteId) {
        // An empty name is passed because only the id is known here.
        PicBookSetDetailActivity.createJump(context, favoriteId, "", null).start();
    }

    /** A task's book opens ready to dub. */
    @Override
    public void openPicBookTask(Context context, String picbookId, String from) {
        // from fills the argument that startWeexEntryTypeOne fills with bid.
        PicBookWeexEntryActivity.createJumpByType(context, WeexEntryType.SHOW, picbookId, from, false).start();
    }

    /** The book's comments are on its detail page. */
    @Override
    public void openPicBookComment(Context context, String picBookId, String picBookName) {
        startPicBookDetail(context, picBookId, false, "", "", "");
    }

    /** Downloaded books are reached from the picture-book home in this version. */
    @Override
    public void openPicBookDownload(Context context, String type, String enterId) {
        // enterId goes in as the home's tab argument.
        startPicBookHome(context, enterId);
    }

    /** Books read by the user, as stored for this module ("0" when none is stored). */
    @Override
    public String getPicBookCount(Context context, int uid) {
        // Read under the uid passed in, unlike getLastDifficulty, which uses the signed-in uid.
        return PreferenceHelperFactory.createForSubModule(context, "PIC_BOOK").getString(uid, "KEY_PICBOOK_COUNT", "0");
    }

    /** The signed-in user's grade. */
    @Override
    public String getGrade(Context context, int uid) {
        // The grade comes from the signed-in user through PicBookSDK and is turned into text, e.g.
        // grade 3 gives "3".
        return String.valueOf(PicBookSDK.getInstance().getGrade());
    }

    /** Opens the book's detail page ready to dub. */
    @Override
    public void startDub(Context context, String picBookId, String sourceTag, String bookCode, String from) {
        // This is the same as startPicBookDetail with the dub flag set to true and from stored as
        // key_jump_from.
        startPicBookDetail(context, picBookId, true, from, "", "");
    }
}
