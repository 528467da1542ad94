/*
 * Writes a GB2312 XML file with two book elements and reads values and attributes through
 * XMLutils' dotted node paths. It then changes one name's text and attribute in a Document, saves
 * it and reads the file again. Indexes count repeated children from 0, so books.book[1].name[0] is
 * the first name in the second book. Reloading checks that the encoding declaration is kept and
 * that the untouched sibling and the other book keep their values.
 */
package obtaVia.XmlUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLutilsTest {

	/** The steps of main, on a temporary file instead of c:\test.xml. */
	@Test
	public void getsSetsAndSavesByNodePath() throws Exception {
		File file = File.createTempFile("XMLutilsTest", ".xml");
		try {
			// The bytes are encoded as GB2312 to match the declaration, so the parser must decode
			// them from that charset.
			Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"GB2312\"?>\n<books>"
					+ "<book><name attribute2=\"a0\">第一本</name></book>"
					+ "<book><name attribute2=\"a1\">第二本</name><name attribute2=\"x\">另一名</name></book>"
					+ "</books>").getBytes(Charset.forName("GB2312")));
			Element root = XMLutils.GetRootElementFromFile(file.getPath());
			assertEquals("第二本", XMLutils.getValueByNodePath(root, "books.book[1].name[0]"));
			assertEquals("a1", XMLutils.getAttributeByNodePath(root, "books.book[1].name[0]", "attribute2"));

			Document doc = XMLutils.GetDocumetFromFile(file.getPath());
			XMLutils.setValueByNodePath(XMLutils.GetRootElementFromDocument(doc), "books.book[1].name[0]", "新名字");
			XMLutils.setAttributeByNodePath(XMLutils.GetRootElementFromDocument(doc), "books.book[1].name[0]", "attribute2", "attribute2new");
			// The Document changed in memory is written back over the same file.
			XMLutils.writeDocumentToXml(doc, file);

			String saved = new String(Files.readAllBytes(file.toPath()), Charset.forName("GB2312"));
			assertTrue(saved, saved.startsWith("<?xml version=\"1.0\" encoding=\"GB2312\""));
			root = XMLutils.GetRootElementFromFile(file.getPath());
			assertEquals("新名字", XMLutils.getValueByNodePath(root, "books.book[1].name[0]"));
			assertEquals("attribute2new", XMLutils.getAttributeByNodePath(root, "books.book[1].name[0]", "attribute2"));
			// The second name in the same book is unchanged, so the edit reached only the indexed
			// element.
			assertEquals("另一名", XMLutils.getValueByNodePath(root, "books.book[1].name[1]"));
			// A step with no index reads the only name in the first book.
			assertEquals("第一本", XMLutils.getValueByNodePath(root, "books.book[0].name"));
		} finally {
			file.delete();
		}
	}
}
