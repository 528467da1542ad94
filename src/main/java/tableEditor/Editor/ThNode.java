/*
 * Holds one cell of a table form: its pixel rectangle, display texts, colours kept as "r,g,b"
 * strings, font, alignment, diagonal mode and several editing attributes, and paints such a cell
 * with AWT. drawSelf paints from the node's own fields (x1..y2, flag, align, vert, textVer), while
 * the static drawNode paints any rectangle from its arguments alone. Colours exist both as strings
 * and as Color objects: setForeColor and setBackColor write both, while getForeColor and
 * getBackColor build the Color from the string on first use and keep it. setOriValue snapshots the
 * current rectangle so original and current sizes can be compared later.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.Constructor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;

/**
 * <p>Description: 表格块类</p>
 *
 */

public class ThNode implements Serializable
{
    /**
     * Fixed version id for Java serialization; every non-transient field, including the cached
     * Font and Color objects, is written with the node.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds one of the ALGIN_* constants; drawSelf and drawNode draw nothing for horizontal text
     * when it holds any other value.
     */
    public int align; //对齐方式

    public int font_size = 12; // 字号

    public int font_style = Font.PLAIN; // 字型
    /**
     * Stored as three comma-separated integers, each of which must be 0 to 255 for getRGBColor to
     * succeed.
     */
    public String foreColorRGB = "0,0,0"; //前景色
    public String backColorRGB = "255,255,255"; //背景色

    /**
     * Compared with VERT_YES and VERT_NO; when true, drawSelf stacks the characters of text one
     * per row.
     */
    public boolean vert; //竖排 或横排

    /**
     * Second label, drawn only in the two diagonal modes, in the corner opposite text.
     */
    public String text1; //左右划线两端文本

    public String text; //显示文本

    /**
     * x1, y1 (top-left) and x2, y2 (bottom-right) are the pixel rectangle that drawSelf, getWidth
     * and getHeight read; width and height are simple differences, so x2 below x1 gives a negative
     * width.
     */
    public int x1; // 左上位置

    public int y1;

    public int x2; // 右下位置

    public int y2;

    /**
     * Holds NO_BEVEL, LEFT_BEVEL or RIGHT_BEVEL; drawSelf switches on it, so any other value gets
     * only the fill and border.
     */
    public int flag; //显示类型(对角, 文本, 人名)

    public double x_per;

    public double y_per;

    public double w_per;

    public double h_per;

    /**
     * Cache filled by getFont on first call and replaced only through setFont.
     */
    private Font font = null;

    public int lux;

    public int rdx;

    public int luy;

    public int rdy;

    public Point LeftUpPos = null; //左上坐标(绝对)

    public Point RightDownPos = null; //右下坐标(绝对)

    private String code; //代码

    /**
     * Cached Color objects that mirror foreColorRGB and backColorRGB; they stay null until a
     * getter or setter fills them.
     */
    public Color foreColor = null;
    public Color backColor = null;
    /**
     * drawSelf draws the thin outline only when this is exactly 1.0.
     */
    public float lineWidth = 1;
    //以下表示对角线的起点位置
    public final static int NO_BEVEL = 0;
    /**
     * LEFT_BEVEL draws a top-left to bottom-right diagonal; RIGHT_BEVEL draws a bottom-left to
     * top-right one.
     */
    public final static int LEFT_BEVEL = 1;
    public final static int RIGHT_BEVEL = 2;

    /**
     * ALGIN_SPLIT spreads the characters evenly across the width instead of drawing the string as
     * one piece.
     */
    public final static int ALGIN_SPLIT = 0;
    public final static int ALGIN_LEFT = 1;
    public final static int ALGIN_RIGHT = 2;
    public final static int ALGIN_CENTER = 3;

    public final static boolean VERT_NO = false;
    public final static boolean VERT_YES = true;
    /**
     * 单元格的唯一标识(相对于整个文档)
     */
    public int nid;
    //单元格数据类型(对应文档编辑配置类型)
    public int typeDef = -1;
    public String dateFormat = "yyyyMMdd";
    public String upUnit = "";
    public String downUnit = "";
    public int editSign = 0;
    /**
     * textVer picks the baseline in drawSelf: 0 top, 1 middle, 2 bottom; other values leave the
     * baseline on the top edge.
     */
    public int textHori = 1;
    public int textVer = 1;
    public int isShowKalendar = 0;
    public String leftUnit = "";
    public String rightUnit = "";
    /**
     * Four comma-separated values; this class only stores and returns the string.
     */
    public String borderLine = "1,1,1,1";

