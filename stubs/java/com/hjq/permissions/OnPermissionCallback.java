// Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/**
 * Told which of the requested permissions were granted and which denied.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted ones
     * @param all whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied ones
     * @param never whether some of them were denied for good (Android will not ask again)
     */
    void onDenied(List<String> permissions, boolean never);
}
