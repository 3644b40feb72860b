package unnamed;

import javax.microedition.lcdui.Graphics;

public class Tree {

	private int Pos_X = 0;
	private int Pos_Y = 0;
	private int type;

	/**
	 * Stage of the crop: 1 to 4 growing, 5 to 7 ripe, 8 withered.
	 */
	private int Ntiled = 1;

	private int		moneyPay = 0;
	private int		moneyPayDiamonts = 0;
	private int		moneyWin = 0;
	private int		expWin = 0;

	/**
	 * Time the current stage started, in milliseconds.
	 */
	public long currentTime = 0;
	/**
	 * How long each stage lasts, in milliseconds, read at stage - 1.
	 */
	public long[] timeDevelopmentFruit = new long[8];

	// One entry per crop, by the Fruit_ ids of Constants: carrot, tomatoes, pumpkin, blueberry,
	// ananas, water melon, bananas, onion, granates, pepper, sunflower, bamboo, aloe vera.
	// avaliables is the level, counted from 1, that unlocks the crop. A crop with a diamond price
	// (cadDiamontsPay above 0) costs no coins. The growing time is timeToGrow minutes, or
	// timeToGrowHour hours where timeToGrow is 0.
	public static int[] avaliables =     {1, 2, 3, 14, 4, 5, 6, 7, 8, 9, 10, 11, 12};
	public static int[] moneyToPay =     {5, 10, 20, 0, 35, 50, 70, 90, 120, 150, 200, 250, 0};
	public static int[] cadDiamontsPay = {0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 1};
	public static int[] moneyToWin =     {20, 35, 60, 90, 95, 130, 175, 220, 290, 360, 470, 580, 120};
	public static int[] expToWin =       {1, 2, 3, 8, 4, 5, 6, 7, 8, 9, 10, 12, 15};
	public static int[] timeToGrow =     {1, 2, 5, 0, 10, 15, 30, 45, 0, 0, 0, 0, 0};
	public static int[] timeToGrowHour = {0, 0, 0, 4, 0, 0, 0, 0, 1, 2, 3, 4, 6};

	public Tree(int type) {

		this.type = type;

		moneyPay         = moneyToPay[type];
		moneyPayDiamonts = cadDiamontsPay[type];
		moneyWin         = moneyToWin[type];
		expWin           = expToWin[type];

		// The four growing stages share the growing time. Each ripe stage lasts as long as the
		// whole growth, and the crop withers after the third.
		long timeGrow = timeToGrow[type] * 60000L;
		if(timeToGrow[type] <= 0){
			timeGrow = timeToGrowHour[type] * 3600000L;
		}
		for(int i=0;i<timeDevelopmentFruit.length;i++){
			timeDevelopmentFruit[i] = i < 4 ? timeGrow/4 : timeGrow;
		}
	}

	public int getPos_X() {
		return Pos_X;
	}
	public void setPos_X(int pos_X) {
		this.Pos_X = pos_X;
	}
	public int getPos_Y() {
		return Pos_Y;
	}
	public void setPos_Y(int pos_Y) {
		this.Pos_Y = pos_Y;
	}
	public int getType() {
		return type;
	}
	public int getNtiled() {
		return Ntiled;
	}
	public void setNtiled(int ntiled) {
		this.Ntiled = ntiled;
	}

	/**
	 * Draws the frame of the current stage from the crop's sheet of 8 frames, one per stage,
	 * centred on the tile with its bottom at the tile's middle, as Decorations places images.
	 */
	public void paint( Graphics canvas , int Pos_Initial_X, int Pos_Initial_Y){

		int sombra = 5;
		Imagenes sheet = Constants.Tree_Plow_Img[getType()];
		int width  = sheet.Sheet.getWidth()/8;
		sheet.paint(canvas, getNtiled(), Pos_Initial_X + Constants.Pos_World_X + Constants.TamTiled_X/2 - width/2,
				Pos_Initial_Y + Constants.Pos_World_Y + Constants.TamTiled_Y/2 - sheet.Sheet.getHeight() + sombra, 8, 1);
	}

	public int getMoneyPay() {
		return moneyPay;
	}

	public int getMoneyPayDiamonts() {
		return moneyPayDiamonts;
	}

	public int getExpWin() {
		return expWin;
	}

	public int getMoneyWin() {
		return moneyWin;
	}
}
