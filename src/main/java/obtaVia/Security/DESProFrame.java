/*
 * Swing window that encrypts or decrypts a user-chosen file with DES, using the key string given
 * to the constructor. Each button handler opens a file chooser, reads the whole file into memory,
 * runs it through a DES Cipher built from the key, and writes the result under the same file name
 * in the working directory. Progress and errors are appended to the text area. The SecretKey is
 * rebuilt for every operation, and a failure in key or cipher setup shows up as a null result that
 * the handlers check before writing.
 */
package obtaVia.Security;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DESProFrame extends JFrame {

  /**
   * Used for both directions, so a file decrypts only with the same string that encrypted it.
   */
  private String deskey = null;

  public DESProFrame(String deskey) {
    this.deskey = deskey;
    // Without this mask processWindowEvent would not receive the closing event that ends the
    // program.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //启动程序，测试
  public static void main(String[] args) {
    (new DESProFrame("zhang san")).show();
  }

  //组件初始化
  JPanel jPanel1 = new JPanel();
  /**
   * Field initializers run before the constructor body, so these components already exist when
   * jbInit lays them out.
   */
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea infTextArea = new JTextArea();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();

  //组件初始化
  private void jbInit() throws Exception  {
    this.setTitle("加密解密");
    this.setSize(new Dimension(500, 400));
    jButton1.setText("给文件解密");
    jButton2.setText("给文件加密");
    // The adapter forwards clicks to jButton2_actionPerformed, the encrypt path.
    jButton2.addActionListener(new ProFrame_jButton2_actionAdapter(this));
    infTextArea.setText("");
    this.getContentPane().add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jButton2, null);
    jPanel1.add(jButton1, null);
    this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(infTextArea, null);
    // Forwards clicks to jButton1_actionPerformed, the decrypt path.
    jButton1.addActionListener(new ProFrame_jButton1_actionAdapter(this));
  }

  //Overridden so we can exit when window is closed
  //程序结束处理
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Closing the window stops the whole JVM, not just this frame.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }

  //给文件加密……事件处理处
  void jButton2_actionPerformed(ActionEvent e) {
    try{
      JFileChooser chooser=new JFileChooser();
      // Blocks until the user picks a file or cancels, and a cancel does nothing.
      int option=chooser.showOpenDialog(this);
      if(option==JFileChooser.APPROVE_OPTION){
        String filePath=chooser.getSelectedFile().getPath();
        String fileName=chooser.getSelectedFile().getName();
        infTextArea.append( "文件"+fileName+"已打开\r\n" );
        //读取选中的文件内容
        byte[] info=this.readFile(filePath);
        //加密文件
        info=this.addCrypto(info,this.deskey); //加密文件
        // A null result means addCrypto already logged its error, so nothing is written.
        if(info!=null){
          this.writeFile(info,fileName); //写入当前目录
        }else{
          infTextArea.append("加密出错!");
        }
      }
    }catch(IOException ex){
      infTextArea.append("文件读取错误!错误信息为：\r\n");
      infTextArea.append(ex.getMessage());
    }catch(HeadlessException ex){
      infTextArea.append("出错了!^_^");
    }
  }
  //读取指定的文件
  private byte[] readFile(String filePath)
  throws FileNotFoundException,IOException{
    File file=new File(filePath);
    //实例化相应的大小
    byte[] infor=new byte[(int)file.length()];
    FileInputStream fileInput=new FileInputStream(file);
    DataInputStream dataInput=new DataInputStream(fileInput);
    //读取内容
    dataInput.read(infor);
    //关闭流
    dataInput.close();
    //返回读取的内容
    return infor;
  }
  //加密文件
  private byte[] addCrypto(byte[] info,String key){
    //加密类
    Cipher cipher=null;
    //密文内容
    byte[] cipherByte=null;
    try{
      //实例化Cipher
      cipher=Cipher.getInstance("DES");
      //初始化，设置为加密状态
      cipher.init(Cipher.ENCRYPT_MODE,this.createKey(key));
      //加密
      cipherByte=cipher.doFinal(info);
    }catch(Exception e){
      infTextArea.append("加密时出错!");
    }

    return (cipherByte);
  }
  //解密文件
  private byte[] sumCrypto(byte[] info,String key){
    //解密类
    Cipher cipher=null;
    //明文内容
    byte[] clearByte=null;
    try{
      //实例化Cipher
      cipher=Cipher.getInstance("DES");
      //初始化，设置为解密状态
      cipher.init(Cipher.DECRYPT_MODE,this.createKey(key));
      //解密
      clearByte=cipher.doFinal(info);
    }catch(Exception e){
      infTextArea.append("解密时出错！");
    }
    //返回明文
    return clearByte;
  }
  //写文件
  private void writeFile(byte[] info,String fileName){
    FileOutputStream fileOutput=null;
    try{
      // The path depends only on the file name, so a file chosen from the working directory is
      // replaced by its own result.
      File oFile=new File("./"+fileName);
      fileOutput=new FileOutputStream(oFile);
      //写内容
      fileOutput.write(info);
      //关闭流
      fileOutput.close();
      infTextArea.append("文件"+fileName+"已生成在程序当前目录下！\r\n");
    }catch(Exception ex){
      infTextArea.append("文件写入错误！");
      ex.printStackTrace();
    }
  }
  //生成密钥
  private SecretKey createKey(String key){
    //密钥
    SecretKey secretKey=null;
    try{
      //实例化DES密钥材料
      DESKeySpec desKeySpec=new DESKeySpec(key.getBytes("UTF-8"));
      //实例化密钥生成工厂
      SecretKeyFactory keyFactory=SecretKeyFactory.getInstance("DES");
      //生成密钥
      secretKey=keyFactory.generateSecret(desKeySpec);
    }catch(Exception ex){
      infTextArea.append("生成系统密钥时出错！");
    }
    return secretKey;
  }

  //给文件解密……事件处理
  void jButton1_actionPerformed(ActionEvent e) {
    try{
      JFileChooser chooser=new JFileChooser();
      int option=chooser.showOpenDialog(this);
      if(option==JFileChooser.APPROVE_OPTION){
        String filePath=chooser.getSelectedFile().getPath();
        String fileName=chooser.getSelectedFile().getName();
        infTextArea.append( "文件"+fileName+"已打开\r\n" );
        //读取选中的文件内容
        byte[] info=this.readFile(filePath);
        //解密文件
        info=this.sumCrypto(info,this.deskey);
        // Null means sumCrypto failed and already logged why.
        if(info!=null){
          this.writeFile(info,fileName); //写入当前目录
        }else{
          infTextArea.append("解密出错!");
        }
      }
    }catch(IOException ex){
      infTextArea.append("文件读取错误!错误信息为：\r\n");
      infTextArea.append(ex.getMessage());
    }catch(HeadlessException ex){
      infTextArea.append("出错了!^_^");
    }
  }
}
