package com.prilavex.child.peiyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fz.childdubbing.main.view.SplashPrivacyProtectDialog;
import com.prilavex.child.peiyin.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import apiserver.ApiServer;

/**
 * The start command (README): runs the app from its launcher as a user starts it, agrees to the
 * privacy prompt, follows the screens the app opens and taps the main screen's four tabs, printing each screen's activity and
 * visible texts and writing a picture of it to target/start/. The API stand-in answers from the
 * records file given as -Dstart.records=FILE (a JSON object: request path -> data).
 * Run: mvn -B test -Dtest=StartApp -Dstart.records=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String path = System.getProperty("start.records");
        String records = path == null || path.isEmpty() ? "{}"
                : new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        ApiServer api = AppHost.startApi(records);
        try {
            AppHost.handRouteTables(RuntimeEnvironment.getApplication());
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(1, activity);
            Dialog prompt = ShadowDialog.getLatestDialog();
            if (prompt instanceof SplashPrivacyProtectDialog && prompt.isShowing()) {
                System.out.println("[start] privacy prompt: " + AppHost.visibleTexts(prompt.getWindow().getDecorView()));
                ((SplashPrivacyProtectDialog) prompt).mBtnConfirm.performClick();
                System.out.println("[start] agreed");
            }
            for (int step = 2; step <= 4; step++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                show(step, activity);
            }
            // the main screen's four tabs, as a user taps them
            for (String tab : new String[] {"layout_study", "layout_class", "layout_me", "layout_home"}) {
                View button = activity.findViewById(activity.getResources().getIdentifier(tab, "id", activity.getPackageName()));
                if (button != null) {
                    try {
                        button.performClick();
                        show(tab.substring("layout_".length()), activity);
                    } catch (RuntimeException e) {
                        System.out.println("[start] tab " + tab + " failed: " + e);
                    }
                }
            }
            for (ApiServer.Request request : api.requests()) {
                System.out.println("[start] request " + request.method + " " + request.path);
            }
        } finally {
            api.stop();
        }
    }

    private static void show(Object step, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        File png = new File("target/start/" + step + "-" + activity.getClass().getSimpleName() + ".png");
        AppHost.screenshot(activity.getWindow().getDecorView(), png);
        System.out.println("[start] " + step + " " + activity.getClass().getName() + " " + AppHost.visibleTexts(activity) + " -> " + png);
    }
}
