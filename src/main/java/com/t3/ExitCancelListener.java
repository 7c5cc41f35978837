/*
 * Cancel handler of the exit dialog; it does nothing, so the game keeps running.
 */
package com.t3;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   ExitCancelListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
