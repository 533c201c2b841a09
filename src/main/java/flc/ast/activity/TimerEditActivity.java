/*
 * Edits a stored timer's tag and ring name, saves the whole list back to TimerStorage and closes.
 * The caller sets the static myBean first. When it is null, a new bean with zero duration is
 * appended. Otherwise the first stored entry equal to it is overwritten, or it is appended when
 * nothing matches.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.MyTimerBean;
import loya.dazz.prro.R;
import storage.TimerStorage;

/** Sets the tag and ring name of myBean's stored timer, or of a new one when myBean is null. */
public class TimerEditActivity extends Activity {

    public static MyTimerBean myBean;
    private EditText etTag;
    private EditText etRing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_edit);
        etTag = findViewById(R.id.etTag);
        etRing = findViewById(R.id.etRing);
        if (myBean != null) {
            etTag.setText(myBean.getTag());
            etRing.setText(myBean.getRingName());
        }
        findViewById(R.id.tvSave).setOnClickListener(v -> save());
    }

    private void save() {
        List<MyTimerBean> list = TimerStorage.getTimers();
        if (list == null) list = new ArrayList<>();
        // Must run before the setters below, because equality includes tag and ring name: an
        // edited bean would no longer match and would be appended as a duplicate.
        int index = myBean == null ? -1 : list.indexOf(myBean);
        MyTimerBean bean = myBean == null ? new MyTimerBean() : myBean;
        bean.setTag(etTag.getText().toString());
        bean.setRingName(etRing.getText().toString());
        if (index < 0) {
            list.add(bean);
        } else {
            list.set(index, bean);
        }
        TimerStorage.saveTimers(list);
        finish();
    }
}
