package com.galvolin.core.cache;

import com.galvolin.core.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the dialog fragments that are showing, so that cancelAll can close them all when the
 * screen leaves the foreground.
 */
public class RequestManager {

	private static final RequestManager INSTANCE = new RequestManager();

	private final List<BaseDialogFragment> dialogs = new ArrayList<BaseDialogFragment>();

	public static RequestManager getInstance() {
		return INSTANCE;
	}

	public void add(BaseDialogFragment dialog) {
		dialogs.add(dialog);
	}

	public void remove(BaseDialogFragment dialog) {
		dialogs.remove(dialog);
	}

	public void cancelAll() {
		for (BaseDialogFragment dialog : new ArrayList<BaseDialogFragment>(dialogs)) {
			if (dialog.isAdded()) {
				dialog.dismissAllowingStateLoss();
			} else {
				dialogs.remove(dialog);
			}
		}
	}
}
