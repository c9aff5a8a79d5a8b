/*
 * Opens the textbook list for one grade and publisher. Intent extras fill the fields, the grade
 * and publisher name are copied into TextBookConfig's static fields, and a presenter is created
 * over view, cast to the View2 interface that FZCollationListFragment implements.
 */
package refactor.business.learn.collation.collationList;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import router.core.IntentRouter;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.MainModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.textbook.TextBookConfig;

public class FZCollationListActivity extends FZBaseFragmentActivity {

    int grade;

    String publishId;

    String publishName;

    @Override
    protected Fragment createContentFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three fields from the intent extras, so it must come before they are read
        // below; a missing key leaves 0 or null.
        IntentRouter.bind(this);
        titleView.setText(R.string.choose_textbook);
        TextBookConfig.grade = grade;
        TextBookConfig.publishName = publishName;
        new FZCollationListPresenter((FZCollationListContract.View2) view,
                new MainModel(), grade, publishId, publishName);

    }

    protected FZCollationListFragment newFragment() {
        return new FZCollationListFragment();
    }

}
