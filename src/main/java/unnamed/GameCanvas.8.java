package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas implements Runnable {
	/**
	 * Also written from outside the paint code: 20 on a level gain, 22 when funds run short, 13 to
	 * choose a seed.
	 */
	byte State_Game = -1;

	CTextBuffer Texto;
	long Time_tuto = 0;


	boolean isBlackberry = false;
	boolean showMessageBlackberry = true;
	String InfoBlackBerry = "If you don't have a touch device please use P and Q as softkeys.";

	/**
	 * -1 means nothing of that kind is chosen.
	 */
	int Indice_Seeds= -1;
	int Indice_Animals=-1;
	int Indice_Specials=-1;
	int Indice_Decorations=-1;
	/**
	 * Tile codes: 0 empty, 1 plowed, 2 watered, 3 occupied.
	 */
	int[][] mapGame = new int[20][20];
	int[] statusNewMap = new int[40];
	int[][] multitouchMap=new int[20][20];

	int lineas = 0;
	boolean pressMarket = true;
	int indexFinalSatusNewMap = 0;
	int indexInitSatusNewMap = 0;
	boolean processData = false;
	int lastAction = -1;
	Tree[] plants = new Tree[120];
	boolean More_Coins = true;
	byte backuLastState = -1;

	int NPlantSembradas =0;
	Animals[]  animalsPut = new Animals[120];
	int NanimalsPut = 0;
	int indice_Tutorial=0;
	boolean rangkUp = false;
	boolean comeMainGame = false;
	boolean msjInfoTuto = false;


	/**
	 * Stages are read as getNtiled() - 1, so a plant's stage must be at least 1. At stage 8 the
	 * timer still restarts but the stage stays at 8. Animals become ready once getTimePlow() has
	 * passed since their last reset.
	 */
	private void updateStatusFruitAnimals(){
		for (int i = 0; i <  NPlantSembradas; i++) {
			if ( System.currentTimeMillis() - plants[i].currentTime   >= plants[i].timeDevelopmentFruit[plants[i].getNtiled() - 1]){
				plants[i].currentTime = System.currentTimeMillis();
				if (plants[i].getNtiled()<8) {
					plants[i].setNtiled(plants[i].getNtiled() + 1);
				}
			}
		}

		for (int i = 0; i <  NanimalsPut; i++) {
			if ( System.currentTimeMillis() - animalsPut[i].currentTime   >= animalsPut[i].getTimePlow()){
				animalsPut[i].currentTime = System.currentTimeMillis();
				animalsPut[i].setReady(true);
			}
		}
	}

	/**
	 * Negative arguments are charges. ShowInfo_* keep only this call's amounts for display, while
	 * the Quantity totals accumulate. The level check runs after experience is added and before
	 * the ranking update, and rangkUp is set even when every amount is 0.
	 */
	private void assignQuantity(int coins, int exp, int diamonds){
		/*Quantity Money, xp, Ranking, Diamonts*/
		Constants.ShowInfo_Coins = coins;
		Constants.QuantityCoins+=coins;

		Constants.ShowInfo_Exp = exp;
		Constants.QuantityExperience+=exp;
		validateWinNivel();

		Constants.ShowInfo_Diamonds = diamonds;
		Constants.QuantityDiamants+=diamonds;

		rankingForGame(exp);
		rangkUp = true;
	}

	/**
	 * Reaching the threshold resets experience to 0, so any excess is dropped: 105 against a
	 * threshold of 100 leaves 0, not 5. Switches State_Game to 20 on a level gain.
	 */
	private void validateWinNivel(){
		if (Constants.QuantityExperience>=Constants.levelsWin[Constants.NNivel] && Constants.NNivel<70){
			Constants.QuantityExperience = 0;
			Constants.NNivel++;
			Constants.levelUp = true;
			State_Game = 20;

		}
	}


	/**
	 * Subtracts a random amount from QuantityRanking, scaled by the experience just gained; exp 7
	 * subtracts 10 to 20, while exp 0, negative exp or exp above 11000 leave it unchanged.
	 */
	private void rankingForGame(int exp){
		if (exp == 1){
			Constants.QuantityRanking = Constants.QuantityRanking - random(0,1);
		}  else if (exp == 2) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(1,3);
		} else if (exp >= 3 && exp<=5) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(3,10);;
		} else if (exp >= 6 && exp<=10) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(10,20);
		} else if (exp >= 11 && exp<=20) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(20,50);
		} else if (exp >= 21 && exp<=50) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(50,100);
		} else if (exp >= 51 && exp<=100) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(70,200);
		} else if (exp >= 101 && exp<=200) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(150,300);
		} else if (exp >= 201 && exp<=1000) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(300,1000);
		} else if (exp >= 1001 && exp<=5000) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(1000,5000);
		} else if (exp >= 5001 && exp<=11000) {
			Constants.QuantityRanking = Constants.QuantityRanking - random(5001,11000);
		}
	}

	/**
	 * Returns a value in [min, max]: nextInt() % (max + 1) lies between -max and max, and the loop
	 * redraws until it is at least min, so random(3,10) gives 3 to 10.
	 */
	private int random(int min, int max){
		Random random = new Random();
		int t=0;
		do {
			t = random.nextInt() % (max + 1);
		} while (t<min);
		return t;
	}


	/**
	 * Only acts when no message is pending and not in harvest mode (objectChoosed 3). While
	 * processing, empty, watered and occupied tiles show nothing.
	 */
	private boolean showMessage(){
		boolean showMessage = false;
		if (Constants.Msj_Type == 0 && Constants.objectChoosed != 3) {
			switch (mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]) {
				case 0: /*terreno vacio*/
					if (!processData) {
						if(Indice_Animals == -1 && Indice_Decorations == -1 && Indice_Specials == -1){
							Constants.Msj_Type = 1;
						} else {
							Constants.Msj_Type = 6;
						}
						showMessage = true;
					}
					break;
				case 1: /*terreno arado*/
					if (!processData && Indice_Seeds == -1) {
						Constants.Msj_Type = 4;
						showMessage = true;
					}
					break;
				case 2: /*treno regado*/
					if (!processData) {
						Constants.Msj_Type = 1;
						showMessage = true;
					}
					break;
				case 3: /*treno alojando una planta*/
					if (!processData) {
						/*ubicar el escaque para diferenciarlo, si obedece al estado final o intermedio*/
						for (int k = 0; k < NPlantSembradas; k++) {
							if (plants[k].getPos_X() == Constants.Index_Cursor_X && plants[k].getPos_Y() == Constants.Index_Cursor_Y) {
								// Stages 5 to 7 are ready to harvest, 8 needs plowing again, and
								// lower stages are still growing.
								if (plants[k].getNtiled() >= 5 && plants[k].getNtiled() < 8) {
									Constants.Msj_Type = 3;
									showMessage = true;
								} else if (plants[k].getNtiled() == 8) {
									Constants.Msj_Type = 1;
									showMessage = true;
								} else {
									Constants.Msj_Type = 5;
									showMessage = true;
								}
								break;
							}
						}
						/*recuperar tesoros de los animales*/
						for (int j = 0; j < NanimalsPut; j++) {
							if (animalsPut[j].getPos_X() == Constants.Index_Cursor_X && animalsPut[j].getPos_Y() == Constants.Index_Cursor_Y){
								if (animalsPut[j].isReady()) {
									Constants.Msj_Type = 3;
									showMessage = true;
									break;
								}
							}
						}
					}
					break;	
			}
			return showMessage;
		}
		return showMessage;
	}

	/**
	 * Costs 10 coins and gives 1 experience. The result becomes accionCorrect, and -1 means state
	 * 22 was entered with the previous state saved.
	 */
	private byte Harar(){
		/*Estado SemillaEliminada | preparar la nueva semilla*/
		if (moneySuficcient(-10,10)) {
			Constants.objectChoosed = 1;
			Indice_Seeds = -1;
			assignQuantity(-10,1,0);
			return 1;
		}

		backuLastState = State_Game;
		State_Game = 22;
		return -1;
	}


	/**
	 * Rows from indexInitSatusNewMap up to indexFinalSatusNewMap are pending actions, stored as
	 * [i][0] = X and [i][1] = Y; a tap on a cell already pending is ignored. Each pending action
	 * takes one of the 20 rows.
	 */
	private boolean repeatMultitouch(){
		boolean repeat = false;

		for (int i = indexInitSatusNewMap; i < indexFinalSatusNewMap; i++) {
			if (multitouchMap[i][1] == Constants.Index_Cursor_Y && multitouchMap[i][0] == Constants.Index_Cursor_X) {
				repeat = true;
				break;
			}
		}

		return repeat;
	}


	/**
	 * accionCorrect is queued as the tile's action: -1 none, 0 destroy, 1 plow, 2 harvest, 3 plant
	 * or place.
	 */
	private void functionKeyFireMainGame(){
		byte accionCorrect = -1;
		// A message shown for this tile consumes the tap.
		if (showMessage()){
			return;
		} 
		
		// While processing, only taps on a tile of the same type as the last accepted action are
		// taken.
		if (!processData || lastAction == mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]) {
			if (repeatMultitouch()){
				return;
			}
			lastAction = mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X];
		} else {
			return;
		}
		Constants.Msj_Type=0;
		if (Constants.objectChoosed!=3) {/*si no esta cosechando*/
			switch (mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]) {
				case 0:/*terreno vacio, plantar*/
					
					if (Indice_Animals == -1 && Indice_Specials == -1 && Indice_Decorations == -1) {
						accionCorrect = Harar();
					} else{
						if (Indice_Animals != -1) {

							if (moneySuficcient(2, Indice_Animals)) {
								accionCorrect = 3;
								sembrarAnimals();
							} else {
								if (!processData) {
									backuLastState = State_Game;
									State_Game = 22;
								}
								return;
							}

						} else if (Indice_Specials != -1) {

							// The offset is passed as given for specials.
							if (moneySuficcient(3, Indice_Specials + 29)) {
								accionCorrect = 3;
								sembrarSpecials();
							} else {
								if (!processData) {
									backuLastState = State_Game;
									State_Game = 22;
								}
								return;
							}

						} else if (Indice_Decorations != -1) {

							if (moneySuficcient(3, Indice_Decorations)) {
								accionCorrect = 3;
								sembrarDecorations();
							} else {
								if (!processData) {
									backuLastState = State_Game;
									State_Game = 22;
								}
								return;
							}
						}
					}

					break;
				case 1:/*Terreno arado*/
					// With no seed chosen, the tap opens state 13 with the first seed preselected
					// and queues nothing.
					if(Indice_Seeds == -1){
						State_Game = 13;
						Indice_Seeds = 0;
						pressMarket = false;
					} else {
						if (moneySuficcient(1, Indice_Seeds)){
							Tree getInfo = new Tree(Indice_Seeds);

							assignQuantity(-getInfo.getMoneyPay(), 0, -getInfo.getMoneyPayDiamonts());
							accionCorrect = 3;
						} else {
							backuLastState = State_Game;
							State_Game = 22;
						}
					}
					break;
					
				case 2:/*Terreno regado*/
					accionCorrect = Harar();
				break;


			case 3:/*Terreno plantado*/
				/*ubicar el escaque para diferenciarlo, si obedece al estado final o intermedio*/
				for (int k = 0; k< NPlantSembradas ; k++) {/*plantas*/
					if (plants[k].getPos_X()==Constants.Index_Cursor_X && plants[k].getPos_Y()==Constants.Index_Cursor_Y){
						if (plants[k].getNtiled()>=5 && plants[k].getNtiled()<8) {
							Constants.objectChoosed = 2;
							accionCorrect = 2;
							assignQuantity(plants[k].getMoneyWin(), plants[k].getExpWin(), 0);
							Indice_Seeds = -1;
						} else if (plants[k].getNtiled()==8) {
							accionCorrect = Harar();
						} else {
							// Below stage 5, one diamond jumps the plant to harvest stage 5; this
							// entry is queued with -1 and marks processing right away. Without a
							// diamond, More_Coins is cleared before state 22.
							if (!processData) {

								if (Constants.QuantityDiamants >= 1) {
									processData = true;
									/*valor de cosecha*/
									plants[k].setNtiled(5);
									assignQuantity(0, 0, -1);

									statusNewMap[indexFinalSatusNewMap] = -1;
									multitouchMap[indexFinalSatusNewMap][0] = Constants.Index_Cursor_X;
									multitouchMap[indexFinalSatusNewMap][1] = Constants.Index_Cursor_Y;
									getPosMultitouch();
									indexFinalSatusNewMap++;
								} else {
									backuLastState = State_Game;
									State_Game = 22;
									More_Coins = false;
								}
							}
						}
						break;
					}
				}

				// Runs on every occupied tile, after the plant loop.
				recolectAnimals();

			break;

			}

		}else {/*si esta cosechando*/
			// In harvest mode any non-empty tile is destroyed; the zero amounts still raise
			// rangkUp but leave the ranking unchanged.
			if(mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]!=0) {
				accionCorrect = 0;
				destroy();
				assignQuantity(0, 0, 0);
			}
		}

		// The entry is written before indexFinalSatusNewMap advances, and processData then
		// restricts later taps as checked above.
		if (accionCorrect!=-1){
			statusNewMap[indexFinalSatusNewMap]=accionCorrect;
			multitouchMap[indexFinalSatusNewMap][0] = Constants.Index_Cursor_X;
			multitouchMap[indexFinalSatusNewMap][1] = Constants.Index_Cursor_Y;
			getPosMultitouch();
			indexFinalSatusNewMap++;
			processData = true;
		}

	}

	/**
	 * Shows the BlackBerry notice in place of the tutorial page.
	 */
	private void preTutorial(javax.microedition.lcdui.Graphics g) {
		String Mens[] = new String[10];
		int pos_Y = 20;
		int j = 0;
		int Pos_X = 1;
		int maxCaracter = 22;

		Mens[0] = InfoBlackBerry;
		Mens = DivideCadena(Mens, maxCaracter, 1);


		/************************************INFO***************************************/
		pos_Y = 20;
		Pos_X = 1;
		for (j = 0; j < lineas; ++j) {
			Util_2.drawString(	g,getWidth()/2, pos_Y,
					javax.microedition.lcdui.Graphics.HCENTER,
					Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
			pos_Y += Constants.dif_Help_Text;
		}
		// msjInfoTuto flips at most once every 300 ms, so this prompt blinks. It sits 33 pixels
		// above the bottom, or 70 on screens taller than 260.
		if (msjInfoTuto) {
			Mens[0] = Texto.getText(170);
			Mens = DivideCadena(Mens, maxCaracter, 1);

			/************************************INFO***************************************/
			pos_Y = getHeight() - 33;
			if (getHeight() > 260) {
				pos_Y = getHeight() - 70;
			}

			Pos_X = 1;
			for (j = 0; j < lineas; ++j) {
				Util_2.drawString(g, getWidth() / 2, pos_Y,
						javax.microedition.lcdui.Graphics.HCENTER,
						Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
				pos_Y += Constants.dif_Help_Text;
			}
		}

		if(System.currentTimeMillis()-Time_tuto>=300){
			Time_tuto=System.currentTimeMillis();
			msjInfoTuto=!msjInfoTuto;
		}
	}

	private void Paint_State_Tutorial(javax.microedition.lcdui.Graphics g) {

		g.drawImage(Constants.bgMenuGame, 0, 0, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		if (comeMainGame){
			g.drawImage(Constants.closedMenu,0+getWidth()-Constants.closedMenu.getWidth()-2,getHeight()-Constants.closedMenu.getHeight()-2,javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		}

		// The notice replaces every tutorial page while showMessageBlackberry stays true.
		if (isBlackberry && showMessageBlackberry == true){
			preTutorial(g);
			return;
		}

		String Mens[] =  new String[10];
		int pos_Y=20;
		int j=0;
		int Pos_X=1;
		int maxCaracter = 22;
		// indice_Tutorial picks the page, 0 to 5; each page draws lineas lines of Mens right after
		// splitting it with DivideCadena.
		switch(indice_Tutorial) {

			case 0:

				Mens[0] = Texto.getText(162);
				Mens = DivideCadena(Mens,maxCaracter,1);

				/************************************INFO***************************************/
				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
					 Util_2.drawString(	g,getWidth()/2, pos_Y,
					 javax.microedition.lcdui.Graphics.HCENTER,
					 Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
					pos_Y+=Constants.dif_Help_Text;
				}

				/************************************INFO***************************************/

				Mens = new String [10];
				Mens[0] = Texto.getText(163);
				Mens = DivideCadena(Mens,maxCaracter,1);
				pos_Y+=Constants.dif_Help_Text;

				Pos_X=1;
				for (j=0; j<lineas;++j) {
					Util_2.drawString(	g,getWidth()/2, pos_Y,
							javax.microedition.lcdui.Graphics.HCENTER,
							Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
					pos_Y+=Constants.dif_Help_Text;
				}

				/************************************INFO***************************************/
				Mens[0] = Texto.getText(164);
				Mens = DivideCadena(Mens,maxCaracter,1);
				pos_Y+=Constants.dif_Help_Text;

				Pos_X=20;
				for (j=0; j<lineas;++j) {
					Util_2.drawString(	g,getWidth()/2, pos_Y,
							javax.microedition.lcdui.Graphics.HCENTER,
							Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
					pos_Y+=Constants.dif_Help_Text;
				}
			break;


			case 1:

				/************************************INFO***************************************/
				Mens = new String[10];
				Mens[0] = Texto.getText(165);
				Mens = DivideCadena(Mens,maxCaracter,1);

				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
				Util_2.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
				pos_Y+=Constants.dif_Help_Text;
				}
				break;


			case 2:
            /************************************INFO***************************************/
				Mens = new String[10];
				Mens[0] = Texto.getText(166);
				Mens = DivideCadena(Mens,maxCaracter,1);

				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
				Util_2.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
				pos_Y+=Constants.dif_Help_Text;
				}
             break;


			case 3:
			/************************************INFO***************************************/
				Mens = new String[10];
				Mens[0] = Texto.getText(167);
				Mens = DivideCadena(Mens,maxCaracter,1);

				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
				Util_2.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
				pos_Y+=Constants.dif_Help_Text;
				}
			break;
			case 4:
			/************************************INFO***************************************/
				Mens = new String[10];
				Mens[0] = Texto.getText(168);
				Mens = DivideCadena(Mens,maxCaracter,1);

				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
				Util_2.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
				pos_Y+=Constants.dif_Help_Text;
				}
			break;

			case 5:
			/************************************INFO***************************************/
				Mens = new String[10];
				Mens[0] = Texto.getText(169);
				Mens = DivideCadena(Mens,maxCaracter,1);

				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
				Util_2.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars,20,true);
				pos_Y+=Constants.dif_Help_Text;
				}
			break;
		}

		// The image goes at half height unless the text reaches past it: with height 320, text
		// ending at 100 and a 15 pixel gap, 115 < 160 puts it at 160.
		if (pos_Y+Constants.dif_Help_Text<getHeight()/2){
			pos_Y = getHeight()/2;
		} else {
			pos_Y +=Constants.dif_Help_Text;
		}

		g.drawImage(Constants.imageTutorial [indice_Tutorial], Constants.Aux_Deslizante_X, pos_Y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		// The cursor hint only shows on pages 0 to 3 until Press_Der is set.
		if (!Constants.Press_Der && indice_Tutorial<4) {
			g.drawImage(Constants.indexMenuCursor, Constants.Aux_Deslizante_X+25, pos_Y+20, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		}

		if (msjInfoTuto) {
			Mens[0] = Texto.getText(170);
			Mens = DivideCadena(Mens, maxCaracter, 1);

			/************************************INFO***************************************/
			pos_Y = getHeight()-33;
			if (getHeight()>260){
				pos_Y = getHeight() - 70;
			}
			Pos_X = 1;
			for (j = 0; j < lineas; ++j) {
				Util_2.drawString(g, getWidth() / 2, pos_Y,
						javax.microedition.lcdui.Graphics.HCENTER,
						Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
				pos_Y += Constants.dif_Help_Text;
			}
		}
		animationTuto();
		if(System.currentTimeMillis()-Time_tuto>=300){
			Time_tuto=System.currentTimeMillis();
			msjInfoTuto=!msjInfoTuto;
		}
	}

	/**
	 * Only the first ready animal on the cursor cell is collected; it pays coins only, so neither
	 * experience nor ranking changes, and its timer restarts.
	 */
	private void recolectAnimals(){
		for (int i = 0; i <  NanimalsPut; i++) {
			if (animalsPut[i].getPos_X()==Constants.Index_Cursor_X && animalsPut[i].getPos_Y()==Constants.Index_Cursor_Y){

				if (animalsPut[i].isReady()) {
					animalsPut[i].setReady(false);
					animalsPut[i].currentTime = System.currentTimeMillis();
					assignQuantity(animalsPut[i].getMoneyWin(), 0, 0);
                    processData = true;

					statusNewMap[indexFinalSatusNewMap] = -1;
					multitouchMap[indexFinalSatusNewMap][0] = Constants.Index_Cursor_X;
					multitouchMap[indexFinalSatusNewMap][1] = Constants.Index_Cursor_Y;
					getPosMultitouch();
					indexFinalSatusNewMap++;
					break;
				}
			}
		}
	}
}
