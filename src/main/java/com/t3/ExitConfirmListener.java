/*
 * Confirm handler of MessageHandler's exit dialog; it calls finish() on MainGame.instance, closing
 * the game's activity.
 */
package com.t3;

import android.content.DialogInterface;

import com.t3.t3opengl.MainGame;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   ExitConfirmListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      MainGame.instance.finish();
   }
}
