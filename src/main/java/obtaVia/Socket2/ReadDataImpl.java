package obtaVia.Socket2;

public interface ReadDataImpl {
    /**
     * <p>readData</p>
     * @param obj Object 当客户端接收数据时调用
     */
    public void readData(Object obj);

    /**
     * <p>socketException</p>
     * 连接出现异常时调用
     */
    public void socketException(Object source);
}
