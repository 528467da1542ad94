/*
 * Serializable description of one table-header cell. It holds corner coordinates (lugx/lugy,
 * rdgx/rdgy), a second point pair (x1/y1, x2/y2), two texts, font and alignment settings, "r,g,b"
 * colour strings, and a "top,bottom,left,right" border string. It can be built from four corners
 * with defaults, from a full positional argument list, or from a Hashtable whose keys are field
 * names. Apart from plain accessors, getRGBColor turns colour strings into Color objects, and the
 * four border-line getters each read one entry of borderLine.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.Color;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Hashtable;

public class TableHeaderNode implements Serializable {
	/**
	 * Values for flag; the four-corner constructor sets NOMAL.
	 */
	public static final int NOMAL = 0;
	public static final int LEFT_BEVEL = 1;
	public static final int RIGHT_BEVEL = 2;
	public static final int LEAF = 3;
	/**
	 * Default of 3 is kept unless the full constructor, the Hashtable constructor or setAlign
	 * changes it.
	 */
	int align = 3;
	int flag;
	int font_size;
	int font_style = 0;//字形风格
	/**
	 * Stored as "r,g,b" text that getRGBColor can parse; defaults to black foreground and white
	 * background.
	 */
	String foreColorRGB = "0,0,0";//前景色
	String backColorRGB = "255,255,255";//背景色
	boolean vert;
	String text1;
	protected String text;
	protected int lugx;
	protected int lugy;
	protected int rdgx;
	protected int rdgy;
	protected int x1;
	protected int y1;
	protected int x2;
	protected int y2;
	boolean selected;
	String code;

	public float lineWidth = (float) 1.0;//边框宽度

	public String lineColor = null;//边框颜色

	public String fontName = "Monospaced";//字体名

	/**
	 * Separate from font_style: the full constructor sets font_style only, and this field is read
	 * through getFontStyle.
	 */
	public int fontStyle = 0;//字形风格

	public int textAlign = 0;//字体对齐方式

	public int textDirection = 1;//文字方向

	public String background = null;//背景色

	public String forground = null;//前景色

	public int scaleSign = 0;//百分比显示

	public int multiSign = 0;//用多口径计算公式

	public int autoLine = 0;//自动换行计算公式

	public int typeDef = -1;//数据类型

	public String dateFormat = "yyyyMMdd";//日期格式

	public String upUnit = null;//上单位名称

	public String downUnit = null;//下单位名称

	public int editSign = 0;//是否允许输入

	public int textHori = 1;

	public int textVer = 1;
	
	public int isShowKalendar =0;//是否显示日历

	public String leftUnit= "";//左单位名称

	public String rightUnit= "";//右单位名称
	
	/**
	 * Four comma-separated flags in the order top, bottom, left, right, as read by getUpLine,
	 * getDownLine, getLeftLine and getRightLine.
	 */
	public String borderLine= "1,1,1,1";//有哪几条边框线
	
/**
 * Only corners, flag, font size 12, empty texts and selection are set; every other field keeps its
 * initializer value.
 */
