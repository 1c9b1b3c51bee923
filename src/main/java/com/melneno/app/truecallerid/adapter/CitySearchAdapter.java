/*
 * Binds saved STD code rows to row_std_code rows, with the city taken from each KeyValue's key and
 * the code from its value. Unlike the position-based adapters here, getItemId returns the row's
 * stored id. That means the id passed to item click callbacks identifies the database row,
 * whatever its position. The list is held by reference, and rows are recycled through a ViewHolder
 * in the view tag.
 */
package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.f.KeyValue;

import java.util.ArrayList;

/**
 * Saved STD code rows: the city (key) and its code (value).
 */
public class CitySearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<KeyValue> codes;
    private LayoutInflater inflater;

    public CitySearchAdapter(Context context, ArrayList<KeyValue> codes) {
        this.context = context;
        this.codes = codes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // This is the KeyValue id, which BlockListDao.getAll fills from the std_codes _id column.
        // BlockListDao.remove accepts that same value.
        return codes.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once per inflated row and read back from the tag when ListView
        // recycles it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_std_code, parent, false);
            holder = new ViewHolder();
            holder.txtCity = convertView.findViewById(R.id.txtCity);
            holder.txtCode = convertView.findViewById(R.id.txtCode);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        KeyValue row = codes.get(position);
        holder.txtCity.setText(row.getKey());
        holder.txtCode.setText(row.getValue());
        return convertView;
    }

    static class ViewHolder {
        TextView txtCity, txtCode;
    }
}
