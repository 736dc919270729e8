// Stand-in for the Firebase Realtime Database's DatabaseReference: a path into FirebaseDatabase's tree,
// its slashes nesting it; values are written as JSON and read back on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Unlike Firebase, which syncs with its server and rejects invalid path characters, this stub
 * edits the in-process tree at once, checks no path and never calls onCancelled.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public void setValue(Object value) {
        String[] names = names();
        JsonObject node = database.root;
        for (int i = 0; i < names.length - 1; i++) {
            if (!(node.get(names[i]) instanceof JsonObject)) {
                node.add(names[i], new JsonObject());
            }
            node = node.getAsJsonObject(names[i]);
        }
        if (value == null) {
            node.remove(names[names.length - 1]);
        } else {
            node.add(names[names.length - 1], new Gson().toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = database.root;
        for (String name : names()) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] names() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
