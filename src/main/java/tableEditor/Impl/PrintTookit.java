/*
 * Serializable printing contract with preview, print, and a named print setting that can be read
 * back.
 */
package tableEditor.Impl;

import java.io.Serializable;

public interface PrintTookit extends Serializable {
    public void printView();

    public void print();

    public void setPrintSetName(String setName);

    public String getPrintSetName();
}
