/*
 * Drives youtubeplayer through its intent, its network callback and the embedded iframe bridge. It
 * then checks which video the WebView was told to load, what was saved as the newest recent card,
 * and how next, previous, the bottom list, recreation, back presses and the ad loader behave. Each
 * player test opens on a list of a, b and c, and the command checks look for the id inside the
 * last script or URL the WebView received. The last test covers MyFirebaseMessagingService
 * logging.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ActivityController<youtubeplayer> controller;
    private youtubeplayer player;
    private WebView webView;

    /** Opens the player on item position of a, b, c and lets the iframe page report ready. */
    private void openReady(int position) {
        // position picks the id to start on: 0 is a, 1 is b, 2 is c. The same three items go in as
        // the category list.
        String id = new String[]{"a", "b", "c"}[position];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), youtubeplayer.class)
                .putExtra("Ids", id).putExtra("Title", "Title " + id).putExtra("Position", position)
                .putParcelableArrayListExtra("arr", items("a", "b", "c"));
        // The network is marked validated before the activity is built, so the player sees a
        // usable network during setup.
        validatedNetwork();
        controller = Robolectric.buildActivity(youtubeplayer.class, intent).setup();
        ready();
    }

    private void ready() {
        // Re-reads the controller's activity, because after recreate the controller holds a new
        // instance.
        player = controller.get();
        // The system reports the default network to the player's callback; the iframe page reports ready.
        ConnectivityManager connectivityManager = player.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onAvailable(connectivityManager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView is found in the window by type, and the bridge is the JavaScript interface
        // registered on it under YouTubePlayerBridge.
        webView = findView(player.getWindow().getDecorView(), WebView.class);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        // Sends the iframe-API-ready signal before the ready signal, then idles so the callbacks
        // they post run.
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastCommand() {
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView).getLastLoadedUrl();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // A script evaluated on the WebView takes precedence over the last loaded URL; the URL is
        // used only when no script has run.
        return script != null ? script : url;
    }

    private String lastRecent() {
        // Id of the first, newest, recent card in the AppPreference file.
        return new AppPreferences(new PreferenceManager(prefs("AppPreference"))).getRecentCardList().get(0).getVid();
    }

    @Test
    public void theReadyPlayerLoadsTheChosenVideoAndListsTheCategory() {
        openReady(1);
        // Starting at position 1 loads b, records b as recent and fills the bottom list with all
        // three items.
        assertTrue(lastCommand(), lastCommand().contains("Video('b'"));
        assertEquals("b", lastRecent());
        RecyclerView bottom = player.findViewById(R.id.bottomRecyclerview);
        assertEquals(3, bottom.getAdapter().getItemCount());
    }

    @Test
    public void nextWrapsToTheFirstAndPreviousStopsAtTheFirst() {
        openReady(2);
        player.findViewById(R.id.nextvideo).performClick();
        // From c, the last item, next wraps around to a.
        assertTrue(lastCommand().contains("Video('a'"));
        assertEquals("a", lastRecent());

        player.findViewById(R.id.previousvideo).performClick();
        // At the first item, previous leaves a playing and hides its own button; next then moves
        // on to b.
        assertTrue(lastCommand().contains("Video('a'"));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.previousvideo).getVisibility());
        player.findViewById(R.id.nextvideo).performClick();
        assertTrue(lastCommand().contains("Video('b'"));
    }

    @Test
    public void aRecreatedPlayerResumesTheVideoShownLast() {
        openReady(0);
        player.findViewById(R.id.nextvideo).performClick();
        // The recreated instance must get the network callback and ready signals again. It resumes
        // b, the video shown last, not a from the intent.
        controller.recreate();
        ready();
        assertTrue(lastCommand(), lastCommand().contains("Video('b'"));
        assertEquals("b", lastRecent());
    }

    @Test
    public void aBottomListTapPlaysThatItemAndRecordsIt() {
        openReady(0);
        RecyclerView bottom = player.findViewById(R.id.bottomRecyclerview);
        // Laying out creates the rows, so child 2 is item c.
        layOut(bottom);
        View third = bottom.getChildAt(2);
        third.performClick();
        assertTrue(lastCommand().contains("Video('c'"));
        assertEquals("c", lastRecent());
    }

    @Test
    public void everySixthChangeShowsTheAdLoaderThenClosesIt() {
        openReady(0);
        // Five next clicks show no dialog. The sixth change, a previous click, shows the loader,
        // and after 2.5 seconds of looper time it has been dismissed.
        for (int i = 1; i <= 5; i++) {
            player.findViewById(R.id.nextvideo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
        player.findViewById(R.id.previousvideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(loader.isShowing());
    }

    @Test
    public void backInLandscapeReturnsToPortraitWithTheControls() {
        openReady(0);
        // Previous at the first item hides that button, so seeing it visible again shows that back
        // restored the controls.
        player.findViewById(R.id.previousvideo).performClick();
        assertEquals(View.INVISIBLE, player.findViewById(R.id.previousvideo).getVisibility());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape, back only switches to portrait: no dialog appears and the activity keeps
        // running.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.previousvideo).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(player.isFinishing());
    }

    @Test
    public void backInPortraitAsksBeforeClosing() {
        openReady(0);
        player.onBackPressed();
        Dialog dialog = latestDialog();
        assertEquals("Go Back", dialogTitle(dialog));
        // Confirming the Go Back dialog finishes the activity.
        clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void pushMessagesAndNewTokensAreLogged() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A data-only message; the service is expected to log its payload map.
        service.onMessageReceived(new RemoteMessage.Builder("sender@example").addData("song", "new").build());
        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "New songs added");
        // The bundle builds a message that carries a notification body, which the service is
        // expected to log.
        service.onMessageReceived(new RemoteMessage(notification));
        service.onNewToken("token-1");

        StringBuilder log = new StringBuilder();
        // Collects every message logged under the service's tag, one per line, for substring
        // checks.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.toString().contains("Message data payload: {song=new}"));
        assertTrue(log.toString().contains("Message Notification Body: New songs added"));
        assertTrue(log.toString().contains("Refreshed token: token-1"));
    }
}
