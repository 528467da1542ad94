/*
 * Converts objects to and from an XML string by reflection. On the write side, a scheme maps each
 * class to an ArrayList of the field names to emit. write builds a DOM through writeDoc, which
 * names each element after the object's class and offers its fields to checkField; checkField then
 * calls writeHashtable, writeVector or writeDoc again for nested values. read parses the string,
 * and readElement rebuilds the object from the element's tag name, dispatching to the Vector,
 * Hashtable, Rectangle and Point readers and recursing for nested objects. Every class created
 * while reading is resolved through loadClass, which accepts only a fixed set of package prefixes
 * plus Rectangle and Point.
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

/**
 * Xml字符串的读写
 * 可扩展自定义的对象的读写
 */
public class DealXml
{
	//类似于Java类中的一些Field属性的用词
	public static final String PARAMETER = "parameter";//对象的一个参数
	/**
	 * Value of the type attribute for a String field or entry; readElement, readHomeVector and
	 * readHomeHashtable compare against it to take the value attribute as the text itself.
	 */
	public static final String STRING = "String";//String类型
	/**
	 * Marks an int. readElement and the Rectangle/Point readers parse the value as a double and
	 * cast it, so "7" and "7.9" both give 7. readHomeHashtable uses Integer.valueOf instead and so
	 * needs plain digits.
	 */
	public static final String INT = "int";//int类型
	public static final String DOUBLE = "double";//double类型
	public static final String RECTANGLE = "Rectangle";//Rectangle类型
	public static final String HASHTABLE = "java.util.Hashtable";//Hashtable类型
	public static final String VECTOR = "java.util.Vector";//Vector类型
	public static final String POINT = "Point";//Point类型
	public static final String NAME = "name";//参数名称
	/**
	 * Attribute whose presence separates a scalar parameter from a wrapper around a nested
	 * element; DOM getAttribute returns an empty string when it is absent, and that is how readers
	 * choose the nested branch.
	 */
	public static final String TYPE = "type";//参数类型
	/**
	 * Serves both as the attribute carrying a scalar's text and as the tag name of the value
	 * element inside a Hashtable item.
	 */
	public static final String VALUE = "value";//参数值
	/**
	 * Tag of one Vector entry or one Hashtable entry; readers walk the children by position and
	 * cast each to Element, so nothing else may sit between them.
	 */
	public static final String ITEM = "item";//向量或Hashtable中的一个项
	/**
	 * Tag of the first child of a Hashtable item; readHomeHashtable takes the key from the first
	 * child and the value from the last, so the key must be appended first.
	 */
	public static final String KEY = "key";//Hashtable中的一个项的键
	/**
	 * Names under which Rectangle and Point coordinates are matched when reading; they equal the
	 * java.awt field names that the writer emits through reflection.
	 */
	public static final String X = "x";//点的X坐标
	public static final String Y = "y";//点的Y坐标
	public static final String WIDTH = "width";//矩形的宽度
	public static final String HEIGHT = "height";//矩形的高度

	/**
	 * 构造函数
	 */
	public DealXml()
	{}

	/**
	 * 将一个对象转换为XML格式。转换规则是：
	 * 1:Java对象中成员类型的变量，会转换成节点
	 * 2：Java对象中String类型，int,double将转换成节点的属性
	 * 3：Hashtable会转换成child节点
	 * 4：Vector对象会转换成child节点
	 * @param obj 需转换的对象
	 * @param hashtable 此Hashtable<扩展类，扩展类中字符串集合>的转换方案
	 * @return 对象的xml字符串
	 */
	/*
	 注意：参数hashtable，传入参数格式是一个Hashtable集合，每一个key是需转换的对象类，而对应于每个类
	 需要转换的字段方案，用字符串数据表明的。只需要创建一个ArrayList，然后将需转换的字段名称加进去即可
	 例如：class Test有id,username,password,address，有address是一个类，仍然是进行XML转换，而address假设有一个
	 address字段。
	 那么现在要写一个无嵌套的test类转换:
	 Hashtable fieldList=new Hashtable();
	 ArrayList test=new ArrayList();
	 test.add("id");
	 test.add("username");
	 test.add("password");
	 fieldList.put(Test.class,test);
	 那么需要写一个有嵌套的test类转换:
	 Hashtable fieldList=new Hashtable();
	 ArrayList test=new ArrayList();
	 test.add("id");
	 test.add("username");
	 test.add("password");
	 ArrayList address=new ArrayList();
	 address.add("address");
	 fieldList.put(Test.class,test);
	 fieldList.put(Address.class,address);
	 */
	public static String write(Object obj, Hashtable hashtable) throws
			ParserConfigurationException, SAXException, TransformerException
	{
		String xmlString = "";
		//创建Document对象
		Document doc = ReadWriteXml.CreateWriteXmlDocument();
		// A null parent tells writeDoc to append the root element to the document itself and to
		// set no name or type attribute on it.
		writeDoc(doc, obj, hashtable, null, null, null);
		xmlString = ReadWriteXml.createWriteXmlString(doc);
		// The produced XML is also echoed to standard output on every call.
		System.out.println(xmlString);
		return xmlString;
	}