    //初始尺寸
    public int oriX1;
    /**
     * Snapshot of x1, y1, x2, y2 taken by setOriValue, used by getOriWidth and getOriHeight.
     */
    public int oriY1;
    public int oriX2;
    public int oriY2;

    public ThNode()
    {
    }

    /**
     * 表格块构造函数
     */
    public ThNode(int _id, int _flag, int _align, int _font_size, double _ratio,
                  double _x_per, double _y_per, double _w_per, double _h_per, boolean _vert,
                  String _text, String _text1, int _lux, int _rdx, int _luy, int _rdy, String code, int _font_style, String fClr, String bClr,
                  float lineWidth, int typeDef, String dateFormat, String upUnit,
                  String downUnit, int editSign, int textHori, int textVer,
                  int isShowKalendar
            )
    {
        // Copies each argument into its field; the pixel rectangle x1..y2 is not set here and
        // stays 0 until the setters fill it.
        nid = _id;
        flag = _flag;
        font_size = _font_size;
        x_per = _x_per;
        y_per = _y_per;
        w_per = _w_per;
        h_per = _h_per;
        vert = _vert;
        text = _text;
        text1 = _text1;
        align = _align;
        lux = _lux;
        rdx = _rdx;
        luy = _luy;
        rdy = _rdy;
        this.code = code;
        this.font_style = _font_style;
        this.backColorRGB = bClr;
        this.foreColorRGB = fClr;

        this.lineWidth = lineWidth;
        this.typeDef = typeDef;
        this.dateFormat = dateFormat;
        this.upUnit = upUnit;
        this.downUnit = downUnit;
        this.editSign = editSign;
        this.textHori = textHori;
        this.textVer = textVer;
        this.isShowKalendar = isShowKalendar;
    }

    /**
     * Parses an "r,g,b" string into a Color, returning null for null or empty input. Fewer than
     * three parts throws ArrayIndexOutOfBoundsException, a non-numeric part throws
     * NumberFormatException, and a part outside 0..255 makes the Color constructor throw
     * IllegalArgumentException. Parts after the third are ignored.
     */
    public Color getRGBColor(String rgbIn)
    {
        String rgb = rgbIn;
        if (rgb == null || rgb.length() == 0)
        {
            return null;
        }
        Color color = null;
        String[] rgbColor = rgb.split(",");
        color = new Color(Integer.parseInt(rgbColor[0]),
                          Integer.parseInt(rgbColor[1]),
                          Integer.parseInt(rgbColor[2]));
        return color;
    }

    /**
     * 表格块构造函数(带左右单位及边框线)
     */
    public ThNode(int _id, int _flag, int _align, int _font_size, double _ratio,
                  boolean _vert, String _text, String _text1, int _lux, int _rdx,
                  int _luy, int _rdy, String code, int _font_style, String fClr,
                  String bClr,
                  float lineWidth, int typeDef, String dateFormat, String upUnit,
                  String downUnit, int editSign, int textHori, int textVer,
                  int isShowKalendar, String leftUnit, String rightUnit,
                  String borderLine
            )
    {
        // Same field copying as the first constructor, plus leftUnit, rightUnit and borderLine;
        // the percentage fields are not among the arguments.
        nid = _id;
        flag = _flag;
        font_size = _font_size;
        vert = _vert;
        text = _text;
        text1 = _text1;
        align = _align;
        lux = _lux;
        rdx = _rdx;
        luy = _luy;
        rdy = _rdy;
        this.code = code;
        this.font_style = _font_style;
        this.backColorRGB = bClr;
        this.foreColorRGB = fClr;

        this.lineWidth = lineWidth;
        this.typeDef = typeDef;
        this.dateFormat = dateFormat;
        this.upUnit = upUnit;
        this.downUnit = downUnit;
        this.editSign = editSign;
        this.textHori = textHori;
        this.textVer = textVer;
        this.isShowKalendar = isShowKalendar;
        this.leftUnit = leftUnit;
        this.rightUnit = rightUnit;
        this.borderLine = borderLine;

    }

