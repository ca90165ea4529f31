package com.hjq.permissions;

import java.util.List;

/** Stand-in (see README): the answer to {@link XXPermissions.Request#request}. */
public interface OnPermissionCallback {

    /** The granted permissions; allGranted is true when every asked permission is among them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The denied permissions; doNotAskAgain is true when one of them is denied for good. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
