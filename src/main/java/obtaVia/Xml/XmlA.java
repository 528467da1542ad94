/*
 * Holds preset values of several types, each behind a getter and setter pair, with no logic beyond
 * storing and returning them.
 */
package obtaVia.Xml;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

public class XmlA
{
	private Point a = new Point(33, 99);
	private Rectangle aa = new Rectangle(1, 2, 3, 4);
	private XmlB aaa = new XmlB();
	private double aaaa = 11.1;
	/**
	 * The raw Hashtable and Vector hold untyped entries, so the constructor puts both a String and
	 * an XmlB into each.
	 */
	private Hashtable table = new Hashtable();
	private Vector vector = new Vector();
	public XmlA()
	{
		table.put("key1","value");
		table.put("key2",new XmlB());
		vector.add("wr");
		vector.add(new XmlB());
	}
	/**
	 * The collection getters return the stored objects themselves, so changes made through them
	 * show up in this instance.
	 */
	public Hashtable getTable()
	{
		return table;
	}
	public void setTable(Hashtable table)
	{
		this.table = table;
	}
	public Vector getVector()
	{
		return vector;
	}
	public void setVector(Vector vector)
	{
		this.vector = vector;
	}
	public Point getA()
	{
		return a;
	}
	public void setA(Point a)
	{
		this.a = a;
	}
	public Rectangle getAa()
	{
		return aa;
	}
	public void setAa(Rectangle aa)
	{
		this.aa = aa;
	}
	public XmlB getAaa()
	{
		return aaa;
	}
	public void setAaa(XmlB aaa)
	{
		this.aaa = aaa;
	}
	public double getAaaa()
	{
		return aaaa;
	}
	public void setAaaa(double aaaa)
	{
		this.aaaa = aaaa;
	}

}
