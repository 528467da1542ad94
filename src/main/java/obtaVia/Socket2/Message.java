/*
 * Serializable message envelope holding a type code, sender fields, an optional destination and
 * arbitrary content. The content must itself be serializable for an object stream to write it.
 */
package obtaVia.Socket2;

import java.io.Serializable;

public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    public String sourceFlag = ""; // 发送人员标识；

    public String sourceCode = ""; // 发送人员在组织中的代码，

    /**
     * Stays null unless the five-argument constructor is used; sourceCode stays "" with the
     * three-argument one.
     */
    public String destFlag = null;

    public int msgType = 0;

    public Object msgContent;

    public Message(int msgType, String sourceFlag, Object msgContent) {
        this.msgType = msgType;
        this.sourceFlag = sourceFlag;
        this.msgContent = msgContent;
    }

    public Message(int msgType, String sourceFlag, String sourceCode, Object msgContent) {
        this.msgType = msgType;
        this.sourceFlag = sourceFlag;
        this.sourceCode = sourceCode;
        this.msgContent = msgContent;
    }

    // 在SERVER-CLIENT机制下使用(发送消息人员编号、姓名、目的地)
    public Message(int msgType, String sourceFlag, String sourceCode, Object msgContent,
            String destFlag) {
        this.msgType = msgType;
        this.sourceFlag = sourceFlag;
        this.sourceCode = sourceCode;
        this.msgContent = msgContent;
        this.destFlag = destFlag;
    }
}
