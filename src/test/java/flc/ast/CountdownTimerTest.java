/*
 * Runs CountdownTask directly, without scheduling it, on a countdown of 2000 with period 1000.
 * Ticks, then the timer and state after the zero tick, go into one list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import countdown.CountdownTask;
import countdown.CountdownTimer;

public class CountdownTimerTest {

    @Test
    public void countsDownByPeriodStopsAfterZeroAndCancelResets() {
        List<Object> ticks = new ArrayList<>();
        CountdownTimer countdown = new CountdownTimer(2000L, 1000L);
        countdown.tickListener = ticks::add;
        countdown.timer = new Timer();
        countdown.state = 1;
        Runnable task = new CountdownTask(countdown);
        task.run();
        task.run();
        task.run();
        ticks.add(countdown.timer);
        ticks.add(countdown.state);
        countdown.cancel(true);
        task.run();
        countdown.cancel(false);
        task.run();
        // Three runs tick 2000, 1000 and 0; the zero tick cancels, giving timer null and state 0.
        // cancel(true) restores 2000, so the next run ticks 2000 and lowers it to 1000.
        // cancel(false) keeps that 1000 for the last tick.
        assertEquals(Arrays.asList(2000L, 1000L, 0L, null, 0, 2000L, 1000L), ticks);
    }
}
