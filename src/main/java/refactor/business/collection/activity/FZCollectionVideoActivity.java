/*
 * Opens the collected video course screen, optionally in an add-task mode chosen by the "add_task"
 * intent extra. In that mode the edit button stays hidden and a broadcast receiver is registered.
 * The screen closes itself when the group task success action arrives, and the receiver is
 * released in onDestroy.
 */
package refactor.business.collection.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welvonor.publicutils.BroadcastUtils;
import com.prilavex.child.peiyin.R;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.presenter.FZCollectionVideoPresenter;
import refactor.business.collection.view.FZCollectionVideoFragment;

/**
 * 视频课程
 */

public class FZCollectionVideoActivity extends FZCollectionActivity
        implements BroadcastUtils.BroadcastListener{

    public static Intent createIntent(Context context){
        return new Intent(context, FZCollectionVideoActivity.class);
    }

    boolean addTask;

    @Override
    protected Fragment createFragment() {
        return buildFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so the plain intent from createIntent opens the normal editable list.
        addTask = getIntent().getBooleanExtra("add_task", false);
        setTitleText(getResources().getString(R.string.collection_course));
        if (addTask){
            // Registration happens only in add-task mode, so receiver stays null otherwise.
            receiver = BroadcastUtils.register(this, new String[]{}, this);
        }
        presenter = new FZCollectionVideoPresenter((FZCollectionContract.CollectionView) mFragment, addTask);
        presenter.setEditListener(this);
    }

    @Override
    public void setEditVisible(boolean isVisible) {
        // In add-task mode every request is forced to hidden, e.g. setEditVisible(true) becomes
        // super.setEditVisible(false).
        super.setEditVisible(addTask ? false : isVisible);
    }

    protected FZCollectionVideoFragment buildFragment(){
        return new FZCollectionVideoFragment();
    }

    private BroadcastReceiver receiver;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering runs only when a receiver was registered, and any exception from it is
        // swallowed so destruction continues.
        try {
            if (receiver != null){
                BroadcastUtils.unregister(this, receiver);
            }
        }catch (Exception e){}
    }
}
