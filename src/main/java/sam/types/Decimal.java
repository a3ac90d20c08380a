/*
 * A BigDecimal subclass whose arithmetic methods rebuild every result as a Decimal through
 * toDecimal, so chained calls keep the extra helpers. Values given as double pass through
 * String.valueOf first. Comparison helpers ignore scale, while equals(Object) keeps BigDecimal's
 * scale-sensitive rule.
 */
package sam.types;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class Decimal extends BigDecimal {

	public Decimal(double val) {
		// Going through String.valueOf keeps 0.1 as 0.1 instead of the full binary expansion of
		// the double.
		super(String.valueOf(val));
	}
	
	public Decimal(int val) {
		super(val);
	}
	
	public Decimal(String val) {
		super(val);
	}
	
	public Decimal sum(Decimal val) {
		return toDecimal(super.add(val));
	}
	
	public Decimal sum(double val) {
		return toDecimal(super.add(new Decimal(val)));
	}

	public Decimal subtract(Decimal val) {
		return toDecimal(super.subtract(val));
	}
	
	public Decimal subtract(double val) {
		return toDecimal(super.subtract(new Decimal(val)));
	}
	
	public Decimal divide(double val) {
		MathContext mc = new MathContext(2, RoundingMode.HALF_EVEN);
		// The MathContext precision is passed as the scale, so the result has two decimal places;
		// 10 divided by 3 gives 3.33.
		return toDecimal(super.divide(new Decimal(val), mc.getPrecision(), mc.getRoundingMode()));
	}
	
	public Decimal divide(double val, MathContext mc) {
		// Here too the precision of mc becomes the number of decimal places, not the number of
		// significant digits.
		return toDecimal(super.divide(new Decimal(val), mc.getPrecision(), mc.getRoundingMode()));
	}
	
	public Decimal divide(Decimal val, MathContext mc) {
		return toDecimal(super.divide(val, mc.getPrecision(), mc.getRoundingMode()));
	}
	
	public Decimal multiply(double val){
		return toDecimal(super.multiply(new Decimal(val)));
	}
	
	public Decimal multiply(Decimal val) {
		return toDecimal(super.multiply(val));
	}
	
	public Decimal remainder(Decimal val) {
		return toDecimal(super.remainder(val));
	}
	
	public Decimal remainder(double val) {
		return toDecimal(super.remainder(new Decimal(val)));
	}
	
	public Decimal pow(Decimal val) {
		// Only the integer part of the exponent is used, so 2 raised to 2.9 gives 4.
		return toDecimal(super.pow(val.intValue()));
	}
	
	public Decimal pow(Integer val) {
		return toDecimal(super.pow(val));
	}
	
	public Decimal negative() {
		return toDecimal(super.negate());
	}
	
	public Decimal round(int scala) {
		return toDecimal(super.setScale(scala, RoundingMode.HALF_UP));
	}
	
	public Decimal trunc(int scala) {
		// FLOOR rounds toward negative infinity, so -1.25 truncated to one place gives -1.3.
		return toDecimal(super.setScale(scala, RoundingMode.FLOOR));
	}
	
	public int compareTo(double val) {
		return super.compareTo(new Decimal(String.valueOf(val)));
	}

	public boolean equals(Decimal val) {
		// Compares by value, so 1.0 equals 1.00.
		return compareTo(val) == 0;
	}
	
	public boolean equals(double val) {
		return compareTo(val) == 0;
	}
	
	public boolean equals(Object val) {
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 differ here.
		return super.equals(val);
	}
	
	public int hashCode() {
		return super.hashCode();
	}

	public sam.types.Decimal absolute() {
		return toDecimal(this.abs());
	}
	
	private Decimal toDecimal(BigDecimal value) {
		// The value is rebuilt from its unscaled digits and scale, so no digits are lost.
		return new Decimal(new BigDecimal(value.unscaledValue(), value.scale()).toString());
	}
	
	public String toString() {
		// The value passes through a double, so whole values print without decimals: 10.00 gives
		// "10" and 2.50 gives "2.5".
		Double d = new BigDecimal(super.toString()).doubleValue();
		if ((d.doubleValue() - d.intValue()) != 0)
			return String.valueOf(d);
		else
			return String.valueOf(d.intValue());
	}
	
	public String toString(int minIntegerDigits) {
		// The argument is not used; the output always has at least one integer digit and two
		// fraction digits.
		return toString(1,2);
	}
	
	public String toString(int minIntegerDigits, int minFractionDigits) {
		// Uses the default locale's number format with digit grouping, so separators depend on
		// that locale.
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMinimumFractionDigits(minFractionDigits);
		numberFormat.setMinimumIntegerDigits(minIntegerDigits);
		numberFormat.setGroupingUsed(true);
		return numberFormat.format(this);
	}
}
