package obtaVia.JTableProperty;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/***
 * PropertyTable
 * A two-column table of property names and editable property values.
 */
public class PropertyTable extends JTable {
	// Property table model
	protected PropertyTableModel ptm = new PropertyTableModel(this);

	// Property property editors table
	protected Hashtable propertyEditors = new Hashtable(10);

	// Property property renderers table
	protected Hashtable propertyRenderers = new Hashtable(10);

	// Property property editable table
	protected Hashtable propertyEditable = new Hashtable(10);

	// Long renderer for rendering long numbers
	protected DefaultTableCellRenderer longRenderer;

	// Double renderer for rendering double numbers
	protected DefaultTableCellRenderer doubleRenderer;

	// Property update listener list
	protected EventListenerList propertyListeners = new EventListenerList();

	/**
	 * Constructor
	 */
	public PropertyTable() {
		super();
		setBackground((Color) UIManager.get("Button.background"));
		setModel(ptm);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		createLongRenderer();
		createDoubleRenderer();
		Dimension dim = getTableHeader().getPreferredSize();
		// Halves the header's preferred height with integer division, for example 21 to 10.
		dim.height /= 2;
		getTableHeader().setPreferredSize(dim);
	}

	/**
	 * Add a property update listener
	 *
	 * @param l PropertyUpdateListener The property update listener
	 */
	public void addPropertyUpdateListener(PropertyUpdateListener l) {
		propertyListeners.add(PropertyUpdateListener.class, l);
	}

	/**
	 * Remove a property update listener
	 *
	 * @param l PropertyUpdateListener The property update listener
	 */
	public void removePropertyUpdateListener(PropertyUpdateListener l) {
		propertyListeners.remove(PropertyUpdateListener.class, l);
	}

	/**
	 * Table changed event handling
	 *
	 * @param e TableModelEvent Table model event object
	 */
	public void tableChanged(TableModelEvent e) {
		// The table view is updated before listeners run, so a listener that reads the table sees
		// the new value.
		super.tableChanged(e);
		// Only a single-cell update of the value column reaches listeners. Row inserts from
		// addRow, deletes from removeRow and setRowCount(0) are ignored. setPropertyValue goes
		// through ptm.setValueAt, so programmatic changes notify listeners as well as user edits.
		if (e.getType() != e.UPDATE) return;
		if (e.getFirstRow() != e.getLastRow()) return;
		if (e.getColumn() != 1) return;
		String pName = (String) ptm.getValueAt(e.getFirstRow(), 0);
		Object nValue = ptm.getValueAt(e.getFirstRow(), 1);
		firePropertyUpdated(pName, nValue);
	}

	/**
	 * Clear the property table
	 */
	public void clearAllProperties() {
		propertyEditable.clear();
		propertyRenderers.clear();
		// Cancel any editing still in progress before dropping the editors
		Enumeration enumeration = propertyEditors.elements();
		while (enumeration.hasMoreElements()) {
			Object obj = enumeration.nextElement();
			if (obj instanceof DefaultCellEditor) {
				DefaultCellEditor editor = (DefaultCellEditor) obj;
				editor.cancelCellEditing();
			}
		}
		propertyEditors.clear();
		// Editing is cancelled above before rows are dropped, so no active editor is left pointing
		// at a removed row.
		ptm.setRowCount(0);
	}

	/**
	 * Remove a property
	 *
	 * @param propertyName The property name
	 */
	public void removeProperty(String propertyName) {
		propertyEditable.remove(propertyName);
		propertyRenderers.remove(propertyName);
		propertyEditors.remove(propertyName);
		// Only the first match is removed; appendRow keeps names unique, so there is at most one.
		for (int i = 0; i < ptm.getRowCount(); i++) {
			if (ptm.getValueAt(i, 0).equals(propertyName)) {
				ptm.removeRow(i);
				break;
			}
		}
	}

