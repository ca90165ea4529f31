/*
 * Detects camera devices that report the LEGACY hardware level while running on API 21, and
 * supplies a fixed corrected aspect-ratio value for them.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 * Quirk for LEGACY level camera devices on API 21, which need a corrected aspect ratio.
 */
public class AspectRatioLegacyApi21Quirk implements Quirk {

    public static boolean load(@NonNull CameraCharacteristicsCompat characteristics) {
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware level counts as no match, so the quirk loads only when both the level
        // and the SDK version match.
        return level != null && level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    public int getCorrectedAspectRatio() {
        return 2;
    }
}
