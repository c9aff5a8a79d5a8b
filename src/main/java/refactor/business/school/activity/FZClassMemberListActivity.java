/*
 * Hosts an FZClassMemberListFragment in the shared fragment container. In onCreate it reads the
 * serializable "clazz_member_list" extra as a raw List, without checking element types.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

import refactor.business.school.view.FZClassMemberListFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZClassMemberListActivity extends FZBaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List members = (List) getIntent().getSerializableExtra("clazz_member_list");
    }

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    protected FZClassMemberListFragment createFragment() {
        return new FZClassMemberListFragment();
    }
}
