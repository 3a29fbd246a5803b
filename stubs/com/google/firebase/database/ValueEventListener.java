// Stand-in for the Firebase Realtime Database client and its server (not served here): the tree is read
// from the JSON file named by the system property firebase.database.file, and snapshots are delivered
// on the main looper, as the real client does.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
