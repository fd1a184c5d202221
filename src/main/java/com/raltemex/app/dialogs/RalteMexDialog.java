package com.raltemex.app.dialogs;

import android.app.Activity;
import android.app.DialogFragment;

/**
 * Base dialog fragment that talks to its hosting activity through a listener.
 *
 * @param <L> The listener type for the activity hosting this dialog.
 */
public abstract class RalteMexDialog<L extends DialogListener> extends DialogFragment {

   /**
    * The listener type is kept as a Class because the generic type is not available at runtime. It
    * is needed to check and cast the activity.
    */
   private final Class<L> listenerClass;

   protected RalteMexDialog(final Class<L> listenerClass) {
      this.listenerClass = listenerClass;
      // Retained across configuration changes. It is not cancelable, so back and outside touches
      // do not close it unless a subclass handles them.
      setRetainInstance(true);
      setCancelable(false);
   }

   public L getListener() {
      // Returns null when not attached. Throws ClassCastException if the activity does not
      // implement L.
      return listenerClass.cast(getActivity());
   }

   @Override
   public void onAttach(final Activity activity) {
      // Checked before super.onAttach, so an unsuitable activity fails before the listener is told
      // of the dialog.
      if (!listenerClass.isInstance(activity)) {
         throw new IllegalStateException(
            this.getClass().getCanonicalName() + " may only be attached to activities that" +
            " implement " + listenerClass.getCanonicalName());
      }
      getListener().dialogAttached(this);
      super.onAttach(activity);
   }

   @Override
   public void onDetach() {
      // The activity is notified before super.onDetach, while getActivity still returns it.
      getListener().dialogDetached(this);
      super.onDetach();
   }

   /**
    * Clear the dismiss message of a retained dialog so that destroying its view does not
    * dismiss it.
    */
   @Override
   public void onDestroyView() {
      if (getDialog() != null && getRetainInstance()) {
         getDialog().setDismissMessage(null);
      }
      super.onDestroyView();
   }
}
