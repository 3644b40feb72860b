package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {

	Main Game;
	boolean Exit_Game = false;
	CTextBuffer GMG_Texto;
	Persister Bd_Games = null;

	
	byte State_Game = -1;
	CTextBuffer Texto;
	int backupHeigth = 0;
	int backupWidth = 0;
	int accumulatedMoney = 0;
	
	boolean animationSpecial = false;
	int Animation_Special_Y = 0;
	String Dynamic_GMG= "";
	long Time_Prev = 0;
	long Time_Animation_Special = 0;
	boolean showMessageBlackberry= true;
	CTextBuffer Read_Level;
	int lineas = 0;
	int percentageLoading = 0;
	int indice_Tutorial = 0;
	boolean comeMainGame = false;
	public void loadLevel() {
		Read_Level = new CTextBuffer();
		try {
			InputStream is = getClass().getResourceAsStream("/Nivel.txt");
			Read_Level.initialize(is, null, 3, 7270);
			is.close();
		} catch (IOException e) {}
	}
	

	/**
	 * Override paint
	 */
	public void paint(Graphics g) {
		// Backup sizes start at 0, so the first paint always loads and scales the backgrounds.
		// Later they are rebuilt only when the canvas size changes.
		if(this.getWidth()!=backupWidth || this.getHeight()!= backupHeigth)
		{
			try {
				backupWidth = this.getWidth();
				backupHeigth = this.getHeight();
				
				Constants.bgMenuGame = Image.createImage("/bgMenuGame.png");
				Constants.bgMenuGame = this.CreateScaledImage(Constants.bgMenuGame, this.getWidth(), this.getHeight() );
				Constants.bgMainMenu = Image.createImage("/bglogo.png");
				Constants.bgMainMenu = this.CreateScaledImage(Constants.bgMainMenu, this.getWidth(), this.getHeight() );
				// On short screens each option image is cut to 70% with integer division. For
				// example, 55 px becomes 55 - 1650/100 = 55 - 16 = 39 px.
				if(this.getHeight()<=260)
				{
					Constants.optionsMenuGame[0] = this.CreateScaledImage(Constants.optionsMenuGame[0],
							Constants.optionsMenuGame[0].getWidth()-(Constants.optionsMenuGame[0].getWidth()*30)/100,
							Constants.optionsMenuGame[0].getHeight()-(Constants.optionsMenuGame[0].getHeight()*30)/100
							);
					Constants.optionsMenuGame[1] = this.CreateScaledImage(Constants.optionsMenuGame[1],
							Constants.optionsMenuGame[1].getWidth()-(Constants.optionsMenuGame[1].getWidth()*30)/100,
							Constants.optionsMenuGame[1].getHeight()-(Constants.optionsMenuGame[1].getHeight()*30)/100
							);
					Constants.optionsMenuGame[2] = this.CreateScaledImage(Constants.optionsMenuGame[2],
							Constants.optionsMenuGame[2].getWidth()-(Constants.optionsMenuGame[2].getWidth()*30)/100,
							Constants.optionsMenuGame[2].getHeight()-(Constants.optionsMenuGame[2].getHeight()*30)/100
							);
					Constants.optionsMenuGame[3] = this.CreateScaledImage(Constants.optionsMenuGame[3],
							Constants.optionsMenuGame[3].getWidth()-(Constants.optionsMenuGame[3].getWidth()*30)/100,
							Constants.optionsMenuGame[3].getHeight()-(Constants.optionsMenuGame[3].getHeight()*30)/100
							);
					Constants.optionsMenuGame[4] = this.CreateScaledImage(Constants.optionsMenuGame[4],
							Constants.optionsMenuGame[4].getWidth()-(Constants.optionsMenuGame[4].getWidth()*30)/100,
							Constants.optionsMenuGame[4].getHeight()-(Constants.optionsMenuGame[4].getHeight()*30)/100
							);
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		// States 6 and 26 share the tutorial painter. Values with no case, such as the initial -1,
		// draw nothing here but still reach the money overlay below.
		switch (State_Game) {
			case 0:
				Paint_State_Logo(g);
				break;
			case 1:
				Paint_State_Cover(g);
				break;
			case 2:
				Paint_State_Main_Menu(g);
				break;
			case 4:
				Paint_State_Menu_Options(g);
				break;
			case 5:
				Paint_State_About(g);
				break;
			case 6:
				Paint_State_Tutorial(g);
				break;
			case 7:
				Paint_State_Idioma(g);
				break;
			case 8:
				Paint_State_Loading(g);
				break;
			case 10:
				Paint_State_Main_Game(g);
				 break;
			case 11:
				Paint_State_Menu_Game(g);
				break;
			case 12:
				Paint_State_Market(g);
				break;
			case 13:
				Paint_State_Market_Crops(g);
				break;
			case 14:
				Paint_State_Market_Animals(g);
				break;
			case 15:
				Paint_State_Market_Decorations(g);
				break;
			case 16:
				Paint_State_Show_Mission(g);
				break;
			case 18:
				Paint_State_Market_Specials(g);
				break;
			case 19:
				Paint_State_Win_Missions(g);
				break;
			case 20:
				Paint_State_Win_LevelUp(g);
				break;
			case 21:
				Paint_State_Win_Game(g);
				break;
			case 22:
				Paint_State_No_Money(g);
				break;
			case 23:
				Paint_State_Win_Daily(g);
				break;
			case 24:
				Paint_State_SubMenu(g);
				break;
			case 25:
				Paint_State_QuestionExit(g);
				break;
			case 26:
				Paint_State_Tutorial(g);
				break;
			case 27:
				Paint_State_Choose_Sound(g);
				break;
			case 28:
				Paint_State_GMG(g);
				break;
			case 29:
				Paint_State_GMG_Show(g);
				break;
			default:
				break;
		}

		// The overlay rises 2 px every 60 ms or more and stops only when Y equals height/2 - 16
		// exactly. Its start Y must therefore lie above that target by a multiple of 2.
		if (animationSpecial) 
		{
			String signo = "+ ";
			if(accumulatedMoney<0)
				signo = "- ";
		    Util_2.drawString(g, getWidth() / 2 - 5, Animation_Special_Y, 1,
		    		Constants.Fuente_Blanca,  signo + String.valueOf(accumulatedMoney), Constants.fontYellowModulos2,
		    		Constants.fontMapChars, 20, true);
			// Animation
			if (System.currentTimeMillis() - Time_Animation_Special >= 60) 
			{
				Time_Animation_Special = System.currentTimeMillis();
				Animation_Special_Y -= 2;
				if (Animation_Special_Y == (this.getHeight() / 2 - 16)) 
				{
					animationSpecial = false;
				}
			}
		}
	}
	
	void Paint_State_GMG(Graphics g)
	{
		g.drawImage(Constants.bgMainMenu, 0, 0, 20);
		String Mens[] = new String[10];
		// Index_Flags 0..3 selects text lines 2, 4, 6 and 8, skipping a fixed leading 30
		// characters, or 34 for line 8.
		switch(Constants.Index_Flags)
		{
			case 0:
				Mens[0] = GMG_Texto.getText2(2).substring(30, GMG_Texto.getText2(2).length());
				break;
			case 1:
				Mens[0] = GMG_Texto.getText2(4).substring(30, GMG_Texto.getText2(4).length());
				break;
			case 2:
				Mens[0] = GMG_Texto.getText2(6).substring(30, GMG_Texto.getText2(6).length());
				break;
			case 3:
				Mens[0] = GMG_Texto.getText2(8).substring(34, GMG_Texto.getText2(8).length());
				break;
			default:
				break;
		}
		// The clip runs between the two arrows, so the sliding image is hidden beneath them. For
		// example, with width 240 and 20 px arrows the clip is x = 24, width 192.
		g.setClip(4+Constants.Flecha_Izq.getWidth(), 0, this.getWidth()-Constants.Flecha_Der.getWidth()-4-(4+Constants.Flecha_Izq.getWidth()), this.getHeight()); 
		g.drawImage(Constants.GMG_Images[Constants.Index_Flags], Constants.Aux_Deslizante_X, this.getHeight()/2-Constants.GMG_Images[Constants.Index_Flags].getHeight()/2, 20);
		g.setClip(0, 0, this.getWidth(), this.getHeight()); 
		g.drawImage(Constants.Flecha_Izq, Constants.Choose_Language_Flech_Izq, Constants.Choose_Language_Flech_Y, 20);
		g.drawImage(Constants.Flecha_Der, Constants.Choose_Language_Flech_Der, Constants.Choose_Language_Flech_Y, 20);
		Mens = DivideCadena(Mens, 30, 1);
		int pos_Y = this.getHeight()/2-Constants.GMG_Images[Constants.Index_Flags].getHeight()/2-50;
		// The loop is bounded by the field lineas, not by Mens.length.
		for (int i = 0; i < lineas; i++) 
		{
				Util_2.drawString(g, this.getWidth() / 2, pos_Y, 1, Constants.Fuente_Blanca_Peq, Mens[i].trim(), Constants.fontYellowModulos_Peq, Constants.fontMapChars, 10, true);
				pos_Y+=15;
		}
		g.drawImage(Constants.closedMenu, this.getWidth() - Constants.closedMenu.getWidth() -2, this.getHeight()-Constants.closedMenu.getHeight()-2, 20 );
		g.drawImage(Constants.OKMenu, 3, this.getHeight() - Constants.OKMenu.getHeight() - 2, 20 );
        
        animationGMG();
	}
	/**
	 * Every 20 ms or more, this moves the image 40 px toward the centred x position, then clamps
	 * it there and clears the direction flag. For example, with width 240 and a 170 px image the
	 * centre is 35. Starting from -135 it goes -95, -55, -15, 25, 65, then clamps to 35.
	 */
	void animationGMG()
	{
		if (System.currentTimeMillis() - Time_Prev >= 20)
		{
			Time_Prev = System.currentTimeMillis();
			if(Constants.Press_Der)
			{
				Constants.Aux_Deslizante_X+=40;
				if(Constants.Aux_Deslizante_X>(this.getWidth() - Constants.GMG_Images[Constants.Index_Flags].getWidth())/2)
				{
					Constants.Aux_Deslizante_X = (this.getWidth() - Constants.GMG_Images[Constants.Index_Flags].getWidth())/2;
					Constants.Press_Der=false;
				}
			}
			else
			{
				if(Constants.Press_Izq)
				{
					Constants.Aux_Deslizante_X-=40;
					if(Constants.Aux_Deslizante_X<(this.getWidth() - Constants.GMG_Images[Constants.Index_Flags].getWidth())/2)
					{
						Constants.Aux_Deslizante_X = (this.getWidth() - Constants.GMG_Images[Constants.Index_Flags].getWidth())/2;
						Constants.Press_Izq=false;
					}
				}
			}
		}
	}
	
	/**
	 * An entry is marked blocked in screenBloq when either of its two text lines is shorter than
	 * the threshold. Odd lines use 22; even lines use 32, or 36 for line 8. Blocked entries are
	 * skipped by left/right navigation.
	 */
	private void Inicializa_GMG()
	{
		try {
			InputStream is = getClass().getResourceAsStream("/gmg_app_description.txt");
			GMG_Texto.initialize(is, null, 530, 14);
			is.close();
		} catch (IOException e) {}
		for(int i=1;i<=8;i++)
		{
			switch(i)
			{
				case 1:
					if(GMG_Texto.getText(i).length()<22)
						Constants.screenBloq[0]=1;
				break;
				case 2:
					if(GMG_Texto.getText(i).length()<32)
						Constants.screenBloq[0]=1;
				break;
				case 3:
					if(GMG_Texto.getText(i).length()<22)
						Constants.screenBloq[1]=1;
				break;
				case 4:
					if(GMG_Texto.getText(i).length()<32)
						Constants.screenBloq[1]=1;
				break;
				case 5:
					if(GMG_Texto.getText(i).length()<22)
						Constants.screenBloq[2]=1;
				break;
				case 6:
					if(GMG_Texto.getText(i).length()<32)
						Constants.screenBloq[2]=1;
				break;
				case 7:
					if(GMG_Texto.getText(i).length()<22)
						Constants.screenBloq[3]=1;
				break;
				case 8:
					if(GMG_Texto.getText(i).length()<36)
						Constants.screenBloq[3]=1;
				break;
				default:
				break;
			}
		}		
	}
	
	/**
	 * Every handled key, including both softkeys, FIRE and key 5, returns to state 28.
	 */
	public void Key_State_Show_GMG(int keyCode, int gameAction) 
	{
		 if (isLeftSoftkeyPressed(keyCode, gameAction)) 
		 {
			 State_Game = 28;
		 }
		 else
		 {
			 if (gameAction == Canvas.FIRE || keyCode == 53 || isRightSoftkeyPressed(keyCode, gameAction))
			 {
				 State_Game = 28;
			 }
		 }
	}
	
	/**
	 * The right softkey leaves to the main menu. FIRE, key 5 or the left softkey either opens a
	 * link or shows the text in state 29. Left/right or keys 4/6 step through entries.
	 */
	public void Key_State_GMG(int keyCode, int gameAction) 
	{
		 if (isRightSoftkeyPressed(keyCode, gameAction)) 
			{
				State_Game = 2;
				Load_Imagenes();
			}
			else
			{
				if (gameAction == Canvas.FIRE || keyCode ==53 || isLeftSoftkeyPressed(keyCode, gameAction))
				{
					String  GMG = "";
					GMG_Texto.getText(1).indexOf("http://");
					
					// Only the exact string "true" opens the link directly.
					if(Dynamic_GMG.equals("true"))
					{
					 				switch (Constants.Index_Flags) 
									{
										case 0:
											GMG = GMG_Texto.getText2(1).substring(16, GMG_Texto.getText2(1).length());
											break;
										case 1:
											GMG = GMG_Texto.getText2(3).substring(16, GMG_Texto.getText2(3).length());
											break;
										case 2:
											GMG = GMG_Texto.getText2(5).substring(16, GMG_Texto.getText2(5).length());
											break;
										case 3:
											GMG = GMG_Texto.getText2(7).substring(20, GMG_Texto.getText2(7).length());
										break;
										default:
										break;
									}
					get_games(  GMG.startsWith("http://") ? GMG : "http://" + GMG); 
					 }
					 else
					 {
						 State_Game = 29;  
					 }
				}
				else
				{
					if(gameAction == Canvas.LEFT || keyCode ==52)
					{ 
						// A new step is ignored while a slide is still running.
						if(!Constants.Press_Der && !Constants.Press_Izq)
						{
							// This skips blocked entries. At least one screenBloq entry among 0..3
							// must be 0, or this loop never ends.
							do
							{
								Constants.Index_Flags--;
								if(Constants.Index_Flags<0)
									Constants.Index_Flags=Constants.GMG_Images.length-1;	
							}while(Constants.screenBloq[Constants.Index_Flags]!=0);
							// Starting off to the right, the image slides left into the centre.
							Constants.Aux_Deslizante_X = 354;
							Constants.Press_Izq = true;
						}
					}
					else
					{
						if (gameAction == Canvas.RIGHT || keyCode ==54) 
						{
							if(!Constants.Press_Der && !Constants.Press_Izq)
							{
								// This wraps after 3, which assumes four entries. The left step
								// wraps to GMG_Images.length - 1 instead.
								do{
								Constants.Index_Flags++;
								if(Constants.Index_Flags>3)
									Constants.Index_Flags=0;
								}while(Constants.screenBloq[Constants.Index_Flags]!=0);
								// Starting off to the left, the image slides right into the
								// centre.
								Constants.Aux_Deslizante_X = -135;
								Constants.Press_Der = true;
							}
						}
					}
				}
			}
	}
	
	void Paint_State_GMG_Show(Graphics g)
	{
		g.drawImage(Constants.bgMenuGame, 0, 0, 20);
		g.drawImage(Constants.closedMenu, this.getWidth() - Constants.closedMenu.getWidth() -2, this.getHeight()-Constants.closedMenu.getHeight()-2, 20 );
		g.drawImage(Constants.OKMenu, 3, this.getHeight() - Constants.OKMenu.getHeight() - 2 , 20 );
		String Mens[] = new String[10];
		switch(Constants.Index_Flags)
		{
			case 0:
				Mens[0] = GMG_Texto.getText2(1).substring(16, GMG_Texto.getText2(1).length());
				break;
			case 1:
				Mens[0] = GMG_Texto.getText2(3).substring(16, GMG_Texto.getText2(3).length());
				break;
			case 2:
				Mens[0] = GMG_Texto.getText2(5).substring(16, GMG_Texto.getText2(5).length());
				break;
			case 3:
				Mens[0] = GMG_Texto.getText2(7).substring(20, GMG_Texto.getText2(7).length());
			break;
			default:
			break;
		}
		Mens = DivideCadena(Mens, 50, 1);
		int pos_Y = this.getHeight()/2-10;
		for (int i = 0; i < lineas; i++) 
		{
				Util_2.drawString(g, this.getWidth() / 2, pos_Y, 1, Constants.Fuente_Blanca_Peq, Mens[i].trim(), Constants.fontYellowModulos_Peq, Constants.fontMapChars, 10, true);
				pos_Y+=15;
		}
	}
	
	void Paint_State_Choose_Sound(Graphics g)
	{
		g.drawImage(Constants.bgMenuGame, 0, 0, 20);
		g.drawImage(Constants.closedMenu, this.getWidth() - Constants.closedMenu.getWidth() - 2, this.getHeight()-Constants.closedMenu.getHeight()-2, 20 );
		g.drawImage(Constants.OKMenu, 3, this.getHeight() - Constants.OKMenu.getHeight() - 2 , 20 );
		String Mens[] = new String[10];
		Mens[0] = Texto.getText(174);
		Mens = DivideCadena(Mens, 23, 1);
		int pos_Y =100;
		for (int i = 0; i < lineas; i++) 
		{
				Util_2.drawString(g, this.getWidth() / 2, pos_Y, 1, Constants.Fuente_Blanca, Mens[i].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
				pos_Y+=20;
		}
	}
	
	
	void Paint_State_Loading(Graphics g)
	{
		g.drawImage(Constants.bgMenuGame, 0, 0, 20 );
		Util_2.drawString(g, this.getWidth() / 2, this.getHeight() / 2 - 80, 1,
	    		Constants.Fuente_Blanca,  Texto.getText(161) + " " + percentageLoading + "%",
	    		Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
		// Progress advances 20% every 1.6 s or more, so reaching 100% takes five steps of about 8
		// s in total. Images are loaded on each step that does not finish.
		if (System.currentTimeMillis() - Time_Prev >= 1600) 
		{
			Time_Prev = System.currentTimeMillis();
			percentageLoading+=20;
			if(percentageLoading>=100)
			{
				percentageLoading = 0;
				Bd_Games.registro();
				// A non-zero i goes straight to the main game. Otherwise the tutorial starts from
				// its first image, centred.
				if(Bd_Games.i!=0)
				{
					
					State_Game= 10;
				}
				else
				{
					indice_Tutorial = 0;
					comeMainGame=false;
					State_Game = 26;
					showMessageBlackberry=true;
					Load_Imagenes();
					Constants.Aux_Deslizante_X = (this.getWidth() - Constants.imageTutorial[indice_Tutorial].getWidth() ) /2;
				}
			}
			else
				Load_Imagenes();	
		}

	}
	
	
	void Paint_State_QuestionExit(Graphics g)
	{
		g.drawImage(Constants.bgMenuGame, 0, 0, 20 );
		g.drawImage(Constants.closedMenu, this.getWidth() - Constants.closedMenu.getWidth() - 2, this.getHeight()-Constants.closedMenu.getHeight()-2, 20 );
		g.drawImage(Constants.OKMenu, 3, this.getHeight() - Constants.OKMenu.getHeight()-2, 20 );
		String Mens[] = new String[10];
		Mens[0] = Texto.getText(160);
		Mens = DivideCadena(Mens, 23, 1);
		int pos_Y =100;
		for (int i = 0; i < lineas; i++) 
		{
				Util_2.drawString(g, this.getWidth() / 2, pos_Y, 1, Constants.Fuente_Blanca, Mens[i].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
				pos_Y+=20;
		}
	}
	
	/**
	 * A null URL falls back to the URL_ECAP_GMG application property. If both are null, no request
	 * is made and Exit_Game stays false.
	 */
	public void get_games(String URL)
	{
		if( !Exit_Game )
		{
			String GMG = null;
			if( URL == null )
			{
				GMG = Game.getAppProperty("URL_ECAP_GMG");
			}
			else
			{
				GMG = URL;
			}
			
			if( GMG != null )
			{
				try 
				{
					Game.platformRequest(GMG);
				} catch (ConnectionNotFoundException e) {
					
					Exit_Game = true;
				}
				// Exit_Game is set whether or not the request threw, so only the first call that
				// has a URL ever issues a platform request.
				Exit_Game = true;
			}
		}
	}
	
}
