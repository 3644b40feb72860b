/*
 * A decoration placed on a tile grid. The constructor takes its experience reward and its coin or
 * diamond price for its type from parallel static tables, and paint draws its image using the
 * world offset and the tile size. Types 29 and above get fixed values and are never drawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Decorations {
	
	private int Pos_X = 0;
	private int Pos_Y = 0;
	private int type;
	
	
	private boolean   statusActive = true;
	
	private int		moneyPay = 0;
	private int		moneyWin = 0;
	private int		moneyPayDiamonts = 25;
	private int		expWin = 2000;

	/**
	 * The four tables are parallel, with 29 entries each, indexed by type. In every entry exactly
	 * one of the diamond price and the coin price is nonzero.
	 */
	public static int[] cadAvailable = {1,2,2,3,3,4,5,6,6,7,7,8,9,9,10,11,11,12,12,13,13,14,14,15,15,16,18,19,20};
	public static int[] cadExp =     {150,4,40,70,150,12,150,55,150,23,500,190,200,1500,50,150,700,600,350,1300,150,6300,150,11000,150,80,14,48,150};
	public static int[] cadDiamontsPay =    {15,0, 0, 0, 15, 0, 15, 0, 15, 0, 38,  0,   0, 99,   0,  15, 65,   0,  35,     0, 15, 0,    15, 0,   15,     8,  0,  0,  15};
	public static int[] cadMoneyPay =       {0, 450,3500,6000,0,1000,0,3000,0,2500,0,15000,20000,0,5500,0,0,50000,0,100000,0,500000,0,1000000,0,0,1500,5000,0};

	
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
	public void setType(int type) {
		this.type = type;
	}
	public boolean isStatusActive() {
		return statusActive;
	}
	public void setStatusActive(boolean statusActive) {
		this.statusActive = statusActive;
	}
	
	public Decorations(int Pos_X, int Pos_Y, int type) {

		this.Pos_X  = Pos_X;
		this.Pos_Y  = Pos_Y;
		this.type   = type;
		
		// This guard keeps the index within the 29 table entries. A negative type would still
		// throw. For example, type 13 gets expWin 1500, moneyPay 0 and 99 diamonds.
		if(getType() < 29){
		
		  expWin    = cadExp[type];
		  moneyPay =  cadMoneyPay[type];
		  moneyPayDiamonts = cadDiamontsPay[type];
		  
		  }
		else
		{
			// Fallback for types beyond the tables: 30 experience and a price of 15 diamonds.
			expWin    = 30;
			moneyPay  = 0;
			moneyPayDiamonts = 15;
		}
	}
	
	// Types drawn from the tile origin instead of centered on the tile
	private boolean validateHowPlant(){
		boolean isValidate = false;
		int[] typeValidate = {2,10,12,17};
		for(int i=0;i<typeValidate.length;i++){
			if(this.getType() == typeValidate[i]){
				isValidate = true;
				break;
			}
		}
		return isValidate;
	}
	
	public void paint( Graphics canvas , int Pos_Initial_X, int Pos_Initial_Y){
		
		int sombra = 5;
		
		// Types outside the tables have no image, so nothing is drawn for them.
		if(getType() < 29 ){
			// The image's top-left is placed at the tile's origin, shifted up by one tile height.
			if(validateHowPlant()){
				canvas.drawImage( Constants.Decorations[getType()] ,  Pos_Initial_X + Constants.Pos_World_X,
						   Pos_Initial_Y + Constants.Pos_World_Y - Constants.TamTiled_Y ,Graphics.TOP|Graphics.LEFT);
			}else if(getType() == 13){
				// Type 13 is centred horizontally on the tile, with its top edge one tile height
				// above.
				canvas.drawImage( Constants.Decorations[getType()] ,  Pos_Initial_X + Constants.Pos_World_X + Constants.TamTiled_X/2 - Constants.Decorations[getType()].getWidth()/2,
						   Pos_Initial_Y + Constants.Pos_World_Y  - Constants.TamTiled_Y  ,Graphics.TOP|Graphics.LEFT);
			}else{
				// The image's bottom edge sits at the tile's vertical middle plus the 5 px sombra.
				// With a 32 px tile and a 60 px image, y = base + 16 - 60 + 5 = base - 39.
				canvas.drawImage( Constants.Decorations[getType()] ,  Pos_Initial_X + Constants.Pos_World_X + Constants.TamTiled_X/2 - Constants.Decorations[getType()].getWidth()/2,
						   Pos_Initial_Y + Constants.Pos_World_Y + Constants.TamTiled_Y/2 - Constants.Decorations[getType()].getHeight() + sombra ,Graphics.TOP|Graphics.LEFT);
			}
		}
	}

	public int getMoneyPay() {
		return moneyPay;
	}

	public void setMoneyPay(int moneyPay) {
		this.moneyPay = moneyPay;
	}

	public int getMoneyPayDiamonts() {
		return moneyPayDiamonts;
	}

	public void setMoneyPayDiamonts(int moneyPayDiamonts) {
		this.moneyPayDiamonts = moneyPayDiamonts;
	}

	public int getExpWin() {
		return expWin;
	}

	public void setExpWin(int expWin) {
		this.expWin = expWin;
	}

	public int getMoneyWin() {
		return moneyWin;
	}

	public void setMoneyWin(int moneyWin) {
		this.moneyWin = moneyWin;
	}
}
