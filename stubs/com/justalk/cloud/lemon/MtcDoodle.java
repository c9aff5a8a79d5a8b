// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Doodle (whiteboard) sessions, actions and images, kept in memory behind long handles: an action
// has an attribute string and a list of points, an image an attribute string; actions print to and
// parse from JSON ({"attr":..., "points":[x,y,...]}).
package com.justalk.cloud.lemon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtcDoodle {
    private static final class Action {
        String attr = "";
        final List<float[]> points = new ArrayList<>();

        Action copy() {
            Action a = new Action();
            a.attr = attr;
            for (float[] p : points) {
                a.points.add(new float[]{p[0], p[1]});
            }
            return a;
        }
    }

    private static final class Image {
        String attr = "";
    }

    /** A session keeps its own handles of the actions and images added to it. */
    private static final class Session {
        final List<Long> actions = new ArrayList<>();
        final List<Long> images = new ArrayList<>();
    }

    private static final Map<Long, Object> HANDLES = new HashMap<>();
    private static long sNext = 1;

    private static synchronized long put(Object o) {
        long h = sNext++;
        HANDLES.put(h, o);
        return h;
    }

    private static synchronized Object get(long h) {
        return HANDLES.get(h);
    }

    private static synchronized void remove(long h) {
        HANDLES.remove(h);
    }

    private static Action action(long h) {
        Object o = get(h);
        return o instanceof Action ? (Action) o : null;
    }

    private static Session session(long h) {
        Object o = get(h);
        return o instanceof Session ? (Session) o : null;
    }

    public static long Mtc_DoodleCreateSession() {
        return put(new Session());
    }

    public static void Mtc_DoodleDeleteSession(long session) {
        Session s = session(session);
        if (s != null) {
            for (Long h : s.actions) {
                remove(h);
            }
            for (Long h : s.images) {
                remove(h);
            }
        }
        remove(session);
    }

    public static long Mtc_DoodleCreateAction() {
        return put(new Action());
    }

    public static void Mtc_DoodleDeleteAction(long action) {
        remove(action);
    }

    public static int Mtc_DoodleSetActionAttr(long action, String attr) {
        Action a = action(action);
        if (a == null) {
            return MtcConstants.ZFAILED;
        }
        a.attr = attr == null ? "" : attr;
        return MtcConstants.ZOK;
    }

    public static String Mtc_DoodleGetActionAttr(long action) {
        Action a = action(action);
        return a == null ? "" : a.attr;
    }

    public static int Mtc_DoodleAddActionPosition(long action, float x, float y) {
        Action a = action(action);
        if (a == null) {
            return MtcConstants.ZFAILED;
        }
        a.points.add(new float[]{x, y});
        return MtcConstants.ZOK;
    }

    public static int Mtc_DoodleGetActionPositionCount(long action) {
        Action a = action(action);
        return a == null ? 0 : a.points.size();
    }

    public static float Mtc_DoodleGetActionPositionX(long action, int index) {
        Action a = action(action);
        return a == null || index < 0 || index >= a.points.size() ? 0f : a.points.get(index)[0];
    }

    public static float Mtc_DoodleGetActionPositionY(long action, int index) {
        Action a = action(action);
        return a == null || index < 0 || index >= a.points.size() ? 0f : a.points.get(index)[1];
    }

    public static String Mtc_DoodlePrintAction(long action) {
        Action a = action(action);
        if (a == null) {
            return "";
        }
        try {
            JSONObject json = new JSONObject();
            json.put("attr", a.attr);
            JSONArray points = new JSONArray();
            for (float[] p : a.points) {
                points.put((double) p[0]);
                points.put((double) p[1]);
            }
            json.put("points", points);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static long Mtc_DoodleParseAction(String text) {
        Action a = new Action();
        try {
            JSONObject json = new JSONObject(text);
            a.attr = json.optString("attr", "");
            JSONArray points = json.optJSONArray("points");
            if (points != null) {
                for (int i = 0; i + 1 < points.length(); i += 2) {
                    a.points.add(new float[]{(float) points.getDouble(i), (float) points.getDouble(i + 1)});
                }
            }
        } catch (JSONException | NullPointerException e) {
            // an unreadable action stays empty
        }
        return put(a);
    }

    public static int Mtc_DoodleSessionAddAction(long session, boolean local, long action) {
        Session s = session(session);
        Action a = action(action);
        if (s == null || a == null) {
            return MtcConstants.ZFAILED;
        }
        s.actions.add(put(a.copy()));
        return MtcConstants.ZOK;
    }

    public static int Mtc_DoodleSessionGetActionCount(long session) {
        Session s = session(session);
        return s == null ? 0 : s.actions.size();
    }

    public static long Mtc_DoodleSessionEnumAction(long session, int index) {
        Session s = session(session);
        if (s == null || index < 0 || index >= s.actions.size()) {
            return 0;
        }
        return s.actions.get(index);
    }

    public static long Mtc_DoodleCreateImage() {
        return put(new Image());
    }

    public static void Mtc_DoodleDeleteImage(long image) {
        remove(image);
    }

    public static int Mtc_DoodleSetImageAttr(long image, String attr) {
        Object o = get(image);
        if (!(o instanceof Image)) {
            return MtcConstants.ZFAILED;
        }
        ((Image) o).attr = attr == null ? "" : attr;
        return MtcConstants.ZOK;
    }

    public static String Mtc_DoodleGetImageAttr(long image) {
        Object o = get(image);
        return o instanceof Image ? ((Image) o).attr : "";
    }

    public static int Mtc_DoodleSessionAddImage(long session, long image) {
        Session s = session(session);
        Object o = get(image);
        if (s == null || !(o instanceof Image)) {
            return MtcConstants.ZFAILED;
        }
        Image copy = new Image();
        copy.attr = ((Image) o).attr;
        s.images.add(put(copy));
        return MtcConstants.ZOK;
    }

    public static int Mtc_DoodleSessionGetImageCount(long session) {
        Session s = session(session);
        return s == null ? 0 : s.images.size();
    }

    public static long Mtc_DoodleSessionEnumImage(long session, int index) {
        Session s = session(session);
        if (s == null || index < 0 || index >= s.images.size()) {
            return 0;
        }
        return s.images.get(index);
    }
}
