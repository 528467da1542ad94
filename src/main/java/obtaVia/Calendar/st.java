/*
 * Prints all twelve month grids of a year. It finds the weekday of 1 January, then carries the
 * start offset from each month into the next.
 */
package obtaVia.Calendar;

class st {

    /**
      * 打印指定年份的阳历
      */
     public static void getCalendarByYear(String calendarYear) {
		GetCalendar Calendar = new GetCalendar();
		int mouth = 0;
		int y = 1;
		int year = Integer.parseInt(calendarYear);

		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			// The value 1 adds the 29th day to February in leap years.
			mouth = 1;
		}
		y = year;

		int i;
		for (i = 1; i < year; i++)
			if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
				y++;

			}
		// Each common year shifts the weekday by 1 and each leap year by 2, which gives this sum.
		// For 2005, there are 486 leap years before it, so (2005+486)%7 = 6, which is the Saturday
		// column.
		y = y % 7;

		for (i = 1; i < 13; i++) {
			switch (i) {
			case 1:
				Calendar.putout(1, y, 31);
				// For 2005, (6+31)%7 = 2, so February starts in the Tuesday column.
				y = (y + 31) % 7;
				break;
			case 2:
				Calendar.putout(2, y, (28 + mouth));
				y = (y + (28 + mouth)) % 7;
				break;

			case 3:
				Calendar.putout(3, y, 31);
				y = (y + 31) % 7;
				break;

			case 4:
				Calendar.putout(4, y, 30);
				y = (y + 30) % 7;
				break;

			case 5:
				Calendar.putout(5, y, 31);
				y = (y + 31) % 7;
				break;

			case 6:
				Calendar.putout(6, y, 30);
				y = (y + 30) % 7;
				break;

			case 7:
				Calendar.putout(7, y, 31);
				y = (y + 31) % 7;
				break;

			case 8:
				Calendar.putout(8, y, 31);
				y = (y + 31) % 7;
				break;

			case 9:
				Calendar.putout(9, y, 30);
				y = (y + 30) % 7;
				break;

			case 10:
				Calendar.putout(10, y, 31);
				y = (y + 31) % 7;
				break;

			case 11:
				Calendar.putout(11, y, 30);
				y = (y + 30) % 7;
				break;

			case 12:
				Calendar.putout(12, y, 31);
				y = (y + 31) % 7;
				break;
			}
		}
     }
    public static void main(String[] argv) {
		getCalendarByYear("2005");
    }
 }
