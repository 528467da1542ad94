/*
 * Builds a demo report frame with three reports, each made from a header template id and a
 * database connection. The grid and single-record reports are bound to in-memory Sale records, and
 * the vertical report to two TestDto rows. The OK action filters the sales by date range and
 * reloads the grid. It then puts the range and the match count in the status bar. main reads the
 * three template ids from the command line.
 */
package tableEditor.Manage;

import java.awt.Color;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.JFrame;

import obtaVia.ToolKit.DateTimeDeal;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Impl.Action;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.DataClass;
import tableEditor.SingleTable.ScrollSingleTable;
import tableEditor.VerticalMutilTable.TestDto;
import tableEditor.VerticalMutilTable.Canvas.VerticalTableModule;

/**
 * 统计报表查询平台示例：网格、单据、竖表三种报表，表头模板为TableHeaderEditor保存到数据库的表头
 * 用法：TestCountTableManageFrame 网格表头id 单据表头id 竖表表头id
 * 网格、单据的代码：date name amount；竖表最右一列的代码：TestDto的属性（cc cx startStation stopStation ...）
 */
public class TestCountTableManageFrame {

	// 示例数据：销售记录，日期是单据的时间戳类型日期格读写的Timestamp
	public static class Sale {
		public Timestamp date;

		public String name;

		public String amount;

		/**
		 * The grid creates empty records through this constructor when it adds rows.
		 */
		public Sale() {// 网格最后一格回车加一行时按类新建的空记录
		}

		public Sale(String date, String name, String amount) {
			// Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss, so midnight is appended; a malformed
			// date throws IllegalArgumentException.
			this.date = Timestamp.valueOf(date + " 00:00:00");
			this.name = name;
			this.amount = amount;
		}
	}

	static TestDto train(String cc, String cx, String startStation,
			String stopStation) {
		TestDto dto = new TestDto();
		dto.setCc(cc);
		dto.setCx(cx);
		dto.setStartStation(startStation);
		dto.setStopStation(stopStation);
		return dto;
	}

	public static CountTableManageFrame createFrame(int gridId, int singleId,
			int verticalId) {
		Connection conn = DBDeal.getConnection();
		// Final so that the OK action can read it; each filter starts again from the full list.
		final Vector sales = new Vector();
		sales.add(new Sale("2026-01-05", "张三", "120.00"));
		sales.add(new Sale("2026-02-14", "李四", "86.50"));
		sales.add(new Sale("2026-03-01", "王五", "300.00"));
		DataClass data = new DataClass();
		// The grid gets a copy of the Vector, so replacing the grid rows leaves sales untouched.
		data.setDataSet(new Vector(sales));
		final ScrollTableModule grid = new ScrollTableModule(data, conn, gridId);
		grid.setTableName("销售明细");
		// The single-record report shows the first sale.
		ScrollSingleTable single = new ScrollSingleTable(sales.get(0), conn,
				singleId);
		single.setTableName("销售单");
		Vector trains = new Vector();
		trains.add(train("T801", "25T", "广州东", "九龙"));
		trains.add(train("D7001", "CRH1", "广州", "深圳"));
		VerticalTableModule vertical = new VerticalTableModule(conn,
				verticalId, 1, 1, trains);
		vertical.fireTableDataChange();
		vertical.setTableName("列车时刻");

		final CountTableManageFrame frame = new CountTableManageFrame();
		frame.addTable(grid);
		frame.addTable(single);
		frame.addTable(vertical);
		frame.setActionOk(new Action() {// 显示日期范围内的销售记录
			public void action() {
				Vector rows = new Vector();
				for (int i = 0; i < sales.size(); i++) {
					Sale sale = (Sale) sales.get(i);
					// Zero-padded yyyy-MM-dd strings sort like dates, so both bounds are
					// inclusive; this holds only when the frame returns its dates in the same
					// pattern.
					String date = DateTimeDeal.timestampToStr(sale.date, "yyyy-MM-dd");
					if (date.compareTo(frame.getStartDate()) >= 0
							&& date.compareTo(frame.getStopDate()) <= 0)
						rows.add(sale);
				}
				// reValidate follows the data change so that the module lays out again for the new
				// row count.
				grid.getTable().setTableBodyData(rows);
				grid.reValidate();
				frame.setStatusInfo(frame.getStartDate() + " 至 "
						+ frame.getStopDate(), "共 " + rows.size() + " 条",
						null, Color.BLACK, null, Color.BLUE);
			}
		});
		return frame;
	}

	public static void main(String[] args) {
		// Fewer than three arguments throw ArrayIndexOutOfBoundsException, and a non-numeric one
		// throws NumberFormatException.
		CountTableManageFrame frame = createFrame(Integer.parseInt(args[0]),
				Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
