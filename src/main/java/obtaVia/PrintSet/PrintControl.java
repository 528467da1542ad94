/*
 * Loads, edits, saves and applies named print settings, each a PrintMachinePara pairing a printer
 * name with request attributes, kept in LocalFileDB under a caller key. A missing setting defaults
 * to the system default printer with A4 paper. setPrinterAndPage lets the user change a setting
 * through the standard print dialog, and setPrintPara stores it. new_print resolves a setting's
 * printer and sends a Printable to it; scale strings share the same store.
 */
package obtaVia.PrintSet;

import obtaVia.IO.LocalFileDB;
import obtaVia.ToolKit.CommonTools;

import java.awt.Component;
import java.awt.print.Printable;
import java.util.HashMap;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class PrintControl {
	private static HashMap printMachine = null;

	public static PrintServiceAttribute initPrintServiceAttribute() {
		PrintServiceAttribute psa = null;
		// Requires a system default print service; with none, dService is null and this throws
		// NullPointerException.
		PrintService dService = PrintServiceLookup.lookupDefaultPrintService();
		psa = (PrintServiceAttribute)dService.getAttribute(PrinterName.class);
		return psa;
	}
	
	/**
	 * <b>简述：</b><br>
	 * 方法initPrintRequestAttributeSet()<br>
	 * <b>功能：</b><br>
	 * 初始化默认页面属性<br>
	 * 
	 * @return HashPrintRequestAttributeSet
	 */
	public static HashPrintRequestAttributeSet initPrintRequestAttributeSet() {
		HashPrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
		DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
		pras.add(MediaSizeName.ISO_A4);
		PrintService defaultPS = PrintServiceLookup.lookupDefaultPrintService();
		// Asks the default printer which printable areas it supports for A4 Printable output and
		// takes the first; a null or empty answer makes o[0] throw.
		Object[] o = (Object[]) defaultPS.getSupportedAttributeValues(MediaPrintableArea.class,flavor, pras);
		// pa is in millimetres; below, a reported X of 5 and width of 200 give a third argument of
		// 5 + 200 - 20 = 185.
		MediaPrintableArea pa = (MediaPrintableArea) o[0];
		//四边各留10毫米：MediaPrintableArea要的是宽高，不是右、下边界
		pras.add(new MediaPrintableArea(10, 10, pa.getX(MediaPrintableArea.MM)
				+ pa.getWidth(MediaPrintableArea.MM) - 20, pa
				.getY(MediaPrintableArea.MM)
				+ pa.getHeight(MediaPrintableArea.MM) - 20,
				MediaPrintableArea.MM));
		return pras;
	}

	public static void new_print(Printable pable, JDialog father, String seltype) {
		try {
			// seltype is the LocalFileDB key; an unknown key prints with the default printer and
			// A4 defaults.
			PrintMachinePara para = PrintControl.getPrintPara(seltype);
			PrintService ps = PrintControl.getPrintService(para.machinetype);
			if(ps != null){
				DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
				DocPrintJob job = ps.createPrintJob();
				DocAttributeSet das = new HashDocAttributeSet();
				Doc doc = new SimpleDoc(pable, flavor, das);
				// The stored request attributes go to the job as they are; a PrintException or
				// other failure is only printed, so the caller gets no signal.
				job.print(doc, para.papertype);
			}else
				JOptionPane.showMessageDialog(father,"未选择打印机!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same matching as MachinePrint.getPrintServer for a given printer name; null when psa is
	 * null, nothing matches or an exception occurs.
	 */
	public static PrintService getPrintService(PrintServiceAttribute psa) {
		PrintService pService = null;
		try {
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			PrintRequestAttributeSet pras1 = new HashPrintRequestAttributeSet();
			PrintService[] printService = null;
			printService = PrintServiceLookup.lookupPrintServices(flavor, pras1);
			if (psa != null) {
				for (int i = 0; i < printService.length; i++) {
					PrintService tService = printService[i];
					//如果找到空指针，则表明该打印机已删除
					if (tService.getAttribute(PrinterName.class).equals(psa)) {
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
	 * 方法setPrinterAndPage()<br>
	 * <b>功能：</b><br>
	 * 配置打印机/页面属性<br>
	 * 
	 * @param pCom
	 *            父组件
	 * @param pPSA
	 *            当前打印机
	 * @param pPRAS
	 *            页面属性
	 * @return PrintMachinePara
	 */
	public static PrintMachinePara setPrinterAndPage(Component pCom,
			PrintServiceAttribute pPSA, PrintRequestAttributeSet pPRAS) {
		try {
			PrintMachinePara para = new PrintMachinePara();
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			PrintRequestAttributeSet pras1 = new HashPrintRequestAttributeSet();
			PrintService[] printService = null;
			printService = PrintServiceLookup.lookupPrintServices(flavor, pras1);
			PrintService pService = null;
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
			// pCom must be non-null for its GraphicsConfiguration; the dialog opens at (200,200),
			// starts on the stored printer if still installed, and writes the user's choices back
			// into pPRAS.
			pService = ServiceUI.printDialog(pCom.getGraphicsConfiguration(), 200, 200,
					printService, pService, flavor, pPRAS);
			if (pService != null) {
				PrintService service = pService;
				pPSA = (PrintServiceAttribute)service.getAttribute(PrinterName.class);
				para.machinetype = pPSA;
				// The result holds the chosen printer's name and the same pPRAS object; nothing is
				// stored until setPrintPara is called, and cancel returns null.
				para.papertype = pPRAS;
				return para;
			} else
				JOptionPane.showMessageDialog(pCom,"未设置打印机和页面!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static PrintMachinePara getPrintPara(String key) {
		PrintMachinePara printPara = (PrintMachinePara)LocalFileDB.getValue(key);
		// A missing key yields fresh defaults each time; they are not written back to LocalFileDB.
		if(printPara == null) {
			printPara = new PrintMachinePara();
			printPara.machinetype = initPrintServiceAttribute();
			printPara.papertype = initPrintRequestAttributeSet();
		}
		return printPara;
	}
	
	public static String getPrintScale(String key) {
		// Scale keys must differ from print-setting keys, since a stored PrintMachinePara would
		// fail this String cast.
		String scale = (String)LocalFileDB.getValue(key);
		return scale;
	}
	
	public static void setPrintPara(PrintMachinePara para, String key) {
		LocalFileDB.setValue(para, key);
	}
	
	public static void setPrintScale(String scale, String key) {
		// A null scale, or one that CommonTools.strToDouble reads as zero, stores null under the
		// key instead.
		if(scale == null || CommonTools.strToDouble(scale) == 0d) {
			LocalFileDB.setValue(null, key);
		}else
			LocalFileDB.setValue(scale, key);
	}
}
