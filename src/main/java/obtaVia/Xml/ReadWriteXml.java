/*
 * Converts between XML text, in-memory DOM documents and files, using the standard JAXP parser and
 * transformer factories. Every method is static and builds its own factory, builder or transformer
 * on each call. No state is shared, so the methods can be called in any order.
 */
package obtaVia.Xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * xml读写
 * 需要crimson类包
 */

public class ReadWriteXml
{
	/**
	 * 构造函数
	 */
	public ReadWriteXml() {}

	/**
	 * 将字符串转换给Document对象
	 * @param xmlString String
	 * @return Document
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Document createReadXmlDocument(String xmlString) throws
			ParserConfigurationException, SAXException, IOException
	{
		//创建工厂
		DocumentBuilderFactory docBuilderFac = DocumentBuilderFactory.
											   newInstance();
		//禁止加载外部实体和外部DTD
		try
		{
			// Each feature is set in turn. If the parser rejects one, the features after it in
			// this block are skipped and keep the factory defaults.
			docBuilderFac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException ex)
		{
			//解析器不支持这些特性时保持默认设置
		}
		//创建文档构造器
		DocumentBuilder docBuilder = docBuilderFac.newDocumentBuilder();
		// The whole string is parsed as a single document, so text with more than one root element
		// fails with a SAXException.
		StringReader stringReader = new StringReader(xmlString);
		//创建输入源对象
		InputSource inputSource = new InputSource(stringReader);
		//创建document文档对象
		Document doc = docBuilder.parse(inputSource);
		return doc;
	}

	/**
	 * 创建写XML的Document对象
	 * @return Document
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static Document CreateWriteXmlDocument() throws
			ParserConfigurationException,
			SAXException
	{
		//创建工厂
		DocumentBuilderFactory docBuilderFac = DocumentBuilderFactory.
											   newInstance();
		//创建文档构造器
		DocumentBuilder docBuilder = docBuilderFac.newDocumentBuilder();
		//创建document文档对象
		Document doc = docBuilder.newDocument();
		// The document has no root yet. writeXmlFile serializes from the document element, so
		// append one before calling it.
		return doc;
	}

	/**
	 * 将doc对象转换给XML字符串
	 * @param doc Document
	 * @return String
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public static String createWriteXmlString(Document doc) throws
			TransformerConfigurationException, TransformerException
	{
		//创建写入流
		StringWriter stringWriter = new StringWriter();
		StreamResult rs = new StreamResult(stringWriter);
		//创建转换工厂
		TransformerFactory transformerFac = TransformerFactory.newInstance();
		//创建转换器
		Transformer transformer = transformerFac.newTransformer();
		// An identity transformer with default output properties copies the whole document node,
		// so the string is not indented.
		Source source = new DOMSource(doc);
		//将doc对象转换给XML字符串
		transformer.transform(source, rs);
		return stringWriter.toString();
	}

	/**
	 * 写到指定文件中去
	 * @param doc Document
	 * @param xmlEncoding 编码格式
	 * @param file 文件路径
	 * @throws IOException
	 */
	public static void writeXmlFile(Document doc, String xmlEncoding, String file) throws
			IOException
	{
		FileOutputStream outStream = new FileOutputStream(file);
		//写出的字节编码须与XML声明中的编码一致
		OutputStreamWriter outWriter = xmlEncoding == null
				? new OutputStreamWriter(outStream)
				: new OutputStreamWriter(outStream, xmlEncoding);
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// With a null encoding, the writer falls back to the platform charset and no encoding
			// property is set on the transformer.
			if (xmlEncoding != null)
			{
				transformer.setOutputProperty(OutputKeys.ENCODING, xmlEncoding);
			}
			//以根元素为源，文档自带的编码声明不会盖过给定的编码
			transformer.transform(new DOMSource(doc.getDocumentElement()), new StreamResult(outWriter));
		}
		catch (TransformerException ex)
		{
			// Only the message is carried into the IOException; the original exception is not
			// attached as its cause.
			throw new IOException(ex.getMessage());
		}
		// The writer is closed before the stream so that its buffered characters are flushed into
		// the file.
		outWriter.close();
		outStream.close();
	}

	/**
	 * 将doc对象按缩进格式保存到文件
	 * @param doc Document
	 * @param file 文件路径
	 * @throws TransformerException
	 */
	public static void saveXmlType(Document doc, String file) throws
			TransformerException
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Unlike writeXmlFile, the source here is the whole document node and indentation is
		// switched on; the encoding is left to the transformer's default.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(new java.io.File(file)));
	}
}
