package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image sheet cut into equal frames, columns by rows, numbered from 1 row by row.
 */
public class Imagenes
{
	Image Sheet;

	public Imagenes(String path) throws IOException
	{
		Sheet = Image.createImage(path);
	}

	/**
	 * Draws frame number frame with its top-left corner at x, y, clipped to that one cell. The
	 * clip is put back afterwards.
	 */
	public void paint(Graphics g, int frame, int x, int y, int columns, int rows)
	{
		int width = Sheet.getWidth() / columns;
		int height = Sheet.getHeight() / rows;
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.drawImage(Sheet, x - ((frame - 1) % columns) * width, y - ((frame - 1) / columns) * height, Graphics.TOP | Graphics.LEFT);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}
}
