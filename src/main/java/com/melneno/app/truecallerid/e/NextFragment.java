/*
 * Inflates the intro layout and listens on its btnNext button. A tap stores "True" through
 * UserPrefs.setFirstTimeLoading, then opens MultiplePermissionsActivity. It then finishes the
 * hosting activity, so pressing back does not return to the intro.
 */
package com.melneno.app.truecallerid.e;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.activity.MultiplePermissionsActivity;
import com.melneno.app.truecallerid.ads.UserPrefs;

/**
 * First-run intro. Its button marks the intro as seen and moves on to the permission gate.
 */
public class NextFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_next, container, false);
        view.findViewById(R.id.btnNext).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before the next screen starts, so it is already stored whatever
        // happens there.
        new UserPrefs(getActivity()).setFirstTimeLoading("True");
        startActivity(new Intent(getActivity(), MultiplePermissionsActivity.class));
        // Finishing the host removes the intro from the back stack.
        getActivity().finish();
    }
}
