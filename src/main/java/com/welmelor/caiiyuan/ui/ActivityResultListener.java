/*
 * A callback contract that receives an activity result's request code, result code and data.
 */
package com.welmelor.caiiyuan.ui;

import android.content.Intent;

public interface ActivityResultListener {
    void onResult(int requestCode, int resultCode, Intent data);
}
