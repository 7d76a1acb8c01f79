package MyFramework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Static draw helpers. Anchors 0..6: 0 top-left, 1 top-centre, 2 top-right, 3 centre,
 * 4 bottom-left, 5 bottom-centre, 6 bottom-right; (x, y) is that point of the image or text.
 */
public class Utils_Draw {
	/** Index of the last line drawn by drawString_row2 in mode 0. */
	public static int text_row;

	private static Paint greyPaint;

	// Left edge for a box of width w at anchor
	private static float anchorX(float x, float w, int anchor) {
		switch(anchor) {
		case 1: case 3: case 5: return x - w / 2;
		case 2: case 6: return x - w;
		}
		return x;
	}

	public static void drawImage(Canvas c, Paint p, Bitmap img, float x, float y, int anchor) {
		if(img == null)
			return;
		int h = img.getHeight();
		float top = anchor == 3 ? y - h / 2 : anchor >= 4 ? y - h : y;
		c.drawBitmap(img, anchorX(x, img.getWidth(), anchor), top, p);
	}

	// Shows the w x h window of img starting at (srcX, srcY), its top-left at (x, y)
	public static void drawClipImage(Canvas c, Paint p, Bitmap img, float x, float y, int w, int h, int srcX, int srcY) {
		if(img == null)
			return;
		c.save();
		c.clipRect(x, y, x + w, y + h);
		c.drawBitmap(img, x - srcX, y - srcY, p);
		c.restore();
	}

	// digits is a strip of 10 cells; align 0 ends the number at x, any other starts it at x
	public static void drawNUMBER(Canvas c, Paint p, Bitmap digits, long value, float x, float y, int align, int spacing) {
		if(digits == null)
			return;
		String s = Long.toString(Math.abs(value));
		int w = digits.getWidth() / 10;
		int step = w + spacing;
		if(align == 0)
			x -= s.length() * step - spacing;
		for(int i = 0; i < s.length(); i++)
			drawClipImage(c, p, digits, x + i * step, y, w, digits.getHeight(), (s.charAt(i) - '0') * w, 0);
	}

	// y is the top for anchors 0..2, the middle for 3 and the baseline for 4..6
	public static void drawString(Canvas c, Paint p, String str, float x, float y, int anchor, int size) {
		p.setTextSize(size);
		if(anchor < 3)
			y -= p.ascent();
		else if(anchor == 3)
			y -= (p.ascent() + p.descent()) / 2;
		c.drawText(str, anchorX(x, p.measureText(str), anchor), y, p);
	}

	// Narration: breaks every rowChars chars and at '|', lines lineHeight apart, in the paint's colour
	public static void drawString_row1(Canvas c, Paint p, String str, int x, int y, int anchor, int rowChars, int lineHeight, int size) {
		int line = 0;
		for(String part : str.split("\\|")) {
			for(int i = 0; i < part.length() || i == 0; i += rowChars)
				drawString(c, p, part.substring(i, Math.min(part.length(), i + rowChars)), x, y + lineHeight * line++, anchor, size);
		}
	}

	/**
	 * y is the first line's baseline. Mode 0 wraps at width, lines lineHeight apart, and sets text_row;
	 * mode 1 is one line. '*' red, '#' blue, '/' magenta colour only the next char; '|' breaks the line.
	 */
	public static void drawString_row2(Canvas c, Paint p, String str, float x, float y, int width, int lineHeight, int mode, int r, int g, int b, int alpha, int size) {
		p.setTextSize(size);
		float sw = 0;
		int line = 0;
		for(int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if(ch == '|') {
				line++;
				sw = 0;
				continue;
			}
			if((ch == '*' || ch == '#' || ch == '/') && i + 1 < str.length()) {
				p.setARGB(alpha, ch == '#' ? 0 : 255, 0, ch == '*' ? 0 : 255);
				ch = str.charAt(++i);
			} else {
				p.setARGB(alpha, r, g, b);
			}
			String s = String.valueOf(ch);
			float cw = p.measureText(s);
			if(mode == 0 && sw > 0 && sw + cw > width) {
				line++;
				sw = 0;
			}
			c.drawText(s, x + sw, y + lineHeight * line, p);
			sw += cw;
		}
		if(mode == 0)
			text_row = line;
	}

	// Sets r, g, b and keeps the paint's alpha
	public static void setColor(Paint p, int r, int g, int b) {
		p.setARGB(p.getAlpha(), r, g, b);
	}

	public static void fillRect(Canvas c, Paint p, float x, float y, float w, float h) {
		c.drawRect(x, y, x + w, y + h, p);
	}

	public static void fillRoundRect(Canvas c, Paint p, int x, int y, int w, int h, int rx, int ry) {
		c.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, p);
	}

	public static Bitmap getImageResize(Bitmap src, float w, float h) {
		return Bitmap.createScaledBitmap(src, (int)w, (int)h, true);
	}

	// Draws img in greyscale with its own paint
	public static void draw_ColorMatrix(Canvas c, Bitmap img, int x, int y, int anchor) {
		if(greyPaint == null) {
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(0);
			greyPaint = new Paint();
			greyPaint.setColorFilter(new ColorMatrixColorFilter(cm));
		}
		drawImage(c, greyPaint, img, x, y, anchor);
	}
}
