/*
 * Handler for the empty-labelled neutral button of the merge-failure dialog; clicking it only
 * dismisses the dialog.
 */
package com.t3;

import android.content.DialogInterface;

final class MergeFailNeutralListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   MergeFailNeutralListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
