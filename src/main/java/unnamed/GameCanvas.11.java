package unnamed;
import javax.microedition.lcdui.Canvas;

public class GameCanvas extends Canvas implements Runnable {

    Persister Bd_Games = null;
    byte State_Game = -1;
    int accumulatedMoney = 0; //dinero acumulado
    boolean animationSpecial = false;
    int Animation_Special_Y = 0;
    boolean CanDragged = false;
    long Time_Prev = 0L; //control de tiempo
    int Indice_Menu = 0;//item seleccionado del menu
    int Pos_Press_X = 0;// pos inicial mov pad
    int Pos_Press_Y = 0;// pos inicial mov pad
    boolean isBlackberry = false; // indicador si es blackberry
    boolean showMessageBlackberry = true; //bandera de activacion msj de instruc del juego para el blackberry
    int Indice_Seeds = -1; //indice de la semilla
    int Indice_Animals = -1;  //indice  del animal especifico
    int Indice_Specials = -1;  //indice del elemento especial
    int Indice_Decorations = -1;  //indice de la decoracion
    int[][] mapGame = new int[20][20]; //nesesario para guardar informacion del desarrollo del juego para luego ser guardado en bd
    int lineas = 0;
    boolean animationMenuActive = false; //bandera de animacion del menu activa
    int indexFinalSatusNewMap = 0;  //estado del nuevo mapa final
    int indexInitSatusNewMap = 0; //estado del nuevo mapa inicial
    boolean processData = false; //controla el procesamiento de datos
    Tree[] plants = new Tree[120]; //arreglo de las plantas sembradas
    boolean More_Coins = true;
    int indexBuyCoins = 0;
    byte backuLastState = -1; //guarda el ultimo estado de juego
    int NPlantSembradas = 0;
    int indexFruitFree = 0;
    int NdecorationsPut = 0;
    int indexdecorationsPut = 0;
    int NanimalsPut = 0;
    int indice_Tutorial = 0; //indice del tutorial
    int indexanimalsPut = 0;
    boolean comeMainGame = false;

