/*
 * Holds a timer's duration fields, tag and ring name, which Gson reads and writes through the
 * fields, and compares beans by all five values.
 */
package flc.ast.bean;

import java.util.Objects;

/** One stored timer. Equal fields make equal timers, so an edited copy finds its place in the list. */
public class MyTimerBean {

    private int hour;
    private int minute;
    private int second;
    private String tag;
    private String ringName;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false; a subclass instance with equal
        // fields counts as equal.
        if (!(o instanceof MyTimerBean)) return false;
        MyTimerBean b = (MyTimerBean) o;
        // Tag and ring name compare null-safely, so two beans with null tags can still be equal.
        return hour == b.hour && minute == b.minute && second == b.second
                && Objects.equals(tag, b.tag) && Objects.equals(ringName, b.ringName);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal beans always hash alike in
        // hash-based collections.
        return Objects.hash(hour, minute, second, tag, ringName);
    }
}
