package obtaVia.IO.Xml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Hashtable;

import org.junit.Test;

import obtaVia.Xml.XmlA;
import obtaVia.Xml.XmlB;
import obtaVia.Xml.XmlTest;

/**
 * An object written to an indented XML file and read from it, and a Hashtable written to a string and read
 * from it; Integer values come back as themselves, not as the item before them.
 */
public class DealXmlTest {

	@Test
	public void objectInFileAndHashtableInStringComeBack() throws Exception {
		// The example object and rules table come from the other DealXmlTest.
		XmlTest rules = obtaVia.Xml.DealXmlTest.example();
		XmlA a = rules.xmlA;
		File file = File.createTempFile("DealXmlTest", ".xml");
		try {
			DealXml.write(a, rules.table, file.getPath());
			XmlA back = (XmlA) DealXml.read(file);
			// The Integer must come back as 5 itself.
			assertEquals(Integer.valueOf(5), back.getTable().get("count"));
			assertEquals("value", back.getTable().get("key1"));
			assertEquals("bb", ((XmlB) back.getTable().get("key2")).getBb());
			assertEquals("my name is example", back.getAaa().getBb());
			assertEquals(a.getA(), back.getA());
			assertEquals(a.getAa(), back.getAa());
			assertEquals("wr", back.getVector().get(0));
		} finally {
			file.delete();
		}

		// Integers sit on both sides of a String, so each Integer's value can be told apart from
		// its neighbour's.
		Hashtable h = new Hashtable();
		h.put("first", Integer.valueOf(1));
		h.put("name", "甲");
		h.put("second", Integer.valueOf(2));
		// The string from writeString goes back through the read overload that takes text.
		Hashtable back = (Hashtable) DealXml.read(DealXml.writeString(h, rules.table));
		// Three entries must come back, no more and no fewer.
		assertEquals(3, back.size());
		assertEquals(Integer.valueOf(1), back.get("first"));
		assertEquals(Integer.valueOf(2), back.get("second"));
		assertEquals("甲", back.get("name"));
	}
}
