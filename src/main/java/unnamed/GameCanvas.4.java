package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import net.mypapit.java.StringTokenizer;

public class GameCanvas extends Canvas
  implements Runnable
{
  CSound m_Sound = null;
  Persister Bd_Games=null;
  CTextBuffer Texto;
  long Time_Prev = 0;
  int Indice_Menu = 0;
  boolean isOptimizada = false, isAma = false;
  String[] AboutTextAma = new String[6];
  int[][] mapGame = new int[20][20];
  //indices para saber la cantidad de lineas correspondiente a un mensaje formateado
  int lineas=0;
  int indexFinalSatusNewMap = 0,indexInitSatusNewMap = 0;
  Tree[] plants = new Tree[60 * 2];
  long Time_Dayli = 0;
  boolean More_Coins = true;
  int indexBuyCoins = 0;
  int[] valueBuyCoins = {10, 50, 100};
  
  int NPlantSembradas = 0;
  Decorations[] decorationsPut = new Decorations[60 * 2];
  int NdecorationsPut = 0;
  
  Animals[] animalsPut = new Animals[60 * 2];
  int NanimalsPut = 0;
  int indice_Tutorial = 0;
    boolean comeMainGame = false;
  
  
private void loadRegisterPlants()
{
  // The stored record is one '|'-separated string written by saveMap; fields are read here in
  // exactly the order saveMap writes them, so the two methods must change together. A first field
  // of "-1" means there is nothing to load.
  String register = "-1";
  String[] data = Bd_Games.registro();
  
  register = data[0];
  if (register.equals("-1")) { return;}
  else {
    indexInitSatusNewMap = 0;
    indexFinalSatusNewMap = 0;
    
    // Each field is read by position with nextToken. A record with too few fields therefore fails
    // partway through, leaving the fields already read updated.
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
    
    // Map cells are fixed two-character fields, read row by row. A 20x20 map gives an
    // 800-character string, and cell [i][j] starts at (i * N_TiledWorld_X + j) * 2.
    String mapRegister = tokens.nextToken();
    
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
    // Plants stored at (-1000, -1000) are skipped. The kept ones are packed from index 0, and
    // NPlantSembradas is reset to that count below, so a later save drops them for good.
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
        if (Constants.Tree_Plow_Img[type] == null)
        {
          loadImageFruit(type);
        }
        plants[indexPlant].currentTime = currentTime;
        plants[indexPlant].setNtiled(nTiled);
        plants[indexPlant].setPos_X(pos_X);
        plants[indexPlant].setPos_Y(pos_Y);
        timeCurrent = System.currentTimeMillis();
        
        // Catch-up growth for the time spent away. While the elapsed time covers the current
        // stage's duration, the stage goes up by one and currentTime moves forward by that
        // duration, so leftover time carries on. Example: durations {1000, 2000}, stage 1, saved
        // time 0, now 2500. Stage 2 is reached at time 1000, the remaining 1500 is less than 2000,
        // and the loop stops there. The stage number indexes timeDevelopmentFruit at stage - 1, so
        // it must be at least 1.
        do
        {
          // Stage 8 is the last one. The loop ends after this pass even if more time has passed.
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
            // Partial progress toward the next stage is dropped, and the stage timer restarts from
            // now.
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
    
    for (int i = 0; i < 3; i++)
    {
      // NMission must be read before this line because it selects the row of counters being
      // restored.
      Constants.countPerLevel[Constants.NMission][i] = Integer.parseInt(tokens.nextToken());
    }
    
    for (int i = 0; i < NanimalsPut; i++)
    {
      StringTokenizer information = new StringTokenizer(tokens.nextToken(), ",");
      
      type = Integer.parseInt(information.nextToken());
      timeCurrent = Long.parseLong(information.nextToken());
      pos_X = Integer.parseInt(information.nextToken());
      pos_Y = Integer.parseInt(information.nextToken());
      animalsPut[i] = new Animals(pos_X, pos_Y, type);
      animalsPut[i].currentTime = timeCurrent;
      // Readiness is stored as the text "true" or "false". Any other value loads as not ready.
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
    /**
     * Writes the whole game state as one string, in the field order loadRegisterPlants reads it.
     */
    public void saveMap()
  {
    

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
        // Each cell is padded to two characters so the loader can slice the map at a fixed width.
        // This holds only for values 0 to 99.
        if (mapGame[i][j] <= 9) {
          register = register + "0" + mapGame[i][j];
        }
        else {
          register = register + mapGame[i][j];
        }
      }
    }
    register = register + "|";
    // Each entity is one comma-separated field followed by '|'. The loader reads exactly
    // NPlantSembradas, NanimalsPut and NdecorationsPut of these fields, so the counts written at
    // the start must match the loops here.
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
    // The trailing '|' after the last counter is what separates it from the first animal field.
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
    
    // Everything stored is cleared before writing, so only this one record remains.
    Bd_Games.borrartodo();
    Bd_Games.base(register);
  }
  
  void Paint_State_Help(Graphics g)
  {
    

  }
  
  void Paint_State_About(Graphics g)
  {
    // Anchor 20 is Graphics.TOP | LEFT (16 + 4), so x and y give the top-left corner of the image.
    g.drawImage(Constants.bgMainMenu, 0, 0, 20);
    g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);
    int pos_Texto_Y = 30;
    if (!isAma)
    {
      for (int i = 0; i < Constants.itemsAbout.length; i++)
      {
        // Strings longer than 28 characters are wrapped by DivideCadena, which also sets lineas to
        // the number of lines produced. Each line, wrapped or not, moves down 19 px.
        if (Texto.getText(Constants.itemsAbout[i]).length() > 28)
        {
          String[] Mens = new String[10];
          Mens[0] = Texto.getText(Constants.itemsAbout[i]).trim();
          Mens = DivideCadena(Mens, 28, 1);
          for (int h = 0; h < lineas; h++)
          {
            Util_2.drawString(g, getWidth() / 2, pos_Texto_Y, 1, Constants.Fuente_Dark_Med, Mens[h], Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
            pos_Texto_Y += 19;
          }
        }
        else
        {
          Util_2.drawString(g, getWidth() / 2, pos_Texto_Y, 1, Constants.Fuente_Dark_Med, Texto.getText(Constants.itemsAbout[i]), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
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
            Util_2.drawString(g, getWidth() / 2, pos_Texto_Y, 1, Constants.Fuente_Dark_Med, Mens[h].trim(), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
            pos_Texto_Y += 19;
          }
        }
        else
        {
          Util_2.drawString(g, getWidth() / 2, pos_Texto_Y, 1, Constants.Fuente_Dark_Med, AboutTextAma[i].trim(), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);
          pos_Texto_Y += 19;
        }
      }
    }
  }
  
  void Paint_State_Menu_Options(Graphics g)
  {
    g.drawImage(Constants.bgMainMenu, 0, 0, 20);
    // Restarts the menu music on channel 0 whenever that player's state is not 2.
    if (2 != m_Sound.getPlayerState((byte)0))
    {
      playSound((byte)0, "/MENU.mid");
    }
    
    g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);
    
    int pos_Y = 10;
    int pos_Texto_Y = 30;
    // Tall screens (over 320 px) start the buttons lower. Short screens (260 px or less) pull the
    // labels up. Each row after that moves down by the button height plus 5 px.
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
      
      Util_2.drawString(g, getWidth() / 2, pos_Texto_Y, 1, Constants.Fuente_Blanca, Texto.getText(Constants.itemsOptions[i]), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
      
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
    
    Util_2.drawString(g, getWidth() / 2, getHeight() / 2 - 80, 1, Constants.Fuente_Blanca, "LANGUAGE", Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);

    
    // Clips drawing to the strip between the two arrows, so the sliding flag is hidden while it is
    // outside that strip.
    g.setClip(4 + Constants.Flecha_Izq.getWidth(), 0, getWidth() - Constants.Flecha_Der.getWidth() - 4 - (4 + Constants.Flecha_Izq.getWidth()), getHeight());
    if (!isOptimizada) {
      g.drawImage(Constants.Flags[Constants.Index_Flags], Constants.Aux_Deslizante_X, Constants.Flags_Pos_Y, 20);
    }
    else {
      Util_2.drawString(g, getWidth() / 2, Constants.Flags_Pos_Y + 8, 1, Constants.Fuente_Blanca, Constants.LanguageText[Constants.Index_Flags], Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
    }
    
    // The full clip must be restored before the arrows and buttons are drawn, or they would be cut
    // off.
    g.setClip(0, 0, getWidth(), getHeight());
    g.drawImage(Constants.Flecha_Izq, Constants.Choose_Language_Flech_Izq, Constants.Choose_Language_Flech_Y, 20);
    g.drawImage(Constants.Flecha_Der, Constants.Choose_Language_Flech_Der, Constants.Choose_Language_Flech_Y, 20);
      if (comeMainGame)
      {
          g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);
      }
   
    g.drawImage(Constants.OKMenu, 3,  getHeight() - Constants.OKMenu.getHeight() - 2, 20);
    // The optimized mode shows the language name as text instead of a flag, so there is nothing to
    // slide.
    if (!isOptimizada) {
      animationFlags();
    }
  }
  
  /**
   * Every 20 ms or more, moves the flag 40 px toward the centered x and clamps it there once it
   * passes. Example: a 240 px wide screen and a 100 px flag give a target of 70. A right-slide
   * starting at -90 goes to -50, -10, 30, 70 and then stops. Only one direction is handled per
   * tick, and right takes precedence.
   */
  void animationFlags()
  {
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
  
  /**
   * Shares Time_Prev and Aux_Deslizante_X with animationFlags. Only the slide to the right is
   * animated here.
   */
  void animationTuto()
  {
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
    if (More_Coins)
    {
      Paint_DetailsMarket(g, Texto.getText(184));
      Util_2.drawString(g, getWidth() / 2, getHeight() / 2 - Constants.CoinstToPay2.getHeight() / 2 - 66, 1, Constants.Fuente_Blanca, Texto.getText(193) + " " + String.valueOf(Constants.QuantityCoins), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
      
      // indexBuyCoins selects both the text (175 to 177) and the price in valueBuyCoins, so it
      // must stay between 0 and 2.
      Util_2.drawString(g, getWidth() / 2, getHeight() / 2 - Constants.CoinstToPay2.getHeight() / 2 - 30, 1, Constants.Fuente_Dark_Med, Texto.getText(175 + indexBuyCoins), Constants.fontYellowModulos_Med, Constants.fontMapChars, 15, true);

      
      g.drawImage(Constants.CoinstToPay2, getWidth() / 2 - Constants.CoinstToPay2.getWidth() / 2, getHeight() / 2 - Constants.CoinstToPay2.getHeight() / 2, 20);
      Paint_Information_MoneyPay(g, getWidth() / 2 - 35, getHeight() / 2 - Constants.CoinstToPay2.getHeight() / 2 + 49, getWidth() / 2 + 15, getHeight() / 2 - Constants.CoinstToPay2.getHeight() / 2 + 58, String.valueOf(valueBuyCoins[indexBuyCoins]), "0");
    }
    else
    {
      g.drawImage(Constants.bgMenuGame, 0, 0, 20);
      g.drawImage(Constants.closedMenu,  getWidth() - Constants.closedMenu.getWidth() -2,getHeight() - Constants.closedMenu.getHeight() - 2 , 20);
      String[] Mens = new String[10];
      Mens[0] = Texto.getText(104);
      // The message is wrapped at 20 characters, and each line is drawn 20 px below the previous
      // one, starting at y = 100.
      Mens = DivideCadena(Mens, 20, 1);
      
      int pos_Y = 100;
      for (int i = 0; i < lineas; i++)
      {
        Util_2.drawString(g, getWidth() / 2, pos_Y, 1, Constants.Fuente_Blanca, Mens[i].trim(), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
        pos_Y += 20;
      }
    }
  }
  
  void Paint_State_Win_Missions(Graphics g)
  {
    g.drawImage(Constants.bgMenuGame, 0, 0, 20);
    
    g.drawImage(Constants.closedMenu, getWidth() - Constants.closedMenu.getWidth() - 2, getHeight() - Constants.closedMenu.getHeight() - 2, 20);

    
    Util_2.drawString(g, getWidth() / 2, 60, 1, Constants.Fuente_Blanca, Texto.getText(18), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);

    
    Util_2.drawString(g, getWidth() / 2, 90, 1, Constants.Fuente_Blanca, Texto.getText(19), Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);

    
    Util_2.drawString(g, getWidth() / 2 - 25, 150, 1, Constants.Fuente_Blanca, "3 x", Constants.fontYellowModulos2, Constants.fontMapChars, 20, true);
    g.drawImage(Constants.diamontReward, getWidth() / 2 + 15, 135, 20);
  }
}
