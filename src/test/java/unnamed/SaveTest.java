/*
 * Plays a farm through the game's own menus, saves it and checks that a later start reads it back.
 * farm() renders the farm as text: one line of counters, then the 20 by 20 map, then one line per
 * plant, animal and decoration. Two snapshots can be compared as plain strings. The tests share
 * the static Constants and Game.canvas, so they overwrite counters before a load to prove the
 * values come from the store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SaveTest
{
	/**
	 * Record store name read directly through Persister to inspect what the game wrote.
	 */
	static final String STORE = "Bd_GamesCastAwayHF";

	/** What a saved game holds, as text. */
	static String farm()
	{
		GameCanvas canvas = Game.canvas;
		StringBuffer text = new StringBuffer();
		// First line: seven space-separated counters, the last being the first count of the
		// current mission's level row.
		text.append(Constants.QuantityCoins).append(' ').append(Constants.QuantityDiamants).append(' ')
				.append(Constants.QuantityExperience).append(' ').append(Constants.NNivel).append(' ')
				.append(Constants.NMission).append(' ').append(Constants.QuantityRanking).append(' ')
				.append(Constants.countPerLevel[Constants.NMission][0]).append('\n');
		// Rows outer, columns inner, with no separators, so only cell order tells positions apart.
		for (int y = 0; y < 20; y++)
		{
			for (int x = 0; x < 20; x++)
			{
				text.append(canvas.mapGame[y][x]);
			}
		}
		for (int i = 0; i < canvas.NPlantSembradas; i++)
		{
			Tree plant = canvas.plants[i];
			// Plant slots whose X is -1000 are left out of the snapshot.
			if (plant.getPos_X() != -1000)
			{
				text.append("\nplant " + plant.getType() + " " + plant.getNtiled() + " " + plant.getPos_X() + "," + plant.getPos_Y());
			}
		}
		for (int i = 0; i < canvas.NanimalsPut; i++)
		{
			Animals animal = canvas.animalsPut[i];
			text.append("\nanimal " + animal.getType() + " " + animal.isReady() + " " + animal.getPos_X() + "," + animal.getPos_Y());
		}
		for (int i = 0; i < canvas.NdecorationsPut; i++)
		{
			Decorations decoration = canvas.decorationsPut[i];
			text.append("\ndecoration " + decoration.getType() + " " + decoration.getPos_X() + "," + decoration.getPos_Y());
		}
		return text.toString();
	}

	/** Play on a saved game opens the submenu, whose Continue loads it into the farm. */
	static void continueGame()
	{
		// The first touch must land in the submenu, as asserted, before the second touch picks
		// Continue; loading is not instant, so it waits for the main game.
		Game.touch(120, 30);
		assertEquals(Constants.State_SubMenu, Game.canvas.State_Game);
		Game.touch(120, 35);
		Game.waitState(Constants.State_Main_Game);
	}

	@Test
	public void aFarmSavedThroughTheExitQuestionContinuesTheSame()
	{
		Game.newFarm();
		Constants.NNivel = 1;
		Constants.QuantityDiamants = 20;
		Game.market(1);
		Game.key(Game.OK);
		Game.moveTo(4, 4);
		Game.tapTwice();
		Game.market(2);
		Game.key(Game.OK);
		Game.moveTo(5, 4);
		Game.tapTwice();
		// The second placement raises a level, and OK dismisses that screen before the next
		// placement.
		assertEquals(Constants.State_Win_LevelUp, Game.canvas.State_Game);
		Game.key(Game.OK);
		Game.moveTo(7, 7);
		Game.tapTwice();
		// Settles first so the snapshot holds a stable farm.
		Game.settle();
		String saved = farm();

		// Two right soft presses reach the exit question, and OK there returns to the main menu.
		Game.key(Game.RIGHT_SOFT);
		Game.key(Game.RIGHT_SOFT);
		assertEquals(Constants.State_QuestionExit, Game.canvas.State_Game);
		Game.key(Game.OK);
		assertEquals(Constants.State_Main_Menu, Game.canvas.State_Game);

		// A new start, with the counters changed, reads it all back.
		Game.restart();
		Game.toMainMenu();
		// Zeroing the counters and setting countPerLevel[0][0] to 5 means farm() can only equal
		// the snapshot if Continue restored them.
		Constants.QuantityCoins = 0;
		Constants.QuantityDiamants = 0;
		Constants.QuantityExperience = 0;
		Constants.NNivel = 0;
		Constants.QuantityRanking = 0;
		Constants.countPerLevel[0][0] = 5;
		continueGame();
		assertEquals(saved, farm());
	}

	@Test
	public void aCropSavedAtAStageHasGrownWhenTheGameIsContinued()
	{
		Game.newFarm();
		final Tree carrot = Game.plantAt(8, 7);
		assertEquals(1, carrot.getNtiled());
		Game.key(Game.RIGHT_SOFT);
		// Saved as if two stage times ago: the player was away that long.
		Game.run(new Runnable()
		{
			public void run()
			{
				// Going back by both stage times plus 1000 puts the saved time past the first two
				// stages.
				carrot.currentTime -= carrot.timeDevelopmentFruit[0] + carrot.timeDevelopmentFruit[1] + 1000;
			}
		});
		Game.key(Game.OK);
		continueGame();
		// Starting from stage 1, two elapsed stages give 1 + 2 = 3.
		assertEquals(3, Game.plantAt(8, 7).getNtiled());
		assertEquals(1, Game.plantAt(8, 8).getNtiled());
	}

	@Test
	public void aNewGameLeavesNothingInTheStore()
	{
		Game.newFarm();
		Game.toMainMenu();
		// Read straight from the store before choosing a new game.
		assertEquals(1, new Persister(STORE).registro().length);
		Game.touch(120, 30);
		Game.touch(120, 90);
		String[] records = new Persister(STORE).registro();
		// After the new game the first record holds "-1", and play starts in the tutorial with 200
		// coins at mission 0.
		assertEquals("-1", records[0]);
		Game.waitState(Constants.State_Tutorial);
		assertEquals(200, Constants.QuantityCoins);
		assertEquals(0, Constants.NMission);
	}

	@Test
	public void aLanguageChosenOnceIsReadBackOnTheNextStart()
	{
		Game.toMainMenu();
		String before = Game.canvas.Idioma_Text;
		Game.touch(120, 90);
		Game.touch(120, 35);
		Game.waitState(Constants.State_Idioma);
		Game.settle();
		// One press moves the flag off the current language, and the assertion checks that the
		// text file changed.
		Game.key(52);
		Game.settle();
		Game.key(Game.OK);
		String chosen = Game.canvas.Idioma_Text;
		assertFalse(chosen.equals(before));

		Game.restart();
		// The kept language lets the restart go straight to the sound question.
		Game.waitState(Constants.State_Choose_Sound);
		assertEquals(chosen, Game.canvas.Idioma_Text);
	}
}
