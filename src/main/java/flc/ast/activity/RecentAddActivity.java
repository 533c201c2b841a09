/*
 * Lists the stored timers in reverse of their saved order and opens TimerEditActivity on a tap.
 * The tapped bean is passed through the static TimerEditActivity.myBean, not the Intent; the edit
 * screen then finds it in storage by field equality. The list reloads on every onResume, so saved
 * edits show on return.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import flc.ast.adapter.TimerAdapter;
import flc.ast.bean.MyTimerBean;
import loya.dazz.prro.R;
import storage.TimerStorage;

/** The stored timers, newest first; tapping one opens it for editing. */
public class RecentAddActivity extends Activity {

    private final TimerAdapter adapter = new TimerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_add);
        RecyclerView rvRecent = findViewById(R.id.rvRecent);
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        rvRecent.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            TimerEditActivity.myBean = adapter.getItem(position);
            startActivity(new Intent(this, TimerEditActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<MyTimerBean> list = TimerStorage.getTimers();
        // Each getTimers call parses a fresh list, so reversing it leaves storage untouched; null,
        // meaning nothing was ever saved, is passed on as is.
        if (list != null) Collections.reverse(list);
        adapter.setList(list);
    }
}
