package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/*
 * Drawing code of the GameCanvas for the menus, the market, the crop market screen,
 * the mission screen and the win and level-up screens.
 * Members used here but declared in other parts of the class:
 *   private String loadInformationExp(int type)
 *   private String loadInformationMoneyToPayDiamonts(int type)
 *   private String loadInformationMoneyToPay(int type)
 *   public void playSound(byte index, String strFileSound)
 *   private void Paint_Details(Graphics g)
 *   private void processData(Graphics g)
 *   void updateWorld(Graphics g)
 *   private void updateStatusFruitAnimals()
 *   public String[] DivideCadena(String[] Cad_Ref, int Num_Max_Caracter, int No_Cad)
 */
public class GameCanvas extends Canvas implements Runnable
{
	CSound m_Sound = null;
	String GMGTexto = "More Games";
	CTextBuffer Texto;
	String whit_GMG = "";
	long Time_Prev = 0;
	int Indice_Menu = 0;

	boolean isOptimizada = false;
	int Indice_Menu_Game = 0;
	int Indice_Market = 0;
	/**
	 * -1 means no seed chosen. It must be set to a valid Seeds index before the crop market is
	 * painted, since it indexes arrays directly.
	 */
	int Indice_Seeds = -1;
	int lineas = 0;
	boolean animationMenuActive = false;
	boolean processData = false;

