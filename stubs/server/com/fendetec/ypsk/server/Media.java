// Part of the stand-in API server: the files the seed data names under /media/, made in code:
// lesson videos (/media/lesson-N.mp4: a valid MP4 header, ftyp + moov/mvhd, whose length is the
// lesson's "duration" in seconds, then filler), pictures (/media/img/NAME.png: one solid colour
// from the name) and the app package (/media/NAME.apk: an empty zip).
package com.fendetec.ypsk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Media {

    static final String PREFIX = "/media/";

    private Media() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        server.prefix(PREFIX, call -> {
            if (call.path.endsWith(".mp4")) {
                double seconds = lessonDuration(store, call.path);
                if (seconds < 0) throw new Refusal(404, "no such video: " + call.path);
                return new StandInServer.Bytes("video/mp4", mp4(Math.round(seconds * 1000)));
            }
            if (call.path.startsWith(PREFIX + "img/") && call.path.endsWith(".png")) {
                return new StandInServer.Bytes("image/png", png(call.path));
            }
            if (call.path.endsWith(".apk")) {
                return new StandInServer.Bytes("application/vnd.android.package-archive",
                        new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            }
            throw new Refusal(404, "no such file: " + call.path);
        });
    }

    /** The duration of the lesson whose url is path, or -1. */
    private static double lessonDuration(Store store, String path) {
        for (JsonElement room : store.list("classrooms")) {
            for (JsonElement course : room.getAsJsonObject().getAsJsonArray("course")) {
                for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                    for (JsonElement lesson : chapter.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject l = lesson.getAsJsonObject();
                        if (l.get("url").getAsString().equals(path)) return l.get("duration").getAsDouble();
                    }
                }
            }
        }
        return -1;
    }

    /** An MP4 of length millis: ftyp, moov with a version 0 mvhd (timescale 1000), mdat filler of 1 KB a second. */
    static byte[] mp4(long millis) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0); // version 0, flags
            out.writeInt(0); // creation time
            out.writeInt(0); // modification time
            out.writeInt(1000); // timescale
            out.writeInt((int) millis); // duration
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100); // volume 1.0
            out.write(new byte[10]); // reserved
            for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) out.writeInt(m);
            out.write(new byte[24]); // pre-defined
            out.writeInt(2); // next track id
            int filler = (int) Math.max(1024, millis);
            out.writeInt(8 + filler);
            out.writeBytes("mdat");
            out.write(new byte[filler]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A 120 x 80 picture in one colour that the name picks. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
