package unnamed;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas implements Runnable {

	CSound m_Sound = null;

	CTextBuffer Texto;

	boolean isAma = false;

	int Indice_Seeds = -1;

	int Indice_Animals = -1;

	int Indice_Specials = -1;

	int Indice_Decorations = -1;

	int[][] mapGame = new int[20][20];

	int[] statusNewMap = new int[40];

	int[][] multitouchMap = new int[20][20];

	int[][] posMultitouch = new int[20][20];

	int lineas = 0;

	int indexFinalSatusNewMap = 0;

	int indexInitSatusNewMap = 0;

	boolean processData = false;

	long Time_ProcessData = 0;

	int indexClipProcessData = 0;

	int frameBar = 1;

	/**
	 * Every special costs 15 diamonds. The type must be 0..9.
	 */
	private String loadMoneyToPaySpecialsDiamonts(int type) {
		int[] cadDiamontsPay = { 15, 15, 15, 15, 15, 15, 15, 15, 15, 15 };
		return String.valueOf(cadDiamontsPay[type]);
	}

	private String loadMoneyToPayDecorationsDiamonts(int type) {
		return String.valueOf(Decorations.cadDiamontsPay[type]);
	}

	/**
	 * Every expansion costs 15 diamonds. The type must be 0..2.
	 */
	private String loadMoneyToPayDiamontsExpands(int type) {
		int[] cadDiamontsPay = { 15, 15, 15 };
		return String.valueOf(cadDiamontsPay[type]);
	}

	/**
	 * Expansions cost no coins. The type must be 0..2.
	 */
	private String loadMoneyToPaysExpands(int type) {
		int[] cadCoinsPay = { 0, 0, 0 };
		return String.valueOf(cadCoinsPay[type]);
	}

	private String loadInformationExp(int type) {
		return "+ " + String.valueOf(Tree.expToWin[type]) + "xp";
	}

	private String loadInformationExpAnimals(int type) {
		return "+ " + String.valueOf(Animals.cadExp[type]) + "xp";
	}

	private String loadInformationExpDecorationss(int type) {
		return "+ " + String.valueOf(Decorations.cadExp[type]) + "xp";
	}

	private String loadInformationMoneyToPayDiamonts(int type) {
		return String.valueOf(Tree.cadDiamontsPay[type]);
	}

	private String loadInformationMoneyToPay(int type) {
		return String.valueOf(Tree.moneyToPay[type]);
	}

	private String loadInformationMoneyToPayAnimalsDiamonts(int type) {
		return String.valueOf(Animals.cadMoneyPayDiamonts[type]);
	}

	private String loadInformationMoneyToPayAnimals(int type) {
		return String.valueOf(Animals.cadMoneyPay[type]);
	}

	private String loadInformationMoneyToPayDecorations(int type) {
		return String.valueOf(Decorations.cadMoneyPay[type]);
	}

	private String loadInformationTimeToGrowAnimals(int type) {
		return String.valueOf(Animals.CadtimePlow[type]) + " Hours";
	}

	private String loadInformationMoneyToWinAnimals(int type) {
		return String.valueOf(Animals.cadMoneWin[type]) + " Coins";
	}

	void Paint_State_Market_Animals(Graphics g) {
		Paint_DetailsMarket(g, Texto.getText(40));
		g
				.drawImage(Constants.iconsAnimals[Indice_Animals],
						getWidth()
								/ 2
								- Constants.iconsAnimals[Indice_Animals]
										.getWidth() / 2, getHeight()
								/ 2
								- Constants.iconsAnimals[Indice_Animals]
										.getHeight() / 2, 20);
		Util_2.drawString(g, getWidth() / 2, getHeight() / 2
				- Constants.iconsAnimals[Indice_Animals].getHeight() / 2 - 40,
				1, Constants.Fuente_Blanca, getNameAnimals(Indice_Animals),
				Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
		// Prices, growth time, earnings and experience are drawn only for animals available at the
		// current level. Otherwise the unlock level is shown instead.
		if (isAvalaibleAnimals(Indice_Animals, false)) {
			Paint_Information_MoneyPay(
					g,
					getWidth()
							/ 2
							- 40,
					getHeight()
							/ 2
							- Constants.iconsAnimals[Indice_Animals]
									.getHeight() / 2 + 40, getWidth() / 2 + 20,
					getHeight()
							/ 2
							- Constants.iconsAnimals[Indice_Animals]
									.getHeight() / 2 + 55,
					loadInformationMoneyToPayAnimalsDiamonts(Indice_Animals),
					loadInformationMoneyToPayAnimals(Indice_Animals));
			Util_2.drawString(
					g,
					getWidth() / 2 - 40,
					getHeight() / 2 - Constants.BackgMarket.getHeight() / 2
							+ 20, 1, Constants.Fuente_Dark_Med,
					loadInformationTimeToGrowAnimals(Indice_Animals),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);
			Util_2.drawString(
					g,
					getWidth() / 2 + 40,
					getHeight() / 2 - Constants.BackgMarket.getHeight() / 2
							+ 20, 1, Constants.Fuente_Dark_Med,
					loadInformationMoneyToWinAnimals(Indice_Animals),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);
			Util_2.drawString(g, getWidth() / 2 + 40, getHeight() / 2
					- Constants.BackgMarket.getHeight() / 2 + 30, 1,
					Constants.Fuente_Dark_Med,
					loadInformationExpAnimals(Indice_Animals),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);
		} else {
			Paint_Nivel_Block(g, NivelToDesbloqAnimals(Indice_Animals));
		}
	}

	void Paint_State_Market_Decorations(Graphics g) {
		Paint_DetailsMarket(g, Texto.getText(38));
		g
				.drawImage(Constants.IconDecorations[Indice_Decorations],
						getWidth()
								/ 2
								- Constants.IconDecorations[Indice_Decorations]
										.getWidth() / 2, getHeight()
								/ 2
								- Constants.IconDecorations[Indice_Decorations]
										.getHeight() / 2, 20);
		Util_2.drawString(g, getWidth() / 2, getHeight() / 2
				- Constants.IconDecorations[Indice_Decorations].getHeight()
				/ 2 - 40, 1, Constants.Fuente_Blanca,
				getNameDecorations(Indice_Decorations),
				Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
		// Decorations follow the same rule: details only when available, otherwise the level
		// needed to unlock.
		if (isAvalaibleDecorations(Indice_Decorations, false)) {
			Paint_Information_MoneyPay(
					g,
					getWidth()
							/ 2
							- 40,
					getHeight()
							/ 2
							- Constants.IconDecorations[Indice_Decorations]
									.getHeight() / 2 + 40,
					getWidth() / 2 + 20,
					getHeight()
							/ 2
							- Constants.IconDecorations[Indice_Decorations]
									.getHeight() / 2 + 55,
					loadMoneyToPayDecorationsDiamonts(Indice_Decorations),
					loadInformationMoneyToPayDecorations(Indice_Decorations));
			Util_2.drawString(g, getWidth() / 2 + 40, getHeight() / 2
					- Constants.BackgMarket.getHeight() / 2 + 30, 1,
					Constants.Fuente_Dark_Med,
					loadInformationExpDecorationss(Indice_Decorations),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);

		} else {
			Paint_Nivel_Block(g, NivelToDesbloqDecorations(Indice_Decorations));
		}
	}

	/**
	 * Two spaces separate the label text from the level number.
	 */
	private String NivelToDesbloqDecorations(int type) {
		return Texto.getText(105) + "  "
				+ String.valueOf(Decorations.cadAvailable[type]);
	}

	/**
	 * Indice_Specials must be 0..2 because diamPay has three entries. The name and description
	 * texts start at ids 181 and 189.
	 */
	void Paint_State_Market_Specials(Graphics g) {
		String[] diamPay = { "5", "5", "10" };
		Paint_DetailsMarket(g, Texto.getText(39));
		g.drawImage(Constants.cabeza, getWidth() / 2 - Constants.cabeza.getWidth()
				/ 2, getHeight() / 2 - Constants.cabeza.getHeight() / 2, 20);
		Util_2.drawString(g, getWidth() / 2, getHeight() / 2
				- Constants.cabeza.getHeight() / 2 - 40, 1,
				Constants.Fuente_Blanca, Texto
						.getText(181 + Indice_Specials),
				Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
		String[] Mens = new String[7];
		Mens[0] = Texto.getText(189 + Indice_Specials);
		// The description is wrapped with a split length of 20. Lines are drawn below the market
		// background, 15 px apart, counted by lineas.
		Mens = DivideCadena(Mens, 20, 1);
int pos_Y = getHeight()
				/ 2
				- Constants.BackgMarket.getHeight()
				/ 2
				+ Constants.BackgMarket.getHeight() + 8;
		for (int i = 0; i < lineas; i++) {
			Util_2.drawString(g, getWidth() / 2, pos_Y, 1,
					Constants.Fuente_Blanca, Mens[i].trim(),
					Constants.fontYellowModulos2, Constants.fontMapChars, 20,
					true);
			pos_Y += 15;
		}
		Paint_Information_MoneyPay(g,
				getWidth() / 2 - 40, getHeight() / 2
						- Constants.CoinstToPay.getHeight() / 2 + 44,
				getWidth() / 2 + 15, getHeight() / 2
						- Constants.CoinstToPay.getHeight() / 2 + 51,
				diamPay[Indice_Specials], "0");
	}

	/**
	 * With isAma set, decoration names use consecutive text ids from 45. Otherwise the table maps
	 * each type to its text id, so type must be 0..28.
	 */
	private String getNameDecorations(int type) {
		if (isAma) {
			return Texto.getText(45 + type);
		} else {
			int[] nameDeco = { 65, 45, 46, 47, 66, 48, 49, 50, 67, 51, 52, 53,
					54, 55, 56, 68, 57, 58, 69, 59, 70, 60, 71, 61, 72, 62, 63,
					64, 73 };
			return Texto.getText(nameDeco[type]);
		}
	}

	private String getNameExpands(int type) {
		return Texto.getText(75 + type);
	}

	private String getNameSpecials(int type) {
		return Texto.getText(65 + type);
	}

	/**
	 * The slot is deallocated before the new MIDI is loaded so the same index can be reused.
	 * m_bSoundEnabled is forced on only while Constants.Sonido_On is set.
	 */
	public void playSound(byte index, String strFileSound) {
		if (Constants.Sonido_On) {
			m_Sound.m_bSoundEnabled = true;
			m_Sound.deallocate(index);

			m_Sound.loadMIDI(strFileSound, index);
			m_Sound.prefetch(index);
			m_Sound.play(index);
		}

	}

	/**
	 * Height in pixels of the filled part of the star, proportional to experience over the current
	 * level's threshold. Example: 50 exp, threshold 200, star 40 px high gives 50*100/200 = 25,
	 * then 0.25, then 10 px. Any exception leaves it at 0.
	 */
	private int quantityExpBarra() {
		float quantity = 0;
		try {
			float prom = Constants.QuantityExperience * 100;
			prom = prom / (float) Constants.levelsWin[Constants.NNivel];
			prom = prom / 100;
			quantity = Constants.starEmpty.getHeight() * prom;
		} catch (Exception e) {
			System.out.println("error");
		}
		return (int) quantity;
	}

	private void Paint_Details(Graphics g) {

		// Anchor 20 is Graphics.TOP | LEFT (16 + 4), so the coordinates are the image's top-left
		// corner.
		g.drawImage(Constants.coinsTotal, 2, 2, 20);
		g.drawImage(Constants.diamondsTotal, 2,
				Constants.coinsTotal.getHeight() + 4, 20);
		g.drawImage(Constants.rankingTotal, getWidth()
				- Constants.rankingTotal.getWidth() - 2, 2, 20);
		g.drawImage(Constants.softKeyMenu, 2, getHeight()
				- Constants.softKeyMenu.getHeight() - 2, 20);
		g.drawImage(Constants.starEmpty, getWidth()
				/ 2 - Constants.starEmpty.getWidth() / 2, 2, 20);
		// Types 2 and 3 show the same text. Any other nonzero type draws the background with an
		// empty message.
		if (Constants.Msj_Type != 0) {
			String msjToShow = "";
			g.drawImage(Constants.bg_MsjType, Constants.Cursor_Pos_X - 12,
					Constants.Cursor_Pos_Y, 20);
			switch (Constants.Msj_Type) {
			case 1:
				msjToShow = Texto.getText(24);
				break;
			case 2:
				msjToShow = Texto.getText(27);
				break;
			case 3:
				msjToShow = Texto.getText(27);
				break;
			case 4:
				msjToShow = Texto.getText(28);
				break;
			case 5:
				msjToShow = Texto.getText(26);
				break;
			case 6:
				msjToShow = Texto.getText(25);
				break;

			}
			String[] Mens = new String[10];
			Mens[0] = msjToShow.trim();
			// The message is wrapped with a split length of 14. The loop below relies on lineas
			// holding the line count set by that call.
			Mens = DivideCadena(Mens, 14, 1);
int posY = Constants.Cursor_Pos_Y + 15;
			for (int i = 0; i < lineas; i++) {
				Util_2.drawString(g, Constants.Cursor_Pos_X - 12
						+ Constants.bg_MsjType.getWidth() / 2, posY, 1,
						Constants.Fuente_Blanca, Mens[i].trim(),
						Constants.fontYellowModulos2, Constants.fontMapChars,
						20, true);
				posY += 18;
			}
		}
		// The clip keeps only the bottom quantityExpBarra() rows of the full star, which is drawn
		// at y = 2, so it fills from the bottom up. Example: 40 px star and 10 px fill gives a
		// clip starting at y = 32, showing rows 32..41.
		g.setClip(
				0,
				2 + Constants.starFull.getHeight() - quantityExpBarra(),
				getWidth(), 2 + Constants.starFull.getHeight());
		g.drawImage(Constants.starFull, getWidth()
				/ 2 - Constants.starEmpty.getWidth() / 2, 2, 20);
		// The clip is restored to the whole canvas, or every later draw in this method would be
		// cut to the star area.
		g.setClip(0, 0, getWidth(), getHeight());
		g.drawImage(Constants.closedMenu, getWidth()
				- Constants.closedMenu.getWidth() - 2, getHeight()
				- Constants.closedMenu.getHeight() - 2, 20);

		// In case 4 only the first selected category is shown, in the order seeds, specials,
		// animals, decorations. A category counts as selected when its index is not -1.
		switch (Constants.objectChoosed) {
		case 1:
			g.drawImage(Constants.optionsMenuGame[0], getWidth()
					- Constants.optionsMenuGame[0].getWidth() - 2, getHeight()
					- Constants.optionsMenuGame[0].getHeight()
					- Constants.closedMenu.getHeight() - 2, 20);
			break;
		case 2:
			g.drawImage(Constants.optionsMenuGame[2], getWidth()
					- Constants.optionsMenuGame[0].getWidth() - 2, getHeight()
					- Constants.optionsMenuGame[0].getHeight()
					- Constants.closedMenu.getHeight() - 2, 20);
			break;
		case 3:
			g.drawImage(Constants.optionsMenuGame[3], getWidth()
					- Constants.optionsMenuGame[0].getWidth() - 2, getHeight()
					- Constants.optionsMenuGame[0].getHeight()
					- Constants.closedMenu.getHeight() - 2, 20);
			break;
		case 4:

			if (Indice_Seeds != -1) {
				g.drawImage(Constants.backIcons, getWidth()
						- Constants.backIcons.getWidth() - 2, getHeight()
						- Constants.backIcons.getHeight()
						- Constants.closedMenu.getHeight() - 2, 20);
				g.drawImage(Constants.Seeds[Indice_Seeds],
						getWidth() - Constants.Seeds[Indice_Seeds].getWidth()
								- 2, getHeight()
								- Constants.Seeds[Indice_Seeds].getHeight()
								- Constants.closedMenu.getHeight() - 2, 20);
			}

			else if (Indice_Specials != -1) {
				// specials show no icon here
			}

			else if (Indice_Animals != -1) {
				g.drawImage(Constants.backIcons, getWidth()
						- Constants.backIcons.getWidth() - 2, getHeight()
						- Constants.backIcons.getHeight()
						- Constants.closedMenu.getHeight() - 2, 20);
				g
						.drawImage(
								Constants.iconsAnimals[Indice_Animals],
								getWidth()
										- Constants.iconsAnimals[Indice_Animals]
												.getWidth() - 2,
								getHeight()
										- Constants.iconsAnimals[Indice_Animals]
												.getHeight()
										- Constants.closedMenu.getHeight() - 2,
								20);
			}

			else if (Indice_Decorations != -1) {
				g.drawImage(Constants.backIcons, getWidth()
						- Constants.backIcons.getWidth() - 2, getHeight()
						- Constants.backIcons.getHeight()
						- Constants.closedMenu.getHeight() - 2, 20);
				g
						.drawImage(
								Constants.IconDecorations[Indice_Decorations],
								getWidth()
										- Constants.IconDecorations[Indice_Decorations]
												.getWidth() - 2,
								getHeight()
										- Constants.IconDecorations[Indice_Decorations]
												.getHeight()
										- Constants.closedMenu.getHeight() - 2,
								20);
			}
			break;

		}
		// Counter positions are fixed pixel offsets matched to the coin, diamond and ranking icons
		// drawn at the top.
		Util_2.drawString(g, 65, 20, 1, Constants.Fuente_Blanca_Peq, String
				.valueOf(Constants.QuantityCoins), Constants.fontYellowModulos_Peq,
				Constants.fontMapChars, 10, true);
		// NNivel is zero-based, so it is shown plus one.
		Util_2.drawString(g, getWidth() / 2, 10, 1, Constants.Fuente_Blanca, String
				.valueOf(Constants.NNivel + 1),
				Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
		Util_2
				.drawString(g, getWidth() - 47, 21, 1,
						Constants.Fuente_Blanca_Peq, String
								.valueOf(Constants.QuantityRanking),
						Constants.fontYellowModulos_Peq, Constants.fontMapChars,
						10, true);
		Util_2.drawString(g, 65, 64, 1, Constants.Fuente_Blanca_Peq, String
				.valueOf(Constants.QuantityDiamants),
				Constants.fontYellowModulos_Peq, Constants.fontMapChars, 10, true);

	}

	/**
	 * Plays the queued map changes one entry at a time: a progress bar and floating reward labels
	 * at the entry's screen position, offset by the world scroll.
	 */
	private void processData(Graphics g) {

		if (processData) {
			Constants.Bar_Empty.paint(g, frameBar,
					posMultitouch[indexInitSatusNewMap][0]
							+ Constants.Pos_World_X,
					posMultitouch[indexInitSatusNewMap][1]
							+ Constants.Pos_World_Y, 1, 5);
			// Coins and diamonds are exclusive: when both are nonzero only coins are shown.
			// Experience is drawn independently below.
			if (Constants.ShowInfo_Coins != 0) {
				g.drawImage(Constants.CoinstToPay, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2 + 30,
						posMultitouch[indexInitSatusNewMap][1]
								+ Constants.Pos_World_Y - indexClipProcessData,
						20);
				String value = String
						.valueOf(Constants.ShowInfo_Coins);
				Util_2.drawString(g, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2, posMultitouch[indexInitSatusNewMap][1]
						+ Constants.Pos_World_Y - indexClipProcessData + 5, 4,
						Constants.Fuente_Blanca, value,
						Constants.fontYellowModulos2, Constants.fontMapChars, 20,
						true);
			} else if (Constants.ShowInfo_Diamonds != 0) {
				g.drawImage(Constants.DiamontsToPay, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2 + 30,
						posMultitouch[indexInitSatusNewMap][1]
								+ Constants.Pos_World_Y - indexClipProcessData,
						20);
				String value = String
						.valueOf(Constants.ShowInfo_Diamonds);
				Util_2.drawString(g, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2, posMultitouch[indexInitSatusNewMap][1]
						+ Constants.Pos_World_Y - indexClipProcessData + 5, 4,
						Constants.Fuente_Blanca, value,
						Constants.fontYellowModulos2, Constants.fontMapChars, 20,
						true);
			}
			if (Constants.ShowInfo_Exp != 0) {
				Util_2.drawString(g, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2, posMultitouch[indexInitSatusNewMap][1]
						+ Constants.Pos_World_Y - indexClipProcessData + 25,
						1, Constants.Fuente_Blanca, "+ "
								+ String.valueOf(Constants.ShowInfo_Exp)
								+ " Xp", Constants.fontYellowModulos2,
						Constants.fontMapChars, 20, true);
			}
			// Every 40 ms or more the floating label rises 10 px and the bar advances one frame.
			// frameBar runs 1..5 and resets when it passes 5, so each queued entry lasts five
			// steps (at least 200 ms) and its label climbs 0, 10, 20, 30, 40 px.
			if (System.currentTimeMillis() - Time_ProcessData >= 40) {
				Time_ProcessData = System.currentTimeMillis();
				indexClipProcessData += 10;
				frameBar++;
				if (frameBar > 5) {
					frameBar = 1;
					indexClipProcessData = 0;
					// A status of -1 marks an entry that only plays the animation and leaves
					// mapGame unchanged.
					if (statusNewMap[indexInitSatusNewMap] != -1) {
						Constants.Backup_Index_Cursor_X = multitouchMap[indexInitSatusNewMap][0];
						Constants.Backup_Index_Cursor_Y = multitouchMap[indexInitSatusNewMap][1];
						// mapGame is indexed [y][x], while multitouchMap rows hold x at [0] and y
						// at [1]. The cell is written before Asignar_Accion runs, so that call
						// sees the new status.
						mapGame[multitouchMap[indexInitSatusNewMap][1]][multitouchMap[indexInitSatusNewMap][0]] = statusNewMap[indexInitSatusNewMap];
						Asignar_Accion();
					}
					indexInitSatusNewMap++;
					// The queue ends only when the start index reaches the end index. Setting
					// processData requires indexFinalSatusNewMap to be at least 1 and no larger
					// than the rows that statusNewMap, multitouchMap and posMultitouch can all
					// index.
					if (indexInitSatusNewMap == indexFinalSatusNewMap) {
						indexInitSatusNewMap = 0;
						indexFinalSatusNewMap = 0;
						processData = false;
					}
				}

			}
		}
	}

}
