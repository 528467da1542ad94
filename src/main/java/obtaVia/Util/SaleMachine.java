/*
 * Holds a fixed catalogue of five drinks built in the constructor. Each getter indexes the array
 * directly, so an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
 */
package obtaVia.Util;

/**
 *销售机所卖的东西
 * */
class SaleMachine {    // 商品的名称、价格、数量。
						// 数量在类SelectPanel当中用数组来实现控制
	public SaleMachine(){
		drinker[0] = new Drinking("可乐", 10, 10);
		drinker[1] = new Drinking("雪碧", 10, 15);
		drinker[2] = new Drinking("芬达", 10, 20);
		drinker[3] = new Drinking("醒目", 10, 20);
		drinker[4] = new Drinking("健力宝", 10, 30);
	}
	//构造函數结束
	public String getDrinkingName(int i)// 第某个东西的名称
	{	return drinker[i].getName();
	}
	public Drinking getDrinking(int i)// 得到第i个提供的饮料 
	{	return drinker[i];
	}
	public int getDrinkingLength()// 得到提供饮料的数目
	{	return drinker.length;
	}
	private Drinking drinker[] = new Drinking[5];// 5种饮料
}
