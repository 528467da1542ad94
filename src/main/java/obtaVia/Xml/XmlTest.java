/*
 * Writes an object graph to XML by reflection and rebuilds it, both steps guided by a rules table
 * that maps each class to the names of the fields to write. write starts writeDoc at the root, and
 * writeDoc makes one element named by the object's runtime class, then hands each declared field
 * to checkField. checkField emits a parameter element that holds the value inline for String, int
 * and double fields, or nests further elements for Hashtable, Vector, Rectangle, Point and
 * rule-covered classes. read parses the text, and readElement walks it back, creating each object
 * by its no-argument constructor and setting fields through Constructor.
 */
package obtaVia.Xml;

import obtaVia.ToolKit.Constructor;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlTest {

	public static final String PARAMETER = "parameter";
	public static final String STRING = "String";
	
	public static final String INT = "int";
	public static final String DOUBLE = "double";
	public static final String RECTANGLE = "Rectangle";
	public static final String HASHTABLE = "java.util.Hashtable";
	public static final String VECTOR = "java.util.Vector";
	
	public static final String DEFAULT = "default";
	public static final String POINT = "Point";
	public static final String NAME = "name";
	public static final String TYPE = "type";
	public static final String VALUE = "value";
	public static final String ITEM = "item";
	public static final String KEY = "key";
	public static final String X = "x";
	public static final String Y = "y";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	
	/**
	 * Rules table keyed by Class, each value an ArrayList of field names. checkField looks it up
	 * by exact runtime class, so a subclass of a listed class gets no fields written.
	 */
	public Hashtable table;
	/**
	 * Field-name lists filled by setCondition; each becomes one value in table.
	 */
	public ArrayList tempA;
	public ArrayList tempB;
	public ArrayList tempC;
	public ArrayList tempD;
	public XmlA xmlA;

	/**
	 * Must run before write: it creates both table and xmlA, and checkField calls rules.get, so a
	 * null table throws.
	 */
	public void setCondition(){
		table = new Hashtable();
		
		tempA = new ArrayList();
		tempA.add("a");
		tempA.add("aa");
		tempA.add("aaa");
		tempA.add("aaaa");
		tempA.add("table");
		tempA.add("vector");

		tempB = new ArrayList();
		tempB.add("b");
		tempB.add("bb");
		tempB.add("bbb");
		
		tempC = new ArrayList();
		tempC.add("x");
		tempC.add("y");
		
		// The list only filters fields. Output order follows getDeclaredFields, not the order of
		// these names.
		tempD = new ArrayList();
		tempD.add("x");
		tempD.add("y");
		tempD.add("height");
		tempD.add("width");
		
		table.put(XmlA.class, tempA);
		table.put(XmlB.class, tempB);
		
		// Point and Rectangle need entries too, because checkField recurses into them through
		// writeDoc, which writes only the fields their own lists name.
		table.put(Point.class, tempC);
		table.put(Rectangle.class, tempD);
		
		
		xmlA = new XmlA();
		xmlA.setAaaa(99);
		xmlA.getAaa().setBb("my name is example");
		//为Hashtable 和 Vector属性赋值，省略
	}

	
	/**
	 * Builds the whole tree in memory first, then turns it into text, prints it and returns it.
	 */
	public String write(Object obj,Hashtable rules) throws ParserConfigurationException,SAXException,TransformerException {
		String transformString = "";
		Document doc = ReadWriteXml.CreateWriteXmlDocument();
		//生成写入的对象的实例
		writeDoc(doc, obj, rules, null, null, null);
		transformString = ReadWriteXml.createWriteXmlString(doc);
		System.out.println(transformString);
		return transformString;
	}
	

	/**
	 * The returned object's class is the root element's name, so that class must be loadable and
	 * have an accessible no-argument constructor.
	 */
	public Object read(String str) throws ParserConfigurationException,SAXException,IOException,ClassNotFoundException,InstantiationException,IllegalAccessException {
		//读要返回的对象的实例
		Document doc = ReadWriteXml.createReadXmlDocument(str);
		org.w3c.dom.Element element = doc.getDocumentElement();
		Object obj = readElement(element);
		return obj;
	}

	public Object readElement(org.w3c.dom.Element element) throws ClassNotFoundException,InstantiationException,IllegalAccessException {
		String name = element.getNodeName();
		// The node name is a full class name such as obtaVia.Xml.XmlA, because writeDoc names
		// every object element with obj.getClass().getName().
		Object obj = Class.forName(name).newInstance();
		NodeList nodeList = element.getChildNodes();
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			// Every child must be an element. A text node here, such as indentation, makes the
			// cast throw ClassCastException.
			Element plot = (Element) nodeList.item(i);
			// DOM getAttribute returns an empty string for a missing attribute. Parameter elements
			// for Hashtable, Vector, Rectangle, Point or nested objects carry no name; the name
			// sits on their single child.
			if (plot.getAttribute(NAME)==null||plot.getAttribute(NAME).equals("")) {
				//没有name属性的参数节点，其第一个子元素是嵌套的对象
				Element xmlA = (Element) plot.getFirstChild();
				String str = xmlA.getAttribute(NAME);
				String typeName = xmlA.getAttribute(TYPE);
				// The type attribute holds a class name. This instance only picks the branch; in
				// the last branch readElement builds a fresh object from the node name instead.
				Object temp = Class.forName(typeName).newInstance();
				// If the object has no declared field of that name, the value is dropped without
				// error.
				Field field = getField(str, obj);
				if (field != null) {
					if (temp instanceof Hashtable) {
						Hashtable value = readHashtable(xmlA);
						Constructor.setFieldValue(obj, field, value);
					} else if (temp instanceof Vector) {
						Vector value = readVector(xmlA);
						Constructor.setFieldValue(obj, field, value);
					} else if (temp instanceof Rectangle) {
						Rectangle value = readRectangle(xmlA);
						Constructor.setFieldValue(obj, field, value);
					}else if (temp instanceof Point) {
						Point value = readPoint(xmlA);
						Constructor.setFieldValue(obj, field, value);
					} else {
						temp = readElement(xmlA);
						Constructor.setFieldValue(obj, field, temp);
					}
				}
			} else {
				if (plot.getAttribute(TYPE).equals(STRING)) {
					String str = plot.getAttribute(NAME);
					String value = plot.getAttribute(VALUE);
					Field field = getField(str, obj);
					if (field != null) {
						Constructor.setFieldValue(obj, field, value);
					}
				} else if (plot.getAttribute(TYPE).equals(INT)) {
					String str = plot.getAttribute(NAME);
					// Parsing as double and then truncating turns "99" into 99 and "2.9" into 2.
					// The value is then passed on as the String "99".
					int temp = (int) Double.parseDouble(plot.getAttribute(VALUE));
					Integer value = new Integer(temp);
					Field field = getField(str, obj);
					if (field != null) {
						Constructor.setFieldValue(obj, field, value.toString());
					}
				} else if (plot.getAttribute(TYPE).equals(DOUBLE)) {
					String str = plot.getAttribute(NAME);
					Double value = new Double(Double.parseDouble(plot.getAttribute(VALUE)));
					Field field = getField(str, obj);
					if (field != null) {
						Constructor.setFieldValue(obj,field,value);
					}
				}
			}

		}
		return obj;
	}

	/**
	 * Each item must hold the key as its first child and the value as its last child, the order
	 * writeHashtable appends them.
	 */
	public Hashtable readHashtable(Element ele) throws ClassNotFoundException,InstantiationException,IllegalAccessException {
		Hashtable table = new Hashtable();
		int len = ele.getChildNodes().getLength();
		for (int i = 0; i < len; i++) {
			Element item = (Element) ele.getChildNodes().item(i);
			Element elementKey = (Element) item.getFirstChild();
			Element elementValue = (Element) item.getLastChild();

			Object key, value;
			String type = elementKey.getAttribute(TYPE);
			if (type.equals(STRING)) {
				key = elementKey.getAttribute(VALUE);
			} else {
				// A non-String key is read as a nested object, although writeHashtable itself
				// skips such keys.
				key = readElement((Element) elementKey.getFirstChild());
			}
			type = elementValue.getAttribute(TYPE);
			if (type.equals(STRING)) {
				value = elementValue.getAttribute(VALUE);
			} else if (type.equals(INT)) {
				value = new Integer((int) Double.parseDouble(elementValue.getAttribute(VALUE)));
			} else {
				// The value element written for a nested object has no type attribute, so it lands
				// here, and its first child is the object element.
				value = readElement((Element) elementValue.getFirstChild());
			}
			// A repeated key replaces the earlier entry.
			table.put(key, value);
		}
		return table;
	}

	/**
	 * Items are added in document order, so indices follow the order writeVector wrote them.
	 */
	public Vector readVector(Element ele) throws ClassNotFoundException,InstantiationException,IllegalAccessException {
		Vector vector = new Vector();
		int len = ele.getChildNodes().getLength();
		for (int i = 0; i < len; i++) {
			Element value = (Element) ele.getChildNodes().item(i);
			Object obj;
			String type = value.getAttribute(TYPE);
			if (type.equals(STRING)) {
				obj = value.getAttribute(VALUE);
			} else {
				// Items written for rule-covered objects carry no type attribute, so they reach
				// this branch.
				obj = readElement((Element) value.getFirstChild());
				
			}
			vector.add(obj);
		}
		return vector;
	}

	/**
	 * Unknown names are ignored and absent ones stay 0 from new Rectangle(). Values are truncated
	 * as in readElement, so "4.7" becomes 4.
	 */
	public Rectangle readRectangle(Element ele)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
		Rectangle rectangle = new Rectangle();
		NodeList valueList = ele.getChildNodes();
		int len = valueList.getLength();
		for(int i=0;i<len;i++){
			Element value = (Element)valueList.item(i);
			int temp;
			String key = value.getAttribute(NAME);
			if(key.equals(X)){
				temp = (int)Double.parseDouble(value.getAttribute(VALUE));
				rectangle.x = temp;
			}else if(key.equals(Y)){
				temp = (int)Double.parseDouble(value.getAttribute(VALUE));
				rectangle.y = temp;
			}else if(key.equals(WIDTH)){
				temp = (int)Double.parseDouble(value.getAttribute(VALUE));
				rectangle.width = temp;
			}else if(key.equals(HEIGHT)){
				 temp = (int)Double.parseDouble(value.getAttribute(VALUE));
				rectangle.height = temp;
			}
		}
		return rectangle;
	}
	
	/**
	 * Same scheme as readRectangle, for x and y only.
	 */
	public Point readPoint(Element ele)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
		Point point = new Point();
		NodeList valueList = ele.getChildNodes();
		int len = valueList.getLength();
		for(int i=0;i<len;i++){
			Element value = (Element)valueList.item(i);
			int temp;
			String key = value.getAttribute(NAME);
			if(key.equals(X)){
				temp = (int)Double.parseDouble(value.getAttribute(VALUE));
				point.x = temp;
			}else if(key.equals(Y)){
				temp = (int)Double.parseDouble(value.getAttribute(VALUE));
				point.y = temp;
			}
		}
		return point;
	}
	
	/**
	 * Searches only fields declared by the runtime class, not inherited ones, and returns null
	 * when none matches; every caller then skips the value.
	 */
	public Field getField(String parameter, Object obj) {
		Class temp = null;
		temp = obj.getClass();
		Field[] fields = temp.getDeclaredFields();
		int len = fields.length;
		for (int i = 0; i < len; i++) {
			if (fields[i].getName().equals(parameter)) {
				return fields[i];
			}
		}
		return null;
	}

	/**
	 * The parent element is null only for the root. Nested calls also record the field name and
	 * type that readElement needs.
	 */
	public void writeDoc(Document doc, Object obj, Hashtable rules,
			Element element, String name, String type) {
		String xmlName = obj.getClass().getName();
		Element childElement = doc.createElement(xmlName);

		if (element != null) {
		
			element.appendChild(childElement);
			childElement.setAttribute(NAME, name);
			childElement.setAttribute(TYPE, type);
		} else {
			//根元素直接加到文档上
			doc.appendChild(childElement);
		}

		Class temp = null;
		// The try wraps the whole loop, so one failing field stops the remaining fields of this
		// object. The exception is only printed, and write still returns the partial document.
		try {
			temp = obj.getClass();
			Field[] fields = temp.getDeclaredFields();
			int len = fields.length;
			for (int i = 0; i < len; i++) {
				Field field = fields[i];
				checkField(field, obj, rules, childElement, doc);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void checkField(Field field, Object obj, Hashtable rules,
			Element recElement, Document doc) throws DOMException, Exception {
		// Classes with no rule get an element but no parameters.
		Object tempA = rules.get(obj.getClass());
		if (tempA == null) {
			return;
		} else {
			ArrayList list = (ArrayList) tempA;
			int len = list.size();
			for (int i = 0; i < len; i++) {
				String temp = (String) list.get(i);
				if (temp.equals(field.getName())) {
					// A null value writes nothing. The break ends the search because a name is
					// handled at its first match.
					if (Constructor.getFieldValue(obj, field) == null)
						break;
					// The parameter is appended before the type is known. If no branch below fills
					// it, it stays empty.
					Element subElement = doc.createElement(PARAMETER);
					recElement.appendChild(subElement);

					Class fieldType = field.getType();
					if (fieldType.equals(String.class)) {
					    subElement.setAttribute(NAME, field.getName());
						subElement.setAttribute(VALUE, String.valueOf(Constructor.getFieldValue(obj, field.getName())));
						subElement.setAttribute(TYPE, STRING);						
					} else if (field.getType().equals(Integer.TYPE)) {
						subElement.setAttribute(NAME, field.getName());
						subElement.setAttribute(VALUE,String.valueOf(Constructor.getFieldValue(obj, field.getName())));
						subElement.setAttribute(TYPE, INT);
					} else if (field.getType().equals(Double.TYPE)) {
						subElement.setAttribute(NAME, field.getName());
						subElement.setAttribute(VALUE,String.valueOf(Constructor.getFieldValue(obj, field.getName())));
						subElement.setAttribute(TYPE, DOUBLE);
					} else if (field.getType().equals(Hashtable.class)) {
						writeHashtable(doc, field, subElement, obj, rules);
					} else if (field.getType().equals(Vector.class)) {
						writeVector(doc, field, subElement, obj, rules);
					} else if (field.getType().equals(Rectangle.class)) {
						Object rule = Constructor.getFieldValue(obj, field);
						String temp2 = field.getType().getName();
						// The nested element records the field name and declared type, which
						// readElement uses to choose readRectangle or readPoint.
						writeDoc(doc, rule, rules, subElement, String.valueOf(field.getName()), String.valueOf(temp2));
					} else if (field.getType().equals(Point.class)) {
						Object rule = Constructor.getFieldValue(obj, field);
						String temp2 = field.getType().getName();
						writeDoc(doc, rule, rules, subElement, String.valueOf(field.getName()), String.valueOf(temp2));
					} else {
						// The rule is looked up by declared type, but the nested writeDoc then
						// filters by the value's runtime class.
						Object value = rules.get(field.getType());
						if (value != null) {
							//只有没有被上述的类型接手的才可以继后从这走，把它的子属性全算在子属性里。
							Object rule = Constructor.getFieldValue(obj, field);
							String temp2 = field.getType().getName();
							writeDoc(doc, rule, rules, subElement, String.valueOf(field.getName()), String.valueOf(temp2));
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Layout: a parameter element holds a java.util.Hashtable element with name and type, which
	 * holds one item per kept entry, each with a key and a value child.
	 */
	public void writeHashtable(Document doc, Field field, Element recElement, Object obj, Hashtable rules) throws Exception {
		Element subElement = doc.createElement(field.getType().getName());
		subElement.setAttribute(NAME, field.getName());
		subElement.setAttribute(TYPE, field.getType().getName());
		recElement.appendChild(subElement);
		Hashtable destination = (Hashtable) Constructor.getFieldValue(obj, field.getName());
		for (Enumeration e = destination.keys(); e.hasMoreElements();) {
			// The item is appended before the key is checked, so skipped entries are removed
			// again.
			Element property = doc.createElement(ITEM);
			subElement.appendChild(property);
			Element key = doc.createElement(KEY);
			Element value = doc.createElement(VALUE);
			Object object = e.nextElement();
			if (object instanceof String) {
				key.setAttribute(VALUE, (String) object);
				key.setAttribute(TYPE, STRING);
				key.setAttribute(NAME, DEFAULT);
			} else {
				subElement.removeChild(property);
				continue;
			}
			Object temp = destination.get(object);
			if (temp instanceof String) {
				value.setAttribute(VALUE, (String) temp);
				value.setAttribute(TYPE, STRING);
				value.setAttribute(NAME, DEFAULT);
				// The key goes in before the value because readHashtable takes the first child as
				// key and the last child as value.
				property.appendChild(key);
				property.appendChild(value);
			} else if (temp instanceof Integer) {
				value.setAttribute(VALUE, String.valueOf(temp));
				value.setAttribute(TYPE, INT);
				value.setAttribute(NAME, DEFAULT);
				property.appendChild(key);
				property.appendChild(value);
			} else {
				// Other values are written only when their class has a rule, nested under the
				// value element with an empty name; all others drop the whole entry.
				Object tempObject = rules.get(temp.getClass());
				if (tempObject != null) {
					writeDoc(doc, temp, rules, value, "", temp.getClass()
							.getName());
					property.appendChild(key);
					property.appendChild(value);
				} else {
					subElement.removeChild(property);
					continue;
				}
			}
		}
	}

	/**
	 * Same layout as writeHashtable, but every item holds either a String directly or one nested
	 * object element.
	 */
	public void writeVector(Document doc, Field field, Element recElement, Object obj, Hashtable rules) throws Exception {
		org.w3c.dom.Element subElement = doc.createElement(field.getType().getName());
		subElement.setAttribute(NAME, field.getName());
		subElement.setAttribute(TYPE, field.getType().getName());
		recElement.appendChild(subElement);
		Vector destination = (Vector)Constructor.getFieldValue(obj, field.getName());
		int len = destination.size();
		for (int i=0; i<len; i++) {
			Object object = destination.get(i);
			Element property = doc.createElement(ITEM);
			if (object instanceof String) {
				property.setAttribute(TYPE, STRING);
				property.setAttribute(VALUE, (String) object);
				property.setAttribute(NAME, DEFAULT);
				subElement.appendChild(property);
			} else {
				Object tempObject = rules.get(object.getClass());
				if (tempObject != null) {
					// The item is appended first so that writeDoc nests the object element inside
					// it.
					subElement.appendChild(property);
					writeDoc(doc, object, rules, property, DEFAULT, object
							.getClass().getName());
				} else {
					// Values whose class has no rule are dropped, so the Vector read back can be
					// shorter and later indices shift down.
					continue;
				}
			}
		}
	}

	
	/**
	 * The object read back is discarded. The round trip shows only through the XML that write
	 * prints.
	 */
	public static void main(String[] arg) {
		XmlTest xmlTest = new XmlTest();
		xmlTest.setCondition();
		try {
			String str=xmlTest.write(xmlTest.xmlA, xmlTest.table);
			xmlTest.read(str);
		} catch(ParserConfigurationException pe) {
			pe.printStackTrace();
		} catch(SAXException se) {
			se.printStackTrace();
		} catch(TransformerException te) {
			te.printStackTrace();
		} catch(IOException ie) {
			ie.printStackTrace();
		} catch(ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}


}
