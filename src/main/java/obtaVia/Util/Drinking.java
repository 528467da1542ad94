/*
 * Holds an item's name, number and price as mutable fields, set by the constructor or setters
 * without checks.
 */
package obtaVia.Util;

/** 一個飲食類別．欄位可以設定是品名、數量和價格．
 */
class Drinking {
	/** 設定品名 */
	private String name;
	/** 設定數量 */
	private int number;
	/** 設定價錢 */
	private int price;

	/** 建構子 */
	public Drinking(String aName, int aNumber, int aPrice) {
		name = aName;
		number = aNumber;
		price = aPrice;
	}

	/** 設定品名 */
	public void setName(String aName) {
		name = aName;
	}

	/** 設定數量 */
	public void setNumber(int aNumber) {
		number = aNumber;
	}

	/** 設定價格 */
	public void setCost(int aCost) {
		// The cost accessors read and write price; there is no separate cost field.
		price = aCost;
	}

	/** 取得品名 */
	public String getName() {
		return name;
	}

	/** 取得數量 */
	public int getNumber() {
		return number;
	}

	/** 取得價錢 */
	public int getCost() {
		return price;
	}
}
