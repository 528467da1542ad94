/*
 * Builds a class named TableData at runtime with BCEL, giving it one public Object field per
 * column of dataDeal, named column0, column1 and so on. It loads that class through a fresh
 * DataChange loader and turns each row list of tableData into one instance of it. The result array
 * holds the field names at index 0 and the row objects at index 1. Null or empty input instead
 * yields one blank instance and marks dataDeal as empty.
 */
package tableEditor.MutilTable;

import obtaVia.ToolKit.Constructor;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.apache.bcel.generic.ClassGen;
import org.apache.bcel.generic.ConstantPoolGen;
import org.apache.bcel.generic.FieldGen;
import org.apache.bcel.generic.Type;

public class DataChange extends ClassLoader implements Serializable {
  private static final long serialVersionUID = -113839868848642289L;

  public DataChange() {
  }

  /**
   * 外界输入表头质量调用；返回转换后的列编码，数据实体（对象）
   * @param dataDeal DataDeal
   * @param tableData List
   * @return Vector[]
   */
  public Vector[] getChangeData(DataDeal dataDeal, List tableData) {
    // Both vectors are put into the array before they are filled, so later adds show up in the
    // returned array.
    Vector[] result = new Vector[2];
    Vector newTableData = new Vector();
    Vector colCodes = new Vector();
    result[0] = colCodes;
    result[1] = newTableData;

    String className = "TableData";
    // 33 = public | super
    ClassGen classgen =
        new ClassGen(className,
                     "java.lang.Object",
                     "",
                     33,
                     new String[] {});
    ConstantPoolGen constantPoolGen = classgen.getConstantPool();
    int colNums = dataDeal.getColNums();
    for (int i = 0; i < colNums; i++) {
      String fieldName = new StringBuffer("column").append(i).toString();
      // 1 = public
      FieldGen fieldGen =
          new FieldGen(1, Type.OBJECT, fieldName, constantPoolGen);
      classgen.addField(fieldGen.getField());
      colCodes.add(fieldName);
    }
    classgen.addEmptyConstructor(1);

    byte[] classBytes = classgen.getJavaClass().getBytes();
    // A new loader is used on each call because the class name is fixed, and defining TableData
    // twice in one loader throws a LinkageError.
    Class rowClass = new DataChange().defineClass(className, classBytes, 0, classBytes.length);

    if(tableData!=null&&!tableData.isEmpty()){
      try {
        List oneRowTableData = null;
        for (int i = 0; i < tableData.size(); i++) {
          Object instance = rowClass.newInstance();
          oneRowTableData = (List) tableData.get(i);
          // Value j of a row goes to field "column"+j, so the row [a, b] sets column0=a and
          // column1=b. A row longer than colNums fails at colCodes.get(j); the catch prints the
          // error and the rows built so far are returned.
          for (int j = 0; j < oneRowTableData.size(); j++) {
            Constructor.setFieldValue(instance, (String) colCodes.get(j), oneRowTableData.get(j));
          }
          newTableData.add(instance);
        }
        return result;
      }catch (Exception e) {
        e.printStackTrace();
      }
    }
    else{
      try {
        // The table still gets one row object, with all fields null.
        Object instance = rowClass.newInstance();
        newTableData.add(instance);
        dataDeal.setEmpty(true);
      }catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }



}
