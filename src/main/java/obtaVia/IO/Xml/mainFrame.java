/*
 * Presents the four routing values as an editable AWT applet form. A DomXml is loaded when the
 * applet is built and prefills the text fields. Save copies the edits back into that same DomXml
 * and passes it to buildXml to write and format c:/dynamicroute.xml. Exit ends the JVM.
 */
package obtaVia.IO.Xml;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class mainFrame extends Applet
{
	/**
	 * Declared first because the text fields below read from it during construction, and field
	 * initialisers run in declaration order.
	 */
	DomXml domxml = new DomXml();
	Button btnExit = new Button("Exit");
	Button btnRun = new Button("Save");
	Label lblMain = new Label("dynamicroute.xml配置文件");
	Label lblSiteinfo = new Label("srcserverid:");
	Label lblPath = new Label("destserverid:");
	Label lblFilename = new Label("switchserver:");
	Label lblSession = new Label("metric:");
	Label lblSuccess = new Label(" ");
	TextField txtSiteinfo = new TextField(domxml.getSrcserverid(),10);
	TextField txtPath = new TextField(domxml.getDestserverid(),10);
	TextField txtFilename = new TextField(domxml.getSwitchserver(),10);
	TextField txtSession = new TextField(domxml.getMetric(),10);
	Panel p6 = new Panel();
	Panel p1 = new Panel();
	Panel p2 = new Panel();
	Panel p3 = new Panel();
	Panel p4 = new Panel();
	Panel p5 = new Panel();
	Panel p7 = new Panel();
	Panel p8 = new Panel();

	public void init(){
		//resize应用窗口的大小
		resize(400, 300);

		//布置其它组件
		p6.add(lblMain);
		p1.add(lblSiteinfo);
		p1.add(txtSiteinfo);
		p2.add(lblPath);
		p2.add(txtPath);
		p3.add(lblSession);
		p3.add(txtSession);
		p4.add(btnRun);
		p4.add(btnExit);
		p5.add(lblFilename);
		p5.add(txtFilename);
		p8.add(lblSuccess);

		// Eight panels fill the 4x2 grid row by row: title beside blank p7, source beside
		// destination, switch server beside metric, then buttons beside the status label.
		setLayout(new GridLayout(4,2,1,1));
		//加人各个控件

		add(p6);
		add(p7);
		add(p1);
		add(p2);
		add(p5);
		add(p3);
		add(p4);
		add(p8);
	}

	public boolean action(Event evt,Object obj)
	{
		if(evt.target instanceof Button)//如果是按鈕
		{
			// For a Button event the argument is its label, so labels must match the strings
			// tested below.
			String btnName = (String)obj; //按鈕名稱
			if(btnName.equals("Save")) //保存xml
			{
				try
				{
					domxml.setSrcserverid(txtSiteinfo.getText());
					domxml.setDestserverid(txtPath.getText());
					domxml.setSwitchserver(txtFilename.getText());
					domxml.setMetric(txtSession.getText());

					buildXml buildxml = new buildXml();
					// The && means formatting runs only after creation returned 1, and the status
					// label changes only when both return 1.
					if(buildxml.createXMLFile("c:/dynamicroute.xml",domxml) == 1
							&& buildxml.formatXMLFile("c:/dynamicroute.xml") == 1)
					{
						lblSuccess.setText("Save success!");
						validate();
						System.out.println("Save success!");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if(btnName.equals("Exit")) //離開
			{
				System.exit(0);
			}
		}
		return super.action(evt,obj);
	}

	/**
	 * Constructs the applet outside a browser and hands it to FrameDownload.
	 */
	public static void main(String[] args)
	{
		mainFrame mf = new mainFrame();
		FrameDownload fd = new FrameDownload(mf);
	}


}
