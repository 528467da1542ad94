/*
 * Wraps DOM parsing, lookup, editing and output for XML files. One shared DocumentBuilderFactory,
 * configured once with external entities and external DTD loading turned off, gives a new builder
 * for each parse or new document. Elements are found by dotted paths such as
 * root.LINE[1].BILLING_TYPE resolved in getElementByNodePath, on which the value and attribute
 * getters and setters build. Documents go back out as indented GB2312 text, either to a file or to
 * a string.
 */
package obtaVia.XmlUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Properties;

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
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p>Title: 本类把XML的
    操作封装作为类库
    类库来使用</p>
 */
public class XMLutils {

  /**
   * xml文件工厂
   */
  private static DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

  static {
    //禁止解析外部实体
    try {
      // All three features are set inside one try, so if one is rejected, the ones after it are
      // not set and only a trace is printed.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    }
  }

  /**
   * 私有构造方法，防止本类被实例化
   */
  private XMLutils() {
  }

  /**
   * 从xml文件获取xml文档
   * @param filePath xml文件路径
   * @return Document
   * @throws IOException
   * @throws SAXException
   * @throws ParserConfigurationException
   */
  public static Document GetDocumetFromFile(String filePath) throws IOException, SAXException,ParserConfigurationException {
    // Each call builds its own DocumentBuilder from the shared factory; a path that is not an
    // existing regular file gives IllegalArgumentException instead of a parse error.
    File configFile = new File(filePath);
    if (configFile != null && configFile.isFile()) {
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse(filePath);
      return doc;
    } else {
      throw new IllegalArgumentException("No such XML file: " + filePath);
    }
  }

  /**
   *从Xml文件中获取xml根节点
   * @param filePath xml文件路径
   * @return Element xml根节点
   * @throws IOException
   * @throws SAXException
   * @throws ParserConfigurationException
   */
  public static Element GetRootElementFromFile(String filePath) throws IOException, SAXException,ParserConfigurationException {
    // Same checks and parsing as GetDocumetFromFile, but only the root element is handed back.
    File configFile = new File(filePath);
    if (configFile != null && configFile.isFile()) {
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse(filePath);
      Element rootEl = doc.getDocumentElement();
      return rootEl;
    } else {
      throw new IllegalArgumentException("No such XML file: " + filePath);
    }
  }

  /**
   * 创建xml文档
   * @return Document
   * @throws IOException
   * @throws SAXException
   * @throws ParserConfigurationException
   */
  public static Document createDocumet() throws IOException, SAXException,ParserConfigurationException{
      // The new document has no root element; the caller must append one, as dbToXml does.
      DocumentBuilder docBuilder = factory.newDocumentBuilder();
      Document doc = docBuilder.newDocument();
      return doc;
  }

  /**
   *从一个XML文档获取xml根节点
   * @param doc xml文件
   * @return Element xml根节点
   * @throws IOException
   * @throws SAXException
   * @throws ParserConfigurationException
   */
  public static Element GetRootElementFromDocument(Document doc) throws IOException, SAXException,ParserConfigurationException{
    Element rootEl = doc.getDocumentElement();
    return rootEl;
  }

/**
 *
 * @param element Document的根节点
 * @param nodePath String node_name1.node_name2[XX].node_name3
 * EG	gnb_topdown.ipinfo.ipaddress
 * "root.CCCODE_COL_JK.LINE[1].BILLING_TYPE"，
 * @return Element
 */
  public static Element getElementByNodePath(Element element, String nodePath) {
    //判断是否是合法nodePath
    String exceptionMessage = "The nodePath is illegal: " + nodePath;
    // A null root or path gives null, which the getters below turn into a null result and the
    // setters into no change.
    if(element == null || nodePath ==null){
      return null;
    }
    // The first segment must name the root itself, so for a root named books the path
    // books.book[1].name starts at books; any other first segment throws.
    String []nodeNameList = nodePath.split("\\.");

    //先取跟节点
    Element el=element;

    //路径首段必须是根节点名
    if (!nodeNameList[0].equals(el.getNodeName())) {
      throw new IllegalArgumentException(exceptionMessage);
    }

    //逐级取剩下的节点
    for (int i = 1; i < nodeNameList.length; i++) {

      //把“数组”符号单独分开
     //EG:lINE[1].BILLING_TYPE后面取最后一个节点
      String name = nodeNameList[i];
      //取lINE[1]
      String[] nameParse = name.split("\\[|\\]",
          3);
      // Splitting on the brackets turns LINE[1] into LINE, 1 and an empty tail, so nameParse[1]
      // holds the index. A segment without brackets gives just its name, and index stays 0.
      name = nameParse[0];
      int index = 0;
      //判断节点后面有无数组标志，若有则读取相应数字
      if (nameParse.length > 1) {
        try {
          // Non-numeric text between the brackets becomes IllegalArgumentException.
          index = Integer.parseInt(nameParse[1]);
        } catch (NumberFormatException ex) {
          throw new IllegalArgumentException(exceptionMessage);
        }
      }

      //取指定名子的节点列表
      NodeList nodeList = el.getChildNodes();
      // Only direct children are searched, matched by node name; text nodes are named #text, so in
      // practice only elements match.
      ArrayList resultList = new ArrayList();
      for (int j = 0; j < nodeList.getLength(); j++) {
        Node childNode = nodeList.item(j);
        if (childNode.getNodeName().equals(name)) {
          resultList.add(childNode);
        }
      }

      //没有数组标记时只能有1个同名节点
      if (resultList.size() <= 0 || (resultList.size() > 1 && nameParse.length <= 1) ) {
        // Without an index exactly one child of that name must exist. With an index there may be
        // several, and the index counts from 0, so LINE[1] is the second LINE child and LINE[2]
        // with only two such children throws below.
        throw new IllegalArgumentException(exceptionMessage);
      }

      //如果有数组标记，取相应的数组元素
      if (index >= resultList.size()) {
        throw new IllegalArgumentException(exceptionMessage);
      }
      // The chosen child becomes the parent searched by the next segment.
      el = (Element)resultList.get(index);

    }

    return el;
  }

  /**
   * The value is the trimmed text of the element's first child, so <AGE> 42 </AGE> gives 42. An
   * element with no children gives its own node value, which DOM defines as null for elements, so
   * an empty element yields null.
   */
  public static String getValueByNodePath(Element element, String nodePath) {
    String result = null;
    Element e = getElementByNodePath(element, nodePath);
    if (e != null) {
      if (e.getChildNodes().getLength() > 0) {
        result = e.getChildNodes().item(0).getNodeValue().trim();
      } else {
        result =  e.getNodeValue();
      }
    }

    return result;
  }
  /**
   * Same rule as getValueByNodePath, applied to an element already in hand; delOneRow uses it to
   * compare column values.
   */
  public static String getElementValue(Element element) {
    String result = null;
    if (element != null) {
      if (element.getChildNodes().getLength() > 0) {
        result = element.getChildNodes().item(0).getNodeValue().trim();
      } else {
        result = element.getNodeValue();
      }
    }

    return result;
  }
  /**
   * Only the first child's value is replaced, so an element with no children is left unchanged and
   * no text node is added.
   */
  public static void setValueByNodePath(Element element, String nodePath,
                                        String value) {
    Element e = getElementByNodePath(element, nodePath);
    if (e != null && e.getChildNodes().getLength() > 0) {
      e.getChildNodes().item(0).setNodeValue(value);
    }
  }

  /**
   * Same rule without the path lookup; a null element is ignored.
   */
  public static void setElementNodeValue(Element element, String value) {

    if (element != null && element.getChildNodes().getLength() > 0) {
      //不适用没有子节点的element，或者说Element 为null
      element.getChildNodes().item(0).setNodeValue(value);
    }
  }

  /**
   * Attributes are scanned by name and the first match is returned trimmed; an element without
   * that attribute, or without any attributes, gives null.
   */
  public static String getAttributeByNodePath(Element element, String nodePath,
                                              String attributeName) {
    String result = null;
    Element e = getElementByNodePath(element, nodePath);
    if (e != null) {
      if (e.getAttributes().getLength() > 0) {
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
          if (attributeName.equals(e.getAttributes().item(i).getNodeName())) {
            result = e.getAttributes().item(i).getNodeValue().trim();
            return result;
          }
        }
      } else {
        result = null;
      }
    }

    return result;
  }

