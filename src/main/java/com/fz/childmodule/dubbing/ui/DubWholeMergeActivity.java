/*
 * Hosts the whole-dubbing merge screen. A caller builds the jump with a serializable extra, and
 * the activity reads that extra back. It hides the toolbar, uses a black status bar, and wires a
 * presenter to the fragment it creates. Backing out asks for confirmation, then broadcasts an exit
 * event before closing.
 */
package com.fz.childmodule.dubbing.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.data.eventbus.DubWholeExitEvent;
import com.fz.childmodule.dubbing.ui.contract.DubWholeMergeContract;
import com.fz.childmodule.dubbing.ui.presenter.DubWholeMergePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.ui.widget.SimpleDialog;

import org.greenrobot.eventbus.EventBus;

public class DubWholeMergeActivity extends FZBaseFragmentActivity {

    public DubWholeMergeExtra extra;

    /**
     * Stores the extra under KEY_EXTRA, the same key initData reads back, so the two must change
     * together.
     */
    public static OriginJump buildJump(Context context, DubWholeMergeExtra extra) {
        return new OriginJump(context, DubWholeMergeActivity.class)
                .putExtra("KEY_EXTRA", extra);
    }

    @Override
    public void initData() {
        super.initData();
        // Cast back from the serializable extra; it stays null if the caller launched without one,
        // and the presenter then receives null.
        extra = (DubWholeMergeExtra) getIntent().getSerializableExtra("KEY_EXTRA");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideToolbar();
        setDarkMode(false);
        FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 1f);

        // The presenter binds itself to the fragment's view
        new DubWholeMergePresenter((DubWholeMergeContract.View) mFragment, extra);
    }

    @Override
    public Fragment createFragment() {
        DubWholeMergeFragment fragment = new DubWholeMergeFragment();
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back press never closes the screen directly; it opens a confirmation dialog instead of
        // calling the default handler.
        SimpleDialog dialog = new SimpleDialog(mActivity)
                .setMessage("确定退出？");
        dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {
                // Posted to the default bus before finish, so subscribers learn of the exit while
                // this activity is still finishing.
                EventBus.getDefault().post(new DubWholeExitEvent());
                finish();
            }
        };
        dialog.show();
    }
}
