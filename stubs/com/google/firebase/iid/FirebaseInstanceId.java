// Stand-in for Firebase Instance ID's FirebaseInstanceId: the token is a random string made once per
// install and kept in the application's shared preferences (in memory only when there is no
// application).
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            if (token == null) {
                token = UUID.randomUUID().toString();
            }
            return token;
        }
        SharedPreferences preferences = application.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String stored = preferences.getString("token", null);
        if (stored == null) {
            stored = token != null ? token : UUID.randomUUID().toString();
            preferences.edit().putString("token", stored).apply();
        }
        token = stored;
        return stored;
    }
}
