/*
 * Holds one mutable timing entry made up of type, count, start time, stop time and elapsed time.
 * toContentValues stores each field under its KEY_ constant for a row, and toString formats the
 * same fields. sumDurations adds stop minus start over a list and does not read the stored elapsed
 * value.
 */
package unnamed;

import android.content.ContentValues;

import java.util.List;

public class TimingRecord {
    /**
     * Each key name is decrypted once, when the class is first initialized, and then shared by
     * every record.
     */
    public static final String KEY_COUNT = StringDecryptor.decrypt("");
    public static final String KEY_ELAPSED = StringDecryptor.decrypt("");
    public static final String KEY_START_TIME = StringDecryptor.decrypt("");
    public static final String KEY_STOP_TIME = StringDecryptor.decrypt("");
    public static final String KEY_TYPE = StringDecryptor.decrypt("");
    private int count;
    private long startTime;
    private long stopTime;
    /**
     * All five fields start at zero; the explicit zeros for elapsed and type match the default
     * count and times.
     */
    private long elapsed = 0;
    private int type = 0;

    public long getElapsed() {
        return this.elapsed;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getStopTime() {
        return this.stopTime;
    }

    public int getType() {
        return this.type;
    }

    public int getCount() {
        return this.count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(KEY_TYPE, this.type);
        values.put(KEY_COUNT, this.count);
        values.put(KEY_START_TIME, this.startTime);
        values.put(KEY_STOP_TIME, this.stopTime);
        values.put(KEY_ELAPSED, this.elapsed);
        return values;
    }

    @Override
    public String toString() {
        // Fields are passed as type, count, start, elapsed, stop, with elapsed before stop, so the
        // format text must take them in that order.
        return StatsFormatter.format(StringDecryptor.decrypt(""), this.type, this.count, this.startTime, this.elapsed, this.stopTime);
    }

    /**
     * Records of (100, 250) and (300, 320) give 150 + 20 = 170; an empty list gives 0, a null list
     * or null element throws NullPointerException, and long overflow wraps without an error.
     */
    public static long sumDurations(List<TimingRecord> records) {
        long totalDuration = 0;
        for (TimingRecord record : records) {
            totalDuration += record.getStopTime() - record.getStartTime();
        }
        return totalDuration;
    }
}
