/*
 * Keeps a table template's cells (ThNode rectangles in a Th) in a grid of rows and columns, and
 * resizes that grid by moving cell edges. The constructors take row and column boundaries from the
 * distinct cell bottom and right edges. They group cells by the boundary each one starts on, and
 * record every row height and column width twice, as a current value and an original value. A
 * resize of one row, column or cell becomes a difference: cells in that row or column stretch,
 * cells after it shift, and earlier cells that span across it stretch too. The keep flags decide
 * whether sizes may fall below the template's original sizes, and a small Swing test form and main
 * drive these calls and repaint a TemplatePanel.
 */
package tableEditor.SingleTable;

import obtaVia.Graphic.DrawSharp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.CellData;

/**
 * 对数据作一些处理
 */
public class DataDeal {
    /**
     * Template whose nodes are resized in place. Methods without a Th parameter read its start X
     * and Y, and the test form looks cells up in it by code.
     */
    Th templete = null;
    /**
     * Maps a row index, as a decimal string, to a Vector of the nodes whose top Y equalled that
     * row's top boundary when the caches were built. Membership is not recomputed after nodes
     * move.
     */
    private Hashtable everyRowNodes = null;
    /**
     * Maps a row index string to the current row height as a string. Each row resize updates it,
     * and getCountH sums it to find cumulative row bottoms.
     */
    private Hashtable everyRowMinHeight = null;
    /**
     * Maps a row index string to the row height measured at construction, which is the floor used
     * when isKeepHeight is true.
     */
    private Hashtable rowMapOriHeight = null;
    /**
     * Maps a node to the index string of the row it starts on, filled alongside everyRowNodes.
     */
    private Hashtable nodeMapRow = null;
    /**
     * Sorted Y boundaries from getSortYPos: the template start Y followed by each distinct node
     * bottom, so n boundaries give n-1 rows.
     */
    private int[] everyRowBegY = null;
    /**
     * Rebuilt on every getNodeAsSameY2 call; maps a bottom Y string to the nodes that end there.
     */
    private Hashtable y2MapNodes = null;
    /**
     * When true, a row may not go below its original height and a request that is too small snaps
     * to the original. When false, any positive height is accepted.
     */
    private boolean isKeepHeight = true;
    /**
     * Both keep flags stay at their default of true.
     */
    public DataDeal(Th templete) {
        this.templete = templete;
        initTempleteHeight(this.templete);
        initTempleteWidth(this.templete);
    }
    /**
     * isKeepHeight表示在数据量变化时，行高最少为templete的原来的高度
     * 数据量变化时，行高在一定范围内发生变化
     * @param templete Th
     * @param isKeepHeight boolean
     * @param isKeepWidth boolean
     */
    public DataDeal(Th templete,boolean isKeepHeight,boolean isKeepWidth) {
        this.templete = templete;
        this.isKeepHeight = isKeepHeight;
        // isKeepWidth is declared further down, but its field initializer runs before this body,
        // so the value assigned here is the one that stays.
        this.isKeepWidth = isKeepWidth;
        initTempleteHeight(this.templete);
        initTempleteWidth(this.templete);
    }


    /**
     * Changes the floor rule for later row resizes only; heights already cached are not
     * recomputed.
     */
    public void setIsKeepHeight(boolean isKeepHeight) {
        this.isKeepHeight = isKeepHeight;
    }

