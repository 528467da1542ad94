package obtaVia.Socket;

/**
 * <p>Title: 用于采用JAVA套接字进行通信的类集</p>
 * <p>Description:</p>
 * <p></p><b>该包屏蔽了java的套接字细节，使得开发者进行通信时接近客户端
 * 。该类用于Socket通信，默认使用流，是双向的，但也可将数据流转换为字节数组。</b>
 * <br><br>对象流传输  注意：用Object传对象时，流对象要取流的后面来解析,这里是ObjectOutputStream 与ObjectInputStream
 * <br>字节流传输用DataInputStream与DataOutputStream
 */

/**
 * <p>缺陷：没有多线程数据传输,每条数据传输完成后都必须有实际的逻辑数据，比如回馈或一个ok字符串的发
 * </p>
 */
public class _Readme {
    public _Readme() {
    }
}
