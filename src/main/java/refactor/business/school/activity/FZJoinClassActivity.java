/*
 * Hosts FZJoinClassFragment under the join-class title. It closes itself once a ClassJoinedEvent
 * carrying data arrives on the event bus. Registration in onCreate is paired with unregistration
 * in onDestroy, so events reach it only while it exists.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.ClassJoinedEvent;
import refactor.business.school.view.FZJoinClassFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZJoinClassActivity extends FZBaseFragmentActivity {

    public static Intent a(Context context) {
        return new Intent(context, FZJoinClassActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the fragment can finish a join. A join event that arrives earlier would
        // not close the screen.
        EventBus.getDefault().register(this);
        titleView.setText(R.string.join_clazz);
    }

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }


    protected FZJoinClassFragment createFragment() {
        return new FZJoinClassFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It finishes only when the event and its data are both non-null, so
     * an empty event leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinClass(ClassJoinedEvent event) {
        if (event != null && event.data != null) {
            finish();
        }
    }
}
