package unnamed;

import java.util.Date;

/**
 * Simple shells that print messages, throw wrapped exceptions, compare
 * timestamps, return the current date or spin briefly.
 */
public class DiagnosticTasks
{
    public static void kaierteren(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void buxingzhe(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void qishiliuren(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void printStatusR(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void gongniu(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void taiyang(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void yongshi(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

    public static void juejin(String[] args)
    {
        System.out.println(MessageStore.huren(""));
    }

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

    public void spinDelayD()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    // Compares the clock against a timestamp taken just before
    public void checkClockDriftC()
    {
        long pre = System.currentTimeMillis();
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
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void huojian()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public Date getCurrentDate()
    {
        return new Date();
    }

    public void huren()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public Date jueshi()
    {
        return new Date();
    }

    public void throwWrappedFailureH()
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

    public Date getSystemDate()
    {
        return new Date();
    }

    public void huixiong()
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

    public void spinDelayS()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void kaituozhe()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void leiting()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void machi()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void throwWrappedFailureN()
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

    public void lanwang()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void laoying()
    {
        long pre = System.currentTimeMillis();
        if (System.currentTimeMillis() < pre)
            System.out.println(MessageStore.huren(""));
        else if (System.currentTimeMillis() == pre)
            System.out.println(MessageStore.huren(""));
        else
            System.out.println(MessageStore.huren(""));
    }

    public void tihu()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public Date getNowDate()
    {
        return new Date();
    }

    public void qishi()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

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

    public void xiaoniu()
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

    public void menglong()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public Date getClockDate()
    {
        return new Date();
    }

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