    private void Touch_State_Idioma(int x, int y) {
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
    
    /**
     * fin_X and fin_Y are a width and a height, not end coordinates. Both edges are inclusive, so
     * x=3 with width 40 accepts 3 to 43.
     */
    private boolean thereIsTouch(int x, int init_X, int fin_X, int y, int init_Y, int fin_Y) {
        boolean touch = false;
        if (x >= init_X && x <= (init_X + fin_X) && y >= init_Y && y <= (init_Y + fin_Y)) {
            touch = true;
        }
        return touch;
    }

    //arrastre: mueve el mundo en el juego principal o recorre el menu
    public void pointerDragged(int x, int y) {
        if (State_Game == 10) {
            if (x > Pos_Press_X && y > Pos_Press_Y) {
                // The world moves by the drag distance since the last event. The anchor is then
                // reset so that each event adds only its own step.
                Constants.Pos_World_X += x - Pos_Press_X;
                Constants.Pos_World_Y += y - Pos_Press_Y;
            } else if (x > Pos_Press_X && y <= Pos_Press_Y) {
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
            // Any drag cancels the pending tap, so pointerReleased does not also fire a select.
            CanDragged = false;
            Constants.Msj_Type = 0;
        } else if (State_Game == 6 && this.CanDragged) {
            // In the menu, each drag event moves the selection one item: down acts as key 8 and up
            // as key 2.
            if (y > this.Pos_Press_Y) {
                this.keyPressed(56);
            } else if (y < this.Pos_Press_Y) {
                this.keyPressed(50);
            }
        }
    }

    //significa que el dedo se retiro del touch
    public void pointerReleased(int x, int y) {
        // A release with no drag in between acts as the centre key 5 on the main game.
        if (this.State_Game == 10 && CanDragged) {
            CanDragged = false;
            keyPressed(53);
        }
    }

    public void Key_State_Tutorial(int key, int gamekey) {
        if (isRightSoftkeyPressed(key, gamekey)) {
            if(this.comeMainGame){
                this.Indice_Menu = 0;
                this.State_Game = 2;
            }
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == 8
                || key == 53) {
            // On BlackBerry, the first confirm only dismisses the instructions message.
            if ((this.isBlackberry) && this.showMessageBlackberry) {
                this.showMessageBlackberry = false;
            } else if (!Constants.Press_Der && !Constants.Press_Izq) {
                this.indice_Tutorial++;
                // The tutorial has pages 0 to 5. Going past the last page either returns to the
                // menu or starts the new game in state 16.
                if (this.indice_Tutorial > 5) {
                    this.indice_Tutorial = 0;
                    if (this.comeMainGame) {
                        this.Indice_Menu = 0;
                        this.State_Game = 2;
                    } else {
                        this.State_Game = 16;
                        this.insertThingsInMap();
                        // The tutorial images are dropped so their memory can be reclaimed. Coming
                        // from the main game keeps them.
                        Constants.imageTutorial[0] = null;
                        Constants.imageTutorial[1] = null;
                        Constants.imageTutorial[2] = null;
                        Constants.imageTutorial[3] = null;
                        Constants.imageTutorial[4] = null;
                        Constants.imageTutorial[5] = null;
                        System.gc();
                    }
                }
                Constants.Aux_Deslizante_X = -135;
                Constants.Press_Der = true;
            }
        }
    }

    private void insertThingsInMap() {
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
        // Plants fill cells in the order (7,7), (7,8), (7,9), (8,7), (8,8), (8,9). PosY wraps back
        // to 7 after 9 and moves X to 8. The plant image is loaded only once, on the first plant.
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
            State_Game = backuLastState;
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == 8
            || key == 53) {
            if (More_Coins) {
                int cuanti = 10;
                int ganancias = 1000;
                // Packages 0 to 2 trade 10, 50 or 100 diamonds for 500, 3000 or 7000 coins.
                // indexBuyCoins stays in 0..2, so the initial 10/1000 pair is never used.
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
                State_Game = 10;
            }
        } else if ((gamekey == 5 || key == 54)) {
            // Keys 6 and 4 cycle whichever list is active, wrapping within 0..2.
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
        } else if ((gamekey == 2 || key == 52)) {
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
            Constants.Sonido_On = false;
            Time_Prev = System.currentTimeMillis();
            State_Game = 2;
            // Both answers load the images, go to the menu and start its music. Only Sonido_On
            // differs.
            this.Load_Imagenes();
            playSound((byte) 0, "/MENU.mid");
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == 8
            || key == 53) {
            Constants.Sonido_On = true;
            Time_Prev = System.currentTimeMillis();
            State_Game = 2;
            this.Load_Imagenes();
            playSound((byte) 0, "/MENU.mid");
        }
    }

    public void Key_State_QuestionExit(int key, int gamekey) {
        if (isRightSoftkeyPressed(key, gamekey)) {
            State_Game = 10;
        } else if (isLeftSoftkeyPressed(key, gamekey) || gamekey == 8
            || key == 53) {
            // Confirming exit saves the map before going back to the menu. Cancelling returns to
            // the game (state 10).
            State_Game = 2;
            this.saveMap();
        }
    }

    private void Reiniciar_Game() {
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
        // A new game opens with 10 diamonds, 200 coins and ranking 280000.
        Constants.QuantityDiamants = 10;
        Constants.QuantityCoins = 200;
        Constants.QuantityRanking = 280000;
        Constants.countPerLevel = getCountPerLevel();
    }

    private int[][] getCountPerLevel() {
        // This holds 33 rows of 3 or 4 entries, each ending in 0. A new array is built on every
        // call, so later changes to Constants.countPerLevel never alter these defaults.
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
        if (gamekey == 8 || key == 53) {
            switch (Indice_Menu) {
                case 0:
                    State_Game = 8;
                    Time_Prev = System.currentTimeMillis();
                    this.loadRegisterPlants();
                    this.indexFruitFree = 0;
                    this.indexdecorationsPut = 0;
                    this.indexanimalsPut = 0;
                    this.Load_Imagenes();
                    break;
                case 1:
                    // Starting over erases all stored data before the counters are reset to their
                    // opening values.
                    this.Bd_Games.borrartodo();
                    this.indexFruitFree = 0;
                    this.indexdecorationsPut = 0;
                    this.indexanimalsPut = 0;
                    this.Reiniciar_Game();
                    State_Game = 8;
                    Time_Prev = System.currentTimeMillis();
                    this.Load_Imagenes();
                    break;
                case 2:
                    Indice_Menu = 0;
                    State_Game = 2;
                    break;
            }
        } else if (gamekey == 1 || key == 50) {
            // The submenu has three items, and the selection wraps within 0..2.
            Indice_Menu--;
            if (Indice_Menu < 0) {
                Indice_Menu = 2;
            }
        } else if (gamekey == 6 || key == 56) {
            Indice_Menu++;
            if (Indice_Menu > 2) {
                Indice_Menu = 0;
            }
        }
    }

    public void Key_State_Main_Game(int key, int gamekey) { //cuando se preiona algunas tecla del celular
        int[] PosCursorFuture = new int[2];  //se supone que tiene una posicion x & y
        // Soft keys are ignored while processData is set. Pushing the menu below the screen
        // (height + 5) hides it.
        if (this.isRightSoftkeyPressed(key, gamekey) && !processData) {
            if (Constants.objectChoosed == 0) {
                // The right soft key opens state 25 only when nothing is selected. Otherwise it
                // only clears the current selection.
                if (this.Indice_Seeds == -1 && this.Indice_Animals == -1 && this.Indice_Specials == -1 && this.Indice_Decorations == -1) {
                    State_Game = 25;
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
            State_Game = 11;
            animationMenuActive = false;
            this.Indice_Seeds = -1;
            this.Indice_Animals = -1;
            this.Indice_Specials = -1;
            this.Indice_Decorations = -1;
            Constants.Pos_Init_Menu_Y = this.getHeight() + 5;
        } else if (gamekey == 8 || key == 53) {
            this.functionKeyFireMainGame();
        } else if (gamekey == 1 || key == 50) {
            if (Constants.Index_Cursor_X - 1 >= Constants.Mat_Inf_X) {
                Constants.Index_Cursor_X--;
                PosCursorFuture = this.futurePosCursor();
                Constants.Msj_Type = 0;
                // If the cursor would come within one tile of the screen edge, the world is
                // scrolled half a tile back. The edges are fixed at 240x320 rather than taken from
                // the canvas size.
                if ((PosCursorFuture[0] - Constants.TamTiled_X > 0) && (PosCursorFuture[1] - Constants.TamTiled_Y > 0)) {
                } else {
                    Constants.Pos_World_X += Constants.TamTiled_X / 2;
                    Constants.Pos_World_Y += Constants.TamTiled_Y / 2;
                }
            }
        } else if (gamekey == 6 || key == 56) {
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
        } else if ((gamekey == 5 || key == 54)) {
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
        } else if ((gamekey == 2 || key == 52)) {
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
        int[] PosCursor = new int[2];
        // The grid is isometric. Row 0 starts half the grid's pixel width from the left. Each X
        // step moves half a tile right and down, and each Y row shifts the start half a tile left
        // and down. With 20 columns of 40x20 tiles, cell (2,1) is at (380+40, 10+20) = (420, 30)
        // plus the world offset.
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
        // If the cursor indexes lie outside the grid, this returns {0, 0}.
        return PosCursor;
    }

    /**
     * true si la tecla es la tecla de menu derecha en alguno de los modelos
     */
    public static final boolean isRightSoftkeyPressed(int keyCode, int gameAction) {
        // Soft keys have no standard code on MIDP handsets, so several keyCode/gameAction pairs
        // are accepted. The last code matches whatever gameAction is.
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
        // Splits each of the first No_Cad strings into lines of Num_Max_Caracter characters, and
        // expects Num_Max_Caracter above zero and Cad_Ref to hold at least No_Cad strings. All
        // strings share one output array of 100 slots, and lineas ends up as the total line count
        // across them. For example, with width 10, "hola mundo grande" gives "hola" padded to 10,
        // "mundo" padded to 9, and " grande", so lineas is 3.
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
            tam = Cad_Ref[i].length() / Num_Max_Caracter;
            for (int m = 0; m < tam; m++) {
                texpartes[cuenta_texpartes] = Cad_Ref[i].substring(inicio, fin);
                // When the chunk does not end on a space, it is cut at the last space after index
                // 0 and padded back to full width. The next chunk then starts at that space, so no
                // word is split.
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
                            // Padding pushes the rest of the text forward, so the number of full
                            // lines is recomputed from the length plus all padding added so far.
                            // In the example, after the first cut otro is 6 and tam grows from
                            // 17/10 = 1 to 23/10 = 2.
                            tam = (Cad_Ref[i].length() + otro) / Num_Max_Caracter;
                            break;
                        }
                    }
                } else {
                    inicio = fin;
                    fin += Num_Max_Caracter;
                }
                int f = 0;
                while (texpartes[cuenta_texpartes].charAt(f) == ' ') {
                    f++;
                }
                // This drops the leading space that a chunk carries over from the previous cut, so
                // these lines can end up shorter than the width.
                texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(f, Num_Max_Caracter);
                cuenta_texpartes++;
            }
            // The remaining tail is taken unpadded and untrimmed, so it may start with a space.
            inicio = fin - Num_Max_Caracter;
            fin = Cad_Ref[i].length();
            texpartes[cuenta_texpartes] = Cad_Ref[i].substring(inicio, fin);
            cuenta_texpartes++;
        }
        lineas = cuenta_texpartes;
        return texpartes;
    }
}
