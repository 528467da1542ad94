/*
 * Maps JDBC rows to plain Java objects and back, using reflection. On reads, a query runs and
 * readResultSet builds one instance of the named class per row, calling a setter for each column
 * chosen by the column's lower-cased name and SQL type. On writes, the private sql* builders turn
 * arrays of column names into parameterized select, insert, update or delete text. setParams then
 * reads each named property from the object and binds it in the same order, so placeholder
 * positions always follow the order of the name arrays. Most methods print and swallow exceptions,
 * return an empty, null or false result, close their statements in finally and issue no commit or
 * rollback; getTableColumns and getTables also close the connection they receive.
 */
package obtaVia.ToolKit;

import obtaVia.CreateDAO.TableColumns;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

public class DbDeal {

	/*
	 * 根据SQL执行select语句，并封装成对象集合(Vector)返回。
	 * 参数con，为要操作的数据库。
	 * 参数sql,表示要执行的sql语句。
	 * 参数className，为要封装的实体类名称。
	 */ 
	public static Vector read(Connection con, String sql,String className) {
		Statement sm = null;
		ResultSet rs = null;
		// Starts empty, so a null connection or a query with no rows still returns a non-null
		// Vector.
		Vector tVector = new Vector();

		try {
			if (con != null) {
				sm = con.createStatement();
				rs = sm.executeQuery(sql);
				// With isMulti true, readResultSet returns a Vector holding every row, which is
				// empty when there are no rows.
				Object nObj = DbDeal.readResultSet(rs,className,true);
				tVector = nObj ==null? tVector : (Vector)nObj ;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the caller gets an empty Vector, so an error looks the same as an
			// empty result.
			tVector.removeAllElements();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (sm != null)
					sm.close();
			} catch (Exception e1) {
			}
		}
		return tVector;
	}

