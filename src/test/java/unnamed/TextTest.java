/*
 * Checks the language screen's key selection and the text files that the canvas loads. The island
 * map from Read_Level must have exactly 400 cells in range, with land across the playable area.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextTest
{
	@Test
	public void choosingALanguageWithTheKeysChangesTheTextOfTheMenus()
	{
		GameCanvas canvas = Game.start();
		Game.waitState(Constants.State_Idioma);
		// Read before any choice, so it holds the default English text.
		String play = canvas.Texto.getText(Constants.itemsMenu[0]);
		assertEquals(3, Constants.Index_Flags);

		// From English the left key goes to French, German and Spanish, the flags 2, 1 and 0.
		for (int flag = 2; flag >= 0; flag--)
		{
			// Each key press waits for the screen to settle.
			Game.settle();
			Game.key(52);
			assertEquals(flag, Constants.Index_Flags);
		}
		Game.settle();
		Game.key(Game.OK);
		assertEquals("/textos_es.txt", canvas.Idioma_Text);
		assertEquals(Constants.State_Choose_Sound, canvas.State_Game);
		assertEquals("Play", play);
		assertEquals("Jugar", canvas.Texto.getText(Constants.itemsMenu[0]));
	}

	@Test
	public void theIslandMapHas400CellsThatAreSeaOrATileOfTheSheet()
	{
		GameCanvas canvas = Game.start();
		Game.waitState(Constants.State_Idioma);
		for (int cell = 1; cell <= 400; cell++)
		{
			// Cells are numbered 1 to 400; each must parse as an int from 0 to 20.
			int tile = Integer.parseInt(canvas.Read_Level.getText(cell));
			assertTrue(tile >= 0 && tile <= 20);
		}
		// A cell past 400 yields null, showing the map ends there.
		assertNull(canvas.Read_Level.getTextOrNull(401));
		// The playable cells lie on the island.
		for (int y = Constants.Mat_Inf_Y; y <= Constants.Mat_Sup_Y; y++)
		{
			for (int x = Constants.Mat_Inf_X; x <= Constants.Mat_Sup_X; x++)
			{
				// Cell number is y * 20 + x + 1, so x = 3, y = 2 is cell 44; "0" marks sea.
				assertFalse("0".equals(canvas.Read_Level.getText(y * 20 + x + 1)));
			}
		}
	}
}
