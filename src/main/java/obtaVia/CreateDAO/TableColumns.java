package obtaVia.CreateDAO;

/**
 * 数据表一个字段的信息
 */
public class TableColumns {
    public String columnName;   //字段名
    public String dataType;     //数据库中的类型
    public int dataLength;      //长度
    public int dataPrecision;   //精度
    public boolean nullable;    //是否可为空
    public char javaType;       //对应的java类型: s字符串 i整数 f浮点 t时间 U未知

    /**
     * Fields are public and filled in directly, so this constructor sets nothing.
     */
    public TableColumns() {
    }
}
