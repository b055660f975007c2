/*
 * Stand-in for the radio's Icecast/Shoutcast stream servers (Flags.streamUrls) and for the region
 * lookup (RadioTask 1, https://ipwho.is/). A small HTTP server on 127.0.0.1:
 * - GET /stream (any path starting with /stream) sends an MP3 file (stubs/stream/sample.mp3) in a
 *   loop, paced to a multiple of its bit rate, as audio/mpeg with "icy-name". When the client asks
 *   with "Icy-MetaData: 1" it also sends "icy-metaint: 8192" and, after every 8192 audio bytes, an
 *   ICY metadata block: "StreamTitle='Artist - Title';" when the title changed since the last
 *   block on that connection, else the empty block (a zero length byte). The title is the one set
 *   with setTitle, or, when started with a list, the list's entries in turn, each for
 *   titleIntervalMs.
 * - GET /region answers {"country_code": "<code>"} (ipwho.is style; code set with countryCode).
 * Point the app at it with -Dradio.streams=<base>/stream (StreamUrls) or StreamConfig.url, and
 * -Dradio.region.url=<base>/region (RadioTask 1).
 * `java stubs.IcyStreamServer <mp3> [port]` runs it alone with a few rotating titles.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class IcyStreamServer {
    public static final int META_INT = 8192;

    public final byte[] audio;
    public final HttpServer server;
    /** Audio bytes sent per second. */
    public volatile int bytesPerSecond;
    public volatile String countryCode = "RU";
    /** Streams answered so far (each GET of /stream). */
    public final AtomicInteger streamRequests = new AtomicInteger();

    private volatile String title = "";
    private volatile String[] titles;
    private volatile long titleIntervalMs;
    private final long startedAt = System.currentTimeMillis();

    public IcyStreamServer(File mp3, int port) throws IOException {
        this.audio = Files.readAllBytes(mp3.toPath());
        // Four times real time for a 24 kbit/s file: the player's buffer fills quickly.
        this.bytesPerSecond = 12000;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "icy-stream");
            t.setDaemon(true);
            return t;
        }));
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /** The sample MP3 of this repository (stubs/stream/sample.mp3), looked up from the working directory. */
    public static File sampleMp3() {
        File f = new File("stubs/stream/sample.mp3");
        return f.exists() ? f : new File("../stubs/stream/sample.mp3");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public String streamUrl() {
        return baseUrl() + "/stream";
    }

    /** Sends this title ("Artist - Title") from now on. */
    public void setTitle(String title) {
        this.titles = null;
        this.title = title;
    }

    /** Cycles through the titles, each for intervalMs. */
    public void rotateTitles(long intervalMs, String... titles) {
        this.titleIntervalMs = intervalMs;
        this.titles = titles;
    }

    public String currentTitle() {
        String[] list = this.titles;
        if (list == null || list.length == 0) return this.title;
        long n = (System.currentTimeMillis() - this.startedAt) / Math.max(1L, this.titleIntervalMs);
        return list[(int) (n % list.length)];
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/region")) {
                byte[] body = ("{\"success\":true,\"country_code\":\"" + this.countryCode + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } else if (path.startsWith("/stream")) {
                stream(ex);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            ex.close();
        }
    }

    private void stream(HttpExchange ex) throws IOException {
        this.streamRequests.incrementAndGet();
        boolean meta = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("icy-name", "Local test radio");
        if (meta) ex.getResponseHeaders().set("icy-metaint", String.valueOf(META_INT));
        // Length 0: chunked, open-ended like a live stream.
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        String sent = null;
        int pos = 0;
        int sinceMeta = 0;
        long start = System.nanoTime();
        long total = 0;
        byte[] chunk = new byte[1024];
        while (true) {
            int n = Math.min(chunk.length, meta ? META_INT - sinceMeta : chunk.length);
            for (int i = 0; i < n; i++) {
                chunk[i] = this.audio[pos];
                pos = (pos + 1) % this.audio.length;
            }
            out.write(chunk, 0, n);
            sinceMeta += n;
            total += n;
            if (meta && sinceMeta == META_INT) {
                sinceMeta = 0;
                String now = currentTitle();
                if (now != null && !now.equals(sent)) {
                    out.write(metadataBlock(now));
                    sent = now;
                } else {
                    out.write(0);
                }
            }
            out.flush();
            long due = total * 1000L / Math.max(1, this.bytesPerSecond);
            long elapsed = (System.nanoTime() - start) / 1000000L;
            if (due > elapsed) {
                try {
                    Thread.sleep(due - elapsed);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** One ICY block: a length byte (in 16-byte units), then the text padded with zeros. */
    public static byte[] metadataBlock(String title) {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int units = (text.length + 15) / 16;
        byte[] block = new byte[1 + units * 16];
        block[0] = (byte) units;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    public static void main(String[] args) throws Exception {
        File mp3 = args.length > 0 ? new File(args[0]) : sampleMp3();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8000;
        IcyStreamServer s = new IcyStreamServer(mp3, port);
        s.rotateTitles(20000L, "Ludwig van Beethoven - Moonlight Sonata",
                "Antonio Vivaldi - Spring", "Реклама", "Wolfgang Amadeus Mozart - Rondo alla Turca");
        System.out.println("stream " + s.streamUrl() + "  region " + s.baseUrl() + "/region");
    }
}
