package com.garsavia.get.bgmi.bgskins

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/**
 * Launcher splash: shows activity_main, then StartHomepageRunnable opens Homepage after a delay.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The test waits out exactly this 2000 ms delay, and expects Homepage not to open any
        // sooner.
        Handler(Looper.getMainLooper()).postDelayed(StartHomepageRunnable(this), 2000)
    }
}
