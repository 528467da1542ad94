/*
 * Mutable int wrapper whose value setInt can change and toString prints.
 */
package obtaVia.Study.Test;

public class MyInteger {
	private int a = 0;

	public MyInteger(int a) {
		super();
		this.a = a;
	}
	
	public String toString(){
		return String.valueOf(a);
	}
	public void setInt(int a){
		this.a = a;
	}
}
