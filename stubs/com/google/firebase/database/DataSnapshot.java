// Stand-in for the Firebase Realtime Database client and its server (not served here): the tree is read
// from the JSON file named by the system property firebase.database.file, and snapshots are delivered
// on the main looper, as the real client does.
package com.google.firebase.database;

/** A node's value: a Map for an object, a List for an array, else a String, Long, Double or Boolean. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
