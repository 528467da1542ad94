/*
 * Reports a page count and prints one page, chosen by index, onto Graphics2D.
 */
package tableEditor.Impl;

import java.awt.Graphics2D;

public interface OverPrint {
    public int getOverPagesCount();

    public void overPrintCurrentPage(Graphics2D g2, int Index);
}
