/*
 * Runs PurchaseExtremeActivity and CheckExtremePurchaseService through Robolectric controllers and
 * checks whether the application's feature configuration ends up with extreme difficulty enabled.
 * Test subclasses replace the BillingProvider: PaidProvider returns a fixed set of owned purchases
 * and fails the test if a purchase flow starts, RecordingActivity notes the flow launched and its
 * cancellation, and TestService uses whatever provider is put in its field before it runs.
 */
package com.raltemex.app.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.billing.PurchaseExtremeActivity;
import com.raltemex.app.billing.beans.ImmutablePurchase;
import com.raltemex.app.features.FeatureConfiguration;
import com.raltemex.app.services.firstrun.CheckExtremePurchaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PurchaseExtremeActivity and CheckExtremePurchaseService as Android starts them. The app's own
 * provider is the unpaid Google Play stand-in; a paid provider exists only here, handed in by
 * test subclasses that override newBillingProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * The purchase that unlocks extreme difficulty.
     */
    private static final Purchase EXTREME = new ImmutablePurchase("extreme_09092014", "order-1", 1000L, PurchaseState.PURCHASED, "token-1");
    /**
     * A purchase of a different product, which must not unlock it.
     */
    private static final Purchase OTHER = new ImmutablePurchase("credits_10", "order-2", 2000L, PurchaseState.PURCHASED, "token-2");

    @Test
    public void unpaidPurchaseFlowIsCancelledAndExtremeStaysLocked() {
        // create() alone runs the whole flow up to its cancellation.
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).create().get();

        assertEquals("extreme_09092014", activity.launchedProductId);
        assertTrue(activity.cancelled);
        assertTrue(activity.isFinishing());
        // A cancelled purchase finishes without a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(features().isExtremeDifficultyEnabled());
    }

    @Test
    public void alreadyEnabledShowsTheDialog() {
        // Enabled before the activity starts, so it finds extreme already unlocked.
        features().enableExtremeDifficulty(EXTREME);
        PurchaseExtremeActivity activity = Robolectric.buildActivity(PurchaseExtremeActivity.class).create().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.already_extreme), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal run, which finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownedPurchaseEnablesExtremeAndShowsTheDialog() {
        PurchaseExtremeActivity activity = Robolectric.buildActivity(OwnedActivity.class).create().get();

        assertTrue(features().isExtremeDifficultyEnabled());
        // Of the two owned purchases, only the extreme one is stored.
        assertEquals("order-1", features().getExtremeDifficultyPurchase().getOrderId());
        assertEquals(activity.getString(R.string.already_purchased_extreme),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void purchaseCheckEnablesExtremeOnlyForTheOwnedProductAndStopsItself() {
        // The app's own provider reports nothing owned.
        assertCheck(false, Robolectric.buildService(CheckExtremePurchaseService.class));
        assertCheck(false, serviceWith(new PaidProvider(OTHER)));
        // A provider that fails leaves extreme locked; the service still stops itself.
        assertCheck(false, serviceWith(new PaidProvider(EXTREME) {
            @Override
            public Iterable<Purchase> getPurchases(ProductType productType) throws BillingException {
                throw new BillingException("store unreachable");
            }
        }));
        // Runs last because the enabled flag stays set in the shared configuration and would break
        // the false checks after it; the extreme purchase is found though it is listed second.
        assertCheck(true, serviceWith(new PaidProvider(OTHER, EXTREME)));
    }

    private static FeatureConfiguration features() {
        return ((RalteMexApplication) RuntimeEnvironment.getApplication()).getFeatureConfiguration();
    }

    private static ServiceController<TestService> serviceWith(BillingProvider provider) {
        ServiceController<TestService> controller = Robolectric.buildService(TestService.class);
        // The provider is set on the service instance before create() runs it.
        controller.get().provider = provider;
        return controller;
    }

    private static void assertCheck(boolean enabled, ServiceController<? extends CheckExtremePurchaseService> controller) {
        // Start command with flags 0 and start id 1.
        CheckExtremePurchaseService service = controller.create().startCommand(0, 1).get();
        // The service called stopSelf after checking.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(enabled, features().isExtremeDifficultyEnabled());
    }

    /** A store that owns the given purchases; buying is never expected. */
    static class PaidProvider implements BillingProvider {

        private final Purchase[] owned;

        PaidProvider(Purchase... owned) {
            this.owned = owned;
        }

        @Override
        public Iterable<Purchase> getPurchases(ProductType productType) throws BillingException {
            // Returns every owned purchase whatever product type is asked for.
            return Arrays.asList(owned);
        }

        @Override
        public void launchPurchaseFlow(BillingActivity activity, String productId) {
            // Fails the test if any purchase flow starts.
            throw new AssertionError("no purchase flow expected");
        }
    }

    /** The app's own provider, recording the flow it launched and its cancellation. */
    public static class RecordingActivity extends PurchaseExtremeActivity {

        String launchedProductId;
        boolean cancelled;

        @Override
        public void launchPurchaseFlow(String productId) throws BillingException {
            launchedProductId = productId;
            // Calls through so the app's own flow still runs and reaches its cancellation.
            super.launchPurchaseFlow(productId);
        }

        @Override
        public void purchaseCancelled() {
            cancelled = true;
            super.purchaseCancelled();
        }
    }

    /**
     * Owns the extreme purchase, so the activity finds it without starting a flow.
     */
    public static class OwnedActivity extends PurchaseExtremeActivity {

        @Override
        protected BillingProvider newBillingProvider() {
            return new PaidProvider(OTHER, EXTREME);
        }
    }

    public static class TestService extends CheckExtremePurchaseService {

        /**
         * Null until serviceWith sets it.
         */
        BillingProvider provider;

        @Override
        protected BillingProvider newBillingProvider() {
            return provider;
        }
    }
}
