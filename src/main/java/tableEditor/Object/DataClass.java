/*
 * Keeps a list of data objects, created as a Vector when first needed, and can set one named field
 * on every element through Constructor.setFieldValue.
 */
package tableEditor.Object;

import obtaVia.ToolKit.Constructor;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * <p>公共字段清空工具</p>
 * <p>各种模板数据类继承了该工具就可以实现了公共字段的循环调用</p>
 * 
 */
public class DataClass implements Serializable{

	private static final long serialVersionUID = -6976369207632249047L;
//Set或List泛型
	public List dataSet=null;

	/**
	 * Never returns null: after setDataSet(null), the next call creates a fresh empty Vector.
	 */
	public List getDataSet() {
		if(dataSet==null){
			dataSet=new Vector();
		}
		return dataSet;
	}

	public void setDataSet(List dataSet) {
		this.dataSet = dataSet;
	}
	
	public void addData(Object obj){
		getDataSet().add(obj);
	}
	/**
	 * Empties the list only if it already exists and does not create one.
	 */
	public void clear(){
		if(dataSet!=null){
			dataSet.clear();
		}
	}
	
	/**
	 * Appends the given elements after the existing ones instead of replacing them.
	 */
	public void copy(Vector newSet) {
		getDataSet().addAll(newSet);		
	}
	//为所有的公共Tc字段设置属性值
	public void setFieldAll(String fieldName,String newValue){
		Object obj=null;
		// The first exception stops the loop, so later elements keep their old value; the stack
		// trace is printed and nothing is thrown.
		try {
			for(int i=0;i<getDataSet().size();i++){
				obj=getDataSet().get(i);
				Constructor.setFieldValue(obj,fieldName,newValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	

}
