// Stand-in for OkGo's DownloadManager (com.lzy.okgo.db), the store of download records. The library
// keeps them in SQLite; here they are one JSON file (Gson) in the app's files directory, read on
// every query and rewritten on every change, so they outlive the process. extra1 and extra2 are
// kept as JSON with their class names and come back as objects of those classes.
package com.lzy.okgo.db;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Gson gson = new Gson();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public List<Progress> getAll() {
        return new ArrayList<>(load().values());
    }

    public List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : load().values()) {
            if (progress.status != Progress.FINISH) list.add(progress);
        }
        return list;
    }

    public List<Progress> getFinished() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : load().values()) {
            if (progress.status == Progress.FINISH) list.add(progress);
        }
        return list;
    }

    /** Adds the record, or replaces the one with the same tag. */
    public synchronized void replace(Progress progress) {
        Map<String, Progress> all = load();
        all.put(progress.tag, progress);
        store(all);
    }

    public synchronized void delete(String tag) {
        Map<String, Progress> all = load();
        if (all.remove(tag) != null) store(all);
    }

    private File file() {
        return new File(OkGo.getInstance().getContext().getFilesDir(), "okgo_download.json");
    }

    private synchronized Map<String, Progress> load() {
        Map<String, Progress> all = new LinkedHashMap<>();
        File file = file();
        if (!file.exists()) return all;
        List<Record> records;
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            records = gson.fromJson(in, new TypeToken<List<Record>>() {}.getType());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return all;
        }
        if (records == null) return all;
        for (Record r : records) {
            r.progress.extra1 = fromJson(r.extra1Class, r.extra1);
            r.progress.extra2 = fromJson(r.extra2Class, r.extra2);
            all.put(r.progress.tag, r.progress);
        }
        return all;
    }

    private void store(Map<String, Progress> all) {
        List<Record> records = new ArrayList<>();
        for (Progress p : all.values()) {
            Record r = new Record();
            r.progress = p;
            if (p.extra1 != null) {
                r.extra1Class = p.extra1.getClass().getName();
                r.extra1 = gson.toJsonTree(p.extra1);
            }
            if (p.extra2 != null) {
                r.extra2Class = p.extra2.getClass().getName();
                r.extra2 = gson.toJsonTree(p.extra2);
            }
            records.add(r);
        }
        File file = file();
        File temp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            gson.toJson(records, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        temp.renameTo(file);
    }

    private Object fromJson(String className, JsonElement json) {
        if (className == null || json == null) return null;
        try {
            return gson.fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** A record as stored: the Progress (whose extras and exception are transient) and its extras. */
    private static class Record {
        Progress progress;
        String extra1Class;
        JsonElement extra1;
        String extra2Class;
        JsonElement extra2;
    }
}
