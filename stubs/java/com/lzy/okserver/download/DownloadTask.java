// Stand-in for OkServer's DownloadTask (com.lzy.okserver.download): one download, fetched with
// OkHttp into progress.filePath. A paused or broken download goes on from the bytes already in the
// file (a Range request); its record is saved to DownloadManager on every change of state and
// about every 300 ms while loading.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    public final Progress progress;
    private final Request<?, ?> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    /** Queued on the thread pool or running. */
    private volatile boolean active;
    private volatile boolean stopped;
    private volatile boolean removed;
    private volatile Call call;

    public DownloadTask(String tag, Request<?, ?> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        // The name comes only from the URL path, taken when the task is built; OkServer's
        // DownloadTask, given no fileName, takes it from the response when downloading, trying the
        // Content-Disposition header before the URL.
        String name = progress.url.replaceAll("[?#].*", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        fileName(name.isEmpty() ? tag : name);
    }

    /** A task for a stored record. Nothing runs it yet, so a record left waiting or loading is paused. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        request = OkGo.<File>get(progress.url);
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        progress.filePath = new File(progress.folder, fileName).getPath();
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Object extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask save() {
        synchronized (this) {
            if (!removed) DownloadManager.getInstance().replace(progress);
        }
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Queues the download, unless it is queued or running already; a finished one with its file only reports so. */
    public void start() {
        if (active) return;
        if (progress.status == Progress.FINISH && new File(progress.filePath).exists()) {
            post(new Event() {
                @Override
                public void fire(DownloadListener l) {
                    l.onFinish(new File(progress.filePath), progress);
                }
            });
            return;
        }
        active = true;
        stopped = false;
        progress.exception = null;
        progress.status = Progress.WAITING;
        save();
        post(new Event() {
            @Override
            public void fire(DownloadListener l) {
                l.onStart(progress);
            }
        });
        postProgress();
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        if (!active) return;
        stopped = true;
        if (OkDownload.getInstance().getThreadPool().remove(this)) {
            end(Progress.PAUSE, null);
        } else {
            Call running = call;
            if (running != null) running.cancel();
        }
    }

    public void remove() {
        remove(false);
    }

    /** Stops the download and drops its record; with deleteFile, its file too. */
    public void remove(boolean deleteFile) {
        synchronized (this) {
            removed = true;
            stopped = true;
        }
        OkDownload.getInstance().getThreadPool().remove(this);
        Call running = call;
        if (running != null) running.cancel();
        active = false;
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile) new File(progress.filePath).delete();
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : new ArrayList<>(listeners.values())) l.onRemove(progress);
                listeners.clear();
            }
        });
    }

    @Override
    public void run() {
        try {
            File file = new File(progress.filePath);
            file.getParentFile().mkdirs();
            long start = file.exists() ? file.length() : 0;
            request.headers("Range", start > 0 ? "bytes=" + start + "-" : null);
            progress.status = Progress.LOADING;
            save();
            postProgress();
            Call current = request.getRawCall();
            call = current;
            if (stopped) current.cancel();
            try (okhttp3.Response response = current.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                // A server that ignores the range sends the whole file again.
                if (response.code() != 206) start = 0;
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.currentSize = start;
                progress.add(0);
                if (stopped) throw new IOException("Canceled");
                long last = System.currentTimeMillis();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopped) throw new IOException("Canceled");
                        out.write(buffer, 0, n);
                        progress.add(n);
                        long now = System.currentTimeMillis();
                        if (now - last >= 300) {
                            last = now;
                            save();
                            postProgress();
                        }
                    }
                }
            }
            call = null;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            end(Progress.FINISH, null);
        } catch (IOException | RuntimeException e) {
            call = null;
            if (removed) return;
            end(stopped ? Progress.PAUSE : Progress.ERROR, stopped ? null : e);
        }
    }

    private void end(int status, Throwable exception) {
        active = false;
        progress.status = status;
        progress.exception = exception;
        save();
        postProgress();
        if (status == Progress.ERROR) {
            post(new Event() {
                @Override
                public void fire(DownloadListener l) {
                    l.onError(progress);
                }
            });
        } else if (status == Progress.FINISH) {
            post(new Event() {
                @Override
                public void fire(DownloadListener l) {
                    l.onFinish(new File(progress.filePath), progress);
                }
            });
        }
    }

    private void postProgress() {
        post(new Event() {
            @Override
            public void fire(DownloadListener l) {
                l.onProgress(progress);
            }
        });
    }

    private interface Event {
        void fire(DownloadListener listener);
    }

    /** Tells every listener registered when the event reaches the main thread. */
    private void post(final Event event) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : new ArrayList<>(listeners.values())) event.fire(l);
            }
        });
    }
}