	void Paint_State_Win_LevelUp( Graphics g )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2,
						  getHeight() - Constants.closedMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		Util_2.drawString( g, getWidth()/2, 60, Graphics.HCENTER, Constants.Fuente_Blanca,
						 Texto.getText( 34 ), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		// Titles over 25 characters are wrapped into 25-character lines, 16 px apart from y = 85.
		// Shorter ones are drawn on a single line at y = 90.
		if( (new StringBuffer().append(Texto.getText( 35 )).append(" ").append(String.valueOf(Constants.NNivel+1)).toString()).length() > 25 )
		{
			 String Mens[] = new String[10];
			 Mens[0] = new StringBuffer().append(Texto.getText( 35 )).append(" ").append(String.valueOf(Constants.NNivel+1)).toString();
			 Mens = DivideCadena( Mens, 25, 1 );
			 int pos_Y = 85;
			 // lineas is not set in this method. The loop relies on it holding the number of lines
			 // DivideCadena left in Mens, and a stale value would read past them.
			 for(int i = 0; i < lineas; i++)
			 {
					Util_2.drawString( g, getWidth()/2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
									 Mens[i].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
					pos_Y += 16;
			 }
		}
		else
		{
				Util_2.drawString( g, getWidth()/2, 90, Graphics.HCENTER, Constants.Fuente_Blanca,
								 new StringBuffer().append(Texto.getText( 35 )).append(" ").append(String.valueOf(Constants.NNivel+1)).toString(), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
			Util_2.drawString( g, 10, 120, Graphics.LEFT, Constants.Fuente_Blanca,
							 new StringBuffer().append(Texto.getText( 36 )).append(" : ").toString(), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );

		// Icons sit in one row, 50 px apart, starting 67 px left of centre. Example: width 240
		// puts them at 53, 103, 153 and so on. The optimised layout shows only the new crops and
		// starts 20 px left of centre.
		int Pos_X = getWidth()/2 - 67;
		if( isOptimizada )
			Pos_X = getWidth()/2 - 20;
 		int Pos_Y = 170;
		int dif = 50;
		for( int indFr = 0; indFr < Constants.Seeds.length; indFr++ )
		{
			if( isAvalaibleCrops(indFr, true) )
			{
				g.drawImage( Constants.Seeds[indFr], Pos_X, Pos_Y, Graphics.TOP | Graphics.LEFT) ;
				Pos_X += dif;
			}
		}
		if( !isOptimizada )
		{
			for( int ind = 0; ind < Constants.IconDecorations.length; ind++ )
			{
				if( isAvalaibleDecorations(ind, true) )
				{
					g.drawImage( Constants.IconDecorations[ind], Pos_X, Pos_Y, Graphics.TOP | Graphics.LEFT) ;
					Pos_X += dif;
				}
			}
			for( int ind = 0; ind < Constants.iconsAnimals.length; ind++ )
			{
				if( isAvalaibleAnimals(ind, true) )
				{
					g.drawImage( Constants.iconsAnimals[ind], Pos_X, Pos_Y, Graphics.TOP | Graphics.LEFT) ;
					Pos_X += dif;
				}
			}
			
			for( int ind = 0; ind < 3; ind++ )
			{
				if( isAvalaibleExpands(ind, true) )
				{
					// Every expansion uses the same market icon, optionsMarket[3].
					g.drawImage( Constants.optionsMarket[3], Pos_X, Pos_Y, Graphics.TOP | Graphics.LEFT) ;
					Pos_X += dif;
				}
			}
		}
		
	}

	private String getNameAnimals(int type)
	{
		// Animal names start at text 91 and crop names at text 78, both offset by type.
		return Texto.getText( 91 + type );
	}

	/**
	 * With equals true this tests whether the item unlocks exactly at the one-based level
	 * NNivel+1, which is how the level-up screen picks what is new. With false it tests whether
	 * the item unlocks at or before that level. The other isAvalaible methods follow the same
	 * rule.
	 */
	private boolean isAvalaibleAnimals( int type, boolean equals  )
	{
		if( !equals )
		{
			if( Animals.cadAvailable[type] <= Constants.NNivel+1 )
				return true;
			else
				return false;
		}
		else
		{
			if( Animals.cadAvailable[type] == Constants.NNivel+1 )
				return true;
			else
				return false;
		}
	}

	private boolean isAvalaibleSpecials( int type, boolean equals )
	{
		// One unlock level per special, so type must be 0 to 8. NivelToDesbloqSpecials holds its
		// own copy of this table, and the two must change together.
		int[] cadAvailable = {
			                  1, 3, 6, 11, 12, 13, 14, 15, 20
		                     };
		if( !equals )
		{
			if( cadAvailable[type] <= Constants.NNivel+1 )
				return true;
			else
				return false;
		}
		else
		{
			if( cadAvailable[type] == Constants.NNivel+1 )
				return true;
			else
				return false;
		}

	}

	private boolean isAvalaibleDecorations( int type, boolean equals  )
	{
		if( !equals )
		{
			if( Decorations.cadAvailable[type] <= Constants.NNivel+1 )
				return true;
			else
				return false;
		}
		else
		{
			if( Decorations.cadAvailable[type] == Constants.NNivel+1 )
				return true;
			else
				return false;
		}
	}
	
	private boolean isAvalaibleExpands( int type, boolean equals  )
	{
		// Three expansions, unlocking at levels 5, 10 and 17. NivelToDesbloqExpands repeats this
		// table, and the level-up screen loops over exactly 3 entries.
		int[] avaliable = {
			               5, 10, 17
		                   };
		if( !equals )
		{
			if( avaliable[type] <= Constants.NNivel+1 )
				return true;
			else
				return false;
		}
		else
		{
			if( avaliable[type] == Constants.NNivel+1 )
				return true;
			else
				return false;
		}
	}

	private boolean isAvalaibleCrops( int type, boolean equals  )
	{
		if( !equals )
		{
			if( Tree.avaliables[type] <= Constants.NNivel+1 )
				return true;
			else
				return false;
		}
		else
		{
			if( Tree.avaliables[type] == Constants.NNivel+1 )
				return true;
			else
				return false;
		}
	}

	void Paint_State_Win_Game( Graphics g )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2,
						  getHeight() - Constants.closedMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
	}

	void Paint_State_Show_Mission( Graphics g )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2,
						  getHeight() - Constants.closedMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		// Text over 28 characters is split into lines of at most 24 characters, drawn 18 px apart
		// from y = 50.
		if ( Texto.getText( 6 ).length() > 28 )
		{
			String Mens[] = new String[10];
			Mens[0] = Texto.getText( 6 );
			Mens = DivideCadena( Mens, 24, 1 );
			int posY = 50;
			for( int i = 0; i < lineas; i++ )
			{
				Util_2.drawString( g, getWidth()/2, posY, Graphics.HCENTER, Constants.Fuente_Blanca,
								Mens[i].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
				posY += 18;
			}
		}
		else
		{
			Util_2.drawString( g, getWidth()/2, 60, Graphics.HCENTER, Constants.Fuente_Blanca,
								Texto.getText( 6 ), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
		Util_2.drawString( g, getWidth()/2, 100, Graphics.HCENTER, Constants.Fuente_Blanca,
						 new StringBuffer().append(Texto.getText( 17 )).append(" : ").toString(), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		int Pos_Y = 140;
		String need = "";
		for( int i = 0; i < 3; i++ )
		{
			 // A need of -1 marks an empty slot. Pos_Y still advances for it, so the three rows
			 // keep fixed places at 150, 190 and 230.
			 if( Constants.needPerLevel[Constants.NMission][i] != -1 )
			 {
				  // countPerLevel is what is still needed and backupCountPerLevel the total.
				  // Example: total 10 with 3 left shows "7/10". A count at or below zero shows
				  // "10/10", so the done amount never exceeds the total.
				  if( Constants.countPerLevel[Constants.NMission][i] <= 0 )
				  {
					  need = new StringBuffer().append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i])).append("/").append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i])).toString();
				  }
				  else
				  {
					  need = new StringBuffer().append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i]-Constants.countPerLevel[Constants.NMission][i])).append("/").append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i])).toString();
				  }
				  Util_2.drawString( g, getWidth()/2, Pos_Y+10, Graphics.HCENTER, Constants.Fuente_Blanca,
								   new StringBuffer().append(getNameCrops( Constants.needPerLevel[Constants.NMission][i] )).append(" ").append(need).toString(), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
			Pos_Y += 40;
		}
	}

	private String getNameCrops(int type)
	{
		return Texto.getText( 78 + type );
	}

	void Paint_State_SubMenu( Graphics g )
	{
		// The menu tune is started again whenever player 0 reports any state other than 2. That
		// runs on every paint of this screen.
		if( 2 != m_Sound.getPlayerState((byte)0) )
		{
			playSound( (byte)0, "/MENU.mid" );
		}
		g.drawImage( Constants.bgMainMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
 		int pos_Y = 10;
		int pos_Texto_Y = 30;
		// Screens taller than 320 px push the buttons and labels down 30 px. Screens of 260 px or
		// less raise the labels by 5 px while the buttons stay at 10.
		if( getHeight() > 320 )
		{
			pos_Y = 40;
			pos_Texto_Y = 60;
		}
		else if( getHeight() <= 260 )
		{
			pos_Texto_Y = 25;
		}
		for( int i = 0; i < Constants.itemsSubMenu.length; i++ )
		{
			g.drawImage( Constants.MenuButton, ( getWidth()/2 ) - (Constants.MenuButton.getWidth()/2), pos_Y, Graphics.TOP | Graphics.LEFT);
			Util_2.drawString( g, getWidth()/2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
							 Texto.getText( Constants.itemsSubMenu[i] ), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		if( Indice_Menu == i )
				g.drawImage( Constants.indexMenuCursor, ( getWidth() / 2 ) + (Constants.MenuButton.getWidth()/2) - 25, pos_Texto_Y, Graphics.TOP | Graphics.LEFT) ;
			pos_Y += Constants.MenuButton.getHeight() + 5;
			pos_Texto_Y += Constants.MenuButton.getHeight() + 5;
		}
	}

	void Paint_State_Main_Menu( Graphics g )
	{
		g.drawImage( Constants.bgMainMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
		if( 2 != m_Sound.getPlayerState((byte)0) )
		{
			playSound( (byte)0, "/MENU.mid" );
		}
		int pos_Y = 10;
		int pos_Texto_Y = 30;
		if( getHeight() > 320 )
		{
			pos_Y = 40;
			pos_Texto_Y = 60;
		}
		else if( getHeight() <= 260 )
		{
			pos_Texto_Y = 25;
		}
		for( int i = 0; i < Constants.itemsMenu.length; i++ )
		{
			g.drawImage( Constants.MenuButton, ( getWidth()/2 ) - (Constants.MenuButton.getWidth()/2), pos_Y, Graphics.TOP | Graphics.LEFT);
 			// Item 2 shows the fixed GMGTexto label only when whit_GMG is exactly the string
 			// "true".
 			if( i == 2 && (whit_GMG.equals("true"))  )
			{
				Util_2.drawString( g, getWidth()/2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
								 GMGTexto, Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
 			else
			{
				Util_2.drawString( g, getWidth()/2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
								 Texto.getText( Constants.itemsMenu[i] ), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
			if( Indice_Menu == i )
				g.drawImage( Constants.indexMenuCursor, ( getWidth() / 2 ) + ( Constants.MenuButton.getWidth() / 2 ) - 25, pos_Texto_Y, Graphics.TOP | Graphics.LEFT) ;
			pos_Y += Constants.MenuButton.getHeight() + 5;
			pos_Texto_Y += Constants.MenuButton.getHeight() + 5;
		}
	}


	void Paint_State_Main_Game( Graphics g )
	{
		g.setColor( 0xA7D3FA );
		if( 2 != m_Sound.getPlayerState((byte)0) )
		{
			playSound( (byte)0, "/MENU.mid" );
		}
		g.fillRect( 0, 0, getWidth(), getHeight() );
		updateWorld( g );
		processData(g);
		Paint_Details( g );
		// This runs after the frame is drawn, so whatever it changes shows from the next paint on.
		updateStatusFruitAnimals();

	}



	void Paint_State_Menu_Game( Graphics g )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2,
						  getHeight() - Constants.closedMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		int pos_Y = Constants.Pos_Init_Menu_Y;
		if( getHeight() > 320 )
		{
			// On screens taller than 320 px the start is derived from the height and ignores
			// Pos_Init_Menu_Y. The slide then moves nothing, but the label still waits for the
			// countdown. Example: height 400 gives (400-320)/2-10 = 30.
			pos_Y = (getHeight()-320)/2 - 10;
		}
		for(  int i = 0; i < Constants.optionsMenuGame.length; i++ )
		{
			g.drawImage( Constants.optionsMenuGame[i],( ( getWidth()/2 ) - (Constants.optionsMenuGame[i].getWidth()/2) ) - 30, pos_Y, Graphics.TOP | Graphics.LEFT);
			if( Indice_Menu_Game == i && animationMenuActive )
			{
				 g.drawImage( Constants.indexMenuCursor, ( ( getWidth()/2 ) + (Constants.indexMenuCursor.getWidth()/2) ) - 37,
							  (pos_Y + Constants.optionsMenuGame[i].getHeight()) - 10, Graphics.TOP | Graphics.LEFT) ;
				 Util_2.drawString( g, ( (( getWidth()/2 ) + (Constants.optionsMenuGame[i].getWidth()/2) ) - 24), (pos_Y + Constants.optionsMenuGame[i].getHeight()/2) - 10,
									 Graphics.LEFT, Constants.Fuente_Blanca, Texto.getText( Constants.itemsMenuGame[i] ), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
			pos_Y += Constants.optionsMenuGame[i].getHeight() + 4;
			// Tall screens get 8 px between icons instead of 4.
			if( getHeight() > 320 )
			{
				pos_Y += 4;
			}
		}
		// slide the menu in until it reaches its resting position
		if( !animationMenuActive )
		{
			if( (System.currentTimeMillis()-Time_Prev) >= 10 )
			{
				Time_Prev = System.currentTimeMillis();
  				// Pos_Init_Menu_Y lives in Constants, so the slide position is shared state. Each
  				// step of at least 10 ms moves it up 50 px until it is clamped at 25, and only
  				// then are the cursor and label drawn. Replaying the slide needs both this value
  				// raised and animationMenuActive cleared, since this step only runs while the flag
  				// is false.
  				Constants.Pos_Init_Menu_Y -= 50;
				if( Constants.Pos_Init_Menu_Y <= 25 )
				{
					Constants.Pos_Init_Menu_Y = 25;
					animationMenuActive = true;
				}
			}
		}
	}

	void Paint_State_Market( Graphics g )
	{
		// Indice_Market indexes both itemsOptionsMarket and optionsMarket, so it must be in range
		// for both.
		Paint_DetailsMarket( g, Texto.getText( Constants.itemsOptionsMarket[Indice_Market] ) );
		g.drawImage( Constants.optionsMarket[Indice_Market], (getWidth()/2) - (Constants.optionsMarket[Indice_Market].getWidth()/2), (getHeight()/2) - (Constants.optionsMarket[Indice_Market].getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
	}

	void Paint_DetailsMarket(Graphics g, String nameTitle )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.backImage, getWidth() - Constants.backImage.getWidth() - 2,
				   getHeight() - Constants.backImage.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.OKMenu, 3, getHeight() - Constants.OKMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);

		g.drawImage( Constants.BackgMarket, (getWidth()/2) - (Constants.BackgMarket.getWidth()/2), (getHeight()/2) - (Constants.BackgMarket.getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
		g.drawImage( Constants.MenuButton, (getWidth()/2) - (Constants.MenuButton.getWidth()/2),
				   (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) - Constants.MenuButton.getHeight() - 30, Graphics.TOP | Graphics.LEFT);
		Util_2.drawString( g, (getWidth()/2) , (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) - Constants.MenuButton.getHeight() - 10, Graphics.HCENTER, Constants.Fuente_Blanca,
				 nameTitle, Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		g.drawImage( Constants.flechLeft, ( (getWidth()/2) - (Constants.BackgMarket.getWidth()/2) ) + 10,
				  (getHeight()/2) - (Constants.flechLeft.getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
		g.drawImage( Constants.flechRigth, ( (getWidth()/2) - (Constants.BackgMarket.getWidth()/2) ) + (Constants.BackgMarket.getWidth() - Constants.flechRigth.getWidth() - 20),
				  (getHeight()/2) - (Constants.flechRigth.getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
	}

	void Paint_State_Market_Crops( Graphics g )
	{
		Paint_DetailsMarket( g, Texto.getText( 42 ) );
		g.drawImage( Constants.Seeds[Indice_Seeds], (getWidth()/2) - (Constants.Seeds[Indice_Seeds].getWidth()/2),
				   (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
		Util_2.drawString( g, (getWidth()/2) , (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2) - 40, Graphics.HCENTER, Constants.Fuente_Blanca,
				 getNameCrops( Indice_Seeds ), Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		// Prices and yields are shown only for unlocked crops. Locked ones show the padlock and
		// their unlock level instead.
		if( isAvalaibleCrops(Indice_Seeds, false) )
		{
			Paint_Information_MoneyPay( g, (getWidth()/2) - 40, (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2) + 40,
							(getWidth()/2) + 20, (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2) + 55,
							loadInformationMoneyToPayDiamonts(Indice_Seeds), loadInformationMoneyToPay(Indice_Seeds) );
			Util_2.drawString( g, (getWidth()/2) - 40, (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) + 20, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					 loadInformationTimeToGrow( Indice_Seeds ), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true );
			Util_2.drawString( g, (getWidth()/2) + 40, (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) + 20, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					 loadInformationMoneyToWin( Indice_Seeds ), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true );
			Util_2.drawString( g, (getWidth()/2) + 40, (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) + 30, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					 loadInformationExp( Indice_Seeds ), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true );
		}
		else
		{
			Paint_Nivel_Block( g, NivelToDesbloq( Indice_Seeds ) );
		}
	}

	private String loadInformationMoneyToWin( int type )
	{
		return new StringBuffer().append(String.valueOf( Tree.moneyToWin[type] )).append(" Coins").toString();
	}

	private String loadInformationTimeToGrow( int type )
	{
		// A positive minute value is shown as minutes. Zero or less falls back to the hour table,
		// so an item needs exactly one of the two filled.
		if( Tree.timeToGrow[type]>0 )
		{
			return new StringBuffer().append(String.valueOf( Tree.timeToGrow[type] )).append(" Min").toString();
		}
		else
		{
			return new StringBuffer().append(String.valueOf( Tree.timeToGrowHour[type] )).append(" Hours").toString();
		}
	}

	private void Paint_Nivel_Block( Graphics g, String nivelAvalaible )
	{
		g.drawImage( Constants.locked, (getWidth()/2) - (Constants.locked.getWidth()/2),
				  (getHeight()/2) - (Constants.locked.getHeight()/2) + 10, Graphics.TOP | Graphics.LEFT) ;
		Util_2.drawString( g, (getWidth()/2), (getHeight()/2) - (Constants.locked.getHeight()/2) + 53, Graphics.HCENTER, Constants.Fuente_Blanca,
				 nivelAvalaible, Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
	}

	private void Paint_Information_MoneyPay(Graphics g, int pos_X, int pos_Y, int posText_X, int posText_Y,
					String payDiamonts, String payCoints )
	{
		// A diamond price takes precedence. Coins are shown only when the diamond string is
		// exactly "0".
		if( !payDiamonts.equals("0") )
		{
			g.drawImage( Constants.DiamontsToPay, pos_X, pos_Y, Graphics.TOP | Graphics.LEFT) ;
			Util_2.drawString( g, posText_X, posText_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
					 payDiamonts, Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
		else
		{
			g.drawImage( Constants.CoinstToPay, pos_X, pos_Y, Graphics.TOP | Graphics.LEFT) ;
			Util_2.drawString( g, posText_X, posText_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
					 payCoints, Constants.fontYellowModulos2, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
	}

	private String NivelToDesbloq( int type )
	{
		// This shows the raw unlock level from the table, which is already one-based. The two
		// spaces set it apart from the label.
		return new StringBuffer().append(Texto.getText( 105 )).append("  ").append(String.valueOf( Tree.avaliables[type] )).toString();
	}

	private String NivelToDesbloqExpands( int type )
	{
		int[] avaliable = {
			               5, 10, 17
		                   };
				return new StringBuffer().append(Texto.getText( 105 )).append("  ").append(String.valueOf( avaliable[type] )).toString();
	}

	private String NivelToDesbloqAnimals( int type )
	{
		return new StringBuffer().append(Texto.getText( 105 )).append("  ").append(String.valueOf( Animals.cadAvailable[type] )).toString();
	}

	private String NivelToDesbloqSpecials( int type )
	{
		int[] cadAvailable = {
			                  1, 3, 6, 11, 12, 13, 14, 15, 20
		                     };
				return new StringBuffer().append(Texto.getText( 105 )).append("  ").append(String.valueOf( cadAvailable[type] )).toString();
	}
}
