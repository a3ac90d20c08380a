package sam.kernel;

import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Contextos de divisão do Decimal: Decimal.divide usa a precisão como número de casas decimais.
 * ROUND_34 guarda 34 casas para os cálculos intermediários. Arredondamento HALF_EVEN, como o padrão
 * do Decimal.divide.
 */
public final class Scale {

	/**
	 * MathContext accepts precision 0, and only a negative value throws. As a BigDecimal context,
	 * 0 would mean unlimited precision, so pass these only to Decimal.divide.
	 */
	public static final MathContext ROUND_0 = new MathContext(0, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_1 = new MathContext(1, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_2 = new MathContext(2, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_3 = new MathContext(3, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_4 = new MathContext(4, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_5 = new MathContext(5, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_6 = new MathContext(6, RoundingMode.HALF_EVEN);
	public static final MathContext ROUND_34 = new MathContext(34, RoundingMode.HALF_EVEN);

	/**
	 * Holds only constants, so it cannot be instantiated.
	 */
	private Scale() {
	}
}
