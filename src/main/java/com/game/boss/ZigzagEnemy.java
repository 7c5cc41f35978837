/*
 * Creates an enemy that descends 213.5 (0.25 × 854) below its start, then zigzags diagonally
 * within 100 of originX. Every 100 zigzag updates it freezes in a flashing state. During that
 * state it fires four V-shaped volleys of five TYPE2 sprites, then resumes. The flashing flag
 * gates all movement, and moveTimer and flashTimer count separately.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class ZigzagEnemy extends Enemy {
    private int moveTimer;
    private int stage;
    private boolean flashing;
    private int flashTimer;

    private float originX;
    private float originY;
    public ZigzagEnemy(float i, float j) {
        crystalCount = 5;
        crystalValue = 2;
        this.x = i;
        this.originX = this.x;
        this.y = j;
        this.originY = this.y;
        this.stage = 0;
        // Only levels 1 to 5 assign hp. maxHp copies whatever hp holds.
        if (GameState.speedLevel == 1) this.hp = 120f*GameState.npcHp;
        else if (GameState.speedLevel == 2) this.hp = 140f*GameState.npcHp;
        else if (GameState.speedLevel == 3) this.hp = 160f*GameState.npcHp;
        else if (GameState.speedLevel == 4) this.hp = 180f*GameState.npcHp;
        else if (GameState.speedLevel == 5) this.hp = 200f*GameState.npcHp;
        this.maxHp = hp;
        this.deathEffectType = 2;
        this.radius = 0f;

        this.sprite = GameServices.getResource("npc11");
        this. height = sprite.getHeight();
        this.width = sprite.getWidth();
        this.flashing = false;
        this.flashTimer = 0;
    }
    @Override
    public void draw(Painter painter) {
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1, 1, 0, this.flashColor);
        super.drawHpBar(painter);
    }
    @Override
    public void update() {
        if (!this.flashing)
        {
            if (this.stage == 0)
            {
                this.y += 0.4f*MainGame.getFrameDelta() * 1.0675f;
                if (this.y >= this.originY + 0.25f * 854f)
                {
                    this.stage = 1;
                }
            }
            else if (this.stage == 1)
            {
                this.x += 0.05f*MainGame.getFrameDelta() * 1.0f;
                this.y += 0.02f*MainGame.getFrameDelta() * 1.0675f;
                // Stage 1 moves right and slightly down, and stage 2 left and slightly up. The
                // first leg covers only 100, from originX, while later legs span 200, from −100 to
                // +100.
                if (this.x >= this.originX + 100f)
                {
                this.stage = 2;
                }
            }
            else if (this.stage == 2)
            {
                this.x -= 0.05f*MainGame.getFrameDelta() * 1.0f;
                this.y -= 0.02f*MainGame.getFrameDelta() * 1.0675f;
                if (this.x <= this.originX - 100f)
                {
                    this.stage = 1;
                }
            }
            if (this.stage == 1 || this.stage == 2)
            {
                // moveTimer only advances while zigzagging and not flashing. Stage 0 descent does
                // not count toward the 100.
                ++this.moveTimer;
                if (this.moveTimer % 100 == 0)
                {
                    this.flashing = true;
                }
            }
        }
        // The flashing block runs in the same update that set the flag, so flashTimer hits 1 and
        // the first volley fires immediately.
        if (this.flashing)
        {
            ++this.flashTimer;
            if (this.flashTimer < 130)
            {
                // With flashTimer % 40 == 1 under 130, volleys fire at ticks 1, 41, 81 and 121.
                // Each puts sprites at centre, ±10 at 20 higher and ±20 at 40 higher.
                if (this.flashTimer % 40 == 1)
                {
                    SpriteManager.spawn(SpriteType.TYPE2, this.x, this.y + this.height / 2, 0);
                    SpriteManager.spawn(SpriteType.TYPE2, this.x + 10, this.y + this.height / 2 - 20, 0);
                    SpriteManager.spawn(SpriteType.TYPE2, this.x + 20, this.y + this.height / 2 - 40, 0);
                    SpriteManager.spawn(SpriteType.TYPE2, this.x - 10, this.y + this.height / 2 - 20,0);
                    SpriteManager.spawn(SpriteType.TYPE2, this.x - 20, this.y + this.height / 2 - 40,0);
                }
            }
            else if (this.flashTimer > 130)
            {
                this.flashTimer = 0;
                this.flashing = false;
            }
        }
        super.update();
    }

}
