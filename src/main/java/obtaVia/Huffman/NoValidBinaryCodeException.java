/*
 * Package-private checked exception with an optional detail message.
 */
package obtaVia.Huffman;

class NoValidBinaryCodeException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoValidBinaryCodeException(){
		super();
	}
	
	public NoValidBinaryCodeException(String s){
		super(s);
	}
}
