/*
 * Checked exception that carries only an optional message and no fields.
 */
package obtaVia.Arithmetic.Huffman;

@SuppressWarnings("serial")
class NoValidBinaryCodeException extends Exception{
    public NoValidBinaryCodeException(){
	super();
    }
    public NoValidBinaryCodeException(String s){
	super(s);
    }
}