public TableHeaderNode(int lugx, int lugy, int rdgx, int rdgy) {
  this.lugx = lugx;
  this.lugy = lugy;

  this.rdgx = rdgx;
  this.rdgy = rdgy;

  flag = NOMAL;
  font_size = 12;
  text = "";
  text1 = "";
  selected = false;
  }

  /**
   * Copies each argument into its field; fields not in the list, such as fontName, textAlign, x1
   * to y2 and selected, keep their initializer values.
   */
  public TableHeaderNode(int lux, int luy, int rdx, int rdy, int f, int a,
        int fs, boolean v, String t, String t1, String cd,int font_style,
        String foreColorRGB, String backColorRGB,
        float lineWidth,//边框宽度
        int typeDef,//数据类型
        String dateFormat,//日期格式
        String upUnit,//上单位名称
        String downUnit,//下单位名称
        int editSign,//是否允许输入
        int textHori,
        int textVer,
        int isShowKalendar,//是否显示日历
        String  leftUnit,//左单位名称
        String  rightUnit,//右单位名称
        String borderLine//有哪几条边框线
              ) {
        lugx = lux;
        lugy = luy;
        rdgx = rdx;
        rdgy = rdy;
        flag = f;
        font_size = fs;
        vert = v;
        text = t;
        text1 = t1;
        align = a;
        code = cd;
        this.font_style = font_style;
        this.backColorRGB = backColorRGB;
        this.foreColorRGB = foreColorRGB;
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
   * 由hashtable构造TableHeaderNode
   * @param hash Hashtable
   */
  public TableHeaderNode(Hashtable hash) {
  	try {
	  // Keys must match declared field names exactly, for example "font_size" or "lugx", and each
	  // value must fit the field's type, such as an Integer for an int field.
	  Field[] f=this.getClass().getDeclaredFields();
	  for(int i=0;i<f.length;i++){
	  	String tmp=f[i].getName();
		Object obj=hash.get(tmp);
		// Missing or null entries leave that field at its initializer value.
		if(obj!=null){
			// A mismatched value type, or a key naming one of the static final flag constants,
			// throws here; the loop then stops, fields set so far keep their new values, and the
			// rest keep their defaults.
			f[i].set(this, obj);
		}
	  }
    }catch(Exception e) {
		e.printStackTrace();
	  }

   }


public int getAlign() {
  return align;
  }

public String getCode() {
  return code;
  }

public int getFlag() {
  return flag;
  }

public int getFontSize() {
  return font_size;
  }

public String getText() {
  return text;
  }

public String getText1() {
  return text1;
  }

public boolean getVert() {
  return vert;
  }

/**
 * Integer midpoint of y1 and y2; for example, y1 = 10 and y2 = 25 give 17.
 */
public int getY() {
  return(y1 + y2) / 2;
  }

public void setAlign(int a) {
  align = a;
  }

public void setCode(String c) {
  code = c;
  }

public void setFlag(int f) {
  flag = f;
  }

public void setFontSize(int fs) {
  font_size = fs;
  }

public void setText(String t) {
  text = t;
  }

public void setText1(String t1) {
  text1 = t1;
  }

public void setVert(boolean v) {
  vert = v;
  }
/**
 * Returns null for a blank or "null" string; otherwise it splits on commas and parses each part,
 * so "255,128,0" gives Color(255,128,0). Parts after the third are ignored, fewer than three parts
 * throw ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
 */
public Color getRGBColor(String rgb){
  if (CommonTools.trim(rgb).equals("") ||
      CommonTools.trim(rgb).equals("null")) {
    return null;
    }
    String[] rgbColor = rgb.split(",");
    int[] rgbIndex = new int[rgbColor.length];
    for(int i=0;i<rgbColor.length;i++){
      rgbIndex[i] = Integer.parseInt(rgbColor[i]);
    }
    return new Color(rgbIndex[0], rgbIndex[1], rgbIndex[2]);
}

public float getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(float lineWidth) {
    this.lineWidth = lineWidth;
  }

  public String getDateFormat() {
    return dateFormat;
  }

  public void setDateFormat(String dateFormat) {
    this.dateFormat = dateFormat;
  }

  public String getDownUnit() {
    return downUnit;
  }

  public void setDownUnit(String downUnit) {
    this.downUnit = downUnit;
  }

  public int getEditSign() {
    return editSign;
  }

  public void setEditSign(int editSign) {
    this.editSign = editSign;
  }

  public int getTextHori() {
    return textHori;
  }

  public void setTextHori(int textHori) {
    this.textHori = textHori;
  }

  public int getTextVer() {
    return textVer;
  }

  public void setTextVer(int textVer) {
    this.textVer = textVer;
  }

  public int getTypeDef() {
    return typeDef;
  }

  public void setTypeDef(int typeDef) {
    this.typeDef = typeDef;
  }

  public String getUpUnit() {
    return upUnit;
  }

  public void setUpUnit(String upUnit) {
    this.upUnit = upUnit;
  }

  public int getIsShowKalendar() {
    return isShowKalendar;
  }

  public void setIsShowKalendar(int isShowKalendar) {
    this.isShowKalendar = isShowKalendar;
  }

  public String getLeftUnit() {
    return leftUnit;
  }

  public void setLeftUnit(String leftUnit) {
    this.leftUnit = leftUnit;
  }

  public String getRightUnit() {
    return rightUnit;
  }

  public void setRightUnit(String rightUnit) {
    this.rightUnit = rightUnit;
  }

  public String getBorderLine() {
    return borderLine;
  }

  public void setBorderLine(String borderLine) {
    this.borderLine = borderLine;
  }
  /**
   * A blank or "null" borderLine counts as every line present (1); otherwise entry 0 is converted
   * by CommonTools.strToInt, so "1,0,1,1" gives 1 here and 0 from getDownLine.
   */
  public int getUpLine() {
    if (CommonTools.trim(getBorderLine()).equals("") ||
        CommonTools.trim(getBorderLine()).equals("null")) {
      return 1;
      }
      String[] border = getBorderLine().split(",");
      return CommonTools.strToInt(border[0]);
    }

  /**
   * Reads entry 1 of borderLine, with the same blank or "null" fallback to 1.
   */
  public int getDownLine() {
    if (CommonTools.trim(getBorderLine()).equals("") ||
        CommonTools.trim(getBorderLine()).equals("null")) {
      return 1;
      }
      String[] border = getBorderLine().split(",");
      return CommonTools.strToInt(border[1]);
    }

  /**
   * Reads entry 2; a string with fewer than three entries throws ArrayIndexOutOfBoundsException.
   */
  public int getLeftLine() {
    if (CommonTools.trim(getBorderLine()).equals("") ||
        CommonTools.trim(getBorderLine()).equals("null")) {
      return 1;
      }
      String[] border = getBorderLine().split(",");
      return CommonTools.strToInt(border[2]);
    }

  /**
   * Reads entry 3, so borderLine needs all four entries for this getter.
   */
  public int getRightLine() {
    if (CommonTools.trim(getBorderLine()).equals("") ||
        CommonTools.trim(getBorderLine()).equals("null")) {
      return 1;
      }
      String[] border = getBorderLine().split(",");
      return CommonTools.strToInt(border[3]);
    }

public int getAutoLine() {
    return autoLine;
  }

  public void setAutoLine(int autoLine) {
    this.autoLine = autoLine;
  }

  public String getBackColorRGB() {
    return backColorRGB;
  }

  public void setBackColorRGB(String backColorRGB) {
    this.backColorRGB = backColorRGB;
  }

  public String getBackground() {
    return background;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  /**
   * Reads the same field as getFontSize, and setFont_size writes the same field as setFontSize.
   */
  public int getFont_size() {
    return font_size;
  }

  public void setFont_size(int font_size) {
    this.font_size = font_size;
  }

  /**
   * Backed by font_style, which the full constructor sets, as distinct from fontStyle.
   */
  public int getFont_style() {
    return font_style;
  }

  public void setFont_style(int font_style) {
    this.font_style = font_style;
  }

  public String getFontName() {
    return fontName;
  }

  public void setFontName(String fontName) {
    this.fontName = fontName;
  }

  public int getFontStyle() {
    return fontStyle;
  }

  public void setFontStyle(int fontStyle) {
    this.fontStyle = fontStyle;
  }

  public String getForeColorRGB() {
    return foreColorRGB;
  }

  public void setForeColorRGB(String foreColorRGB) {
    this.foreColorRGB = foreColorRGB;
  }

  public String getForground() {
    return forground;
  }

  public void setForground(String forground) {
    this.forground = forground;
  }
  public String getLineColor() {
    return lineColor;
  }

  public void setLineColor(String lineColor) {
    this.lineColor = lineColor;
  }

  public int getLugx() {
    return lugx;
  }

  public void setLugx(int lugx) {
    this.lugx = lugx;
  }

  public int getLugy() {
    return lugy;
  }

  public void setLugy(int lugy) {
    this.lugy = lugy;
  }

  public int getMultiSign() {
    return multiSign;
  }

  public void setMultiSign(int multiSign) {
    this.multiSign = multiSign;
  }

  public int getRdgx() {
    return rdgx;
  }

  public void setRdgx(int rdgx) {
    this.rdgx = rdgx;
  }

  public int getRdgy() {
    return rdgy;
  }

  public void setRdgy(int rdgy) {
    this.rdgy = rdgy;
  }

  public int getScaleSign() {
    return scaleSign;
  }

  public void setScaleSign(int scaleSign) {
    this.scaleSign = scaleSign;
  }

  /**
   * Set to false by the four-corner constructor; the full constructor leaves it at its Java
   * default, which is also false.
   */
  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public int getTextAlign() {
    return textAlign;
  }

  public void setTextAlign(int textAlign) {
    this.textAlign = textAlign;
  }

  public int getTextDirection() {
    return textDirection;
  }

  public void setTextDirection(int textDirection) {
    this.textDirection = textDirection;
  }

  public int getX1() {
    return x1;
  }

  public void setX1(int x1) {
    this.x1 = x1;
  }

  public int getX2() {
    return x2;
  }

  public void setX2(int x2) {
    this.x2 = x2;
  }

  public int getY1() {
    return y1;
  }

  public void setY1(int y1) {
    this.y1 = y1;
  }

  public int getY2() {
    return y2;
  }

  public void setY2(int y2) {
    this.y2 = y2;
  }
}
