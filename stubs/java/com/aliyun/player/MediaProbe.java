// Part of the Aliyun player stand-in (com.aliyun.player): opens a source as the player does and
// reads how long it plays, without decoding anything.
package com.aliyun.player;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads only the container header to find a length. An http(s) source is fetched with the
 * configured headers and a local one is opened as a file, and the box walk stops at the movie
 * header inside moov. Unlike the real Aliyun player, which demuxes and plays formats such as HLS,
 * this stub counts anything that is not an MP4 with a movie header as NOT_MEDIA, and any FLV as
 * LIVE with no length.
 */
final class MediaProbe {

    static final long NOT_MEDIA = -1;
    static final long LIVE = 0;

    private static final int FTYP = 0x66747970;
    private static final int MOOV = 0x6d6f6f76;
    private static final int MVHD = 0x6d766864;

    private MediaProbe() {
    }

    /**
     * The length in milliseconds of the MP4 at uri (an http(s) URL, a file:// URI or a path), LIVE
     * for an FLV stream, NOT_MEDIA for anything else. Each header is "Name:value".
     *
     * @throws IOException when the source cannot be opened or read
     */
    static long duration(String uri, String[] headers) throws IOException {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                for (String header : headers) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        connection.setRequestProperty(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                    }
                }
                int status = connection.getResponseCode();
                if (status >= 400) {
                    throw new IOException("HTTP " + status + " for " + uri);
                }
                return duration(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
        try (InputStream in = new FileInputStream(new File(path))) {
            return duration(in);
        }
    }

    /** Walks the top-level boxes of an MP4 to the movie header ("mvhd") inside "moov". */
    static long duration(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
        byte[] start = new byte[8];
        try {
            in.readFully(start);
        } catch (EOFException e) {
            return NOT_MEDIA;
        }
        if (start[0] == 'F' && start[1] == 'L' && start[2] == 'V') {
            return LIVE;
        }
        long size = ((start[0] & 0xFFL) << 24) | ((start[1] & 0xFF) << 16) | ((start[2] & 0xFF) << 8) | (start[3] & 0xFF);
        int type = ((start[4] & 0xFF) << 24) | ((start[5] & 0xFF) << 16) | ((start[6] & 0xFF) << 8) | (start[7] & 0xFF);
        if (type != FTYP) {
            return NOT_MEDIA;
        }
        try {
            while (true) {
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                if (type == MOOV) {
                    return movieDuration(in, size - header);
                }
                if (size < header) {
                    return NOT_MEDIA;
                }
                skip(in, size - header);
                size = in.readInt() & 0xFFFFFFFFL;
                type = in.readInt();
            }
        } catch (EOFException e) {
            return NOT_MEDIA;
        }
    }

    private static long movieDuration(DataInputStream in, long length) throws IOException {
        long read = 0;
        while (read + 8 <= length) {
            long size = in.readInt() & 0xFFFFFFFFL;
            int type = in.readInt();
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (type == MVHD) {
                int version = in.readUnsignedByte();
                skip(in, 3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xFFFFFFFFL;
                long units = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                return timescale > 0 ? units * 1000 / timescale : NOT_MEDIA;
            }
            if (size < header) {
                return NOT_MEDIA;
            }
            skip(in, size - header);
            read += size;
        }
        return NOT_MEDIA;
    }

    private static void skip(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }
}
