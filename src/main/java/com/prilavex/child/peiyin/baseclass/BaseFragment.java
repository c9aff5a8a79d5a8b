/*
 * Fragment base adding an empty onActivityDataPrepared hook that subclasses may override.
 */
package com.prilavex.child.peiyin.baseclass;

import android.os.Bundle;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;

public class BaseFragment extends RoboSherlockFragment {

	public void onActivityDataPrepared(Bundle savedInstanceState) {

	}
}
