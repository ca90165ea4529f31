package com.hjq.permissions;

/** Stand-in (see README): called on return from the settings page that {@link XXPermissions#startPermissionActivity} opened. */
public interface OnPermissionPageCallback {

    void onReturn();
}
