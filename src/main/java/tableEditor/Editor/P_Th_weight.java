package tableEditor.Editor;

import java.io.Serializable;

public class P_Th_weight implements Serializable {
	private static final long serialVersionUID = 1L;
	public  int thid=-1;      //小表头编号
	public  int wid=-1;       //调整权重编码
	public  int isrow=-1;       //调整的是行列的单元格 =0据列  =1行
	public  int no=-1;        //不需要调整的道的序号
	public  int weight=-1;    //该列怎样扩大和缩小
}
