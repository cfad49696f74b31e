// Stand-in for the Firebase realtime database client: the database is the JSON file named by the system property firebase.db (e.g. -Dfirebase.db=stubs/firebase-db.json).
package com.firebase.client;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class Firebase {
    /** System property naming the JSON file that holds the whole database. */
    public static final String DB_PROPERTY = "firebase.db";

    private final String url;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    public Firebase(String url) {
        this.url = url;
    }

    /**
     * Reads the file, follows the URL's path through its objects and delivers that value on the
     * main looper, unless the listener is removed first; a missing key gives a null value. A
     * missing or unreadable file goes to onCancelled.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            Object value;
            String path = System.getProperty(DB_PROPERTY);
            try {
                if (path == null) {
                    throw new IllegalStateException("system property " + DB_PROPERTY + " is not set");
                }
                value = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
                for (String key : Uri.parse(url).getPathSegments()) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
            } catch (Exception e) {
                listener.onCancelled(new FirebaseError("cannot read database " + path + ": " + e.getMessage()));
                return;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
