package obtaVia.Security;

/**
	把字符串排进给定长度的栏位
*/

class Fmt {

//左边补空格到 len 个字符, 比 len 长的不变
public static String padLeft(String s, int len) {
StringBuffer ret = new StringBuffer("");
for (int i = s.length(); i < len; i++)
  ret.append(' ');
return ret.append(s).toString();
}

}
