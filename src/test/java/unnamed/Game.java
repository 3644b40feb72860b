package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Starts the MIDlet once per test JVM in MicroEmulator, on a 240x320 touch screen with its record
 * stores in memory, and drives its GameCanvas as a user does: keys and touches go through the
 * emulator's event thread, between two paints.
 */
class Game
{
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, OK = 53;

	static Main midlet;
	static GameCanvas canvas;

	static GameCanvas start()
	{
		if (canvas == null)
		{
			Headless.main(new String[] { "--resizableDevice", "240", "320", "--appclassloader", "system", "unnamed.Main" });
			midlet = (Main) MIDletBridge.getCurrentMIDlet();
			long end = System.currentTimeMillis() + 10000;
			while (Display.getDisplay(midlet).getCurrent() == null && System.currentTimeMillis() < end)
			{
				pause(10);
			}
			canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
		}
		return canvas;
	}

	/** A new start of the game by the running MIDlet: a fresh GameCanvas over the same stores. */
	static GameCanvas restart()
	{
		run(new Runnable()
		{
			public void run()
			{
				canvas = new GameCanvas(midlet);
				Display.getDisplay(midlet).setCurrent(canvas);
			}
		});
		return canvas;
	}

	/** Runs action on the event thread, as the emulator runs a key or a paint, and waits for it. */
	static void run(final Runnable action)
	{
		final Throwable[] error = new Throwable[1];
		final boolean[] done = new boolean[1];
		Display.getDisplay(midlet).callSerially(new Runnable()
		{
			public void run()
			{
				try
				{
					action.run();
				}
				catch (Throwable e)
				{
					error[0] = e;
				}
				synchronized (done)
				{
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done)
		{
			long end = System.currentTimeMillis() + 10000;
			while (!done[0] && System.currentTimeMillis() < end)
			{
				try
				{
					done.wait(100);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		if (error[0] != null)
		{
			throw new AssertionError(error[0]);
		}
		if (!done[0])
		{
			fail("the event thread did not answer");
		}
	}

	static void key(final int keyCode)
	{
		run(new Runnable()
		{
			public void run()
			{
				canvas.keyPressed(keyCode);
			}
		});
	}

	static void touch(final int x, final int y)
	{
		run(new Runnable()
		{
			public void run()
			{
				canvas.pointerPressed(x, y);
				canvas.pointerReleased(x, y);
			}
		});
	}

	/** Paints the current screen on a 240x320 image, as the emulator paints the canvas. */
	static Image paint()
	{
		final Image screen = Image.createImage(240, 320);
		run(new Runnable()
		{
			public void run()
			{
				canvas.paint(screen.getGraphics());
			}
		});
		return screen;
	}

	/**
	 * Waits until the game reaches state, moving the clock of its timed screens on meanwhile
	 * (logos, cover, loading, slides) so that no test waits seconds for them.
	 */
	static void waitState(int state)
	{
		long end = System.currentTimeMillis() + 30000;
		while (canvas.State_Game != state)
		{
			if (System.currentTimeMillis() > end)
			{
				fail("state " + canvas.State_Game + " instead of " + state);
			}
			tick();
		}
	}

	/** Moves the clock of the timed screens on to their next step and waits for a paint. */
	static void tick()
	{
		run(new Runnable()
		{
			public void run()
			{
				canvas.Time_Prev = 0;
			}
		});
		pause(30);
	}

	/** Waits until a slide (flags, tutorial) or the farm's queued actions have finished. */
	static void settle()
	{
		long end = System.currentTimeMillis() + 30000;
		while (sliding() || (canvas.processData && canvas.State_Game == Constants.State_Main_Game))
		{
			if (System.currentTimeMillis() > end)
			{
				fail("the screen did not settle");
			}
			pause(30);
		}
	}

	static boolean sliding()
	{
		int state = canvas.State_Game;
		return (Constants.Press_Der || Constants.Press_Izq)
				&& (state == Constants.State_Idioma || state == Constants.State_Help || state == Constants.State_Tutorial);
	}

	static void pause(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
		}
	}

	/**
	 * To the main menu from wherever the game is: on a first start English and no sound are
	 * chosen; from the farm the exit question saves the game on the way.
	 */
	static void toMainMenu()
	{
		start();
		long end = System.currentTimeMillis() + 60000;
		while (canvas.State_Game != Constants.State_Main_Menu)
		{
			if (System.currentTimeMillis() > end)
			{
				fail("no way to the main menu from state " + canvas.State_Game);
			}
			settle();
			switch (canvas.State_Game)
			{
				case Constants.State_Logo:
				case Constants.State_Caratula:
				case Constants.State_Loading:
					tick();
					break;
				case Constants.State_Idioma:
				case Constants.State_QuestionExit:
				case Constants.State_Tutorial:
					key(OK);
					break;
				case Constants.State_SubMenu:
					touch(120, 145);
					break;
				default:
					key(RIGHT_SOFT);
			}
		}
	}

	/** Play, New game when a game is saved, the loading, the six tutorial pages, the mission. */
	static void newFarm()
	{
		toMainMenu();
		touch(120, 30);
		if (canvas.State_Game == Constants.State_SubMenu)
		{
			touch(120, 90);
		}
		waitState(Constants.State_Tutorial);
		for (int page = 0; page < 6; page++)
		{
			settle();
			key(OK);
		}
		waitState(Constants.State_Show_Mission);
		key(OK);
		waitState(Constants.State_Main_Game);
	}

	/** Moves the farm's cursor with the keys 2, 8 (x) and 4, 6 (y). */
	static void moveTo(int x, int y)
	{
		for (int i = 0; i < 20 && Constants.Index_Cursor_X != x; i++)
		{
			key(Constants.Index_Cursor_X > x ? 50 : 56);
		}
		for (int i = 0; i < 20 && Constants.Index_Cursor_Y != y; i++)
		{
			key(Constants.Index_Cursor_Y > y ? 54 : 52);
		}
		assertEquals(x + "," + y, Constants.Index_Cursor_X + "," + Constants.Index_Cursor_Y);
	}

	/** A tap on the tile at the cursor: the first shows what a second one does, the second does it. */
	static void tapTwice()
	{
		key(OK);
		key(OK);
		settle();
	}

	static Tree plantAt(int x, int y)
	{
		for (int i = 0; i < canvas.NPlantSembradas; i++)
		{
			if (canvas.plants[i].getPos_X() == x && canvas.plants[i].getPos_Y() == y)
			{
				return canvas.plants[i];
			}
		}
		return null;
	}

	/** Opens entry item of the farm's menu: 0 plow, 1 market, 2 harvest, 3 destroy, 4 missions. */
	static void menuGame(int item)
	{
		settle();
		key(LEFT_SOFT);
		assertEquals(Constants.State_Menu_Game, canvas.State_Game);
		for (int i = 0; i < 5 && canvas.Indice_Menu_Game != item; i++)
		{
			key(56);
		}
		key(OK);
	}

	/** Opens entry item of the market: 0 crops, 1 animals, 2 decorations, 3 specials, 4 diamonds, 5 coins. */
	static void market(int item)
	{
		menuGame(1);
		assertEquals(Constants.State_Market, canvas.State_Game);
		for (int i = 0; i < 6 && canvas.Indice_Market != item; i++)
		{
			key(54);
		}
		key(OK);
	}
}
