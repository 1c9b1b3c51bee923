package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;

/**
 * Blocked-call log rows; each entry is "number;date" as BlockListDao.getBlockedCallLogs gives it.
 */
public class CallLogAdapter extends BaseAdapter {

    private Context context;
    private String[] callLogs;
    private LayoutInflater inflater;

    public CallLogAdapter(Context context, String[] callLogs) {
        this.context = context;
        this.callLogs = callLogs;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return callLogs.length;
    }

    @Override
    public Object getItem(int position) {
        return callLogs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_call_log, parent, false);
            holder = new ViewHolder();
            holder.txtNumber = (TextView) convertView.findViewById(R.id.txtNumber);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Limit 2 keeps an empty date part instead of dropping it.
        String[] parts = callLogs[position].split(";", 2);
        holder.txtNumber.setText(parts[0]);
        holder.txtDate.setText(parts.length > 1 ? parts[1] : "");
        return convertView;
    }

    static class ViewHolder {
        TextView txtNumber, txtDate;
    }
}
