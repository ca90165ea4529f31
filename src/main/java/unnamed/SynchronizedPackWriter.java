package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

/**
 * Serializes calls to the base writer's operations through a single lock.
 */
public class SynchronizedPackWriter extends BasePackWriter {

    private final ReentrantLock lock = new ReentrantLock();

    public SynchronizedPackWriter(final PackWriterSettings config) {
        super(config);
    }


    @Override
    public boolean accept(int nWant, ObjectToPack visited, ObjectToPack bases) {
        this.lock.lock();
        try {
            return super.accept(nWant, visited, bases);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public BasePackWriter.Result process(byte[] pathHash, int threads, int interval)
            {
        // The input is prepared outside the lock; only the delegated call is serialized.
        final byte[] lastHash = prepare(pathHash, threads);
        this.lock.lock();
        try {
            return super.process(lastHash, threads, interval);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void update(int threadCnt) {
        this.lock.lock();
        try {
            super.update(threadCnt);
        } finally {
            this.lock.unlock();
        }
    }
}
