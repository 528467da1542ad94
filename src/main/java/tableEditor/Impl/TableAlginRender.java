package tableEditor.Impl;

import java.io.Serializable;

/**
 * 表格文字水平和垂直对齐接口
 * 
 */
public interface TableAlginRender extends Serializable {
    public final int ALGIN_HOR_SPLIT = 0;

    public final int ALGIN_HOR_LEFT = 1;

    public final int ALGIN_HOR_RIGHT = 2;

    public final int ALGIN_HOR_CENTER = 3;

    public final int ALGIN_VER_UP = 0;

    public final int ALGIN_VER_CENTER = 1;

    public final int ALGIN_VER_DOWN = 2;

    /**
     * 返回其水平对齐方式
     * 
     * @param rowIndex int
     * @param colIndex int
     * @param value Object
     * @return int
     */
    public int getAlginHor(int rowIndex, int colIndex, Object value);

    /**
     * 返回其垂直对齐方式
     * 
     * @param rowIndex int
     * @param colIndex int
     * @param value Object
     * @return int
     */
    public int getAlginVer(int rowIndex, int colIndex, Object value);
}
