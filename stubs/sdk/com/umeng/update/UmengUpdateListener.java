/*
 * Stand-in for UMeng update's UmengUpdateListener (not available): receives the outcome of an
 * update check (an UpdateStatus code and the update, if any).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
