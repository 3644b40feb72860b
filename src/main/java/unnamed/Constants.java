/*
 * Holds the program's shared state as public static fields, with no methods: fixed ids for
 * choices, tools, map cells, messages and screen states; image slots; cursor, camera and help-text
 * layout numbers; starting counters; per-level tables; and font data tables. Any class can read
 * and write these fields directly, so every value here is global and lasts for the life of the
 * class. Constant ids are compile-time finals, while the rest are plain statics whose initial
 * values are set once when the class is first loaded. The two world-position fields at the end are
 * derived from fields declared above them during that one initialization.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class Constants {
    
    //-------------------- CONSTANTES ---------------------------
       //CHOOSING
       static public byte choosed_Object;
       /**
        * The choose_ ids run from 1 to 5. choosed_Object has no initializer, so it starts at 0,
        * which none of these ids use.
        */
       static public final byte choose_Crops = 1;
       static public final byte choose_Animals =2;
       static public final byte choose_Decorations =3;
       static public final byte choose_Tools =4;
       static public final byte choose_Expands =5;

       /**
        * objectChoosed also starts at 0, which is not one of the Object_ ids 1 to 4.
        */
       static public byte objectChoosed;
       static public final byte Object_Harar = 1;
       static public final byte Object_Recolect = 2;
       static public final byte Object_Destroy = 3;
       static public final byte Object_Market = 4;

       /**
        * Map_ values run 0 to 3, and Map_Empty is the 0 that a fresh int or byte array element
        * already holds.
        */
       static public final byte Map_Harado = 1;
       static public final byte Map_Recolect = 2;
       static public final byte Map_Sembrado = 3;
       static public final byte Map_Empty = 0;


       // MSJ TYPE
       static public int Msj_Type;
       /**
        * Msj_ ids run from 1 to 6. Msj_Type is an int with no initializer, so it starts at 0,
        * outside this range.
        */
       static public final int Msj_Harar = 1;
       static public final int Msj_Sembrar = 2;
       static public final int Msj_Recolectar = 3;
       static public final int Msj_No_Recolectar = 4;
       static public final int Msj_Fertilizar = 5;
       static public final int Msj_Buy = 6;

       /**
        * Screen-state ids form one unbroken run from 0 to 29 across this block and the next, with
        * no value used twice.
        */
       static public final byte State_Logo = 0;
       static public final byte State_Caratula = 1;
       static public final byte State_Main_Menu = 2;
       static public final byte State_Menu_Info = 3;
       static public final byte State_Menu_Options = 4;
       static public final byte State_About = 5;
       static public final byte State_Help = 6;
       static public final byte State_Idioma = 7;
       static public final byte State_Loading = 8;
       static public final byte State_Sonido = 9;
       static public final byte State_Main_Game = 10;
       static public final byte State_Menu_Game = 11;
       static public final byte State_Market = 12;

       static public final byte State_Market_Crops = 13;
       static public final byte State_Market_Animals = 14;
       static public final byte State_Market_Decorations = 15;
       static public final byte State_Show_Mission = 16;
       static public final byte State_Market_Expansions = 17;
       static public final byte State_Market_Specials = 18;
       static public final byte State_Win_Mission = 19;
       static public final byte State_Win_LevelUp = 20;
       static public final byte State_Win_Game = 21;
       static public final byte State_No_Money = 22;
       static public final byte State_Win_Daily = 23;
       static public final byte State_SubMenu = 24;
       static public final byte State_QuestionExit = 25;
       static public final byte State_Tutorial = 26;
       static public final byte State_Choose_Sound = 27;
       static public final byte State_GMG = 28;
       static public final byte State_GMG_Show = 29;

       /**
        * Each array is created with a fixed length, but its elements stay null until something
        * else stores an Image in them.
        */
       static public Image[] imageTutorial = new Image[6];
       static public Image[] Logo = new Image[2];
       static public Image[] Seeds  = new Image[13];
       static public Image[] iconsAnimals = new Image[8];
       static public Image[] animals = new Image[8];
       /**
        * Both decoration arrays have 29 slots, the same number as NObjectsNoSpecials.
        */
       static public Image[] IconDecorations = new Image[29];
       static public Image[] Decorations = new Image[29];
       static public int Pos_Init_Menu_Y = 150;
       static public boolean Press_Der=false;
       static public boolean Press_Izq=false;
       static public int Aux_Deslizante_X = 0;

       /**
        * Index_Flags starts at 3, which is the last valid index of the four-entry LanguageText and
        * lies inside the six slots of Flags.
        */
       static public int Index_Flags = 3;
       static public int indexBuyDiamonds = 0;
       static public int indexBuyDiamondsChoosed = 0;

       static public Image[] Flags = new Image[6];
       //GMG Images
       static public Image[] GMG_Images = new Image[4];
       
       static public Image Flecha_Izq;
       static public Image Flecha_Der;
       static public int Choose_Language_Flech_Y = 190;
       static public int Flags_Pos_Y = 180;
       /**
        * All five entries start at 0, as for any new int array.
        */
       static public int[] screenBloq = new int[5];
       static public int Choose_Language_Flech_Izq = 0;
       static public int Choose_Language_Flech_Der = 215;
       /**
        * Typed as byte; 29 fits well inside the byte range.
        */
       static public final byte NObjectsNoSpecials = 29;
       /**
        * Thirteen slots, the same as Seeds and as the 13 Fruit_ values 0 to 12.
        */
       static public Imagenes [] Tree_Plow_Img = new Imagenes[13];
       static public Imagenes startReady = null;

       //Indices referentes al tiled matrix.
       static public int N_TiledWorld_X = 20;
       /**
        * Together with N_TiledWorld_X this gives a 20 by 20 grid, so cell indices run from 0 to 19
        * on each axis.
        */
       static public int N_TiledWorld_Y = 20;

       //Tamaño de cada tile, de este tiene que obtenerse la imagen.
       static public int TamTiled_X = 128; //Sacarlo de la imagen.
       /**
        * Tiles are twice as wide as they are tall (128 by 64). The Pos_World fields below read
        * both sizes once, during class initialization.
        */
       static public int TamTiled_Y = 64;  //Sacarlo de la imagen.

       /**
        * These counters start at 0 and are written freely, since nothing here is final.
        */
       static public int ShowInfo_Coins=0;
       static public int ShowInfo_Diamonds=0;
       static public int ShowInfo_Exp=0;

       /**
        * Four flags shared by the whole program, all starting false.
        */
       static public boolean WinMission= false;
       static public boolean buyTQA = false;
       static public boolean levelUp = false;
       static public boolean canFertilizate = false;

       /**
        * Starts at 10, a different cell from the Index_Cursor start of 5.
        */
       static public int Backup_Index_Cursor_X = 10;
       static public int Backup_Index_Cursor_Y = 10;
       static public int NExpansion=0;
       static public int NMission=0;
       static public int NNivel=0;
       
       /**
        * Starting totals: 0 experience, 10 diamonds, 200 coins and a ranking value of 280000.
        */
       static public int QuantityExperience=0;
       static public int QuantityDiamants=10;
       static public int QuantityCoins=200;
       static public int QuantityRanking=280000;
   
       
       /**
        * Seventy values that never go down, from 4 up to 57500; the last two entries are both
        * 57500.
        */
       static public int[] levelsWin=
        {4,25,50, 100, 200,300,400,600,800,1200, 1600, 1800, 2000, 2500,3500,
        4500, 5500, 6500, 7500, 8500, 9500, 10500, 11500 ,12500, 13500, 14500,
        15500, 16500, 17500, 18500, 19500, 20500, 21500, 22500, 23500, 24500,
        25500, 26500, 27500, 28500, 29500, 30500, 31500, 32500, 33500, 34500,
        35500, 36500, 37500, 38500, 39500, 40500, 41500, 42500, 43500, 44500,
        45500, 46500, 47500, 48500, 49500, 50500, 51500, 52500, 53500, 54500, 
        55500, 56500, 57500, 57500};
  
   
