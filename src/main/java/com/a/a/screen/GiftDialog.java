/*
 * Full-screen 480x854 purchase dialog whose layout, art and buttons are chosen once, in the
 * constructor, from an integer kind. Kinds 1 to 3 are gift packs with a title, a content image and
 * a close button; every other kind gets a novice-style layout with a two-page body. The child
 * button classes hold a reference back to the dialog and read kind and flipped; NoviceToggleButton
 * also changes flipped and the button frames. They then fire gift_get or gift_close for listeners
 * elsewhere. onDraw repaints from these same fields, so a change to flipped shows on the next
 * draw.
 */
package com.a.a.screen;

import android.text.Layout;
import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.SceneNode;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;
import com.zalbenia.game.ShopManager;

public final class GiftDialog extends SceneNode {
    /**
     * Price confirmation line for kinds 2 and 3. It stays null for all other kinds, and onDraw
     * skips it when null.
     */
    private String hintText = null;
    AnimatedSprite buyButton;
    AnimatedSprite closeButton;
    /**
     * Frame sets for the two novice buttons. NoviceToggleButton switches the buttons between the
     * plain and Alt sets whenever the page flips.
     */
    Sprite backUp;
    Sprite backOn;
    Sprite okUp;
    Sprite okOn;
    Sprite backUpAlt;
    Sprite backOnAlt;
    Sprite okUpAlt;
    Sprite okOnAlt;
    /**
     * Vertical shift added to drawn y values and button positions: 68 for kind 1, 210 for the
     * novice layout, and 0 for kinds 2 and 3.
     */
    private int offsetY = 0;
    int kind;
    /**
     * Page flag of the novice layout, either 0 or 1. Outside kinds 1 to 3, it also decides whether
     * onOkPressed and the buy buttons fire gift_get or gift_close.
     */
    int flipped = 0;
    private Sprite contextBg;
    private Sprite titleImg;
    private Sprite bgTop;
    private Sprite bgBottom;
    private Sprite bgImg;
    private Sprite font1;
    private Sprite font2;
    private Sprite boomFont;
    private Sprite jewelFont;
    private Sprite shieldFont;
    private Sprite giftIcon;
    private Sprite telIcon;
    private Sprite goldIcon;
    /**
     * Set only for kind 1. onDraw reads indices 0 to 2 as the three reward counts it prints.
     */
    private int[] giftValues;
    /**
     * Body text of the novice layout, built only for kind 8 and for kinds 9 to 14.
     */
    private String descText;

