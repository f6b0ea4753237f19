/*
 * Holds the id, selector checkbox, content input, delete icon and answer label of one option row.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ATestItemViewHolder {
    public int id;
    public CheckBox cbSelector;
    public EditText etItemContent;
    public ImageView ivDel;
    public TextView tvAnswer;
}
