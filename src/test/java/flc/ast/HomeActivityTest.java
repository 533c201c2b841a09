/*
 * Drives the app under Robolectric, and needs TimerStorage initialised before any activity exists.
 * Most tests seed storage through home(), then click views by id and read their text. They check
 * the countdown screen, the timer grid, the duration dialog, the edit and recent screens, and the
 * inset padding. click() idles the main looper so that posted work runs before the asserts.
 * Activities that a click starts are built by started() from the Intent that Robolectric recorded.
 */
package flc.ast;

import static app.ui.insets.WindowInsetsHelper.applyWindowInsetsListener;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import flc.ast.activity.RecentAddActivity;
import flc.ast.activity.TimerEditActivity;
import flc.ast.bean.MyTimerBean;
import flc.ast.view.RingProgressView;
import loya.dazz.prro.R;
import storage.TimerStorage;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Sets every field, so the result equals any stored bean with the same values.
     */
    private static MyTimerBean timer(int hour, int minute, int second, String tag, String ring) {
        MyTimerBean bean = new MyTimerBean();
        bean.setHour(hour);
        bean.setMinute(minute);
        bean.setSecond(second);
        bean.setTag(tag);
        bean.setRingName(ring);
        return bean;
    }

    /**
     * Seeds storage before the activity is built, so its first load already sees these timers;
     * setup() runs create, start and resume.
     */
    private static ActivityController<HomeActivity> home(MyTimerBean... timers) {
        TimerStorage.saveTimers(Arrays.asList(timers));
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The screen that the last click on {@code from} started. */
    private static <T extends Activity> T started(Activity from, Class<T> cls) {
        // Robolectric records started activities without launching them; this pops the last
        // recorded Intent and builds the screen from it.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs posted work, such as handler callbacks and dialog shows, before
     * the caller asserts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsCountdownScreen() {
        View root = root(Robolectric.setupActivity(HomeActivity.class));
        // What the README's start command shows.
        System.out.println("Countdown screen: clock " + text(root, R.id.tvTime) + ", button " + text(root, R.id.tvStart));
        // With no timers stored, the clock reads zero and the tag line is empty.
        assertEquals("00:00:00", text(root, R.id.tvTime));
        assertEquals("", text(root, R.id.tvTag));
        // With no timer to run or edit, Start stays Start and a tap on the clock opens no dialog.
        click(root, R.id.tvStart);
        click(root, R.id.rlTime);
        assertEquals("Start", text(root, R.id.tvStart));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void gridShowsTimersAndTapSelects() {
        ActivityController<HomeActivity> home = home(timer(0, 1, 5, "Tea", "Bell"), timer(1, 2, 3, "Run", "Beep"));
        View root = root(home.get());
        RecyclerView grid = root.findViewById(R.id.rvTimer);
        // Equal tops mean the two items share one row, so the grid lays out at least two columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertEquals("01:02:03", text(grid.getChildAt(1), R.id.tvItemTime));
        assertEquals("Run", text(grid.getChildAt(1), R.id.tvItemTag));
        // The first stored timer is selected on load and fills the clock, tag and ring lines.
        assertEquals("00:01:05", text(root, R.id.tvTime));
        assertEquals("Tag: Tea", text(root, R.id.tvTag));
        assertEquals("Ring: Bell", text(root, R.id.tvRing));

        // The assertions follow a pause and resume, so the tapped timer must still show once the
        // screen resumes.
        grid.getChildAt(1).performClick();
        home.pause().resume();
        assertEquals("01:02:03", text(root, R.id.tvTime));
        assertEquals("Ring: Beep", text(root, R.id.tvRing));
    }

    @Test
    public void startCountsDownAndStopStops() throws InterruptedException {
        View root = root(home(timer(0, 1, 5, "Tea", "Bell")).get());
        click(root, R.id.tvStart);
        assertEquals("Stop", text(root, R.id.tvStart));
        // Polls up to 40 times at 50 ms, about 2 s, for the first tick to move 00:01:05 to
        // 00:01:04.
        for (int i = 0; i < 40 && !text(root, R.id.tvTime).equals("00:01:04"); i++) Thread.sleep(50);
        assertEquals("00:01:04", text(root, R.id.tvTime));
        // 64 of 65 seconds left gives 360*64/65, about 354.5 degrees, so the ring shows the share
        // of time left.
        assertEquals(360f * 64 / 65, ((RingProgressView) root.findViewById(R.id.ringProgress)).getSweepAngle(), 0.01f);
        click(root, R.id.tvStart);
        assertEquals("Start", text(root, R.id.tvStart));
        // Waits over a second: a running countdown would have reached 00:01:03, so an unchanged
        // clock shows that Stop cancelled it.
        Thread.sleep(1200);
        assertEquals("00:01:04", text(root, R.id.tvTime));
    }

    /**
     * Sets the three wheels directly and returns the dialog's decor view, so click() can find its
     * buttons by id.
     */
    private static View pick(Dialog dialog, int hour, int minute, int second) {
        ((NumberPicker) dialog.findViewById(R.id.wheel_view1)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.wheel_view2)).setValue(minute);
        ((NumberPicker) dialog.findViewById(R.id.wheel_view3)).setValue(second);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void wheelDialogSetsDuration() {
        View root = root(home(timer(0, 1, 5, "Tea", "Bell")).get());
        click(root, R.id.rlTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming 0:2:30 closes the dialog and stores the new duration on the selected timer,
        // keeping its tag and ring, and the clock follows.
        click(pick(dialog, 0, 2, 30), R.id.tvDialogSelTimeRight);
        assertFalse(dialog.isShowing());
        assertEquals(timer(0, 2, 30, "Tea", "Bell"), TimerStorage.getTimers().get(0));
        assertEquals("00:02:30", text(root, R.id.tvTime));

        // The earlier Dialog reference is reused, so the fragment is expected to show the same
        // dialog again. Cancelling after picking hour 5 must leave the stored hour at 0.
        click(root, R.id.rlTime);
        click(pick(dialog, 5, 0, 0), R.id.ivDialogSelTimeCancel);
        assertFalse(dialog.isShowing());
        assertEquals(0, TimerStorage.getTimers().get(0).getHour());

        // The grid item shows the new duration too, and selecting it keeps 00:02:30 on the clock.
        View item = ((RecyclerView) root.findViewById(R.id.rvTimer)).getChildAt(0);
        assertEquals("00:02:30", text(item, R.id.tvItemTime));
        item.performClick();
        assertEquals("00:02:30", text(root, R.id.tvTime));
    }

    /** Saves the edit screen that the last click on {@code from} started, after checking its tag. */
    private static void edit(Activity from, String oldTag, String tag) {
        View form = root(started(from, TimerEditActivity.class));
        // The form starts prefilled from myBean, or empty for a new timer.
        assertEquals(oldTag, text(form, R.id.etTag));
        ((TextView) form.findViewById(R.id.etTag)).setText(tag);
        ((TextView) form.findViewById(R.id.etRing)).setText("Gong");
        click(form, R.id.tvSave);
        // save() ends by finishing the edit screen.
        assertTrue(((Activity) form.getContext()).isFinishing());
    }

    @Test
    public void addThenEditFromRecentList() {
        // A leftover myBean is planted first, to show that the add button clears it and the form
        // opens empty.
        TimerEditActivity.myBean = timer(0, 1, 5, "Tea", "Bell");
        ActivityController<HomeActivity> home = home(timer(0, 1, 5, "Tea", "Bell"));
        click(root(home.get()), R.id.ivAdd);
        assertNull(TimerEditActivity.myBean);
        // The new timer never gets a duration, so it stores as 0:0:0 and is appended after Tea.
        edit(home.get(), "", "Run");
        assertEquals(Arrays.asList(timer(0, 1, 5, "Tea", "Bell"), timer(0, 0, 0, "Run", "Gong")), TimerStorage.getTimers());
        home.pause().resume();
        // The grid reloads on resume and now holds both timers.
        assertEquals(2, ((RecyclerView) root(home.get()).findViewById(R.id.rvTimer)).getAdapter().getItemCount());

        click(root(home.get()), R.id.ivList);
        RecentAddActivity recent = started(home.get(), RecentAddActivity.class);
        RecyclerView rv = recent.findViewById(R.id.rvRecent);
        // The recent list is newest first, so Run, saved last, is row 0 and Tea is row 1.
        assertEquals("Run", text(rv.getChildAt(0), R.id.tvItemTag));
        rv.getChildAt(1).performClick();
        edit(recent, "Tea", "Tea2");
        // Editing Tea replaces it in place at index 0 with ring Gong; it is not appended.
        assertEquals(Arrays.asList(timer(0, 1, 5, "Tea2", "Gong"), timer(0, 0, 0, "Run", "Gong")), TimerStorage.getTimers());
    }

    /** Sets the layout params of the home screen's content, then dispatches insets to it. */
    private static int[] pad(View content, LayoutParams lp, int inset) {
        content.setLayoutParams(lp);
        // Insets of left 1x, top 2x, right 3x and bottom 4x make each padding side identifiable by
        // its value.
        content.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(),
                Insets.of(inset, inset * 2, inset * 3, inset * 4)).build().toWindowInsets());
        return new int[]{content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom()};
    }

    @Test
    public void insetsPadOnlyTheSidesContentReachesUntilRemoved() {
        View content = root(Robolectric.setupActivity(HomeActivity.class));
        int wrap = LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams held = new ConstraintLayout.LayoutParams(wrap, wrap);
        held.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        held.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Constrained to the parent's left and bottom, the content gets only left and bottom
        // padding, 1 and 4.
        assertArrayEquals(new int[]{1, 0, 0, 4}, pad(content, held, 1));
        // Gravity bottom|right in a FrameLayout gives right 3 and bottom 4 only.
        assertArrayEquals(new int[]{0, 0, 3, 4}, pad(content, new FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.RIGHT), 1));
        // Match-parent width in a LinearLayout pads left, top and right but leaves bottom at 0.
        assertArrayEquals(new int[]{1, 2, 3, 0}, pad(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, wrap), 1));
        // A null listener removes the padding listener, so insets of 9 leave the previous padding
        // 1, 2, 3, 0 unchanged.
        applyWindowInsetsListener(content, null, true);
        assertArrayEquals(new int[]{1, 2, 3, 0}, pad(content, new LayoutParams(wrap, wrap), 9));
    }
}