    /**
     * Getter 方法(Align: 对齐方式)
     * @return int
     */
    public int getAlign()
    {
        return align;
    }

    /**
     * Setter 方法(Align: 对齐方式)
     * @param _align int
     */
    public void setAlign(int _align)
    {
        align = _align;
    }

    /**
     * Getter 方法(Flag: 显示类型(对角, 文本, 人名))
     * @return int
     */
    public int getFlag()
    {
        return flag;
    }

    /**
     * Setter 方法(Flag: 显示类型(对角, 文本, 人名))
     * @param _flag int
     */
    public void setFlag(int _flag)
    {
        flag = _flag;
    }

    /**
     * Getter 方法(Font: 字体)
     * @return Font
     */
    public Font getFont()
    {
        // Built lazily from font_style and font_size, then reused, so a later setFont_size or
        // setFont_style does not reach this Font until setFont replaces it.
        if (font == null)
        {
            font = new Font("Dialog", font_style, getFont_size());
        }
        return font;
    }

    public int getFont_size()
    {
        return font_size;
    }

    public void setFont_size(int _font_size)
    {
        font_size = _font_size;
    }

    public double getH_per()
    {
        return h_per;
    }

    public void setH_per(double _h_per)
    {
        h_per = _h_per;
    }

    public int getLux()
    {
        return lux;
    }

    public void setLux(int _lux)
    {
        lux = _lux;
    }

    public int getLuy()
    {
        return luy;
    }

    public void setLuy(int _luy)
    {
        luy = _luy;
    }

    public int getNid()
    {
        return nid;
    }

    public void setNid(int _nid)
    {
        nid = _nid;
    }

    public int getRdx()
    {
        return rdx;
    }

    public void setRdx(int _rdx)
    {
        rdx = _rdx;
    }

    public int getRdy()
    {
        return rdy;
    }

    public void setRdy(int _rdy)
    {
        rdy = _rdy;
    }

    public boolean isVert()
    {
        return vert;
    }

    public void setVert(boolean _vert)
    {
        vert = _vert;
    }

    public double getW_per()
    {
        return w_per;
    }

    public void setW_per(double _w_per)
    {
        w_per = _w_per;
    }

    public double getX_per()
    {
        return x_per;
    }

    public void setX_per(double _x_per)
    {
        x_per = _x_per;
    }

    public int getX1()
    {
        return x1;
    }

    public void setX1(int _x1)
    {
        x1 = _x1;
    }

    public int getX2()
    {
        return x2;
    }

    public void setX2(int _x2)
    {
        x2 = _x2;
    }

    public double getY_per()
    {
        return y_per;
    }

    public void setY_per(double _y_per)
    {
        y_per = _y_per;
    }

    public int getY1()
    {
        return y1;
    }

    public void setY1(int _y1)
    {
        y1 = _y1;
    }

    public int getY2()
    {
        return y2;
    }

    public void setY2(int _y2)
    {
        y2 = _y2;
    }

    /**
     * Setter 方法(Code: 代码)
     * @param _code String
     */
    public void setCode(String _code)
    {
        code = _code;
    }

    /**
     * Setter 方法(LeftUpPos: 左上坐标(绝对))
     * @param _LeftUpPos Point
     */
    public void setLeftUpPos(Point _LeftUpPos)
    {
        LeftUpPos = _LeftUpPos;
    }

    /**
     * Setter 方法(RightDownPos: 右下坐标(绝对))
     * @param _RightDownPos Point
     */
    public void setRightDownPos(Point _RightDownPos)
    {
        RightDownPos = _RightDownPos;
    }

    /**
     * Setter 方法(Text: 显示文本)
     * @param _text String
     */
    public void setText(String _text)
    {
        text = _text;
    }

    /**
     * Setter 方法(Text1: 左右划线两端文本)
     * @param _text1 String
     */
    public void setText1(String _text1)
    {
        text1 = _text1;
    }

    public String getBorderLine()
    {
        return borderLine;
    }

    public void setBorderLine(String borderLine)
    {
        this.borderLine = borderLine;
    }

