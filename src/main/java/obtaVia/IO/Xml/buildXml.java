/*
 * Writes a small XML document built from a DomXml's values, and can re-save an existing XML file
 * with indentation. createXMLFile makes a dynamicroutes root with one dynamicroute child holding
 * four text elements, creates missing parent directories, then writes. formatXMLFile parses the
 * file and writes it back over itself. Both go through write, which serializes in GB2312, and both
 * return 1 on success or 0 after printing the exception.
 */
package obtaVia.IO.Xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * <p>Description:把DomXml的内容写成dynamicroute.xml, 与DomXml配合使用</p>
 */
public class buildXml
{
	/**
	 * 按DomXml的值生成xml文件
	 * @return 1 成功, 0 失败
	 */
	public int createXMLFile(String filename, DomXml domxml)
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("dynamicroutes");
			doc.appendChild(root);
			Element route = doc.createElement("dynamicroute");
			root.appendChild(route);
			// Element order is fixed as srcserverid, destserverid, serverid (taken from
			// getSwitchserver), metric; a null value becomes an empty element.
			addElement(doc, route, "srcserverid", domxml.getSrcserverid());
			addElement(doc, route, "destserverid", domxml.getDestserverid());
			addElement(doc, route, "serverid", domxml.getSwitchserver());
			addElement(doc, route, "metric", domxml.getMetric());
			//所在目录不存在时先建立
			File file = new File(filename);
			// getAbsoluteFile gives a bare name such as "a.xml" a parent directory; mkdirs leaves
			// an existing directory alone.
			if (file.getAbsoluteFile().getParentFile() != null)
			{
				file.getAbsoluteFile().getParentFile().mkdirs();
			}
			write(doc, file, false);
			return 1;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 把xml文件重新写成缩进格式
	 * @return 1 成功, 0 失败
	 */
	public int formatXMLFile(String filename)
	{
		try
		{
			File file = new File(filename);
			// The whole file is parsed into memory before write opens it for output, which is why
			// the same file can be the target.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			write(doc, file, true);
			return 1;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return 0;
		}
	}

	private void addElement(Document doc, Element father, String name, String value)
	{
		Element element = doc.createElement(name);
		element.appendChild(doc.createTextNode(value == null ? "" : value));
		father.appendChild(element);
	}

	private void write(Document doc, File file, boolean indent) throws Exception
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Both the bytes and the XML declaration use GB2312, whatever encoding the parsed source
		// had.
		transformer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
		transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
		transformer.transform(new DOMSource(doc), new StreamResult(file));
	}
}
