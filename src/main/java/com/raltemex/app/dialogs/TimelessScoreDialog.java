/*
 * Shows only a status message in an alert dialog, with one button that asks the
 * ScoreDialogListener for a new puzzle and then cancels. The message comes from the arguments set
 * by newInstance. When the dialog is shown, the message is centered and colored, and a banner ad
 * is inserted above the content using the same steps as ScoreDialog.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;

/**
 * A score dialog which has no ranking data, so it only displays messages to the user rather than
 * the actual stats.
 */
public class TimelessScoreDialog extends RalteMexDialog<ScoreDialog.ScoreDialogListener> {

   public final static String ARG_STATUS_MESSAGE = "statusMessage";

   public static TimelessScoreDialog newInstance(String statusMessage) {
      final Bundle b = new Bundle();
      b.putString(ARG_STATUS_MESSAGE, statusMessage);
      final TimelessScoreDialog dialog = new TimelessScoreDialog();
      dialog.setArguments(b);
      return dialog;
   }

   public TimelessScoreDialog() {
      super(ScoreDialog.ScoreDialogListener.class);
   }

   @Override
   public Dialog onCreateDialog(final Bundle savedInstanceState) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

      builder
         .setMessage(getArguments().getString(ARG_STATUS_MESSAGE))
         .setPositiveButton(R.string.score_dialog_new_puzzle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
               getListener().startNewPuzzle();
               getDialog().cancel();
            }
         })
         .setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode,
                                 final KeyEvent event) {
               boolean handled = false;
               switch (keyCode) {
                  case KeyEvent.KEYCODE_BACK:
                     // Unlike ScoreDialog, back only cancels the dialog and does not request a new
                     // puzzle.
                     getDialog().cancel();
                     handled = true;
                     break;
               }
               return handled;
            }
         });

      final AlertDialog dialog = builder.create();
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public void onShow(final DialogInterface dialogInterface) {
            // android.R.id.message is the AlertDialog's message TextView, which can be found once
            // the dialog is shown. It is centered and colored with the score status color.
            final TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            messageView.setTextColor(
               getResources().getColor(R.color.score_dialog_status_color));

            insertAdvert();
         }
      });

      return dialog;
   }

   /**
    * Load the advert wrapper with contents and add it to the top of the dialog
    */
   public void insertAdvert() {
      // Works like ScoreDialog.insertAdvert. The banner wrapper is inserted at index 0 of the
      // content's first child and given the decor's measured width. The content is then measured
      // again, and the application's ad provider fills the wrapper.
      final Window window = getDialog().getWindow();
      final View androidContentView = window.getDecorView().findViewById(android.R.id.content);
      if (androidContentView instanceof ViewGroup) {
         final View adWrapper = window.getLayoutInflater().inflate(R.layout.banner_ad, null);
         // classic android hack
         adWrapper.setMinimumWidth(window.getDecorView().getMeasuredWidth());
         ((ViewGroup) ((ViewGroup) androidContentView).getChildAt(0)).addView(adWrapper, 0);
         androidContentView.measure(0, 0);
         final RalteMexApplication application = (RalteMexApplication) getActivity().getApplication();
         application.getAdProvider().installBannerAd(
            getActivity(),
            (FrameLayout) adWrapper.findViewById(R.id.ad_frame)
         );
      }
   }
}
