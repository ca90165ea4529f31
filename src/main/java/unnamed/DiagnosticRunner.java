/*
 * Prints fixed text, throws wrapped exceptions, compares clock reads and makes current-time Date
 * values; no method reads or writes a field, so the methods may be called in any order on any
 * instance. Each static print method sends the result of StringDecryptor.decrypt to standard
 * output without reading its args array. The throwing methods build a checked Exception and
 * rethrow it wrapped in RuntimeException. The clock checks print one of three decrypted lines,
 * picked by comparing fresh reads of the wall clock with a first read. The tick methods count to
 * ten with an empty loop body.
 */
package unnamed;

import java.util.Date;

public class DiagnosticRunner {
    /**
     * Only the decrypted text reaches output, so a null or empty args array gives the same result
     * as any other.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printDigest(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printDetail(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printLine(String[] args) {
        System.out.println(StringDecryptor.decrypt(""));
    }

    /**
     * Never returns normally: the Exception thrown in the try is caught at once by its own catch,
     * so callers see an unchecked RuntimeException whose getCause() is the Exception carrying the
     * decrypted message.
     */
    public void throwWrapped() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            // Wrapping turns the checked exception into an unchecked one, so neither this method
            // nor its callers need a throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition reads the clock again rather than reusing one value. With reference 1000, a
     * first comparison that reads 1000 is not less, a second that reads 1001 is not equal, and the
     * else branch prints even though the clock had not moved at the first read.
     */
    public void checkClockDrift() {
        long reference = System.currentTimeMillis();

        // This branch runs only if the wall clock was set back between the two reads, since
        // currentTimeMillis follows system time changes.
        if (System.currentTimeMillis() < reference) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == reference) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }


    /**
     * Each call gives a new mutable Date holding the time of the call, so changing one returned
     * Date does not change any other.
     */
    public Date newDateTime() {
        return new Date();
    }

    public void rethrowWrapped() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Follows the same three-way pattern as checkClockDrift: one baseline read, then a separate
     * clock read for each comparison.
     */
    public void checkClockSkew() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == before) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }

    public Date newDateValue() {
        return new Date();
    }

    public void checkClockLag() {
        long debug_mark1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < debug_mark1) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == debug_mark1) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }

    /**
     * Also never returns normally; the caller gets a RuntimeException whose cause is the checked
     * Exception raised inside the try.
     */
    public void raiseWrapped() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newInstant() {
        return new Date();
    }

    public void checkClockOrder() {
        long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == first) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }

    public void failWrapped() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newStamp() {
        return new Date();
    }

    public Date newDeadline() {
        return new Date();
    }

    public void abortWrapped() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newMoment() {
        return new Date();
    }

    public Date newWhen() {
        return new Date();
    }

    public void rethrowAsRuntime() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equality branch is reached only when the third clock read lands in the same millisecond
     * as the first read.
     */
    public void checkElapsedTime() {
        long begin = System.currentTimeMillis();

        if (System.currentTimeMillis() < begin) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == begin) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }

    public void verifyElapsedTime() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == start) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }

    public void checkClockJitter() {
        long mark1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < mark1) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else if (System.currentTimeMillis() == mark1) {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        } else {
            String messKey = "";
            System.out.println(StringDecryptor.decrypt(messKey));
        }
    }

    public void stopWrapped() {
        String messKey = "";
        try {
            throw new Exception(StringDecryptor.decrypt(messKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs exactly ten iterations with no body, then returns; it waits for no set time and changes
     * no state.
     */
    public void spinBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitTicks() {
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

    public void stallTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void delayTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void sleepTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Has the same empty ten-step loop as the other tick methods, so calling it has no observable
     * effect.
     */
    public void idleTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
