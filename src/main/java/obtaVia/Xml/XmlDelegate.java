/*
 * Static entry points that forward XML writing, reading and file output straight to DealXml with
 * no logic of their own. The main method chains two of them, passing the string returned by
 * writeXml to writeXmlFile as the transformString, along with a charset and a target path.
 */
package obtaVia.Xml;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

public class XmlDelegate {
	public static String writeXml(Object obj,Hashtable rules) throws ParserConfigurationException,SAXException,TransformerException{
		return DealXml.write(obj,rules);
	}
	public static Object readXml(String str) throws ParserConfigurationException,SAXException,IOException,ClassNotFoundException,InstantiationException,IllegalAccessException{
		return DealXml.read(str);
	}

	public static void writeXmlFile(String transformString,String charset,String _fileName) throws ParserConfigurationException,SAXException,IOException{
		DealXml.writeXmlFile(transformString, charset, _fileName);
	}

	public static void main(String[] args) throws Exception{
		Rectangle rec=new Rectangle(3,3,100,40);
		Hashtable h=new Hashtable();
		h.put("矩形",rec);
		// The object written is the key string itself, while the Rectangle appears only as that
		// key's value in the rules table.
		writeXmlFile(writeXml("矩形",h),"gb2312","c:/test.xml");
	}
}
