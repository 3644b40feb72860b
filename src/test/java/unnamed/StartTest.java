/*
 * Starts the MIDlet and checks its canvas is on the display and runs from the logo state to the
 * cover.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest
{
	@Test
	public void theMidletShowsItsCanvasGoingFromTheLogosToTheCover()
	{
		GameCanvas canvas = Game.start();
		assertSame(canvas, Display.getDisplay(Game.midlet).getCurrent());
		assertEquals(Constants.State_Logo, canvas.State_Game);
		long started = System.currentTimeMillis();
		// Polls every 50 ms for up to 15 s.
		while (canvas.State_Game == Constants.State_Logo && System.currentTimeMillis() - started < 15000)
		{
			Game.pause(50);
		}
		assertEquals(Constants.State_Caratula, canvas.State_Game);
		// The cover is reached with the logo index at 2.
		assertEquals(2, canvas.Index_Logo);
	}
}
