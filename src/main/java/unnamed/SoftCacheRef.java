/*
 * Holds a soft reference that is enqueued on the handle's queue once cleared, and registers the
 * handle on each construction.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

@GwtIncompatible
public abstract class SoftCacheRef<T> extends SoftReference<T> implements Releasable {
    public SoftCacheRef(T referent, CleanupHandle handle) {
        super(referent, handle.queue);
        // Register runs after super, so the reference is already tied to the queue when the handle
        // is registered.
        handle.register();
    }
}
