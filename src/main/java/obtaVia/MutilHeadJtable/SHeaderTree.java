/*
 * Turns a header string of "index:parent:name|" entries into a Swing tree, and builds ColumnGroup
 * objects from that tree to tie JTable columns to nested header groups. setRoot(String) parses the
 * string with getNode and links the nodes under a root named 根. getLeafList walks the tree
 * depth-first, so the n-th leaf stands for column n. getColumnGroupS visits each top-level branch
 * breadth-first, adding columns for leaves and nested groups for inner nodes, and toString writes
 * the tree back in the same string form.
 */
package obtaVia.MutilHeadJtable;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: 表头树</p>
 *
 * <p>Description: 本类为表头生成树型结构，根据此结构
 * 能够获得Group的列表，进而为Table绘制多层表头。</p>
 */

public class SHeaderTree {

    //表头树的根节点
    DefaultMutableTreeNode root;

    //叶子节点列表
    Vector leafList;

    //将表头以树形结构存储的构造方法
    public SHeaderTree(String name) {
        // The name given here becomes the root's user object, but setRoot(String) replaces this
        // root with a new one named 根.
        root = new DefaultMutableTreeNode(name);
        leafList = new Vector();
    }

    //获取树的根节点
    public DefaultMutableTreeNode getRoot() {
        return root;
    }

    //设置树的根节点
    public void setRoot(DefaultMutableTreeNode root) {
        this.root = root;
    }

    /**
     * 根据传入的树信息生成相应的树节点
     *
     * 由于节点信息是通过由字符串形式传递进来类似"0:-1:根|1:0:孩子1|2:0:孩子2|3:1:孙子l|"这样的字符串，
     * 因此要分析出每个父节点、子节点、和父节点的index和子节点的Index，并设置相应的关系。解析方法相似，
     * 不再另外注释。
     * @param header String:类似如下,以:与|为分隔符.
     * 0:-1:产品|1:0:产品品种|2:1:餐饮食品|3:0:北京|4:1:非餐饮食品|5:2:果冻|6:0:河北保定|7:3:大一|8:4:大二|9:8:软糖1|10:8:软糖2|
     * 例:Node index=0,parent = -1(又可以解释为"index为0的父节点index为-1也即是没有父节点(根节点)"),Name="产品"
     * "index为1的父节点index为0(因为0代表着产品)..."
     */
    private Node[] getNode(String header) {

        Node[] node = null;
        if (header == null || header.trim().equals("")) {
            return null;
        }

        //计算标题结点的个数
        int count = 0;
        // The number of '|' characters fixes the array size, so text after the last '|' is not
        // parsed; for example, "0:-1:A|1:0:B" yields one node.
        for (int i = 0; i < header.length(); i++) {
            if (header.charAt(i) == '|') {
                count++;
            }
        }

        if (count == 0) {
            return null;
        }

        //生成相应数量的节点
        node = new Node[count];
        int from = 0; //当前结点字符串的起始位置
        count = 0;
        for (int i = 0; i < header.length(); i++) {
            if (header.charAt(i) == '|') {
                //结点之间的字符串:如index:parent_index:Name
                String s = header.substring(from, i);
                String temp[] = new String[3];
                int tempCount = 0;
                int tempFrom = 0;
                // Splits one entry on ':' into index, parent index and name; Integer.parseInt
                // throws NumberFormatException if either number is not an integer.
                for (int j = 0; j < s.length(); j++) {
                    if (s.charAt(j) == ':') {
                        temp[tempCount++] = s.substring(tempFrom, j);
                        tempFrom = j + 1; //定位下一段的起始位置
                    }
                }
                temp[tempCount] = s.substring(tempFrom);
                node[count] = new Node();
                node[count].setIndex(Integer.parseInt(temp[0]));
                node[count].setParent(Integer.parseInt(temp[1]));
                node[count].setName(temp[2]);
                count++;
                from = i + 1; //内部循环已提取完一个节点,定位头到下一节点

            }
        }
        return node;
    }

    /**
     * 根据传入的树信息生成相应的树节点
     * @param header String 类似如下,以:与|为分隔符.
     * 0:-1:产品|1:0:产品品种|2:1:餐饮食品|3:0:北京|4:1:非餐饮食品|5:2:果冻|6:0:河北保定|7:3:大一|8:4:大二|9:8:软糖1|10:8:软糖2|
     */
    public void setRoot(String header) {
        //获得节点信息
        Node[] node = getNode(header);
        if (node == null) {
            return;
        }
        //存储相应节点的临时变量
        Vector vec = new Vector();

        //根节点的索引值为-1，因此加一处理
        root = new DefaultMutableTreeNode("根");
        // Position k+1 of vec holds the k-th listed node, and the root at position 0 stands for
        // parent -1. Entries must appear in order from 0 with each parent listed before its
        // children, since the stored index value is not read here.
        vec.add(root);

        //生成每个节点，并设置父子关系
        for (int i = 0; i < node.length; i++) {
            //父节点的索引值
            int parent = node[i].getParent();
            //设置节点的临时变量
            DefaultMutableTreeNode leaf = new DefaultMutableTreeNode();
            leaf.setUserObject(node[i].getName());
            //指定父节点
            ( (DefaultMutableTreeNode) vec.get(parent + 1)).add(leaf); //根节点的索引值为-1，因此加一处理
            vec.add(leaf);
        }
    }

