/*
 * Maps JDBC rows to bean objects by reflection, and builds parameterized select, insert, update
 * and delete statements from arrays of column names. For reads, a query's ResultSet goes to
 * readResultSet, which creates one instance of a named class per row and calls a one-argument
 * setter for each column, choosing the argument type from the column's JDBC type. For writes, the
 * sql* builders emit one ? per column name in array order, and setParams binds values from an
 * object in that same order, so the builder and the binder must receive matching arrays. Most
 * public methods catch exceptions, print them, and signal failure through an empty Vector, null,
 * false or -1 instead of throwing. getTableColumns and getTables close the connection they are
 * given.
 */
package obtaVia.ToolKit;

import obtaVia.CreateDAO.TableColumns;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * All members are static and keep no state between calls. Each method creates and closes its own
 * statements but never commits or rolls back, so transaction control stays with the owner of the
 * connection.
 */
public class DBOperation {

    //无条件查询
    public static Vector read(Connection con, String sql, String className){
        // Runs a caller-built SQL string unchanged and returns one instance of className per row.
        // A null con, no matching rows or any exception all give an empty Vector, so a failure
        // looks the same as an empty result to the caller.
        Statement sm=null;
        ResultSet rs=null;
        Vector tVector=new Vector();
        try{
            if (con!=null){
                sm=con.createStatement();
                rs=sm.executeQuery(sql);
                Object nObj=readResultSet(rs, className, true);
                // With isMulti true, readResultSet returns its own Vector (possibly empty) rather
                // than null, so that Vector replaces the initial one.
                tVector=(nObj==null)?tVector:(Vector)nObj;
            }
        }
        catch (Exception e){
            e.printStackTrace();
            tVector.removeAllElements();
        }
        finally{
            // The ResultSet is closed before its Statement. Close errors are swallowed so they
            // never replace the value being returned.
            try{
                if (rs!=null){
                    rs.close();
                }
                if (sm!=null){
                    sm.close();
                }
            }
            catch (Exception e){
            }
        }
        return tVector;
    }

