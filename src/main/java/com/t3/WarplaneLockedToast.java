/*
 * Main-looper runnable from MessageHandler; shows a short toast saying the fighter is not unlocked
 * yet.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class WarplaneLockedToast implements Runnable {

   final DialogHost   owner;

   WarplaneLockedToast(DialogHost host) {
       owner = host;
   }

   @Override
   public final void run() {
      Toast.makeText(GameServices.mainGame, "战机尚未开启!", 0).show();
   }
}
