package obtaVia.Socket1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CommunicationsTest extends JFrame implements DoMessage{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JPanel jPanel = null;
	private JEditorPane jEditorPane = null;
	private JEditorPane jEditorPane1 = null;
	private JPanel jPanel1 = null;
	private JButton jButton = null;
	private CommunicationsClient client;
	public static void main(String[] args) {
       CommunicationsTest test = new CommunicationsTest();
       test.show();
	}
	public CommunicationsTest(){
		initialize();
	}
	private void initialize(){
        this.setSize(418, 331);
        this.setContentPane(getJContentPane());
        this.setLocationRelativeTo(this);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The frame passes itself as the client's DoMessage handler; the port matches the server's
        // listening port.
        client = new CommunicationsClient("127.0.0.1",6001,"bbb",this);
        client.start();
	}
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
			jContentPane.add(getJPanel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJEditorPane());
		}
		return jScrollPane;
	}
	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(getJEditorPane1(), BorderLayout.CENTER);
			jPanel.add(getJPanel1(), BorderLayout.SOUTH);
			// Under BorderLayout the south component keeps only its preferred height, so the
			// 100-pixel height matters and the width of 10 does not.
			jPanel.setPreferredSize(new Dimension(10, 100));
		}
		return jPanel;
	}
	/**
	 * This method initializes jEditorPane	
	 * 	
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane getJEditorPane() {
		if (jEditorPane == null) {
			jEditorPane = new JEditorPane();
		}
		return jEditorPane;
	}
	/**
	 * This method initializes jEditorPane	
	 * 	
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane getJEditorPane1() {
		if (jEditorPane1 == null) {
			jEditorPane1 = new JEditorPane();
		}
		return jEditorPane1;
	}
	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.add(getJButton(), null);
			// This panel also sits in a south slot, so only its 45-pixel height takes effect.
			jPanel1.setPreferredSize(new Dimension(10, 45));
		}
		return jPanel1;
	}
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("发送");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String msg = getJEditorPane1().getText();
					// Blank or whitespace-only input is ignored. Otherwise the untrimmed text is
					// sent as one writeUTF string, which the server thread reads back with
					// readUTF.
					if (msg == null || msg.trim().equals("")) {
						return;
					}
					try{
					   client.getC_out().writeUTF(msg);
					}catch(Exception ex){
						ex.printStackTrace();
					}
					// The input box is cleared whether or not the write succeeded.
					getJEditorPane1().setText("");
				}
			});
		}
		return jButton;
	}
	/**
	 * Blocks, reading messages until a read throws, which breaks the loop, and appends each
	 * message plus a newline to the upper pane. Whichever thread calls it is held for the whole
	 * session.
	 */
	public void doMessage() {
		DataInputStream c_in = client.getC_in();
		try {
			while (true) {
				String getMsg = null;
				try {
					getMsg = c_in.readUTF();
				} catch (Exception e) {
					System.out.println("服务器可能已经关闭！");
					break;
				}
				if (getMsg != null) {
					String oldMsg = getJEditorPane().getText();
					// The whole pane text is rebuilt on each message, old text first, so messages
					// appear in arrival order.
					getJEditorPane().setText(new StringBuffer(String.valueOf(oldMsg)).append(getMsg).append("\n").toString());
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	
	}

}