	/**
	 * 将字符串转换给相应的对象
	 * @param xmlString String XML字符串
	 * @return Object 转换的对象
	 */
	public static Object read(String xmlString) throws
			ParserConfigurationException, SAXException, IOException,
			ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		//创建document对象
		Document doc = ReadWriteXml.createReadXmlDocument(xmlString);
		Element root = doc.getDocumentElement();
		// The root tag is the fully qualified runtime class name written by writeDoc, e.g.
		// java.util.Vector, so readElement can instantiate it directly.
		Object obj = readElement(root);
		return obj;
	}

	/**
	 * 按标签名或 type 属性取类: 只当作本程序、java.lang、java.util 的类或 Rectangle、Point 装配
	 * @param className String
	 * @return Class
	 * @throws ClassNotFoundException 别的类
	 */
	public static Class loadClass(String className) throws ClassNotFoundException
	{
		// Only names starting with obtaVia., tableEditor., java.lang. or java.util., or exactly
		// java.awt.Rectangle or java.awt.Point, are resolved. Any other name ends in
		// ClassNotFoundException before anything is loaded or instantiated.
		if (className.startsWith("obtaVia.") || className.startsWith("tableEditor.") || className.startsWith("java.lang.")
				|| className.startsWith("java.util.") || className.equals(Rectangle.class.getName()) || className.equals(Point.class.getName()))
			return Class.forName(className);
		throw new ClassNotFoundException(className);
	}

	/**
	 * 读取Element的数据
	 * @param root Element
	 * @return Object 读取后的对象
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static Object readElement(Element root) throws
			ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		String nodeName = root.getNodeName();
		// The tag name is taken as a class name and created through its no-argument constructor,
		// so every class that can appear in the XML needs an accessible one.
		Object obj = loadClass(nodeName).newInstance();
		// A Vector or Hashtable root is filled in place, and this same instance is returned by the
		// final return.
		if (obj instanceof Vector)
		{
			//将数据插入到Vector中
			readHomeVector(root, (Vector) obj);
		}
		else if (obj instanceof Hashtable)
		{
			//将数据插入到Hashtable中
			readHomeHashtable(root, (Hashtable) obj);
		}
		else
		{
			// Each child is a parameter element from checkField; children are cast to Element
			// without checking the node type, so the document must hold no whitespace text or
			// comment nodes between them.
			NodeList nodeList = root.getChildNodes();
			int times = nodeList.getLength();
			for (int i = 0; i < times; i++)
			{
				Element element = (Element) nodeList.item(i);
				String type = element.getAttribute(TYPE);
				// A non-empty type means a scalar written inline; an absent type means a wrapper
				// whose first child is a nested element.
				if (type != null && !type.equals(""))
				{
					// The value attribute is stored as is; a name with no field in the class or
					// its direct superclass is ignored.
					if (element.getAttribute(TYPE).equals(STRING))
					{
						String parameterName = element.getAttribute(NAME);
						String parameterValue = element.getAttribute(VALUE);
						Field field = getField(parameterName, obj);
						if (field != null)
						{
							Constructor.setFieldValue(obj, field,
													  parameterValue);
						}
					}
					else if (element.getAttribute(TYPE).equals(INT))
					{
						// Here value holds the field name, not the value. Rectangle and Point have
						// their public fields set directly instead of going through getField.
						String value = element.getAttribute(NAME);
						if (obj instanceof Rectangle)
						{
							// Values are parsed as double and cast, truncating toward zero: "12.8"
							// gives 12 and "-3.5" gives -3. A name other than x, y, width or
							// height is ignored.
							if (value.equals(X))
							{
								( (Rectangle) obj).x = (int)
										Double.parseDouble(element.getAttribute(
										VALUE));
							}
							else if (value.equals(Y))
							{
								( (Rectangle) obj).y = (int)
										Double.parseDouble(element.getAttribute(
										VALUE));
							}
							else if (value.equals(WIDTH))
							{
								( (Rectangle) obj).width = (int)
										Double.parseDouble(element.getAttribute(
										VALUE));
							}
							else if (value.equals(HEIGHT))
							{
								( (Rectangle) obj).height = (int)
										Double.parseDouble(element.getAttribute(
										VALUE));
							}
						}
						else if (obj instanceof Point)
						{
							// Only x and y are recognised for a Point; any other int parameter is
							// dropped.
							if (value.equals(X))
							{
								( (Point) obj).x = (int) Double.parseDouble(
										element.getAttribute(VALUE));
							}
							else if (value.equals(Y))
							{
								( (Point) obj).y = (int) Double.parseDouble(
										element.getAttribute(VALUE));
							}
						}
						else
						{
							String parameterName = element.getAttribute(NAME);
							// The parsed int is boxed as an Integer before it is handed to
							// Constructor.setFieldValue.
							Integer parameterValue = new Integer( (int)
									Double.parseDouble(element.getAttribute(
									VALUE)));
							Field field = getField(parameterName, obj);
							if (field != null)
							{
								Constructor.setFieldValue(obj, field,
										parameterValue);
							}
						}
					}
					else if (element.getAttribute(TYPE).equals(DOUBLE))
					{
						String parameterName = element.getAttribute(NAME);
						// A non-numeric value throws NumberFormatException out of readElement and
						// aborts the whole read.
						Double parameterValue = new Double(Double.parseDouble(
								element.getAttribute(VALUE)));
						Field field = getField(parameterName, obj);
						if (field != null)
						{
							Constructor.setFieldValue(obj, field,
													  parameterValue);
						}
					}
				}
				else
				{
					// The wrapper's first child carries the field name in its name attribute and
					// the declared field type in its type attribute; for example, a Hashtable
					// field named rows yields a java.util.Hashtable element with name rows.
					Element childElement = (Element) element.getFirstChild();
					String className = childElement.getAttribute(NAME);
					String classType = childElement.getAttribute(TYPE);
					// The declared type is instantiated only to test its kind. For a nested custom
					// object, the value actually stored is rebuilt from the child's tag name,
					// which holds its runtime class.
					Object newObj = loadClass(classType).newInstance();
					Field field = getField(className, obj);
					// A field not found in the class or its direct superclass skips the whole
					// nested value.
					if (field != null)
					{
						if (newObj instanceof Hashtable)
						{
							//childElement是一个Hashtable
							Constructor.setFieldValue(obj, field,
													  readHashtable(
									childElement));
						}
						else if (newObj instanceof Vector)
						{
							//childElement是一个Vector
							Constructor.setFieldValue(obj, field,
													  readVector(childElement));
						}
						else if (newObj instanceof Rectangle)
						{
							//childElement是一个Rectangle
							Constructor.setFieldValue(obj, field,
													  readRectangle(
									childElement));
						}
						else if (newObj instanceof Point)
						{
							//childElement是一个Point
							Constructor.setFieldValue(obj, field,
													  readPoint(childElement));
						}
						else
						{
							//其他的自定义类
							newObj = readElement(childElement);
							Constructor.setFieldValue(obj, field, newObj);
						}
					}
				}
			}
			return obj;
		}
		// Reached only by Vector and Hashtable roots, after they have been filled in place.
		return obj;
	}

	/**
	 * 将Element转换给Vector对象
	 * @param element Element
	 * @return Vector
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public static Vector readVector(Element element) throws
			ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		Vector vector = new Vector();
		//将数据填充到vector中
		readHomeVector(element, vector);
		return vector;
	}

	/**
	 * 填充vector数据
	 * @param element Element 元素
	 * @param vector Vector 所需填充的向量
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static void readHomeVector(Element element, Vector vector) throws
			ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		if (vector == null)
		{
			vector = new Vector();
		}
		// Every child must be an item element: type String for text entries, or no type for
		// entries holding one nested element written by writeDoc.
		int times = element.getChildNodes().getLength();
		for (int i = 0; i < times; i++)
		{
			Element objElement = (Element) element.getChildNodes().item(i);
			String type = objElement.getAttribute(TYPE);
			Object obj = null;
			if (type.equals(STRING))
			{
				obj = objElement.getAttribute(VALUE);
			}
			else
			{
				// An item without a type attribute yields an empty string and lands here; its
				// first child is read recursively, so an item wrapping a java.util.Hashtable
				// element becomes a Hashtable entry.
				obj = readElement( (Element) objElement.getFirstChild());
			}
			// Entries are added in document order, which is the order writeVector and
			// writeHomeVector emitted them.
			vector.add(obj);
		}
	}

	/**
	 * 从Element中读取Rectangle对象
	 * @param element Element
	 * @return Rectangle
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static Rectangle readRectangle(Element element) throws
			ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		Rectangle rect = new Rectangle();
		NodeList nodes = element.getChildNodes();
		int times = nodes.getLength();
		// Starts from an all-zero Rectangle, so any of x, y, width or height missing from the
		// children stays 0; values truncate as in readElement, e.g. "4.9" becomes 4.
		for (int i = 0; i < times; i++)
		{
			Element plotElement = (Element) nodes.item(i);
			String name = plotElement.getAttribute(NAME);
			if (name.equals(X))
			{
				rect.x = new Integer( (int) Double.parseDouble(plotElement.
						getAttribute(VALUE)));
			}
			else if (name.equals(Y))
			{
				rect.y = new Integer( (int) Double.parseDouble(plotElement.
						getAttribute(VALUE)));
			}
			else if (name.equals(WIDTH))
			{
				rect.width = new Integer( (int) Double.parseDouble(plotElement.
						getAttribute(VALUE)));
			}
			else if (name.equals(HEIGHT))
			{
				rect.height = new Integer( (int) Double.parseDouble(plotElement.
						getAttribute(VALUE)));
			}
		}
		return rect;
	}

	/**
	 * 从Element中读取Point对象
	 * @param element Element
	 * @return Point
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static Point readPoint(Element element) throws
			ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		Point point = new Point();
		NodeList nodes = element.getChildNodes();
		int times = nodes.getLength();
		// Starts from Point(0, 0); a missing x or y stays 0, and children with other names are
		// ignored.
		for (int i = 0; i < times; i++)
		{
			Element plotElement = (Element) nodes.item(i);
			String name = plotElement.getAttribute(NAME);
			if (name.equals(X))
			{
				point.x = new Integer( (int) Double.parseDouble(plotElement.
						getAttribute(VALUE)));
			}
			else if (name.equals(Y))
			{
				point.y = new Integer( (int) Double.parseDouble(plotElement.
						getAttribute(VALUE)));
			}
		}
		return point;
	}

	/**
	 将一个字段的名称分析出它的Field对象
	 * @param parameter String 字段名称
	 * @param obj Object 对象
	 * @return Field 字段对象
	 */
	public static Field getField(String parameter, Object obj)
	{
		Class temp = null;
		temp = obj.getClass();
		// Looks first among the fields declared by the runtime class, then among those of its
		// direct superclass. Fields of further ancestors are never found, and null is returned
		// when neither level has the name. This matches the two levels writeDoc emits.
		Field[] fields = temp.getDeclaredFields();
		int times = fields.length;
		for (int i = 0; i < times; i++)
		{
			if (fields[i].getName().equals(parameter))
			{
				return fields[i];
			}
		}
		Class father = temp.getSuperclass();
		fields = father.getDeclaredFields();
		times = fields.length;
		for (int i = 0; i < times; i++)
		{
			if (fields[i].getName().equals(parameter))
			{
				return fields[i];
			}
		}
		return null;
	}

	/**
	 * 将element转换给Hashtable对象
	 * @param element 转换的element
	 * @return Hashtable 对象
	 */
	public static Hashtable readHashtable(Element element) throws
			ClassNotFoundException,
			InstantiationException, IllegalAccessException
	{
		Hashtable hashtable = new Hashtable();
		// A fresh table is created first so that readHomeHashtable fills an instance the caller
		// receives.
		readHomeHashtable(element, hashtable);
		return hashtable;
	}

	/**
	 * 填充hashtable数据
	 * @param element Element 元素
	 * @param hashtable Hashtable 所需填充的Hashtable
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static void readHomeHashtable(Element element, Hashtable hashtable) throws
			ClassNotFoundException,
			InstantiationException, IllegalAccessException
	{
		if (hashtable == null)
		{
			hashtable = new Hashtable();
		}
		int times = element.getChildNodes().getLength();
		for (int i = 0; i < times; i++)
		{
			Element itemElement = (Element) element.getChildNodes().item(i);
			// Each item must hold the key element as its first child and the value element as its
			// last, the order in which writeHashtable and writeHomeHashtable append them.
			Element keyElement = (Element) itemElement.getFirstChild();
			Element valueElement = (Element) itemElement.getLastChild();
			//读取key
			String type = keyElement.getAttribute(TYPE);
			Object key = null;
			// A String key comes from the value attribute; any other key is read from its nested
			// element, though the writers here only emit String keys.
			if (type.equals(STRING))
			{
				key = keyElement.getAttribute(VALUE);
			}
			else
			{
				key = readElement( (Element) keyElement.getFirstChild());
			}
			//读取value
			type = valueElement.getAttribute(TYPE);
			Object value = null;
			if (type.equals(STRING))
			{
				value = valueElement.getAttribute(VALUE);
			}
			else if (type.equals(INT))
			{
				// Integer.valueOf accepts "5" but throws NumberFormatException on "5.0"; the
				// writers store Integer values with String.valueOf, which gives plain digits.
				value = Integer.valueOf(valueElement.getAttribute(VALUE));
			}
			else
			{
				value = readElement( (Element) valueElement.getFirstChild());
			}
			// A key repeated in the document replaces the earlier entry, as Hashtable.put does.
			hashtable.put(key, value);
		}
	}

	/**
	 * 将obj对象写到doc对象中去
	 * @param doc Document
	 * @param obj Object
	 * @param hashtable Hashtable
	 * @param fatherElement Element 父节点
	 * @param objName String 对象名称
	 * @param objType String 对象类型
	 */
	public static void writeDoc(Document doc, Object obj, Hashtable hashtable,
								Element fatherElement, String objName, String objType)
	{
		// The tag is the runtime class's full name, e.g. java.util.Vector or java.awt.Rectangle,
		// which readElement later passes to loadClass.
		String xmlName = obj.getClass().getName();
		Element element = doc.createElement(xmlName);
		// Nested calls attach the new element under the given parent and record the field name and
		// declared type. The root gets neither and goes straight onto the document, which, under
		// DOM, takes only one root element.
		if (fatherElement != null)
		{
			fatherElement.appendChild(element);
			element.setAttribute(NAME, objName);
			element.setAttribute(TYPE, objType);
		}
		else
		{
			doc.appendChild(element);
		}
		Class temp = null;
		//获取此类中的私有成员的名称
		try
		{
			// Containers are written entry by entry instead of field by field.
			if (obj instanceof Vector)
			{
				writeHomeVector(doc, element, obj, hashtable);
			}
			else if (obj instanceof Hashtable)
			{
				writeHomeHashtable(doc, element, obj, hashtable);
			}
			else
			{
				// Fields declared by the class and then by its direct superclass are offered to
				// checkField in the order reflection returns them, which is not guaranteed; the
				// scheme decides which are written.
				temp = obj.getClass();
				Field[] fields = temp.getDeclaredFields();
				int times = fields.length;
				for (int i = 0; i < times; i++)
				{
					Field field = fields[i];
					checkField(field, obj, hashtable, element, doc);
				}
				//获取父类的Field属性
				Class father = temp.getSuperclass();
				fields = father.getDeclaredFields();
				times = fields.length;
				for (int i = 0; i < times; i++)
				{
					Field field = fields[i];
					checkField(field, obj, hashtable, element, doc);
				}
			}
		}
		catch (Exception ex)
		{
			// Any failure is printed and rethrown unchecked, so write's callers see a
			// RuntimeException wrapping the cause rather than one of its declared exceptions.
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}

	/**
	 * 检查当前field
	 * hashtable放的是各个类中需要转换的Field名称
	 * @param field
	 * @param obj
	 */
	public static void checkField(Field field, Object obj, Hashtable hashtable,
								  Element element, Document doc) throws
			DOMException, Exception
	{
		// The scheme is looked up by the object's exact runtime class. Superclass field names must
		// therefore be listed under the subclass's key, and a class with no entry writes no fields
		// at all.
		Object temp = hashtable.get(obj.getClass());
		if (temp != null)
		{
			ArrayList list = (ArrayList) temp;
			int times = list.size();
			for (int i = 0; i < times; i++)
			{
				String name = (String) list.get(i);
				// Each branch returns, so only the first list entry equal to the field name is
				// acted on; a name listed twice is still written once.
				if (name.equals(field.getName()))
				{
					// Created before the type is known but appended only when a branch writes it;
					// a null String, Hashtable, Vector, Rectangle, Point or object value leaves
					// nothing behind.
					Element elementValue = doc.createElement(PARAMETER);
					//判断Field类型
					Class type = field.getType();
					Class stringType = String.class;
					if (type.equals(stringType))
					{
						//如果是字符串
						if (Constructor.getFieldValue(obj, field.getName()) == null) return;
						elementValue.setAttribute(NAME, field.getName());
						elementValue.setAttribute(VALUE,
								String.valueOf(Constructor.getFieldValue(obj,
								field.getName())));
						elementValue.setAttribute(TYPE, STRING);
						element.appendChild(elementValue);
						return;
					}
					// An int or double is always written, even when zero, as String.valueOf of the
					// value: 3 gives "3", 2.5 gives "2.5".
					if (field.getType()
						.equals(int.class))
					{
						//如果是整数
						elementValue.setAttribute(NAME, field.getName());
						elementValue.setAttribute(VALUE,
								String.valueOf(Constructor.getFieldValue(obj,
								field.getName())));
						elementValue.setAttribute(TYPE, INT);
						element.appendChild(elementValue);
						return;
					}
					if (field.getType()
						.equals(double.class))
					{
						//如果是double
						elementValue.setAttribute(NAME, field.getName());
						elementValue.setAttribute(VALUE,
								String.valueOf(Constructor.getFieldValue(obj,
								field.getName())));
						elementValue.setAttribute(TYPE, DOUBLE);
						element.appendChild(elementValue);
						return;
					}
					Class hashtableFieldType = field.getType();
					Class hashtableType = Hashtable.class;
					// Only a field declared exactly as Hashtable matches here, and the same holds
					// for Vector below; a field typed as a subclass or an interface falls through
					// to the scheme lookup at the end.
					if (hashtableFieldType.equals(hashtableType))
					{
						//如果是Hashtable
						if (Constructor.getFieldValue(obj, field) == null) return;
						// The parameter element gets no type attribute, which is what makes
						// readElement read its first child as a nested container.
						writeHashtable(doc, field, elementValue, obj, hashtable);
						element.appendChild(elementValue);
						return;
					}
					Class vectorFieldType = field.getType();
					Class vectorType = Vector.class;
					if (vectorFieldType.equals(vectorType))
					{
						if (Constructor.getFieldValue(obj, field) == null) return;
						writeVector(doc, field, elementValue, obj, hashtable);
						element.appendChild(elementValue);
						return;
					}
					Class rectangleFieldType = field.getType();
					Class rectangleType = Rectangle.class;
					if (rectangleFieldType.equals(rectangleType))
					{
						//如果是Rectangle
						Object fieldValue = Constructor.getFieldValue(obj, field);
						if (fieldValue == null) return;
						String elementType = field.getType().getName();
						// Rectangle and Point go through writeDoc, so their int fields are written
						// only if the scheme also lists Rectangle.class or Point.class with those
						// field names.
						writeDoc(doc, fieldValue, hashtable, elementValue,
								 field.getName(), elementType);
						element.appendChild(elementValue);
						return;
					}
					Class pointFieldType = field.getType();
					Class pointType = Point.class;
					if (pointFieldType.equals(pointType))
					{
						//如果是Point
						Object fieldValue = Constructor.getFieldValue(obj, field);
						if (fieldValue == null) return;
						String elementType = field.getType().getName();
						writeDoc(doc, fieldValue, hashtable, elementValue,
								 field.getName(), elementType);
						element.appendChild(elementValue);
						return;
					}
					//说明是一个对象,直接进行递归下去
					Object child = hashtable.get(field.getType());
					if (child != null)
					{
						//说明有此属性
						Object fieldValue = Constructor.getFieldValue(obj, field);
						if (fieldValue == null) return;
						String elementType = field.getType().getName();
						writeDoc(doc, fieldValue, hashtable, elementValue,
								 field.getName(), elementType);
						element.appendChild(elementValue);
					}
					return;
				}
			}
		}
	}

	/**
	 * 将HashTable对象写到doc对象中
	 * @param doc Document
	 * @param field Field
	 * @param element Element
	 * @param obj Object
	 */
	public static void writeHashtable(Document doc, Field field, Element element,
									  Object obj, Hashtable hashtable) throws
			Exception
	{
		//type属性存放的是hashtable的类型
		Element hashElement = doc.createElement(field.getType()
												.getName());
		// Tag and type both carry the declared field type name, and name carries the field name,
		// which readElement uses to find the field again.
		hashElement.setAttribute(NAME, field.getName());
		hashElement.setAttribute(TYPE, field.getType()
										 .getName());
		//将hashElement添加到父节点的后面
		element.appendChild(hashElement);
		//获取出对象中该Field属性的对象值
		Hashtable table = (Hashtable) Constructor.getFieldValue(obj,
				field.getName());
		// Entries come out in the Hashtable's enumeration order, not insertion order. Only String
		// keys are written; an entry with any other key is skipped.
		Enumeration enumeration = table.keys();
		while (enumeration.hasMoreElements())
		{
			Element item = doc.createElement(ITEM);
			Element key = doc.createElement(KEY);
			Element value = doc.createElement(VALUE);
			Object keyObj = enumeration.nextElement();
			if (keyObj instanceof String) //确定key是String的类
			{
				key.setAttribute(VALUE, (String) keyObj);
				key.setAttribute(TYPE, STRING);
				Object valueObj = table.get(keyObj);
				//先确定value值
				if (valueObj instanceof String)
				{
					value.setAttribute(VALUE, (String) valueObj);
					value.setAttribute(TYPE, STRING);
					// The item is attached before its children, but key is always appended before
					// value, so on reading the key is the first child and the value the last.
					hashElement.appendChild(item);
					item.appendChild(key);
					item.appendChild(value);
				}
				else if (valueObj instanceof Integer)
				{
					value.setAttribute(VALUE, String.valueOf(valueObj));
					//说明是一个int类型
					value.setAttribute(TYPE, INT);
					hashElement.appendChild(item);
					item.appendChild(key);
					item.appendChild(value);
				}
				else
				{
					//确定子元素的类是否在转换方案中
					Object child = hashtable.get(valueObj.getClass());
					if (child != null)
					{
						//将该对象写入value节点
						writeDoc(doc, valueObj, hashtable, value, "",
								 valueObj.getClass()
								 .getName());
						hashElement.appendChild(item);
						item.appendChild(key);
						item.appendChild(value);
					}
				}
			}
		}
	}

	/**
	 * 将HashTable对象写到doc对象中
	 * @param doc Document
	 * @param element Element
	 * @param obj Object
	 */
	public static void writeHomeHashtable(Document doc, Element element,
										  Object obj, Hashtable hashtable) throws
			Exception
	{
		// Uses the same item encoding as writeHashtable, but items go straight under the element
		// writeDoc created for a Hashtable that is itself the object being written.
		Hashtable table = (Hashtable) obj;
		Enumeration enumeration = table.keys();
		while (enumeration.hasMoreElements())
		{
			Element item = doc.createElement(ITEM);
			Element key = doc.createElement(KEY);
			Element value = doc.createElement(VALUE);
			Object keyObj = enumeration.nextElement();
			if (keyObj instanceof String) //确定key是String的类
			{
				key.setAttribute(VALUE, (String) keyObj);
				key.setAttribute(TYPE, STRING);
				Object valueObj = table.get(keyObj);
				//先确定value值
				if (valueObj instanceof String)
				{
					value.setAttribute(VALUE, (String) valueObj);
					value.setAttribute(TYPE, STRING);
					element.appendChild(item);
					item.appendChild(key);
					item.appendChild(value);
				}
				else if (valueObj instanceof Integer)
				{
					value.setAttribute(VALUE, String.valueOf(valueObj));
					//说明是一个int类型
					value.setAttribute(TYPE, INT);
					element.appendChild(item);
					item.appendChild(key);
					item.appendChild(value);
				}
				else
				{
					//确定子元素的类是否在转换方案中
					Object child = hashtable.get(valueObj.getClass());
					if (child != null)
					{
						//将该对象写入value节点
						writeDoc(doc, valueObj, hashtable, value, "",
								 valueObj.getClass()
								 .getName());
						element.appendChild(item);
						item.appendChild(key);
						item.appendChild(value);
					}
				}
			}
		}
	}

	/**
	 * 将Vector对象加入到DOC对象中
	 * @param doc Document
	 * @param field Field
	 * @param element Element
	 * @param obj Object
	 * @param hashtable Hashtable
	 * @throws Exception
	 */
	public static void writeVector(Document doc, Field field, Element element,
								   Object obj, Hashtable hashtable) throws Exception
	{
		//type属性存放的是vector的类型
		Element vectElement = doc.createElement(field.getType()
												.getName());
		vectElement.setAttribute(NAME, field.getName());
		vectElement.setAttribute(TYPE, field.getType()
										 .getName());
		//将vectorElement添加到父节点的后面
		element.appendChild(vectElement);
		//获取出对象中该Field属性的对象值
		Vector vector = (Vector) Constructor.getFieldValue(obj, field.getName());
		// Assumes the Vector is non-null, which checkField checks before calling.
		int times = vector.size();
		for (int i = 0; i < times; i++)
		{
			//获取向量中的元素
			Object object = vector.get(i);
			Element itemElement = doc.createElement(ITEM);
			// String entries are stored inline in the item's value attribute. Other entries get a
			// nested element only when their class is a scheme key, so the Vector read back can be
			// shorter than the one written.
			if (object instanceof String)
			{
				itemElement.setAttribute(TYPE, STRING);
				itemElement.setAttribute(VALUE, (String) object);
				vectElement.appendChild(itemElement);
			}
			else
			{
				//确定子元素的类是否在转换方案中
				Object child = hashtable.get(object.getClass());
				if (child != null)
				{
					// The item has no type attribute, so readHomeVector reads its first child
					// recursively.
					vectElement.appendChild(itemElement);
					//将该对象写入item节点
					writeDoc(doc, object, hashtable, itemElement, "",
							 object.getClass()
							 .getName());
				}
			}

		}
	}

	/**
	 * 将Vector对象加入到DOC对象中
	 * @param doc Document
	 * @param element Element
	 * @param obj Object
	 * @param hashtable Hashtable
	 * @throws Exception
	 */
	public static void writeHomeVector(Document doc, Element element,
									   Object obj, Hashtable hashtable) throws Exception
	{
		// Uses the same item encoding as writeVector, but items go straight under the element
		// writeDoc created for a Vector being written as an object itself.
		Vector vector = (Vector) obj;
		int times = vector.size();
		for (int i = 0; i < times; i++)
		{
			//获取向量中的元素
			Object object = vector.get(i);
			Element itemElement = doc.createElement(ITEM);
			if (object instanceof String)
			{
				itemElement.setAttribute(TYPE, STRING);
				itemElement.setAttribute(VALUE, (String) object);
				element.appendChild(itemElement);
			}
			else
			{
				//确定子元素的类是否在转换方案中
				Object child = hashtable.get(object.getClass());
				if (child != null)
				{
					element.appendChild(itemElement);
					//将该对象写入item节点
					writeDoc(doc, object, hashtable, itemElement, "",
							 object.getClass()
							 .getName());
				}
			}

		}
	}

	/**
	 * 将Xml字符串写到文件中去
	 * @param xmlString String XML字符串
	 * @param xmlEncoding String 编码格式
	 * @param file String 文件路径
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static void writeXmlFile(String xmlString, String xmlEncoding,
									String file) throws ParserConfigurationException,
			SAXException, IOException
	{
		// The string is parsed back into a DOM first, so malformed input fails here with
		// SAXException before any file is written; the encoding and path are passed on unchanged.
		Document doc = ReadWriteXml.createReadXmlDocument(xmlString);
		ReadWriteXml.writeXmlFile(doc, xmlEncoding, file);
	}
}
