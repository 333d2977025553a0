/*
 * Shows the stored point total on the main screen and raises it with a one-time daily-login bonus
 * and rewarded Unity videos, and opens the scratch, redeem and information screens. The total is
 * kept as a string under "amount" in a private preferences file that Scratch and Redeem also read.
 * Each change is written back there, and onStart reloads it when the user returns. Card clicks go
 * through onClick, which picks the action by view id. A completed video reaches giveReward through
 * the inner listener, which then draws a new luck value. The listener is added before
 * UnityAds.initialize and removed in onDestroy.
 */
package com.garsavia.get.bgmi.bgskins

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds

class Homepage : AppCompatActivity(), View.OnClickListener {
    private lateinit var dailyLogin: CardView
    /**
     * Mirrors the stored "bonus" flag: true means the 50-point login reward can still be claimed.
     */
    private var bonus = false
    var mainAmount: TextView? = null
    private var sharedPreferences: SharedPreferences? = null
    private val unityGameID = "YOUR_UNITY_GAME_ID"
    private val testMode = false
    private val placementId = "Rewarded_Android";
    var txtStatus: TextView? = null
    /**
     * Points the next completed video adds, always a whole number from 6 to 16 held as a Double.
     */
    var luck = 0.0
    /**
     * A single instance is kept so the same object passed to addListener can be removed in
     * onDestroy.
     */
    private val adsListener = UnityAdsListener()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homepage)
        UnityAds.addListener(adsListener)
        UnityAds.initialize(this, unityGameID, testMode);

        // Scratch and Redeem use the same file name and "amount" key, so all three screens see one
        // balance.
        sharedPreferences = getSharedPreferences("com.google.android.filament", Context.MODE_PRIVATE)
        dailyLogin = findViewById(R.id.daily_login)
        val scratch = findViewById<CardView>(R.id.scratch_card)
        val watch_video = findViewById<CardView>(R.id.watch_video)
        val redeem = findViewById<CardView>(R.id.redeem)
        var information = findViewById<TextView>(R.id.information)
        mainAmount = findViewById(R.id.main_amount_text)
        txtStatus = findViewById(R.id.video_status)
        // When the key is missing the text becomes "0", which later parses to 0.0.
        mainAmount?.text = sharedPreferences?.getString("amount", "0")
        // The default is true, so a fresh install can claim the bonus once.
        bonus = sharedPreferences!!.getBoolean("bonus", true)

        if (bonus) {

            dailyLogin.visibility = View.VISIBLE
        } else dailyLogin.visibility = View.VISIBLE;
        dailyLogin.setOnClickListener(this)
        scratch.setOnClickListener(this)

        watch_video.setOnClickListener(this)
        redeem.setOnClickListener(this)
        information.setOnClickListener(this)

        this.luck = LuckyNumber.luck(this.mainAmount?.text.toString())


    }

    /**
     * Every card registered in onCreate plays the touch animation first; the view id then selects
     * the action.
     */
    override fun onClick(view: View?) {
        val touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touch_anim)
        view?.startAnimation(touchAnimation)
        val amount: Double
        when (view?.id) {
            R.id.daily_login -> {
                if (bonus) {
                    // The shown text is parsed as a Double: "0" becomes 0.0, plus 50 gives 50.0,
                    // shown and stored as "50.0". Text that is not a number throws
                    // NumberFormatException.
                    amount = mainAmount?.text.toString().toDouble();
                    val updatedAmount = amount + 50;
                    mainAmount?.text = updatedAmount.toString()
                    Toast.makeText(this, "Successfully added 50 points", Toast.LENGTH_SHORT).show();
                    // The new amount and the cleared flag go into one apply, so later launches
                    // read false and reach the "Already Claimed" branch.
                    sharedPreferences!!.edit().putString("amount", updatedAmount.toString())
                        .putBoolean("bonus", false).apply()
                    bonus = false;
                    dailyLogin.visibility = View.VISIBLE
                } else {
                    Toast.makeText(this, "Already Claimed", Toast.LENGTH_SHORT).show();
                }
            }
            R.id.scratch_card -> {
                val intent = Intent(this, Scratch::class.java)
                startActivity(intent)
            }
            R.id.watch_video -> {

                // When no ad is ready, only a toast appears; points are added later and only
                // through onUnityAdsFinish.
                if (UnityAds.isReady(placementId))
                    UnityAds.show(this, placementId);
                else Toast.makeText(this, "Video Loading..", Toast.LENGTH_SHORT).show();

            }
            R.id.redeem -> {
                val intent = Intent(this, Redeem::class.java)
                startActivity(intent)
            }

            R.id.information -> {
                val intent = Intent(this, Information::class.java)
                startActivity(intent)
            }
        }

    }

    /**
     * Adds the current luck to the shown total, then displays and stores the sum. For example,
     * "57.0" plus 9.0 becomes "66.0". The amountFilter round trips leave each value as it was.
     */
    fun giveReward() {
        var amount: Double
        amount = mainAmount?.text.toString().toDouble()
        amount += this.luck
        amount = amountFilter(amount.toString()).toDouble()
        mainAmount?.text = amountFilter(amount.toString())
        Toast.makeText(this, "You Won ${amountFilter(luck.toString())} points", Toast.LENGTH_SHORT)
            .show()
        sharedPreferences!!.edit().putString("amount", amount.toString()).apply()


    }

    /**
     * Runs on each return to this screen, showing the saved total again (Scratch may have changed
     * it) and replacing the luck value drawn earlier.
     */
    override fun onStart() {
        super.onStart()
        mainAmount?.text = sharedPreferences?.getString("amount", "0")
        this.luck = LuckyNumber.luck(this.mainAmount?.text.toString())

    }

    override fun onDestroy() {
        super.onDestroy()
        UnityAds.removeListener(adsListener)
    }

    /**
     * An inner class, so the callbacks can reach the activity's fields and giveReward.
     */
    inner class UnityAdsListener : IUnityAdsListener {
        override fun onUnityAdsReady(placementId: String?) {
            txtStatus?.text = "points by Video"
        }

        override fun onUnityAdsStart(placementId: String?) {

        }

        /**
         * Only COMPLETED pays, using the luck drawn earlier; a new value is then drawn for the
         * next video. The placementId argument is not checked.
         */
        override fun onUnityAdsFinish(placementId: String?, finishState: UnityAds.FinishState?) {
            if (finishState == UnityAds.FinishState.COMPLETED) {
                //Here you can give virtual currency as reward to player for watching ads.
                giveReward();
                // The label stays "Loading.." until onUnityAdsReady sets it back.
                txtStatus?.text = "Loading.."
                this@Homepage.luck = LuckyNumber.luck(this@Homepage.mainAmount?.text.toString())



            } else if (finishState == UnityAds.FinishState.SKIPPED)
                Toast.makeText(this@Homepage, "Watch Video", Toast.LENGTH_SHORT).show();
            else if (finishState == UnityAds.FinishState.ERROR)
                Toast.makeText(this@Homepage, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }

        override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
            Toast.makeText(this@Homepage, "Check Your Internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns its argument unchanged, so every caller gets back exactly the string it passed in.
     */
    private fun amountFilter(amount: String): String {
        return amount
    }
}