    /**
     * Each cache is built only while it is null, so a second call after nodes have moved keeps the
     * first measurements. The boundaries must exist first, because grouping and heights both index
     * into them. Example: boundaries [100,130,160,200] give groups 0 to 3, where group 3 holds
     * nodes starting at 200, and heights 0:30, 1:30, 2:40.
     */
    public void initTempleteHeight(Th templete) {
        if(everyRowBegY == null)
            everyRowBegY = getSortYPos(templete);
        if(everyRowNodes == null && nodeMapRow == null) {
            everyRowNodes = new Hashtable();
            nodeMapRow = new Hashtable();
            ThNode[] nodes = templete.getThNode();
            for (int i = 0;i<everyRowBegY.length;i++) {
                Vector rowNodes = new Vector();
                for (int j = 0;j<nodes.length;j++) {
                    // A node joins a group only when its top equals that boundary exactly. A node
                    // whose top matches no boundary belongs to no group, and row resizes never
                    // move it.
                    if(everyRowBegY[i] == nodes[j].getY1()) {
                        rowNodes.add(nodes[j]);
                        nodeMapRow.put(nodes[j],""+i);
                    }
                }
                everyRowNodes.put(""+i,rowNodes);
            }
        }
        if(everyRowMinHeight == null) {
            everyRowMinHeight = new Hashtable();
            rowMapOriHeight = new Hashtable();
            // Stops one short of the boundary count, so there is one height per row and none for
            // the last boundary.
            for (int i = 0;i<everyRowBegY.length - 1;i++) {
                int h = everyRowBegY[i+1] - everyRowBegY[i];
                everyRowMinHeight.put("" + i, "" + h);
                rowMapOriHeight.put("" + i, "" + h);
            }
        }
    }
    /**
     * 修改行高
     * @param templete Th
     * @param row int
     * @param height int
     */
    public void reCaCuleNodesHeight(Th templete,int row, int height) {
        // -1 is what the node-to-row lookups return when no row matches, so such a request changes
        // nothing.
        if(row == -1)
            return;
        if(!isAllowReHeight(row,height) && !this.isKeepHeight)
            return;
        // In keep mode a height below the original is not rejected but replaced by the original
        // row height, so the request restores the row. Example: original 30 and request 20 set the
        // row to 30.
        if(!isAllowReHeight(row,height) && this.isKeepHeight) {
           height = Integer.parseInt(rowMapOriHeight.get(""+row).toString());
        }
        //需要平移的高度差
        int dh = height - Integer.parseInt(everyRowMinHeight.get(row+"").toString());
        // Hashtable key order is arbitrary. Order does not matter here, because each group's
        // update depends only on its index compared with row and on heights that are not changed
        // until after the loop.
        Enumeration nodes = everyRowNodes.keys();
        while(nodes.hasMoreElements()) {
            int nodeAtRow = Integer.parseInt(nodes.nextElement().toString());
            // Nodes that start at the resized row keep their top and move only their bottom, which
            // also stretches nodes that run on into later rows.
            if(nodeAtRow == row) {
                Vector rowNodes = (Vector)everyRowNodes.get(nodeAtRow+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    node.setY2(node.getY2()+dh);
                }
            } else if(nodeAtRow > row) {
                Vector rowNodes = (Vector)everyRowNodes.get(nodeAtRow+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    node.setY1(node.getY1()+dh);
                    node.setY2(node.getY2()+dh);
                }
            } else  {
                Vector rowNodes = (Vector)everyRowNodes.get(nodeAtRow+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    int rowH = getCountH(row);
                    // Nodes that start above the row stretch only when their bottom offset from
                    // start Y reaches the cumulative bottom of the resized row, that is, when they
                    // span across it. Example: heights 30,30,40 and row 1 give getCountH(1)=60. A
                    // node ending at offset 30 is left alone; one ending at offset 60 or 100 gets
                    // dh added.
                    if(node.getY2() - templete.getStartY() >= rowH) {
                        node.setY2(node.getY2()+dh);
                    }
                }
            }
        }
        // Stored only after the loop, so getCountH above still summed the old heights, which match
        // the nodes' unmoved bottoms.
        everyRowMinHeight.put(row+"",height+"");
    }
    /**
     * 改变矩形node的高度，而高度的改变这在行间计算
     * @param templete Th
     * @param node ThNode
     * @param height int
     */
    public void reCaCuleNodesHeight(Th templete,ThNode node,int height) {
        // begRow is the row just above the node's top, or -1 when the node starts at the template
        // top. endRow is the last row the node covers. Both are found by matching cumulative
        // heights against the node's edges.
        int begRow = getNodeAtBegRow(templete,node);
        int endRow = getNodeAtRow(templete,node);
        // Single-row node: the requested height becomes that row's height.
        if(begRow + 1 == endRow) {
            // This check uses the node's own original height; the row-level call then applies its
            // own per-row floor.
            if(isKeepHeight) {
                int oriH = node.getOriHeight();
                if(height >= oriH) {
                    reCaCuleNodesHeight(templete,endRow,height);
                }
            } else {
                if(height > 0)
                    reCaCuleNodesHeight(templete,endRow,height);
            }
        } else {
            // Multi-row node: the rows above its last one keep their heights and the last row
            // takes the rest, so the node's total equals height. Example: a node over rows 0 to 2
            // with heights 30,30,40 and height 120 gives allowH 60, so row 2 is set to 60.
            if(isKeepHeight) {
                // Rows begRow + 1 through endRow - 1 are all of the node's rows except its last.
                int allowH = getCountHCross(begRow + 1,endRow - 1);
                int oriH = node.getOriHeight();
                if(height >= oriH) {
                    // If height minus allowH is below that row's original height, the row call
                    // snaps the row to its original, so the node can end up taller than requested.
                    // An endRow of -1 stops at the row call's early return.
                    reCaCuleNodesHeight(templete,endRow,height - allowH);
                }
            } else {
                // Without the floor, any height that leaves the last row a positive share is
                // applied.
                int allowH = getCountHCross(begRow + 1,endRow - 1);
                if(height > allowH) {
                    reCaCuleNodesHeight(templete,endRow,height - allowH);
                }
            }
        }
    }
    /**
     * Same algorithm as the overload that takes a Th, but it reads the start Y from the templete
     * field. A change to either overload has to be made in both.
     */
    public void reCaCuleNodesHeight(int row, int height) {
        if(row == -1)
            return;
        if(!isAllowReHeight(row,height) && !this.isKeepHeight)
            return;
        if(!isAllowReHeight(row,height) && this.isKeepHeight) {
           height = Integer.parseInt(rowMapOriHeight.get(""+row).toString());
        }
        //需要平移的高度差
        int dh = height - Integer.parseInt(everyRowMinHeight.get(row+"").toString());
        Enumeration nodes = everyRowNodes.keys();
        while(nodes.hasMoreElements()) {
            int nodeAtRow = Integer.parseInt(nodes.nextElement().toString());
            if(nodeAtRow == row) {
                Vector rowNodes = (Vector)everyRowNodes.get(nodeAtRow+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    node.setY2(node.getY2()+dh);
                }
            } else if(nodeAtRow > row) {
                Vector rowNodes = (Vector)everyRowNodes.get(nodeAtRow+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    node.setY1(node.getY1()+dh);
                    node.setY2(node.getY2()+dh);
                }
            } else  {
                Vector rowNodes = (Vector)everyRowNodes.get(nodeAtRow+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    int rowH = getCountH(row);
                    // The start Y here comes from the templete field rather than from a parameter.
                    if(node.getY2() - templete.getStartY() >= rowH) {
                        node.setY2(node.getY2()+dh);
                    }
                }
            }
        }
        everyRowMinHeight.put(row+"",height+"");
    }
    /**
     * 改变矩形node的高度，而高度的改变这在行间计算
     * @param node ThNode
     * @param height int
     */
    public void reCaCuleNodesHeight(ThNode node,int height) {
        // Uses the lookups without a Th parameter, which measure against the templete field;
        // otherwise it follows the Th overload step for step.
        int begRow = getNodeAtBegRow(node);
        int endRow = getNodeAtRow(node);
        if(begRow + 1 == endRow) {
            if(isKeepHeight) {
                int oriH = node.getOriHeight();
                if(height >= oriH) {
                    reCaCuleNodesHeight(endRow,height);
                }
            } else {
                if(height > 0)
                    reCaCuleNodesHeight(endRow,height);
            }
        } else {
            if(isKeepHeight) {
                int allowH = getCountHCross(begRow + 1,endRow - 1);
                int oriH = node.getOriHeight();
                if(height >= oriH) {
                    reCaCuleNodesHeight(endRow,height - allowH);
                }
            } else {
                int allowH = getCountHCross(begRow + 1,endRow - 1);
                if(height > allowH) {
                    reCaCuleNodesHeight(endRow,height - allowH);
                }
            }
        }
    }
    /**
     * 计算从第一行到第row行的总高度
     * @param row int
     * @return int
     */
    public int getCountH(int row) {
        // Sums the current heights of rows 0 through row. A negative row gives 0, which
        // getCountHCross relies on when begRow is 0. row must be below the row count, because
        // every index summed needs an entry.
        int h = 0;
        for (int i = 0;i<=row;i++) {
            h = h + Integer.parseInt(everyRowMinHeight.get(""+i).toString());
        }
        return h;
    }
    /**
     * 计算begRow到endRow的总高度begRow <= endRow;
     * @param begRow int
     * @param endRow int
     * @return int
     */
    public int getCountHCross(int begRow, int endRow) {
        // Example: with heights 30,30,40, getCountHCross(1,2) = getCountH(2) - getCountH(0) = 100
        // - 30 = 70.
        if(begRow == endRow) {
            return  Integer.parseInt(everyRowMinHeight.get(""+endRow).toString());
        } else {
            return getCountH(endRow) - getCountH(begRow - 1);
        }
    }
    /**
     * 计算矩阵node的结束行
     * @param node ThNode
     * @return int
     */
    public int getNodeAtRow(ThNode node) {
        // Accumulates current row heights and returns the first index whose cumulative bottom
        // equals the node's bottom offset from start Y. It returns -1 when no boundary matches.
        // Example: heights 30,30,40 and a node bottom offset of 60 give 1.
        int h = 0;
        int loop = -1;
        for (int i = 0;i<everyRowMinHeight.size();i++) {
            h += Integer.parseInt(everyRowMinHeight.get(""+i).toString());
            if(h == (node.getY2() - templete.getStartY())) {
                loop = i;
                break;
            }
        }
        return loop;
    }
    /**
     * 计算矩阵node的起始行
     * @param node ThNode
     * @return int
     */
    public int getNodeAtBegRow(ThNode node) {
        // Returns the row whose cumulative bottom equals the node's top offset, which is the row
        // just above the node, so the node's first row is this result plus one. A top at offset 0
        // returns -1 at once, which makes row 0 the first row; a top that matches nothing also
        // gives -1.
        int h = 0;
        int loop = -1;
        for (int i = 0;i<everyRowMinHeight.size();i++) {
            h += Integer.parseInt(everyRowMinHeight.get(""+i).toString());
            if(node.getY1() - templete.getStartY() == 0) {
                return -1;
            } else if(h == (node.getY1() - templete.getStartY())) {
                loop= i;
                break;
            }
        }
        return loop;
    }
     /**
     * 计算矩阵node的结束行
     * @param node ThNode
     * @return int
     */
    public int getNodeAtRow(Th templete,ThNode node) {
        // Same matching as getNodeAtRow(ThNode), with offsets taken from the given template's
        // start Y.
        int h = 0;
        int loop = -1;
        for (int i = 0;i<everyRowMinHeight.size();i++) {
            h += Integer.parseInt(everyRowMinHeight.get(""+i).toString());
            if(h == (node.getY2() - templete.getStartY())) {
                loop = i;
                break;
            }
        }
        return loop;
    }
    /**
     * 计算矩阵node的起始行
     * @param node ThNode
     * @return int
     */
    public int getNodeAtBegRow(Th templete,ThNode node) {
        // Same matching as getNodeAtBegRow(ThNode), with offsets taken from the given template's
        // start Y.
        int h = 0;
        int loop = -1;
        for (int i = 0;i<everyRowMinHeight.size();i++) {
            h += Integer.parseInt(everyRowMinHeight.get(""+i).toString());
            if(node.getY1() - templete.getStartY() == 0) {
                return -1;
            } else if(h == (node.getY1() - templete.getStartY())) {
                loop= i;
                break;
            }
        }
        return loop;
    }
    /**
     * 判断是否可以重行设置行高
     * @param row int
     * @return boolean
     */
    public boolean isAllowReHeight(int row, int height) {
        // Row-level rule: in keep mode the row's original height is an inclusive floor; otherwise
        // any positive height passes. The row must have an entry in rowMapOriHeight.
        if(isKeepHeight) {
            int allowH = Integer.parseInt(rowMapOriHeight.get(""+row).toString());
            if(height >= allowH) {
                return true;
            } else
                return false;
        } else {
            if(height > 0) {
                return true;
            } else
                return false;
        }
    }
    /**
     * 判断矩阵node的高度是否可以修改为height
     * @param templete Th
     * @param node ThNode
     * @param height int
     * @return boolean
     */
    public boolean isAllowReHeight(Th templete,ThNode node,int height) {
        // The rules here are as follows. A single-row node needs at least its original height in
        // keep mode, and more than 0 otherwise. A multi-row node needs strictly more than its
        // original height in keep mode. Otherwise it needs at least the sum of rows begRow through
        // endRow - 1. When begRow is -1, that sum is just getCountH(endRow - 1).
        int begRow = getNodeAtBegRow(templete,node);
        int endRow = getNodeAtRow(templete,node);
        if(begRow + 1 == endRow) {
            if(isKeepHeight) {
                int oriH = node.getOriHeight();
                if(height >= oriH) {
                    return true;
                }
                return false;
            } else {
                if(height > 0)
                    return true;
                return false;
            }
        } else {
            if(isKeepHeight) {
                int oriH = node.getOriHeight();
                if(height > oriH) {
                    return true;
                }
                return false;
            } else {
                int allowH = getCountHCross(begRow,endRow - 1);
                if(height >= allowH) {
                    return true;
                }
                return false;
            }
        }
    }
    /**
     * 得到按从小到大排序的坐标数组
     * @return int[]
     */
    public int[] getSortYPos(Th templete) {
        //行数
        int[] yPos = new int[templete.getRowNum() + 1];
        // One slot for the start Y plus one per row; slots that are never filled stay 0.
        yPos[0] = templete.getStartY();
        int index = 1;
        ThNode[] thNodes = getThNodeLists(templete);
        for (int i = 0; i < thNodes.length; i++) {
            int y2 = thNodes[i].getY2();
            boolean isOk = true;
            // A bottom is skipped when it already appears in any slot, including unfilled zero
            // slots, so each distinct value is added once.
            for (int j = 0; j < yPos.length; j++) {
                if (y2 == yPos[j]) {
                    isOk = false;
                    break;
                }
            }
            if (isOk) {
                // Once every row slot is filled, further distinct bottoms are dropped.
                if (index <= yPos.length - 1) {
                    yPos[index] = y2;
                    index++;
                }
            }
        }
        // Sorting moves any unfilled zero slots to the front.
        Arrays.sort(yPos);
        String resultYpos = "";
        for (int i = 0; i < yPos.length; i++) {
            if (i != yPos.length - 1) {
                resultYpos = resultYpos + yPos[i] + ",";
            } else {
                resultYpos = resultYpos + yPos[i];
            }
        }
        // Cuts the comma text at the first occurrence of the start Y's digits, which drops those
        // leading zeros. Example: rowNum 3, start 100 and bottoms 130,160,130 give
        // [100,130,160,0]. That sorts to 0,100,130,160, and the result is [100,130,160].
        int start = resultYpos.indexOf(templete.getStartY() + "");
        resultYpos = resultYpos.substring(start);
        String[] tmp = resultYpos.split(",");
        int[] result = new int[tmp.length];
        for (int i = 0; i < tmp.length; i++) {
            result[i] = Integer.parseInt(tmp[i]);
        }
        return result;
    }
    /**
     * 得到Y2坐标相同的矩形的子数组
     * @param templete Th
     * @return Hashtable
     */
    private Hashtable getNodeAsSameY2(Th templete) {
        //矩形坐标可能已改变,每次重新分组
        y2MapNodes = null;
        if(y2MapNodes == null) {
            y2MapNodes = new Hashtable();
            int[] y = getSortYPos(templete);
            //从1开始,不需要得到所有的Y2坐标
            for(int i = 1;i<y.length;i++) {
                // Boundaries come from a fresh getSortYPos, so the groups follow the current node
                // bottoms, and nodes ending on the same bottom share one Vector.
                Vector sameY2 = new Vector();
                for (int j = 0;j<getThNodeLists(templete).length;j++) {
                    if(getThNodeLists(templete)[j].getY2() == y[i]) {
                        sameY2.add(getThNodeLists(templete)[j]);
                    }
                }
                y2MapNodes.put(y[i]+"",sameY2);
            }
        }
        return y2MapNodes;
    }
    /**
     * 得到Y2坐标下所有矩形内容最大的高度
     * @param templete Th
     * @param y2 int
     * @param cellData CellData
     * @return int
     */
    public int getMaxNodeStringHeight(Th templete,int y2,CellData cellData) {
        // The key is the bottom Y as a string. A y2 that is not a current boundary finds no group
        // and gives -1.
        Vector nodes = (Vector)getNodeAsSameY2(templete).get(y2+"");
        if(nodes == null || nodes.isEmpty()) {
            return -1;
        }
        int[] h = new int[nodes.size()];
        for (int i = 0;i<nodes.size();i++) {
            ThNode node = (ThNode)nodes.get(i);
            // The list returned for the cell's value, the node's font metrics and the node's width
            // is counted as lines, and each line is one base row height tall.
            ArrayList cellText =  DrawSharp.getEveryRowString(cellData.getCellValue(node.getCode()), DrawSharp.getG().getFontMetrics(node.getFont()), node.getWidth(), null, "#");
            h[i] = cellText.size() * cellData.getBaseRowHeight();
        }
        // An ascending sort puts the tallest content at the end. Example: line counts 1, 3 and 2
        // with a base height of 15 return 45.
        Arrays.sort(h);
        return h[h.length - 1];
    }
    /**
     * 利用原到内容计算高度,设置高度
     * @param templete Th
     * @param node ThNode
     * @param height int
     * @param cellData CellData
     */
    public void reCaCuleNodesHeight(Th templete, ThNode node, int height,CellData cellData) {
        // The content height wins when it is taller. The -1 from an empty group never exceeds a
        // non-negative request. The group is looked up by the node's bottom before this resize.
        height = Math.max(height,getMaxNodeStringHeight(templete,node.getY2(),cellData));
        reCaCuleNodesHeight(templete,node,height);
    }
    /**
     * 恢复为最原始的模板
     */
    public void reSetOriSize() {
        // Restores every node's four edges from its original values, then lets the template
        // recompute its nodes. The row and column tables held in this object are left unchanged.
        ThNode[] nodes = templete.getThNode();
        for (int i = 0;i<nodes.length;i++) {
            ThNode node = nodes[i];
            node.setX1(node.getOriX1());
            node.setX2(node.getOriX2());
            node.setY1(node.getOriY1());
            node.setY2(node.getOriY2());
        }
        templete.reCalculateNode();
    }
    /**
     * 得到数组
     * @param templete Th
     * @return ThNode[]
     */
    public ThNode[] getThNodeLists(Th templete) {
        // A null template gives null rather than an empty array.
        if(templete == null)
            return null;
        return templete.getThNode();
    }
    /**
     * 得到模板的高度
     * @return int
     */
    public int getTempleteHeight() {
        // Returns the largest boundary, which is an absolute Y that includes the start Y, not a
        // height measured from it. Example: boundaries [100,130,160,200] give 200.
        int[] y2 = getSortYPos(templete);
        return y2[y2.length - 1];
    }
    /**********************************修改列宽********************************************/
    private Hashtable everyColNodes = null;
    /**
     * The column fields mirror the row fields: an index string to the current width, an index
     * string to the original width, a node to the column it starts on, and the sorted X boundaries
     * from getSortXPos.
     */
    private Hashtable everyColMinWidth = null;
    private Hashtable colMapOriWidth = null;
    private Hashtable nodeMapCol = null;
    private int[] everyColBegX = null;
    /**
     * Applies the same floor rule as isKeepHeight, but to column widths.
     */
    private boolean isKeepWidth = true;