    /**
     * 获取叶子节点的列表
     * @return Vector 叶子节点的列表
     */
    public Vector getLeafList() {
        // The list is rebuilt on every call, so it matches the current tree.
        leafList = new Vector();
        leaf(root);
        return leafList;
    }

    /**
     * 递归获取叶子节点
     * @param root DefaultMutableTreeNode 节点
     */
    private void leaf(DefaultMutableTreeNode root) {
        if (root == null) {
            return;
        }
        // This is a preorder walk, so leaves come out left to right in column order; a root with
        // no children is itself returned as the only leaf.
        if (root.isLeaf()) {
            leafList.add(root);
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            leaf( (DefaultMutableTreeNode) root.getChildAt(i));
        }
        return;
    }

    /**
     * 根据表头树获取列所属组
     * @param table JTable 表格对象
     * @return Vector 列所属组,并定义了该组包含的列从而组成该组的父子关系树
     */
    public Vector getColumnGroupS(JTable table) {

        //存储相应结果的变量
        Vector vec = new Vector();
        //判断是否有节点
        if (root == null || root.isLeaf()) {
            return vec;
        }

        // The column model needs a column at every leaf position used below.
        TableColumnModel cm = table.getColumnModel();

        //获取根节点的子节点的数目，即第一行表头组的个数
        int childCount = root.getChildCount();
        //每一组
        for (int childIndex = 0; childIndex < childCount; childIndex++) {

            //不考虑根节点分配的子节点是叶子结点的情况
            if (!root.getChildAt(childIndex).isLeaf()) {

                //获取第一行表头组的父节点
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.
                    getChildAt(childIndex);

                //生成本级父节点组
                ColumnGroup columnGroup = new ColumnGroup(node.getUserObject().
                    toString());
                vec.add(columnGroup);
                //层次遍历该组下的所有节点
                //用来遍历节点的队列
                Vector vNode = new Vector();
                //与节点队列相对应的组队列
                Vector vGroup = new Vector();
                //将根节点的子节点和子节点对应的组放到两个对列中
                vNode.add(node);
                // vNode and vGroup act as paired queues: both are added to and removed from
                // together, so index 0 of each refers to the same node and its group.
                vGroup.add(columnGroup);

                while (vNode.size() > 0) {

                    //取出第一个父节点（或叶子节点）
                    DefaultMutableTreeNode n = (DefaultMutableTreeNode) vNode.
                        get(0);
                    //取出此父节点（或叶子节点）对应的组
                    ColumnGroup column = (ColumnGroup) vGroup.get(0);
                    //将此节点和组从队列中删除
                    vNode.remove(0);
                    vGroup.remove(0);

                    //将本父节点（或叶子节点）组的叶子节点添加到此组，将父节点放到父节点列表中
                    for (int j = 0; j < n.getChildCount(); j++) {
                        DefaultMutableTreeNode nodej = (DefaultMutableTreeNode) n.
                            getChildAt(j);
                        if (nodej.isLeaf()) {
                            //如果是叶子节点，则将其在叶子列表中对应位置的列加入此组
                            leafList = getLeafList();
                            for (int leafIndex = 0; leafIndex < leafList.size();
                                 leafIndex++) {
                                if (nodej == (DefaultMutableTreeNode) leafList.get(
                                    leafIndex)) {
                                    column.add(cm.getColumn(leafIndex));
                                }
                            }
                        }
                        else {
                            //如果是父节点（组），则将其添加到组队列中
                            ColumnGroup columnGroupj = new ColumnGroup(nodej.
                                getUserObject().toString());
                            // An inner node becomes a nested group under the current one and is
                            // queued so that its own children are handled later.
                            column.add(columnGroupj);
                            vGroup.add(columnGroupj);
                            vNode.add(nodej);
                        }

                    }
                }
            }
        }
        return vec;
    }

    /**
     * 将Node类型的表头树转换为字符串的表头树
     * @return String 字符串的表头树
     */
    public String toString() {

        //存储字符串形式的表头树
        String treeString = "";

        Vector queue = new Vector();
        queue.add(root);
        // nodeSum counts the emitted nodes, and each one is also queued, so the queue holds
        // nodeSum+1 entries and the loop reaches all of them breadth-first.
        int nodeSum = 0;

        for (int index = 0; index <= nodeSum; index++) {

            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) queue.get(
                index);

            //跳过空节点和叶节点
            if (parent == null || parent.isLeaf()) {
                continue;
            }

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {

                DefaultMutableTreeNode node = (DefaultMutableTreeNode) parent.
                    getChildAt(i);
                String name = (String) node.getUserObject();

                // Also prints each name to standard output.
                System.out.print(name + ",");

                //构造节点信息
                treeString = new StringBuffer(String.valueOf(treeString)).append(
                    nodeSum).append(":").append(index - 1).append(":").append(name).append(
                    "|").toString();
                nodeSum++;
                queue.add(node);
            }
        }
        return treeString;
    }

}
