package obtaVia.IO.Xml;

import java.applet.Applet;
import java.awt.Frame;

/*
 * Frame上显示Applet的工具類
 */
@SuppressWarnings("serial")
class FrameDownload extends Frame {
	public FrameDownload(Applet applet) {
		//host an Applet
		//Frame构造函数
		setSize(400, 300);

		//加入并初始化Applet
		add("Center" , applet);
		applet.init();

		//显示工具程序界面
		setVisible(true);

		//加入窗口监听器
		addWindowListener(new closeWindows());
	}

}
