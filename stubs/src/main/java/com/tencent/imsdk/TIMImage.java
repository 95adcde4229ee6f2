// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String source;

    TIMImage(TIMImageType type, String uuid, String source) {
        this.type = type;
        this.uuid = uuid;
        this.source = source;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /** Where the picture can be shown from: the sender's file, as this chat keeps no server copy. */
    public String getUrl() {
        return source == null ? null : Uri.fromFile(new File(source)).toString();
    }

    public void getImage(String toPath, TIMCallBack callback) {
        copy(source, toPath, callback);
    }

    static void copy(String from, String to, TIMCallBack callback) {
        if (from == null || to == null || !new File(from).isFile()) {
            callback.onError(6004, "file not found");
            return;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            callback.onError(6004, e.getMessage());
            return;
        }
        callback.onSuccess();
    }
}
