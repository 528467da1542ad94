/*
 * Lazily builds one JFileChooser whose current filter is a FileFilterSimpleFile made from the
 * extName given at construction; the filter and the chooser are each created on first request and
 * then reused, so later calls return the same instances.
 */
package obtaVia.JFileChooser;

import javax.swing.JFileChooser;

public class JFileChooserSimpleFile {
	private String extName = "jax";
	private FileFilterSimpleFile fileFileter = null;//文件过滤器
	private JFileChooser jFileChooser = null;
	
	
	public JFileChooserSimpleFile(String extName){
		this.extName = extName;
	}
	
	/**
	 * 获取文件过滤器
	 */
	private FileFilterSimpleFile getFileFilter(){
		if(fileFileter == null){
			//只显示扩展名为extName的文件
		    fileFileter = new FileFilterSimpleFile(extName);
		}
	    return fileFileter;
	}
	
	/**
	 * 获取JFileChooser,将默认文件过滤器设置为FileFilterSimpleFile
	 */
	public JFileChooser getJFileChooser(){
		if(jFileChooser == null){
			jFileChooser = new JFileChooser();
			jFileChooser.setFileFilter(getFileFilter());
		}
		return jFileChooser;
	}
}
