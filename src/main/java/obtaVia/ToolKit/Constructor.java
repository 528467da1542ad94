/*
 * Reflection utilities that move values between objects and property names, SQL result rows and
 * Hashtables, and that deep-copy and compare such objects. replaceLeter turns property names into
 * getter and setter names. getFieldValue falls back from a public getter to reading the field
 * itself. setFieldValue falls back from a setter to a public field, and it parses null or String
 * input for primitive numeric parameters. The two ConstructFromDatabase methods, Construct,
 * ConstructM and Clone each create an instance through a no-arg constructor, then fill it through
 * these helpers or by direct field assignment, while compareDTO reads properties in pairs and
 * checks them with compare. Most methods print and swallow exceptions, so a failure usually shows
 * up as a skipped property, a partial object or an empty result.
 */
package obtaVia.ToolKit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/** 
 * 持久类的装配、解析，判定，dto之间的交互等工具方法
 */
public class Constructor {
    
	/**
	 * 将下划线形式的字段名转换为首字母大写的驼峰形式，下划线后紧跟数字时保留下划线。
	 */
	public static String replaceLeter(String field_name){
		// The result is built one character at a time. next records that the previous character
		// was a dropped underscore, so this character is upper-cased. Examples: "user_name" gives
		// "UserName", "col_1" keeps its underscore and gives "Col_1", and a trailing underscore is
		// dropped because nc stays a space. Empty input gives an empty string.
		String fieldName="";
		char nc=' ';
		char c=' ';
		boolean next=false;
		for(int i=0;i<field_name.length();i++){
			c=field_name.charAt(i);
			nc=' ';
			if(i+1<field_name.length()){
				nc=field_name.charAt(i+1);
			}
			// An underscore is dropped only when the next character is not a digit. An underscore
			// before a digit falls through to the else branch and is appended as it is.
			if(c=='_'&&!Character.isDigit(nc)){
				next=true;
			}else{
				if( i==0 || next ){
					fieldName=fieldName+field_name.substring(i,i+1).toUpperCase() ;
				}else{
					fieldName=fieldName + field_name.substring(i,i+1) ;
				}
				next=false;
			}
		}

		return fieldName;
	}
	
	/**
	 * Example: "user_name" gives "setUserName". "userName" also gives "setUserName", because only
	 * the first letter is raised.
	 */
	public static String setMethodName(String field_name){
    	return "set"+replaceLeter( field_name );
    }
    
	public static String getMethodName(String field_name){
    	return "get"+replaceLeter( field_name );
    }
	
	/**
	 * Returns the camel form with a lower-case first letter, so "user_name" gives "userName". The
	 * length check keeps empty input empty.
	 */
	public static String changeValue(String fieldName){
		String fn=replaceLeter(fieldName);
		if(fn.length()>0)
		fn=fn.substring(0,1).toLowerCase()+fn.substring(1);
		return fn;
	}

    /**
     * Calls the public no-arg getter built from the field name. If there is none, the field is
     * made accessible and read directly, so private fields can be read too. A null obj or field
     * gives null, and exceptions thrown by the getter propagate.
     */
    public static Object getFieldValue(Object obj,Field field)throws Exception {
    	if(obj==null)return null;
    	if(field==null)return null;
        Object fieldValue = null;
        String fieldName = field.getName();
        String methodName = getMethodName(fieldName);
        //查找相应的get方法
        Method m =null;
        try {
			m = obj.getClass().getMethod(methodName, null);
		} catch (NoSuchMethodException e) {
			field.setAccessible(true);
			return field.get(obj);
		}
      
        //调用相应的get方法，得到的返回值为该属性的值
        
        	fieldValue = m.invoke(obj,null);
       
       

        return fieldValue;
    }
	
