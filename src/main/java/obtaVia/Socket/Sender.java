package obtaVia.Socket;

/**
 *  发送者，为管理所有的连接铺平道路
 */

public interface Sender {

    /**
     * 发送数据
     *
     * @param id
     * @param data 要发送的数据，可能是ByteBuffer，也可能是配置了对象输入流的Object。视工程实际而定
     * @return
     */
    boolean send(String id, Object data);
}
