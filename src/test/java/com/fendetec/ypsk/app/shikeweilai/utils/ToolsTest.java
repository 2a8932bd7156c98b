/*
 * Writes a 3000-byte file of known content to the cache directory, then calls Tools.encryptVideo
 * on it twice. The first call must change the bytes and clear the not-encrypted state. The second
 * must bring back the exact original and set that state again, so each call toggles between the
 * two.
 */
package com.fendetec.ypsk.app.shikeweilai.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Offline videos: a finished download is scrambled in place and marked, and the same call before
 * playing restores the original bytes and clears the mark.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void encryptVideoScramblesThenRestoresTheFileAndItsFlag() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File video = new File(context.getCacheDir(), "lesson.mp4");
        // Byte i is i * 7 truncated to a byte; for example, index 40 gives 280, stored as 24. The
        // content is therefore not uniform, and any scrambling shows in the comparison.
        byte[] original = new byte[3000];
        for (int i = 0; i < original.length; i++) {
            original[i] = (byte) (i * 7);
        }
        Files.write(video.toPath(), original);
        String path = video.getAbsolutePath();
        // A freshly written file counts as not encrypted.
        assertTrue(Tools.isNotEncryptVideo(path));

        Tools.encryptVideo(path);
        byte[] scrambled = Files.readAllBytes(video.toPath());
        assertFalse(Arrays.equals(original, scrambled));
        assertFalse(Tools.isNotEncryptVideo(path));

        Tools.encryptVideo(path);
        assertArrayEquals(original, Files.readAllBytes(video.toPath()));
        assertTrue(Tools.isNotEncryptVideo(path));
    }
}
