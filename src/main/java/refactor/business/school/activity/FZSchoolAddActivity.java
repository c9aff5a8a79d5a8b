/*
 * Hosts FZSchoolAddFragment inside a fragment activity. provideFragment delegates to
 * createFragment. After super.onCreate, onCreate sets the title and passes the intent's school
 * name and edit-mode flag into the fragment, which it casts to FZSchoolAddFragment. newIntent
 * writes the "name" and "is_change_user_info" keys that onCreate reads; a missing flag defaults to
 * false.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.school.view.FZSchoolAddFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZSchoolAddActivity extends FZBaseFragmentActivity {


    @Override
    protected Fragment provideFragment() {
        return createFragment();
    }

    public static Intent newIntent(Context context,String schoolName, boolean isChangeUserInfo) {
        Intent intent=new Intent(context, FZSchoolAddActivity.class);
        intent.putExtra("name",schoolName);
        intent.putExtra("is_change_user_info", isChangeUserInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(getString(R.string.school_add));

        ((FZSchoolAddFragment) fragment).setSchoolName(getIntent().getStringExtra("name"));
        ((FZSchoolAddFragment) fragment).setEditMode(getIntent().getBooleanExtra("is_change_user_info", false));

    }

    /**
     * An override must still return an FZSchoolAddFragment, since onCreate casts the fragment to
     * that type.
     */
    protected FZSchoolAddFragment createFragment() {
        return new FZSchoolAddFragment();
    }
}
