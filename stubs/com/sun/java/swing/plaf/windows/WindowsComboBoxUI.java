/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsComboBoxUI, which the JDK ships
 * only on Windows: the basic combo box UI, for ComboBoxScrollUI to extend.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class WindowsComboBoxUI extends BasicComboBoxUI {
}
