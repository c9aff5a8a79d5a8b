/*
 * Hosts a full-screen course album page: the title bar is hidden and the status bar made
 * transparent. The album id, visibility flag and operation code from the intent go to the
 * presenter. Only when the operation is 2000 does it listen for broadcasts and finish on an
 * "add_course_success" action.
 */
package refactor.business.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welvonor.publicutils.BroadcastUtils;

import router.core.IntentRouter;
import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZCourseAlbumPresenter;
import refactor.business.main.view.FZCourseAlbumFragment;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

public class FZCourseAlbumActivity extends FZBaseFragmentActivity implements BroadcastUtils.BroadcastListener {
    String albumId;
    int operation;
    boolean isAlbumVisible;
    private BroadcastReceiver receiver;


    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentRouter.bind(this);
        hideTitleBar();
        // Makes the status bar fully transparent and turns off status-bar fitting, so the
        // fragment's layout extends beneath it.
        StatusBarUtil.setStatusBarAlpha(this, 1.0f);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, 0.0F);
        setFitsStatusBar(false);
        FZCourseAlbumPresenter presenter = new FZCourseAlbumPresenter((FZCourseAlbumContract.CourseAlbumView) mFragment, new MainModel(), albumId, isAlbumVisible);
        presenter.setOperation(operation);
        // Only this operation code registers a receiver. For any other code, receiver stays null.
        if (operation == 2000) {
            receiver = BroadcastUtils.register(this, new String[]{}, this);
        }
    }

    protected FZCourseAlbumFragment createFragment() {
        return new FZCourseAlbumFragment();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("add_course_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters after super.onDestroy, and only when a receiver exists. Any exception from
        // unregistering is ignored.
        super.onDestroy();
        try {
            if (receiver != null) {
                BroadcastUtils.unregister(this, receiver);
            }
        } catch (Exception e) {
        }
    }
}
