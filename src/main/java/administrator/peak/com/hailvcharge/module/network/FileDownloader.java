/*
 * Fetches one URL with HttpURLConnection on a new thread and streams the body into a file. It
 * reports through three abstract callbacks: onProgress after each chunk, then either onComplete or
 * onError. startDownload is the only entry point, and each call starts a separate thread. The
 * fields are final, so the same instance can be started again for the same target.
 */
package administrator.peak.com.hailvcharge.module.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into savePath/fileName on a background thread. The callbacks run on that thread;
 * subclasses post to their own handlers before touching views.
 */
public abstract class FileDownloader {

    private final String url;
    private final String fileName;
    private final String savePath;

    public FileDownloader(String url, String fileName, String savePath) {
        this.url = url;
        this.fileName = fileName;
        this.savePath = savePath;
    }

    public void startDownload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "FileDownloader").start();
    }

    private void download() {
        HttpURLConnection connection = null;
        // The code stays -1 until a status is read, so a connect failure reaches onError with -1.
        int code = -1;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            code = connection.getResponseCode();
            // Any status other than 200 ends the run through onError, and no file is created.
            if (code != HttpURLConnection.HTTP_OK) {
                onError(code, "HTTP " + code);
                return;
            }
            // getContentLength returns -1 when the server sends no length, and onProgress then
            // gets a total of -1.
            long total = connection.getContentLength();
            File dir = new File(savePath);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if it fails, the FileOutputStream below
                // throws and onError runs.
                dir.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(new File(dir, fileName));
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    // Progress is reported after every read; a 20000-byte body read in full
                    // 8192-byte chunks gives current 8192, 16384, then 20000.
                    onProgress(current, total);
                }
            } finally {
                // Both streams are closed before onComplete runs, so the file is fully written
                // when the callback sees it.
                out.close();
                in.close();
            }
            onComplete(fileName, savePath);
        } catch (IOException e) {
            // A failure mid-copy leaves the partial file on disk, and onError gets the last status
            // code, which is 200 in that case.
            onError(code, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public abstract void onProgress(long current, long total);

    public abstract void onComplete(String fileName, String savePath);

    public abstract void onError(int code, String message);
}
