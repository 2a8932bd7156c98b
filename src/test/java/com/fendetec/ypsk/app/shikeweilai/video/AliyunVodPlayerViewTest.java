/*
 * Puts the player view in a plain activity inside a 400-pixel-high linear layout and records
 * first-frame and error callbacks as strings in one list, which each test compares whole. A
 * generated 60-second MP4 shows autoplay, position advancing with main-looper time at normal and
 * double speed, and a seek while paused. A text file shows the error callback. Screen-mode changes
 * show the requested orientation and the view's height switching between match-parent and the
 * original 400.
 */
package com.fendetec.ypsk.app.shikeweilai.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.LinearLayout;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The player view as the video pages drive it: source, first frame, position, speed, seek, errors, full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliyunVodPlayerViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private AliyunVodPlayerView playerView;
    /**
     * Filled by the listeners set in setUp; play polls it to know when the source has answered.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        // Built directly with the activity context, not inflated, so the layout params given next
        // are its only sizing.
        playerView = new AliyunVodPlayerView(activity);
        page.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(page);
        playerView.setOnFirstFrameStartListener(() -> events.add("first frame"));
        playerView.setOnErrorListener((ErrorInfo errorInfo) -> events.add("error " + errorInfo.getCode().getValue()));
    }

    /** An MP4 of only a file-type box and a movie header saying 60 s. */
    private File mp4() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The ftyp box: a 16-byte size covering its 8-byte header, the major brand and a zero
        // minor version.
        out.writeInt(16);
        out.writeBytes("ftypisom");
        out.writeInt(0);
        // The moov box's size is its 8-byte header plus the 28-byte mvhd box inside it.
        out.writeInt(8 + 28);
        out.writeBytes("moov");
        out.writeInt(28);
        out.writeBytes("mvhd");
        // Zero version and flags of the movie header, then one long that fills the 32-bit creation
        // and modification times with zeros.
        out.writeInt(0);
        out.writeLong(0);
        // A timescale of 1000 units per second and a duration of 60000 units give 60000 / 1000 =
        // 60 s.
        out.writeInt(1000);
        out.writeInt(60000);
        File file = folder.newFile("lesson.mp4");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(bytes.toByteArray());
        }
        return file;
    }

    private void play(File file) throws InterruptedException {
        UrlSource source = new UrlSource();
        source.setUri(file.getPath());
        playerView.setLocalSource(source);
        // Polls in 10 ms sleeps, idling the main looper after each, for at most 200 rounds, about
        // two seconds of real time. It returns as soon as any event is recorded, and returns
        // quietly if none comes, leaving the caller's assertion to fail.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void playsTheSourceAtTheChosenSpeedAndSeeks() throws Exception {
        playerView.setAutoPlay(true);
        play(mp4());
        assertEquals("[first frame]", events.toString());

        // Positions are measured from where playback stood after the first frame, not from zero.
        long started = playerView.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time at normal speed adds 1000 ms.
        assertEquals(started + 1000, playerView.getCurrentPosition());
        playerView.changeSpeed(SpeedValue.Twice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // At double speed one more second adds 2000 ms, so the total is started + 1000 + 2000 =
        // started + 3000.
        assertEquals(started + 3000, playerView.getCurrentPosition());
        assertEquals(2.0f, playerView.getCurrentSpeed(), 0);

        // Pausing first keeps the position at the seek target through the following second of
        // looper time, so exactly 50000 is expected.
        playerView.pause();
        playerView.seekTo(50000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(50000, playerView.getCurrentPosition());
    }

    @Test
    public void reportsAFileThatIsNoVideo() throws Exception {
        // Any bytes that do not parse as video serve here.
        File scrambled = folder.newFile("scrambled.mp4");
        try (FileOutputStream stream = new FileOutputStream(scrambled)) {
            stream.write("not a video at all".getBytes("UTF-8"));
        }
        play(scrambled);
        // The recorded string is "error " plus the numeric value of the error code, with no
        // first-frame event before it.
        assertEquals("[error 537067523]", events.toString());
    }

    @Test
    public void fullScreenTurnsTheActivityAndBackRestoresTheHeight() {
        List<AliyunScreenMode> modes = new ArrayList<>();
        // Collects each mode the view reports, in order.
        playerView.setOrientationChangeListener((fromPort, mode) -> modes.add(mode));

        // Full mode requests landscape from the activity and stretches the view's height to match
        // its parent.
        playerView.changeScreenMode(AliyunScreenMode.Full, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, playerView.getLayoutParams().height);

        // Small mode requests portrait and restores the 400-pixel height given in setUp.
        playerView.changeScreenMode(AliyunScreenMode.Small, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(400, playerView.getLayoutParams().height);
        assertEquals("[Full, Small]", modes.toString());
        assertTrue(playerView.getScreenMode() == AliyunScreenMode.Small);
    }
}
