/*
 * Wraps JDBC for single-table reads and writes, mapping rows to objects and objects to statement
 * parameters by reflection. Reads either run raw SQL or build a parameterized select from
 * column-name arrays, bind condition values taken from a sample object through setParams, and pass
 * the ResultSet to readResultSet, which creates one instance of a named class per row and calls a
 * setter per column. Writes build insert, update or delete text with one ? per named column and
 * bind values from each object, batching when given a Vector. Exceptions are caught and printed,
 * so callers see failure only as false, null, an empty Vector or -1. Each method closes the
 * statements and result sets it opens but never the Connection.
 */
package obtaVia.ToolKit;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

//数据库操作 1、SELECT 单表 返回结果为"一条记录"和"不定条记录" 2、 2.1 INSERT 单表 2.2
// UPDATE 单表 无条件和条件 2.3 DELEET 单表 无条件和条件
public class DataBase {
	public static final int INSERT = 0;
	public static final int UPDATE = 1;
	public static final int DELETE = 2;

	// select方法 输入 conn：数据库联接
	// sql:查询SQL直接输入
	// return Vector 执行失败返回空Vector

	public static Vector read(Connection con, String sql, String rCase) {
		// Runs the raw SQL and maps every row into a new instance of the class named by rCase; a
		// null connection or any exception yields an empty Vector.
		Statement _statement = null;
		ResultSet _resultSet = null;
		Vector columns = new Vector();
		try {
			if (con != null) {
				_statement = con.createStatement();
				_resultSet = _statement.executeQuery(sql);
				Object obj = readResultSet(_resultSet, rCase, true);
				// With isVector true, readResultSet returns the Vector it created before reading
				// any row, so an empty result still gives an empty Vector.
				columns = obj == null ? columns : (Vector) obj;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Clearing here makes a failed call return an empty Vector, whatever point the failure
			// happened at.
			columns.removeAllElements();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (_statement != null)
					_statement.close();
			} catch (Exception ee) {
			}
		}
		return columns;
	}

	// select方法 输入 conn：数据库联接
	// sql:查询SQL直接输入
	// return obj 如果返回null 执行失败

