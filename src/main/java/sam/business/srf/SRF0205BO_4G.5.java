package sam.business.srf;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public class SRF0205BO_4G extends ProcessoMultitec {

	private boolean horarioVerao = false;
	private SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	private SimpleDateFormat yyMM = new SimpleDateFormat("yyMM");

	/*** 
	 * Valida os dados da NFe cancelada
	 * @param doc
	 *  
	 */
	private void validarDadosDaNFeCancelada(Ea01 doc) {
		// Built before the checks, so a null emission date fails here rather than with a
		// validation message.
		String identificacaoDoDados = " Documento: "+doc.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(doc.getEa01dtemis()); 
		if (doc.getEa01protnfe() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui número de protocolo de autorização da NFe.");
		}
		if (doc.getAb19ByEa01cancmotivo() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui motivo de cancelamento.");
		}
		if (doc.getAb19ByEa01cancmotivo().getAb19descr() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui descrição do motivo de cancelamento.");
		}
		// Descriptions under 15 characters are rejected, counting any character, not only digits.
		if (doc.getAb19ByEa01cancmotivo().getAb19descr().length() < 15) {
			throw new ValidacaoException("A justificativa do motivo de cancelamento do "+identificacaoDoDados+" precisa ter no mínimo quinze dígitos.");
		}
	}

	/***
	 * Valida os dados da NFe inutilizada. 
	 * @param doc
	 * 
	 */
	private void validarDadosDaNFeInutilizada(Ea01 doc) {
		// Unlike cancellation, no authorization protocol is required here.
		String identificacaoDoDados = " Documento: "+doc.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(doc.getEa01dtemis()); 
		if (doc.getAb19ByEa01cancmotivo() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui motivo de cancelamento.");
		}
		if (doc.getAb19ByEa01cancmotivo().getAb19descr() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui descrição do motivo de cancelamento.");
		}
		if (doc.getAb19ByEa01cancmotivo().getAb19descr().length() < 15) {
			throw new ValidacaoException("A justificativa do motivo de cancelamento do "+identificacaoDoDados+" precisa ter no mínimo quinze dígitos.");
		}
	}
	
	/**
	 * 
	 * Ajustar o numero Decimal para à formatação do XML de emissão
	 * @param valor
	 * @param digitos
	 * @param omitirVazio
	 * @return
	 */
	private String ajustarDecimalXML(Decimal valor, int digitos, boolean omitirVazio) {
		String retorno = null;
		if (valor != null) {
			// Zero is treated like null: it yields null when omitirVazio is set, otherwise "0".
			if (!valor.equals(0.0)) {
				NumberFormat numberFormat = NumberFormat.getIntegerInstance();
				numberFormat.setGroupingUsed(false);
				numberFormat.setMinimumIntegerDigits(digitos);
				DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
				dfs.setDecimalSeparator('.');
				// The pattern takes one fractional zero per digit, e.g. digitos 2 gives "##0.00",
				// so 1.5 prints as "1.50" with a dot regardless of locale.
				DecimalFormat df = new DecimalFormat("##0."+numberFormat.format(0L), dfs);
				// With zero digits the decimal pattern would need an empty fraction, so the
				// rounded value's own text is used.
				retorno = digitos == 0 ? valor.round(digitos).toString() : df.format(valor.round(digitos));
			}
		}
		return retorno == null ? (omitirVazio ? null : "0") : retorno;
	}

	/***
	 * 
	 * @param inscrEstadual
	 * @return
	 */
	private String inscrEstadual(String inscrEstadual) {
		String inscEstadual = null;
		if (inscrEstadual != null) {
			// "ISENTO" and "ISENTA" in any case, and null, all map to "ISENTO"; anything else
			// keeps only its digits.
			if (inscrEstadual.equalsIgnoreCase("ISENTO") || inscrEstadual.equalsIgnoreCase("ISENTA")) {
				inscEstadual = "ISENTO";
			} else {
				inscEstadual = StringUtils.filtrarNumeros(inscrEstadual);
			}
		} else {
			inscEstadual = "ISENTO";
		}
		return inscEstadual;
	}

	/***
	 * 
	 * @param data
	 * @return
	 */
	private String dataFormatoUTC(Calendar data) {
		String formatoUTC = sdfData.format(data.getTime());
		// Offset is fixed at -03:00, or -02:00 when horarioVerao is set; the calendar's own zone
		// is not consulted.
		formatoUTC +=  horarioVerao ? "-02:00" : "-03:00";
		return formatoUTC;

	}
	
	/**
	 * 
	 * @param data
	 * @param hora
	 * @return
	 */
	private String dataFormatoUTC(Date data, Time hora) {
		Calendar calData = new GregorianCalendar();
		calData.setTime(data);
		Calendar calHora = new GregorianCalendar();
		// A null time uses the current clock time; seconds are always cleared.
		calHora.setTime( hora == null ? new Date() : hora );
		calData.set(Calendar.HOUR_OF_DAY, calHora.get(Calendar.HOUR_OF_DAY));
		calData.set(Calendar.MINUTE, calHora.get(Calendar.MINUTE));
		calData.set(Calendar.SECOND, 0);
		return dataFormatoUTC(calData);
	}

	/***
	 *	Gerar a chave de acesso 
	 * @param doc
	 * @param emp
	 * @param tpEmis
	 * @return
	 */
	private String gerarChaveDeAcesso( Ea01 doc, Aa65 emp, int tpEmis) {
		// The digits before the check digit must total exactly 43 characters, or substring and
		// parseInt in the check digit loop go out of range or fail on non-digits.
		StringBuilder chave = new StringBuilder();
		chave.append( StringUtils.ajustarCampo( emp.getAa601ByAa65municipio().getAa60().getAa60ibge() , 2 , '0' , true ) );
		chave.append( yyMM.format(doc.getEa01dtemis()) );
		chave.append( StringUtils.ajustarCampo(StringUtils.filtrarNumeros(emp.getAa65ni()),14,'0',true)); // CNPJ
		chave.append( StringUtils.ajustarCampo( doc.getAb15ByEa01tipo().getAb15modelo() , 2 , '0' , true ) );
		chave.append( tratarSerie(doc.getEa01serie()) ); 
		chave.append( StringUtils.ajustarCampo( doc.getEa01num() , 9 ) );
		// tpEmis is appended as-is, so it must be a single digit to keep the key length.
		chave.append( tpEmis );
		chave.append( StringUtils.ajustarCampo(doc.getEa01id(), 8) );
		int dv = 0;
		{ // Calcular DV
			int multiplicador = 1;
			{
				Integer cDV = 0;
				// Check digit is modulo 11 over the 43 digits already appended, read right to left
				// with weights 2..9 repeating: the post-increment moves the weight from 1 to 2 on
				// the first digit and wraps 9 back to 2.
				for ( int p = 1 ; p <= 43 ; p++ ) {
					Integer j = Integer.parseInt( chave.toString().substring( 43 - p, 43 - (p - 1) ) );
					cDV += j * (multiplicador++==9?multiplicador=2:multiplicador);
				}
				int resto = cDV % 11;
				// A remainder of 0 or 1 gives digit 0, else 11 minus remainder; e.g. a sum of 100
				// leaves remainder 1 and digit 0, a sum of 103 leaves 4 and digit 7.
				dv = resto==0||resto==1?0:(11-resto);
			}
		}
		chave.append( dv );
		return chave.toString();
	}

	/***
	 * Trata a serie do documento (NF). 
	 * A série deve ser SEMPRE número inteiro.
	 * Para séries alfanuméricas o contribuinte deverá utilizar a série 000.
	 * @param serie
	 * @return
	 */
	private String tratarSerie(String serie) {
		String serieAjustada = null;
		if (serie == null) {
			serieAjustada = "000";
		} else {
			// Series longer than three characters keep only the first three before the numeric
			// check.
			if (serie.length()<=3) {
				serieAjustada = serie;
			} else {
				serieAjustada = serie.substring(0, 3);
			}
		}
		// Any non-numeric series, including a truncated alphanumeric one, falls back to "000".
		try {
			Integer.parseInt(serieAjustada);
		} catch (NumberFormatException e) {
			serieAjustada = "000";
		}
		return StringUtils.ajustarCampo(serieAjustada, 3, '0', true);
	}
	
	/**
	 * 
	 * @return
	 */
	private boolean verificarHorarioVerao() {
		// This local shadows the field, so the field is never updated here.
		boolean horarioVerao = false;
		//19/10/2014 - 15/02/2015
		if (!horarioVerao) {
			// Months are zero-based, so 9 is October and 1 is February.
			horarioVerao = setarData(19,9,2014,15,1,2015);
		}
		
		//18/10/2015 - 21/02/2016
		if (!horarioVerao) {
			horarioVerao = setarData(18,9,2015,21,1,2016);
		}
		//16/10/2016 - 20/02/2017
		if (!horarioVerao) {
			horarioVerao = setarData(16,9,2016,20,1,2017);
		}
		//15/10/2017 - 18/02/2018
		if (!horarioVerao) {
			horarioVerao = setarData(15,9,2017,18,1,2018);
		}
		//21/10/2018 - 17/02/2019
		if (!horarioVerao) {
			horarioVerao = setarData(21,9,2018,17,1,2019);
		}
		//20/10/2019 - 16/02/2020
		if (!horarioVerao) {
			horarioVerao = setarData(20,9,2019,16,1,2020);
		}
		//18/10/2020 - 15/02/2021
		if (!horarioVerao) {
			horarioVerao = setarData(18,9,2020,15,1,2021);
		}
		//17/10/2021 - 20/02/2022
		if (!horarioVerao) {
			horarioVerao = setarData(17,9,2021,20,1,2022);
		}
		//16/10/2022 - 19/02/2023
		if (!horarioVerao) {
			horarioVerao = setarData(16,9,2022,19,1,2023);
		}
		//15/10/2023 - 18/02/2024
		if (!horarioVerao) {
			horarioVerao = setarData(15,9,2023,18,1,2024);
		}
		
		return horarioVerao;
	}

	/**
	 * 
	 * @param inD
	 * @param inM
	 * @param inY
	 * @param fiD
	 * @param fiM
	 * @param fiY
	 * @return
	 */
	private boolean setarData(int inD, int inM, int inY, int fiD, int fiM, int fiY) {
		// Data inicio da vigencia
		GregorianCalendar dt1 = new GregorianCalendar();
		dt1.set(Calendar.YEAR, inY);
		dt1.set(Calendar.MONTH, inM);
		dt1.set(Calendar.DATE, inD);
		MetodosDiversos.zerarTempoCalendar(dt1);
		// Data final da vigência
		GregorianCalendar dt2 = new GregorianCalendar();
		dt2.set(Calendar.YEAR, fiY);
		dt2.set(Calendar.MONTH, fiM);
		dt2.set(Calendar.DATE, fiD);
		MetodosDiversos.zerarTempoCalendar(dt2);
		// Data de hoje
		GregorianCalendar dt3 = new GregorianCalendar();
		// Only the bounds are truncated to midnight; the current instant keeps its time, so any
		// moment on the final day after midnight falls outside the range.
		return dt3.getTime().compareTo(dt1.getTime()) >= 0 && dt3.getTime().compareTo(dt2.getTime()) <= 0 ? true : false;
	}

    protected void customizacaoExportaItemXMLNfe(Ea011 DI, int rowCount, ElementXML NFeItem) {

    }
}
