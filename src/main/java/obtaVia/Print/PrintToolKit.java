/*
 * Bundles a PrintModel with one lazily built TablePrintable and PrintPreview, which the
 * constructor links together; printing and scale fitting both go through the preview.
 */
package obtaVia.Print;

public class PrintToolKit {

	private PrintModel printModel = null;
	private TablePrintable printable = null;
	private PrintPreview printPreView = null;
	
	public  PrintToolKit(PrintModel printModel) {
		this.printModel = printModel;
		getTablePrintable().setPrintPreView(getPrintPreView());
	}
	
	public TablePrintable getTablePrintable() {
		if (printable == null) {
			printable = new TablePrintable(printModel);
		}
		return printable;
	}
	
	public PrintPreview getPrintPreView() {
		// Runs on every call, even when the preview already exists.
		printModel.setPrintStatue();
		if (printPreView == null) {
			printPreView = new PrintPreview("打印预览",getTablePrintable(), printModel.getMachinePrint());
		}	
		// The scale is refitted on each access as well, not only at creation.
		printPreView.setFitScaleUI();
		return printPreView;
	}
	public void print() {
		getPrintPreView().print();
	}
	public void setFitScaleUI() {
		getPrintPreView().setFitScaleUI();
	}
}
