/*
 * Shows a list of SelectableItem entries as RadioButtons in a RecyclerView, one item_select_month
 * row each, taking each button's text and checked state from its item. A click only forwards the
 * bound position to an optional OnItemClickListener. The owner changes the items' selected flags
 * and notifies the adapter, and the next bind redraws the checked states.
 */
package com.gh.zqzs.common.widget.month;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import app.model.SelectableItem;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    //定义数据源，上下文，自定义点击监听
    private List<SelectableItem> months = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener = null;
    public MonthAdapter(Context context, List<SelectableItem> months) {
        this.context=context;
        // Keeps the caller's list reference rather than a copy, so changes the caller makes to the
        // items show up after a notify call.
        this.months = months;
    }
    //自定义点击事件接口
    public interface OnItemClickListener {
        //定义点击方法
        void onItemClick(int position);
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton=itemView.findViewById(R.id.rb_select_month_name);
        }
    }
    //绑定数据
    @Override
    public void onBindViewHolder(final MonthViewHolder holder, int position) {
        //空数据值进行处理
        if (months == null || months.size() <= 0 || months.get(position) == null)
            return;
        //取出数据值
        final int finalPosition = position ;
        // Null or empty lists and null entries return early above, so in those cases a recycled
        // holder keeps whatever it last showed.
        final SelectableItem item = months.get(finalPosition);
        //填充具体值
        holder.radioButton.setText(item.getName());
        //点击时通知监听器
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(finalPosition);
                }
            }
        });
        // Checked state is set on every bind, so a recycled holder never keeps the previous row's
        // check mark; setChecked does not fire the click listener set above.
        holder.radioButton.setChecked(item.isSelected());
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_month,parent,false));
    }

    //自定义月份点击接口方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }
}