	/*
	 * 根据SQL执行select语句，并根据第一条记录的值封装成对象返回。
	 * 参数con，为要操作的数据库。
	 * 参数sql,表示要执行的sql语句。
	 * 参数className，为要封装的实体类名称。
	 */ 
	public static Object readOne(Connection con, String sql,String className) {
		Statement sm = null;
		ResultSet rs = null;
		Object nObj = null;
		
		try {
			if (con != null) {
				sm = con.createStatement();
				rs = sm.executeQuery(sql);
				// In single-object mode only the first row is mapped; the result is null when
				// there is no row, the connection is null or the query fails.
				nObj = DbDeal.readResultSet(rs,className, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (sm != null)
					sm.close();
			} catch (Exception e) {}
		}
		return nObj;
	}

	/*
	 * 执行SQL，并根据第一条记录的值封装成Object对象返回。
	 * 参数con，为要操作的数据库。
	 * 参数tableName，要执行的表名称。
	 * 参数fieldNameQuery，为要查询的表的字段名。
	 * 参数wObj，为条件类，与where子句对应。
	 * 参数fieldNameWhere，表示Where子句的字段名称。
	 */ 
	public static Object readOne(Connection con, String tableName, String[] fieldNameQuery, 
					Object wObj,String[] fieldNameWhere) {
		PreparedStatement ps = null;
		ResultSet rs = null;
		Object nObj = null;

		try {
			if(con!=null && wObj != null){
				String sql= DbDeal.sqlQuery(tableName,fieldNameQuery,fieldNameWhere);
				ps =con.prepareStatement(sql);
				DbDeal.setParams(ps,wObj,fieldNameWhere,1);
				rs = ps.executeQuery();
				// The result type is the runtime class of wObj, so the condition object and the
				// returned object share one class.
				nObj = DbDeal.readResultSet(rs,wObj.getClass().getName(),false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
			} catch (Exception e) {
			}
		}
		return nObj;
	}
	
	/*
	 * 执行SQL，并根据查询结果封装成Object数组返回。
	 * 参数con，为要操作的数据库。
	 * 参数tableName，要执行的表名称。
	 * 参数fieldNameQuery，为要查询的表的字段名。
	 * 参数wObj，为条件类，与where子句对应。
	 * 参数fieldNameWhere，表示Where子句的字段名称。
	 */ 
	public static Vector read(Connection con, String tableName, String[] fieldNameQuery, 
			Object wObj,String[] fieldNameWhere) {
		return read(con,tableName,fieldNameQuery,wObj,fieldNameWhere,"");
	}
	
	/*
	 * 执行SQL，并根据查询结果封装成Object数组返回。
	 * 参数con，为要操作的数据库。
	 * 参数tableName，要执行的表名称。
	 * 参数fieldNameQuery，为要查询的表的字段名。
	 * 参数wObj，为条件类，与where子句对应。
	 * 参数fieldNameWhere，表示Where子句的字段名称。
	 * 参数addSql，表示之外添加的SQL片段,如排序等
	 */ 
	public static Vector read(Connection con, String tableName, String[] fieldNameQuery, 
									Object wObj,String[] fieldNameWhere,String addSql) {
		PreparedStatement ps = null;
		ResultSet rs = null;
		Vector tSet = null;

		try {
			if(con!=null && wObj != null){
				// addSql is appended after a single space, e.g. "order by a" gives "select  a from
				// t where id=? order by a".
				String sql= DbDeal.sqlQuery(tableName,fieldNameQuery,fieldNameWhere) +" " + addSql;
				ps =con.prepareStatement(sql);
				DbDeal.setParams(ps,wObj,fieldNameWhere,1);
				rs = ps.executeQuery();
				Object nObj = DbDeal.readResultSet(rs,wObj.getClass().getName(),true);
				tSet = nObj ==null? null : (Vector) nObj ;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
			} catch (Exception e) {
			}
		}
		// A null connection, a null wObj or any exception all end here as an empty Vector.
		if(tSet == null){tSet = new Vector();}
		return tSet;
	}
	


	
	/*
	 * 根据查询结果集的值封装成对象返回，isMulti为true时返回所有记录的Vector。
	 * 参数rs，为查询结果集。
	 * 参数className，要封装的类名称。
	 * 参数isMulti，是否为多条记录。
	 */ 
	public static Object readResultSet(ResultSet rs,String className,boolean isMulti) throws Exception
	{
		Object nObj = null;
		Vector tSet = null;
		// In multi mode the returned object is the Vector itself, filled row by row below.
		if(isMulti){
			tSet = new Vector();
			nObj = tSet;
		}
		ResultSetMetaData md =rs.getMetaData();
		String colName="";
		Object obj = null;
		Object cObj = null;
		Field field = null;
		Method method = null;
		Class pClass[] = new Class[1];
		Object pObject[] = new Object[1];
		int i=0;
		// Each row gets a fresh instance created through the class's no-argument constructor,
		// found by class name each time.
		while (rs.next()) {
			cObj = Class.forName(className).newInstance();
			for(i=1;i<=md.getColumnCount();i++){
				// Lower-casing makes "USER_NAME" and "user_name" produce the same setter name
				// through Constructor.setMethodName.
				colName = md.getColumnName(i).toLowerCase();
				int k = md.getColumnType(i);
				switch (k) {
				case Types.VARCHAR:
				case Types.CHAR:
					obj = rs.getString(i);
					pClass[0] = String.class;
					break;
				case Types.DOUBLE:
					// getDouble returns 0 for SQL NULL, so a NULL DOUBLE column sets 0.0, not
					// null; FLOAT below behaves the same way.
					obj = new Double(rs.getDouble(i));
					pClass[0] = Double.class;
					break;
				case Types.TIMESTAMP:
				case Types.DATE:
				case Types.TIME:
					// DATE, TIME and TIMESTAMP columns are all read as Timestamp, so the target
					// setter must take a Timestamp parameter.
					obj = rs.getTimestamp(i);
					pClass[0] = Timestamp.class;
					break;
				case Types.FLOAT:
					obj = new Float(rs.getFloat(i));
					pClass[0] = Float.class;
					break;
				case Types.LONGVARCHAR:
				case Types.LONGVARBINARY:
				case Types.BLOB:
				case Types.CLOB:
					try {
						// A Clob becomes a String and a Blob becomes a byte array; a byte array is
						// then read back as a serialized Java object, matching how setParams
						// writes fields whose names end in "obj".
						obj = rs.getObject(i);
						if (obj instanceof java.sql.Clob) {
							java.sql.Clob c = (java.sql.Clob) obj;
							obj = c.getSubString(1, (int) c.length());
						} else if (obj instanceof java.sql.Blob) {
							java.sql.Blob bl = (java.sql.Blob) obj;
							obj = bl.getBytes(1, (int) bl.length());
						}
						if (obj instanceof byte[]) {
						byte[] b = new byte[1*15000];
						b = (byte[]) obj;
						ByteArrayInputStream is = new ByteArrayInputStream(b, 0, b.length);
						ObjectInputStream ois = new ObjectInputStream(is);
						obj = ois.readObject();
						ois.close();
						is.close();
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						// Any failure while reading or deserializing leaves this column's value
						// null instead of failing the row.
						obj=null;
					}
					// The setter is looked up with an Object parameter unless the value is a
					// String and the class has a setter for this column that takes a String; a
					// missing String setter throws NoSuchMethodException, which leaves Object in
					// place.
					pClass[0] = Object.class;
					try {
						if (obj instanceof String) {
							cObj.getClass().getMethod(Constructor.setMethodName(colName), new Class[] { String.class });
							pClass[0] = String.class;
						}
					} catch (NoSuchMethodException e1) {
					}
					break;
				case Types.NUMERIC:
				case Types.DECIMAL:
				case Types.INTEGER:
					// pClass is not set in this branch itself; it is passed to readNumber together
					// with the parameter type of this column's setter, and the lookup below uses
					// whatever pClass then holds.
					obj = DBOperation.readNumber(rs, i, DBOperation.setterParamType(cObj, colName), pClass);
					break;
				case Types.OTHER:
				default:
					obj = rs.getObject(i);
					// For a NULL value the parameter type becomes null, so no setter matches and
					// the property keeps its default.
					pClass[0] =(obj!=null)?obj.getClass():null;
					
				}
				// pClass and pObject are reused for every column. A missing setter or a failing
				// invoke is ignored, so unmatched columns are skipped without notice.
				try {
					pObject[0]= obj;
					String mname= Constructor.setMethodName(colName);
					Method m = cObj.getClass().getMethod(mname,pClass);
					m.invoke(cObj,pObject);
				} catch (Exception e) {
					// ignore 
				}
			}
			// Single mode stops after the first row; further rows are never read.
			if(isMulti){
				if(cObj != null)tSet.addElement(cObj);
			}else {
				nObj=cObj;
				break;
			}
		}
		
		return nObj;
	}
	
	/* insert into 组装示例：
	 * insert into table(field1,field2) values (?,?)
	 */
	private static String sqlInsert(String tableName,String[] fieldName) {
		// For example, table "t" and fields {"a","b"} give "insert into t(a,b) values (?,?)".
		String sql = new StringBuffer("insert into ").append(tableName).append("(").toString();
		String sql1 = "values (";
		for (int i = 0; i < fieldName.length; i++) {
			if (i == 0) {
				sql = new StringBuffer(sql).append(fieldName[i]).toString();
				sql1 =  new StringBuffer(sql1).append("?").toString();
			} else {
				sql = new StringBuffer(sql).append(",").append(fieldName[i]).toString();
				sql1 = new StringBuffer(sql1).append(",?").toString();
			}
		}
		sql = new StringBuffer(sql).append(") ") .append(sql1).append(")").toString();
		return sql;
	}
	
	/*
	 * 根据objSet对象集合向数据库tableName表中提交插入数据。
	 * fieldName为插入字段名称，objSet为需要插入的对象集合。
	 */
	public static boolean insert(Connection con,String tableName,String[] fieldName,Vector objSet) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			// An empty or null collection counts as success and touches no database.
			if (objSet == null || objSet.size() < 1)
				return true;
			String sql = sqlInsert(tableName,fieldName);
			ps = con.prepareStatement(sql);
			for (int i = 0; i < objSet.size(); i++) {
				// Every object rebinds the same placeholders from index 1, and one executeBatch
				// sends all rows on a single statement.
				setParams(ps,objSet.elementAt(i),fieldName,1);
				ps.addBatch();
			}
			ps.executeBatch();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return isOk;
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	/*
	 * 根据obj对象向数据库tableName表中提交插入数据。
	 * fieldName为插入字段名称。
	 */
	public static boolean insert(Connection con,String tableName,String[] fieldName,Object obj) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			// With a null obj no statement is run, and control still reaches the final return
			// true.
			if(obj  != null){
				String sql= sqlInsert(tableName,fieldName);
				ps =con.prepareStatement(sql);
				setParams(ps, obj, fieldName,1);
				ps.execute();
				isOk=true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return isOk;
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  true;
	}
	

	/* query 组装示例：
	 * select  f1,f2 from table where f1=? and f2=?
	 */
	private static String sqlQuery(String tableName,String[] fieldName,String[] fieldNameWhere) {
		String sql = null;
		// A null or empty query list selects every column.
		if (fieldName == null || fieldName.length == 0)
			sql =new StringBuffer("select * from ").append(tableName).toString();
		else{
			for (int i = 0; i < fieldName.length; i++) {
				if (i == 0) {
					sql =new StringBuffer("select  ").append(fieldName[i]).toString();
				}else{
					sql =new StringBuffer(sql).append(",").append(fieldName[i]).toString();
			}
		}
		sql= new StringBuffer(sql).append(" from ").append(tableName).toString();
		}
		// Each condition is an equality joined by "and", e.g. {"a","b"} gives " where a=? and
		// b=?".
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for(int i=0;i<fieldNameWhere.length;i++){
				if(i==0){
					sql= new StringBuffer(sql).append(" where ").append(fieldNameWhere[i]).append("=?").toString();
				}else{
					sql= new StringBuffer(sql).append(" and ").append(fieldNameWhere[i]).append("=?").toString();
				}
			}
		}
		return sql;
	}

	/* update 组装示例：
	 *  update table set field1=?,field2=? where  field1=? and field2=?
	 */
	private static String sqlUpdate(String tableName,String[] fieldNameUpdate,
							 String[] fieldNameWhere) {
		String sql = null;
		// fieldNameUpdate needs at least one name to start the statement; {"a","b"} on "t" with
		// where {"id"} gives "update t set a=?,b=? where id=?".
		for (int i = 0; i < fieldNameUpdate.length; i++) {
			if (i == 0) {
				sql = new StringBuffer("update ").append(tableName).append(" set ")
						.append(fieldNameUpdate[i]).append("=?").toString();
			} else {
				sql =new StringBuffer(sql).append(",").append(fieldNameUpdate[i]).append("=?").toString();
			}
		}
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for(int i=0;i<fieldNameWhere.length;i++){
				if(i==0){
					sql= new StringBuffer(String.valueOf(sql)).append(" where ").append(fieldNameWhere[i]).append("=?").toString();
				}else{
					sql= new StringBuffer(sql).append(" and ").append(fieldNameWhere[i]).append("=?").toString();
				}
			}
		}
		return sql;
	}

	/* where 组装示例：
	 *  where field1=? and field2=?
	 */
	private static String sqlWhere(String[] fieldNameWhere){
		// Returns an empty string when there are no condition fields, so the caller's query has no
		// where clause.
		String sql="";
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for(int i=0;i<fieldNameWhere.length;i++){
				if(i==0){
					sql= new StringBuffer(sql).append(" where ").append(fieldNameWhere[i]).append("=?").toString();
				}else{
					sql= new StringBuffer(sql).append(" and ").append(fieldNameWhere[i]).append("=?").toString();
				}
			}
		}
		return sql;
	}
	
