/*
 * Runnable that does background work for a context, by kind. 4 (thread "shows-refresh", started
 * by MainActivity.onStart at most every six hours): downloads the shows JSON from
 * ShowsRepository.sourceUrl, keeps it in filesDir/shows/shows.json when it parses, fetches the
 * pictures of the shows that have none stored yet, then posts ShowsRepository.updateListener to
 * the main thread. A failed download keeps the stored copy.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                String url = ShowsRepository.sourceUrl;
                if (url == null) return;
                try {
                    byte[] body = download(url);
                    if (body == null) return;
                    ShowsData data = ShowsRepository.parse(new String(body, "UTF-8"));
                    if (data == null) return;
                    File dir = ShowsRepository.dataDir(context);
                    dir.mkdirs();
                    write(new File(dir, "shows.json"), body);
                    ArrayList<Show> shows = data.shows;
                    for (int i = 0; i < shows.size(); i++) {
                        Show show = shows.get(i);
                        File image = ShowsRepository.imageFile(context, show);
                        if (show.image.isEmpty() || image.isFile()) continue;
                        byte[] bytes = download(show.image);
                        if (bytes != null) write(image, bytes);
                    }
                    Runnable listener = ShowsRepository.updateListener;
                    if (listener != null) new Handler(Looper.getMainLooper()).post(listener);
                } catch (Exception e) {
                    Log.w("Shows", "refresh: " + e);
                }
                return;
            }
            default:
                break;
        }
    }

    /** GET with 10 s timeouts; the body on 200, null otherwise. Bodies over 4 MB are refused. */
    public static byte[] download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    if (out.size() > 4 * 1024 * 1024) return null;
                }
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** Writes through a temporary file and a rename, so readers never see half a file. */
    private static void write(File file, byte[] bytes) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        }
        if (!tmp.renameTo(file)) throw new IOException("rename " + file);
    }
}
