/*
 * Runs a fixed setup order for subclass screens: onCreate sets the layout from getLayoutResId,
 * then calls initViews, initData and setListeners, so view lookups see the inflated layout.
 */
package com.melneno.app.truecallerid.activity.Abstract;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class addblocklist extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(getLayoutResId());
            initViews();
            initData();
            setListeners();
        }

        protected abstract void initViews();
        protected abstract void initData();
        protected abstract int getLayoutResId();
        protected abstract void setListeners();
    }