    /**
     * Paints the cell into g in three stages: a background fill, a border in colour c, then text
     * laid out according to flag, vert, align and textVer. blnDirectCenter replaces the textVer
     * choice with a fixed offset of half the font ascent below the top edge. The colour strings
     * are parsed again on every call, so the cached foreColor and backColor are not used here.
     */
    public void drawSelf(Graphics g, Color c, boolean blnDirectCenter)
    {
        String backRGB = backColorRGB;
        // A blank value or the literal text "null" in the colour string falls back to white, so
        // the fill always has a colour.
        if (CommonTools.trim(backRGB).equals("null") || backRGB == null ||
            CommonTools.trim(backRGB).equals(""))
        {
            backRGB = "255,255,255";
        }
        g.setColor(getRGBColor(backRGB));
        // The fill is drawn before the zero-size test, so a cell with no width or height still
        // paints its background.
        g.fillRect(x1, y1, x2 - x1, y2 - y1);

        int x = x1;
        int y = y1;
        int x_end = x2;
        int y_end = y2;
        //宽或高为零时不绘制边框和文本
        if (x == x_end || y == y_end)
        {
            return;
        }

        g.setColor(c);
        // Exact float comparison: a width of 1.5 or 0.99 draws no outline here.
        if (getLineWidth() == (float) 1.0)
        {
            g.drawRect(x, y, x_end - x, y_end - y);
        }
        // A new Font is built on each paint from the current font_style and font_size, so size
        // changes show even though getFont keeps its cache.
        Font f = new Font("Dialog", font_style, font_size);
        g.setFont(f); //以下用中文字体的测量值决定位置

        FontMetrics fm = g.getFontMetrics(f);
        String foreRGB = foreColorRGB;
        if (CommonTools.trim(foreRGB).equals("null") || foreRGB == null ||
            CommonTools.trim(foreRGB).equals(""))
        {
            foreRGB = "0,0,0";
        }
        g.setColor(getRGBColor(foreRGB));
        String txt;
        switch (flag)
        {
            case NO_BEVEL:
                if (vert) //竖排
                {
                    if (text.length() != 0)
                    {
                        // The width of one wide CJK character is used for every character, and the
                        // ascent serves as the row height.
                        int cw = fm.charWidth('啊'); //根据中文估算
                        int ch = fm.getAscent();
                        // Equal gap between characters: with a height of 100, three characters and
                        // an ascent of 12, cj = (100 - 36) / 4 = 16, so the baselines fall at y +
                        // 28, y + 56 and y + 84.
                        int cj = (y_end - y - (text.length()) * ch) /
                                 (text.length() + 1);
                        // The column is centred horizontally on that estimated character width.
                        int x_pixel = x + (x_end - x - cw) / 2; //文本中心横坐标
                        int y_pixel;
                        for (int j = 0; j < text.length(); j++)
                        {
                            y_pixel = y + (j + 1) * (cj + ch);

                            txt = text.substring(j, j + 1);
                            g.drawString(txt, x_pixel, y_pixel); //画文本
                        }
                    }
                }
                else //横排
                {
                    if (text.length() != 0)
                    {
                        int cw = fm.charWidth('啊');
                        int ch = fm.getAscent();
                        if (blnDirectCenter) //直接取行高的半数值
                        {
                            // With an ascent of 12, the baseline falls 6 pixels below the top
                            // edge.
                            y = y + ch / 2;
                        }
                        else
                        {
                            switch (getTextVer())
                            {
                                case 0: //顶端对齐
                                    y = y + fm.getAscent();
                                    break;
                                case 1: //垂直居中
                                    // Centres the ascent in the cell: with a height of 40 and an
                                    // ascent of 12, the baseline is y + (40 + 12) / 2 = y + 26.
                                    y = y + ( (y_end - y) + fm.getAscent()) / 2;
                                    break;
                                case 2: //底端对齐
                                    // Bottom alignment leaves room for descenders by raising the
                                    // baseline by the descent.
                                    y = y_end - fm.getDescent();
                            }
                        }
                        int x_pixel; //文本起始位置，临时坐标
                        switch (align) //各种对齐方式
                        {
                            case ALGIN_SPLIT: //自动分配
                                // Gap cj divides the leftover width into text.length() + 1 equal
                                // parts, using integer division.
                                int cj = (x_end - x -
                                          fm.stringWidth(text)) /
                                         (text.length() + 1);
                                for (int j = 0; j < text.length(); j++)
                                {
                                    txt = text.substring(j, j + 1);
                                    // This equals x + (j + 1) * cj + j * cw: with a width of 100,
                                    // two characters, a stringWidth of 24 and cw of 12, cj = 25,
                                    // so the characters start at x + 25 and x + 62.
                                    x_pixel = x + (j + 1) * (cj + cw) - cw;
                                    g.drawString(txt, x_pixel, y); //画文本

                                }
                                break;
                            case ALGIN_LEFT:
                                // Left and right alignment keep a 1-pixel inset from the border.
                                x_pixel = x + 1;
                                g.drawString(text, x_pixel, y);
                                break;
                            case ALGIN_RIGHT:
                                x_pixel = x_end - fm.stringWidth(text) - 1;
                                g.drawString(text, x_pixel, y); //画文本
                                break;
                            case ALGIN_CENTER:
                                // Any odd remainder of the free width goes to the right side,
                                // because of integer division.
                                x_pixel = x +
                                          (x_end - x - fm.stringWidth(text)) / 2;
                                g.drawString(text, x_pixel, y);
                                break;
                        }
                    }
                }
                break;
            case LEFT_BEVEL: //文本在左端
                // text sits at the upper right and text1 at the lower left, each 4 pixels in from
                // the edges; the top baseline is one font line height plus 4 below y.
                g.drawLine(x, y, x_end, y_end);
                g.drawString(text, x_end - 4 - fm.stringWidth(text),
                             y + 4 + fm.getHeight());
                g.drawString(text1, x + 4, y_end - 4);
                break;
            case RIGHT_BEVEL: //文本在右端
                // Mirror of the left bevel: text at the upper left, text1 at the lower right.
                g.drawLine(x, y_end, x_end, y);
                g.drawString(text, x + 4, y + 4 + fm.getHeight());
                g.drawString(text1, x_end - 4 - fm.stringWidth(text1), y_end - 4);
        }
    }

