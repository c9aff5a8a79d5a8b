/*
 * Hosts the book management screen, using launch extras to configure a presenter. Two flags change
 * its lifecycle. With toAddBook, it opens the grade chooser at once, and on each later resume it
 * finishes if the presenter's data list is still empty. With toAddGroupTask, it registers a
 * broadcast listener and finishes when an "add_course_success" action arrives.
 */
package refactor.business.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welvonor.publicutils.BroadcastUtils;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZBookManageContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZBookManagePresenter;
import refactor.business.main.view.FZBookManageFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZBookManageActivity extends FZBaseFragmentActivity implements BroadcastUtils.BroadcastListener {
    String title;
    String moduleId;
    String moduleName;
    boolean toAddBook;
    boolean toAddGroupTask;
    private BroadcastReceiver receiver;
    /**
     * Cleared after the first onResume, so the empty-list check runs only when returning from
     * another screen, such as the grade chooser.
     */
    private boolean firstResume = true;

    private FZBookManagePresenter presenter;

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs before super.onCreate here, so every extra is in place before the presenter
        // is built below.
        IntentRouter.bind(this);
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // With no fragment, none of the code below runs: presenter and receiver both stay null.
        if (mFragment != null) {
            presenter = new FZBookManagePresenter(
                    (FZBookManageContract.BookManageView) mFragment,
                    new MainModel(),
                    title,
                    moduleId,
                    moduleName,
                    toAddBook,
                    toAddGroupTask
            );
            if (toAddBook) {
                startActivity(IntentRouter.getService(FZIntentCreator.class).chooseGradeActivity(mActivity));
            }
            if (toAddGroupTask) {
                // The returned receiver is kept so that onDestroy can unregister it.
                receiver = BroadcastUtils.register(this, new String[]{}, this);
            }
        }
    }


    protected FZBookManageFragment createFragment() {
        return new FZBookManageFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从添加书本页返回且没有添加任何书本时关闭
        if (!firstResume && toAddBook) {
            if (presenter.getDataList().isEmpty()) {
                finish();
            }
        }
        firstResume = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("add_course_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from unregistering are swallowed. This call also runs when no receiver was
        // registered and receiver is still null.
        try {
            BroadcastUtils.unregister(this, receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
