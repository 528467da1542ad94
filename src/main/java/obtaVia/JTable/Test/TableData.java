/*
 * Row bean with thirteen public String fields, a through m, all starting empty; only a, b and c
 * have setters.
 */
package obtaVia.JTable.Test;

/**
 * TableDemo 一行的数据, 字段 a..m 对应表格的列 a..m (TableModel 按字段名反射读写)
 */
public class TableData {

	public String a = "";
	public String b = "";
	public String c = "";
	public String d = "";
	public String e = "";
	public String f = "";
	public String g = "";
	public String h = "";
	public String i = "";
	public String j = "";
	public String k = "";
	public String l = "";
	public String m = "";

	public void setA(String a) {
		this.a = a;
	}

	public void setB(String b) {
		this.b = b;
	}

	public void setC(String c) {
		this.c = c;
	}
}
