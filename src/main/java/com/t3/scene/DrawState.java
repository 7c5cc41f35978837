/*
 * Mutable per-node draw state. Each instance owns new Vec2 and Color objects and starts with unit
 * scale, zero rotation and layer 0.
 */
package com.t3.scene;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.Vec2;

final class DrawState
{
  Vec2 position;
  Vec2 scale;
  Vec2 origin;
  Color color;
  float rotation;
  int layer;

  public DrawState()
  {
    this.position = new Vec2();
    this.scale = new Vec2(1.0F, 1.0F);
    this.origin = new Vec2();
    this.color = new Color((byte)0);
    this.rotation = 0.0F;
    this.layer = 0;
  }
}