  /**
   * Only an attribute that already exists is updated; none is created, so an element lacking it
   * stays as it was.
   */
  public static void setAttributeByNodePath(Element element, String nodePath,
                                            String attributeName,
                                            String attributeValue) {
    Element e = getElementByNodePath(element, nodePath);
    if (e != null && e.getAttributes().getLength() > 0) {
      for (int i = 0; i < e.getAttributes().getLength(); i++) {
        if (attributeName.equals(e.getAttributes().item(i).getNodeName())) {
          (e.getAttributes().item(i)).setNodeValue(attributeValue);
          return;
        }
      }
    }
  }

  /**
   * Same update on an element in hand, skipping the path lookup.
   */
  public static void setAttributeByNodePath( Element element,
                                            String attributeName,
                                            String attributeValue) {
    if (element != null && element.getAttributes().getLength() > 0) {
      for (int i = 0; i < element.getAttributes().getLength(); i++) {
        if (attributeName.equals(element.getAttributes().item(i).getNodeName())) {
          (element.getAttributes().item(i)).setNodeValue(attributeValue);
          return;
        }
      }
    }
  }
  /**
   * 格式化处理后写入到文件
   * @param doc 文件
   * @param file 文件名
   */
  public static void writeDocumentToXml(Document doc, File file) {

    try {
      //使用一个转换器将doc对象转化正文本文件
      //1 先创建一个转换器
      TransformerFactory tFactory = TransformerFactory.newInstance();

      // A new TransformerFactory and Transformer are made on every call. The output declares
      // GB2312 and is indented, and the added whitespace becomes text nodes when the file is read
      // again, which the element-type checks in DbXmlUtils skip.
      Transformer transformer = tFactory.newTransformer();
      Properties properties = transformer.getOutputProperties();
      properties.setProperty(OutputKeys.ENCODING, "GB2312");
      properties.setProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperties(properties);
      // 输入的对象
      DOMSource source = new DOMSource(doc);
      // 输出文件对象
      StreamResult result = new StreamResult(file);
      //存储文件到本地
      transformer.transform(source, result);
    }
    catch (TransformerConfigurationException e) {
      e.printStackTrace();
      System.out.println(e.getMessage());
      // Failures are rethrown as unchecked IllegalStateException, so callers that catch only
      // IOException, SAXException or ParserConfigurationException let them pass.
      throw new IllegalStateException(e.getMessage(), e);
    }
    catch (TransformerException e) {
      e.printStackTrace();
      throw new IllegalStateException(e.getMessage(), e);
    }

  }