    public GiftDialog(int kind) {
        setSize(480.0f, 854.0f);
        setPivotRatio(0.0f, 0.0f);
        setPosition(0.0f, 0.0f);
        this.kind = kind;
        // Kind 1 loads the super pack art and its reward counts, then adds a GiftBuyButton at y =
        // 68 + 555 = 623.
        if (this.kind == 1) {
            offsetY = 68;
            contextBg = GameServices.getResource("giftsContexSuper");
            titleImg = GameServices.getResource("giftsTitleSuper");
            font1 = GameServices.getResource("giftsFontSuper1");
            font2 = GameServices.getResource("giftsFontSuper2");
            bgImg = GameServices.getResource("giftsFontSuperBg");
            boomFont = GameServices.getResource("boomFontB");
            jewelFont = GameServices.getResource("jewelFontB");
            shieldFont = GameServices.getResource("shieldFontB");
            giftIcon = GameServices.getResource("giftX");
            telIcon = GameServices.getResource("geftTel");
            goldIcon = GameServices.getResource("glodN");
            giftValues = ShopManager.rewardsFor(1);
            buyButton = new GiftBuyButton(this, offsetY + 555, GameServices.getResource("buyUp"));
            buyButton.setAltFrames(new Sprite[]{GameServices.getResource("buyOn")});
            addChild(buyButton);
        } else if (this.kind == 2) {
            contextBg = GameServices.getResource("giftsContexBomb");
            titleImg = GameServices.getResource("giftsTitleBomb");
            // The price is the int part of ShopManager.multiplierFor, so a result of 6.0 prints as
            // 6 inside the confirmation sentence.
            hintText = "点击“立即购买”即表示二次确认同意购买，￥" + (int) ShopManager.multiplierFor(2) + "元";
            buyButton = new BombBuyButton(this, GameServices.getResource("actBuyUp"));
            buyButton.setAltFrames(new Sprite[]{GameServices.getResource("actBuyOn")});
            addChild(buyButton);
        } else if (this.kind == 3) {
            contextBg = GameServices.getResource("giftsContexShield");
            titleImg = GameServices.getResource("giftsTitleShield");
            hintText = "点击“立即购买”即表示二次确认同意购买，￥" + (int) ShopManager.multiplierFor(3) + "元";
            buyButton = new ShieldBuyButton(this, GameServices.getResource("actBuyUp"));
            buyButton.setAltFrames(new Sprite[]{GameServices.getResource("actBuyOn")});
            addChild(buyButton);
        } else {
            // Any other kind uses the novice layout, and setting flipped here makes the dialog
            // open on page 0.
            offsetY = 210;
            flipped = 0;
            bgTop = GameServices.getResource("pointBG1");
            bgBottom = GameServices.getResource("noviceBG");
            if (this.kind == 8) {
                titleImg = GameServices.getResource("noviceTitle");
                contextBg = GameServices.getResource("noviceContex");
                // Kind 8 shows only the price number, taken as the int part of multiplierFor(8).
                descText = String.valueOf((int) ShopManager.multiplierFor(8));
            } else if (this.kind == 9 || this.kind == 14 || this.kind == 10 || this.kind == 11 || this.kind == 13 || this.kind == 12) {
                int[] rewards;
                // rewards[0], [1] and [2] are the diamond, bomb and shield counts. Each count
                // above zero adds one segment, so {50, 0, 3} yields 钻石x50，护盾x3， before the closing
                // price sentence.
                rewards = ShopManager.rewardsFor(this.kind);
                descText = "立即获得";
                if (rewards[0] > 0) {
                    descText += "钻石x" + rewards[0] + "，";
                }
                if (rewards[1] > 0) {
                    descText += "轰炸x" + rewards[1] + "，";
                }
                if (rewards[2] > 0) {
                    descText += "护盾x" + rewards[2] + "，";
                }
                descText += "您值得拥有！该商品价值" + (int) ShopManager.multiplierFor(this.kind) + "元（不含通信费），通过短信代收，是否确认购买？";
            }
            font1 = GameServices.getResource("noviceFont1");
            font2 = GameServices.getResource("noviceFont2");
            backOn = GameServices.getResource("backOn");
            backUp = GameServices.getResource("backUp");
            backOnAlt = GameServices.getResource("backOn");
            backUpAlt = GameServices.getResource("backUp");
            okOn = GameServices.getResource("noviceOkOn");
            okUp = GameServices.getResource("noviceOkUp");
            okOnAlt = GameServices.getResource("noviceOkOn");
            okUpAlt = GameServices.getResource("noviceOkUp");
            // Both novice buttons sit on the row y = 210 + 315 = 525. The toggle button is built
            // with backUpAlt and the buy button with okUp, matching page 0.
            closeButton = new NoviceToggleButton(this, offsetY + 315, backUpAlt);
            closeButton.setAltFrames(new Sprite[]{backOnAlt});
            addChild(closeButton);
            buyButton = new GiftLeftButton(this, offsetY + 315, okUp);
            buyButton.setAltFrames(new Sprite[]{okOn});
            addChild(buyButton);
        }
        // This runs after the branch above, so offsetY is already set: the close button lands at
        // 187 for kind 1 and at 119 for kinds 2 and 3.
        if (this.kind == 1 || this.kind == 2 || this.kind == 3) {
            bgTop = GameServices.getResource("giftsbg1");
            bgBottom = GameServices.getResource("giftsbg2");
            closeButton = new GiftRightButton(this, offsetY + 119, GameServices.getResource("upCloseUp"));
            closeButton.setAltFrames(new Sprite[]{GameServices.getResource("upCloseOn")});
            addChild(closeButton);
        }
    }

    /**
     * The same rule as the buy buttons: gift_get for gift kinds or on page 0, else gift_close.
     */
    final void onOkPressed() {
        if (kind == 1 || kind == 2 || kind == 3 || flipped == 0) {
            fireEvent(new Event("gift_get"));
        } else {
            fireEvent(new Event("gift_close"));
        }
    }

    /**
     * Unlike onOkPressed, this fires gift_close whatever the kind or page.
     */
    final void onClosePressed() {
        fireEvent(new Event("gift_close"));
    }

