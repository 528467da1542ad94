package obtaVia.Socket;

/**
 * 传输数据的类型
 */

public interface TransfersDataType
{
  //流的种类
  public final static int STREAM_KIND_OBJECT =0; //对象流
  public final static int STREAM_KIND_DATA =1; //2进制字节流
   
}
