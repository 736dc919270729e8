// Stand-in for the Firebase Realtime Database's ValueEventListener: what a read reports to.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
