/*
 * Runnable that shows a short Android toast telling the player the item is already owned and needs
 * no repurchase.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class OwnedItemToast
  implements Runnable
{
  final DialogHost owner;

  OwnedItemToast(DialogHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    (Toast.makeText(GameServices.mainGame, "您已拥有该物品，无需再次购买!", 0)).show();
  }
}