    @Override
    public final void onUpdate() {
    }

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void onDraw(Painter painter) {
        // Gift kinds first fill a rectangle over the screen, then draw the art centred (pivot 0.5)
        // at fixed x values and at y values relative to offsetY.
        if (this.kind == 1 || this.kind == 2 || this.kind == 3) {
            painter.drawRect(0.0f, 0.0f, 854.0f, 854.0f, -1275068416);
            painter.drawSprite(bgTop, 237.0f, (float) (offsetY + 357), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            painter.drawSprite(bgBottom, 242.0f, (float) (offsetY + 272), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            painter.drawSprite(titleImg, 262.0f, (float) (offsetY + 62), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            painter.drawSprite(contextBg, 241.0f, (float) (offsetY + 271), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            // Only kind 1 prints its reward counts. drawDigits places giftValues[0..2] beside the
            // three giftIcon sprites.
            if (kind == 1) {
                painter.drawSprite(bgImg, 239.0f, (float) (offsetY + 441), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(jewelFont, 117.0f, (float) (offsetY + 305), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(boomFont, 175.0f, (float) (offsetY + 346), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(shieldFont, 321.0f, (float) (offsetY + 346), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(giftIcon, 165.0f, (float) (offsetY + 306), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(giftIcon, 232.0f, (float) (offsetY + 345), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(giftIcon, 379.0f, (float) (offsetY + 345), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawDigits(goldIcon, 181.0f, (float) (offsetY + 306), 0.0f, 1.0f, 1.0f, giftValues[0], 0.0f, -1);
                painter.drawDigits(goldIcon, 244.0f, (float) (offsetY + 345), 0.0f, 1.0f, 1.0f, giftValues[1], 0.0f, -1);
                painter.drawDigits(goldIcon, 390.0f, (float) (offsetY + 345), 0.0f, 1.0f, 1.0f, giftValues[2], 0.0f, -1);
                painter.drawSprite(font1, 237.0f, (float) (offsetY + 425), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                painter.drawSprite(font2, 237.0f, (float) (offsetY + 494), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            } else {
                painter.drawSprite(font1, 241.0f, (float) (offsetY + 546), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            }
            if (hintText != null) {
                // The hint uses an absolute y of 540, so it does not move with offsetY.
                painter.drawTextAligned(hintText, -10.0f, 540.0f, 480, 20, 18.0f, -15414529, Layout.Alignment.ALIGN_CENTER);
            }
        } else {
            // bgTop is anchored at the origin with pivot 0, unlike the centred sprites around it.
            painter.drawSprite(bgTop, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1);
            painter.drawSprite(bgBottom, 243.0f, (float) (offsetY + 247), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            if (kind == 8) {
                painter.drawSprite(titleImg, 245.0f, (float) (offsetY + 77), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            }
            // Page 0 shows the text body; page 1 shows only the font2 image.
            if (flipped == 0) {
                if (kind == 8) {
                    painter.drawSprite(contextBg, 236.0f, (float) (offsetY + 206), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                    painter.drawSprite(font1, 249.0f, (float) (offsetY + 271), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                    // Four copies shifted two pixels left, right, up and down in one colour, then
                    // a final copy in a second colour, form an outline around the text.
                    painter.drawTextAligned(descText, 160.0f, (float) (offsetY + 259), 40, 20, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 164.0f, (float) (offsetY + 259), 40, 20, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 162.0f, (float) (offsetY + 257), 40, 20, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 162.0f, (float) (offsetY + 261), 40, 20, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 162.0f, (float) (offsetY + 259), 40, 20, 20.0f, -1792, Layout.Alignment.ALIGN_CENTER);
                } else {
                    // Package kinds lay their text into a 342x114 box starting at x 78, using the
                    // same four-copy outline.
                    painter.drawTextAligned(descText, 76.0f, (float) (offsetY + 170), 342, 114, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 80.0f, (float) (offsetY + 170), 342, 114, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 78.0f, (float) (offsetY + 168), 342, 114, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 78.0f, (float) (offsetY + 172), 342, 114, 20.0f, -929366016, Layout.Alignment.ALIGN_NORMAL);
                    painter.drawTextAligned(descText, 78.0f, (float) (offsetY + 170), 342, 114, 20.0f, -1792, Layout.Alignment.ALIGN_NORMAL);
                }
            } else {
                painter.drawSprite(font2, 251.0f, (float) (offsetY + 213), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            }
        }
    }

    /**
     * Each input callback returns true without acting on the input.
     */
    @Override
    public final boolean onTouchMove(float x, float y) {
        return true;
    }

    @Override
    public final boolean onTouchDown(int pointer, float x, float y) {
        return true;
    }

    @Override
    public final void onPostEvent(int code) {
    }

    @Override
    public final boolean onKeyDown() {
        return true;
    }

    @Override
    public final boolean onTouchUp(float x, float y) {
        return true;
    }

    @Override
    public final void onEvent(int code) {
    }

    @Override
    public final boolean onKeyUp() {
        return true;
    }

}
