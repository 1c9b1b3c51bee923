package com.melneno.app.truecallerid.e;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;

/**
 * Block-list rows; each entry is "number;name" as BlockListDao.getBlockedNumbers gives it. Every
 * row has an "Unblock" text (R.id.txtUnBlock), which CallBlockActivity wires up when the row is
 * clicked.
 */
public class CallBlockAdapter extends BaseAdapter {

    private Context context;
    private String[] blockedNumbers;
    private LayoutInflater inflater;

    public CallBlockAdapter(Context context, String[] blockedNumbers) {
        this.context = context;
        this.blockedNumbers = blockedNumbers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return blockedNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return blockedNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_call_block, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            holder.txtNumber = (TextView) convertView.findViewById(R.id.txtNumber);
            holder.txtUnBlock = (TextView) convertView.findViewById(R.id.txtUnBlock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Limit 2 keeps an empty name part instead of dropping it.
        String[] parts = blockedNumbers[position].split(";", 2);
        holder.txtNumber.setText(parts[0]);
        holder.txtName.setText(parts.length > 1 ? parts[1] : "");
        return convertView;
    }

    static class ViewHolder {
        TextView txtName, txtNumber, txtUnBlock;
    }
}
