/*
 * Prints console messages, throws unchecked exceptions, compares clock readings, returns the
 * current time and runs empty loops, with no shared state between methods. Every printed line and
 * every exception message is the text returned by MessageStore.huren. Each method stands alone and
 * can be called in any order. The clock checks pick one of three messages depending on how fresh
 * calls to System.currentTimeMillis compare with a reading taken first.
 */
package unnamed;

import java.util.Date;

/**
 * Simple shells that print messages, throw wrapped exceptions, compare
 * timestamps, return the current date or spin briefly.
 */
public class DiagnosticTasks
{
    /**
     * The signature matches a Java main method, so this can serve as a program entry point; args
     * is never read, and one line holding whatever MessageStore.huren returns is printed.
     */
    public static void printStatusA(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusB(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusC(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusR(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusD(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusE(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusF(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusG(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    /**
     * Always throws: the checked Exception is created and caught in this same method, then
     * rethrown as a RuntimeException with it as cause, so no throws clause is needed and callers
     * find the message through getCause().
     */
    public void throwWrappedFailure()
    {
        try
        {
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like throwWrappedFailure: the caller always gets a RuntimeException wrapping an
     * Exception whose message comes from MessageStore.huren.
     */
    public void raiseWrappedError()
    {
        try
        {
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop runs ten times, for i from 0 to 9, with an empty body, so it changes no state and
     * returns nothing.
     */
    public void spinDelayD()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    // Compares the clock against a timestamp taken just before
    public void checkClockDriftC()
    {
        // pre is read once, but each condition below calls the clock again, so the two tests
        // compare pre against two different readings.
        long pre = System.currentTimeMillis();
        // This branch runs only if the wall clock was set back between reads, because
        // currentTimeMillis follows system time and can move backwards; for example, pre 1000 and
        // a read of 999 print the first message.
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void checkClockDriftE()
    {
        long pre = System.currentTimeMillis();
        // If this read gives 1000, equal to pre, the test is false, and the next read may already
        // give 1001, so the final branch prints even though the clock had not moved at the first
        // test.
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void checkClockDriftA()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    /**
     * Each call builds a new Date for the current instant, and because Date is mutable, a caller
     * who changes it with setTime does not affect values returned to other callers.
     */
    public Date getCurrentDate()
    {
        return new Date();
    }

    public void checkClockDriftB()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    /**
     * The returned Date holds milliseconds since the epoch and carries no time zone; a zone only
     * comes into play when it is formatted or printed.
     */
    public Date getLocalDate()
    {
        return new Date();
    }

    public void throwWrappedFailureH()
    {
        try
        {
            // The message is fixed when the Exception is built here, before it is wrapped.
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date getSystemDate()
    {
        return new Date();
    }

    public void throwWrappedFailureB()
    {
        try
        {
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDriftJ()
    {
        long pre = System.currentTimeMillis();
        // The equal branch needs the second read to land within the same millisecond as pre, so
        // consecutive calls can print different messages.
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void failWithWrappedException()
    {
        try
        {
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes no arguments and does the same ten empty iterations on every call.
     */
    public void spinDelayS()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinDelayA()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinDelayB()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinDelayC()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void throwWrappedFailureN()
    {
        try
        {
            // The stack trace of the wrapped cause starts at this line, inside the method, not at
            // the caller.
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureO()
    {
        try
        {
            throw new Exception(MessageStore.huren(""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDriftD()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void checkClockDriftF()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void spinDelayE()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public Date getNowDate()
    {
        return new Date();
    }

    public void spinDelayF()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Makes up to three clock reads: pre, one for the first test and one more only if the first
     * test is false.
     */
    public void checkClockDriftL()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void checkClockDriftG()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void checkClockDriftM()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void checkClockDriftT()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void spinDelayG()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Returns a fresh Date each time, so two calls made moments apart may differ by a few
     * milliseconds.
     */
    public Date getClockDate()
    {
        return new Date();
    }

    /**
     * Prints exactly one of three messages per call, chosen by the comparisons of pre with fresh
     * clock reads below.
     */
    public void checkClockDriftQ()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }
}
