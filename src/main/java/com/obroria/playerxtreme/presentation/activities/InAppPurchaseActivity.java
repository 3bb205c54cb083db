/*
 * Shows the subscription screen, sells a monthly or yearly subscription through the billing
 * library, and records ownership as two boolean flags in shared preferences. onCreate connects a
 * BillingClient, queries the subscriptions already owned and passes them to handlePurchases. The
 * buttons call purchase, which reconnects if needed; initiatePurchase then looks up the product
 * details and launches the billing flow, whose result returns through onPurchasesUpdated.
 * handlePurchases acknowledges new purchases and writes the flags through savePurchaseValueToPref,
 * whose key depends on isYearlyClicked. updatePurchase reads the flags and switches the layout to
 * the purchased state; it runs on resume and after each flag write.
 */
package com.obroria.playerxtreme.presentation.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.obroria.playerxtreme.R;
import com.obroria.playerxtreme.databinding.ActivityInAppPurchaseBinding;

import java.util.ArrayList;
import java.util.List;

public class InAppPurchaseActivity extends Activity implements PurchasesUpdatedListener {

    /**
     * Name of the shared preferences file that holds both subscription flags; in this class the
     * two key constants below are read and written only through the helpers at the end of the
     * class.
     */
    public static final String PREF_FILE = "MyPref";

    public static final String PURCHASE_MONTHLY_KEY = "purchase_monthly";

    public static final String PURCHASE_YEARLY_KEY = "purchase_yearly";


    ActivityInAppPurchaseBinding binding;
    /**
     * Reassigned by purchase when the current client is not ready, so later calls and callbacks
     * use whichever client was built last.
     */
    private BillingClient billingClient;

    /**
     * Selects which flag savePurchaseValueToPref writes. It becomes true only after the yearly
     * button starts a purchase, so results handled before any click, such as the owned
     * subscriptions found in onCreate, are saved under the monthly key.
     */
    boolean isYearlyClicked = false;

    /**
     * Callback for acknowledgePurchase: on OK it sets the flag chosen by isYearlyClicked, which
     * also refreshes the layout, and then closes the screen; any other response code is ignored
     * here.
     */
    AcknowledgePurchaseResponseListener ackPurchase = billingResult -> {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            savePurchaseValueToPref(true);
            Log.d("tabi_logs", "ackPurchase:  ackPurchase 313");
            Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
            finish();
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_app_purchase);

