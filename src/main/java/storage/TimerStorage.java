package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import flc.ast.bean.MyTimerBean;

/** Keeps the timer list as JSON in SharedPreferences; the Application hands it its Context. */
public class TimerStorage {

    private static final String KEY = "timers";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("timer_storage", Context.MODE_PRIVATE);
    }

    /** Null when nothing was ever saved. */
    public static List<MyTimerBean> getTimers() {
        // Gson returns null for a null string, so nothing saved reads as null. Each call builds a
        // new list.
        return new Gson().fromJson(prefs.getString(KEY, null), new TypeToken<List<MyTimerBean>>() {
        }.getType());
    }

    public static void saveTimers(List<MyTimerBean> list) {
        prefs.edit().putString(KEY, new Gson().toJson(list)).apply();
    }
}
