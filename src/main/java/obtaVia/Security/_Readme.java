package obtaVia.Security;

/**
	AES(适用于大容量的信息加密)
	Symmetr,对称的加密,同一段密码，加密和解密都能使用
	DES(常规的加密,一般会影响效率)
*/
public class _Readme 
{
}
