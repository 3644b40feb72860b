/*
 * Checks the sound setting from both the start-up question and the options menu. playing() polls
 * sound player 0, and waitTune waits for it to reach an expected state, since playback starts and
 * stops asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundTest
{
	@Test
	public void eachAnswerToTheSoundQuestionSetsTheSoundAndLeadsToTheMainMenu()
	{
		Game.toMainMenu();

		// The language is kept, so each new start asks only the sound question.
		Game.restart();
		Game.waitState(Constants.State_Choose_Sound);
		// Right soft answers no and OK answers yes, each leading to the main menu.
		Game.key(Game.RIGHT_SOFT);
		assertFalse(Constants.Sonido_On);
		assertEquals(Constants.State_Main_Menu, Game.canvas.State_Game);

		Game.restart();
		Game.waitState(Constants.State_Choose_Sound);
		Game.key(Game.OK);
		assertTrue(Constants.Sonido_On);
		assertEquals(Constants.State_Main_Menu, Game.canvas.State_Game);
	}

	@Test
	public void theOptionsToggleTurnsTheSoundOffAndStopsTheTuneThenOn()
	{
		Game.toMainMenu();
		Game.touch(120, 90);
		assertEquals(Constants.State_Menu_Options, Game.canvas.State_Game);
		// Forces sound on first, so the toggles below start from a known state.
		if (!Constants.Sonido_On)
		{
			Game.touch(120, 90);
		}
		assertTrue(Constants.Sonido_On);
		// Options item 1 shows 15 while sound is on and 16 while it is off.
		assertEquals(15, Constants.itemsOptions[1]);
		waitTune(true);

		Game.touch(120, 90);
		assertFalse(Constants.Sonido_On);
		assertEquals(16, Constants.itemsOptions[1]);
		assertFalse(playing());
		// Checks again after 300 ms so a tune restarting late would be caught.
		Game.pause(300);
		assertFalse(playing());

		Game.touch(120, 90);
		assertTrue(Constants.Sonido_On);
		assertEquals(15, Constants.itemsOptions[1]);
		waitTune(true);
	}

	static boolean playing()
	{
		return Game.canvas.m_Sound.getPlayerState((byte) 0) == 2;
	}

	static void waitTune(boolean on)
	{
		// Up to 100 polls of 50 ms, about 5 s, stopping early on a match; the final assert reports
		// a timeout.
		for (int i = 0; i < 100 && playing() != on; i++)
		{
			Game.pause(50);
		}
		assertEquals(on, playing());
	}
}
