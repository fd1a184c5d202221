/*
 * Activity for unlocking the extreme difficulty. If the feature is already on, it shows a dialog
 * and closes. Otherwise it lists consumable purchases: a PURCHASED one with the extreme product id
 * enables the feature from that purchase, and if none is found the purchase flow starts. A
 * completed purchase enables the feature and closes the activity, a cancel just closes it, and
 * billing failures are only logged, leaving the activity open.
 */
package com.raltemex.app.activities.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.raltemex.app.BuildConfiguration;
import com.raltemex.app.R;
import com.raltemex.app.billing.BillingActivity;
import com.raltemex.app.billing.BillingException;
import com.raltemex.app.billing.ProductType;
import com.raltemex.app.billing.Purchase;
import com.raltemex.app.billing.PurchaseState;
import com.raltemex.app.features.FeatureConfiguration;

import java.util.List;

public class PurchaseExtremeActivity extends BillingActivity implements BuildConfiguration {

  /**
   * Checks the stored flag first, so a user who already has the feature never reaches the billing
   * calls.
   */
  @Override
  public void onReadyState() {

    FeatureConfiguration configuration = getFeatureConfiguration();
    if (configuration.isExtremeDifficultyEnabled()) {
      showAlreadyExtremeDialog();
    }
    else {
      checkUserPurchases();
    }
  }

  public void showAlreadyExtremeDialog() {

    new AlertDialog.Builder(this).setMessage(R.string.already_extreme).setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    }).show();
  }

  public void checkUserPurchases() {

    // Only CONSUMABLE purchases are listed, so an owned extreme product is found only if billing
    // reports it under that type.
    getPurchases(ProductType.CONSUMABLE, new PurchaseListingCallback() {

      @Override
      public void finished(List<Purchase> items) {

        Purchase foundExtremePurchase = findExtremePurchase(items);

        // A matching purchase in any state other than PURCHASED falls through to a new purchase
        // flow.
        if ((foundExtremePurchase != null) && (foundExtremePurchase.getState() == PurchaseState.PURCHASED)) {
          productAlreadyPurchasedButFeatureNotEnabled(foundExtremePurchase);
        }
        else {
          try {
            // This literal must match the one in findExtremePurchase, or an owned purchase would
            // not be recognised and would be offered again.
            launchPurchaseFlow("extreme_09092014");
          }
          catch (BillingException e) {
            error(e);
          }
        }
      }

      @Override
      public void failed(Exception e) {
        error(e);
      }
    });
  }

  public Purchase findExtremePurchase(List<Purchase> items) {

    // Returns the first match, so later duplicates are ignored. Returns null for an empty list or
    // when nothing matches.
    for (Purchase currentItem : items) {
      if (currentItem.getProductId().equals("extreme_09092014")) {
        return currentItem;
      }
    }

    return null;
  }

  public void productAlreadyPurchasedButFeatureNotEnabled(Purchase unenabledPurchase) {

    // The feature is enabled before the dialog appears, so it stays on however the dialog is
    // dismissed.
    getFeatureConfiguration().enableExtremeDifficulty(unenabledPurchase);

    new AlertDialog.Builder(this).setMessage(R.string.already_purchased_extreme).setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    }).show();
  }

  @Override
  public void productPurchased(Purchase purchase) {

    getFeatureConfiguration().enableExtremeDifficulty(purchase);
    finish();
  }

  @Override
  public void purchaseCancelled() {
    finish();
  }
}
