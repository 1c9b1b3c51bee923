/*
 * Shows "number;text" strings as two-column rows. The part before the first semicolon goes to
 * txtNumber and the rest goes to a second text view. The public constructor fixes the row_call_log
 * layout with txtDate as that second view. Subclasses pass their own layout and text id through
 * the protected constructor, and each such layout needs a txtNumber view. The array is held by
 * reference, and rows are recycled through a ViewHolder.
 */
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
 * Rows of other "number;text" entries use it with their own row layout and id for the text.
 */
public class CallLogAdapter extends BaseAdapter {

    private String[] rows;
    private LayoutInflater inflater;
    /**
     * The layout and second text id are set once per adapter and used for every row it inflates.
     */
    private int rowLayout, textId;

    public CallLogAdapter(Context context, String[] callLogs) {
        this(context, callLogs, R.layout.row_call_log, R.id.txtDate);
    }

    protected CallLogAdapter(Context context, String[] rows, int rowLayout, int textId) {
        this.rows = rows;
        this.inflater = LayoutInflater.from(context);
        this.rowLayout = rowLayout;
        this.textId = textId;
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(rowLayout, parent, false);
            holder = new ViewHolder();
            holder.txtNumber = convertView.findViewById(R.id.txtNumber);
            // This is looked up by the id given to the constructor, so one holder type serves
            // every subclass layout.
            holder.txtText = convertView.findViewById(textId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Limit 2 keeps an empty text part instead of dropping it.
        String[] parts = rows[position].split(";", 2);
        // Only the first semicolon splits. For example, "555;Home;Office" gives "555" and
        // "Home;Office".
        holder.txtNumber.setText(parts[0]);
        // An entry with no semicolon yields a single part. In that case the text view is cleared
        // instead of reading past the array.
        holder.txtText.setText(parts.length > 1 ? parts[1] : "");
        return convertView;
    }

    static class ViewHolder {
        TextView txtNumber, txtText;
    }
}
