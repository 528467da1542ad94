package obtaVia.Socket;

/**
 * 接受者接口
 */

public interface Receiver {

    /**
     * 接受数据，接受的可能是byte[]，或Object,或一个交互对象
     * <br>在支持，非阻塞的NIO和 阻塞式的流中需要注意对接受的数据种类的解析
     *
     * @param con
     * @param data 在NIO中，data可能是ByteBuffer，也可能是SocketChannel。在流中data可能是ObjectInputStream，或是DataInputStream,或是InputStream
     * @throws Exception
     */
    void receive(SocketID con, Object data) throws Exception;
}
