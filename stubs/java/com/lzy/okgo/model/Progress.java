// Stand-in for OkGo's Progress (com.lzy.okgo.model): the state of a download, kept by
// DownloadTask and DownloadManager and handed to FileCallback.downloadProgress.
package com.lzy.okgo.model;

public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    public float fraction;
    /** -1 while the length is unknown. */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public transient Throwable exception;
    public transient Object extra1;
    public transient Object extra2;

    /** Counts n more bytes done. */
    public void add(long n) {
        currentSize += n;
        fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
