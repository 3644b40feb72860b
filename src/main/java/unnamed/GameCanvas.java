/*
 * Runs a tile-farming game on a MIDP Canvas: the constructor starts a thread whose run loop calls
 * repaint every 100 ms, and paint, keyPressed and pointerPressed each switch on State_Game to a
 * per-state Paint_State_*, Key_State_* or Touch_State_* method, with touch handlers mostly turned
 * into synthetic keyPressed calls. Images are loaded per state by Load_Imagenes, so callers set
 * State_Game first and call it second, and all text comes from CTextBuffer tables read from the
 * file named by Idioma_Text. The farm is the 20x20 mapGame of cell codes plus the plants,
 * animalsPut and decorationsPut arrays, each with a stack of freed slots; confirmed map taps are
 * queued in multitouchMap and statusNewMap, animated by processData and then applied through
 * Asignar_Accion. Money, experience, level, ranking and missions live in static Constants fields,
 * and saveMap and loadRegisterPlants turn them and the map into one '|'-separated record stored
 * through Bd_Games.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import net.mypapit.java.StringTokenizer;

/**
 * Implements Runnable only so the constructor can hand this object to the thread that runs the
 * repaint loop in run.
 */
public class GameCanvas extends Canvas implements Runnable
{
	/**
	 * Thread executing run; it is started as the last constructor step and cleared when the loop
	 * ends.
	 */
	Thread m_thread;
	/**
	 * MIDlet used for application properties, platformRequest and exitMIDlet; run sets it to null
	 * after exiting, so no code may reach it after Exit_Game has stopped the loop.
	 */
	Main Game;
	//Variable de la clase CSound
	CSound m_Sound = null;

	/**
	 * Stops the repaint loop in run, which then exits the MIDlet; set by the main menu's last item
	 * and by get_games whether or not the link opened.
	 */
	boolean Exit_Game = false;// Exit Game

	// Text
	CTextBuffer GMG_Texto;// More Games

	// Games
	Persister Bd_Games = null, Bd_Idioms = null;

	/**
	 * GMGTexto is the label drawn for main-menu item 2 when whit_GMG is "true"; Name_Game is
	 * appended to both record-store names in the constructor, so changing it makes the game look
	 * in different stored data.
	 */
	String GMGTexto = "More Games", Name_Game = "CastAwayHF";

	// States Game
	byte State_Game = -1;

	/**
	 * Main text table; getText(n) is called with fixed message ids throughout the painting code,
	 * and escogerAlfabeto reads through it before Inicializa_Texto swaps in a new buffer.
	 */
	CTextBuffer Texto;

	/**
	 * Last canvas size seen by paint together with backupWidth; a mismatch makes paint rebuild the
	 * stretched backgrounds and short-screen icons.
	 */
	int backupHeigth = 0;
	int backupWidth = 0;

	int auxAnimationBarX = 0;
	//Variables animacion Especial
	/** El acumulado de exp cuando se realiza una acción especial*/
	int accumulatedExp = 0;
	/**El acumulado de dinero cuando se realiza una acción especial*/
	int accumulatedMoney = 0;
	/**Indica si previamente se está realizando la animación de un especial*/
	boolean animationSpecial = false;

	/**La posición de y en pantalla donde se dibujara el aviso con las cantidades obtenidas por una acción especial*/
	int Animation_Special_Y = 0;

	/**
	 * Set when a tap selects a map tile and cleared by any drag, so pointerReleased fires the tile
	 * action only for a tap that did not move.
	 */
	boolean CanDragged = false;
	/**
	 * Carries a corner miss from touchIncorrect over to the next tile setIndex_Cursors tests;
	 * setIndex_Cursors clears it at the start of each touch and again when a tile is accepted.
	 */
	boolean isTouchError = false;

	/**
	 * Copy of the GMG-Enable property; run forces it to "false" when the property is missing or
	 * isAma is false, and only the exact text "true" turns main-menu item 2 into the more-games
	 * screen.
	 */
	String whit_GMG ="";
	/**
	 * Copy of the GMG-Dynamic property; "true" makes confirming a more-games entry open its link
	 * through get_games instead of showing its description screen.
	 */
	String Dynamic_GMG = "";

	/**
	 * Shared timestamp for the logo, cover, loading, flag, carousel, tutorial and menu-slide
	 * timers; states reset it when they begin so their first interval runs its full length.
	 */
	long Time_Prev = 0L; //control de tiempo
	/**
	 * Time of the last upward step of the floating amount drawn at the end of paint.
	 */
	long Time_Animation_Special = 0;
	/**
	 * Time of the last toggle of the blinking hint line on the tutorial screens.
	 */
	long Time_tuto = 0;

	/**
	 * Resource path of the active language text; it is also the value saved in Bd_Idioms and is
	 * compared against fixed paths to choose flags, help scroll limits and the stream slot used
	 * when loading.
	 */
	String Idioma_Text = "/textos_en.txt";

	/**
	 * Selected row of the main menu, options menu and sub-menu; each state wraps it at its own
	 * item count, so transitions reset it to 0 where the next menu is shorter.
	 */
	int Indice_Menu = 0;//item seleccionado del menu
	/**
	 * Which of the two splash logos is showing; when it passes 1 the cover state begins.
	 */
	int Index_Logo = 0;

	/**
	 * Last touch point; pointerDragged scrolls the world by the distance from it and then stores
	 * the new point.
	 */
	int Pos_Press_X = 0, Pos_Press_Y = 0;

	/** Indica si la aplicación está optimizada*/
	boolean isOptimizada = false;
	/**
	 * Selects the reduced language set: Load_Imagenes loads bandera4 and bandera5 into Flags[0]
	 * and Flags[1], and Key_State_Idioma maps indices 0 and 1 to /textos_ru.txt and
	 * /textos_pl.txt.
	 */
	boolean isRuso = false;

	/**
	 * When true and showMessageBlackberry is set, the tutorial screens show InfoBlackBerry instead
	 * of their pages until a fire or tap clears that flag.
	 */
	boolean isBlackberry = false; // indicador si es blackberry
	/**
	 * Without it whit_GMG is forced off; with it the About screen shows AboutTextAma and
	 * getNameDecorations reads names from consecutive text ids.
	 */
	boolean isAma = false;
	/**
	 * Re-armed each time the tutorial or help screen is entered, so the notice shows once per
	 * visit.
	 */
	boolean showMessageBlackberry = true; //bandera de activacion msj de instruc del juego para el blackberry
	String InfoBlackBerry = "If you don't have a touch device please use P and Q as softkeys.";
	/**
	 * Six About lines filled by Inicializa_Texto for each language branch; Paint_State_About reads
	 * all six when isAma is set, so every branch has to fill every slot.
	 */
	String AboutTextAma[] = new String[6];

	/**
	 * Level layout from /Nivel.txt; Paint_World parses entry IndexLevel, numbered from 1 in
	 * row-major cell order, as a frame number of the tile sheet.
	 */
	CTextBuffer Read_Level;

	//Variables Menu del Juego
	/**Indice para el menu del juego*/
	int Indice_Menu_Game = 0;

	//Variables de Market
	/**Índice para las opciones de las compras: semillas, animales, decoraciones, especiales, diamantes y monedas*/
	int Indice_Market = 0;
	/**
	 * Selected crop 0..12 in the market and for planting; -1 means no seed is chosen, which makes
	 * a tap on plowed land open the crop market instead of planting.
	 */
	int Indice_Seeds = -1;
	/**Indice para el market que indica el animal elegido*/
	int Indice_Animals = -1;
	/**Indice para el market que indica el especial elegido*/
	int Indice_Specials = -1;
	/**Indice para el market que indica la decoración elegida*/
	int Indice_Decorations = -1;
	// *****************************************************************************************
	// Grid Map distribution, these fields are (position i,j) it's 20x20 size
	// *****************************************************************************************
	// 	Estado de juego
	int[][] mapGame = new int[20][20];   // Mapa de juego  (Parte por categoria)
	// 0 = Vacio;
	// 1,2 = Terreno en uso
	// 3 = Objetos en uso
	// 5 = Tierra disponible
	int statusNewMap[] = new int[40];
	/**
	 * Queue of tapped tiles: row i holds x in [i][0] and y in [i][1] and pairs with
	 * statusNewMap[i]; only rows from indexInitSatusNewMap up to indexFinalSatusNewMap-1 are live,
	 * and functionKeyFireMainGame stops queuing at its 20 rows.
	 */
	int[][] multitouchMap = new int[20][20];   // Mapa de juego para multitouch
	/**Posiciones para el multitocuh , en un espacio rectangular*/
	int posMultitouch[][] = new int [20][20];
	//indices para saber la cantidad de lineas correspondiente a un mensaje formateado
	int lineas=0;

	/**
	 * Loading progress 0..100 in steps of 20; while State_Game is State_Loading, Load_Imagenes
	 * loads the image group that belongs to the current value.
	 */
	int percentageLoading = 0;

	/**Es true si se entró a las semillas desde el market,
	 *  de lo contrario se ha entrado desde el juego
	 */
	boolean pressMarket = true;
	/**
	 * Turns true once the game menu has slid to its resting place; only then are the selection
	 * cursor and item label drawn.
	 */
	boolean animationMenuActive = false; //bandera de animacion del menu activa

	/**El indice para el estado final del mapa al momento de crear un nuevo mapa*/
	int indexFinalSatusNewMap = 0;
	/**
	 * Head of the action queue, the entry processData is animating now; it returns to 0 together
	 * with indexFinalSatusNewMap when the queue drains.
	 */
	int indexInitSatusNewMap = 0; //estado del nuevo mapa inicial

	/**
	 * True while queued tile actions animate; softkeys in the main game are ignored then and new
	 * taps are only accepted on tiles of the same code as lastAction.
	 */
	boolean processData = false; //controla el procesamiento de datos
	/**
	 * Map code of the tile last accepted into the queue; while processing continues, further taps
	 * must hit a tile with this same code.
	 */
	int lastAction = -1;
	/**
	 * Time of the last progress-bar step; steps are at least 40 ms apart.
	 */
	long Time_ProcessData = 0;
	/**
	 * Pixels the floating reward has risen above the tile; grows by 10 per bar step and returns to
	 * 0 after the fifth frame.
	 */
	int indexClipProcessData = 0;

	/**
	 * Current progress-bar frame 1..5; passing 5 applies the queued entry and starts the next one
	 * at frame 1.
	 */
	int frameBar = 1;

	/** Arreglo con las plantas sembradas a lo largo del mapa*/
	Tree plants[] = new Tree [120];

	/**
	 * Written into the save record between NExpansion and the ranking, and read back from that
	 * same position by loadRegisterPlants.
	 */
	long Time_Dayli = 0;

	boolean MoneyInSufficient = false;

	//Compra de monedas en caso de no estar suficiente
	/** Identifica si la compra que se va realizar es de coins, true a comprar coins, false a comprar Diamants*/
	boolean More_Coins = true;
	/**
	 * Selected coin pack 0..2 on the no-money screen; it indexes valueBuyCoins and the pack label,
	 * text id 175 plus the index.
	 */
	int indexBuyCoins = 0;
	/**
	 * Diamond prices displayed for the three coin packs; Key_State_No_Money charges the same 10,
	 * 50 and 100 diamonds.
	 */
	int[] valueBuyCoins = { 10, 50, 100 };

	/**Almacena el ultimo estado si no hay coins ó no hay diamantes, para volver a jugar*/
	byte backuLastState = -1;
	/**
	 * Set by validateWinMission when the mission numbered 30 is completed.
	 */
	boolean WinGame = false;

	/** Es el numero de planta sembradas*/
	int NPlantSembradas = 0;
	// Free slots of plants[]
	int FruitFree[] = new int[120];
	/**
	 * Number of freed plant slots stacked in FruitFree; sembrarCrops pops the top one before it
	 * appends a new slot at NPlantSembradas.
	 */
	int indexFruitFree = 0;

	/** Son las decoraciones puestas en el terreno*/
	Decorations decorationsPut[] = new Decorations[120];
	/**Numero de decoraciones puestas*/
	int NdecorationsPut = 0;
	/**indices de las decoraciones puestas libres*/
	int decorationsPutFree[] = new int [100];
	/**Índice del ultimo elemento libre
	 * */
	int indexdecorationsPut = 0;

	/** Son los animales puestos en el terreno*/
	Animals animalsPut[] = new Animals[120];
	/**
	 * Number of animal slots ever filled, freed or not; destroyed animals stay in place at -1000
	 * and their slots are listed in animalsPutFree.
	 */
	int NanimalsPut = 0;
	/**
	 * Current tutorial page 0..5; Key_State_Tutorial wraps it to 0 after the sixth page.
	 */
	int indice_Tutorial = 0; //indice del tutorial
	/**
	 * Stack of freed animal slots; indexanimalsPut is its size and sembrarAnimals pops from the
	 * top.
	 */
	int animalsPutFree[] = new int[100];
	int indexanimalsPut = 0;

	boolean rangkUp = false;
	/**
	 * True when the tutorial or language screen was opened from the menus, which shows the close
	 * icon there and makes leaving return to the menus instead of continuing into the game.
	 */
	boolean comeMainGame = false;

	/**
	 * Blink phase of the bottom hint line; toggled every 300 ms by the tutorial painters.
	 */
	boolean msjInfoTuto = false;

	// ******************************
	// Canvas Class Default constructor
	// ******************************

	GameCanvas(Main Game)
	{
		// The constructor fills the sound, text and record-store fields before starting the
		// thread, so run can use them from its first step.
		this.Game = Game;
		setFullScreenMode(true);// Full screen

		m_Sound = new CSound();
		m_Sound.initializeSound((byte) 4);

		Texto = new CTextBuffer();
		GMG_Texto = new CTextBuffer();

		// Two record stores: Bd_Games holds the saved farm record written by saveMap and Bd_Idioms
		// the chosen language path written by Key_State_Idioma.
		Bd_Games = new Persister("Bd_Games" + Name_Game);
		Bd_Idioms = new Persister("Bd_Idioms" + Name_Game);

		// Create new Thread
		m_thread = new Thread(this);
		// Execute Run method
		m_thread.start();
	}

	// ***********************
	// Inicializa Texto
	// ***********************
	public void Inicializa_Texto()
	{
		// A fresh buffer each call, so anything escogerAlfabeto read through Texto is dropped
		// here; run calls escogerAlfabeto first because that method also fills Texto and would
		// otherwise overwrite the game text.
		Texto = new CTextBuffer();
		try
		{
			// Read text; these languages are passed as the second stream
			InputStream is = getClass().getResourceAsStream(Idioma_Text);
			// Five of the six language files are passed as the second stream with positionTextUni
			// set to -1, and the English file goes as the first stream with 0; the effect of the
			// slot is decided inside CTextBuffer.
			if (Idioma_Text.equals("/textos_pl.txt")
					|| Idioma_Text.equals("/textos_ru.txt")
					|| Idioma_Text.equals("/textos_al.txt")
					|| Idioma_Text.equals("/textos_fr.txt")
					|| Idioma_Text.equals("/textos_es.txt"))
			{
				Constants.positionTextUni = -1;
				Texto.initialize(null, is, 12403, 200);
			}
			else
			{
				Constants.positionTextUni = 0;
				Texto.initialize(is, null, 12403, 200);
			}
			is.close();
		}
		catch (IOException e)
		{
		}

		// Sets per-language strings and Pos_Final_Help_Y, the limit Key_State_Help scrolls to;
		// Key_State_Idioma assigns the same limits when a language is chosen, so both places must
		// change together.
		if (Idioma_Text.equals("/textos_es.txt"))
		{
			Constants.Pos_Final_Help_Y = 1160;
			GMGTexto = "Mas juegos"; // More Games
			InfoBlackBerry = "Por favor use las teclas p y q para controlar si no tiene pantalla tactil.";
			AboutTextAma[0] = "Happy Farmer - Cast away";
			AboutTextAma[1] = "Distribuido por: ©2012 Examplesoft Publishing Derechos Reservado";
			AboutTextAma[2] = "Desarrollado por: ©2012 Exampledev Studio Derechos Reservado";
			AboutTextAma[3] = "Soporte: support@publisher.example";
			AboutTextAma[4] = "www.publisher.example";
			AboutTextAma[5] = "Version 1.1";
		}
		else if (Idioma_Text.equals("/textos_al.txt"))
		{
			Constants.Pos_Final_Help_Y = 970;
			GMGTexto = "Mehr Spiele"; // More Games
			InfoBlackBerry = "Wenn du kein Touchgerät hast, benutze die Tasten P und Q als Softkeys.";
			AboutTextAma[0] = "Happy Farmer - Verschollen";
			AboutTextAma[1] = "Vertrieb durch: ©2012 Examplesoft Publishing Alle Rechte vorbehalten";
			AboutTextAma[2] = "Entwickelt von: ©2012 Exampledev Studio Alle Rechte vorbehalten";
			AboutTextAma[3] = "Support: support@publisher.example";
			AboutTextAma[4] = "www.publisher.example";
			AboutTextAma[5] = "Version 1.1";
		}

		if (Idioma_Text.equals("/textos_fr.txt"))
		{
			Constants.Pos_Final_Help_Y = 1140;
			GMGTexto = "Plus de jeux"; // More Games
			InfoBlackBerry = "Si vous n'avez pas un appareil tactile s'il vous plaît utilisez P et Q comme touches programmables.";
			AboutTextAma[0] = "Happy Farmer - Cast away";
			AboutTextAma[1] = "Distribué par: (c)2012 Examplesoft Publishing. Tous droits réservés";
			AboutTextAma[2] = "Développé par: (c)2012 Exampledev Studio Tous droits réservés";
			AboutTextAma[3] = "Support: support@publisher.example";
			AboutTextAma[4] = "www.publisher.example";
			AboutTextAma[5] = "Version 1.1";
		}

		if (Idioma_Text.equals("/textos_en.txt"))
		{

			InfoBlackBerry = "If you don't have a touch device please use P and Q as softkeys.";

			Constants.Pos_Final_Help_Y = 970;

			GMGTexto = "More Games"; // More Games
			AboutTextAma[0] = "Happy Farmer - Cast away";
			AboutTextAma[1] = "Distributed by: Examplesoft Publishing All rights reserved ";
			AboutTextAma[2] = "Developed by: ©2012 Exampledev Studio All rights reserved";
			AboutTextAma[3] = "Support: support@publisher.example";
			AboutTextAma[4] = "www.publisher.example";
			AboutTextAma[5] = "Version 1.1";
		}

		if (Idioma_Text.equals("/textos_pl.txt"))
		{
			InfoBlackBerry = "Jeśli nie masz urządzenie kontakcie prosimy P i Q jak klawisze.";
			Constants.Pos_Final_Help_Y = 970;
			GMGTexto = "More Games"; // More Games
			AboutTextAma[0] = "Happy Farmer - Cast away";
			AboutTextAma[1] = "Distributed by: Examplesoft Publishing All rights reserved ";
			AboutTextAma[2] = "Developed by: ©2012 Exampledev Studio All rights reserved";
			AboutTextAma[3] = "Support: support@publisher.example";
			AboutTextAma[4] = "www.publisher.example";
			AboutTextAma[5] = "Version 1.1";
		}

		if (Idioma_Text.equals("/textos_ru.txt"))
		{
			InfoBlackBerry = "Если у вас нет сенсорного устройства, пожалуйста, используйте P и Q, как клавиши.";
			Constants.Pos_Final_Help_Y = 970;
			GMGTexto = "More Games"; // More Games
			AboutTextAma[0] = "Happy Farmer - Cast away";
			AboutTextAma[1] = "Distributed by: Examplesoft Publishing All rights reserved ";
			AboutTextAma[2] = "Developed by: ©2012 Exampledev Studio All rights reserved";
			AboutTextAma[3] = "Support: support@publisher.example";
			AboutTextAma[4] = "www.publisher.example";
			AboutTextAma[5] = "Version 1.1";
		}
	}

	// ***********************
	// Reiniciar Variables
	// ***********************
	void Reiniciar_Variables()
	{
		// Drops the four more-games images and both logos so only the images of the state being
		// loaded stay referenced; Load_Imagenes calls this before each load.
		for (int i = 1; i <= 4; i++)
		{
			Constants.GMG_Images[i - 1] = null;
		}
		Constants.Logo[0] = null;
		Constants.Logo[1] = null;

		System.gc();
	}

