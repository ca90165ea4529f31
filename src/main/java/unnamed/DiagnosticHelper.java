/*
 * Groups stateless helpers of four kinds: methods that always throw a RuntimeException wrapping a
 * checked Exception, methods that run an empty ten-step loop, methods that return a Date for the
 * current moment, and methods that print text from StringDecryptor.decrypt. The class has no
 * fields, so no call depends on an earlier one. The clock checks compare successive
 * System.currentTimeMillis readings and print one of three messages.
 */
package unnamed;

import java.util.Date;

public class DiagnosticHelper {

    /**
     * Never returns normally. The checked Exception built inside the try is caught at once and
     * rethrown as a RuntimeException, so callers need no throws clause and can read the inner
     * Exception through getCause().
     */
    public void throwWrappedStorage() {
        try {
            // If decrypt itself throws an unchecked exception, the same catch wraps that exception
            // instead of the one built here.
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw-and-wrap shape as throwWrappedStorage: the caller always gets a RuntimeException
     * whose cause is the inner Exception.
     */
    public void throwWrappedCrypto() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedResource() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns. It has no result, touches no state, and
     * neither sleeps nor yields the thread.
     */
    public void burnCycles() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Another throw-and-wrap method; only the decrypted message can differ from the others.
     */
    public void throwWrappedParse() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwWrappedAuth() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedNetwork() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoopG() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Calls no Thread method. Like the other loops, it only counts ten times.
     */
    public void yieldBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns a new Date holding the current milliseconds since the epoch. A Date carries no zone,
     * so a zone matters only when the value is formatted.
     */
    public Date createDateZone() {
        return new Date();
    }

    public void throwWrappedIoError() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as createDateZone: a new Date for now, with no UTC conversion applied.
     */
    public Date createDateUtc() {
        return new Date();
    }

    public void idleLoopD() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwWrappedSocket() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedAuthFailure() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoopH() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwWrappedIoFailure() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoopJ() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void idleLoopL() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoopK() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date createDateSnapshot() {
        return new Date();
    }

    public Date createDateLocal() {
        return new Date();
    }

    public Date createDateNow() {
        return new Date();
    }

    /**
     * Copies no existing Date. It builds a new one for the current instant, so two calls give
     * distinct objects.
     */
    public Date createDateCopy() {
        return new Date();
    }

    public void throwWrappedConfig() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args and prints one line of decrypted text to standard output. printNoticeA, Q, M
     * and G do the same.
     */
    public static void printNoticeH(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }


    public static void printNoticeA(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }


    public static void printNoticeQ(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }


    public static void printNoticeM(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }
    public static void printNoticeG(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    /**
     * Takes a first reading, then a second one in the if. A third reading happens only in the
     * else-if test, because each condition calls currentTimeMillis again.
     */
    public void checkClockJitter() {
        long first = System.currentTimeMillis();
        // Taken only if the wall clock moved backwards between the first two reads, for example
        // first = 1000 and the second read = 990 after a system time change.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            // Reached when the second read was not earlier and the third read equals first, for
            // example both 1000, meaning under a millisecond passed.
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            // Covers the third read being later than first, and also the case where the clock
            // stepped back below first between the second and third reads.
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Same three-way comparison as checkClockJitter, with its own decrypted messages.
     */
    public void checkClockSkew() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkClockRollback() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkClockStall() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkClockReset() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkClockSync() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Uses the same read-compare-print sequence. No leap-second data is consulted.
     */
    public void checkClockLeap() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Same three-way check. As in the others, the middle branch depends on a third clock read, not
     * the second.
     */
    public void checkClockTick() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }


}
