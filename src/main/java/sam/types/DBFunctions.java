/*
 * Counts months as year times 12 plus month, the formula the SQL Server dialect uses for NUMMESES.
 */
package sam.types;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DBFunctions
{
	public static Integer getVlrNumMeses(Date data)
	{
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		// Calendar.MONTH counts from zero, hence the +1; March 2020 gives 2020*12+3 = 24243.
		return getVlrNumMeses(c.get(Calendar.MONTH)+1, c.get(Calendar.YEAR));
	}
	
	public static Integer getVlrNumMeses(Integer mes, Integer ano)
	{
		return ((ano * 12) + mes);
	}
}
