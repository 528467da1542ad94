/*
 * Opens a BabyFrame and starts both a server game and a client game in the same process, on a port
 * the system has just handed out. It then checks that a key pressed on one side changes that
 * snake's heading in the other side's copy. The menu items and OK buttons are pressed with doClick
 * inside one invokeAndWait. The headings are polled with waitFor, because they change only after a
 * message crosses the socket. A second test toggles the border menu item and opens and closes the
 * About dialog. After each test, both net frames get a WINDOW_CLOSING event and every window is
 * disposed.
 */
package obtaVia.Game.greedSnake.Net;

import static obtaVia.TestWindows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.ServerSocket;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The window NetMultiBaby shows: File > Net MultiGame > As Server... and As Client..., with the client's
 * address typed as 127.0.0.1 and a free port in both dialogs.
 */
public class NetMultiBabyTest {

	/**
	 * Kept in a field so closeWindows can reach the frames this test opened.
	 */
	private BabyFrame frame;

	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Each null check covers a test that failed, or never reached this frame, before that
			// side was opened.
			if (frame != null && frame.addrconfig_client != null && frame.addrconfig_client.netframe_client != null) {
				NetFrame f = frame.addrconfig_client.netframe_client;
				// Dispatching WINDOW_CLOSING runs the frame's closing listeners, which dispose
				// alone would not call.
				f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			}
			if (frame != null && frame.addrconfig_server != null && frame.addrconfig_server.netframe_server != null) {
				NetFrame f = frame.addrconfig_server.netframe_server;
				f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			}
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	@Test
	public void keyPressedOnOneSideTurnsThatSnakeOnTheOther() throws Exception {
		int port;
		// Port 0 lets the system pick a free port; the socket is closed at once so the game server
		// can bind that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		SwingUtilities.invokeAndWait(() -> {
			frame = new BabyFrame();
			frame.setVisible(true);
			// The server side is started before the client, so the client has something to connect
			// to.
			frame.newNetMultiGameMenuItem_server.doClick();
			frame.addrconfig_server.jtf_PORT.setText(String.valueOf(port));
			frame.addrconfig_server.jb.doClick();
			frame.newNetMultiGameMenuItem_client.doClick();
			frame.addrconfig_client.jtf_IP.setText("127.0.0.1");
			frame.addrconfig_client.jtf_PORT.setText(String.valueOf(port));
			frame.addrconfig_client.jb.doClick();
		});
		// Read after invokeAndWait has returned, when both net frames have been created.
		NetMultiBabyPanel server = frame.addrconfig_server.netframe_server.panel;
		NetMultiBabyPanel client = frame.addrconfig_client.netframe_client.panel;
		// the snakes start heading left (3); W on the client turns its snake (user2) up (0) on the server too
		press(client, KeyEvent.VK_W);
		waitFor("the server's heading", () -> heading(server.user2) == 0);
		// and the arrow up on the server turns the server's snake (user1) up on the client
		press(server, KeyEvent.VK_UP);
		waitFor("the client's heading", () -> heading(client.user1) == 0);
	}

	@Test
	public void borderAndAboutMenuItemsAreHandled() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new BabyFrame();
			frame.setVisible(true);
			frame.newLocalMultiGameMenuItem.doClick();
			frame.Border_Item.doClick();
			frame.Border_Item.doClick();
			// Two clicks leave both flags off and a third turns both on, so each click flips both
			// snakes' flag together.
			assertFalse(frame.multiframe.multibabypanel.user1.borderFlag || frame.multiframe.multibabypanel.user2.borderFlag);
			frame.Border_Item.doClick();
			assertTrue(frame.multiframe.multibabypanel.user1.borderFlag && frame.multiframe.multibabypanel.user2.borderFlag);

			frame.aboutMenuItem.doClick();
			// about_Dialog is a component, so the window shown is found as its window ancestor.
			Window about = SwingUtilities.getWindowAncestor(frame.about_Dialog);
			assertTrue(about.isShowing());
			assertEquals("About", ((java.awt.Dialog) about).getTitle());
			frame.about_Dialog.jb_ok.doClick();
			assertFalse(about.isShowing());
		});
	}

	private static void press(NetMultiBabyPanel panel, int key) throws Exception {
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(
				new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
	}

	private static int heading(User user) {
		// The heading is the first element of BabyDir, parsed as an int.
		return Integer.parseInt(user.BabyDir.get(0).toString());
	}
}
