/*
 * Moves table data between a JDBC connection and a flat XML layout. In that layout the root
 * element is named after the table, each row is a rowData element, and each column is a child
 * element holding its value as text. dbToXml runs a query and writes that layout to a file.
 * xmlToDb reads it back and inserts each row, using getColNameMapColType to learn each column's
 * Java class so every value can be bound with a matching setter. addOneRow and delOneRow edit the
 * file in place: one appends a row shaped by the table's columns, and the other removes rows whose
 * named column holds a given value.
 */
package obtaVia.XmlUtils;

import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.DBConnect;
import obtaVia.ToolKit.DateTimeDeal;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * <p>Title: 需要引入XMLUtils类</p>
 * <p>Description:
 *
 * 把数据库表数据与<标签>文本值</标签>格式的xml相互转换，可以用来作为数据库导出数据
 *
 * </p>
 */
public class DbXmlUtils {
    private DbXmlUtils() {
        //防止被实例化
    }

    /**
     * Element name of every row in the XML layout; xmlToDb also writes it into the lookup paths it
     * builds, so a file read back must use this same name for its rows.
     */
    private static final String ROW_DATA = "rowData";

    /**
     *
     * @param conn Connection 数据库连接
     * @param tableName String 表名
     * @return LinkedHashMap key=colName,value=colType
     */
    public static LinkedHashMap getColNameMapColType(Connection conn,
        String tableName) {
        // Insertion order follows the column order of the query, so iterating the keys gives the
        // table's columns left to right; addOneRow relies on that to pair columns with its values
        // array. Each value is a class name string such as java.lang.String or
        // java.math.BigDecimal.
        LinkedHashMap hashTable = new LinkedHashMap();
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;
        // Only the result-set metadata is used, never row values, so the where clause asks for at
        // most one row through the Oracle rownum counter; the metadata is still available when the
        // table is empty.
        String sql = new StringBuffer("select * from ").append(tableName).append(
            " where rownum = 1").toString();
        try {
            pStmt = conn.prepareStatement(sql);
            rs = pStmt.executeQuery();
            rsmd = rs.getMetaData();
            String colName = "";
            String colType = "";
            int numberOfColumns = rsmd.getColumnCount();
            for (int i = 1; i <= numberOfColumns; i++) {
                colName = rsmd.getColumnName(i);
                // getColumnClassName gives the Java class the driver maps the column to; xmlToDb
                // compares these strings to choose between setString, setTimestamp and
                // setBigDecimal.
                colType = rsmd.getColumnClassName(i);
                hashTable.put(colName, colType);
            }
            return hashTable;
        } catch (SQLException exception) {
            // After the message, control falls through past finally to the last return, so the
            // caller gets whatever columns were added before the failure, possibly none.
            System.out.println("数据库连接发生异常！");
        } finally  {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (pStmt != null) {
                try {
                    pStmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (rsmd != null) {
                rsmd = null;
            }
        }
        return hashTable;
    }

    /**
     * 功能：将数据库中表的数据导入到Xml文件中
     * <rootNode>
     *     <rowData rowFlag=第1行数据>
     *         <colName>colValue</colName>
     *           .......
     *     </rowData>
     *     <rowData rowFlag=第2行数据>
     *         <colName>colValue</colName>
     *          .......
     *     </rowData>
     * <rootNode>
     * @param conn Connection 数据库连接
     * @param sql String sql语句
     * @param tableName String  表名
     * @param xmlFile File xml 文件名
     */
    public static void dbToXml(Connection conn, String sql, String tableName,
        File xmlFile) {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;
        try {
            pStmt = conn.prepareStatement(sql);
            rs = pStmt.executeQuery();
            //首先创建xml
            Document document = XMLutils.createDocumet();
            //获得根节点
            Element rootNode = document.createElement(tableName);
            // The root element is named after the table, and xmlToDb requires that name as the
            // first segment of every lookup path, so a file exported under one name must be
            // imported with the same tableName.
            document.appendChild(rootNode);

            rsmd = rs.getMetaData();
            String colName = "";
            String colValue = "";
            //记录这个字段在数据库中是第几个字段（从一开始计数）
            int i = 0;
            //记录这个字段是第几行（从一开始计数）
            int row = 1;
            int numberOfColumns = rsmd.getColumnCount();
            Element rowNode = null;
            while (rs.next()) {
                //创建行标签
                rowNode = document.createElement(ROW_DATA);
                // rowFlag only labels the row for a reader, e.g. the third row gets 第3行数据; xmlToDb
                // finds rows by position and never reads this attribute.
                rowNode.setAttribute("rowFlag",
                    new StringBuffer("第").append(row).append("行数据").toString());
                Element valueNode = null;
                //每颗行标签下有多个列标签
                for (i = 1; i <= numberOfColumns; i++) {
                    //获取字段的值
                    colValue = CommonTools.objToStr(rs.getObject(i));
                    // Column labels become element names, so a label that is not a valid XML name
                    // makes createElement throw a DOMException, which is unchecked and none of the
                    // catch clauses below handle it.
                    colName = rsmd.getColumnName(i);
                    //创建列标签
                    valueNode = document.createElement(colName);
                    //获取文本节点
                    Text text = document.createTextNode(colValue);
                    //使用列标签把文本节点包裹起来
                    valueNode.appendChild(text);
                    //使用行标签把列标签包裹起来
                    rowNode.appendChild(valueNode);
                }
                //使用根标签把行标签包裹起来
                rootNode.appendChild(rowNode);
                // row starts at 1 and is used only for the rowFlag text.
                row++;
            }
            // Writing is the last step, so a SQL error during the loop leaves the file unwritten.
            // writeDocumentToXml wraps transform failures in an unchecked IllegalStateException
            // that passes out of this method; the finally block still closes the result set and
            // statement.
            XMLutils.writeDocumentToXml(document, xmlFile);
        } catch (SQLException exception) {
            System.out.println("数据库连接发生异常！");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (pStmt != null) {
                try {
                    pStmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (rsmd != null) {
                rsmd = null;
            }
        }
    }

    /**
     * 功能：将准备好的Xml文件中的数据导入到指定数据库表中
     * @param conn Connection 数据库连接
     * @param tableName String 表名
     * @param xmlFile String xml 文件名
     */
    public static void xmlToDb(Connection conn, String tableName,
        String xmlFile) {
        //动态拼sql串
        String sql = new StringBuffer("insert into ")
            .append(tableName)
            .append(" ").toString();

        // Works in two passes: first every rowData element is read into lists of strings, then one
        // parameterised insert is built and executed once per collected row.
        try {
            // The whole file is parsed into memory; a path that is not a file gives
            // IllegalArgumentException from XMLutils, which is not among the exceptions caught
            // below.
            Element rootNode = XMLutils.GetRootElementFromFile(xmlFile);

            //为每行索要数据做准备
            Element rowNode = null;
            String colName = "";
            String colValue = null;
            //如 tableName.rowData[0]
            String dotFlag = null;
            //当前数据行序号
            int rowIndex = 0;
            //里面根节点包含的数据行数
            int rows = rootNode.getChildNodes().getLength();
            // values holds one list of column strings per row, in file order. colNames holds the
            // element names of the first row only, and both the insert's column list and the type
            // used for every row's j-th value come from it, so each row's column elements must
            // appear in the first row's order.
            ArrayList values = new ArrayList();
            ArrayList colNames = new ArrayList();
            boolean isGetColNames = false;

            //所有带数据行
            for (int row = 0; row < rows; row++) {
                //只获取一行
                ArrayList colValueSet = new ArrayList();
                // Child nodes include the whitespace text between rows, which the element check
                // skips. rowIndex counts only element children, matching the [n] index
                // getElementByNodePath applies when every element under the root is a rowData.
                Node node = rootNode.getChildNodes().item(row);
                if (node.getNodeType() ==
                    Node.ELEMENT_NODE) {
                    rowNode = (Element) node;
                    //tableName.rowData[rowIndex]
                    dotFlag = new StringBuffer(String.valueOf(tableName)).append(".")
                        .append(ROW_DATA).append("[").append(rowIndex).append("]")
                        .toString();

                    String nodePath = null;
                    //每行有多少字段
                    int numberOfColumns = rowNode.getChildNodes().getLength();
                    //每字段往右移动看看
                    for (int col = 0; col < numberOfColumns; col++) {
                        Node colNode = rowNode.getChildNodes().item(col);
                        if (colNode.getNodeType() ==
                            Node.ELEMENT_NODE) {
                            //字段名跟列名一致
                            colName = ( (Element) colNode).getNodeName();
                            //tableName.rowData[rowIndex].colName
                            nodePath = new StringBuffer(dotFlag).append(".").append(
                                colName).toString();
                            // The value is looked up again by path rather than read from colNode:
                            // for table T, row 2 and column NAME the path is T.rowData[2].NAME. An
                            // empty column element yields null, and a column name appearing twice
                            // in one row makes the lookup throw IllegalArgumentException because
                            // the path gives no index for it.
                            colValue = XMLutils.getValueByNodePath(rootNode,
                                nodePath);

                            //取第一行的字段名,用于创建sql语句
                            if (!isGetColNames) {
                                // Names are collected only while isGetColNames is false, which is
                                // during the first element row alone.
                                colNames.add(colName);
                            }

                            colValueSet.add(colValue);
                        }
                    }
                    //第一行 取完字段 以后
                    if (rowIndex == 0) {
                        isGetColNames = true;
                    }

                    rowIndex++;
                    //往值列表中放一组值
                    values.add(colValueSet);
                }
            }
            //得到基表结构,用于区分各个数据表字段数据类型
            LinkedHashMap hashTable = getColNameMapColType(conn, tableName);
            //生成sql串
            int loop = colNames.size();
            // For columns A, B, C this loop appends (A then ,B then ,C) to give insert into T
            // (A,B,C); with a single column the first branch closes the list at once, giving (A).
            for (int i = 0; i < loop; i++) {
                //col节点列名
                colName = (String) colNames.get(i);
                //列名必须是表中已有的字段
                if (!hashTable.containsKey(colName)) {
                    // IllegalArgumentException is unchecked and not caught here, so an unknown
                    // column aborts the import before the statement is prepared or any row
                    // inserted. If the metadata query failed, the map is empty and the first
                    // column already fails this check.
                    throw new IllegalArgumentException("Unknown column: " + colName);
                }
                //中间用逗号隔开
                if (i == 0) {
                    //开头加括号
                    sql = new StringBuffer(sql).append("(").toString();
                    sql = new StringBuffer(sql).append(colName).toString();
                    //只有一个字段时直接加结尾括号
                    if (loop == 1) {
                        sql = new StringBuffer(sql).append(")").toString();
                    }
                } else if (i == (loop - 1)) {
                    sql = new StringBuffer(sql).append(",").append(colName).
                        toString();
                    //结尾加括号
                    sql = new StringBuffer(sql).append(")").toString();
                } else {
                    sql = new StringBuffer(sql).append(",").append(colName).
                        toString();
                }
            }
            sql = new StringBuffer(sql).append(" values ").toString();
            // Placeholders mirror the column list, so the three columns above complete the
            // statement as insert into T (A,B,C) values (?,?,?).
            for (int i = 0; i < loop; i++) {
                if (i == 0) {
                    //开头加
                    sql = new StringBuffer(sql).append("(?").toString();
                    //只有一个字段时直接加结尾括号
                    if (loop == 1) {
                        sql = new StringBuffer(sql).append(")").toString();
                    }
                }
                //拼值占位符
                else if (i == (loop - 1)) {
                    //结尾加
                    sql = new StringBuffer(sql).append(",?)").toString();
                } else {
                    sql = new StringBuffer(sql).append(",?").toString();
                }
            }

            PreparedStatement pStmt = null;
            // One statement is prepared and reused; each row overwrites the parameters before its
            // executeUpdate.
            pStmt = conn.prepareStatement(sql);
            //每组值
            int loopRow = values.size();

            //需要按照表字段类型来区分，用的方法也不同！
            for (int i = 0; i < loopRow; i++) {
                //按行循环
                ArrayList colValueSet = (ArrayList) values.get(i);
                //col节点值
                int loopCol = colValueSet.size();
                for (int j = 0; j < loopCol; j++) {
                    //按字段循环
                    //每个字段的值
                    Object value = colValueSet.get(j);
                    // The setter is chosen from the metadata class name of the j-th name in
                    // colNames, and parameter j + 1 is 1-based as JDBC requires.
                    String type = hashTable.get(colNames.get(j)).toString();
                    if (type.equals("java.lang.String")) {
                        pStmt.setString(j + 1, (String) value);
                    } else if (type.equals("java.sql.Timestamp")) {
                        // Timestamp text is parsed with the pattern yyyy-MM-dd HH:mm:ss.SSS; a
                        // null value, such as one from an empty element, is bound as SQL null.
                        pStmt.setTimestamp(j + 1,
                            value == null ? null : DateTimeDeal.strToTimeStamp(value.toString(),
                            "yyyy-MM-dd HH:mm:ss.SSS"));
                    } else if (type.equals("java.math.BigDecimal")) {
                        // Null or blank text is bound as a NUMERIC null; any other text goes
                        // through new BigDecimal, so non-numeric text raises an unchecked
                        // NumberFormatException that is not caught here.
                        if (value == null || value.toString().trim().length() == 0) {
                            pStmt.setNull(j + 1, Types.NUMERIC);
                        } else {
                            pStmt.setBigDecimal(j + 1, new BigDecimal(value.toString()));
                        }
                    }
                }
                //具体语句执行
                pStmt.executeUpdate();
            }
            // Commit is called once, after every row has been executed; whether earlier rows were
            // already committed depends on the connection's auto-commit setting.
            conn.commit();

			if (pStmt != null) {
                try {
                    pStmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
			
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            // On an SQL error a rollback is attempted before the trace is printed; a failing
            // rollback is only printed as well.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * 获法xml文件中行元素标签列表
     * @param rootNode Element xml文档根节点
     * @return ArrayList 行元素标签列表
     */
    public static ArrayList getElementsRowInXml(Element rootNode) {
        // Returns the root's element children in document order, skipping whitespace text and
        // other non-element nodes; a root with no element children gives an empty list.
        ArrayList values = new ArrayList();
        Element rowNode = null;
        //里面根节点包含的数据行数
        int rows = rootNode.getChildNodes().getLength();
        //所有带数据行
        for (int row = 0; row < rows; row++) {
            Node node = rootNode.getChildNodes().item(row);
            if (node.getNodeType() ==
                Node.ELEMENT_NODE) {
                rowNode = (Element) node;
                values.add(rowNode);
            }
        }
        return values;
    }

    /**
     * 向xml文件中增加一行
     * @param conn Connection 数据连接
     * @param tableName String 表名
     * @param xmlFile String xml文件名
     * @param values String[] 数据值
     */
    public static void addOneRow(Connection conn, String tableName,
        String xmlFile, String[] values) {
        // The database is only asked for column metadata here; the new row is written to the XML
        // file, not to the table.
        try {
            Document document = XMLutils.GetDocumetFromFile(xmlFile);
            Element rootNode = XMLutils.GetRootElementFromDocument(document);
            //创建行标签
            Element rowNode = document.createElement(ROW_DATA);
            // A fixed rowFlag marks rows added this way, unlike the numbered flags written by
            // dbToXml.
            rowNode.setAttribute("rowFlag", "增加行数据");
            String colName = "";
            // Column elements follow the map's column order and take values by position, so
            // values[0] goes to the first table column. A values array shorter than the column
            // count throws ArrayIndexOutOfBoundsException, and extra entries are ignored; if the
            // metadata query fails, an empty rowData is appended.
            LinkedHashMap hashTable = getColNameMapColType(conn, tableName);

            //循环次数
            int col = 0;
            Element valueNode = null;
            Set keys = hashTable.keySet() ;
            for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
                colName = iterator.next().toString();
                valueNode = document.createElement(colName);
                Text text = document.createTextNode(values[col]);
                valueNode.appendChild(text);
                //把列标签包含到行标签中
                rowNode.appendChild(valueNode);
                col++;
            }

            //把行标签包含到根节点中
            rootNode.appendChild(rowNode);
            // 写入文件
            XMLutils.writeDocumentToXml(document, new File(xmlFile));
        } catch (IOException e) {
           e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

    }

    /**
     * 从xml中删除一行数据
     * @param xmlFile String xml文件名
     * @param idColName String 按照该字段查找删除行
     * @param colValue String 该字段的值
     */
    public static void delOneRow(String xmlFile, String idColName, String colValue) {
        // The file is rewritten after the scan even when no row matched.
        try {
            //读取跟节点
            Document document = XMLutils.GetDocumetFromFile(xmlFile);
            Element rootNode = XMLutils.GetRootElementFromDocument(document);
            //得到行标签表
            ArrayList rowNodes = getElementsRowInXml(rootNode);
            //每一行
            Element rowNode = null;
            //循环次数
            int loop = rowNodes.size();
            //每行
            for (int i = 0; i < loop; i++) {
                // rowNodes is a list built before the loop, so removing a row from the root does
                // not shift the indexes this loop walks.
                rowNode = (Element) rowNodes.get(i);
                //每个字段
                int cols = rowNode.getChildNodes().getLength();
                for (int j = 0; j < cols; j++) {
                    //按列循环
                    Node node = rowNode.getChildNodes().item(j);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element colNode = (Element) node;
                        // The element name and the first child's text, already trimmed by
                        // getElementValue, both pass through CommonTools.trim before comparison,
                        // while idColName and colValue are compared as given. Every row with a
                        // matching column is removed, not just the first.
                        if (CommonTools.trim(colNode.getNodeName()).equals(idColName)
                            && CommonTools.trim(XMLutils.getElementValue(
                                colNode)).equals(colValue)) {
                            rootNode.removeChild(rowNode);
                        }
                    }
                }
            }
            //写入文件
            XMLutils.writeDocumentToXml(document, new File(xmlFile));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exports the whole run_line table to a file and prints the time before and after, so the two
     * lines show how long the export took; the database host is read from the oracle.host system
     * property.
     */
    public static void main(String[] args) {
        System.out.println(DateTimeDeal.timestampToStr(DateTimeDeal.getTodayAll(),"yyyy-MM-dd HH:mm:sss"));
        Connection conn = new DBConnect(
            "jdbc:oracle:thin:@" + System.getProperty("oracle.host", "127.0.0.1") + ":1522:ora9i2",
            "oracle.jdbc.driver.OracleDriver",
            "DB_USER",
            "DB_PASSWORD").getConnection();
        // The written file's root element is run_line, the name xmlToDb would need as tableName to
        // read it back.
        dbToXml(conn , "select * from run_line", "run_line", new File("d:\\run_line.xml"));
        System.out.println(DateTimeDeal.timestampToStr(DateTimeDeal.getTodayAll(),"yyyy-MM-dd HH:mm:sss"));
    }
}
