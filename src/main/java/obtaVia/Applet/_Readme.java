package obtaVia.Applet;

/**
 * 小程序
 */
public class _Readme {

}
