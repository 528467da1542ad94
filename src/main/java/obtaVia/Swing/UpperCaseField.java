/*
 * Text field whose document upper-cases every inserted string and, once a limit is enabled, trims
 * the text back to that many characters after each insert. The document keeps its owning field and
 * reads the limit and flag from it on every insert, so later setMaxLength calls affect following
 * inserts.
 */
package obtaVia.Swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class UpperCaseField extends JTextField{

	private static final long serialVersionUID = 1L;
	private int maxLength = 10;
	private boolean isMax = false;
	
    protected static class WholeUpperCaseDocument extends PlainDocument 
    {
        private static final long serialVersionUID = 1L;
        final UpperCaseField owner;
		public  WholeUpperCaseDocument(UpperCaseField owner) {
			super();
			this.owner = owner;
		}
		public  WholeUpperCaseDocument(UpperCaseField owner,int maxb) {
			super();
			this.owner = owner;
			this.owner.maxLength=maxb;
			this.owner.isMax=true;
		}
		/**
		 * Trimming keeps the leading characters: with a limit of 4, inserting "ab" at offset 1 of
		 * "xyz" gives "XABYZ", then "XABY".
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				super.insertString(offs, str.toUpperCase(), a);				
				if(this.owner.isMax)
					if (getLength() > this.owner.maxLength)
						super.remove(this.owner.maxLength, getLength()-this.owner.maxLength);
		 }
    }
    
	public UpperCaseField() {
	}
	
    public UpperCaseField(int maxb)
    {
        super();
		// The limit is set on a new document here, not via createDefaultModel, because field
		// initializers run after super() and would reset maxLength to 10 and isMax to false.
		setDocument(new WholeUpperCaseDocument(this,maxb));
    }
    
    protected Document createDefaultModel()
	{
        return new WholeUpperCaseDocument(this);
    }
    
    public int getMaxLength(){
    	return this.maxLength;
    }
    
    /**
     * Values below 1 are ignored, leaving limit and flag unchanged; the limit cannot be switched
     * off this way.
     */
    public void setMaxLength(int len){
    	if(len>=1)
    	{
    		this.maxLength = len;
    		this.isMax = true;
    	}
    }
    
}