	/*
	 * 根据objSet对象集合向数据库tableName表中提交修改数据。
	 * fieldNameUpdate为修改数据字段名称，
	 * objSet为需要修改数据的对象集合,
	 * fieldNameWhere为修改数据的条件字段名称。
	 */
	public static boolean update(Connection con,String tableName,String[] fieldNameUpdate,Vector objSet,String[] fieldNameWhere) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (objSet == null || objSet.size() < 1)
				return true;
			String sql= sqlUpdate(tableName,fieldNameUpdate,fieldNameWhere);
			ps = con.prepareStatement(sql);
			for (int i = 0; i < objSet.size(); i++) {
				setParams(ps, objSet.elementAt(i), fieldNameUpdate,1);
				if (fieldNameWhere != null && fieldNameWhere.length > 0) {
					// Condition values follow the updated values, e.g. update {a,b} and where {id}
					// bind a to 1, b to 2 and id to 3.
					setParams(ps, objSet.elementAt(i), fieldNameWhere,fieldNameUpdate.length + 1);
				}
				ps.addBatch();
			}
			ps.executeBatch();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return isOk;
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/*
	 * 根据obj对象向数据库tableName表中提交修改数据。
	 * fieldNameUpdate为修改数据字段名称，
	 * fieldNameWhere为修改数据的条件字段名称。
	 */
	public static boolean update(Connection con,String tableName,String[] fieldNameUpdate,Object obj,String[] fieldNameWhere) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if(obj  != null){
				String sql= sqlUpdate(tableName,fieldNameUpdate,fieldNameWhere);
				ps =con.prepareStatement(sql);
				setParams(ps, obj, fieldNameUpdate,1);
				if (fieldNameWhere != null && fieldNameWhere.length > 0) {
					setParams(ps, obj, fieldNameWhere,fieldNameUpdate.length+1);
				}
				ps.execute();
				isOk=true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return isOk;
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  true;
	}

