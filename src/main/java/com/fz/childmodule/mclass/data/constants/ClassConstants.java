/*
 * Gathers the inherited broadcast actions and one finish-activity action under a single class
 * name.
 */
package com.fz.childmodule.mclass.data.constants;

public final class ClassConstants implements IBroadcastConstants {

    public static final String ACTION_FINISH_ACTIVITY = "ACTION_FINISH_ACTIVITY";
}
