package obtaVia.Swing;

import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;
import com.l2fprod.util.OS;

import java.lang.reflect.Method;

import javax.swing.UIManager;

/**
 * SkinLookAndFeel的方案切换
 */
public class Skin {

	public static void initSkin(String []args){
		String themePack = "default.zip";
		if(args.length != 0){
			try{
				themePack = args[0];
			}catch(Exception e){}
		}
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (themePack != null) {
			if (OS.isOneDotThreeOrMore()) {
				try {
					SkinLookAndFeel.setSkin(SkinLookAndFeel
							.loadThemePack(themePack));
					SkinLookAndFeel.enable();
					if (OS.isOneDotFour()) {
						Class class1 = javax.swing.JFrame.class;
			            Method method = class1.getMethod("setDefaultLookAndFeelDecorated", new Class[] { Boolean.TYPE });
			            method.invoke(null, new Object[] { Boolean.TRUE });
			            class1 = javax.swing.JDialog.class;
			            method = class1.getMethod("setDefaultLookAndFeelDecorated", new Class[] { Boolean.TYPE });
			            method.invoke(null, new Object[] { Boolean.TRUE });
					}
				} catch (Exception e) {
					// LF File could not be set
					try {
						UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					} catch (Exception ex) {
					}
				}
			}
		}
	}
}
