/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView, written from this
 * app's callers: a bottom dialog with a NumberPicker column for each shown field (year, month, day,
 * hour, minute, second); the date is kept within the range's days, and confirm hands it to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Unlike the library, which builds wheels from its own layout, each shown field here is a
 * NumberPicker column. Every change is written at once into one Calendar, which is clamped to the
 * range and handed to the listener on confirm. Fields without a column keep the values of the
 * given date, or of the range end it was moved to.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mListener;
    private final Calendar mSelected;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    /** type says which of year, month, day, hour, minute, second get a column. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar start, Calendar end) {
        super(context);
        mListener = listener;
        mSelected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        mStart = startOfDay(start);
        mEnd = startOfDay(end);
        if (mEnd != null) {
            // The whole last day is in range.
            mEnd.add(Calendar.DAY_OF_MONTH, 1);
            mEnd.add(Calendar.MILLISECOND, -1);
        }
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || (i < type.length && type[i])) {
                final int field = FIELDS[i];
                mPickers[i] = addColumn();
                mPickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        setField(field, newVal);
                    }
                });
            }
        }
        refresh();
    }

    private static Calendar startOfDay(Calendar day) {
        if (day == null) {
            return null;
        }
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void setField(int field, int shownValue) {
        int value = field == Calendar.MONTH ? shownValue - 1 : shownValue;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keeps the day when the new month is long enough, else takes its last day.
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(field, value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(field, value);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (mStart != null && mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mEnd != null && mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Sets each column's bounds (narrowed at the ends of the range) and value. */
    private void refresh() {
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH);
        boolean startYear = mStart != null && year == mStart.get(Calendar.YEAR);
        boolean endYear = mEnd != null && year == mEnd.get(Calendar.YEAR);
        boolean startMonth = startYear && month == mStart.get(Calendar.MONTH);
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH);
        set(0, mStart != null ? mStart.get(Calendar.YEAR) : 1900, mEnd != null ? mEnd.get(Calendar.YEAR) : 2100, year);
        set(1, startYear ? mStart.get(Calendar.MONTH) + 1 : 1, endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month + 1);
        set(2, startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH),
                mSelected.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, mSelected.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, mSelected.get(Calendar.MINUTE));
        set(5, 0, 59, mSelected.get(Calendar.SECOND));
    }

    private void set(int column, int min, int max, int value) {
        NumberPicker picker = mPickers[column];
        if (picker != null) {
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(value);
        }
    }

    @Override
    protected void onConfirm(View v) {
        if (mListener != null) {
            mListener.onTimeSelect(mSelected.getTime(), v);
        }
    }
}
