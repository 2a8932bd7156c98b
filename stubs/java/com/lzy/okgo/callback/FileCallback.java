// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): saves a successful answer's body as
// destFileDir/destFileName, reporting downloadProgress on the main thread as it goes.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
        // A null folder or file name is not filled in here and fails when the file is made, unlike
        // OkGo, which falls back to a default download folder and a name taken from the response
        // or URL.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        final Progress progress = new Progress();
        progress.fileName = destFileName;
        progress.filePath = file.getPath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        Handler main = OkGo.getInstance().getDelivery();
        Runnable report = new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        };
        long last = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.add(n);
                long now = System.currentTimeMillis();
                if (now - last >= 100) {
                    last = now;
                    main.post(report);
                }
            }
        }
        progress.fraction = 1;
        progress.status = Progress.FINISH;
        main.post(report);
        return file;
    }
}
