package com.eltelio.yxwdmubao;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zenmelin.sdk.base.view.LTWebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.FutureTask;

/**
 * The start: runs the app as Android does, then plays Unity's part. It reads the file named by
 * -Dunity.calls, one call a line ("Method|arg|arg"; blank and # lines skipped), calls each public
 * method of MainActivity by name from a thread of its own without a Looper, as Unity does, waits
 * for it, runs the main looper, and prints what comes back: return values, the Unity messages
 * (printed by UnityPlayer), and the newest dialog, toast or started intent when it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] shown = screen();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls")))) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            String[] call = line.trim().split("\\|", -1);
            Method method = find(call[0], call.length - 1);
            Object[] args = new Object[call.length - 1];
            for (int i = 0; i < args.length; i++) {
                args[i] = convert(method.getParameterTypes()[i], call[i + 1]);
            }
            FutureTask<Object> unity = new FutureTask<>(() -> method.invoke(activity, args));
            new Thread(unity, "Unity").start();
            Object result = unity.get();
            if (method.getReturnType() != void.class) {
                System.out.println("= " + result);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started);
            }
            String[] now = screen();
            for (int i = 0; i < now.length; i++) {
                if (!now[i].equals(shown[i])) {
                    System.out.println(shown[i] = now[i]);
                }
            }
        }
    }

    private static Method find(String name, int argCount) {
        for (Method method : MainActivity.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount) {
                return method;
            }
        }
        throw new IllegalArgumentException("MainActivity has no public " + name + " with " + argCount + " arguments");
    }

    private static Object convert(Class<?> type, String arg) {
        if (type == int.class) {
            return Integer.parseInt(arg);
        } else if (type == long.class) {
            return Long.parseLong(arg);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(arg);
        } else if (type == float.class) {
            return Float.parseFloat(arg);
        }
        return arg;
    }

    /** The newest dialog and toast. */
    private static String[] screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = "dialog: none";
        if (dialog instanceof LTWebDialog) {
            shown = "web page: " + ((LTWebDialog) dialog).getUrl();
        } else if (dialog instanceof AlertDialog) {
            shown = "dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage();
        }
        return new String[]{shown, "toast: " + ShadowToast.getTextOfLatestToast()};
    }
}
