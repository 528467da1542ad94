/*
 * Holds a name, its pinyin code and a code, plus any attached object. toString joins name and
 * code, for example "Apple ---- 01".
 */
package obtaVia.Swing;

/**
 * 名称、拼音码和编码的实体类
 */



public class Pym {
	String name = ""; //名称
	String py = ""; //拼音码
	String code = ""; //编码
	Object obj = null;//传送其他对象

	public Pym(String name, String py, String code) {
		this.name = name;
		this.py = py;
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public String getCode() {
		return this.code;
	}

	public String getPy() {
		return this.py;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public Object getObj() {
		return this.obj;
	}

	public String toString() {
		return this.name + " ---- " + this.code;
	}
}
