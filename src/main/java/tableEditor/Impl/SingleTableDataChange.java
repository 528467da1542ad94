/*
 * Notifies implementers of one changed value, identified by a string key.
 */
package tableEditor.Impl;

/**
 * 拆分模型表格数据变化接口
 * 
 */
public interface SingleTableDataChange {
    public void dataChange(String key, Object value);
}
