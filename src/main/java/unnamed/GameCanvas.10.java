package unnamed;
import javax.microedition.lcdui.Canvas;

public class GameCanvas extends Canvas implements Runnable {

    boolean Exit_Game = false;
    CTextBuffer GMG_Texto;
    Persister Bd_Games = null;
    Persister Bd_Idioms = null;
    byte State_Game = -1;
    boolean CanDragged = false;
    boolean isTouchError = false;
    String whit_GMG = "";
    String Dynamic_GMG = "";
    long Time_Prev = 0;
    String Idioma_Text = "/textos_en.txt";
    int Indice_Menu = 0;
    int Pos_Press_X = 0;
    int Pos_Press_Y = 0;
    boolean isOptimizada = false;
    boolean isRuso = false;
    boolean isBlackberry = false;
    boolean showMessageBlackberry = true;
    int Indice_Menu_Game = 0;
    int indice_Tutorial = 0;
    boolean comeMainGame = false;

    public void Key_State_Idioma(int keyCode, int gameAction) {
        if (isRightSoftkeyPressed(keyCode, gameAction)) {
            if (comeMainGame) {
                State_Game = 4;
                Load_Imagenes();
            }
        } else if ((gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) || isLeftSoftkeyPressed(keyCode, gameAction)) {
            // Confirming returns to state 4 only when the screen was opened from the main menu;
            // otherwise it goes to state 27.
            State_Game = comeMainGame ? (byte) 4 : (byte) 27;
            // Stored languages are erased before base records the new file, so only one choice is
            // kept.
            Bd_Idioms.borrartodo();

            // When isRuso is set, only indices 0 and 1 are reachable, and they pick the Russian
            // and Polish files instead of Spanish and German.
            switch (Constants.Index_Flags) {
                case 0:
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
            // The switch sets Idioma_Text before Inicializa_Texto and base run after it.
            Inicializa_Texto();
            Bd_Idioms.base(Idioma_Text);
            Load_Imagenes();
        } else if (gameAction == Canvas.LEFT || keyCode == Canvas.KEY_NUM4) {
            // Without optimisation, a new step is taken only while neither slide flag is set, and
            // Aux_Deslizante_X gets the slide's starting offset. Optimised mode steps at once with
            // no slide.
            if (!Constants.Press_Der && !Constants.Press_Izq && !isOptimizada) {
                Constants.Index_Flags--;
                if (Constants.Index_Flags < 0) {
                    // Wraps to the last flag: 1 when isRuso (two choices), otherwise 3 (four).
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
                    Bd_Games.registro();
                    // A non-zero Bd_Games.i leads to submenu state 24; otherwise state 8 starts
                    // and Time_Prev stamps when it began.
                    if (Bd_Games.i != 0) {
                        Indice_Menu = 0;
                        State_Game = 24;
                    } else {
                        State_Game = 8;
                        Time_Prev = System.currentTimeMillis();
                    }
                    Load_Imagenes();
                    break;

                case 1:
                    Indice_Menu = 0;
                    State_Game = 4;
                    if (Constants.Sonido_On) {
                        // Entry 1 of the options list is set to 15 or 16 so that it matches the
                        // current sound setting.
                        Constants.itemsOptions[1] = 15;
                    } else {
                        Constants.itemsOptions[1] = 16;
                    }

                    break;
                case 2:
                    // whit_GMG is compared with the literal text "true", not parsed as a boolean.
                    if (!whit_GMG.equals("true")) {
                        comeMainGame = true;
                        indice_Tutorial = 0;
                        State_Game = 6;
                        showMessageBlackberry = true;
                        Load_Imagenes();
                        Constants.Aux_Deslizante_X = (getWidth() - Constants.imageTutorial[indice_Tutorial].getWidth()) / 2;
                    } else {

                        Inicializa_GMG();
                        State_Game = 28;
                        Load_Imagenes();
                        Constants.Index_Flags = 0;
                        // Finds the first index, wrapping after 3, whose screenBloq entry is zero.
                        // At least one of entries 0 to 3 must be zero or this loop never ends.
                        while (Constants.screenBloq[Constants.Index_Flags] != 0x0) {
                            Constants.Index_Flags++;
                            if (Constants.Index_Flags > 3) {
                                Constants.Index_Flags = 0;
                            }
                        }
                        // Centres the chosen image: a 240-pixel-wide screen and a 180-pixel image
                        // give 30.
                        Constants.Aux_Deslizante_X = (getWidth() - Constants.GMG_Images[Constants.Index_Flags].getWidth()) / 2;
                    }
                    break;

                case 3:
                    State_Game = 5;
                    break;

                case 4:
                    Exit_Game = true;
                    break;
            }


        } else if (gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
            Indice_Menu--;
            if (Indice_Menu < 0) {
                // The five main-menu entries (0 to 4) wrap in both directions.
                Indice_Menu = 4;
            }
        } else if (gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
            Indice_Menu++;
            if (Indice_Menu > 4) {
                Indice_Menu = 0;
            }
        }
    }

    /**
     * Routes a touch by State_Game. States not listed here ignore touches. Several states share a
     * handler, and most handlers act by calling keyPressed so that touch and keys follow one path.
     */
    public void pointerPressed(int pX, int pY) {
        switch (State_Game) {
            case 2:
                Touch_State_MenuMain(pX, pY, Constants.itemsMenu.length);
                break;
            case 4:
                Touch_State_MenuMain(pX, pY, Constants.itemsOptions.length);
                break;
            case 5:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case 6:
                Touch_State_Tutorial(pX, pY);
                break;
            case 7:
                Touch_State_Idioma(pX, pY);
                break;
            case 10:
                Touch_State_Main_Game(pX, pY);
                break;
            case 11:
                Touch_State_Menu_Game(pX, pY);
                break;
            case 12:
                Touch_State_Markets(pX, pY);
                break;
            case 13:
                Touch_State_Markets(pX, pY);
                break;
            case 14:
                Touch_State_Markets(pX, pY);
                break;
            case 15:
                Touch_State_Markets(pX, pY);
                break;
            case 16:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case 18:
                Touch_State_Markets(pX, pY);
                break;
            case 19:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case 20:
                Touch_State_OnlyCloseMenu(pX, pY);
                break;
            case 22:
                Touch_State_Markets(pX, pY);
                break;
            case 24:
                Touch_State_MenuMain(pX, pY, Constants.itemsSubMenu.length);
                break;
            case 25:
                Touch_State_QuestionExit(pX, pY);
                break;
            case 26:
                Touch_State_Tutorial(pX, pY);
                break;
            case 27:
                Touch_State_QuestionExit(pX, pY);
                break;
            case 28:
                Touch_State_GMG(pX, pY);
                break;
            case 29:
                Touch_State_Show_GMG(pX, pY);
                break;
        }
    }

    private void Touch_State_GMG(int pX, int pY) {
        // The close button sits 2 pixels from the bottom-right corner, and OK sits 3 pixels from
        // the left edge.
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            State_Game = 2;
            Load_Imagenes();
        } else if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            GMG_Texto.getText(1).indexOf("http://");
            String GMG = "";
            if (Dynamic_GMG.equals("true")) {
                switch (Constants.Index_Flags) {
                    case 0:
                        // The offsets 16 and 20 skip a fixed-length prefix in texts 1, 3, 5 and 7.
                        // A text shorter than its offset makes substring throw
                        // StringIndexOutOfBoundsException.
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
                // When Dynamic_GMG is not "true", OK shows state 29 instead of opening a link.
                // Both of its buttons lead back here.
                State_Game = 29;
            }
        } else if (pX >= Constants.Choose_Language_Flech_Izq && pX <= Constants.Choose_Language_Flech_Izq + Constants.Flecha_Izq.getWidth() && pY >= Constants.Choose_Language_Flech_Y && pY <= Constants.Choose_Language_Flech_Y + Constants.Flecha_Izq.getHeight()) {
            keyPressed(Canvas.KEY_NUM4);
        } else if (pX >= Constants.Choose_Language_Flech_Der && pX <= Constants.Choose_Language_Flech_Der + Constants.Flecha_Izq.getWidth() && pY >= Constants.Choose_Language_Flech_Y && pY <= Constants.Choose_Language_Flech_Y + Constants.Flecha_Izq.getHeight()) {
            keyPressed(Canvas.KEY_NUM6);
        }

    }

    private void Touch_State_Show_GMG(int pX, int pY) {
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            State_Game = 28;
        } else if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            State_Game = 28;
        }
    }

    private void Touch_State_Tutorial(int pX, int pY) {
        // The close button counts only when the tutorial was opened from the main menu. Otherwise,
        // on BlackBerry the first touch just dismisses the message, and later touches advance.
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

    /**
     * Maps a touch to a tile of the diamond-shaped (isometric) map. Row M_Y starts half a tile
     * left and half a tile lower than the row above, and each column steps half a tile right and
     * down. With N_TiledWorld_X=10 and TamTiled_X=40, row 0 starts at x=200 and row 1 at x=180
     * (both before Pos_World_X is added).
     */
    private void setIndex_Cursors(int pX, int pY) {
        int Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2);
        int Pos_Initial_Map_Y = 0;
        int Aux_Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2);
        int Aux_Pos_Initial_Map_Y = 0;
        boolean found = false;

        for (byte M_Y = 0; M_Y < Constants.N_TiledWorld_Y; M_Y++) {
            Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;

            Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;



            for (byte M_X = 0; M_X < Constants.N_TiledWorld_X; M_X++) {
                // The rectangle test is only a first filter. Neighbouring tile boxes overlap, so
                // touchIncorrect rejects touches in the corners that lie outside this tile's
                // diamond.
                if (pX >= (Constants.Pos_World_X + Pos_Initial_Map_X) && pX <= (Constants.Pos_World_X + Pos_Initial_Map_X) + Constants.TamTiled_X) {
                    if (pY >= (Constants.Pos_World_Y + Pos_Initial_Map_Y) && pY <= (Constants.Pos_World_Y + Pos_Initial_Map_Y) + Constants.TamTiled_Y) {
                        // After a corner hit, isTouchError stays true, so the next tile whose box
                        // contains the touch takes it without a corner test. If no later tile
                        // contains it, the flag carries over to the next touch.
                        if (isTouchError || !touchIncorrect((Constants.Pos_World_X + Pos_Initial_Map_X), (Constants.Pos_World_Y + Pos_Initial_Map_Y), pX, pY)) {
                            isTouchError = false;
                            // a touched tile outside the playable area ends the search
                            if (M_X < Constants.Mat_Inf_X || M_X > Constants.Mat_Sup_X
                                    || M_Y < Constants.Mat_Inf_Y || M_Y > Constants.Mat_Sup_Y) {
                                // Leaves the cursor, the press position and CanDragged unchanged.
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

    /**
     * Returns true, and sets isTouchError, when the touch falls in one of the four triangles
     * between the tile's bounding box and its diamond. Each triangle is scanned pixel by pixel.
     * With TamTiled_X=40, the upper-left scan covers 20 pixels on its first row and one fewer on
     * each row after.
     */
    private boolean touchIncorrect(int init_X, int init_Y, int touchX, int touchY) {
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

        // The right-hand triangles start one pixel past the horizontal centre and widen toward the
        // right edge as finX moves right.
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
        // This scan runs bottom-up, so the widest row lies at the bottom edge of the box.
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

        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }
        // Menu items start at Pos_Init_Menu_Y. On screens taller than 320 they are centred
        // instead: a height of 400 gives 30.
        int pos_Y = Constants.Pos_Init_Menu_Y;

        if (getHeight() > 320) {
            pos_Y = ((getHeight() - 320) / 2) - 10;
        }


        // The close test above does not end the method, and every item is tested with no break.
        // Items are spaced by their height plus 4, or plus 8 on tall screens.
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
        // Dragging stays off when the touch hits the close button.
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

    /**
     * endList is the number of buttons in the current list. Buttons start at y=10, or y=40 on
     * screens taller than 320, and step by the button height plus 5. The first hit wins.
     */
    private void Touch_State_MenuMain(int pX, int pY, int endList) {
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

        // The close button is tested even when a menu button was already hit.
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }

    }

    private void Touch_State_QuestionExit(int pX, int pY) {
        if (thereIsTouch(pX, 3, Constants.OKMenu.getWidth(),
                pY, getHeight() - Constants.OKMenu.getHeight() - 2, Constants.OKMenu.getHeight())) {
            keyPressed(Canvas.KEY_NUM5);
        }
        // Both buttons are tested independently, so a touch where they overlap fires both keys.
        if (thereIsTouch(pX, getWidth() - Constants.closedMenu.getWidth() - 2, Constants.closedMenu.getWidth(),
                pY, getHeight() - Constants.closedMenu.getHeight() - 2, Constants.closedMenu.getHeight())) {
            keyPressed(-22);
        }
    }

    private void Touch_State_Markets(int pX, int pY) {

        // The arrows are placed inside the market background, vertically centred on the screen.
        // The left arrow is 10 pixels from the background's left edge, and the right arrow is 20
        // pixels from its right edge.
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
}
