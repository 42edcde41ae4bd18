package com.galvolin.core.dialog;

/**
 * Receives the picked date before the picker dismisses, e.g. "1990-03-07".
 */
public interface DatePickerDailog$OnSelectDateListener{
	/**
	 * @param date yyyy-MM-dd
	 */
	void OnSelectDateCallback(String date);

}
