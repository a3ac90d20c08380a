/*
 * Turns one filter entry from a listing screen into a ParametrosWhere, which holds a SQL condition
 * fragment plus named parameter values. createWhereFiltro picks the shape of the condition from
 * the operador text and names each parameter atbt followed by indP. It passes the raw text through
 * castTipoDados, which converts it to the Java type implied by the tipo code. A missing, malformed
 * or out-of-range value ends in a MultitecRuntimeException with a message for the user.
 */
package sam.business.kernel;

import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class TelaListarBO extends ProcessoMultitec {

	/**
	 * Monta a cláusula where do filtro de acordo com o operador informado.
	 * 
	 * @param campo
	 * @param valor
	 * @param tipo
	 * @param operador
	 * @param indP
	 * @return
	 */
	public ParametrosWhere createWhereFiltro(String campo, String valor, String tipo, String operador, int indP) {
		// Only the exact spellings "nulo" and "não nulo" may omit a value; any other operador with
		// null or empty valor is rejected before branching.
		if ((valor == null || valor.length() == 0) && !operador.equals("nulo") && !operador.equals("não nulo")) {
			throw new MultitecRuntimeException("É necessário informar algum valor para o operador '" + operador + "'");
		}
		// The three like operators compare Upper(campo) against the uppercased value, adding % at
		// the end, the start or both; for example, valor "ab" with indP 2 binds atbt2 to "AB%".
		if (operador.equalsIgnoreCase("Iniciado em")) {
			return ParametrosWhere.createWhere(" Upper(" + campo + ") like :atbt" + indP, "atbt" + indP,
					valor.toUpperCase() + '%');
		} else if (operador.equalsIgnoreCase("Terminado em")) {
			return ParametrosWhere.createWhere(" Upper(" + campo + ") like :atbt" + indP, "atbt" + indP,
					'%' + valor.toUpperCase());
		} else if (operador.equalsIgnoreCase("Possui")) {
			return ParametrosWhere.createWhere(" Upper(" + campo + ") like :atbt" + indP, "atbt" + indP,
					'%' + valor.toUpperCase() + '%');
		} else if (operador.equalsIgnoreCase("Entre")) {
			// Splits at the first semicolon only, so "1;5" binds p1 = 1 and p2 = 5, while "1;5;9"
			// leaves "5;9" as the upper bound for castTipoDados.
			if (valor.indexOf(";") != -1) {
				String valor1 = valor.substring(0, valor.indexOf(";"));
				String valor2 = valor.substring(valor.indexOf(";") + 1, valor.length());
				Object val1 = castTipoDados(tipo, valor1);
				Object val2 = castTipoDados(tipo, valor2);
				ParametrosWhere where = new ParametrosWhere((tipo == null || "$T".contains(tipo) ? " Upper(" + campo + ") " : campo + " ")
						+ " Between :atbt" + indP + "p1 And :atbt" + indP + "p2");
				where.addParametroToWhere("atbt" + indP + "p1", val1);
				where.addParametroToWhere("atbt" + indP + "p2", val2);
				return where;
			} else {
				throw new MultitecRuntimeException(
						"Para o operador 'Entre' é necessário informar dois valores separados por \";\"");
			}
		} else if (operador.equalsIgnoreCase("Pertence")) {
			// Needs at least one semicolon, so a lone value is refused; StringTokenizer skips
			// empty pieces, so "a;;b" binds a two-item list to atbtN.
			if (valor.indexOf(";") != -1) {
				StringTokenizer st = new StringTokenizer(valor, ";");
				List<Object> valores = new ArrayList<Object>();
				while (st.hasMoreTokens()) {
					Object valor1 = castTipoDados(tipo, st.nextToken());
					valores.add(valor1);
				}
				return ParametrosWhere
						.createWhere(
								(tipo == null || "$T".contains(tipo) ? " Upper(" + campo + ") " : campo + " ")
										+ " in(:atbt"
										+ indP + ")",
								"atbt" + indP, valores);
			} else {
				throw new MultitecRuntimeException(
						"Para o operador 'Pertence' é necessário informar um grupo de valores separados por \";\"");
			}
		} else if (operador.equalsIgnoreCase("Tamanho")) {
			// The length, day, month and year filters convert with "%" whatever tipo is, so
			// "1.234" becomes 1234 once the separators are removed.
			Object val = castTipoDados("%", valor);
			return ParametrosWhere.createWhere("Length(" + campo + ") = :atbt" + indP, "atbt" + indP, val);
		} else if (operador.equalsIgnoreCase("Dia")) {
			Object val = castTipoDados("%", valor);
			Integer dia = (Integer) val;
			// Checks only the 1 to 31 range, not whether that day exists in a given month.
			if (dia != null && dia >= 1 && dia <= 31) {
				return ParametrosWhere.createWhere(" Day(" + campo + ") = :atbt" + indP, "atbt" + indP, val);
			} else {
				throw new MultitecRuntimeException(
						"Para o operador 'Dia' é necessário informar um numero entre 01 e 31 ");
			}
		} else if (operador.equalsIgnoreCase("Mês")) {
			Object val = castTipoDados("%", valor);
			Integer mes = (Integer) val;
			if (mes != null && mes >= 1 && mes <= 12) {
				return ParametrosWhere.createWhere(" Month(" + campo + ") = :atbt" + indP, "atbt" + indP, val);
			} else {
				throw new MultitecRuntimeException(
						"Para o operador 'Mês' é necessário informar um numero entre 01 e 12");
			}
		} else if (operador.equalsIgnoreCase("Ano")) {
			Object val = castTipoDados("%", valor);
			if ((Integer) val == null) {
				throw new MultitecRuntimeException("Para o operador 'Ano' é necessário informar algum valor");
			}
			return ParametrosWhere.createWhere(" Year(" + campo + ") = :atbt" + indP, "atbt" + indP, val);
		} else if (operador.equalsIgnoreCase("nulo")) {
			// These two operators bind no parameter, so valor and indP play no part.
			return ParametrosWhere.createWhere(campo + " is Null");
		} else if (operador.equalsIgnoreCase("não nulo")) {
			return ParametrosWhere.createWhere(campo + " Is Not Null");
		} else {
			// Any other operador goes verbatim between campo and the parameter, for example "=" or
			// ">"; String results are uppercased, and campo is wrapped in Upper only for a null
			// tipo or one contained in "$T".
			Object val = castTipoDados(tipo, valor);
			if (val instanceof String) {
				return ParametrosWhere
						.createWhere((tipo == null || "$T".contains(tipo) ? " Upper(" + campo + ") " : campo + " ")
								+ operador + " :atbt" + indP, "atbt" + indP, ((String) val).toUpperCase());
			} else {
				return ParametrosWhere.createWhere(campo + " " + operador + " :atbt" + indP, "atbt" + indP, val);
			}
		}
	}

	/**
	 * Returns null for null text and the text unchanged for a null tipo; any conversion failure
	 * becomes one generic MultitecRuntimeException.
	 */
	private Object castTipoDados(String tipo, String texto) {
		try {
			if (texto == null) {
				return null;
			} else if (tipo == null) {
				return texto;
			}
			Object resultado;
			if (tipo.equals("#")) {
				// Uses the default locale's separators, so the accepted decimal mark depends on
				// the machine.
				DecimalFormat df = new DecimalFormat();
				df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
				resultado = new Decimal(df.parse(texto).doubleValue());
			} else if (tipo.equals("&")) {
				NumberFormat resultAux = NumberFormat.getIntegerInstance();
				// valida que o texto é um número inteiro
				Long.parseLong(texto.replace(",", "").replace(".", ""));
				resultado = resultAux.parseObject(texto);
			} else if (tipo.equals("%")) {
				resultado = new Integer(Integer.parseInt(texto.replace(",", "").replace(".", "")));
			} else if (tipo.equals("D")) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				// Non-lenient parsing rejects impossible values, such as day 31 in February,
				// instead of rolling them into the next month.
				sdf.setLenient(false);
				resultado = sdf.parse(texto);
			} else if (tipo.equals("H")) {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				sdf.setLenient(false);
				Date resultAux = sdf.parse(texto);
				// Keeps only hours and minutes, wrapped as a java.sql.Time.
				resultado = new Time(resultAux.getTime());
			} else if ("$T".contains(tipo)) {
				resultado = String.valueOf(texto).toUpperCase();
			} else {
				resultado = texto;
			}
			return resultado;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Valor incompatível com o tipo do campo");
		}
	}

}
