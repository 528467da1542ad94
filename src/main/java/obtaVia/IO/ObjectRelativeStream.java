package obtaVia.IO;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Converts between objects and their Java serialization bytes, either as a byte array or wrapped
 * in a buffered InputStream. getObjectToByte and getStreamToObject are inverse steps, so passing
 * one's output to the other rebuilds the object. Each method prints any exception and returns null
 * instead of throwing.
 */
public class ObjectRelativeStream {
      /**
       * 处理Object向Stream 的转换
       * @param obj Object
       * @return InputStream
       */
    public static InputStream getObjectToStream(Object obj) {
        // The 1000-byte array is only a default. toByteArray replaces it with an array of exactly
        // the serialized length, and the output buffer grows past 1000 bytes as needed.
        byte[] b = new byte[1000];
        //byte[]类型数组长度为1000bytes，用于存储Object流文件转变成的byte[]类型数组
        BufferedInputStream read = null;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream(1000);
            //构造输出字节流,用于把一个对象写入到ByteArrayOutputStream
            ObjectOutputStream oo = new ObjectOutputStream(os);
            // Throws NotSerializableException, caught below, when obj or anything it references is
            // not Serializable.
            oo.writeObject(obj);
            // Closing the ObjectOutputStream flushes its buffered data, so toByteArray must come
            // after it or the bytes would be incomplete.
            oo.close();
            os.close();
            b = os.toByteArray();
            //转化为byte类型数组
            ByteArrayInputStream is = new ByteArrayInputStream(b);
            //构造一个ByteArrayInputStream类型的输入字节流
            read = new BufferedInputStream(is);
            //将ByteArrayInputStream类型的输入字节流转变成BufferedInputStream
        } catch (Exception e) {
            e.printStackTrace();
        }
        return read;
    }

    public static byte[] getObjectToByte(Object obj) {
      byte[] b = new byte[1000];
      //byte[]类型数组长度为1000bytes，用于存储Object流文件转变成的byte[]类型数组
      BufferedInputStream read = null;
      try {
          ByteArrayOutputStream os = new ByteArrayOutputStream(1000);
          //构造输出字节流,用于把一个对象写入到ByteArrayOutputStream
          ObjectOutputStream oo = new ObjectOutputStream(os);
          oo.writeObject(obj);
          oo.close();
          os.close();
          b = os.toByteArray();
          //转化为byte类型数组
      } catch (Exception e) {
          e.printStackTrace();
          // Null signals failure to the caller rather than returning the default array.
          b = null;
      }
      return b;
    }

    public static InputStream getByteToStream(byte[] b) {
        BufferedInputStream read = null;
        try {
            // A null array throws NullPointerException here, which the catch turns into a null
            // return.
            ByteArrayInputStream is = new ByteArrayInputStream(b);
            //构造一个ByteArrayInputStream类型的输入字节流
            read = new BufferedInputStream(is);
            //将ByteArrayInputStream类型的输入字节流转变成BufferedInputStream
        } catch (Exception e) {
            e.printStackTrace();
        }
        return read;
    }


    /**
     * 处理Stream 向Object 的转换
     * @param objByte byte[]
     * @return Object
     */
    public static Object getStreamToObject(byte[] objByte) {
        Object obj = null;
        try {
            ByteArrayInputStream is = new ByteArrayInputStream(objByte);
            //构造一个ByteArrayInputStream类型的输入字节流
            ObjectInputStream ois = new ObjectInputStream(is);
            //构造对象输入流,用于从ByteArrayInputStream中读出对象
            obj = ois.readObject();
            //得到Object，类型：Object
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
