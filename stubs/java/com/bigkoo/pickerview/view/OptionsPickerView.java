/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView, written from this
 * app's callers: a bottom dialog with up to three linked NumberPicker columns (the second lists the
 * children of the first's choice, the third those of the second's); confirm hands the three indexes
 * to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Unlike the library's wheels, the columns here are NumberPickers. All three are always created,
 * and a column whose list is missing or empty shows one blank entry at index 0, which is what
 * confirm then reports for it.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mColumn1;
    private final NumberPicker mColumn2;
    private final NumberPicker mColumn3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
        mColumn1 = addColumn();
        mColumn2 = addColumn();
        mColumn3 = addColumn();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mColumn1) {
                    mColumn2.setValue(0);
                }
                mColumn3.setValue(0);
                refresh();
            }
        };
        mColumn1.setOnValueChangedListener(relink);
        mColumn2.setOnValueChangedListener(relink);
    }

    /** The first column's items, each one's children for the second, and theirs for the third. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mColumn1.setValue(0);
        mColumn2.setValue(0);
        mColumn3.setValue(0);
        refresh();
    }

    private void refresh() {
        fill(mColumn1, mOptions1);
        int index1 = mColumn1.getValue();
        fill(mColumn2, mOptions2 == null || index1 >= mOptions2.size() ? null : mOptions2.get(index1));
        mColumn2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        int index2 = mColumn2.getValue();
        List<List<T>> third = mOptions3 == null || index1 >= mOptions3.size() ? null : mOptions3.get(index1);
        fill(mColumn3, third == null || index2 >= third.size() ? null : third.get(index2));
        mColumn3.setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
    }

    private static void fill(NumberPicker column, List<?> items) {
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        int value = Math.min(column.getValue(), labels.length - 1);
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(value);
    }

    @Override
    protected void onConfirm(View v) {
        if (mListener != null) {
            mListener.onOptionsSelect(mColumn1.getValue(), mColumn2.getValue(), mColumn3.getValue(), v);
        }
    }
}
