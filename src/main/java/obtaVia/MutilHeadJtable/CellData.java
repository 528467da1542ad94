package obtaVia.MutilHeadJtable;

/**
 * <p>Title: 表格数据类</p>
 *
 * <p>Description: 本类为表格数据</p>
 */
public class CellData {

    /**
     * 列名称，包括行首列在内的所有列的名称。
     */
    public String[] col_name;

    /**
     * 行数据，cell_value[i][j]表示i行j列的数据。因此j从0开始。(所有行数据)
     */
    public String[][] cell_value;

    /**
     * 锁定标志，cell_flag[i][j]=1表示i行j列的数据不可修改，
     * 反之表示i行j列的数据可修改(所有行标志)
     */
    public String[][] cell_flag;

    /**
     * 构造方法
     * @param column_name 列名称:(String[])
     * @param value_vec 行数据:(String[][])
     * @param flag_vec 锁定标志:(String[][])
     */
    public CellData(String[] column_name, String[][] value_vec,
                    String[][] flag_vec) {
        col_name = column_name;
        cell_value = value_vec;
        cell_flag = flag_vec;
    }
}
