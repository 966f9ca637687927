/*
 * Shows one home-page module on its own screen: it reads a module id from the launching intent,
 * picks the matching fragment and places it in the detail frame, passing the activity id along as
 * a string argument. The fragment is only created on a fresh start, so after a rotation the
 * fragment manager's restored copy is kept instead of a second one being added.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.HomeModelFiveFragment;
import com.lemon.jjs.fragment.HomeModelOneFragment;
import com.lemon.jjs.fragment.HomeModelTwoFragment;

public class HomeModelActivity extends FragmentActivity {
    public static final String TAG = HomeModelActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_model_detail);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            Intent intent = getIntent();

            int modelId = intent.getIntExtra("home_model_id", -1);
            Fragment fragment;
            // Ids 1 and 2 pick their own fragments, 3 picks HomeModelFiveFragment, and any other
            // value, including -1 when the extra is absent, falls back to HomeModelOneFragment.
            switch (modelId) {
                case 1:
                    fragment = new HomeModelOneFragment();
                    break;
                case 2:
                    fragment = new HomeModelTwoFragment();
                    break;
                case 3:
                    fragment = new HomeModelFiveFragment();
                    break;
                default:
                    fragment = new HomeModelOneFragment();
                    break;
            }

            // The int extra is turned into text, so a missing extra reaches the fragment as "-1".
            arguments.putString("home_activity_id", intent.getIntExtra("home_activity_id", -1) + "");
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.id_detail_frame_layout, fragment).commit();
        }
    }
}
