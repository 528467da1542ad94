/*
 * A modal preview window: a PreviewCanvas sits inside a ScrollPane, with a status label below it,
 * and each component is built lazily by its getter on first use. Only the constructors that call
 * initialize build this layout and register the dialog as its own WindowListener. windowOpened
 * then loads data through DBDeal.getConnection() into the canvas for the stored lthid and resizes
 * the window around the result, while windowClosing disposes it. Any Throwable raised while
 * building or wiring is passed to handleException, which discards it.
 */
package tableEditor.Editor;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

import tableEditor.DataDeal.DBDeal;

public class PreviewDialog extends Dialog implements WindowListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Id handed to PreviewCanvas.setLth when the window opens; it stays 4 unless the (Frame, int)
	 * constructor replaces it.
	 */
	int lthid=4;
  private Panel ivjContentsPane = null;
  private PreviewCanvas ivjPreviewCanvas1 = null;
  private ScrollPane ivjScrollPane1 = null;
  private Label ivjLabel1 = null;

public PreviewDialog(Frame owner) {
  super(owner);
  initialize();
  }

public PreviewDialog(Frame parent, int id) {
  super(parent);
  this.lthid=id;
  initialize();
  }

  /**
   * Does not call initialize, so the dialog gets no contents, no listener and no preview loading.
   */
  public PreviewDialog(Frame parent, String title, boolean modal) {
   super(parent, title, modal);
   }

  /**
   * Like the previous constructor, this one skips initialize entirely.
   */
  public PreviewDialog(Frame parent, boolean modal) {
   super(parent, modal);
   }

private void connEtoC1(WindowEvent e) {
  try {
    this.dispose();
  } catch (Throwable ivjExc) {
    handleException(ivjExc);
    }
  }

private void connEtoC2(WindowEvent e) {
  try {
    previewDialog_WindowOpened();
  } catch (Throwable ivjExc) {
    handleException(ivjExc);
    }
  }

/**
 * 返回 ContentsPane 特性值
 */
private java.awt.Panel getContentsPane() {
  // The field is assigned before the nested getContentsPane() calls run, so they return this same
  // panel instead of recursing.
  if (ivjContentsPane == null) {
    try {
      ivjContentsPane = new java.awt.Panel();
      ivjContentsPane.setName("ContentsPane");
      ivjContentsPane.setLayout(new java.awt.BorderLayout());
      getContentsPane().add(getScrollPane1(), "Center");
      getContentsPane().add(getLabel1(), "South");
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      }
    }
  return ivjContentsPane;
  }

/**
 * 返回 Label1 特性值
 */
private java.awt.Label getLabel1() {
  if (ivjLabel1 == null) {
    try {
      ivjLabel1 = new java.awt.Label();
      ivjLabel1.setName("Label1");
      ivjLabel1.setText("");
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      }
    }
  return ivjLabel1;
  }

/**
 * 返回 PreviewCanvas1 特性值
 */
private PreviewCanvas getPreviewCanvas1() {
  if (ivjPreviewCanvas1 == null) {
    try {
      ivjPreviewCanvas1 = new tableEditor.Editor.PreviewCanvas();
      ivjPreviewCanvas1.setName("PreviewCanvas1");
      // Placeholder bounds only; the window is resized from the loaded data in
      // previewDialog_WindowOpened.
      ivjPreviewCanvas1.setBounds(0, 0, 10, 10);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      }
    }
  return ivjPreviewCanvas1;
  }

/**
 * 返回 ScrollPane1 特性值
 */
private ScrollPane getScrollPane1() {
  if (ivjScrollPane1 == null) {
    try {
      ivjScrollPane1 = new java.awt.ScrollPane();
      ivjScrollPane1.setName("ScrollPane1");
      // The field is already set when getScrollPane1() runs here, so the canvas is added once,
      // under its own name, as the pane's child.
      getScrollPane1().add(getPreviewCanvas1(), getPreviewCanvas1().getName());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      }
    }
  return ivjScrollPane1;
  }

/**
 * 每当部件抛出异常时被调用（异常被忽略）
 */
private void handleException(Throwable exception) {
  }

private void initConnections() throws java.lang.Exception {
  // Without this registration, windowOpened and windowClosing never fire, so nothing is loaded and
  // closing does not dispose the dialog.
  this.addWindowListener(this);
  }

/**
 * 初始化类。
 */
private void initialize() {
  try {
    setName("PreviewDialog");
    setResizable(true);
    setLayout(new java.awt.BorderLayout());
    // Starting size only, replaced once the preview data has been read.
    setSize(426, 240);
    // Being modal, the dialog makes setVisible(true) block its caller until the dialog is
    // disposed.
    setModal(true);
    setTitle("预览");
    add(getContentsPane(), "Center");
    initConnections();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
    }
  }

/**
 * main 入口
 */
public static void main(String[] args) {
  // Stand-alone launcher: it builds the dialog on a fresh Frame with the default lthid of 4, shows
  // it, and exits after it closes.
  try {
    PreviewDialog aPreviewDialog;
    aPreviewDialog = new PreviewDialog(new Frame());
    aPreviewDialog.setModal(true);
    try {
      // If this class cannot be loaded or built, the exception is ignored and the dialog still
      // closes through its own windowClosing.
      Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
      Class[] parmTypes = new Class[1];
      parmTypes[0] = java.awt.Window.class;
      Object[] parms = new Object[1];
      parms[0] = aPreviewDialog;
      Constructor aCtor = aCloserClass.getConstructor(parmTypes);
      aCtor.newInstance(parms);
    } catch (Throwable exc) {
    }
    aPreviewDialog.setVisible(true);
    // Reached only after the modal dialog has been disposed.
    System.exit(0);
  } catch (Throwable exception) {
    System.err.println("异常发生在 java.awt.Dialog 的 main() 方法中");
    exception.printStackTrace(System.out);
    }
  }

public void previewDialog_WindowOpened() {
  
 // The wait cursor and label text show progress while loading runs on the event thread.
 setCursor(new Cursor(Cursor.WAIT_CURSOR));
 getLabel1().setText("正在读取数据,生成预览...");
 getPreviewCanvas1().setLth(DBDeal.getConnection(),lthid);  
 // Adds a 200-pixel margin to each dimension; for example, a 600 by 400 preview gives an 800 by
 // 600 window.
 setSize(getPreviewCanvas1().getLth().getWidth()+200,
         getPreviewCanvas1().getLth().getHeight()+200);
 // Re-layout is needed so the scroll pane picks up the canvas's new size after loading.
 this.validate();
 getScrollPane1().validate(); 
  getLabel1().setText("读取数据成功,预览生成！");
  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  
  }

public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}

public void windowClosing(WindowEvent e) {
  // Reacts only to events about this dialog itself.
  if (e.getSource() == PreviewDialog.this)
    connEtoC1(e);
  }
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}

public void windowOpened(WindowEvent e) {
  if (e.getSource() == PreviewDialog.this)
    connEtoC2(e);
  }
}
