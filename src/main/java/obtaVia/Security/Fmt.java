package obtaVia.Security;

/**
  Fmt formats a string into a field of a given length.
*/

class Fmt {

/** s padded on the left with blanks to len characters; a longer s is left as it is */
public static String padLeft(String s, int len) {
StringBuffer ret = new StringBuffer("");
for (int i = s.length(); i < len; i++)
  ret.append(' ');
return ret.append(s).toString();
}

}
