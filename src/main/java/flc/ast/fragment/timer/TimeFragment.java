/*
 * Timer screen that lists saved timers in a two-column grid, shows the selected timer's duration,
 * and runs a countdown for it. getData reloads the stored timers on every resume and shows the
 * entry at selPosition. A top dialog with hour, minute and second wheels edits that entry and
 * writes it back to storage. The start button toggles a CountdownTimer that ticks once a second
 * and drives the ring and the time text. initView must run first, since it creates the adapter and
 * the dialog that the click handlers use.
 */
package flc.ast.fragment.timer;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import flc.ast.activity.RecentAddActivity;
import flc.ast.activity.TimerEditActivity;
import flc.ast.adapter.TimerAdapter;
import flc.ast.bean.MyTimerBean;
import flc.ast.databinding.FragmentTimeBinding;

import util.TimeFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

import loya.dazz.prro.R;

import storage.TimerStorage;

import countdown.CountdownTask;
import countdown.CountdownTimer;
import countdown.TickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import wheel.ListWheelAdapter;

public class TimeFragment extends BaseNoModelFragment<FragmentTimeBinding> {

    /**
     * Built once in selTimeDialog and shown again on each tap of the time area.
     */
    private Dialog mySelTimeDialog;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    /**
     * Selected timer's duration in milliseconds; it is the ring's maximum and the countdown's
     * starting value.
     */
    private long time;
    public boolean isStart;
    private CountdownTimer mTimer;
    private List<MyTimerBean> listShow = new ArrayList<>();
    private TimerAdapter timerAdapter;
    /**
     * Set to UTC in initView so a duration formats as elapsed time, e.g. 3,723,000 ms shows
     * "01:02:03".
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    /**
     * Index of the chosen timer, used against both listShow and freshly loaded storage lists;
     * starts at 0.
     */
    private int selPosition;

