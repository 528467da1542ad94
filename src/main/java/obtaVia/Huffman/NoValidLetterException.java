/*
 * Package-private checked exception; the message, if given, goes to Exception.
 */
package obtaVia.Huffman;

//自定义的异常类，不存在所输入的字符时抛出
class NoValidLetterException extends Exception {
	private static final long serialVersionUID = 1L;
	public NoValidLetterException(){
		super();
	}
	
	public NoValidLetterException(String s){
		super(s);
	}
}
