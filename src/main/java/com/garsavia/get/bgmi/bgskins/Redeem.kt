/*
 * Displays the shared point balance, read from the preferences file and "amount" key that Homepage
 * and Scratch write, and shows "0" when no balance has been saved.
 */
package com.garsavia.get.bgmi.bgskins

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

open class Redeem : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem);

        val sp: SharedPreferences? =
            getSharedPreferences("com.google.android.filament", Context.MODE_PRIVATE)
        val mainAmount = findViewById<TextView>(R.id.main_amount_text)
        mainAmount?.text = sp?.getString("amount", "0")


    }

    fun backBtn(view: View) {
        onBackPressed();
    }

    /**
     * Shows the same toast whatever the balance. Both handlers take a View, the signature a layout
     * onClick attribute needs.
     */
    fun redeemClick(view: View) {
        Toast.makeText(this, "Insufficient points", Toast.LENGTH_SHORT).show();
    }
}