	/**
	 * Uses the same getter lookup as the Field version. The fallback here is getField, which finds
	 * only public fields, inherited ones included. A private field with no getter therefore makes
	 * this throw NoSuchFieldException. A null or empty name gives null.
	 */
	public static Object getFieldValue(Object obj,String fieldName)throws Exception {
    	if(obj==null)return null;
        if(fieldName==null||fieldName.equals(""))return null;
        Object fieldValue = null;
        
            
        String methodName = getMethodName(fieldName);
        //查找相应的get方法
        Method m =null;
        try {
			m = obj.getClass().getMethod(methodName, null);
		} catch (NoSuchMethodException e) {
			return obj.getClass().getField(fieldName).get(obj);
		}
      
        //调用相应的get方法，得到的返回值为该属性的值
       


        	fieldValue = m.invoke(obj,null);
       
       

        return fieldValue;
    }

	public static void setFieldValue(Object obj,String fieldName,Class cName,Object newFieldValue){//obj是持久类,fieldName是属性名字,cName是属性类型，newFieldValue是属性新值
		try {
			String methodName = setMethodName(fieldName);
	        //查找相应的set方法
	        Class[] c={cName};
	        Method m =null;
	        // getMethod needs the single parameter type to be exactly cName. When there is no such
	        // setter it throws NoSuchMethodException, which the catch below prints, and obj is
	        // left unchanged.
	        m = obj.getClass().getMethod(methodName, c);


	        if(m==null){
	        	return;
	        }
	        Object[] o={newFieldValue};
	        // For a primitive int, long, float or double parameter, a null or String value is
	        // parsed, with null and "" treated as "0". So "" passed to an int setter sends 0, and
	        // "12" sends 12. A non-numeric string throws NumberFormatException, which is printed.
	        // Any other value is passed unchanged.
	        if(c[0].getName().equals("int")&&((newFieldValue==null)||(newFieldValue instanceof String))){
	        	if((newFieldValue==null)||((String)newFieldValue).equals("")){
	        		newFieldValue="0";
	        	}
	        	o[0]=Integer.valueOf((String)newFieldValue);
	        }else if(c[0].getName().equals("long")&&((newFieldValue==null)||(newFieldValue instanceof String))){
	        	if((newFieldValue==null)||((String)newFieldValue).equals("")){
	        		newFieldValue="0";
	        	}
	        	o[0]=Long.valueOf((String)newFieldValue);
	        }else if(c[0].getName().equals("float")&&((newFieldValue==null)||(newFieldValue instanceof String))){
	        	if((newFieldValue==null)||((String)newFieldValue).equals("")){
	        		newFieldValue="0";
	        	}
	        	o[0]=Float.valueOf((String)newFieldValue);
	        }else if(c[0].getName().equals("double")&&((newFieldValue==null)||(newFieldValue instanceof String))){
	        	if((newFieldValue==null)||((String)newFieldValue).equals("")){
	        		newFieldValue="0";
	        	}
	        	o[0]=Double.valueOf((String)newFieldValue);
	        }else{
	        	o[0] = newFieldValue;
	        }
	        
	        m.invoke(obj, o);
			
		}


   catch (Exception e) {
	// Every failure is printed and swallowed, so callers cannot tell whether the value was set.
	e.printStackTrace();
}

        return;		
	}

	
	public static void setFieldValue(Object obj,Field field,Object newFieldValue){
		try {
			// Only the field's name is used, so the Field does not need to come from obj's class.
			// A null field is caught and printed.
			setFieldValue(obj,field.getName(),newFieldValue);
		}  catch (Exception e) {
			e.printStackTrace();
		}
		
	}


