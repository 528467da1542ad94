package obtaVia.Socket2;

/**
 * 网络接口
 */
public interface ClientListener {
   /**
    * 连接
    */
   void connect();

   /**
    * 断开连接
    */
   void disConnect();

   /**
    * 读到数据后调用readData方法；
    * @param obj
    */
   void readData(Object obj);

   /**
    * 读数据中，出现异常时调用
    * @param e
    */
   void readException(Exception e);
}
