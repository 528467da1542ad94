/*
 * Static helpers that draw line symbols onto an AWT Graphics and turn clock strings into
 * timestamps. Most drawing methods take two end points, form the unit direction (a/c, b/c) from
 * them and a perpendicular from the swapped components, stop the line short of the midpoint and
 * draw a small marker in the gap (circle, bars, triangle, rectangle, plus/minus, cross or arrow).
 * The only state shared between calls is the Graphics colour: some methods set red, blue or black
 * and leave it set, while others save and restore it, so callers must expect the colour to change.
 * The two string_to_timestamp overloads place an "HH:MM" or "HH.MM" clock time on a concrete day,
 * one relative to the system clock and the other relative to a given base time.
 */
package obtaVia.Graphic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.sql.Timestamp;
import java.util.TimeZone;

public class DrawLine {

	/**
	 * 绘制文字
	 * @param g Graphics2D 对象，该对象可强制类型转换而来
	 * @param s String 绘制文本内容
	 * @param x int 绘制文字起点的 x 坐标
	 * @param y int 绘制文字起点的 y 坐标
	 * @param angle double 角度，绘图时用
	 * @return void
	 */
	public static void drawStr(Graphics g, String s, int x, int y, double angle, Color c, Color b, double add_angle) {
		// Only a Graphics2D can translate and rotate; any other Graphics draws nothing. The colour
		// arguments and the return value are not used by the body.
		if (g instanceof Graphics2D) {
			// 强制类型转换
			Graphics2D g2d = (Graphics2D) g;

			// 移动原点
			g2d.translate(x, y);
			
			// 旋转坐标系
			double r = Math.atan(angle);// 弧度
			// angle is treated as a slope, so atan turns it into radians in (-π/2, π/2). Example:
			// angle 1 gives π/4, a 45° turn, before add_angle is added.
			g2d.rotate(r + add_angle);

			// 在对称中点绘制文字，文字宽度按固定值计算
			int charWidth = 100;
			
			// The text starts 50 units left of the rotated origin, so the anchor point sits near
			// the middle of the label whatever the real string width is. The rotation and
			// translation are then undone in reverse order, leaving g as it was for later calls.
			g2d.drawString(s, -charWidth / 2, 0);

			// 撤销旋转
			g2d.rotate(-r - add_angle);

			// 撤销平移
			g2d.translate(-x, -y);

		}
	}
	/**
	 * Parses "H:M" or "H.M" and returns the most recent local occurrence of that time, either
	 * today or yesterday. It returns null when the string has no separator (substring(0, -1)
	 * throws, so the hour stays -1), when a part is not a number, or when the hour or minute is
	 * out of range.
	 */
	public static Timestamp string_to_timestamp (String sj) {
		String time = sj;
		int location = time.indexOf(":");
		if (location == -1 ) {
			location = time.indexOf(".");
		}
		int house = -1;
		int minute = -1;
		Timestamp jysj = null;
		//解析时间
		try {
			house = Integer.valueOf(time.substring(0, location));
			minute = Integer.valueOf(time.substring(location + 1));
		} catch (Exception e) {
		}
		if (house < 0 || house >= 24 || minute < 0 || minute >= 60) {
			return jysj;
		}
		//获取系统基准时间
		Timestamp currentTime = new java.sql.Timestamp(System.currentTimeMillis());
		// The offset is the zone's raw offset in whole hours; daylight saving is not included and
		// any fractional hours are dropped. For example, +08:00 gives 8.
		int offset = TimeZone.getDefault().getRawOffset()/60/60/1000;

		// currentHouse is local hours since the epoch, so currentHouse % 24 is the local hour of
		// the day.
		long currentHouse = currentTime.getTime() / (60 * 60 * 1000) + offset;
		//获取系统基准时间中的 24小时时间
		int cn = (int) (currentHouse % 24);
		// A requested hour later than the current hour is moved to the previous day. Example: at
		// local 10:30, "14:05" becomes yesterday 14:05 and "09:00" becomes today 09:00. An input
		// in the current hour but a later minute stays on today and so lies slightly in the
		// future.
		if (house > cn) {
			currentHouse = currentHouse - 24;
		}
		//精确到分钟
		long hm = (currentHouse / 24 * 24 + house - offset) * 60 * 60 * 1000 + minute * 60 * 1000;
		jysj = new Timestamp(hm);
		return jysj;
	}
	/**
	 * Places the clock time in the 24-hour window from 12 hours before baseTime to just under 12
	 * hours after it. Unlike the first overload, a parse failure leaves hour and minute at 0 and
	 * there is no range check. baseTime must not be null.
	 */
	public static Timestamp string_to_timestamp (String sj ,Timestamp baseTime) {
		String time = sj;
		int location = time.indexOf(":");
		if (location == -1 ) {
			location = time.indexOf(".");
		}
		int house = 0;
		int minute = 0;
		Timestamp jysj = null;
		//解析时间
		try {
			house = Integer.valueOf(time.substring(0, location));
			minute = Integer.valueOf(time.substring(location + 1));
		} catch (Exception e) {
		}
		Timestamp currentTime = baseTime;
        int offset = TimeZone.getDefault().getRawOffset()/60/60/1000;
  
		long currentHouse = currentTime.getTime() / (60 * 60 * 1000) + offset;
		//获取基准时间中的 24小时时间
		
		int cn = (int) (currentHouse % 24);
		// n is the local hour twelve hours after the base hour. Because n can never equal cn, the
		// two branches below cover every case.
		int n = (int) (currentHouse + 12) % 24;
		//n = 0~23
		if (n > cn){//n > cn 跨天
			// The base hour is before noon (n > cn). Example: base 08:00 gives n = 20, so "21:00"
			// moves to the previous day (11 hours before the base) and "19:00" stays on the same
			// day.
			if (house >= n){//判读是否大于当前时间
				//时间已不可用顺延至前一天
				currentHouse -= 24;
			}
		}else{//m < cn 跨0点
			// The base hour is at or after noon. Example: base 15:00 gives n = 3, so "02:00" moves
			// to the next day (11 hours after the base) and "04:00" stays on the same day (11
			// hours before).
			if (house < n){//判读是否大于当前时间
				//时间可顺延至后一天
				currentHouse += 24;
			}
		}
		
		//精确到分钟
		long hm = (currentHouse/24*24+house - offset) * 60 * 60 * 1000 + minute * 60 * 1000;
		jysj = new Timestamp(hm);
		return jysj;
	}
	/**
	 * 获取 水平线与 字符串所表示方向向量的 夹角的象限 
	 * @param cc
	 * @return int 
	 * 水平线与 字符串所表示方向向量的 夹角的象限 
	 * 1线与方向的向量相重叠
	 * 0两个向量不相重叠
	 */
	public static int sxx(String cc) {
		// Returns 1 when the last digit in cc is even and 0 when it is odd or when cc has no
		// digit. For example, "K12" ends in '2' and gives 1, while "A3" gives 0. cc must not be
		// null.
		int sxx = 0;
		//以字符串中最后一个数字为准，所以从后向前查找
		String tempCC = cc;
		for (int ii = cc.length() - 1; ii >= 0; ii--) {
			char tempChar = tempCC.charAt(ii);
			if (!Character.isDigit(tempChar)) {
				continue;
			}
			int ti = Integer.valueOf(String.valueOf(tempChar));
			if (ti % 2 == 0) {
				// 0在X轴上 这台设备与水平线重叠
				sxx = 1;
			} else {
				sxx = 0;
			}
			break;
		}
		return sxx;

	}
	
