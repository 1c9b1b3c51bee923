/*
 * Binds a list of contact entries to row_contact rows, with the name and number in two text views.
 * The adapter keeps the list it was given rather than a copy, so getCount and getView always read
 * its current contents. A caller that changes the list must call notifyDataSetChanged. Rows are
 * recycled through a ViewHolder stored in each view's tag.
 */
package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.f.ContactEntry;

import java.util.ArrayList;

/**
 * Device contacts, one row per contact with its name and number.
 */
public class BlockListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContactEntry> contacts;
    private LayoutInflater inflater;

    public BlockListAdapter(Context context, ArrayList<ContactEntry> contacts) {
        this.context = context;
        this.contacts = contacts;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id shifts whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. Otherwise the holder saved in
        // the tag is reused, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_contact, parent, false);
            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.txtNumber = convertView.findViewById(R.id.txtNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactEntry contact = contacts.get(position);
        // A null name becomes an empty string before it reaches the TextView.
        holder.txtName.setText(contact.getName() == null ? "" : contact.getName());
        // Contacts without a phone number have no number set.
        holder.txtNumber.setText(contact.getNumber() == null ? "" : contact.getNumber());
        return convertView;
    }

    static class ViewHolder {
        TextView txtName, txtNumber;
    }
}
