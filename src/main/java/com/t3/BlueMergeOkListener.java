/*
 * Confirm handler for a MessageHandler merge prompt; it asks the scene named "bujian" to change to
 * "message", passing false.
 */
package com.t3;

import android.content.DialogInterface;

import com.t3.t3opengl.GameServices;

final class BlueMergeOkListener implements DialogInterface.OnClickListener {

   final DialogHost   owner;

   BlueMergeOkListener(DialogHost host) {
       owner = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      GameServices.scene.getScene("bujian").changeSceneAnimated("message", false);
   }
}
