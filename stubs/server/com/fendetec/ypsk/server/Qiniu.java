// Part of the stand-in API server: Qiniu's upload service, for the pictures of error reports. The
// served upload SDK asks uc.qbox.me for the upload hosts of the token's bucket (GET /v2/query) and
// posts the file as a form to one of them (POST /: token, key, file), both over HTTPS. With this
// machine set as the JVM's HTTPS proxy (https.proxyHost, https.proxyPort) and the tunnel's
// certificate trusted (javax.net.ssl.trustStore), those requests come here: tunnel() answers
// CONNECT, ends TLS with the stand-in servers' key (ChatServer.tls, whose certificate names Qiniu's
// hosts too), and passes the plain requests on to this server. Tokens are made and checked with a
// stand-in key pair.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class Qiniu {

    /** What a JVM needs to send the SDK's requests here: the proxy port (the JVM trusts the tunnel's key, ChatServer.tls). */
    public static final class Tunnel implements Closeable {
        public final int port;
        private final ServerSocket socket;

        Tunnel(ServerSocket socket) {
            this.socket = socket;
            this.port = socket.getLocalPort();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    static final String[] HOSTS = {"uc.qbox.me", "upload.qiniup.com"};
    private static final String BUCKET = "ypsk-feedback";
    private static final String ACCESS_KEY = "stand-in-access-key";
    private static final byte[] SECRET_KEY = "stand-in-secret-key".getBytes(StandardCharsets.UTF_8);

    private Qiniu() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // The region's hosts for the bucket: every kind of upload goes to upload.qiniup.com
        server.get("/v2/query", call -> {
            if (!call.param("bucket").equals(BUCKET) || !call.param("ak").equals(ACCESS_KEY)) throw new Refusal(612, "no such bucket");
            JsonObject hosts = new JsonObject();
            JsonArray main = new JsonArray();
            main.add(HOSTS[1]);
            hosts.add("main", main);
            hosts.add("backup", new JsonArray());
            JsonObject up = new JsonObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) up.add(kind, hosts);
            JsonObject zone = new JsonObject();
            zone.addProperty("ttl", 86400);
            zone.add("up", up);
            return json(zone);
        });

        // A form upload: a signed token still in date, the key, the file; answers {key, hash}
        server.post("/", call -> {
            String[] token = call.param("token").split(":");
            if (token.length != 3 || !token[0].equals(ACCESS_KEY) || !token[1].equals(sign(token[2]))) throw new Refusal(401, "bad token");
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new Refusal(401, "expired token");
            Call.Upload file = call.files.get("file");
            if (file == null || call.param("key").isEmpty()) throw new Refusal(400, "no file or key");
            JsonObject saved = new JsonObject();
            saved.addProperty("key", call.param("key"));
            saved.addProperty("hash", etag(file.bytes));
            saved.addProperty("fsize", file.bytes.length);
            synchronized (store) {
                store.seed("practice").getAsJsonObject().getAsJsonArray("uploads").add(saved);
            }
            return json(saved);
        });
    }

    /** A token for the bucket, valid an hour: access key : signature : policy. */
    static String uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    /** Starts an HTTPS proxy for Qiniu's hosts that passes their requests on to server. */
    public static Tunnel tunnel(StandInServer server) throws IOException, GeneralSecurityException {
        SSLContext tls = ChatServer.tls();
        int target = Integer.parseInt(server.address().substring(server.address().lastIndexOf(':') + 1));
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accepter = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    Thread connection = new Thread(() -> serve(client, tls, target), "qiniu-tunnel");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "qiniu-tunnel");
        accepter.setDaemon(true);
        accepter.start();
        return new Tunnel(proxy);
    }

    /** One CONNECT to a Qiniu host: TLS ended here, the plain bytes passed to and from the server. */
    private static void serve(Socket client, SSLContext tls, int target) {
        try (Socket c = client) {
            String head = readHead(c.getInputStream());
            String host = head.split(" ")[1].split(":")[0];
            if (!head.startsWith("CONNECT ") || !Arrays.asList(HOSTS).contains(host)) {
                c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, host, c.getPort(), true);
            secure.setUseClientMode(false);
            try (Socket plain = new Socket(InetAddress.getLoopbackAddress(), target)) {
                Thread back = new Thread(() -> pipe(plain, secure), "qiniu-tunnel");
                back.setDaemon(true);
                back.start();
                pipe(secure, plain);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) throw new IOException("closed");
            head.append((char) b);
        }
        return head.toString();
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // one side closed
        }
    }

    private static StandInServer.Bytes json(JsonObject body) {
        return new StandInServer.Bytes("application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's etag of a file under 4 MB: URL-safe Base64 of 0x16 and the file's SHA-1. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tag = new byte[sha1.length + 1];
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's token signature: URL-safe Base64 of the HMAC-SHA1 of the encoded policy. */
    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
