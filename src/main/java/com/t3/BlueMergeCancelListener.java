/*
 * Cancel handler for a MessageHandler merge prompt; it does nothing, so the button just dismisses
 * the dialog.
 */
package com.t3;

import android.content.DialogInterface;

final class BlueMergeCancelListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   BlueMergeCancelListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
