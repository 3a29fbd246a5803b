// Stand-in for the Firebase Realtime Database client and its server (not served here): the tree is read
// from the JSON file named by the system property firebase.database.file, and snapshots are delivered
// on the main looper, as the real client does.
package com.google.firebase.database;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }
}
