package unnamed;

import javax.microedition.lcdui.Graphics;

public class Animals {

	private int Pos_X = 0;
	private int Pos_Y = 0;
	private int type;

	/**
	 * True once the animal has had its time and can be collected.
	 */
	private boolean ready = false;

	private int		moneyPay = 0;
	private int		moneyPayDiamonts = 0;
	private int		moneyWin = 0;
	private int		expWin = 0;

	/**
	 * Time the animal was placed or last collected, in milliseconds.
	 */
	public long currentTime = 0;

	// One entry per animal: sheep, rabbit, goat, koala, chimp, camel, zebra, tiger. cadAvailable
	// is the level, counted from 1, that unlocks it; one with a diamond price costs no coins.
	// CadtimePlow is the hours it takes to be ready.
	public static int[] cadAvailable =        {2, 3, 5, 7, 9, 11, 13, 15};
	public static int[] cadMoneyPay =         {150, 250, 600, 0, 1500, 3000, 0, 8000};
	public static int[] cadMoneyPayDiamonts = {0, 0, 0, 10, 0, 0, 20, 0};
	public static int[] cadMoneWin =          {30, 45, 90, 150, 200, 400, 600, 900};
	public static int[] cadExp =              {10, 15, 25, 40, 60, 90, 120, 200};
	public static int[] CadtimePlow =         {1, 2, 3, 4, 5, 6, 8, 12};

	public Animals(int Pos_X, int Pos_Y, int type) {

		this.Pos_X  = Pos_X;
		this.Pos_Y  = Pos_Y;
		this.type   = type;

		moneyPay         = cadMoneyPay[type];
		moneyPayDiamonts = cadMoneyPayDiamonts[type];
		moneyWin         = cadMoneWin[type];
		expWin           = cadExp[type];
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
	public boolean isReady() {
		return ready;
	}
	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * The time it takes to be ready, in milliseconds.
	 */
	public long getTimePlow() {
		return CadtimePlow[type] * 3600000L;
	}

	/**
	 * Draws the animal centred on the tile with its bottom at the tile's middle, as Decorations
	 * places images.
	 */
	public void paint( Graphics canvas , int Pos_Initial_X, int Pos_Initial_Y){

		int sombra = 5;
		canvas.drawImage( Constants.animals[getType()] ,  Pos_Initial_X + Constants.Pos_World_X + Constants.TamTiled_X/2 - Constants.animals[getType()].getWidth()/2,
				   Pos_Initial_Y + Constants.Pos_World_Y + Constants.TamTiled_Y/2 - Constants.animals[getType()].getHeight() + sombra ,Graphics.TOP|Graphics.LEFT);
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
