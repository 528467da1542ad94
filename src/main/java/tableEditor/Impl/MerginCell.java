package tableEditor.Impl;

import java.io.Serializable;
import java.util.Vector;

/**
 * 单元格合并接口
 * 
 */
public interface MerginCell extends Serializable {

    /**
     * 返回单元格合并对象信息
     * 
     * @return Vector 单元格合并对象信息
     */
    public Vector getMergeIndexAndBegToEnd();

}
