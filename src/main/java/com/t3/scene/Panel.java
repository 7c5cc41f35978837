/*
 * Rectangular scene node placed by position, size and pivot ratio. It draws nothing, updates
 * nothing and returns false from every touch and key handler. Subclasses may override input,
 * update and draw, while the state and event hooks are final no-ops.
 */
package com.t3.scene;

public class Panel extends SceneNode
{
  public Panel(float x, float y, float width, float height, float pivotX, float pivotY)
  {
    setPosition(x, y);
    setSize(width, height);
    setPivotRatio(pivotX, pivotY);
  }

  @Override
  public boolean onTouchDown(int pointerId, float x, float y)
  {
    return false;
  }

  @Override
  public boolean onTouchMove(float x, float y)
  {
    return false;
  }

  @Override
  public boolean onTouchUp(float x, float y)
  {
    return false;
  }

  @Override
  public boolean onKeyDown()
  {
    return false;
  }

  @Override
  public boolean onKeyUp()
  {
    return false;
  }

  @Override
  public void onUpdate()
  {
  }

  @Override
  public void onDraw(Painter painter)
  {
  }

  @Override
  public final void onStateChanged(int state)
  {
  }

  @Override
  public final void onEvent(int event)
  {
  }

  @Override
  public final void onPostEvent(int event)
  {
  }
}
