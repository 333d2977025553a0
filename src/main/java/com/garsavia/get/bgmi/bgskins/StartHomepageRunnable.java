/*
 * A Runnable that opens the Homepage screen from the MainActivity it was built with, once it is
 * run.
 */
package com.garsavia.get.bgmi.bgskins;

import android.content.Intent;

final class StartHomepageRunnable implements Runnable {
    final MainActivity activity;

    StartHomepageRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The held activity is both the launching context and the Intent's source.
        this.activity.startActivity(new Intent(this.activity, Homepage.class));
    }
}
