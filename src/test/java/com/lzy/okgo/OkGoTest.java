/*
 * Runs the networking the app uses against a loopback HTTP server on a free port: a GET with query
 * params and headers, a multipart upload of a file, and a download that is paused, dropped from
 * memory, restored from stored records and resumed with a Range request. setUp points the
 * ypsk.server property at the server before each test. The URLs in the tests name other hosts, yet
 * the assertions expect the requests to arrive at this server with their paths kept. handle
 * records every exchange and its body in arrival order, so tests read them by index. waitFor runs
 * the main looper by hand while polling, since the success callback is expected there.
 */
package com.lzy.okgo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The network paths of the app's jobs, through the OkGo/OkServer stand-ins, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkGoTest {

    /**
     * 307200 bytes, refilled with seeded random bytes in setUp, so a resumed download can be
     * compared byte for byte.
     */
    private static final byte[] VIDEO = new byte[300 * 1024];
    /**
     * 102400 bytes are sent before the full response stalls, which gives the download test a fixed
     * point to pause at.
     */
    private static final int FIRST_PART = 100 * 1024;

    private HttpServer server;
    /**
     * Thread-safe lists, because the server's handler threads add to them while the test thread
     * reads.
     */
    private final List<HttpExchange> seen = new CopyOnWriteArrayList<>();
    private final List<byte[]> bodies = new CopyOnWriteArrayList<>();
    /**
     * Holds the stalled full-file response until it is counted down; one count releases it for
     * good.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        // Seed 7 gives the same content on every run.
        new Random(7).nextBytes(VIDEO);
        // Port 0 lets the system choose a free port, which is read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("ypsk.server", "http://127.0.0.1:" + server.getAddress().getPort());
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Releases a handler still stalled mid-file, so it does not keep its thread waiting for up
        // to 20 seconds after the test.
        release.countDown();
        System.clearProperty("ypsk.server");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        seen.add(exchange);
        bodies.add(exchange.getRequestBody().readAllBytes());
        OutputStream out = exchange.getResponseBody();
        // Every path not ending in .mp4 gets the same small JSON body with status 200.
        if (!exchange.getRequestURI().getPath().endsWith(".mp4")) {
            byte[] answer = "{\"code\":20200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            out.write(answer);
            out.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            // Strips every non-digit, so "bytes=102400-" gives 102400, and the answer becomes
            // "bytes 102400-307199/307200" with 204800 body bytes from that offset to the end.
            int from = Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (VIDEO.length - 1) + "/" + VIDEO.length);
            exchange.sendResponseHeaders(206, VIDEO.length - from);
            out.write(VIDEO, from, VIDEO.length - from);
            out.close();
            return;
        }
        // The whole file, stalling after the first part until the test lets it go on.
        exchange.sendResponseHeaders(200, VIDEO.length);
        try {
            out.write(VIDEO, 0, FIRST_PART);
            out.flush();
            // Waits at most 20 seconds, and the rest of the file is written even if the wait times
            // out.
            release.await(20, TimeUnit.SECONDS);
            out.write(VIDEO, FIRST_PART, VIDEO.length - FIRST_PART);
            out.close();
        } catch (IOException | InterruptedException e) {
            // If the client has gone away the write fails; the exchange is then closed and the
            // error dropped.
            exchange.close();
        }
    }

    /** Runs the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of about 10 ms each, plus the looper work, before the test fails.
        for (int i = 0; i < 1000; i++) {
            // Runs the tasks posted to the main looper, where the callbacks arrive, before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static class Answer extends StringCallback {
        /**
         * volatile, so that the polling loop sees values written from any thread.
         */
        volatile String body;
        volatile boolean onMainThread;

        @Override
        public void onSuccess(Response<String> response) {
            body = response.body();
            // Records whether the callback ran on the main looper's thread; the first test
            // requires it.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Test
    public void requestGoesToTheSetServerWithParamsAndHeaders() throws Exception {
        Answer answer = new Answer() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // The header is added in onStart, and the assertion below expects it on the
                // request, so onStart must run before sending.
                request.headers("Authorization", "token-1");
            }
        };
        OkGo.<String>get("https://api.learning.example/mv1/class-room/live?x=1")
                .tag("YLiveActivity")
                .params("page", 2)
                .params("key_word", "a b")
                .headers("Platform", "Android")
                .execute(answer);
        waitFor(() -> answer.body != null);

        HttpExchange request = seen.get(0);
        assertEquals("GET", request.getRequestMethod());
        assertEquals("/mv1/class-room/live", request.getRequestURI().getPath());
        // getQuery returns the decoded query, so "a b" shows with a space; the added params come
        // after the URL's own x=1, in the order given.
        assertEquals("x=1&page=2&key_word=a b", request.getRequestURI().getQuery());
        assertEquals("token-1", request.getRequestHeaders().getFirst("Authorization"));
        assertEquals("Android", request.getRequestHeaders().getFirst("Platform"));
        assertTrue(answer.body.contains("20200"));
        assertTrue(answer.onMainThread);
    }

    @Test
    public void fileParamIsUploadedIntactAsMultipart() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        byte[] bytes = new byte[20000];
        new Random(3).nextBytes(bytes);
        Files.write(photo.toPath(), bytes);
        Answer answer = new Answer();
        OkGo.<String>post("https://api.course-portal.example/mv1/user/avatar")
                .params("file", photo)
                .params("upload_type", "img")
                .execute(answer);
        waitFor(() -> answer.body != null);

        HttpExchange request = seen.get(0);
        assertEquals("POST", request.getRequestMethod());
        assertTrue(request.getRequestHeaders().getFirst("Content-Type").startsWith("multipart/form-data"));
        // ISO-8859-1 maps each byte to one char, so the random file bytes can be searched for as
        // text.
        String body = new String(bodies.get(0), StandardCharsets.ISO_8859_1);
        assertTrue(body.contains("name=\"file\"; filename=\"head.jpg\""));
        assertTrue(body.contains(new String(bytes, StandardCharsets.ISO_8859_1)));
        assertTrue(body.contains("name=\"upload_type\""));
        // A part's value follows the blank line after its headers, so this checks that upload_type
        // carried img.
        assertTrue(body.contains("\r\n\r\nimg\r\n"));
    }

    /** What the app stores with a download (extra1 is cast back to its class after a restart). */
    public static class Lesson {
        int id;
        String name;
    }

    private static class Listener extends DownloadListener {
        volatile File finished;

        Listener() {
            // The string passed up is the listener's tag.
            super("test");
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Only onFinish records anything, and the test waits on this field.
            finished = file;
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    @Test
    public void downloadPausesAndResumesAfterARestart() throws Exception {
        Lesson lesson = new Lesson();
        lesson.id = 7;
        lesson.name = "Intro";
        // The task tag is 77Intro and extra1 carries the Lesson; save stores the record before
        // start.
        DownloadTask task = OkDownload.request("77Intro", OkGo.<File>get("https://cdn.video.example/v/intro.mp4"))
                .fileName("77Intro.mp4")
                .extra1(lesson)
                .save();
        task.start();
        // The server stalls after FIRST_PART, so the count stops there until released, which gives
        // a fixed point to pause at.
        waitFor(() -> task.progress.currentSize >= FIRST_PART);
        task.pause();
        waitFor(() -> task.progress.status == Progress.PAUSE);
        // The resumed request must ask for bytes from exactly this offset.
        long pausedAt = task.progress.currentSize;
        // Lets the first response's handler finish now that the client has paused.
        release.countDown();

        // A new process knows no tasks; it finds the download in the stored records.
        OkDownload.getInstance().getTaskMap().clear();
        // The paused task must be the only unfinished record, still marked PAUSE.
        List<Progress> stored = DownloadManager.getInstance().getDownloading();
        assertEquals(1, stored.size());
        assertEquals(Progress.PAUSE, stored.get(0).status);
        DownloadTask resumed = OkDownload.restore(stored).get(0);
        // A new task object is built from the record, and its extra1 comes back as a Lesson with
        // its name.
        assertNotSame(task, resumed);
        assertEquals("Intro", ((Lesson) resumed.progress.extra1).name);
        Listener listener = new Listener();
        resumed.register(listener).start();
        waitFor(() -> listener.finished != null);

        // seen.get(1) is the second exchange, the resumed one; its Range starts where the pause
        // left the file.
        assertEquals("bytes=" + pausedAt + "-", seen.get(1).getRequestHeaders().getFirst("Range"));
        // The file written across both requests must equal the whole video.
        assertArrayEquals(VIDEO, Files.readAllBytes(listener.finished.toPath()));
        assertEquals("77Intro", DownloadManager.getInstance().getFinished().get(0).tag);
        // Once the download finishes, its record leaves the downloading list and appears in the
        // finished list.
        assertTrue(DownloadManager.getInstance().getDownloading().isEmpty());
    }
}
