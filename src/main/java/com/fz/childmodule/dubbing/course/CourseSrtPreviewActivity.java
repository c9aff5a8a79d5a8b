/*
 * Hosts a preview screen that can be opened by plain Intent or by ARouter route, with either a
 * course id or a MagicExtra plus an optional word list. The static builders write these extras,
 * and initData reads them back into mCourseId and magicExtra. onCreate relies on both fields
 * already being read when it hands them and the word list to a CourseSrtPreviewPresenter bound to
 * the fragment from createFragment. A MagicExtra launch also makes a back press ask for
 * confirmation before leaving.
 */
package com.fz.childmodule.dubbing.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.ArrayList;

@Route(path = "/dub/router/COURSESRTPREVIEW")
public class CourseSrtPreviewActivity extends FZBaseFragmentActivity {

    /**
     * Stays null when the screen is opened with a MagicExtra instead of a course id.
     */
    @Autowired(name = "key_courseid")
    public String mCourseId;

    /**
     * Non-null only for launches through createIntent, buildPostcard or buildPostcardFromIds, and
     * it turns on the exit dialog in onBackPressed.
     */
    public MagicExtra magicExtra;

    /**
     * Both extras are stored as Serializable values, which is how initData and onCreate read them
     * back; no course id is set.
     */
    public static Intent createIntent(Context pContext, MagicExtra magicExtra, ArrayList<String> pWordList) {
        Intent pIntent = new Intent(pContext, CourseSrtPreviewActivity.class);
        pIntent.putExtra("key_words", pWordList);
        pIntent.putExtra("magicExtra", magicExtra);
        return pIntent;
    }

    public static Intent createIntentForCourse(Context pContext, String courseId, ArrayList<String> pWordList) {
        Intent pIntent = new Intent(pContext, CourseSrtPreviewActivity.class);
        pIntent.putExtra("key_courseid", courseId);
        pIntent.putExtra("key_words", pWordList);
        return pIntent;
    }

    /**
     * The word list goes in as a string ArrayList, which onCreate still reads through
     * getSerializableExtra.
     */
    public static Postcard buildPostcard(MagicExtra magicExtra, ArrayList<String> pWordList) {
        return ARouter.getInstance().build("/dub/router/COURSESRTPREVIEW")
                .withStringArrayList("key_words", pWordList)
                .withSerializable("magicExtra", magicExtra);
    }

    public static Postcard buildPostcardForCourse(String courseId, ArrayList<String> pWordList) {
        return ARouter.getInstance().build("/dub/router/COURSESRTPREVIEW")
                .withStringArrayList("key_words", pWordList)
                .withString("key_courseid", courseId);

    }

    /**
     * Wraps the two ids in a new MagicExtra, so the result behaves exactly like buildPostcard.
     */
    public static Postcard buildPostcardFromIds(String songId, String dubId, ArrayList<String> pWordList) {
        return buildPostcard(new MagicExtra(songId, dubId), pWordList);

    }

    @Override
    public Fragment createFragment() {
        return new CourseSrtPreviewFragment();
    }

    @Override
    public void initData() {
        super.initData();
        // This must run before onCreate builds the presenter, because the presenter is given
        // mCourseId.
        ARouter.getInstance().inject(this);
        magicExtra = (MagicExtra) getIntent().getSerializableExtra("magicExtra");
    }

    @Override
    public void onBackPressed() {
        // Course-only launches leave at once, so the confirmation appears only when a MagicExtra
        // is present.
        if (magicExtra == null) {
            super.onBackPressed();
            return;
        }
        MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity)
                .setMessageText("中途退出将不保留已练习记录哦")
                .setCancelText("仍旧退出")
                .setConfirmText("继续学习");
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                // The cancel button, labelled to exit anyway, finishes the activity; the confirm
                // handler is empty, so the user stays on this screen.
                finish();
            }

            @Override
            public void onConfirmClick(View view) {

            }
        };
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 0);
        setDarkMode(false);

        ArrayList<String> words = null;
        // If the extra is missing, words stays null and the presenter receives null.
        if (this.getIntent().getSerializableExtra("key_words") != null) {
            words = (ArrayList<String>) this.getIntent().getSerializableExtra("key_words");
        }

        // The fragment from createFragment is cast to the presenter's view contract, and the
        // presenter is not kept in a field here.
        new CourseSrtPreviewPresenter((CourseSrtPreviewContract.IView) mFragment, mCourseId, magicExtra, words);
    }
}
