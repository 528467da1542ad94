/*
 * Converts an amount given as a digit string into uppercase Chinese money words. The string is
 * padded to at least two decimals and split at the point into the integer digits and exactly two
 * decimal digits. The integer digits are walked left to right while a countdown of remaining
 * places picks the unit written after each nonzero digit. A run of zeros yields one 零, and only
 * before a nonzero digit; the decimal digits add 角 and 分, or 整 when the second decimal is zero.
 * For example, 12.5 becomes 壹拾贰元伍角整.
 */
package obtaVia.Math;

public final class ChineseMoney {
/**
 * 将数字金额转换为中文金额形式
 * @param moneyNum 传入的数字金额
 * @return String 返回的中文金额形式
 */
	public static String getChineseMoney(String moneyNum){
	int ponitLocation;
	int pointLater;
	String[] chinese = new String[17];
	String[] money = new String[2];
	chinese[0] = "零";
	chinese[1] = "壹";
	chinese[2] = "贰";
	chinese[3] = "叁";
	chinese[4] = "肆";
	chinese[5] = "伍";
	chinese[6] = "陆";
	chinese[7] = "柒";
	chinese[8] = "捌";
	chinese[9] = "玖";
	chinese[10] = "拾";
	chinese[11] = "佰";
	chinese[12] = "仟";
	chinese[13] = "万";
	chinese[14] = "亿";
	chinese[15] = "元";
	chinese[16] = "整";
	
	money[0] = "角";
	money[1] = "分";
	
	String str_out = "";
	String str_left = "";
	String str_right = "";
	String str_point = ".";
	String str_l;
	String str_r;
	if (moneyNum.indexOf(".") < 0){
		moneyNum += ".";//没有小数点时补上小数点
	}
	moneyNum += "00";//小数不足两位时补零
	// After padding, 7 becomes 7.00 and 0.984 becomes 0.98400. Only the first two decimals are
	// used, so the third is dropped, not rounded.
	ponitLocation = moneyNum.indexOf(".");//获取小数点的位置
	pointLater = moneyNum.length() - ponitLocation - 1;//获取小数点后的数目

	//小数点后至少有两位时才进行拆分
	if (pointLater>1){
		//整数部分
		str_left = moneyNum.substring(0, ponitLocation);//获取小数点左侧的所有字符
		//小数部分
		str_right = moneyNum.substring(ponitLocation + 1,ponitLocation + 3);
	}

	int str_left_length = str_left.length();//获取小数点左侧的数目
	int str_right_length = str_right.length();
	String str_le;
	String str_ri;
	int tem;
	int temp;
	int temp1;
	//是否常驻零的标识
	int flag = 0;
	int flag_zreo = 0;
	//处理整数
	for (int i = 0; i <= str_left.length() - 1; i++ ){
		str_l = str_left.substring(i, i + 1);//获取单个数
		// Any character other than a digit, apart from the single point, makes Integer.parseInt
		// throw NumberFormatException.
		temp = Integer.parseInt(str_l);//将获取单个数赋值给整数
		switch (temp){
			case 1:str_out += chinese[1];break;
			case 2:str_out += chinese[2];break;
			case 3:str_out += chinese[3];break;
			case 4:str_out += chinese[4];break;
			case 5:str_out += chinese[5];break;
			case 6:str_out += chinese[6];break;
			case 7:str_out += chinese[7];break;
			case 8:str_out += chinese[8];break;
			case 9:str_out += chinese[9];break;
			default:;
		}
		//检验0出现的条件
		if (temp == 0){
			//当此位为0时的出零处理
			flag += 1; //注意此位为0
			// str_left_length counts the places from this digit to the units place, so 1 means
			// units; a zero there still writes 元.
			if (str_left_length == 1){
				str_out += chinese[15];//如果是第一位,则加上元字
			}
			// A zero in the hundred-million place still writes 亿. In the ten-thousand place, 万 is
			// written unless that digit closes a run of four zeros, and the check i < 3 keeps the
			// substring from starting at a negative index.
			if (str_left_length == 9){
				flag = 0;
				str_out += chinese[14];
			}
			if (str_left_length == 5){
				if (i < 3 || !str_left.substring(i - 3, i + 1).equals("0000")){
					flag = 0;
					str_out += chinese[13];
				}
			}
			if (str_left_length >= 2){
				// A next digit always exists here because at least two places remain. Only the
				// first zero of a run (flag 1) writes 零, and only when the next digit is nonzero,
				// e.g. 1005 gives 壹仟零伍元.
				str_le =str_left.substring(i+1, i+2);//获取右边的邻居
				tem = Integer.parseInt(str_le);//右边的邻居数字化
				//右边邻居不为0,则填零,否则不填零
				if (flag == 1 && tem != 0){
					str_out += chinese[0];
				}
				else{
					flag = 0;
				}
			}
			str_left_length -= 1;
		}
		//不为零的数值
		else{
			flag = 0;//常驻0复位
			// The unit after a nonzero digit depends on its place: 元 at one, then 拾佰仟 repeating,
			// with 万 at five and thirteen and 亿 at nine. Places beyond thirteen get no unit and no
			// decrement.
			switch (str_left_length){
				case 1:str_out += chinese[15];str_left_length -= 1;break;
				case 2:str_out += chinese[10];str_left_length -= 1;break;
				case 3:str_out += chinese[11];str_left_length -= 1;break;
				case 4:str_out += chinese[12];str_left_length -= 1;break;
				case 5:str_out += chinese[13];str_left_length -= 1;break;
				case 6:str_out += chinese[10];str_left_length -= 1;break;
				case 7:str_out += chinese[11];str_left_length -= 1;break;
				case 8:str_out += chinese[12];str_left_length -= 1;break;
				case 9:str_out += chinese[14];str_left_length -= 1;break;
				case 10:str_out += chinese[10];str_left_length -= 1;break;
				case 11:str_out += chinese[11];str_left_length -= 1;break;
				case 12:str_out += chinese[12];str_left_length -= 1;break;
				case 13:str_out += chinese[13];str_left_length -= 1;break;
				default:;
			}
		}
	}
	//处理小数部分
	for (int i = 0; i <= str_right.length() - 1; i++ ){
		str_r = str_right.substring(i, i + 1);
		temp1 = Integer.parseInt(str_r);
		switch (temp1){
			case 1:str_out += chinese[1];break;
			case 2:str_out += chinese[2];break;
			case 3:str_out += chinese[3];break;
			case 4:str_out += chinese[4];break;
			case 5:str_out += chinese[5];break;
			case 6:str_out += chinese[6];break;
			case 7:str_out += chinese[7];break;
			case 8:str_out += chinese[8];break;
			case 9:str_out += chinese[9];break;
			default:;
		}
		//检验零条件
		if (temp1 ==0){
		//当此位为0时的处理
		//出0位的条件
		//角为0且分不为0,出0位
			flag_zreo += 1;
			// At the 角 place a zero writes 零 only when 分 is nonzero, e.g. .05 gives 零伍分; a zero at
			// the 分 place writes 整.
			if (str_right_length == 2){
				str_ri = str_right.substring(i+1, i+2);
				temp = Integer.parseInt(str_ri);
				//两位中的最后一位角为零,分不为零
				if (flag_zreo == 1){
					if (temp != 0){
						str_out += chinese[0];
					}
				}
			}
			else{
				str_out += chinese[16];
			}
			str_right_length -= 1;
		}
		else{
			//此位不为零
			switch (str_right_length){
				//分位
				case 1:str_out += money[1];str_right_length -= 1;break;
				//角位
				case 2:str_out += money[0];str_right_length -= 1;break;
				default:;
			}
		}
	}
	return str_out;
	}
	public static void main(String[] args){
		// Prints the conversion of a 12-digit amount, whose third decimal is dropped.
		System.out.println(getChineseMoney("252354670045.984"));
	}
}