        // enablePendingPurchases lets PENDING purchases reach handlePurchases, and setListener
        // routes every billing flow result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(InAppPurchaseActivity.this).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // queryPurchases returns the subscriptions the account holds. A null or empty
                    // list clears the flag selected by isYearlyClicked, which is still false at
                    // this point, so the monthly flag is the one cleared.
                    List<Purchase> subscribedItems = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
                    if (subscribedItems != null && subscribedItems.size() > 0) {
                        handlePurchases(subscribedItems);
                    } else {
                        savePurchaseValueToPref(false);


                    }
                }


            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        // startConnection reports back later, so this check uses the flags stored by an earlier
        // session rather than the query above.
        if (isPurchaseMonthlyOrYearly()) {
            updatePurchase();
        } else {
            Log.d("tabi_logs", "onCreate: Purchase Status : Not Purchased");


        }

        setupClickListeners();


    }

    /**
     * Does nothing when neither flag is set, so it only ever moves the screen toward the purchased
     * state; when both flags are set, the yearly badge wins and the monthly one is hidden.
     */
    private void updatePurchase() {
        if (isPurchaseMonthlyOrYearly()) {
            Log.d("tabi_logs", "updatePurchase: Purchase Status : Purchased");
            binding.mostPupular.setVisibility(View.GONE);
            binding.tvFeatures.setText(getString(R.string.purchase_all_feature));
            binding.tvDescription.setText(getString(R.string.purchase_description));
            binding.tvHeading.setText(getString(R.string.purchase_heading));
            if (getPurchaseYearlyValueFromPref()) {
                binding.yearlyPurchased.setVisibility(getPurchaseYearlyValueFromPref()?View.VISIBLE:View.GONE);
                binding.monthlyPurchased.setVisibility(View.GONE);
            }else{
                if (getPurchaseMonthlyValueFromPref() && !getPurchaseYearlyValueFromPref()){
                    binding.monthlyPurchased.setVisibility(getPurchaseMonthlyValueFromPref()?View.VISIBLE:View.GONE);
                }
            }
        }
    }

    private boolean isPurchaseMonthlyOrYearly() {

        return getPurchaseMonthlyValueFromPref() || getPurchaseYearlyValueFromPref();
    }

    private void setupClickListeners() {

        binding.btnClose.setOnClickListener(v -> finish());
        // Each button starts a purchase only when its own flag is unset, and sets isYearlyClicked
        // first so that the later flag write goes to the matching key.
        binding.btnMonthly.setOnClickListener(view -> {
            if (!getPurchaseMonthlyValueFromPref()) {
                isYearlyClicked = false;
                purchase("com.xtreme.px.montly");
            }

        });
        binding.btnYearly.setOnClickListener(view -> {
            if (!getPurchaseYearlyValueFromPref()){
                isYearlyClicked = true;
                purchase("com.xtreme.px.yearly");
            }
        });


    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // OK with a list handles the new purchases. ITEM_ALREADY_OWNED re-queries the held
        // subscriptions so the stored flags catch up. A cancellation or any other code only shows
        // a toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            List<Purchase> allSubscribedItems = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
            if (allSubscribedItems != null) {
                handlePurchases(allSubscribedItems);
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each purchase is matched against both plans by its first product id and its state. A
     * PURCHASED item that is not yet acknowledged is acknowledged, and ackPurchase then saves the
     * flag. An acknowledged one saves the flag only when neither flag is set yet. PENDING shows a
     * notice without touching the flags, and UNSPECIFIED_STATE clears the flag chosen by
     * isYearlyClicked.
     */
    void handlePurchases(List<Purchase> purchases) {
        for (Purchase currentPurchaseItem : purchases) {

            if (isMonthlyPurchase(currentPurchaseItem)) {

                Log.d("tabi_logs", "handlePurchases: isMonthlyPurchase : Purchased");
                recreate();

                if (!currentPurchaseItem.isAcknowledged()) {
                    AcknowledgePurchaseParams ackPurchaseResult = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(currentPurchaseItem.getPurchaseToken())
                            .build();

                    billingClient.acknowledgePurchase(ackPurchaseResult, ackPurchase);
                } else {
                    Log.d("tabi_logs", "handlePurchases: isMonthlyPurchase : Purchased 171");
                    Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                    // Skips the write when any flag is already stored; for example, an
                    // acknowledged monthly item with the yearly flag set only shows the toast.
                    if (!isPurchaseMonthlyOrYearly()) {
                        Log.d("tabi_logs", "handlePurchases: isMonthlyPurchase : Purchased 175");
                        savePurchaseValueToPref(true);

                        recreate();
                    }
                }
            } else if (isMonthlyPending(currentPurchaseItem)) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (isMonthlyUnKnown(currentPurchaseItem)) {
                savePurchaseValueToPref(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }

            // Not chained with else to the monthly checks, so every item is also tested against
            // the yearly plan; an item can match only one plan because the two product ids differ.
            if (isYearlyPurchase(currentPurchaseItem)) {
                Log.d("tabi_logs", "handlePurchases: isYearlyPurchase : Purchased");
                updatePurchase();
                recreate();

                if (!currentPurchaseItem.isAcknowledged()) {
                    AcknowledgePurchaseParams ackPurchaseResult = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(currentPurchaseItem.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(ackPurchaseResult, ackPurchase);

                } else {
                    Log.d("tabi_logs", "handlePurchases: isYearlyPurchase : Purchased 211");
                    Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                    if (!isPurchaseMonthlyOrYearly()) {
                        savePurchaseValueToPref(true);
                        Log.d("tabi_logs", "handlePurchases: isMonthlyPurchase : Purchased 216");
                        recreate();
                    }

                }
            } else if (isYearlyPending(currentPurchaseItem)) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (isYearlyUnKnown(currentPurchaseItem)) {
                savePurchaseValueToPref(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs even for an empty list; recreate rebuilds the activity, running onDestroy and
        // onCreate again, which opens a new billing connection and queries the subscriptions once
        // more.
        recreate();
    }

    private boolean isMonthlyUnKnown(Purchase currentPurchaseItem) {
        // Only the first product id is compared; get(0) throws IndexOutOfBoundsException if a
        // purchase lists no product id, and the same holds for the three checks below and the two
        // purchase checks.
        return "com.xtreme.px.montly".equals(currentPurchaseItem.getSkus().get(0)) && currentPurchaseItem.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE;
    }

    private boolean isMonthlyPending(Purchase currentPurchaseItem) {
        return "com.xtreme.px.montly".equals(currentPurchaseItem.getSkus().get(0)) && currentPurchaseItem.getPurchaseState() == Purchase.PurchaseState.PENDING;
    }

    private boolean isYearlyUnKnown(Purchase currentPurchaseItem) {
        return "com.xtreme.px.yearly".equals(currentPurchaseItem.getSkus().get(0)) && currentPurchaseItem.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE;
    }

    private boolean isYearlyPending(Purchase currentPurchaseItem) {
        return "com.xtreme.px.yearly".equals(currentPurchaseItem.getSkus().get(0)) && currentPurchaseItem.getPurchaseState() == Purchase.PurchaseState.PENDING;
    }

    /**
     * Uses the existing client when it is connected. Otherwise it replaces the field with a new
     * client and starts the purchase once that connection reports OK, or shows the debug message
     * on failure.
     */
    public void purchase(String subscription) {
        if (billingClient.isReady()) {
            initiatePurchase(subscription);
        } else {
            billingClient = BillingClient.newBuilder(InAppPurchaseActivity.this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase(subscription);
                    } else {
                        Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    private boolean isMonthlyPurchase(Purchase currentPurchaseItem) {
        return "com.xtreme.px.montly".equals(currentPurchaseItem.getSkus().get(0)) && currentPurchaseItem.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

    private boolean isYearlyPurchase(Purchase currentPurchaseItem) {
        return "com.xtreme.px.yearly".equals(currentPurchaseItem.getSkus().get(0)) && currentPurchaseItem.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

    /**
     * Looks up the single subscription id asynchronously and launches the billing flow with the
     * first details returned; an empty or null result means the store returned no product for that
     * id.
     */
    private void initiatePurchase(String subsCriptionValue) {

        List<String> skuList = new ArrayList<>();
        skuList.add(subsCriptionValue);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    BillingFlowParams parameters = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();
                    billingClient.launchBillingFlow(InAppPurchaseActivity.this, parameters);
                } else {
                    Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The flag written depends on isYearlyClicked, not on the purchase being handled, and the
     * layout refresh after every write changes the screen only when a flag ends up true.
     */
    private void savePurchaseValueToPref(boolean value) {
        if (isYearlyClicked) {
            savePurchaseYearlyValueToPref(value);
        }
        else{
            savePurchaseMonthlyValueToPref(value);
        }
        updatePurchase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // endConnection releases the billing service connection; the null check covers a destroy
        // before onCreate assigned the client.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private boolean getPurchaseMonthlyValueFromPref() {
        return getPreferenceObject().getBoolean(PURCHASE_MONTHLY_KEY, false);
    }

    private void savePurchaseMonthlyValueToPref(boolean value) {
        // commit writes synchronously on the calling thread, so an immediate read, as in
        // updatePurchase, already sees the new value.
        getPreferenceEditObject().putBoolean(PURCHASE_MONTHLY_KEY, value).commit();
    }

    private boolean getPurchaseYearlyValueFromPref() {
        return getPreferenceObject().getBoolean(PURCHASE_YEARLY_KEY, false);
    }

    private void savePurchaseYearlyValueToPref(boolean value) {
        getPreferenceEditObject().putBoolean(PURCHASE_YEARLY_KEY, value).commit();
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref;
        pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the screen from the stored flags each time the activity returns to the
        // foreground, including after the billing flow closes.
        updatePurchase();
    }
}
