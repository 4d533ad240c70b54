/*
 * A single test walks the app's launch chain the way a device would. It takes the launcher intent,
 * builds and sets up that activity, runs the looper, then reads the next activity the application
 * started, for up to five hops or until ActMain is reached. Along the way it taps the permission
 * notice's OK and closes the main screen's event popup. It then uses shot and dump to capture the
 * window and its visible view tree, and report writes the collected path and tree to views.txt and
 * echoes them to standard output. settle follows every step that can send requests, because
 * answers arrive on other threads and are posted back to the main looper.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.TellaniaServer;

/**
 * The README's start command (not part of the test suite): the replacement of the app's server
 * (stubs/server) starts on a free local port and the app's custom-domain setting is pointed at it;
 * Robolectric creates the application from the manifest, the launcher activity is started, the main looper runs, and each activity that the app
 * starts from there is started in turn, up to the main screen. What the screen then shows is left
 * under target/start/: screen.png (the window) and views.txt (the visible views); what the main
 * screen opens over itself (the first start's onboarding), over.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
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
        // The five-hop limit ends a chain of activities that keep starting one another; the loop
        // also ends as soon as no further activity was started.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            String name = intent.getComponent().getClassName();
            path.append(hop == 0 ? "" : " -> ").append(name);
            Class<? extends Activity> cls;
            try {
                // A class named by an intent but absent from the build ends the run with a report
                // rather than a test failure.
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                report(out, path + "\n" + name + " is not in the build yet (see build-exclude.txt)");
                return;
            }
            // setup() runs create, start, postCreate, resume and visible, so the activity has a
            // window whose views can be found and drawn.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            // The first start shows the splash's permission notice: its OK is tapped, as a user would.
            View ok = activity.findViewById(activity.getResources().getIdentifier("btnPermissionOK", "id", activity.getPackageName()));
            if (ok != null && ok.isShown() && !activity.isFinishing()) {
                StringBuilder notice = new StringBuilder();
                dump(activity.getWindow().getDecorView(), 0, notice);
                // The regex keeps only the quoted texts of the dump. Each match takes the
                // non-quote text before a quoted text, the text, and everything up to the next
                // quote. For example, TextView #a "Hi" [1x1], then Button #b "OK" [2x2], becomes
                // "Hi" "OK".
                path.append(" (notice: ").append(notice.toString().replaceAll("(?s)[^\"]*\"([^\"]*)\"[^\"]*", "\"$1\" ").trim())
                        .append("; OK tapped, notifications allowed)");
                // The permission is granted before the tap, so any check that runs after the OK
                // already sees it granted.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
                ok.performClick();
                settle();
            }
            // getNextStartedActivity removes and returns the earliest recorded activity start,
            // which becomes the next hop; it returns null when nothing was started.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null && activity.isFinishing()) path.append(" (finished)");
            // The start ends on the main screen; what it opens over itself (on a first start, the
            // onboarding) is started and shot after it.
            if (intent != null && activity.getClass().getSimpleName().equals("ActMain")) break;
        }
        // over is kept only when the chain really ended on ActMain; a run stopped by the hop limit
        // elsewhere gets no over.png.
        Intent over = activity != null && activity.getClass().getSimpleName().equals("ActMain") ? intent : null;
        path.append("\nrequests to the server: ").append(server.served());
        // A popup that the main screen opens on its start (the server's event) is looked at and
        // closed with its close button, as a user closes it.
        androidx.fragment.app.DialogFragment popup = activity instanceof androidx.fragment.app.FragmentActivity
                ? (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) activity)
                        .getSupportFragmentManager().findFragmentByTag("FrgEventDialog") : null;
        if (popup != null && popup.getDialog() != null && popup.getDialog().isShowing()) {
            View decor = popup.getDialog().getWindow().getDecorView();
            StringBuilder shown = new StringBuilder();
            dump(decor, 0, shown);
            path.append("\nevent popup shown:\n").append(shown);
            View close = decor.findViewById(activity.getResources().getIdentifier("btnClose", "id", activity.getPackageName()));
            if (close != null) {
                close.performClick();
                settle();
                // true when the dialog was dismissed or is no longer showing after the close tap.
                path.append("event popup closed with its close button: ").append(popup.getDialog() == null || !popup.getDialog().isShowing());
            }
        }
        // The screen is shot after the popup is closed, so screen.png shows the main screen
        // itself.
        shot(activity, out, "screen.png");
        View root = activity.getWindow().getDecorView();
        StringBuilder views = new StringBuilder();
        dump(root, 0, views);
        // getLatestDialog is the most recent dialog shown in the process, whichever activity
        // opened it; it is added only while still showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            views.append("\ndialog:\n");
            dump(dialog.getWindow().getDecorView(), 0, views);
        }
        if (over != null) {
            // The kept intent is built into its own activity here, as the app would have started
            // it, and settled before its shot.
            Activity top = Robolectric.buildActivity(Class.forName(over.getComponent().getClassName()).asSubclass(Activity.class), over).setup().get();
            settle();
            shot(top, out, "over.png");
            path.append("\nthe main screen opened over itself: ").append(top.getClass().getName()).append(" (over.png)");
        }
        report(out, path + "\nshown: " + activity.getClass().getName() + "\n\n" + views);
    }

    /**
     * The decor view is drawn into an ARGB bitmap of its laid-out size. Width and height are
     * raised to at least 1 because createBitmap rejects a zero size, which a view not yet laid out
     * reports.
     */
    private static void shot(Activity activity, File out, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** Runs the main looper while the app's requests go out to the server and their answers come back. */
    private static void settle() throws InterruptedException {
        // Each of the 20 rounds advances looper time by 500 ms, then sleeps 100 ms of real time.
        // The looper time (10 s in all) runs posted and delayed tasks, and the sleep (2 s in all)
        // lets network threads answer and post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    /**
     * Writes one line per visible view, indented two spaces per level, with class name, id,
     * WebView URL, text and size. An invisible or gone view is skipped together with its whole
     * subtree.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id that is not a resource, such as one made
                // by View.generateViewId, and then the raw number is written instead.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            sb.append(" url=").append(shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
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
        // Every line is prefixed, so the report can be picked out of the rest of the test output.
        System.out.println("AppStart: " + text.replace("\n", "\nAppStart: "));
    }
}
