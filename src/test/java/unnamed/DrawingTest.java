/*
 * Tests the drawing helpers and the screens' paint code in the running emulator. Text from
 * BitmapFont and one frame of an Imagenes sheet are drawn into blank images on the event thread,
 * then read back pixel by pixel as black or not. A walk through the game's screens paints each
 * one; any exception fails the test, because Game.run rethrows it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class DrawingTest
{
	/**
	 * Opaque black as getRGB reports it. Blank images are filled with it, so any other value marks
	 * a drawn pixel.
	 */
	static final int BLACK = 0xFF000000;

	static Image blank(int width, int height)
	{
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		return image;
	}

	/** The columns of row y that are not black, as a string of '#' and '.'. */
	static String row(Image image, int y)
	{
		int[] pixels = new int[image.getWidth()];
		image.getRGB(pixels, 0, image.getWidth(), 0, y, image.getWidth(), 1);
		StringBuffer text = new StringBuffer();
		for (int x = 0; x < pixels.length; x++)
		{
			text.append(pixels[x] == BLACK ? '.' : '#');
		}
		return text.toString();
	}

	static String drawn(final String text)
	{
		final Image image = blank(240, 40);
		Game.run(new Runnable()
		{
			public void run()
			{
				// The text is centred at x 120 in the 20 pixel proportional font, so its cells
				// cover y 10 to 29 and row 20, read below, crosses them.
				BitmapFont.drawString(image.getGraphics(), 120, 10, Graphics.HCENTER, Constants.Fuente_Blanca, text,
						Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
			}
		});
		return row(image, 20);
	}

	@Test
	public void aLineIsCentredOnXAndASpaceDrawsNothing()
	{
		Game.start();
		Game.waitState(Constants.State_Idioma);
		String ab = drawn("AB");
		int first = ab.indexOf('#'), last = ab.lastIndexOf('#');
		// A and B are 13 and 14 pixels wide in the table of the 20 pixel font.
		assertEquals(27, last - first + 1);
		// With a width of 27 the text starts at 120 - 13 = 107 and ends at 133, whose middle is
		// 120.
		assertTrue(Math.abs((first + last + 1) / 2 - 120) <= 1);
		assertEquals(-1, ab.substring(first, last).indexOf('.'));

		String spaced = drawn("A B");
		first = spaced.indexOf('#');
		// The space is missing from the font map, so it only moves the line on by half a cell, 10
		// pixels, after A's 13.
		assertEquals(first + 13, spaced.indexOf('.', first));
		assertEquals(first + 13 + 10, spaced.indexOf('#', first + 13));
		assertEquals(27 + 10, spaced.lastIndexOf('#') - first + 1);
	}

	@Test
	public void aFrameOfASheetIsDrawnAloneInItsCell() throws Exception
	{
		Game.start();
		// Three columns by two rows of 2x2 pixel frames, frame n of colour n.
		int[] pixels = new int[6 * 4];
		for (int y = 0; y < 4; y++)
		{
			for (int x = 0; x < 6; x++)
			{
				pixels[y * 6 + x] = 0xFF000000 | (1 + x / 2 + (y / 2) * 3);
			}
		}
		final Imagenes sheet = new Imagenes("/star.png");
		sheet.Sheet = Image.createRGBImage(pixels, 6, 4, false);
		final Image image = blank(10, 10);
		Game.run(new Runnable()
		{
			public void run()
			{
				Graphics g = image.getGraphics();
				// Frame 5 of 3 columns by 2 rows is column 1, row 1 of 2x2 cells. The sheet is
				// drawn at 3 - 2, 4 - 2, and only the cell at x 3 to 4, y 4 to 5 shows, in colour
				// 5.
				sheet.paint(g, 5, 3, 4, 3, 2);
				// The clip is put back: a fill after it covers the whole image's corner.
				g.setColor(0xFFFFFF);
				g.fillRect(9, 9, 1, 1);
			}
		});
		int[] read = new int[100];
		image.getRGB(read, 0, 10, 0, 0, 10, 10);
		for (int y = 0; y < 10; y++)
		{
			for (int x = 0; x < 10; x++)
			{
				int expected = BLACK;
				if (x >= 3 && x <= 4 && y >= 4 && y <= 5)
				{
					expected = 0xFF000005;
				}
				else if (x == 9 && y == 9)
				{
					expected = 0xFFFFFFFF;
				}
				assertEquals(x + "," + y, expected, read[y * 10 + x]);
			}
		}
	}

	@Test
	public void everyScreenPaintsFromTheLogosToTheFarmAndItsMarket()
	{
		Game.start();
		// A fresh canvas starts again from the logos, so the next paint draws them.
		Game.restart();
		Game.paint();
		Game.waitState(Constants.State_Caratula);
		Game.paint();
		Game.toMainMenu();
		Game.paint();
		Game.touch(120, 90);
		Game.paint();
		Game.key(Game.RIGHT_SOFT);
		Game.touch(120, 200);
		assertEquals(Constants.State_About, Game.canvas.State_Game);
		Game.paint();
		Game.key(Game.RIGHT_SOFT);
		Game.touch(120, 145);
		assertEquals(Constants.State_Help, Game.canvas.State_Game);
		Game.paint();
		Game.key(Game.RIGHT_SOFT);

		Game.touch(120, 30);
		Game.paint();
		Game.newFarm();
		Game.paint();
		Game.key(Game.LEFT_SOFT);
		Game.paint();
		Game.key(Game.RIGHT_SOFT);
		for (int item = 0; item < 6; item++)
		{
			Game.market(item);
			Game.paint();
			Game.key(Game.RIGHT_SOFT);
			Game.paint();
			Game.key(Game.RIGHT_SOFT);
			Game.key(Game.RIGHT_SOFT);
		}
		Game.key(Game.RIGHT_SOFT);
		assertEquals(Constants.State_QuestionExit, Game.canvas.State_Game);
		Game.paint();
	}
}
