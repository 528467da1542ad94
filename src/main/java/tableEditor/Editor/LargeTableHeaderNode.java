/*
 * Holds one editable cell of a large header: its label, position, size, a thid linking it to a
 * lower-level header (-1 when none), and a selection flag. The canvas edits these fields directly
 * and clones nodes to keep press-time and pre-step copies while dragging.
 */
package tableEditor.Editor;

// 大表头的结点, 用来表示每一个需要继续编辑的单元
public class LargeTableHeaderNode implements Cloneable {
    String text = ""; // 结点名称
    int start_x, start_y, width, height; // 位置及长宽
    int thid; // 对应有下一级表头的thid
    boolean selected = false; // 是否被选中

    public LargeTableHeaderNode(int sx, int sy, int w, int h, int thid, String str) {
        start_x = sx;
        start_y = sy;
        width = w;
        height = h;
        text = str;
        this.thid = thid;
        selected = false;
    }

    /**
     * super.clone already copies every field; the explicit assignments repeat that, and text gets
     * its own String object.
     */
    public Object clone() throws CloneNotSupportedException {
        LargeTableHeaderNode t_th = (LargeTableHeaderNode) super.clone();
        t_th.text = new String(this.text);
        t_th.start_x = this.start_x;
        t_th.start_y = this.start_y;
        t_th.width = this.width;
        t_th.height = this.height;
        t_th.thid = this.thid;
        t_th.selected = this.selected;
        return t_th;
    }

    public int getHeight() {
        return height;
    }

    public int getStartX() {
        return start_x;
    }

    public int getStartY() {
        return start_y;
    }

    public String getText() {
        return text;
    }

    public int getThid() {
        return thid;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int h) {
        height = h;
    }

    public void setText(String txt) {
        text = txt;
    }

    public void setThid(int id) {
        thid = id;
    }

    public void setWidth(int w) {
        width = w;
    }
}
