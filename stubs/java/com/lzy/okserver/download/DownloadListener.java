// Stand-in for OkServer's DownloadListener (com.lzy.okserver.download): what a DownloadTask tells
// the listeners registered on it, on the main thread. onProgress comes on every change of state
// or size; onStart, onError, onFinish and onRemove besides, when those happen. A task keeps one
// listener per tag.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
