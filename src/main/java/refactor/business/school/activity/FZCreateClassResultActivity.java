/*
 * Shows the created class after class creation succeeds, with a finish button that closes the
 * screen. The class travels from the launch intent, read in initData, into the fragment's
 * arguments under the same "key_class_data" key.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.view.FZCreateClassResultFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZCreateClassResultActivity extends FZBaseFragmentActivity {

    /**
     * Read from the intent in initData. It is then forwarded to the fragment in createFragment.
     */
    private FZClassBean classData;

    /**
     * Callers must start this screen through this intent so the class arrives under
     * "key_class_data".
     */
    public static Intent a(Context context, FZClassBean classData) {
        Intent intent = new Intent(context, FZCreateClassResultActivity.class);
        intent.putExtra("key_class_data", classData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.create_clazz_sucess);
        // The right button is shown here and ends this screen with finish.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.app_finish);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }


    /**
     * Passes the class on as a fragment argument. If this runs before initData has filled
     * classData, the fragment receives null.
     */
    protected FZCreateClassResultFragment createFragment() {
        FZCreateClassResultFragment fragment = new FZCreateClassResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_class_data", classData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        classData = (FZClassBean) getIntent().getSerializableExtra("key_class_data");
    }
}
