/*
 * Holds an immutable pair of booleans and saves it to and restores it from an Android Bundle
 * through CREATOR. The no-argument constructor gives the unset value with both flags false; the
 * one-argument form sets flagged and keeps the given heart. toBundle writes a version of 0 and
 * both flags under base-36 keys, and fromBundle checks that version before rebuilding the value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class HeartFlags extends BundleSource {
    private static final int KEY_FLAGGED = 1;
    private static final int KEY_HEART = 2;
    private static final int KEY_VERSION = 0;
    private final boolean flagged;
    private final boolean heart;
    public static final BundleCodec.Creator<HeartFlags> CREATOR = bundle -> fromBundle(bundle);

    public HeartFlags() {
        this.flagged = false;
        this.heart = false;
    }

    public HeartFlags(boolean heart) {
        this.flagged = true;
        this.heart = heart;
    }

    private static HeartFlags fromBundle(Bundle bundle) {
        // A bundle with no version entry yields the default -1, so checkArgument rejects it, as it
        // rejects any version other than 0.
        ArgumentChecks.checkArgument(bundle.getInt(keyOf(KEY_VERSION), -1) == 0);
        // Heart is read only when flagged is true, so a bundle with flagged false and heart true
        // comes back as the unset value with heart false.
        return bundle.getBoolean(keyOf(KEY_FLAGGED), false) ? new HeartFlags(bundle.getBoolean(keyOf(KEY_HEART), false)) : new HeartFlags();
    }

    private static String keyOf(int key) {
        // Keys 0, 1 and 2 in base 36 are "0", "1" and "2".
        return Integer.toString(key, 36);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof HeartFlags)) {
            return false;
        }
        HeartFlags other = (HeartFlags) obj;
        // Both fields are compared, so the unset value is not equal to new HeartFlags(false) even
        // though isHeart is false for both.
        return this.heart == other.heart && this.flagged == other.flagged;
    }

    @Override
    public int hashCode() {
        return HashCodes.hash(this.flagged, this.heart);
    }

    @Override
    public boolean isFlagged() {
        return this.flagged;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyOf(KEY_VERSION), KEY_VERSION);
        bundle.putBoolean(keyOf(KEY_FLAGGED), this.flagged);
        bundle.putBoolean(keyOf(KEY_HEART), this.heart);
        return bundle;
    }

    public boolean isHeart() {
        return this.heart;
    }
}