    /**
     * isKeepWidth表示在数据量变化时，列宽最少为templete的原来的宽度
     * 数据量变化时，列宽在一定范围内发生变化
     * @param isKeepWidth boolean
     */
    public void setIsKeepWidth(boolean isKeepWidth) {
        // Affects later width resizes only; widths already cached stay as they are.
        this.isKeepWidth = isKeepWidth;
    }
    /**
     * 初始化列宽
     * @param templete Th
     */
    public void initTempleteWidth(Th templete) {
        // Same build-once rules as initTempleteHeight, matching node left edges against the sorted
        // X boundaries.
        if(everyColBegX == null)
            everyColBegX = getSortXPos(templete);
        if(everyColNodes == null && nodeMapCol == null) {
            everyColNodes = new Hashtable();
            nodeMapCol = new Hashtable();
            ThNode[] nodes = templete.getThNode();
            for (int i = 0;i<everyColBegX.length;i++) {
                Vector colNodes = new Vector();
                for (int j = 0;j<nodes.length;j++) {
                    if(everyColBegX[i] == nodes[j].getX1()) {
                        colNodes.add(nodes[j]);
                        nodeMapCol.put(nodes[j],""+i);
                    }
                }
                everyColNodes.put(""+i,colNodes);
            }
        }
        if(everyColMinWidth == null) {
            everyColMinWidth = new Hashtable();
            colMapOriWidth = new Hashtable();
            for (int i = 0;i<everyColBegX.length - 1;i++) {
                int w= everyColBegX[i+1] - everyColBegX[i];
                everyColMinWidth.put("" + i, "" + w);
                colMapOriWidth.put("" + i, "" + w);
            }
        }
    }
    /**
     * 修改列宽
     * @param templete Th
     * @param col int
     * @param width int
     */
    public void reCaCuleNodesWidth(Th templete,int col, int width) {
        if(col == -1)
            return;
        if(!isAllowReWidth(col,width) && !this.isKeepWidth)
            return;
        if(!isAllowReWidth(col,width) && this.isKeepWidth) {
           // In keep mode a width that is too narrow snaps to the column's original width.
           width = Integer.parseInt(colMapOriWidth.get(""+col).toString());
        }
        //需要平移的宽度差
        int dw = width - Integer.parseInt(everyColMinWidth.get(col+"").toString());
        Enumeration nodes = everyColNodes.keys();
        while(nodes.hasMoreElements()) {
            int nodeAtCol = Integer.parseInt(nodes.nextElement().toString());
            // Nodes that start at the column widen. Nodes that start after it shift. Nodes that
            // start before it widen only when their right edge reaches getCountW(col).
            if(nodeAtCol == col) {
                Vector rowNodes = (Vector)everyColNodes.get(nodeAtCol+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    node.setX2(node.getX2()+dw);
                }
            } else if(nodeAtCol > col) {
                Vector colNodes = (Vector)everyColNodes.get(nodeAtCol+"");
                for (int i = 0;i<colNodes.size();i++) {
                    ThNode node = (ThNode)colNodes.get(i);
                    node.setX1(node.getX1()+dw);
                    node.setX2(node.getX2()+dw);
                }
            } else  {
                Vector rowNodes = (Vector)everyColNodes.get(nodeAtCol+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    int colW = getCountW(col);
                    if(node.getX2() - templete.getStartX() >= colW) {
                        node.setX2(node.getX2()+dw);
                    }
                }
            }
        }
        // Saved after the loop, so getCountW above measured the old widths, which match the nodes'
        // unmoved right edges.
        everyColMinWidth.put(col+"",width+"");
    }
    /**
     * 改变矩形node的宽度
     * @param templete Th
     * @param node ThNode
     * @param width int
     */
    public void reCaCuleNodesWidth(Th templete,ThNode node,int width) {
        // begCol is the column to the left of the node, or -1 at the template's left edge. endCol
        // is the last column the node covers.
        int begCol = getNodeAtBegCol(templete,node);
        int endCol = getNodeAtCol(templete,node);
        if(begCol + 1 == endCol) {
            if(isKeepWidth) {
                int oriW = node.getOriWidth();
                if(width >= oriW) {
                    reCaCuleNodesWidth(templete,endCol,width);
                }
            } else {
                if(width > 0)
                    reCaCuleNodesWidth(templete,endCol,width);
            }
        } else {
            if(isKeepWidth) {
                // Columns before the node's last keep their widths and the last column takes width
                // - allowW. Example: widths 50,80,60, a node over all three and width 200 give
                // allowW 130, so column 2 is set to 70.
                int allowW = getCountWCross(begCol + 1,endCol - 1);
                int oriW = node.getOriWidth();
                if(width >= oriW) {
                    reCaCuleNodesWidth(templete,endCol,width - allowW);
                }
            } else {
                int allowW = getCountWCross(begCol + 1,endCol - 1);
                if(width > allowW) {
                    reCaCuleNodesWidth(templete,endCol,width - allowW);
                }
            }
        }
    }
    /**
     * 修改列宽
     * @param col int
     * @param width int
     */
    public void reCaCuleNodesWidth(int col, int width) {
        // Same as the overload that takes a Th, but it uses the templete field's start X.
        if(col == -1)
            return;
        if(!isAllowReWidth(col,width) && !this.isKeepWidth)
            return;
        if(!isAllowReWidth(col,width) && this.isKeepWidth) {
           width = Integer.parseInt(colMapOriWidth.get(""+col).toString());
        }
        //需要平移的宽度差
        int dw = width - Integer.parseInt(everyColMinWidth.get(col+"").toString());
        Enumeration nodes = everyColNodes.keys();
        while(nodes.hasMoreElements()) {
            int nodeAtCol = Integer.parseInt(nodes.nextElement().toString());
            if(nodeAtCol == col) {
                Vector rowNodes = (Vector)everyColNodes.get(nodeAtCol+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    node.setX2(node.getX2()+dw);
                }
            } else if(nodeAtCol > col) {
                Vector colNodes = (Vector)everyColNodes.get(nodeAtCol+"");
                for (int i = 0;i<colNodes.size();i++) {
                    ThNode node = (ThNode)colNodes.get(i);
                    node.setX1(node.getX1()+dw);
                    node.setX2(node.getX2()+dw);
                }
            } else  {
                Vector rowNodes = (Vector)everyColNodes.get(nodeAtCol+"");
                for (int i = 0;i<rowNodes.size();i++) {
                    ThNode node = (ThNode)rowNodes.get(i);
                    int colW = getCountW(col);
                    if(node.getX2() - templete.getStartX() >= colW) {
                        node.setX2(node.getX2()+dw);
                    }
                }
            }
        }
        everyColMinWidth.put(col+"",width+"");
    }
    /**
     * 改变矩形node的宽度，而宽度的改变这在列间计算
     * @param node ThNode
     * @param width int
     */
    public void reCaCuleNodesWidth(ThNode node,int width) {
        // Measures through the lookups without a Th parameter, which use the templete field.
        int begCol = getNodeAtBegCol(node);
        int endCol = getNodeAtCol(node);
        if(begCol + 1 == endCol) {
            if(isKeepWidth) {
                int oriW = node.getOriWidth();
                if(width >= oriW) {
                    reCaCuleNodesWidth(endCol,width);
                }
            } else {
                if(width > 0)
                    reCaCuleNodesWidth(endCol,width);
            }
        } else {
            if(isKeepWidth) {
                int allowW = getCountWCross(begCol + 1,endCol - 1);
                int oriW = node.getOriWidth();
                if(width >= oriW) {
                    reCaCuleNodesWidth(endCol,width - allowW);
                }
            } else {
                int allowW = getCountWCross(begCol + 1,endCol - 1);
                if(width > allowW) {
                    reCaCuleNodesWidth(endCol,width - allowW);
                }
            }
        }
    }
    /**
     * 计算从第一列到第col列的总宽度
     * @param col int
     * @return int
     */
    public int getCountW(int col) {
        // Sums the current widths of columns 0 through col; a negative col gives 0.
        int w = 0;
        for (int i = 0;i<=col;i++) {
            w = w + Integer.parseInt(everyColMinWidth.get(""+i).toString());
        }
        return w;
    }
    /**
     * 计算begCol到endCol的总宽度begCol <= endCol;
     * @param begCol int
     * @param endCol int
     * @return int
     */
    public int getCountWCross(int begCol, int endCol) {
        // Example: with widths 50,80,60, getCountWCross(1,2) = 190 - 50 = 140.
        if(begCol == endCol) {
            return  Integer.parseInt(everyColMinWidth.get(""+endCol).toString());
        } else {
            return getCountW(endCol) - getCountW(begCol - 1);
        }
    }
    /**
     * 计算矩阵node的结束列
     * @param node ThNode
     * @return int
     */
    public int getNodeAtCol(Th templete,ThNode node) {
        // Returns the first column whose cumulative right edge equals the node's right offset from
        // start X, or -1 when none matches.
        int w = 0;
        int loop = -1;
        for (int i = 0;i<everyColMinWidth.size();i++) {
            w += Integer.parseInt(everyColMinWidth.get(""+i).toString());
            if(w == (node.getX2() - templete.getStartX())) {
                loop = i;
                break;
            }
        }
        return loop;
    }
    /**
     * 计算矩阵node的起始列
     * @param node ThNode
     * @return int
     */
    public int getNodeAtBegCol(Th templete,ThNode node) {
        // Returns the column just left of the node, matched on its left offset. It gives -1 for a
        // node at the left edge or with no match.
        int w = 0;
        int loop = -1;
        for (int i = 0;i<everyColMinWidth.size();i++) {
            w += Integer.parseInt(everyColMinWidth.get(""+i).toString());
            if(node.getX1() - templete.getStartX() == 0) {
                return -1;
            } else if(w == (node.getX1() - templete.getStartX())) {
                loop= i;
                break;
            }
        }
        return loop;
    }

