/*
 * A station input panel with a pinyin-driven popup list: the user types a pinyin code into the
 * station-name field, and a popup shows the stations whose pinyin starts with it. Choosing one
 * fills in the station name and its read-only telegraph code. setPymData loads rows into an
 * insertion-ordered map from name to {pinyin, code}. releaseZm handles each key event by moving
 * the selection, taking the selected candidate, or re-filtering through searchStationName and
 * re-anchoring the popup with setLocation. In the Dialog-owner setups, hiding the popup runs the
 * goToDo callback and then judge, which clears both fields unless the name is a known map key. The
 * layout field must be set before initialize runs, because initialize reads it to size the grid.
 */
package obtaVia.Swing;

import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The panel itself holds the labels and fields, and a separate undecorated JDialog holds the
 * candidate list; both are built lazily by the getters below, so each component exists only once
 * per panel.
 */
public class PymInputPane extends JPanel {

   private static final long serialVersionUID = 1L;
   /**
    *  The component which holds the content of the dialog.
    */
   private JPanel jContentPane = null; 
   /**
    *  The scroll pane which holds the candidate list.
    */
   private JScrollPane jScrollPane = null;
   /**
    *  The label of the station name field.
    */
   private JLabel jLabel_zm = null;
   /**
    *  The station name input field.
    */
   private UpperCaseField jTextField_zm = null;
   /**
    *  The label of the telegraph code field.
    */
   private JLabel jLabel_dbm = null;
   /**
    *  The telegraph code field.
    */
   private JTextField jTextField_dbm = null;
   /**
    *  The layout of this panel.
    */
   private GridLayout gridLayout = null; 
   /**
    *  Indicate that vertical layout is used.
    */
   public static final int VERTICAL_LAYOUT = 0;
   /**
    *  Indicate that horizontal layout is used.
    */
   public static final int HORIZONTAL_LAYOUT = 1;
   /**
    *  The layout method used in UI components.
    */
   private int layout = VERTICAL_LAYOUT;
   /**
    *  The dialog which holds the jScrollPane.
    */
   private JDialog jDialog_pym = null;
   /**
    *  The candidate list.
    */
   private JList jList_pym = null; 
   /**
    *  The pymListModel object used to provide the data for JList.
    */
   private DefaultListModel pymListModel = null;
   /**
    *  Maps the station name to its pinyin code and telegraph code.
    */
   private LinkedHashMap nameMapPymAndDbm = null;
   /**
    * Optional callback run each time the popup is hidden in the Dialog-owner setups, before judge
    * validates the name; null is allowed and is skipped.
    */
   GotoDo goToDo = null;
   
   public PymInputPane(Dialog owner){
      initialize(owner);
   }
   public PymInputPane(Frame owner){
      initialize(owner);
   }
   /**
    * The layout is stored before initialize because layoutPym reads it when it sets the grid's
    * rows or columns; assigning it afterwards would leave the grid shaped for VERTICAL_LAYOUT.
    */
   public PymInputPane(Dialog owner, int layout){
      this.layout = layout;
      initialize(owner);
   }
   /**
    * When isHideDBM is true, the code label and field are left off the panel, but the code field
    * is still created lazily, so a chosen candidate's code stays readable through getStationCode.
    */
   public PymInputPane(Dialog owner, int layout, boolean isHideDBM){
      this.layout = layout;
      initialize(owner, isHideDBM);
   }
   /**
    * Uses the default VERTICAL_LAYOUT; isSingle drops the name label and puts the name field alone
    * in a BorderLayout.
    */
   public PymInputPane(Dialog owner, boolean isHideDBM, boolean isSingle){
      initialize(owner, isHideDBM, isSingle);
   }
   public PymInputPane(Frame owner, int layout){
      this.layout = layout;
      initialize(owner);
   }
   public PymInputPane(Frame owner, int layout, boolean isHideDBM){
      this.layout = layout;
      initialize(owner, isHideDBM);
   }
   public PymInputPane(Frame owner, boolean isHideDBM, boolean isSingle){
      initialize(owner, isHideDBM, isSingle);
   }
   public PymInputPane(Dialog owner, GotoDo goToDo){
      this.goToDo = goToDo;
      initialize(owner);
   }   
   public PymInputPane(Frame owner, GotoDo goToDo){
      this.goToDo = goToDo;
      initialize(owner); 
   }
   public PymInputPane(Dialog owner, int layout, GotoDo goToDo){
      this.layout = layout;
      this.goToDo = goToDo;
      initialize(owner);
   }
   public PymInputPane(Frame owner, int layout, GotoDo goToDo){
      this.layout = layout;
      this.goToDo = goToDo;
      initialize(owner); 
   }
   
   
   
