/*
 * Gives TimerStorage the application Context at startup, before any activity reads timers.
 */
package flc.ast;

import android.app.Application;

import storage.TimerStorage;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TimerStorage.init(this);
    }
}
