/*
 * Hosts FZCreateClassFragment under the create-class title. It builds its launch intent through
 * the static a(context) helper. The back button is routed to the fragment so the fragment decides
 * whether leaving is allowed.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.business.school.view.FZCreateClassFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZCreateClassActivity extends FZBaseFragmentActivity {

    public static Intent a(Context context) {
        return new Intent(context, FZCreateClassActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.create_clazz);
        // Back goes through confirmExit rather than finishing directly. The cast holds only while
        // createFragment returns an FZCreateClassFragment.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZCreateClassFragment) fragment).confirmExit();
            }
        });
    }

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }


    protected FZCreateClassFragment createFragment() {
        return new FZCreateClassFragment();
    }
}
