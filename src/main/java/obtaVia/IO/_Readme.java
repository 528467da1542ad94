package obtaVia.IO;

/**
 * <p>Title: 常用工具包</p>
 *
 * <p>Description: 该包主要处理与输入输出相关的操作</p>
 */
public class _Readme {
  public _Readme() {
  }
}
