/*
 * Records a merged cell area: its starting row, its row count, and its begin, end and data
 * columns, given either by index or by column code. toString(DataDeal) turns indexes into codes
 * through DataDeal.getColCode, fills missing end and data codes from the begin code, writes the
 * resolved codes back into the fields, and returns them joined by commas.
 */
package tableEditor.Object;

import obtaVia.ToolKit.CommonTools;

import java.io.Serializable;

import tableEditor.MutilTable.DataDeal;

/**
 * <p>
 * Title: 合并单元格--存储数据
 * </p>
 * <p>
 * Description:与MerginCell配合
 * </p>
 * 
 */

public class MerginData implements Serializable {

	/**
	 * -1 means unset; toString treats a begColIndex other than -1 as the sign that columns were
	 * given by index.
	 */
	private int begRowIndex = -1;
	/**
	 * Number of rows the merge covers, 1 by default.
	 */
	private int merginRows = 1;
	private int begColIndex = -1;
	private int endColIndex = -1;// 一般和beginColIndex相同
	private int dataColIndex = -1;
	private String begColCode = null;
	private String endColCode = null;
	private String dataColCode = null;

	public String getBegColCode() {
		return begColCode;
	}

	public void setBegColCode(String begColCode) {
		this.begColCode = begColCode;
	}

	public int getBegColIndex() {
		return begColIndex;
	}

	public void setBegColIndex(int begColIndex) {
		this.begColIndex = begColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
	}

	public int getBegRowIndex() {
		return begRowIndex;
	}

	public void setBegRowIndex(int begRowIndex) {
		this.begRowIndex = begRowIndex;
	}

	public String getDataColCode() {
		return dataColCode;
	}

	public void setDataColCode(String dataColCode) {
		this.dataColCode = dataColCode;
	}

	public int getDataColIndex() {
		return dataColIndex;
	}

	public void setDataColIndex(int dataColIndex) {
		this.dataColIndex = dataColIndex;
	}

	public String getEndColCode() {
		return endColCode;
	}

	public void setEndColCode(String endColCode) {
		this.endColCode = endColCode;
	}

	public int getEndColIndex() {
		return endColIndex;
	}

	public void setEndColIndex(int endColIndex) {
		this.endColIndex = endColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
	}

	public int getMerginRows() {
		return merginRows;
	}

	public void setMerginRows(int merginRows) {
		this.merginRows = merginRows;
	}

	/**
	 * Each setValue overload sets only the fields it lists; the others keep their earlier values.
	 */
	public void setValue(int begRowIndex, int merginRows, String begColCode) {
		this.begRowIndex = begRowIndex;
		this.merginRows = merginRows;
		this.begColCode = begColCode;
	}

	/**
	 * Index overloads store only indexes; the matching codes are filled in later by toString.
	 */
	public void setValue(int begRowIndex, int merginRows, int begColIndex) {
		this.begRowIndex = begRowIndex;
		this.merginRows = merginRows;
		this.begColIndex = begColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
	}

	public void setValue(int begRowIndex, int merginRows, String begColCode,
			String endColCode) {
		this.begRowIndex = begRowIndex;
		this.merginRows = merginRows;
		this.begColCode = begColCode;
		this.endColCode = endColCode;
	}

	public void setValue(int begRowIndex, int merginRows, int begColIndex,
			int endColIndex) {
		this.begRowIndex = begRowIndex;
		this.merginRows = merginRows;
		this.begColIndex = begColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
		this.endColIndex = endColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
	}

	public void setValue(int begRowIndex, int merginRows, String begColCode,
			String endColCode, String dataColCode) {
		this.begRowIndex = begRowIndex;
		this.merginRows = merginRows;
		this.begColCode = begColCode;
		this.endColCode = endColCode;
		this.dataColCode = dataColCode;
	}

	public void setValue(int begRowIndex, int merginRows, int begColIndex,
			int endColIndex, int dataColIndex) {
		this.begRowIndex = begRowIndex;
		this.merginRows = merginRows;
		this.begColIndex = begColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
		this.endColIndex = endColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
		this.dataColIndex = dataColIndex;// 使用时就是在刚赋值后，需要得到colCode时再解析
	}

	/**
	 * With a null DataDeal, this returns Object.toString and changes nothing; otherwise it
	 * overwrites the code fields before building the text.
	 */
	public String toString(DataDeal dataDeal) {
		if (dataDeal != null) {
			// Index mode: with begColIndex 2 and endColIndex -1, the end and data codes both
			// become the code of column 2.
			if (this.begColIndex != -1) {// 按colIndex设置的值
				this.begColCode = dataDeal.getColCode(this.begColIndex);
				if (endColIndex != -1) {
					this.endColCode = dataDeal.getColCode(this.endColIndex);
					// When an end column is set but no data column, the data code falls back to
					// the begin code.
					if (this.dataColIndex != -1) {
						this.dataColCode = dataDeal.getColCode(this.dataColIndex);
					} else {// 没有数据字段就是开始
						this.dataColCode = this.begColCode;
					}

				} else {
					this.endColCode = this.begColCode;
					this.dataColCode = this.begColCode;
				}
			} else {// 按colCode设置的值，缺省的列代码用开始列代码补齐
				// Code mode: a blank end code sets both end and data to the begin code, even if a
				// data code was given; otherwise only a blank data code is replaced.
				if (CommonTools.trim(this.endColCode).equals("")) {
					this.endColCode = this.begColCode;
					this.dataColCode = this.begColCode;
				} else if (CommonTools.trim(this.dataColCode).equals("")) {
					this.dataColCode = this.begColCode;
				}
			}
			// For example, row 3, 2 rows and codes A, B, A give "3,2,A,B,A".
			return new StringBuffer(String.valueOf(this.begRowIndex))
					.append(",").append(this.merginRows).append(",").append(
							this.begColCode).append(",").append(
							this.endColCode).append(",").append(
							this.dataColCode).toString();
		} else {
			return super.toString();
		}

	}
}
