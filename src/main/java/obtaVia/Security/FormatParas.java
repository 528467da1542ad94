package obtaVia.Security;

/**
  A FormatParas is a set of parameters that describe the format of a numeric
  field.

  ATTRIBUTES
  specfound
  prefix
  fieldlen
  decimals
  alignleft
  padzero
  plussign
  aslong
  convchar
*/

class FormatParas {
boolean specfound = false;
int fieldlen  = -1; // -1 indicates not specified
int decimals  = -1;
boolean alignleft = false;
boolean padzero   = false;
boolean plussign  = false;
boolean aslong    = false;
char    convchar  = ' ';
char    basetype;
StringBuffer prefix = new StringBuffer("");
StringBuffer suffix = new StringBuffer("");

public FormatParas () {
}

public String toString() {
String ret = "";
ret += "specfound........: " + specfound + "\n";
ret += "fieldlen.........: " + fieldlen  + "\n";
ret += "decimals.........: " + decimals  + "\n";
ret += "alignleft........: " + alignleft + "\n";
ret += "padzero..........: " + padzero   + "\n";
ret += "plussign.........: " + plussign  + "\n";
ret += "aslong...........: " + aslong    + "\n";
ret += "convchar.........: " + convchar  + "\n";
ret += "prefix...........: " + prefix    + "\n";
ret += "suffix...........: " + suffix    + "\n";
return ret;
}

}