    /**
     * Stateless painter for an arbitrary rectangle, used without a node instance. Unlike drawSelf,
     * it draws no background or border, always uses a plain font, and measures rows with getHeight
     * rather than the ascent. text must not be null, and text1 must not be null in the diagonal
     * modes. Its flag values 0, 1 and 2 match NO_BEVEL, LEFT_BEVEL and RIGHT_BEVEL.
     */
    public static void drawNode(Graphics g, int x, int y, int width, int height, //起始坐标, 宽, 高
                                String text, String text1, int flag, int align, int font_size, boolean vert)
            //文本, 文本, 对角, 对齐, 字号, 竖排
    {

        // An empty text exits before anything is drawn, even in the diagonal modes where text1
        // alone could be shown.
        if (text.equals(""))
        {
            return;
        }
        // Setting the font on g means it stays on the caller's Graphics after this returns.
        g.setFont(new Font("Dialog", Font.PLAIN, font_size));
        int x_pixel = 0, y_pixel = 0;
        FontMetrics fm = g.getFontMetrics();

        switch (flag)
        {
            case 0: //文本
                if (vert) //竖排
                {
                    if (text.length() != 0)
                    {
                        int cw = fm.charWidth('啊'); //根据中文估算
                        int ch = fm.getHeight();
                        // Same even spacing as in drawSelf, but each row is a full line height, so
                        // the text needs more vertical space before cj turns negative.
                        int cj = (height - text.length() * ch) /
                                 (text.length() + 1);
                        x_pixel = x + (width - cw) / 2;
                        for (int j = 0; j < text.length(); j++)
                        {
                            y_pixel = y + (j + 1) * (cj + ch);
                            String txt = text.substring(j, j + 1);
                            g.drawString(txt, x_pixel, y_pixel);
                        }
                    }
                }
                else //横排
                {
                    if (text.length() != 0)
                    {
                        int cw = fm.charWidth('啊');
                        int ch = fm.getHeight();
                        // Puts the baseline half the free space above the bottom: with a height of
                        // 40 and a line height of 16, the baseline is y + 40 - 12 = y + 28.
                        y_pixel = y +
                                  height -
                                  (height - ch) / 2;
                        switch (align)
                        {
                            case ALGIN_SPLIT: //自动分配
                                int cj = (width -
                                          fm.stringWidth(text)) /
                                         (text.length() + 1);
                                for (int j = 0; j < text.length(); j++)
                                {
                                    String txt = text.substring(j, j + 1);
                                    x_pixel = x + (j + 1) * (cj + cw) - cw;
                                    g.drawString(txt, x_pixel, y_pixel);
                                }
                                break;
                            case ALGIN_LEFT:
                                x_pixel = x + 1;
                                g.drawString(text, x_pixel, y_pixel);
                                break;
                            case ALGIN_RIGHT:
                                x_pixel = x + width - fm.stringWidth(text) - 1;
                                g.drawString(text, x_pixel, y_pixel);
                                break;
                            case ALGIN_CENTER:
                                x_pixel = x + (width - fm.stringWidth(text)) / 2;
                                g.drawString(text, x_pixel, y_pixel);
                                break;
                        }
                    }
                }
                break;
            case 1: //对角(文本在左端)
                g.drawLine(x, y, x + width, y + height);
                g.drawString(text, x + width - 4 - fm.stringWidth(text),
                             y + 4 + fm.getHeight());
                g.drawString(text1, x + 4,
                             y + height - 4);
                break;
            case 2: //对角(文本在右端)
                g.drawLine(x, y + height, x + width, y);
                // Here text starts exactly at x with no 4-pixel inset, unlike the matching branch
                // of drawSelf.
                g.drawString(text, x, y + 4 + fm.getHeight());
                g.drawString(text1, x + width - 4 - fm.stringWidth(text1),
                             y + height - 4);
                break;
        }
    }

