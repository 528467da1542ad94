/*
 * Stores Java objects and raw file contents in an Oracle BLOB column of a table, and reads them
 * back; the caller names the table and columns. Objects go through Java serialization and come
 * back through deserialization, while files are copied byte for byte. Each write deletes any row
 * with the id, inserts a new row, then selects that row's BLOB through OracleResultSet and fills
 * it, all in one transaction that commits at the end. Each operation has an int-id form, which
 * puts the id into the SQL text, and a String-id form, which binds it as a parameter. The read
 * methods catch errors and print them.
 */
package obtaVia.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class ObjectToDbUtil {
	
	/**
	 * 将对象序列化后写入指定表的BLOB列（先删除同id的旧记录）
	 * @param conn
	 * @param id
	 * @param obj
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 * @throws SQLException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static void insertObject(Connection conn, int id, Object obj, String tableName, 
			String idColName, String objColName) 
		 	throws SQLException, IOException, ClassNotFoundException {
		// Turning auto-commit off makes the delete, insert and BLOB write commit together. The
		// caller's original setting is put back only after the commit.
		boolean isCommit = conn.getAutoCommit();
		if (isCommit) {
			conn.setAutoCommit(false);   
		}		
		// Table and column names are always joined into the SQL text, because JDBC parameters can
		// bind only values. In this overload the int id is joined in too.
		String sql = "delete from " + tableName + " where " + idColName + " = " + id ;   
		PreparedStatement preStat = conn.prepareStatement(sql);   
		preStat.executeUpdate();
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		// The new row gets a fixed literal in the object column. This gives the select below a
		// BLOB value to obtain and overwrite.
		sql = "insert into " + tableName 
						+ " (" + idColName + "," + objColName 
						+ ") values (" +id+",'010101010101010101010101010101')";   
		preStat = conn.prepareStatement(sql);   
		preStat.executeUpdate();
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
    	sql = "select " + objColName + " from " + tableName + " where " + idColName + " = " + id;   
		preStat = conn.prepareStatement(sql);   		
		ResultSet rs = preStat.executeQuery();
		BLOB blob = null;
		if (rs.next()) {
			// The cast requires the Oracle JDBC driver's result set. If no row matches, nothing is
			// written and the delete and insert still commit.
			blob = ((OracleResultSet)rs).getBLOB(1);
			fillBlob(blob, obj);
		}
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		if(rs != null){
			rs.close();
		}
		conn.commit();
		conn.setAutoCommit(isCommit);
	}
	
	/**
	 * 将对象序列化后写入指定表的BLOB列（先删除同id的旧记录）
	 * @param conn
	 * @param id
	 * @param obj
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 * @throws SQLException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static void insertObject(Connection conn, String id, Object obj, String tableName, 
			String idColName, String objColName) 
		 	throws SQLException, IOException, ClassNotFoundException {
		boolean isCommit = conn.getAutoCommit();
		if (isCommit) {
			conn.setAutoCommit(false);   
		}		
		// Same steps as the int overload, but the id is bound with setString in each of the three
		// statements.
		String sql = "delete from " + tableName + " where " + idColName + " = ?";   
		PreparedStatement preStat = conn.prepareStatement(sql);   
		preStat.setString(1, id);
		preStat.executeUpdate();
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		sql = "insert into " + tableName 
						+ " (" + idColName + "," + objColName 
						+ ") values (?,'010101010101010101010101010101')";   
		preStat = conn.prepareStatement(sql.toString());   
		preStat.setString(1, id);
		preStat.executeUpdate();
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
    	sql = "select " + objColName + " from " + tableName + " where " + idColName + " = ?";   
		preStat = conn.prepareStatement(sql);   		
		preStat.setString(1, id);
		ResultSet rs = preStat.executeQuery();
		BLOB blob = null;
		if (rs.next()) {
			blob = ((OracleResultSet)rs).getBLOB(1);
			fillBlob(blob, obj);
		}
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		if(rs != null){
			rs.close();
		}
		conn.commit();
		conn.setAutoCommit(isCommit);
	}
	
	/**
	 * Serializes obj straight into the BLOB's binary output stream. Closing oos flushes the
	 * buffered serialized bytes into the BLOB. If obj or any object it reaches is not
	 * Serializable, writeObject throws NotSerializableException, which is an IOException.
	 */
	private static void fillBlob(BLOB blob, Object obj) throws SQLException, IOException {
		OutputStream outstream = blob.getBinaryOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream);
		oos.writeObject(obj);
		if(oos != null){
			oos.close();
		}
		if (outstream != null) {
			outstream.close();
		}
	}
	
	/**
	 * 从指定表的BLOB列读取并反序列化对象，出错或无记录时返回null
	 * @param conn
	 * @param id
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 * @return 读取到的对象
	 */
	public static Object readObject(Connection conn, int id, String tableName, 
			String idColName, String objColName)
	{
		// obj is still null after no matching row or after any caught exception. A caller
		// therefore gets null in either case and cannot tell them apart from a stored null.
		Object obj = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		try {
			String sql = "select " + objColName + " from " + tableName + " where " + idColName + " = " + id;   
			preStat = conn.prepareStatement(sql);   		
			rs = preStat.executeQuery();
			if (rs.next()) {		
				BLOB blob = ((OracleResultSet)rs).getBLOB(1);
				obj = dumpBlob(blob);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(rs != null){
					rs.close();
				}
				if(preStat != null){
					preStat.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
	
	/**
	 * 从指定表的BLOB列读取并反序列化对象，出错或无记录时返回null
	 * @param conn
	 * @param id
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 * @return 读取到的对象
	 */
	public static Object readObject(Connection conn, String id, String tableName, 
			String idColName, String objColName)
	{
		// Same lookup as the int overload, with the id bound as a parameter.
		Object obj = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		try {
			String sql = "select " + objColName + " from " + tableName + " where " + idColName + " = ?";   
			preStat = conn.prepareStatement(sql);   		
			preStat.setString(1, id);
			rs = preStat.executeQuery();
			if (rs.next()) {
				BLOB blob = ((OracleResultSet)rs).getBLOB(1);
				obj = dumpBlob(blob);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(rs != null){
					rs.close();
				}
				if(preStat != null){
					preStat.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	/**
	 * Reads exactly one object from the start of the BLOB stream, so it mirrors fillBlob. Every
	 * class in the stored object graph must be loadable here or ClassNotFoundException is thrown.
	 * readObject catches it and returns null.
	 */
	private static Object dumpBlob(BLOB blob) throws SQLException, IOException, ClassNotFoundException {
		InputStream instream = blob.getBinaryStream();
		ObjectInputStream oi;
		oi = new ObjectInputStream(instream);
		Object obj = oi.readObject();
		if (instream != null) {
			instream.close();
		}
		if(oi != null){
			oi.close();
		}
		return obj;
	}
	   
	/**
	 * 将文件内容写入指定表的BLOB列（先删除同id的旧记录）
	 * @param conn
	 * @param id
	 * @param file
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 * @throws SQLException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static void insertFile(Connection conn, int id, 
			File file, String tableName, String idColName, String objColName) 
			throws SQLException, IOException, ClassNotFoundException {
		boolean isCommit = conn.getAutoCommit();
		if (isCommit) {
			conn.setAutoCommit(false);   
		}		
		// The whole file is loaded into memory before any SQL runs, so a read failure leaves the
		// table unchanged.
		byte  [] a = null;
		FileInputStream fin = null;
		fin = new FileInputStream(file);
		// The size is taken once and cast to int, and the loop keeps reading until that many bytes
		// are in a. Example: a 10-byte file read as 6 bytes and then 4 moves itotal from 0 to 6 to
		// 10, and the loop stops.
		int flength = (int)file.length();
		System.out.println("file length:"+flength);
		int itotal = 0;
		a = new byte[flength];
		int i = 0;
		while(itotal < flength){
			i = fin.read(a,(int)itotal,flength-itotal);
			itotal = itotal+i;
		}
		if(fin != null){
			fin.close();
		}
		System.out.println("read itotal::"+itotal);
		String sql = "delete from " + tableName + " where " + idColName + " = " + id ;   
		PreparedStatement preStat = conn.prepareStatement(sql);   
		preStat.executeUpdate();
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		// EMPTY_BLOB() creates an empty Oracle LOB. The select that follows can then return a
		// locator for it.
		sql = "insert into " + tableName 
						+ " (" + idColName + "," + objColName + ") values (" +id+",EMPTY_BLOB())";   
		preStat = conn.prepareStatement(sql);   
		preStat.executeUpdate();
		if(preStat != null){
			preStat.close();
			preStat = null;
		}
		sql = "select " + objColName + " from " + tableName + " where " + idColName + " = " + id;   
		preStat = conn.prepareStatement(sql);   		
		ResultSet rs = preStat.executeQuery();
		BLOB blob = null;
		if (rs.next()) {
			blob = ((OracleResultSet)rs).getBLOB(1);
			// LOB offsets start at 1, so this writes all of a from the start of the BLOB. j is the
			// number of bytes the driver reports as written.
			int j = blob.putBytes(1, a);
			System.out.println("字节数:"+j);
		}
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		if(rs != null){
			rs.close();
		}
		conn.commit();
		// The success message prints after the commit, even when no row was found for the id.
		System.out.println("文件写库成功");
		conn.setAutoCommit(isCommit);
	}
	
	/**
	 * 将文件内容写入指定表的BLOB列（先删除同id的旧记录）
	 * @param conn
	 * @param id
	 * @param file
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 * @throws SQLException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static void insertFile(Connection conn, String id, 
			File file, String tableName, String idColName, String objColName) 
			throws SQLException, IOException, ClassNotFoundException {
		boolean isCommit = conn.getAutoCommit();
		if (isCommit) {
			conn.setAutoCommit(false);   
		}		
		// Same steps as the int overload, with the id bound by setString in the delete, insert and
		// select.
		byte  [] a = null;
		FileInputStream fin = null;
		fin = new FileInputStream(file);
		int flength = (int)file.length();
		System.out.println("file length:"+flength);
		int itotal = 0;
		a = new byte[flength];
		int i = 0;
		while(itotal < flength){
			i = fin.read(a,(int)itotal,flength-itotal);
			itotal = itotal+i;
		}
		if(fin != null){
			fin.close();
		}
		System.out.println("read itotal::"+itotal);
		String sql = "delete from " + tableName + " where " + idColName + " = ?";   
		PreparedStatement preStat = conn.prepareStatement(sql);   
		preStat.setString(1, id);
		preStat.executeUpdate();
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		sql = "insert into " + tableName 
						+ " (" + idColName + "," + objColName 
						+ ") values (?,EMPTY_BLOB())";   
		preStat = conn.prepareStatement(sql);   
		preStat.setString(1, id);
		preStat.executeUpdate();
		if(preStat != null){
			preStat.close();
			preStat = null;
		}
		sql = "select " + objColName + " from " + tableName + " where " + idColName + " = ?";   
		preStat = conn.prepareStatement(sql);   		
		preStat.setString(1, id);
		ResultSet rs = preStat.executeQuery();
		BLOB blob = null;
		if (rs.next()) {
			blob = ((OracleResultSet)rs).getBLOB(1);
			int j = blob.putBytes(1, a);
			System.out.println("字节数:"+j);
		}
		if(preStat!=null){
			preStat.close();
			preStat = null;
		}
		if(rs != null){
			rs.close();
		}
		conn.commit();
		System.out.println("文件写库成功");
		conn.setAutoCommit(isCommit);
	}
	
	/**
	 * 从指定表的BLOB列读取内容并写入文件
	 * @param conn
	 * @param id
	 * @param filePath
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 */
	public static void readFile(Connection conn, int id,
			String filePath, String tableName, String idColName, String objColName)
	{
		try{
			// Loads the whole BLOB into memory with getBytes from position 1 for its full length.
			// The length is cast to int.
			byte [] a = null;
			FileOutputStream fout = null;
			PreparedStatement preStat = null;
			String sql = "select " + objColName + " from " + tableName + " where " + idColName + " = " + id;   
			preStat = conn.prepareStatement(sql);   		
			ResultSet rs = preStat.executeQuery();
			BLOB blob = null;
			if (rs.next()) {
				blob = ((OracleResultSet)rs).getBLOB(1);
				a = blob.getBytes(1,(int)blob.length());
				System.out.println("字节数:"+a.length);
			}
			// With no matching row, a stays null and this SQLException goes to the catch below.
			// The exception is printed and no file is created.
			if(a == null) throw new SQLException("没有id为" + id + "的记录");
			// FileOutputStream overwrites any existing file at filePath.
			fout = new FileOutputStream(new File(filePath));
			fout.write(a, 0, a.length);
			fout.flush();
			if(fout != null){
				fout.close();
			}
			if(preStat!=null){
				preStat.close();
				preStat = null;
			}
			if(rs!=null){
				rs.close();
				rs = null;
			}
			System.out.println("文件读取成功");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 从指定表的BLOB列读取内容并写入文件
	 * @param conn
	 * @param id
	 * @param filePath
	 * @param tableName
	 * @param idColName
	 * @param objColName
	 */
	public static void readFile(Connection conn, String id,
			String filePath, String tableName, String idColName, String objColName){
		try{
			// Same flow as the int overload, with the id bound as a parameter.
			byte [] a = null;
			FileOutputStream fout = null;
			PreparedStatement preStat = null;
			String sql = "select " + objColName + " from " + tableName + " where " + idColName + " = ?";   
			preStat = conn.prepareStatement(sql);   		
			preStat.setString(1, id);
			ResultSet rs=preStat.executeQuery();
			BLOB blob;
			if (rs.next()) {
				blob = ((OracleResultSet)rs).getBLOB(1);
				a = blob.getBytes(1,(int)blob.length());
				System.out.println("字节数:"+a.length);
			}
			// A missing row produces the same printed SQLException, and no file is written.
			if(a == null) throw new SQLException("没有id为" + id + "的记录");
			fout = new FileOutputStream(new File(filePath));
			fout.write(a, 0, a.length);
			fout.flush();
			if(fout != null){
				fout.close();
			}
			if(preStat!=null){
				preStat.close();
				preStat = null;
			}
			if(rs!=null){
				rs.close();
			}
			System.out.println("文件读取成功");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
