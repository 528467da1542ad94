/*
 * Collects a point count and then each point's integer coordinates through an AWT form, stores
 * them in a Dotarray, and opens a dotgraphics window once all points are in. All four buttons
 * share actionPerformed, which tells them apart by source and by which fields are editable.
 * Confirm locks the count field and unlocks x/y, continue stores one point and moves on, finish
 * passes the array to the drawing window, and cancel clears the form.
 */
package obtaVia.Math;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//dotsampleg:应用一个类去实现最近对问题的用户界面操作（不含图像）

class dotsampleg implements ActionListener{ //实现ActionListener接口
// Frame、按钮、标签和文本框
public Frame frm=new Frame("最近对问题");
public Label lab=new Label("输入点的个数");
public Label labx=new Label("输入点的x");
public Label laby=new Label("输入点的y");
public Label labc=new Label("输入的第几点");
public Button  btn1=new Button("输入结束");
public Button  btn3=new Button("继续输入");
public Button  btn2=new Button("取消以上操作");
public Button  btn4=new Button("确定");
public TextField txf=new TextField("",60);
public TextField txfx=new TextField("",60);
public TextField txfy=new TextField("",60);
public TextField txfc=new TextField("",60);
/**
 * count is the number of points accepted by confirm; i is the 1-based number of the point being
 * entered, and it exceeds count once all points are stored.
 */
public  int count=0;
public int i;
public Dotarray dott=new Dotarray();




public dotsampleg(){       //建立一个用户界面的创建
//设置Frame、按钮、标签和文本框的位置

	frm.setSize(300,300);
    // The layout is null, so each component is placed by the setBounds calls below.
    frm.setLayout(null);
    frm.setBackground(Color.lightGray);
	lab.setBounds(40,50,100,20);
	labc.setBounds(40,100,100,20);
	labx.setBounds(40,150,100,20);
	laby.setBounds(40,200,100,20);
    txf.setBounds(150,50,60,20);
    txfc.setBounds(150,100,60,20);
	txfx.setBounds(150,150,60,20);
	txfy.setBounds(150,200,60,20);
	btn3.setBounds(20,250,80,20);
    btn1.setBounds(110,250,80,20);
	btn2.setBounds(200,250,80,20);
	btn4.setBounds(220,50,40,20);
	txfc.setEditable(false);
	txfx.setEditable(false);
	txfy.setEditable(false);
	btn1.addActionListener(this);    //用监听器来实现响应，与C++中的回调函数很是类似
	btn2.addActionListener(this);
	btn3.addActionListener(this);
	btn4.addActionListener(this);
	frm.add(lab);
	frm.add(labc);
	frm.add(labx);
	frm.add(laby);
	frm.add(txf);
    frm.add(txfc);
	frm.add(txfx); //将按钮标签文本框都加到Frame中去
	frm.add(txfy);
	frm.add(btn1);
	frm.add(btn2);
	frm.add(btn3);
	frm.add(btn4);
	frm.setVisible(true);   //显示出来
	frm.addWindowListener(new WindowAdapter(){//用一个匿名内部类作为窗口监听器
	              public void windowClosing(WindowEvent e){
	              System.exit(0);}});
}

public static void main(String[] args){

new dotsampleg();         //创建用户界面

}
public void actionPerformed(ActionEvent e){ //实现按钮响应函数

    Button btn=(Button)e.getSource();  //说明其响应事件来自的按钮
	//若用户按下取消操作则点数变为初始状态默认为空，标签和按钮变为开始的样子
	if (btn==btn2){
        txf.setEditable(true);
		txfx.setEditable(false);
		txfy.setEditable(false);
		txf.setText(null);
		txfc.setText(null);
		txfx.setText(null);
		txfy.setText(null);
        // Zeroes the coordinates of the first count points; count and i keep their values.
        for (int i=0;i<count;i++){
		dott.dot[i].inx(0);
		dott.dot[i].iny(0);
		}
	}

    //只有输入的点数为数字时才接受，用一个while循环实现，循环条件就是输入正确
	else if (txf.isEditable()&&Dotarray.isdig(txf.getText())==1&&btn==btn4){
			boolean flag=true;
			i=1;
			// The body runs at most once, since flag is cleared inside it.
			while ((flag==true)&&(Dotarray.isdig(txf.getText())==1)){
				count=Integer.parseInt(txf.getText());
				dott.innumber(count);
				txf.setEditable(false);
  				flag=false;

				txfx.setEditable(true);
	   			txfy.setEditable(true);
				txfc.setText(Integer.toString(i));
			}

   }
    else if (txf.isEditable()==false&&(Dotarray.isdig(txfx.getText())==1)&&(Dotarray.isdig(txfy.getText())==1)&&btn==btn3){
			if (i<=count){
				boolean flag=true;
				while ((flag==true)&&(Dotarray.isdig(txfx.getText())==1)&&(Dotarray.isdig(txfy.getText())==1)){
					// Stores the typed values in slot i-1 because i counts from 1.
					dott.dot[i-1].inx(Integer.parseInt(txfx.getText()));
					dott.dot[i-1].iny(Integer.parseInt(txfy.getText()));
                   flag=false;
				}

        /*若是第一个点，则不用比较是否重复。
		否则比较输入的新点是否和前面已经输入的点重复，
		若重复则重新输入该点，
		若不重复则转到下一点并在文本框中显示出来*/
				if (i!=1&&(Dotarray.compareissame(dott.dot[i-1],i-1)==1)){
					i--;
				}
            i++;
				if (i<=count)
				 txfc.setText(Integer.toString(i));
				else {
					txfx.setEditable(false);
	   			    txfy.setEditable(false);
				}
				txfx.setText(null);
				txfy.setText(null);
			}
	}
	else if (txf.isEditable()==false&&btn==btn1){
			// Finish acts only after every point is stored; otherwise the press is ignored.
			if (i>count){
				frm.dispose();    //当点完全输入之后，Frame消失并调用画图类来展示最近对的图形
				new dotgraphics(dott);
		}
	}
}}
