package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text with a bitmap font: a sheet of glyph cells laid out as the character map.
 */
public class BitmapFont
{
	/**
	 * Draws text at y with its left end at x (Graphics.LEFT) or its middle at x
	 * (Graphics.HCENTER). Each character is looked up in map; its cell of size by size pixels in
	 * the font sheet, at the same row and column, is drawn with modulos[row * 26 + column][0]
	 * pixels cut from its left and modulos[row * 26 + column][1] from its right. A character
	 * missing from the map, such as a space, only moves on. With proportional false every
	 * character takes a whole cell.
	 */
	static void drawString(Graphics g, int x, int y, int anchor, Image font, String text, int[][] modulos, char[][] map, int size, boolean proportional)
	{
		if ((anchor & Graphics.HCENTER) != 0)
		{
			x -= stringWidth(text, modulos, map, size, proportional) / 2;
		}
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		for (int i = 0; i < text.length(); i++)
		{
			int glyph = findGlyph(text.charAt(i), map);
			int width = charWidth(glyph, modulos, size, proportional);
			if (glyph >= 0)
			{
				int left = proportional ? modulos[glyph][0] : 0;
				g.setClip(clipX, clipY, clipWidth, clipHeight);
				g.clipRect(x, y, width, size);
				g.drawImage(font, x - (glyph % 26) * size - left, y - (glyph / 26) * size, Graphics.TOP | Graphics.LEFT);
			}
			x += width;
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	static int stringWidth(String text, int[][] modulos, char[][] map, int size, boolean proportional)
	{
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			width += charWidth(findGlyph(text.charAt(i), map), modulos, size, proportional);
		}
		return width;
	}

	// How far a character moves the line on: half a cell for one missing from the map (glyph -1).
	static int charWidth(int glyph, int[][] modulos, int size, boolean proportional)
	{
		if (glyph < 0)
		{
			return size / 2;
		}
		return size - (proportional ? modulos[glyph][0] + modulos[glyph][1] : 0);
	}

	// Index row * 26 + column of c in map, or -1 when c is not there.
	static int findGlyph(char c, char[][] map)
	{
		for (int row = 0; row < map.length; row++)
		{
			for (int column = 0; column < map[row].length; column++)
			{
				if (map[row][column] == c)
				{
					return row * 26 + column;
				}
			}
		}
		return -1;
	}
}
