/*
 * Collects small standalone routines that share no state: static printers that each write one
 * StringDecryptor.decrypt result to standard output, methods returning a new Date, methods that
 * throw a checked Exception and rethrow it wrapped in a RuntimeException, methods that pick one of
 * three messages from successive clock readings, and counting loops with empty bodies. No method
 * calls another, so any can be called alone and in any order.
 */
package unnamed;

import java.util.Date;

public class DemoPrinter {

    /**
     * The args array is never read, here or in the nine other print methods, so passing null or an
     * empty array changes nothing.
     */
    public static void printOne(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printTwo(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printThree(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printFour(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printFive(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printSix(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printSeven(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printEight(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printNine(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    public static void printTen(String[] args){
        System.out.println(StringDecryptor.decrypt(""));
    }

    /**
     * Each call builds a new Date holding the time of construction, so two calls return distinct
     * objects whose millisecond values may or may not be equal.
     */
    public Date createDateA() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is thrown and caught in the same block, then
     * rethrown as the cause of a RuntimeException, so callers need no throws clause and reach the
     * original message through getCause(); the other throwWrapped methods behave alike.
     */
    public void throwWrappedA() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            // Passing e as the cause keeps its message and stack trace attached to the
            // RuntimeException that reaches the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock three times: once for start, once for the less-than test, and again for the
     * equality test, so the two tests do not compare the same reading. Example: start is 1000, the
     * second reading is 1000 so less-than fails, the third reading is 1001 so equality fails, and
     * the last branch prints although the clock had not moved at the first test. The same applies
     * to every checkTime method.
     */
    public void checkTimeA() {
        long start = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set back between calls, so
        // this first branch is reachable even though the readings are taken in order.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public Date createDateF() {
        return new Date();
    }

    public void checkTimeG() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void checkTimeH() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public Date createDateH() {
        return new Date();
    }

    public void throwWrappedJ() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeJ() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void throwWrappedU() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeK() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void throwWrappedK() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateL() {
        return new Date();
    }

    public Date createDateW() {
        return new Date();
    }

    public void throwWrappedL() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeM() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public void throwWrappedM() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedN() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedO() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateP() {
        return new Date();
    }

    public void throwWrappedQ() {
        try {
            throw new Exception(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeT() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecryptor.decrypt(""));
        } else {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public Date createDateX() {
        return new Date();
    }

    /**
     * The body is empty, so the loop only counts i from 0 to 9 and leaves no field, output or
     * return value behind; the other loop methods down to loopY repeat this exactly.
     */
    public void loopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopH() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopM() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopQ() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopR() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopY() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