	/* delete 组装示例：
	 *  delete from table where field1=? and field2=?
	 */
	private static String sqlDelete(String tableName,String[] fieldNameWhere) {
		String sql= new StringBuffer("delete from ").append(tableName).toString();
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for(int i=0;i<fieldNameWhere.length;i++){
				if(i==0){
					sql= new StringBuffer(sql).append(" where ").append(fieldNameWhere[i]).append("=?").toString();
				}else{
					sql= new StringBuffer(sql).append(" and ").append(fieldNameWhere[i]).append("=?").toString();
				}
			}
		}
		return sql;
	}

	/*
	 * 根据objSet对象集合向数据库tableName表中提交删除数据。
	 * fieldName为删除条件字段名称，objSet为需要删除数据的对象集合。
	 */
	public static boolean delete(Connection con,String tableName,String[] fieldName,Vector objSet) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (objSet == null || objSet.size() < 1)
				return true;
			String sql = sqlDelete(tableName, fieldName);
			ps = con.prepareStatement(sql);
			for (int i = 0; i < objSet.size(); i++) {
				setParams(ps, objSet.elementAt(i), fieldName, 1);
				ps.addBatch();
			}
			ps.executeBatch();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return isOk;
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	/*
	 * 根据fieldNameWhere判断记录是否存在，存在则更新，否则插入。
	 * 
	 */
	public static boolean updateOrInsert(Connection con,String tableName, 
									String[] fieldNameUpdate,Object obj,String[] fieldNameWhere) {
		boolean isOk = false;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			String sqlUpdate= sqlUpdate(tableName,fieldNameUpdate,fieldNameWhere);
			// The existence check only needs to know whether a row exists, so it selects a
			// constant; with no condition fields, any row in the table counts as a match.
			String sqlExist =new StringBuffer(" select 'X'  from ").append(tableName).append(" ")
									.append(sqlWhere( fieldNameWhere)).toString();
			
			ps = con.prepareStatement(sqlExist);
			setParams(ps, obj, fieldNameWhere, 1);
			rs = ps.executeQuery();
			boolean isExist =false;
			if(rs.next())
				isExist= true;    
			// Closing here and setting the references to null lets update or insert open their own
			// statements, and stops finally from closing these twice.
			rs.close();
			ps.close();
			rs =null;
			ps=null;
			if(isExist){
				isOk = update(con, tableName,fieldNameUpdate,obj,fieldNameWhere);
			}else{
				// The insert column list comes from DBOperation.insertFields, which receives both
				// the updated fields and the condition fields; setParams reads the same obj for
				// every name in that list.
				isOk =insert(con,tableName,DBOperation.insertFields(fieldNameUpdate, fieldNameWhere),obj);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (ps != null)	ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Unlike the other write methods, this one returns false when an exception is caught here.
		return isOk;
	}
	
	/*
	 * 根据obj对象向数据库tableName表中提交删除数据。
	 * fieldName为删除条件字段名称。
	 */
	public static boolean delete(Connection con,String tableName,String[] fieldName,Object obj) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if(obj  != null){
				String sql= sqlDelete(tableName,fieldName);
				ps =con.prepareStatement(sql);
				setParams(ps, obj, fieldName,1);
				ps.execute();
				isOk=true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return isOk;
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  true;
	}

	/*
	 * 根据ps(PreparedStatement)通过obj对象给字段设置值。
	 * fieldName为设置值字段名称。
	 */
	private static void setParams(PreparedStatement ps,Object obj,String[] fieldName, int offset)
				throws Exception{
		Object value =null;
		String fieldname="";
		for(int i=0;i<fieldName.length;i++){
			// Property names are lower-cased before lookup, matching the lower-cased column names
			// used when reading.
			fieldname=fieldName[i].toLowerCase();
			value =Constructor.getFieldValue(obj,fieldname);
			if(value != null){
				// The size test counts bytes in the platform default encoding, but the stream
				// length is given in characters. This test runs first, so a long String in an
				// "obj" field is still sent as text.
				if(value instanceof String  
						&& ((String)value).getBytes().length > 1500 ){
					java.io.StringReader read = new java.io.StringReader((String)value);
					ps.setCharacterStream(i + offset, read,((String)value).length());
				}else if((fieldname.endsWith("obj")||fieldname.endsWith("bin_obj"))) {
					byte[]b = new byte[1];
					ByteArrayOutputStream os = new ByteArrayOutputStream(1);
					ObjectOutputStream oo = new ObjectOutputStream(os);
					oo.writeObject(value);
					oo.close(); os.close();
					b = os.toByteArray();
					int iLength = b.length;
					ByteArrayInputStream is = new ByteArrayInputStream(b);
					java.io.BufferedInputStream read = new java.io.BufferedInputStream(is,1000);
					ps.setBinaryStream(i + offset, read, iLength);
				}else{
					ps.setObject(i + offset, value);
				}
			}else{
				// 值为空时根据字段的Java类型设置对应的SQL空值类型
				String fn = Constructor.replaceLeter(fieldname);
				if(fn.length()>0)fn = fn.substring(0,1).toLowerCase() +fn.substring(1);
				// getDeclaredField searches only the object's own class, not its superclasses, and
				// throws NoSuchFieldException when the name does not match; that exception
				// propagates to the caller.
				Field field=obj.getClass().getDeclaredField(fn);
				value = field.getType();
				int type=Types.VARCHAR;
				String name =field.getType().getName();
				
				// Integer and int map to INTEGER, Float and Double to NUMERIC, Timestamp to DATE,
				// and every other type keeps VARCHAR.
				if(name.equals(Integer.class.getName())){
					type= Types.INTEGER ;
				}
				if(field.getType().getName().equals("int")){
					type= Types.INTEGER;
				}
				if(field.getType().getName().equals(Float.class.getName())){
					type=Types.NUMERIC;
				}
				if(field.getType().getName().equals(Double.class.getName())){
					type=Types.NUMERIC;
				}
				if(field.getType().getName().equals(Timestamp.class.getName())){
					type=Types.DATE;
				}
				ps.setNull(i + offset, type);
			}
		}
	}

	/*
	 * 执行SQL,得到表序列的下一个值。
	 * 参数seq_name，要执行的表序列名称。
	 */
	public static int readSeqNextVal(Connection con, String seq_name) {
		int i =-1;
		Statement sm = null;
		ResultSet rs = null;
		try {
			if (con != null) {
				sm = con.createStatement();
				// The sequence name is concatenated into the text, e.g. "s1" gives "select
				// s1.nextVal from dual".
				rs = sm.executeQuery(new StringBuffer("select ").append(seq_name)
						.append(".nextVal from dual").toString());
				if(rs.next()){
					i = rs.getInt(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (sm != null)
					sm.close();
			} catch (Exception e1) {
			}
		}
		// Returns -1 when the connection is null, no row comes back or the query fails.
		return i;
	}

	/*
	 * 读取表的字段信息，完成后关闭连接。
	 */
	public static List getTableColumns( Connection conn,String tableName )throws SQLException {
		// Reads the data-dictionary view USER_TAB_COLUMNS; the table name is bound as a parameter
		// and compared exactly, and columns come back in their defined order.
		PreparedStatement sta = conn.prepareStatement( "select column_name, data_type, data_length, data_precision, nullable, data_scale from USER_TAB_COLUMNS where table_name = ? order by column_id" );
		sta.setString( 1, tableName );
		
		ResultSet rs = sta.executeQuery();
		List list = new Vector();
		
		while( rs.next() )
		{
			TableColumns tc = new TableColumns();
			tc.columnName = rs.getString( "column_name" );
			tc.dataType = rs.getString( "data_type" );
			tc.dataLength = rs.getInt( "data_length" );
			tc.dataPrecision = rs.getInt( "data_precision" );
			// Any value other than "N" counts as nullable.
			tc.nullable = ( rs.getString( "nullable" ).equals( "N" ) ) ? false : true;
			int scale = rs.getInt( "data_scale" );
			
			if( tc.dataType.equals( "VARCHAR2" ) || tc.dataType.equals( "CHAR" ) )
			{
				tc.javaType = 's';
				
			}else if( tc.dataType.equals( "NUMBER" ) )
			{
				// getInt returns 0 for a NULL data_scale, so a NUMBER column with no scale is also
				// marked 'i'; a scale of 2 gives 'f'.
				if( scale == 0 )
				{
					tc.javaType = 'i';
					
				}else
				{
					tc.javaType = 'f';
					
				}
			}else if( tc.dataType.equals( "DATE" ) )
			{
				tc.javaType = 't';
				
			}else
			{
				// Any type not tested above, such as a LOB, gets the code 'U'.
				tc.javaType = 'U';
				
			}
			
			list.add( tc );
		}
		
		if ( rs != null )
		{
			rs.close();
			
		}
		
		if ( sta != null )
		{
			sta.close();
			
		}
		
		if ( conn != null )
		{
			// The connection is closed before returning, so callers must not use it again after
			// this call.
			conn.close();
			
		}
		
		return list;
	}
	
	/*
	 * 读取当前用户的所有表名，完成后关闭连接。
	 */
	public static ArrayList getTables(Connection conn)throws SQLException {
		ArrayList array = new ArrayList(); 
		if(conn ==  null){
			// A null connection throws right away, before any statement is prepared.
			throw new SQLException("wrong!!!") ;
		}
		
		ResultSet rs = null;
		PreparedStatement stat = null ;

		try{
			String sqlStr = "select * from tab";
			stat = conn.prepareStatement(sqlStr);
			rs = stat.executeQuery();
			
			while(rs.next()){
				 // Only the first column of each row is kept, in the order the rows arrive.
				 String col = rs.getString(1);
				 array.add(col);
			}
		
		
		}catch(Exception e){
			e.printStackTrace();
						
			}
		finally{
			try{
				if(rs != null)rs.close();
				if(stat != null)stat.close();
				// The connection is closed even after a caught error, and whatever names were
				// collected before the error are still returned.
				if(conn != null)conn.close();
			}
			catch(SQLException ee){
				ee.printStackTrace();
			}
			
		}
		return array;
		
		}



}
