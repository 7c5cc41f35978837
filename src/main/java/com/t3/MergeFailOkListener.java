/*
 * Confirm handler of the merge-failure dialog; nothing runs, so the dialog just closes.
 */
package com.t3;

import android.content.DialogInterface;

final class MergeFailOkListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   MergeFailOkListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
