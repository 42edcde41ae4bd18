/*
 * Bottom sheet with year, month and day wheels that reports the choice as a yyyy-MM-dd string.
 * initData fills shared label arrays: years from 1900 to the current year, months 1 to 12 and days
 * 1 to 31, each with a unit suffix. initViews attaches them and preselects today or indexes set
 * beforehand. The commit button builds the date, calls the listener and dismisses. getInstance
 * hands out one static instance, so set indexes and the listener persist.
 */
package com.galvolin.core.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDailog extends BaseBottomDialog implements View.OnClickListener {
	/**
	 * Static, so they are shared and rebuilt by each initData call.
	 */
	public static String[] years = null;
	public static String[] months = null;
	public static String[] days = null;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private View commitButton;
	/**
	 * -1 means preselect today; other values are wheel indexes, 0 being the first entry.
	 */
	private int yearIndex = -1;
	private int monthIndex = -1;
	private int dayIndex = -1;
	private OnSelectDateListener listener;
	private Calendar calendar;
	private static DatePickerDailog instance;

	/**
	 * Creates the shared instance on the first call and returns that same one afterwards.
	 */
	public static DatePickerDailog getInstance(String tag) {
		if (instance == null) {
			instance = new DatePickerDailog();
		}
		return instance;
	}

	public void setYearIndex(int yearIndex) {
		this.yearIndex = yearIndex;
	}

	public void setYearSelection(int yearIndex) {
		setYearIndex(yearIndex);
	}

	public void setMonthSelection(int monthIndex) {
		setMonthIndex(monthIndex);
	}

	public void setDaySelection(int dayIndex) {
		setDayIndex(dayIndex);
	}

	/**
	 * Fills the year, month and day arrays, so a caller can look up the indexes to preselect.
	 */
	public void initDates() {
		initData();
	}

	@SuppressLint("SimpleDateFormat") @Override
	public void initViews(View view) {
		// Formatting today and parsing it back gives a calendar at the start of today; if parsing
		// fails, the current time is used.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String birth = format.format(new Date()); 
		Date birthDate;
		try {
			birthDate = format.parse(birth);
			calendar = Calendar.getInstance();
			calendar.setTime(birthDate);
		} catch (ParseException e) {
			calendar = Calendar.getInstance();
		}

		initData();
		commitButton = view.findViewById(IdRes.commit_btn);
		commitButton.setOnClickListener(this);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH); 

		yearWheel = (WheelView) view.findViewById(IdRes.yearWheel);
		monthWheel = (WheelView) view.findViewById(IdRes.monthWheel);
		dayWheel = (WheelView) view.findViewById(IdRes.ddayWheel);

		yearWheel.setAdapter(new ArrayWheelAdapter(years));
		if (yearIndex == -1) {
			// Index 0 holds 1900, so the current year minus 1900 is its index and also the last
			// entry.
			yearWheel.setCurrentItem(year - 1900);
		} else {
			yearWheel.setCurrentItem(yearIndex);
		}
		yearWheel.setCyclic(false);
		yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

		monthWheel.setAdapter(new ArrayWheelAdapter(months));
		if (monthIndex == -1) {
			// Calendar months start at 0, so month here runs 1 to 12 and month minus 1 is the
			// wheel index.
			monthWheel.setCurrentItem(month - 1);
		} else {
			monthWheel.setCurrentItem(monthIndex);
		}
		monthWheel.setCyclic(false);
		monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

		dayWheel.setAdapter(new ArrayWheelAdapter(days));
		if (dayIndex == -1) {
			dayWheel.setCurrentItem(day - 1);
		} else {
			dayWheel.setCurrentItem(dayIndex);
		}
		dayWheel.setCyclic(false);
		dayWheel.setInterpolator(new AnticipateOvershootInterpolator());
	}

	public void setOnSelectDateListener(OnSelectDateListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.view_dialog_datepicker;
	}

	public void setMonthIndex(int monthIndex) {
		this.monthIndex = monthIndex;
	}

	public void initData() {
		// Counts each year from 1900 up to and including the current one.
		int yearCount = (Calendar.getInstance().get(Calendar.YEAR) - 1900) + 1;
		years = new String[yearCount];
		for (int i = 0; i < years.length; i++) {
			years[i] = String.valueOf(1900 + i) + "年";
		}
		months = new String[12];
		for (int i = 0; i < 12; i++) {
			months[i] = String.valueOf(i + 1) + "月";
			if (months[i].length() < 2) {
				months[i] = "0" + months[i];
			}
		}
		days = new String[31];
		for (int i = 0; i < 31; i++) {
			days[i] = String.valueOf(i + 1) + "日";
			if (days[i].length() < 2) {
				days[i] = "0" + days[i];
			}
		}
	}

	public void setDayIndex(int dayIndex) {
		this.dayIndex = dayIndex;
	}

	@Override
	public void onClick(View view) {
		// Drops the one-character unit suffix from the label, so "3月" gives "3", which is then
		// padded to "03".
		String month = (String) monthWheel.getCurrentItemValue().subSequence(0, monthWheel.getCurrentItemValue().length() - 1);
		if (Integer.parseInt(month) < 10) {
			month = "0" + month;
		}
		String day = (String) dayWheel.getCurrentItemValue().subSequence(0, dayWheel.getCurrentItemValue().length() - 1);
		// The day wheel always has 31 entries, so the day is limited to the length of the selected month.
		String yearText = yearWheel.getCurrentItemValue().subSequence(0, yearWheel.getCurrentItemValue().length() - 1).toString();
		Calendar selected = Calendar.getInstance();
		selected.clear();
		// clear() removes the time fields, so day 1 of the chosen month gives that month's real
		// length.
		selected.set(Integer.parseInt(yearText), Integer.parseInt(month) - 1, 1);
		int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Example: day 31 in a 30-day month becomes 30.
		if (Integer.parseInt(day) > maxDay) {
			day = String.valueOf(maxDay);
		}
		if (Integer.parseInt(day) < 10) {
			day = "0" + day;
		}
		StringBuffer date = new StringBuffer();
		// The year label without its suffix, then the month and day, each padded to two digits.
		date.append(yearWheel.getCurrentItemValue().subSequence(0, yearWheel.getCurrentItemValue().length() - 1)).append("-" + month).append("-" + day);
		if (listener != null) {
			listener.OnSelectDateCallback(date.toString());
		}
		// The listener runs before the sheet closes.
		dismiss();
	}

	public interface OnSelectDateListener {
		/**
		 * @param date yyyy-MM-dd
		 */
		void OnSelectDateCallback(String date);

	}
}
