/*
 * Click listener for the fragment's search bar. Each click shows a short "hello" toast on the
 * fragment's cached activity, then reports the click to the Sensors Data click aspect through an
 * AspectJ join point.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.view.View;

import com.welvonor.publicutils.ToastUtils2;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttentionFragment2$1 implements View.OnClickListener {
	/**
	 * Built once in the static block, so each click only pairs this shared signature with its own
	 * arguments.
	 */
	private static JoinPoint.StaticPart joinPoint;
	final AttentionFragment2 fragment;
	 static {
	  initJoinPoint();
	 }
	 
	 static private void initJoinPoint() {
	  Factory factory = new Factory("AttentionFragment2.java"
	    , AttentionFragment2$1.class);
	  joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", 
	    "onClick", "com.prilavex.child.peiyin.activity.space.attention.AttentionFragment2$1", 
	    "android.view.View", "view", "", "void"), 85);
	 }
	 
	AttentionFragment2$1(AttentionFragment2 target) {
		fragment = target;
	}
	
	@Override
 public void onClick(View view) {
		try {
			JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
			try {
				ToastUtils2.show(fragment.activity, "hello");
			} finally {
				// The finally block reports the click even if showing the toast throws.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
    }

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at the call site, so checked throwables pass out of
		// onClick unchanged.
		throw (T) thrown;
	}
}