	/**
	 * Notify property update listeners
	 *
	 * @param propertyName The property name
	 * @param newValue Object The new property value
	 */
	protected void firePropertyUpdated(String propertyName, Object newValue) {
		// Guaranteed to return a non-null array
		Object[] listeners = propertyListeners.getListenerList();
		// Notify all listeners
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == PropertyUpdateListener.class) {
				((PropertyUpdateListener) listeners[i + 1]).propertyUpdated(propertyName, newValue);
			}
		}
	}

	/**
	 * Create long editor
	 *
	 * @return DefaultCellEditor The long editor.
	 */
	private DefaultCellEditor createLongEditor() {
		return createLongEditor(new PlainDocument());
	}

	/**
	 * Create long editor
	 *
	 * @param doc Document The document that can enforce quantity limitation
	 * @return DefaultCellEditor The long editor.
	 */
	private DefaultCellEditor createLongEditor(Document doc) {
		final JTextField longTextField = new JTextField("0", 5);
		longTextField.setHorizontalAlignment(JTextField.LEFT);
		// The new document replaces the initial "0" text; only the width of 5 columns carries
		// over. A caller's document can restrict what may be typed.
		longTextField.setDocument(doc);
		final DefaultCellEditor longEditor = new DefaultCellEditor(longTextField) {
			private Object previousValue = null;

			public Object getCellEditorValue() {
				if (((JTextField) longTextField).getText().equals("")) return null;
				return new Long(((JTextField) longTextField).getText());
			}

			//	DefaultCellEditor point to its editorComponent only when rowData and ColData are passed
			//	therefore previous value does not exist yet when a cell is newly clicked
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
				// Records the current cell value each time editing starts, for comparison in
				// stopCellEditing.
				previousValue = value;
				return c;
			}

			public boolean stopCellEditing() {
				//	checking to see if the text is left empty or not
				Long lv = null;
				if (!((JTextField) longTextField).getText().equals("")) {
					try {
						lv = new Long(((JTextField) longTextField).getText());
					} catch (Exception e) {
						// Unparsable text, for example "12.5" in a long field, is discarded. The
						// cell keeps its old value, and true is returned so the table still leaves
						// editing mode.
						cancelCellEditing();
						return true;
					}
				}
				//	checking to see if a new value was inputed or not
				if (previousValue == null ? previousValue == lv : previousValue.equals(lv)) {
					cancelCellEditing();
					return true;
				} else {
					return super.stopCellEditing();
				}
			}
		};
		// A single click starts editing.
		longEditor.setClickCountToStart(1);
		longTextField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				//	Commit the edit when the field loses focus
				longEditor.stopCellEditing();
			}
		});
		return longEditor;
	}

	/**
	 * Create long renderer
	 */
	private void createLongRenderer() {
		// This is the table's own default instance, not a copy, so the left alignment applies to
		// every cell of this table that falls back to it.
		longRenderer = (DefaultTableCellRenderer) getDefaultRenderer(Long.class);
		longRenderer.setHorizontalAlignment(JLabel.LEFT);
	}

	/**
	 * Create double editor
	 *
	 * @return DefaultCellEditor The double editor.
	 */
	private DefaultCellEditor createDoubleEditor() {
		return createDoubleEditor(new PlainDocument());
	}

	/**
	 * Create double editor
	 *
	 * @return DefaultCellEditor The double editor.
	 */
	private DefaultCellEditor createDoubleEditor(Document doc) {
		final JTextField doubleTextField = new JTextField("0.0", 10);
		doubleTextField.setHorizontalAlignment(JTextField.LEFT);
		doubleTextField.setDocument(doc);
		final DefaultCellEditor doubleEditor = new DefaultCellEditor(doubleTextField) {
			private Object previousValue = null;

			public Object getCellEditorValue() {
				if (((JTextField) doubleTextField).getText().equals("")) return null;
				return new Double(((JTextField) doubleTextField).getText());
			}

			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
				previousValue = value;
				return c;
			}

			public boolean stopCellEditing() {
				//	checking to see if the text is left empty or not
				Double dv = null;
				if (!((JTextField) doubleTextField).getText().equals("")) {
					try {
						// Double parsing also accepts forms such as "1e3", which is stored as
						// 1000.0.
						dv = new Double(((JTextField) doubleTextField).getText());
					} catch (Exception e) {
						cancelCellEditing();
						return true;
					}
				}
				//	checking to see if a new value was inputed or not
				if (previousValue == null ? previousValue == dv : previousValue.equals(dv)) {
					cancelCellEditing();
					return true;
				} else {
					return super.stopCellEditing();
				}
			}
		};
		doubleEditor.setClickCountToStart(1);
		doubleTextField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				//	Commit the edit when the field loses focus
				doubleEditor.stopCellEditing();
			}
		});
		return doubleEditor;
	}

	/**
	 * Create double renderer
	 */
	private void createDoubleRenderer() {
		doubleRenderer = (DefaultTableCellRenderer) getDefaultRenderer(Double.class);
		doubleRenderer.setHorizontalAlignment(JLabel.LEFT);
	}

	/**
	 * Create str editor
	 *
	 * @return DefaultCellEditor The str editor.
	 */
	private DefaultCellEditor createStrEditor() {
		return createStrEditor(new PlainDocument());
	}

	private DefaultCellEditor createStrEditor(Document doc) {
		final JTextField textField = new JTextField();
		textField.setDocument(doc);
		textField.setHorizontalAlignment(JTextField.LEFT);
		final DefaultCellEditor strEditor = new DefaultCellEditor(textField) {
			private Object previousValue = null;

			public Object getCellEditorValue() {
				return ((JTextField) textField).getText();
			}

			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
				previousValue = value;
				return c;
			}

			public boolean stopCellEditing() {
				// previousValue is compared with the raw text. When the previous value is null,
				// equals is false, so the text is always committed, even when it is empty.
				if (((JTextField) textField).getText().equals(previousValue)) {
					cancelCellEditing();
					return true;
				} else {
					return super.stopCellEditing();
				}
			}
		};
		strEditor.setClickCountToStart(1);
		textField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				//	Commit the edit when the field loses focus
				strEditor.stopCellEditing();
			}
		});
		return strEditor;
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param values The available property values
	 * @param initIndex Int The initial property value index
	 */
	public void addProperty(String propertyName, Object[] values, int initIndex) {
		if (propertyName == null) throw new RuntimeException(
				"Coding error : property name can NOT be null !");
		JComboBox jcb = new JComboBox(values);
		Object[] row = new Object[2];
		row[0] = propertyName;
		// An index outside the item range gives the property a null initial value.
		if (initIndex >= 0 && initIndex < jcb.getItemCount())
			row[1] = values[initIndex];
		else
			row[1] = null;
		appendRow(row);
		DefaultCellEditor cbEditor = new ComboCellEditor(this, jcb);
		propertyEditors.put(propertyName, cbEditor);
		jcb.addFocusListener(new StopEditingOnFocusLost(this, cbEditor));

		propertyEditable.put(propertyName, new Boolean(true));
	}

	/**
	 * Append data row to ptm.
	 * If row of the same property
	 * name already exists, remove it first.
	 *
	 * @param row Object[] The data row.
	 */
	private void appendRow(Object[] row) {
		for (int i = 0; i < ptm.getRowCount(); i++) {
			// Removing an existing row of the same name keeps names unique in the model. The
			// replaced property moves to the end, and the put calls in addProperty overwrite its
			// map entries.
			if (ptm.getValueAt(i, 0).equals(row[0])) {
				ptm.removeRow(i);
				break;
			}
		}
		ptm.addRow(row);
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param checked boolean The property visiable CheckBox status
	 */
	public void addProperty(String propertyName, boolean checked) {
		if (propertyName == null) throw new RuntimeException(
				"Coding error : property name can NOT be null !");
		Object[] row = new Object[2];
		row[0] = propertyName;
		row[1] = new Boolean(checked);
		appendRow(row);
		// Boolean properties share the table's default check-box editor and renderer.
		propertyEditors.put(propertyName, getDefaultEditor(Boolean.class));
		propertyRenderers.put(propertyName, getDefaultRenderer(Boolean.class));
		propertyEditable.put(propertyName, new Boolean(true));
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param numberValue long The initial property value
	 */
	public void addProperty(String propertyName, long numberValue) {
		addProperty(propertyName, new Long(numberValue));
	}

	/**
	 * Add a property.
	 *
	 * @param propertyName The property name.
	 * @param longNumObj Long The initial property value.
	 */
	public void addProperty(String propertyName, Long longNumObj) {
		addProperty(propertyName, longNumObj, new PlainDocument());
	}

	/**
	 * Add a property.
	 *
	 * @param propertyName The property name.
	 * @param longNumObj Long The initial property value.
	 */
	public void addProperty(String propertyName, Long longNumObj, Document doc) {
		if (propertyName == null) throw new RuntimeException(
				"Coding error : property name can NOT be null !");
		Object[] row = new Object[2];
		row[0] = propertyName;
		row[1] = longNumObj;
		appendRow(row);
		propertyEditors.put(propertyName, createLongEditor(doc));
		propertyRenderers.put(propertyName, longRenderer);
		propertyEditable.put(propertyName, new Boolean(true));
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param doubleNumObj Double The initial property value
	 */
	public void addProperty(String propertyName, Double doubleNumObj) {
		addProperty(propertyName, doubleNumObj, new PlainDocument());
	}
	public void addProperty(String propertyName, Double doubleNumObj, Document doc) {
		if (propertyName == null) throw new RuntimeException(
				"Coding error : property name can NOT be null !");
		Object[] row = new Object[2];
		row[0] = propertyName;
		row[1] = doubleNumObj;
		appendRow(row);
		propertyEditors.put(propertyName, createDoubleEditor(doc));
		propertyRenderers.put(propertyName, doubleRenderer);
		propertyEditable.put(propertyName, new Boolean(true));
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param doubleValue double The initial property value
	 */
	public void addProperty(String propertyName, double doubleValue) {
		addProperty(propertyName, new Double(doubleValue));
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param strValue string The initial property value
	 */
	public void addProperty(String propertyName, String strValue) {
		addProperty(propertyName, strValue, new PlainDocument());
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param strValue string The initial property value
	 */
	public void addProperty(String propertyName, String strValue, Document doc) {
		if (propertyName == null) throw new RuntimeException(
				"Coding error : property name can NOT be null !");
		Object[] row = new Object[2];
		row[0] = propertyName;
		row[1] = strValue;
		appendRow(row);
		propertyEditors.put(propertyName, createStrEditor(doc));
		propertyEditable.put(propertyName, new Boolean(true));
	}

	/**
	 * Add a property
	 *
	 * @param propertyName The property name
	 * @param editorDlg The dialog to edit the property when value column cell gets editing
	 * @param initValue The initial property column value
	 */
	public void addProperty(String propertyName, PropertyDlg editorDlg, Object initValue) {
		if (propertyName == null) throw new RuntimeException(
				"Coding error : property name can NOT be null !");
		Object[] row = new Object[2];
		row[0] = propertyName;
		row[1] = initValue;
		appendRow(row);
		TableCellEditor dlgEditor = createDlgEditor(editorDlg);
		TableCellRenderer dlgRenderer = createDlgRenderer(editorDlg);
		propertyEditors.put(propertyName, dlgEditor);
		propertyRenderers.put(propertyName, dlgRenderer);
		propertyEditable.put(propertyName, new Boolean(true));
	}

	/**
	 * Get property value
	 *
	 * @param propertyName The property name
	 * @return Object The property value
	 */
	public Object getPropertyValue(String propertyName) {
		Object retValue = null;
		for (int i = 0; i < ptm.getRowCount(); i++) {
			// Returns null both for an unknown name and for a property whose value is null.
			if (ptm.getValueAt(i, 0).equals(propertyName)) {
				retValue = ptm.getValueAt(i, 1);
				break;
			}
		}
		return retValue;
	}

	/**
	 * Edit property
	 *
	 * @param propertyName The property name
	 */
	public void editProperty(final String propertyName) {
		// Deferred to the event queue so selection, editing and focus happen after pending events.
		// An unknown name does nothing.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (int i = 0; i < ptm.getRowCount(); i++) {
					if (ptm.getValueAt(i, 0).equals(propertyName)) {
						getSelectionModel().setSelectionInterval(i, i);
						editCellAt(i, 1);
						Component comp = getEditorComponent();
						if (comp != null)
							comp.requestFocus();
						break;
					}
				}
			}
		});
	}

	/**
	 * Set property value
	 *
	 * @param propertyName The property name
	 * @param newValue Object The new property value
	 */
	public void setPropertyValue(String propertyName, Object newValue) {
		for (int i = 0; i < ptm.getRowCount(); i++) {
			if (ptm.getValueAt(i, 0).equals(propertyName)) {
				// Fires an UPDATE for the value cell, so property update listeners are notified;
				// an unknown name changes nothing.
				ptm.setValueAt(newValue, i, 1);
				break;
			}
		}
	}

	/**
	 * Create dialog cell editor
	 *
	 * @param dlg The dialog to edit the property when value column cell gets editing
	 * @return TableCellEditor The dialog cell editor
	 */
	private TableCellEditor createDlgEditor(final PropertyDlg dlg) {
		final JTextField text = new JTextField();
		// The text field is read-only, so the value changes only through the dialog.
		text.setEditable(false);
		final JButton btn = new JButton("...");
		Dimension d = btn.getPreferredSize();
		btn.setMaximumSize(new Dimension(20, d.height));
		btn.setMinimumSize(new Dimension(20, d.height));
		btn.setPreferredSize(new Dimension(20, d.height));
		final DlgEditor editor = new DlgEditor(this, text, btn);
		// AbstractButton notifies the most recently added listener first, so this runs before the
		// stopCellEditing listener that DlgEditor added in its constructor. The commit therefore
		// sees the value the dialog left in currentValue.
		btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object cellValue = editor.getCellEditorValue();
				text.setText(cellValue == null ? "" : cellValue.toString());
				dlg.setValue(cellValue);
				dlg.pack();
				alignScreenCenter(dlg);
				dlg.setVisible(true);
				// The dialog's value is kept only when getOption returns 0. Any other option
				// leaves currentValue as it was, and the following stopCellEditing then cancels if
				// it still equals previousValue.
				if (dlg.getOption() == 0) {
					editor.currentValue = dlg.getValue();
				}
			}
		});
		return editor;
	}

	private void alignScreenCenter(Component component) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension componentSize = component.getSize();
		// Clamping to the screen keeps the location from going negative. For a 1920x1080 screen
		// and a 400x300 dialog, the location is ((1920-400)/2, (1080-300)/3) = (760, 260): centred
		// horizontally, a third of the way down.
		if(componentSize.height > screenSize.height)
			componentSize.height = screenSize.height;
		if(componentSize.width >screenSize.width)
			componentSize.width = screenSize.width;
		component.setLocation(
				(screenSize.width - componentSize.width) / 2,
				(screenSize.height - componentSize.height) / 3);
	}

	/**
	 * Create dialog cell renderer
	 *
	 * @param dlg The dialog to edit the property when value column cell gets editing
	 * @return TableCellRenderer The dialog cell renderer
	 */
	private TableCellRenderer createDlgRenderer(PropertyDlg dlg) {
		// Just use default object renderer
		return getDefaultRenderer(java.lang.Object.class);
	}

	/**
	 * Set the property editable status
	 *
	 * @param propertyName The property name
	 * @param editable boolean The property editable status
	 */
	public void setPropertyEditable(String propertyName, boolean editable) {
		propertyEditable.put(propertyName, new Boolean(editable));
	}

	/**
	 * Get the cell editor at row, column
	 *
	 * @param row int The row of the cell
	 * @param col int The column of the cell
	 * @return TableCellEditor The cell editor
	 */
	public TableCellEditor getCellEditor(int row, int col) {
		TableCellEditor editor = null;
		// Only the value column has per-property editors, looked up by the name in column 0.
		// Column 0 and names without an entry fall back to the editor registered for the column
		// class.
		if (col == 1) {
			editor = (TableCellEditor)
					propertyEditors.get(getValueAt(row, 0));
		}
		if (editor == null) {
			editor = super.getCellEditor(row, col);
		}
		return editor;
	}

	/**
	 * Get the cell renderer at row, column
	 *
	 * @param row int The row of the cell
	 * @param col int The column of the cell
	 * @return TableCellRenderer The cell renderer
	 */
	public TableCellRenderer getCellRenderer(int row, int col) {
		TableCellRenderer renderer = null;
		// String and combo properties register no renderer, so they use the class default.
		if (col == 1) {
			renderer = (TableCellRenderer)
					propertyRenderers.get(getValueAt(row, 0));
		}
		if (renderer == null) {
			renderer = super.getCellRenderer(row, col);
		}
		// The renderer is shared by many cells, so its tooltip is reset on every call. A null
		// value shows the property name instead.
		if (renderer instanceof JComponent) {
			Object v = getModel().getValueAt(row, col);
			if(v == null)
				v = getModel().getValueAt(row, 0);
			((JComponent) renderer).setToolTipText(v.toString());
		}
		return renderer;
	}

	//***************************************************************
	//* Protected utility class : PropertyTableModel
	//***************************************************************
	protected static class PropertyTableModel extends DefaultTableModel {
		final PropertyTable table;

		public PropertyTableModel(PropertyTable table) {
			// Starts with zero rows and two columns: name and value.
			super(0, 2);
			this.table = table;
		}

		/**
		 * getColumnName
		 *
		 * @param colIdx int
		 * @return String
		 */
		public String getColumnName(int colIdx) {
			// Every column gets the same one-space title.
			return " ";
		}

		public boolean isCellEditable(int row, int col) {
			if (col == 0) return false;
			// Unboxing assumes every row name has an entry in propertyEditable. Every addProperty
			// puts true for its name, so rows added through this class satisfy this.
			return ((Boolean) table.propertyEditable.get(getValueAt(row, 0))).booleanValue();
		}
	}

	/**
	 * DlgEditor
	 */
	static class DlgEditor extends DefaultCellEditor {
		Object currentValue;
		Object previousValue;
		private JTextField text;
		final PropertyTable table;

		public DlgEditor(PropertyTable table, JTextField tf, JButton btn) {
			super(new JCheckBox());
			this.table = table;
			currentValue = null;
			previousValue = null;
			text = null;
			final JPanel pane = new JPanel(new GridBagLayout());
			text = tf;
			pane.add(tf, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
												GridBagConstraints.CENTER,
												GridBagConstraints.HORIZONTAL,
												new Insets(0, 0, 0, 0), 0, 0));
			pane.add(btn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
												 GridBagConstraints.EAST,
												 GridBagConstraints.NONE,
												 new Insets(0, 0, 0, 0), 0, 0));
			// The JCheckBox only satisfies the DefaultCellEditor constructor. The panel replaces
			// it as the editor component, and the overridden getCellEditorValue and
			// getTableCellEditorComponent never use its delegate.
			editorComponent = pane;
			setClickCountToStart(1);
			btn.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					stopCellEditing();
				}
			});

		}

		public Object getCellEditorValue() {
			return currentValue;
		}

		public boolean stopCellEditing() {
			if (currentValue == null ? currentValue == previousValue : currentValue.equals(previousValue)) {
				super.cancelCellEditing();
				return true;
			} else {
				return super.stopCellEditing();
			}
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			text.setText(value == null ? "" : value.toString());
			currentValue = value;
			previousValue = value;
			return editorComponent;
		}
	}

}
