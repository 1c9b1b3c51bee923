package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.activity.Abstract.ContactsHelper;
import com.melneno.app.truecallerid.f.ContactEntry;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Contacts to pick for the block list. Checking a row adds its entry to
 * ContactsHelper.selectedContacts (what the Block button blocks) and unchecking removes it; a row
 * shows as checked exactly when its entry is in that list, so checks survive rebinding and
 * filtering.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ContactEntry> allContacts;
    private ArrayList<ContactEntry> shownContacts;

    /**
     * Both lists are copies. Later changes to the caller's list do not show here, and filter never
     * alters it.
     */
    public ContactAdapter(Context context, ArrayList<ContactEntry> contacts) {
        this.context = context;
        this.allContacts = new ArrayList<ContactEntry>(contacts);
        this.shownContacts = new ArrayList<ContactEntry>(contacts);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener below captures this entry, not the position, which can point elsewhere
        // after filtering.
        final ContactEntry contact = shownContacts.get(position);
        holder.txtName.setText(contact.getName());
        holder.txtNumber.setText(contact.getNumber());

        // Drop the listener of the entry this holder showed before, set the state, then listen.
        holder.checkContact.setOnCheckedChangeListener(null);
        // If the old listener were still attached, this setChecked would add or remove the entry
        // the holder showed before.
        holder.checkContact.setChecked(ContactsHelper.selectedContacts.contains(contact));
        holder.checkContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ContactsHelper.selectedContacts.add(contact);
                } else {
                    ContactsHelper.selectedContacts.remove(contact);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownContacts.size();
    }

    /**
     * Shows only contacts whose name or number contains the query, ignoring case; an empty query
     * shows them all. Checked entries stay checked while hidden.
     */
    public void filter(String query) {
        // The shown list is rebuilt from allContacts on every call, so one query does not narrow
        // the result of the last one.
        shownContacts.clear();
        // The query must not be null. An empty query restores the full list.
        if (query.isEmpty()) {
            shownContacts.addAll(allContacts);
        } else {
            // The query is lowercased once here. contains lowercases each field with the same
            // locale, so "ANN" matches "Annie".
            String needle = query.toLowerCase(Locale.getDefault());
            for (ContactEntry contact : allContacts) {
                if (contains(contact.getName(), needle) || contains(contact.getNumber(), needle)) {
                    shownContacts.add(contact);
                }
            }
        }
        // A full refresh, since any subset of rows may have appeared or gone.
        notifyDataSetChanged();
    }

    private static boolean contains(String text, String needle) {
        // A null name or number never matches.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(needle);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtNumber;
        CheckBox checkContact;

        /**
         * The three views are looked up once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            checkContact = itemView.findViewById(R.id.checkContact);
        }
    }
}
