/*
 * Implementers receive both the earlier and the later row index of a table action.
 */
package tableEditor.Impl;

/**
 * 维护表格动作时前置动作监听接口 当表格动作提前在发生之前需要进行的操作，比如根据条件填充数据等
 * 
 */
public interface PrevAction {
    public abstract void prevAction(int beforeRowIndex, int afterRowIndex);
}
