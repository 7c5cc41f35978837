/*
 * Lets the player pick one of four ship previews laid out in a row. The row can be dragged
 * sideways or moved with dispatchEvent. Touch down records a start X, touch move drags every ship
 * by the offset, and touch up either snaps the row back or selects a neighbour when the drag
 * passed half the node's width. scrollRemaining then plays the move out over later onUpdate calls,
 * and touches are ignored until it reaches zero. Every 200 frames the ships toggle their bomb on
 * or off. Bullets from the shared BulletManager are updated here and drawn inside a clip.
 */
package com.a.a.screen;

import com.game.shooter.core.bullet.BulletManager;
import com.game.player.Player1;
import com.game.player.Player2;
import com.game.player.Player3;
import com.game.player.Player4;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.scene.SceneNode;
import com.t3.t3opengl.GlDrawer;
import com.zalbenia.event.Event;
import com.zalbenia.star2015.push.GameState;

/**
 * Horizontal picker over four ships, spaced 330 apart. currentIndex is always 0..3, and
 * GameState.warplane is kept at currentIndex + 1.
 */
public final class CarouselScreen extends SceneNode
{

    private int currentIndex;
    private Ship items[];
    private float touchStartX;
    private float dragOffset;
    private float scrollRemaining;
    /**
     * Counts onUpdate calls; at 200 it resets to 0 and toggles flipped.
     */
    private int frameCounter;
    private boolean flipped;

    public CarouselScreen()
    {
        // -1 marks that no drag is in progress; onTouchMove tests this value before moving any
        // ship.
        touchStartX = -1F;
        GameState.warplane = 1;
        items = new Ship[4];
        items[0] = new Player1();
        items[1] = new Player2();
        items[2] = new Player3();
        items[3] = new Player4();
    }

    @Override
    public final void onUpdate()
    {
        // Only the selected ship fires, and only while input is unlocked; lockInput also pauses
        // every ship.
        if(!inputLocked)
            items[currentIndex].updateShoot();
        // ease the remaining scroll distance by a third each frame
        float f = 0.0F;
        if(scrollRemaining != 0.0F)
        {
            f = scrollRemaining / 3F;
            scrollRemaining -= f;
            if(Math.abs(scrollRemaining) < 1.0F)
                scrollRemaining = 0.0F;
        }
        frameCounter++;
        if(frameCounter == 200)
        {
            flipped = !flipped;
            frameCounter = 0;
            if(flipped)
                items[currentIndex].activateBomb();
            else
                items[currentIndex].stopBomb();
        }
        for(int i = 0; i < 4; i++)
        {
            // f is this frame's share of the scroll; with scrollRemaining 330, f is 110 and 220
            // remains, then f is 73.3. Moving every ship by the same f shifts the whole row.
            if(f != 0.0F)
                items[i].moveX(f);
            if(flipped)
                items[i].activateBomb();
            else
                items[i].stopBomb();
            items[i].update();
        }

        // BulletManager is static and shared, so the carousel advances it itself to make the
        // previewed shots move.
        BulletManager.updateAll();
    }

    @Override
    public final void onStateChanged(int i)
    {
    }

    @Override
    public final void onDraw(Painter painter)
    {
        // Clips to the node's bounds so ships and bullets outside the carousel are cut off; the
        // scissor is cleared after drawing.
        painter.setClip(0, 0, (int)getWidth(), (int)getHeight());
        for(int i = 0; i < 4; i++)
            items[i].draw(painter);

        BulletManager.drawAll(painter);
        GlDrawer.getInstance().clearScissor();
    }

    @Override
    public final boolean onTouchMove(float f, float f1)
    {
        // Drags are ignored while a scroll plays or when no touch down recorded a start.
        if(scrollRemaining == 0.0F && touchStartX != -1F)
        {
            dragOffset = f - touchStartX;
            for(int i = 0; i < 4; i++)
                items[i].setX(getX() + (i - currentIndex) * 330 + dragOffset);

        }
        return true;
    }

    @Override
    public final boolean onTouchDown(int i, float f, float f1)
    {
        // A touch that starts during a scroll leaves touchStartX at -1, so the whole gesture is
        // ignored.
        if(scrollRemaining == 0.0F)
            touchStartX = f;
        return true;
    }

    @Override
    public final void onPostEvent(int i)
    {
    }

    @Override
    public final boolean onKeyDown()
    {
        return false;
    }

    @Override
    public final boolean onTouchUp(float f, float f1)
    {
        if(dragOffset != 0.0F && scrollRemaining == 0.0F)
        {
            // Scrolling by -dragOffset returns the row to rest, and dispatchEvent may then add a
            // step. Example: a +200 drag past half width at index 2 selects 1, so 330 is added and
            // 130 remains.
            scrollRemaining = -dragOffset;
            if(dragOffset > getWidth() / 2.0F)
                dispatchEvent(currentIndex - 1);
            else
            if(dragOffset < -getWidth() / 2.0F)
                dispatchEvent(currentIndex + 1);
        }
        dragOffset = 0.0F;
        touchStartX = -1F;
        return true;
    }

    @Override
    public final void setPosition(float f, float f1)
    {
        super.setPosition(f, f1);
        for(int i = 0; i < 4; i++)
            items[i].setPosition(f + (i - currentIndex) * 330, f1);

    }

    @Override
    public final void onEvent(int i)
    {
    }

    @Override
    public final boolean onKeyUp()
    {
        return false;
    }

    public final int getCurrentIndex()
    {
        return currentIndex;
    }

    public final void dispatchEvent(int i)
    {
        // Out-of-range or unchanged indexes do nothing, so a drag past the first or last ship only
        // snaps back.
        if(i >= 0 && i < 4 && currentIndex != i)
        {
            // Adds to the remaining scroll rather than replacing it, which keeps a pending
            // snap-back; moving from 1 to 2 adds -330 and shifts the row left.
            scrollRemaining += (float)((currentIndex - i) * 330);
            currentIndex = i;
            GameState.warplane = currentIndex + 1;
            // Listeners receive "change" only after currentIndex and warplane are updated.
            fireEvent(new Event("change"));
        }
    }

    @Override
    public final void lockInput()
    {
        super.lockInput();
        for(int i = 0; i < 4; i++)
            items[i].onPause();

    }
}
