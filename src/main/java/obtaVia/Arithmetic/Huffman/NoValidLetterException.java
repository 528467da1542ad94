/*
 * Checked exception with an optional message and no extra state.
 */
package obtaVia.Arithmetic.Huffman;

@SuppressWarnings("serial")
class NoValidLetterException extends Exception{
    public NoValidLetterException(){
	super();
    }
    public NoValidLetterException(String s){
	super(s);
    }
}
