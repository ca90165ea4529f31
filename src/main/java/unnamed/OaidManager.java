/*
 * Loads an OAID on a background thread and shares the result through static fields. start launches
 * fetchOaid at most once per instance. Holding the lock, fetchOaid restores the cached record,
 * queries the OaidSource, and writes a new OaidRecord with a stable id and a growing count. It
 * then publishes lastOaid and lastExtras. After unlocking, it notifies the registered
 * IOaidObservers and the static listener, and addObserver replays the last known values to
 * observers that register later.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.bytedance.applog.IOaidObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class OaidManager {
    public static final String TAG = OaidManager.class.getSimpleName() + StringDecryptor.decrypt("");
    public static final String threadTag = TAG;
    /**
     * Key/value form of the newest OaidRecord, set from the cache first and then from a fresh
     * fetch. It stays null until one has been read.
     */
    public static Map<String, String> lastExtras = null;
    // 取到 OAID 后接收附加信息的回调
    public static OaidCallback listener = null;

    /**
     * Shared by all managers and guarded by synchronizing on the list itself. Callbacks run on a
     * snapshot, outside that monitor.
     */
    public static final List<IOaidObserver> observers = new ArrayList<>();

    public final Context context;
    public final OaidSource source;
    public final boolean supported;
    public final OaidCache cache;

    public static String lastOaid;

    /**
     * Copied from an ExtendedOaidResult only. A later plain Result leaves the earlier value, and
     * that value goes into the next record.
     */
    public Long lastElapsed;

    /**
     * Serializes fetchOaid runs, whether they come from start or from fetch, so cache reads and
     * writes do not interleave.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final AtomicBoolean started = new AtomicBoolean(false);

    public OaidManager(Context context) {
        this.context = context.getApplicationContext();
        source = OaidSourceFactory.create(context);
        if (source != null) {
            supported = source.isSupported(context);
        } else {
            // With no source the manager still works: fetchOaid gets no result and writes no
            // record.
            supported = false;
        }
        cache = new OaidCache(context);
    }

    public void start() {
        // CAS 确保只启动一次
        if (!started.compareAndSet(false, true)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                fetchOaid();
            }
        };
        String name = threadTag + StringDecryptor.decrypt("");
        // Falls back to a second decrypted name when the built one is empty.
        if (TextUtils.isEmpty(name)) {
            name = StringDecryptor.decrypt("");
        }
        new Thread(new NamedRunnable(task, name), name).start();
    }

    public final void fetchOaid() {
        AppLogs.get().debug(1, StringDecryptor.decrypt(""));
        try {
            lock.lock();
            AppLogs.get().debug(1, StringDecryptor.decrypt(""));

            OaidRecord record = cache.read();
            AppLogs.get().debug(1, StringDecryptor.decrypt(""), record);
            if (record != null) {
                // 先用缓存中的上一份 OAID，后面取到新结果会覆盖
                lastOaid = record.oaid;
                lastExtras = record.toMap();
            }

            long start = SystemClock.elapsedRealtime();
            // A null source skips the query, leaving oaid and limited null, so no new record is
            // written below.
            OaidSource.Result result = source == null ? null : source.getOaid(context);

            String oaid = null;
            Boolean limited = null;
            if (result != null) {
                oaid = result.oaid;
                limited = result.limited;

                if (result instanceof ExtendedOaidSource.ExtendedOaidResult) {
                    lastElapsed = ((ExtendedOaidSource.ExtendedOaidResult) result).elapsed;
                }
            }
            Pair<String, Boolean> pair = new Pair<>(oaid, limited);
            long elapsed = SystemClock.elapsedRealtime() - start;

            OaidRecord newRecord = null;

            // Reuses the cached id and bumps the count: a cached count of 4 gives 5. With no
            // cache, count starts at -1, a random UUID becomes the id, and the count check below
            // sets the count to 1.
            if (pair.first != null) {
                String id = null;
                int count = -1;
                if (record != null) {
                    id = record.id;
                    count = record.count + 1;
                }
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString();
                }
                if (count <= 0) {
                    count = 1;
                }
                newRecord = new OaidRecord(pair.first, id, pair.second, elapsed, System.currentTimeMillis(), count, lastElapsed);
                // The cache is written only when an OAID was obtained, so a failed query keeps the
                // old record.
                cache.write(newRecord);
            }

            if (newRecord != null) {
                // 新结果优先
                lastOaid = newRecord.oaid;
                lastExtras = newRecord.toMap();
            }

            AppLogs.get().debug(1, StringDecryptor.decrypt(""), newRecord);
        } finally {
            // 先释放锁，再触发回调，回调不在持锁状态下执行
            lock.unlock();

            // The snapshot is taken after unlocking. With no observers it is null and
            // notifyObservers returns at once.
            notifyObservers(new IOaidObserver.Oaid(lastOaid), snapshotObservers());
            OaidCallback callback = listener;
            // The listener must also be an OaidCallbackHost.ExtrasCallback, or the cast throws.
            // lastExtras may still be null here.
            if (callback != null) {
                ((OaidCallbackHost.ExtrasCallback) callback).onExtrasReady(lastExtras);
            }
        }
    }

    /**
     * Runs fetchOaid on the caller's thread without going through the started check in start.
     */
    public static void fetch(OaidManager manager) {
        manager.fetchOaid();
    }

    public static <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    /**
     * Errors from JSONObject.put, such as a non-finite number, are logged instead of thrown.
     */
    public static void putJson(JSONObject object, String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                object.put(key, value);
            } catch (Throwable e) {
                AppLogs.get().error(1, StringDecryptor.decrypt(""), e);
            }
        }
    }

    @AnyThread
    public static void addObserver(@Nullable IOaidObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }

        if (lastOaid != null) {
            notifyObservers(new IOaidObserver.Oaid(lastOaid), new Object[]{observer});
        }
        Map<String, String> extras = lastExtras;
        if (extras != null) {
            OaidCallback callback = listener;
            if (callback != null) {
                // 把已知的附加信息推给回调
                ((OaidCallbackHost.ExtrasCallback) callback).onExtrasReady(extras);
            }
        }
    }

    public static void removeObserver(IOaidObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public static void notifyObservers(@Nullable IOaidObserver.Oaid oaid, Object[] observers) {
        if (oaid == null || observers == null) {
            return;
        }
        for (Object observer : observers) {
            if (observer != null) ((IOaidObserver) observer).onOaidLoaded(oaid);
        }
    }

    /**
     * Copying under the monitor lets callbacks add or remove observers without disturbing the
     * loop. Returns null, not an empty array, when the list is empty.
     */
    public static Object[] snapshotObservers() {
        Object[] array = null;
        synchronized (observers) {
            if (observers.size() > 0) {
                array = observers.toArray();
            }
        }
        return array;
    }
}