	public static Object readOne(Connection con, String sql, String rCase) {
		// Maps only the first row into an instance of rCase, because readResultSet returns as soon
		// as it has built one row when isVector is false; no row, a null connection or an
		// exception all give null.
		Statement _statement = null;
		ResultSet _resultSet = null;
		Object column = null;
		try {
			if (con != null) {
				_statement = con.createStatement();
				_resultSet = _statement.executeQuery(sql);
				column = readResultSet(_resultSet, rCase, false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (_statement != null)
					_statement.close();
			} catch (Exception ee) {
			}
		}
		return column;
	}

	// select方法 输入 conn：数据库联接
	// return Timestamp 如果返回null 执行失败

	public static Timestamp readDataBaseTime(Connection con) {
		Statement _statement = null;
		ResultSet _resultSet = null;
		Timestamp column = null;
		try {
			if (con != null) {
				_statement = con.createStatement();
				// The time comes from the database server, using Oracle's sysdate selected from
				// dual, not from the local clock.
				_resultSet = _statement.executeQuery("select sysdate from dual");
				// The result of next() is not checked; with no row, getTimestamp throws, the catch
				// prints it and null is returned.
				_resultSet.next();
				column = _resultSet.getTimestamp(1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (_statement != null)
					_statement.close();
			} catch (Exception ee) {
			}
		}
		return column;
	}

	// 返回select的结果集 结果集中的记录为一条记录
	// 输入：conn：数据库联接 tableName：表名 fieldNameQuery：要查找的字段名
	// whereObj：条件的实例
	// fieldNameWhere：条件字段
	// 返回：object 如果是空那么执行失败
	public static Object readOne(Connection con, String tableName, String[] fieldNameQuery, Object whereObj,
			String[] fieldNameWhere) {
		// Builds the select with sqlQuery, binds the condition values read from whereObj, and maps
		// the first row into a new instance of whereObj's own class. Example: table t, query
		// fields {"a","b"} and where fields {"id"} give "select  a,b from t where id=?", with
		// whereObj's id value bound at index 1.
		PreparedStatement ps = null;
		ResultSet _resultSet = null;
		Object column = null;
		try {
			if (con != null && whereObj != null) {
				String sql = sqlQuery(tableName, fieldNameQuery, fieldNameWhere);
				ps = con.prepareStatement(sql);
				setParams(ps, whereObj, fieldNameWhere, 1);
				_resultSet = ps.executeQuery();
				column = readResultSet(_resultSet, whereObj.getClass().getName(), false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (ps != null)
					ps.close();
			} catch (Exception ee) {
			}
		}
		return column;
	}

	// 返回select的结果集 结果集中的记录可以为一条或是多个记录
	// 输入：conn：数据库联接 tableName：表名 fieldNameQuery：要查找的字段名
	// whereObj：条件的实例
	// fieldNameWhere：条件字段
	// 返回：vector 如果是空那么执行失败
	public static Vector read(Connection con, String tableName, String[] fieldNameQuery, Object whereObj,
			String[] fieldNameWhere) {
		// Delegates with an empty orderby, so the generated SQL just ends in a space.
		return read(con, tableName, fieldNameQuery, whereObj, fieldNameWhere, "");
	}

	public static Vector read(Connection con, String tableName, String[] fieldNameQuery, Object whereObj,
			String[] fieldNameWhere, String orderby) {
		PreparedStatement ps = null;
		ResultSet _resultSet = null;
		Vector columns = null;
		try {
			if (con != null && whereObj != null) {
				// orderby is appended as given after the where clause, so it must be empty or a
				// complete clause such as "order by id".
				String sql = sqlQuery(tableName, fieldNameQuery, fieldNameWhere) + " " + orderby;
				ps = con.prepareStatement(sql);
				setParams(ps, whereObj, fieldNameWhere, 1);
				_resultSet = ps.executeQuery();
				Object obj = readResultSet(_resultSet, whereObj.getClass().getName(), true);
				columns = obj == null ? null : (Vector) obj;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (ps != null)
					ps.close();
			} catch (Exception ee) {
			}
		}
		// Null connection, null whereObj and any exception all end here with an empty Vector, so
		// callers never receive null.
		if (columns == null)
			columns = new Vector();
		return columns;
	}

	//读取sql语句查询后的ResultSet结果集 转换成Vector
	public static Object readResultSet(ResultSet resultSet, String rCase, boolean isVector) throws Exception {
		// Per row, creates an instance of rCase by name (its class needs a public no-argument
		// constructor) and, per column, picks a Java value and a setter parameter type from the
		// JDBC column type before invoking the matching setter. With isVector false it returns the
		// first entity, or null when there are no rows; with true it returns a Vector of every
		// entity.
		Object returnObj = null;
		//定义容器 为数组
		Vector records = null;
		if (isVector) {
			records = new Vector();
			returnObj = records;
		}

		ResultSetMetaData resultM = resultSet.getMetaData();
		String colName = "";
		Object colValue = null;
		Object entity = null;
		Field field = null;
		Method method = null;
		// clazs and varObj are one-element arrays reused for every column's getMethod and invoke
		// call, so each case below must set the type for its own column; the numeric case hands
		// the array to DBOperation.readNumber for that.
		Class clazs[] = new Class[1];
		Object[] varObj = new Object[1];
		while (resultSet.next()) {
			entity = Class.forName(rCase).newInstance();
			for (int loop = 1; loop <= resultM.getColumnCount(); loop++) {
				// Setter names are derived from the lowercased column name, so a column reported
				// as USER_NAME is treated as user_name.
				colName = resultM.getColumnName(loop).toLowerCase(); // 列名

				switch (resultM.getColumnType(loop)) {
				case Types.CHAR:
				case Types.VARCHAR:
				case Types.LONGVARCHAR:
				case Types.CLOB:
					colValue = resultSet.getString(loop);
					clazs[0] = String.class;
					break;
				case Types.INTEGER:
				case Types.DECIMAL:
				case Types.NUMERIC:
					// Numeric conversion is delegated to DBOperation.readNumber, which is given
					// the parameter type that DBOperation.setterParamType reports for this entity
					// and column.
					colValue = DBOperation.readNumber(resultSet, loop, DBOperation.setterParamType(entity, colName), clazs);
					break;
				case Types.FLOAT:
					// getFloat and getDouble return 0 for SQL NULL, so a null FLOAT or DOUBLE
					// column reaches the setter as zero, not null.
					colValue = new Float(resultSet.getFloat(loop));
					clazs[0] = Float.class;
					break;
				case Types.DOUBLE:
					colValue = new Double(resultSet.getDouble(loop));
					clazs[0] = Double.class;
					break;
				case Types.TIMESTAMP:
				case Types.DATE:
				case Types.TIME:
					// DATE and TIME columns are also read as Timestamp, so the matching setter
					// must take a Timestamp.
					colValue = resultSet.getTimestamp(loop);
					clazs[0] = Timestamp.class;
					break;
				case Types.LONGVARBINARY:
				case Types.BLOB:
					// 取序列化最大值
					try {
						// Binary columns are expected to hold a Java-serialized object: a Blob is
						// first copied whole into bytes (Blob positions start at 1) and then
						// deserialized. A null column or any read or deserialization failure
						// prints the trace and passes null to the setter.
						colValue = resultSet.getObject(loop);
						if (colValue instanceof java.sql.Blob)
							colValue = ((java.sql.Blob) colValue).getBytes(1, (int) ((java.sql.Blob) colValue).length());
						byte[] byteV = new byte[15000];
						byteV = (byte[]) colValue;
						ByteArrayInputStream bS0 = new ByteArrayInputStream(byteV, 0, byteV.length);
						ObjectInputStream oS0 = new ObjectInputStream(bS0);
						colValue = oS0.readObject();
						oS0.close();
						bS0.close();
					} catch (Exception ex1) {
						ex1.printStackTrace();
						colValue = null;
					}
					// The setter for a binary column must declare an Object parameter for the
					// lookup below to find it.
					clazs[0] = Object.class;
					break;
				default:
					colValue = resultSet.getObject(loop);
					clazs[0] = (colValue != null ? colValue.getClass() : null);
					break;
				}
				// getMethod matches parameter types exactly, so a setter taking a primitive float
				// will not match Float.class; a missing setter or a failed invoke is ignored and
				// that property keeps its default value.
				try {
					varObj[0] = colValue;
					String methodName = Constructor.setMethodName(colName);
					method = entity.getClass().getMethod(methodName, clazs);
					method.invoke(entity, varObj);
				} catch (Exception ex2) {
				}
			}
			// Single-object mode leaves the loop after the first row, so any further rows are
			// never read.
			if (!isVector) {
				returnObj = entity;
				return returnObj;
			} else {
				if (entity != null)
					records.addElement(entity);
			}
		}
		return returnObj;
	}

	private static String sqlInsert(String tableName, String[] fieldName) {
		// Example: table t with fields {"id","name"} gives "insert into t(id,name) values (?,?)",
		// with placeholders in the order of fieldName.
		String _sqlInsert = "insert into " + tableName + "(";
		String _v = "values (";
		for (int i = 0; i < fieldName.length; i++) {
			if (i == 0) {
				_sqlInsert = _sqlInsert + fieldName[i];
				_v = _v + "?";
			} else {
				_sqlInsert = _sqlInsert + "," + fieldName[i];
				_v = _v + ",?";
			}
		}
		_sqlInsert = _sqlInsert + ") " + _v + ")";
		return _sqlInsert;
	}

	public static boolean insert(Connection con, String tableName, String[] fieldName, Vector vec) {
		// A null or empty Vector counts as success without touching the database. Every element is
		// bound with the same column list and added to one batch, so one failing element makes the
		// whole call return false.
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (vec == null || vec.size() < 1)
				return true;
			String sql = sqlInsert(tableName, fieldName);
			ps = con.prepareStatement(sql);
			// 插入
			for (int i = 0; i < vec.size(); i++) {
				setParams(ps, vec.elementAt(i), fieldName, 1);
				ps.addBatch();
			}
			ps.executeBatch();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return isOk;
	}

	public static boolean insert(Connection con, String tableName, String[] fieldName, Object _obj) {
		// A null object is treated as nothing to insert and returns true.
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (_obj == null)
				return true;
			String sql = sqlInsert(tableName, fieldName);
			ps = con.prepareStatement(sql);
			// 插入
			setParams(ps, _obj, fieldName, 1);
			ps.execute();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return isOk;
	}

	private static String sqlQuery(String tableName, String[] fieldName, String[] fieldNameWhere) {
		// A null or empty fieldName selects all columns with "select * from". Conditions are ANDed
		// equality tests whose placeholders follow the order of fieldNameWhere, which setParams
		// binds from index 1.
		String _sqlQuery = null;
		if (fieldName != null && fieldName.length > 0)
			for (int i = 0; i < fieldName.length; i++) {
				if (i == 0) {
					_sqlQuery = "select  " + fieldName[i];
				} else {
					_sqlQuery = _sqlQuery + "," + fieldName[i];
				}
			}
		if (_sqlQuery != null) {
			_sqlQuery = _sqlQuery + " from " + tableName;
		} else {
			_sqlQuery = "select * from " + tableName;
		}
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for (int i = 0; i < fieldNameWhere.length; i++) {
				if (i == 0) {
					_sqlQuery = _sqlQuery + " where " + fieldNameWhere[i] + "=?";
				} else {
					_sqlQuery = _sqlQuery + " and " + fieldNameWhere[i] + "=?";
				}
			}
		}
		return _sqlQuery;
	}

	private static String sqlUpdate(String tableName, String[] fieldNameUpdate, String[] fieldNameWhere) {
		// fieldNameUpdate must be non-empty, because the set list is only started inside the loop.
		// Example: {"name"} with where {"id"} gives "update t set name=? where id=?", so set
		// values take indexes 1 to n and where values start at n+1. With no where fields every row
		// is updated.
		String _sqlUpdate = null;
		for (int i = 0; i < fieldNameUpdate.length; i++) {
			if (i == 0) {
				_sqlUpdate = "update " + tableName + " set " + fieldNameUpdate[i] + "=?";
			} else {
				_sqlUpdate = _sqlUpdate + "," + fieldNameUpdate[i] + "=?";
			}
		}
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for (int i = 0; i < fieldNameWhere.length; i++) {
				if (i == 0) {
					_sqlUpdate = _sqlUpdate + " where " + fieldNameWhere[i] + "=?";
				} else {
					_sqlUpdate = _sqlUpdate + " and " + fieldNameWhere[i] + "=?";
				}
			}
		}
		return _sqlUpdate;
	}

	private static String sqlWhere(String[] fieldNameWhere) {
		// Returns an empty string when there are no conditions, so the caller's statement then
		// covers the whole table.
		String _sqlWhere = "";
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for (int i = 0; i < fieldNameWhere.length; i++) {
				if (i == 0) {
					_sqlWhere = _sqlWhere + " where " + fieldNameWhere[i] + "=?";
				} else {
					_sqlWhere = _sqlWhere + " and " + fieldNameWhere[i] + "=?";
				}
			}
		}
		return _sqlWhere;
	}

