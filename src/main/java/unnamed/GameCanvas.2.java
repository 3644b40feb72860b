package unnamed;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas that loads resources per game state and drives repaints from its own thread.
 */
public class GameCanvas extends Canvas implements Runnable
{

    /**
     * Thread that runs this canvas's loop. The loop clears it on exit.
     */
    Thread m_thread;
    Main Game;
    CSound m_Sound = null;
    boolean Exit_Game = false;
    /**
     * Selects which resource set Load_Imagenes loads. It starts at -1, and run() sets it to 0.
     */
    byte State_Game = -1;
    CTextBuffer Texto;
    int backupHeigth = 0;
    int backupWidth = 0;
    /**
     * Ends up holding "true" or "false" once run() has applied its defaults.
     */
    String whit_GMG ="";
    String Dynamic_GMG ="";
    long Time_Prev = 0L;
    boolean isOptimizada = false;
    boolean isRuso = false;
    boolean isAma = false;
    /**
     * Cleared to all zeros by resetMapGame.
     */
    int[][] mapGame = new int[20][20];
    /**
     * Selects the loading step within state 8, in steps of 20 from 0 to 80.
     */
    int percentageLoading = 0;

    /**
     * Loads the images for the current State_Game, after Reiniciar_Variables has run. IOExceptions
     * are caught here and never reach the caller.
     */
    void Load_Imagenes()
    {
        
        Reiniciar_Variables();
        try
        {
            switch (State_Game)
            {
                case 0:
                    Constants.Logo[0] = Image.createImage("/logo1.png");
                    Constants.Logo[1] = Image.createImage("/logo2.png");
                    break;
                case 1:
                    Constants.coverTitle = Image.createImage("/logo.png");
                    Constants.closedMenu = Image.createImage("/no.png");
                    Constants.OKMenu = Image.createImage("/ok.png");
                    Constants.Fuente_Blanca = Image.createImage("/fontWhite20px.png");
                    Constants.bgMainMenu=Image.createImage("/bglogo.png");
                    // The loaded background is replaced by a copy scaled to the current canvas
                    // size.
                    Constants.bgMainMenu=CreateScaledImage(Constants.bgMainMenu,getWidth(),getHeight());
                    break;
                case 2:
                    // The title and logo images are dropped and collected before the menu images
                    // load, so the two sets never have to be held in memory together.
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
                    if(getHeight()<=260)
                    {
                        // Shrinks the button by 25% with integer division, e.g. 200 becomes 200 -
                        // 50 = 150, and 75 becomes 75 - 18 = 57.
                        Constants.MenuButton=CreateScaledImage(Constants.MenuButton, Constants.MenuButton.getWidth()-((Constants.MenuButton.getWidth()*25)/100), Constants.MenuButton.getHeight()-((Constants.MenuButton.getHeight()*25)/100));
                    }

                    Constants.indexMenuCursor = Image.createImage("/cursor.png");
                    Constants.closedMenu = Image.createImage("/no.png");
                    break;

                // States 6 and 26 share one tutorial image set.
                case 6:
                case 26:
                    Constants.imageTutorial[0]=Image.createImage("/tutorial/1.png");
                    Constants.imageTutorial[1]=Image.createImage("/tutorial/2.png");
                    Constants.imageTutorial[2]=Image.createImage("/tutorial/3.png");
                    Constants.imageTutorial[3]=Image.createImage("/tutorial/4.png");
                    Constants.imageTutorial[4]=Image.createImage("/tutorial/5.png");
                    Constants.imageTutorial[5]=Image.createImage("/tutorial/6.png");
                    break;

                case 7:
                    //cargando las banderas
                    if(!isOptimizada)
                    {
                        if(isRuso)
                        {
                            // The isRuso branch fills only Flags[0] and Flags[1], from bandera4
                            // and bandera5. run() relabels the same two slots in LanguageText, so
                            // the two must stay in step.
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
                        if (Constants.Flags[0] != null)
                        {
                            // Centers the first flag: a 240-pixel screen with a 100-pixel flag
                            // gives 120 - 50 = 70.
                            Constants.Aux_Deslizante_X = ((getWidth() / 2) - (Constants.Flags[0].getWidth() / 2));

                        }
                    }

                    //cargando las flechas
                    Constants.Flecha_Der = Image.createImage("/flags/flecha_rigth.png");
                    Constants.Flecha_Izq = Image.createImage("/flags/flecha_left.png");
                    // X position that right-aligns the arrow against the screen edge.
                    Constants.Choose_Language_Flech_Der = (getWidth() - Constants.Flecha_Der.getWidth());
                    break;

                case 8:
                    // Only the steps 0, 20, 40, 60 and 80 load anything. Any other
                    // percentageLoading value leaves every image as it was.
                    switch(percentageLoading)
                    {
                        case 0:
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
                            // The full build loads the tile sheet and the optimized build loads
                            // verde instead, so only one of the two is set.
                            if(!isOptimizada)
                            {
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
                            // The button is reloaded from file before scaling, so the 25% cut
                            // applies to the original size and does not compound the cut already
                            // made in state 2.
                            Constants.MenuButton=Image.createImage("/boton.png");
                            if(getHeight()<=260)
                            {
                                Constants.MenuButton=CreateScaledImage(Constants.MenuButton, Constants.MenuButton.getWidth()-((Constants.MenuButton.getWidth()*25)/100), Constants.MenuButton.getHeight()-((Constants.MenuButton.getHeight()*25)/100));
                            }
                            Constants.flechLeft=Image.createImage("/izquierda.png");
                            Constants.flechRigth=Image.createImage("/derecha.png");
                            break;
                        case 60:
                            Constants.BackgMarket=Image.createImage("/in.png"); 
                            Constants.cabeza=Image.createImage("/cabeza.png");  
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
                                // The optimized set skips slots 1 and 2, which keep whatever they
                                // held before.
                                Constants.optionsMarket[0]=Image.createImage("/crops.png");
                                Constants.optionsMarket[3]=Image.createImage("/special.png");
                                Constants.optionsMarket[4]=Image.createImage("/diamante.png");
                                Constants.optionsMarket[5]=Image.createImage("/cointopay.png");
                            }

                            //cargando las plantas
                            Constants.Seeds[0]=Image.createImage("/seeds0.png"); 
                            // Slot numbers are not file numbers: slot 2 takes seeds11 and slot 4
                            // takes seeds2. Code that reads Seeds by slot depends on this mapping.
                            Constants.Seeds[1]=Image.createImage("/seeds1.png"); 
                            Constants.Seeds[3]=Image.createImage("/seeds3.png"); 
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
                            if(getHeight()<=260)
                            {
                                // Shrinks each menu icon by 30%, e.g. 50 becomes 50 - 15 = 35.
                                Constants.optionsMenuGame[0]=CreateScaledImage(Constants.optionsMenuGame[0], Constants.optionsMenuGame[0].getWidth()-((Constants.optionsMenuGame[0].getWidth()*30)/100), Constants.optionsMenuGame[0].getHeight()-((Constants.optionsMenuGame[0].getHeight()*30)/100));
                                Constants.optionsMenuGame[1]=CreateScaledImage(Constants.optionsMenuGame[1], Constants.optionsMenuGame[1].getWidth()-((Constants.optionsMenuGame[1].getWidth()*30)/100), Constants.optionsMenuGame[1].getHeight()-((Constants.optionsMenuGame[1].getHeight()*30)/100));
                                Constants.optionsMenuGame[2]=CreateScaledImage(Constants.optionsMenuGame[2], Constants.optionsMenuGame[2].getWidth()-((Constants.optionsMenuGame[2].getWidth()*30)/100), Constants.optionsMenuGame[2].getHeight()-((Constants.optionsMenuGame[2].getHeight()*30)/100));
                                Constants.optionsMenuGame[3]=CreateScaledImage(Constants.optionsMenuGame[3], Constants.optionsMenuGame[3].getWidth()-((Constants.optionsMenuGame[3].getWidth()*30)/100), Constants.optionsMenuGame[3].getHeight()-((Constants.optionsMenuGame[3].getHeight()*30)/100));
                                Constants.optionsMenuGame[4]=CreateScaledImage(Constants.optionsMenuGame[4], Constants.optionsMenuGame[4].getWidth()-((Constants.optionsMenuGame[4].getWidth()*30)/100), Constants.optionsMenuGame[4].getHeight()-((Constants.optionsMenuGame[4].getHeight()*30)/100));
                            }
                            Constants.backIcons = Image.createImage("/back_icons.png");
                            Constants.startReady=new Imagenes("/star.png");
                            Constants.bg_MsjType=Image.createImage("/bg_mensaje.png");

                            // Fixed 187x95 size, independent of the screen.
                            Constants.bg_MsjType=CreateScaledImage(Constants.bg_MsjType, 187, 95);

                            Constants.CoinstToPay=Image.createImage("/cointopay.png"); 
                            Constants.CoinstToPay2=Image.createImage("/monedas3.png"); 
                            Constants.DiamontsToPay=Image.createImage("/diamantetopay.png");
                            Constants.DiamontsToPay2=Image.createImage("/diamante1.png");
                            Constants.locked=Image.createImage("/lock.png"); 
                            
                            //Posiciones de la camara
                            Constants.Pos_World_X = -((Constants.N_TiledWorld_X * Constants.TamTiled_X) / 2) + 120 - (((Constants.Index_Cursor_Y - 5) * -Constants.TamTiled_Y) +
                                    (Constants.Index_Cursor_X - 5) * Constants.TamTiled_Y) - 57 + ((getWidth() - 240) / 2);

                            // The minus sign covers the whole sum, so the height term ends up
                            // adding (getHeight() - 320) / 2. On a 320-pixel-tall screen with the
                            // cursor at X 5 and Y 3, Y comes out as -120.
                            Constants.Pos_World_Y = -(((Constants.Index_Cursor_Y - 3) * Constants.TamTiled_Y) / 2 +
                                    ((Constants.Index_Cursor_X - 5) * Constants.TamTiled_Y) / 2 + 120 - (getHeight() - 320) / 2);
                            break;
                    }

                    break;
                case 27:
                    Constants.bgMenuGame = Image.createImage("/bgMenuGame.png"); 

                    Constants.bgMenuGame=CreateScaledImage(Constants.bgMenuGame,getWidth(),getHeight());
                    break;

                case 28:
                    for(int i=1;i<=4;i++)
                    {
                        try
                        {
                            // Each app image has its own try block. A missing file only sets
                            // screenBloq[i-1] to 1 and leaves that GMG_Images slot unchanged. The
                            // loop then goes on to the next image, and the arrows below still
                            // load.
                            Constants.GMG_Images[i-1]=Image.createImage("/app"+i+".png");
                            if(getHeight()<=260)
                            {
                                // Scales to 80%, e.g. 50 becomes 50 * 80 / 100 = 40.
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
            System.out.println("error al cargar "+percentageLoading);
        }

    }

    public void run()
    {
        // State 0 must be set before Load_Imagenes so that the logo images are the ones loaded.
        State_Game = 0;
        Time_Prev = System.currentTimeMillis();
        resetMapGame();
        Load_Imagenes();

        if(!isOptimizada)
        {
            loadLevel();
        }
        
        // escogerAlfabeto reads through Texto, so Texto must already be assigned when run starts.
        Constants.fontMapChars=escogerAlfabeto("/Alfabeto_unicode.txt"); 
        Inicializa_Texto();
        
        // Matches the two flags loaded in state 7: index 0 and index 1 get the two labels.
        if(isRuso)
        {
            Constants.Index_Flags=0;  
            Constants.LanguageText[Constants.Index_Flags] = "русский";
            Constants.LanguageText[1] = "polski";
        }
        
        // Records the canvas size once the start-up loading is done.
        backupWidth=getWidth();
        backupHeigth=getHeight();
        // getAppProperty returns null for a key missing from the descriptor, hence the "false"
        // defaults below.
        whit_GMG=Game.getAppProperty("GMG-Enable");
        Dynamic_GMG=Game.getAppProperty("GMG-Dynamic");
        //aqui ya se lee el archivo delescriptor con la propiedad que indicara si tiene logos
     
        if(whit_GMG==null)
        {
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

        // Repaints about ten times a second until Exit_Game is set. An interrupt only cuts one
        // sleep short.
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
        // Teardown order: the MIDlet exits first, then the references are cleared and the sound
        // stopped.
        Game.exitMIDlet();
        Game = null;
        this.m_thread = null;
        m_Sound.stop((byte) 0);
        m_Sound = null;

    }


    /**
     * Builds a 10x26 char grid from the text resource named by alfabeto.
     */
    public char [][] escogerAlfabeto(String alfabeto)
    {
        int N_Columnas = 25;
        int No_Palabras = 0;
        int Contador_Lineas = 2;
        int N_Filas = 10;
        char [][]datostexto = new char[N_Filas][N_Columnas + 1];
        InputStream is = null;
        int N_fila = 0;

        try
        {
            is = this.getClass().getResourceAsStream(alfabeto);
            // An IOException is swallowed, and the grid is returned as far as it was filled, with
            // unfilled cells left as '\0'.
            Texto.initialize(null, is, 58, 630);
            // Each line from index 2 on contributes only its first char, so every line read has to
            // be non-empty. Chars fill a row left to right, and the row advances once all 26 slots
            // (0..25) are used, so the 27th char goes to [1][0]. The grid holds 10 rows of 26,
            // which is 260 chars in all.
            while (Texto.getText3(Contador_Lineas) != null)
            {
                if (No_Palabras > (N_Columnas))
                {
                    N_fila++;
                    No_Palabras = 0;
                }
                datostexto[N_fila][No_Palabras] = (char) (Texto.getText3(Contador_Lineas).charAt(0));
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
    /**
     * Zeros every cell of mapGame.
     */
    private void resetMapGame()
    {
        // Bounds match the 20x20 size of mapGame. The byte counters only reach 20, well inside
        // byte range.
        for(byte j=0;j<20;j++)
        {
            for(byte i=0;i<20;i++)
            {
                mapGame[j][i]=0;
            }
        }
    }

}
