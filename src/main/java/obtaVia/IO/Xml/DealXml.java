/*
 * Converts objects to XML and back by reflection. write and writeString build a DOM in which each
 * object is an element named by its fully qualified class, and the read methods rebuild objects
 * from such a tree. The Hashtable passed to the writers maps a Class to an ArrayList of field
 * names, and only listed fields of the object's class and its direct superclass are written.
 * String, long, int and double fields become parameter elements with name, type and value
 * attributes, while Vector, Hashtable, Rectangle, Point and other nested objects become untyped
 * parameter elements that wrap a child element. readElement walks that same layout recursively,
 * creating each object from a class loaded through obtaVia.Xml.DealXml.loadClass and storing
 * values with Constructor.setFieldValue.
 */
package obtaVia.IO.Xml;

import obtaVia.ToolKit.Constructor;
import obtaVia.Xml.ReadWriteXml;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DealXml{
  /**
   * Tag names, attribute names and type markers shared by the writers and readers; a reader only
   * matches what a writer emitted with the same constant, so changing one value stops this class
   * from reading documents written before the change.
   */
  public static final String PARAMETER = "parameter";
  public static final String STRING = "String";
  public static final String INT = "int";
  public static final String DOUBLE = "double";
  public static final String LONG = "long";
  public static final String RECTANGLE = "Rectangle";
  /**
   * These two values equal getName() of the two collection classes, which is the tag and type that
   * writeHashtable and writeVector emit.
   */
  public static final String HASHTABLE = "java.util.Hashtable";
  public static final String VECTOR = "java.util.Vector";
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
  public DealXml(){}
  /**
   * obj becomes the root element; writeDoc gets no parent element, so the root carries no name or
   * type attribute.
   */
  public static void write(Object obj,Hashtable tempMap,String fileName)throws ParserConfigurationException,SAXException,TransformerException{
    Document doc=ReadWriteXml.CreateWriteXmlDocument();
    writeDoc(doc,obj,tempMap,null,null,null);
    ReadWriteXml.saveXmlType(doc,fileName);
  }
  public static String writeString(Object obj,Hashtable tempMap)throws ParserConfigurationException,SAXException,TransformerException{
    String xmlString="";
    Document doc=ReadWriteXml.CreateWriteXmlDocument();
    writeDoc(doc,obj,tempMap,null,null,null);
    // Same tree as write, returned as text instead of saved to a file.
    xmlString=ReadWriteXml.createWriteXmlString(doc);
    return xmlString;
  }
  /**
   * Parsing is left to ReadWriteXml; the tag of the root element decides the class of the returned
   * object.
   */
  public static Object read(String xmlString)throws ParserConfigurationException,SAXException,IOException,ClassNotFoundException,InstantiationException,IllegalAccessException{
    Document doc=ReadWriteXml.createReadXmlDocument(xmlString);
    Element root=doc.getDocumentElement();
    Object obj=readElement(root);
    return obj;
  }
  public static Object read(File file)throws ParserConfigurationException,SAXException,IOException,ClassNotFoundException,InstantiationException,IllegalAccessException{
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setValidating(false);
    // external entities and DTDs are never resolved
    factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);
    factory.setExpandEntityReferences(false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    // The finally block closes the stream whether or not parse throws.
    FileInputStream fi=new FileInputStream(file);
    Document document;
    try{
      document=builder.parse(fi);
    }finally{
      fi.close();
    }
    // Merges adjacent text nodes before the tree is walked by readElement.
    document.getDocumentElement().normalize();
    Element root=document.getDocumentElement();
    Object obj=readElement(root);
    return obj;
  }
  // the element's tag name is the fully qualified class to instantiate, one that obtaVia.Xml.DealXml.loadClass allows
  public static Object readElement(Element root)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    String nodeName=root.getNodeName();
    // The instance exists before any child is read, so Vector and Hashtable roots are filled in
    // place and other objects get their fields set one parameter at a time.
    Object obj=obtaVia.Xml.DealXml.loadClass(nodeName).newInstance();
    if(obj instanceof Vector)
      readHomeVector(root,(Vector)obj);
    else if(obj instanceof Hashtable)
      readHomeHashtable(root,(Hashtable)obj);
    else{
      NodeList nodeList=root.getChildNodes();
      int times=nodeList.getLength();
      Element element=null;
      String type=null;
      Element childElement=null;
      String className=null;
      String classType=null;
      Object newObj=null;
      String parameterName=null;
      Object parameterValue=null;
      // Each non-text child is one parameter; its type attribute picks how the value is parsed and
      // stored, and a type that matches none of the branches is skipped.
      for(int i=0;i<times;i++){
        if(nodeList.item(i).getNodeType()!=Node.TEXT_NODE){
          element=(Element)nodeList.item(i);
          type=element.getAttribute(TYPE);
          // getAttribute returns an empty string for an absent attribute, so the empty check is
          // what catches parameters that wrap a nested object.
          if(type==null||type.equals("")){
            // untyped parameter: the first child element holds a nested object
            int length=element.getChildNodes().getLength();
            for(int j=0;j<length;j++){
              if(element.getChildNodes().item(j).getNodeType()!=Node.TEXT_NODE&&element.getChildNodes().item(j) instanceof Element){
                childElement=(Element)element.getChildNodes().item(j);
                className=childElement.getAttribute(NAME);
                classType=childElement.getAttribute(TYPE);
                // The child's type attribute, not its tag, picks the class here; this instance
                // only serves the instanceof tests, and the stored value is read afresh from
                // childElement, with plain nested objects loaded again from their tag by
                // readElement.
                newObj=obtaVia.Xml.DealXml.loadClass(classType).newInstance();
                if(newObj instanceof Hashtable)
                  Constructor.setFieldValue(obj,className,Hashtable.class,readHashtable(childElement));
                else if(newObj instanceof Vector)
                  Constructor.setFieldValue(obj,className,Vector.class,readVector(childElement));
                else if(newObj instanceof Rectangle)
                  Constructor.setFieldValue(obj,className,Rectangle.class,readRectangle(childElement));
                else if(newObj instanceof Point)
                  Constructor.setFieldValue(obj,className,Point.class,readPoint(childElement));
                else{
                  newObj=readElement(childElement);
                  Constructor.setFieldValue(obj,className,newObj.getClass(),newObj);
                }
                break;
              }
            }
          }else if(type.equals(STRING)){
            parameterName=element.getAttribute(NAME);
            parameterValue=element.getAttribute(VALUE);
            Constructor.setFieldValue(obj,parameterName,String.class,parameterValue);
          }else if(type.equals(LONG)){
            parameterName=element.getAttribute(NAME);
            // Long.parseLong takes whole numbers only, so a value such as "3.0" throws
            // NumberFormatException, unlike the int branch; checkField writes longs with
            // String.valueOf, which gives "3".
            parameterValue=new Long(Long.parseLong(element.getAttribute(VALUE)));
            Constructor.setFieldValue(obj,parameterName,long.class,parameterValue);
          }else if(type.equals(INT)){
            String value=element.getAttribute(NAME);
            // When the object being filled is itself a Rectangle or Point, as when readElement
            // gets one as a vector item or hashtable value, coordinates are assigned directly
            // instead of through setFieldValue, and unrecognised names are ignored.
            if(obj instanceof Rectangle){
              if(value.equals(X))
                ((Rectangle)obj).x=(int)Double.parseDouble(element.getAttribute(VALUE));
              else if(value.equals(Y))
                ((Rectangle)obj).y=(int)Double.parseDouble(element.getAttribute(VALUE));
              else if(value.equals(WIDTH))
                ((Rectangle)obj).width=(int)Double.parseDouble(element.getAttribute(VALUE));
              else if(value.equals(HEIGHT))
                ((Rectangle)obj).height=(int)Double.parseDouble(element.getAttribute(VALUE));
            }else if(obj instanceof Point){
              if(value.equals(X))
                ((Point)obj).x=(int)Double.parseDouble(element.getAttribute(VALUE));
              else if(value.equals(Y))
                ((Point)obj).y=(int)Double.parseDouble(element.getAttribute(VALUE));
            }else{
              parameterName=element.getAttribute(NAME);
              // Values pass through Double.parseDouble and an int cast, so "7" gives 7, "7.9"
              // gives 7 and "-7.9" gives -7; values beyond the int range clamp to
              // Integer.MAX_VALUE or Integer.MIN_VALUE.
              parameterValue=new Integer((int)Double.parseDouble(element.getAttribute(VALUE)));
              Constructor.setFieldValue(obj,parameterName,int.class,parameterValue);
            }
          }else if(type.equals(DOUBLE)){
            parameterName=element.getAttribute(NAME);
            // Doubles are written with String.valueOf, for example "2.5", which parseDouble reads
            // back to the same value.
            parameterValue=new Double(Double.parseDouble(element.getAttribute(VALUE)));
            Constructor.setFieldValue(obj,parameterName,double.class,parameterValue);
          }
        }
      }
    }
    return obj;
  }

  /**
   * Returns a new Vector filled by readHomeVector from the item children of element.
   */
  public static Vector readVector(Element element)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    Vector vector=new Vector();
    readHomeVector(element,vector);
    return vector;
  }
  public static void readHomeVector(Element element,Vector vector)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    if(vector==null)
      vector=new Vector();
    int times=element.getChildNodes().getLength();
    Element objElement=null;
    String type=null;
    Object obj=null;
    for(int i=0;i<times;i++){
      if(element.getChildNodes().item(i).getNodeType()!=Node.TEXT_NODE){
        if(element.getChildNodes().item(i) instanceof Element){
          objElement=(Element)element.getChildNodes().item(i);
          type=objElement.getAttribute(TYPE);
          // An item typed String takes its text from the value attribute; any other item holds its
          // object as the first child element, read through readElement. Each item element gives
          // one add, so the vector keeps document order.
          if(type.equals(STRING))
            obj=objElement.getAttribute(VALUE);
          else{
            int length=objElement.getChildNodes().getLength();
            for(int j=0;j<length;j++){
              if(objElement.getChildNodes().item(j) instanceof Element){
                obj=DealXml.readElement((Element)objElement.getChildNodes().item(j));
                break;
              }
            }
          }
          vector.add(obj);
        }
      }
    }
  }
  /**
   * Takes x, y, width and height from child parameters by their name attribute without checking
   * their type; missing ones stay 0 from new Rectangle(), and values truncate as in readElement,
   * so "4.6" becomes 4.
   */
  public static Rectangle readRectangle(Element element)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    Rectangle rect=new Rectangle();
    NodeList nodes=element.getChildNodes();
    int times=nodes.getLength();
    for(int i=0;i<times;i++){
      if(nodes.item(i).getNodeType()!=Node.TEXT_NODE){
        Element plotElement=(Element)nodes.item(i);
        String name=plotElement.getAttribute(NAME);
        if(name.equals(X))
          rect.x=new Integer((int)Double.parseDouble(plotElement.getAttribute(VALUE)));
        else if(name.equals(Y))
          rect.y=new Integer((int)Double.parseDouble(plotElement.getAttribute(VALUE)));
        else if(name.equals(WIDTH))
          rect.width=new Integer((int)Double.parseDouble(plotElement.getAttribute(VALUE)));
        else if(name.equals(HEIGHT))
          rect.height=new Integer((int)Double.parseDouble(plotElement.getAttribute(VALUE)));
      }
    }
    return rect;
  }

  /**
   * Same scheme as readRectangle for x and y; a missing coordinate stays 0.
   */
  public static Point readPoint(Element element)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    Point point=new Point();
    NodeList nodes=element.getChildNodes();
    int times=nodes.getLength();
    for(int i=0;i<times;i++){
      if(nodes.item(i).getNodeType()!=Node.TEXT_NODE){
        Element plotElement=(Element)nodes.item(i);
        String name=plotElement.getAttribute(NAME);
        if(name.equals(X))
          point.x=new Integer((int)Double.parseDouble(plotElement.getAttribute(VALUE)));
        else if(name.equals(Y))
          point.y=new Integer((int)Double.parseDouble(plotElement.getAttribute(VALUE)));
      }
    }
    return point;
  }

  // looks in the object's class and its direct superclass only
  public static Field getField(String parameter,Object obj){
    Class temp=null;
    temp=obj.getClass();
    Field[] fields=temp.getDeclaredFields();
    int times=fields.length;
    for(int i=0;i<times;i++){
      if(fields[i].getName().equals(parameter))
        return fields[i];
    }

    // Reached only when the class itself declares no field of that name, so a same-named field of
    // the class wins over the superclass one.
    Class father=temp.getSuperclass();
    fields=father.getDeclaredFields();
    times=fields.length;
    for(int i=0;i<times;i++){
      if(fields[i].getName().equals(parameter))
        return fields[i];
    }
    // null when neither class declares the name; getDeclaredFields includes private and static
    // fields but nothing from classes further up the hierarchy.
    return null;
  }

  /**
   * Returns a new Hashtable filled by readHomeHashtable from the item children of element.
   */
  public static Hashtable readHashtable(Element element)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    Hashtable hashtable=new Hashtable();
    readHomeHashtable(element,hashtable);
    return hashtable;
  }
  public static void readHomeHashtable(Element element,Hashtable hashtable)throws ClassNotFoundException,InstantiationException,IllegalAccessException{
    if(hashtable==null)
      hashtable=new Hashtable();
    int times=element.getChildNodes().getLength();
    Element itemElement=null;
    Element keyElement=null;
    Element valueElement=null;
    String type=null;
    Object key=null;
    Object value=null;
    for(int i=0;i<times;i++){
      if(element.getChildNodes().item(i).getNodeType()!=Node.TEXT_NODE){
        itemElement=(Element)element.getChildNodes().item(i);
        int length=itemElement.getChildNodes().getLength();
        // first child element is the key, the second one the value
        boolean chooseKey=false;
        for(int j=0;j<length;j++){
          if(itemElement.getChildNodes().item(j).getNodeType()==Node.ELEMENT_NODE&&!chooseKey){
            keyElement=(Element)itemElement.getChildNodes().item(j);
            chooseKey=true;
          }else if(itemElement.getChildNodes().item(j).getNodeType()==Node.ELEMENT_NODE&&chooseKey){
            valueElement=(Element)itemElement.getChildNodes().item(j);
            break;
          }
        }
        // A key typed String comes from its value attribute; otherwise the key is the object in
        // the key element's first child element.
        type=keyElement.getAttribute(TYPE);
        if(type.equals(STRING))
          key=keyElement.getAttribute("value");
        else{
          int tmp=keyElement.getChildNodes().getLength();
          for(int tmpx=0;tmpx<tmp;tmpx++){
            if(keyElement.getChildNodes().item(tmpx).getNodeType()==Node.ELEMENT_NODE){
              key=readElement((Element)keyElement.getChildNodes().item(tmpx));
              break;
            }
          }
        }
        type=valueElement.getAttribute(TYPE);
        // Int values go through Integer.valueOf, so unlike int fields a value such as "5.0" throws
        // NumberFormatException; writers emit Integers with String.valueOf, giving "5".
        if(type.equals(STRING))
          value=valueElement.getAttribute("value");
        else if(type.equals(INT))
          value=Integer.valueOf(valueElement.getAttribute(VALUE));
        else{
          int tmp=valueElement.getChildNodes().getLength();
          for(int tmpx=0;tmpx<tmp;tmpx++){
            if(valueElement.getChildNodes().item(tmpx).getNodeType()==Node.ELEMENT_NODE){
              value=readElement((Element)valueElement.getChildNodes().item(tmpx));
              break;
            }
          }
        }
        // Hashtable.put throws NullPointerException on a null key or value, and a repeated key
        // replaces the earlier entry.
        hashtable.put(key,value);
      }
    }
  }
  /**
   * Creates obj's element, named by its class's getName(), under fatherElement with the given name
   * and type attributes when a parent is given, otherwise as the document root.
   */
  public static void writeDoc(Document doc,Object obj,Hashtable hashtable,Element fatherElement,String objName,String objType){
    String xmlName=obj.getClass().getName();
    Element element=doc.createElement(xmlName);
    if(fatherElement!=null){
      fatherElement.appendChild(element);
      element.setAttribute(NAME,objName);
      element.setAttribute(TYPE,objType);
    }else
      doc.appendChild(element);
    Class temp=null;
    try{
      // Collections write their contents straight under element; any other object is written one
      // declared field at a time.
      if(obj instanceof Vector)
        writeHomeVector(doc,element,obj,hashtable);
      else if(obj instanceof Hashtable)
        writeHomeHashtable(doc,element,obj,hashtable);
      else{
        // getDeclaredFields returns fields in no guaranteed order, so parameter order in the
        // output may vary; the readers look fields up by name and do not depend on it.
        temp=obj.getClass();
        Field [] fields=temp.getDeclaredFields();
        int times=fields.length;
        Field field=null;
        for(int i=0;i<times;i++){
          field=fields[i];
          checkField(field,obj,hashtable,element,doc);
        }
        // Superclass fields follow the class's own fields; fields declared further up the
        // hierarchy are never written.
        Class father=temp.getSuperclass();
        fields=father.getDeclaredFields();
        times=fields.length;
        for(int i=0;i<times;i++){
          field=fields[i];
          checkField(field,obj,hashtable,element,doc);
        }
      }
    }catch(Exception ex){
      // Reflection and DOM failures surface as unchecked RuntimeException wrapping the cause.
      throw new RuntimeException(ex);
    }
  }

  // writes the field only if its name is listed for the object's class in hashtable
  public static void checkField(Field field,Object obj,Hashtable hashtable,Element element,Document doc)throws DOMException,Exception{
    // The key is the runtime Class of obj and its value must be an ArrayList of String field
    // names; a class with no entry writes no fields and leaves its element empty.
    Object temp=hashtable.get(obj.getClass());
    if(temp==null)
      return;
    ArrayList list=(ArrayList)temp;
    int times=list.size();
    String name=null;
    // The break after the first match means a name listed twice is still written once.
    for(int i=0;i<times;i++){
      name=(String)list.get(i);
      if(name.equals(field.getName())){
        // A null field value writes nothing, so after reading, that field keeps whatever the
        // no-argument constructor gave it.
        if(Constructor.getFieldValue(obj,field)==null)
          break;
        Element elementValue=doc.createElement(PARAMETER);
        // String, long, int and double fields become one parameter carrying name, value and type;
        // for example an int field count holding 12 yields parameter name=count value=12 type=int.
        if(field.getType().equals(String.class))
        {
          elementValue.setAttribute(NAME,field.getName());
          elementValue.setAttribute(VALUE,String.valueOf(Constructor.getFieldValue(obj,field.getName())));
          elementValue.setAttribute(TYPE,STRING);
          element.appendChild(elementValue);
        }else if(field.getType().equals(long.class))
        {
          elementValue.setAttribute(NAME,field.getName());
          elementValue.setAttribute(VALUE,String.valueOf(Constructor.getFieldValue(obj,field.getName())));
          elementValue.setAttribute(TYPE,LONG);
          element.appendChild(elementValue);
        }else if(field.getType().equals(int.class))
        {
          elementValue.setAttribute(NAME,field.getName());
          elementValue.setAttribute(VALUE,String.valueOf(Constructor.getFieldValue(obj,field.getName())));
          elementValue.setAttribute(TYPE,INT);
          element.appendChild(elementValue);
        }else if(field.getType().equals(double.class))
        {
          elementValue.setAttribute(NAME,field.getName());
          elementValue.setAttribute(VALUE,String.valueOf(Constructor.getFieldValue(obj,field.getName())));
          elementValue.setAttribute(TYPE,DOUBLE);
          element.appendChild(elementValue);
        }else if(field.getType().equals(Hashtable.class)){
          writeHashtable(doc,field,elementValue,obj,hashtable);
          element.appendChild(elementValue);
        }else if(field.getType().equals(Vector.class)){
          writeVector(doc,field,elementValue,obj,hashtable);
          element.appendChild(elementValue);
        }else if(field.getType().equals(Rectangle.class)){
          Object fieldValue=Constructor.getFieldValue(obj,field);
          String elementType=field.getType().getName();
          writeDoc(doc,fieldValue,hashtable,elementValue,field.getName(),elementType);
          element.appendChild(elementValue);
        }else if(field.getType().equals(Point.class)){
          Object fieldValue=Constructor.getFieldValue(obj,field);
          String elementType=field.getType().getName();
          writeDoc(doc,fieldValue,hashtable,elementValue,field.getName(),elementType);
          element.appendChild(elementValue);
        }else{
          // Any other field type is written only when that type has its own entry in hashtable;
          // otherwise nothing is appended, which also leaves out primitive fields other than long,
          // int and double.
          Object child=hashtable.get(field.getType());
          if(child!=null){
            Object fieldValue=Constructor.getFieldValue(obj,field);
            String elementType=field.getType().getName();
            writeDoc(doc,fieldValue,hashtable,elementValue,field.getName(),elementType);
            element.appendChild(elementValue);
          }
        }
        break;
      }
    }
  }

  /**
   * Writes a Hashtable field as an element named by the field's type, with name and type
   * attributes, holding one item per entry with key and value children; only entries with String
   * keys are written.
   */
  public static void writeHashtable(Document doc,Field field,Element element,Object obj,Hashtable hashtable)throws Exception{
    Element hashElement=doc.createElement(field.getType().getName());
    hashElement.setAttribute(NAME,field.getName());
    hashElement.setAttribute(TYPE,field.getType().getName());
    element.appendChild(hashElement);
    Hashtable table=(Hashtable)Constructor.getFieldValue(obj,field.getName());
    Enumeration enumeration=table.keys();
    while(enumeration.hasMoreElements()){
      Element item=doc.createElement(ITEM);
      Element key=doc.createElement(KEY);
      Element value=doc.createElement(VALUE);
      Object tmp=enumeration.nextElement();
      if(tmp instanceof String){
        key.setAttribute(VALUE,(String)tmp);
        key.setAttribute(TYPE,STRING);
        tmp=table.get(tmp);
        // String and Integer values are stored as attributes; any other value is nested only when
        // its class has an entry in hashtable, otherwise the whole entry is dropped.
        if(tmp instanceof String){
          value.setAttribute(VALUE,(String)tmp);
          value.setAttribute(TYPE,STRING);
          hashElement.appendChild(item);
          item.appendChild(key);
          item.appendChild(value);
        }else if(tmp instanceof Integer){
          value.setAttribute(VALUE,String.valueOf(tmp));
          value.setAttribute(TYPE,INT);
          hashElement.appendChild(item);
          item.appendChild(key);
          item.appendChild(value);
        }else{
          Object child=hashtable.get(tmp.getClass());
          if(child!=null){
            // The value element gets no type attribute and the nested element an empty name;
            // readHomeHashtable uses neither and reads the first child element of value.
            writeDoc(doc,tmp,hashtable,value,"",tmp.getClass().getName());
            hashElement.appendChild(item);
            item.appendChild(key);
            item.appendChild(value);
          }
        }
      }
    }
  }
  /**
   * Same entry layout as writeHashtable, but items go straight under element, for a Hashtable that
   * is itself the object being written. Hashtable key enumeration has no defined order, so item
   * order may vary between runs.
   */
  public static void writeHomeHashtable(Document doc,Element element,Object obj,Hashtable hashtable)throws Exception{
    Hashtable table=(Hashtable)obj;
    Enumeration enumeration=table.keys();
    while(enumeration.hasMoreElements()){
      Element item=doc.createElement(ITEM);
      Element key=doc.createElement(KEY);
      Element value=doc.createElement(VALUE);
      Object tmp=enumeration.nextElement();
      if(tmp instanceof String){
        key.setAttribute(VALUE,(String)tmp);
        key.setAttribute(TYPE,STRING);
        tmp=table.get(tmp);
        if(tmp instanceof String){
          value.setAttribute(VALUE,(String)tmp);
          value.setAttribute(TYPE,STRING);
          element.appendChild(item);
          item.appendChild(key);
          item.appendChild(value);
        }else if(tmp instanceof Integer){
          value.setAttribute(VALUE,String.valueOf(tmp));
          value.setAttribute(TYPE,INT);
          element.appendChild(item);
          item.appendChild(key);
          item.appendChild(value);
        }else{
          Object child=hashtable.get(tmp.getClass());
          if(child!=null){
            writeDoc(doc,tmp,hashtable,value,"",tmp.getClass().getName());
            element.appendChild(item);
            item.appendChild(key);
            item.appendChild(value);
          }
        }
      }
    }
  }

  /**
   * Writes a Vector field as an element named by the field's type, with name and type attributes,
   * holding one item per element in index order.
   */
  public static void writeVector(Document doc,Field field,Element element,Object obj,Hashtable hashtable)throws Exception{
    Element vectElement=doc.createElement(field.getType().getName());
    vectElement.setAttribute(NAME,field.getName());
    vectElement.setAttribute(TYPE,field.getType().getName());
    element.appendChild(vectElement);
    Vector vector=(Vector)Constructor.getFieldValue(obj,field.getName());
    Object object=null;
    Element itemElement=null;
    int times=vector.size();
    for(int i=0;i<times;i++){
      object=vector.get(i);
      itemElement=doc.createElement(ITEM);
      // String elements keep their text in the value attribute; an element of another class is
      // written only when that class has an entry in hashtable, so a vector of 3 with one unlisted
      // element reads back with 2 and later indexes shift down.
      if(object instanceof String){
        itemElement.setAttribute(TYPE,STRING);
        itemElement.setAttribute(VALUE,(String)object);
        vectElement.appendChild(itemElement);
      }else{
        Object child=hashtable.get(object.getClass());
        if(child!=null){
          vectElement.appendChild(itemElement);
          writeDoc(doc,object,hashtable,itemElement,"",object.getClass().getName());
        }
      }
    }
  }
  /**
   * Same item layout as writeVector, written straight under element for a Vector that is itself
   * the object being written.
   */
  public static void writeHomeVector(Document doc,Element element,Object obj,Hashtable hashtable)throws Exception{
    Vector vector=(Vector)obj;
    Object object=null;
    Element itemElement=null;
    int times=vector.size();
    for(int i=0;i<times;i++){
      object=vector.get(i);
      itemElement=doc.createElement(ITEM);
      if(object instanceof String){
        itemElement.setAttribute(TYPE,STRING);
        itemElement.setAttribute(VALUE,(String)object);
        element.appendChild(itemElement);
      }else{
        Object child=hashtable.get(object.getClass());
        if(child!=null){
          element.appendChild(itemElement);
          writeDoc(doc,object,hashtable,itemElement,"",object.getClass().getName());
        }
      }
    }
  }
}