	public static boolean update(Connection con, String tableName, String[] fieldNameUpdate, Vector vec,
			String[] fieldNameWhere) {
		// Where values are bound after the set values; with two update fields, the first where
		// value goes to index 3, matching the placeholder order from sqlUpdate.
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (vec == null || vec.size() < 1)
				return true;
			String sql = sqlUpdate(tableName, fieldNameUpdate, fieldNameWhere);
			ps = con.prepareStatement(sql);
			for (int i = 0; i < vec.size(); i++) {
				setParams(ps, vec.elementAt(i), fieldNameUpdate, 1);
				if (fieldNameWhere != null && fieldNameWhere.length > 0)
					setParams(ps, vec.elementAt(i), fieldNameWhere, fieldNameUpdate.length + 1);
				ps.addBatch();
			}
			ps.executeBatch();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}

	public static boolean update(Connection con, String tableName, String[] fieldNameUpdate, Object _obj,
			String[] fieldNameWhere) {
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (_obj == null)
				return true;
			String sql = sqlUpdate(tableName, fieldNameUpdate, fieldNameWhere);
			ps = con.prepareStatement(sql);
			setParams(ps, _obj, fieldNameUpdate, 1);
			if (fieldNameWhere != null && fieldNameWhere.length > 0)
				setParams(ps, _obj, fieldNameWhere, fieldNameUpdate.length + 1);
			ps.execute();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}

