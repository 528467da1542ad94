/*
 * Gives page geometry and the target printer for one named print setting chosen in a PrintSet
 * dialog. Each accessor reads the dialog's current setting name and loads the matching
 * PrintMachinePara through PrintControl.getPrintPara. It then derives its answer from that
 * setting's attribute set, so only the dialog is cached here. Sizes are in points (inches times
 * 72), and isVerPrint decides whether the paper's X or Y dimension counts as width.
 */
package obtaVia.PrintSet;

import obtaVia.Print.PrintSet;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterName;

public class MachinePrint {

	/**
	 * Created on first use by getPrintSetDialog and then shared by all accessors; its setting name
	 * is the key for the stored print parameters.
	 */
	private PrintSet aPrintSet = null;

	/**
	 * <b>简述：</b><br>
	 * 方法getPrintSetDialog()<br>
	 * <b>功能：</b><br>
	 * 创建当前设置界面<br>
	 * 
	 * @return PrintSet
	 */
	public PrintSet getPrintSetDialog() {
		// Builds the modal dialog only once; if construction throws, the error is printed, null is
		// returned and the next call tries again.
		if (aPrintSet == null) {
			try {
				aPrintSet = new PrintSet();
				aPrintSet.setModal(true);
			} catch (Throwable exception) {
				System.err.println("javax.swing.JDialog 的 main() 中发生异常");
				exception.printStackTrace(System.out);
			}
		}
		return aPrintSet;
	}
	
	public void setPrintSetName(String printSetName) {
		this.getPrintSetDialog().setPrintSetName(printSetName);
	}
	
	public String getPrintSetName() {
		return this.getPrintSetDialog().getPrintSetName();
	}
	
	/**
	 * <b>简述：</b><br>
	 * 方法getPrintSetScaleName()<br>
	 * <b>功能：</b><br>
	 * 获取缩放名称<br>
	 * 
	 * @return String
	 */
	public String getPrintSetScaleName() {
		return getPrintSetDialog().getPrintSetScaleName();
	}
	/**
	 * <b>简述：</b><br>
	 * 方法getPageWidth()<br>
	 * <b>功能：</b><br>
	 * 获取页面的宽<br>
	 * 
	 * @return int
	 */
	public int getPageWidth() {
		// Parameters are loaded again on each call, so a change saved under the current setting
		// name shows up on the next call.
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		Media m = (Media)papertype.get(Media.class);
		// Only a MediaSizeName can map to a MediaSize; custom Media, no Media or an unregistered
		// name leaves ms null and falls back to the default page.
		MediaSize ms = (m instanceof MediaSizeName) ? MediaSize.getMediaSizeForName((MediaSizeName)m) : null;
		if(ms == null) {
			PageFormat pf = getPageFormat();
			// Landscape swaps the axes, so the width comes from the default page's height.
			return (int)(isVerPrint() ? pf.getWidth() : pf.getHeight());
		}
		// Converts inches to points: A4 is about 8.27 by 11.69 inches, so portrait gives
		// (int)595.28 = 595 and landscape gives (int)841.89 = 841.
		if(isVerPrint())
			return (int)(ms.getX(MediaSize.INCH)*72);
		else
			return (int)(ms.getY(MediaSize.INCH)*72);
	}

	public int getPageHeight() {
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		Media m = (Media)papertype.get(Media.class);
		MediaSize ms = (m instanceof MediaSizeName) ? MediaSize.getMediaSizeForName((MediaSizeName)m) : null;
		if(ms == null) {
			PageFormat pf = getPageFormat();
			return (int)(isVerPrint() ? pf.getHeight() : pf.getWidth());
		}
		if(isVerPrint())
			return (int)(ms.getY(MediaSize.INCH)*72);
		else
			return (int)(ms.getX(MediaSize.INCH)*72);
	}
	
	public int getPageEadgeW() {
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		// Margin in points from the printable area's offset; the stored set must hold a
		// MediaPrintableArea, or pa is null and this throws NullPointerException.
		MediaPrintableArea pa = (MediaPrintableArea)papertype.get
		(
		MediaPrintableArea.class
		);
		// Portrait reads the X offset; landscape turns the page, so the Y offset becomes the
		// horizontal margin.
		if(isVerPrint())
			return (int)(pa.getX(MediaPrintableArea.INCH)*72);
		else
			return (int)(pa.getY(MediaPrintableArea.INCH)*72);
	}

	public int getPageEadgeH() {
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		MediaPrintableArea pa = (MediaPrintableArea)papertype.get
		(
		MediaPrintableArea.class
		);
		if(isVerPrint())
			return (int)(pa.getY(MediaPrintableArea.INCH)*72);
		else
			return (int)(pa.getX(MediaPrintableArea.INCH)*72);
	}
	
