/*
 * Shows a dialog with a tip label above a progress bar and, optionally, a row of option buttons
 * below. Callers drive it through advance, setValue and setTip. advance and setTip store the new
 * value or tip in fields and post one shared Runnable to the event thread, which copies them into
 * the bar and label. Pressing a button records its option and hides the dialog, after which
 * getSelectedOption returns it.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * 进度显示对话框:
 *  你可以选择不显示按钮来禁止用户使用
 */
public class ProgressWizard
	extends JDialog{ 
  
	private static final long serialVersionUID = 1L;
	
	private String title="Tip";
	private JProgressBar aProBar;
	private JLabel progressTip;
	/**
	 * Default button labels, replaced by a non-null caller array; each element's toString becomes
	 * one button's text.
	 */
	private Object[] option = {"Cancel"};
	/**
	 * Index of the button that asks for focus.
	 */
	private int originalOptId = 0;
	private JPanel pn2Disc;
	private JPanel pnButton;
	private Rectangle rect;
	private int progressVal;
	private String tip = "";
	private Runnable runnable;
	/**
	 * Set by setTip so the Runnable rewrites the label only after a tip change, then cleared.
	 */
	private boolean isTipChange = true;
	private Object selectedOption = null;

	private ProgressWizard(){
		
	} 
	
	public ProgressWizard(int barOrient,int min,int max,String tip,
		Object[] option,int optionID,Frame owner){
		
		super(owner);
		setTitle(tip);		  		  	
		aProBar = new JProgressBar(barOrient,min,max);	
		aProBar.setPreferredSize(new Dimension(10,100));
		progressTip = new JLabel();
		if(option!=null){
			this.option = option;
			// An out-of-range ID leaves the focus index at 0; ID 3 with two options focuses the
			// first button.
			if(optionID<option.length)
				originalOptId = optionID;
		}
		progressVal = min;
		initialize();
	}
	
	public ProgressWizard(int barOrient,int min,int max,String tip,
								 Frame owner){
		super(owner);
		setTitle(tip);
	  aProBar = new JProgressBar(barOrient,min,max);
	  aProBar.setPreferredSize(new Dimension(10,100));
	  progressTip = new JLabel();
	  progressVal = min;
	  // Built here before initialize, so the panel holds the default single option and stays
	  // hidden; initialize reuses this same panel.
	  getPnButton().setVisible(false);
	  initialize();
										  		  	
   }
 
	public ProgressWizard(int barOrient,int min,int max,String tip,
		Object[] option,int optionID,JDialog owner){
		
		super(owner);
		setTitle(tip);	  		  	
		aProBar = new JProgressBar(barOrient,min,max);	
		aProBar.setPreferredSize(new Dimension(10,100));
		progressTip = new JLabel();
		if(option!=null){
			this.option = option;
			if(optionID<option.length)
				originalOptId = optionID;
		}
		progressVal = min;
		initialize();
	}

	
	/**
	 * The bar is painted later on the event thread, so several quick calls may appear as one jump.
	 */
	public void advance(){
	  progressVal++;
	  SwingUtilities.invokeLater(runnable);
	}
 	
	private JPanel getPn2Disc(){
	  if(pn2Disc==null){
	   pn2Disc = new JPanel();
	   GridBagLayout aGBL = new GridBagLayout();
	   GridBagConstraints aConstr = new GridBagConstraints();
	   aConstr.weightx = 1.0;
	   aConstr.insets = new Insets(10,0,10,0);
	   aConstr.fill = GridBagConstraints.HORIZONTAL;
	   pn2Disc.setLayout(aGBL);
	   // REMAINDER ends the row after the label, putting the bar on the next row.
	   aConstr.gridwidth = GridBagConstraints.REMAINDER;
	   aGBL.setConstraints(progressTip,aConstr);
	   pn2Disc.add(progressTip);
	   aConstr.gridwidth = GridBagConstraints.RELATIVE;
	   aGBL.setConstraints(aProBar,aConstr);
	   pn2Disc.add(aProBar); 
	  }
	  return pn2Disc;
	}
 	
	private JPanel getPnButton(){
	  if(pnButton==null){
	   pnButton = new JPanel();
	   for(int i=0;i<option.length;i++){
		// The final local lets each anonymous listener record its own option.
		final Object opt = option[i];
		JButton aButton = new JButton(option[i].toString());
		aButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				selectedOption = opt;
				setVisible(false);
			}
		});
		if(i==originalOptId)
			aButton.requestFocus(); 
		pnButton.add(aButton);
	   }
	  }
	  return pnButton;
	} 
	
	private void initialize(){
	  // GridLayout(0,1) ignores the BorderLayout constraints and stacks both panels as
	  // equal-height rows in add order.
	  getContentPane().setLayout(new GridLayout(0,1));
	  getContentPane().add(getPn2Disc(),BorderLayout.CENTER);
	  getContentPane().add(getPnButton(),BorderLayout.SOUTH);
	  setSize(350,150);	  	  		
	  aProBar.setStringPainted(true);
	  // Bounds are read after setSize, so a 350x150 dialog on a 1920x1080 screen is placed at
	  // (785, 465).
	  rect  = getBounds();
	  Dimension sd  = Toolkit.getDefaultToolkit().getScreenSize();
	  // 居中显示
	  setLocation((int)(sd.getWidth()-rect.getWidth())/2,(int)
					(sd.getHeight()-rect.getHeight())/2);
	  // The Runnable reads the fields when it runs, so it shows the latest value and tip, not
	  // those from when it was posted.
	  runnable = new Runnable(){
	     public void run(){
			aProBar.setValue(progressVal);
	  	if(isTipChange){
				progressTip.setText(tip);
				isTipChange = false;
			}
	     }
	  };
	}
	

  public static void main(String[] args)
  {

  }
	
   public void setMax(int max){ 
   	 aProBar.setMaximum(max);
   }
   
   public void setMin(int min){
   	 aProBar.setMinimum(min);   	 
   }
   
   public void setTip(String currentTip){
     tip = currentTip;
     isTipChange = true;
     SwingUtilities.invokeLater(runnable);  
   }
   
   /** 用户按下的按钮对应的选项, 未按时为null */
   public Object getSelectedOption(){
     return selectedOption;
   }
   
   public void setValue(int v){
     // Unlike advance, this sets the bar directly on the calling thread.
     progressVal = v;
   	 aProBar.setValue(v);
   }
}
