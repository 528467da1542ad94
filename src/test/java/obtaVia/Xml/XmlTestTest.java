/*
 * Checks XmlTest both ways. main prints an example XmlA as XML, which a new XmlTest reads back so
 * every field can be compared, including the XmlB values in the Hashtable and the Vector. The
 * DealXmlTest example, whose table holds an Integer, is then written and read back by XmlTest's
 * own write and read.
 */
package obtaVia.Xml;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class XmlTestTest {

	@Test
	public void mainWritesObjectAsXmlThatReadsBack() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			XmlTest.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// trim drops the line end added by printing, leaving only the XML for read.
		String xml = out.toString("UTF-8").trim();
		// A separate XmlTest instance reads it, so the XML alone must carry what is needed to
		// rebuild the object.
		XmlA a = (XmlA) new XmlTest().read(xml);
		assertEquals(new Point(33, 99), a.getA());
		assertEquals(new Rectangle(1, 2, 3, 4), a.getAa());
		assertEquals(99, a.getAaaa(), 0);
		assertEquals("my name is example", a.getAaa().getBb());
		assertEquals(1, a.getAaa().getBbb());
		assertEquals(11, a.getAaa().getB(), 0);
		assertEquals("value", a.getTable().get("key1"));
		assertEquals("bb", ((XmlB) a.getTable().get("key2")).getBb());
		// Vector order is kept: the String first, then the XmlB.
		assertEquals(2, a.getVector().size());
		assertEquals("wr", a.getVector().get(0));
		assertEquals(1, ((XmlB) a.getVector().get(1)).getBbb());
	}

	@Test
	public void integerInTheHashtableReadsBack() throws Exception {
		XmlTest t = DealXmlTest.example();
		PrintStream old = System.out;
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
		XmlA back;
		try {
			back = (XmlA) t.read(t.write(t.xmlA, t.table));
		} finally {
			System.setOut(old);
		}
		assertEquals(Integer.valueOf(5), back.getTable().get("count"));
	}
}
