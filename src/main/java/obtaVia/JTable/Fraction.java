/*
 * Approximates a double as whole part plus a fraction in 32nds, reduced by halving. For -1.5:
 * whole 1, 16/32 reduces to 1/2, the sign goes to whole, giving "-1 1/2"; -0.25 becomes "-1/4".
 */
package obtaVia.JTable;

class Fraction
{
	public int m_whole ;
	public int m_nom ;
	public int m_den ;
	
	public Fraction(double value) {
		int sign = value < 0 ? -1 : 1;
		value = Math.abs(value);

		m_whole = (int)value;
		m_den   = 32;//precision 1/32; 0.71 is saved as 11/16, with precision error!
		m_nom   = (int)((value-m_whole) * m_den);

		// simplify
		while (m_nom != 0 && m_nom%2 == 0) {
		  m_nom /= 2;
		  m_den /= 2;
		}

		if (m_whole == 0)
		  m_nom *= sign;
		else
		  m_whole *= sign;
	}

	public double doubleValue() {
		// With whole zero the sign sits in nom, so 0 + 1 * (-1/4) gives -0.25.
		return m_whole + (m_whole < 0 ? -1 : 1) * (double)m_nom/m_den;
	}

	public String toString() {
		if (m_nom == 0)
		  return new StringBuffer().append(m_whole).toString();
		if (m_whole == 0)
		  return new StringBuffer().append(m_nom).append("/").append(m_den).toString();
		return new StringBuffer().append(m_whole).append(" ").append(m_nom).append("/").append(m_den).toString();
	}
}
