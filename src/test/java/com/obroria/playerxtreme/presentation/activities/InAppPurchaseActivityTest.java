/*
 * Drives InAppPurchaseActivity where billing cannot connect, and checks it against its
 * SharedPreferences file. Each test opens the activity through the launch intent. The monthly and
 * yearly boolean keys decide which badges show when the screen opens or resumes. Billing callbacks
 * are called directly with built BillingResult and Purchase objects, and ShadowToast shows what
 * the user was told.
 */
package com.obroria.playerxtreme.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obroria.playerxtreme.R;
import com.obroria.playerxtreme.databinding.ActivityInAppPurchaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {
    /**
     * The activity toasts Error followed by the debug message, as the ERROR case below also shows;
     * this is the text for an unconnected billing service.
     */
    private static final String UNAVAILABLE = "Error Billing service unavailable on device.";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE; this is the file the activity reads, so writes here are seen on its
     * next open or resume.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(InAppPurchaseActivity.PREF_FILE, 0);

    private ActivityController<InAppPurchaseActivity> open() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Guards that the launcher activity is this screen, so each test takes the real start-up
        // path.
        assertEquals(InAppPurchaseActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(InAppPurchaseActivity.class, launch).setup();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static Purchase purchase(String sku, int state) throws Exception {
        // purchaseState is passed as the raw JSON field; the tests use 0 and 4, which the activity
        // reports as purchased and as pending.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":true,\"purchaseToken\":\"token\"}", "");
    }

    /**
     * The unpaid look: the most-popular badge is shown and both purchased badges are gone.
     */
    private static void assertPlansUnpaid(ActivityInAppPurchaseBinding binding) {
        assertEquals(View.VISIBLE, binding.mostPupular.getVisibility());
        assertEquals(View.GONE, binding.monthlyPurchased.getVisibility());
        assertEquals(View.GONE, binding.yearlyPurchased.getVisibility());
    }

    @Test
    public void opensFromLauncherWithEveryBoundViewAndBothPlans() throws Exception {
        ActivityInAppPurchaseBinding binding = open().get().binding;
        // Reflection over every declared field catches any bound view left null and names that
        // field in the failure message.
        for (Field field : ActivityInAppPurchaseBinding.class.getDeclaredFields()) {
            assertNotNull(field.getName(), field.get(binding));
        }
        assertTrue(binding.btnMonthly.isShown() && binding.btnYearly.isShown());
        assertTrue(binding.btnMonthly.hasOnClickListeners() && binding.btnClose.hasOnClickListeners());
        assertPlansUnpaid(binding);
    }

    @Test
    public void showsTheStoredPlanOnOpenAndOnResume() {
        // commit, not apply, so the flag is written before the activity reads it.
        prefs.edit().putBoolean(InAppPurchaseActivity.PURCHASE_YEARLY_KEY, true).commit();
        ActivityInAppPurchaseBinding binding = open().get().binding;
        assertEquals(context.getString(R.string.purchase_heading), binding.tvHeading.getText().toString());
        assertEquals(context.getString(R.string.purchase_all_feature), binding.tvFeatures.getText().toString());
        assertEquals(context.getString(R.string.purchase_description), binding.tvDescription.getText().toString());
        // An owned yearly plan hides the most-popular badge.
        assertEquals(View.GONE, binding.mostPupular.getVisibility());
        assertEquals(View.VISIBLE, binding.yearlyPurchased.getVisibility());
        assertEquals(View.GONE, binding.monthlyPurchased.getVisibility());

        // Clearing lets the next open start unpaid, so the monthly badge can only come from the
        // resume path.
        prefs.edit().clear().commit();
        ActivityController<InAppPurchaseActivity> controller = open();
        prefs.edit().putBoolean(InAppPurchaseActivity.PURCHASE_MONTHLY_KEY, true).commit();
        // pause then resume must reread the preferences and show the monthly badge.
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().binding.monthlyPurchased.getVisibility());
        assertEquals(View.GONE, controller.get().binding.mostPupular.getVisibility());
    }

    @Test
    public void restoreWithBillingUnavailableLeavesTheStoredState() {
        prefs.edit().putBoolean(InAppPurchaseActivity.PURCHASE_MONTHLY_KEY, true).commit();
        open();
        // Runs pending main-looper tasks so any billing-driven update has run before the flags are
        // checked.
        ShadowLooper.idleMainLooper();
        // Billing cannot answer, so the stored monthly flag stays and no yearly key is ever
        // written.
        assertTrue(prefs.getBoolean(InAppPurchaseActivity.PURCHASE_MONTHLY_KEY, false));
        assertFalse(prefs.contains(InAppPurchaseActivity.PURCHASE_YEARLY_KEY));
    }

    private void assertTapShowsTheBillingErrorUnlessOwned(View plan, String ownedKey) {
        // With the plan not saved, the tap goes to billing and the unavailable error is toasted.
        plan.performClick();
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());

        // Resets the toast record so the next check sees only what the second tap shows.
        ShadowToast.reset();
        prefs.edit().putBoolean(ownedKey, true).commit();
        plan.performClick();
        // Once the plan is saved, a tap shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void monthlyTapReconnectsAndShowsTheBillingErrorUnlessOwned() {
        assertTapShowsTheBillingErrorUnlessOwned(open().get().binding.btnMonthly, InAppPurchaseActivity.PURCHASE_MONTHLY_KEY);
    }

    @Test
    public void yearlyTapReconnectsAndShowsTheBillingErrorUnlessOwned() {
        assertTapShowsTheBillingErrorUnlessOwned(open().get().binding.btnYearly, InAppPurchaseActivity.PURCHASE_YEARLY_KEY);
    }

    @Test
    public void purchaseResultsSaveOrReport() throws Exception {
        ActivityController<InAppPurchaseActivity> controller = open();
        // Called as the billing library would call it; state 0 on the monthly id must toast and
        // save the monthly key.
        controller.get().onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                Collections.singletonList(purchase("com.xtreme.px.montly", 0)));
        assertEquals("Item Purchased", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean(InAppPurchaseActivity.PURCHASE_MONTHLY_KEY, false));
        // Idles the main looper so any UI update the activity posted has run before the badge is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, controller.get().binding.monthlyPurchased.getVisibility());

        controller.get().onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                Collections.singletonList(purchase("com.xtreme.px.yearly", 4)));
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
        // With USER_CANCELED the purchase list is null and only a cancel toast follows.
        controller.get().onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, ""), null);
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        // Any other code toasts Error plus the debug message, giving Error boom.
        controller.get().onPurchasesUpdated(result(BillingResponseCode.ERROR, "boom"), null);
        assertEquals("Error boom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acknowledgedYearlyPurchaseIsSavedAndClosesTheScreen() {
        InAppPurchaseActivity activity = open().get();
        // The tap records yearly as the plan the next acknowledgement belongs to, even with
        // billing down.
        activity.binding.btnYearly.performClick();
        // ackPurchase is the activity's acknowledgement listener, called here with an OK result.
        activity.ackPurchase.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        assertTrue(prefs.getBoolean(InAppPurchaseActivity.PURCHASE_YEARLY_KEY, false));
        // Only the tapped plan is saved; monthly stays false.
        assertFalse(prefs.getBoolean(InAppPurchaseActivity.PURCHASE_MONTHLY_KEY, false));
        assertEquals("Item Purchased", ShadowToast.getTextOfLatestToast());
        // A saved purchase also finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeFinishesTheScreen() {
        InAppPurchaseActivity activity = open().get();
        activity.binding.btnClose.performClick();
        assertTrue(activity.isFinishing());
    }
}
