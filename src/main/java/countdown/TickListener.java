/*
 * Callback that CountdownTask calls on each run with the time left.
 */
package countdown;

public interface TickListener {

    void onTick(long tick);
}
