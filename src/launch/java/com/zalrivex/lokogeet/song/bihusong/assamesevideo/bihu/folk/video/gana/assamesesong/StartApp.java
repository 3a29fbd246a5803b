/*
 * Runs the whole start flow once under Robolectric. It starts VideoApiServer, gives the active
 * network the internet and validated capabilities, builds and sets up clsstart, then alternates
 * main-looper idling with short sleeps until the flow looks finished. Afterwards it prints the
 * request count and the nine static category lists, collects the visible texts of the window and
 * of each showing dialog through texts, saves the window as a PNG and stops the server. The
 * network state is set before the activity is built so that it is already in place when setup runs
 * the activity's lifecycle.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET;
import static android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import youtubeapi.VideoApiServer;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric on a
 * validated network, with the database and video API stand-ins serving the sample data in stubs/,
 * lets the start flow finish, prints what the screen holds and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        VideoApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);

        clsstart activity = Robolectric.buildActivity(clsstart.class).setup().get();
        // Waits at most 30 seconds. The loop keeps going while fewer than nine API requests have
        // been seen, the activity has no mDialog yet, or that dialog is still showing, so it ends
        // early only once all three are settled.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline
                && (VideoApiServer.requests.size() < 9 || activity.mDialog == null || activity.mDialog.isShowing())) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping in real time lets work running off the main thread progress between idles,
            // because idle by itself only runs tasks that are already queued.
            Thread.sleep(50);
        }
        // One more idle runs anything posted after the loop's last check, before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== clsstart after the start flow ==");
        System.out.println("video API requests: " + VideoApiServer.requests.size());
        List[] lists = {clsstart.videoList1, clsstart.videoList2, clsstart.videoList3, clsstart.videoList4, clsstart.videoList5,
                clsstart.videoList6, clsstart.videoList7, clsstart.videoList8, clsstart.videoList9};
        for (int i = 0; i < lists.length; i++) {
            List list = lists[i];
            // A null list prints "null" and an empty one prints only its size; otherwise the first
            // item's title and view count follow, e.g. "list 1: 5 videos, first: T (10 views)".
            System.out.println("list " + (i + 1) + ": " + (list == null ? "null" : list.size() + " videos"
                    + (list.isEmpty() ? "" : ", first: " + ((ItemDetails) list.get(0)).getTitle() + " (" + ((ItemDetails) list.get(0)).getVcount() + ")")));
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("screen texts: " + texts(decor, new ArrayList<>()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog texts: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            }
        }
        // The bitmap takes the decor view's laid-out size, and createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        VideoApiServer.stop();
    }

    /**
     * Walks the tree depth first, adding the text of each shown TextView with non-empty text to
     * found in child order, and returns that same list.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
