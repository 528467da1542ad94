/*
 * Builds a composite header from two database tables: a single record supplies the title, type,
 * nominal size and colours, and a list of Th entries each gives an offset and size. Each offset is
 * added to the origin (sx,sy), optionally scaled to a requested width or height. Drawing, colour
 * changes and hit testing all pass through the ths array by index. setVRow and setVCol shift later
 * entries up or left by how much earlier entries shrank, and ReSetHight puts every entry back at
 * the start position saved at load time.
 */
package tableEditor.Editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class Lth implements Serializable{    
	private static final long serialVersionUID = -726537759289132684L;
	String title;    //大表头标题
	int type;    //大表头类型--区分大表头之间的不同数据
	/**
	 * sx and sy are the origin passed to read; width and height are chosen by the wh mode, and
	 * getHeight does not return this height field.
	 */
	int sx,sy,width,height;    //出图参数
	Th[] ths;    //表头信息
	/**
	 * Indexed the same way as ths, by the "no" column; these hold the absolute positions computed
	 * at load, which every later repositioning starts from.
	 */
	int startx[],starty[];     //小表头起始位置
	
    //出图处理
	public void draw(Graphics g){
		// Requires ths to be non-null; read leaves it null when the connection is null.
		for (int i=0;i<ths.length;i++){
			ths[i].draw(g);
		}		
	}
	//文字颜色设置
	public void setNodeForeColor(int thId,String nodeCode,Color foreColor){
		// thId is an index into ths, not the thid column value.
		Th th=getTh(thId);
		th.getNode(nodeCode).setForeColor(foreColor);		
	}
	//背景颜色设置
	public void setNodeBackColor(int thId,String nodeCode,Color backColor){
		Th th=getTh(thId);
		th.getNode(nodeCode).setBackColor(backColor);		
	}
	
	public int  getHeight(){
		int y1=0;
		try{
		// Returns the last value of the last entry's YPos array, taken by index rather than by
		// position; any exception, such as a null or empty array, leaves the result at 0.
		y1 = ths[ths.length-1].getYPos()[ths[ths.length-1].getYPos().length-1]; 
		}catch(Exception e){
		}
		return y1;
	}
	
	public int getLTHType(){
		return type;
	}
	
	public String[] getNames(int no){
		return ths[no].getNames();
	}	
	
	public Th getTh(int no){
		return ths[no];
	}
	
	public int getTHColNum(int no){
		return ths[no].getColNum();
	}
	
	public int getTHCount(){
		// Unlike the other accessors, this one tolerates a null ths.
		return  ths==null ? 0 : ths.length;
	}
	
	public int getTHHeight(int no){
		return ths[no].getHeight();
	}
	
	public Point getTHPostition(int no){
		return ths[no].getPosition();
	}
	
	public int getTHRowNum(int no){
		return ths[no].getRowNum();
	}
	
	public int getTHType(int no){
		return ths[no].getType();
	}
	
	public int getTHWidth(int no){
		return ths[no].getWidth();
	}

	public String getTitle(){
		return title;	
	}
	
	public int getWidth(){
		return width;
	}
	
	public int[] getXPos(int no){
		return ths[no].getXPos();
	}
	
	public int[] getYPos(int no){
		return ths[no].getYPos();
	}
	
	//读取大表头数据
	private static Lth read(Connection con,int id,int x,int y,int w,int h,int wh,boolean asRatio){
		Lth tlth = new Lth();
		tlth.sx=x;
		tlth.sy=y;
		boolean status=true;
		int thnum=0;
		String font = "Dialog";
		Color tc=Color.black;
		Color lc=Color.black;
		int lth_w=100;
		int lth_h=100;
		
		try{
			if (con!=null){
				Statement sqlStatement = con.createStatement();
				String sql=new StringBuffer("select * from ").append(Table.p_large_th).append(" where lthid=").append(id).toString();
				ResultSet resultSet = sqlStatement.executeQuery(sql);
				// With several matching rows the last one wins; with none, lth_w and lth_h stay at
				// 100 for scaling, and width and height stay 0.
				while (resultSet.next()){
					lth_w=resultSet.getInt("width");
					lth_h=resultSet.getInt("height");
					String t_t = resultSet.getString("title");
					tlth.title=t_t==null ? "" : t_t.trim();
					tlth.type=resultSet.getInt("type");
					switch (wh){
					case 0:
						tlth.width=lth_w;
						tlth.height=lth_h;
						break;
					case 1:
						tlth.width=w;
						tlth.height=lth_h;
						break;
					case 2:
						tlth.width=lth_w;
						tlth.height=h;
						break;
					case 3:
						tlth.width=w;
						tlth.height=h;
						break;
					}
					tc=new Color(resultSet.getInt("text_color"));
					lc=new Color(resultSet.getInt("line_color"));
				}
				resultSet.close();				
				// The count query runs first so that ths, startx and starty can be sized before
				// the rows are read.
				sql=new StringBuffer("select count(*) from ").append(Table.p_lth_des).append(" where lthid=").append(id).toString();
				resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next()){
					thnum=resultSet.getInt(1);
				}
				resultSet.close();
				tlth.ths = new Th[thnum];
				tlth.startx=new int[thnum];
				tlth.starty=new int[thnum];
				//读取小表头信息
				sql=new StringBuffer("select * from ").append(Table.p_lth_des).append(" where lthid=").append(id).toString();
				resultSet = sqlStatement.executeQuery(sql);
				int no=0;
				while (resultSet.next()){
					// th_no is used directly as an array index and must lie between 0 and thnum-1;
					// a duplicate overwrites an earlier entry and leaves another slot null, and an
					// out-of-range value throws, which makes read return null.
					int th_no=resultSet.getInt("no");
					int th_id=resultSet.getInt("thid");
					int th_x = resultSet.getInt("start_x");
					int th_y = resultSet.getInt("start_y");
					int th_w = resultSet.getInt("width");
					int th_h = resultSet.getInt("height");
					switch (wh) {
					case 0:
						tlth.startx[th_no]=tlth.sx + th_x;
						tlth.starty[th_no]=tlth.sy + th_y;
						tlth.ths[th_no] = Th.readTh(con,th_id,tlth.startx[th_no],tlth.starty[th_no],th_w,th_h,font,tc,lc);
						break;	
					case 1:
						// The offset and width are scaled by w/lth_w and then truncated, for
						// example th_x=50, lth_w=200, w=400 gives 50/200*400=100.
						tlth.startx[th_no]=tlth.sx + (int)(1.0 * th_x / lth_w * w);
						tlth.starty[th_no]=tlth.sy + th_y;
						tlth.ths[th_no] = Th.readTh(con,th_id,tlth.startx[th_no],tlth.starty[th_no],(int)(1.0 * th_w / lth_w * w),th_h,font,tc,lc);
						break;	
					case 2:
						tlth.startx[th_no]=tlth.sx + th_x;
						tlth.starty[th_no]=tlth.sy + (int)(1.0 * th_y / lth_h * h);
						tlth.ths[th_no] = Th.readTh(con,th_id,tlth.startx[th_no],tlth.starty[th_no],th_w,(int)(1.0 * th_h / lth_h * h),font,tc,lc);
						break;
					case 3:
						tlth.startx[th_no]=tlth.sx + (int)(1.0 * th_x / lth_w * w);
						tlth.starty[th_no]=tlth.sy + (int)(1.0 * th_y / lth_h * h);
						tlth.ths[th_no] = Th.readTh(con,th_id,tlth.startx[th_no],tlth.starty[th_no],(int)(1.0 * th_w / lth_w * w),(int)(1.0 * th_h / lth_h * h),font,tc,lc);
						break;
					}							
				}
				resultSet.close();
				sqlStatement.close();
			}//if结束运算
		}catch (Exception ex) {
			System.out.println(ex.toString());
			ex.printStackTrace();
			status=false;
		}//try结束
		if (status) return tlth;
		return null;		
	}

	public static Lth readLTH(Connection con,int id,int x,int y){
		return read(con,id,x,y,0,0,0,false);
		}

	public static Lth readLTH(Connection con, int id, int x, int y, int w, int h) {
		return read(con, id, x, y, w, h, 3, false);
	}
	
    /**
     * isw decides whether wh is used as the new width (mode 1) or the new height (mode 2).
     */
    public static Lth readLTH(Connection con, int id, int x, int y, int wh,boolean isw) {
    	if (isw) return read(con, id, x, y, wh, 0, 1, false);
	    return read(con, id, x, y, 0, wh, 2, false);
    }

    /**
     * 设置所有小表头的单元格向上对齐
     */
	public void setProgramForLinYi() {
		if(this.ths==null) return;
		for(int i=0; i<this.ths.length; i++){
			//合并单元格的时候,应该是向上排列
			this.ths[i].setVertAlignUp(true);
		}
	}

	/**
	 * 合并行
	 * @param v_thno - ArrayList
	 * @param v_rows - ArrayList
	 */
	public void setVRow(ArrayList v_thno,ArrayList v_rows) {
		// Holds how much each entry's height shrank; entries that were not changed stay at 0.
		int[] i_height=new int[this.ths.length];// 记录每一个小表头的高度差
		for(int i=0;i<this.ths.length;i++)
			i_height[i]=0;
		
		for (int i=0;i<v_thno.size();i++){
			try {
				String s_th=(String)v_thno.get(i);
				ArrayList v_row=(ArrayList)v_rows.get(i);
				// v_thno holds index strings that line up by position with v_rows; an entry that
				// fails to parse, cast or index is silently skipped.
				int i_th=Integer.valueOf(s_th).intValue();
				int i_heightorg=this.ths[i_th].getHeight();
				this.ths[i_th].setVRow(v_row);
				int i_heightact=this.ths[i_th].getHeight();
				i_height[i_th]=i_heightorg-i_heightact;
			} catch (Exception ex) {
			}				
			
		}//end for(int i=0;i<v_thno.size
		int ny=0;
		// Entry i moves up by the total shrink of entries 0 to i-1, measured from its stored
		// starty, so entry 0 never moves; for example, shrinks [10,0,5] move entry 1 up by 10 and
		// entry 2 up by 10.
		for (int i=1;i<this.ths.length;i++){
			ny=0;
			for (int j=0;j<i;j++)
				ny=ny+i_height[j];
			this.ths[i].setPosition(this.startx[i],this.starty[i]-ny);
		}
	}

	/**
	 * 合并列
	 * @param v_thno
	 * @param v_cols
	 */
	public void setVCol(ArrayList v_thno,ArrayList v_cols) {
		int[] i_width=new int[this.ths.length];	
		for(int i=0;i<this.ths.length;i++)
			i_width[i]=0;	
		
		int i_th;		
		for (int i=0;i<v_thno.size();i++){
			try {
			String s_th=(String)v_thno.get(i);
			ArrayList v_col=(ArrayList)v_cols.get(i);
			i_th=Integer.valueOf(s_th).intValue();
			this.ths[i_th].setVCol(v_col);
			// The shrink is measured against getWidthOri rather than the width before this call.
			i_width[i_th]=this.ths[i_th].getWidthOri()-this.ths[i_th].getWidth();
			}catch(Exception ex){				
			}			
		}
		int nx=0;
		for(int i=1;i<this.ths.length;i++){
			nx=0;
			for (int j=0;j<i;j++)
				nx=nx+i_width[j];
			// The same cumulative rule as setVRow, but applied to x and shifting entries left.
			this.ths[i].setPosition(this.startx[i]-nx,this.starty[i]);
		}				
	}

	public void ReSetHight() {
		for(int i=0;i<this.ths.length;i++){
			// Also calls reSetDrawWeight before putting the entry back at its stored start.
			this.ths[i].reSetDrawWeight();
			this.ths[i].setPosition(this.startx[i], this.starty[i]);
		}
	}

	/**
	 * Returns the first node, in index order, whose rectangle contains the point; a point inside
	 * an entry's bounds but in none of its nodes goes on to the next entry, and null means no node
	 * matched.
	 */
	public ThNode getThNode(int x,int y) {
		Rectangle rect=new Rectangle();
		for (int i=0;i<this.ths.length;i++){
			rect.x=this.ths[i].getPosition().x;
			rect.y=this.ths[i].getPosition().y;
			rect.width=this.ths[i].getWidth();
			rect.height=this.ths[i].getHeight();
			if (rect.contains(x,y)){ //如果包含在小表头之中的话.
				ThNode[] nodes=this.ths[i].getThNode();
				for (int j=0;j<nodes.length;j++){
					/* 判断该点是否在单元格的范围内*/
					rect.x=nodes[j].getX1();
					rect.y=nodes[j].getY1();
					rect.width=nodes[j].getWidth();
					rect.height=nodes[j].getHeight();
					if (rect.contains(x,y))
						return nodes[j];
				}				
			}
		}
		return null;
	}

}
