/*
 * Writes values with ReadWriteXml to temporary files and reads the file back as GB2312 to check
 * its declaration. readXml is expected to return one list per tag name, holding that tag's values
 * in document order. A second test checks that a file with an inline DOCTYPE is read.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ReadWriteXmlTest {

	/** writeTest/readTest of the class, on a temporary file instead of c:\tconfig.xml. */
	@Test
	public void chineseValuesComeBackFromTheGb2312File() throws Exception {
		File file = File.createTempFile("ReadWriteXmlTest", ".xml");
		try {
			// Each string is one record split on commas. The first record has only a Title, so
			// Content and test get two values each.
			ArrayList strValues = new ArrayList(Arrays.asList("中文题目1", "中文题目2,中文内容2,other", "中文题目3,中文内容3,other"));
			ReadWriteXml.writeXml(file.getPath(), "Title,Content,test", ",", strValues, ",", true);
			String saved = new String(Files.readAllBytes(file.toPath()), Charset.forName("GB2312"));
			assertTrue(saved, saved.startsWith("<?xml version=\"1.0\" encoding=\"GB2312\""));
			assertEquals("[[中文题目1, 中文题目2, 中文题目3], [中文内容2, 中文内容3], [other, other]]",
					ReadWriteXml.readXml(file.getPath(), "Title,Content,test", ",", false).toString());

			// the overload with a root name (used by CreateDAOFrame), values by column
			ReadWriteXml.writeXml("database", file.getPath(), "Title,Content", ",",
					new ArrayList(Arrays.asList("甲,乙", "丙,丁")), ",", false);
			// The records 甲,乙 and 丙,丁 come back regrouped by tag: Title holds 甲 and 丙, and Content
			// holds 乙 and 丁.
			assertEquals("[[甲, 丙], [乙, 丁]]",
					ReadWriteXml.readXml(file.getPath(), "Title,Content", ",", false).toString());
		} finally {
			file.delete();
		}
	}

	@Test
	public void aFileWithADoctypeIsRead() throws Exception {
		File file = File.createTempFile("ReadWriteXmlTest", ".xml");
		try {
			Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE WorkShop [<!ELEMENT WorkShop ANY>]>"
					+ "<WorkShop><Title>甲</Title></WorkShop>").getBytes(Charset.forName("UTF-8")));
			assertEquals("[[甲]]", ReadWriteXml.readXml(file.getPath(), "Title", ",", false).toString());
		} finally {
			file.delete();
		}
	}
}
