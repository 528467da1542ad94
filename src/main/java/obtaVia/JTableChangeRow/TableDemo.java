/*
 * Fills a TableDemoFrame with four columns of sample rows whose last column holds multi-line and
 * mixed Chinese and Latin text, shows it, and centres it on the screen. main first tries to set
 * the system look and feel and keeps the default if that fails.
 */
package obtaVia.JTableChangeRow;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

public class TableDemo {
    public TableDemo() {

        TableDemoFrame frame = new TableDemoFrame();
        String strContent ="中华人民共和国\n1234567890中华人民China,共和国CN中华人民\n共\n和\n国\n中华人民共和国某某省某某市某某区某某镇某某村委会某某50号，张三！";
        String[] vColumnNames = {"姓名","生日","部门","备注"};
        String[][] vRowData = {
            {"ZhangSan","1976.02.02","Develop",strContent},
            {"Alice","1976.02.02","Sale","中华人民共和国是一个伟大的国家！"},
            {"王五","2003.10.12","Baby","我的小可爱！"},
            {"张三","1976.02.02","Software","第一行\n第二行\n\n第四行\n\n\n儿童团团长\n经常率团打篮球\n哈哈哈"},
            {"JDK Version","1995.01.01","Software","JDK Version\n1.2.2"}
        };
        // A failure while filling or showing the frame is only printed; the frame is still
        // positioned and made visible below.
        try {
            frame.showDataToTable(vColumnNames, vRowData);
            frame.showTableDemoFrame();
        } catch (Exception e) {
            e.printStackTrace();
        }
     // The frame size is clamped to the screen so the centring offsets cannot go negative; the
     // clamped size is used only to compute the location and is not applied to the frame.
     Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    frame.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch(Exception e) {
            e.printStackTrace();
        }
        new TableDemo();
    }
}
