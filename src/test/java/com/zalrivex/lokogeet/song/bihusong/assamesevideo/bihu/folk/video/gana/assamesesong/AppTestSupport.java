/*
 * Helpers the Robolectric tests share. They set the shadowed active network's capabilities, drive
 * the main looper until a condition holds, open preference files, build sample ItemDetails, read
 * and click dialogs, and lay out and search view trees. Each looper helper idles after acting, so
 * work posted to the main thread runs before the caller checks state.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: network state, waiting on the main looper, views and dialogs. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Replaces the active network's capabilities with a Wi-Fi transport plus exactly the given
     * capabilities; with none given, the network has no internet capability.
     */
    static void activeNetwork(int... capabilities) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities networkCapabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(networkCapabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : capabilities) {
            shadowOf(networkCapabilities).addCapability(capability);
        }
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), networkCapabilities);
    }

    static void validatedNetwork() {
        activeNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Idles once before the first check so that tasks already queued count. After that it
        // sleeps 20 ms between idles and fails with an AssertionError once 20 seconds have passed.
        long deadline = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static ArrayList<ItemDetails> items(String... ids) {
        ArrayList<ItemDetails> list = new ArrayList<>();
        for (String id : ids) {
            // For id c this gives an image link built from c, the title "Title c", the view count
            // "10 views" and the video id c.
            list.add(new ItemDetails("https://i.ytimg.com/vi/" + id + "/mqdefault.jpg", "Title " + id, "10 views", id));
        }
        return list;
    }

    static Dialog latestDialog() {
        // Idles first so that a dialog whose show was posted to the main thread counts as the
        // latest.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTitle(Dialog dialog) {
        // Expects an AppCompat alert dialog, since the title view is looked up by the AppCompat
        // id.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Works only on an AppCompat AlertDialog; idling afterwards runs whatever the click listener
     * posted.
     */
    static void clickDialogButton(Dialog dialog, int which) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out on a 480 x 800 screen so that its rows exist. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T findView(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type in child order, including the
        // root itself, or null when none matches.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
