/*
 * Builds a Swing calculator window whose display field holds the current number as text, and that
 * text is the operand for every operation. All keypad buttons route to Key_actionPerformed, which
 * either edits that text or, for a binary operator, stores the shown text in pnum and the operator
 * in operation until the next operator or = makes compute combine them. The isNew flag marks that
 * the next digit starts a fresh number instead of appending to the shown one. Unary keys (sqrt,
 * 1/x, %, +/-) act on the shown value alone, and display formats each result and turns NaN into an
 * error message.
 */
package obtaVia.Math;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * 有界面计算器
 */
 class Calculation extends JFrame{
	private static final long serialVersionUID = 1L;
private JPanel TextPanel;
 private JTextField Resultarea;
 private JPanel ControlPanel;
 private JPanel KeyPanel;

 public Calculation() 
 {
  super("计算器");
  setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  initTextPanel();
  initControlPanel();
  initKeyPanel();
  Container pane=getContentPane();
  pane.setLayout(new BorderLayout());
  pane.add(TextPanel,BorderLayout.NORTH);
  pane.add(ControlPanel,BorderLayout.CENTER);
  pane.add(KeyPanel,BorderLayout.SOUTH);
  pack();
  try 
  {
   // This runs after the components exist, so updateComponentTreeUI is what applies it to them.
   // Any failure, such as the Windows look and feel being unavailable, is ignored and the default
   // stays.
   UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
  } 
  catch(Exception e) 
  {
  }
  SwingUtilities.updateComponentTreeUI( this );
  setResizable(false);
  setVisible(true);
 }

 /**
  *在TextPanel上设置显示区域
  */
 private void initTextPanel()
 {
  TextPanel=new JPanel();
  TextPanel.setLayout(new FlowLayout());
  Resultarea=new JTextField("0",25);
  Resultarea.setEditable(false);
  Color color=Color.white;
  Resultarea.setBackground(color);
  Resultarea.setHorizontalAlignment(JTextField.RIGHT);//设置显示内容向右
  TextPanel.add(Resultarea);
 }

 /**
  *在ControlPanel上设置"Backspace"、"CE"和"C"
  */
 private void initControlPanel()
 {
  ControlPanel=new JPanel();
  ControlPanel.setLayout(new GridLayout(1,3,4,4));
  JButton b1=new JButton("Backspace");
  b1.setFont(font1);
  b1.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent e)
   {
    String s1=Resultarea.getText();
    int l=s1.length();
    // With one character or none left, the display resets to 0 rather than going empty, and the
    // next digit replaces it.
    if(l<=1)
    {
     Resultarea.setText("0");
     isNew=true;
    }
    else
     Resultarea.setText(s1.substring(0,l-1));
   }});
  ControlPanel.add(b1);

  JButton b2=new JButton("CE");
  b2.setFont(font1);
  b2.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent e)
   {
    Resultarea.setText("0");
    isNew=true;
   }});
  ControlPanel.add(b2);

  JButton b3=new JButton("C");
  b3.setFont(font1);
  b3.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent e)
   {
    Resultarea.setText("0");
    // Unlike CE, which clears only the display, C also drops the stored operand and the pending
    // operator.
    pnum="";
    operation="";
    isNew=true;
   }});
  ControlPanel.add(b3);
 }

 /**
  *在KeyPanel上设置数字和操作符
  */
 private void initKeyPanel()
 {
  // Filled row by row into the 4-by-5 grid below, so array order is screen order; the loop bound
  // of 20 matches its length.
  String key []={"7","8","9","/","sqrt","4","5","6","*","%","1","2","3","-","1/x","0","+/-",".","+","="};
  KeyPanel=new JPanel();
  KeyPanel.setLayout(new GridLayout(4,5,4,4));
  for(int i=0;i<20;i++)
  {
   String label=key[i];
   JButton b=new JButton(label);
   b.setActionCommand(key[i]);
   b.setFont(font2);
   KeyPanel.add(b);
   b.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e)
    {
     Key_actionPerformed(e);
    }
   });
  }
 }

 /**
  *描述:添加事件处理
  */
 public void Key_actionPerformed(ActionEvent e)
 {
  String s=e.getActionCommand();
  String st=Resultarea.getText();
  // Zero is handled on its own so that a display of 0 never gains leading zeros; after an operator
  // it replaces the old number with 0.
  if(s.equals("0"))
  {
   if(st.equals("0"))
    return ;
   else if(!isNew)
      Resultarea.setText(st+"0");
   else
   {
    Resultarea.setText("0");
   }
   isNew=false;
   return ;
  }
  if(s.equals("+/-"))
  {
   double k=Double.parseDouble(st);
   if(k!=0.0)
    display(-k);
   return;
  }
 
  if(s.equals("1")||s.equals("2")||s.equals("3")||s.equals("4")||s.equals("5")
   ||s.equals("6")||s.equals("7")||s.equals("8")||s.equals("9"))
  {
   if(!isNew)
    Resultarea.setText(st+s);
   else
   {
    Resultarea.setText(s);
    isNew=false;
   }
  }
  else
  {
   if(s.equals("."))
   {
    if(Resultarea.getText().indexOf(".")==-1)
    {
     if(isNew)
     {
      Resultarea.setText("0.");
      isNew=false;
     }
     else
      Resultarea.setText(st+".");
    }
   }
   else
   {
    // Any operator or function key ends the current number, so the next digit starts a new one.
    isNew=true;
    if(s.equals("="))
    {
     compute(s);
     operation="";
    }
    else if(s.equals("+")||s.equals("-")||s.equals("*")||s.equals("/"))
    {
     // On the first operator, only a parseable display, not an error message, is stored as the
     // left operand. A later operator evaluates the pending one first, so 2 + 3 * shows 5 and
     // keeps * pending.
     if(operation.equals(""))
     {
      if(isNumber(Resultarea.getText()))
      {
       pnum=Resultarea.getText();
       operation=s;
      }
     }
     else
     {
      compute(s);
     }
    }
    else
    {
     // The operand reaches the Count calls below only through this constructor, because those
     // static calls take no arguments.
     new Count(Double.parseDouble(st));
     if(s.equals("sqrt"))
     {
     
      display(Count.sqrt());
     }
     else if(s.equals("1/x"))
     {
      if(st.equals("0"))
      {
       Resultarea.setText("除数不能为0.");
       operation="";
       pnum="";
      }
      else
       display(Count.reciprocal());
     }
     else
     {
      // Percent divides the shown value by 100, e.g. 50 becomes 0.5.
      display(Double.parseDouble(st)/100);
     }
    }
   }
  }
 }
 private boolean isNumber(String text)
 {
  try
  {
   Double.parseDouble(text);
   return true;
  }
  catch(NumberFormatException ex)
  {
   return false;
  }
 }
 /**
  *描述:计算功能
  */
 private void compute(String s)
 {
  // With no pending operator, = leaves the display unchanged.
  if(s.equals("=")&&operation.equals(""))
   return;
  double data1=Double.parseDouble(pnum);
  double data2=Double.parseDouble(Resultarea.getText());
  new Count(data1,data2);
  if(operation.equals("+"))
   display(Count.plus());
  else if(operation.equals("-"))
   display(Count.minus());
  else if(operation.equals("*"))
   display(Count.multiply());
  else if(operation.equals("/"))
  {
   if(data2==0.0)
   {
    Resultarea.setText("除数不能为0");
    operation="";
    pnum="";
    return;
   }
   display(Count.divide());
  }
  // The result becomes the next left operand and s becomes the pending operator; for =,
  // Key_actionPerformed then resets operation to empty.
  operation=s;
  pnum=Resultarea.getText();
 }
 /**
  *功能描述：显示一个double型的数据
  *参数：double  result
  */
 public void display(double result)
 {
  // Whole results drop the .0, e.g. 4.0 shows as 4 while 2.5 stays 2.5. Values outside int range
  // fail the equality test and keep the double form. NaN also fails it, prints as NaN, and is then
  // replaced by the error text with the pending state cleared.
  int intValue=(int)result;
  if(intValue==result)
   Resultarea.setText(String.valueOf(intValue));
  else 
   Resultarea.setText(String.valueOf(result));
  if(Resultarea.getText().equals("NaN"))
  {
   Resultarea.setText("输入函数无效");
   operation="";
   pnum="";
  }
 }
 private Font font1=new Font("Dialog",Font.PLAIN,10);
 private Font font2=new Font("Dialog",Font.PLAIN,10);
 /**
  * pnum is the left operand as display text and operation is the pending operator, empty when
  * there is none. isNew starts true so the first digit replaces the initial 0.
  */
 private String pnum="";
 private boolean isNew=true;
 private String operation="";
}
