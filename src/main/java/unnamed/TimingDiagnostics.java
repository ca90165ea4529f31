/*
 * Prints decrypted text, throws wrapped exceptions, runs three-way clock comparisons and returns
 * current-time Date objects; the class has no fields, so its methods share no state and need no
 * call order. Each static print method writes one decrypted line and does not read its args array.
 * The throwing methods create a checked Exception with a decrypted message and at once rethrow it
 * inside a RuntimeException. Each clock check takes one baseline read of currentTimeMillis and
 * compares a new read against it in each condition. The tick methods loop ten times with an empty
 * body.
 */
package unnamed;

import java.util.Date;

public class TimingDiagnostics {
    /**
     * The args array is never read, so any value, null included, prints the same line.
     */
    public static void printDigest(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printInfo(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printTrace(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    /**
     * The throw inside the try is always caught by its own catch, so the method ends with a
     * RuntimeException whose cause holds the decrypted message.
     */
    public void failFast() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison takes its own clock read, so the branch is picked from two different reads:
     * begin 500 with reads 500 then 501 skips the less-than branch and fails the equality test,
     * which prints the else text.
     */
    public void checkClockSpan() {
        long begin = System.currentTimeMillis();

        // Reached only if system time was set back after the baseline read, because
        // currentTimeMillis tracks the adjustable wall clock.
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void abortWrapped() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseAlert() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new mutable Date for the moment of the call; the other Date methods here do the
     * same, so each caller owns its instance.
     */
    public Date newTimestamp() {
        return new Date();
    }

    public Date newInstant() {
        return new Date();
    }

    /**
     * Uses the same baseline-then-fresh-read comparison as checkClockSpan, so the same mixed-read
     * outcome can occur.
     */
    public void checkClockDrift() {
        long check1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < check1) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == check1) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public Date newTickTime() {
        return new Date();
    }

    public void checkClockOrder() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkClockJitter() {
        long earlyCheck = System.currentTimeMillis();

        if (System.currentTimeMillis() < earlyCheck) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == earlyCheck) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public Date newMoment() {
        return new Date();
    }

    /**
     * The caller has to unwrap getCause() to reach the checked Exception and its decrypted
     * message.
     */
    public void throwWrappedAlias() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashWithCause() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The else branch is the usual outcome once one millisecond passes between the baseline read
     * and the equality check.
     */
    public void checkElapsedTime() {
        long debStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < debStart) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == debStart) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void wrapAndThrow() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateValue() {
        return new Date();
    }

    public Date newWallClock() {
        return new Date();
    }

    public void raiseError() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One branch prints per call, since the three branches cover less, equal and greater with no
     * overlap for a given read.
     */
    public void checkStartOrder() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkDriftRange() {
        long firstCheck = System.currentTimeMillis();

        if (System.currentTimeMillis() < firstCheck) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == firstCheck) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkTimeJitter() {
        long snap1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < snap1) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == snap1) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void failHard() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void signalFailure() {
        String key = "";
        try {
            throw new Exception(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Has the same three-branch structure as the other clock checks; only the name of the baseline
     * variable differs.
     */
    public void checkClockStep() {
        long stepStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < stepStart) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == stepStart) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkClockTick() {
        long tickStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < tickStart) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == tickStart) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public Date newCurrentDate() {
        return new Date();
    }

    public Date newNowDate() {
        return new Date();
    }

    public Date newClockDate() {
        return new Date();
    }

    /**
     * Performs ten empty iterations and returns with no state changed and no set delay.
     */
    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void yieldTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Makes the same empty ten-step loop as the other tick methods, so it gives no dependable
     * pause.
     */
    public void delayTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
