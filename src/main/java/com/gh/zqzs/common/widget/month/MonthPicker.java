/*
 * Builds a year-and-month chooser: a year label between two arrow buttons, above a four-column
 * grid of the twelve months drawn by MonthAdapter. The picker and the adapter share one months
 * list, filled once in the constructor with the current month preselected. Arrow clicks move the
 * held Calendar by a year and rewrite the label. A month click marks only that item selected,
 * refreshes the grid, and reports the label's year and the month number to the optional
 * OnMonthSelectEventListener.
 */
package com.gh.zqzs.common.widget.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model.SelectableItem;

public class MonthPicker extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView yearTextView;
    private ImageView prevYearButton;
    private ImageView nextYearButton;
    private RecyclerView monthRecyclerView;

    private MonthAdapter monthAdapter;
    private Calendar calendar;
    private List<SelectableItem> months = new ArrayList<>();
    private int year;
    private OnMonthSelectEventListener selectListener = null;

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        LayoutInflater.from(context).inflate(R.layout.view_month_picker,this);

        monthRecyclerView =  findViewById(R.id.recyclerView);
        yearTextView = findViewById(R.id.tv_year);
        prevYearButton = findViewById(R.id.iv_year_sub);
        nextYearButton = findViewById(R.id.iv_year_add);

        prevYearButton.setOnClickListener(this);
        nextYearButton.setOnClickListener(this);

        // Four columns lay the twelve months out in three rows.
        monthRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        yearTextView.setText(year+"");

        // getAllMonth fills and returns the picker's own months list, so indexes in the click
        // callback below match the adapter's positions.
        monthAdapter = new MonthAdapter(context,getAllMonth());
        monthRecyclerView.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                String monthName = months.get(position).getName();
                int monthId = months.get(position).getId();
                // The year comes from the label, which nextYear and previousYear keep in step with
                // calendar, so the reported year is whatever year is on screen.
                String yearName = yearTextView.getText().toString();
                //点击更新UI
                for (int i = 0; i < months.size(); i++) {
                    if (position==i) {
                        months.get(i).setSelected(true);
                    }else {
                        months.get(i).setSelected(false);
                    }
                }
                // RecyclerView throws if notified while it is computing a layout; while scrolling
                // or laying out, the refresh is skipped and the new flags appear only on later
                // binds.
                if (monthRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !monthRecyclerView.isComputingLayout()) {
                    monthAdapter.notifyDataSetChanged();
                }
                //调用回调
                if (selectListener != null) {
                    // Month ids are 1-based, so a click on position 2 reports "3".
                    selectListener.onMonthSelected(yearName ,String.valueOf(monthId));
                }
            }
        });
    }

    //获取全年日期数据
    private List<SelectableItem> getAllMonth() {
        months.clear();
        // Calendar.MONTH is zero-based: in March it returns 2, so the item with id 3 is the one
        // preselected.
        int currentMonth= calendar.get(Calendar.MONTH);
        for (int i = 1; i<=12; i++) {
            SelectableItem item = new SelectableItem();
            item.setId(i);
            item.setName(i+"月");
            if (i == currentMonth+1) {
                item.setSelected(true);
            }
            months.add(item);
        }
        return months;
    }

    //上推一年
    public void nextYear() {
        // Only the year moves; the month selection in the grid is left as it was.
        calendar.add(Calendar.YEAR, 1);
        year= calendar.get(Calendar.YEAR);
        yearTextView.setText(String.valueOf(year));
    }

    //下推一年
    public void previousYear() {
        calendar.add(Calendar.YEAR, -1);
        year=calendar.get(Calendar.YEAR);
        yearTextView.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_year_add:
                nextYear();
                break;
            case R.id.iv_year_sub:
                previousYear();
                break;
        }
    }

    //月份选择回调
    public interface OnMonthSelectEventListener {
        //月份回调
        void onMonthSelected(String year, String month);
    }

    public void setOnMonthSelectEventListener(OnMonthSelectEventListener listener) {
        selectListener = listener;
    }
}
