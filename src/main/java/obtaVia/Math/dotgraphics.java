/*
 * Draws every point of a Dotarray in a window, joined by lines and labelled with its coordinates.
 * It then finds the closest pairs by checking each pair of points directly, draws those pairs in
 * red and lists them at the bottom. paint rebuilds the closest-pair list in dotd.minst on each
 * repaint, so the list follows the current points.
 */
package obtaVia.Math;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//dotgraphics:画出最近对图形窗口的类

class dotgraphics extends Frame{  //建立一个窗口类

   Dotarray dotd;

public dotgraphics(Dotarray dott){     //构造一个窗口

	//下面是对窗口的基本设计
	new Frame("图形展示");
	// The layout is null and the size is fixed, and drawing uses absolute pixels: a point at (x,y)
	// is drawn at (50+15x, 50+15y), so (2,3) lands at (80,95).
	setSize(300,400);
	setLayout(null);
	setVisible(true);
	dotd=dott;
	addWindowListener(new WindowAdapter(){//用一个匿名内部类作为窗口监听器
	              public void windowClosing(WindowEvent e){
	              System.exit(0);}});
}

      public void paint(Graphics g){
      //for循环画出各点之间的连线并显示各点的坐标标签
		for (int k=0;k<dotd.outnumber()-1;k++){
			// Pairs each dot k before the last with every dot m from index 1, drawing the joining
			// line and both labels; a dot's label is redrawn each time it appears in a pair.
			for (int m=1;m<dotd.outnumber();m++){
				String string=new StringBuffer("(").append(Integer.toString(dotd.dot[k].outx())).append(",").append(Integer.toString(dotd.dot[k].outy())).append(")").toString();
				String string1=new StringBuffer("(").append(Integer.toString(dotd.dot[m].outx())).append(",").append(Integer.toString(dotd.dot[m].outy())).append(")").toString();
				g.drawLine(50+15*dotd.dot[k].outx(),50+15*dotd.dot[k].outy(),50+15*dotd.dot[m].outx(),50+15*dotd.dot[m].outy());
				g.drawString(string,50+15*dotd.dot[k].outx(),50+15*dotd.dot[k].outy());
				g.drawString(string1,50+15*dotd.dot[m].outx(),50+15*dotd.dot[m].outy());
			}
		}

		//下面重新将两点之间的距离计算一遍，不用递归，直接遍历所有点对比较出最近对
		dotd.minst=new minstartend();       //最近对链表的头结点(见类minstartend)
		// The list starts as a head node whose next is the pair (0,1), which serves as the first
		// candidate.
		dotd.minst.next=null;
		int run;
		minstartend ptr=dotd.minst;
		minstartend p=new minstartend();
		p.start=0;
		p.end=1;
		p.next=ptr.next;
		ptr.next=p;
		ptr=p;
		for (int i=0;i<Dotarray.number-1;i++){
			// Row 0 starts at j=2 because (0,1) is already in the list; other rows start at i+1,
			// so each unordered pair is compared once.
			if (i==0)
			  run=2;
			else
			  run=i+1;
			for (int j=run;j<Dotarray.number;j++){
			    // Compares the tail pair of the list with (i,j). As the result is used here, 1
			    // empties the list and then appends (i,j), 0 appends it, and -1 leaves the list as
			    // it is.
			    int flag=dotd.comparelength(ptr.start,ptr.end,i,j);
			    if (flag==1){            //比较两点之间距离大小的函数见Dotarray类，flag==1时清空链表
			    	// ptr is the tail, so its next is null and this cuts the head off from all
			    	// earlier pairs.
			    	dotd.minst.next=ptr.next;
			        ptr=dotd.minst;
			    }
			    if (flag!=-1){//将该点对加入最近对链表
			    	p=new minstartend();
			    	p.start=i;
			    	p.end=j;
			    	p.next=ptr.next;
			    	ptr.next=p;
			    	ptr=p;
			    }
			    
		    }
		}
	
		g.setColor(Color.red);
		ptr=dotd.minst.next;
		while (ptr!=null){
			//根据指针画出最近对的线
			g.drawLine(50+15*dotd.dot[ptr.start].outx(),50+15*dotd.dot[ptr.start].outy(),50+15*dotd.dot[ptr.end].outx(),50+15*dotd.dot[ptr.end].outy());
			ptr=ptr.next;
		}
			
		 //图形按固定坐标绘制，窗口大小改变时图形不会跟着变
		String tran="最近对:";         //下面皆是在屏幕下端根据指针打印出各个最近对的坐标
		g.drawString(tran,10,250);
		tran="";
		int c=1;
		boolean print=false;
		int num=0;
		ptr=dotd.minst.next;
		while (ptr!=null){
			if (print==false){
				num++;
				String tarr = new StringBuffer(String.valueOf(tran)).append("(").append(dotd.dot[ptr.start].outx()).append(",").append(dotd.dot[ptr.start].outy()).append(")和").append("(").append(dotd.dot[ptr.end].outx()).append(",").append(dotd.dot[ptr.end].outy()).append(") ").toString();
				tran=tarr;
				// Pairs are gathered three to a line, and a line is drawn once it holds three or
				// the list ends, at y=250+30*(c-2). For example, four pairs give lines at y 250
				// and 280.
				if ((num==3)||(ptr.next==null)){
					print=true;
     	            c++;
				}
				
			}
			if (print==true){
				g.drawString(tran,50,250+30*(c-2));
				print=false;
				num=0;
				tran="";
			}
			ptr=ptr.next;
		}
}
}
