/*
 * Lets the user pick contacts, search them, and add the chosen ones to the block list. The
 * superclass supplies the lifecycle hooks. initViews binds views and loads contacts into
 * ContactsHelper, initData loads a native banner ad, and setListeners wires the list adapter and
 * the search box. All views, the contact list, the adapter and the DAO are held in static fields
 * of ContactsHelper. So setListeners depends on those fields having been filled before it runs.
 */
package com.melneno.app.truecallerid.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.activity.Abstract.ContactsHelper;
import com.melneno.app.truecallerid.activity.Abstract.addblocklist;
import com.melneno.app.truecallerid.adapter.ContactAdapter;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.melneno.app.truecallerid.f.ContactEntry;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.NativeBannerHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class AddBlockListActivity extends addblocklist implements TextWatcher, View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_block;
    }

    @Override
    protected void initViews() {
        // The Facebook SDK and event logging are started, and the test device is registered,
        // before initData requests any ad.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        ContactsHelper.bindViews(this);
        ContactsHelper.setupEmpty(this);
        ContactsHelper.setClickListeners(this);
        ContactsHelper.loadContacts(this);
        // The DAO is stored here because the btnBlock branch of onClick writes through it; nothing
        // uses it until that click.
        ContactsHelper.blockListDao = new BlockListDao(this);
    }

    @Override
    protected void initData() {
        NativeBannerHelper.loadFacebookNativeBanner(this, ContactsHelper.nativeAdContainer);
    }

    @Override
    protected void setListeners() {
        // The adapter wraps ContactsHelper.contacts, so the contacts must already be loaded.
        // onTextChanged later filters through this same adapter instance.
        ContactsHelper.adapter = new ContactAdapter(this, ContactsHelper.contacts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        ContactsHelper.contactListView.setLayoutManager(layoutManager);
        ContactsHelper.contactListView.setItemAnimator(new DefaultItemAnimator());
        ContactsHelper.contactListView.setAdapter(ContactsHelper.adapter);
        ContactsHelper.searchEditText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgAdd:
                ContactsHelper.showAddBlockDialog(this);
                break;

            case R.id.btnBlock:
                // finish() is called inside the loop, so the activity finishes after the first
                // entry is added. The remaining entries are still added, because finish() does not
                // stop the loop. An empty selectedContacts leaves the screen open.
                for (ContactEntry entry : ContactsHelper.selectedContacts) {
                    ContactsHelper.blockListDao.addToBlockList(entry.getNumber(), entry.getName());
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each keystroke passes the whole current text to the adapter's filter, so clearing the
        // box passes an empty query.
        final String query = charSequence.toString();
        ContactsHelper.adapter.filter(query);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
