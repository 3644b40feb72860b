/*
 * Drives a new farm with the Game helpers, as keys and taps on the event thread, and checks the
 * static counters in Constants and the canvas's map, plants and placed items. Farm actions are
 * queued and played out later, so each step waits in settle before its results are read. Timed
 * changes are forced by moving a stored start time back and polling. Tests also set Constants
 * fields such as coins and level directly to reach a case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The farm as a player runs it, each test on a new game: the tutorial's starter farm has ripe
 * carrots at x 7, y 7 to 9, growing ones at x 8, y 7 to 9, and 200 coins, 10 diamonds, level 1,
 * mission 1 (5 carrots).
 */
public class FarmTest
{
	GameCanvas canvas;

	@Before
	public void newFarm()
	{
		Game.newFarm();
		canvas = Game.canvas;
		assertEquals(200, Constants.QuantityCoins);
		assertEquals(5, Constants.countPerLevel[0][0]);
	}

	/** Lets the stage times pass until the crop reaches stage. */
	void grow(final Tree plant, int stage)
	{
		// Each step moves the crop at most one stage: the current stage's length is taken off its
		// start time, then up to 50 polls of 20 ms wait for the game to move on. A carrot's
		// growing stages last 15000 ms each, so going from stage 1 to 5 takes four steps.
		for (int step = 0; step < 8 && plant.getNtiled() < stage; step++)
		{
			final int before = plant.getNtiled();
			Game.run(new Runnable()
			{
				public void run()
				{
					plant.currentTime -= plant.timeDevelopmentFruit[before - 1];
				}
			});
			for (int i = 0; i < 50 && plant.getNtiled() == before; i++)
			{
				Game.pause(20);
			}
		}
		assertEquals(stage, plant.getNtiled());
	}

	/** Harvests the ripe crop at x, y; a level reached on the way is confirmed. */
	void harvest(int x, int y)
	{
		Game.moveTo(x, y);
		Game.key(Game.OK);
		assertEquals(Constants.Msj_Recolectar, Constants.Msj_Type);
		Game.key(Game.OK);
		// The experience from a harvest can finish a level, and that screen needs its own OK
		// before the farm takes keys again.
		if (canvas.State_Game == Constants.State_Win_LevelUp)
		{
			Game.key(Game.OK);
		}
		Game.settle();
	}

	@Test
	public void plowSowGrowAndHarvestACarrot()
	{
		Game.moveTo(4, 4);
		Game.key(Game.OK);
		assertEquals(Constants.Msj_Harar, Constants.Msj_Type);
		Game.key(Game.OK);
		Game.settle();
		assertEquals(Constants.Map_Harado, canvas.mapGame[4][4]);
		// Plowing costs 10 coins.
		assertEquals(190, Constants.QuantityCoins);

		// A plowed tile with no seed opens the crop market on the carrot.
		Game.tapTwice();
		assertEquals(Constants.State_Market_Crops, canvas.State_Game);
		assertEquals(Constants.Fruit_Carrot, canvas.Indice_Seeds);
		Game.key(Game.OK);
		Game.settle();
		assertEquals(Constants.State_Main_Game, canvas.State_Game);
		assertEquals(Constants.Map_Sembrado, canvas.mapGame[4][4]);
		assertEquals(185, Constants.QuantityCoins);
		Tree carrot = Game.plantAt(4, 4);
		assertEquals(1, carrot.getNtiled());

		grow(carrot, 5);
		harvest(4, 4);
		// The carrot cost 5 coins to sow and yields 20, so 185 becomes 205, and the mission's
		// count of 5 carrots drops to 4.
		assertEquals(205, Constants.QuantityCoins);
		assertEquals(2, Constants.QuantityExperience);
		assertEquals(4, Constants.countPerLevel[0][0]);
		assertEquals(Constants.Map_Recolect, canvas.mapGame[4][4]);
		assertNull(Game.plantAt(4, 4));
	}

	@Test
	public void tapsPastTheTwentyRowsOfTheQueueAreRefused()
	{
		Constants.QuantityCoins = 1000;
		Constants.NNivel = 5;
		Game.moveTo(3, 3);
		Game.key(Game.OK);
		// 22 empty tiles are tapped before a paint can play the first of them; 20 rows take them.
		Game.run(new Runnable()
		{
			public void run()
			{
				// The cursor walks x 3 to 12 on row 3, then on row 4, then x 3 and 4 on row 5. At
				// 10 coins a plow, 20 accepted taps leave 800 coins. The 20th tile (x 12, y 4) is
				// plowed and the 21st (x 3, y 5) stays empty; mapGame is indexed by y first.
				for (int i = 0; i < 22; i++)
				{
					Constants.Index_Cursor_X = 3 + i % 10;
					Constants.Index_Cursor_Y = 3 + i / 10;
					canvas.keyPressed(Game.OK);
				}
			}
		});
		Game.settle();
		assertEquals(800, Constants.QuantityCoins);
		assertEquals(Constants.Map_Harado, canvas.mapGame[4][12]);
		assertEquals(Constants.Map_Empty, canvas.mapGame[5][3]);
	}

