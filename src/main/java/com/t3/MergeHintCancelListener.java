/*
 * Cancel handler for the first merge prompt in MessageHandler; it does nothing beyond letting the
 * dialog close.
 */
package com.t3;

import android.content.DialogInterface;

final class MergeHintCancelListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   MergeHintCancelListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
