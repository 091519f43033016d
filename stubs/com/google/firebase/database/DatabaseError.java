// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory stand-in never fails a read,
// so onCancelled is never called and nothing makes one of these.
package com.google.firebase.database;

public final class DatabaseError {

    private final int code;

    private DatabaseError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
