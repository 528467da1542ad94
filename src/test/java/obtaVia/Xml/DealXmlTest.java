/*
 * Round-trips objects through DealXml.write and DealXml.read, using the conversion rules that
 * XmlTest.setCondition builds. The first test writes an XmlA and a Hashtable with mixed value
 * types and checks that each value comes back with its type. The second sets XmlA's nested object
 * to null and checks that the fields after it still come back. System.out is swapped for a
 * discarding stream during the calls and restored in finally.
 */
package obtaVia.Xml;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.Test;

/** An object and a Hashtable, with String, Integer and object values, written as XML and read back. */
public class DealXmlTest {

	@Test
	public void objectAndHashtableComeBackFromXml() throws Exception {
		XmlTest rules = example();
		XmlA a = rules.xmlA;
		a.setAa(new Rectangle(5, 6, 70, 80));
		Hashtable h = new Hashtable();
		h.put("first", Integer.valueOf(1));
		h.put("name", "甲");
		h.put("second", Integer.valueOf(2));
		// An object value in the table, written under the same rules table as XmlA's fields.
		h.put("b", new XmlB());

		PrintStream old = System.out;
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
		XmlA backA;
		Hashtable backH;
		try {
			backA = (XmlA) DealXml.read(DealXml.write(a, rules.table));
			backH = (Hashtable) DealXml.read(DealXml.write(h, rules.table));
		} finally {
			System.setOut(old);
		}
		assertEquals(Integer.valueOf(5), backA.getTable().get("count"));
		assertEquals("value", backA.getTable().get("key1"));
		assertEquals("my name is example", backA.getAaa().getBb());
		assertEquals(new Rectangle(5, 6, 70, 80), backA.getAa());
		// Delta 0: the value 99 must come back exactly.
		assertEquals(99, backA.getAaaa(), 0);

		// Exactly four entries, so the round trip neither drops nor adds a key.
		assertEquals(4, backH.size());
		assertEquals(Integer.valueOf(1), backH.get("first"));
		assertEquals(Integer.valueOf(2), backH.get("second"));
		assertEquals("甲", backH.get("name"));
		assertEquals(1, ((XmlB) backH.get("b")).getBbb());
	}

	@Test
	public void fieldsAfterANullObjectFieldAreKept() throws Exception {
		XmlTest rules = example();
		XmlA a = rules.xmlA;
		// Leaves a null object field in the middle of XmlA; the assertions below check the fields
		// written after it.
		a.setAaa(null);
		PrintStream old = System.out;
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
		XmlA back;
		try {
			back = (XmlA) DealXml.read(DealXml.write(a, rules.table));
		} finally {
			System.setOut(old);
		}
		assertEquals(99, back.getAaaa(), 0);
		assertEquals(Integer.valueOf(5), back.getTable().get("count"));
	}

	/** XmlTest's example XmlA, with an Integer in its table, and its conversion rules (XmlA, XmlB, Point, Rectangle) */
	public static XmlTest example() {
		XmlTest rules = new XmlTest();
		rules.setCondition();
		// Adds an Integer to the example's table, so reading must restore it as an Integer rather
		// than a String.
		rules.xmlA.getTable().put("count", Integer.valueOf(5));
		return rules;
	}
}
