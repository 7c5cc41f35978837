/*
 * Main-looper runnable from MessageHandler; shows a short toast saying no wingman has been bought
 * yet.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class ShopNotBoughtToast implements Runnable {

   final DialogHost   owner;

   ShopNotBoughtToast(DialogHost host) {
       owner = host;
   }

   @Override
   public final void run() {
      Toast.makeText(GameServices.mainGame, "尚未购买僚机!", 0).show();
   }
}