    void Load_Imagenes()
    {
        
        // Runs first, so the logo case reloads exactly what this call has just cleared.
        Reiniciar_Variables();
        try
        {
            // Only the current State_Game picks the image group, so callers set State_Game before
            // calling; states without a case load nothing beyond the clearing above.
            switch (State_Game)
            {
                case Constants.State_Logo:
                    Constants.Logo[0] = Image.createImage("/logo1.png");
                    Constants.Logo[1] = Image.createImage("/logo2.png");
                    break;
                case Constants.State_Caratula:
                    Constants.coverTitle = Image.createImage("/logo.png");
                    Constants.closedMenu = Image.createImage("/no.png");
                    Constants.OKMenu = Image.createImage("/ok.png");
                    Constants.Fuente_Blanca = Image.createImage("/fontWhite20px.png");
                    Constants.bgMainMenu=Image.createImage("/bglogo.png");
                    // The background is stretched to the full canvas; paint repeats this whenever
                    // the canvas size changes.
                    Constants.bgMainMenu=CreateScaledImage(Constants.bgMainMenu,getWidth(),getHeight());
                    break;
                case Constants.State_Main_Menu:
                    // Cover and logo images are released and a collection requested before the
                    // menu images are created, so both sets are not held at once.
                    Constants.coverLogo = null;
                    Constants.coverTitle = null;
                    Constants.Logo[0] = null;
                    Constants.Logo[1] = null;
                    System.gc();
                    Constants.flechaDown = Image.createImage("/flecha1.png");
                    Constants.flechaUp = Image.createImage("/flecha2.png");
                    Constants.Fuente_Blanca = Image.createImage("/fontWhite20px.png");
                    Constants.Fuente_Dark_Med = Image.createImage("/fontDark15px.png");
                    Constants.Fuente_Blanca_Peq = Image.createImage("/fontWhite10px.png");
                    Constants.MenuButton=Image.createImage("/boton.png");
                    // On screens 260 px high or less the button is cut to 75% with integer
                    // division: a 120x40 button becomes 120-30 = 90 by 40-10 = 30.
                    if(getHeight()<=260)
                    {
                        Constants.MenuButton=CreateScaledImage(Constants.MenuButton, Constants.MenuButton.getWidth()-((Constants.MenuButton.getWidth()*25)/100), Constants.MenuButton.getHeight()-((Constants.MenuButton.getHeight()*25)/100));
                    }

                    Constants.indexMenuCursor = Image.createImage("/cursor.png");
                    Constants.closedMenu = Image.createImage("/no.png");
                    break;

                // Help and the first-run tutorial share the six tutorial pages; callers read
                // imageTutorial widths right after this returns, so the state must be set before
                // the call.
                case Constants.State_Help:
                case Constants.State_Tutorial:
                    Constants.imageTutorial[0]=Image.createImage("/tutorial/1.png");
                    Constants.imageTutorial[1]=Image.createImage("/tutorial/2.png");
                    Constants.imageTutorial[2]=Image.createImage("/tutorial/3.png");
                    Constants.imageTutorial[3]=Image.createImage("/tutorial/4.png");
                    Constants.imageTutorial[4]=Image.createImage("/tutorial/5.png");
                    Constants.imageTutorial[5]=Image.createImage("/tutorial/6.png");
                    break;

                case Constants.State_Idioma:
                    //cargando las banderas
                    if(!isOptimizada)
                    {
                        // The reduced set fills only Flags[0] and Flags[1] from bandera4 and
                        // bandera5; the full set loads every slot from bandera0 upward.
                        if(isRuso)
                        {
                            for (int l = 0; l < 2; l++)
                            {   
                                Constants.Flags[l] = Image.createImage("/flags/bandera"+(l+4)+".png");
                            }
                        }
                        else
                        {
                            for (int l = 0; l < Constants.Flags.length; l++)
                            {   
                                Constants.Flags[l] = Image.createImage("/flags/bandera"+ l +".png");
                            }
                        }
                        // Centers the first flag as the resting x the slide animation aims at.
                        if (Constants.Flags[0] != null)
                        {
                            Constants.Aux_Deslizante_X = ((getWidth() / 2) - (Constants.Flags[0].getWidth() / 2));

                        }
                    }

                    //cargando las flechas
                    Constants.Flecha_Der = Image.createImage("/flags/flecha_rigth.png");
                    Constants.Flecha_Izq = Image.createImage("/flags/flecha_left.png");
                    // Places the right arrow flush with the right edge of the canvas.
                    Constants.Choose_Language_Flech_Der = (getWidth() - Constants.Flecha_Der.getWidth());
                    break;

                case Constants.State_Loading:
                    // One image group per 20% step: entering the state loads group 0, then
                    // Paint_State_Loading adds 20 every 1600 ms and calls back here for 20, 40, 60
                    // and 80, and at 100 it leaves, so loading takes about 8 seconds.
                    switch(percentageLoading)
                    {
                        case 0:
                            // The optimized build skips every decoration image, matching the
                            // market that never shows the decoration tab there.
                            if(!isOptimizada)
                            {
                                //se cargan los iconos de las decoraciones
                                Constants.Decorations[0]= Image.createImage("/special1.png");
                                Constants.Decorations[1]= Image.createImage("/crate.png");
                                Constants.Decorations[2]= Image.createImage("/palm.png");
                                Constants.Decorations[3]= Image.createImage("/tent.png");
                                Constants.Decorations[4]= Image.createImage("/special8.png");
                                Constants.Decorations[5]= Image.createImage("/torch.png");
                                Constants.Decorations[6]= Image.createImage("/totem.png");
                                Constants.Decorations[7]= Image.createImage("/flowers.png");
                                Constants.Decorations[8]= Image.createImage("/special2.png");
                                Constants.Decorations[9]= Image.createImage("/hut.png");
                                Constants.Decorations[10]= Image.createImage("/divianbed.png");
                                Constants.Decorations[11]= Image.createImage("/sunshade.png");
                                Constants.Decorations[12]= Image.createImage("/stardeco.png");
                                Constants.Decorations[13]= Image.createImage("/majatable.png");
                                Constants.Decorations[14]= Image.createImage("/bush.png");
                                Constants.Decorations[15]= Image.createImage("/special5.png");
                                Constants.Decorations[16]= Image.createImage("/hammock.png");
                                Constants.Decorations[17]= Image.createImage("/bananabarrel.png");
                                Constants.Decorations[18]= Image.createImage("/special7.png");
                                Constants.Decorations[19]= Image.createImage("/goldbag.png");
                                Constants.Decorations[20]= Image.createImage("/special3.png");
                                Constants.Decorations[21]= Image.createImage("/well.png");
                                Constants.Decorations[22]= Image.createImage("/special9.png");
                                Constants.Decorations[23]= Image.createImage("/cristall.png");
                                Constants.Decorations[24]= Image.createImage("/special6.png");
                                Constants.Decorations[25]= Image.createImage("/majachair.png");
                                Constants.Decorations[26]= Image.createImage("/mushrooms.png");
                                Constants.Decorations[27]= Image.createImage("/coconuttree.png");
                                Constants.Decorations[28]= Image.createImage("/special4.png");

                                Constants.IconDecorations[0]=Image.createImage("/iconchina.png");//china
                                Constants.IconDecorations[1]=Image.createImage("/iconcrate.png");//crate
                                Constants.IconDecorations[2]=Image.createImage("/iconpalm.png");//palm
                                Constants.IconDecorations[3]=Image.createImage("/icontent.png");//tent
                                Constants.IconDecorations[4]=Image.createImage("/iconru.png");//rusy

                                Constants.IconDecorations[5]=Image.createImage("/icontorch.png");//torch
                                Constants.IconDecorations[6]=Image.createImage("/icontotem.png");//totem
                                Constants.IconDecorations[7]=Image.createImage("/iconflowers.png");//flowers
                                Constants.IconDecorations[8]=Image.createImage("/iconde.png");//german
                                Constants.IconDecorations[9]=Image.createImage("/iconhut.png");//hut

                                Constants.IconDecorations[10]=Image.createImage("/icondivianbed.png");//divianbed
                                Constants.IconDecorations[11]=Image.createImage("/iconsunshade.png");//sunshade
                                Constants.IconDecorations[12]=Image.createImage("/iconstardeco.png");//stardeco
                                Constants.IconDecorations[13]=Image.createImage("/iconmajatable.png");//majatable
                                Constants.IconDecorations[14]=Image.createImage("/iconbush.png");//bush

                                Constants.IconDecorations[15]=Image.createImage("/iconeng.png");//english
                                Constants.IconDecorations[16]=Image.createImage("/iconhammock.png");//hammock
                                Constants.IconDecorations[17]=Image.createImage("/iconbananabarrel.png");//bananabarrel
                                Constants.IconDecorations[18]=Image.createImage("/iconpirat.png");//pirat
                                Constants.IconDecorations[19]=Image.createImage("/icongoldbag.png");//goldbag

                                Constants.IconDecorations[20]=Image.createImage("/iconesp.png");//spanish
                                Constants.IconDecorations[21]=Image.createImage("/iconwell.png");//well
                                Constants.IconDecorations[22]=Image.createImage("/iconuser.png");//user
                                Constants.IconDecorations[23]=Image.createImage("/iconcristall.png");//cristall

                                Constants.IconDecorations[24]=Image.createImage("/iconita.png");//italian
                                Constants.IconDecorations[25]=Image.createImage("/iconmajachair.png");//majachair
                                Constants.IconDecorations[26]=Image.createImage("/iconmushrooms.png");//mushrooms
                                Constants.IconDecorations[27]=Image.createImage("/iconcoconuttree.png");//coconuttree

                                Constants.IconDecorations[28]=Image.createImage("/iconfra.png");//franced
                            }
                            break;
                        case 20:
                            if(!isOptimizada)
                            {
                                // Full tile sheet drawn by Paint_World; the optimized build loads
                                // the single verde image instead and paints it on every visible
                                // cell.
                                Constants.Tiles_Img = new Imagenes("/tiles.png");//el tiles.png cargado
                            }
                            else
                            {
                                Constants.verde=Image.createImage("/verde.png");
                            }
                            
                            Constants.coinsTotal=Image.createImage("/coins.png"); 
                            Constants.diamondsTotal=Image.createImage("/diamonds.png"); 
                            Constants.starEmpty=Image.createImage("/estrellavacia.png"); 
                            Constants.starFull=Image.createImage("/estrellallena.png"); 
                            Constants.rankingTotal=Image.createImage("/rank.png"); 
                            Constants.softKeyMenu=Image.createImage("/menu.png"); 
                            
                            Constants.Cursor=Image.createImage("/greentransparent.png");
                            
                            break;
                        case 40:
                            Constants.Bar_Empty = new Imagenes("/levelbarframe.png");//la barra vacia.png
                            Constants.Earth_Harada = Image.createImage("/tierra_arada.png");
                            Constants.Earth_Recolect = Image.createImage("/tierra_sinarar.png");
                            Constants.closedMenu = Image.createImage("/no.png");
                            Constants.OKMenu = Image.createImage("/ok.png");
                            Constants.backImage=Image.createImage("/regresar.png");
                            Constants.diamontReward=Image.createImage("/diamante.png");
                            Constants.MenuButton=Image.createImage("/boton.png");
                            if(getHeight()<=260)
                            {
                                // Same 75% cut for short screens as in the main-menu case,
                                // repeated because this state loads its own copy of the button.
                                Constants.MenuButton=CreateScaledImage(Constants.MenuButton, Constants.MenuButton.getWidth()-((Constants.MenuButton.getWidth()*25)/100), Constants.MenuButton.getHeight()-((Constants.MenuButton.getHeight()*25)/100));
                            }
                            Constants.flechLeft=Image.createImage("/izquierda.png");
                            Constants.flechRigth=Image.createImage("/derecha.png");
                            break;
                        case 60:
                            Constants.BackgMarket=Image.createImage("/in.png"); 
                            Constants.cabeza=Image.createImage("/cabeza.png");  
                            // The optimized build leaves tabs 1 and 2 (animals and decorations)
                            // unloaded, and Key_State_Market skips exactly those two indices.
                            if(!isOptimizada)
                            {
                                Constants.optionsMarket[0]=Image.createImage("/crops.png"); 
                                Constants.optionsMarket[1]=Image.createImage("/animals.png"); 
                                Constants.optionsMarket[2]=Image.createImage("/deco.png"); 
                                Constants.optionsMarket[3]=Image.createImage("/special.png"); 
                                Constants.optionsMarket[4]=Image.createImage("/diamante.png"); 
                                Constants.optionsMarket[5]=Image.createImage("/cointopay.png");
                            }
                            else
                            {
                                Constants.optionsMarket[0]=Image.createImage("/crops.png");
                                Constants.optionsMarket[3]=Image.createImage("/special.png");
                                Constants.optionsMarket[4]=Image.createImage("/diamante.png");
                                Constants.optionsMarket[5]=Image.createImage("/cointopay.png");
                            }

                            //cargando las plantas
                            Constants.Seeds[0]=Image.createImage("/seeds0.png"); 
                            Constants.Seeds[1]=Image.createImage("/seeds1.png"); 
                            Constants.Seeds[3]=Image.createImage("/seeds3.png"); 
                            // Seed icons are stored by crop index, which is the type used with the
                            // Tree tables, not by file number: slot 2 takes seeds11, so the array
                            // order and file names differ from here on.
                            Constants.Seeds[2]=Image.createImage("/seeds11.png");
                            Constants.Seeds[4]=Image.createImage("/seeds2.png");
                            Constants.Seeds[5]=Image.createImage("/seeds13.png");
                            Constants.Seeds[6]=Image.createImage("/seeds5.png");
                            Constants.Seeds[7]=Image.createImage("/seeds9.png");
                            Constants.Seeds[8]=Image.createImage("/seeds4.png");
                            Constants.Seeds[9]=Image.createImage("/seeds8.png");
                            Constants.Seeds[10]=Image.createImage("/seeds10.png");
                            Constants.Seeds[11]=Image.createImage("/seeds6.png");
                            Constants.Seeds[12]=Image.createImage("/seeds12.png"); 
                            break;
                        case 80:
                            if(!isOptimizada)
                            {
                                //cargando los animales para el mercado y las imagenes que contienen los animales
                                Constants.iconsAnimals[0] =Image.createImage("/iconsheep.png");
                                Constants.animals[0] =Image.createImage("/sheep.png");
                                Constants.iconsAnimals[2] =Image.createImage("/icongoat.png");
                                Constants.animals[2] =Image.createImage("/goat.png");

                                Constants.iconsAnimals[5] =Image.createImage("/iconcamel.png");
                                Constants.animals[5] =Image.createImage("/camel.png");
                                Constants.iconsAnimals[6] =Image.createImage("/iconzebra.png");
                                Constants.animals[6] =Image.createImage("/zebra.png");

                                Constants.iconsAnimals[1] =Image.createImage("/iconrabbit.png");
                                Constants.animals[1] =Image.createImage("/rabbit.png");
                                Constants.iconsAnimals[3] =Image.createImage("/iconcoala.png");
                                Constants.animals[3] =Image.createImage("/coala.png");

                                Constants.iconsAnimals[4] =Image.createImage("/iconchimp.png");
                                Constants.animals[4] =Image.createImage("/chimp.png");
                                Constants.iconsAnimals[7] =Image.createImage("/icontiger.png");
                                Constants.animals[7] =Image.createImage("/tiger.png");

                            }
                            Constants.indexMenuCursor = Image.createImage("/cursor.png");
                            // menu options
                            Constants.optionsMenuGame[0] = Image.createImage("/plow.png");  // arar
                            Constants.optionsMenuGame[1] = Image.createImage("/shop.png");  // market
                            Constants.optionsMenuGame[2] = Image.createImage("/harvest.png");  // cosechar
                            Constants.optionsMenuGame[3] = Image.createImage("/destroy.png");  // destruir
                            Constants.optionsMenuGame[4] = Image.createImage("/task.png");  // tasks   
                            // On short screens the five game-menu icons are cut to 70%: a 50 px
                            // icon becomes 50-15 = 35 px.
                            if(getHeight()<=260)
                            {
                                Constants.optionsMenuGame[0]=CreateScaledImage(Constants.optionsMenuGame[0], Constants.optionsMenuGame[0].getWidth()-((Constants.optionsMenuGame[0].getWidth()*30)/100), Constants.optionsMenuGame[0].getHeight()-((Constants.optionsMenuGame[0].getHeight()*30)/100));
                                Constants.optionsMenuGame[1]=CreateScaledImage(Constants.optionsMenuGame[1], Constants.optionsMenuGame[1].getWidth()-((Constants.optionsMenuGame[1].getWidth()*30)/100), Constants.optionsMenuGame[1].getHeight()-((Constants.optionsMenuGame[1].getHeight()*30)/100));
                                Constants.optionsMenuGame[2]=CreateScaledImage(Constants.optionsMenuGame[2], Constants.optionsMenuGame[2].getWidth()-((Constants.optionsMenuGame[2].getWidth()*30)/100), Constants.optionsMenuGame[2].getHeight()-((Constants.optionsMenuGame[2].getHeight()*30)/100));
                                Constants.optionsMenuGame[3]=CreateScaledImage(Constants.optionsMenuGame[3], Constants.optionsMenuGame[3].getWidth()-((Constants.optionsMenuGame[3].getWidth()*30)/100), Constants.optionsMenuGame[3].getHeight()-((Constants.optionsMenuGame[3].getHeight()*30)/100));
                                Constants.optionsMenuGame[4]=CreateScaledImage(Constants.optionsMenuGame[4], Constants.optionsMenuGame[4].getWidth()-((Constants.optionsMenuGame[4].getWidth()*30)/100), Constants.optionsMenuGame[4].getHeight()-((Constants.optionsMenuGame[4].getHeight()*30)/100));
                            }
                            Constants.backIcons = Image.createImage("/back_icons.png");
                            Constants.startReady=new Imagenes("/star.png");
                            Constants.bg_MsjType=Image.createImage("/bg_mensaje.png");

                            // The message box used by Paint_Details is forced to 187x95 whatever
                            // the size of its file.
                            Constants.bg_MsjType=CreateScaledImage(Constants.bg_MsjType, 187, 95);

                            Constants.CoinstToPay=Image.createImage("/cointopay.png"); 
                            Constants.CoinstToBuy=Image.createImage("/monedas3.png"); 
                            Constants.DiamontsToPay=Image.createImage("/diamantetopay.png");
                            Constants.DiamontsToBuy=Image.createImage("/diamante1.png");
                            Constants.locked=Image.createImage("/lock.png"); 
                            
                            //Posiciones de la camara
                            Constants.Pos_World_X = -((Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2) + 120 - (((Constants.Index_Cursor_Y - 5) * -Constants.TamTiled_Y) +
                                    (Constants.Index_Cursor_X - 5) * Constants.TamTiled_Y) - 57 + ((getWidth() - 240) / 2);

                            // Starting camera: both offsets place the cursor tile using a 240x320
                            // reference screen and add half of any extra width or height, so
                            // larger screens keep the tile centred; Pos_World_X on the previous
                            // statement follows the same rule.
                            Constants.Pos_World_Y = -(((Constants.Index_Cursor_Y - 3) * Constants.TamTiled_Y) / 2 +
                                    ((Constants.Index_Cursor_X - 5) * Constants.TamTiled_Y) / 2 + 120 - (getHeight() - 320) / 2);
                            break;
                    }

                    break;
                case Constants.State_Choose_Sound:
                    Constants.bgMenuGame = Image.createImage("/bgMenuGame.png"); 

                    Constants.bgMenuGame=CreateScaledImage(Constants.bgMenuGame,getWidth(),getHeight());
                    break;

                case Constants.State_GMG:
                    // A missing more-games image marks that slot blocked in screenBloq instead of
                    // ending the load, and the carousel keys then step past blocked slots.
                    for(int i=1;i<=4;i++)
                    {
                        try
                        {
                            Constants.GMG_Images[i-1]=Image.createImage("/app"+i+".png");
                            if(getHeight()<=260)
                            {
                                // Scaled to 80% on short screens: a 100 px image becomes 80 px.
                                Constants.GMG_Images[i-1]=CreateScaledImage(Constants.GMG_Images[i-1], (Constants.GMG_Images[i-1].getWidth()*80/100), (Constants.GMG_Images[i-1].getHeight()*80/100));
                            }
                        }
                        catch(IOException e)
                        {
                            System.out.println("que sera"+i);
                            Constants.screenBloq[i-1]=1;
                        }
                    }

                    //cargando las flechas
                    Constants.Flecha_Der = Image.createImage("/flags/flecha_rigth.png");
                    Constants.Flecha_Izq = Image.createImage("/flags/flecha_left.png");
                    Constants.Choose_Language_Flech_Der = (getWidth() - Constants.Flecha_Der.getWidth());
                    break;
            }
        }
        catch (IOException ex)
        {
            // Image.createImage throws IOException for a missing resource; the rest of that
            // state's group is then left as it was before this call.
            System.out.println("error al cargar "+percentageLoading);
        }

    }

    public void run()
    {
        // Start-up order matters: logo state first so Load_Imagenes picks the logos, then map
        // reset, level file, alphabet and finally the language text.
        State_Game = Constants.State_Logo;
        Time_Prev = System.currentTimeMillis();
        // The map starts empty; a saved farm is parsed only when the player continues from the
        // sub-menu.
        resetMapGame();
        Load_Imagenes();

        // The optimized build never reads /Nivel.txt, and Paint_World leaves Read_Level alone in
        // that build.
        if(!isOptimizada)
        {
            loadLevel();
        }
        
        // Must come before Inicializa_Texto: it reads the alphabet through Texto, and
        // Inicializa_Texto then replaces that buffer with the game text.
        Constants.fontMapChars=escogerAlfabeto("/Alfabeto_unicode.txt"); 
        Inicializa_Texto();
        
        // The reduced set starts on index 0 and relabels the two language names shown by the
        // optimized language screen.
        if(isRuso)
        {
            Constants.Index_Flags=0;  
            Constants.LanguageText[Constants.Index_Flags] = "русский";
            Constants.LanguageText[1] = "polski";
        }
        
        // Records the size now so paint's resize check only fires on a later change.
        backupWidth=getWidth();
        backupHeigth=getHeight();
        whit_GMG=Game.getAppProperty("GMG-Enable");
        Dynamic_GMG=Game.getAppProperty("GMG-Dynamic");
        //aqui ya se lee el archivo delescriptor con la propiedad que indicara si tiene logos
     
        if(whit_GMG==null)
        {
            // A missing property counts as off, so the equals checks below never see null.
            whit_GMG="false";
        }
        // sin isAma no se muestran los logos GMG
        if(!isAma)
        { 
            whit_GMG="false";
        }
        if(Dynamic_GMG==null)
        {
            Dynamic_GMG="false";
        }

        // Repaints about ten times a second; every timed effect compares System.currentTimeMillis
        // with stored times, so the frame rate does not change animation speed.
        while (!Exit_Game)
        {
            // rederiza el juego
            repaint();
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
            }
        }
        // Reached only after Exit_Game is set; the MIDlet is exited before the sound player is
        // stopped.
        Game.exitMIDlet();
        Game = null;
        this.m_thread = null;
        m_Sound.stop((byte) 0);
        m_Sound = null;

    }


    public char [][] escogerAlfabeto(String alfabeto)
    {
        // Characters are stored in rows of 26 (N_Columnas+1): after column 25 is written
        // No_Palabras becomes 26, the check then moves to a new row, so ten rows hold at most 260
        // characters.
        int N_Columnas = 25;
        int No_Palabras = 0;
        // Alphabet entries begin at text index 2.
        int Contador_Lineas = 2;
        int N_Filas = 10;
        char [][]datostexto = new char[N_Filas][N_Columnas + 1];
        InputStream is = null;
        int N_fila = 0;

        try
        {
            is = this.getClass().getResourceAsStream(alfabeto);
            // Fills Texto, which is why run calls this before Inicializa_Texto replaces the
            // buffer.
            Texto.initialize(null, is, 58, 630);
            // Stops at the first missing entry; each entry contributes only its first character.
            while (Texto.getTextOrNull(Contador_Lineas) != null)
            {
                if (No_Palabras > (N_Columnas))
                {
                    N_fila++;
                    No_Palabras = 0;
                }
                datostexto[N_fila][No_Palabras] = Texto.getTextOrNull(Contador_Lineas).charAt(0);
                No_Palabras++;
                Contador_Lineas++;
            }
            is.close();

        }
        catch (IOException e)
        {
        }
        return datostexto;
    }

    private void resetMapGame()
    {
        // Sets every cell to 0, the empty code; the plant, animal and decoration lists are reset
        // separately by Reiniciar_Game.
        for(byte j=0;j<20;j++)
        {
            for(byte i=0;i<20;i++)
            {
                mapGame[j][i]=0;
            }
        }
    }

