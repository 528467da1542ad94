/*
 * Models a large table header as a list of rectangular nodes, draws it, and loads it from or saves
 * it to database tables through JDBC. Element 0 of the node list always spans the whole header;
 * later elements are sub-cells, each linked to a header id whose name becomes its text.
 * openFromDatabase builds the list from three tables, and saveToDatabase writes the header row and
 * then replaces every sub-cell row. draw reads the same list, plus the selected index, to paint
 * outlines, labels and selection handles.
 */
package tableEditor.Editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class LargeTableHeader
{
  String font;
  Color text_color;
  Color line_color;
  int width;
  int height;
  String name;
  String title;
  int lthid;
  /**
   * Index into node_list of the node showing selection handles, or -1 when nothing is selected.
   */
  int selected;
  int type;
  /**
   * Holds LargeTableHeaderNode objects; index 0 is the root cell covering the header's full width
   * and height.
   */
  Vector node_list;

  public LargeTableHeader()
  {
    this.font = "Dialog";
    this.text_color = Color.black;
    this.line_color = Color.black;

    this.name = "";
    this.title = "";
    this.node_list = new Vector();
  }

  public LargeTableHeader(int id) {
    this.font = "Dialog";
    this.text_color = Color.black;
    this.line_color = Color.black;
    this.name = "";
    this.title = "";
    this.node_list = new Vector();
    // Only -1 builds a ready-to-edit blank header of 400 by 400 with its root node; any other id
    // leaves width and height at 0 and the node list empty.
    if (id == -1) {
      this.lthid = -1;
      this.width = 400;
      this.height = 400;
      this.name = "";
      this.title = "";
      this.font = "Dialog";
      this.line_color = Color.black;
      this.text_color = Color.black;
      this.selected = -1;
      this.node_list = new Vector();
      this.node_list.addElement(new LargeTableHeaderNode(0, 0, this.width, this.height, -1, ""));
    }
  }

  public void draw(Graphics g) {
    int size = this.node_list.size();
    int x = 0; int y = 0;

    // Each node draws its outline and coordinate labels in line_color, then its text in
    // text_color, so the color is reset at the start of every pass.
    g.setPaintMode();
    int i = 0;
    for (i = 0; i < size; i++) {
      g.setColor(this.line_color);
      LargeTableHeaderNode n = (LargeTableHeaderNode)this.node_list.elementAt(i);
      g.drawRect(n.start_x, n.start_y, n.width, n.height);
      // Debug-style labels: the top-left coordinates sit just inside the top edge, and the size
      // sits in the bottom-right corner, 40 pixels in from the right.
      g.drawString(n.start_x + "," + n.start_y, n.start_x, n.start_y + 12);
      g.drawString(n.width + "," + n.height, n.start_x + n.width - 40, n.start_y + n.height - 2);

      g.setColor(this.text_color);

      g.setFont(new Font(this.font, Font.PLAIN, 12));
      FontMetrics fm = g.getFontMetrics();
      if (n.text.length() != 0) {
        // Every character is spaced as if it had the width of this one wide glyph, whatever its
        // real width.
        int cw = fm.charWidth('啊');
        int ch = fm.getHeight();
        // Splits the leftover width into len+1 equal gaps; with width 100, three characters and cw
        // 12, cj = (100-36)/4 = 16, so the characters start at offsets 16, 44 and 72.
        int cj = (n.width - n.text.length() * cw) / (n.text.length() + 1);
        // Baseline for vertical centring; with height 40 and ch 16 it lands (40-16)/2 = 12 above
        // the bottom edge, at offset 28.
        y = n.start_y + n.height - (n.height - ch) / 2;
        for (int j = 0; j < n.text.length(); j++) {
          x = n.start_x + (j + 1) * cj + j * cw;
          String hz = n.text.substring(j, j + 1);
          g.drawString(hz, x, y);
        }
      }
    }
    // Eight 4x4 handles at the corners and edge midpoints of the selected node, each centred on
    // its point by the -2 offset.
    if (this.selected != -1) {
      LargeTableHeaderNode n = (LargeTableHeaderNode)this.node_list.elementAt(this.selected);
      g.setColor(Color.red);
      g.drawRect(n.start_x - 2, n.start_y - 2, 4, 4);
      g.drawRect(n.start_x + n.width / 2 - 2, n.start_y - 2, 4, 4);
      g.drawRect(n.start_x + n.width - 2, n.start_y - 2, 4, 4);
      g.drawRect(n.start_x - 2, n.start_y + n.height / 2 - 2, 4, 4);
      g.drawRect(n.start_x + n.width - 2, n.start_y + n.height / 2 - 2, 4, 4);
      g.drawRect(n.start_x - 2, n.start_y + n.height - 2, 4, 4);
      g.drawRect(n.start_x + n.width / 2 - 2, n.start_y + n.height - 2, 4, 4);
      g.drawRect(n.start_x + n.width - 2, n.start_y + n.height - 2, 4, 4);
    }
  }

  /**
   * Counts rows first to size the array, then walks the ids in the order the query returns them
   * and loads each one fully. On SQLException it prints the trace and returns null or a partly
   * filled array; an entry is null when its load failed.
   */
  public static Object[] getInstance(Connection con)
  {
    LargeTableHeader[] lths = null;
    try
    {
      Statement st = con.createStatement();
      ResultSet rs = st.executeQuery("select count(*) from p_large_th");
      rs.next();
      int num = rs.getInt(1);
      rs.close();
      lths = new LargeTableHeader[num];
      rs = st.executeQuery("select  LTHID from p_large_th");
      for (int i = 0; i < num; i++) {
        rs.next();
        lths[i] = openFromDatabase(con, rs.getInt(1));
      }
      rs.close();
      st.close();
    }
    catch (SQLException e) {
      e.printStackTrace();
    }

    return lths;
  }

  /**
   * Same as the no-filter form, but cnstr is appended verbatim after the table name in both
   * queries, so the count and the id list use the same filter.
   */
  public static Object[] getInstance(Connection con, String cnstr)
  {
    LargeTableHeader[] lths = null;
    try
    {
      Statement st = con.createStatement();
      ResultSet rs = st.executeQuery(new StringBuffer().append("select count(*) from p_large_th ").append(cnstr).toString());
      rs.next();
      int num = rs.getInt(1);
      rs.close();
      lths = new LargeTableHeader[num];
      rs = st.executeQuery(new StringBuffer().append("select  LTHID from p_large_th ").append(cnstr).toString());
      for (int i = 0; i < num; i++) {
        rs.next();
        lths[i] = openFromDatabase(con, rs.getInt(1));
      }
      rs.close();
      st.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return lths;
  }

  public Color getLineColor() {
    return this.line_color;
  }

  public String getName() {
    return this.name;
  }

  public Vector getNodeList() {
    return this.node_list;
  }

  public int getSelected() {
    return this.selected;
  }

  public Color getTextColor() {
    return this.text_color;
  }

  public int getThid() {
    return this.lthid;
  }

  public String getTitle() {
    return this.title;
  }

  public int getType() {
    return this.type;
  }

  public static LargeTableHeader openFromDatabase(Connection con, int id)
  {
    String sql = "";
    Statement sqlStatement = null;
    boolean status = true;

    // Starts from the no-arg defaults, so a missing header row leaves font Dialog, black colors
    // and a width and height of 0.
    LargeTableHeader nlth = new LargeTableHeader();
    nlth.lthid = id;
    nlth.node_list = new Vector();
    try
    {
      if (con != null)
      {
        // Auto-commit is turned off, and the finally block always rolls back; these statements
        // only read.
        con.setAutoCommit(false);

        if (sqlStatement == null) {
          sqlStatement = con.createStatement();
        }
        sql = new StringBuffer().append("select * from ").append(Table.p_large_th).append(" where lthid=").append(nlth.lthid).toString();
        ResultSet resultSet = sqlStatement.executeQuery(sql);
        // If several rows match the id, the last one read wins.
        while (resultSet.next())
        {
          nlth.type = resultSet.getInt("type");
          nlth.font = resultSet.getString("font");
          nlth.font = (nlth.font == null ? "" : nlth.font.trim());
          nlth.name = resultSet.getString("name");
          nlth.name = (nlth.name == null ? "" : nlth.name.trim());
          nlth.title = resultSet.getString("title");
          nlth.title = (nlth.title == null ? "" : nlth.title.trim());
          // Colors are stored as packed RGB ints, the form saveToDatabase writes with getRGB.
          nlth.text_color = new Color(resultSet.getInt("text_color"));
          nlth.line_color = new Color(resultSet.getInt("line_color"));
          nlth.width = resultSet.getInt("width");
          nlth.height = resultSet.getInt("height");
        }

        // The root node is rebuilt from the stored size rather than read from the sub-cell table,
        // so the sub-cell rows never include it.
        LargeTableHeaderNode n0 = new LargeTableHeaderNode(0, 0, nlth.width, nlth.height, -1, "");
        nlth.node_list.addElement(n0);

        sql = new StringBuffer().append("select * from ").append(Table.p_lth_des).append(" where lthid=").append(nlth.lthid).toString();
        resultSet = sqlStatement.executeQuery(sql);
        while (resultSet.next())
        {
          int sid = resultSet.getInt("thid");
          int lugx = resultSet.getInt("start_x");
          int lugy = resultSet.getInt("start_y");
          int rdgx = resultSet.getInt("width");
          int rdgy = resultSet.getInt("height");
          nlth.node_list.addElement(new LargeTableHeaderNode(lugx, lugy, rdgx, rdgy, sid, ""));
        }
        resultSet.close();
        // Starts at 1 to skip the root node; each sub-cell takes the trimmed name of its header
        // id, and it keeps "" when no row matches.
        for (int i = 1; i < nlth.node_list.size(); i++)
        {
          sql = new StringBuffer().append("select name from ").append(Table.p_th).append(" where thid=").append(((LargeTableHeaderNode)nlth.node_list.elementAt(i)).getThid()).toString();
          resultSet = sqlStatement.executeQuery(sql);
          while (resultSet.next())
          {
            ((LargeTableHeaderNode)nlth.node_list.elementAt(i)).setText(resultSet.getString("name").trim());
          }
          resultSet.close();
        }
        con.commit();
        resultSet.close();
        sqlStatement.close();
      }
    }
    catch (Exception e)
    {
      System.out.println(e.toString());
      e.printStackTrace();
      status = false;
    }
    finally {
      try {
        con.rollback();
      } catch (SQLException e) {
        System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
      }
    }
    // Any exception during loading yields null, not a partly filled header.
    if (status) {
      return nlth;
    }
    return null;
  }

  public boolean saveToDatabase(Connection con)
  {
    String sql = "";

    boolean status = true;
    // Kept so a failed save can restore the id; for a new header, lthid is changed before the
    // insert runs.
    int oldLthid = this.lthid;
    try
    {
      if (con != null) {
        con.setAutoCommit(false);
        Statement sqlStatement = con.createStatement();
        // The stored width and height come from the root node, not from this object's width and
        // height fields.
        LargeTableHeaderNode n0 = (LargeTableHeaderNode)this.node_list.elementAt(0);
        if (this.lthid == -1)
        {
          // A new id is one more than the current maximum; on an empty table max returns SQL NULL,
          // which getInt reads as 0, giving id 1.
          sql = new StringBuffer().append("select max(lthid) from ").append(Table.p_large_th).toString();
          ResultSet resultSet = sqlStatement.executeQuery(sql);
          while (resultSet.next()) {
            this.lthid = (resultSet.getInt(1) + 1);
          }
          sql = new StringBuffer().append("insert into ").append(Table.p_large_th).append(" (lthid,type,name,title,width,height,font,text_color,line_color) ").append("values (?,?,?,?,?,?,?,?,?)").toString();
          PreparedStatement ps = con.prepareStatement(sql);
          ps.setInt(1, this.lthid);
          ps.setInt(2, this.type);
          ps.setString(3, this.name);
          ps.setString(4, this.title);
          ps.setInt(5, n0.width);
          ps.setInt(6, n0.height);
          ps.setString(7, this.font);
          ps.setInt(8, this.text_color.getRGB());
          ps.setInt(9, this.line_color.getRGB());
          ps.executeUpdate();
          ps.close();
        }
        else
        {
          sql = new StringBuffer().append("update ").append(Table.p_large_th).append(" set type=?,name=?,title=?,width=?,height=?,font=?,text_color=?,line_color=? where lthid=?").toString();
          PreparedStatement ps = con.prepareStatement(sql);
          ps.setInt(1, this.type);
          ps.setString(2, this.name);
          ps.setString(3, this.title);
          ps.setInt(4, n0.width);
          ps.setInt(5, n0.height);
          ps.setString(6, this.font);
          ps.setInt(7, this.text_color.getRGB());
          ps.setInt(8, this.line_color.getRGB());
          ps.setInt(9, this.lthid);
          ps.executeUpdate();
          ps.close();
        }

        int size = this.node_list.size();
        int[] nos = new int[size];

        int i = 0;
        // Orientation is chosen from the width and height fields: tall headers rank sub-cells top
        // to bottom by start_y, wide ones left to right by start_x.
        if (this.height >= this.width)
          for (i = 1; i < size; i++) {
            int no = 0;
            LargeTableHeaderNode ni = (LargeTableHeaderNode)this.node_list.elementAt(i);
            for (int j = 1; j < size; j++) {
              LargeTableHeaderNode nj = (LargeTableHeaderNode)this.node_list.elementAt(j);
              // A node's rank counts the nodes before it, with list index breaking ties. With
              // start_y values 30, 0 and 30 at indices 1, 2 and 3, nos becomes 1, 0 and 2, a
              // 0-based order with no duplicates.
              if (ni.start_y > nj.start_y || (ni.start_y == nj.start_y && i > j))
              {
                no++;
              }
            }
            nos[i] = no;
          }
        else {
          for (i = 1; i < size; i++) {
            int no = 0;
            LargeTableHeaderNode ni = (LargeTableHeaderNode)this.node_list.elementAt(i);
            for (int j = 1; j < size; j++) {
              LargeTableHeaderNode nj = (LargeTableHeaderNode)this.node_list.elementAt(j);
              if (ni.start_x > nj.start_x || (ni.start_x == nj.start_x && i > j))
              {
                no++;
              }
            }
            nos[i] = no;
          }
        }
        // All sub-cell rows for this id are deleted and then rewritten, so cells removed from
        // node_list disappear from the table.
        sql = new StringBuffer().append("delete from ").append(Table.p_lth_des).append(" where lthid=").append(this.lthid).toString();
        sqlStatement.executeUpdate(sql);

        // The root node at index 0 is never written as a sub-cell row, to match how
        // openFromDatabase rebuilds it.
        for (i = 1; i < this.node_list.size(); i++)
        {
          LargeTableHeaderNode n = (LargeTableHeaderNode)this.node_list.elementAt(i);
          sql = new StringBuffer().append("insert into ").append(Table.p_lth_des).append(" (lthid,thid,no,start_x,start_y,width,height) ").append("values (").append(this.lthid).append(",").append(n.thid).append(",").append(nos[i]).append(",").append(n.start_x).append(",").append(n.start_y).append(",").append(n.width).append(",").append(n.height).append(")").toString();

          sqlStatement.executeUpdate(sql);
        }

        sqlStatement.close();

        con.commit();
      }
    } catch (Exception e) {
      System.out.println(e.toString());
      e.printStackTrace();
      // A failed save leaves lthid as it was before the call, so a new header keeps -1 and takes
      // the insert branch on its next save.
      this.lthid = oldLthid;
      status = false;
    } finally {
      try {
        // Runs on success as well; after the commit there is nothing left to undo, and on failure
        // it discards the partial writes.
        con.rollback();
      } catch (SQLException e) {
        System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
      }
    }
    return status;
  }

  public void setLineColor(Color lc) {
    this.line_color = lc;
  }

  public void setName(String n) {
    this.name = n;
  }

  public void setTextColor(Color tc) {
    this.text_color = tc;
  }

  public void setTitle(String t) {
    this.title = t;
  }

  public void setType(int t) {
    this.type = t;
  }

  /**
   * Returns the name so that list and combo box views show the header by name.
   */
  public String toString() {
    return this.name;
  }
}
