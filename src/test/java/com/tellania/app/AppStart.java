package com.tellania.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.TellaniaServer;

/**
 * The README's start command (not part of the test suite): the replacement of the app's server
 * (stubs/server) starts on a free local port and the app's custom-domain setting is pointed at it;
 * Robolectric creates the application from the manifest, the launcher activity is started, the main looper runs, and each activity that the app
 * starts from there is started in turn. What the screen then shows is left under target/start/:
 * screen.png (the window) and views.txt (the visible views).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        TellaniaServer server = new TellaniaServer(0, new File("../stubs/server/data"));
        server.start();
        app.util.PrefsUtil.INSTANCE.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:" + server.port() + "/");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        StringBuilder path = new StringBuilder();
        for (int hop = 0; intent != null && hop < 5; hop++) {
            String name = intent.getComponent().getClassName();
            path.append(hop == 0 ? "" : " -> ").append(name);
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                report(out, path + "\n" + name + " is not in the build yet (see build-exclude.txt)");
                return;
            }
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            // The first start shows the splash's permission notice: its OK is tapped, as a user would.
            View ok = activity.findViewById(activity.getResources().getIdentifier("btnPermissionOK", "id", activity.getPackageName()));
            if (ok != null && ok.isShown() && !activity.isFinishing()) {
                path.append(" (OK tapped, notifications allowed)");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
                ok.performClick();
                settle();
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null && activity.isFinishing()) path.append(" (finished)");
        }
        path.append("\nrequests to the server: ").append(server.served());
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder views = new StringBuilder();
        dump(root, 0, views);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            views.append("\ndialog:\n");
            dump(dialog.getWindow().getDecorView(), 0, views);
        }
        report(out, path + "\nshown: " + activity.getClass().getName() + "\n\n" + views);
    }

    /** Runs the main looper while the app's requests go out to the server and their answers come back. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    private static void report(File out, String text) throws Exception {
        try (PrintWriter w = new PrintWriter(new File(out, "views.txt"), "UTF-8")) {
            w.println(text);
        }
        System.out.println("AppStart: " + text.replace("\n", "\nAppStart: "));
    }
}
