/*
 * Plain text document that silently drops any insertion breaking rules chosen by bit flags in
 * style: a byte-length cap, digits only (optionally with a leading minus), or no quote characters.
 * Each insert checks the length rule first, then the digit rule, or the quote rule when digits are
 * off, before passing the text to PlainDocument.
 */
package obtaVia.JTableProperty;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class ZXB10Document extends PlainDocument{
 public  static final int PLAIN = 0;
 public  static final int LENGTH_LIMIT = 1;
 public  static final int DIGITAL = 2;
 public  static final int ALLOW_NEGATIVE = 4;
 public  static final int QUOTE_FILTED = 8;
 /**
  * Bit set of the flag constants; QUOTE_FILTED has no effect while DIGITAL is set.
  */
 protected int style = 0;
 protected int limit = 0;

 public ZXB10Document(){
  this(0,0);
 }
 public ZXB10Document(int style){
  this(style,0);
 }
 public ZXB10Document(int style,int lengthLimit){
  setLengthLimit(lengthLimit);
  this.style = style;
 }

 public void setStyle(int style){
  this.style = style;
 }
 public void addStyle(int style){
  this.style |= style;
 }
 public void removeStyle(int style){
  this.style &= ~style;
 }
 public void setLengthLimit(int lengthLimit){
  if(lengthLimit < 0)throw new RuntimeException("Negative length-limit !");
  limit = lengthLimit;
 }

 public void insertString(int offs, String str, AttributeSet a)  throws  BadLocationException{
  if(str == null)return;
  String oldStr = getText(0,getLength());
  // Counts bytes in the default charset, not characters; for example, with limit 5, existing "abc"
  // plus inserted "xyz" makes 6 and is rejected.
  if( ( ( style & LENGTH_LIMIT ) != 0 ) && !isLengthPassed(oldStr.getBytes().length + str.getBytes().length) )return;
  if( ( ( style & DIGITAL ) != 0 ) ){
   if(!isDigitalPassed(oldStr, offs, str, ( style & ALLOW_NEGATIVE ) != 0 ))return;
  } else if( ( ( style & QUOTE_FILTED ) != 0 ) && containQuotes(str) ){
   return;
  }
  super.insertString(offs,str,a);
 }

 private boolean isLengthPassed(int length){
  // A limit of zero disables the cap.
  if(limit == 0)return true;
  if(length > limit)return false;
  return true;
 }
 private boolean isDigitalPassed(String oldStr, int offs, String str, boolean allowNegative){
  if(allowNegative){
   String newStr = new StringBuffer(oldStr.substring(0,offs)).append(str).append(oldStr.substring(offs)).toString();
   // Checks the whole resulting text, so a minus passes only in front; for example, "-" inserted
   // at offset 0 of "12" gives "-12" and passes, while at offset 1 it gives "1-2" and fails.
   if("-".equals(newStr)||(newStr.startsWith("-")&&allDigital(newStr.substring(1)))||allDigital(newStr))return true;
   return false;
  }
  return allDigital(str);
 }
 private boolean allDigital(String str){
  char[] chars = str.toCharArray();
  for(int i=0,len=chars.length;i<len;i++){
   if(chars[i] < 0x30 || chars[i] > 0x39)return false;         
  }
  return true;
 }
 private boolean containQuotes(String str){
  char[] chars = str.toCharArray();
  for(int i=0,len=chars.length;i<len;i++){
   if(chars[i] == '\'' || chars[i] == '"')return true;
  }
  return false;
 }
}