	public int getPageVisualW() {
		try {
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		MediaPrintableArea pa = (MediaPrintableArea)papertype.get
		(
		MediaPrintableArea.class
		);
		
		para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		papertype = para.papertype;
		Media m = (Media)papertype.get(Media.class);
		//非标准纸张时返回默认值
		if(!(m instanceof MediaSizeName))
			return 480;
		// An unregistered name makes ms null; that and a missing printable area are caught below
		// and give the same 480 default.
		MediaSize ms = MediaSize.getMediaSizeForName((MediaSizeName)m);
		// Paper width minus the left offset counted twice, taking the right margin as equal: A4
		// portrait with a 10 mm offset gives 595.28 - 56.69 = 538.59, cast to 538.
		if(isVerPrint())
			return (int)((ms.getX(MediaSize.INCH)*72)-(pa.getX(MediaPrintableArea.INCH)*72*2));	
		else
			return (int)((ms.getY(MediaSize.INCH)*72)-(pa.getY(MediaPrintableArea.INCH)*72*2));	
		} catch(NullPointerException e) {
			e.printStackTrace();
			return 480;
		}
	}
	
	public int getPageVisualH() {
		try {
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		MediaPrintableArea pa = (MediaPrintableArea)papertype.get
		(
		MediaPrintableArea.class
		);
		para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		papertype = para.papertype;
		Media m = (Media)papertype.get(Media.class);
		//非标准纸张时返回默认值
		if(!(m instanceof MediaSizeName))
			return 760;
		MediaSize ms = MediaSize.getMediaSizeForName((MediaSizeName)m);
		// Same derivation along the other axis: A4 portrait with a 10 mm offset gives 841.89 -
		// 56.69 = 785.2, cast to 785; failures fall back to 760.
		if(isVerPrint())
			return (int)((ms.getY(MediaSize.INCH)*72)-(pa.getY(MediaPrintableArea.INCH)*72*2));	
		else
			return (int)((ms.getX(MediaSize.INCH)*72)-(pa.getX(MediaPrintableArea.INCH)*72*2));
		} catch(NullPointerException e) {
			e.printStackTrace();
			return 760;
		}
	}
	/**
	 * <b>简述：</b><br>
	 * 方法getPageFormat()<br>
	 * <b>功能：</b><br>
	 * 返回PageFormat配置类<br>
	 * 
	 * @return PageFormat
	 */
	public static PageFormat getPageFormat() {
		// Ignores the stored setting: this is the default page of a fresh PrinterJob, used as the
		// fallback size for non-standard paper.
		PrinterJob myPrtJob = PrinterJob.getPrinterJob();
		PageFormat pageFormat = myPrtJob.defaultPage();
		return pageFormat;

	}

	/**
	 * <b>简述：</b><br>
	 * 方法getPrintServer()<br>
	 * <b>功能：</b><br>
	 * 根据当前打印设置中记录的打印机查找相应的PrintService<br>
	 * 
	 * @return PrintService
	 */
	public PrintService getPrintServer() {
		PrintService pService = null;
		try {
			PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
			PrintServiceAttribute pPSA = para.machinetype;
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			PrintRequestAttributeSet pras1 = new HashPrintRequestAttributeSet();
			PrintService[] printService = null;
			// Candidates are all services able to print a Printable; the stored printer is found
			// by comparing PrinterName attributes, and a null stored name returns null.
			printService = PrintServiceLookup.lookupPrintServices(flavor, pras1);
			if (pPSA != null) {
				for (int i = 0; i < printService.length; i++) {
					PrintService tService = printService[i];
					//如果找到空指针，则表明该打印机已删除
					if (tService.getAttribute(PrinterName.class).equals(pPSA)) {
						pService = tService;
						break;
					}
				}
			}
		} catch (Exception e) {
				e.printStackTrace();
		}
		return pService;
	}
	
	/**
	 * <b>简述：</b><br>
	 * 方法isVerPrint()<br>
	 * <b>功能：</b><br>
	 * 检查当前打印方向<br>
	 * 
	 * @return boolean
	 */
	public boolean isVerPrint() {
		PrintMachinePara para = PrintControl.getPrintPara(this.getPrintSetDialog().getPrintSetName());
		PrintRequestAttributeSet papertype = para.papertype;
		// No orientation at all, or any value other than LANDSCAPE, counts as portrait (true).
		OrientationRequested ori = (OrientationRequested)papertype.get(OrientationRequested.class);
		if(OrientationRequested.LANDSCAPE.equals(ori))
			return false;
		else if(OrientationRequested.PORTRAIT.equals(ori))
			return true;
		return true;
	}
}
