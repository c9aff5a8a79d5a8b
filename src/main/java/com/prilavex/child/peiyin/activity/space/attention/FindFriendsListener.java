/*
 * Opens the friend-finding screen when the find-more-friends row in the search header is tapped,
 * starting the activity from the fragment with the fragment's context. The join point is built
 * before navigating and handed to the click aspect in a finally block, so analytics records the
 * click even if starting the activity throws. Any throwable is then rethrown unchanged.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contact.activity.FZFindFriendActivity;

class FindFriendsListener implements View.OnClickListener {

        AttentionFragment fragment;
        FindFriendsListener(AttentionFragment fragment){
            this.fragment = fragment;
        }
        private static JoinPoint.StaticPart clickJoinPoint = null;
        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // Signature built once when this class initializes, labelling the handler with the
            // file and type names given here.
            Factory factory = new Factory("AttentionFragment.java", FindFriendsListener.class);
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig("1", "onClick", "com.prilavex.child.peiyin.activity.space.attention.AttentionFragment$3","android.view.View", "v", "", "void"), 146);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                try {
                    fragment.startActivity(FZFindFriendActivity.newIntent(fragment.context));
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
