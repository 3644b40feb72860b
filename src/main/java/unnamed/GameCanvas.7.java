package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {

	Persister Bd_Idioms = null;
	byte State_Game = -1;
	long Time_Prev = 0;
	String Idioma_Text = "/textos_en.txt";
	int Index_Logo = 0;
	boolean isOptimizada = false;
	CTextBuffer Read_Level;
	int Indice_Seeds = -1;
	int Indice_Animals = -1;
	int Indice_Specials = -1;
	int Indice_Decorations = -1;
	// 	Estado de juego
	int[][] mapGame = new int[20][20];   // Mapa de juego  (Parte por categoria)
	// 0 = Vacio;
	// 1,2 = Terreno en uso
	// 3 = Objetos en uso
	// 5 = Tierra disponible
	int[][] multitouchMap = new int[20][20];   // Mapa de juego para multitouch
	int indexFinalSatusNewMap = 0;
	int indexInitSatusNewMap = 0;
	// ************** Client Fields Fruits *****************************
	Tree[] plants = new Tree[120];
	// Others
	boolean More_Coins = true;
	byte backuLastState = -1;
	boolean WinGame = false;
	int NPlantSembradas = 0;
	int[] FruitFree = new int[120];
	int indexFruitFree = 0;
	// *****************************************************************
	// ************** Client Decorations *****************************
	Decorations[] decorationsPut = new Decorations[120];
	int NdecorationsPut = 0;
	int[] decorationsPutFree = new int[100];
	int indexdecorationsPut = 0;
	// *****************************************************************
	// ************** Client Animals ***********************************
	Animals[] animalsPut = new Animals[120];
	int NanimalsPut = 0;
	int[] animalsPutFree = new int[100];
	int indexanimalsPut = 0;
	// *****************************************************************

	//****************** DIBUJAR IMAGENES DEL ESTADO DE PORTADA ************************
	// **********************************************************************************
	void Paint_State_Cover(Graphics g) {
		// Dibujar Background
		g.drawImage(Constants.bgMainMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Dibujar Logo del dispositivo
		// ************* Caso de la version Optimizada **********************
		if (isOptimizada) {
			g.drawImage(Constants.coverTitle, (getWidth() / 2) - (Constants.coverTitle.getWidth() / 2),
					(getHeight() / 2) - (Constants.coverTitle.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(Constants.coverTitle, (getWidth() / 2) - (Constants.coverTitle.getWidth() / 2),
					(getHeight() / 2) - (Constants.coverTitle.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
		}
		// Time para pasar al siguiente estado
		if ((System.currentTimeMillis() - Time_Prev) >= 3000) {
			// Resetting the time gives the next state a full timer.
			Time_Prev = System.currentTimeMillis();
			// Si no hay idioma guardado, primero tiene que elegir el idioma.
			String[] Cad = Bd_Idioms.registro();
			// A non-zero i means a language was saved and Cad[0] holds its text path. The game
			// then goes to sound choice (27); otherwise it goes to language choice (7).
			if (Bd_Idioms.i != 0) {
				State_Game = 27;
				Idioma_Text = Cad[0];
				Inicializa_Texto();
			} else {
				State_Game = 7;
			}
			// Al salir del estado cover cargar las imagenes que corresponda del siguiente estado
			Load_Imagenes();
		}
	}

	void Paint_State_Logo(Graphics g) {
		if (Index_Logo == 0) {
			g.setColor(16678955);
		} else {
			g.setColor(16777215);
		}
		g.fillRect(0, 0, getWidth(), getHeight());
		// With no image, nothing is drawn over the fill and the timer check is skipped, so this
		// state waits.
		if (Constants.Logo[Index_Logo] == null) {
			return;
		}
		g.drawImage(Constants.Logo[Index_Logo], (getWidth() - Constants.Logo[Index_Logo].getWidth()) / 2,
				(getHeight() - Constants.Logo[Index_Logo].getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
		if ((System.currentTimeMillis() - Time_Prev) >= 3000) {
			Time_Prev = System.currentTimeMillis();
			Index_Logo++;
			// Caso en que tenemos que pasar al siguiente estado porque 2 Logos ya fueron dibujados
			if (Index_Logo > 1) {
				State_Game = 1;
				Load_Imagenes();
				// The offsets live in Constants, so they are shifted only on this one transition.
				// Repeating it would shift them again.
				if (getHeight() < 320) {
					Constants.Flags_Pos_Y -= 60;
					Constants.Choose_Language_Flech_Y -= 60;
				}
			}
		}
	}

	//**************** DIBUJAR MUNDO *******************************************************
	// **************************************************************************************
	void updateWorld(Graphics g) {
		int Pos_Initial_Map_X = (Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2;
		int Pos_Initial_Map_Y = 0;
		int Aux_Pos_Initial_Map_X = (Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2;
		int Aux_Pos_Initial_Map_Y = 0;
		// This counts tiles row by row from 1, so tile (x,y) reads level entry y*N_TiledWorld_X +
		// x + 1.
		int IndexLevel = 1;
		for (byte nTiledY = 0; nTiledY < Constants.N_TiledWorld_Y; nTiledY++) {
			Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
			Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;
			for (byte nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++) {
				Paint_World(g, Pos_Initial_Map_X, Pos_Initial_Map_Y, IndexLevel);
				Paint_MapGame(g, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY);
				// Comprobar si existe una trabajo Multitouch y lo dibuja
				Paint_Multitouch(g, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY);
				IndexLevel++;
				// The cursor's screen position is only refreshed while the world is being drawn.
				if (Constants.Index_Cursor_X == nTiledX && Constants.Index_Cursor_Y == nTiledY) {
					Constants.Cursor_Pos_X = Pos_Initial_Map_X + Constants.Pos_World_X;
					Constants.Cursor_Pos_Y = Pos_Initial_Map_Y + Constants.Pos_World_Y;
					Paint_Cursor(g, Constants.Cursor, Pos_Initial_Map_X, Pos_Initial_Map_Y, true);
				}
				Pos_Initial_Map_X += Constants.TamTiled_X / 2;
				Pos_Initial_Map_Y += Constants.TamTiled_Y / 2;
			}
			Aux_Pos_Initial_Map_X -= Constants.TamTiled_X / 2;
			Aux_Pos_Initial_Map_Y += Constants.TamTiled_Y / 2;
		}
	}

	// Comprobar si existe una trabajo Multitouch y lo dibuja
	void Paint_Multitouch(Graphics g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int nTiledX, int nTiledY) {
		// Only rows in the half-open range from indexInitSatusNewMap to indexFinalSatusNewMap are
		// active. Column 0 holds x and column 1 holds y, and both indices must stay within the 20
		// rows.
		for (int i = indexInitSatusNewMap; i < indexFinalSatusNewMap; i++) {
			if (multitouchMap[i][1] == nTiledY && multitouchMap[i][0] == nTiledX) {
				Paint_Cursor(g, Constants.Cursor, Pos_Initial_Map_X, Pos_Initial_Map_Y, true);
				break;
			}
		}
	}

	/*
	 * Metodo para pintar TERRENO y OBJETOS de mapGame
	 * 0 = Vacio; <br/>
	 * 1,2 = Terreno en uso <br/>
	 * 3 = Objetos en uso <br/>
	 * 5 = Tierra disponible <br/>
	 * */
	void Paint_MapGame(Graphics g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int nTiledX, int nTiledY) {
		switch (mapGame[nTiledY][nTiledX]) {
			case 1:
				g.drawImage(Constants.Earth_Harada, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
				break;
			case 2:
				g.drawImage(Constants.Earth_Recolect, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
				break;
			// All three lists are searched, so a plant, a decoration and an animal on the same
			// tile would all be drawn. If none is found, the tile is reset to 0 so the map and the
			// lists agree again.
			case 3:/* PLANTAS EN CRECIMIENTO */
				boolean error = true;
				for (int i = 0; i < NPlantSembradas; i++) {
					if (plants[i].getPos_X() == nTiledX && plants[i].getPos_Y() == nTiledY) {
						error = false;
						plants[i].paint(g, Pos_Initial_Map_X, Pos_Initial_Map_Y);
						break;
					}
				}
				// Pintar Decorations
				for (int i = 0; i < NdecorationsPut; i++) {
					if (decorationsPut[i].getPos_X() == nTiledX && decorationsPut[i].getPos_Y() == nTiledY) {
						decorationsPut[i].paint(g, Pos_Initial_Map_X, Pos_Initial_Map_Y);
						error = false;
						break;
					}
				}
				// Pintar animals
				for (int i = 0; i < NanimalsPut; i++) {
					if (animalsPut[i].getPos_X() == nTiledX && animalsPut[i].getPos_Y() == nTiledY) {
						animalsPut[i].paint(g, Pos_Initial_Map_X, Pos_Initial_Map_Y);
						error = false;
						break;
					}
				}
				// Se ejecuta si hay un error respecto al estado, arreglar
				if (error) {
					mapGame[nTiledY][nTiledX] = 0;
				}
				break;
			default:
				break;
		}
	}

	void Paint_Cursor(Graphics g, Image CursorDraw, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, boolean paint_Icono) {
		g.drawImage(CursorDraw, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
	}

	// Dibuja el tile del nivel solo si cae dentro de la pantalla
	void Paint_World(Graphics g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int IndexLevel) {

		// A tile is drawn only when its left edge lies between -2*TamTiled and the screen width,
		// and likewise for its top edge.
		if (!(Pos_Initial_Map_X + Constants.Pos_World_X + Constants.TamTiled_X >= -Constants.TamTiled_X && Pos_Initial_Map_X + Constants.Pos_World_X + Constants.TamTiled_X <= getWidth() + Constants.TamTiled_X && Pos_Initial_Map_Y + Constants.Pos_World_Y + Constants.TamTiled_Y <= getHeight() + Constants.TamTiled_Y && Pos_Initial_Map_Y + Constants.Pos_World_Y + Constants.TamTiled_Y >= -Constants.TamTiled_Y)) {
			return;
		}
		if (!isOptimizada) {
			// An entry of 0 draws nothing, and values of 96 or above are not drawn either. A
			// non-numeric entry makes parseInt throw NumberFormatException.
			if (Integer.parseInt(Read_Level.getText2(IndexLevel)) == 0) {
				return;
			}
			if (Integer.parseInt(Read_Level.getText2(IndexLevel)) < 96) {
				Constants.Tiles_Img.paint(g, Integer.parseInt(Read_Level.getText2(IndexLevel)), Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, 5, 4);
			}
		} else {
			g.drawImage(Constants.verde, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * This is nearest-neighbour scaling. Scaling 10 rows down to 5 picks source rows 0, 2, 4, 6
	 * and 8. Passing true keeps the alpha channel.
	 */
	private static Image CreateScaledImage(Image imgOldImage, int iNewWidth, int iNewHeight) {
		Image imgNewImage = null;
		int iOldWidth = imgOldImage.getWidth();
		int iOldHeight = imgOldImage.getHeight();
		int[] iOldRGBArray = new int[iOldWidth * iOldHeight];
		imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth, iOldHeight);
		int[] iNewRGBArray = new int[iNewWidth * iNewHeight];
		int yy;
		for (yy = 0; yy < iNewHeight; yy++) {
			int dy = yy * iOldHeight / iNewHeight;
			int xx;
			for (xx = 0; xx < iNewWidth; xx++) {
				int dx = xx * iOldWidth / iNewWidth;
				iNewRGBArray[iNewWidth * yy + xx] = iOldRGBArray[iOldWidth * dy + dx];
			}
		}
		imgNewImage = Image.createRGBImage(iNewRGBArray, iNewWidth, iNewHeight, true);
		return imgNewImage;
	}

	// **********************************************************************************
	// **************** METODOS PARA DETECTAR Y PROCESAR TECLADO ************************
	protected void keyPressed(int keyCode) {
		int gameKey = 0;
		try {
			// getGameAction throws IllegalArgumentException for an invalid key code. gameKey then
			// stays 0.
			gameKey = getGameAction(keyCode);
		} catch (Exception e) { }
		// Llamar al metodo que proceso las teclas dependiendo del estado.
		switch (State_Game) {
			case 2:
				Key_State_Main_Menu(keyCode, gameKey);
				break;
			case 4:
				Key_State_Menu_Options(keyCode, gameKey);
				break;
			case 5:
				Key_State_About(keyCode, gameKey);
				break;
			case 6:
				Key_State_Tutorial(keyCode, gameKey);
				break;
			case 7:
				Key_State_Idioma(keyCode, gameKey);
				break;
			case 10:
				Key_State_Main_Game(keyCode, gameKey);
				break;
			case 11:
				Key_State_Menu_Game(keyCode, gameKey);
				break;
			case 12:            // Market
				Key_State_Market(keyCode, gameKey);
				break;
			case 13:
				Key_State_Market_Crops(keyCode, gameKey);
				break;
			case 14:
				Key_State_Market_Animals(keyCode, gameKey);
				break;
			case 15:
				Key_State_Market_Decorations(keyCode, gameKey);
				break;
			case 16:
				Key_State_Show_Missions(keyCode, gameKey);
				break;
			case 18:
				Key_State_Market_Specials(keyCode, gameKey);
				break;
			case 19:
				Key_State_WinMission(keyCode, gameKey);
				break;
			case 20:
				Key_State_LevelUP(keyCode, gameKey);
				break;
			case 22:
				Key_State_No_Money(keyCode, gameKey);
				break;
			case 24:
				Key_State_SubMenu(keyCode, gameKey);
				break;
			case 25:
				Key_State_QuestionExit(keyCode, gameKey);
				break;
			case 26:
				Key_State_Tutorial(keyCode, gameKey);
				break;
			case 27:
				Key_State_Choossed_Sound(keyCode, gameKey);
				break;
			case 28:
				Key_State_GMG(keyCode, gameKey);
				break;
			case 29:
				Key_State_Show_GMG(keyCode, gameKey);
				break;
			default:
				break;
		}
	}

	/*
	 * Asignar Accion al Tiled Seleccionado para Jugar
	 * 
	 * 0 = Vacio; <br/>
	 * 1,2 = Terreno en uso <br/>
	 * 3 = Objetos en uso <br/>
	 * 5 = Tierra disponible <br/>
	 * 
	 * -1 = Si no existe recurso para sembrar.
	 * */
	private void Asignar_Accion() {
		// mapGame is indexed [y][x] and read at the backed-up cursor. Sowing needs a chosen seed,
		// where -1 means none. Animals and decorations use the live cursor instead.
		switch (mapGame[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]) {
			case 0:
				break;
			case 1:
				recolectCrops();
				break;
			case 2:
				recolectCrops();
				break;
			case 3:
				if (Indice_Seeds != -1) {
					// Sembrar Plantas
					sembrarCrops();
				}
				// Animales, especiales y decoraciones no se colocan desde aqui
				break;
			default:
				break;
		}
	}

	/**
	 * Specials share this array and the same free stack of 100 slots.
	 */
	private void sembrarDecorations() {
		if (indexdecorationsPut == 0) {
			decorationsPut[NdecorationsPut] = new Decorations(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Decorations);
			// The arguments are money change, experience and diamond change. Prices are negated so
			// they are subtracted.
			assignQuantity(-decorationsPut[NdecorationsPut].getMoneyPay(), decorationsPut[NdecorationsPut].getExpWin(), -decorationsPut[NdecorationsPut].getMoneyPayDiamonts());
			NdecorationsPut++;
		} else {
			indexdecorationsPut--;
			decorationsPut[decorationsPutFree[indexdecorationsPut]] = new Decorations(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Decorations);
			assignQuantity(-decorationsPut[decorationsPutFree[indexdecorationsPut]].getMoneyPay(), decorationsPut[decorationsPutFree[indexdecorationsPut]].getExpWin(), -decorationsPut[decorationsPutFree[indexdecorationsPut]].getMoneyPayDiamonts());
		}
	}

	private void sembrarSpecials() {
		if (indexdecorationsPut == 0) {
			// Specials are stored as Decorations, with their type offset by 29. They give no
			// experience.
			decorationsPut[NdecorationsPut] = new Decorations(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Specials + 29);
			assignQuantity(-decorationsPut[NdecorationsPut].getMoneyPay(), 0, -decorationsPut[NdecorationsPut].getMoneyPayDiamonts());
			NdecorationsPut++;
		} else {
			indexdecorationsPut--;
			decorationsPut[decorationsPutFree[indexdecorationsPut]] = new Decorations(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Specials + 29);
			assignQuantity(-decorationsPut[decorationsPutFree[indexdecorationsPut]].getMoneyPay(), 0, -decorationsPut[decorationsPutFree[indexdecorationsPut]].getMoneyPayDiamonts());
		}
	}

	private void sembrarAnimals() {
		if (indexanimalsPut == 0) {
			animalsPut[NanimalsPut] = new Animals(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Animals);
			// This starts the animal's own timer.
			animalsPut[NanimalsPut].currentTime = System.currentTimeMillis();
			assignQuantity(-animalsPut[NanimalsPut].getMoneyPay(), animalsPut[NanimalsPut].getExpWin(), -animalsPut[NanimalsPut].getMoneyPayDiamonts());
			NanimalsPut++;
		} else {
			indexanimalsPut--;
			animalsPut[animalsPutFree[indexanimalsPut]] = new Animals(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Animals);
			animalsPut[animalsPutFree[indexanimalsPut]].currentTime = System.currentTimeMillis();
			assignQuantity(-animalsPut[animalsPutFree[indexanimalsPut]].getMoneyPay(), animalsPut[animalsPutFree[indexanimalsPut]].getExpWin(), -animalsPut[animalsPutFree[indexanimalsPut]].getMoneyPayDiamonts());
		}
	}

	/**
	 * Images load lazily, per seed type. The file numbers do not follow the type order. If an
	 * IOException occurs the entry stays null, so the next sowing tries again.
	 */
	private void loadImageFruit(int type) {
		// Cargar imagenes
		try {
			switch (type) {
				case 0:
					Constants.Tree_Plow_Img[0] = new Imagenes("/plants6.png");
					break;
				case 1:
					Constants.Tree_Plow_Img[1] = new Imagenes("/plants0.png");
					break;
				case 2:
					Constants.Tree_Plow_Img[2] = new Imagenes("/plants10.png");
					break;
				case 3:
					Constants.Tree_Plow_Img[3] = new Imagenes("/plants2.png");
					break;
				case 4:
					Constants.Tree_Plow_Img[4] = new Imagenes("/plants1.png");
					break;
				case 5:
					Constants.Tree_Plow_Img[5] = new Imagenes("/plants12.png");
					break;
				case 6:
					Constants.Tree_Plow_Img[6] = new Imagenes("/plants4.png");
					break;
				case 7:
					Constants.Tree_Plow_Img[7] = new Imagenes("/plants8.png");
					break;
				case 8:
					Constants.Tree_Plow_Img[8] = new Imagenes("/plants3.png");
					break;
				case 9:
					Constants.Tree_Plow_Img[9] = new Imagenes("/plants7.png");
					break;
				case 10:
					Constants.Tree_Plow_Img[10] = new Imagenes("/plants9.png");
					break;
				case 11:
					Constants.Tree_Plow_Img[11] = new Imagenes("/plants5.png");
					break;
				case 12:
					Constants.Tree_Plow_Img[12] = new Imagenes("/plants11.png");
					break;
				default:
					break;
			}
		} catch (IOException ex) {
		}
	}

	/**
	 * The last freed slot is reused first. A new slot is appended only when the free stack is
	 * empty. Both arrays hold 120 entries.
	 */
	private void sembrarCrops() {
		if (indexFruitFree == 0) {
			plants[NPlantSembradas] = new Tree(Indice_Seeds);
			// Cargar imagenes
			if (Constants.Tree_Plow_Img[Indice_Seeds] == null) {
				loadImageFruit(Indice_Seeds);
			}
			plants[NPlantSembradas].setPos_X(Constants.Backup_Index_Cursor_X);
			plants[NPlantSembradas].setPos_Y(Constants.Backup_Index_Cursor_Y);
			plants[NPlantSembradas].currentTime = System.currentTimeMillis();
			NPlantSembradas++;
		} else {
			indexFruitFree--;
			plants[FruitFree[indexFruitFree]] = new Tree(Indice_Seeds);
			if (Constants.Tree_Plow_Img[Indice_Seeds] == null) {
				loadImageFruit(Indice_Seeds);
			}
			plants[FruitFree[indexFruitFree]].setPos_X(Constants.Backup_Index_Cursor_X);
			plants[FruitFree[indexFruitFree]].setPos_Y(Constants.Backup_Index_Cursor_Y);
			plants[FruitFree[indexFruitFree]].currentTime = System.currentTimeMillis();
		}
	}

	/**
	 * A tile holds at most one plant, since the loop stops at the first match. At stage 8 clearing
	 * costs 10 coins and gives 1 experience but no mission credit. Stages 5 to 7 count toward the
	 * mission for free. Below stage 5 nothing happens.
	 */
	private void recolectCrops() {
		for (int i = 0; i < NPlantSembradas; i++) {
			if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X && plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
				if (plants[i].getNtiled() == 8) {
					// Verificar si hay mas de 10 coins en el Inventario
					if (Constants.QuantityCoins >= 10) {
						assignQuantity(-10, 1, 0);
						// Freed slots go on a stack and are not compacted. The plant is parked at
						// -1000,-1000 so position lookups never match it again, while
						// NPlantSembradas stays the same.
						FruitFree[indexFruitFree] = i;
						plants[i].setPos_X(-1000);
						plants[i].setPos_Y(-1000);
						indexFruitFree++;
					} else {
						More_Coins = true;
						backuLastState = State_Game;
						State_Game = 22;
					}
				} else if (plants[i].getNtiled() >= 5 && plants[i].getNtiled() < 8) {
					restValueMission(plants[i].getType());
					FruitFree[indexFruitFree] = i;
					plants[i].setPos_X(-1000);
					plants[i].setPos_Y(-1000);
					indexFruitFree++;
				}
				break;
			}
		}
	}

	/**
	 * Each of the mission's three needs matching this type is decremented. validateWinMission can
	 * advance NMission, so later passes of this loop read the next mission's row.
	 */
	private void restValueMission(int type) {
		for (int i = 0; i < 3; i++) {
			if (Constants.needPerLevel[Constants.NMission][i] == type && !Constants.WinMission) {
				Constants.countPerLevel[Constants.NMission][i]--;
				validateWinMission();
			}
		}

	}

	/**
	 * A need counts as met once its count is zero or below. Mission 30 is the last: it sets
	 * WinGame without advancing. Earlier missions move to state 19, add 3 diamonds and move to the
	 * next mission.
	 */
	private void validateWinMission() {
		boolean win = true;
		for (int i = 0; i < 3; i++) {
			if (Constants.countPerLevel[Constants.NMission][i] > 0) {
				win = false;
				break;
			}
		}
		if (win) {
			if (Constants.NMission == 30) {
				WinGame = true;
			} else if (Constants.NMission < 30) {

				State_Game = 19;
				Constants.QuantityDiamants += 3; // Recebio 3 Diamants por haber gandado una mision
				Constants.NMission++;
			}
		}
	}
}
