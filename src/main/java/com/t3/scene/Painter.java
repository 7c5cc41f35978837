/*
 * Draws sprites, digit strings, lines, quads and cached text through the GlDrawer singleton, in
 * the space of the root node it was built with. Points go through the root's matrix, scales
 * multiply its world scale, rotations add its world rotation, and colours are multiplied channel
 * by channel with its world colour. vertexA, vertexB and color are scratch objects reused by every
 * call, so one Painter serves one caller at a time.
 */
package com.t3.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.t3.t3opengl.Atlas;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.Rect;
import com.t3.t3opengl.Sprite;
import com.t3.t3opengl.Texture;
import com.t3.t3opengl.Vec2;

import java.util.HashMap;

public final class Painter {
	SceneNode root;
	Vec2 vertexA;
	Vec2 vertexB;
	Color color;
	/**
	 * Holds the digits being drawn, least significant first. Ten slots cover any int's digit
	 * count.
	 */
	int[] digits;
	Rect batch;
	float digitWidth;
	int digitCount;

	private HashMap textCache;

	public Painter(SceneNode node) {
		this.root = node;
		this.vertexA = new Vec2();
		this.vertexB = new Vec2();
		this.color = new Color((byte) 0);
		this.digits = new int[10];
		this.batch = new Rect();
		this.digitWidth = 0.0F;
		this.digitCount = 0;
		this.textCache = new HashMap();
	}

	private Sprite renderText(String text, int width, int height, float fontSize,
			Layout.Alignment alignment) {
		// The cache key is the text alone, so a later call with the same text returns the first
		// sprite whatever size, font size or alignment it asks for. Entries are never removed.
		if (this.textCache.containsKey(text)) {
			return (Sprite) this.textCache.get(text);
		}
		Log.d("debug", "create text=" + text);

		Bitmap image = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		TextPaint paint = new TextPaint();
		paint.setAntiAlias(true);
		paint.setTextSize(fontSize);
		// -1 sets every ARGB bit, so glyphs are rendered opaque white into the bitmap.
		paint.setColor(-1);

		StaticLayout staticLayout = new StaticLayout(text, paint, width,
				alignment, 1.0F, 0.0F, false);

		staticLayout.draw(canvas);

		Texture texture = new Texture(image);
		Sprite sprite = new Sprite(text, width, height, texture);

		this.textCache.put(text, sprite);

		return sprite;
	}

	/**
	 * Draws a quad across the full 480-unit width. The four parameters are only the y values of
	 * corners whose x is 0, 480, 0 and 480, in that order.
	 */
	public final void drawRect(float y1, float y2, float y3, float y4, int color) {
		Vec2 v1 = new Vec2(0.0F, y1);
		Vec2 v2 = new Vec2(480.0F, y2);
		Vec2 v3 = new Vec2(0.0F, y3);
		Vec2 v4 = new Vec2(480.0F, y4);

		this.root.matrix.transformPoint(this.root.matrix, v1, v1);
		this.root.matrix.transformPoint(this.root.matrix, v2, v2);
		this.root.matrix.transformPoint(this.root.matrix, v3, v3);
		this.root.matrix.transformPoint(this.root.matrix, v4, v4);

		Color color1 = this.root.worldState.color;

		this.color.setArgb(color);
		this.color.setRgba(this.color.alpha * color1.alpha,
				this.color.red * color1.red, this.color.green * color1.green,
				this.color.blue * color1.blue);

		GlDrawer.getInstance().drawQuad(v1.x, v1.y, v2.x, v2.y, v3.x, v3.y,
				v4.x, v4.y, this.color.argb);
	}

	/**
	 * Draws a single line from (x1,y1) to (x2,y2), tinted by the root's world colour.
	 */
	public final void drawRectColored(float x1, float y1, float x2, float y2,
			Color clr) {
		Vec2 v1 = new Vec2(x1, y1);
		Vec2 v2 = new Vec2(x2, y2);

		this.root.matrix.transformPoint(this.root.matrix, v1, v1);
		this.root.matrix.transformPoint(this.root.matrix, v2, v2);

		Color color1 = this.root.worldState.color;

		this.color.setRgba(clr.alpha * color1.alpha, clr.red * color1.red,
				clr.green * color1.green, clr.blue * color1.blue);

		GlDrawer.getInstance()
				.drawLine(v1.x, v1.y, v2.x, v2.y, this.color.argb);
	}

