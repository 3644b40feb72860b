package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that starts the game: it creates the GameCanvas once and shows it.
 */
public class Main extends MIDlet
{
	GameCanvas Canvas_Game = null;

	protected void startApp()
	{
		// startApp runs again after a pause, so the canvas and its thread are made only once.
		if (Canvas_Game == null)
		{
			Canvas_Game = new GameCanvas(this);
		}
		Display.getDisplay(this).setCurrent(Canvas_Game);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	// Called by GameCanvas.run() once Exit_Game is set.
	public void exitMIDlet()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
