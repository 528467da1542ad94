/*
 * Builds a demo window whose JTable uses PropertyTableModel, made editable and filled with ten
 * rows. It installs a PropertyEditor on the column titled 属性值, giving it a text field, a combo box
 * holding 1 to 6 and a new check box.
 */
package obtaVia.PropertyTable;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

public class PropertyTableTest {

  public static void main(String[] args){
    JTable table = new JTable();

    // 使用自制的TableModel
    PropertyTableModel model=new PropertyTableModel();
    table.setModel(model);
    model.setEditable( true);

    // 给表增加10行
    for ( int i=0;i<10;i++){
      model.addOneRow();
    }

    //制定界面格式，如列的宽度
    model.makeFace(table);
    table.setRowSelectionAllowed(true);

    JTextField  text = new JTextField();
    JComboBox   com_size = new JComboBox();
    com_size.addItem( "1");
    com_size.addItem( "2");
    com_size.addItem( "3");
    com_size.addItem( "4");
    com_size.addItem( "5");
    com_size.addItem( "6");

    PropertyEditor com_edit = new PropertyEditor( text, com_size,new JCheckBox());
    // JTable.getColumn throws IllegalArgumentException if the model has no column with this
    // header.
    TableColumn aColumn1 = table.getColumn( "属性值");
    aColumn1.setCellEditor( com_edit);

    JFrame frame = new JFrame( "PropertyTableDemo");

    frame.getContentPane().add( new JScrollPane( table), BorderLayout.CENTER);
    frame.setSize( 600, 400);
    frame.setVisible( true);
  }

}
