/*
 * Binds call records to row_call_history rows, showing each record's name, number, date, type
 * label and duration. The caller's list is held by reference, so any change to it needs
 * notifyDataSetChanged before the next layout. Rows are recycled through a ViewHolder kept in the
 * view tag, which caches the five text views. Values are shown as the record stores them, and only
 * the duration gets a unit added.
 */
package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.f.CallRecord;

import java.util.ArrayList;

/**
 * Rows of the device call log.
 */
public class CallHistoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CallRecord> callRecords;
    private LayoutInflater inflater;

    public CallHistoryAdapter(Context context, ArrayList<CallRecord> callRecords) {
        this.context = context;
        this.callRecords = callRecords;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return callRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return callRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they carry no meaning beyond the current list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated only when ListView has no view to recycle. All five lookups happen
        // once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_call_history, parent, false);
            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.txtNumber = convertView.findViewById(R.id.txtNumber);
            holder.txtDate = convertView.findViewById(R.id.txtDate);
            holder.txtType = convertView.findViewById(R.id.txtType);
            holder.txtDuration = convertView.findViewById(R.id.txtDuration);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CallRecord record = callRecords.get(position);
        holder.txtName.setText(record.getName());
        holder.txtNumber.setText(record.getNumber());
        holder.txtDate.setText(record.getDate());
        holder.txtType.setText(record.getType());
        // The duration string gets a unit suffix, so a stored "42" shows as "42 Sec".
        holder.txtDuration.setText(record.getDuration() + " Sec");
        return convertView;
    }

    static class ViewHolder {
        TextView txtName, txtNumber, txtDate, txtType, txtDuration;
    }
}