    /**
     * Same as getNodeAtCol(Th, ThNode), with the templete field supplying the start X.
     */
    public int getNodeAtCol(ThNode node) {
        int w = 0;
        int loop = -1;
        for (int i = 0;i<everyColMinWidth.size();i++) {
            w += Integer.parseInt(everyColMinWidth.get(""+i).toString());
            if(w == (node.getX2() - templete.getStartX())) {
                loop = i;
                break;
            }
        }
        return loop;
    }

    /**
     * Same as getNodeAtBegCol(Th, ThNode), with the templete field supplying the start X.
     */
    public int getNodeAtBegCol(ThNode node) {
        int w = 0;
        int loop = -1;
        for (int i = 0;i<everyColMinWidth.size();i++) {
            w += Integer.parseInt(everyColMinWidth.get(""+i).toString());
            if(node.getX1() - templete.getStartX() == 0) {
                return -1;
            } else if(w == (node.getX1() - templete.getStartX())) {
                loop= i;
                break;
            }
        }
        return loop;
    }
    /**
     * 判断是否可以重新设置列宽
     * @param col int
     * @param width int
     * @return boolean
     */
    public boolean isAllowReWidth(int col, int width) {
        // In keep mode the original column width is an inclusive floor; otherwise any positive
        // width passes.
        if(isKeepWidth) {
            int allowW = Integer.parseInt(colMapOriWidth.get(""+col).toString());
            if(width >= allowW) {
                return true;
            } else
                return false;
        } else {
            if(width > 0) {
                return true;
            } else
                return false;
        }
    }
    /**
     * 判断矩阵node的宽度是否可以修改为width
     * @param templete Th
     * @param node ThNode
     * @param width int
     * @return boolean
     */
    public boolean isAllowReWidth(Th templete,ThNode node,int width) {
        // Single-column node: keep mode needs at least its original width, otherwise more than 0.
        // Multi-column node: keep mode needs strictly more than its original width, otherwise at
        // least the sum of columns begCol through endCol - 1.
        int begCol = getNodeAtBegCol(templete,node);
        int endCol = getNodeAtCol(templete,node);
        if(begCol + 1 == endCol) {
            if(isKeepWidth) {
                int oriH = node.getOriWidth();
                if(width >= oriH) {
                    return true;
                }
                return false;
            } else {
                if(width > 0)
                    return true;
                return false;
            }
        } else {
            if(isKeepWidth) {
                int oriH = node.getOriWidth();
                if(width > oriH) {
                    return true;
                }
                return false;
            } else {
                int allowH = getCountWCross(begCol,endCol - 1);
                if(width >= allowH) {
                    return true;
                }
                return false;
            }
        }
    }
    /**
     * 得到按从小到大排序的X坐标数组
     * @param templete Th
     * @return int[]
     */
    public  int[] getSortXPos(Th templete) {
        //列数
        int[] xPos = new int[templete.getColNum() + 1];
        // Uses the same slot, duplicate and zero-trimming scheme as getSortYPos, applied to right
        // edges with colNum + 1 slots.
        xPos[0] = templete.getStartX();
        int index = 1;
        ThNode[] thNodes = getThNodeLists(templete);
        for (int i = 0; i < thNodes.length; i++) {
            int x2 = thNodes[i].getX2();
            boolean isOk = true;
            for (int j = 0; j < xPos.length; j++) {
                if (x2 == xPos[j]) {
                    isOk = false;
                    break;
                }
            }
            if (isOk) {
                if (index <= xPos.length - 1) {
                    xPos[index] = x2;
                    index++;
                }
            }
        }
        Arrays.sort(xPos);
        String resultXpos = "";
        for (int i = 0; i < xPos.length; i++) {
            if (i != xPos.length - 1) {
                resultXpos = resultXpos + xPos[i] + ",";
            } else {
                resultXpos = resultXpos + xPos[i];
            }
        }
        // Cuts the text at the first occurrence of the start X's digits, which drops unfilled zero
        // slots at the front.
        int start = resultXpos.indexOf(templete.getStartX() + "");
        resultXpos = resultXpos.substring(start);
        String[] tmp = resultXpos.split(",");
        int[] result = new int[tmp.length];
        for (int i = 0; i < tmp.length; i++) {
            result[i] = Integer.parseInt(tmp[i]);
        }
        return result;
    }
    /**
     * 得到模板的宽度
     * @return int
     */
    public int getTempleteWidth() {
        // Returns the largest X boundary, an absolute coordinate that includes the start X.
        int[] x2 = getSortXPos(templete);
        return x2[x2.length - 1];
    }

