/*
 * Shows each string of a list as a row_path row holding one text view. Only the list reference is
 * kept. When the list is refilled elsewhere, notifyDataSetChanged must follow, because ListView
 * checks getCount against the count it last saw. The row views are recycled through a ViewHolder.
 */
package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;

import java.util.ArrayList;

/**
 * Route steps for the path dialog, one instruction per row. The list is shared and refilled by
 * the directions code, so the count is read from it each time.
 */
public class PathAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> steps;
    private LayoutInflater inflater;

    public PathAdapter(Context context, ArrayList<String> steps) {
        this.context = context;
        this.steps = steps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, since steps have no identity of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only when no recycled row is offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_path, parent, false);
            holder = new ViewHolder();
            holder.txtStep = convertView.findViewById(R.id.txtStep);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The step is read at bind time, so after a refill and notify, a recycled row shows the
        // new list's text.
        holder.txtStep.setText(steps.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView txtStep;
    }
}