   /**
    * The data can be loaded before initialize because the name map is created on demand and does
    * not depend on any component.
    */
   public PymInputPane(Dialog owner, GotoDo goToDo, List pymData){
      this.goToDo = goToDo;
      setPymData(pymData);
      initialize(owner);
   }   
   public PymInputPane(Frame owner, GotoDo goToDo, List pymData){
      this.goToDo = goToDo;
      setPymData(pymData);
      initialize(owner); 
   }
   public PymInputPane(Dialog owner, int layout, GotoDo goToDo, List pymData){
      this.layout = layout;
      this.goToDo = goToDo;
      setPymData(pymData);
      initialize(owner);
   }
   public PymInputPane(Frame owner, int layout, GotoDo goToDo, List pymData){
      this.layout = layout;
      this.goToDo = goToDo;
      setPymData(pymData);
      initialize(owner); 
   }
   
   
   
   /**
    *  This method initializes this
    *  @param owner the owner of the candidate dialog.
    */
   private void initialize(Dialog owner) {
      // The popup is a fixed 151x362 borderless window whose window state cannot take focus, so
      // keyboard input keeps going to the name field while the list is open.
      jDialog_pym = new JDialog(owner);
      jDialog_pym.setSize(new Dimension(151, 362));
      jDialog_pym.setContentPane(getJContentPane());
      jDialog_pym.setUndecorated(true);
      jDialog_pym.setFocusableWindowState(false);
      // On show, focus returns to the name field; on hide, whether by Escape, Enter or a double
      // click, the callback runs first and judge then clears any name that is not in the data.
      jDialog_pym.addComponentListener(new ComponentAdapter(){
         public void componentShown(ComponentEvent e){
            super.componentShown(e);
            getJTextField_zm().requestFocus();
         }
         public void componentHidden(ComponentEvent e){
           super.componentHidden(e);
           if(goToDo != null)
              goToDo.goTo();
           judge();
         }
      });
      // The popup follows the owner only when an owner is given, through the listener that
      // receives this panel.
      if(owner != null)
         owner.addComponentListener(new OwnerMoveListener(this));
      initialize();
   }
   
   private void initialize(Frame owner) {
      jDialog_pym = new JDialog(owner);
      jDialog_pym.setSize(new Dimension(151, 362));
      jDialog_pym.setContentPane(getJContentPane());
      jDialog_pym.setUndecorated(true);
      jDialog_pym.setFocusableWindowState(false);
      jDialog_pym.addComponentListener(new PopupVisibilityListener(this));
      if(owner != null)
         owner.addComponentListener(new OwnerMoveListener(this));
      initialize();
   }
   
   
   private void initialize(Frame owner, boolean isHideDBM) {
      jDialog_pym = new JDialog(owner);
      jDialog_pym.setSize(new Dimension(151, 362));
      jDialog_pym.setContentPane(getJContentPane());
      jDialog_pym.setUndecorated(true);
      jDialog_pym.setFocusableWindowState(false);
      jDialog_pym.addComponentListener(new PopupVisibilityListener(this));
      if(owner != null)
         owner.addComponentListener(new OwnerMoveListener(this));
      initialize(isHideDBM);
   }
   