	// 表示这条线的开关为总开关 画圈 在线的中间
	public static void Tblack_circle_blackline(int x1, int y1, int x2, int y2, Graphics g) {
		// 得到地图上的点坐标 画图后要清除
		// 开关的形状为圈 线条设置为黑色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1;
		// For a sloped line, (dx1, dy1) is 5 pixels along the line, which matches the circle's
		// radius. The two segments therefore stop at the circle's edge.
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			// On a horizontal line the offsets are zero, so both segments meet at the midpoint and
			// the circle is drawn over an unbroken line. The unused locals in this branch have no
			// effect.
			dx1 = 0;
			dy1 = 0;
			double dx2 = 0, d = 0;
		}

		// The sum is divided as an int before widening, so odd sums truncate toward zero (for
		// example, (3 + 6) / 2 gives 4).
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));

		g.drawOval((int) mx - 5, (int) my - 5, 10, 10);
	}

	// 表示这条线的开关为常开开关 画双杠 在线的中间
	public static void Tblack_doubar_blackline(int x1, int y1, int x2, int y2, Graphics g) {

		// 开关的形状为望Y 线条设置为黑色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			// The dx1/dy1 pair steps 3 pixels along the line. The dx2/dy2 pair is paired as (dx2,
			// -dy2), a 5-pixel step perpendicular to the line.
			dx1 = 3 * a / c; // 线条的竖直线宽度
			dy1 = 3 * b / c;
			dx2 = 5 * b / c; // 线条的横直线宽度
			dy2 = 5 * a / c;
		} else {
			// For horizontal lines, signum keeps the 3-pixel gap pointing from x1 toward x2 and
			// makes the bars vertical. If the two end points coincide, every offset is 0.
			dx1 = 3 * Math.signum(x2 - x1);
			dy1 = 0;
			dx2 = 0;
			dy2 = 5 * Math.signum(x2 - x1);
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx + dx1 - dx2), (int) (my + dy1 + dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));

	}

	// 表示这条线的开关为总加匝道开关
	// 黑色+，- 在水平线的右侧，即与水平线的夹角为第一象限时画在线的左侧
	// 记忆方法：在总加的上面是阳 下面是阴
	public static void Tblack_plus_minus(int x1, int y1, int x2, int y2, Graphics g) {
		// 图形为+，- 线条设置为黑色 线要画在总加匝道的右侧
		// 并且在线的中点
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx, dy;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			// dx and dy hold the swapped unit components: dy is the step along x and dx the step
			// along y. Each k * (dy, dx) below therefore moves k pixels along the line.
			dx = b / c;
			dy = a / c;
		} else {
			// On a horizontal line every offset is zero, so the two halves join at the midpoint
			// and the plus/minus marks collapse to a point.
			dx = 0;
			dy = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;
		// The two line halves end 16 pixels either side of the midpoint. Inside that 32-pixel gap,
		// strokes run from -12 to -2 and from +2 to +12 along the line.
		g.drawLine(x1, y1, (int) (mx - 16 * dy), (int) (my - 16 * dx));
		g.drawLine((int) (mx + 16 * dy), (int) (my + 16 * dx), x2, y2);
		g.drawLine((int) (mx - 12 * dy), (int) (my - 12 * dx), (int) (mx - 2 * dy), (int) (my - 2 * dx));
		g.drawLine((int) (mx + 2 * dy), (int) (my + 2 * dx), (int) (mx + 12 * dy), (int) (my + 12 * dx));
		// The centre of the first stroke, 7 pixels before the midpoint, gets a 10-pixel
		// perpendicular bar. That side reads as "+" and the stroke nearer x2 reads as "-".
		mx = mx - 7 * dy;
		my = my - 7 * dx;
		g.drawLine((int) (mx - 5 * dx), (int) (my + 5 * dy), (int) (mx + 5 * dx), (int) (my - 5 * dy));

	}

	public static void Tblack_plusL_minus(int x1, int y1, int x2, int y2, Graphics g) {
		Color oldcol = g.getColor();
		// 道闸控制系统
		// 图形为+，箭头，- 线条设置为黑色 加号，减号，箭头要画在总加匝道的左侧
		// 并且在线的中点
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx, dy;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx = b / c;
			dy = a / c;
		} else {
			dx = 0;
			dy = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		// Each half stops 8 pixels short of the midpoint, leaving a 16-pixel gap for the red
		// arrow.
		g.drawLine(x1, y1, (int) (mx - 8 * dy), (int) (my - 8 * dx));
		g.drawLine(x2, y2, (int) (mx + 8 * dy), (int) (my + 8 * dx));

		// 按线的走向（y2 与 y1 的大小）决定红色箭头的方向
		g.setColor(Color.red);
		// The arrow direction depends only on whether y2 is below y1. A horizontal line always
		// takes the else branch, where zero offsets reduce the arrow to the midpoint.
		if (y2 > y1) {
			int a1 = (int) (mx - 8 * dy), b1 = (int) (my - 4 * dx);
			int a2 = (int) (mx + 4 * dy), b2 = (int) (my + 8 * dx);
			g.drawLine(a1, b1, a2, b2);
			// The arrow head is one 6-pixel stroke from the shaft end, perpendicular to the line:
			// along (b, -a) in this branch and along (-b, a) in the other.
			a1 = (int) (a2 + 6 * dx);
			b1 = (int) (b2 - 6 * dy);
			g.drawLine(a2, b2, a1, b1);
		} else {
			int a1 = (int) (mx + 4 * dy), b1 = (int) (my + 4 * dx);
			int a2 = (int) (mx - 8 * dy), b2 = (int) (my - 8 * dx);
			g.drawLine(a1, b1, a2, b2);
			a1 = (int) (a2 - 6 * dx);
			b1 = (int) (b2 + 6 * dy);
			g.drawLine(a2, b2, a1, b1);
		}
		// The colour saved on entry is restored, so the caller's colour survives the red arrow.
		g.setColor(oldcol);
	}

	// 表示这条线的开关为常闭开关 画菱形 在线的中间
	public static void Tblack_Polygon_blackline(int x1, int y1, int x2, int y2, Graphics g) {

		// 开关的形状为菱形 线条设置为黑色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c; // 线条的底部该向水平线伸出的长度
			dy1 = 5 * b / c;
			dx2 = 5 * b / c; // 菱形边的长度
			dy2 = 5 * a / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			dx2 = 0;
			dy2 = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		// The base runs perpendicular through the point 5 pixels before the midpoint, 5 pixels to
		// each side. The next two segments join its ends to the point 5 pixels past the midpoint,
		// giving a triangle that points toward (x2, y2).
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx + dx1), (int) (my + dy1), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));

	}

	// 表示这条线的开关为常闭开关 画菱形 在线的中间，并标出编号
	public static void Tblack_Polygon_blackline_drawjcnum(int x1, int y1, int x2, int y2, int jtnum, Graphics g) {

		// 开关的形状为菱形 线条设置为黑色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 8 * a / c; // 线条的底部该向水平线伸出的长度
			dy1 = 8 * b / c;
			dx2 = 8 * b / c; // 菱形边的长度
			dy2 = 8 * a / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			dx2 = 0;
			dy2 = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		// The slope passed to drawStr is -(Δx)/(Δy) in double arithmetic. For a horizontal line
		// this is ±Infinity, which atan turns into a quarter turn; coincident points give NaN. The
		// label is anchored 8 pixels before the midpoint when y2 < y1 and at the midpoint
		// otherwise.
		if (y2 < y1) {
			drawStr(g, String.valueOf(jtnum), (int) (mx - dx1), (int) (my - dy1), -(double) (x2 - x1) / (y2 - y1), null,
					null, 0);
		} else {
			drawStr(g, String.valueOf(jtnum), (int) (mx), (int) (my), -(double) (x2 - x1) / (y2 - y1), null, null, 0);
		}

		// The label is drawn first, so the lines and triangle (8-pixel version of the one above)
		// are painted over it in the same colour.
		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx + dx1), (int) (my + dy1), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));

	}

	// 表示这条线的开关为常开常闭开关
	public static void Tblack_rect_blackline(int x1, int y1, int x2, int y2, Graphics g) {

		// 开关的形状为正方形 线条设置为黑色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c; // 线条的底部该向水平线伸出的长度
			dy1 = 5 * b / c;
			// The two bars are 20 pixels long (10 on each side) and sit 5 pixels before and after
			// the midpoint. The last two segments join their ends, giving a 10 by 20 rectangle
			// across the line.
			dx2 = 10 * b / c; // 正方形边的长度
			dy2 = 10 * a / c;
		} else {
			dx1 = 5 * Math.signum(x2 - x1);
			dy1 = 0;
			dx2 = 0;
			dy2 = 10 * Math.signum(x2 - x1);
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx + dx1 - dx2), (int) (my + dy1 + dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1 - dx2), (int) (my + dy1 + dy2));
		g.drawLine((int) (mx - dx1 + dx2), (int) (my - dy1 - dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));

	}

	public static void Tblackline_breakline(int x1, int y1, int x2, int y2, Graphics g, int sxx) {
		Color oldcol = g.getColor();
		// 绘出黑色虚线
		g.setColor(Color.black);

		double c, a, b;
		double dx1, dy1;
		int dx2;

		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c; // 每段虚线在x方向的长度
			dy1 = 5 * b / c;
			// The dashes are shifted horizontally by -5c/b. That is 5 pixels for a vertical line
			// and grows as the line flattens; the sign follows y2 - y1. The sxx argument is not
			// read.
			dx2 = (int) (-5 * c / b); // 起点在x方向的偏移
		} else {
			dx1 = 5 * Math.signum(x2 - x1);
			dy1 = 0;
			dx2 = 0;
		}

		double y = y1;
		// The loop continues while the remaining vector to the shifted end point has a positive
		// projection on the dash direction. Each step draws a 5-pixel dash and skips 5 pixels.
		// Example: (0,0)-(20,0) draws dashes 0-5 and 10-15, then stops at x = 20.
		for (double x = x1 + dx2; (x2 + dx2 - x) * dx1 + (y2 - y) * dy1 > 0; x += 2 * dx1, y += 2 * dy1) {
			g.drawLine((int) x, (int) y, (int) (x + dx1), (int) (y + dy1));
		}
		g.setColor(oldcol);
	}

	public static void Tblue_circle_blackline(int x1, int y1, int x2, int y2, Graphics g) {
		// 得到地图上的点坐标 画图后要清除
		// 开关的形状为圈 线条设置为黑色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			double dx2 = 0, d = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		// Only the circle is blue. Afterwards the colour is set to black, not back to the caller's
		// colour.
		g.setColor(Color.blue);
		g.drawOval((int) mx - 5, (int) my - 5, 10, 10);
		g.setColor(Color.black);
	}

	public static void Tblue_circle_blueline(int x1, int y1, int x2, int y2, Graphics g) {
		// 得到地图上的点坐标 画图后要清除
		// 开关的形状为圈
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			double dx2 = 0, d = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		// The circle is red and the colour is left red, so later drawing on g is red until the
		// caller changes it.
		g.setColor(Color.red);
		g.drawOval((int) mx - 5, (int) my - 5, 10, 10);
	}

	// 表示这条线的开关为常闭开关 在线的中间画两个菱形
	public static void Tdou_black_Polygon_blackline(int x1, int y1, int x2, int y2, Graphics g) {
		// 开关的形状为菱形 线条设置为黑色
		final int size = 10;
		// Lines of length 10 or less, including coincident points, are drawn plainly, which also
		// avoids dividing by zero in cos and sin.
		float length = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		if (length > 10) {
			float cos = (x2 - x1) / length, sin = (y2 - y1) / length;
			float middleX = (x2 + x1) / 2, middleY = (y2 + y1) / 2;
			// Each triangle is about 11.18 pixels long along the line (sqrt(100 + 25)) with a
			// 10-pixel base. One quarter of that length is used to place the bases and apexes.
			float heightOfPloy = (float) Math.sqrt((size * size) + (size / 2) * (size / 2));
			float oneOfTwoSizeDX = (size / 2) * sin, oneOfTwoSizeDY = (size / 2) * cos;
			float oneOfFourHeightDX = heightOfPloy / 4 * cos, oneOfFourHeightDY = heightOfPloy / 4 * sin;
			// The first triangle runs from 3/4 of its length before the midpoint to 1/4 after it.
			// The second runs from 1/4 before to 3/4 after, so the two overlap and both point
			// toward (x2, y2).
			int p0X = (int) (middleX - oneOfFourHeightDX * 3), p0Y = (int) (middleY - oneOfFourHeightDY * 3);
			int p1X = (int) (p0X - oneOfTwoSizeDX), p1Y = (int) (p0Y + oneOfTwoSizeDY);
			int p2X = (int) (p0X + oneOfTwoSizeDX), p2Y = (int) (p0Y - oneOfTwoSizeDY);
			int p3X = (int) (middleX + oneOfFourHeightDX), p3Y = (int) (middleY + oneOfFourHeightDY);
			g.drawLine(x1, y1, p0X, p0Y);
			g.drawLine(p1X, p1Y, p2X, p2Y);
			g.drawLine(p1X, p1Y, p3X, p3Y);
			g.drawLine(p2X, p2Y, p3X, p3Y);
			// 第二个菱形
			p0X = (int) (middleX - oneOfFourHeightDX);
			p0Y = (int) (middleY - oneOfFourHeightDY);
			p1X = (int) (p0X - oneOfTwoSizeDX);
			p1Y = (int) (p0Y + oneOfTwoSizeDY);
			p2X = (int) (p0X + oneOfTwoSizeDX);
			p2Y = (int) (p0Y - oneOfTwoSizeDY);
			p3X = (int) (middleX + oneOfFourHeightDX * 3);
			p3Y = (int) (middleY + oneOfFourHeightDY * 3);
			// The line from the second end point stops at the second triangle's apex, while the
			// first line stops at the first triangle's base.
			g.drawLine(x2, y2, p3X, p3Y);
			g.drawLine(p1X, p1Y, p2X, p2Y);
			g.drawLine(p1X, p1Y, p3X, p3Y);
			g.drawLine(p2X, p2Y, p3X, p3Y);
		} else {
			g.drawLine(x1, y1, x2, y2);
		}
	}

	public static void Tdoubleline(int x1, int y1, int x2, int y2, Graphics g) {
		int dx;
		if (y1 != y2) {
			double c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			int a = Math.abs(y1 - y2);
			// 两根线在x方向的间距，由线长与y方向距离之比决定
			dx = (int) (2 * c) / a;
		}
		else {
			// On a horizontal line the horizontal shift is 0, so the two lines coincide.
			dx = 0;
		}

		g.drawLine(x1 - dx, y1, x2 - dx, y2);
		g.drawLine(x1 + dx, y1, x2 + dx, y2);
	}

	public static void Tred_breakline(int x1, int y1, int x2, int y2, Graphics g) {
		// 画断线
		double c, a, b;
		double dx1, dy1;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			dx1 = 5 * Math.signum(x2 - x1);
			dy1 = 0;
		}

		double y = y1;
		// This is the same dash loop as the black dashed line, but it starts at (x1, y1) with no
		// sideways shift and uses the current colour.
		for (double x = x1; (x2 - x) * dx1 + (y2 - y) * dy1 > 0; x += 2 * dx1, y += 2 * dy1) {
			g.drawLine((int) x, (int) y, (int) (x + dx1), (int) (y + dy1));
		}
	}

	public static void Tred_circle_blackline(int x1, int y1, int x2, int y2, Graphics g) {
		// 得到地图上的点坐标 画图后要清除
		// 开关的形状为红圈
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			double dx2 = 0, d = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		// The red colour is not restored, so g stays red after the call.
		g.setColor(Color.red);
		g.drawOval((int) mx - 5, (int) my - 5, 10, 10);
	}

	public static void Tred_circle_blueline(int x1, int y1, int x2, int y2, Graphics g) {
		// 得到地图上的点坐标 画图后要清除
		// 开关的形状为红圈，画完后恢复原颜色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			double dx2 = 0, d = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		// The caller's colour is saved before the red circle and restored afterwards.
		Color oc = g.getColor();
		g.setColor(Color.red);
		g.drawOval((int) mx - 5, (int) my - 5, 10, 10);
		g.setColor(oc);
	}

	public static void Tred_circle_redline(int x1, int y1, int x2, int y2, Graphics g) {
		// 得到地图上的点坐标 画图后要清除
		// 开关的形状为圈，使用当前颜色
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c;
			dy1 = 5 * b / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			double dx2 = 0, d = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		g.drawOval((int) mx - 5, (int) my - 5, 10, 10);

	}

	public static void Tred_doubar_blackline(int x1, int y1, int x2, int y2, Graphics g) {
		// 表示这条线的开关为常开开关 画双杠 在线的中间
		// 开关的形状为望Y 线条设置为红色
		g.setColor(Color.red);
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c; // 线条的竖直线宽度
			dy1 = 5 * b / c;
			dx2 = 10 * b / c; // 线条的横直线宽度
			dy2 = 10 * a / c;
		} else {
			dx1 = 5 * Math.signum(x2 - x1);
			dy1 = 0;
			dx2 = 0;
			dy2 = 10 * Math.signum(x2 - x1);
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx + dx1 - dx2), (int) (my + dy1 + dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));

	}

	public static void Tred_line_red_arrow(int x1, int y1, int x2, int y2, Graphics g) {
		// 绘制线路，并在中点画红色箭头表示走向
		double mx, my; // 分别表示中点的x，y值
		double c, a, b, dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 4 * a / c;
			dy1 = 4 * b / c;
			dx2 = 4 * b / c;
			dy2 = 4 * a / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			dx2 = 0;
			dy2 = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;
		g.drawLine(x1, y1, x2, y2);

		g.setColor(Color.red);
		// The red chevron's arms start 4 pixels before the midpoint and 4 pixels to each side of
		// the line, then meet 4 pixels past it, so the V points toward (x2, y2). The line itself
		// is drawn in the entry colour, and g is left red.
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx + dx1), (int) (my + dy1), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));

	}

	// 表示这条线的开关为总加匝道开关
	// +，- 在水平线的右侧，即与水平线的夹角为第一象限时画在线的左侧
	// 记忆方法：在总加的上面是阳 下面是阴
	public static void Tred_plus_minus(int x1, int y1, int x2, int y2, Graphics g) {
		// 图形为+，- 线要画在总加匝道的右侧
		// 并且在线的中点
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx, dy;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx = b / c;
			dy = a / c;
		} else {
			dx = 0;
			dy = 0;
		}

		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - 16 * dy), (int) (my - 16 * dx));
		g.drawLine((int) (mx + 16 * dy), (int) (my + 16 * dx), x2, y2);
		g.drawLine((int) (mx - 12 * dy), (int) (my - 12 * dx), (int) (mx - 2 * dy), (int) (my - 2 * dx));
		g.drawLine((int) (mx + 2 * dy), (int) (my + 2 * dx), (int) (mx + 12 * dy), (int) (my + 12 * dx));
		mx = mx - 7 * dy;
		my = my - 7 * dx;
		g.drawLine((int) (mx - 5 * dx), (int) (my + 5 * dy), (int) (mx + 5 * dx), (int) (my - 5 * dy));

	}

	// 表示这条线的开关为常闭开关 在线的中间画实心菱形
	public static void Tred_Polygon_blackline(int x1, int y1, int x2, int y2, Graphics g) {

		// 开关的形状为菱形
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c; // 线条的底部该向水平线伸出的长度
			dy1 = 5 * b / c;
			dx2 = 5 * b / c; // 菱形边的长度
			dy2 = 5 * a / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			dx2 = 0;
			dy2 = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));

		// The third and fourth vertices are the same point, so fillPolygon fills the triangle
		// between the base 5 pixels before the midpoint and the apex 5 pixels past it.
		int[] mxs = new int[4], mys = new int[4];
		mxs[0] = (int) (mx - dx1 - dx2);
		mys[0] = (int) (my - dy1 + dy2);
		mxs[1] = (int) (mx - dx1 + dx2);
		mys[1] = (int) (my - dy1 - dy2);
		mxs[2] = (int) (mx + dx1);
		mys[2] = (int) (my + dy1);
		mxs[3] = (int) (mx + dx1);
		mys[3] = (int) (my + dy1);

		g.fillPolygon(mxs, mys, 4);
	}

	public static void Tred_rect_breakline(int x1, int y1, int x2, int y2, Graphics g) {

		// 表示这条线的开关为常开常闭开关
		// 开关的形状为正方形 两侧为虚线
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2, dx3, dy3;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 5 * a / c; // 线条的底部该向水平线伸出的长度
			dy1 = 5 * b / c;
			dx2 = 10 * b / c; // 正方形边的长度
			dy2 = 10 * a / c;
			dx3 = 5 * a / c; // 每段虚线的长度
			dy3 = 5 * b / c;
		} else {
			dx1 = 5 * Math.signum(x2 - x1);
			dy1 = 0;
			dx2 = 0;
			dy2 = 10 * Math.signum(x2 - x1);
			dx3 = 5 * Math.signum(x2 - x1);
			dy3 = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		// Dashes run from (x1, y1) to the rectangle's near side, tested against the truncated int
		// position of that side. The second loop starts at the far side and runs to (x2, y2).
		for (double x = x1, y = y1; ((int) (mx - dx1) - x) * dx3 + ((int) (my - dy1) - y) * dy3 > 0; x += 2 * dx3, y += 2 * dy3) {
			g.drawLine((int) x, (int) y, (int) (x + dx3), (int) (y + dy3));
		}
		for (double y = (int) (my + dy1), x = (int) (mx + dx1); (x2 - x) * dx3 + (y2 - y) * dy3 > 0; x += 2 * dx3, y += 2 * dy3) {
			g.drawLine((int) x, (int) y, (int) (x + dx3), (int) (y + dy3));
		}

		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx + dx1 - dx2), (int) (my + dy1 + dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1 - dx2), (int) (my + dy1 + dy2));
		g.drawLine((int) (mx - dx1 + dx2), (int) (my - dy1 - dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));

	}

	public static void Tred_rect_redline(int x1, int y1, int x2, int y2, Graphics g) {
		// 表示这条线的开关为常开常闭开关
		// 开关的形状为正方形
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			// This version uses a 3-pixel half-gap and 8-pixel half-bars, giving a 6 by 16
			// rectangle.
			dx1 = 3 * a / c; // 线条的底部该向水平线伸出的长度
			dy1 = 3 * b / c;
			dx2 = 8 * b / c; // 正方形边的长度
			dy2 = 8 * a / c;
		} else {
			dx1 = 3 * Math.signum(x2 - x1);
			dy1 = 0;
			dx2 = 0;
			dy2 = 8 * Math.signum(x2 - x1);
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;

		g.drawLine(x1, y1, (int) (mx - dx1), (int) (my - dy1));
		g.drawLine(x2, y2, (int) (mx + dx1), (int) (my + dy1));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));
		g.drawLine((int) (mx + dx1 - dx2), (int) (my + dy1 + dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1 - dx2), (int) (my + dy1 + dy2));
		g.drawLine((int) (mx - dx1 + dx2), (int) (my - dy1 - dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));

	}

	// 表示这条线的开关为常闭开关 画红色x 在线的中间
	public static void Tred_xline_redline(int x1, int y1, int x2, int y2, Graphics g) {
		// 开关的形状为X
		double mx, my; // 分别表示中点的x，y值
		double c, a, b;
		double dx1, dy1, dx2, dy2;
		if (y1 != y2) {
			c = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
			a = x2 - x1;
			b = y2 - y1;
			dx1 = 4 * a / c; // x线的长度
			dy1 = 4 * b / c;
			dx2 = 4 * b / c;
			dy2 = 4 * a / c;
		} else {
			dx1 = 0;
			dy1 = 0;
			dx2 = 0;
			dy2 = 0;
		}
		mx = (x1 + x2) / 2;
		my = (y1 + y2) / 2;
		g.drawLine(x1, y1, x2, y2);

		g.setColor(Color.red);
		// Each diagonal runs from 4 pixels along and 4 across on one side of the midpoint to the
		// opposite offsets, forming a red X. g is left red afterwards.
		g.drawLine((int) (mx - dx1 - dx2), (int) (my - dy1 + dy2), (int) (mx + dx1 + dx2), (int) (my + dy1 - dy2));
		g.drawLine((int) (mx + dx1 - dx2), (int) (my + dy1 + dy2), (int) (mx - dx1 + dx2), (int) (my - dy1 - dy2));

	}

}
