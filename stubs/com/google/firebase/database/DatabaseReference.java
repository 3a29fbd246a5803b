// Stand-in for the Firebase Realtime Database client and its server (not served here): the tree is read
// from the JSON file named by the system property firebase.database.file, and snapshots are delivered
// on the main looper, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {
    private static final Set<ValueEventListener> attached = new HashSet<>();
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file once per call and delivers one event. Unlike Firebase, whose value listener
     * fires again on every later change, no further event ever comes. Any read or parse failure,
     * such as a missing file, arrives as onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        attached.add(listener);
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            JsonElement node;
            try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("firebase.database.file")), StandardCharsets.UTF_8)) {
                node = JsonParser.parseReader(reader);
            }
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(toValue(node));
            mainThread.post(() -> {
                if (attached.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError();
            mainThread.post(() -> {
                if (attached.contains(listener)) {
                    listener.onCancelled(error);
                }
            });
        }
        return listener;
    }

    /** A removed listener gets no further events, including one still on its way. */
    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }

    private static Object toValue(JsonElement node) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        if (node.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) node).entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (node.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) node) {
                list.add(toValue(element));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) node;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }
}
