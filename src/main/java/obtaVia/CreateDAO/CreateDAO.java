/*
 * Reads the column metadata of one Oracle table and writes a text file of Java code pieces for a
 * DAO. The pieces are DTO field declarations, ResultSet-to-bean setter calls, an insert SQL
 * string, an update SQL string and PreparedStatement setter code. The constructor only stores the
 * connection and output settings. outputFile does all the work in one pass over the column list,
 * appending to six buffers that are then written in a fixed order.
 */
package obtaVia.CreateDAO;

import obtaVia.ToolKit.DBConnect;
import obtaVia.ToolKit.DbDeal;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class CreateDAO {

  private String fileName;     //输出的文件名前缀
  private String fileRoad;     //输出文件的路径

  private String tableName;    //数据表名称
  private String databaseIp;   //数据库ip
  private String databasePort; //数据库端口
  private String databaseId;   //数据库实例名称
  private String user;         //数据库用户名
  private String password;     //数据库密码

  /**
   * @param databaseIp 数据库ip
   * @param databasePort 数据库的端口
   * @param databaseId 数据库实例名称
   * @param user 数据库用户名
   * @param password 数据库密码
   * @param tableName 数据表名称
   * @param fileName 输出的文件名前缀
   * @param fileRoad 输出文件的路径
   *
   * @description 构造函数, 初始化各个参数
   */
  public CreateDAO(String databaseIp, String databasePort, String databaseId,
                   String user, String password, String tableName,
                   String fileName, String fileRoad) {
    this.databaseIp =  databaseIp;
    this.databasePort = databasePort;
    this.databaseId = databaseId;
    this.user = user;
    this.password = password;
    this.tableName = tableName;
    this.fileName = fileName;
    this.fileRoad = fileRoad;
  }


  /**
   * Builds an Oracle thin URL of the form host:port:instance, fetches the columns of tableName,
   * fills the buffers, and writes them to fileRoad followed directly by fileName and ".java". No
   * separator is added between the two, so fileRoad must end with its own path separator.
   */
  public void outputFile(){

      final String beanName = "dto";    //引用的BEAN的名称, DAO类中用来存放记录的对象的名称  使用访问器的形式获取各个字段
      final String prepStaName = "stat";//PreparedStatement的名称  使用["] stat.setXXX ... ["]的形式放置

      //连接获取类
      DBConnect conn = new DBConnect(new StringBuffer("jdbc:oracle:thin:@")
          .append(databaseIp).append(":").append(databasePort).append(":")
          .append(databaseId).toString(), "oracle.jdbc.driver.OracleDriver",
          user, password);


      // Errors from the metadata query or from file writing are only printed and not rethrown, so
      // the caller gets no failure signal.
      try {
        //调用工具类完成数据库表格字段等信息的获取
        List list = DbDeal.getTableColumns(conn.getConnection(), tableName);
        //出口StringBuffer的累加
        StringBuffer getDTO = new StringBuffer();               //DTO私有变量定义
        StringBuffer getResultSql = new StringBuffer();         //ResultSet的获取
        StringBuffer insertSql = new StringBuffer();            //插入语句前半段
        StringBuffer inserParamtSql = new StringBuffer();       //插入语句的参数
        StringBuffer updateSql = new StringBuffer();            //更新语句
        StringBuffer setPrepValueSql = new StringBuffer();      //preparedStatement的set操作

        //预先添加部分sql 语句开头
        insertSql.append(new StringBuffer("\"insert into ")
                         .append(tableName).append("(").toString());
        // The generated statements start with a quote character, so they come out as Java string
        // literals; the update ends with the literal condition where XXX=XXX, written as is.
        updateSql.append(new StringBuffer("\"update ")
                         .append(tableName).append(" set ").toString());
        //添加set操作的临时Object
        setPrepValueSql.append("Object obj;\n\n");


        // Worked example for table EMP with columns ID ('i') then NAME ('s'): insert becomes
        // "insert into EMP(ID, NAME) values ( ?, ?)" and update becomes "update EMP set ID = ?,
        // NAME = ? where XXX=XXX". ID gets parameter index 1 and NAME gets 2. With an empty list
        // the loop never runs, so neither statement gets its closing part.
        int size = list.size();
        for (int i = 0; i < size; i++) {
          TableColumns tc = (TableColumns)list.get(i);

          //BEAN取值操作
          getResultSql.append(new StringBuffer(beanName).append(".").
                              append(Parameter.colNameToSetMethod(tc.columnName)).
                              append("(rs.").toString());

          //根据java的数据类型的不同选取不同的ResultSet的取值方式
          switch (tc.javaType) {
          // Each case sets both the ResultSet getter and the DTO field type, so the two buffers
          // stay matched column by column.
          case 's':
            getResultSql.append("getString");
            getDTO.append("private String ");
            break;
          case 'i':
            getResultSql.append("getInt");
            getDTO.append("private int ");
            break;
          case 'f':
            getResultSql.append("getFloat");
            getDTO.append("private float ");
            break;
          case 't':
            getResultSql.append("getTimestamp");
            getDTO.append("private Timestamp ");
            break;
          }
          // The field name comes from the lower-cased column name passed through
          // Parameter.formatStr.
          getDTO.append(new StringBuffer(String.valueOf(Parameter.formatStr(tc.columnName.
              toLowerCase()))).append(";\n").toString());
          // The generated getter reads by column name, not index, e.g. rs.getInt("ID") for column
          // ID.
          getResultSql.append(new StringBuffer("(\"").append(tc.columnName).
                              append("\"));\n").toString());

          //拼接INSERT的语句
          insertSql.append(tc.columnName);
          // Only the last column closes the column list and opens the values part.
          if (i != size -1 ) {
            insertSql.append(", ");
          }
          else {
            insertSql.append(") values (");
          }
          // One placeholder is added per column, so the placeholder count matches the column list.
          if (i != size -1 ) {
            inserParamtSql.append(" ?,");
          }
          else {
            inserParamtSql.append(" ?)\"\n");
          }

          //拼接UPDATE的语句
          updateSql.append(new StringBuffer(tc.columnName).append(" = ?").toString());
          if (i != size -1 ) {
            updateSql.append(", ");
          }
          else {
            updateSql.append(" where XXX=XXX\"\n");
          }

          //设置并填充PreparedStatement中的值
          setPrepValueSql.append(new StringBuffer("//").append(tc.columnName).
                                 append("\n").toString()); //进行注释

          // String and Timestamp values are objects that may be null, so the generated code first
          // reads them into obj and uses setNull with the matching java.sql.Types constant. int
          // and float are primitives, so they are passed straight from the getter.
          if (tc.javaType == 's' ||
              tc.javaType == 't') {
            //非基本类型, 不能直接使用
            setPrepValueSql.append(new StringBuffer("obj = ").append(beanName).
                                   append(".").append(Parameter.
                                   colNameToGetMethod(tc.columnName)).
                                   append("();\n").toString());
            //判断是否为空
            setPrepValueSql.append("if (obj == null){\n");
            // i + 1 is used because PreparedStatement parameters are 1-based, and it matches the
            // column's position in the insert and update lists.
            setPrepValueSql.append(new StringBuffer(prepStaName).
                                   append(".setNull( ").append(i + 1).
                                   append(", ").toString());
            if (tc.javaType == 's') {
              setPrepValueSql.append("java.sql.Types.VARCHAR);\n");
            }
            else {
              setPrepValueSql.append("java.sql.Types.TIMESTAMP);\n");
            }
            setPrepValueSql.append("}\nelse{\n");

            //输入非空的值
            setPrepValueSql.append(new StringBuffer(prepStaName).append(".").
                                   toString());
            if (tc.javaType == 's') {
              setPrepValueSql.append("setString");
            }
            else {
              setPrepValueSql.append("setTimestamp");
            }
            setPrepValueSql.append(new StringBuffer("( ").append(i + 1).append(", ")
                                   .toString());

            //将object强制转换为对应的类型
            if (tc.javaType == 's') {
              // The cast is needed because obj is declared as Object in the generated header line.
              setPrepValueSql.append("(java.lang.String)");
            }
            else {
              setPrepValueSql.append("(java.sql.Timestamp)");
            }
            setPrepValueSql.append("obj);\n}\n");
          }
          else {
            //基本类型, 可直接使用访问器获取值
            setPrepValueSql.append(new StringBuffer(prepStaName).append(".").
                                   toString());
            // On this branch any type other than 'i' gets setFloat.
            if (tc.javaType == 'i') {
              setPrepValueSql.append("setInt( ");
            }
            else {
              setPrepValueSql.append("setFloat( ");
            }
            setPrepValueSql.append(new StringBuffer(" ").append(i + 1).
                                   append(", ").
                                   append(beanName).append(".").
                                   append(Parameter.colNameToGetMethod(tc.
                columnName)).append("());\n").toString());
          }
        }

        //输出到文件
        FileWriter fw = new FileWriter(new StringBuffer(String.valueOf(fileRoad))
            .append(fileName).append(".java").toString());
        // Sections are written in this order, split by rule lines: DTO fields, ResultSet reads,
        // insert, update, setter code.
        fw.write(getDTO.toString());
        fw.write("==========================================================\n");
        fw.write(getResultSql.toString());
        fw.write("==========================================================\n");
        // The insert column list and its placeholder list are joined here into one statement.
        fw.write(insertSql.toString() + inserParamtSql.toString());
        fw.write("==========================================================\n");
        fw.write(updateSql.toString());
        fw.write("==========================================================\n");
        fw.write(setPrepValueSql.toString());
        // Closing flushes the written text before the confirmation message is printed.
        fw.close();
        System.out.println(new StringBuffer("the ").append(fileName)
                           .append(".java  is create!").toString());
      }
      catch (SQLException ex) {
        ex.printStackTrace();
      }
      catch (IOException ex) {
        ex.printStackTrace();
      }
  }

}
