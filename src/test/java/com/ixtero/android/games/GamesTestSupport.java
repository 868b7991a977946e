/*
 * Hosts a fragment in a bare FragmentActivity for the games tests that need one.
 */
package com.ixtero.android.games;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.BackendTestBase;

import org.robolectric.Robolectric;

/** Screen helpers of the games tests: a fragment host. */
abstract class GamesTestSupport extends BackendTestBase {

    /**
     * commitNow adds the fragment synchronously, so its views already sit in android.R.id.content
     * when the activity is returned.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
