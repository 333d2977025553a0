/*
 * Shows a static information layout; its back handler returns to the previous screen.
 */
package com.garsavia.get.bgmi.bgskins

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class Information : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)

    }
    fun backBtn(view: View) {
        onBackPressed();
    }
}
