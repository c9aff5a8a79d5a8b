/*
 * Hosts the course screen as a single fragment. Callers build the launch intent with one of the
 * newIntent overloads. onCreate locks portrait and hands the fragment to a new FZOCoursePresenter
 * whose initParams reads those extras, or it finishes when no positive course id was passed. While
 * running, the activity registers itself with RoomManager and keeps the screen on only between
 * onResume and onPause. It finishes on the homework-upload-success broadcast action, and onDestroy
 * undoes both registrations.
 */
package refactor.business.dub.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;

import com.welvonor.publicutils.BroadcastUtils;
import com.prilavex.child.peiyin.activity.Room.RoomManager;

import refactor.business.dub.contract.FZOCourseContract;
import refactor.business.dub.presenter.FZOCoursePresenter;
import refactor.business.dub.view.FZOCourseFragment;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.ToastUtil;

public class FZOCourseActivity extends FZBaseFragmentActivity implements BroadcastUtils.BroadcastListener {
    public static String extraFlag = "";

    /**
     * Keys under which the newIntent overloads store their arguments.
     */
    public static String contestIdExtra = "contest_id";
    public static String courseIdExtra = "courseId";
    public static String itemIndexExtra = "item_index";
    public static String albumIdExtra = "album_id";
    public static String levelExtra = "level";
    public static String groupIdExtra = "group_id";
    public static String taskIdExtra = "task_id";

    public static Intent newIntent(Context context, long courseId, boolean hasTab) {
        Intent i = new Intent(context, FZOCourseActivity.class);
        i.putExtra(courseIdExtra, courseId);
        i.putExtra(extraFlag, hasTab);
        return i;
    }

    public static Intent newIntent(Context context, long courseId, int shouldShowTabIndex) {
        Intent i = new Intent(context, FZOCourseActivity.class);
        i.putExtra(courseIdExtra, courseId);
        i.putExtra(itemIndexExtra, shouldShowTabIndex);
        return i;
    }

    public static Intent newIntent(Context context, long courseId) {
        Intent i = new Intent(context, FZOCourseActivity.class);
        i.putExtra(courseIdExtra, courseId);
        return i;
    }

    /**
     * correctTabIndex goes into the same itemIndexExtra key that the (courseId, int) overload uses
     * for its tab index.
     */
    public static Intent newIntent(Context context, long courseId, long albumId, int level, int correctTabIndex) {
        Intent intent = new Intent(context, FZOCourseActivity.class);
        intent.putExtra(courseIdExtra, courseId);
        intent.putExtra(albumIdExtra, albumId);
        intent.putExtra(itemIndexExtra, correctTabIndex);
        intent.putExtra(levelExtra, level);
        return intent;
    }

    public static Intent newIntent(Context context, long courseId, long albumId, int level, int correctTabIndex, boolean homeWork) {
        Intent intent = new Intent(context, FZOCourseActivity.class);
        intent.putExtra(courseIdExtra, courseId);
        intent.putExtra(albumIdExtra, albumId);
        intent.putExtra(itemIndexExtra, correctTabIndex);
        intent.putExtra(levelExtra, level);
        intent.putExtra(extraFlag, homeWork);
        return intent;
    }

    /**
     * contest_id is stored only when non-empty, so a null or empty id leaves contestIdExtra absent
     * rather than present with an empty value.
     */
    public static Intent newIntent(Context context, long courseId, long albumId, String contest_id) {
        Intent intent = new Intent(context, FZOCourseActivity.class);
        intent.putExtra(courseIdExtra, courseId);
        intent.putExtra(albumIdExtra, albumId);
        if (!TextUtils.isEmpty(contest_id)) {
            intent.putExtra(contestIdExtra, contest_id);
        }
        return intent;
    }

    public static Intent newIntent(Context context, long courseId, String groupId, String taskId) {
        Intent intent = new Intent(context, FZOCourseActivity.class);
        intent.putExtra(courseIdExtra, courseId);
        intent.putExtra(groupIdExtra, groupId);
        intent.putExtra(taskIdExtra, taskId);
        return intent;
    }

    /**
     * createFragment delegates to this protected factory so a subclass can supply its own
     * FZOCourseFragment. The result must also implement FZOCourseContract.View2, or the cast in
     * onCreate fails.
     */
    protected FZOCourseFragment newCourseFragment() {
        return new FZOCourseFragment();
    }

    @Override
    protected Fragment createFragment() {
        return newCourseFragment();
    }

    /**
     * BroadcastUtils.registerReceiver returns this handle in onCreate, and onDestroy passes it
     * back to unregisterReceiver.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideToolbar();
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, Color.BLACK, 0.0F);
        // getLongExtra falls back to 0, so a missing course id and a zero or negative one both
        // take the else branch and close the activity at once. For example, newIntent(context, 0)
        // never reaches the presenter.
        if (getIntent().getLongExtra(courseIdExtra, 0) > 0) {
            // The presenter is not kept in a field here: it receives the fragment as its view, and
            // initParams reads the launching intent.
            new FZOCoursePresenter((FZOCourseContract.View2) mFragment).initParams(getIntent());
        } else {
            ToastUtil.show(this, "");
            finish();
        }
        receiver = BroadcastUtils.registerReceiver(this, new String[]{}, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is repeated on every resume and cleared to null only in onDestroy, so
        // RoomManager keeps this activity while it is paused.
        RoomManager.getInstance().setCourseActivity(this);
        // Keep-screen-on lasts only while the activity is in the foreground: it is added here and
        // cleared in onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        RoomManager.getInstance().setCourseActivity((FZOCourseActivity) null);
        // Unregistering is wrapped so that an exception from it cannot stop super.onDestroy from
        // running.
        try {
            BroadcastUtils.unregisterReceiver(this, receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes ahead only when exitFullScreenIfNeeded returns true. A false result
        // consumes the press and the activity stays open.
        if (((FZOCourseFragment) mFragment).exitFullScreenIfNeeded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.prilavex.child.peiyin.intent.action.UPLOAD_CLAZZ_HOMEWORK_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }
}
