package countdown;

import java.util.TimerTask;

/**
 * One run hands the time left to the listener and lowers it by the period; after the tick of 0
 * the countdown stops itself.
 */
public class CountdownTask extends TimerTask {

    private final CountdownTimer countdown;

    public CountdownTask(CountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        // The listener sees left before it drops: 2000 with period 1000 ticks 2000, 1000, 0, then
        // stops.
        if (countdown.tickListener != null) countdown.tickListener.onTick(countdown.left);
        if (countdown.left <= 0) {
            countdown.cancel(false);
        } else {
            countdown.left = Math.max(0, countdown.left - countdown.period);
        }
    }
}
