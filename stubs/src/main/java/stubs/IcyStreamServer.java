/*
 * Stand-in for the radio's Icecast/Shoutcast stream servers (Flags.streamUrls) and for the region
 * lookup (RadioTask 1, https://ipwho.is/). A small HTTP/1.0 server on 127.0.0.1 that, like Icecast,
 * answers with lower-case "icy-*" header names (players look "icy-metaint" up by that exact name)
 * and an open-ended body that lasts until the client goes away:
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

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class IcyStreamServer {
    public static final int META_INT = 8192;

    public final byte[] audio;
    public final ServerSocket server;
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
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "icy-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The sample MP3 of this repository (stubs/stream/sample.mp3), looked up from the working directory. */
    public static File sampleMp3() {
        File f = new File("stubs/stream/sample.mp3");
        return f.exists() ? f : new File("../stubs/stream/sample.mp3");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + this.server.getLocalPort();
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
        try {
            this.server.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!this.server.isClosed()) {
            try {
                Socket socket = this.server.accept();
                Thread t = new Thread(() -> handle(socket), "icy-stream");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            String path = parts.length > 1 ? parts[1] : "/";
            boolean meta = false;
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Icy-MetaData")) {
                    meta = "1".equals(line.substring(colon + 1).trim());
                }
            }
            OutputStream out = s.getOutputStream();
            if (path.startsWith("/region")) {
                byte[] body = ("{\"success\":true,\"country_code\":\"" + this.countryCode + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } else if (path.startsWith("/stream")) {
                stream(out, meta);
            } else {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } catch (IOException e) {
            // The client went away.
        }
    }

    /** One header line without its CR LF, or null at the end of the input. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        if (b == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }

    private void stream(OutputStream out, boolean meta) throws IOException {
        this.streamRequests.incrementAndGet();
        StringBuilder head = new StringBuilder("HTTP/1.0 200 OK\r\n")
                .append("content-type: audio/mpeg\r\n")
                .append("icy-name: Local test radio\r\n");
        if (meta) head.append("icy-metaint: ").append(META_INT).append("\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        String sent = null;
        int pos = 0;
        int sinceMeta = 0;
        long start = System.nanoTime();
        long total = 0;
        byte[] chunk = new byte[1024];
        while (!this.server.isClosed()) {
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