	private static String sqlDelete(String tableName, String[] fieldNameWhere) {
		// Without where fields the statement deletes every row of the table.
		String _sqlDelete = "delete from " + tableName;
		if (fieldNameWhere != null && fieldNameWhere.length > 0) {
			for (int i = 0; i < fieldNameWhere.length; i++) {
				if (i == 0) {
					_sqlDelete = _sqlDelete + " where " + fieldNameWhere[i] + "=?";
				} else {
					_sqlDelete = _sqlDelete + " and " + fieldNameWhere[i] + "=?";
				}
			}
		}
		return _sqlDelete;
	}

	public static boolean delete(Connection con, String _tableName, String[] fieldName, Vector vec) {
		// A null or empty Vector returns true; otherwise each element supplies the where values
		// for one batched delete.
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (vec == null || vec.size() < 1)
				return true;
			String sql = sqlDelete(_tableName, fieldName);
			ps = con.prepareStatement(sql);
			for (int i = 0; i < vec.size(); i++) {
				setParams(ps, vec.elementAt(i), fieldName, 1);
				ps.addBatch();
			}
			ps.executeBatch();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}

	public static boolean updateOrInsert(Connection con, String tableName, String[] fieldNameUpdate, Object _obj,
			String[] fieldNameWhere) {
		// Checks for a matching row with "select 'X' from table where ...", binding the where
		// values from _obj, then updates if a row exists or otherwise inserts using the update and
		// where columns merged together. fieldNameWhere must be non-null here, since setParams
		// reads its length.
		boolean isOk = false;
		PreparedStatement ps = null;
		ResultSet _resultSet = null;
		try {
			sqlUpdate(tableName, fieldNameUpdate, fieldNameWhere);
			String _sqlExist = " select 'X'  from " + tableName + " " + sqlWhere(fieldNameWhere);
			ps = con.prepareStatement(_sqlExist);

			setParams(ps, _obj, fieldNameWhere, 1);
			_resultSet = ps.executeQuery();
			boolean isExist = false;
			if (_resultSet.next())
				isExist = true;
			// The existence query is closed and the variables cleared before update or insert
			// opens its own statement, so the finally block does not close them a second time.
			_resultSet.close();
			ps.close();
			_resultSet = null;
			ps = null;
			if (isExist) {
				isOk = update(con, tableName, fieldNameUpdate, _obj, fieldNameWhere);
			} else {
				isOk = insert(con, tableName, mergeFieldNames(fieldNameUpdate, fieldNameWhere), _obj);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}

	private static String[] mergeFieldNames(String[] first, String[] second) {
		// Keeps every name from first in order and appends each name from second that matches none
		// of them, ignoring case. Example: {"name","id"} and {"ID","code"} give
		// {"name","id","code"}; first must be non-null.
		Vector all = new Vector();
		for (int i = 0; i < first.length; i++)
			all.addElement(first[i]);
		if (second != null) {
			for (int i = 0; i < second.length; i++) {
				boolean found = false;
				for (int j = 0; j < first.length; j++) {
					if (first[j].equalsIgnoreCase(second[i]))
						found = true;
				}
				if (!found)
					all.addElement(second[i]);
			}
		}
		String[] result = new String[all.size()];
		all.copyInto(result);
		return result;
	}

	public static boolean delete(Connection con, String tableName, String[] fieldName, Object _obj) {
		// A null object returns true; otherwise one delete runs with where values read from _obj.
		boolean isOk = false;
		PreparedStatement ps = null;
		try {
			if (_obj == null)
				return true;
			String sql = sqlDelete(tableName, fieldName);
			ps = con.prepareStatement(sql);

			setParams(ps, _obj, fieldName, 1);
			ps.execute();
			isOk = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}

	private static void setParams(PreparedStatement ps, Object obj, String[] fieldName, int addPara) throws Exception {
		// Binds each named value from obj at index i + addPara, after reading it through
		// Constructor.getFieldValue with the lowercased name. Names ending in "obj" are serialized
		// to bytes and bound as a binary stream, the counterpart of readResultSet deserializing
		// BLOB columns.
		Object colValue = null;
		String fieldname = "";
		for (int i = 0; i < fieldName.length; i++) {
			fieldname = fieldName[i].toLowerCase();
			colValue = Constructor.getFieldValue(obj, fieldname);
			if (colValue != null) {
				if (fieldname.endsWith("obj") || fieldname.endsWith("bin_obj")) {
					byte[] byteV = new byte[1];
					ByteArrayOutputStream bS0 = new ByteArrayOutputStream(1);
					ObjectOutputStream oS0 = new ObjectOutputStream(bS0);
					oS0.writeObject(colValue);
					oS0.close();
					bS0.close();
					byteV = bS0.toByteArray();
					// The stream length passed to the driver is taken from the serialized byte
					// array.
					int iLength = byteV.length;
					ByteArrayInputStream bais = new ByteArrayInputStream(byteV);
					// 创建缓冲流
					BufferedInputStream bis = new BufferedInputStream(bais, 1000);
					// 设置buffered stream
					ps.setBinaryStream(i + addPara, bis, iLength);
				} else {
					// getBytes uses the platform default charset, so the 1500-byte limit counts
					// bytes, not characters: a 600-character string can exceed it when each
					// character takes three bytes. Longer strings are bound as a character stream
					// of their character length.
					if (colValue instanceof String && ((String) colValue).getBytes().length > 1500) { // 大于一定byte长度 转化为流存入
						StringReader sR = new StringReader((String) colValue);
						ps.setCharacterStream(i + addPara, sR, ((String) colValue).length());
					} else {
						ps.setObject(i + addPara, colValue);
					}
				}
			} else {
				// For a null value, the SQL type for setNull comes from the object's declared
				// field: Integer or int give INTEGER, Float and Double give NUMERIC, Timestamp
				// gives DATE, and any other type gives VARCHAR.
				String fieldKey = Constructor.replaceLeter(fieldname);
				if (fieldKey.length() > 0)
					fieldKey = fieldKey.substring(0, 1).toLowerCase() + fieldKey.substring(1);
				// getDeclaredField searches only obj's own class, not its superclasses; a field
				// that is not found throws, and the calling read or write fails.
				Field field = obj.getClass().getDeclaredField(fieldKey);
				field.getType();
				int iType = Types.VARCHAR;
				if (field.getType().getName().equals(Integer.class.getName())
						|| field.getType().getName().equals("int"))
					iType = Types.INTEGER;
				if (field.getType().getName().equals(Float.class.getName()))
					iType = Types.NUMERIC;
				if (field.getType().getName().equals(Double.class.getName()))
					iType = Types.NUMERIC;
				if (field.getType().getName().equals(Timestamp.class.getName()))
					iType = Types.DATE;
				ps.setNull(i + addPara, iType);
			}
		}
	}

	public static int readSeqNextVal(Connection con, String seq_name) {
		// Each call advances the sequence, because Oracle's nextVal is selected from dual; a null
		// connection or any failure returns -1.
		int nextVal = -1;
		Statement _statement = null;
		ResultSet _resultSet = null;
		try {
			if (con != null) {
				_statement = con.createStatement();
				String sql = "select " + seq_name + ".nextVal from dual";
				_resultSet = _statement.executeQuery(sql);
				if (_resultSet.next())
					nextVal = _resultSet.getInt(1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (_statement != null)
					_statement.close();
			} catch (Exception ee) {
			}
		}
		return nextVal;
	}

	public static String readSeqNextVal(Connection con, String seq_name, String format) {
		// to_char formats the next value with the given format, and ltrim strips the leading blank
		// that Oracle keeps for the sign; format '000000' and value 42 give "000042". Returns null
		// on failure.
		String tStr = null;
		Statement _statement = null;
		ResultSet _resultSet = null;
		try {
			if (con != null) {
				_statement = con.createStatement();
				String sql = "select ltrim(to_char(" + seq_name + ".nextVal,'" + format + "')) from dual";
				_resultSet = _statement.executeQuery(sql);
				if (_resultSet.next())
					tStr = _resultSet.getString(1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (_resultSet != null)
					_resultSet.close();
				if (_statement != null)
					_statement.close();
			} catch (Exception ee) {
			}
		}
		return tStr;
	}

}
