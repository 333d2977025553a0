/*
 * Runs a scratch card that reveals a random point amount and adds it to the shared balance only
 * after a rewarded Unity video is watched through the claim button. onCreate reads the balance
 * from the preferences file that Homepage and Redeem use, draws luck once and prints it on the
 * card. Revealing the card shows the button, the button shows the ad, and a completed ad calls
 * giveReward and hides the button. A separate rate button opens the app's store listing.
 */
package com.garsavia.get.bgmi.bgskins

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.anupkumarpanwar.scratchview.ScratchView
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds

class Scratch : AppCompatActivity() {
    private val unityGameID = "YOUR_UNITY_GAME_ID"
    private val testMode = false
    val placementId = "Rewarded_Android";
    private var sharedPreferences: SharedPreferences? = null
    private var mainAmount: TextView? = null
    var btn: Button? = null
    /**
     * Drawn once per onCreate; the amount printed on the card is the amount giveReward adds.
     */
    private var luck = 0.0
    private val adsListener = UnityAdsListener()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratch)
        val rate = findViewById<Button>(R.id.rate)
        // Tries the market: scheme first. If no app handles it, startActivity throws
        // ActivityNotFoundException and the https store page opens instead.
        rate.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                    )
                )
            }
        }

        sharedPreferences =
            getSharedPreferences("com.google.android.filament", Context.MODE_PRIVATE)
        val luckyAmount = findViewById<TextView>(R.id.card_amount_text)
        btn = findViewById(R.id.scratch_card_claim_btn)
        mainAmount = findViewById(R.id.main_amount_text)
        mainAmount?.text = sharedPreferences?.getString("amount", "0")
        UnityAds.addListener(adsListener)
        UnityAds.initialize(this, unityGameID, testMode);
        // The label becomes "Claim" here only if an ad has already loaded; otherwise
        // onUnityAdsReady sets "Claim Reward" later.
        if (UnityAds.isReady(placementId))
            btn?.text = "Claim"

        // For example, a draw of 9 shows "9.0 points", because the Double's toString is used.
        this.luck = LuckyNumber.luck(this.mainAmount?.text.toString())
        val amount = amountFilter(luck.toString())
        luckyAmount.text = "$amount points"
        val scratchView = findViewById<ScratchView>(R.id.scratch_card)
        scratchView.setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealed(s: ScratchView) {
                // The claim button shows once the card is revealed; a completed video hides it.
                btn?.visibility = View.VISIBLE

            }

            override fun onRevealPercentChangedListener(s: ScratchView?, percent: Float) {
                // Once the reported percent reaches 0.5, reveal() uncovers the rest of the card.
                if (percent >= 0.5) {
                    s?.reveal()
                }
            }
        })



        // The click pays nothing; it only shows the ad, and the points wait for the COMPLETED
        // finish state.
        btn?.setOnClickListener {
            if (UnityAds.isReady(placementId))
                UnityAds.show(this, placementId);

            else
                Toast.makeText(this, "Video Loading..", Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Adds the card's luck to the shown total, for example "50.0" plus 9.0 gives "59.0". The sum
     * is stored under "amount", so Homepage's onStart shows it when the user returns.
     */
    fun giveReward() {
        var amount: Double
        amount = mainAmount?.text.toString().toDouble()
        amount += this.luck
        amount = amountFilter(amount.toString()).toDouble()
        mainAmount?.text = amountFilter(amount.toString())
        Toast.makeText(this, "You Won ${amountFilter(luck.toString())} points", Toast.LENGTH_SHORT)
            .show()
        val editor = sharedPreferences!!.edit()
        editor.putString("amount", amount.toString())
        editor.apply()

    }

    fun backBtn(view: View) {

        onBackPressed();
    }

    /**
     * Returns its argument unchanged, so the conversions in giveReward keep their values.
     */
    private fun amountFilter(amount: String): String {

        return amount;
    }

    override fun onDestroy() {
        super.onDestroy()
        UnityAds.removeListener(adsListener)
    }

    /**
     * An inner class, so the callbacks can reach btn, giveReward and the activity as toast
     * context.
     */
    inner class UnityAdsListener : IUnityAdsListener {
        override fun onUnityAdsReady(placementId: String?) {
            btn?.text = "Claim Reward"
        }

        override fun onUnityAdsStart(placementId: String?) {

        }

        /**
         * Hiding the button after paying blocks a second claim for this card in this screen
         * instance. A skipped or failed video leaves the button visible so the user can try again.
         */
        override fun onUnityAdsFinish(placementId: String?, finishState: UnityAds.FinishState?) {
            if (finishState == UnityAds.FinishState.COMPLETED) {
                //Here you can give virtual currency as reward to player for watching ads.
                giveReward();
                btn?.visibility = View.INVISIBLE


            } else if (finishState == UnityAds.FinishState.SKIPPED)
                Toast.makeText(this@Scratch, "Watch Video", Toast.LENGTH_SHORT).show();
            else if (finishState == UnityAds.FinishState.ERROR)
                Toast.makeText(this@Scratch, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }

        override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
            Toast.makeText(this@Scratch, "Check Your Internet", Toast.LENGTH_SHORT).show();
        }

    }
}
