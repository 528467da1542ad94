/*
 * Runs an Applet inside an AWT Frame, with the frame acting as its AppletStub so the applet can
 * work without a browser. main takes the applet class name as its first argument and passes the
 * remaining name=value arguments to the constructor, which stores them in params for getParameter.
 * The constructor wires the stub, adds the applet, shows the frame and then calls init and start.
 * Closing the window calls stop and destroy before the frame is disposed, and getAppletContext
 * sends showStatus text to the frame title.
 */
package obtaVia.Applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Properties;

/*
 * Frame上显示Applet的工具类(JDK 17 已没有 appletviewer)
 * 用法: java obtaVia.Applet.AppletFrame obtaVia.Applet.A word=ab
 *       java obtaVia.Applet.AppletFrame obtaVia.Applet.ShowInfo info_num=2 info_1=第一条 info_2=第二条
 */
public class AppletFrame extends Frame implements AppletStub {
	private Applet applet;
	//<param name=... value=...>
	private Properties params = new Properties();

	public AppletFrame(Applet applet, String[] param) {
		this.applet = applet;
		for (int i = 0; i < param.length; i++) {
			// Each argument must contain '='; otherwise indexOf returns -1 and substring(0, -1)
			// throws. Only the first '=' splits, so "word=ab" gives word→ab and "a=b=c" gives
			// a→b=c.
			int pos = param[i].indexOf('=');
			params.setProperty(param[i].substring(0, pos), param[i].substring(pos + 1));
		}
		setTitle(applet.getClass().getName());
		setSize(400, 300);
		setBackground(Color.white);

		//加入并初始化Applet
		applet.setStub(this);
		add("Center", applet);
		setVisible(true);
		// init runs after the stub is set and the frame is visible, so the applet can read
		// parameters there; validate then lays out whatever init added, and start comes last.
		applet.init();
		validate();
		applet.start();

		//加入窗口监听器
		addWindowListener(new WindowAdapter() {
			// stop comes before destroy, as in the applet life cycle, and dispose then releases
			// the frame's native resources.
			public void windowClosing(WindowEvent e) {
				AppletFrame.this.applet.stop();
				AppletFrame.this.applet.destroy();
				dispose();
			}
		});
	}

	public boolean isActive() {
		return isVisible();
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	/**
	 * Document base and code base are both this location: the directory or jar that AppletFrame
	 * was loaded from.
	 */
	public URL getCodeBase() {
		return AppletFrame.class.getProtectionDomain().getCodeSource().getLocation();
	}

	public String getParameter(String name) {
		return params.getProperty(name);
	}

	//Applet 只用到 showStatus: 显示在标题上
	public AppletContext getAppletContext() {
		return (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { AppletContext.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("showStatus"))
							setTitle((String) args[0]);
						return null;
					}
				});
	}

	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	public static void main(String[] args) throws Exception {
		// args[0] is the applet class and the rest are copied as parameters; with no arguments the
		// length is -1 and the array allocation throws.
		String[] param = new String[args.length - 1];
		System.arraycopy(args, 1, param, 0, param.length);
		// The named class must have an accessible no-argument constructor and extend Applet, or
		// reflection or the cast fails.
		new AppletFrame((Applet) Class.forName(args[0]).newInstance(), param);
	}
}
