// Stand-in for Firebase: initializeApp gives the one app instance and talks to no server.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;

    public static FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp();
        }
        return app;
    }
}
