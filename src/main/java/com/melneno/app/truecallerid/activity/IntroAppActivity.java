/*
 * Routes the launch: when the stored first-time flag is "True" it goes straight to
 * SplashAdActivity, otherwise it shows NextFragment in the container.
 */
package com.melneno.app.truecallerid.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.UserPrefs;
import com.melneno.app.truecallerid.e.NextFragment;

public class IntroAppActivity extends AppCompatActivity {


    UserPrefs prefs;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_app);
        prefs = new UserPrefs(this);

        // The check compares against the exact string "True", so any other value, including
        // "true", takes the fragment branch.
        if (prefs.getFirstTimeLoading().equals("True")) {
            Intent i = new Intent(IntroAppActivity.this, SplashAdActivity.class);
            startActivity(i);
            // finish removes this activity, so pressing back from the splash screen does not
            // return here.
            finish();
        } else {

            NextFragment nextFragment = new NextFragment();
            // Uses the platform android.app FragmentManager rather than the AndroidX one, so
            // NextFragment must be a platform fragment for replace to accept it.
            fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, nextFragment).commit();

        }
    }
}
