/*
 * Loads routing settings from the first-level dynamicroute elements of c:/dynamicroute.xml into
 * four string fields when constructed, and exposes them through getters and setters so an editor
 * can read, change and hand them on for saving.
 */
package obtaVia.IO.Xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *
 * <p>Description:Combine with buildXml </p>
 */
public class DomXml
{
	private String srcserverid;
	private String destserverid;
	private String switchserver;
	private String metric;
    public DomXml() {
		// Any failure to read or parse sets metric to "0"; fields already filled before the
		// failure keep their values, and the rest stay null.
		try
		{
			initXml("c:/dynamicroute.xml");
		}
		catch (Exception ex)
		{
			//定义默认metric值
			metric = "0";
		}
    }

	public String getSrcserverid() {
		return srcserverid;
	}

	public void setSrcserverid(String srcserverid) {
		this.srcserverid = srcserverid;
	}

	public String getDestserverid() {
		return destserverid;
	}

	public void setDestserverid(String destserverid) {
		this.destserverid = destserverid;
	}

	public String getSwitchserver()
	{
		return switchserver;
	}

	public void setSwitchserver(String switchserver)
	{
		this.switchserver = switchserver;
	}

	public String getMetric()
	{
		return metric;
	}

	public void setMetric(String metric)
	{
		this.metric = metric;
	}

	public void initXml(String fileName) throws Exception{
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		//不解析外部实体
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder bulider=factory.newDocumentBuilder();
		Document doc=bulider.parse(new java.io.File(fileName));
		NodeList nl = doc.getElementsByTagName("dynamicroute");
		// Each dynamicroute element overwrites all four fields, so with several elements the last
		// one wins.
		for(int i = 0;i < nl.getLength();i++){
			Element node = (Element)nl.item(i);
			// Only the first matching child is read; a missing or empty child makes this chain
			// throw, ending the loop early.
			this.srcserverid = node.getElementsByTagName("srcserverid").item(0).getFirstChild().getNodeValue().trim();
			this.destserverid = node.getElementsByTagName("destserverid").item(0).getFirstChild().getNodeValue().trim();
			this.switchserver = node.getElementsByTagName("serverid").item(0).getFirstChild().getNodeValue().trim();
			this.metric = node.getElementsByTagName("metric").item(0).getFirstChild().getNodeValue().trim();
		}
	}
}