///////////////////////////////////////////////////////////////////
////////////////// Frutas y Numero de misiones
///////////////////////////////////////////////////////////////////

     final static public byte Fruit_Carrot =0;
     /**
      * Fruit ids are not declared in value order: Blueberry is 3 and Pumpkin is 2. Always use the
      * names rather than the order of the lines.
      */
     final static public byte Fruit_Tomatoes =1;
     /**
      * All 13 ids, 0 through 12, are distinct, so each one is a valid index into Seeds or
      * Tree_Plow_Img.
      */
     final static public byte Fruit_Blueberry =3;
     final static public byte Fruit_Pumpkin =2;
     final static public byte Fruit_Ananas =4;
     final static public byte Fruit_Water_Melon =5;
     final static public byte Fruit_Bananas =6;
     final static public byte Fruit_Onion =7;
     final static public byte Fruit_Granates =8;
     final static public byte Fruit_Pepper =9;
     final static public byte Fruit_Sunflower =10;
     final static public byte Fruit_Bamboo =11;
     final static public byte Fruit_Aloe_Vera =12;


     /**
      * Thirty-three rows, each holding Fruit_ ids followed by a -1, which no Fruit_ id uses. Rows
      * hold two or three fruits, so their lengths vary between 3 and 4. Row i lines up slot for
      * slot with row i of countPerLevel. For example, row 5 lists Ananas, Pumpkin and Tomatoes (4,
      * 2, 1), and the matching counts are 5, 16 and 100.
      */
     static public int[][] needPerLevel = {
         {Fruit_Carrot,-1,-1},
         {Fruit_Carrot,-1,-1},
         {Fruit_Tomatoes,Fruit_Carrot,-1},
         {Fruit_Pumpkin,Fruit_Tomatoes,-1},
         {Fruit_Ananas,Fruit_Pumpkin,-1},
         {Fruit_Ananas,Fruit_Pumpkin,Fruit_Tomatoes,-1},
         {Fruit_Water_Melon, Fruit_Ananas,Fruit_Pumpkin,-1},
         {Fruit_Carrot,Fruit_Water_Melon, Fruit_Tomatoes,-1},
         {Fruit_Bananas,Fruit_Ananas,Fruit_Carrot,-1},
         {Fruit_Bananas,Fruit_Water_Melon,Fruit_Tomatoes,-1},

         {Fruit_Onion,Fruit_Bananas,-1},
         {Fruit_Onion, Fruit_Water_Melon, Fruit_Pumpkin,-1},
         {Fruit_Granates,Fruit_Onion,Fruit_Ananas,-1},
         {Fruit_Granates, Fruit_Onion,-1},
         {Fruit_Pepper,Fruit_Granates,Fruit_Pumpkin,-1},
         {Fruit_Pepper, Fruit_Onion, Fruit_Carrot,-1},
         {Fruit_Sunflower, Fruit_Ananas, Fruit_Bananas,-1},
         {Fruit_Sunflower, Fruit_Pepper, Fruit_Onion,-1},
         {Fruit_Bamboo, Fruit_Pepper, Fruit_Granates,-1},
         {Fruit_Bamboo, Fruit_Onion, Fruit_Ananas,-1},

         {Fruit_Aloe_Vera, Fruit_Bamboo, Fruit_Sunflower,-1},
         {Fruit_Bamboo, Fruit_Onion, Fruit_Ananas,-1},
         {Fruit_Pumpkin, Fruit_Sunflower, Fruit_Pepper,-1},
         {Fruit_Bananas, Fruit_Water_Melon, Fruit_Tomatoes,-1},
         {Fruit_Granates, Fruit_Onion,-1},
         {Fruit_Carrot, Fruit_Water_Melon, Fruit_Tomatoes,-1},
         {Fruit_Bamboo, Fruit_Pepper, Fruit_Granates,-1},
         {Fruit_Aloe_Vera, Fruit_Ananas, Fruit_Carrot,-1},
         {Fruit_Onion, Fruit_Pumpkin, Fruit_Ananas,-1},
         {Fruit_Aloe_Vera, Fruit_Blueberry,-1},

         {Fruit_Bananas, Fruit_Water_Melon, Fruit_Pepper,-1},
         {Fruit_Aloe_Vera, Fruit_Bananas, Fruit_Sunflower,-1},
         {Fruit_Bamboo, Fruit_Tomatoes, Fruit_Carrot,-1}};

     
   /**
    * Also 33 rows, each the same length as its needPerLevel row, with a 0 in the slot where
    * needPerLevel has its -1. This table is mutable. backupCountPerLevel starts with identical
    * numbers, and only its reference is final, so its rows can still be written.
    */
   static public int[][] countPerLevel = {
         {5,0,0}, {20,0,0}, {20,18,0}, {8,20,0}, {3,60,0}, {5,16,100,0},
         {20,5,20,0}, {100,44,30,0}, {40,10,50,0}, {60,10,100,0},
         {120,40,0}, {200,10,20,0}, {40,80,5,0}, {60,120,0},{30,30,20,0},
         {50,90,200,0},{200,10,30,0},   {150,30,80,0}, {250,90,100,0},  {300,300,30,0},
         {1000,3400,2400,0}, {300,300,5,0},{100,240,80,0}, {60,100,200,0}, {360,120,0},
         {66,188,99,0}, {210,10,100,0}, {90,3,150,0},{300,99,3,0},{150,200,0},{300,200,100,0},
         {450,200,200,0},{3400,2000,1000,0}};

    //Backup
      final static public int[][] backupCountPerLevel = {
          {5,0,0}, {20,0,0}, {20,18,0}, {8,20,0}, {3,60,0}, {5,16,100,0},
         {20,5,20,0}, {100,44,30,0}, {40,10,50,0}, {60,10,100,0},
         {120,40,0}, {200,10,20,0}, {40,80,5,0}, {60,120,0},{30,30,20,0},
         {50,90,200,0},{200,10,30,0},   {150,30,80,0}, {250,90,100,0},  {300,300,30,0},
         {1000,3400,2400,0}, {300,300,5,0},{100,240,80,0}, {60,100,200,0}, {360,120,0},
         {66,188,99,0}, {210,10,100,0}, {90,3,150,0},{300,99,3,0},{150,200,0},{300,200,100,0},
         {450,200,200,0},{3400,2000,1000,0}};

    
      /**
       * Help-text layout numbers: a line limit of 27, a step of 14 and a vertical range from 0 to
       * 970.
       */
      static public int positionTextUni=0;
      static public int Max_Caract_Help = 27;
      static public int dif_Help_Text =14;
      static public int Pos_Init_Help_Y = 0;
      static public int Pos_Final_Help_Y = 970;
      static public int Table_Y = 10;

      //Cursor alrededor de los Mapas.
      static public int Cursor_Pos_X = 0;
      /**
       * These ints start the cursor at 0, 0.
       */
      static public int Cursor_Pos_Y = 0;
      /**
       * Bounds 3 and 12 lie inside the 0 to 19 grid. The starting Index_Cursor value of 5 falls
       * between them.
       */
      static public int Mat_Inf_X = 3;
      static public int Mat_Inf_Y = 3;
      static public int Mat_Sup_X = 12;
      static public int Mat_Sup_Y = 12;

      /**
       * Pos_World_X and Pos_World_Y read these starting values only once, when the class
       * initializes. Changing the cursor later does not update them.
       */
      static public int Index_Cursor_X = 5; //El mundo está en negativo.
      static public int Index_Cursor_Y = 5;

    /**
     * Every single-image slot from here on starts null and must be filled before anything draws
     * it.
     */
    static public  Imagenes Tiles_Img = null;
    //Nuevas imagenes del cursor de selección.
    static public Image Cursor = null;
    static public Image backImage = null;
    static public Image   bg_MsjType = null;
    static public boolean Sonido_On = true;
    static public Imagenes Bar_Empty = null;
    static public Image Bar_Full = null;





    /////////////////////////////////////// LENGUA ///////////////////////////////////////////////////////
    static public  String[] LanguageText = {"SPANISH", "DEUTSCH", "FRANCAIS", "ENGLISH"};

    //-------------------------------------------------------------------------------------------------

    static public Image flechaUp = null;
    /**
     * Like flechaUp, this starts null.
     */
    static public Image flechaDown = null;
    //................ NUEVAS IMAGENES.........................
    static public Image backIcons = null;
    static public Image MenuButton = null;
    static public Image BackgMarket = null;
    static public Image flechLeft = null;
    static public Image flechRigth = null;
    /**
     * Six slots, as many as itemsOptionsMarket has entries.
     */
    static public Image[] optionsMarket = new Image[6];
    static public Image Earth_Harada=null;
    static public Image Earth_Recolect=null;
    static public Image bgMenuGame=null;
    static public Image diamontReward=null;
    static public Image CoinstToPay=null;
    static public Image DiamontsToPay=null;
    static public Image CoinstToBuy=null;
    static public Image DiamontsToBuy=null;
    static public Image locked = null;
    static public Image coverTitle=null;
    static public Image coverLogo=null;
    static public Image bgMainMenu=null;
    /**
     * Five slots, as many as itemsMenuGame and itemsMenu each have.
     */
    static public Image[] optionsMenuGame= new Image[5];
    static public Image closedMenu= null;
    static public Image OKMenu= null;
    static public Image indexMenuCursor = null;
    static public Image softKeyMenu = null;
     static public Image coinsTotal = null;
     static public Image verde = null;
     static public Image diamondsTotal = null;
     static public Image rankingTotal = null;
    static public Image starFull = null;
    static public Image starEmpty = null;
    static public Image cabeza = null;


     /**
      * Fixed int lists with 2, 5, 3, 6, 7 and 5 entries in order. They can be rewritten at runtime
      * because they are not final.
      */
     static public int[] itemsOptions = {14,15};
     static public int[] itemsMenu = {7,8,9,11,12};
     static public int[] itemsSubMenu = {157,158,159};
     /**
      * Entry order here is the order the six values are listed. The entries are not sorted.
      */
     static public int[] itemsOptionsMarket = {42,40,38,39,185,184};
     static public int[] itemsAbout= {145,146,147,148,149,150,151};
     /**
      * The five values are consecutive, 152 through 156.
      */
     static public int[] itemsMenuGame= {152,153,154,155,156};


   //Language Lenguaje =============================================================================================================

   static public Image Fuente_Blanca = null;
   /**
    * Like Fuente_Blanca, these font images start null.
    */
   static public Image Fuente_Dark_Med  = null;
   static public Image Fuente_Blanca_Peq  = null;

   /**
    * Null until assigned. An indexed read before then throws NullPointerException.
    */
   static public char[][] fontMapChars=null;

   /**
    * Every entry is a two-int pair, and in this table the first value of each pair is always 0.
    */
   static public int[][] fontYellowModulos_Peq = 
    {{0,1},{0,1},{0,2},{0,1},{0,2},{0,2},
     {0,1},{0,1},{0,4},{0,5},{0,0},{0,2},      
     {0,0},{0,0},{0,1},{0,1},{0,1},{0,0},       
     {0,3},{0,2},{0,2},{0,1},{0,0},{0,0},        
     {0,1},{0,1},{0,2},{0,2},{0,3},{0,2},         
     {0,3},{0,4},{0,1},{0,2},{0,5},{0,5},         
     {0,2},{0,5},{0,0},{0,2},{0,3},{0,1},         
     {0,2},{0,3},{0,4},{0,4},{0,1},{0,2},        
          
     {0,0},{0,2},{0,2},{0,3},{0,2},{0,1},
     {0,1},{0,1},{0,1},{0,2},{0,0},{0,2},
     {0,2},{0,3},{0,2},{0,2},{0,5},{0,4},
     {0,5},{0,5},{0,1},{0,1},{0,2},{0,1},
     {0,1},{0,2},{0,1},{0,2},{0,2},{0,3},
     {0,2},{0,3},{0,2},{0,2},{0,2},{0,2},
     {0,2},{0,2},{0,0},{0,3},{0,3},{0,2},
     {0,3},{0,3},{0,5},{0,5},{0,4},{0,5},
     
     {0,2},{0,2},{0,3},{0,2},{0,2},{0,2},
     {0,2},{0,1},{0,2},{0,1},{0,1},{0,2},
     {0,5},{0,3},{0,3},{0,3},{0,0},{0,1},
     {0,6},{0,5},{0,5},{0,4},{0,3},{0,6},
     {0,5},{0,5},{0,6},{0,3},{0,4},{0,4},
     {0,3},{0,3},{0,4},{0,3},{0,3},{0,3},
     {0,3},{0,6},{0,5},{0,4},{0,3},{0,3},
     {0,4},{0,3},{0,6},{0,2},{0,2},{0,2},
     
     {0,3},{0,2},{0,2},{0,3},{0,0},{0,3},
     {0,1},{0,2},{0,3},{0,2},{0,1},{0,2},
     {0,2},{0,2},{0,2},{0,2},{0,2},{0,1},
     {0,2},{0,1},{0,2},{0,0},{0,0},{0,1},
     {0,0},{0,3},{0,2},{0,0},{0,3},{0,3},
     {0,3},{0,3},{0,4},{0,2},{0,3},{0,3},
     {0,1},{0,3},{0,3},{0,3},{0,3},{0,3},
     {0,2},{0,3},{0,3},{0,3},{0,3},{0,3},
     
     {0,4},{0,3},{0,0},{0,3},{0,2},{0,3},
     {0,1},{0,0},{0,2},{0,1},{0,3},{0,3},
     {0,0},{0,4},{0,2},{0,1},{0,2},{0,2},
     {0,2},{0,2},{0,3},{0,3},{0,3},{0,3},
     {0,3},{0,3},{0,6},{0,3},{0,3},{0,3},
     {0,3},{0,2}};

     /**
      * Same two-int pair shape as fontYellowModulos_Peq, but here the first value varies from 0 to
      * 3.
      */
     static public int[][] fontYellowModulos_Med=
    {{3,1},{1,2},{1,3},{1,2},{1,4},{1,3},{2,2},{2,1},
     {2,6},{1,7},{2,1},{2,3},{0,0},{2,1},{2,2},{2,1},
     {1,2},{2,1},{2,4},{2,3},{1,4},{1,3},
     {1,0},{1,0},{2,2},{3,2},{2,3},{2,3},
     {2,4},{2,3},{1,5},{2,6},{2,3},{1,3},
     {3,7},{2,8},{1,3},{1,8},{1,0},{1,3},
     {1,4},{3,2},{2,3},{2,5},{1,6},{2,6},
     {2,2},{2,3},{1,1},{2,4},{2,3},{2,5},

     {1,3},{2,2},{2,2},{1,3},{2,2},{1,3},
     {0,0},{1,4},{2,4},{1,5},{2,4},{2,3},
     {1,7},{2,6},{1,8},{1,7},{1,3},{2,2},
     {1,3},{2,2},{2,2},{1,3},{2,2},{2,4},
     {2,3},{1,4},{2,3},{1,4},{2,4},{2,3},
     {3,2},{2,3},{3,3},{2,4},{2,0},{1,5},
     {2,4},{2,4},{2,5},{2,4},{1,8},{2,7},
     {2,7},{1,7},{2,4},{2,2},{1,4},{2,3},

     {2,3},{3,4},{2,3},{2,2},{1,3},{2,2},
     {2,2},{2,3},{2,8},{2,4},{2,5},{2,4},
     {2,0},{2,2},{1,9},{1,8},{2,7},{1,6},
     {2,5},{1,10},{1,8},{2,8},{1,9},{1,5},
     {2,7},{1,6},{1,5},{2,4},{1,5},{2,5},
     {2,4},{2,5},{2,4},{2,9},{2,8},{1,6},
     {2,5},{2,5},{1,5},{1,5},{1,9},{2,3},
     {2,4},{2,3},{2,5},{1,3},{3,4},{2,4},

     {1,0},{1,5},{3,2},{2,2},{2,4},{1,4},
     {1,2},{1,4},{1,3},{2,3},{2,4},{2,3},
     {1,4},{2,4},{1,2},{1,4},{2,0},{2,3},
     {1,0},{0,0},{1,1},{2,0},{1,4},{1,4},
     {0,1},{1,4},{2,4},{1,5},{2,5},{2,6},

     {3,3},{2,4},{1,5},{1,1},{3,4},{1,5},
     {2,4},{1,5},{1,5},{1,3},{1,5},{2,4},
     {1,6},{2,5},{2,4},{2,6},{2,4},{2,0},
     {1,5},{2,4},{1,5},{2,2},{2,0},{2,3},
     {2,2},{1,6},{2,5},{2,1},{1,6},{1,4},
     {2,2},{2,3},{2,4},{2,3},{3,2},{2,4},
     {1,4},{1,4},{1,4},{2,4},{2,4},{1,8},
     {2,5},{3,4},{2,5},{2,5},{2,3}};

     /**
      * Same two-int pair shape. In almost every entry the first value is larger than the second,
      * and never smaller.
      */
     static public int[][] fontYellowModulos =
    {{4,3},{3,3},{4,3},{3,2},{4,3},{4,3},
     {4,3},{3,2},{6,5},{6,5},{3,2},{4,3},
     {2,1},{4,3},{4,3},{4,3},{4,3},{4,2},
                {6,5},{5,3},{4,3},{4,3},{1,0},{2,2},
                {4,3},{4,3},{5,3},{4,3},{5,4},{4,3},
                {5,4},{6,4},{4,3},{4,3},{7,6},{7,6},
                {4,3},{7,6},{1,0},{4,3},{5,3},{4,3},
                {4,3},{6,4},{6,5},{6,6},{4,3},{5,4},
                
     {2,1},{5,4},{5,4},{5,4},{5,3},{4,3},
     {4,3},{4,3},{4,3},{4,3},{1,1},{4,3},
     {4,3},{4,3},{4,3},{3,2},{6,5},{6,5},
     {6,5},{6,5},{4,3},{4,3},{4,3},{4,3},
     {4,3},{4,3},{4,3},{4,3},{4,3},{4,3},
     {4,3},{4,3},{4,3},{4,3},{2,1},{5,4},
     {5,4},{5,4},{5,4},{5,4},{7,6},{7,5},
     {6,6},{7,5},{5,4},{4,3},{5,4},{5,4},

     {5,4},{5,4},{5,4},{4,3},{4,3},{4,3},
     {4,3},{4,3},{7,6},{5,4},{5,4},{5,4},
     {2,1},{3,2},{7,6},{6,5},{6,5},{6,4},
     {5,4},{8,7},{7,5},{8,6},{8,7},{5,4},
     {6,5},{5,4},{5,4},{5,4},{5,4},{5,4},
     {5,4},{5,4},{5,4},{7,6},{7,6},{5,4},
     {5,4},{5,4},{5,4},{5,4},{7,6},{4,3},
     {5,4},{5,4},{6,4},{4,2},{6,4},{6,4},

     {2,1},{5,4},{5,3},{5,3},{6,4},{4,4},
     {4,3},{5,4},{4,3},{4,3},{5,4},{4,4},
     {5,3},{5,4},{3,2},{4,3},{4,3},{5,4},
     {3,1},{3,1},{3,2},{3,1},{5,4},{5,4},
     {6,4},{4,4},{6,5},{5,4},{6,5},{7,5},

     {5,4},{5,4},{5,4},{3,2},{5,4},{5,4},
     {5,4},{6,4},{4,4},{4,3},{5,4},{5,4},
     {5,4},{5,4},{5,4},{6,5},{5,4},{3,2},
     {5,4},{5,4},{2,1},{4,3},{4,2},{4,4},
     {4,3},{6,5},{6,5},{4,2},{6,5},{4,3},
     {4,3},{4,4},{5,4},{4,4},{5,3},{5,4},
     {5,4},{5,4},{5,3},{5,4},{5,4},{7,6},
     {5,4},{6,5},{6,5},{6,5},{6,5}};

   /**
    * This must stay below the fields it reads, because Java rejects a forward reference by simple
    * name in a static initializer. With the starting values, 20*128/2 = 1280 gives -1280 + 120 =
    * -1160. The cursor term is (5-5)*-64 + (5-5)*64 = 0, so the result is -1160 - 0 - 57 = -1217.
    * The cursor term uses TamTiled_Y for both axes.
    */
   static public int Pos_World_X = -(N_TiledWorld_X*TamTiled_X/2) + 120 - ( (Index_Cursor_Y-5)*-TamTiled_Y  + (Index_Cursor_X-5)*TamTiled_Y)-57;
   /**
    * With the starting values, (5-3)*64/2 = 64 and (5-5)*64/2 = 0. Adding 220 gives 284, which is
    * negated to -284. Multiplication runs before the integer division, so odd products would be
    * truncated.
    */
   static public int Pos_World_Y = -( (Index_Cursor_Y-3)*TamTiled_Y/2 + (Index_Cursor_X-5)*TamTiled_Y/2  + 220);

}
