/*
 * Drives one simulated app session in ticks of 250 ms of main-looper time, then prints what the
 * front activity shows and can save a PNG of it. A stack of activity controllers is the shared
 * state: its top is the activity in front. open pushes onto it, while dropFinished and a start
 * flagged CLEAR_TASK pop from it. answered keeps the same permission request from being answered
 * twice.
 */
package com.veldarix.voicescreenlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The program's start under Robolectric, its host here (README: "Start the program"). It does the host's part
 * and no more: launches the launcher activity of the project's own manifest with the real application class
 * (after the manifest's content providers, see HostProviders), runs the main looper, starts the app's own activities that the app asks for, answers runtime permission
 * requests as the system dialog would (granted, or denied with -Dstart.permissions=deny), and reports which
 * activity it reached with the texts visible on screen. Not part of the test run (the pom's surefire excludes
 * it); run it with -Dtest=StartApp#start, or with -Dtest=StartApp#screenshot -Dstart.png=file to save a
 * screenshot too (Robolectric's native graphics, which has no Linux Arm build).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Prefixes relative class names from the manifest, and tells the app's own started intents
     * from those meant for other apps.
     */
    private static final String PACKAGE = "com.veldarix.voicescreenlock";

    /**
     * The head is the activity in front. It is pushed by open and popped when an activity finishes
     * or a CLEAR_TASK start arrives.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * getLastRequestedPermission keeps returning the same request on later ticks, so the one
     * already answered is remembered by identity.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        run(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        run(System.getProperty("start.png"));
    }

    private void run(String png) throws Exception {
        // The default of 12 seconds gives 48 ticks of 250 ms below.
        long seconds = Long.getLong("start.seconds", 12);
        boolean grant = !"deny".equals(System.getProperty("start.permissions"));
        HostProviders.start();
        // A device plays any sound the app gives it; Robolectric's player needs to be told the media exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent launch = launcherIntent();
        System.out.println("[host] launching " + launch.getComponent().getClassName());
        open(launch);
        // Each tick runs queued main-looper work, answers permissions and follows started intents,
        // skipping the permission-request intent. It then drops finished activities, so the one
        // below is resumed before the next tick.
        for (long step = 0; step < seconds * 4; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            answerPermissions(grant);
            followStartedActivities();
            dropFinished();
            // An app that finishes every activity ends the run with no report or screenshot.
            if (stack.isEmpty()) {
                System.out.println("[host] the app finished its last activity");
                return;
            }
        }
        Activity current = stack.peek().get();
        System.out.println("[host] reached " + current.getClass().getName());
        // LinkedHashSet keeps texts in the order found and lists a text repeated on screen once.
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(current.getWindow().getDecorView(), texts);
        // Only the most recent dialog is looked at, and only while it shows; its texts follow the
        // activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[host] a dialog shows over it");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if (png != null) {
            View root = current.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never
            // laid out still gets a 1 by 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[host] screenshot saved to " + new File(png).getAbsolutePath());
        }
    }

    /** The MAIN/LAUNCHER activity or enabled activity-alias of src/main/AndroidManifest.xml. */
    private static Intent launcherIntent() throws Exception {
        Element app = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("application").item(0);
        // Activities are searched before aliases, and the first enabled launcher component wins.
        // Only an explicit enabled="false" excludes one.
        for (String tag : new String[] {"activity", "activity-alias"}) {
            NodeList nodes = app.getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                if ("false".equals(e.getAttribute("android:enabled")) || !isLauncher(e)) {
                    continue;
                }
                // An alias launches its targetActivity. A name starting with a dot is relative:
                // .Main becomes com.veldarix.voicescreenlock.Main.
                String target = tag.equals("activity") ? e.getAttribute("android:name")
                        : e.getAttribute("android:targetActivity");
                return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setComponent(new ComponentName(PACKAGE, target.startsWith(".") ? PACKAGE + target : target));
            }
        }
        throw new IllegalStateException("the manifest has no launcher activity");
    }

    private static boolean isLauncher(Element component) {
        // Finds category elements in any intent-filter of the component. Only the LAUNCHER
        // category decides; the MAIN action is not looked at.
        NodeList categories = component.getElementsByTagName("category");
        for (int i = 0; i < categories.getLength(); i++) {
            if (Intent.CATEGORY_LAUNCHER.equals(((Element) categories.item(i)).getAttribute("android:name"))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly, because the class is loaded by that name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The activity being covered is paused and stopped first, as when a new activity comes to
        // the front.
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        // setup runs create, start, postCreate, resume and visible, so the new activity is in
        // front and drawn.
        controller.setup();
    }

    /** Starts the app's own activities that it asked for; says what it would hand to other apps. */
    private void followStartedActivities() throws ClassNotFoundException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                continue;  // the system's permission dialog: answered in answerPermissions
            }
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(PACKAGE)) {
                System.out.println("[host] the app opens " + component.getClassName());
                // FLAG_ACTIVITY_CLEAR_TASK destroys every activity on the stack before the new one
                // opens, so it becomes the only one.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        stack.pop().pause().stop().destroy();
                    }
                }
                open(next);
            } else {
                System.out.println("[host] the app hands to another app: " + next);
            }
        }
    }

    /** Answers runtime permission requests, as the system's permission dialog would. */
    private void answerPermissions(boolean grant) {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = stack.peek().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                // Granting also records the permission with the application, so later
                // checkSelfPermission calls see it. A denial records nothing, so the permission
                // stays not granted.
                if (grant) {
                    shadowOf(RuntimeEnvironment.getApplication())
                            .grantPermissions(request.requestedPermissions[i]);
                }
            }
            System.out.println("[host] permission request " + String.join(", ", request.requestedPermissions)
                    + (grant ? ": granted" : ": denied"));
            // The result goes straight to the requesting activity with the request's own code: one
            // result per permission, all the same.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private void dropFinished() {
        // Pops every finishing activity at the top, and restarts and resumes each one below as it
        // comes back. For example, [B finishing, A] destroys B, then A goes through restart and
        // resume.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