	/**
	 * Takes the first public method with the setter name, whatever its parameters. When that name
	 * is overloaded, which method is found depends on the order getMethods returns, and that order
	 * is not specified. Every failure is caught and printed, so the declared Exception never
	 * leaves this method.
	 */
	public static void setFieldValue(Object obj,String fieldName,Object newFieldValue)throws Exception{
		try {
			String methodName = setMethodName(fieldName);
			//查找相应的set方法
			Method m =null;
			Method[] ms=obj.getClass().getMethods();
			
			for(int i=0;i<ms.length;i++){
				if(ms[i].getName().equals(methodName)){
					m=ms[i];
					break;
				}
			}


			//没有set方法时直接对公有属性赋值
			if(m==null){
				// getField finds only public fields, so a non-public field without a setter ends
				// in a printed NoSuchFieldException.
				obj.getClass().getField(fieldName).set(obj, newFieldValue);
				return;
			}
			// Only the first parameter type drives the conversion. The null, empty and String
			// rules are the same as in the cName version.
			Class[] c=m.getParameterTypes();
			Object[] o={newFieldValue};
			if(c[0].getName().equals("int")&&((newFieldValue==null)||(newFieldValue instanceof String))){
				if((newFieldValue==null)||((String)newFieldValue).equals("")){
					newFieldValue="0";
				}
				o[0]=Integer.valueOf((String)newFieldValue);
			}else if(c[0].getName().equals("long")&&((newFieldValue==null)||(newFieldValue instanceof String))){
				if((newFieldValue==null)||((String)newFieldValue).equals("")){
					newFieldValue="0";
				}
				o[0]=Long.valueOf((String)newFieldValue);
			}else if(c[0].getName().equals("float")&&((newFieldValue==null)||(newFieldValue instanceof String))){
				if((newFieldValue==null)||((String)newFieldValue).equals("")){
					newFieldValue="0";
				}
				o[0]=Float.valueOf((String)newFieldValue);
			}else if(c[0].getName().equals("double")&&((newFieldValue==null)||(newFieldValue instanceof String))){
				if((newFieldValue==null)||((String)newFieldValue).equals("")){
					newFieldValue="0";
				}
				o[0]=Double.valueOf((String)newFieldValue);
			}else{
				o[0] = newFieldValue;
			}

			m.invoke(obj, o);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return;	
		
	}
	
	/**
	 * 执行查询，按列名对应的已声明属性装配指定类的对象
	 * @param con
	 * @param sql
	 * @param className
	 * @return 装配好的对象集合，出错时为空集合
	 */
	public static Vector ConstructFromDatabaseF(Connection con,String sql,String className){
		// Each row gives one new instance of className. A column is used only if a field declared
		// directly on that class has exactly the lower-cased column name, so inherited fields are
		// not found. The value is written through setFieldValue, which uses the setter built from
		// that name or a public field.
		Object obj,cObj;
		Field field;
		Statement sm=null;
		ResultSet rs=null;
		
		Vector tVector=new Vector();
		
		try{
			// A null connection returns an empty Vector. The statement and result set are closed
			// in finally, while the connection stays open for the caller.
			if(con!=null){
				sm=con.createStatement();
				rs=sm.executeQuery(sql);
				ResultSetMetaData md=rs.getMetaData();
				
				String colName="";
				int k=1;
				
				obj=null;cObj=null;
				field=null;

				while(rs.next()){
					cObj=Class.forName(className).newInstance();
					
					for(int i=1;i<=md.getColumnCount();i++){
						colName=md.getColumnName(i).toLowerCase();
						k=md.getColumnType(i);
						
						switch(k){
			                case java.sql.Types.NUMERIC:
			                case java.sql.Types.DECIMAL:
			                case java.sql.Types.INTEGER:
			                {
			                	// NUMERIC and DECIMAL leave obj alone here. Their value is read at
			                	// the field check below, once the field type is known. For
			                	// INTEGER, getInt returns 0 for SQL NULL, so a null column becomes
			                	// Integer 0.
			                	if(k==java.sql.Types.INTEGER)
			                	obj=new Integer(rs.getInt(i));		                    	
			                    break;
			                }
			                case java.sql.Types.FLOAT:
			                {
			                	obj=new Float(rs.getFloat(i));
			                    break;
			                }
			                case java.sql.Types.DOUBLE:
			                {
			                	obj=new Double(rs.getDouble(i));
			                    break;
			                }
			                case java.sql.Types.DATE:
			                case java.sql.Types.TIME:
			                case java.sql.Types.TIMESTAMP:
			                {
			                	// DATE and TIME columns are read as Timestamp as well.
			                	obj=rs.getTimestamp(i);
			                    break;
			                }
			                case java.sql.Types.CHAR:
			                case java.sql.Types.VARCHAR:{
			                	obj=rs.getString(i);
			                	  break;
			                	   
			                }
			                default:{
			                	obj=rs.getObject(i);
			                }
			                
			            }
						
						try{
							field=cObj.getClass().getDeclaredField(colName);
						}catch (NoSuchFieldException e2) {
	                        	field=null;
	                    }
						
						// Decimal columns are converted to the field's type by toNumber, so 12.9
						// read into an int field gives 12. For SQL NULL, a non-primitive field
						// gets null, while a primitive field keeps the 0 that toNumber puts in
						// place of null.
						if(field!=null&&(k==java.sql.Types.NUMERIC||k==java.sql.Types.DECIMAL)){
							obj=toNumber(field.getType(),rs.getBigDecimal(i));
							if(rs.wasNull()&&!field.getType().isPrimitive())obj=null;
						}
						// setFieldValue prints and swallows its own errors, so a column that
						// cannot be set does not stop the row.
						if(field!=null)
	                    Constructor.setFieldValue(cObj, field,obj);
	                
	                
					}
					
					if(cObj!=null)
					tVector.addElement(cObj);
				}
				
			}
		}
		catch(Exception e){
			e.printStackTrace();
			// Any other error, such as a bad class name or a failed query, discards the rows
			// already built. The caller then gets an empty Vector, just as for a query with no
			// rows.
			tVector.removeAllElements();
		}finally{
			try{
				if(rs!=null)
					rs.close();
				if(sm!=null)
					sm.close();
			}catch(Exception e){
				;
			}
		}
		
		return tVector;
	}
	/*
	 * 执行查询，按列名调用对应的set方法装配指定类的对象
	 * */
	public static Vector ConstructFromDatabaseM(Connection con,String sql,String className){
		// Runs the same row loop as ConstructFromDatabaseF. Here each column is written through a
		// public setter, inherited ones included, whose parameter type must match a type chosen
		// from the column type, so no declared field is needed.
		Object obj,cObj;
		Field field;
		Statement sm=null;
		ResultSet rs=null;
		
		Vector tVector=new Vector();
		
		try{
			if(con!=null){
				sm=con.createStatement();
				rs=sm.executeQuery(sql);
				ResultSetMetaData md=rs.getMetaData();
				
				String colName="";
				int k=1;
				
				obj=null;cObj=null;
				field=null;
				
				Method method=null;
				// pClass and pObject are reused for every column, and both are overwritten before
				// each lookup.
				Class[] pClass=new Class[1];
				Object[] pObject=new Object[1];

				while(rs.next()){
					cObj=Class.forName(className).newInstance();
					
					for(int i=1;i<=md.getColumnCount();i++){
						colName=md.getColumnName(i).toLowerCase();
						k=md.getColumnType(i);
						
						switch(k){
			                case java.sql.Types.NUMERIC:
			                case java.sql.Types.DECIMAL:
			                case java.sql.Types.INTEGER:
			                {
			                	Class t=DBOperation.setterParamType(cObj,colName);
			                	// t is the class DBOperation.setterParamType gives for this
			                	// column. toNumber(t,null) is non-null only for int, long, float,
			                	// double and their wrappers. Together with the BigDecimal test,
			                	// this takes the conversion path only for types toNumber handles.
			                	if(k!=java.sql.Types.INTEGER&&t!=null&&(t==BigDecimal.class||toNumber(t,null)!=null)){
			                		obj=toNumber(t,rs.getBigDecimal(i));
			                		if(rs.wasNull()&&!t.isPrimitive())obj=null;
			                		pClass[0]=t;
			                	}else{
			                		// INTEGER columns, and decimal columns whose target type is
			                		// unknown or unsupported, are read with getInt. They need a
			                		// setter that takes primitive int, and SQL NULL becomes 0.
			                		obj=new Integer(rs.getInt(i));
			                		pClass[0]=int.class;
			                	}
			                    break;
			                }
			                case java.sql.Types.FLOAT:
			                {
			                	obj=new Float(rs.getFloat(i));
			                	// getMethod matches parameter types exactly. A FLOAT or DOUBLE
			                	// column therefore needs a setter that takes the wrapper type; a
			                	// setter declared with primitive float or double is not found.
			                	pClass[0]=Float.class;
			                    break;
			                }
			                case java.sql.Types.DOUBLE:
			                {
			                	obj=new Double(rs.getDouble(i));
			                	pClass[0]=Double.class;
			                    break;
			                }
			                case java.sql.Types.DATE:
			                case java.sql.Types.TIME:
			                case java.sql.Types.TIMESTAMP:
			                {
			                	obj=rs.getTimestamp(i);
			                	pClass[0]=Timestamp.class;
			                    break;
			                }
			                case java.sql.Types.CHAR:
			                case java.sql.Types.VARCHAR:{
			                	obj=rs.getString(i);
			                	pClass[0]=String.class;
			                	  break;
			                	   
			                }
			                default:{
			                	obj=rs.getObject(i);
			                	// For any other SQL type, the parameter type is the runtime class
			                	// of the value.
			                	pClass[0]=(obj!=null?obj.getClass():null);
			                }
			                
			            }
						
						// A failure to find or call the setter is ignored without printing, so
						// unmatched columns are skipped silently.
						try{
							pObject[0]=obj;
							String mname=setMethodName(colName);
							Method m=cObj.getClass().getMethod(mname, pClass);
							m.invoke(cObj, pObject);

						}catch (Exception e2) {
	                    }
	                
	                
					}
					
					if(cObj!=null)
					tVector.addElement(cObj);
				}
				
			}
		}
		catch(Exception e){
			e.printStackTrace();
			tVector.removeAllElements();
		}finally{
			try{
				if(rs!=null)
					rs.close();
				if(sm!=null)
					sm.close();
			}catch(Exception e){
				;
			}
		}
		
		return tVector;
	}
	
	/**
	 * Converts v to the given numeric primitive or wrapper type, treating null as zero; 12.9
	 * converted to int gives 12. For any other type v is returned unchanged, so a null v stays
	 * null. ConstructFromDatabaseM relies on this to test whether a type is supported.
	 */
	private static Object toNumber(Class type,BigDecimal v){
		BigDecimal n=(v==null?BigDecimal.ZERO:v);
		if(type==int.class||type==Integer.class)return new Integer(n.intValue());
		if(type==long.class||type==Long.class)return new Long(n.longValue());
		if(type==float.class||type==Float.class)return new Float(n.floatValue());
		if(type==double.class||type==Double.class)return new Double(n.doubleValue());
		return v;
	}
	
	/**
	 * Assigns each declared field whose name is a key in hash with Field.set, without making the
	 * field accessible, so a non-public field raises IllegalAccessException. That error, or a type
	 * mismatch, is printed, and the object comes back holding only the fields set before it. The
	 * result is null only when instantiation fails.
	 */
	public static Object Construct(Hashtable hash,String className){
		Object cObj = null;
		try{
			cObj=Class.forName(className).newInstance();
			Field[] f= cObj.getClass().getDeclaredFields();
			String tmp="";
			for(int i=0;i<f.length;i++){
				tmp=f[i].getName();
				Object obj=hash.get(tmp);
				if(obj!=null){
					f[i].set(cObj, obj);
				}
			}
			return cObj;
		}catch(Exception e){
			e.printStackTrace();
		}
		return cObj;
	}
	
	/**
	 * 按Hashtable中的键值，通过set方法装配指定类的对象。
	 */
	public static Object ConstructM(Hashtable hash,String className){
		// Every key is cast to String, so a non-String key ends the loop and the partly filled
		// object is returned. Failures for a single key happen inside setFieldValue, where they
		// are printed and skipped.
		Object cObj = null;
		try{
			cObj=Class.forName(className).newInstance();
			
			Object obj;
			for(Enumeration en=hash.keys();en.hasMoreElements();){
				String key=(String) en.nextElement();
				obj=hash.get(key);
				if(obj==null)continue;
				setFieldValue(cObj,key,obj);
			}
			
			return cObj;
		}catch(Exception e){
			e.printStackTrace();
		}
		return cObj;
	}

	/**
	 * 该方法用于复制dto相应对象，其中List与Map属性递归复制。
	 */
	public static Object Clone(Object obj){
		// The copy comes from the class's no-arg constructor, found by class name. Without one,
		// the error is printed and null is returned.
		Object cObj = null;
		if(obj==null)return null;
		try{
			cObj=Class.forName(obj.getClass().getName()).newInstance();
			// Lists are copied element by element and maps entry by entry, with each element or
			// value cloned recursively. Map keys are shared with the source.
			if(cObj instanceof List){
				List oVector=(List)obj;
				for(int i=0;i<oVector.size();i++){
					((List) cObj).add(Clone(oVector.get(i)));
				}				
				return cObj;
				
			}else if(cObj instanceof Map){
				Map oHash=(Map)obj;
				Object key;
				Iterator en=oHash.keySet().iterator();
				while(en.hasNext()){
					key=en.next();
					((Map) cObj).put(key,Clone(oHash.get(key)));
				}
				return cObj;
			}
			// For other objects, only fields declared on the object's own class are copied, each
			// read with getFieldValue and written with setFieldValue. A private field with no
			// setter is therefore not written. List and Map values are cloned recursively, other
			// values are shared by reference, and final fields of other kinds are skipped.
			Field f[]= obj.getClass().getDeclaredFields();
			for(int i=0;i<f.length;i++){
				Field field=f[i];
				Object tObj=Constructor.getFieldValue(obj, field);
				if(tObj instanceof List){
					Constructor.setFieldValue(cObj, field, Clone(tObj));																	
				}else if(tObj instanceof Map){
					Constructor.setFieldValue(cObj, field, Clone(tObj));
				}else{
					if(!Modifier.isFinal(f[i].getModifiers())){
					Constructor.setFieldValue(cObj, field, tObj);
					}
				}
			}
			return cObj;
		}catch(Exception e){
			e.printStackTrace();
		}
		return cObj;
	}
	
	/**
	 * 该方法用于获取DTO的属性值。
	 */
	public static Hashtable getFieldValueSet(Object obj,String[] fieldNameSet){
		Hashtable<String,Object> hash=new Hashtable<String,Object>();
		// With a null fieldNameSet, every field declared on obj's own class is read, and obj must
		// then be non-null. Each name goes through the name-based getFieldValue, so a private
		// field needs a getter. Read errors are printed, and null values are left out.
		if(fieldNameSet==null){
			Field[] f = obj.getClass().getDeclaredFields();
			fieldNameSet=new String[f.length];
			Field field = null;
			for(int i=0;i<f.length;i++){				
				fieldNameSet[i]=f[i].getName();
			}
		}
					
		String fn=null;
		Object fObj=null;
		for(int i=0;i<fieldNameSet.length;i++){
			fn=fieldNameSet[i];
			try {
				fObj=Constructor.getFieldValue(obj,fn);
			} catch (Exception e) {
				e.printStackTrace();
				fObj=null;
			} 
			if(fObj!=null)hash.put(fn, fObj);
		}
		return hash;
	}
	
	/**
	 * 该方法用于根据类名和方法名直接运行该类中的该方法，但不能使用有参方法。
	 */
	public static boolean actMethod(String className,String methodName){
		// Creates an instance of className and calls the first public method with that name,
		// inherited ones included, passing no arguments. Returns true only when the call
		// completes. A missing method gives false. A method that needs parameters makes invoke
		// throw, which is printed and also gives false.
		boolean b = false;
		Object obj=null;
		try{
			obj=Class.forName(className).newInstance();
			Method[] ms=obj.getClass().getMethods();
			Method m=null;
			for(int i=0;i<ms.length;i++){
				if(ms[i].getName().equals(methodName)){
					m=ms[i];
					break;
				}
			}
			if(m==null){
				return b;
			}
			m.invoke(obj,null);
			b = true;
			return b;
		}catch(Exception e){
			e.printStackTrace();
		}
		return b;
	}
	
	/**
	 * 	注释：			dto比较
	 *	参数：oldDTO	原dto
	 *		  newDTO	新的dto
	 *		  fieldSet	需要全部比较的值，如果为空，则使用原dto的公示值，如果原dto也为空则返回失败。
	 *	返回值：boolean 改变false，未改变true
	 */
	public static boolean compareDTO(Object oldDTO,Object newDTO,String[] fieldSet){
		
		// Two nulls count as unchanged, and one null as changed.
		if(oldDTO==null&&newDTO==null)return true;
      	if(oldDTO==null||newDTO==null)return false;
      	
		boolean b=true;
		Object oldField=null;
		Object newField=null;
      	try{
      	// Without a field list, names come from the public no-arg methods of oldDTO that start
      	// with "get", with that prefix removed. getUserName gives UserName, which getMethodName
      	// turns back into getUserName. getClass is included as well, so the two objects' classes
      	// are compared too.
      	if(fieldSet==null||fieldSet.length==0){
      		Method[] ms=oldDTO.getClass().getMethods();
      		Vector tVector=new Vector();
      		for(int i=0;i<ms.length;i++){
      			if(ms[i].getName().startsWith("get")&&ms[i].getParameterTypes().length==0){
      				String tmp=ms[i].getName().replaceFirst("get", "");
      				if(!tmp.equals(""))
      				tVector.addElement(tmp);
      			}
      		}
      		fieldSet=(String[])tVector.toArray(new String[0]);
      	}
      	
      	for(int i=0;i<fieldSet.length;i++){
      		// b is set to false before the reads. An exception from a getter or from compare
      		// therefore leaves false, which is returned after the empty catch. The loop stops at
      		// the first property that differs.
      		b=false;
      		oldField=getFieldValue(oldDTO,fieldSet[i]);
        	newField=getFieldValue(newDTO,fieldSet[i]);
        	b=compare(oldField,newField);
        	if(!b){
        		return b;
        		}
      		
      	}
      	
      	}catch(Exception e){
      		
      	}
        
        return b;
	}
	
	
	/**
	 * Integer, Float, Double and Timestamp values are compared with compareTo after o2 is cast to
	 * o1's type, so an o2 of another type throws ClassCastException. For Float and Double, NaN
	 * equals NaN, and 0.0 differs from -0.0. Other types, Long and BigDecimal included, use
	 * equals, so BigDecimal 1.0 and 1.00 differ.
	 */
	public static boolean compare(Object o1,Object o2){
      	if(o1==null&&o2==null)return true;
      	if(o1==null||o2==null)return false;
      	
      	if(o1 instanceof Integer){
      		if(((Integer) o1).compareTo((Integer) o2)==0)return true;
      		else return false;
      	}else if(o1 instanceof Float){
      		if(((Float)o1).compareTo((Float)o2)==0)return true;
      		else return false;
      	}else if(o1 instanceof Double){
      		if(((Double)o1).compareTo((Double)o2)==0)return true;
      		else return false;
      	}else if(o1 instanceof String){
      		return ((String)o1).equals((String)o2);
      	}else if(o1 instanceof Timestamp){
      		if(((Timestamp)o1).compareTo((Timestamp)o2)==0)return true;
      		else return false;
      	}else{
      		return o1.equals(o2);
      	}
      	
      
	}		
	
}
