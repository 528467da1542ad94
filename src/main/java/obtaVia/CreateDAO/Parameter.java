/*
 * Holds the XML field list, file paths and field indices that the frame uses to read database
 * settings. Index 0 is the name and indices 1 to 5 are the five connection values, so
 * DATABASE_COUNT bounds the frame's loop. Also provides helpers that turn underscore-separated
 * database names into Java class-style, field-style and getter or setter names.
 */
package obtaVia.CreateDAO;

/**
 * 参数类
 */
public class Parameter {
    //从XML读入参数
    public static final String XML_CONTENT = "databaseName,databaseIp,databasePort,databaseId,user,password";
    //写入配置文件
    public static final String WRITE_CONTENT = "databaseIp,databasePort,databaseId,user,password";
    //数据库连接参数个数
    public static final int DATABASE_COUNT = 5;
    //数据库名称
    public static final int DATABASE_NAME = 0;
    //数据库ip
    public static final int DATABASE_IP = 1;
    //数据库端口号
    public static final int DATABASE_PORT = 2;
    //数据库id
    public static final int DATABASE_ID = 3;
    //数据库用户名
    public static final int DATABASE_USER = 4;
    //数据库密码
    public static final int DATABASE_PASSWORD = 5;
    //配置文件
    public static final String CONFIG = "obtaVia/CreateDAO/config.xml";
    //保存文件
    public static final String BACK_CONFIG = "obtaVia/CreateDAO/backConfig.xml";
    /**
     * Ch方法1 将下划线命名转换为首字母大写的驼峰命名,若字符串为"test_str" ,转换后为"TestStr"
     */
    public static String formatClassStr(String dbName) {
        String result = "";
        // A null name gives an empty string.
        if (dbName != null){
            boolean check = false;
            // Underscores are dropped. Consecutive underscores act as one, and a trailing one adds
            // nothing, so "a__b_" becomes "AB" and "_id" becomes "Id".
            for ( int i = 0 ; i < dbName.length() ; i ++ ){
                if (dbName.charAt(i) == '_') {
                    check = true;
                }else if ( i == 0 || check ) {
                    result += Character.toUpperCase(dbName.charAt(i));
                    check = false;
                } else {
                    result += dbName.charAt(i);
                }
            }
            return result;
        } else {
            return result;
        }
    }
    /**
     * Ch方法2 将字符格式为下划线命名转换为 驼峰命名 ,若字符串为"test_str" ,转换后为"testStr"
     */
    public static String formatStr(String dbName) {
        String result = "";
        if (dbName != null){
            boolean check = false;
            for ( int i = 0 ; i < dbName.length() ; i ++ ){
                if (dbName.charAt(i) == '_') {
                    check = true;
                } else if ( check ) {
                    result += Character.toUpperCase(dbName.charAt(i));
                    check = false;
                } else {
                    result += dbName.charAt(i);
                }
            }
            return result;
        } else {
            return result;
        }
    }
    /**
     * Ch方法3 从数据库列名生成get方法名
     */
    public static String colNameToGetMethod(String dbName) {
        // Lowercases the name before converting, so "EMP_NO" becomes "getEmpNo". A null name
        // throws NullPointerException.
        StringBuffer sb = new StringBuffer();
        sb.append("get");
        dbName.length();
        dbName = dbName.toLowerCase();
        sb.append(formatClassStr(dbName));
        return sb.toString();
    }
    /**
     * Ch方法3 从数据库列名生成set方法名
     */
    public static String colNameToSetMethod(String dbName) {
        // Follows the same rule as the getter, so "EMP_NO" becomes "setEmpNo".
        StringBuffer sb = new StringBuffer();
        sb.append("set");
        dbName.length();
        dbName = dbName.toLowerCase();
        sb.append(formatClassStr(dbName));
        return sb.toString();
    }
    
}
