/*
 * Callback receiving the button the user clicked to choose an image source.
 */
package com.galvolin.core.dialog;

import android.view.View;

public interface ImageSelectListener {
	/**选择来源*/
	void onImageSelected(View v);
}
