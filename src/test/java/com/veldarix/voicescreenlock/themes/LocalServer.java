package com.veldarix.voicescreenlock.themes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the replacement server (stubs/server), with the Gson jar of the test class path, with its sample data
 * on a free port of this machine and points the app at it through the "voicelock.server" setting.
 */
public final class LocalServer {
    private static Process process;

    private LocalServer() {
    }

    public static synchronized void start() throws Exception {
        if (process != null) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String gson = com.google.gson.Gson.class.getResource("Gson.class").getPath();  // file:/…/gson.jar!/…
        gson = Paths.get(new URI(gson.substring(0, gson.indexOf('!')))).toString();
        ProcessBuilder pb = new ProcessBuilder(java, "-cp", gson, "stubs/server/ReplacementServer.java", "stubs/server/data", "0");
        pb.redirectErrorStream(true);
        process = pb.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("listening on ")) {
            // compiler output of the source launcher, if any
        }
        if (line == null) throw new IllegalStateException("replacement server did not start");
        System.setProperty("voicelock.server", line.substring("listening on ".length()).trim());
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // request log
                }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
        System.clearProperty("voicelock.server");
    }

    /** Runs the main looper (and its clock) until {@code done} holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
