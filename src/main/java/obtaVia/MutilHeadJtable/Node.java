/*
 * Setters fill a header node's index, its parent's index and its name, and only the parent and
 * name can be read back.
 */
package obtaVia.MutilHeadJtable;

/**
 * <p>Title: 表头节点</p>
 *
 * <p>Description: 表头字符串"index:parent:name|"中的一段:节点序号、父节点序号(-1为根)和名称</p>
 */
public class Node {

    //节点序号
    private int index;

    //父节点序号,-1表示没有父节点
    private int parent;

    //节点名称
    private String name;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public int getParent() {
        return parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
