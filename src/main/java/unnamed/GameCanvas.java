package unnamed;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;

public class GameCanvas extends Canvas implements Runnable
{
	Thread m_thread;
	Main Game;
	CSound m_Sound = null;

	boolean Exit_Game = false;// Exit Game

	// Text
	CTextBuffer GMG_Texto;// More Games

	// Games
	Persister Bd_Games = null, Bd_Idioms = null;

	String GMGTexto = "More Games", Name_Game = "CastAwayHF";

	// States Game
	byte State_Game = -1;

	CTextBuffer Texto;

	int backupHeigth = 0;
	int backupWidth = 0;

	int auxAnimationBarX = 0;
	int accumulatedExp = 0;
	int accumulatedMoney = 0;
	boolean animationSpecial = false;

	int Animation_Special_Y = 0;

	boolean CanDragged = false;
	boolean isTouchError = false;

	String whit_GMG = "";
	String Dynamic_GMG = "";

	long Time_Prev = 0;
	long Time_Animation_Special = 0;
	long Time_tuto = 0;

	/**
	 * Defaults to English. Inicializa_Texto reads whichever file this names, so set it before
	 * calling.
	 */
	String Idioma_Text = "/textos_en.txt";

	int Indice_Menu = 0;
	int Index_Logo = 0;

	int Pos_Press_X = 0, Pos_Press_Y = 0;

	boolean isOptimizada = false;
	boolean isRuso = false;

	boolean isBlackberry = false;
	boolean isAma = false;
	boolean showMessageBlackberry = true;
	String InfoBlackBerry = "If you don't have a touch device please use P and Q as softkeys.";
	String AboutTextAma[] = new String[6];

	CTextBuffer Read_Level;

	int Indice_Menu_Game = 0;

	int Indice_Market = 0;
	int Indice_Seeds = -1, Indice_Animals = -1, Indice_Specials = -1, Indice_Decorations = -1;
	// *****************************************************************************************
	// Grid Map distribution, these fields are (position i,j) it's 20x20 size
	// *****************************************************************************************
	int mapGame[][] = new int[20][20];
	int statusNewMap[] = new int[40];
	int multitouchMap[][] = new int[20][20];
	int posMultitouch[][] = new int[20][20];
	int lineas = 0;

	int percentageLoading = 0;

	boolean pressMarket = true;
	boolean animationMenuActive = false;

	int indexFinalSatusNewMap = 0;
	int indexInitSatusNewMap = 0;

	boolean processData = false;
	int lastAction = -1;
	long Time_ProcessData = 0;
	int indexClipProcessData = 0;

	int frameBar = 1;

	Tree plants[] = new Tree[120];

	long Time_Dayli = 0;

	boolean MoneyInSufficient = false;

	boolean More_Coins = true;
	int indexBuyCoins = 0;
	/**
	 * indexBuyCoins selects one of these three amounts, so it must stay within 0 to 2.
	 */
	int[] valueBuyCoins = { 10, 50, 100 };

	byte backuLastState = -1;
	boolean WinGame = false;

	int NPlantSembradas = 0;
	// Free slots of plants[]
	int FruitFree[] = new int[120];
	/**
	 * This counts the entries of FruitFree in use. FruitFree holds free slots of plants[], and
	 * both arrays have 120 entries.
	 */
	int indexFruitFree = 0;

	Decorations[] decorationsPut = new Decorations[120];
	int NdecorationsPut = 0;
	int decorationsPutFree[] = new int[100];
	int indexdecorationsPut = 0;

	Animals[] animalsPut = new Animals[120];
	int NanimalsPut = 0;
	int indice_Tutorial = 0;
	int animalsPutFree[] = new int[100];
	int indexanimalsPut = 0;

	boolean rangkUp = false;
	boolean comeMainGame = false;

	boolean msjInfoTuto = false;

	// ******************************
	// Canvas Class Default constructor
	// ******************************

	GameCanvas(Main Game)
	{
		this.Game = Game;
		setFullScreenMode(true);// Full screen

		m_Sound = new CSound();
		m_Sound.initializeSound((byte) 4);

		Texto = new CTextBuffer();
		GMG_Texto = new CTextBuffer();

		// The store names get Name_Game appended, so each game keeps its own records. The thread
		// started below begins only after sound, text buffers and stores exist.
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
		// A fresh buffer is made on every call, so switching language drops the previously loaded
		// text.
		Texto = new CTextBuffer();
		try
		{
			// Read text; these languages are passed as the second stream
			InputStream is = getClass().getResourceAsStream(Idioma_Text);
			// These five language files are passed as the second stream with
			// Constants.positionTextUni set to -1. Every other file goes in as the first stream
			// with 0. A new language must be added to this list if it needs the same handling.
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

		// Only one branch below can match, because the file names differ. If Idioma_Text matches
		// none of them, GMGTexto, InfoBlackBerry, AboutTextAma and Constants.Pos_Final_Help_Y keep
		// their previous values, and AboutTextAma entries stay null on a first call.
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

		// Polish and Russian translate only InfoBlackBerry. "More Games" and the about lines stay
		// in English.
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
		// i runs from 1 to 4, clearing GMG_Images[0] through GMG_Images[3].
		for (int i = 1; i <= 4; i++)
		{
			Constants.GMG_Images[i - 1] = null;
		}
		Constants.Logo[0] = null;
		Constants.Logo[1] = null;

		// This runs after the image references are dropped, so their memory can be reclaimed.
		// System.gc() is only a request to the VM.
		System.gc();
	}
}
