package countdown;

import java.util.Timer;

/** State of one countdown, run by a {@link CountdownTask} on {@link #timer}. */
public class CountdownTimer {

    public TickListener tickListener;
    public Timer timer;
    /** 1 while running, 0 when stopped. */
    public int state;
    public long period;
    final long millis;
    /**
     * Starts at millis; CountdownTask lowers it by period, never below 0, and cancel(true)
     * restores it.
     */
    long left;

    public CountdownTimer(long millis, long period) {
        this.millis = millis;
        this.left = millis;
        this.period = period;
    }

    /**
     * Stops the timer thread and marks the countdown stopped.
     *
     * @param reset whether the time left goes back to the start value
     */
    public void cancel(boolean reset) {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so starting over needs a fresh one.
            timer = null;
        }
        state = 0;
        if (reset) left = millis;
    }
}
