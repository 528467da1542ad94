/*
 * Plain bean holding a double, a String and an int, each starting from a preset value and exposed
 * through a getter and setter.
 */
package obtaVia.Xml;

public class XmlB {

	private double b = 11d;
	private String bb = "bb";
	private int bbb = 1;
	
	public int getBbb() {
		return bbb;
	}
	public void setBbb(int bbb) {
		this.bbb = bbb;
	}
	public double getB() {
		return b;
	}
	public void setB(double b) {
		this.b = b;
	}
	public String getBb() {
		return bb;
	}
	public void setBb(String bb) {
		this.bb = bb;
	}
}