  /**
   * 格式化处理后转换为字符串
   * @param doc 文档
   * @return String xml文本，出错时返回空串
   */
  public static String documentToString(Document doc) {

    // Same transform as writeDocumentToXml but into a StringWriter; on failure it prints the trace
    // and returns an empty string rather than throwing.
    try {
      //使用一个转换器将doc对象转化正文本
      StringWriter stringWriter = new StringWriter();
      StreamResult rs = new StreamResult(stringWriter);

      TransformerFactory  tFactory = TransformerFactory.newInstance();
      Transformer transformer = tFactory.newTransformer();

      Properties properties = transformer.getOutputProperties();
      properties.setProperty(OutputKeys.ENCODING, "GB2312");
      properties.setProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperties(properties);

      // 输入的对象
      Source source = new DOMSource(doc);

      transformer.transform(source, rs);
      return stringWriter.toString();
    }
    catch (TransformerConfigurationException e) {
      e.printStackTrace();
      System.out.println(e.getMessage());
      return "";
    }
    catch (TransformerException e) {
      e.printStackTrace();
      return "";
    }

  }
  /**
   * Reads a value and an attribute at books.book[1].name[0] from a test file. It then parses the
   * file again, changes both through the setters and writes the result back over the same file.
   */
  public static void main(String[] arg) {
    try {
      Element rootEl = GetRootElementFromFile("c:\\test.xml");
     // get value
      String result = getValueByNodePath(rootEl, "books.book[1].name[0]");
      String attribute = getAttributeByNodePath(rootEl, "books.book[1].name[0]","attribute2");
        System.out.println(result);
        System.out.println(attribute);

       // set value
       Document doc = GetDocumetFromFile("c:\\test.xml");
       setValueByNodePath(GetRootElementFromDocument(doc), "books.book[1].name[0]", "asdfg");
       setAttributeByNodePath(GetRootElementFromDocument(doc), "books.book[1].name[0]", "attribute2","attribute2new");
       writeDocumentToXml(doc, new File("c:\\test.xml"));



   } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

}
