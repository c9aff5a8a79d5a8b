/*
 * Base screen for a collection list that hosts a fragment and drives an edit toggle in the title
 * bar's right-hand text. A click flips the presenter's edit mode and this screen's own label
 * together, so subclasses must assign presenter before the button can be clicked. Back presses go
 * to the fragment first.
 */
package refactor.business.collection.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.business.collection.contract.CollectionEditListener;
import refactor.business.collection.presenter.FZCollectionPresenter;
import refactor.business.collection.view.FZCollectionFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 收藏界面
 */
public abstract class FZCollectionActivity<T extends Fragment>
        extends FZBaseFragmentActivity<T> implements CollectionEditListener {

    FZCollectionPresenter presenter;
    boolean isEdit;

    @Override
    public void setEditVisible(boolean isVisible) {
        // The listener and label are set only when the text goes from hidden to shown, so repeated
        // visible calls keep the current label, e.g. Cancel during editing.
        if (isVisible){
            if (mTvRight.getVisibility() == View.GONE){
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(R.string.text_app_edit);
                mTvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.setEdit();
                        toggleEdit();
                    }
                });
            }
        }else {
            mTvRight.setVisibility(View.GONE);
        }
    }

    public void toggleEdit(){
        isEdit = !isEdit;
        mTvRight.setText(isEdit ? R.string.btn_text_cancel : R.string.text_app_edit);
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the fragment's handleBackPressed returns true; otherwise the
        // press is consumed.
        if (((FZCollectionFragment)mFragment).handleBackPressed()){
            super.onBackPressed();
        }
    }

}
