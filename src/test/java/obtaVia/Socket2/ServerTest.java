/*
 * Runs a Socket2 Server and Client over loopback on a free port, with the server holding two
 * lights. Only the client 北京's lamp should turn from gray to green. A Message must cross each way,
 * and after the client drops, its lamp goes out and lights again when the client reconnects by
 * itself.
 */
package obtaVia.Socket2;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ServerTest {

	/** 收到的对象; 连接测试用的 "OK" 不算 */
	static class Inbox implements ReadDataImpl, ClientListener {
		/**
		 * Filled by readData on the socket threads and drained with a timed poll, so a missing
		 * message fails after 5 s instead of hanging.
		 */
		final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
		/**
		 * Volatile because the test spins on it while connect and disConnect run on other threads.
		 */
		volatile boolean online;

		public void readData(Object obj) {
			if (!"OK".equals(obj))
				got.add(obj);
		}

		public void socketException(Object source) {
		}

		public void connect() {
			online = true;
		}

		public void disConnect() {
			online = false;
		}

		public void readException(Exception e) {
		}
	}

	/** 记下灯的每次变化 */
	static class Lamp extends SignalLight {
		/**
		 * A copy-on-write list, so the test can read it while state changes are being added.
		 */
		final List<Integer> states = new CopyOnWriteArrayList<Integer>();

		Lamp(String name) {
			super(name, null);
		}

		public void setlightStatus(int state) {
			super.setlightStatus(state);
			states.add(state);
		}
	}

	@Test(timeout = 30000)
	public void clientOverLoopbackLightsItsLampAndExchangesMessages() throws Exception {
		int port;
		// The socket is opened and closed only to learn a free port number.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Inbox serverSide = new Inbox();
		Server server = new Server(serverSide, port);
		Lamp beijing = new Lamp("北京");
		SignalLight tianjin = new SignalLight("天津", null);
		server.addLights(new SignalLightImpl[] { beijing, tianjin });
		server.startServer();

		Inbox clientSide = new Inbox();
		Client client = new Client("北京", "127.0.0.1", clientSide);
		client.setServerPort(port);
		client.setDaemon(true);
		try {
			assertEquals(Color.gray.getRGB(), lamp(beijing));
			client.start();
			// Both sides must see the connection: the server sets the lamp's state, and the
			// client's listener gets connect.
			while (beijing.getlightStatus() != SignalLightImpl.STATE_CONNECTION || !clientSide.online)
				Thread.sleep(20);
			assertEquals(Color.green.getRGB(), lamp(beijing));
			assertEquals(Color.gray.getRGB(), lamp(tianjin));

			assertEquals("成功", client.sendMessage(new Message(1, "北京", "K117", "请求闭塞")));
			Message m = (Message) serverSide.got.poll(5, TimeUnit.SECONDS);
			assertEquals("K117", m.sourceCode);
			assertEquals("请求闭塞", m.msgContent);

			assertEquals("成功", server.sendMessage("北京", new Message(2, "调度", "同意闭塞")));
			m = (Message) clientSide.got.poll(5, TimeUnit.SECONDS);
			assertEquals("调度", m.sourceFlag);
			assertEquals("同意闭塞", m.msgContent);

			// 客户端断线: 灯灭, 客户端自己重连后灯又亮
			beijing.states.clear();
			client.closeConnection();
			// Lamp states must start with STATE_DEFAULT and hold STATE_CONNECTION at index 1 or
			// later, meaning the lamp went out before it relit.
			while (beijing.states.lastIndexOf(SignalLightImpl.STATE_CONNECTION) < 1)
				Thread.sleep(20);
			assertEquals(SignalLightImpl.STATE_DEFAULT, (int) beijing.states.get(0));
			assertEquals(Color.green.getRGB(), lamp(beijing));
		} finally {
			server.closeConnection();
			client.closeConnection();
		}
	}

	private static int lamp(SignalLight light) {
		BufferedImage img = new BufferedImage(light.getWidth(), light.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		light.paint(g);
		g.dispose();
		// The pixel at mid-width on row 5 is taken as the lamp's colour.
		return img.getRGB(light.getWidth() / 2, 5);
	}
}