	@Test
	public void aStraightVerticalDragMovesTheWorld()
	{
		Game.run(new Runnable()
		{
			public void run()
			{
				canvas.pointerPressed(120, 200);
				canvas.pointerDragged(120, 210);
				// The position is read after the first 10 pixel drag, so only the following 40
				// pixel move is measured.
				int x = Constants.Pos_World_X, y = Constants.Pos_World_Y;
				canvas.pointerDragged(120, 250);
				assertEquals(x, Constants.Pos_World_X);
				assertEquals(y + 40, Constants.Pos_World_Y);
			}
		});
	}

	@Test
	public void thePlowGivesExperienceUntilTheLevelIsReached()
	{
		for (int x = 3; x <= 6; x++)
		{
			Game.moveTo(x, 3);
			Game.tapTwice();
		}
		// Four plows on row 3 bring up the level-up screen, and while it shows the test expects
		// NNivel 1 and experience 0.
		assertEquals(Constants.State_Win_LevelUp, canvas.State_Game);
		assertEquals(1, Constants.NNivel);
		assertEquals(0, Constants.QuantityExperience);
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Main_Game, canvas.State_Game);
	}

	@Test
	public void harvestingTheMissionsCarrotsWinsItsDiamonds()
	{
		harvest(7, 7);
		harvest(7, 8);
		harvest(7, 9);
		// Two growing carrots are ripened with a diamond each.
		for (int y = 7; y <= 8; y++)
		{
			Game.moveTo(8, y);
			Game.key(Game.OK);
			assertEquals(Constants.Msj_Fertilizar, Constants.Msj_Type);
			Game.key(Game.OK);
			Game.settle();
			// Each fertilizing costs one diamond, 10 to 8 for two, and jumps the carrot to stage
			// 5, the first ripe one.
			assertEquals(5, Game.plantAt(8, y).getNtiled());
		}
		assertEquals(8, Constants.QuantityDiamants);
		harvest(8, 7);
		assertEquals(1, Constants.countPerLevel[0][0]);
		harvest(8, 8);
		assertEquals(Constants.State_Win_Mission, canvas.State_Game);
		assertEquals(1, Constants.NMission);
		// The fifth carrot ends the mission: its reward takes diamonds from 8 to 11, and NMission
		// counts it.
		assertEquals(11, Constants.QuantityDiamants);
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Show_Mission, canvas.State_Game);
		Game.paint();
	}

	@Test
	public void aWitheredCropIsClearedByPlowingIt()
	{
		// From ripe stage 5, three ripe stages of 60000 ms pass before stage 8, withered.
		grow(Game.plantAt(7, 7), 8);
		Game.moveTo(7, 7);
		Game.key(Game.OK);
		assertEquals(Constants.Msj_Harar, Constants.Msj_Type);
		Game.key(Game.OK);
		Game.settle();
		assertEquals(Constants.Map_Harado, canvas.mapGame[7][7]);
		assertNull(Game.plantAt(7, 7));
		// The withered carrot was cleared, not harvested, so the mission still needs 5.
		assertEquals(5, Constants.countPerLevel[0][0]);
	}

	@Test
	public void onlyUnlockedCropsAndAnimalsCanBeBought()
	{
		Game.market(0);
		assertEquals(Constants.State_Market_Crops, canvas.State_Game);
		Game.paint();
		// Left wraps from the carrot to the aloe vera, unlocked at level 12.
		Game.key(52);
		assertEquals(Constants.Fruit_Aloe_Vera, canvas.Indice_Seeds);
		Game.paint();
		// A locked crop is refused, so OK leaves the crop market open.
		Game.key(Game.OK);
		assertEquals(Constants.State_Market_Crops, canvas.State_Game);
		Game.key(Game.RIGHT_SOFT);
		assertEquals(Constants.State_Market, canvas.State_Game);

		// The sheep comes at level 2.
		Game.key(54);
		Game.key(Game.OK);
		assertEquals(Constants.State_Market_Animals, canvas.State_Game);
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Market_Animals, canvas.State_Game);
		// The sheep was refused at the starting level; NNivel 1 lets OK take it to the farm for
		// placing.
		Constants.NNivel = 1;
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Main_Game, canvas.State_Game);
		assertEquals(Constants.Object_Market, Constants.objectChoosed);
	}

	@Test
	public void anAnimalIsBoughtPlacedAndCollectedWhenReady()
	{
		Constants.NNivel = 1;
		Game.market(1);
		Game.key(Game.OK);
		Game.moveTo(4, 4);
		Game.key(Game.OK);
		assertEquals(Constants.Msj_Buy, Constants.Msj_Type);
		Game.key(Game.OK);
		Game.settle();
		// The sheep's 150 coins come out of 200.
		assertEquals(50, Constants.QuantityCoins);
		assertEquals(Constants.Map_Sembrado, canvas.mapGame[4][4]);
		final Animals sheep = canvas.animalsPut[0];
		assertEquals(4, sheep.getPos_X());
		assertFalse(sheep.isReady());

		Game.run(new Runnable()
		{
			public void run()
			{
				// The sheep's whole time of one hour is taken off its start time, and the game
				// then flags it ready.
				sheep.currentTime -= sheep.getTimePlow();
			}
		});
		for (int i = 0; i < 50 && !sheep.isReady(); i++)
		{
			Game.pause(20);
		}
		assertTrue(sheep.isReady());
		Game.tapTwice();
		assertFalse(sheep.isReady());
		// Collecting adds the sheep's 30 coins and clears ready.
		assertEquals(80, Constants.QuantityCoins);
	}

	@Test
	public void shortOfCoinsADecorationIsPaidAfterBuyingCoinsWithDiamonds()
	{
		Constants.NNivel = 1;
		Game.market(2);
		Game.key(54);
		assertEquals(1, canvas.Indice_Decorations);
		Game.key(Game.OK);
		// Decoration 1 costs more than the 200 coins on hand, so the no-money screen offers coins
		// for diamonds.
		assertEquals(Constants.State_No_Money, canvas.State_Game);
		assertTrue(canvas.More_Coins);
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Market_Decorations, canvas.State_Game);
		assertEquals(0, Constants.QuantityDiamants);
		// OK on that screen trades all 10 diamonds for 500 coins; placing the decoration then
		// takes 450 of the 700.
		assertEquals(700, Constants.QuantityCoins);

		Game.key(Game.OK);
		Game.moveTo(4, 4);
		Game.tapTwice();
		assertEquals(250, Constants.QuantityCoins);
		assertEquals(Constants.Map_Sembrado, canvas.mapGame[4][4]);
		assertEquals(1, canvas.decorationsPut[0].getType());
		assertEquals(4, canvas.decorationsPut[0].getPos_Y());
	}

	@Test
	public void aCoinOfferIsBoughtWithDiamondsAndRefusedWithout()
	{
		Game.market(5);
		// The coin entry opens the same offer screen, and OK buys 500 coins for the 10 diamonds.
		assertEquals(Constants.State_No_Money, canvas.State_Game);
		Game.key(Game.OK);
		assertEquals(Constants.State_Market, canvas.State_Game);
		assertEquals(700, Constants.QuantityCoins);
		assertEquals(0, Constants.QuantityDiamants);

		Game.key(Game.OK);
		Game.key(Game.OK);
		assertEquals(Constants.State_No_Money, canvas.State_Game);
		// With no diamonds the screen offers no coins, and OK returns to the farm.
		assertFalse(canvas.More_Coins);
		assertEquals(700, Constants.QuantityCoins);
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Main_Game, canvas.State_Game);
	}

	@Test
	public void theThreeSpecialsHarvestPlowAndRipenTheWholeFarm()
	{
		Constants.QuantityDiamants = 20;
		Game.market(3);
		Game.paint();
		Game.key(Game.OK);
		assertEquals(Constants.State_Main_Game, canvas.State_Game);
		// The first special costs 5 diamonds and harvests the three ripe carrots: 200 + 3 * 20 =
		// 260 coins, and 5 - 3 = 2 carrots left for the mission.
		assertEquals(15, Constants.QuantityDiamants);
		assertEquals(260, Constants.QuantityCoins);
		assertEquals(2, Constants.countPerLevel[0][0]);
		for (int y = 7; y <= 9; y++)
		{
			assertEquals(Constants.Map_Recolect, canvas.mapGame[y][7]);
			assertNull(Game.plantAt(7, y));
		}

		Game.market(3);
		Game.key(54);
		Game.key(Game.OK);
		// The second special, also 5 diamonds, plows the harvested column 7 and the tiles of
		// column 9.
		assertEquals(10, Constants.QuantityDiamants);
		for (int y = 7; y <= 9; y++)
		{
			assertEquals(Constants.Map_Harado, canvas.mapGame[y][7]);
			assertEquals(Constants.Map_Harado, canvas.mapGame[y][9]);
		}

		Game.market(3);
		Game.key(54);
		Game.key(54);
		Game.key(Game.OK);
		// The third special costs the last 10 diamonds and brings every growing carrot in column 8
		// to stage 5.
		assertEquals(0, Constants.QuantityDiamants);
		for (int y = 7; y <= 9; y++)
		{
			assertEquals(5, Game.plantAt(8, y).getNtiled());
		}

		// With no diamonds left a special leads to the diamonds screen.
		Game.market(3);
		Game.key(Game.OK);
		assertEquals(Constants.State_No_Money, canvas.State_Game);
		assertFalse(canvas.More_Coins);
	}

	@Test
	public void destroyModeClearsWhatStandsOnATile()
	{
		Game.menuGame(3);
		assertEquals(Constants.Object_Destroy, Constants.objectChoosed);
		Game.moveTo(8, 8);
		Game.key(Game.OK);
		Game.settle();
		// Destroy mode takes the growing carrot at 8, 8 off the map and out of the plant list.
		assertEquals(Constants.Map_Empty, canvas.mapGame[8][8]);
		assertNull(Game.plantAt(8, 8));
	}
}
