/*
 * Writes an XmlB to a GB2312 XML file with XmlDelegate, then reads it back both with the JDK's DOM
 * parser and with XmlDelegate.readXml. The rules table maps the class to the property names to
 * write: b, bb and bbb. Checking with a separate parser shows that the file's bytes match its
 * encoding declaration, not just that XmlDelegate can read its own output.
 */
package obtaVia.Xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class XmlDelegateTest {

	@Test
	public void objectGoesToXmlFileInGivenEncodingAndBack() throws Exception {
		Hashtable rules = new Hashtable();
		rules.put(XmlB.class, new ArrayList(Arrays.asList("b", "bb", "bbb")));
		XmlB b = new XmlB();
		b.setB(2.5);
		b.setBb("矩形的名字");
		b.setBbb(7);
		File file = File.createTempFile("XmlDelegateTest", ".xml");
		PrintStream old = System.out;
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
		try {
			XmlDelegate.writeXmlFile(XmlDelegate.writeXml(b, rules), "gb2312", file.getPath());
			byte[] bytes = Files.readAllBytes(file.toPath());
			String text = new String(bytes, Charset.forName("GB2312"));
			assertTrue(text, text.startsWith("<?xml version=\"1.0\" encoding=\"GB2312\"?>"));
			// a parser that goes by the declaration reads the Chinese back
			assertEquals("矩形的名字", ((org.w3c.dom.Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(file).getElementsByTagName("parameter").item(1)).getAttribute("value"));
			// readXml is given the file's text already decoded as GB2312.
			XmlB back = (XmlB) XmlDelegate.readXml(new String(bytes, Charset.forName("GB2312")));
			assertEquals("矩形的名字", back.getBb());
			assertEquals(7, back.getBbb());
			assertEquals(2.5, back.getB(), 0);
		} finally {
			System.setOut(old);
			file.delete();
		}
	}
}