	/**
	 * Only the corner is transformed, and width and height are just multiplied by world scale.
	 * Pair each call with GlDrawer.clearScissor.
	 */
	public final void setClip(int x, int y, int width, int height) {
		this.vertexA.set(x, y);
		this.root.matrix.transformPoint(this.root.matrix, this.vertexA, this.vertexA);
		this.vertexB.x = (width * this.root.worldState.scale.x);
		this.vertexB.y = (height * this.root.worldState.scale.y);
		GlDrawer.getInstance().setScissor((int) this.vertexA.x,
				(int) this.vertexA.y, (int) this.vertexB.x,
				(int) this.vertexB.y);
	}

	public final void drawSprite(Sprite sprite, float x, float y, float pivotX,
			float pivotY, float scaleX, float scaleY, float rotation, int color) {
		if (sprite != null) {
			this.vertexA.set(x, y);

			this.root.matrix.transformPoint(this.root.matrix, this.vertexA, this.vertexA);
			this.vertexB.x = (this.root.worldState.scale.x * scaleX);
			this.vertexB.y = (this.root.worldState.scale.y * scaleY);

			Color color1 = this.root.worldState.color;

			this.color.setArgb(color);

			this.color
					.setRgba(this.color.alpha * color1.alpha, this.color.red
							* color1.red, this.color.green * color1.green,
							this.color.blue * color1.blue);

			// The pivot ratio becomes pixels of the original size: pivot 0.5 on a 64-wide sprite
			// gives 32.
			GlDrawer.getInstance().drawFrame(sprite, this.vertexA.x,
					this.vertexA.y, pivotX * sprite.getOriginalWidth(), pivotY
							* sprite.getOriginalHeight(), this.vertexB.x,
					this.vertexB.y, rotation + this.root.worldState.rotation,
					this.color.argb);
		}
	}

	public final void drawDigits(Sprite sprite, float x, float y,
			float alignX, float scaleX, float scaleY, int number,
			float spacing, int color) {
		if (sprite == null)
			return;
		Atlas atlas = sprite.getAtlas();

		// The sprite is treated as ten equal digit cells, so 200 wide gives 20 per digit. Digit d
		// is drawn with atlas entry d+1.
		this.digitWidth = (sprite.getOriginalWidth() / 10.0F);
		this.digitCount = 0;
		int i = number;

		// do-while so 0 still yields one digit. 305 gives 5, 0, 3 and a digitCount of 3.
		do {
			this.digits[this.digitCount] = (i % 10);
			i /= 10;
			this.digitCount += 1;
		} while (i != 0);

		this.vertexA.set(x, y);
		this.root.matrix.transformPoint(this.root.matrix, this.vertexA, this.vertexA);

		this.vertexB.x = (this.root.worldState.scale.x * scaleX);
		this.vertexB.y = (this.root.worldState.scale.y * scaleY);

		Color color1 = this.root.worldState.color;

		this.color.setArgb(color);
		this.color.setRgba(this.color.alpha * color1.alpha,
				this.color.red * color1.red, this.color.green * color1.green,
				this.color.blue * color1.blue);

		i = 0;
		while (i < this.digitCount) {
			// Digits are drawn most significant first by shifting the origin. With width 10,
			// spacing 2, alignX 0.5 and 3 digits, the total is 34 and the origins are 17, 5 and
			// -7, so each digit lands 12 further right.
			GlDrawer.getInstance().drawFrame(
					atlas.getSpriteAt(this.digits[(this.digitCount - 1 - i)]
							+ 1), this.vertexA.x, this.vertexA.y,
					alignX
							* (this.digitCount * (this.digitWidth + spacing) - spacing)
							- i * (this.digitWidth + spacing),
					0.5F * sprite.getOriginalHeight(), this.vertexB.x,
					this.vertexB.y, 0.0F + this.root.worldState.rotation, this.color.argb);
			i += 1;
		}
	}

	public final void drawText(String text, float x, float y, int width,
			int height) {
		// Uses a fixed 20-unit font, left alignment and a fixed colour. drawTextAligned takes
		// these as parameters.
		float fontSize = 20.0F;

		Layout.Alignment anchor = Layout.Alignment.ALIGN_NORMAL;

		drawSprite(renderText(text, width, height, fontSize, anchor), x, y,
				0.0F, 0.0F, 1.0F, 1.0F, 0.0F, -12257025);
	}

	public final void drawTextAligned(String text, float x, float y,
			int width, int height, float fontSize, int color,
			Layout.Alignment alignment) {
		drawSprite(renderText(text, width, height, fontSize, alignment), x, y,
				0.0F, 0.0F, 1.0F, 1.0F, 0.0F, color);
	}

}