   private void initialize(Frame owner, boolean isHideDBM, boolean isSingle) {
      jDialog_pym = new JDialog(owner);
      jDialog_pym.setSize(new Dimension(151, 362));
      jDialog_pym.setContentPane(getJContentPane());
      jDialog_pym.setUndecorated(true);
      jDialog_pym.setFocusableWindowState(false);
      jDialog_pym.addComponentListener(new PopupVisibilityListener(this));
      if(owner != null)
         owner.addComponentListener(new OwnerMoveListener(this));
      initialize(isHideDBM, isSingle);
   }
   /**
    *  This method initializes this.
    */
   private void initialize() {
      // Builds the four-cell form: name label, name field, code label, code field.
      jLabel_dbm = new JLabel();
      jLabel_dbm.setText("电报码");
      jLabel_dbm.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel_zm = new JLabel();
      jLabel_zm.setText("站名");
      jLabel_zm.setFont(new Font("Dialog", Font.PLAIN, 12));
      // Shapes the grid before it is installed. Example: in vertical mode, rows=4 gives one column
      // of four cells; in horizontal mode, columns=4 and rows=1 place the same four components
      // side by side.
      layoutPym();
      getGridLayout().setVgap(3);
      getGridLayout().setHgap(12);
      this.setLayout(getGridLayout());
      this.setSize(new Dimension(128, 137));
      this.add(jLabel_zm, null);
      this.add(getJTextField_zm(), null);
      this.add(jLabel_dbm, null);
      this.add(getJTextField_dbm(), null);
      // The name label gets the clear-on-double-click behaviour only after it has been created
      // above.
      jLabel_zm.addMouseListener(new ClearOnDoubleClick(this));
      
   }
   /**
    *  Layout the pym interface.
    */
   private void layoutPym(){
      // An unknown layout value leaves the GridLayout at its defaults of one row and zero columns,
      // which puts every component in a single row.
      switch(layout){
         case VERTICAL_LAYOUT:
            getGridLayout().setRows(4);
            break;
         case HORIZONTAL_LAYOUT:
            getGridLayout().setColumns(4);
            getGridLayout().setRows(1);
            break;
         default:
            break;
      }
      this.updateUI();
   }
   /**
    *  This method initializes this.
    */
   private void initialize(Dialog owner, boolean isHideDBM) {
      jDialog_pym = new JDialog(owner);
      jDialog_pym.setSize(new Dimension(151, 362));
      jDialog_pym.setContentPane(getJContentPane());
      jDialog_pym.setUndecorated(true);
      jDialog_pym.setFocusableWindowState(false);
      jDialog_pym.addComponentListener(new ComponentAdapter(){
         public void componentShown(ComponentEvent e){
            super.componentShown(e);
            getJTextField_zm().requestFocus();
         }
         public void componentHidden(ComponentEvent e){
           super.componentHidden(e);
           if(goToDo != null)
              goToDo.goTo();
           judge();
         }
      });
      // Moves and resizes of the owner re-anchor the list only while the popup is showing, so
      // changes made with the list closed do nothing.
      if(owner != null)
         owner.addComponentListener(new ComponentAdapter(){
            public void componentMoved(ComponentEvent e){
              super.componentMoved(e);
              if(getJDialog_pym().isShowing())
                 setLocation();
           }
           public void componentResized(ComponentEvent e){
              super.componentResized(e);
              if(getJDialog_pym().isShowing())
                 setLocation();
           }  
        });
      initialize(isHideDBM);
   }
   
   
   /**
    *  This method initializes this.
    */
   private void initialize(Dialog owner, boolean isHideDBM, boolean isSingle) {
      jDialog_pym = new JDialog(owner);
      jDialog_pym.setSize(new Dimension(151, 362));
      jDialog_pym.setContentPane(getJContentPane());
      jDialog_pym.setUndecorated(true);
      jDialog_pym.setFocusableWindowState(false);
      jDialog_pym.addComponentListener(new ComponentAdapter(){
         public void componentShown(ComponentEvent e){
            super.componentShown(e);
            getJTextField_zm().requestFocus();
         }
         public void componentHidden(ComponentEvent e){
           super.componentHidden(e);
           if(goToDo != null)
              goToDo.goTo();
           judge();
         }
      });
      if(owner != null)
         owner.addComponentListener(new ComponentAdapter(){
            public void componentMoved(ComponentEvent e){
              super.componentMoved(e);
              if(getJDialog_pym().isShowing())
                 setLocation();
           }
           public void componentResized(ComponentEvent e){
              super.componentResized(e);
              if(getJDialog_pym().isShowing())
                 setLocation();
           }  
        });
      initialize(isHideDBM, isSingle);
   }
   
   
   /**
    *  This method initializes this.
    */
   private void initialize(boolean isHideDBM) {
      // With the code column hidden, jLabel_dbm is never created, so any later use of that label
      // depends on this flag being false.
      if(!isHideDBM){
         jLabel_dbm = new JLabel();
         jLabel_dbm.setText("电报码");
         jLabel_dbm.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      jLabel_zm = new JLabel();
      jLabel_zm.setText("站名");
      jLabel_zm.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel_zm.addMouseListener(new MouseAdapter(){
         public void mouseClicked(MouseEvent e){
            super.mouseClicked(e);
            // The modifiers must equal exactly the left-button mask, so a double click made while
            // holding Shift or Ctrl does not clear anything.
            if(e.getModifiers() == InputEvent.BUTTON1_MASK && e.getClickCount() == 2)
            {
               getJTextField_zm().setText("");
            if(!isHideDBM)
               getJTextField_dbm().setText("");
            }
         }
      });
      // Chooses a two-cell or four-cell grid to match the number of components that will actually
      // be added.
      layoutPym(isHideDBM);
      getGridLayout().setVgap(3);
      getGridLayout().setHgap(12);
      this.setLayout(getGridLayout());
      this.setSize(new Dimension(128, 137));
      this.add(jLabel_zm, null);
      this.add(getJTextField_zm(), null);
      if(!isHideDBM)
      {
          this.add(jLabel_dbm, null);
          this.add(getJTextField_dbm(), null);
      }
   }
   
   
   
   /**
    *  This method initializes this.
    */
   private void initialize(boolean isHideDBM, boolean isSingle) {
      if(!isHideDBM){
         jLabel_dbm = new JLabel();
         jLabel_dbm.setText("电报码");
         jLabel_dbm.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      // In single mode the name label and its double-click clearing are skipped entirely.
      if(!isSingle){
         jLabel_zm = new JLabel();
         jLabel_zm.setText("站名");
         jLabel_zm.setFont(new Font("Dialog", Font.PLAIN, 12));
         jLabel_zm.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent e){
               super.mouseClicked(e);
               if(e.getModifiers() == InputEvent.BUTTON1_MASK && e.getClickCount() == 2)
               {
                  getJTextField_zm().setText("");
                  if(!isHideDBM)
                     getJTextField_dbm().setText("");
               }
            }
         });
      }
      layoutPym(isHideDBM);
      getGridLayout().setVgap(3);
      getGridLayout().setHgap(12);
      // A BorderLayout places a component added with null constraints in its center, and a
      // GridLayout ignores constraint strings, so in both branches the field fills its slot.
      if(!isSingle)
         this.setLayout(getGridLayout());
      else
         this.setLayout(new BorderLayout());
      this.setSize(new Dimension(128, 137));
      if(!isSingle)
         this.add(jLabel_zm, null);
      if(isSingle)
         this.add(getJTextField_zm(), null);
      else
         this.add(getJTextField_zm(), BorderLayout.CENTER);
      if(!isHideDBM && !isSingle)
      {
          this.add(jLabel_dbm, null);
          this.add(getJTextField_dbm(), null);
      }
   }
   /**
    *  layout the pym panel.
    */
   private void layoutPym(boolean isHideDBM){
      // Only the dimension for the current layout is set. For example, a hidden code column in
      // horizontal mode gives columns=2 with the default single row, which is a 1x2 grid.
      if(isHideDBM)
      {
         switch(layout){
            case VERTICAL_LAYOUT:
               getGridLayout().setRows(2);
               break;
            case HORIZONTAL_LAYOUT:
               getGridLayout().setColumns(2);
               break;
            default:
               break;
         }
      }
      else
      {
         switch(layout){
            case VERTICAL_LAYOUT:
               getGridLayout().setRows(4);
               break;
            case HORIZONTAL_LAYOUT:
               getGridLayout().setColumns(4);
               break;
            default:
               break;
         }
      }
      this.updateUI();
   }
   /**
    *  This method initializes gridLayout
    *  @return java.awt.GridLayout
    */
   private GridLayout getGridLayout() {
      if(gridLayout == null) {
         gridLayout = new GridLayout();
      }
      return gridLayout;
   }
   /**
    *  This method initializes jContentPane
    *  @return javax.swing.JPanel
    */
   private JPanel getJContentPane() {
      if(jContentPane == null) {
         jContentPane = new JPanel();
         jContentPane.setLayout(new BorderLayout());
         jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
         // A one-pixel blue line frames the borderless popup so it stands apart from the window
         // beneath it.
         jContentPane.setBorder(BorderFactory.createLineBorder(new Color(68, 153, 221), 1));
      }
      return jContentPane;
   }
   /**
    *  This method initializes jScrollPane	
    *  @return javax.swing.JScrollPane	
    */
   private JScrollPane getJScrollPane() {
      if(jScrollPane == null) {
         jScrollPane = new JScrollPane();
         jScrollPane.setViewportView(getJList_pym());
         jScrollPane.setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));
         // Non-focusable scroll bars, together with the list's disabled focus requests, keep focus
         // in the name field while the user scrolls or clicks the list.
         jScrollPane.getVerticalScrollBar().setFocusable(false);
         jScrollPane.getHorizontalScrollBar().setFocusable(false);
      }
      return jScrollPane;
   }
   /**
    *  This method initializes jList	
    *  @return javax.swing.JList	
    */
   final JList getJList_pym() {
      if(jList_pym == null) {
         jList_pym = new JList();
         
         jList_pym.setFont(new Font("Dialog", Font.PLAIN, 12));
         
         // The list reads its entries from the shared model that searchStationName refills, so any
         // refill shows up in the list at once.
         jList_pym.setCellRenderer(new ListRowRender());
         jList_pym.setModel(getPymListModel());
         jList_pym.addMouseListener(new PymListClickListener(this));
         jList_pym.setRequestFocusEnabled(false);
      }
      return jList_pym;
   }
   /**
    *  This method initializes jTextField_zm	
    *  @return UpperCaseField	
    */
   public UpperCaseField getJTextField_zm() {
      // The listeners are attached only on first creation, so repeated calls to this getter never
      // add duplicate handlers.
      if(jTextField_zm == null) {
         jTextField_zm = new UpperCaseField();
         jTextField_zm.setToolTipText("请输入拼音码");
         jTextField_zm.addKeyListener(new StationNameKeyListener(this));
         jTextField_zm.addFocusListener(new HideListOnFocusLost(this));
         jTextField_zm.addMouseListener(new SelectAllOnPress(this));
      }
      return jTextField_zm;
   }
   /**
    *  This method initializes jTextField_dbm	
    *  @return javax.swing.JTextField	
    */
   final JTextField getJTextField_dbm() {
      if(jTextField_dbm == null) {
         jTextField_dbm = new JTextField();
         // The code field is never typed into; it changes only through a chosen candidate, setPym,
         // the double-click clearing, or judge.
         jTextField_dbm.setEditable(false);
      }
      return jTextField_dbm;
   }
   
   
   /**
    * @param goToDo  The value to set.
    */
   public void setGoToDo(GotoDo goToDo) {
      this.goToDo = goToDo;
   }
   /**
    *  Set the layout to the interface.
    *  @param layout
    */
   public void setLayout(int layout){
      this.layout = layout;
      layoutPym();
   }  
   /**
    *  Set the train station data in the form of List.
    *  @param pymData rows of {station name, pinyin code, telegraph code}
    */  
   public void setPymData(List pymData){
      // Clearing first makes each call replace the previous data; a null or empty list leaves the
      // map empty. Each row needs at least three elements: name, pinyin and code.
      getNameMapPymAndDbm().clear();
      if(pymData == null || pymData.isEmpty())
      {
         return;
      }
      for(int i=0;i<pymData.size();i++){
         String[] pym = (String[])pymData.get(i);
         // Names are the keys, so a repeated name overwrites the earlier pinyin and code but keeps
         // its original position. Different names that share a pinyin code are all kept.
         getNameMapPymAndDbm().put(pym[0], new String[]{pym[1],pym[2]});
      } 
   }
   /**
    *  This method initializes pymListModel.
    *  @return DefaultListModel
    */
   private DefaultListModel getPymListModel() {
      if(pymListModel == null){
         pymListModel = new DefaultListModel();
      }
      return pymListModel;
   }
   /**
    *  Returns jDialog_pym.
    *  @return JDialog
    */
   final JDialog getJDialog_pym() {
      return jDialog_pym;
   }
   /**
    *  This method initializes nameMapPymAndDbm.
    *  @return LinkedHashMap
    */
   private LinkedHashMap getNameMapPymAndDbm() {
      if(nameMapPymAndDbm == null){
         nameMapPymAndDbm = new LinkedHashMap();
      }
      return nameMapPymAndDbm;
   }
   /**
    *  When keyboad is released, it implements a method of position selection by way of keyboard.
    *  @param e
    */
   final void releaseZm(KeyEvent e){
      // Escape only hides the popup; the hide listener then performs any validation.
      if(e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE){
         getJDialog_pym().setVisible(false);
         return;
      }
      // Enter takes the selected candidate if the index is in range, and hides the popup either
      // way, so pressing Enter with no selection leads straight to judge.
      if(e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
         int index = getJList_pym().getSelectedIndex();
         if(index != -1 && index < getPymListModel().size()){
            Pym dto = (Pym)getPymListModel().getElementAt(index);
            getJTextField_zm().setText(dto.getName());
            getJTextField_dbm().setText(dto.getCode());
         }
         getJDialog_pym().setVisible(false);
         return;
      }
      if(e.getKeyCode() == KeyEvent.VK_UP){
         int selectIndex = getJList_pym().getSelectedIndex();
         // Up wraps around: from the first row, or from no selection (-1), it jumps to the last
         // row. For example, with a size of 5 it jumps to index 4.
         if(selectIndex <= 0)
            getJList_pym().setSelectedIndex(getPymListModel().size()- 1);
         else
            getJList_pym().setSelectedIndex(selectIndex - 1);
         getJList_pym().ensureIndexIsVisible(getJList_pym().getSelectedIndex());
         getJTextField_zm().requestFocus();
      }
      else if(e.getKeyCode() == KeyEvent.VK_DOWN){
         int selectIndex = getJList_pym().getSelectedIndex();
         // Down wraps from the last row to 0. From no selection (-1), the else branch moves to
         // index 0.
         if(selectIndex == getPymListModel().size()- 1)
            getJList_pym().setSelectedIndex(0);
         else
            getJList_pym().setSelectedIndex(selectIndex + 1);
         getJList_pym().ensureIndexIsVisible(getJList_pym().getSelectedIndex());
         getJTextField_zm().requestFocus();
      }          
      else{
         // Any other key, including typing and Backspace, re-filters with the upper-cased text.
         // The popup is then placed and shown, even if it has no entries, and the first row is
         // preselected so that Enter can take it.
         searchStationName(getJTextField_zm().getText().toUpperCase());
            setLocation();
            getJDialog_pym().setVisible(true);
            getJList_pym().setSelectedIndex(0);
            getJList_pym().ensureIndexIsVisible(getJList_pym().getSelectedIndex());
            getJTextField_zm().requestFocus();
      }
   }
   /**
    *  Search the train station according to the input.
    *  @param pymInput
    */
   public void searchStationName(String pymInput) {
      // Every search starts from an empty model, so input that CommonTools.isLetters rejects
      // leaves the list empty.
      this.getPymListModel().removeAllElements();
      if(CommonTools.isLetters(pymInput)){
         Iterator keys = getNameMapPymAndDbm().keySet().iterator();
         while(keys.hasNext()){
            String zm = keys.next().toString();
            String[] value = (String[])getNameMapPymAndDbm().get(zm);   
            String pym = value[0];
            // A plain prefix match on the pinyin, walked in load order. For example, input "S"
            // keeps entries whose pinyin is "SZ" or "SH" but drops "HS". Entries with a null
            // pinyin are skipped.
            if(pym == null || !pym.startsWith(pymInput))
               continue;
            getPymListModel().addElement(new Pym(zm,value[1]));    
         }
      }
   }
   /**
    *  A left double click on a candidate takes it over and closes the list.
    *  @param e
    */
   final void clickPym(MouseEvent e){
      int index = getJList_pym().getSelectedIndex();
      // A candidate is taken only on a double click with exactly the left-button mask and a valid
      // selection; any other click sends focus back to the name field so the user can keep typing.
      if(index != -1 && index < getPymListModel().size() && e.getClickCount() == 2 && e.getModifiers() == InputEvent.BUTTON1_MASK){
         Pym dto = (Pym)getPymListModel().getElementAt(index);
         getJTextField_zm().setText(dto.getName());
         getJTextField_dbm().setText(dto.getCode());
         getJDialog_pym().setVisible(false);
      }
      else
         getJTextField_zm().requestFocus();
   }
   public String getStationName(){
      // Both getters return the field text through CommonTools.trim, so callers get what that
      // helper makes of surrounding spaces.
      return CommonTools.trim(getJTextField_zm().getText());
   }
   public String getStationCode(){
      return CommonTools.trim(getJTextField_dbm().getText());
   }
   /**
    * An immutable list entry pairing a station name with its telegraph code; toString gives the
    * name, five spaces and the code, and String.valueOf prints a null name as "null".
    */
   private class Pym{
      private String code = "";
      private String name = "";

      public Pym(String name, String code) {
         this.name = name;
         this.code = code;
      }

      public String getName() {
         return name;
      }
      public String getCode() {
         return code;
      }

      public String toString() {
         return new StringBuffer(String.valueOf(name)).append("     ").append(code).toString();
      }
   }
   /**
    * Accepts the name only if its trimmed text is an exact key of the map. Typing "SZ" without
    * choosing a candidate, for instance, clears both fields once the popup hides.
    */
   final void judge(){
      String zm = getJTextField_zm().getText();
      Object value= getNameMapPymAndDbm().get(CommonTools.trim(zm));
      if(value == null)
      {
         getJTextField_zm().setText("");
         getJTextField_dbm().setText("");
      }
   }
   /**
    *  Make the candidate box adhere to the input box.
    */
   final void setLocation(){
      // The list is placed directly below the name field, using the field's screen position and
      // height.
      int x = getJTextField_zm().getLocationOnScreen().x; 
      int y = getJTextField_zm().getLocationOnScreen().y + getJTextField_zm().getHeight();
      Toolkit toolKit = Toolkit.getDefaultToolkit();  
      int screenW = toolKit.getScreenSize().width;  
      int screenH = toolKit.getScreenSize().height;
      int posX = x;
      int posY = y;
      // The list is pulled left if its right edge would come within 10 pixels of the screen edge.
      // For example, with a screen width of 1920, x=1800 and a dialog width of 151: 1951 >= 1910,
      // so posX = 1800 - 41 = 1759, which puts the right edge at 1910.
      if(x + getJDialog_pym().getWidth() >= screenW - 10) 
         posX = x - (x + getJDialog_pym().getWidth() - screenW +10); 
      // Near the bottom, the list flips above the field. For example, with the field's top at 900
      // and a height of 20, y=920; on a 1080-pixel screen, 1282 >= 1070, so posY = 920 - 20 - 362
      // = 538, and the list ends exactly at the field's top.
      if(y + getJDialog_pym().getHeight() >= screenH - 10) 
      {
         posY = y - getJTextField_zm().getHeight() - getJDialog_pym().getHeight(); 
      }
      getJDialog_pym().setLocation(posX, posY);
   }
   /**
    *  Set the title of the component.
    *  @param zmTitle
    *  @param codeTitle
    */
   public void setTitle(String zmTitle, String codeTitle){
      // jLabel_dbm exists only when the panel was built with the code column shown, and jLabel_zm
      // is not created in single mode, so this overload needs both labels to exist.
      jLabel_zm.setText(zmTitle);
      jLabel_dbm.setText(codeTitle);
   }
   /**
    *  Set the title of the component.
    *  @param zmTitle
    */
   public void setTitle(String zmTitle){
      jLabel_zm.setText(zmTitle);
   }
   /**
    *  Set the train station data infomation.
    *  @param staName
    *  @param staCode
    */
   public void setPym(String staName, String staCode){
      // Writes both fields directly without checking them against the data; judge only checks the
      // name when the popup next hides.
      this.getJTextField_zm().setText(staName);
      this.getJTextField_dbm().setText(staCode);
   }
   /**
    * Demo: a frame-owned panel in vertical layout, loaded with sample rows after it is added.
    * Loading the data afterwards is fine because searches read the map only when keys are
    * released.
    */
   public static void main(String[] argv){
      System.out.println(CommonTools.isLetters(""));
      JFrame main = new JFrame();
      main.setSize(200,120);
      main.getContentPane().setLayout(new BorderLayout());
      PymInputPane pym = new PymInputPane(main,VERTICAL_LAYOUT);
      java.util.List<String[]> data = new ArrayList<String[]>();
      String[] row = new String[]{"何文","HW","001"};
      data.add(row);

      row = new String[]{"吴亚平","WYP","002"};
      data.add(row);

      row = new String[]{"汪瑞","WR","007"};
      data.add(row);

      row = new String[]{"孙哲","SZ","003"};
      data.add(row);

      row = new String[]{"数组","SZ","009"};
      data.add(row);

      row = new String[]{"老张","LZ","008"};
      data.add(row);

      row = new String[]{"连战","LZ","004"};
      data.add(row);

      row = new String[]{"皇位","HW","006"};
      data.add(row);

      main.getContentPane().add(pym,BorderLayout.CENTER);
      pym.setPymData(data);
      main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      main.show();
   }
}
