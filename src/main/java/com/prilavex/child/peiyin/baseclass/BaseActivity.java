/*
 * Base activity that tracks its lifecycle stage as a number, joins an app-wide exit broadcast and
 * reports resume and pause to analytics. onCreate builds the observer list and observable and
 * registers the exit receiver, and onDestroy unregisters it, so the two must stay paired.
 * Observers added with addViewChangedObserver are notified once on the next onResume and then
 * removed. exitApp sends the same broadcast that every live subclass listens for, so each of them
 * finishes.
 */
package com.prilavex.child.peiyin.baseclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.welvonor.publicutils.observer.ActivityDataChangeObservable;
import com.welvonor.publicutils.observer.ViewObserver;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.net.NetInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.thirdParty.analytics.EventTracker;

public class BaseActivity extends RoboSherlockActivity {

	private BroadcastReceiver exitReceiver; 

	protected IShowDubbingApplication application;
	private List<ViewObserver> viewObservers;
	private ActivityDataChangeObservable observable;
	/**
	 * Lifecycle stage: -1 before onCreate, then 1 to 6 for create, start, resume, pause, stop and
	 * destroy.
	 */
	private int activityState = -1;
	
	protected final int getActivityState() {
		return activityState;
	}

	public BaseActivity() {
		// Closes this activity when the app-wide exit broadcast arrives
		exitReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}
			
		};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		activityState = 1;
		super.onCreate(savedInstanceState);
		
		// Must run before any addViewChangedObserver call, which reads the list and observable
		// built here.
		initViewChangedObserable();

		PushAgent.getInstance(this).onAppStart();

		IntentFilter f = new IntentFilter("com.app.exit");
		registerReceiver(exitReceiver, f);
	}

	private void initViewChangedObserable() {
		viewObservers = new ArrayList<ViewObserver>();
		observable = new ActivityDataChangeObservable();
	}

	@Override
	protected void onStart() {
		activityState = 2;
		super.onStart();
	}

	@Override
	protected void onResume() {
		// The shared network singleton now points at the most recently resumed activity.
		NetInterface.getInstance().setCurContext(this);
		activityState = 3;
		super.onResume();
		MobclickAgent.onResume(this);

		notifyViews();
	}

	@Override
	protected void onPause() {
		activityState = 4;
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		activityState = 5;
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		activityState = 6;
		// Matches the registration in onCreate; unregistering a receiver that was never registered
		// throws.
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	private void notifyViews() {
		observable.setChanged();
		observable.notifyObservers();
		// Observers are one-shot: after notification they are dropped and must be added again to
		// hear the next resume.
		observable.deleteObservers();
		viewObservers.clear();
	}

	public void exitApp() {
		Intent intent = new Intent("com.app.exit");
		sendBroadcast(intent);
	}
	

	protected final void addViewChangedObserver(ViewObserver viewObserver) {

		boolean has = false;
		for (ViewObserver view : viewObservers) {
			if (ViewObserver.checkEquality(viewObserver, view)) {
				has = true;
				break;
			}
		}
		if (!has) {
			observable.addObserver(viewObserver);
		}
	}

	/** Records a user event of this screen with its properties (may be null). */
	public void trackEvent(String event, Map<String, String> params) {
		// A null map becomes an empty one, so the tracker never receives null.
		EventTracker.track(event, params == null ? new java.util.HashMap<String, String>() : params);
	}
}
