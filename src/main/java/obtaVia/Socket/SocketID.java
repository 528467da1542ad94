/*
 * Lets a connection report a settable string id and whether it is server-side (KIND_SERVER) or
 * client-side (KIND_CLIENT).
 */
package obtaVia.Socket;

/**  Socket连接
 *    连接的状态信息接口
 */
public interface SocketID {

    public static final int KIND_SERVER = 0;
    public static final int KIND_CLIENT = 1;

    /**
     * 返回连接类型。如果该连接用于向客户提供服务，则为服务器，如果是连接服务器，则为客户。有时候如果social或pc中使用了多重连接模式则可用该属性识别
     *
     * @return
     */
    public int getKind();

    public void setId(String id);

    public String getId();

}
