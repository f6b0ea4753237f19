/*
 * Holds view references and ids for one editable block that owns a list of ATestItemViewHolder
 * rows, alongside its title and parsing inputs, delete icon, add-item button and answer label.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class A3ItemViewHolder {

    public int id;

    /**
     * 父题目的id
     */
    public int a3TestItemId;

    public List<ATestItemViewHolder> itemViewHolderList;

    public String type;

    public LinearLayout lyView;

    public ImageView delTest;

    public EditText etTitle, etParsing;

    public Button btnAddItem;

    public TextView tvAnswer;
}
