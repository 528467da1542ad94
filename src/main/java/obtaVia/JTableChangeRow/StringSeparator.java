/*
 * Wraps text for display in a table cell. getLineWrapContent always splits the text on "\n",
 * passes each line to Sinogram to break it into chunks of at most about partSize bytes, and then
 * joins the chunks with Separator, which is set through the String overload of setPartSize. split,
 * getLeftValue and getRightValue do the delimiter cutting, and getLongString does the joining.
 */
package obtaVia.JTableChangeRow;

import java.util.Iterator;
import java.util.Vector;

public class StringSeparator {
    public StringSeparator() {
    }

    private String Separator = "\n"; // 行分隔符

    private int partSize = 127; // TableCell的显示宽，取决于列的宽

    private int iSpearateLine = 0; // 换行后的行数，取决于TableCell的显示的行数

    /**
     * 设置每行的长度
     * @param iSize int , 根据TableCell的大小来确定,不需要包括h_space
     */
    public void setPartSize(int iSize) {
        this.partSize = iSize;
    }

    /**
     * 设置行分隔符
     * @param strSep String 行分隔符
     */
    public void setPartSize(String strSep) {
        Separator = strSep;
    }

    /**
     *
     * 得到分行的行数
     * @return int
     */
    public int getSpearateLine() {
        return iSpearateLine;
    }

    public StringBuffer getLineWrapContent(String value)throws Exception{
        // The split always uses "\n"; the configured Separator only affects the joined output.
        Vector str = setLongString(value, "\n",
                                         partSize);
        return getLongString(str, Separator);
    }

    /**
     * 对一长串字符串按行长拆分
     * @param str String
     * @param separator 行分隔符
     * @return Vector
     */
    public Vector setLongString(String str, String separator, int iLen) throws Exception {

        if (str == null)
            return null;
        int i = 0;
        String strTemp = "";
        // Delimiters are kept so the loop can tell lines from breaks. "a\n\nb" becomes "a", "\n",
        // "", "\n", "b", and wrapping the empty segment gives one empty string, so the result is
        // "a", "", "b" and the blank line is kept.
        Vector vValue = split(str, separator, true);
        Vector vResult = new Vector();
        Vector vLineWrap = new Vector();
        Sinogram sinogram = new Sinogram();

        int iSep = 0;
        for (i = 0; i < vValue.size(); i++) {
            strTemp = vValue.elementAt(i).toString();
            // 如果不是分隔符
            if (!strTemp.equals(separator)) {
                iSep = 0;
                vLineWrap = sinogram.getSinogram(strTemp, iLen);
                for (int j = 0; j < vLineWrap.size(); j++)
                    vResult.addElement(vLineWrap.elementAt(j));
            } else { // 如果是分隔符(1个分隔符跳过)
                 // A delimiter on its own adds nothing, since the break is implied by starting the
                 // next element; only a second delimiter in a row, with no segment in between,
                 // adds a full-width space line.
                 if( ++iSep >= 2)
                  vResult.addElement("\u3000");
            }
        }

        return vResult;
    }

    /**
     * 根据制定的分隔符来分隔字符串
     * @param source String 待处理的字符串
     * @param dimiliter String 分隔符
     * @param bIncludeDelim boolean 是否包含分隔字符
     * @return Vector 分隔后的字符串 vector方式
     */
    public Vector split(String source, String dimiliter, boolean bIncludeDelim) {

        int pos = -1;
        String TempStr = source;
        Vector TempArray = new Vector();

        pos = TempStr.indexOf(dimiliter);

        // Each loop step cuts the text at the first delimiter; a trailing delimiter leaves an
        // empty final element, so "x\n" gives "x", "\n", "".
        while (pos != -1) { //除最后一次外，依次获取分隔符左边所有值放入Vector
            TempArray.addElement(getLeftValue(TempStr, dimiliter));
            // 包括分隔字符
            if (bIncludeDelim) {
                TempArray.addElement(dimiliter); // 将分隔字符加入到Vecter
            }
            TempStr = getRightValue(TempStr, dimiliter);

            pos = TempStr.indexOf(dimiliter);
        }
        TempArray.addElement(TempStr); //将最后一段分隔符右边的值放入Vector
        return TempArray;
    }

    public Vector split(String source, String dimiliter) {
        return split( source, dimiliter, false);
    }

    /**取得分割字符串的第0子字段值
     *@param strSource 源字串
     * @param strSeperator 分割标识字串
     * @return 指定子字串,如未找到，返回源字串
     */
    public String getLeftValue(String strSource, String strSeperator) {
        try {
            int _iPos = strSource.indexOf(strSeperator, 0);
            if (_iPos == -1) {
                return strSource;
            } else
                return strSource.substring(0, _iPos);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**取得分割字符串的后续字段值
     *@param strSource源字串
     * @param strSeperator 分割标识字串
     * @return 指定子字串,如未找到，返回""
     */
    public String getRightValue(String strSource, String strSeperator) {
        try {
            int mpos = strSource.indexOf(strSeperator, 0);
            // indexOf 找到要寻找的子字符串的位置下标
            if (mpos == -1)
                return "";
            return strSource.substring(mpos + strSeperator.length(),
                                       strSource.length());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The separator is appended after every element, including the last: "ab" and "c" joined with
     * "\n" give "ab\nc\n". A null list gives null, and an empty list gives an empty buffer.
     */
    public StringBuffer getLongString(Vector list, String strSeparator) {
        if (list == null)
            return null;
        StringBuffer strbuf = new StringBuffer();
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            strbuf.append(new StringBuffer().append(itr.next().toString()).append(
                    strSeparator).toString());
        }
        return strbuf;
    }

    public static void main(String[] args) {
        StringSeparator stringSeparator = new StringSeparator();
    }
}
