/*
 * Marks a flow print layout as serializable; it declares only its serial version id.
 */
package tableEditor.MutilTable.MultiPrint;

import java.io.Serializable;

/**
 * <p>
 * Title: 表格流式打印布局
 * </p>
 */

public class MultiFlowPrint implements Serializable {
	private static final long serialVersionUID = 3074213721366673680L;

}