    //无条件查询
    public static Object readOne(Connection con, String sql, String className){
        // Same flow as the first read, but readResultSet stops after one row. The result is null
        // when con is null, when nothing matches or when an error occurs. For a query that returns
        // several rows, which object comes back depends on the order the database returns them in.
        Statement sm=null;
        ResultSet rs=null;
        Object nObj=null;
        try{
            if (con!=null){
                sm=con.createStatement();
                rs=sm.executeQuery(sql);
                nObj=readResultSet(rs, className, false);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally{
            try{
                if (rs!=null){
                    rs.close();
                }
                if (sm!=null){
                    sm.close();
                }
            }
            catch (Exception e){
            }
        }
        return nObj;
    }

    /**
     * Selects fieldNameQuery columns (every column when that array is null or empty) from
     * tableName, with each fieldNameWhere column equal to the value Constructor.getFieldValue
     * yields for it from wObj. The first row is mapped into a new instance of wObj's class, which
     * needs a no-argument constructor; wObj itself is not filled. Example: fieldNameWhere {"id"}
     * and a wObj whose id value is 7 runs "select * from t where id=?" with 7 bound.
     */
    public static Object readOne(Connection con,
                                 String tableName,
                                 String[] fieldNameQuery,
                                 Object wObj,
                                 String[] fieldNameWhere){
        PreparedStatement ps=null;
        ResultSet rs=null;
        Object nObj=null;
        try{
            // A null wObj skips the query entirely, because its class names the result type and it
            // supplies the where values.
            if (con!=null&&wObj!=null){
                String sql=sqlQuery(tableName, fieldNameQuery, fieldNameWhere);
                ps=con.prepareStatement(sql);
                setParams(ps, wObj, fieldNameWhere, 1);
                rs=ps.executeQuery();
                nObj=readResultSet(rs, wObj.getClass().getName(), false);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally{
            try{
                if (rs!=null){
                    rs.close();
                }
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
            }
        }
        return nObj;
    }

    /**
     * Delegates to the six-argument read with nothing appended after the generated SQL.
     */
    public static Vector read(Connection con,
                              String tableName,
                              String[] fieldNameQuery,
                              Object wObj,
                              String[] fieldNameWhere){
        return read(con, tableName, fieldNameQuery, wObj, fieldNameWhere, "");
    }

    //查询
    public static Vector read(Connection con,
                              String tableName,
                              String[] fieldNameQuery,
                              Object wObj,
                              String[] fieldNameWhere,
                              String addSql){
        // addSql is appended after the generated where clause, separated by one space, so it can
        // carry text such as an order by clause. It is concatenated rather than bound, so it must
        // be valid SQL in that position. This method never returns null: a null con, a null wObj
        // or any exception gives an empty Vector.
        PreparedStatement ps=null;
        ResultSet rs=null;
        Vector tSet=null;
        try{
            if (con!=null&&wObj!=null){
                String sql=sqlQuery(tableName, fieldNameQuery, fieldNameWhere);
                sql=sql+" "+addSql;
                ps=con.prepareStatement(sql);
                setParams(ps, wObj, fieldNameWhere, 1);
                rs=ps.executeQuery();
                Object nObj=readResultSet(rs, wObj.getClass().getName(), true);
                tSet=(nObj==null)?null:(Vector)nObj;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally{
            try{
                if (rs!=null){
                    rs.close();
                }
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
            }
        }
        // tSet is still null here after a null con, a null wObj, or an exception thrown before it
        // was assigned.
        if (tSet==null){
            tSet=new Vector();
        }
        return tSet;
    }


    /**
     * Returns the parameter type of the first public one-argument method whose name equals what
     * Constructor.setMethodName gives for colName. readResultSet uses it to read a column in the
     * form the setter accepts. The result is null when there is no such method or the lookup
     * throws. With overloads, the first match in getMethods order wins, and the JDK does not
     * specify that order.
     */
    static Class setterParamType(Object cObj, String colName){
        try{
            String mname=Constructor.setMethodName(colName);
            Method[] ms=cObj.getClass().getMethods();
            for (int j=0; j<ms.length; j++){
                if (ms[j].getName().equals(mname)&&ms[j].getParameterTypes().length==1){
                    return ms[j].getParameterTypes()[0];
                }
            }
        }
        catch (Exception e){
        }
        return null;
    }

    /**
     * NUMERIC、DECIMAL、INTEGER列按set方法的参数类型pt取值: float、double、long、BigDecimal, 其它按int;
     * 包装类型遇到SQL NULL得null. 取值的类型放进pClass[0]
     */
    static Object readNumber(ResultSet rs, int i, Class pt, Class[] pClass) throws SQLException{
        // pClass[0] receives the exact class that readResultSet then passes to getMethod. For
        // every type not listed, Integer included, the value is read with getInt and the setter is
        // looked up with int.class.
        Object obj;
        if (pt==Float.class||pt==float.class){
            obj=new Float(rs.getFloat(i));
            pClass[0]=pt;
        }
        else if (pt==Double.class||pt==double.class){
            obj=new Double(rs.getDouble(i));
            pClass[0]=pt;
        }
        else if (pt==Long.class||pt==long.class){
            obj=new Long(rs.getLong(i));
            pClass[0]=pt;
        }
        else if (pt==java.math.BigDecimal.class){
            obj=rs.getBigDecimal(i);
            pClass[0]=pt;
        }
        else{
            obj=new Integer(rs.getInt(i));
            pClass[0]=int.class;
        }
        // wasNull refers to the getter just called on column i, so it must run immediately after
        // it. Primitive targets keep the driver's zero, because invoke cannot pass null to a
        // primitive parameter. Example: a NULL NUMERIC column gives null for a setter taking Long,
        // and 0 for one taking long.
        if (rs.wasNull()&&!pClass[0].isPrimitive())
            obj=null;
        return obj;
    }

    /**
     * Walks the remaining rows, or only the first when isMulti is false. For each row it creates a
     * className instance through its no-argument constructor, then calls a setter per column,
     * named from the lowercased column name, with an argument type picked by the column's JDBC
     * type. The result is a Vector when isMulti is true; otherwise it is the first object, or null
     * if there are no rows. Columns with no matching setter are skipped silently. The caller still
     * owns rs and must close it.
     */
    public static Object readResultSet(ResultSet rs, String className, boolean isMulti)
        throws Exception{
        Object nObj=null;
        Vector tSet=null;
        if (isMulti){
            tSet=new Vector();
            nObj=tSet;
        }

        ResultSetMetaData md=rs.getMetaData();
        String colName="";
        int k;
        Object obj=null;
        byte[] b;
        Object cObj=null;
        Field field=null;
        Method method=null;
        // pClass and pObject are reused for every column of every row as the argument arrays for
        // getMethod and invoke, so each switch case must set pClass[0] before the lookup below.
        Class[] pClass=new Class[1];
        Object[] pObject=new Object[1];
        Class c;
        while(rs.next()){
            // Runs once per row. A missing class or constructor throws out of this method, and the
            // public callers catch that.
            cObj=Class.forName(className).newInstance();
            for (int i=1; i<=md.getColumnCount(); i++){
                // Lowercasing makes setter lookup independent of how the driver cases column
                // names; a column reported as USER_ID is looked up as user_id.
                colName=md.getColumnName(i).toLowerCase();
                k=md.getColumnType(i);
                switch (k){
                    case Types.LONGVARBINARY:
                    case Types.LONGVARCHAR:
                    case Types.BLOB:
                    case Types.CLOB:{
                        // A CLOB becomes a String of its full length and a BLOB becomes its bytes.
                        // Any value that is not then a String is treated as Java-serialized bytes
                        // and deserialized, the reverse of what setParams does for columns whose
                        // names end in obj. A read or deserialization error prints the trace, and
                        // null is passed to the setter.
                        try{
                            obj=rs.getObject(i);
                            if (obj instanceof java.sql.Clob){
                                java.sql.Clob clob=(java.sql.Clob)obj;
                                obj=clob.getSubString(1, (int)clob.length());
                            }
                            if (obj instanceof java.sql.Blob){
                                java.sql.Blob blob=(java.sql.Blob)obj;
                                obj=blob.getBytes(1, (int)blob.length());
                            }
                            if (!(obj instanceof String)){
                                b=new byte[15000];
                                b=(byte[])obj;
                                ByteArrayInputStream is=
                                    new ByteArrayInputStream(b, 0, b.length);
                                ObjectInputStream ois=new ObjectInputStream(is);
                                obj=ois.readObject();
                                ois.close();
                                is.close();
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                            obj=null;
                        }
                        // Deserialized objects and null go to a setter that takes Object. A String
                        // uses the setter's real parameter type when one is found, so a long-text
                        // column can fill a String property.
                        c=Object.class;
                        pClass[0]=c;
                        if (obj instanceof String){
                            Class pt=setterParamType(cObj, colName);
                            pClass[0]=(pt!=null)?pt:c;
                        }
                        break;
                    }
                    case Types.VARCHAR:
                    case Types.CHAR:{
                        // getString yields null for SQL NULL, and the setter receives that null
                        // unchanged.
                        obj=rs.getString(i);
                        c=String.class;
                        pClass[0]=c;
                        break;
                    }
                    case Types.NUMERIC:
                    case Types.INTEGER:
                    case Types.DECIMAL:{
                        // Fixed-point columns follow the setter's parameter type, so one NUMBER
                        // column can fill a long, double or BigDecimal property. With no setter,
                        // pt is null, so the value is read as int and then skipped when the lookup
                        // fails.
                        obj=readNumber(rs, i, setterParamType(cObj, colName), pClass);
                        break;
                    }
                    // FLOAT and DOUBLE columns target setters taking the Float or Double wrapper.
                    // A SQL NULL arrives as 0, because getFloat and getDouble return 0 for it and
                    // no wasNull check follows here.
                    case Types.FLOAT:{
                        obj=new Float(rs.getFloat(i));
                        c=Float.class;
                        pClass[0]=c;
                        break;
                    }
                    case Types.DOUBLE:{
                        obj=new Double(rs.getDouble(i));
                        c=Double.class;
                        pClass[0]=c;
                        break;
                    }
                    // TIME, DATE and TIMESTAMP are all read as Timestamp, so the matching setter
                    // must take java.sql.Timestamp. A NULL value gives null.
                    case Types.TIME:
                    case Types.DATE:
                    case Types.TIMESTAMP:{
                        obj=rs.getTimestamp(i);
                        c=Timestamp.class;
                        pClass[0]=c;
                        break;
                    }
                    default:{
                        obj=rs.getObject(i);
                        // Other column types use whatever class the driver returns, so the setter
                        // must be declared with exactly that class.
                        pClass[0]=(obj!=null)?obj.getClass():null;
                        break;
                    }
                }
                // getMethod matches parameter types exactly rather than by assignability, so a
                // setter taking Number is not found for a BigDecimal value. Every failure here,
                // including an exception thrown inside the setter, is swallowed and leaves that
                // property unset.
                try{
                    pObject[0]=obj;
                    String mname=Constructor.setMethodName(colName);
                    Method m=cObj.getClass().getMethod(mname, pClass);
                    m.invoke(cObj, pObject);
                }
                catch (Exception e){
                    //不存在字段
                }
            }//这里结束一个单体
            // In single mode the loop breaks after the first row and leaves any further rows
            // unread in rs.
            if (isMulti){
                if (cObj!=null){
                    tSet.addElement(cObj);
                }
            }
            else{//单体
                nObj=cObj;
                break;
            }
        }
        return nObj;
    }

//--------------------------------------------------------
//添加 开始
//--------------------------------------------------------

    private static String sqlInsert(String tableName, String[] fieldName){
        // Builds "insert into T(a,b) values (?,?)" with one placeholder per name, in fieldName
        // order. An empty array yields "insert into T() values ()".
        String sql="insert into "+tableName+"(";
        String sql1="values (";
        for (int i=0; i<fieldName.length; i++){
            if (i==0){
                sql=sql+fieldName[i];
                sql1=sql1+"?";
            }
            else{
                sql=sql+","+fieldName[i];
                sql1=sql1+",?";
            }
        }
        sql=sql+") "+sql1+")";
        return sql;

    }

    /**
     * Inserts every element of objSet in one batch through a single PreparedStatement, binding
     * each element's values for fieldName in order. A null or empty objSet returns true without
     * touching con. Any exception during binding or execution returns false, and rows the driver
     * already applied are not rolled back here.
     */
    public static boolean insert(Connection con,
                                 String tableName,
                                 String[] fieldName,
                                 Vector objSet){
        boolean isOk=false;
        PreparedStatement ps=null;
        try{
            if (objSet==null||objSet.size()<1){
                //无数据时视为成功
                isOk=true;
            }
            else{
                String sql=sqlInsert(tableName, fieldName);
                ps=con.prepareStatement(sql);
                for (int i=0; i<objSet.size(); i++){
                    // Parameters are overwritten for each element before addBatch, so all rows
                    // share one statement text.
                    setParams(ps, objSet.elementAt(i), fieldName, 1);
                    ps.addBatch();
                }
                // The update counts from executeBatch are not inspected; true means only that no
                // exception was thrown.
                ps.executeBatch();
                isOk=true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

    /**
     * Single-object insert. A null obj counts as success, and no statement is prepared.
     */
    public static boolean insert(Connection con,
                                 String tableName,
                                 String[] fieldName,
                                 Object obj){
        boolean isOk=false;
        PreparedStatement ps=null;
        try{
            if (obj!=null){
                String sql=sqlInsert(tableName, fieldName);
                ps=con.prepareStatement(sql);
                setParams(ps, obj, fieldName, 1);
                ps.execute();
                isOk=true;
            }
            else{
                //无数据时视为成功
                isOk=true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

//--------------------------------------------------------
//添加 结束
//--------------------------------------------------------

//--------------------------------------------------------
//更新 开始
//--------------------------------------------------------

    private static String sqlQuery(String tableName,
                                   String[] fieldName,
                                   String[] fieldNameWhere){
        // A null or empty fieldName selects every column. Each where column becomes "col=?",
        // joined with and in array order, which setParams must follow when binding. Example: ("t",
        // {"a","b"}, {"id"}) gives "select  a,b from t where id=?".
        String sql=null;
        if (fieldName!=null&&fieldName.length>0){
            for (int i=0; i<fieldName.length; i++){
                if (i==0){
                    sql="select  "+fieldName[i];
                }
                else{
                    sql=sql+","+fieldName[i];
                }
            }
            sql=sql+" from "+tableName;
        }
        else{
            sql="select * from "+tableName;
        }
        if (fieldNameWhere!=null&&fieldNameWhere.length>0){
            for (int i=0; i<fieldNameWhere.length; i++){
                if (i==0){
                    sql=sql+" where "+fieldNameWhere[i]+"=?";
                }
                else{
                    sql=sql+" and "+fieldNameWhere[i]+"=?";
                }
            }
        }
        return sql;
    }

    private static String sqlUpdate(String tableName,
                                    String[] fieldNameUpdate,
                                    String[] fieldNameWhere){
        // Set placeholders come first and where placeholders after them, which is why callers bind
        // where values starting at fieldNameUpdate.length+1. fieldNameUpdate must hold at least
        // one name, because the set clause starts from its first entry. With no where columns, the
        // statement updates every row of the table.
        String sql=null;
        for (int i=0; i<fieldNameUpdate.length; i++){
            if (i==0){
                sql="update "+tableName+" set "+fieldNameUpdate[i]+"=?";
            }
            else{
                sql=sql+","+fieldNameUpdate[i]+"=?";
            }
        }
        if (fieldNameWhere!=null&&fieldNameWhere.length>0){
            for (int i=0; i<fieldNameWhere.length; i++){
                if (i==0){
                    sql=sql+" where "+fieldNameWhere[i]+"=?";
                }
                else{
                    sql=sql+" and "+fieldNameWhere[i]+"=?";
                }
            }
        }
        return sql;
    }

    private static String sqlWhere(
        String[] fieldNameWhere){
        // Produces only the where clause, with a leading space, or no text at all when there are
        // no where columns. updateOrInsert uses it for its existence check.
        String sql="";
        if (fieldNameWhere!=null&&fieldNameWhere.length>0){
            for (int i=0; i<fieldNameWhere.length; i++){
                if (i==0){
                    sql=sql+" where "+fieldNameWhere[i]+"=?";
                }
                else{
                    sql=sql+" and "+fieldNameWhere[i]+"=?";
                }
            }
        }
        return sql;
    }

    public static boolean update(Connection con,
                                 String tableName,
                                 String[] fieldNameUpdate,
                                 Vector objSet,
                                 String[] fieldNameWhere){
        // For each element, binds the update columns at positions 1 to n and the where columns at
        // n+1 onward. A null or empty objSet returns true. Example: update {"name","age"} with
        // where {"id"} binds name at 1, age at 2 and id at 3.
        boolean isOk=false;
        PreparedStatement ps=null;
        try{
            if (objSet==null||objSet.size()<1){
                //无数据时视为成功
                isOk=true;
            }
            else{
                String sql=sqlUpdate(tableName, fieldNameUpdate, fieldNameWhere);
                ps=con.prepareStatement(sql);
                for (int i=0; i<objSet.size(); i++){
                    setParams(ps, objSet.elementAt(i), fieldNameUpdate, 1);
                    // Where values are bound only when sqlUpdate actually emitted a where clause,
                    // so the parameter count stays equal to the number of placeholders.
                    if (fieldNameWhere!=null&&fieldNameWhere.length>0){
                        setParams(ps, objSet.elementAt(i), fieldNameWhere,
                                  fieldNameUpdate.length+1);
                    }

                    ps.addBatch();
                }
                ps.executeBatch();
                isOk=true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

    public static boolean update(Connection con,
                                 String tableName,
                                 String[] fieldNameUpdate,
                                 Object obj,
                                 String[] fieldNameWhere){
        // One-object version of the batch update; a null obj returns true without executing. The
        // affected-row count is not checked, so a where clause matching nothing still returns
        // true.
        boolean isOk=false;
        PreparedStatement ps=null;
        try{
            if (obj!=null){
                String sql=sqlUpdate(tableName, fieldNameUpdate, fieldNameWhere);
                ps=con.prepareStatement(sql);
                setParams(ps, obj, fieldNameUpdate, 1);
                if (fieldNameWhere!=null&&fieldNameWhere.length>0){
                    setParams(ps, obj, fieldNameWhere, fieldNameUpdate.length+1);
                }
                ps.execute();
                isOk=true;
            }
            else{
                //无数据时视为成功
                isOk=true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

//--------------------------------------------------------
//更新 结束
//--------------------------------------------------------

//--------------------------------------------------------
//删除 开始
//--------------------------------------------------------

    private static String sqlDelete(String tableName,
                                    String[] fieldNameWhere){
        // With no where columns this yields "delete from T", which removes every row of the table.
        String sql="delete from "+tableName;
        if (fieldNameWhere!=null&&fieldNameWhere.length>0){
            for (int i=0; i<fieldNameWhere.length; i++){
                if (i==0){
                    sql=sql+" where "+fieldNameWhere[i]+"=?";
                }
                else{
                    sql=sql+" and "+fieldNameWhere[i]+"=?";
                }
            }
        }
        return sql;
    }

    public static boolean delete(Connection con,
                                 String tableName,
                                 String[] fieldName,
                                 Vector objSet){
        // Batch delete in which fieldName lists the where columns, each bound from the element's
        // matching value. A null or empty objSet returns true.
        boolean isOk=false;
        PreparedStatement ps=null;
        try{
            if (objSet==null||objSet.size()<1){
                //无数据时视为成功
                isOk=true;
            }
            else{
                String sql=sqlDelete(tableName, fieldName);
                ps=con.prepareStatement(sql);
                for (int i=0; i<objSet.size(); i++){
                    setParams(ps, objSet.elementAt(i), fieldName, 1);
                    ps.addBatch();
                }
                ps.executeBatch();
                isOk=true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

    /**
     * Column list for the insert branch of updateOrInsert: the update columns, followed by each
     * where column not already among them (compared case-insensitively), so the inserted row also
     * carries its key. Example: update {"name","ID"} with where {"id","type"} gives
     * {"name","ID","type"}. fieldNameWhere may be null, but fieldNameUpdate may not.
     */
    static String[] insertFields(String[] fieldNameUpdate, String[] fieldNameWhere){
        List list=new ArrayList();
        for (int i=0; i<fieldNameUpdate.length; i++){
            list.add(fieldNameUpdate[i]);
        }
        if (fieldNameWhere!=null){
            for (int i=0; i<fieldNameWhere.length; i++){
                boolean found=false;
                for (int j=0; j<fieldNameUpdate.length; j++){
                    if (fieldNameUpdate[j].equalsIgnoreCase(fieldNameWhere[i])){
                        found=true;
                    }
                }
                if (!found){
                    list.add(fieldNameWhere[i]);
                }
            }
        }
        return (String[])list.toArray(new String[0]);
    }

    public static boolean updateOrInsert(Connection con,
                                         String tableName,
                                         String[] fieldNameUpdate,
                                         Object obj,
                                         String[] fieldNameWhere){
        // Runs "select 'X' from T where ..." bound from obj's where values, then calls update if
        // any row comes back and insert with insertFields' columns otherwise. The check and the
        // write are separate statements, so whether they act atomically depends on the caller's
        // transaction. fieldNameWhere must not be null, because setParams reads its length; a null
        // ends in a caught exception and false.
        boolean isOk=false;
        PreparedStatement ps=null;
        ResultSet rs=null;
        try{
            sqlUpdate(tableName, fieldNameUpdate, fieldNameWhere);

            //先判断是否存在此纪录
            String sqlExist=" select 'X'  from "+tableName+" "+sqlWhere(fieldNameWhere);
            ps=con.prepareStatement(sqlExist);
            setParams(ps, obj, fieldNameWhere, 1);
            rs=ps.executeQuery();
            boolean isExist=false;
            // Only existence matters, so the loop stops at the first row.
            while(rs.next()){
                isExist=true;
                break;
            }
            // Closing and nulling these before update or insert prepare their own statements keeps
            // the finally block from closing them a second time.
            rs.close();
            ps.close();
            rs=null;
            ps=null;
            if (isExist){
                isOk=update(con, tableName, fieldNameUpdate, obj, fieldNameWhere);
            }
            else{
                isOk=insert(con,tableName,insertFields(fieldNameUpdate, fieldNameWhere),obj);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (rs!=null){
                    rs.close();
                }
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

    public static boolean delete(Connection con,
                                 String tableName,
                                 String[] fieldName,
                                 Object obj){
        // Deletes rows matching obj's values for the where columns in fieldName. A null obj
        // returns true, and a where clause that matches nothing also returns true.
        boolean isOk=false;
        PreparedStatement ps=null;
        try{
            if (obj!=null){
                String sql=sqlDelete(tableName, fieldName);
                ps=con.prepareStatement(sql);
                setParams(ps, obj, fieldName, 1);
                ps.execute();
                isOk=true;
            }
            else{
                //无数据时视为成功
                isOk=true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally{
            try{
                if (ps!=null){
                    ps.close();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return isOk;
    }

//--------------------------------------------------------
//删除 结束
//--------------------------------------------------------

    private static void setParams(PreparedStatement ps,
                                  Object obj,
                                  String[] fieldName,
                                  int offset) throws Exception{
        // Binds the value for each name to placeholder i+offset, fetching it from obj through
        // Constructor.getFieldValue with the lowercased name. A String longer than 1500 bytes in
        // the platform default encoding is bound as a character stream with its char length. Names
        // ending in obj get a Java-serialized binary stream, and other non-null values use
        // setObject. The String test runs first, so a long String in an obj column is still bound
        // as characters.
        Object value=null;
        String fieldname="";
        for (int i=0; i<fieldName.length; i++){
            fieldname=fieldName[i].toLowerCase();
            //根据字段名称获取值
            value=Constructor.getFieldValue(obj, fieldname);
            if (value!=null){
                if (value instanceof java.lang.String && ((String)value).getBytes().length>1500){
                    //大对象字符操作
                    Reader read=new StringReader((String)value);
                    ps.setCharacterStream(i+offset, read, ((String)value).length());
                }
                else if (fieldname.endsWith("obj")
                    || fieldname.endsWith("bin_obj")) {
                    //大对象操作
                    byte[] b=new byte[1];
                    // The value is serialized in memory and its byte count is passed as the stream
                    // length; readResultSet reverses this with ObjectInputStream. The value must
                    // implement Serializable, or writeObject throws and the whole operation fails.
                    ByteArrayOutputStream os=new ByteArrayOutputStream(1);
                    ObjectOutputStream oo=new ObjectOutputStream(os);
                    oo.writeObject(value);
                    oo.close();
                    os.close();
                    b=os.toByteArray();
                    int iLength=b.length;
                    InputStream is=new ByteArrayInputStream(b);
                    BufferedInputStream read=new BufferedInputStream(is, 1000);
                    ps.setBinaryStream(i+offset, (InputStream)read, iLength);
                }
                else{
                    ps.setObject(i+offset, value);
                }
            }
            else{
                //由于对象中的字段值为null，需要获取该字段的类型，以便定型为null赋值
                String fn=Constructor.replaceLeter(fieldname);
                fn=(fn.length()>0)?fn=fn.substring(0, 1).toLowerCase()+
                    fn.substring(1):"";
                Field field=obj.getClass().getDeclaredField(fn);
                Object o_type=field.getType();
                // Resulting mapping: Integer and int give INTEGER, Float and Double give NUMERIC,
                // Timestamp gives DATE, and any other field type falls back to VARCHAR.
                int type=Types.VARCHAR;
                String name= field.getType().getName();
                Class c=Integer.class;

                if (name.equals(c.getName())){
                    type=Types.INTEGER;
                }

                if (field.getType().getName().equals("int")) type=Types.INTEGER;
                String name1=field.getType().getName();
                Class c1=Float.class;

                if (name1.equals(c1.getName())){
                    type=Types.NUMERIC;
                }

                String name2=field.getType().getName();
                Class c2=Double.class;

                if (name2.equals(c2.getName())){
                    type=Types.NUMERIC;
                }

                String name3=field.getType().getName();
                Class c3=Timestamp.class;

                if (name3.equals(c3.getName())){
                    type=Types.DATE;
                }

                ps.setNull(i+offset, type);
            }
        }
    }


    public static int readSeqNextVal(Connection con, String seq_name){
        // Reads the next value of the named sequence using the Oracle "seq.nextVal from dual"
        // form. It returns -1 when con is null, no row comes back or the query fails, so callers
        // must treat -1 as failure. seq_name is concatenated into the SQL rather than bound, and
        // the value is read with getInt, so it must fit in an int.
        int i=-1;
        Statement sm=null;
        ResultSet rs=null;
        try{
            if (con!=null){
                sm=con.createStatement();
                rs=sm.executeQuery("select "+seq_name+".nextVal from dual");
                if (rs.next()){
                    i=rs.getInt(1);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally{
            try{
                if (rs!=null){
                    rs.close();
                }
                if (sm!=null){
                    sm.close();
                }
            }
            catch (Exception e){
            }
        }
        return i;
    }

    public static java.util.List getTableColumns(Connection conn, String tableName) throws
        SQLException{
        // Lists the columns of tableName from the Oracle USER_TAB_COLUMNS view in column_id order,
        // building one TableColumns per column. tableName is compared exactly as given. Exceptions
        // propagate to the caller; the closing steps below run only when every step succeeds.
        String sql="select column_name, data_type, data_length, data_precision, nullable, data_scale from USER_TAB_COLUMNS where table_name =?"
            +
            " order by column_id";
        PreparedStatement sta=conn.prepareStatement(sql);
        sta.setString(1, tableName);
        ResultSet rs=sta.executeQuery();
        java.util.List list=new Vector();
        while(rs.next()){
            TableColumns tc=new TableColumns();
            tc.columnName=rs.getString("column_name");
            tc.dataType=rs.getString("data_type");
            tc.dataLength=rs.getInt("data_length");
            tc.dataPrecision=rs.getInt("data_precision");
            // nullable is true unless the view reports exactly N.
            tc.nullable=!rs.getString("nullable").equals("N");
            // getInt returns 0 for a NULL data_scale, so a NUMBER column with no recorded scale
            // takes the same branch as scale 0.
            int scale=rs.getInt("data_scale");
            // javaType mapping: VARCHAR2 and CHAR give 's', NUMBER with scale 0 gives 'i', NUMBER
            // with any other scale gives 'f', DATE gives 't', and any other type gives 'U'.
            if (tc.dataType.equals("VARCHAR2")||
                tc.dataType.equals("CHAR")){
                tc.javaType='s';
            }
            else if (tc.dataType.equals("NUMBER")){
                if (scale==0){
                    tc.javaType='i';
                }
                else{
                    tc.javaType='f';
                }
            }
            else if (tc.dataType.equals("DATE")){
                tc.javaType='t';
            }
            else{
                tc.javaType='U';
            }
            list.add(tc);
        }
        if (rs!=null){
            rs.close();
        }
        if (sta!=null){
            sta.close();
        }
        // The connection passed in is closed here, so the caller must not use it again after a
        // successful call.
        if (conn!=null){
            conn.close();
        }
        return list;
    }


    public static ArrayList getTables(Connection conn) throws
        SQLException{
        // Collects the first column of every row of the tab view. A null conn throws SQLException
        // immediately. Other errors are printed and return whatever names were read before the
        // failure, possibly none.
        ArrayList array=new ArrayList();
        if (conn==null){
            throw new SQLException("wrong!!!");
        }
        ResultSet rs=null;
        PreparedStatement stat=null;
        try{
            //查询数据库中的所有表
            String sqlStr="select * from tab";
            stat=conn.prepareStatement(sqlStr);
            rs=stat.executeQuery();
            while(rs.next()){
                array.add(rs.getString(1));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally{
            try{
                if (rs!=null){
                    rs.close();
                }
                if (stat!=null){
                    stat.close();
                }
                // conn is closed in every case past the null check, success or failure, so the
                // caller cannot reuse it.
                if (conn!=null){
                    conn.close();
                }
            }
            catch (SQLException ee){
                ee.printStackTrace();
            }
        }
        return array;
    }

}
