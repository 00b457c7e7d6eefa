/*
 * The app's HTTP client for its servers. request posts the parameters as a form to a URL on a
 * background thread, reads the JSON answer into the given class and hands back, on the main
 * thread, whether it succeeded (a 2xx status), the status code (-1 when no answer came), the parsed
 * answer, the raw body and the URL.
 */
package cloud.zentetro.common.server;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cloud.zentetro.base.util.Logger;

/**
 * One shared client: each request runs on a pooled background thread and posts its single result
 * back through the main-thread handler.
 */
public class ServerClient {
    /**
     * Used for both connecting and reading, so each phase can wait up to ten seconds before an
     * IOException ends the request.
     */
    private static final int TIMEOUT_MILLIS = 10_000;
    private static ServerClient instance;

    /**
     * A cached pool gives each concurrent request a thread and reuses threads that have gone idle.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public interface ResultCallback<T> {
        void onResult(boolean success, int code, T entity, String response, String url);
    }

    /**
     * The context is not used; synchronized so that concurrent first calls create only one client.
     */
    public static synchronized ServerClient getInstance(Context context) {
        if (instance == null) {
            instance = new ServerClient();
        }
        return instance;
    }

    /** Host and port of a server URL, the port taken from the scheme when the URL has none; null for no URL. */
    public static Pair<String, Integer> parseServer(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        // An explicit port wins; otherwise https gives 443 and any other scheme 80, so https with
        // host h and no port gives (h, 443). A string with no scheme parses as relative, has no
        // host, and returns null.
        int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        return new Pair<>(uri.getHost(), port);
    }

    public <T> void request(String url, ResultCallback<T> callback, Class<T> entityClass, Map<String, String> params) {
        executor.execute(() -> {
            // Stays -1 when anything throws before getResponseCode, and isSuccess treats that as a
            // failure.
            int code = -1;
            String body = null;
            T entity = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Closing the stream sends the form body, which must happen before the response
                // code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formOf(params).getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                // HttpURLConnection throws from getInputStream for 4xx and 5xx statuses, so those
                // bodies come from the error stream, which may be null.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? null : readAll(in);
                // Parsing happens only for a 2xx status with a non-empty body; a JSON syntax error
                // is a RuntimeException caught below, leaving entity null while success stays
                // true.
                if (isSuccess(code) && !TextUtils.isEmpty(body)) {
                    entity = gson.fromJson(body, entityClass);
                }
            } catch (IOException | RuntimeException e) {
                Logger.logError("request failed: " + url, e);
            }
            // The values are copied into final locals so the posted lambda can capture them.
            boolean success = isSuccess(code);
            int finalCode = code;
            String finalBody = body;
            T finalEntity = entity;
            mainHandler.post(() -> callback.onResult(success, finalCode, finalEntity, finalBody, url));
        });
    }

    private static boolean isSuccess(int code) {
        // Integer division keeps only the hundreds digit: 204 gives 2, 301 gives 3, and -1 gives
        // 0.
        return code / 100 == 2;
    }

    /**
     * Entries are joined in the map's iteration order; URLEncoder writes a space as +, so a key a
     * with value "x y" gives a=x+y, and an empty map gives an empty body.
     */
    private static String formOf(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        // The stream is closed when reading ends; the bytes are gathered first and decoded once,
        // so a multibyte UTF-8 character split across 4 KiB reads still decodes correctly.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
