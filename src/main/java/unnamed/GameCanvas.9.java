package unnamed;
import javax.microedition.lcdui.Canvas;

public class GameCanvas 
					   extends Canvas 
                       implements Runnable {
	
	//Variable de la clase CSound
  CSound m_Sound = null;
  
  /**Estado actual del juego*/
  byte State_Game = -1;
  
 
  //Variables animacion Especial
  /** El acumulado de exp cuando se realiza una acción especial*/
  int accumulatedExp = 0;
  /**El acumulado de dinero cuando se realiza una acción especial*/
  int accumulatedMoney = 0;
  /**Indica si previamente se está realizando la animación de un especial*/
  boolean animationSpecial = false;
  /**La posición de y en pantalla donde se dibujara el aviso con las cantidades obtenidas por una acción especial*/
  int Animation_Special_Y = 0;
  
  
  //Variables menu
	
  /**Texto del idioma actual*/
  String Idioma_Text = "/textos_en.txt";
  /** Indice del menu principal */
  int Indice_Menu = 0;
  /** Indica si la aplicación está optimizada*/
  boolean isOptimizada = false;
  
  //Variables Menu del Juego
  
  /**Indice para el menu del juego*/
  int Indice_Menu_Game = 0;
  
  //Variables de Market
  
  /**Índice para las opciones de las compras: semillas, animales, decoraciones, especiales, diamantes y monedas*/
  int Indice_Market = 0;
  /** Indice para el market que indica la semilla elegida*/
  int Indice_Seeds = -1; 
  /**Indice para el market que indica el animal elegido*/
  int Indice_Animals = -1;
  /**Indice para el market que indica el especial elegido*/
  int Indice_Specials = -1;
  /**Indice para el market que indica la decoración elegida*/
  int Indice_Decorations = -1;  
  
  /**Zona de juego , representada como una matriz
   * 0 : Fuera de zona
   * 1 : Zona transitable
   * 2 : Zona sembrable
   * */
  int mapGame[][] = new int [20][20];
  /**Posiciones para el multitocuh , en un espacio rectangular*/
  int posMultitouch[][] = new int [20][20];      
  
  /**Es true si se entró a las semillas desde el market,
   *  de lo contrario se ha entrado desde el juego
   */
  boolean pressMarket = true;
    
  /**El indice para el estado final del mapa al momento de crear un nuevo mapa*/
  int indexFinalSatusNewMap = 0;
  /** Arreglo con las plantas sembradas a lo largo del mapa*/
    Tree plants[] = new Tree [120]; 
    
	
    //Compra de monedas en caso de no estar suficiente
    
	/** Identifica si la compra que se va realizar es de coins, true a comprar coins, false a comprar Diamants*/
	boolean More_Coins = true; 
	/**Almacena el ultimo estado si no hay coins ó no hay diamantes, para volver a jugar*/
	byte backuLastState = -1;
	/** Es el numero de planta sembradas*/
	int NPlantSembradas = 0;
	/**Indices de los arboles libres*/
	int FruitFree[] = new int [120];
	/**Indice de los elementos libres de frutas*/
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
    int NanimalsPut = 0;
   
    int animalsPutFree[] = new int [100];
    int indexanimalsPut = 0;
	boolean comeMainGame = false;
    
    
    private void destroy()
    {
    	//Lista de animales para ver si uno esta en esa posición
    	for (int i = 0; i < NanimalsPut; i++) {
    		// Removal does not shrink the arrays or their counts. The slot is parked at -1000,
    		// which the loops elsewhere test for, and its index is pushed on the free list. Only
    		// the first match in each list is removed because of the break.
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
    			// Record the freed plant slot so a later sowing can reuse it. indexFruitFree is
    			// both the push position and the number of free slots.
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
    	// Row 0 starts at the horizontal middle of the world in pixels (N_TiledWorld_X *
    	// TamTiled_X / 2), at y = 0.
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
    				// Each step in X moves half a tile right and half a tile down. Example: cursor
    				// (X=2, Y=1) ends at x = start - TamTiled_X/2 + 2*TamTiled_X/2 = start +
    				// TamTiled_X/2 and y = TamTiled_Y/2 + 2*TamTiled_Y/2 = 3*TamTiled_Y/2.
    				Pos_Initial_Map_X += Constants.TamTiled_X/2;
    				Pos_Initial_Map_Y+= Constants.TamTiled_Y/2;
    			}
    			else{
    				// The result goes into row indexFinalSatusNewMap. If the cursor lies outside
    				// the world, no row is written and the old value stays.
    				posMultitouch[indexFinalSatusNewMap][0]= Pos_Initial_Map_X ; 
        			posMultitouch[indexFinalSatusNewMap][1] = Pos_Initial_Map_Y ; 
    				finish = true;
    				break;
    			}
    				
    		}
    		if(finish)
    			break;
    		// Each new row starts half a tile left and half a tile down from the previous row
    		// start.
    		Aux_Pos_Initial_Map_X -= Constants.TamTiled_X/2;
    		Aux_Pos_Initial_Map_Y+= Constants.TamTiled_Y/2;
    	}
    }
    
    /** 
     * Realiza todas la transacciones y logica para el juego en estado ABOUT
     */
  	public void Key_State_About(int key , int gamekey) 
	{
  		// Right softkey, fire or key 5 all return to state 2.
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
			State_Game = 2;
		}
	}  	
  	
  	/** 
     * Realiza todas la transacciones y logica para el juego en estado WIN MISSION
     */
  	public void Key_State_WinMission(int key , int gamekey) 
	{
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
  			State_Game = 16;
		}
	}  
	
  	 

  	/** 
     * Realiza todas la transacciones y logica para el juego en estado LEVEL UP
     */
  	public void Key_State_LevelUP(int key , int gamekey) 
	{
  		if(isRightSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{	
			State_Game = 10;	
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
			State_Game = 2; 
		}
		//Keys up
		else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2)
		{
			// Help scrolls 16 pixels per key press and stays within 0 and Pos_Final_Help_Y.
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
  			State_Game = 12;
  			Indice_Decorations = -1;
  		}
  		//Left Softkey
  		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
  		{
  			// Both the availability check and the price check must pass. When the price check
  			// fails, go to the purchase screen (22) and save the return state.
  			if(isAvalaibleDecorations(Indice_Decorations,false))
  			{
  						  			
  	  			//Se valida si  hay suficiente dinero para comprar la decoración al momento de dar click en el menu
  		  		if(moneySuficcient(3,Indice_Decorations)){
  		  			Constants.objectChoosed = 4;
  		  			State_Game = 10;			
  		  		}			             	
  		  		else{
  		  			backuLastState = State_Game;
  		  			State_Game = 22;
  		  		}
  			}
  			 							
  		}
  		//Keys Right
  		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
  		{
  			Indice_Decorations++;
  			// 29 decorations, 0 to 28, wrapping at both ends.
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
  			State_Game = 10;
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
  			State_Game = 12;
  			Indice_Specials = -1;
  		}
  		//Left Softkey
  		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
  		{
  			switch (Indice_Specials) {
			case 0:
				//Se valida si  hay suficientes diamantes para comprar el especial
		  		if(Constants.QuantityDiamants >= 5)
		  		{
		  			//Descontamos el dinero
		  			Constants.QuantityDiamants-=5;
		  			//Se anima todo 
		  			animationSpecial = true;
		  			// The notice starts at mid-screen. The accumulators are zeroed so it shows
		  			// only what this purchase earned.
		  			Animation_Special_Y = getHeight()/2;
		  			//La acumulacion de exp y money
		  			accumulatedExp = 0;
		  			accumulatedMoney = 0;
		  			for (int i = 0; i < NPlantSembradas; i++) 
		  			{
		  				// Harvest only crops that are still on the map (not parked at -1000) and
		  				// whose stage is 5, 6 or 7.
		  				if(plants[i].getPos_Y() != -1000 && (plants[i].getNtiled() >= 5) &&  (plants[i].getNtiled() < 8))
		  				{
		  					// Read the type and the rewards before the plant is removed, because
		  					// they come from the plant object itself.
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
		  				// Ready animals are collected, and their feeding timer restarts from now.
		  				if(animalsPut[i].isReady())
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
		  			
		  			
		  			State_Game = 10;
		  		}			             	
		  		else{
		  			// When diamonds run short, save the current state so the diamond purchase
		  			// screen can return here.
		  			backuLastState = State_Game;
		  			State_Game = 22;
		  			More_Coins = false;	
		  		}
				break;
				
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
		  			// Every sowable tile (2) becomes walkable (1) and gives 1 exp. Example: 7 such
		  			// tiles give accumulatedExp = 7 before crops are counted.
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
		  				// Crops at stage 8 are cleared from the map for 1 exp each, and their
		  				// slots return to the free list.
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
		  					  			
		  			State_Game = 10;
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = 22;
		  			More_Coins = false;
		  		}
				break;

			case 2: 
				//Se valida si  hay suficientes diamantes para comprar el especial
		  		if(Constants.QuantityDiamants >= 10)
		  		{
		  			//Descontamos el dinero
		  			Constants.QuantityDiamants-=10;		        			
		        			
		  			// Every plant below stage 5 is raised to stage 5. Special 2 has no notice
		  			// animation and does not touch the accumulators.
		  			for (int i = 0; i < NPlantSembradas; i++) {
		  				if(plants[i].getNtiled() < 5)
		  				 plants[i].setNtiled(5);
		  			}			
		  			State_Game = 10;
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = 22;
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
  			Indice_Specials++;
  			// Three specials, 0 to 2, wrapping at both ends.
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
			State_Game = 12;
			Indice_Animals = -1;
		}
		//Left Softkey
		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{
			
			if(isAvalaibleAnimals(Indice_Animals, false))
			{
				 							 		  			
		  			//Se valida si  hay suficiente dinero para comprar el animal al momento de dar click en el menu
/*Comprar*/	  		if(moneySuficcient(2,Indice_Animals)){
		  			Constants.objectChoosed = 4;
		  			State_Game = 10;			
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = 22;
		  		}
		  		
			}
			 							
		}
		//Keys Right
		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
		{
			Indice_Animals++;
			// 8 animals, 0 to 7, wrapping at both ends.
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
			// pressMarket false means the seed list was opened from the game, so back returns to
			// the game (10) rather than the market (12). The selection is reset to -1 on leaving.
			if(!pressMarket)
					State_Game = 10;
			else
				State_Game = 12;
			Indice_Seeds = -1;
		}
		//Left Softkey
		else if( isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{
			//Se valida si  hay suficiente dinero para comprar la semila al momento de dar click en el menu
			
			if(isAvalaibleCrops(Indice_Seeds,false))
			{
				if(moneySuficcient(1,Indice_Seeds)){
		  			Constants.objectChoosed = 4;
		  			State_Game = 10;		
		  			// When opened from the game, the purchase is applied at once as a fire action
		  			// in the main game. State 10 is set first, so that action runs in game state.
		  			if(!pressMarket)
					{
						//Determinamos el tipo de mensaje y procesamos la acción en el juego
						Constants.Msj_Type = 2;
						functionKeyFireMainGame();
					}
		  		}			             	
		  		else{
		  			backuLastState = State_Game;
		  			State_Game = 22;
		  		}
			}
			 
			
		}
		//Keys Right
		else if (gamekey == Canvas.RIGHT || key == Canvas.KEY_NUM6)
		{
			Indice_Seeds++;
			// 13 seeds, 0 to 12, wrapping at both ends.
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
  		boolean moneyValidate = true;
  		switch (type) {
		case 1:
			// A diamond price of "0" means the item is paid in coins. Any other value means it is
			// paid in diamonds. Prices are read with Integer.parseInt, so a non-numeric price
			// throws NumberFormatException.
			if(!loadInformationMoneyToPayDiamonts(ObjectChoosed).equals("0"))
  			{
  				if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayDiamonts(ObjectChoosed))) {
  					moneyValidate = false;
  					// More_Coins records which currency was short: false for diamonds, true for
  					// coins. State 22 uses it to choose which purchase screen to show.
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
			// Expansions are always priced in diamonds, with no coin fallback.
			if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDiamontsExpands(ObjectChoosed))) {
					moneyValidate = false;
					More_Coins = false;
			}	
			break;
			
		case 3:
			// Decoration indices of 29 or more cost a flat 15 diamonds instead of a loaded price.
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
			// Any other type treats ObjectChoosed itself as the coin amount needed.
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
			State_Game = 11;
		}
		//Left softkey
		else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5) 
		{
			switch (Indice_Market) {
			case 0:
				// Entering a sub-market sets its index to 0, whereas leaving sets it to -1, so an
				// entry is selected on arrival.
				pressMarket = true;
				//Se setean los indices para que estan en alto
				Indice_Seeds = 0;
					//Se corre el estado para mostrar las semillas de crops
					State_Game = 13;
				break;
				
			case 1: 
				//Se setean los indices para que estan en alto
				Indice_Animals = 0;
				//Se corre el estado para mostrar los animales
				State_Game = 14;
				break;

			case 2: 				
				//Se setean los indices para que estan en alto
				Indice_Decorations = 0;
				//Se corre el estado para mostrar las decoraciones
				State_Game = 15;
				break;			
			case 3: 				
				//Se setean los indices para que estan en alto
				Indice_Specials = 0;
				//Se corre el estado para mostrar los especiales
				State_Game = 18;
				break;

			case 4: 				
				//corremos el estado para mostrar el menu para comprar diamantes
				More_Coins = false;
				backuLastState = State_Game;
				State_Game = 22;
				break;
			case 5: 				
				//corremos el estado para mostrar el menu para comprar coins
				More_Coins = true;
				backuLastState = State_Game;
				State_Game = 22;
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
				// The optimized build skips entries 1 and 2 (animals and decorations). Right from
				// 0 jumps to 3, and left from 3 lands on 2 and is sent to 0.
				if(isOptimizada)
				{
					if(Indice_Market == 1)
						Indice_Market = 3;
				}
				// Six entries, 0 to 5, wrapping at both ends.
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
			State_Game = 10;

		}
		//Center key
		else if(gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{

			// objectChoosed tells the game state what the cursor action applies to. Entries 1 and
			// 4 clear it because they leave to the market (12) or to state 16.
			switch (Indice_Menu_Game) {
			case 0:
				Constants.objectChoosed = 1;
				State_Game = 10;
				break;
				
			case 1: 
				Constants.objectChoosed = 0;
				State_Game = 12;
				break;

			case 2: 
				Constants.objectChoosed = 2;
				State_Game = 10;
				break;
			
			case 3: 
				Constants.objectChoosed = 3;
				State_Game = 10;
				break;
				
			case 4: 
				Constants.objectChoosed = 0;			
				State_Game = 16;
				break;			
			default:
				break;
			}	
		}
				
		//Key Up
		else if (gamekey == Canvas.UP || key == Canvas.KEY_NUM2) 
		{
			Indice_Menu_Game --;
			// Five entries, 0 to 4, wrapping at both ends.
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
			State_Game = 2;
		}
		//Center key
		else if(gamekey == Canvas.FIRE || key == Canvas.KEY_NUM5)
		{

			switch (Indice_Menu) {
			case 0:
				// Remember that the language screen was opened from the options menu.
				comeMainGame = true;
				//Vamos a la pantalla de idiomas
				State_Game = 7;		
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
				// Images are reloaded after the flag index is set, so the language screen opens
				// with the current language in view. Several languages share the same flag index.
				Load_Imagenes();
				break;				
				
			case 1: 
				//Determinamos si el sonido está prendido o apagado
				if(Constants.Sonido_On)
				{
					Constants.Sonido_On = false;
					// itemsOptions[1] holds the icon shown for the sound entry: 16 when off, 15
					// when on. Playback is stopped only when switching off.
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
			// Two options, 0 to 1, wrapping at both ends.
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
  	
  	
   	
}
