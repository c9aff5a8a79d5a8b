/*
 * Second step after choosing a grade: hosts the publisher fragment, whose presenter turns the
 * "next" button on through setNextEnabled. Tapping next opens the collation list or the textbook
 * list, depending on isCollation. It passes the grade, the chosen publisher id, and a title made
 * from the grade name followed by the publisher name. A RESULT_OK from that screen is passed on,
 * and this one finishes.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZChoosePublisherContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZChoosePublisherPresenter;
import refactor.business.main.view.FZChoosePublisherFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function:选择出版社
 */
public class FZChoosePublisherActivity extends FZBaseFragmentActivity implements FZChoosePublisherContract.NextEnableView {
    /**
     * One-based grade from the launch intent. It is 0 when the extra is absent.
     */
    int grade;
    boolean isCollation;
    private FZChoosePublisherPresenter presenter;

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills grade and isCollation before both are handed to the presenter.
        IntentRouter.bind(this);
        presenter = new FZChoosePublisherPresenter((FZChoosePublisherContract.ChoosePublisherView) mFragment, this, new MainModel(), grade);
        presenter.setIsCollation(isCollation);
        final String[] grades = getResources().getStringArray(R.array.grade);
        mTvTitle.setText(R.string.choose_publisher);
        mTvRight.setText(R.string.btn_text_group_next);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setEnabled(false);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCollation) {
                    // The title indexes the grade array with grade - 1, so grade must lie between
                    // 1 and the array length. For example, grade 3 picks the third entry, which is
                    // followed by the publisher name.
                    startActivityForResult(IntentRouter.getService(FZIntentCreator.class).collationListActivity(mActivity, grade, presenter.getPublishId(), grades[
                            grade - 1] + presenter.getPublishName()), 0);
                }
                else {
                    startActivityForResult(IntentRouter.getService(FZIntentCreator.class).textBookListActivity(mActivity, grade, presenter.getPublishId(), grades[
                            grade - 1] + presenter.getPublishName()), 0);
                }
            }
        });
    }

    protected FZChoosePublisherFragment createFragment() {
        return new FZChoosePublisherFragment();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        mTvRight.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