	public void loadLevel() {
		// A new buffer each call; Paint_World later parses one integer per map cell from it, in
		// row-major order starting at entry 1.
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
		// A size change rebuilds the stretched backgrounds and, on screens 260 px high or less,
		// the cut menu icons; the comparison keeps this work off ordinary frames.
		if(this.getWidth()!=backupWidth || this.getHeight()!= backupHeigth)
		{
			try {
				backupWidth = this.getWidth();
				backupHeigth = this.getHeight();
				
				Constants.bgMenuGame = Image.createImage("/bgMenuGame.png");
				Constants.bgMenuGame = this.CreateScaledImage(Constants.bgMenuGame, this.getWidth(), this.getHeight() );
				Constants.bgMainMenu = Image.createImage("/bglogo.png");
				Constants.bgMainMenu = this.CreateScaledImage(Constants.bgMainMenu, this.getWidth(), this.getHeight() );
				// On short screens each option image is reloaded and cut to 70% with integer
				// division. For example, 55 px becomes 55 - 1650/100 = 55 - 16 = 39 px.
				if(this.getHeight()<=260)
				{
					Constants.optionsMenuGame[0] = Image.createImage("/plow.png");
					Constants.optionsMenuGame[1] = Image.createImage("/shop.png");
					Constants.optionsMenuGame[2] = Image.createImage("/harvest.png");
					Constants.optionsMenuGame[3] = Image.createImage("/destroy.png");
					Constants.optionsMenuGame[4] = Image.createImage("/task.png");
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
		// One painter per state; the special-purchase overlay below is drawn after any of them.
		switch (State_Game) {
			case Constants.State_Logo:
				Paint_State_Logo(g);
				break;
			case Constants.State_Caratula:
				Paint_State_Cover(g);
				break;
			case Constants.State_Main_Menu:
				Paint_State_Main_Menu(g);
				break;
			case Constants.State_Menu_Options:
				Paint_State_Menu_Options(g);
				break;
			case Constants.State_About:
				Paint_State_About(g);
				break;
			case Constants.State_Help:
				Paint_State_Tutorial(g);
				break;
			case Constants.State_Idioma:
				Paint_State_Idioma(g);
				break;
			case Constants.State_Loading:
				Paint_State_Loading(g);
				break;
			case Constants.State_Main_Game:
				Paint_State_Main_Game(g);
				 break;
			case Constants.State_Menu_Game:
				Paint_State_Menu_Game(g);
				break;
			case Constants.State_Market:
				Paint_State_Market(g);
				break;
			case Constants.State_Market_Crops:
				Paint_State_Market_Crops(g);
				break;
			case Constants.State_Market_Animals:
				Paint_State_Market_Animals(g);
				break;
			case Constants.State_Market_Decorations:
				Paint_State_Market_Decorations(g);
				break;
			case Constants.State_Show_Mission:
				Paint_State_Show_Mission(g);
				break;
			case Constants.State_Market_Specials:
				Paint_State_Market_Specials(g);
				break;
			case Constants.State_Win_Mission:
				Paint_State_Win_Missions(g);
				break;
			case Constants.State_Win_LevelUp:
				Paint_State_Win_LevelUp(g);
				break;
			case Constants.State_Win_Game:
				Paint_State_Win_Game(g);
				break;
			case Constants.State_No_Money:
				Paint_State_No_Money(g);
				break;
			case Constants.State_Win_Daily:
				Paint_State_Win_Daily(g);
				break;
			case Constants.State_SubMenu:
				Paint_State_SubMenu(g);
				break;
			case Constants.State_QuestionExit:
				Paint_State_QuestionExit(g);
				break;
			case Constants.State_Tutorial:
				Paint_State_Tutorial(g);
				break;
			case Constants.State_Choose_Sound:
				Paint_State_Choose_Sound(g);
				break;
			case Constants.State_GMG:
				Paint_State_GMG(g);
				break;
			case Constants.State_GMG_Show:
				Paint_State_GMG_Show(g);
				break;
			default:
				break;
		}

		// Overlay drawn on top of every state: the amount rises 2 px every 60 ms from height/2 and
		// stops at height/2-16, after 8 steps or about half a second; the exact equality test
		// works because both ends use getHeight()/2 and 16 is a multiple of 2.
		if (animationSpecial) 
		{
			String signo = "+ ";
			if(accumulatedMoney<0)
				signo = "- ";
		    BitmapFont.drawString(g, getWidth() / 2 - 5, Animation_Special_Y, Graphics.HCENTER,
		    		Constants.Fuente_Blanca,  signo + String.valueOf(accumulatedMoney), Constants.fontYellowModulos,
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
		// Description text for slot k starts at entry 2k+2 after a fixed prefix of 30 characters,
		// 34 for the last slot; Inicializa_GMG blocks slots whose lines are shorter than those cut
		// points, so unblocked slots have room for the substring.
		switch(Constants.Index_Flags)
		{
			case 0:
				Mens[0] = GMG_Texto.getText(2).substring(30, GMG_Texto.getText(2).length());
				break;
			case 1:
				Mens[0] = GMG_Texto.getText(4).substring(30, GMG_Texto.getText(4).length());
				break;
			case 2:
				Mens[0] = GMG_Texto.getText(6).substring(30, GMG_Texto.getText(6).length());
				break;
			case 3:
				Mens[0] = GMG_Texto.getText(8).substring(34, GMG_Texto.getText(8).length());
				break;
			default:
				break;
		}
		// Clips the sliding image to the strip between the two arrows so it appears from behind
		// them.
		g.setClip(4+Constants.Flecha_Izq.getWidth(), 0, this.getWidth()-Constants.Flecha_Der.getWidth()-4-(4+Constants.Flecha_Izq.getWidth()), this.getHeight()); 
		g.drawImage(Constants.GMG_Images[Constants.Index_Flags], Constants.Aux_Deslizante_X, this.getHeight()/2-Constants.GMG_Images[Constants.Index_Flags].getHeight()/2, 20);
		g.setClip(0, 0, this.getWidth(), this.getHeight()); 
		g.drawImage(Constants.Flecha_Izq, Constants.Choose_Language_Flech_Izq, Constants.Choose_Language_Flech_Y, 20);
		g.drawImage(Constants.Flecha_Der, Constants.Choose_Language_Flech_Der, Constants.Choose_Language_Flech_Y, 20);
		// Wraps at 30 characters; the loop below reads lineas, which this call has just set.
		Mens = DivideCadena(Mens, 30, 1);
		int pos_Y = this.getHeight()/2-Constants.GMG_Images[Constants.Index_Flags].getHeight()/2-50;
		for (int i = 0; i < lineas; i++) 
		{
				BitmapFont.drawString(g, this.getWidth() / 2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca_Peq, Mens[i].trim(), Constants.fontYellowModulos_Peq, Constants.fontMapChars, 10, true);
				pos_Y+=15;
		}
		g.drawImage(Constants.closedMenu, this.getWidth() - Constants.closedMenu.getWidth() -2, this.getHeight()-Constants.closedMenu.getHeight()-2, 20 );
		g.drawImage(Constants.OKMenu, 3, this.getHeight() - Constants.OKMenu.getHeight() - 2, 20 );
        
        // Advances the slide after drawing, so the next frame shows the new position.
        animationGMG();
	}

	void animationGMG()
	{
		// Every 20 ms the image moves 40 px toward its centred x and is clamped there, which also
		// clears the direction flag. With width 240 and a 120 px image the centre is 60; from -135
		// it goes -95, -55, -15, 25, and 65 is clamped to 60 on the fifth step.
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

	
	public void Key_State_Show_GMG(int keyCode, int gameAction) 
	{
		 // Every recognised confirm or softkey returns to the carousel.
		 if (isLeftSoftkeyPressed(keyCode, gameAction)) 
		 {
			 State_Game = Constants.State_GMG;
		 }
		 else
		 {
			 if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5 || isRightSoftkeyPressed(keyCode, gameAction))
			 {
				 State_Game = Constants.State_GMG;
			 }
		 }
	}

	
	public void Key_State_GMG(int keyCode, int gameAction) 
	{
		 // The right softkey leaves to the main menu; Load_Imagenes then clears the carousel
		 // images and loads the menu set.
		 if (isRightSoftkeyPressed(keyCode, gameAction)) 
			{
				State_Game = Constants.State_Main_Menu;
				Load_Imagenes();
			}
			else
			{
				if (gameAction == Canvas.FIRE || keyCode ==Canvas.KEY_NUM5 || isLeftSoftkeyPressed(keyCode, gameAction))
				{
					String  GMG = "";
					GMG_Texto.getText(1).indexOf("http://");
					
					if(Dynamic_GMG.equals("true"))
					{
					 				switch (Constants.Index_Flags) 
									{
										case 0:
											GMG = GMG_Texto.getText(1).substring(16, GMG_Texto.getText(1).length());
											break;
										case 1:
											GMG = GMG_Texto.getText(3).substring(16, GMG_Texto.getText(3).length());
											break;
										case 2:
											GMG = GMG_Texto.getText(5).substring(16, GMG_Texto.getText(5).length());
											break;
										case 3:
											GMG = GMG_Texto.getText(7).substring(20, GMG_Texto.getText(7).length());
										break;
										default:
										break;
									}
					get_games(  GMG.startsWith("http://") ? GMG : "http://" + GMG); 
					 }
					 else
					 {
						 State_Game = Constants.State_GMG_Show;  
					 }
				}
				else
				{
					// A new slot is only chosen when no slide is running; the do-while steps past
					// blocked slots, wrapping from 0 to the last slot, and the image then starts
					// at x=354 and slides left to the centre.
					if(gameAction == Canvas.LEFT || keyCode ==Canvas.KEY_NUM4)
					{ 
						if(!Constants.Press_Der && !Constants.Press_Izq)
						{
							do
							{
								Constants.Index_Flags--;
								if(Constants.Index_Flags<0)
									Constants.Index_Flags=Constants.GMG_Images.length-1;	
							}while(Constants.screenBloq[Constants.Index_Flags]!=0);
							Constants.Aux_Deslizante_X = 354;
							Constants.Press_Izq = true;
						}
					}
					else
					{
						// Mirror of the left key: the index wraps from 3 to 0 past blocked slots
						// and the image starts at x=-135, sliding right.
						if (gameAction == Canvas.RIGHT || keyCode ==Canvas.KEY_NUM6) 
						{
							if(!Constants.Press_Der && !Constants.Press_Izq)
							{
								do{
								Constants.Index_Flags++;
								if(Constants.Index_Flags>3)
									Constants.Index_Flags=0;
								}while(Constants.screenBloq[Constants.Index_Flags]!=0);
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
		// Shows the slot's link text with the same prefix cuts as the dynamic path, wrapped at 50
		// characters.
		switch(Constants.Index_Flags)
		{
			case 0:
				Mens[0] = GMG_Texto.getText(1).substring(16, GMG_Texto.getText(1).length());
				break;
			case 1:
				Mens[0] = GMG_Texto.getText(3).substring(16, GMG_Texto.getText(3).length());
				break;
			case 2:
				Mens[0] = GMG_Texto.getText(5).substring(16, GMG_Texto.getText(5).length());
				break;
			case 3:
				Mens[0] = GMG_Texto.getText(7).substring(20, GMG_Texto.getText(7).length());
			break;
			default:
			break;
		}
		Mens = DivideCadena(Mens, 50, 1);
		int pos_Y = this.getHeight()/2-10;
		for (int i = 0; i < lineas; i++) 
		{
				BitmapFont.drawString(g, this.getWidth() / 2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca_Peq, Mens[i].trim(), Constants.fontYellowModulos_Peq, Constants.fontMapChars, 10, true);
				pos_Y+=15;
		}
	}

	
	void Paint_State_Choose_Sound(Graphics g)
	{
		g.drawImage(Constants.bgMenuGame, 0, 0, 20);
		g.drawImage(Constants.closedMenu, this.getWidth() - Constants.closedMenu.getWidth() - 2, this.getHeight()-Constants.closedMenu.getHeight()-2, 20 );
		g.drawImage(Constants.OKMenu, 3, this.getHeight() - Constants.OKMenu.getHeight() - 2 , 20 );
		String Mens[] = new String[10];
		// Question text 174; the OK and close icons map to sound on and sound off in
		// Key_State_Choossed_Sound.
		Mens[0] = Texto.getText(174);
		Mens = DivideCadena(Mens, 23, 1);
		int pos_Y =100;
		for (int i = 0; i < lineas; i++) 
		{
				BitmapFont.drawString(g, this.getWidth() / 2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca, Mens[i].trim(), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
				pos_Y+=20;
		}
	}

	
	
	void Paint_State_Loading(Graphics g)
	{
		g.drawImage(Constants.bgMenuGame, 0, 0, 20 );
		BitmapFont.drawString(g, this.getWidth() / 2, this.getHeight() / 2 - 80, Graphics.HCENTER,
	    		Constants.Fuente_Blanca,  Texto.getText(161) + " " + percentageLoading + "%",
	    		Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
		// Every 1600 ms adds 20%: below 100 the next image group loads; at 100 the counter returns
		// to 0 and the next state is chosen.
		if (System.currentTimeMillis() - Time_Prev >= 1600) 
		{
			Time_Prev = System.currentTimeMillis();
			percentageLoading+=20;
			if(percentageLoading>=100)
			{
				percentageLoading = 0;
				// registro refreshes Bd_Games.i; a nonzero value enters the game directly,
				// otherwise the first-run tutorial starts.
				Bd_Games.registro();
				if(Bd_Games.i!=0)
				{
					
					State_Game= Constants.State_Main_Game;
				}
				else
				{
					// First run: the tutorial starts at page 0 with comeMainGame false, so
					// finishing it leads into the game, and the notice flag is re-armed.
					indice_Tutorial = 0;
					comeMainGame=false;
					State_Game = Constants.State_Tutorial;
					showMessageBlackberry=true;
					// Tutorial images must be loaded before the next line reads the first page's
					// width.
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
		// Text 160 asks about leaving; confirming saves the farm in Key_State_QuestionExit.
		Mens[0] = Texto.getText(160);
		Mens = DivideCadena(Mens, 23, 1);
		int pos_Y =100;
		for (int i = 0; i < lineas; i++) 
		{
				BitmapFont.drawString(g, this.getWidth() / 2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca, Mens[i].trim(), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
				pos_Y+=20;
		}
	}

	
	public void get_games(String URL)
	{
		// Ignored once exiting has begun, so a second confirm cannot issue a second request.
		if( !Exit_Game )
		{
			String GMG = null;
			if( URL == null )
			{
				// A null URL falls back to the URL_ECAP_GMG property; if that is missing too,
				// nothing happens and the game keeps running.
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
					// Exit_Game is set on both paths, so the run loop exits the MIDlet afterwards
					// whether or not the platform accepted the request.
					Game.platformRequest(GMG);
				} catch (ConnectionNotFoundException e) {
					
					Exit_Game = true;
				}
				Exit_Game = true;
			}
		}
	}

  
  
private void loadRegisterPlants()
{
  String register = "-1";
  // A stored value of "-1" in data[0] makes this return without touching any state.
  String[] data = Bd_Games.registro();
  
  register = data[0];
  if (register.equals("-1")) { return;}
  else {
    // Empties the action queue, whose rows would refer to the previous map.
    indexInitSatusNewMap = 0;
    indexFinalSatusNewMap = 0;
    
    // Field order must match saveMap: plant, animal and decoration counts, NExpansion, Time_Dayli,
    // ranking, map digits, one token per plant, mission, level, coins, experience, diamonds, three
    // mission counters, one token per animal and one per decoration.
    StringTokenizer tokens = new StringTokenizer(register, "|");
    
    NPlantSembradas = Integer.parseInt(tokens.nextToken());
    NanimalsPut = Integer.parseInt(tokens.nextToken());
    NdecorationsPut = Integer.parseInt(tokens.nextToken());
    
    Constants.NExpansion =Integer.parseInt(tokens.nextToken());
    Time_Dayli = Long.parseLong(tokens.nextToken());
    
    Constants.QuantityRanking = Integer.parseInt(tokens.nextToken());
    
    int inicio,
    fin;
    for (int i = 0; i < Constants.NExpansion; i++)
    {
    }
    
    String mapRegister = tokens.nextToken();
    
    // Each cell is read as two digits, row by row; saveMap zero-pads, so cells 3, 0 and 12 arrive
    // as "03", "00" and "12".
    inicio = 0;
    fin = 2;
    for (int i = 0; i < Constants.N_TiledWorld_Y; i++)
    for (int j = 0; j < Constants.N_TiledWorld_X; j++)
    {
      mapGame[i][j] = Integer.parseInt(mapRegister.substring(inicio, fin));
      inicio += 2;
      fin += 2;
    }
    //----- Adicionando la informacion de las plantas -----
    int indexPlant = 0;
    int pos_X,
    pos_Y,
    type,
    nTiled;
    long timeCurrent,currentTime;
boolean tiledAccording=false;
    // Each plant token is type,time,stage,x,y. Slots saved at -1000 are dropped, so kept plants
    // are packed from index 0 and NPlantSembradas becomes the kept count; the caller must clear
    // indexFruitFree because no freed slot survives this.
    for (int cont = 0; cont < NPlantSembradas; cont++)
    {
tiledAccording=false;
      StringTokenizer information = new StringTokenizer(tokens.nextToken(), ",");
      
      type = Integer.parseInt(information.nextToken());
      currentTime = Long.parseLong(information.nextToken());
      nTiled = Integer.parseInt(information.nextToken());
      pos_X = Integer.parseInt(information.nextToken());
      pos_Y = Integer.parseInt(information.nextToken());
      
      if ((pos_X != -1000) && (pos_Y != -1000))
      {
        plants[indexPlant] = new Tree(type);
        // Growth frames for a crop type are loaded on first use.
        if (Constants.Tree_Plow_Img[type] == null)
        {
          loadImageFruit(type);
        }
        plants[indexPlant].currentTime = currentTime;
        plants[indexPlant].setNtiled(nTiled);
        plants[indexPlant].setPos_X(pos_X);
        plants[indexPlant].setPos_Y(pos_Y);
        timeCurrent = System.currentTimeMillis();
        
        // Replays growth missed while the game was closed: stage n lasts
        // timeDevelopmentFruit[n-1], and each whole stage that fits advances the stage and the
        // start time. Saved at stage 2 ten minutes ago with stage times 3, 4 and 5 minutes: 3
        // minutes reach stage 3, 4 more reach stage 4, and the remaining 3 are under 5, so the
        // timer restarts now.
        do
        {
          // Stage 8 is the last; the body still runs once for it and the loop then ends.
          if (plants[indexPlant].getNtiled() > 7)
          {
            tiledAccording = true;
          }
        
        
          if (timeCurrent - plants[indexPlant].currentTime >= plants[indexPlant].timeDevelopmentFruit[(plants[indexPlant].getNtiled() - 1)])
          {
            plants[indexPlant].currentTime += plants[indexPlant].timeDevelopmentFruit[(plants[indexPlant].getNtiled() - 1)];
            if (plants[indexPlant].getNtiled() < 8)
            {
              plants[indexPlant].setNtiled(plants[indexPlant].getNtiled() + 1);
            }
            else
            {
              tiledAccording = true;
            }
          }
          else
          {
            // The part of a stage not yet completed is dropped: the timer restarts at the current
            // time.
            plants[indexPlant].currentTime = System.currentTimeMillis();
            tiledAccording = true;
          }
        }
        while (!tiledAccording);
        
        indexPlant++;
      }
    }
    NPlantSembradas = indexPlant;
    
    Constants.NMission = Integer.parseInt(tokens.nextToken());
    Constants.NNivel = Integer.parseInt(tokens.nextToken());
    Constants.QuantityCoins = Integer.parseInt(tokens.nextToken());
    Constants.QuantityExperience = Integer.parseInt(tokens.nextToken());
    Constants.QuantityDiamants = Integer.parseInt(tokens.nextToken());
    
    // Only the current mission's three counters are restored; other missions keep whatever values
    // countPerLevel already holds.
    for (int i = 0; i < 3; i++)
    {
      Constants.countPerLevel[Constants.NMission][i] = Integer.parseInt(tokens.nextToken());
    }
    
    // Animals and decorations are restored slot for slot, including ones parked at -1000 by
    // destroy; each animal token is type,time,x,y,ready.
    for (int i = 0; i < NanimalsPut; i++)
    {
      StringTokenizer information = new StringTokenizer(tokens.nextToken(), ",");
      
      type = Integer.parseInt(information.nextToken());
      timeCurrent = Long.parseLong(information.nextToken());
      pos_X = Integer.parseInt(information.nextToken());
      pos_Y = Integer.parseInt(information.nextToken());
      animalsPut[i] = new Animals(pos_X, pos_Y, type);
      animalsPut[i].currentTime = timeCurrent;
      // The ready flag arrives as the text "true" or "false" produced by saveMap's string
      // concatenation.
      if (information.nextToken().equals("true"))
      {
        animalsPut[i].setReady(true);
      }
      else
      {
        animalsPut[i].setReady(false);
      }
    }
    
    for (int i = 0; i < NdecorationsPut; i++)
    {
      StringTokenizer information = new StringTokenizer(tokens.nextToken(), ",");
      
      type = Integer.parseInt(information.nextToken());
      pos_X = Integer.parseInt(information.nextToken());
      pos_Y = Integer.parseInt(information.nextToken());
      decorationsPut[i] = new Decorations(pos_X, pos_Y, type);
    }
  }
}  

    public void saveMap()
  {
    

    // Builds the record that loadRegisterPlants parses; fields are '|'-separated and object fields
    // ','-separated, so the order of appends here is the storage format.
    String register = String.valueOf(NPlantSembradas);
    
    register = register + "|";
    register = register + String.valueOf(NanimalsPut);
    
    register = register + "|";
    register = register + String.valueOf(NdecorationsPut);
    
    register = register + "|";
    register = register + String.valueOf(Constants.NExpansion);
    
    register = register + "|";
    register = register + String.valueOf(Time_Dayli);
    
    register = register + "|";
    register = register + String.valueOf(Constants.QuantityRanking);
    
    register = register + "|";
    for (int i = 0; i < Constants.N_TiledWorld_Y; i++) {
      for (int j = 0; j < Constants.N_TiledWorld_X; j++) {
        // Two digits per cell: 3 is written as "03" and 12 as "12", which the fixed-width reader
        // expects.
        if (mapGame[i][j] <= 9) {
          register = register + "0" + mapGame[i][j];
        }
        else {
          register = register + mapGame[i][j];
        }
      }
    }
    register = register + "|";
    // Every plant slot is written, freed ones with their -1000 position, which the reader skips.
    for (int i = 0; i < NPlantSembradas; i++)
    {
      register = register + plants[i].getType();
      register = register + ",";
      register = register + plants[i].currentTime;
      register = register + ",";
      register = register + plants[i].getNtiled();
      register = register + ",";
      register = register + plants[i].getPos_X();
      register = register + ",";
      register = register + plants[i].getPos_Y();
      register = register + "|";
    }
    
    register = register + String.valueOf(Constants.NMission);
    
    register = register + "|";
    register = register + String.valueOf(Constants.NNivel);
    
    register = register + "|";
    register = register + String.valueOf(Constants.QuantityCoins);
    
    register = register + "|";
    register = register + String.valueOf(Constants.QuantityExperience);
    
    register = register + "|";
    register = register + String.valueOf(Constants.QuantityDiamants);
    
    register = register + "|";
    // Only the three counters of the current mission are saved.
    for (int i = 0; i < 3; i++) {
      register = register + String.valueOf(Constants.countPerLevel[Constants.NMission][i]);
      register = register + "|";
    }
    
    for (int i = 0; i < NanimalsPut; i++)
    {
      register = register + animalsPut[i].getType();
      register = register + ",";
      register = register + animalsPut[i].currentTime;
      register = register + ",";
      register = register + animalsPut[i].getPos_X();
      register = register + ",";
      register = register + animalsPut[i].getPos_Y();
      register = register + ",";
      register = register + animalsPut[i].isReady();
      register = register + "|";
    }
    
    for (int i = 0; i < NdecorationsPut; i++)
    {
      register = register + decorationsPut[i].getType();
      register = register + ",";
      register = register + decorationsPut[i].getPos_X();
      register = register + ",";
      register = register + decorationsPut[i].getPos_Y();
      register = register + "|";
    }
    
    // Clears the store and writes the whole farm as a single record.
    Bd_Games.borrartodo();
    Bd_Games.base(register);
  }

  
  void Paint_State_Help(Graphics g)
  {
    

  }

  
  void Paint_State_About(Graphics g)
  {
    g.drawImage(Constants.bgMainMenu, 0, 0, 20);
    g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);
    int pos_Texto_Y = 30;
    // Without isAma the lines are text ids listed in Constants.itemsAbout; with it the six
    // AboutTextAma strings. Lines longer than 28 characters are wrapped, and every printed row
    // advances 19 px.
    if (!isAma)
    {
      for (int i = 0; i < Constants.itemsAbout.length; i++)
      {
        if (Texto.getText(Constants.itemsAbout[i]).length() > 28)
        {
          String[] Mens = new String[10];
          Mens[0] = Texto.getText(Constants.itemsAbout[i]).trim();
          Mens = DivideCadena(Mens, 28, 1);
          for (int h = 0; h < lineas; h++)
          {
            BitmapFont.drawString(g, getWidth() / 2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Dark_Med, Mens[h], Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
            pos_Texto_Y += 19;
          }
        }
        else
        {
          BitmapFont.drawString(g, getWidth() / 2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Dark_Med, Texto.getText(Constants.itemsAbout[i]), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
          pos_Texto_Y += 19;
        }
      }
    }
    else
    {
      for (int i = 0; i < AboutTextAma.length; i++)
      {
        if (AboutTextAma[i].length() > 28)
        {
          String[] Mens = new String[10];
          Mens[0] = AboutTextAma[i].trim();
          Mens = DivideCadena(Mens, 28, 1);
          for (int h = 0; h < lineas; h++)
          {
            BitmapFont.drawString(g, getWidth() / 2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Dark_Med, Mens[h].trim(), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
            pos_Texto_Y += 19;
          }
        }
        else
        {
          BitmapFont.drawString(g, getWidth() / 2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Dark_Med, AboutTextAma[i].trim(), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
          pos_Texto_Y += 19;
        }
      }
    }
  }

  
  void Paint_State_Menu_Options(Graphics g)
  {
    g.drawImage(Constants.bgMainMenu, 0, 0, 20);
    // Restarts the menu music whenever the player state is not 2; playSound does nothing while
    // sound is off.
    if (2 != m_Sound.getPlayerState((byte)0))
    {
      playSound((byte)0, "/MENU.mid");
    }
    
    g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);
    
    int pos_Y = 10;
    int pos_Texto_Y = 30;
    // Buttons start at y 10 (40 above 320 px) and step by button height + 5, the same start and
    // step Touch_State_MenuMain tests, so both must change together; text starts at 30, 60 above
    // 320 px and 25 at 260 px or less.
    if (getHeight() > 320)
    {
      pos_Y = 40;
      pos_Texto_Y = 40 + 20;
    }
    else if (getHeight() <= 260)
      {
          pos_Texto_Y = 25 ;
      }
    
    for (int i = 0; i < Constants.itemsOptions.length; i++)
    {
      g.drawImage(Constants.MenuButton, getWidth() / 2 - Constants.MenuButton.getWidth() / 2, pos_Y, 20);
      
      BitmapFont.drawString(g, getWidth() / 2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca, Texto.getText(Constants.itemsOptions[i]), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
      
      // The cursor sits 25 px inside the right edge of the selected row's button.
      if (Indice_Menu == i)
      {
        g.drawImage(Constants.indexMenuCursor, getWidth() / 2 + Constants.MenuButton.getWidth() / 2 - 25, pos_Texto_Y, 20);
      }
      
      pos_Y += Constants.MenuButton.getHeight() + 5;
      pos_Texto_Y += Constants.MenuButton.getHeight() + 5;
    }
  }

  
  void Paint_State_Idioma(Graphics g)
  {
    g.drawImage(Constants.bgMainMenu, 0, 0, 20);
    
    BitmapFont.drawString(g, getWidth() / 2, getHeight() / 2 - 80, Graphics.HCENTER, Constants.Fuente_Blanca, "LANGUAGE", Constants.fontYellowModulos, Constants.fontMapChars, 20, true);

    
    // The clip hides the flag while it slides underneath the arrows.
    g.setClip(4 + Constants.Flecha_Izq.getWidth(), 0, getWidth() - Constants.Flecha_Der.getWidth() - 4 - (4 + Constants.Flecha_Izq.getWidth()), getHeight());
    // The optimized build draws the language name instead of a flag and never animates.
    if (!isOptimizada) {
      g.drawImage(Constants.Flags[Constants.Index_Flags], Constants.Aux_Deslizante_X, Constants.Flags_Pos_Y, 20);
    }
    else {
      BitmapFont.drawString(g, getWidth() / 2, Constants.Flags_Pos_Y + 8, Graphics.HCENTER, Constants.Fuente_Blanca, Constants.LanguageText[Constants.Index_Flags], Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
    }
    
    g.setClip(0, 0, getWidth(), getHeight());
    g.drawImage(Constants.Flecha_Izq, Constants.Choose_Language_Flech_Izq, Constants.Choose_Language_Flech_Y, 20);
    g.drawImage(Constants.Flecha_Der, Constants.Choose_Language_Flech_Der, Constants.Choose_Language_Flech_Y, 20);
      // The close icon appears only when the screen was opened from options, the only case in
      // which Key_State_Idioma honours the right softkey.
      if (comeMainGame)
      {
          g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);
      }
   
    g.drawImage(Constants.OKMenu, 3,  getHeight() - Constants.OKMenu.getHeight() - 2, 20);
    if (!isOptimizada) {
      animationFlags();
    }
  }

  
  void animationFlags()
  {
    // Same 40 px per 20 ms slide and clamp as animationGMG, using the current flag's width for the
    // centred target.
    if (System.currentTimeMillis() - Time_Prev >= 20L)
    {
      Time_Prev = System.currentTimeMillis();
      
      if (Constants.Press_Der)
      {
        Constants.Aux_Deslizante_X += 40;
        if (Constants.Aux_Deslizante_X > (getWidth() - Constants.Flags[Constants.Index_Flags].getWidth()) / 2)
        {
          Constants.Aux_Deslizante_X = (getWidth() - Constants.Flags[Constants.Index_Flags].getWidth()) / 2;
          Constants.Press_Der = false;
        }
      }
      else if (Constants.Press_Izq)
      {
        Constants.Aux_Deslizante_X -= 40;
        if (Constants.Aux_Deslizante_X < (getWidth() - Constants.Flags[Constants.Index_Flags].getWidth()) / 2)
        {
          Constants.Aux_Deslizante_X = (getWidth() - Constants.Flags[Constants.Index_Flags].getWidth()) / 2;
          Constants.Press_Izq = false;
        }
      }
    }
  }

  
  void animationTuto()
  {
    // Only left-to-right entry exists: Key_State_Tutorial always starts a page at x=-135 with
    // Press_Der set.
    if (System.currentTimeMillis() - Time_Prev >= 20L)
    {
      Time_Prev = System.currentTimeMillis();
      
      if (Constants.Press_Der)
      {
        Constants.Aux_Deslizante_X += 40;
        if (Constants.Aux_Deslizante_X > (getWidth() - Constants.imageTutorial[indice_Tutorial].getWidth()) / 2)
        {
          Constants.Aux_Deslizante_X = (getWidth() - Constants.imageTutorial[indice_Tutorial].getWidth()) / 2;
          Constants.Press_Der = false;
        }
      }
    }
  }

  
  void Paint_State_Win_Daily(Graphics g)
  {
    g.drawImage(Constants.bgMenuGame, 0, 0, 20);
      g.drawImage(Constants.closedMenu,  getWidth() - Constants.closedMenu.getWidth() -2,getHeight() - Constants.closedMenu.getHeight() - 2 , 20);

    
  }

  
  void Paint_State_No_Money(Graphics g)
  {
    // Coin mode shows current coins (text 193), the pack name (175 plus indexBuyCoins) and its
    // diamond price from valueBuyCoins passed as payDiamonts, so Paint_Information_MoneyPay draws
    // the diamond icon; diamond mode shows only text 104.
    if (More_Coins)
    {
      Paint_DetailsMarket(g, Texto.getText(184));
      BitmapFont.drawString(g, getWidth() / 2, getHeight() / 2 - Constants.CoinstToBuy.getHeight() / 2 - 66, Graphics.HCENTER, Constants.Fuente_Blanca, Texto.getText(193) + " " + String.valueOf(Constants.QuantityCoins), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
      
      BitmapFont.drawString(g, getWidth() / 2, getHeight() / 2 - Constants.CoinstToBuy.getHeight() / 2 - 30, Graphics.HCENTER, Constants.Fuente_Dark_Med, Texto.getText(175 + indexBuyCoins), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);

      
      g.drawImage(Constants.CoinstToBuy, getWidth() / 2 - Constants.CoinstToBuy.getWidth() / 2, getHeight() / 2 - Constants.CoinstToBuy.getHeight() / 2, 20);
      Paint_Information_MoneyPay(g, getWidth() / 2 - 35, getHeight() / 2 - Constants.CoinstToBuy.getHeight() / 2 + 49, getWidth() / 2 + 15, getHeight() / 2 - Constants.CoinstToBuy.getHeight() / 2 + 58, String.valueOf(valueBuyCoins[indexBuyCoins]), "0");
    }
    else
    {
      g.drawImage(Constants.bgMenuGame, 0, 0, 20);
      g.drawImage(Constants.closedMenu,  getWidth() - Constants.closedMenu.getWidth() -2,getHeight() - Constants.closedMenu.getHeight() - 2 , 20);
      String[] Mens = new String[10];
      Mens[0] = Texto.getText(104);
      // Wrapped at 20 characters; lineas from this call drives the loop below.
      Mens = DivideCadena(Mens, 20, 1);
      
      int pos_Y = 100;
      for (int i = 0; i < lineas; i++)
      {
        BitmapFont.drawString(g, getWidth() / 2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca, Mens[i].trim(), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
        pos_Y += 20;
      }
    }
  }

  
  void Paint_State_Win_Missions(Graphics g)
  {
    g.drawImage(Constants.bgMenuGame, 0, 0, 20);
    
    g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);

    
    // The reward line shows 3 diamonds, the amount validateWinMission adds.
    BitmapFont.drawString(g, getWidth() / 2, 60, Graphics.HCENTER, Constants.Fuente_Blanca, Texto.getText(18), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);

    
    BitmapFont.drawString(g, getWidth() / 2, 90, Graphics.HCENTER, Constants.Fuente_Blanca, Texto.getText(19), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);

    
    BitmapFont.drawString(g, getWidth() / 2 - 25, 150, Graphics.HCENTER, Constants.Fuente_Blanca, "3 x", Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
    g.drawImage(Constants.diamontReward, getWidth() / 2 + 15, 135, 20);
  }

	/*
	 * Drawing code of the GameCanvas for the menus, the market, the crop market screen,
	 * the mission screen and the win and level-up screens.
	 */

	void Paint_State_Win_LevelUp( Graphics g )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2,
						  getHeight() - Constants.closedMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		// Graphics.TOP | Graphics.LEFT is passed where other BitmapFont calls pass the font size
		// 20; the two values are equal.
		BitmapFont.drawString( g, getWidth()/2, 60, Graphics.HCENTER, Constants.Fuente_Blanca,
						 Texto.getText( 34 ), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		// Title with the new level shown as NNivel+1, since NNivel counts from 0; longer than 25
		// characters it is wrapped into 16 px rows.
		if( (new StringBuffer().append(Texto.getText( 35 )).append(" ").append(String.valueOf(Constants.NNivel+1)).toString()).length() > 25 )
		{
			 String Mens[] = new String[10];
			 Mens[0] = new StringBuffer().append(Texto.getText( 35 )).append(" ").append(String.valueOf(Constants.NNivel+1)).toString();
			 Mens = DivideCadena( Mens, 25, 1 );
			 int pos_Y = 85;
			 for(int i = 0; i < lineas; i++)
			 {
					BitmapFont.drawString( g, getWidth()/2, pos_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
									 Mens[i].trim(), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
					pos_Y += 16;
			 }
		}
		else
		{
				BitmapFont.drawString( g, getWidth()/2, 90, Graphics.HCENTER, Constants.Fuente_Blanca,
								 new StringBuffer().append(Texto.getText( 35 )).append(" ").append(String.valueOf(Constants.NNivel+1)).toString(), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
			BitmapFont.drawString( g, 10, 120, Graphics.LEFT, Constants.Fuente_Blanca,
							 new StringBuffer().append(Texto.getText( 36 )).append(" : ").toString(), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );

		// Icons of items unlocked exactly at the new level are placed left to right 50 px apart,
		// starting 67 px left of centre, or 20 px in the optimized build.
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
			
			// Expansion unlock levels 5, 10 and 17 come from isAvalaibleExpands and reuse the
			// specials tab icon.
			for( int ind = 0; ind < 3; ind++ )
			{
				if( isAvalaibleExpands(ind, true) )
				{
					g.drawImage( Constants.optionsMarket[3], Pos_X, Pos_Y, Graphics.TOP | Graphics.LEFT) ;
					Pos_X += dif;
				}
			}
		}
		
	}

	private String getNameAnimals(int type)
	{
		// Animal names are text ids 91 to 98 for types 0 to 7.
		return Texto.getText( 91 + type );
	}

	private boolean isAvalaibleAnimals( int type, boolean equals  )
	{
		// With equals false the item is unlocked at or below the current level as shown
		// (NNivel+1); with equals true only when unlocked exactly at it, which feeds the level-up
		// list. cadAvailable 5 with NNivel 4 passes both tests.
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
		// Unlock levels of the nine special slots; NivelToDesbloqSpecials keeps its own copy of
		// this table.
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
		// Expansion unlock levels, also copied in NivelToDesbloqExpands.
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
		// Mission text 6 is wrapped at 24 characters when it exceeds 28.
		if ( Texto.getText( 6 ).length() > 28 )
		{
			String Mens[] = new String[10];
			Mens[0] = Texto.getText( 6 );
			Mens = DivideCadena( Mens, 24, 1 );
			int posY = 50;
			for( int i = 0; i < lineas; i++ )
			{
				BitmapFont.drawString( g, getWidth()/2, posY, Graphics.HCENTER, Constants.Fuente_Blanca,
								Mens[i].trim(), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
				posY += 18;
			}
		}
		else
		{
			BitmapFont.drawString( g, getWidth()/2, 60, Graphics.HCENTER, Constants.Fuente_Blanca,
								Texto.getText( 6 ), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
		BitmapFont.drawString( g, getWidth()/2, 100, Graphics.HCENTER, Constants.Fuente_Blanca,
						 new StringBuffer().append(Texto.getText( 17 )).append(" : ").toString(), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		int Pos_Y = 140;
		String need = "";
		// Up to three requirements, -1 marking an unused one. Progress is the starting count minus
		// the remaining count, shown as complete once remaining reaches 0 or less: starting 20
		// with 5 remaining prints 15/20.
		for( int i = 0; i < 3; i++ )
		{
			 if( Constants.needPerLevel[Constants.NMission][i] != -1 )
			 {
				  if( Constants.countPerLevel[Constants.NMission][i] <= 0 )
				  {
					  need = new StringBuffer().append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i])).append("/").append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i])).toString();
				  }
				  else
				  {
					  need = new StringBuffer().append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i]-Constants.countPerLevel[Constants.NMission][i])).append("/").append(String.valueOf(Constants.backupCountPerLevel[Constants.NMission][i])).toString();
				  }
				  BitmapFont.drawString( g, getWidth()/2, Pos_Y+10, Graphics.HCENTER, Constants.Fuente_Blanca,
								   new StringBuffer().append(getNameCrops( Constants.needPerLevel[Constants.NMission][i] )).append(" ").append(need).toString(), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
			// Each requirement keeps its 40 px row even when skipped.
			Pos_Y += 40;
		}
	}

	private String getNameCrops(int type)
	{
		// Crop names are text ids 78 to 90 for the 13 crops.
		return Texto.getText( 78 + type );
	}

	void Paint_State_SubMenu( Graphics g )
	{
		if( 2 != m_Sound.getPlayerState((byte)0) )
		{
			playSound( (byte)0, "/MENU.mid" );
		}
		g.drawImage( Constants.bgMainMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
 		int pos_Y = 10;
		int pos_Texto_Y = 30;
		// Same layout rules as the main menu, which Touch_State_MenuMain repeats when hit-testing
		// the three items.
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
			BitmapFont.drawString( g, getWidth()/2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
							 Texto.getText( Constants.itemsSubMenu[i] ), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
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
 			// Item 2 shows GMGTexto instead of its text id when more-games is on;
 			// Key_State_Main_Menu branches on the same test.
 			if( i == 2 && (whit_GMG.equals("true"))  )
			{
				BitmapFont.drawString( g, getWidth()/2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
								 GMGTexto, Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
 			else
			{
				BitmapFont.drawString( g, getWidth()/2, pos_Texto_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
								 Texto.getText( Constants.itemsMenu[i] ), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
			if( Indice_Menu == i )
				g.drawImage( Constants.indexMenuCursor, ( getWidth() / 2 ) + ( Constants.MenuButton.getWidth() / 2 ) - 25, pos_Texto_Y, Graphics.TOP | Graphics.LEFT) ;
			pos_Y += Constants.MenuButton.getHeight() + 5;
			pos_Texto_Y += Constants.MenuButton.getHeight() + 5;
		}
	}


	void Paint_State_Main_Game( Graphics g )
	{
		// The music check also runs in the game, so the menu track keeps playing there.
		g.setColor( 0xA7D3FA );
		if( 2 != m_Sound.getPlayerState((byte)0) )
		{
			playSound( (byte)0, "/MENU.mid" );
		}
		g.fillRect( 0, 0, getWidth(), getHeight() );
		updateWorld( g );
		processData(g);
		Paint_Details( g );
		// Growth and animal timers only advance here, once per painted frame, so they progress
		// only while the main game is on screen.
		updateStatusFruitAnimals();

	}



	void Paint_State_Menu_Game( Graphics g )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2,
						  getHeight() - Constants.closedMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		int pos_Y = Constants.Pos_Init_Menu_Y;
		// Above 320 px the icons use a fixed start and ignore the slide offset;
		// Touch_State_Menu_Game applies the same rule.
		if( getHeight() > 320 )
		{
			pos_Y = (getHeight()-320)/2 - 10;
		}
		for(  int i = 0; i < Constants.optionsMenuGame.length; i++ )
		{
			g.drawImage( Constants.optionsMenuGame[i],( ( getWidth()/2 ) - (Constants.optionsMenuGame[i].getWidth()/2) ) - 30, pos_Y, Graphics.TOP | Graphics.LEFT);
			// Cursor and label only after the slide has finished.
			if( Indice_Menu_Game == i && animationMenuActive )
			{
				 g.drawImage( Constants.indexMenuCursor, ( ( getWidth()/2 ) + (Constants.indexMenuCursor.getWidth()/2) ) - 37,
							  (pos_Y + Constants.optionsMenuGame[i].getHeight()) - 10, Graphics.TOP | Graphics.LEFT) ;
				 BitmapFont.drawString( g, ( (( getWidth()/2 ) + (Constants.optionsMenuGame[i].getWidth()/2) ) - 24), (pos_Y + Constants.optionsMenuGame[i].getHeight()/2) - 10,
									 Graphics.LEFT, Constants.Fuente_Blanca, Texto.getText( Constants.itemsMenuGame[i] ), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
			}
			pos_Y += Constants.optionsMenuGame[i].getHeight() + 4;
			if( getHeight() > 320 )
			{
				pos_Y += 4;
			}
		}
		// slide the menu in until it reaches its resting position
		if( !animationMenuActive )
		{
			// Moves 50 px every 10 ms from Pos_Init_Menu_Y, which Key_State_Main_Game sets to
			// height+5. At height 320: 325, 275, and so on down to 25 after six steps, then the
			// value is clamped and the menu becomes active.
			if( (System.currentTimeMillis()-Time_Prev) >= 10 )
			{
				Time_Prev = System.currentTimeMillis();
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
		// Tab title and icon are both indexed by Indice_Market, through itemsOptionsMarket and
		// optionsMarket.
		Paint_DetailsMarket( g, Texto.getText( Constants.itemsOptionsMarket[Indice_Market] ) );
		g.drawImage( Constants.optionsMarket[Indice_Market], (getWidth()/2) - (Constants.optionsMarket[Indice_Market].getWidth()/2), (getHeight()/2) - (Constants.optionsMarket[Indice_Market].getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
	}

	void Paint_DetailsMarket(Graphics g, String nameTitle )
	{
		g.drawImage( Constants.bgMenuGame, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Frame shared by every market screen: back and OK icons in the bottom corners, the panel
		// centred, a title button above it and two arrows inside it; Touch_State_Markets tests
		// exactly these rectangles.
		g.drawImage( Constants.backImage, getWidth() - Constants.backImage.getWidth() - 2,
				   getHeight() - Constants.backImage.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
		g.drawImage( Constants.OKMenu, 3, getHeight() - Constants.OKMenu.getHeight() - 2, Graphics.TOP | Graphics.LEFT);

		g.drawImage( Constants.BackgMarket, (getWidth()/2) - (Constants.BackgMarket.getWidth()/2), (getHeight()/2) - (Constants.BackgMarket.getHeight()/2), Graphics.TOP | Graphics.LEFT) ;
		g.drawImage( Constants.MenuButton, (getWidth()/2) - (Constants.MenuButton.getWidth()/2),
				   (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) - Constants.MenuButton.getHeight() - 30, Graphics.TOP | Graphics.LEFT);
		BitmapFont.drawString( g, (getWidth()/2) , (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) - Constants.MenuButton.getHeight() - 10, Graphics.HCENTER, Constants.Fuente_Blanca,
				 nameTitle, Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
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
		BitmapFont.drawString( g, (getWidth()/2) , (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2) - 40, Graphics.HCENTER, Constants.Fuente_Blanca,
				 getNameCrops( Indice_Seeds ), Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		// Unlocked crops show the price (diamonds when the diamond price is not "0", else coins),
		// grow time, coin yield and experience; locked ones show a padlock with the unlock level.
		if( isAvalaibleCrops(Indice_Seeds, false) )
		{
			Paint_Information_MoneyPay( g, (getWidth()/2) - 40, (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2) + 40,
							(getWidth()/2) + 20, (getHeight()/2) - (Constants.Seeds[Indice_Seeds].getHeight()/2) + 55,
							loadInformationMoneyToPayDiamonts(Indice_Seeds), loadInformationMoneyToPay(Indice_Seeds) );
			BitmapFont.drawString( g, (getWidth()/2) - 40, (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) + 20, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					 loadInformationTimeToGrow( Indice_Seeds ), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true );
			BitmapFont.drawString( g, (getWidth()/2) + 40, (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) + 20, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					 loadInformationMoneyToWin( Indice_Seeds ), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true );
			BitmapFont.drawString( g, (getWidth()/2) + 40, (getHeight()/2) - (Constants.BackgMarket.getHeight()/2) + 30, Graphics.HCENTER, Constants.Fuente_Dark_Med,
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
		// Minutes when timeToGrow is positive; otherwise the hours table is used.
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
		BitmapFont.drawString( g, (getWidth()/2), (getHeight()/2) - (Constants.locked.getHeight()/2) + 53, Graphics.HCENTER, Constants.Fuente_Blanca,
				 nivelAvalaible, Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
	}

	private void Paint_Information_MoneyPay(Graphics g, int pos_X, int pos_Y, int posText_X, int posText_Y,
					String payDiamonts, String payCoints )
	{
		// The text "0" means no diamond price, so the coin icon and coin amount are drawn instead.
		if( !payDiamonts.equals("0") )
		{
			g.drawImage( Constants.DiamontsToPay, pos_X, pos_Y, Graphics.TOP | Graphics.LEFT) ;
			BitmapFont.drawString( g, posText_X, posText_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
					 payDiamonts, Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
		else
		{
			g.drawImage( Constants.CoinstToPay, pos_X, pos_Y, Graphics.TOP | Graphics.LEFT) ;
			BitmapFont.drawString( g, posText_X, posText_Y, Graphics.HCENTER, Constants.Fuente_Blanca,
					 payCoints, Constants.fontYellowModulos, Constants.fontMapChars, Graphics.TOP | Graphics.LEFT, true );
		}
	}

	private String NivelToDesbloq( int type )
	{
		// Text 105, two spaces and the crop's unlock level.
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

	private String loadMoneyToPaySpecialsDiamonts(int type) {
		// All ten special slots cost 15 diamonds; moneySuficcient tests the same flat 15 directly.
		int[] cadDiamontsPay = { 15, 15, 15, 15, 15, 15, 15, 15, 15, 15 };
		return String.valueOf(cadDiamontsPay[type]);
	}

	private String loadMoneyToPayDecorationsDiamonts(int type) {
		return String.valueOf(Decorations.cadDiamontsPay[type]);
	}

	private String loadMoneyToPayDiamontsExpands(int type) {
		int[] cadDiamontsPay = { 15, 15, 15 };
		return String.valueOf(cadDiamontsPay[type]);
	}

	private String loadMoneyToPaysExpands(int type) {
		// Expansions cost no coins.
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
		BitmapFont.drawString(g, getWidth() / 2, getHeight() / 2
				- Constants.iconsAnimals[Indice_Animals].getHeight() / 2 - 40,
				Graphics.HCENTER, Constants.Fuente_Blanca, getNameAnimals(Indice_Animals),
				Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
		// Same layout as the crop screen; animal times are always expressed in hours.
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
			BitmapFont.drawString(
					g,
					getWidth() / 2 - 40,
					getHeight() / 2 - Constants.BackgMarket.getHeight() / 2
							+ 20, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					loadInformationTimeToGrowAnimals(Indice_Animals),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);
			BitmapFont.drawString(
					g,
					getWidth() / 2 + 40,
					getHeight() / 2 - Constants.BackgMarket.getHeight() / 2
							+ 20, Graphics.HCENTER, Constants.Fuente_Dark_Med,
					loadInformationMoneyToWinAnimals(Indice_Animals),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);
			BitmapFont.drawString(g, getWidth() / 2 + 40, getHeight() / 2
					- Constants.BackgMarket.getHeight() / 2 + 30, Graphics.HCENTER,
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
		BitmapFont.drawString(g, getWidth() / 2, getHeight() / 2
				- Constants.IconDecorations[Indice_Decorations].getHeight()
				/ 2 - 40, Graphics.HCENTER, Constants.Fuente_Blanca,
				getNameDecorations(Indice_Decorations),
				Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
		// Decorations show only price and experience, having no grow time or yield.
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
			BitmapFont.drawString(g, getWidth() / 2 + 40, getHeight() / 2
					- Constants.BackgMarket.getHeight() / 2 + 30, Graphics.HCENTER,
					Constants.Fuente_Dark_Med,
					loadInformationExpDecorationss(Indice_Decorations),
					Constants.fontYellowModulos_Med, Constants.fontMapChars,
					15, true);

		} else {
			Paint_Nivel_Block(g, NivelToDesbloqDecorations(Indice_Decorations));
		}
	}

	private String NivelToDesbloqDecorations(int type) {
		return Texto.getText(105) + "  "
				+ String.valueOf(Decorations.cadAvailable[type]);
	}

	void Paint_State_Market_Specials(Graphics g) {
		// Prices 5, 5 and 10 diamonds, the amounts Key_State_Market_Specials deducts; the two
		// lists must stay equal.
		String[] diamPay = { "5", "5", "10" };
		Paint_DetailsMarket(g, Texto.getText(39));
		g.drawImage(Constants.cabeza, getWidth() / 2 - Constants.cabeza.getWidth()
				/ 2, getHeight() / 2 - Constants.cabeza.getHeight() / 2, 20);
		// A special's name is text 181 plus its index and its description text 189 plus its index.
		BitmapFont.drawString(g, getWidth() / 2, getHeight() / 2
				- Constants.cabeza.getHeight() / 2 - 40, Graphics.HCENTER,
				Constants.Fuente_Blanca, Texto
						.getText(181 + Indice_Specials),
				Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
		String[] Mens = new String[7];
		Mens[0] = Texto.getText(189 + Indice_Specials);
		Mens = DivideCadena(Mens, 20, 1);
// Description rows start just below the panel and advance 15 px.
int pos_Y = getHeight()
				/ 2
				- Constants.BackgMarket.getHeight()
				/ 2
				+ Constants.BackgMarket.getHeight() + 8;
		for (int i = 0; i < lineas; i++) {
			BitmapFont.drawString(g, getWidth() / 2, pos_Y, Graphics.HCENTER,
					Constants.Fuente_Blanca, Mens[i].trim(),
					Constants.fontYellowModulos, Constants.fontMapChars, 20,
					true);
			pos_Y += 15;
		}
		// payCoints "0" is never drawn because every diamPay entry is nonzero.
		Paint_Information_MoneyPay(g,
				getWidth() / 2 - 40, getHeight() / 2
						- Constants.CoinstToPay.getHeight() / 2 + 44,
				getWidth() / 2 + 15, getHeight() / 2
						- Constants.CoinstToPay.getHeight() / 2 + 51,
				diamPay[Indice_Specials], "0");
	}

	private String getNameDecorations(int type) {
		// With isAma the names are consecutive from text 45; otherwise nameDeco maps each
		// decoration type to its id, so type 0 reads text 65 and type 1 text 45.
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

	public void playSound(byte index, String strFileSound) {
		// Each call rebuilds the player in order: release, load the MIDI, prefetch, play; with
		// Sonido_On false nothing happens.
		if (Constants.Sonido_On) {
			m_Sound.m_bSoundEnabled = true;
			m_Sound.deallocate(index);

			m_Sound.loadMIDI(strFileSound, index);
			m_Sound.prefetch(index);
			m_Sound.play(index);
		}

	}

	private int quantityExpBarra() {
		float quantity = 0;
		try {
			// Fill height is star height times experience over the amount this level needs. With
			// 30 of 120 and a 40 px star: 3000/120 = 25, then 0.25, then 10 px; any failure in the
			// lookup leaves 0.
			float prom = Constants.QuantityExperience * 100;
			prom = prom / Constants.levelsWin[Constants.NNivel];
			prom = prom / 100;
			quantity = Constants.starEmpty.getHeight() * prom;
		} catch (Exception e) {
			System.out.println("error");
		}
		return (int) quantity;
	}

	private void Paint_Details(Graphics g) {

		g.drawImage(Constants.coinsTotal, 2, 2, 20);
		g.drawImage(Constants.diamondsTotal, 2,
				Constants.coinsTotal.getHeight() + 4, 20);
		g.drawImage(Constants.rankingTotal, getWidth()
				- Constants.rankingTotal.getWidth() - 2, 2, 20);
		g.drawImage(Constants.softKeyMenu, 2, getHeight()
				- Constants.softKeyMenu.getHeight() - 2, 20);
		g.drawImage(Constants.starEmpty, getWidth()
				/ 2 - Constants.starEmpty.getWidth() / 2, 2, 20);
		// A pending confirmation message is drawn in a box anchored at the cursor tile; Msj_Type 0
		// means none.
		if (Constants.Msj_Type != 0) {
			String msjToShow = "";
			g.drawImage(Constants.bg_MsjType, Constants.Cursor_Pos_X - 12,
					Constants.Cursor_Pos_Y, 20);
			switch (Constants.Msj_Type) {
			case Constants.Msj_Harar:
				msjToShow = Texto.getText(24);
				break;
			case Constants.Msj_Sembrar:
				msjToShow = Texto.getText(27);
				break;
			case Constants.Msj_Recolectar:
				msjToShow = Texto.getText(27);
				break;
			case Constants.Msj_No_Recolectar:
				msjToShow = Texto.getText(28);
				break;
			case Constants.Msj_Fertilizar:
				msjToShow = Texto.getText(26);
				break;
			case Constants.Msj_Buy:
				msjToShow = Texto.getText(25);
				break;

			}
			String[] Mens = new String[10];
			Mens[0] = msjToShow.trim();
			// Wrapped at 14 characters with 18 px rows inside the box.
			Mens = DivideCadena(Mens, 14, 1);
int posY = Constants.Cursor_Pos_Y + 15;
			for (int i = 0; i < lineas; i++) {
				BitmapFont.drawString(g, Constants.Cursor_Pos_X - 12
						+ Constants.bg_MsjType.getWidth() / 2, posY, Graphics.HCENTER,
						Constants.Fuente_Blanca, Mens[i].trim(),
						Constants.fontYellowModulos, Constants.fontMapChars,
						20, true);
				posY += 18;
			}
		}
		// The clip exposes only the bottom quantityExpBarra() pixels of the full star, so it fills
		// upward with experience.
		g.setClip(
				0,
				2 + Constants.starFull.getHeight() - quantityExpBarra(),
				getWidth(), 2 + Constants.starFull.getHeight());
		g.drawImage(Constants.starFull, getWidth()
				/ 2 - Constants.starEmpty.getWidth() / 2, 2, 20);
		g.setClip(0, 0, getWidth(), getHeight());
		g.drawImage(Constants.closedMenu, getWidth()
				- Constants.closedMenu.getWidth() - 2, getHeight()
				- Constants.closedMenu.getHeight() - 2, 20);

		// Bottom-right shows the active tool: values 1, 2 and 3 show optionsMenuGame icons 0, 2
		// and 3; value 4 shows the selected seed, animal or decoration on a backing icon.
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

			// Only the first selected kind is shown, tested in the order seed, special (no icon),
			// animal, decoration.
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
		// Coins, level (shown from 1), ranking and diamonds are printed at fixed spots beside
		// their icons.
		BitmapFont.drawString(g, 65, 20, Graphics.HCENTER, Constants.Fuente_Blanca_Peq, String
				.valueOf(Constants.QuantityCoins), Constants.fontYellowModulos_Peq,
				Constants.fontMapChars, 10, true);
		BitmapFont.drawString(g, getWidth() / 2, 10, Graphics.HCENTER, Constants.Fuente_Blanca, String
				.valueOf(Constants.NNivel + 1),
				Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
		BitmapFont
				.drawString(g, getWidth() - 47, 21, 1,
						Constants.Fuente_Blanca_Peq, String
								.valueOf(Constants.QuantityRanking),
						Constants.fontYellowModulos_Peq, Constants.fontMapChars,
						10, true);
		BitmapFont.drawString(g, 65, 64, Graphics.HCENTER, Constants.Fuente_Blanca_Peq, String
				.valueOf(Constants.QuantityDiamants),
				Constants.fontYellowModulos_Peq, Constants.fontMapChars, 10, true);

	}

	private void processData(Graphics g) {

		if (processData) {
			// Bar drawn at the stored map position plus the current scroll, so it follows panning.
			Constants.Bar_Empty.paint(g, frameBar,
					posMultitouch[indexInitSatusNewMap][0]
							+ Constants.Pos_World_X,
					posMultitouch[indexInitSatusNewMap][1]
							+ Constants.Pos_World_Y, 1, 5);
			// Coins are shown first and diamonds only when no coin change was recorded; the values
			// come from the last assignQuantity call.
			if (Constants.ShowInfo_Coins != 0) {
				g.drawImage(Constants.CoinstToPay, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2 + 30,
						posMultitouch[indexInitSatusNewMap][1]
								+ Constants.Pos_World_Y - indexClipProcessData,
						20);
				String value = String
						.valueOf(Constants.ShowInfo_Coins);
				// Anchor 4 is Graphics.LEFT, so the amount starts at the tile's horizontal centre.
				BitmapFont.drawString(g, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2, posMultitouch[indexInitSatusNewMap][1]
						+ Constants.Pos_World_Y - indexClipProcessData + 5, 4,
						Constants.Fuente_Blanca, value,
						Constants.fontYellowModulos, Constants.fontMapChars, 20,
						true);
			} else if (Constants.ShowInfo_Diamonds != 0) {
				g.drawImage(Constants.DiamontsToPay, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2 + 30,
						posMultitouch[indexInitSatusNewMap][1]
								+ Constants.Pos_World_Y - indexClipProcessData,
						20);
				String value = String
						.valueOf(Constants.ShowInfo_Diamonds);
				BitmapFont.drawString(g, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2, posMultitouch[indexInitSatusNewMap][1]
						+ Constants.Pos_World_Y - indexClipProcessData + 5, 4,
						Constants.Fuente_Blanca, value,
						Constants.fontYellowModulos, Constants.fontMapChars, 20,
						true);
			}
			if (Constants.ShowInfo_Exp != 0) {
				BitmapFont.drawString(g, posMultitouch[indexInitSatusNewMap][0]
						+ Constants.Pos_World_X + Constants.TamTiled_X / 2, posMultitouch[indexInitSatusNewMap][1]
						+ Constants.Pos_World_Y - indexClipProcessData + 25,
						Graphics.HCENTER, Constants.Fuente_Blanca, "+ "
								+ String.valueOf(Constants.ShowInfo_Exp)
								+ " Xp", Constants.fontYellowModulos,
						Constants.fontMapChars, 20, true);
			}
			// Every 40 ms the bar advances a frame and the label rises 10 px; after frame 5 the
			// head entry is applied. A status of -1 only animates; other values become the tile's
			// map code, and Asignar_Accion runs with Backup_Index_Cursor set to that tile, so the
			// action uses the queued tile, not the live cursor.
			if (System.currentTimeMillis() - Time_ProcessData >= 40) {
				Time_ProcessData = System.currentTimeMillis();
				indexClipProcessData += 10;
				frameBar++;
				if (frameBar > 5) {
					frameBar = 1;
					indexClipProcessData = 0;
					if (statusNewMap[indexInitSatusNewMap] != -1) {
						Constants.Backup_Index_Cursor_X = multitouchMap[indexInitSatusNewMap][0];
						Constants.Backup_Index_Cursor_Y = multitouchMap[indexInitSatusNewMap][1];
						mapGame[multitouchMap[indexInitSatusNewMap][1]][multitouchMap[indexInitSatusNewMap][0]] = statusNewMap[indexInitSatusNewMap];
						Asignar_Accion();
					}
					indexInitSatusNewMap++;
					// Once drained, both indices return to 0 so new entries start at row 0 again.
					if (indexInitSatusNewMap == indexFinalSatusNewMap) {
						indexInitSatusNewMap = 0;
						indexFinalSatusNewMap = 0;
						processData = false;
					}
				}

			}
		}
	}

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
			Time_Prev = System.currentTimeMillis();
			// Si no hay idioma guardado, primero tiene que elegir el idioma.
			String[] Cad = Bd_Idioms.registro();
			// After 3 s, a stored language (Bd_Idioms.i nonzero) skips the language screen and
			// loads its text; Cad[0] is the path Key_State_Idioma saved.
			if (Bd_Idioms.i != 0) {
				State_Game = Constants.State_Choose_Sound;
				Idioma_Text = Cad[0];
				Inicializa_Texto();
			} else {
				State_Game = Constants.State_Idioma;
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
		// Nothing is drawn and the timer is not checked until the logo images exist; run loads
		// them right after entering this state.
		if (Constants.Logo[Index_Logo] == null) {
			return;
		}
		g.drawImage(Constants.Logo[Index_Logo], (getWidth() - Constants.Logo[Index_Logo].getWidth()) / 2,
				(getHeight() - Constants.Logo[Index_Logo].getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
		// Each logo shows for 3 s; after the second the cover state starts, and on screens under
		// 320 px the flag and arrow rows move up 60 px, once, since this branch runs only on that
		// transition.
		if ((System.currentTimeMillis() - Time_Prev) >= 3000) {
			Time_Prev = System.currentTimeMillis();
			Index_Logo++;
			// Caso en que tenemos que pasar al siguiente estado porque 2 Logos ya fueron dibujados
			if (Index_Logo > 1) {
				State_Game = Constants.State_Caratula;
				Load_Imagenes();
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
		// Diagonal layout: cell (x,y) sits at X = N_TiledWorld_X*TamTiled_X/2 + (x-y)*TamTiled_X/2
		// and Y = (x+y)*TamTiled_Y/2, plus the scroll. With 20 columns and 40x20 tiles, cell (2,1)
		// is at 400 + 20 = 420, 30. getPosMultitouch, setIndex_Cursors and futurePosCursor walk
		// this same grid and must stay in step.
		int Pos_Initial_Map_X = (Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2;
		int Pos_Initial_Map_Y = 0;
		int Aux_Pos_Initial_Map_X = (Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2;
		int Aux_Pos_Initial_Map_Y = 0;
		// Level entries are numbered from 1, one per cell in row-major order.
		int IndexLevel = 1;
		for (byte nTiledY = 0; nTiledY < Constants.N_TiledWorld_Y; nTiledY++) {
			Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
			Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;
			for (byte nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++) {
				// Each cell draws terrain, then its object, then any queue highlight; later cells
				// lie lower on screen and overdraw earlier ones.
				Paint_World(g, Pos_Initial_Map_X, Pos_Initial_Map_Y, IndexLevel);
				Paint_MapGame(g, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY);
				// Comprobar si existe una trabajo Multitouch y lo dibuja
				Paint_Multitouch(g, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY);
				IndexLevel++;
				// The cursor's screen position is saved for the message box in Paint_Details
				// before the overlay is drawn.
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
		// Highlights every tile still waiting in the queue.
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
		// Codes 1 and 2 draw the two soil images; code 3 draws the first plant, decoration and
		// animal found on this cell.
		switch (mapGame[nTiledY][nTiledX]) {
			case 1:
				g.drawImage(Constants.Earth_Harada, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
				break;
			case 2:
				g.drawImage(Constants.Earth_Recolect, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
				break;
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
					// A code-3 cell with no object on it reverts to 0, which also covers cells
					// whose objects were moved to -1000.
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

		// Skips cells whose box lies more than one tile outside the screen on any side.
		if (!(Pos_Initial_Map_X + Constants.Pos_World_X + Constants.TamTiled_X >= -Constants.TamTiled_X && Pos_Initial_Map_X + Constants.Pos_World_X + Constants.TamTiled_X <= getWidth() + Constants.TamTiled_X && Pos_Initial_Map_Y + Constants.Pos_World_Y + Constants.TamTiled_Y <= getHeight() + Constants.TamTiled_Y && Pos_Initial_Map_Y + Constants.Pos_World_Y + Constants.TamTiled_Y >= -Constants.TamTiled_Y)) {
			return;
		}
		if (!isOptimizada) {
			// Value 0 draws nothing, values below 96 are frame numbers in the tile sheet, and
			// higher values draw nothing.
			if (Integer.parseInt(Read_Level.getText(IndexLevel)) == 0) {
				return;
			}
			if (Integer.parseInt(Read_Level.getText(IndexLevel)) < 96) {
				Constants.Tiles_Img.paint(g, Integer.parseInt(Read_Level.getText(IndexLevel)), Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, 5, 4);
			}
		} else {
			g.drawImage(Constants.verde, Pos_Initial_Map_X + Constants.Pos_World_X, Pos_Initial_Map_Y + Constants.Pos_World_Y, Graphics.TOP | Graphics.LEFT);
		}
	}

	private static Image CreateScaledImage(Image imgOldImage, int iNewWidth, int iNewHeight) {
		Image imgNewImage = null;
		int iOldWidth = imgOldImage.getWidth();
		int iOldHeight = imgOldImage.getHeight();
		int[] iOldRGBArray = new int[iOldWidth * iOldHeight];
		imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth, iOldHeight);
		int[] iNewRGBArray = new int[iNewWidth * iNewHeight];
		int yy;
		// Nearest-neighbour: each target pixel copies source (xx*oldW/newW, yy*oldH/newH).
		// Shrinking a 4 px row to 2 takes source pixels 0 and 2; alpha is kept because
		// createRGBImage gets true.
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
			// getGameAction throws IllegalArgumentException for codes that are not valid keys;
			// gameKey then stays 0, the gameAction value most softkey checks accept.
			gameKey = getGameAction(keyCode);
		} catch (Exception e) { }
		// Llamar al metodo que proceso las teclas dependiendo del estado.
		switch (State_Game) {
			case Constants.State_Main_Menu:
				Key_State_Main_Menu(keyCode, gameKey);
				break;
			case Constants.State_Menu_Options:
				Key_State_Menu_Options(keyCode, gameKey);
				break;
			case Constants.State_About:
				Key_State_About(keyCode, gameKey);
				break;
			// Help shares the tutorial's pages and key handler.
			case Constants.State_Help:
				Key_State_Tutorial(keyCode, gameKey);
				break;
			case Constants.State_Idioma:
				Key_State_Idioma(keyCode, gameKey);
				break;
			case Constants.State_Main_Game:
				Key_State_Main_Game(keyCode, gameKey);
				break;
			case Constants.State_Menu_Game:
				Key_State_Menu_Game(keyCode, gameKey);
				break;
			case Constants.State_Market:            // Market
				Key_State_Market(keyCode, gameKey);
				break;
			case Constants.State_Market_Crops:
				Key_State_Market_Crops(keyCode, gameKey);
				break;
			case Constants.State_Market_Animals:
				Key_State_Market_Animals(keyCode, gameKey);
				break;
			case Constants.State_Market_Decorations:
				Key_State_Market_Decorations(keyCode, gameKey);
				break;
			case Constants.State_Show_Mission:
				Key_State_Show_Missions(keyCode, gameKey);
				break;
			case Constants.State_Market_Specials:
				Key_State_Market_Specials(keyCode, gameKey);
				break;
			case Constants.State_Win_Mission:
				Key_State_WinMission(keyCode, gameKey);
				break;
			case Constants.State_Win_LevelUp:
				Key_State_LevelUP(keyCode, gameKey);
				break;
			case Constants.State_No_Money:
				Key_State_No_Money(keyCode, gameKey);
				break;
			case Constants.State_SubMenu:
				Key_State_SubMenu(keyCode, gameKey);
				break;
			case Constants.State_QuestionExit:
				Key_State_QuestionExit(keyCode, gameKey);
				break;
			case Constants.State_Tutorial:
				Key_State_Tutorial(keyCode, gameKey);
				break;
			case Constants.State_Choose_Sound:
				Key_State_Choossed_Sound(keyCode, gameKey);
				break;
			case Constants.State_GMG:
				Key_State_GMG(keyCode, gameKey);
				break;
			case Constants.State_GMG_Show:
				Key_State_Show_GMG(keyCode, gameKey);
				break;
			// Logo, cover, loading, daily and win-game screens take no keys.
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
		// Reads the queued tile through Backup_Index_Cursor after processData has written its new
		// code: codes 1 and 2 run recolectCrops for any plant still there, and code 3 plants only
		// when a seed is chosen, since animals and decorations were placed at tap time.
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

	private void sembrarDecorations() {
		// Reuses the most recently freed slot if there is one, else appends; coin and diamond
		// prices are charged as negative amounts and experience is granted. The object goes on the
		// live cursor tile.
		if (indexdecorationsPut == 0) {
			decorationsPut[NdecorationsPut] = new Decorations(Constants.Index_Cursor_X, Constants.Index_Cursor_Y, Indice_Decorations);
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
			// Specials are stored as decorations of type 29 plus the special's index and grant no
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
			// The timer starts now; updateStatusFruitAnimals marks the animal ready once
			// getTimePlow has passed.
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

	private void loadImageFruit(int type) {
		// Cargar imagenes
		try {
			// Maps crop type to growth-sheet file, an order that differs from the seed icons; a
			// failed load leaves the slot null, and callers retry on the next use.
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

	private void sembrarCrops() {
		// Uses Backup_Index_Cursor, the queued tile, not the live cursor; freed slots in FruitFree
		// are reused last in, first out.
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

	private void recolectCrops() {
		for (int i = 0; i < NPlantSembradas; i++) {
			// The first plant on the tile decides: stage 8 costs 10 coins and gives 1 experience
			// to clear, or opens the coin shop below 10 coins; stages 5 to 7 count toward the
			// mission. Cleared plants move to -1000 and their slot is pushed on FruitFree; younger
			// plants are left alone.
			if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X && plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
				if (plants[i].getNtiled() == 8) {
					// Verificar si hay mas de 10 coins en el Inventario
					if (Constants.QuantityCoins >= 10) {
						assignQuantity(-10, 1, 0);
						FruitFree[indexFruitFree] = i;
						plants[i].setPos_X(-1000);
						plants[i].setPos_Y(-1000);
						indexFruitFree++;
					} else {
						More_Coins = true;
						backuLastState = State_Game;
						State_Game = Constants.State_No_Money;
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

	private void restValueMission(int type) {
		for (int i = 0; i < 3; i++) {
			// Each of the three requirements asking for this crop type drops by one, with the win
			// check after each; once WinMission is set nothing is counted.
			if (Constants.needPerLevel[Constants.NMission][i] == type && !Constants.WinMission) {
				Constants.countPerLevel[Constants.NMission][i]--;
				validateWinMission();
			}
		}

	}

	private void validateWinMission() {
		boolean win = true;
		for (int i = 0; i < 3; i++) {
			// The mission is won when no counter is above 0, so unused zero slots count as done.
			// Mission 30 ends the game; lower missions give 3 diamonds, show the win screen and
			// advance NMission.
			if (Constants.countPerLevel[Constants.NMission][i] > 0) {
				win = false;
				break;
			}
		}
		if (win) {
			if (Constants.NMission == 30) {
				WinGame = true;
			} else if (Constants.NMission < 30) {

				State_Game = Constants.State_Win_Mission;
				Constants.QuantityDiamants += 3; // Recebio 3 Diamants por haber gandado una mision
				Constants.NMission++;
			}
		}
	}


	private void updateStatusFruitAnimals(){
		for (int i = 0; i <  NPlantSembradas; i++) {
			// At most one stage per plant per frame, and the timer restarts at now, so time past a
			// stage's length is not carried over; stage 8 keeps restarting its timer without
			// advancing.
			if ( System.currentTimeMillis() - plants[i].currentTime   >= plants[i].timeDevelopmentFruit[plants[i].getNtiled() - 1]){
				plants[i].currentTime = System.currentTimeMillis();
				if (plants[i].getNtiled()<8) {
					plants[i].setNtiled(plants[i].getNtiled() + 1);
				}
			}
		}

		for (int i = 0; i <  NanimalsPut; i++) {
			// Readiness stays set until recolectAnimals or special 0 collects the animal.
			if ( System.currentTimeMillis() - animalsPut[i].currentTime   >= animalsPut[i].getTimePlow()){
				animalsPut[i].currentTime = System.currentTimeMillis();
				animalsPut[i].setReady(true);
			}
		}
	}

	private void assignQuantity(int coins, int exp, int diamonds){
		/*Quantity Money, xp, Ranking, Diamonts*/
		Constants.ShowInfo_Coins = coins;
		// Records each change for the floating display and applies it. validateWinNivel may switch
		// State_Game to the level-up screen; a caller that assigns State_Game afterwards replaces
		// that value.
		Constants.QuantityCoins+=coins;

		Constants.ShowInfo_Exp = exp;
		Constants.QuantityExperience+=exp;
		validateWinNivel();

		Constants.ShowInfo_Diamonds = diamonds;
		Constants.QuantityDiamants+=diamonds;

		// The ranking moves only with experience gained; coins and diamonds do not affect it.
		rankingForGame(exp);
		rangkUp = true;
	}

	private void validateWinNivel(){
		// A level-up resets experience to 0 and discards any surplus: 118 + 5 against 120 leaves
		// 0. No level-up happens once NNivel reaches 70.
		if (Constants.QuantityExperience>=Constants.levelsWin[Constants.NNivel] && Constants.NNivel<70){
			Constants.QuantityExperience = 0;
			Constants.NNivel++;
			Constants.levelUp = true;
			State_Game = Constants.State_Win_LevelUp;

		}
	}


	private void rankingForGame(int exp){
		// Subtracts a random amount from a band chosen by the experience gained: 1 gives 0 to 1, 2
		// gives 1 to 3, 3 to 5 give 3 to 10, up to 5001 to 11000. Experience 0, as in destroy, or
		// above 11000 leaves the ranking as is.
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

	private int random(int min, int max){
		Random random = new Random();
		int t=0;
		do {
			// nextInt() % (max+1) lies between -max and max; values under min are redrawn, so
			// results fall in min..max inclusive. random(3,10) gives 3 through 10; with min 0 only
			// the negative half is redrawn.
			t = random.nextInt() % (max + 1);
		} while (t<min);
		return t;
	}


	/**
	 * Only acts when no message is pending and not in destroy mode (Object_Destroy). While
	 * processing, empty, watered and occupied tiles show nothing.
	 */
	private boolean showMessage(){
		boolean showMessage = false;
		// The first fire on a tile only sets a message and returns true, and the caller stops
		// there; the next fire finds Msj_Type nonzero and goes on. Moving the cursor or dragging
		// resets Msj_Type, so confirmation starts over; destroy mode skips this step.
		if (Constants.Msj_Type == 0 && Constants.objectChoosed != Constants.Object_Destroy) {
			switch (mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]) {
				case 0: /*terreno vacio*/
					if (!processData) {
						// Empty tile: the plow message when nothing is selected, the buy message
						// when an animal, decoration or special is.
						if(Indice_Animals == -1 && Indice_Decorations == -1 && Indice_Specials == -1){
							Constants.Msj_Type = Constants.Msj_Harar;
						} else {
							Constants.Msj_Type = Constants.Msj_Buy;
						}
						showMessage = true;
					}
					break;
				case 1: /*terreno arado*/
					// Plowed tile without a seed; with a seed chosen the tap goes straight
					// through.
					if (!processData && Indice_Seeds == -1) {
						Constants.Msj_Type = Constants.Msj_No_Recolectar;
						showMessage = true;
					}
					break;
				case 2: /*treno regado*/
					if (!processData) {
						Constants.Msj_Type = Constants.Msj_Harar;
						showMessage = true;
					}
					break;
				case 3: /*treno alojando una planta*/
					if (!processData) {
						/*ubicar el escaque para diferenciarlo, si obedece al estado final o intermedio*/
						for (int k = 0; k < NPlantSembradas; k++) {
							// The plant's stage chooses the message: 5 to 7 harvest, 8 plow, below
							// 5 the diamond boost.
							if (plants[k].getPos_X() == Constants.Index_Cursor_X && plants[k].getPos_Y() == Constants.Index_Cursor_Y) {
								if (plants[k].getNtiled() >= 5 && plants[k].getNtiled() < 8) {
									Constants.Msj_Type = Constants.Msj_Recolectar;
									showMessage = true;
								} else if (plants[k].getNtiled() == 8) {
									Constants.Msj_Type = Constants.Msj_Harar;
									showMessage = true;
								} else {
									Constants.Msj_Type = Constants.Msj_Fertilizar;
									showMessage = true;
								}
								break;
							}
						}
						/*recuperar tesoros de los animales*/
						for (int j = 0; j < NanimalsPut; j++) {
							// A ready animal on the tile overrides with the collect message.
							if (animalsPut[j].getPos_X() == Constants.Index_Cursor_X && animalsPut[j].getPos_Y() == Constants.Index_Cursor_Y){
								if (animalsPut[j].isReady()) {
									Constants.Msj_Type = Constants.Msj_Recolectar;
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
	 * Uses moneySuficcient's default branch, which compares coins with 10. On success selects the
	 * plow tool, clears the seed, charges 10 coins, grants 1 experience and returns 1, the plowed
	 * code; otherwise opens the coin shop and returns -1, which queues nothing.
	 */
	private byte Harar(){
		/*Estado SemillaEliminada | preparar la nueva semilla*/
		if (moneySuficcient(-10,10)) {
			Constants.objectChoosed = Constants.Object_Harar;
			Indice_Seeds = -1;
			assignQuantity(-10,1,0);
			return 1;
		}

		backuLastState = State_Game;
		State_Game = Constants.State_No_Money;
		return -1;
	}


	private boolean repeatMultitouch(){
		boolean repeat = false;

		// Refuses a tile that is already waiting in the queue.
		for (int i = indexInitSatusNewMap; i < indexFinalSatusNewMap; i++) {
			if (multitouchMap[i][1] == Constants.Index_Cursor_Y && multitouchMap[i][0] == Constants.Index_Cursor_X) {
				repeat = true;
				break;
			}
		}

		return repeat;
	}


	private void functionKeyFireMainGame(){
		// -1 means nothing is queued; other values become the tile's map code when its bar
		// finishes: 0 empty, 1 plowed, 2 harvested, 3 occupied.
		byte accionCorrect = -1;
		// Shows the confirmation first; see showMessage.
		if (showMessage()){
			return;
		} 
		
		// While processing, only taps on a tile of the same type as the last accepted action are
		// taken, and only while one of the queue's rows is free.
		if (!processData || (lastAction == mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X] && indexFinalSatusNewMap < multitouchMap.length)) {
			if (repeatMultitouch()){
				return;
			}
			lastAction = mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X];
		} else {
			return;
		}
		// The confirmation has been used, so the next tap elsewhere asks again.
		Constants.Msj_Type=0;
		if (Constants.objectChoosed!=Constants.Object_Destroy) {/*si no esta cosechando*/
			switch (mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]) {
				case 0:/*terreno vacio, plantar*/
					
					// Empty tile: plow when nothing is selected, otherwise buy the selected
					// animal, special or decoration; the object is created now and the cell
					// becomes 3 after the bar. Lack of money opens the shop only when no animation
					// is running.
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
									State_Game = Constants.State_No_Money;
								}
								return;
							}

						} else if (Indice_Specials != -1) {

							if (moneySuficcient(3, Indice_Specials + 29)) {
								accionCorrect = 3;
								sembrarSpecials();
							} else {
								if (!processData) {
									backuLastState = State_Game;
									State_Game = Constants.State_No_Money;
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
									State_Game = Constants.State_No_Money;
								}
								return;
							}
						}
					}

					break;
				case 1:/*Terreno arado*/
					// Plowed tile without a seed opens the crop market with pressMarket false, so
					// confirming there plants at once and backing out returns to the game.
					if(Indice_Seeds == -1){
						State_Game = Constants.State_Market_Crops;
						Indice_Seeds = 0;
						pressMarket = false;
					} else {
						// With a seed: the price is paid now and code 3 is queued; sembrarCrops
						// creates the plant when the bar finishes.
						if (moneySuficcient(1, Indice_Seeds)){
							Tree getInfo = new Tree(Indice_Seeds);

							assignQuantity(-getInfo.getMoneyPay(), 0, -getInfo.getMoneyPayDiamonts());
							accionCorrect = 3;
						} else {
							backuLastState = State_Game;
							State_Game = Constants.State_No_Money;
						}
					}
					break;
					
				// Harvested tile: plow it again.
				case 2:/*Terreno regado*/
					accionCorrect = Harar();
				break;


			case 3:/*Terreno plantado*/
				/*ubicar el escaque para diferenciarlo, si obedece al estado final o intermedio*/
				for (int k = 0; k< NPlantSembradas ; k++) {/*plantas*/
					if (plants[k].getPos_X()==Constants.Index_Cursor_X && plants[k].getPos_Y()==Constants.Index_Cursor_Y){
						// Ripe (5 to 7): pays coins and experience now, clears the seed and queues
						// code 2, after which recolectCrops removes the plant and counts the
						// mission. Stage 8 is plowed away. Younger plants jump to stage 5 for one
						// diamond, queued as -1 so only the bar plays, and only when no animation
						// runs.
						if (plants[k].getNtiled()>=5 && plants[k].getNtiled()<8) {
							Constants.objectChoosed = Constants.Object_Recolect;
							accionCorrect = 2;
							assignQuantity(plants[k].getMoneyWin(), plants[k].getExpWin(), 0);
							Indice_Seeds = -1;
						} else if (plants[k].getNtiled()==8) {
							accionCorrect = Harar();
						} else {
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
									State_Game = Constants.State_No_Money;
									More_Coins = false;
								}
							}
						}
						break;
					}
				}

				// Runs for every code-3 tile, so a ready animal there is collected by the same
				// tap.
				recolectAnimals();

			break;

			}

		}else {/*si esta cosechando*/
			// In destroy mode any non-empty tile is destroyed; the zero amounts still raise
			// rangkUp but leave the ranking unchanged.
			if(mapGame[Constants.Index_Cursor_Y][Constants.Index_Cursor_X]!=0) {
				// Destroy mode: any non-empty tile is cleared at once and becomes 0 after the bar.
				accionCorrect = 0;
				destroy();
				assignQuantity(0, 0, 0);
			}
		}

		// Queues the tile: status, x and y in row indexFinalSatusNewMap, its map position via
		// getPosMultitouch, then the index advances; getPosMultitouch must run before that
		// increment.
		if (accionCorrect!=-1){
			statusNewMap[indexFinalSatusNewMap]=accionCorrect;
			multitouchMap[indexFinalSatusNewMap][0] = Constants.Index_Cursor_X;
			multitouchMap[indexFinalSatusNewMap][1] = Constants.Index_Cursor_Y;
			getPosMultitouch();
			indexFinalSatusNewMap++;
			processData = true;
		}

	}

	private void preTutorial(javax.microedition.lcdui.Graphics g) {
		String Mens[] = new String[10];
		int pos_Y = 20;
		int j = 0;
		int Pos_X = 1;
		int maxCaracter = 22;

		// Shows InfoBlackBerry wrapped at 22 characters, plus text 170 blinking every 300 ms near
		// the bottom, 33 px up or 70 on screens taller than 260.
		Mens[0] = InfoBlackBerry;
		Mens = DivideCadena(Mens, maxCaracter, 1);


		/************************************INFO***************************************/
		pos_Y = 20;
		Pos_X = 1;
		for (j = 0; j < lineas; ++j) {
			BitmapFont.drawString(	g,getWidth()/2, pos_Y,
					javax.microedition.lcdui.Graphics.HCENTER,
					Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
			pos_Y += Constants.dif_Help_Text;
		}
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
				BitmapFont.drawString(g, getWidth() / 2, pos_Y,
						javax.microedition.lcdui.Graphics.HCENTER,
						Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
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

		// The notice replaces the pages until a fire or tap clears showMessageBlackberry.
		if (isBlackberry && showMessageBlackberry == true){
			preTutorial(g);
			return;
		}

		String Mens[] =  new String[10];
		int pos_Y=20;
		int j=0;
		int Pos_X=1;
		int maxCaracter = 22;
		// Page 0 stacks texts 162, 163 and 164 with a blank row between them; pages 1 to 5 each
		// show one text, 165 to 169.
		switch(indice_Tutorial) {

			case 0:

				Mens[0] = Texto.getText(162);
				Mens = DivideCadena(Mens,maxCaracter,1);

				/************************************INFO***************************************/
				pos_Y=20;
				Pos_X=1;
				for (j=0; j<lineas;++j) {
					 BitmapFont.drawString(	g,getWidth()/2, pos_Y,
					 javax.microedition.lcdui.Graphics.HCENTER,
					 Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
					pos_Y+=Constants.dif_Help_Text;
				}

				/************************************INFO***************************************/

				Mens = new String [10];
				Mens[0] = Texto.getText(163);
				Mens = DivideCadena(Mens,maxCaracter,1);
				pos_Y+=Constants.dif_Help_Text;

				Pos_X=1;
				for (j=0; j<lineas;++j) {
					BitmapFont.drawString(	g,getWidth()/2, pos_Y,
							javax.microedition.lcdui.Graphics.HCENTER,
							Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
					pos_Y+=Constants.dif_Help_Text;
				}

				/************************************INFO***************************************/
				Mens[0] = Texto.getText(164);
				Mens = DivideCadena(Mens,maxCaracter,1);
				pos_Y+=Constants.dif_Help_Text;

				Pos_X=20;
				for (j=0; j<lineas;++j) {
					BitmapFont.drawString(	g,getWidth()/2, pos_Y,
							javax.microedition.lcdui.Graphics.HCENTER,
							Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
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
				BitmapFont.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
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
				BitmapFont.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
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
				BitmapFont.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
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
				BitmapFont.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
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
				BitmapFont.drawString(	g,getWidth()/2, pos_Y,
				javax.microedition.lcdui.Graphics.HCENTER,
				Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars,20,true);
				pos_Y+=Constants.dif_Help_Text;
				}
			break;
		}

		// The page image goes at half the screen height, or one row below the text when the text
		// reaches that far.
		if (pos_Y+Constants.dif_Help_Text<getHeight()/2){
			pos_Y = getHeight()/2;
		} else {
			pos_Y +=Constants.dif_Help_Text;
		}

		g.drawImage(Constants.imageTutorial [indice_Tutorial], Constants.Aux_Deslizante_X, pos_Y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		// A tap hint is drawn on pages 0 to 3 once the slide has stopped.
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
				BitmapFont.drawString(g, getWidth() / 2, pos_Y,
						javax.microedition.lcdui.Graphics.HCENTER,
						Constants.Fuente_Blanca, Mens[j].trim(), Constants.fontYellowModulos, Constants.fontMapChars, 20, true);
				pos_Y += Constants.dif_Help_Text;
			}
		}
		animationTuto();
		if(System.currentTimeMillis()-Time_tuto>=300){
			Time_tuto=System.currentTimeMillis();
			msjInfoTuto=!msjInfoTuto;
		}
	}

	private void recolectAnimals(){
		for (int i = 0; i <  NanimalsPut; i++) {
			if (animalsPut[i].getPos_X()==Constants.Index_Cursor_X && animalsPut[i].getPos_Y()==Constants.Index_Cursor_Y){

				// The first ready animal on the tile pays its coins without experience, restarts
				// its timer and queues a -1 entry, which only animates.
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

    
    
    private void destroy()
    {
    	//Lista de animales para ver si uno esta en esa posición
    	for (int i = 0; i < NanimalsPut; i++) {
    		// Removes at most one animal, one plant and one decoration on the cursor tile, moving
    		// each to -1000 and pushing its slot onto the matching free stack.
    		if(animalsPut[i].getPos_X() == Constants.Index_Cursor_X && animalsPut[i].getPos_Y() == Constants.Index_Cursor_Y)
    		{
    			animalsPutFree[indexanimalsPut] = i;
    			animalsPut[i].setPos_X(-1000);
    			animalsPut[i].setPos_Y(-1000);
    			indexanimalsPut++;
    			break;
    		}
		}
    	
    	//Lista de cultivos para ver si uno esta en esa posición
    	for (int i = 0; i < NPlantSembradas; i++) {
    		if(plants[i].getPos_X() == Constants.Index_Cursor_X && plants[i].getPos_Y() == Constants.Index_Cursor_Y)
    		{
    			FruitFree[indexFruitFree] = i;
    			plants[i].setPos_X(-1000);
    			plants[i].setPos_Y(-1000);
    			indexFruitFree++;
    			break;
    		}
    			
		}
    	
    	//Lista de decoraciones para ver si una esta en esa posición
    	for (int i = 0; i < NdecorationsPut; i++) {
    		if(decorationsPut[i].getPos_X() == Constants.Index_Cursor_X 
    				&& decorationsPut[i].getPos_Y() == Constants.Index_Cursor_Y)
    		{
    			decorationsPutFree[indexdecorationsPut] = i;
    			decorationsPut[i].setPos_X(-1000);
    			decorationsPut[i].setPos_Y(-1000);
    			indexdecorationsPut++;
    			break;
    		}
    			
		}
    }

	
    
      
    /**Busca las posiciones del multitouch*/
    private void getPosMultitouch()
    {
    	// Walks the same grid as updateWorld to the cursor tile and stores its unscrolled map
    	// position in posMultitouch at the queue tail.
    	int Pos_Initial_Map_X = (Constants.N_TiledWorld_X*Constants.TamTiled_X)/2;
    	int Pos_Initial_Map_Y = 0;
    	int Aux_Pos_Initial_Map_X = (Constants.N_TiledWorld_X*Constants.TamTiled_X)/2;
    	int Aux_Pos_Initial_Map_Y = 0;
    	
    	boolean finish = false;
    	for (byte Y = 0; Y < Constants.N_TiledWorld_Y; Y++) 
    	{
    		Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
    		Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;
    		for (byte X= 0; X < Constants.N_TiledWorld_X; X++) 
    		{
    			//Seguimos a la siguiente posición del multitouch si aún no hemos encontrado la casilla
    			if(Constants.Index_Cursor_X != X || Constants.Index_Cursor_Y != Y)
    			{
    				Pos_Initial_Map_X += Constants.TamTiled_X/2;
    				Pos_Initial_Map_Y+= Constants.TamTiled_Y/2;
    			}
    			else{
    				posMultitouch[indexFinalSatusNewMap][0]= Pos_Initial_Map_X ; 
        			posMultitouch[indexFinalSatusNewMap][1] = Pos_Initial_Map_Y ; 
    				finish = true;
    				break;
    			}
    				
    		}
    		if(finish)
    			break;
    		Aux_Pos_Initial_Map_X -= Constants.TamTiled_X/2;
    		Aux_Pos_Initial_Map_Y+= Constants.TamTiled_Y/2;
    	}
    }

    
    /** 
     * Realiza todas la transacciones y logica para el juego en estado ABOUT
     */
  	public void Key_State_About(int key , int gamekey) 
	{
  		// Close, fire and key 5 all return to the main menu.
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
			State_Game = Constants.State_Main_Menu;
		}
	}  	

  	
  	/** 
     * Realiza todas la transacciones y logica para el juego en estado WIN MISSION
     */
  	public void Key_State_WinMission(int key , int gamekey) 
	{
  		// Continues to the next mission, which validateWinMission has already selected.
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
  			State_Game = Constants.State_Show_Mission;
		}
	}  

	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado LEVEL UP
     */
  	public void Key_State_LevelUP(int key , int gamekey) 
	{
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
			State_Game = Constants.State_Main_Game;	
		}
	}

	
	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado HELP
     */
  	public void Key_State_Help(int key , int gamekey) 
	{
  		 //Rigth Softkey
		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5) 
		{
			State_Game = Constants.State_Main_Menu; 
		}
		//Keys up
		else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2)
		{
			// Scrolls 16 px at a time within 0..Pos_Final_Help_Y, the per-language limit set
			// together with the text.
			if(Constants.Pos_Init_Help_Y - 16 >= 0) 
				Constants.Pos_Init_Help_Y-=16;
		}
		//Keys down
		else if (gamekey == Canvas.DOWN || key == Canvas.KEY_NUM8)
		{
			if(Constants.Pos_Init_Help_Y + 16 <= Constants.Pos_Final_Help_Y) 
				Constants.Pos_Init_Help_Y+=16;
		}	
	}

  	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado COMPRAR DECORACIONES
     */
  	public void Key_State_Market_Decorations(int key , int gamekey)
  	{
  	//Rigth Softkey
  		if(isRightSoftkeyPressed(key, gamekey))
  		{	
  			State_Game = Constants.State_Market;
  			Indice_Decorations = -1;
  		}
  		//Left Softkey
  		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
  		{
  			// Locked entries ignore confirm. Unlocked ones only check funds here; payment and
  			// placement happen later on the map tap in functionKeyFireMainGame.
  			if(isAvalaibleDecorations(Indice_Decorations,false))
  			{
  						  			
  	  			//Se valida si  hay suficiente dinero para comprar la decoración al momento de dar click en el menu
  		  		if(moneySuficcient(3,Indice_Decorations)){
  		  			Constants.objectChoosed = Constants.Object_Market;
  		  			State_Game = Constants.State_Main_Game;			
  		  		}			             	
  		  		else{
  		  			backuLastState = State_Game;
  		  			State_Game = Constants.State_No_Money;
  		  		}
  			}
  			 							
  		}
  		//Keys Right
  		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
  		{
  			Indice_Decorations++;
  			// 29 decorations, indices 0 to 28, wrapping in both directions.
  			if(Indice_Decorations > 28) 
  			{
  				Indice_Decorations = 0;
  			}
  		}
  		//Keys Left
  		else if (gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4)
  		{
  			Indice_Decorations--;
  			if(Indice_Decorations < 0) 
  			{
  				Indice_Decorations = 28;
  			}
  		}		
  	}

  	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado WATCH MISSIONS
     */
  	public void Key_State_Show_Missions(int key , int gamekey) 
	{
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
  			State_Game = Constants.State_Main_Game;
		}
	}

  	
  	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado COMPRAR ESPECIALES
     */
  	public void Key_State_Market_Specials(int key , int gamekey)
  	{
  	//Rigth Softkey
  		if(isRightSoftkeyPressed(key, gamekey)) 
  		{	
  			State_Game = Constants.State_Market;
  			Indice_Specials = -1;
  		}
  		//Left Softkey
  		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
  		{
  			switch (Indice_Specials) {
			// Special 0 costs 5 diamonds and harvests every plant at stage 5 to 7, paying each,
			// counting missions, marking the tile harvested and freeing the slot; it then collects
			// every ready animal. The totals feed the floating amount.
			case 0:
				//Se valida si  hay suficientes diamantes para comprar el especial
		  		if(Constants.QuantityDiamants >= 5)
		  		{
		  			//Descontamos el dinero
		  			Constants.QuantityDiamants-=5;
		  			//Se anima todo 
		  			animationSpecial = true;
		  			Animation_Special_Y = getHeight()/2;
		  			//La acumulacion de exp y money
		  			accumulatedExp = 0;
		  			accumulatedMoney = 0;
		  			for (int i = 0; i < NPlantSembradas; i++) 
		  			{
		  				if(plants[i].getPos_Y() != -1000 && (plants[i].getNtiled() >= 5) &&  (plants[i].getNtiled() < 8))
		  				{
		  					restValueMission(plants[i].getType());	
		  					//Se agrega el indice donde se estaba el arbol
		  					FruitFree[indexFruitFree] = i;
		  					//Se dan monedas y experiencia
		  					 assignQuantity(plants[i].getMoneyWin(), plants[i].getExpWin(),0);
		  					 accumulatedExp +=  plants[i].getExpWin();
		  					 accumulatedMoney += plants[i].getMoneyWin();
		  					 //Se pone en posible sembrable
		  					 mapGame[plants[i].getPos_Y()][plants[i].getPos_X()] = 2;
		  					 //Quitamos al arbol del mapa
		  					 plants[i].setPos_X(-1000);
		  					 plants[i].setPos_Y(-1000);
		  					 //Actualizamos el contador de frutas recolectadas
		  					indexFruitFree++;
		  				}
		  			}
		  			
		  			//Animales Listos para recolectar
		  			for (int i = 0; i < NanimalsPut; i++) 
		  			{
		  				// Ready animals still on the map are collected, and their feeding timer
		  				// restarts from now.
		  				if(animalsPut[i].getPos_Y() != -1000 && animalsPut[i].isReady())
		  				{
		  					//Ponemos al animal como no listo
		  					animalsPut[i].setReady(false);
		  					//Actualizamos el tiempo en la que se comenzo a alimentar
		  					animalsPut[i].currentTime = System.currentTimeMillis();
		  					//Actualizamos las recompensas y la experiencia
		  					 assignQuantity(animalsPut[i].getMoneyWin(), animalsPut[i].getExpWin(),0);
		  					 accumulatedExp +=  animalsPut[i].getExpWin();
		  					 accumulatedMoney += animalsPut[i].getMoneyWin();
		  				}
					}
		  			
		  			
		  			State_Game = Constants.State_Main_Game;
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = Constants.State_No_Money;
		  			More_Coins = false;	
		  		}
				break;
				
			// Special 1 costs 5 diamonds: every harvested tile is plowed again for 1 experience,
			// and every stage-8 plant is cleared to plowed land for 1 experience.
			case 1: 
				
				//Se valida si  hay suficientes diamantes para comprar el especial
		  		if(Constants.QuantityDiamants >= 5)
		  		{
		  			//Descontamos el dinero
		  			Constants.QuantityDiamants-=5;
		  			//Se anima todo 
		  			animationSpecial = true;
		  			accumulatedExp = 0;
		  			Animation_Special_Y = getHeight()/2;
		  			accumulatedMoney = 0;
		  			for (byte Y = 0; Y < Constants.N_TiledWorld_Y; Y++) 
		  			{
		  				for (byte X= 0; X < Constants.N_TiledWorld_X; X++) 
		  				{
		  					if(mapGame[Y][X] == 2)
		  					{
		  						mapGame[Y][X] = 1;
		  						assignQuantity(0, 1,0);
		  						accumulatedExp++;
			  				}
		  						
		  				}
		  			}
		  			
		  			//Lista con todos los cultivos del mapa 
		  			for (int i = 0; i < NPlantSembradas; i++) {
		  				if(plants[i].getPos_Y() != -1000 && plants[i].getNtiled() == 8)
		  				{
		  					assignQuantity(0, 1,0);
		  					accumulatedExp++;
		  					 //Se pone en posible sembrable
		  					mapGame[plants[i].getPos_Y()][plants[i].getPos_X()] = 1;
		  					//Se agrega el indice donde se estaba el arbol
		  					FruitFree[indexFruitFree] = i;
		  					 //Quitamos al arbol del mapa
		  					 plants[i].setPos_X(-1000);
		  					 plants[i].setPos_Y(-1000);
		  					 //Actualizamos el contador de frutas recolectadas
		  					indexFruitFree++;		
		  				}	
		  			}		        			
		  					  			
		  			State_Game = Constants.State_Main_Game;
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = Constants.State_No_Money;
		  			More_Coins = false;
		  		}
				break;

			// Special 2 costs 10 diamonds and lifts every plant below stage 5 to stage 5, ready to
			// harvest.
			case 2: 
				//Se valida si  hay suficientes diamantes para comprar el especial
		  		if(Constants.QuantityDiamants >= 10)
		  		{
		  			//Descontamos el dinero
		  			Constants.QuantityDiamants-=10;		        			
		        			
		  			for (int i = 0; i < NPlantSembradas; i++) {
		  				if(plants[i].getNtiled() < 5)
		  				 plants[i].setNtiled(5);
		  			}			
		  			State_Game = Constants.State_Main_Game;
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = Constants.State_No_Money;
		  			More_Coins = false;
		  		}
				break;			
				
			default:
				break;
			}
  			
  						  			 							
  		}
  		//Keys Right
  		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
  		{
  			// Three specials, indices 0 to 2.
  			Indice_Specials++;
  			if(Indice_Specials > 2) 
  			{
  				Indice_Specials = 0;
  			}
  		}
  		//Keys Left
  		else if (gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4)
  		{
  			Indice_Specials--;
  			if(Indice_Specials < 0) 
  			{
  				Indice_Specials = 2;
  			}
  		}		
  	}

  	
  	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado COMPRAR ANIMALES
     */
  	public void Key_State_Market_Animals(int key , int gamekey)
  	{
  		//Rigth Softkey
		if(isRightSoftkeyPressed(key, gamekey)) 
		{	
			State_Game = Constants.State_Market;
			Indice_Animals = -1;
		}
		//Left Softkey
		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{
			
			// Same rule as decorations: funds are checked here and paid on placement.
			if(isAvalaibleAnimals(Indice_Animals, false))
			{
				 							 		  			
		  			//Se valida si  hay suficiente dinero para comprar el animal al momento de dar click en el menu
/*Comprar*/	  		if(moneySuficcient(2,Indice_Animals)){
		  			Constants.objectChoosed = Constants.Object_Market;
		  			State_Game = Constants.State_Main_Game;			
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = Constants.State_No_Money;
		  		}
		  		
			}
			 							
		}
		//Keys Right
		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
		{
			Indice_Animals++;
			// Eight animals, indices 0 to 7.
			if(Indice_Animals > 7) 
			{
				Indice_Animals = 0;
			}
		}
		//Keys Left
		else if (gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4)
		{
			Indice_Animals--;
			if(Indice_Animals < 0) 
			{
				Indice_Animals = 7;
			}
		}		
  	}

  	
  	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado COMPRAR SEMILLAS
     */
  	public void Key_State_Market_Crops(int key , int gamekey)
  	{
  	//Rigth Softkey
		if(isRightSoftkeyPressed(key, gamekey)) 
		{	
			// Back returns to where the screen was opened from: the map when pressMarket is false,
			// the market otherwise.
			if(!pressMarket)
					State_Game = Constants.State_Main_Game;
			else
				State_Game = Constants.State_Market;
			Indice_Seeds = -1;
		}
		//Left Softkey
		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{
			//Se valida si  hay suficiente dinero para comprar la semila al momento de dar click en el menu
			
			if(isAvalaibleCrops(Indice_Seeds,false))
			{
				if(moneySuficcient(1,Indice_Seeds)){
		  			Constants.objectChoosed = Constants.Object_Market;
		  			State_Game = Constants.State_Main_Game;		
		  			// Opened from a plowed tile: presetting Msj_Type skips the confirmation, so
		  			// the fire handler queues the planting on the cursor tile immediately.
		  			if(!pressMarket)
					{
						//Determinamos el tipo de mensaje y procesamos la acción en el juego
						Constants.Msj_Type = Constants.Msj_Sembrar;
						functionKeyFireMainGame();
					}
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = Constants.State_No_Money;
		  		}
			}
			 
			
		}
		//Keys Right
		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
		{
			Indice_Seeds++;
			// 13 crops, indices 0 to 12.
			if(Indice_Seeds > 12) 
			{
				Indice_Seeds = 0;
			}
		}
		//Keys Left
		else if (gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4)
		{
			Indice_Seeds--;
			if(Indice_Seeds < 0) 
			{
				Indice_Seeds = 12;
			}
		}		
  	}

  	
  	
  	
  	/**
  	 * Función que verifica si hay suficiente dinero para comprar un elemento
  	 * @param type Es el tipo de elemento a consultar
  	 * @param ObjectChoosed Es el elemento que se va a comprar
  	 * @return Boolean indicando si hay o no dinero suficiente
  	 */
  	private boolean moneySuficcient(int type,int ObjectChoosed)
  	{
  		// Type 1 is crops, 2 animals, 3 decorations where indices from 29 are specials at a flat
  		// 15 diamonds, 5 expansions; any other type compares coins with ObjectChoosed as a plain
  		// amount. A nonzero diamond price is checked against diamonds, else the coin price against
  		// coins; on failure More_Coins picks the shop mode, true for coins.
  		boolean moneyValidate = true;
  		switch (type) {
		case 1:
			if(!loadInformationMoneyToPayDiamonts(ObjectChoosed).equals("0"))
  			{
  				if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayDiamonts(ObjectChoosed))) {
  					moneyValidate = false;
  					More_Coins = false;
  				}						
  			}
  			else{
  				//Corroboramos si havi coins suficientes
  				if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPay(ObjectChoosed))) {
  					moneyValidate = false;
  					More_Coins = true;
  				}	
  			}	
			
			
			
			break;
			
		case 2:
			
			if(!loadInformationMoneyToPayAnimalsDiamonts(ObjectChoosed).equals("0"))
  			{
  				if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayAnimalsDiamonts(ObjectChoosed))) {
  					moneyValidate = false;
  					More_Coins = false;
  				}						
  			}
  			else{
  				//Corroboramos si havi coins suficientes
  				if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPayAnimals(ObjectChoosed))) {
  					moneyValidate = false;
  					More_Coins = true;
  				}	
  			}	
			
			break;

	  	case 5:
			if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDiamontsExpands(ObjectChoosed))) {
					moneyValidate = false;
					More_Coins = false;
			}	
			break;
			
		case 3:
			if(29 <= ObjectChoosed ) 
			{
				if(Constants.QuantityDiamants < 15) {
  					moneyValidate = false;
  					More_Coins = false;
  				}	
			}
			else{
				if(!loadMoneyToPayDecorationsDiamonts(ObjectChoosed).equals("0")){
		  				if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDecorationsDiamonts(ObjectChoosed))) 
		  				{
		  					moneyValidate = false;
		  					More_Coins = false;
		  				}
		  		}	
				
		  		else{
			  			if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPayDecorations(ObjectChoosed))) {
		  					moneyValidate = false;
		  					More_Coins = true;
		  				}	
			  			
			  	}	
			} 			
			break;

		default:
			if(Constants.QuantityCoins < ObjectChoosed) {
				moneyValidate = false;
				More_Coins = true;
			}
			break;
		}	
  		
  		return moneyValidate;
  	}

  	
  	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado MARKET
     */
  	public void Key_State_Market(int key , int gamekey) 
	{

		//Rigth Softkey
		if(isRightSoftkeyPressed(key, gamekey)) 
		{	
			State_Game = Constants.State_Menu_Game;
		}
		//Left softkey
		else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5) 
		{
			// Tabs 0 to 3 open their list at index 0 so the detail screen has a valid entry; tabs
			// 4 and 5 open the shop in diamond or coin mode and remember this state for Back.
			switch (Indice_Market) {
			case 0:
				pressMarket = true;
				//Se setean los indices para que estan en alto
				Indice_Seeds = 0;
					//Se corre el estado para mostrar las semillas de crops
					State_Game = Constants.State_Market_Crops;
				break;
				
			case 1: 
				//Se setean los indices para que estan en alto
				Indice_Animals = 0;
				//Se corre el estado para mostrar los animales
				State_Game = Constants.State_Market_Animals;
				break;

			case 2: 				
				//Se setean los indices para que estan en alto
				Indice_Decorations = 0;
				//Se corre el estado para mostrar las decoraciones
				State_Game = Constants.State_Market_Decorations;
				break;			
			case 3: 				
				//Se setean los indices para que estan en alto
				Indice_Specials = 0;
				//Se corre el estado para mostrar los especiales
				State_Game = Constants.State_Market_Specials;
				break;

			case 4: 				
				//corremos el estado para mostrar el menu para comprar diamantes
				More_Coins = false;
				backuLastState = State_Game;
				State_Game = Constants.State_No_Money;
				break;
			case 5: 				
				//corremos el estado para mostrar el menu para comprar coins
				More_Coins = true;
				backuLastState = State_Game;
				State_Game = Constants.State_No_Money;
				break;
				
			default:
				break;
			}
		}
		//Las teclas arriba y abajo no mueven el indice del market
		else if (gamekey != Canvas.UP && key != Canvas.KEY_NUM2 && gamekey != Canvas.DOWN && key != Canvas.KEY_NUM8)
		{
			//Key Right
			if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
			{
				Indice_Market++;
				// The optimized build skips tabs 1 and 2 in both directions: right from 0 jumps to
				// 3, left from 3 lands on 0.
				if(isOptimizada)
				{
					if(Indice_Market == 1)
						Indice_Market = 3;
				}
				if(Indice_Market > 5)
					Indice_Market = 0;
			}
			//Key Left
			else if (gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4) 
			{
				Indice_Market --;
				
				if(isOptimizada)
				{
					if(Indice_Market == 2)
						Indice_Market = 0;
				}
				if(Indice_Market < 0 )
					Indice_Market = 5;
			}
		}	
	}

  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado MENU GAME
     */
  	public void Key_State_Menu_Game(int key , int gamekey) 
	{

		//Rigth Softkey
		if(isRightSoftkeyPressed(key, gamekey)) 
		{	
			State_Game = Constants.State_Main_Game;

		}
		//Center key
		else if(gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{

			// Items are Object_Harar, the market, Object_Recolect, Object_Destroy and the mission
			// screen, in that order.
			switch (Indice_Menu_Game) {
			case 0:
				Constants.objectChoosed = Constants.Object_Harar;
				State_Game = Constants.State_Main_Game;
				break;
				
			case 1: 
				Constants.objectChoosed = 0;
				State_Game = Constants.State_Market;
				break;

			case 2: 
				Constants.objectChoosed = Constants.Object_Recolect;
				State_Game = Constants.State_Main_Game;
				break;
			
			case 3: 
				Constants.objectChoosed = Constants.Object_Destroy;
				State_Game = Constants.State_Main_Game;
				break;
				
			case 4: 
				Constants.objectChoosed = 0;			
				State_Game = Constants.State_Show_Mission;
				break;			
			default:
				break;
			}	
		}
				
		//Key Up
		else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2) 
		{
			// Five items, indices 0 to 4.
			Indice_Menu_Game --;
			if(Indice_Menu_Game < 0 )
				Indice_Menu_Game = 4;
		}
		//Key Down
		else if (gamekey == Canvas.DOWN || key == Canvas.KEY_NUM8)
		{
			Indice_Menu_Game++;
			if(Indice_Menu_Game > 4)
				Indice_Menu_Game = 0;
		}
		
	}

  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado MENU OPTIONS
     */
  	public void Key_State_Menu_Options(int key , int gamekey) 
	{
  		//Rigth Softkey
		if(isRightSoftkeyPressed(key, gamekey)) 
		{	
			State_Game = Constants.State_Main_Menu;
		}
		//Center key
		else if(gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{

			switch (Indice_Menu) {
			case 0:
				// Preselects the flag of the current language so the screen opens on it; in the
				// reduced set indices 0 and 1 stand for the Russian and Polish files, which is why
				// those map to 0 and 1.
				comeMainGame = true;
				//Vamos a la pantalla de idiomas
				State_Game = Constants.State_Idioma;		
				//Centramos el indice para mostrar el idioma mejor 
				if(Idioma_Text.equals("/textos_es.txt"))
					Constants.Index_Flags = 0;
				else if(Idioma_Text.equals("/textos_al.txt"))
					Constants.Index_Flags = 1;
				else if(Idioma_Text.equals("/textos_fr.txt"))
					Constants.Index_Flags = 2;
				else if(Idioma_Text.equals("/textos_en.txt"))
					Constants.Index_Flags = 3;
				else if(Idioma_Text.equals("/textos_pl.txt"))
					Constants.Index_Flags = 1;
				else if(Idioma_Text.equals("/textos_ru.txt"))
					Constants.Index_Flags = 0;
				// Called after State_Game is set so the flag images are the ones loaded.
				Load_Imagenes();
				break;				
				
			// The sound toggle also switches the option's text id between 16 when off and 15 when
			// on.
			case 1: 
				//Determinamos si el sonido está prendido o apagado
				if(Constants.Sonido_On)
				{
					Constants.Sonido_On = false;
					Constants.itemsOptions[1] = 16;
					//Detenemos el sonido
					m_Sound.stop((byte) 0);
				}
				else{
					Constants.Sonido_On = true;
					Constants.itemsOptions[1] = 15;
				}
					
				break;

			default:
				break;
			}
				
		}
		//Key Up
		else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2) 
		{
			Indice_Menu --;
			if(Indice_Menu < 0 )
				Indice_Menu = 1;
		}
		//Key Down
		else if (gamekey == Canvas.DOWN || key == Canvas.KEY_NUM8)
		{
			Indice_Menu++;
			if(Indice_Menu > 1)
				Indice_Menu = 0;
		}
		
	}

    public void Key_State_Idioma(int keyCode, int gameAction) {
        // Back only works when the screen was opened from options.
        if (isRightSoftkeyPressed(keyCode, gameAction)) {
            if (comeMainGame) {
                State_Game = Constants.State_Menu_Options;
                Load_Imagenes();
            }
        } else if ((gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) || isLeftSoftkeyPressed(keyCode, gameAction)) {
            // The next state is set first so Load_Imagenes at the end loads its images; the old
            // language record is removed, then the new path is loaded as text and saved.
            State_Game = comeMainGame ? Constants.State_Menu_Options : Constants.State_Choose_Sound;
            Bd_Idioms.borrartodo();

            switch (Constants.Index_Flags) {
                case 0:
                    // Indices 0 and 1 mean different files in the reduced set.
                    if (isRuso) {
                        Idioma_Text = "/textos_ru.txt";
                        Constants.Pos_Final_Help_Y = 970;
                        break;
                    } else {
                        Idioma_Text = "/textos_es.txt";
                        Constants.Pos_Final_Help_Y = 1160;
                        break;
                    }
                case 1:
                    if (isRuso) {
                        Idioma_Text = "/textos_pl.txt";
                        Constants.Pos_Final_Help_Y = 970;
                        break;
                    } else {
                        Idioma_Text = "/textos_al.txt";
                        Constants.Pos_Final_Help_Y = 970;
                        break;
                    }
                case 2:
                    Idioma_Text = "/textos_fr.txt";
                    Constants.Pos_Final_Help_Y = 1140;
                    break;
                case 3:
                    Idioma_Text = "/textos_en.txt";
                    Constants.Pos_Final_Help_Y = 970;
                    break;
                case 4:
                    Idioma_Text = "/textos_ru.txt";
                    Constants.Pos_Final_Help_Y = 970;
                    break;
                case 5:
                    Idioma_Text = "/textos_pl.txt";
                    break;
            }
            Inicializa_Texto();
            Bd_Idioms.base(Idioma_Text);
            Load_Imagenes();
        } else if (gameAction == Canvas.LEFT || keyCode == Canvas.KEY_NUM4) {
            // With flags, a new choice waits for any slide to end and then enters from x=354; the
            // optimized build only changes the index. The range is 0 to 3, or 0 to 1 in the
            // reduced set.
            if (!Constants.Press_Der && !Constants.Press_Izq && !isOptimizada) {
                Constants.Index_Flags--;
                if (Constants.Index_Flags < 0) {
                    Constants.Index_Flags = isRuso ? 1 : 3;
                }
                Constants.Aux_Deslizante_X = 354;
                Constants.Press_Izq = true;
            } else if (isOptimizada) {
                Constants.Index_Flags--;
                if (Constants.Index_Flags < 0) {
                    Constants.Index_Flags = isRuso ? 1 : 3;
                }
            }
        } else if (gameAction == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6) {
            if (!Constants.Press_Der && !Constants.Press_Izq && !isOptimizada) {
                Constants.Index_Flags++;
                if (isRuso) {
                    if (Constants.Index_Flags > 1) {
                        Constants.Index_Flags = 0;
                    }
                } else {
                    if (Constants.Index_Flags > 3) {
                        Constants.Index_Flags = 0;
                    }

                }
                Constants.Aux_Deslizante_X = -135;
                Constants.Press_Der = true;
            } else if (isOptimizada) {
                Constants.Index_Flags++;
                if (isRuso) {
                    if (Constants.Index_Flags > 1) {
                        Constants.Index_Flags = 0;
                    }
                } else {
                    if (Constants.Index_Flags > 3) {
                        Constants.Index_Flags = 0;
                    }

                }
            }
        }
    }

    public void Key_State_Main_Menu(int keyCode, int gameAction) {
        if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
            switch (Indice_Menu) {
                case 0:
                    // A stored game (Bd_Games.i nonzero) opens the sub-menu; otherwise loading
                    // starts at once with a fresh timer.
                    Bd_Games.registro();
                    if (Bd_Games.i != 0) {
                        Indice_Menu = 0;
                        State_Game = Constants.State_SubMenu;
                    } else {
                        State_Game = Constants.State_Loading;
                        Time_Prev = System.currentTimeMillis();
                    }
                    Load_Imagenes();
                    break;

                case 1:
                    Indice_Menu = 0;
                    State_Game = Constants.State_Menu_Options;
                    // Shows the on or off label matching the current sound setting.
                    if (Constants.Sonido_On) {
                        Constants.itemsOptions[1] = 15;
                    } else {
                        Constants.itemsOptions[1] = 16;
                    }

                    break;
                case 2:
                    // Item 2 is help unless more-games is on. Tutorial images must load before the
                    // centre x is computed; the more-games path reads descriptions first so
                    // blocked slots are known, then picks the first open slot.
                    if (!whit_GMG.equals("true")) {
                        comeMainGame = true;
                        indice_Tutorial = 0;
                        State_Game = Constants.State_Help;
                        showMessageBlackberry = true;
                        Load_Imagenes();
                        Constants.Aux_Deslizante_X = (getWidth() - Constants.imageTutorial[indice_Tutorial].getWidth()) / 2;
                    } else {

                        Inicializa_GMG();
                        State_Game = Constants.State_GMG;
                        Load_Imagenes();
                        Constants.Index_Flags = 0;
                        while (Constants.screenBloq[Constants.Index_Flags] != 0x0) {
                            Constants.Index_Flags++;
                            if (Constants.Index_Flags > 3) {
                                Constants.Index_Flags = 0;
                            }
                        }
                        Constants.Aux_Deslizante_X = (getWidth() - Constants.GMG_Images[Constants.Index_Flags].getWidth()) / 2;
                    }
                    break;

                case 3:
                    State_Game = Constants.State_About;
                    break;

                case 4:
                    // Ends the loop in run, which then exits the MIDlet.
                    Exit_Game = true;
                    break;
            }


        } else if (gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
            Indice_Menu--;
            if (Indice_Menu < 0) {
                Indice_Menu = 4;
            }
        } else if (gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
            Indice_Menu++;
            if (Indice_Menu > 4) {
                Indice_Menu = 0;
            }
        }
    }

    public void pointerPressed(int pX, int pY) {
        // Touch handlers mostly translate taps into keyPressed calls with codes the Key_State_*
        // methods accept, so keys and touch share one path.
        switch (State_Game) {
            case Constants.State_Main_Menu:
                Touch_State_MenuMain(pX, pY, Constants.itemsMenu.length);
                break;
            case Constants.State_Menu_Options:
                Touch_State_MenuMain(pX, pY, Constants.itemsOptions.length);
                break;
            case Constants.State_About:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case Constants.State_Help:
                Touch_State_Tutorial(pX, pY);
                break;
            case Constants.State_Idioma:
                Touch_State_Idioma(pX, pY);
                break;
            case Constants.State_Main_Game:
                Touch_State_Main_Game(pX, pY);
                break;
            case Constants.State_Menu_Game:
                Touch_State_Menu_Game(pX, pY);
                break;
            case Constants.State_Market:
                Touch_State_Markets(pX, pY);
                break;
            case Constants.State_Market_Crops:
                Touch_State_Markets(pX, pY);
                break;
            case Constants.State_Market_Animals:
                Touch_State_Markets(pX, pY);
                break;
            case Constants.State_Market_Decorations:
                Touch_State_Markets(pX, pY);
                break;
            case Constants.State_Show_Mission:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case Constants.State_Market_Specials:
                Touch_State_Markets(pX, pY);
                break;
            case Constants.State_Win_Mission:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case Constants.State_Win_LevelUp:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case Constants.State_No_Money:
                Touch_State_Markets(pX, pY);
                break;
            case Constants.State_SubMenu:
                Touch_State_MenuMain(pX, pY, Constants.itemsSubMenu.length);
                break;
            case Constants.State_QuestionExit:
                Touch_State_QuestionExit(pX, pY);
                break;
            case Constants.State_Tutorial:
                Touch_State_Tutorial(pX, pY);
                break;
            case Constants.State_Choose_Sound:
                Touch_State_QuestionExit(pX, pY);
                break;
            case Constants.State_GMG:
                Touch_State_GMG(pX, pY);
                break;
            case Constants.State_GMG_Show:
                Touch_State_Show_GMG(pX, pY);
                break;
        }
    }

    private void Touch_State_GMG(int pX, int pY) {
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            State_Game = Constants.State_Main_Menu;
            Load_Imagenes();
        } else if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            GMG_Texto.getText(1).indexOf("http://");
            String GMG = "";
            if (Dynamic_GMG.equals("true")) {
                switch (Constants.Index_Flags) {
                    case 0:
                        GMG = GMG_Texto.getText(1).substring(16, GMG_Texto.getText(1).length());
                        break;
                    case 1:
                        GMG = GMG_Texto.getText(3).substring(16, GMG_Texto.getText(3).length());
                        break;
                    case 2:
                        GMG = GMG_Texto.getText(5).substring(16, GMG_Texto.getText(5).length());
                        break;
                    case 3:
                        GMG = GMG_Texto.getText(7).substring(20, GMG_Texto.getText(7).length());
                        break;
                }
                if (!GMG.startsWith("http://")) {
                    GMG = "http://" + GMG;
                }
                get_games(GMG);

            } else {
                State_Game = Constants.State_GMG_Show;
            }
        } else if (pX >= Constants.Choose_Language_Flech_Izq && pX <= Constants.Choose_Language_Flech_Izq + Constants.Flecha_Izq.getWidth() && pY >= Constants.Choose_Language_Flech_Y && pY <= Constants.Choose_Language_Flech_Y + Constants.Flecha_Izq.getHeight()) {
            // Arrows become keys 4 and 6; the right arrow's box uses the left arrow's size.
            keyPressed(Canvas.KEY_NUM4);
        } else if (pX >= Constants.Choose_Language_Flech_Der && pX <= Constants.Choose_Language_Flech_Der + Constants.Flecha_Izq.getWidth() && pY >= Constants.Choose_Language_Flech_Y && pY <= Constants.Choose_Language_Flech_Y + Constants.Flecha_Izq.getHeight()) {
            keyPressed(Canvas.KEY_NUM6);
        }

    }

    private void Touch_State_Show_GMG(int pX, int pY) {
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            State_Game = Constants.State_GMG;
        } else if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            State_Game = Constants.State_GMG;
        }
    }

    private void Touch_State_Tutorial(int pX, int pY) {
        // Close counts only when opened from the menus; otherwise a tap first dismisses the notice
        // and then turns pages like fire.
        if (comeMainGame && thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        } else if (isBlackberry && showMessageBlackberry) {
            showMessageBlackberry = false;
        } else {
            keyPressed(Canvas.KEY_NUM5);
        }


    }

    private void Touch_State_Main_Game(int pX, int pY) {
        // The menu icon sends -21 and the close icon -22, codes the softkey checks accept with
        // gameAction 0; any other tap picks a tile, and pointerReleased fires on it if no drag
        // followed.
        if (thereIsTouch(pX, 3, Constants.softKeyMenu.getWidth(),
                pY, getHeight() - Constants.softKeyMenu.getHeight() - 2, Constants.softKeyMenu.getHeight())) {
            keyPressed(-21);
        } else if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        } else {
            setIndex_Cursors(pX, pY);
        }

    }

    private void setIndex_Cursors(int pX, int pY) {
        int Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2);
        int Pos_Initial_Map_Y = 0;
        int Aux_Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2);
        int Aux_Pos_Initial_Map_Y = 0;
        boolean found = false;
        // Each touch starts with no pending corner miss.
        isTouchError = false;

        for (byte M_Y = 0; M_Y < Constants.N_TiledWorld_Y; M_Y++) {
            Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;

            Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;



            for (byte M_X = 0; M_X < Constants.N_TiledWorld_X; M_X++) {
                // Box test first, then the diamond test; boxes of neighbouring tiles overlap at
                // the corners, which is what touchIncorrect separates.
                if (pX >= (Constants.Pos_World_X + Pos_Initial_Map_X) && pX <= (Constants.Pos_World_X + Pos_Initial_Map_X) + Constants.TamTiled_X) {
                    if (pY >= (Constants.Pos_World_Y + Pos_Initial_Map_Y) && pY <= (Constants.Pos_World_Y + Pos_Initial_Map_Y) + Constants.TamTiled_Y) {
                        // After a corner hit, isTouchError stays true, so the next tile whose box
                        // contains the touch takes it without a corner test. Each touch starts with
                        // the flag cleared.
                        if (isTouchError || !touchIncorrect((Constants.Pos_World_X + Pos_Initial_Map_X), (Constants.Pos_World_Y + Pos_Initial_Map_Y), pX, pY)) {
                            isTouchError = false;
                            // a touched tile outside the playable area ends the search
                            if (M_X < Constants.Mat_Inf_X || M_X > Constants.Mat_Sup_X
                                    || M_Y < Constants.Mat_Inf_Y || M_Y > Constants.Mat_Sup_Y) {
                                return;
                            }
                            Constants.Index_Cursor_X = M_X;
                            Constants.Index_Cursor_Y = M_Y;
                            Pos_Press_X = pX;
                            Pos_Press_Y = pY;
                            found = true;
                            CanDragged = true;
                            break;
                        }
                    }
                }
                Pos_Initial_Map_X += Constants.TamTiled_X / 2;
                Pos_Initial_Map_Y += Constants.TamTiled_Y / 2;

            }

            if (found) {
                break;
            }

            Aux_Pos_Initial_Map_X -= Constants.TamTiled_X / 2;
            Aux_Pos_Initial_Map_Y += Constants.TamTiled_Y / 2;

        }

    }

    private boolean touchIncorrect(int init_X, int init_Y, int touchX, int touchY) {
        // Tests the four corner triangles of the box that lie outside the diamond, point by point;
        // a hit sets isTouchError and returns true. With 40x20 tiles the top-left triangle covers
        // 20 px on the top row, 19 on the next, down to 12 on row 8; the two middle rows are never
        // tested.
        int finX = Constants.TamTiled_X / 2;
        for (int j = init_Y; j < (init_Y + (Constants.TamTiled_Y / 2) - 1); j++) {
            for (int i = init_X; i < (init_X + finX); i++) {
                if (touchX == i && touchY == j) {
                    isTouchError = true;
                    return true;
                }
            }
            finX--;
        }
        finX = 1;
        for (int j = (init_Y + (Constants.TamTiled_Y / 2) + 1); j < (init_Y + Constants.TamTiled_Y); j++) {
            for (int i = init_X; i < (init_X + finX); i++) {
                if (touchX == i && touchY == j) {
                    isTouchError = true;
                    return true;
                }
            }
            finX++;
        }

        finX = (init_X + (Constants.TamTiled_X / 2) + 1);
        for (int j = init_Y; j < ((init_Y) + (Constants.TamTiled_Y / 2) - 1); j++) {
            for (int i = finX; i < (init_X + Constants.TamTiled_X); i++) {
                if (touchX == i && touchY == j) {
                    isTouchError = true;
                    return true;
                }
            }
            finX++;
        }

        finX = (init_X + (Constants.TamTiled_X / 2) + 1);
        for (int j = (init_Y + Constants.TamTiled_Y); j >= (init_Y + (Constants.TamTiled_Y / 2) + 1); j--) {
            for (int i = finX; i < (init_X + Constants.TamTiled_X); i++) {
                if (touchX == i && touchY == j) {
                    isTouchError = true;
                    return true;
                }
            }
            finX++;
        }
        return false;

    }

    private void Touch_State_Menu_Game(int pX, int pY) {

        // Close acts as the right softkey; the icon boxes below repeat the layout of
        // Paint_State_Menu_Game, including the fixed start above 320 px.
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }
        int pos_Y = Constants.Pos_Init_Menu_Y;

        if (getHeight() > 320) {
            pos_Y = ((getHeight() - 320) / 2) - 10;
        }


        for (int i = 0; i < Constants.optionsMenuGame.length; i++) {
            if (thereIsTouch(pX, (getWidth() / 2) - (Constants.optionsMenuGame[i].getWidth() / 2) - 30, Constants.optionsMenuGame[i].getWidth(),
                    pY, pos_Y, Constants.optionsMenuGame[i].getHeight())) {
                Indice_Menu_Game = i;
                keyPressed(Canvas.KEY_NUM5);
            }
            pos_Y += Constants.optionsMenuGame[i].getHeight() + 4;

            if (getHeight() > 320) {
                pos_Y += 4;
            }
        }

    }

    private void Touch_State_OnlyCloseMenu(int pX, int pY) {

        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }

    }

    private void Touch_State_Help(int pX, int pY) {
        CanDragged = false;
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        } else {
            Pos_Press_X = pY;
            Pos_Press_Y = pY;
            CanDragged = true;
        }
    }

    private void Touch_State_MenuMain(int pX, int pY, int endList) {
        // Button boxes start at 10 (40 above 320 px) and step by button height + 5 as in the menu
        // painters; endList is the item count of the current menu.
        int pos_Y = 10;
        if (getHeight() > 320) {
            pos_Y = 40;

        }

        for (int i = 0; i < endList; i++) {
            if (thereIsTouch(pX, (getWidth() / 2) - (Constants.MenuButton.getWidth() / 2), Constants.MenuButton.getWidth(),
                    pY, pos_Y, Constants.MenuButton.getHeight())) {
                Indice_Menu = i;
                keyPressed(Canvas.KEY_NUM5);
                break;
            } else {
                pos_Y += Constants.MenuButton.getHeight() + 5;
            }
        }

        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }

    }

    private void Touch_State_QuestionExit(int pX, int pY) {
        // OK acts as fire and close as the right softkey; the sound question uses this handler
        // too.
        if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            keyPressed(Canvas.KEY_NUM5);
        }
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }
    }

    private void Touch_State_Markets(int pX, int pY) {

        // Each area is tested independently against the rectangles Paint_DetailsMarket draws.
        if (thereIsTouch(pX, (getWidth() / 2) - (Constants.BackgMarket.getWidth() / 2) + 10,
                Constants.flechLeft.getWidth(),
                pY, (getHeight() / 2) - (Constants.flechLeft.getHeight() / 2), Constants.flechLeft.getHeight())) {
            keyPressed(Canvas.KEY_NUM4);
        }
        if (thereIsTouch(pX, (getWidth() / 2) - (Constants.BackgMarket.getWidth() / 2) + Constants.BackgMarket.getWidth() - Constants.flechRigth.getWidth() - 20,
                Constants.flechRigth.getWidth(),
                pY, (getHeight() / 2) - (Constants.flechRigth.getHeight() / 2), Constants.flechRigth.getHeight())) {
            keyPressed(Canvas.KEY_NUM6);
        }

        if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            keyPressed(Canvas.KEY_NUM5);
        }
        if (thereIsTouch(pX, getWidth() - Constants.backImage.getWidth() - 2, Constants.backImage.getWidth(),
                pY, getHeight() - Constants.backImage.getHeight() - 2, Constants.backImage.getHeight())) {
            keyPressed(-22);
        }

    }

    private void Touch_State_Idioma(int x, int y) {
        // 52, 54 and 53 are the MIDP values of KEY_NUM4, KEY_NUM6 and KEY_NUM5.
        if (thereIsTouch(x, Constants.Choose_Language_Flech_Izq, Constants.Flecha_Izq.getWidth(), y, Constants.Choose_Language_Flech_Y, Constants.Flecha_Izq.getHeight())) {
            keyPressed(52);
        }
        if (thereIsTouch(x, Constants.Choose_Language_Flech_Der, Constants.Flecha_Izq.getWidth(), y, Constants.Choose_Language_Flech_Y, Constants.Flecha_Izq.getHeight())) {
            keyPressed(54);
        }
        if (thereIsTouch(x, 3, Constants.OKMenu.getWidth(), y, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            keyPressed(53);
        }
        if (thereIsTouch(x, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(), y, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }
    }

    
    private boolean thereIsTouch(int x, int init_X, int fin_X, int y, int init_Y, int fin_Y) {
        boolean touch = false;
        // Inclusive on both edges: a box starting at x 3 with width 40 accepts x from 3 to 43.
        if (x >= init_X && x <= (init_X + fin_X) && y >= init_Y && y <= (init_Y + fin_Y)) {
            touch = true;
        }
        return touch;
    }

    //arrastre: mueve el mundo en el juego principal o recorre el menu
    public void pointerDragged(int x, int y) {
        if (State_Game == Constants.State_Main_Game) {
            // All four branches add the same signed difference (x-Pos_Press_X, y-Pos_Press_Y) to
            // the scroll: a press at (100,100) dragged to (90,120) moves X by -10 and Y by +20.
            if (x >= Pos_Press_X && y > Pos_Press_Y) {
                Constants.Pos_World_X += x - Pos_Press_X;
                Constants.Pos_World_Y += y - Pos_Press_Y;
            } else if (x >= Pos_Press_X && y <= Pos_Press_Y) {
                Constants.Pos_World_X += x - Pos_Press_X;
                Constants.Pos_World_Y -= Pos_Press_Y - y;
            } else if (x < Pos_Press_X && y > Pos_Press_Y) {
                Constants.Pos_World_X -= Pos_Press_X - x;
                Constants.Pos_World_Y += y - Pos_Press_Y;
            } else if (x < Pos_Press_X && y <= Pos_Press_Y) {
                Constants.Pos_World_X -= Pos_Press_X - x;
                Constants.Pos_World_Y -= Pos_Press_Y - y;
            }
            Pos_Press_X = x;
            Pos_Press_Y = y;
            // A drag cancels the pending tap and any message.
            CanDragged = false;
            Constants.Msj_Type = 0;
        } else if (State_Game == Constants.State_Help && this.CanDragged) {
            if (y > this.Pos_Press_Y) {
                // 56 and 50 are the MIDP values of KEY_NUM8 and KEY_NUM2.
                this.keyPressed(56);
            } else if (y < this.Pos_Press_Y) {
                this.keyPressed(50);
            }
        }
    }

    //significa que el dedo se retiro del touch
    public void pointerReleased(int x, int y) {
        // Only a tap that selected a tile and never moved fires (53 is KEY_NUM5), so panning does
        // not act on a tile.
        if (this.State_Game == Constants.State_Main_Game && CanDragged) {
            CanDragged = false;
            keyPressed(53);
        }
    }

    public void Key_State_Tutorial(int key, int gamekey) {
        if (isRightSoftkeyPressed(key, gamekey)) {
            if(this.comeMainGame){
                this.Indice_Menu = 0;
                this.State_Game = Constants.State_Main_Menu;
            }
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE
                || key == Canvas.KEY_NUM5) {
            // Fire first dismisses the notice; pages advance only while no slide is running.
            if ((this.isBlackberry) && this.showMessageBlackberry) {
                this.showMessageBlackberry = false;
            } else if (!Constants.Press_Der && !Constants.Press_Izq) {
                this.indice_Tutorial++;
                // After the sixth page it returns to the menu, or on a first run shows the
                // mission, seeds the starter farm and frees the tutorial images.
                if (this.indice_Tutorial > 5) {
                    this.indice_Tutorial = 0;
                    if (this.comeMainGame) {
                        this.Indice_Menu = 0;
                        this.State_Game = Constants.State_Main_Menu;
                    } else {
                        this.State_Game = Constants.State_Show_Mission;
                        this.insertThingsInMap();
                        Constants.imageTutorial[0] = null;
                        Constants.imageTutorial[1] = null;
                        Constants.imageTutorial[2] = null;
                        Constants.imageTutorial[3] = null;
                        Constants.imageTutorial[4] = null;
                        Constants.imageTutorial[5] = null;
                        System.gc();
                    }
                }
                // Each new page slides in from x=-135.
                Constants.Aux_Deslizante_X = -135;
                Constants.Press_Der = true;
            }
        }
    }

    private void insertThingsInMap() {
        // Starter farm, indexed [y][x]: cells x 7 and 8 at y 7 to 9 hold six plants, and column x
        // 9 has one plowed tile at y 7 and two harvested ones at y 8 and 9.
        this.mapGame[7][7] = 3;
        this.mapGame[8][7] = 3;
        this.mapGame[9][7] = 3;
        this.mapGame[7][8] = 3;
        this.mapGame[8][8] = 3;
        this.mapGame[9][8] = 3;
        this.mapGame[7][9] = 1;
        this.mapGame[8][9] = 2;
        this.mapGame[9][9] = 2;
        this.NPlantSembradas = 6;
        this.indexFruitFree = 0;
        int PosX = 7;
        int PosY = 7;
        // Plants fill y 7, 8, 9 at x 7, then again at x 8; the first three start at stage 5, ripe
        // for harvest.
        for (int i = 0; i < this.NPlantSembradas; i++) {
            this.plants[i] = new Tree(0);
            if (Constants.Tree_Plow_Img[0] == null) {
                this.loadImageFruit(0);
            }
            this.plants[i].setPos_X(PosX);
            this.plants[i].setPos_Y(PosY);
            this.plants[i].currentTime = System.currentTimeMillis();
            //las tres primeras plantas comienzan en otra fase
            if (i < 3) {
                this.plants[i].setNtiled(5);
            }
            if (++PosY == 10) {
                PosY = 7;
                PosX = 8;
            }
        }
    }

    public void Key_State_No_Money(int key, int gamekey) {
        if (isRightSoftkeyPressed(key, gamekey)) {
            // Back returns to the state saved in backuLastState when this screen opened.
            State_Game = backuLastState;
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE
            || key == Canvas.KEY_NUM5) {
            if (More_Coins) {
                int cuanti = 10;
                int ganancias = 1000;
                // Packs: 10 diamonds buy 500 coins, 50 buy 3000 and 100 buy 7000; without enough
                // diamonds the screen switches to diamond mode.
                switch (indexBuyCoins) {
                    case 0:
                        cuanti = 10;
                        ganancias = 500;
                        break;
                    case 1:
                        cuanti = 50;
                        ganancias = 3000;
                        break;
                    case 2:
                        cuanti = 100;
                        ganancias = 7000;
                        break;
                } // end switch
                accumulatedMoney = ganancias;
                animationSpecial = true;
                Animation_Special_Y = getHeight() / 2;
                if (Constants.QuantityDiamants >= cuanti) {
                    Constants.QuantityDiamants -= cuanti;
                    Constants.QuantityCoins += ganancias;
                    State_Game = backuLastState;
                } else {
                    More_Coins = false;
                    Constants.indexBuyDiamonds = 0;
                }
            } else { //end if es caso de comprar monedas
                // In diamond mode confirm returns to the game.
                State_Game = Constants.State_Main_Game;
            }
        } else if ((gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)) {
            // Three entries per mode, wrapping.
            if (More_Coins) {
                indexBuyCoins++;
                if (indexBuyCoins > 2) {
                    indexBuyCoins = 0;
                }
            } else {
                Constants.indexBuyDiamonds++;
                if (Constants.indexBuyDiamonds > 2) {
                    Constants.indexBuyDiamonds = 0;
                }
            }
        } else if ((gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4)) {
            if (More_Coins) {
                indexBuyCoins--;
                if (indexBuyCoins < 0) {
                    indexBuyCoins = 2;
                }
            } else {
                Constants.indexBuyDiamonds--;
                if (Constants.indexBuyDiamonds < 0) {
                    Constants.indexBuyDiamonds = 2;
                }
            }
        }
    }

    public void Key_State_Choossed_Sound(int key, int gamekey) {
        if (isRightSoftkeyPressed(key, gamekey)) {
            // Both answers go to the main menu; Sonido_On is set before playSound, which plays
            // only when it is true.
            Constants.Sonido_On = false;
            Time_Prev = System.currentTimeMillis();
            State_Game = Constants.State_Main_Menu;
            this.Load_Imagenes();
            playSound((byte) 0, "/MENU.mid");
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE
            || key == Canvas.KEY_NUM5) {
            Constants.Sonido_On = true;
            Time_Prev = System.currentTimeMillis();
            State_Game = Constants.State_Main_Menu;
            this.Load_Imagenes();
            playSound((byte) 0, "/MENU.mid");
        }
    }

    public void Key_State_QuestionExit(int key, int gamekey) {
        if (isRightSoftkeyPressed(key, gamekey)) {
            State_Game = Constants.State_Main_Game;
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE
            || key == Canvas.KEY_NUM5) {
            // Confirm writes the farm record, then the main menu shows.
            State_Game = Constants.State_Main_Menu;
            this.saveMap();
        }
    }

    private void Reiniciar_Game() {
        // New-game defaults: empty map and lists, level and mission 0, 10 diamonds, 200 coins,
        // ranking 280000 and fresh mission counters.
        this.resetMapGame();
        this.NPlantSembradas = 0;
        this.indexFruitFree = 0;
        this.NdecorationsPut = 0;
        this.indexdecorationsPut = 0;
        this.NanimalsPut = 0;
        this.indice_Tutorial = 0;
        this.indexanimalsPut = 0;
        this.indexInitSatusNewMap = 0;
        this.indexFinalSatusNewMap = 0;
        Constants.NExpansion = 0;
        Constants.NMission = 0;
        Constants.NNivel = 0;
        Constants.QuantityExperience = 0;
        Constants.QuantityDiamants = 10;
        Constants.QuantityCoins = 200;
        Constants.QuantityRanking = 280000;
        Constants.countPerLevel = getCountPerLevel();
    }

    private int[][] getCountPerLevel() {
        // One row per mission; only the first three values of a row are read, so a trailing fourth
        // entry is never used. A new array is built for every new game, so counters start full
        // again.
        int[][] countPerLevel = {{5, 0, 0}, {20, 0, 0}, {20, 18, 0},
        {8, 20, 0}, {3, 60, 0}, {5, 16, 100, 0},
        {20, 5, 20, 0}, {100, 44, 30, 0}, {40, 10, 50, 0},
        {60, 10, 100, 0}, {120, 40, 0}, {200, 10, 20, 0},
        {40, 80, 5, 0}, {60, 120, 0}, {30, 30, 20, 0},
        {50, 90, 200, 0}, {200, 10, 30, 0}, {150, 30, 80, 0},
        {250, 90, 100, 0}, {300, 300, 30, 0}, {1000, 3400, 2400, 0},
        {300, 300, 5, 0}, {100, 240, 80, 0}, {60, 100, 200, 0},
        {360, 120, 0}, {66, 188, 99, 0}, {210, 10, 100, 0},
        {90, 3, 150, 0}, {300, 99, 3, 0}, {150, 200, 0},
        {300, 200, 100, 0}, {450, 200, 200, 0}, {3400, 2000, 1000, 0}
    };

        return countPerLevel;
    }

    public void Key_State_SubMenu(int key, int gamekey) {
        if (gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5) {
            switch (Indice_Menu) {
                case 0:
                    // Continue: parse the record, clear the free-slot stacks (the parser has
                    // packed the plants) and start loading.
                    State_Game = Constants.State_Loading;
                    Time_Prev = System.currentTimeMillis();
                    this.loadRegisterPlants();
                    this.indexFruitFree = 0;
                    this.indexdecorationsPut = 0;
                    this.indexanimalsPut = 0;
                    this.Load_Imagenes();
                    break;
                case 1:
                    // New game: wipe the stored record and reset everything before loading.
                    this.Bd_Games.borrartodo();
                    this.indexFruitFree = 0;
                    this.indexdecorationsPut = 0;
                    this.indexanimalsPut = 0;
                    this.Reiniciar_Game();
                    State_Game = Constants.State_Loading;
                    Time_Prev = System.currentTimeMillis();
                    this.Load_Imagenes();
                    break;
                case 2:
                    Indice_Menu = 0;
                    State_Game = Constants.State_Main_Menu;
                    break;
            }
        } else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2) {
            // Three items, wrapping.
            Indice_Menu--;
            if (Indice_Menu < 0) {
                Indice_Menu = 2;
            }
        } else if (gamekey == Canvas.DOWN || key == Canvas.KEY_NUM8) {
            Indice_Menu++;
            if (Indice_Menu > 2) {
                Indice_Menu = 0;
            }
        }
    }

    public void Key_State_Main_Game(int key, int gamekey) { //cuando se preiona algunas tecla del celular
        int[] PosCursorFuture = new int[2];  //se supone que tiene una posicion x & y
        // Softkeys are ignored while the queue animates. Right asks to quit only with no tool and
        // nothing selected; in every case it clears selections and parks the menu below the screen
        // for its next slide-in.
        if (this.isRightSoftkeyPressed(key, gamekey) && !processData) {
            if (Constants.objectChoosed == 0) {
                if (this.Indice_Seeds == -1 && this.Indice_Animals == -1 && this.Indice_Specials == -1 && this.Indice_Decorations == -1) {
                    State_Game = Constants.State_QuestionExit;
                }
            }
            animationMenuActive = false;
            this.Indice_Seeds = -1;
            this.Indice_Animals = -1;
            this.Indice_Specials = -1;
            this.Indice_Decorations = -1;
            Constants.objectChoosed = 0;
            Constants.Pos_Init_Menu_Y = this.getHeight() + 5;
        } else if (this.isLeftSoftkeyPressed(key, gamekey) && !processData) {
            // Left opens the game menu, which slides in from height+5.
            State_Game = Constants.State_Menu_Game;
            animationMenuActive = false;
            this.Indice_Seeds = -1;
            this.Indice_Animals = -1;
            this.Indice_Specials = -1;
            this.Indice_Decorations = -1;
            Constants.Pos_Init_Menu_Y = this.getHeight() + 5;
        } else if (gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5) {
            this.functionKeyFireMainGame();
        } else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2) {
            // Up and down move along x, right and left along y, following the diagonal layout.
            // After each move the cursor's screen position is checked against a 240x320 frame,
            // fixed numbers rather than the canvas size, and the world scrolls half a tile to keep
            // it inside.
            if (Constants.Index_Cursor_X - 1 >= Constants.Mat_Inf_X) {
                Constants.Index_Cursor_X--;
                PosCursorFuture = this.futurePosCursor();
                Constants.Msj_Type = 0;
                if ((PosCursorFuture[0] - Constants.TamTiled_X > 0) && (PosCursorFuture[1] - Constants.TamTiled_Y > 0)) {
                } else {
                    Constants.Pos_World_X += Constants.TamTiled_X / 2;
                    Constants.Pos_World_Y += Constants.TamTiled_Y / 2;
                }
            }
        } else if (gamekey == Canvas.DOWN || key == Canvas.KEY_NUM8) {
            if (Constants.Index_Cursor_X + 1 <= Constants.Mat_Sup_X) {
                Constants.Index_Cursor_X++;
                PosCursorFuture = this.futurePosCursor();
                Constants.Msj_Type = 0;
                if ((PosCursorFuture[0] + Constants.TamTiled_X < 240) && (PosCursorFuture[1] + Constants.TamTiled_Y < 320)) {
                } else {
                    Constants.Pos_World_X -= Constants.TamTiled_X / 2;
                    Constants.Pos_World_Y -= Constants.TamTiled_Y / 2;
                }
            }
        } else if ((gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)) {
            if (Constants.Index_Cursor_Y - 1 >= Constants.Mat_Inf_Y) {
                Constants.Index_Cursor_Y--;
                PosCursorFuture = this.futurePosCursor();
                Constants.Msj_Type = 0;
                if ((PosCursorFuture[1] - Constants.TamTiled_Y > 0) && (PosCursorFuture[0] + Constants.TamTiled_X < 240)) {
                } else {
                    Constants.Pos_World_X -= Constants.TamTiled_X / 2;
                    Constants.Pos_World_Y += Constants.TamTiled_Y / 2;
                }
            }
        } else if ((gamekey == Canvas.LEFT || key == Canvas.KEY_NUM4)) {
            if (Constants.Index_Cursor_Y + 1 <= Constants.Mat_Sup_Y) {
                Constants.Index_Cursor_Y++;
                PosCursorFuture = this.futurePosCursor();
                Constants.Msj_Type = 0;
                if ((PosCursorFuture[1] + Constants.TamTiled_Y < 320) && (PosCursorFuture[0] - Constants.TamTiled_X > 0)) {
                } else {
                    Constants.Pos_World_X += Constants.TamTiled_X / 2;
                    Constants.Pos_World_Y -= Constants.TamTiled_Y / 2;
                }
            }
        }
    }

    private int[] futurePosCursor() { //posicion en pantalla de la casilla del cursor
        // Screen position, scroll included, of the cursor tile, found by walking the same grid as
        // updateWorld; stays 0,0 when the cursor lies outside the grid.
        int[] PosCursor = new int[2];
        int Pos_Initial_Map_X = Constants.N_TiledWorld_X * Constants.TamTiled_X / 2;
        int Pos_Initial_Map_Y = 0;
        int Aux_Pos_Initial_Map_X = Constants.N_TiledWorld_X * Constants.TamTiled_X / 2;
        int Aux_Pos_Initial_Map_Y = 0;
        boolean isFinded = false;
        byte nTiledY = 0;
        while (nTiledY < Constants.N_TiledWorld_Y) {
            Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
            Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;
            for (byte nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++) {
                if ((Constants.Index_Cursor_X == nTiledX) && (Constants.Index_Cursor_Y == nTiledY)) {
                    PosCursor[0] = Pos_Initial_Map_X + Constants.Pos_World_X;
                    PosCursor[1] = Pos_Initial_Map_Y + Constants.Pos_World_Y;
                    isFinded = true;
                    break;
                }
                Pos_Initial_Map_X += Constants.TamTiled_X / 2;
                Pos_Initial_Map_Y += Constants.TamTiled_Y / 2;
            }
            if (isFinded) {
                break;
            }
            Aux_Pos_Initial_Map_X -= Constants.TamTiled_X / 2;
            Aux_Pos_Initial_Map_Y += Constants.TamTiled_Y / 2;
            nTiledY++;
        }
        return PosCursor;
    }

    /**
     * true si la tecla es la tecla de menu derecha en alguno de los modelos
     */
    public static final boolean isRightSoftkeyPressed(int keyCode, int gameAction) {
        // Matches keyCode and gameAction pairs; most pairs require gameAction 0, the value
        // keyPressed keeps when getGameAction throws, and keyCode 112 matches with any gameAction.
        return ((gameAction == 0) && (keyCode == -22))
                || (((gameAction == Integer.MIN_VALUE) || (gameAction == 0)) && (keyCode == -7))
                || (((gameAction == 8) || (gameAction == 0)) && (keyCode == -4))
                || ((gameAction == 0) && (keyCode == 0xe002))
                || ((gameAction == 8) && (keyCode == -7))
                || ((gameAction == 0) && (keyCode == 22))
                || ((gameAction == 0) && (keyCode == -203))
                || (keyCode == 112);
    }

    public static final boolean isLeftSoftkeyPressed(int keyCode, int gameAction) { //true si la tecla es la tecla de menu izquierda en alguno de los modelos
        // Counterpart of the right-softkey list; keyCode 113 matches with any gameAction.
        return ((gameAction == 0) && (keyCode == -21))
                || (((gameAction == Integer.MIN_VALUE) || (gameAction == 0)) && (keyCode == -6))
                || (((gameAction == 8) || (gameAction == 0)) && (keyCode == -1))
                || ((gameAction == 0) && (keyCode == 57345))
                || ((gameAction == 8) && (keyCode == -6))
                || ((gameAction == 0) && (keyCode == 21))
                || ((gameAction == 0) && (keyCode == -202))
                || (keyCode == 113);
    }

    /*
     * DivideCadena divide cada una de las cadenas del arreglo Cad_Ref en lineas
     * de Num_Max_Caracter caracteres, cortando en los espacios; No_Cad es la
     * cantidad de cadenas del arreglo que se dividen. El numero de lineas
     * obtenidas queda en lineas.
     */
    public String[] DivideCadena(String[] Cad_Ref, int Num_Max_Caracter, int No_Cad) {
        // Holds up to 100 lines; the array is returned and its count put in the shared lineas
        // field, which callers read right after, before another call overwrites it.
        String texpartes[] = new String[100];
        int cuenta_texpartes = 0;
        byte k = 0;
        int inicio = 0;
        int fin = 0;
        int tam = 0;
        int otro = 0;
        for (byte i = 0; i < No_Cad; i++) {
            otro = 0;
            inicio = 0;
            fin = Num_Max_Caracter;
            // Number of full-width pieces; recomputed after each back-off because the padding
            // lengthens the text being cut.
            tam = Cad_Ref[i].length() / Num_Max_Caracter;
            for (int m = 0; m < tam; m++) {
                texpartes[cuenta_texpartes] = Cad_Ref[i].substring(inicio, fin);
                // A piece not ending on a space is cut at its last space and padded back to full
                // width, and the next piece starts at that space. "abc defghijk" at width 10: "abc
                // defghi" becomes "abc" plus 7 spaces, and " defghijk" is the last line.
                if (texpartes[cuenta_texpartes].charAt(Num_Max_Caracter - 1) != ' ') {
                    for (int h = Num_Max_Caracter - 1; h > 0; h--) {
                        if (texpartes[cuenta_texpartes].charAt(h) == ' ') {
                            texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(0, h);
                            for (k = 0; k < (Num_Max_Caracter - h); k++) {
                                texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes] + " ";
                            }
                            inicio = h + inicio;
                            fin = inicio + Num_Max_Caracter;
                            otro += (Num_Max_Caracter - h);
                            tam = (Cad_Ref[i].length() + otro) / Num_Max_Caracter;
                            break;
                        }
                    }
                } else {
                    // A piece ending on a space is kept whole: "hello big world" at width 10 gives
                    // "hello big " and "world".
                    inicio = fin;
                    fin += Num_Max_Caracter;
                }
                int f = 0;
                // Strips leading spaces; the padding keeps the piece at full width for
                // substring(f, Num_Max_Caracter).
                while (texpartes[cuenta_texpartes].charAt(f) == ' ') {
                    f++;
                }
                texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(f, Num_Max_Caracter);
                cuenta_texpartes++;
            }
            // The text after the last full piece becomes the final line; a text shorter than the
            // width comes back whole as one line.
            inicio = fin - Num_Max_Caracter;
            fin = Cad_Ref[i].length();
            texpartes[cuenta_texpartes] = Cad_Ref[i].substring(inicio, fin);
            cuenta_texpartes++;
        }
        lineas = cuenta_texpartes;
        return texpartes;
    }

}
