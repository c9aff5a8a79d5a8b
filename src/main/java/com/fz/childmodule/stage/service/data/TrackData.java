/*
 * Holds a single process-wide static map that any caller can mutate or replace.
 */
package com.fz.childmodule.stage.service.data;

import java.util.HashMap;
import java.util.Map;

public final class TrackData {

    public static Map<String, Object> mCheckPosintMap = new HashMap<String, Object>();
}
