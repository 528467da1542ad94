/*
 * Reads and writes flat XML files whose root element holds only simple text elements, each named
 * after one entry in a delimited property string. readXml collects, for each property, the text of
 * the root's matching children. Both writeXml overloads build a DOM with one element per value,
 * ordered either line by line or property by property, and serialize it indented in GB2312. The
 * remaining static methods exercise these with sample Chinese data and print the results.
 */
package obtaVia.ToolKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReadWriteXml {
	/**
	 * Returns one inner list per property, in property order. Both splitProp and splitValue are
	 * regular expressions, because String.split is used. For example, properties "Title,Content"
	 * and children Title a, Content b, Title c give [[a, c], [b]]. Any exception is printed and
	 * null is returned.
	 */
	public static ArrayList readXml(String fileName, String strProp,
			String splitProp, boolean validating) {
		ArrayList allValues = new ArrayList();
		try {
			// Create a builder factory
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setValidating(validating);
			// External general and parameter entities are turned off before the builder is
			// created, so their content is not resolved during parsing.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Create the builder and parse the file
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new File(fileName));

			// Normalizing merges adjacent text nodes, so getFirstChild returns the whole text of a
			// simple element.
			document.getDocumentElement().normalize();
			Node node = document.getDocumentElement();
			NodeList list = node.getChildNodes();

			String[] strProps = strProp.split(splitProp);
			for (int i = 0; i < strProps.length; i++) {
				ArrayList values = new ArrayList();
				// Only direct children of the root are compared, and nested elements are never
				// reached.
				for (int j = 0; j < list.getLength(); j++) {
					Node nodeitm = list.item(j);
					if (nodeitm.getNodeName().equals(strProps[i])) {
						// A matching element with no child, such as an empty Title, makes
						// getFirstChild null; the resulting exception sends the whole read to the
						// outer catch, which returns null.
						String value = nodeitm.getFirstChild().getNodeValue();
						values.add(value);
					}
				}
				allValues.add(values);
			}
			return allValues;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * The root is always named WorkShop. Each string in strValues is one line, split by splitValue
	 * into fields that are matched to properties by position.
	 */
	public static void writeXml(String fileName, String strProp,
			String splitProp, ArrayList strValues, String splitValue,
			boolean isCouple) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();
			Document document = builder.newDocument();

			Element root = document.createElement("WorkShop");
			document.appendChild(root);
			String[] strProps = strProp.split(splitProp);
			String defaultValue = " ";
			// Line order: each line emits its fields in property order. With properties
			// Title,Content,test and the lines "t1" and "t2,c2,o", the output is Title t1, Title
			// t2, Content c2, test o.
			if (isCouple) {
				for (int i = 0; i < strValues.size(); i++) {
					String[] oneLineValue = ((String) strValues.get(i))
							.split(splitValue);
					String value = "";
					for (int j = 0; j < strProps.length; j++) {
						try {
							// A line with fewer fields than properties throws here, and continue
							// skips the missing properties.
							value = oneLineValue[j];
						} catch (Exception e) {
							// missing values in a line are skipped
							continue;
						}
						Element xmlValue = document.createElement(strProps[j]);
						xmlValue.appendChild(document.createTextNode(value));

						root.appendChild(xmlValue);
					}
				}
			} else {
				// Property order: every line's Title comes first, then every Content. A missing
				// field is written as a single space, so the lines "t1" and "t2,c2" give Title t1,
				// Title t2, Content " ", Content c2.
				for (int i = 0; i < strProps.length; i++) {
					for (int j = 0; j < strValues.size(); j++) {
						String[] oneLineValue = ((String) strValues.get(j))
								.split(splitValue);
						String value = i < oneLineValue.length ? oneLineValue[i] : defaultValue;

						Element xmlValue = document.createElement(strProps[i]);
						xmlValue.appendChild(document.createTextNode(value));

						root.appendChild(xmlValue);
					}
				}
			}

			// Serialize the document to the file as indented GB2312 XML
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			DOMSource source = new DOMSource(document);
			transformer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// The writer's charset matches the encoding declared in the output, so the written
			// bytes agree with the XML header.
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), "GB2312"));
			StreamResult result = new StreamResult(pw);

			transformer.transform(source, result);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException te) {
			te.printStackTrace();
			throw new IllegalStateException(te.getMessage(), te);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new IllegalStateException(ioe.getMessage(), ioe);
		}
	}

	public static void readTest() {
		testPrint();
		// Each inner list is printed on its own line, one line per property.
		ArrayList result = ReadWriteXml.readXml("C:\\tconfig.xml",
				"Title,Content,test", ",", false);
		for (int i = 0; i < result.size(); i++) {
			System.out.println(result.get(i));
		}
	}

	public static void writeTest() {
		String strProp = "Title,Content,test";
		ArrayList strValues = new ArrayList();
		// This line has only one field, so in line-order mode it produces just a Title element.
		strValues.add("中文题目1");
		strValues.add("中文题目2,中文内容2,other");
		strValues.add("中文题目3,中文内容3,other");
		strValues.add("中文题目4,中文内容4,other");
		ReadWriteXml.writeXml("c:\\tconfig.xml", strProp, ",", strValues, ",",
				true);
	}

	public static void testPrint() {
		ArrayList test = new ArrayList();
		test.add("中文内容1");
		test.add("中文内容2");
		test.add("中文内容3");
		test.add("中文内容4");
		System.out.println(test);
		System.out.println("-----test over ----");
	}

	public static void main(String[] args) {
		// Only the read test runs; writeTest must be called separately to create the file.
		ReadWriteXml.readTest();
	}

	

	/**
	 * Same as the other writeXml except that mainFrame names the root element. An invalid XML name
	 * makes createElement throw a DOMException, which none of the catches below handle.
	 */
	public static void writeXml(String mainFrame,String fileName, String strProp,
			String splitProp, ArrayList strValues, String splitValue,
			boolean isCouple) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();
			Document document = builder.newDocument();

			Element root = document.createElement(mainFrame);
			document.appendChild(root);
			String[] strProps = strProp.split(splitProp);
			String defaultValue = " ";
			if (isCouple) {
				for (int i = 0; i < strValues.size(); i++) {
					String[] oneLineValue = ((String) strValues.get(i))
							.split(splitValue);
					String value = "";
					for (int j = 0; j < strProps.length; j++) {
						try {
							value = oneLineValue[j];
						} catch (Exception e) {
							// missing values in a line are skipped
							continue;
						}
						Element xmlValue = document.createElement(strProps[j]);
						xmlValue.appendChild(document.createTextNode(value));

						root.appendChild(xmlValue);
					}
				}
			} else {
				for (int i = 0; i < strProps.length; i++) {
					for (int j = 0; j < strValues.size(); j++) {
						String[] oneLineValue = ((String) strValues.get(j))
								.split(splitValue);
						String value = i < oneLineValue.length ? oneLineValue[i] : defaultValue;

						Element xmlValue = document.createElement(strProps[i]);
						xmlValue.appendChild(document.createTextNode(value));

						root.appendChild(xmlValue);
					}
				}
			}

			// Serialize the document to the file as indented GB2312 XML
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			DOMSource source = new DOMSource(document);
			transformer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), "GB2312"));
			StreamResult result = new StreamResult(pw);

			transformer.transform(source, result);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException te) {
			te.printStackTrace();
			throw new IllegalStateException(te.getMessage(), te);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new IllegalStateException(ioe.getMessage(), ioe);
		}
	}

}