    @Override
    public void onClickCallback(View v) {
        // Only the navigation cases set this; every other case returns before startActivity.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.ivDialogSelTimeCancel:
                mySelTimeDialog.dismiss();
                return;
            case R.id.tvDialogSelTimeRight:
                mySelTimeDialog.dismiss();
                updateTimer();
                return;
            case R.id.rlTime:
                // The edit dialog opens only when there is a timer to edit.
                if (listShow.size() == 0) return;
                mySelTimeDialog.show();
                return;
            case R.id.ivList:
                cls = RecentAddActivity.class;
                break;
            case R.id.ivAdd:
                // Clearing the shared bean makes the editor open for a new timer instead of an
                // existing one.
                TimerEditActivity.myBean = null;
                cls = TimerEditActivity.class;
                break;
            case R.id.tvStart:
                // Stopping cancels the running timer; the next start builds a new CountdownTimer,
                // so the countdown begins again from the full duration.
                if (isStart) {
                    isStart = false;
                    mDataBinding.tvStart.setText(getString(R.string.start_clock));
                    if (mTimer != null) {
                        mTimer.cancel(true);
                    }
                } else {
                    if (listShow.size() == 0) return;
                    isStart = true;
                    // The ring's maximum is the full duration, so each tick's progress is scaled
                    // against it.
                    mDataBinding.ringProgress.setMaxNum(time);
                    mDataBinding.tvStart.setText(getString(R.string.stop_clock));
                    mTimer = new CountdownTimer(time, 1000L);
                    mTimer.tickListener = new TickListener() {
                        @Override
                        public void onTick(long tick) {
                            // Each tick value drives both the ring and the formatted time text.
                            mDataBinding.ringProgress.setProgressNum(tick, 1);
                            mDataBinding.tvTime.setText(TimeFormatUtil.formatMillis(tick, format));
                        }
                    };
                    // Start the countdown only if it is not already running
                    if (mTimer.timer == null && mTimer.state != 1) {
                        mTimer.timer = new Timer();
                        // Zero delay makes the first tick run immediately, then once per period
                        // (1000 ms).
                        mTimer.timer.scheduleAtFixedRate(new CountdownTask(mTimer), 0L, mTimer.period);
                        mTimer.state = 1;
                    }
                }
                return;
            default:
                return;
        }
        // 页面跳转
        startActivity(cls);
    }

    private void getData() {
        // Clearing first keeps repeated resumes from duplicating entries.
        listShow.clear();
        List<MyTimerBean> list = TimerStorage.getTimers();
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            timerAdapter.setList(listShow);
            // The selected entry fills the duration, tag and ring labels.
            setTime(list.get(selPosition).getHour(), list.get(selPosition).getMinute(), list.get(selPosition).getSecond());
            mDataBinding.tvTag.setText(getString(R.string.tag_tip) + list.get(selPosition).getTag());
            mDataBinding.tvRing.setText(getString(R.string.ring_tip) + list.get(selPosition).getRingName());
        } else {
            // With no stored timers the display shows the zero-time text and both labels are
            // cleared.
            mDataBinding.tvTime.setText(getString(R.string.time_zero));
            mDataBinding.tvTag.setText("");
            mDataBinding.tvRing.setText("");
        }
    }

    private void selTimeDialog() {
        // Shown pinned to the top of the screen and stretched to the full display width.
        mySelTimeDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_time, null);
        mySelTimeDialog.setContentView(inflate);
        Window window = mySelTimeDialog.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);

        ImageView ivDialogSelTimeCancel = inflate.findViewById(R.id.ivDialogSelTimeCancel);
        TextView tvDialogSelTimeRight = inflate.findViewById(R.id.tvDialogSelTimeRight);
        wheelView1 = inflate.findViewById(R.id.wheel_view1);
        wheelView2 = inflate.findViewById(R.id.wheel_view2);
        wheelView3 = inflate.findViewById(R.id.wheel_view3);

        // Both dialog buttons route through onClickCallback.
        ivDialogSelTimeCancel.setOnClickListener(this);
        tvDialogSelTimeRight.setOnClickListener(this);

        wheelView1.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView1.setTextColorCenter(Color.parseColor("#005C9B"));
        wheelView1.setLineSpacingMultiplier(2.5f);
        wheelView1.setDividerType(WheelView.DividerType.WRAP);
        // Each wheel starts at item 0 and wraps around, showing three items at a time.
        wheelView1.setCurrentItem(0);
        wheelView1.setItemsVisibleCount(3);
        wheelView1.setCyclic(true);
        wheelView1.setTextSize(32);

        wheelView2.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView2.setTextColorCenter(Color.parseColor("#005C9B"));
        wheelView2.setLineSpacingMultiplier(2.5f);
        wheelView2.setDividerType(WheelView.DividerType.WRAP);
        wheelView2.setCurrentItem(0);
        wheelView2.setItemsVisibleCount(3);
        wheelView2.setCyclic(true);
        wheelView2.setTextSize(32);

        wheelView3.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView3.setTextColorCenter(Color.parseColor("#005C9B"));
        wheelView3.setLineSpacingMultiplier(2.5f);
        wheelView3.setDividerType(WheelView.DividerType.WRAP);
        wheelView3.setCurrentItem(0);
        wheelView3.setItemsVisibleCount(3);
        wheelView3.setCyclic(true);
        wheelView3.setTextSize(32);

        // Items run from 0 upward (0–23 for hours, 0–59 for the others), so a wheel's current
        // index equals the value it shows; updateTimer relies on this.
        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            numbers.add(String.valueOf(i));
        }
        ArrayList<String> numbers2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            numbers2.add(String.valueOf(i));
        }
        ArrayList<String> numbers3 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            numbers3.add(String.valueOf(i));
        }

        wheelView1.setAdapter(new ListWheelAdapter(numbers));
        wheelView2.setAdapter(new ListWheelAdapter(numbers2));
        wheelView3.setAdapter(new ListWheelAdapter(numbers2));
    }

    private void setTime(int hour, int min, int sec) {
        // The 1000L factors make the sums long. For example, 1 h 2 min 3 s = 3,600,000 + 120,000 +
        // 3,000 = 3,723,000 ms.
        time = hour * 60 * 60 * 1000L + min * 60 * 1000L + sec * 1000L;
        mDataBinding.tvTime.setText(TimeFormatUtil.formatMillis(time, format));
    }

    /**
     * Applies the wheel values to the selected stored timer, saves the list, reloads the screen,
     * then sets the duration directly.
     */
    private void updateTimer() {
        int hour = wheelView1.getCurrentItem();
        int min = wheelView2.getCurrentItem();
        int sec = wheelView3.getCurrentItem();

        // Loads a fresh list from storage and saves that list whole, rather than editing listShow.
        List<MyTimerBean> list = TimerStorage.getTimers();
        if (null != list && list.size() != 0) {
            list.get(selPosition).setHour(hour);
            list.get(selPosition).setMinute(min);
            list.get(selPosition).setSecond(sec);
            TimerStorage.saveTimers(list);
            getData();
        }
        // Runs even when no timers are stored, so the display still shows the chosen duration.
        setTime(hour, min, sec);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.flAd);
        mDataBinding.rlTime.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivList.setOnClickListener(this);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Two columns of timer cards.
        mDataBinding.rvTimer.setLayoutManager(new GridLayoutManager(mContext, 2));
        timerAdapter = new TimerAdapter();
        mDataBinding.rvTimer.setAdapter(timerAdapter);
        // Item taps arrive at onItemClickCallback.
        timerAdapter.setOnItemClickListener(this);
        selTimeDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_time;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Selecting a timer changes the duration and labels; a countdown that is already running
        // keeps going, and the new duration is used at the next start.
        selPosition = position;
        setTime(listShow.get(position).getHour(), listShow.get(selPosition).getMinute(), listShow.get(selPosition).getSecond());
        mDataBinding.tvTag.setText(getString(R.string.tag_tip) + listShow.get(selPosition).getTag());
        mDataBinding.tvRing.setText(getString(R.string.ring_tip) + listShow.get(selPosition).getRingName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up timers added or edited in other activities.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer thread would otherwise keep ticking and hold this fragment and its views.
        if (mTimer != null) {
            mTimer.cancel(true);
        }
    }
}
