/*
 * Stand-in for UMeng update's UpdateResponse (not available): a release that a check offers, as
 * published to the update service: version code and name, notes and the package's address.
 */
package com.umeng.update;

public class UpdateResponse {

    final int versionCode;
    final String versionName;
    final String notes;
    final String path;

    UpdateResponse(int versionCode, String versionName, String notes, String path) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.notes = notes;
        this.path = path;
    }
}
