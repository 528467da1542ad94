/*
 * Keeps one cached JDBC connection built from a URL, driver class, user name and password, and
 * checks that it still works before handing it out. getConnection runs connectSelfTest, which
 * reopens the connection when it is missing, closed or fails a trial query, and falls back to
 * connect on any error. Both methods store their result in the shared connection field, so callers
 * share one connection until closeConnection or setConnection replaces it. getConnection tries to
 * turn auto-commit off, so callers commit their own work. The second constructor stores
 * naming-context settings that only getWLConnection reads; it looks up a DataSource by name and
 * returns a fresh, uncached connection, or null on failure.
 */
package obtaVia.ToolKit;

import obtaVia.Swing.JOptionDialog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class DBConnect {
    private String driverName = null;
    private String passWord = null;
    private String userName = null;
    private String dbUrl = null;
    
    //weblogic方式的连接参数
    private String weblogicFactoryName = null;
    private String weblogicUrl = null;
    private String weblogicPrincipal = null;
    private String weblogicCredentials = null;

    /**
     * The cached connection that connectSelfTest, connect, isConnectionAlive and closeConnection
     * all read and reset; null means none is held.
     */
    private Connection connection;
    /**
     * 构造子
     * @param dbUrl
     * @param driverName
     * @param userName
     * @param passWord
     */ 
    public DBConnect(String dbUrl, String driverName, String userName,
            String passWord) {
        super();
        this.dbUrl = dbUrl;
        this.driverName = driverName;
        this.userName = userName;
        this.passWord = passWord;
    }
  
    /**
     * The boolean only selects this overload and its value is never read; the JDBC settings stay
     * null on this path.
     */
    public DBConnect(String weblogicFactoryName, String weblogicUrl,
        String weblogicPrincipal, String weblogicCredentials, boolean isWLConn) {
        super();
        this.weblogicFactoryName = weblogicFactoryName;
        this.weblogicUrl = weblogicUrl;
        this.weblogicPrincipal = weblogicPrincipal;
        this.weblogicCredentials = weblogicCredentials;
    
    }
    /*
     *测试当前连接是否已经失效
     *如果已失效，就重新建立一个与数据库的连接
     */
    private Connection connectSelfTest() {
        try {
            if (connection != null) {
                if (!connection.isClosed()) {
                    // The trial query catches a connection that still reports itself open but can
                    // no longer run statements; if it fails, the cache is cleared and connect
                    // opens a new one.
                    try {//SELF-TEST 
                        Statement sm = connection.createStatement();
                        sm.execute("select sysdate from dual");
                        sm.close();
                    } catch (Exception e1) {
                        connection = null;
                        connection = connect();
                    }
                }
            }
            // Reached when there was no connection or it is closed: the driver class is loaded and
            // the credentials are passed as properties.
            if (connection == null) {
                Class.forName(driverName);
                Properties p = new Properties();
                p.put("user", userName);
                p.put("password", passWord);
                connection = DriverManager.getConnection(dbUrl, p);
            } else {
                if (connection.isClosed()) {
                    Class.forName(driverName);
                    Properties p = new Properties();
                    p.put("user", userName);
                    p.put("password", passWord);
                    connection = DriverManager.getConnection(dbUrl, p);
                }
            }
            //设置AutoCommit为false
            if (connection.getAutoCommit()) {
                //能够自动提交则关闭之
                connection.setAutoCommit(false);
            }
            return connection;
        } catch (SQLException e) {
            // When any step above fails, including a reopen, the cache is discarded and connect
            // makes one more attempt, which yields null if that attempt also fails.
            e.printStackTrace();
            connection = null;
            connection = connect();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            connection = null;
            connection = connect();
        } catch (Exception e) {
            e.printStackTrace();
            connection = null;
            connection = connect();
        }
        // The fallback path skips the auto-commit step above, so that step is repeated here, and a
        // null connection is returned unchanged.
        try {    
            if (connection != null && connection.getAutoCommit()) {
                //能够自动提交则关闭之
                connection.setAutoCommit(false);
            }
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        return connection;
    }
    /**
     * 得到相应的数据库联接
     * @return    返回当前用户的数据库连接
     */
    public Connection getConnection() {
        return connectSelfTest();
    }

    /**
     * 创建数据库联接
     * @return
     */
    private Connection connect() {
        try {
            // An open cached connection is reused as it is, without a trial query; a new one is
            // opened only when the field is null or closed.
            if (connection == null) {
                Class.forName(driverName);
                Properties p = new Properties();
                p.put("user", userName);
                p.put("password", passWord);
                connection = DriverManager.getConnection(dbUrl, p);
            } else {
                if (connection.isClosed()) {
                    Class.forName(driverName);
                    Properties p = new Properties();
                    p.put("user", userName);
                    p.put("password", passWord);
                    connection = DriverManager.getConnection(dbUrl, p);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // Only a SQLException shows this warning dialog; a missing driver class or any other
            // error is just logged and leaves the field null.
            JOptionDialog.WarningDialog(null,"网络中断，请检查网络连接","提示与警告");
            connection = null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            connection = null;
        } catch (Exception e) {
            e.printStackTrace();
            connection = null;
        }
        return connection;
    }
    
    /**
     * 取得WebLogic的Connection.
     * @param jndi 用户的jndi名称
     * @return
     */
    public Connection getWLConnection(String jndi) {
        Connection conn = null;
        try {
          // Only the context factory and provider URL go into the environment.
          java.util.Hashtable env = new java.util.Hashtable();
          env.put(InitialContext.INITIAL_CONTEXT_FACTORY,
              this.weblogicFactoryName);
          env.put(InitialContext.PROVIDER_URL, this.weblogicUrl);
          InitialContext ctx = new InitialContext(env);
          javax.sql.DataSource ds = (javax.sql.DataSource) ctx.lookup(jndi);
          // Each call returns a new connection that is never stored in the field, so the caller
          // must close it.
          conn = ds.getConnection();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        return conn;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }
    public boolean isConnectionAlive(){
        // Only isClosed is checked, with no trial query; the field is cleared when the connection
        // is closed or the check throws, so the next getConnection opens a new one.
        if(connection==null){
            return false;
        }else{
            try{
                if(connection.isClosed()){
                    connection=null;
                    return false;
                }else{
                    return true;
                }
            }catch(SQLException e){
                connection=null;
                return false;
            }
        }
    }
    public void closeConnection(){
        if(connection==null){
            return;
        }else{
            try{
                if(!connection.isClosed()){
                    connection.close();//释放连接
                }
            }catch(SQLException e){
                // The field is cleared on every path, even when close throws.
                connection=null;
            }
            connection=null;
        }
    }
    public String getDriverName() {
        return driverName;
    }
    /**
     * These setters change the settings used for the next reopen; an open cached connection is
     * kept until it closes or fails.
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
    public String getPassWord() {
        return passWord;
    }
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
    public String getUrl() {
        return dbUrl;
    }
    public void setUrl(String url) {
        this.dbUrl = url;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