    /**
     * Getter 方法(Code: 代码)
     * @return String
     */
    public String getCode()
    {
        return code;
    }

    /**
     * isSelf 函数(判断给定代码是否与本节点代码相同)
     * @param nCode String
     * @return boolean
     */
    public boolean isSelf(String nCode)
    {
        // Both codes are run through Constructor.replaceLeter and compared case-insensitively; an
        // empty result on either side means no match.
        boolean b = false;
        String fn1 = "", fn2 = "";
        fn1 = Constructor.replaceLeter(nCode);
        fn2 = Constructor.replaceLeter(code);
        if (!fn1.equals("") && !fn2.equals(""))
        {
            b = fn1.equalsIgnoreCase(fn2);
        }
        return b;
    }

    /**
     * Getter 方法(LeftUpPos: 左上坐标(绝对))
     * @return Point
     */
    public Point getLeftUpPos()
    {
        return LeftUpPos;
    }

    /**
     * Getter 方法(RightDownPos: 右下坐标(绝对))
     * @return Point
     */
    public Point getRightDownPos()
    {
        return RightDownPos;
    }

    /**
     * Getter 方法(Text: 显示文本)
     * @return String
     */
    public String getText()
    {
        return text;
    }

    /**
     * Getter 方法(Text1: 左右划线两端文本)
     * @return String
     */
    public String getText1()
    {
        return text1;
    }

    /**
     * Getter 方法(Vert: 竖排或横排)
     * @return boolean
     */
    public boolean getVert()
    {
        return this.vert;
    }

    /**
     * Getter 方法(ForeColor: 前景色)
     * @return Color
     */
    public Color getForeColor()
    {
        // Built from foreColorRGB only while the cache is empty; afterwards setForeColorRGB alone
        // does not change what this returns.
        if (foreColor == null)
        {
            // Same fallback rule as drawSelf: null, blank or the literal "null" becomes black.
            String foreRGB = foreColorRGB;
            if (foreRGB == null ||
                CommonTools.trim(foreRGB).equals("null") ||
                CommonTools.trim(foreRGB).equals(""))
            {
                foreRGB = "0,0,0";
            }

            foreColor = getRGBColor(foreRGB);

        }
        return foreColor;
    }

    public Color getBackColor()
    {
        if (backColor == null)
        {
            String backRGB = backColorRGB;
            if (backRGB == null ||
                CommonTools.trim(backRGB).equals("null") ||
                CommonTools.trim(backRGB).equals(""))
            {
                // Fallback to white, matching the background default used by drawSelf.
                backRGB = "255,255,255";
            }
            backColor = getRGBColor(backRGB);
        }
        return backColor;
    }

