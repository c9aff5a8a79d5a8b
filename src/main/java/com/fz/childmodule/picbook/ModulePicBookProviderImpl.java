package com.fz.childmodule.picbook;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.picbook.service.PicBookDubItem;
import com.fz.childmodule.picbook.ui.LandPicBookHomeActivity;
import com.fz.childmodule.picbook.ui.LandPicBookHomeFragment;
import com.fz.childmodule.picbook.ui.PicBookDetailActivity;
import com.fz.childmodule.picbook.ui.PicBookHomeActivity;
import com.fz.childmodule.picbook.ui.PicBookHomeFragment;
import com.fz.childmodule.picbook.ui.PicBookSetDetailActivity;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.childbase.utils.PreferenceHelperFactory;

import java.util.ArrayList;

/**
 * ARouter finds this provider by this path, so callers and the route must use the same string.
 */
@Route(path = "/picbook/router/IPicBookProvider")
public class ModulePicBookProviderImpl implements IPicBookProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startPicBookHome(Context context, String tab) {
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
        // Passes an empty first argument with false then true, the same values as the landscape
        // fragment below.
        return PicBookHomeFragment.newInstance("", false, true);
    }

    @Override
    public Fragment createLandPicBookHomeFragment() {
        return LandPicBookHomeFragment.newInstance("", false, true);
    }

    @Override
    public void startPicBookDetail(Context context, String showId, boolean needDub, String from, String tabFrom, String moduleFrom) {
        // The three extra keys must match what PicBookDetailActivity reads back; renaming one side
        // silently drops the value.
        PicBookDetailActivity.buildJump(context, showId, needDub)
                .putExtra("key_jump_from", from)
                .putExtra("page_tab_from", tabFrom)
                .putExtra("page_module_from", moduleFrom)
                .start();
    }

    @Override
    public void startPicBookSetDetail(Context context, String beanId, String beanName, String from) {
        // The fourth argument is always null here; only the jump source is added as an extra.
        PicBookSetDetailActivity.createJump(context, beanId, beanName, null)
                .putExtra("key_jump_from", from)
                .start();
    }

    @Override
    public void startWeexEntryWithDubItems(Context context, String bid, ArrayList<PicBookDubItem> items, String showTag, boolean showAD, String tabFrom, String moduleFrom) {
        // Type 2 with an empty string and false as the last two arguments; the dub items list is
        // handed on as given.
        PicBookWeexEntryActivity.createJumpWithDubItems(context, 2, bid, items, showTag, showAD, tabFrom, moduleFrom, "", false).start();
    }

    @Override
    public void startWeexEntry(Context context, String showId, String from) {
        PicBookWeexEntryActivity.createJump(context, showId, from).start();
    }

    @Override
    public void startWeexEntryWithInstitute(Context context, String showId, @Nullable String from, @Nullable String instituteId, String tab) {
        // This sets a static field before the jump, so it stays set for later launches until
        // something overwrites it, including with null.
        PicBookWeexEntryActivity.instituteId = instituteId;
        PicBookWeexEntryActivity.createJumpWithDraft(context, 2, showId, from, tab, false).start();
    }

    @Override
    public void startWeexEntryTypeOne(Context context, String showId, String bid) {
        PicBookWeexEntryActivity.createJumpByType(context, 1, showId, bid, false).start();
    }

    @Override
    public void startWeexEntryTypeTwo(Context context, String showId, String bid) {
        PicBookWeexEntryActivity.createJumpByType(context, 2, showId, bid, false).start();
    }

    @Override
    public void startWeexEntryWithTab(Context context, String showId, String tab) {
        // Passes null as the type tag, so this behaves as startWeexEntryByShowId with no tag.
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
        // The uid is an int from the login user and is passed as the per-user key for the
        // preference lookup.
        return PreferenceHelperFactory.createForSubModule(context, "PIC_BOOK").getString(PicBookSDK.getInstance().getUid(), "KEY_LAST_DIFFICULTY", "0");
    }
}
