/*
 * Drives the app's screens under Robolectric as a user would: it builds activities, taps their
 * views, and then reads the labels, the latest toast and the shared preferences file that holds
 * the saved total under "amount" and the daily flag under "bonus". To move between screens, next
 * takes the intent the previous activity started and builds the expected class from it, so a tap
 * must come before each call to next. Work posted to the main looper, including every callback
 * from the Unity Ads stub, runs only when a test idles the looper. Several tests expect a starting
 * total of "0" and rely on Robolectric giving each test a fresh application and preferences.
 */
package com.garsavia.get.bgmi.bgskins

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Each of the app's jobs, tapped through as a user would. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This must name the same preferences file that the screens write, or every check on "amount"
     * and "bonus" would read an empty file.
     */
    private val prefs = app.getSharedPreferences("com.google.android.filament", Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start and resume, so its views are bound and its
     * listeners are set before a test taps anything.
     */
    private fun home() = Robolectric.buildActivity(Homepage::class.java).setup().get()

    /** Starts the screen that [from] asked for, checking that it is of class [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // This removes the intent it returns, so a second call sees the next start or null, and a
        // null here fails at the line below.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // The screen is built from that intent, so any extras it carries reach the new activity.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Taps the one view that shows [word]: the buttons that the layouts bind have no id. */
    private fun tap(activity: Activity, word: String) {
        val found = ArrayList<View>()
        // The match is case-insensitive and counts any view whose text contains the word, and
        // single() throws on zero or several matches.
        activity.window.decorView.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * This runs only the tasks that are already due, without moving the clock forward, unlike
     * idleFor at the splash.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Nothing is started before the delay runs out.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // Moving the clock forward two seconds runs the splash's delayed post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("0", text(next(splash, Homepage::class.java), R.id.main_amount_text))
    }

    @Test
    fun homeShowsSavedTotal() {
        // The value is committed before the screen is built, so Homepage reads it when it is
        // created.
        prefs.edit().putString("amount", "120.0").commit()
        assertEquals("120.0", text(home(), R.id.main_amount_text))
    }

    @Test
    fun dailyBonusPaysOnce() {
        val home = home()
        tap(home, R.id.daily_login)
        assertEquals("Successfully added 50 points", ShadowToast.getTextOfLatestToast())
        assertEquals("50.0", text(home, R.id.main_amount_text))
        assertEquals("50.0", prefs.getString("amount", null))
        // The default of true makes a missing key fail, so the claim must really write false.
        assertFalse(prefs.getBoolean("bonus", true))
        tap(home, R.id.daily_login)
        assertEquals("Already Claimed", ShadowToast.getTextOfLatestToast())
        // A new Homepage reads the stored flag and still refuses a second claim.
        val restarted = home()
        tap(restarted, R.id.daily_login)
        assertEquals("Already Claimed", ShadowToast.getTextOfLatestToast())
        assertEquals("50.0", text(restarted, R.id.main_amount_text))
    }

    @Test
    fun completedVideoPaysTheDrawnLuck() {
        val home = home()
        // This delivers the stub's onUnityAdsReady that initialize posted.
        idle()
        assertEquals("points by Video", text(home, R.id.video_status))
        // The value is read before the tap, because the stub plays a completed ad and the screen
        // pays the drawn luck.
        val luck = home.luck
        tap(home, R.id.watch_video)
        idle()
        assertEquals("You Won $luck points", ShadowToast.getTextOfLatestToast())
        assertEquals(luck.toString(), text(home, R.id.main_amount_text))
        assertEquals(luck.toString(), prefs.getString("amount", null))
    }

    @Test
    fun closedScreensPayNothing() {
        val rotated = Robolectric.buildActivity(Homepage::class.java).setup()
        val gone = rotated.get()
        // The activity is replaced, so gone holds the old instance. Because the stub keeps its
        // listeners in a static list, a destroyed screen that stayed registered would still hear
        // later ads.
        rotated.recreate()
        Robolectric.buildActivity(Scratch::class.java).setup().destroy()
        val home = rotated.get()
        tap(home, R.id.daily_login)
        idle()
        tap(home, R.id.watch_video)
        idle()
        // The saved total must match the label of the live screen.
        assertEquals(text(home, R.id.main_amount_text), prefs.getString("amount", null))
        assertEquals("0", text(gone, R.id.main_amount_text))
    }

    @Test
    fun failedOrSkippedVideoPaysNothing() {
        val home = home()
        // The callbacks are called directly because the stub's show only ever reports COMPLETED.
        val listener = home.UnityAdsListener()
        listener.onUnityAdsFinish("Rewarded_Android", UnityAds.FinishState.SKIPPED)
        assertEquals("Watch Video", ShadowToast.getTextOfLatestToast())
        listener.onUnityAdsFinish("Rewarded_Android", UnityAds.FinishState.ERROR)
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast())
        assertEquals("0", text(home, R.id.main_amount_text))
        // A null error is used because the stub's UnityAdsError has no constants.
        listener.onUnityAdsError(null, "offline")
        assertEquals("Check Your Internet", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun luckRunsFromSixToSixteen() {
        // The draw is repeated 1000 times, and both bounds are inclusive.
        repeat(1000) { assertTrue(LuckyNumber.luck("0") in 6.0..16.0) }
    }

    @Test
    fun scratchedCardPaysItsPointsOnce() {
        prefs.edit().putString("amount", "10.0").commit()
        val homeScreen = Robolectric.buildActivity(Homepage::class.java).setup()
        val home = homeScreen.get()
        home.luck = 0.0 // the home screen also hears the card's video; here it adds nothing
        tap(home, R.id.scratch_card)
        val scratch = next(home, Scratch::class.java)
        homeScreen.pause().stop()
        idle()
        assertEquals("10.0", text(scratch, R.id.main_amount_text))
        val card = text(scratch, R.id.card_amount_text)
        // A label such as "12.0 points" gives 12.0.
        val points = card.removeSuffix(" points").toDouble()
        val claim = scratch.findViewById<View>(R.id.scratch_card_claim_btn)
        assertEquals(View.INVISIBLE, claim.visibility)
        val layer = scratch.findViewById<View>(R.id.scratch_card)
        // ACTION_DOWN at (0,0) sets the stub's starting point for the first move.
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The moves zigzag between the right and left edges every 10 px down to half the height,
        // and each stroke clears the stub's cells within the brush radius.
        for (y in 0..layer.height / 2 step 10) {
            for (x in listOf(layer.width, 0)) {
                layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat(), 0))
            }
        }
        assertEquals(View.VISIBLE, claim.visibility)
        claim.performClick()
        idle()
        // The expected text comes from Double's toString, so 10.0 plus 12.0 gives "22.0", the same
        // form the screen saves.
        assertEquals((10.0 + points).toString(), text(scratch, R.id.main_amount_text))
        assertEquals((10.0 + points).toString(), prefs.getString("amount", null))
        // The button is hidden again after a claim, so the card pays only once.
        assertEquals(View.INVISIBLE, claim.visibility)
        homeScreen.restart().resume()
        assertEquals((10.0 + points).toString(), text(home, R.id.main_amount_text))
    }

    @Test
    fun rateOpensTheStorePageOfTheApp() {
        val scratch = Robolectric.buildActivity(Scratch::class.java).setup().get()
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}"))
        val web = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        // With this on, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent. Since only a browser resolves the web link here, the screen must fall back to
        // it; once a store resolves the market link, that link is used instead.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(web, taker("browser"))
        tap(scratch, R.id.rate)
        assertEquals(web.data, shadowOf(scratch).nextStartedActivity.data)
        shadowOf(app.packageManager).addResolveInfoForIntent(market, taker("store"))
        tap(scratch, R.id.rate)
        assertEquals(market.data, shadowOf(scratch).nextStartedActivity.data)
    }

    private fun taker(name: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = name; this.name = name }
    }

    @Test
    fun redeemButtonSaysInsufficientPoints() {
        val home = home()
        tap(home, R.id.redeem)
        // The button is found by its word because it has no id, and with a total of 0 the tap must
        // be refused.
        tap(next(home, Redeem::class.java), "Redeem")
        assertEquals("Insufficient points", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun redeemShowsTheTotalThatHomeSaved() {
        val home = home()
        // Claiming 50 points first shows that Redeem reads the total that was saved.
        tap(home, R.id.daily_login)
        tap(home, R.id.redeem)
        assertEquals("50.0", text(next(home, Redeem::class.java), R.id.main_amount_text))
    }

    @Test
    fun informationOpens() {
        val home = home()
        tap(home, R.id.information)
        // next itself checks that the started screen is an Information.
        next(home, Information::class.java)
    }

    @Test
    fun backButtonsCloseTheirScreen() {
        for (screen in listOf(Scratch::class.java, Redeem::class.java, Information::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            tap(activity, "Back")
            // isFinishing is true once the button has called finish().
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }

    @Test
    fun tapPlaysTouchAnim() {
        val home = home()
        tap(home, R.id.scratch_card)
        // A non-null animation shows that the tap started one on that view.
        assertNotNull(home.findViewById<View>(R.id.scratch_card).animation)
    }
}