    /**
     * Controls of the test form built by getJPanel: fields for a code, a row or column number and
     * a value, plus two mode boxes that the button reads.
     */
    private JPanel jPanel = null;
    private JLabel jLabel = null;
    private JLabel jLabel1 = null;
    private JTextField jTextField_code = null;
    private JTextField jTextField_num = null;
    private JLabel jLabel2 = null;
    private JTextField jTextField_value = null;
    private JComboBox jComboBox_wh = null;
    private JComboBox jComboBox_codenum = null;
    private JButton jButton = null;
    /**
     * 测试有关自动响应数据变化的类
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        // Built once and cached. The add order sets the left-to-right order under the panel's
        // default flow layout.
        if (this.jPanel == null) {
            this.jPanel = new JPanel();
            this.jPanel.setPreferredSize(new Dimension(10, 35));
            this.jLabel = new JLabel();
            this.jLabel1 = new JLabel();
            this.jLabel2 = new JLabel();
            this.jPanel.setSize(512, 35);
            this.jLabel.setText("代码");
            this.jLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.jLabel1.setText("行/列数");
            this.jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.jLabel2.setText("值");
            this.jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.jPanel.add(this.jLabel, null);
            this.jPanel.add(getJTextField_code(), null);
            this.jPanel.add(this.jLabel1, null);
            this.jPanel.add(getJTextField_num(), null);
            this.jPanel.add(this.jLabel2, null);
            this.jPanel.add(getJTextField_value(), null);
            this.jPanel.add(getJComboBox_wh(), null);
            this.jPanel.add(getJComboBox_codenum(), null);
            this.jPanel.add(getJButton(), null);
        }
        return this.jPanel;
    }
    /**
     * This method initializes jTextField_code
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextField_code() {
        if (this.jTextField_code == null) {
            this.jTextField_code = new JTextField();
            this.jTextField_code.setPreferredSize(new Dimension(40, 22));
        }
        return this.jTextField_code;
    }
    /**
     * This method initializes jTextField_num
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextField_num() {
        if (this.jTextField_num == null) {
            this.jTextField_num = new JTextField();
            this.jTextField_num.setPreferredSize(new Dimension(40, 22));
        }
        return this.jTextField_num;
    }
    /**
     * This method initializes jTextField_value
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextField_value() {
        if (this.jTextField_value == null) {
            this.jTextField_value = new JTextField();
            this.jTextField_value.setPreferredSize(new Dimension(40, 22));
        }
        return this.jTextField_value;
    }
    /**
     * This method initializes jComboBox_wh
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getJComboBox_wh() {
        if (this.jComboBox_wh == null) {
            this.jComboBox_wh = new JComboBox();
            this.jComboBox_wh.setPreferredSize(new Dimension(150, 27));
            this.jComboBox_wh.setFont(new Font("Dialog", Font.PLAIN, 12));
            // Index 0 means height and any other index means width; the button handler depends on
            // this order.
            this.jComboBox_wh.addItem("改变高度");
            this.jComboBox_wh.addItem("改变宽度");
        }
        return this.jComboBox_wh;
    }
    /**
     * This method initializes jComboBox_codenum
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getJComboBox_codenum() {
        if (this.jComboBox_codenum == null) {
            this.jComboBox_codenum = new JComboBox();
            this.jComboBox_codenum.setPreferredSize(new Dimension(150, 27));
            this.jComboBox_codenum.setFont(new Font("Dialog", Font.PLAIN, 12));
            // Index 0 means the node is found by code; otherwise the row or column number field is
            // used, counted from 1.
            this.jComboBox_codenum.addItem("利用代码来改");
            this.jComboBox_codenum.addItem("利用行或列号来改");
        }
        return this.jComboBox_codenum;
    }
    /**
     * This method initializes jButton
     *
     * @return javax.swing.JButton
     */
    private JButton getJButton() {
        if (this.jButton == null) {
            this.jButton = new JButton();
            this.jButton.setText("测试");
            this.jButton.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.jButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // By-code mode resizes the node found by code through the node overloads.
                    // Integer.parseInt throws NumberFormatException when the value field is not a
                    // number.
                    if(getJComboBox_codenum().getSelectedIndex() == 0) {
                        if (getJComboBox_wh().getSelectedIndex() == 0) {
                            ThNode node = templete.getNode(getJTextField_code().getText());
                            String hs = getJTextField_value().getText();
                            int h = Integer.parseInt(hs);
                            reCaCuleNodesHeight(node, h);
                        } else {
                            ThNode node = templete.getNode(getJTextField_code().getText());
                            String ws = getJTextField_value().getText();
                            int w = Integer.parseInt(ws);
                            reCaCuleNodesWidth(node, w);
                        }
                    } else {
                        if (getJComboBox_wh().getSelectedIndex() == 0) {
                            String rowS = getJTextField_num().getText();
                            int row = Integer.parseInt(rowS);
                            templete.getNode(getJTextField_code().getText());
                            String hs = getJTextField_value().getText();
                            int h = Integer.parseInt(hs);
                            // The number field counts from 1, so entering 2 resizes row index 1.
                            reCaCuleNodesHeight(row - 1, h);
                        } else {
                            String colS = getJTextField_num().getText();
                            int col = Integer.parseInt(colS);
                            templete.getNode(getJTextField_code().getText());
                            String ws = getJTextField_value().getText();
                            int w = Integer.parseInt(ws);
                            // Likewise, entering 2 resizes column index 1.
                            reCaCuleNodesWidth(col - 1, w);
                        }
                    }
                    // draw is set only by getDraw, so getDraw has to run before the button is
                    // pressed; main does this.
                    draw.repaint();
                }
            });
        }
        return this.jButton;
    }
    JComponent draw = null;
    /**
     * Creates the TemplatePanel on first call, passing this object, and returns the same panel
     * afterwards.
     */
    public JComponent getDraw() {
        if(draw == null) {
            draw = new TemplatePanel(this);
        }
        return draw;
    }
    /**
     * 主函数
     * @param args String[]
     */
    public static void main(String[] args) {
        // Builds a test window with the form on top and the template panel in the center.
        JFrame test = new JFrame();
        test.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        test.setSize(500,600);
        Th th = null;
        try {
            // Reads a template over the database connection. On failure the exception is printed
            // and th stays null.
            th = Th.readTh(DBDeal.getConnection(), 10480, 32, 32);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Both keep flags are on, so rows and columns only grow past their template sizes or snap
        // back to them.
        DataDeal testClass = new DataDeal(th,true,true);
        test.getContentPane().setLayout(new BorderLayout());
        test.getContentPane().add(testClass.getJPanel(),BorderLayout.NORTH);
        // getDraw runs here, before the window is shown, which the button handler needs.
        test.getContentPane().add(testClass.getDraw(),BorderLayout.CENTER);
        test.show();
    }
}
