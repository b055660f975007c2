/*
 * Stand-in for the HTTP sources of the switched-off jobs: the weekly program schedule JSON
 * (Flags.scheduleUrl), the shows JSON and show pictures (ShowsRepository.sourceUrl), the
 * Open-Meteo forecast API (WeatherLoader, -Dradio.weather.url), the hit-parade chart page
 * (Flags.chartUrl) and the Yandex Radio recently-played API (YandexFallbackClient,
 * -Dradio.yandex.api). A small HTTP server on 127.0.0.1 answers GET <path> with the file of that
 * path under its folder (query ignored, "//" read as "/"), and GET /shows/<id>.png with a PNG
 * drawn in code. In text files "{base}" becomes the server's address and "{now-N}" the current
 * unix time minus N seconds, so a recorded recently-played answer stays fresh. Anything else is
 * a 404.
 * `java stubs.SourceServer <folder> [port]` runs it alone.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SourceServer {
    static final Pattern NOW = Pattern.compile("\\{now-(\\d+)\\}");

    public final File root;
    public final HttpServer server;

    public SourceServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (path.startsWith("/shows/") && path.endsWith(".png")) {
            String id = path.substring(7, path.length() - 4);
            ArtSearchServer.send(ex, 200, "image/png", ArtSearchServer.png(64, 0x203040 | (id.hashCode() & 0xC0C0C0)));
            return;
        }
        File file = new File(root, path.substring(1));
        if (path.contains("..") || !file.isFile()) {
            ArtSearchServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl());
        long now = System.currentTimeMillis() / 1000L;
        Matcher m = NOW.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, Long.toString(now - Long.parseLong(m.group(1))));
        m.appendTail(out);
        String type = path.endsWith(".html") ? "text/html" : "application/json";
        ArtSearchServer.send(ex, 200, type, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        SourceServer s = new SourceServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8091);
        System.out.println(s.baseUrl());
    }
}
