/*
 * Runs the whole app in one Robolectric test and reports what it shows. main starts the API
 * server, runs launch through JUnitCore and stops the server. launch fires the manifest's launcher
 * intent, then replays the comma-separated actions against the top screen, and finally writes a
 * view tree and a screenshot. A list of activity controllers stands in for the back stack. Each
 * settle advances the main looper in 100 ms steps; after every step it starts activities the app
 * asked for, pops the finished ones with their results, and draws a frame. Views are looked up
 * across all windows, the topmost first.
 */
package com.free.vpn.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.free.vpn.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the API server replacement first, then the manifest's launcher
 * activity under Robolectric; every activity the app starts is started in turn (results go back to
 * the activity below). Prints the texts of each screen shown and writes a screenshot.
 * Run: mvn -q test-compile exec:exec@run-app [-Dlaunch.actions=click:ID,longclick:ID,type:ID=text,
 * clicktext:TEXT,openDrawer,closeDrawer,back,wait:MS] [-Dlaunch.out=target/launch] [-Dlaunch.data=server data file]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    /**
     * Bottom first; the last entry is the top activity that actions, drawing and printing use.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * The server is listening before any activity starts, and JUnitCore collects failures in the
     * Result instead of throwing, so stop runs even when the launch fails.
     */
    public static void main(String[] args) throws Exception {
        String data = System.getProperty("launch.data", "");
        ApiServer server = data.isEmpty() ? ApiServer.start(ApiServer.DEFAULT_PORT) : ApiServer.start(ApiServer.DEFAULT_PORT, data);
        Result r = new JUnitCore().run(Request.aClass(AppLauncher.class));
        server.stop();
        for (Failure f : r.getFailures()) {
            System.err.println("LAUNCH FAILED: " + f.getMessage());
            System.err.println(f.getTrace());
        }
        // The exit status is 0 only for a successful run.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity declares MAIN with LAUNCHER.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no launcher activity in manifest of " + app.getPackageName());
        System.out.println("== launching " + launch.getComponent().flattenToShortString()
                + " (application " + app.getClass().getName() + ")");
        start(launch);
        settle(6000);

        // Splitting on commas means a type: text or a clicktext: text cannot contain a comma; for
        // example, "click:ok,wait:2000" gives two actions.
        for (String a : System.getProperty("launch.actions", "").split(",")) {
            a = a.trim();
            if (a.isEmpty()) continue;
            System.out.println("== action " + a);
            Activity activity = top();
            if (a.equals("openDrawer") || a.equals("closeDrawer")) {
                // Acts on the first DrawerLayout found depth-first in the top activity's window,
                // at the start edge, without animation.
                DrawerLayout d = findFirst(activity.getWindow().getDecorView(), DrawerLayout.class);
                if (d == null) throw new AssertionError("no DrawerLayout");
                if (a.equals("openDrawer")) d.openDrawer(Gravity.START, false); else d.closeDrawer(Gravity.START, false);
            } else if (a.startsWith("click:")) {
                find(a.substring(6)).performClick();
            } else if (a.startsWith("clicktext:")) { // a row without an id of its own, by its text
                View v = findText(a.substring(10));
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            } else if (a.startsWith("longclick:")) {
                find(a.substring(10)).performLongClick();
            } else if (a.startsWith("type:")) {
                // Limit 2 keeps later '=' in the text: "type:name=a=b" sets "a=b", and "type:name"
                // empties the field.
                String[] kv = a.substring(5).split("=", 2);
                ((EditText) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
            } else if (a.equals("back")) {
                activity.onBackPressed();
            } else if (a.startsWith("wait:")) {
                settle(Long.parseLong(a.substring(5)));
                // Skipping the 1000 ms settle below makes wait:MS last only its own time.
                continue;
            } else {
                throw new AssertionError("unknown action " + a);
            }
            settle(1000);
        }
        screenshot();
    }

    /** Runs the main looper for the given time, starting what the app starts meanwhile. */
    private void settle(long ms) throws Exception {
        // The bound is inclusive: ms 1000 gives 11 steps, 1100 ms of looper time, and ms 0 still
        // gives one step.
        for (long t = 0; t <= ms; t += 100) {
            Thread.sleep(20); // background threads (network) get their turn
            // Only the main looper's own clock moves here, by 100 ms, whatever the real sleep
            // took.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Following after every step puts an activity started by a tap on the stack before the
            // next step runs and draws it.
            follow();
            frame();
        }
        printScreen();
    }

    /**
     * Created once, sized by the first top window that has a width.
     */
    private Canvas frameCanvas;
    /**
     * Toasts already printed; when several appear within one settle, only the latest text is
     * printed.
     */
    private int toasts;

    /** Draws the top screen as a device does each frame, so that scroll animations (the drawer) run. */
    private void frame() {
        if (stack.isEmpty()) return;
        View decor = top().getWindow().getDecorView();
        // A width of 0 means no layout yet, and createBitmap rejects a zero size.
        if (decor.getWidth() == 0) return;
        if (frameCanvas == null) frameCanvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        decor.draw(frameCanvas);
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Drains every startActivity intent recorded since the last call, in order.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        // Loops because several activities may finish at once; each pop hands its result code and
        // data to the new top, matched by the finished activity's start intent.
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity finished = done.get();
            done.pause().stop().destroy();
            System.out.println("== finished " + finished.getClass().getSimpleName());
            if (!stack.isEmpty()) {
                shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
                // Resumes only after delivering the result, the order Android uses:
                // onActivityResult comes before onResume.
                stack.get(stack.size() - 1).resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName cn = intent.getComponent();
        // Stays null for an intent without a component or with a class not on the classpath; such
        // an intent is printed and dropped.
        Class<? extends Activity> cls = null;
        try {
            if (cn != null) cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException ignored) {
        }
        if (cls == null) {
            System.out.println("== outside the app: " + intent);
            return;
        }
        // Reuses an instance anywhere in the stack; with stack [Home, A, B] and a new intent to
        // Home, B and A are destroyed, then Home gets onNewIntent and a resume. A top instance is
        // already resumed, so it gets no second resume.
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == cls
                    && (singleTask(cls) || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                boolean wasTop = i == stack.size() - 1;
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                System.out.println("== new intent for " + cls.getSimpleName());
                stack.get(i).newIntent(intent);
                if (!wasTop) stack.get(i).resume();
                return;
            }
        }
        // Otherwise a new instance always goes on top; setup runs create, start and resume.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        System.out.println("== start " + cls.getSimpleName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static boolean singleTask(Class<?> cls) {
        // Only the class named HomeActivity is treated as single task.
        return cls.getSimpleName().equals("HomeActivity");
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View find(String name) {
        List<View> roots = rootViews();
        // rootViews sorts by ascending window type, so reversing puts dialogs and other
        // higher-type windows first.
        java.util.Collections.reverse(roots); // topmost window first
        // An unknown name yields 0, which skips every window and ends in the error.
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        for (View root : roots) {
            View v = id == 0 || !root.isShown() ? null : root.findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no visible view with id " + name);
    }

    private View findText(String text) {
        List<View> roots = rootViews();
        java.util.Collections.reverse(roots); // topmost window first
        ArrayList<View> found = new ArrayList<>();
        for (View root : roots) {
            // findViewsWithText matches a contained text, ignoring case; found collects across
            // windows, and the first shown match wins.
            if (root.isShown()) root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (v.isShown()) return v;
        }
        throw new AssertionError("no visible view with text " + text);
    }

    private void printScreen() {
        if (stack.isEmpty()) return;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
        }
        StringBuilder sb = new StringBuilder("== screen " + top().getClass().getSimpleName() + ":");
        for (View root : rootViews()) {
            if (root.isShown()) texts(root, sb);
        }
        System.out.println(sb);
    }

    /**
     * Hidden views are pruned with their whole subtree; newlines become spaces, so each screen
     * prints as one line.
     */
    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" [").append(((TextView) v).getText().toString().replace('\n', ' ')).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * The tree file lists every window, shown or not; the picture composites only shown, laid-out
     * windows in ascending type order onto a canvas the size of the top activity's window.
     */
    private void screenshot() throws Exception {
        List<View> roots = rootViews();
        File outDir = new File(System.getProperty("launch.out", "target/launch"));
        outDir.mkdirs();
        StringBuilder tree = new StringBuilder();
        for (View root : roots) {
            tree.append("== window ").append(root.getClass().getSimpleName()).append(' ').append(title(root)).append('\n');
            dump(root, 0, tree);
        }
        java.nio.file.Files.writeString(new File(outDir, "view-tree.txt").toPath(), tree.toString());
        View main = top().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screen);
        c.drawColor(Color.WHITE);
        for (View root : roots) {
            if (!root.isShown() || root.getWidth() == 0) continue;
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            // A dimming window darkens everything drawn before it; dimAmount 0.6 gives black at
            // alpha 153.
            if (root != main && lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
            }
            int[] loc = new int[2];
            // Each window is drawn at its own offset on screen.
            root.getLocationOnScreen(loc);
            c.save();
            c.translate(loc[0], loc[1]);
            root.draw(c);
            c.restore();
        }
        File png = new File(outDir, "screen.png");
        try (FileOutputStream fos = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot " + png.getAbsolutePath() + "; view tree " + new File(outDir, "view-tree.txt"));
    }

    static List<View> rootViews() {
        // Copies the window manager's private view list through reflection, so sorting leaves the
        // original order untouched.
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        // Views without window layout params count as type 0; List.sort is stable, so windows of
        // equal type keep the order in which they were added.
        views.sort(java.util.Comparator.comparingInt(v -> v.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : 0));
        return views;
    }

    static String title(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        return lp instanceof WindowManager.LayoutParams ? String.valueOf(((WindowManager.LayoutParams) lp).getTitle()) : "";
    }

    /**
     * Pre-order search: the view itself first, then each child's subtree in turn.
     */
    static <T extends View> T findFirst(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = findFirst(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
        }
    }
}