    /**
     * Stores the Color and rewrites backColorRGB as "r,g,b", so drawSelf, which reads the string,
     * shows the new colour. A null argument throws NullPointerException at getRed.
     */
    public void setBackColor(Color _backColor)
    {
        backColor = _backColor;

        int r = backColor.getRed();
        int g = backColor.getGreen();
        int b = backColor.getBlue();
        // Pure red, for example, becomes "255,0,0"; alpha is dropped.
        backColorRGB = new StringBuffer(String.valueOf(r)).append(",").
            append(g).append(",").append(b).toString();

    }

    /**
     * Keeps foreColor and foreColorRGB in step, in the same way as setBackColor.
     */
    public void setForeColor(Color _foreColor)
    {
        foreColor = _foreColor;
        int r = foreColor.getRed();
        int g = foreColor.getGreen();
        int b = foreColor.getBlue();
        foreColorRGB = new StringBuffer(String.valueOf(r)).append(",").
            append(g).append(",").append(b).toString();

    }

    public String getForeColorRGB()
    {
        return foreColorRGB;
    }

    public void setForeColorRGB(String foreColorRGB)
    {
        this.foreColorRGB = foreColorRGB;
    }

    public float getLineWidth()
    {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth)
    {
        this.lineWidth = lineWidth;
    }

    public String getDateFormat()
    {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    public String getDownUnit()
    {
        return downUnit;
    }

    public void setDownUnit(String downUnit)
    {
        this.downUnit = downUnit;
    }

    public int getEditSign()
    {
        return editSign;
    }

    public void setEditSign(int editSign)
    {
        this.editSign = editSign;
    }

    public int getTextHori()
    {
        return textHori;
    }

    public void setTextHori(int textHori)
    {
        this.textHori = textHori;
    }

    public int getTextVer()
    {
        return textVer;
    }

    public void setTextVer(int textVer)
    {
        this.textVer = textVer;
    }

    public int getTypeDef()
    {
        return typeDef;
    }

    public void setTypeDef(int typeDef)
    {
        this.typeDef = typeDef;
    }

    public String getUpUnit()
    {
        return upUnit;
    }

    public void setUpUnit(String upUnit)
    {
        this.upUnit = upUnit;
    }

    public int getIsShowKalendar()
    {
        return isShowKalendar;
    }

    public void setIsShowKalendar(int isShowKalendar)
    {
        this.isShowKalendar = isShowKalendar;

    }

    public String getLeftUnit()
    {
        return leftUnit;
    }

    public void setLeftUnit(String leftUnit)
    {
        this.leftUnit = leftUnit;
    }

    public String getRightUnit()
    {
        return rightUnit;
    }

    public void setRightUnit(String rightUnit)
    {
        this.rightUnit = rightUnit;
    }

    /**
     * Records the current rectangle as the original size; call it before resizing so that
     * getOriWidth and getOriHeight still report the earlier size.
     */
    public void setOriValue()
    {
        setOriX1(x1);
        setOriY1(y1);
        setOriX2(x2);
        setOriY2(y2);
    }

    public int getOriX1()
    {
        return oriX1;
    }

    public void setOriX1(int oriX1)
    {
        this.oriX1 = oriX1;
    }

    public int getOriX2()
    {
        return oriX2;
    }

    public void setOriX2(int oriX2)
    {
        this.oriX2 = oriX2;
    }

    public int getOriY1()
    {
        return oriY1;
    }

    public void setOriY1(int oriY1)
    {
        this.oriY1 = oriY1;
    }

    public int getOriY2()
    {
        return oriY2;
    }

    public void setOriY2(int oriY2)
    {
        this.oriY2 = oriY2;
    }

    /**
     * Current height from y1 and y2, whereas getOriHeight uses the snapshot.
     */
    public int getHeight()
    {
        return y2 - y1;
    }

    public int getOriHeight()
    {
        return oriY2 - oriY1;
    }

    public int getOriWidth()
    {
        return oriX2 - oriX1;
    }

    public int getWidth()
    {
        return x2 - x1;
    }

    public String getBackColorRGB()
    {
        return backColorRGB;
    }

    public void setBackColorRGB(String backColorRGB)
    {
        this.backColorRGB = backColorRGB;
    }

    public int getFont_style()
    {
        return font_style;
    }

    public void setFont_style(int font_style)
    {
        this.font_style = font_style;
    }

    /**
     * The only way to replace the Font that getFont has cached; passing null makes getFont rebuild
     * it from font_style and font_size on the next call.
     */
    public void setFont(Font font)
    {
        this.font = font;
    }

}
