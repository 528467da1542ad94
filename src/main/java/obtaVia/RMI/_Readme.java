package obtaVia.RMI;

//实现 RMI
//           实现过程
//1. 编辑源文件
//2. 编译源文件，并产生最终的类
//3. 生稳定根对象（stub-base object）
//4. 运行远程对象服务
//5. 运行 RMI 注册服务
//6. 运行客户
//注意：如果您在本地运行 RMI 服务，请在 URL 中将
//      "localhost"hostName 替换成本特定主机名称
/*
  这是一个相对简单的 RMI 例子，在接口中只有两个方法。

  所有这些结点同一主机的不同文件夹中进行。


  步骤 1: 编辑 Hello 接口的源文件并编译

     控制台运行
     javac HelloImpl.java<回车>

  步骤 2: 编辑服务器类（HelloServer）和客户类（HelloClient）的源文件并编译

     控制台运行
     javac HelloClient.java<回车>
     javac HelloServer.java<回车>

  步骤 3: 使用 rmic 工具创建根对象

     控制台运行
     rmic HelloServer<回车>

     因为这里产生了相反的客户根对象 HelloServer_Stub
     所以您可以在客户端运行 HelloClient；在服务端云行 HelloServer 。

  步骤 4: 把类文件从主机转换到客户机，使之可用

  步骤 5: 激活 rmiresistory

     控制台运行
     start rmiregistry<回车>

  步骤 6: 激活服务

     控制台运行
     java HelloServer<回车>

     使用缺省端口 1099，如要指定其他位置，则表明端口号到 rmiregistry 中。

  步骤 7: 运行客户

     控制台
     java HelloClient<回车>
*/
public class _Readme {}
