package sam.business.srf;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea013;

// Validates cancelled and voided electronic invoices, formats values and dates for XML
// output, builds the access key, and works out payment type and daylight-saving periods.
public class SRF0205BO_3G extends ProcessoMultitec 
	{
		private boolean horarioVerao = false;
		private SimpleDateFormat	sdfData			= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		private SimpleDateFormat	yyMM			= new SimpleDateFormat("yyMM");

		/**
		 * A cancelled invoice needs an authorization protocol, a cancellation reason and a reason
		 * text of at least 15 characters. The first missing item throws ValidacaoException.
		 */
		private void validarDadosDaNFeCancelada(Ea01 documento)
			{
				String desc = " Documento: "+documento.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());
				if (documento.getEa01protnfe()==null)
					{
						throw new ValidacaoException(desc+" não possui número de protocolo de autorização da NFe.");
					}
				if (documento.getAb19ByEa01cancmotivo()==null)
					{
						throw new ValidacaoException(desc+" não possui motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr()==null)
					{
						throw new ValidacaoException(desc+" não possui descrição do motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr().length()<15)
					{
						throw new ValidacaoException("A justificativa do motivo de cancelamento do "+desc+" precisa ter no mínimo quinze dígitos.");
					}
			}

		/**
		 * Same reason checks as for a cancelled invoice, but no authorization protocol is required
		 * for a voided number.
		 */
		private void validarDadosDaNFeInutilizada(Ea01 documento)
			{
				String desc = " Documento: "+documento.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());
				if (documento.getAb19ByEa01cancmotivo()==null)
					{
						throw new ValidacaoException(desc+" não possui motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr()==null)
					{
						throw new ValidacaoException(desc+" não possui descrição do motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr().length()<15)
					{
						throw new ValidacaoException("A justificativa do motivo de cancelamento do "+desc+" precisa ter no mínimo quinze dígitos.");
					}
			}

		/**
		 * Returns null for a null or zero value when exportarElementoSeZerado is true, otherwise
		 * "0". Other values are rounded to digitos places with a dot separator, e.g. 12.5 with 2
		 * digits gives "12.50".
		 */
		private String ajustarDecimalXML(Decimal decimal, int digitos, boolean exportarElementoSeZerado) 
			{
				if ((decimal == null) || (decimal.equals(0.0))) 
					{
						if (exportarElementoSeZerado)
							{
								return null;
							}
						else
							{
		   			    	return "0";
							}
					}
				
				NumberFormat nf = NumberFormat.getIntegerInstance();
				nf.setGroupingUsed(false);
		    	nf.setMinimumIntegerDigits(digitos);
		    	
				DecimalFormatSymbols	dfs = DecimalFormatSymbols.getInstance();
				dfs.setDecimalSeparator('.');
		    	
				// Formatting 0 with digitos minimum integer digits gives the fraction pattern,
				// e.g. 3 digits gives "##0.000".
				DecimalFormat	df = new DecimalFormat("##0."+nf.format(0), dfs);
				
				String ret = "0";
		    	if (digitos==0)
		    		{
			    		ret = decimal.round(digitos).toString();
		    		}
				else 	
					{
			    		ret = df.format(decimal.round(digitos)).toString();
					}
				return ret;
			}
		
		/**
		 * A null value and "ISENTO"/"ISENTA" in any case all map to "ISENTO". Any other value
		 * keeps only its digits.
		 */
		private String inscrEstadual(String ie) 
			{
				String	ret = null;
				if (ie != null) 
					{
						if (ie.equalsIgnoreCase("ISENTO") || ie.equalsIgnoreCase("ISENTA")) 
							{
								ret = "ISENTO";
							}
				    	else
				    		{
				    			ret = StringUtils.filtrarNumeros(ie);
				    		}
					}
				else
					{	
						ret = "ISENTO";
					}
		    	return ret;
			}

		private String dataFormatoUTC(Calendar data) 
			{
				// The offset comes from the horarioVerao field, -02:00 when it is set and -03:00
				// otherwise.
				return sdfData.format(data.getTime())+(horarioVerao ? "-02:00" : "-03:00");
			}
		
		private String dataFormatoUTC(Date dataEmissao, Time horaSaida) 
			{
				Calendar dataSaida = new GregorianCalendar();
				dataSaida.setTime(dataEmissao);

				Calendar hSaida = new GregorianCalendar();
				// With no departure time the current clock time is used. Seconds are always
				// zeroed.
				hSaida.setTime((horaSaida==null) ? (new Date()) : horaSaida);
				
				dataSaida.set(Calendar.HOUR_OF_DAY, hSaida.get(Calendar.HOUR_OF_DAY));
				dataSaida.set(Calendar.MINUTE, 		hSaida.get(Calendar.MINUTE));
				dataSaida.set(Calendar.SECOND, 		0);
				
				return dataFormatoUTC(dataSaida);
			}

		/**
		 * The key is 2 + 4 + 14 + 2 + 3 + 9 + 1 + 8 = 43 digits before the check digit. This holds
		 * only if codigoNumerico is a single digit and every part is numeric, because a non-digit
		 * makes parseInt throw in the loop below.
		 */
		private String gerarChaveDeAcesso(Ea01 documento, Aa65 empresa,int codigoNumerico) 
			{
				StringBuilder sb = new StringBuilder();
				sb.append( StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),2,'0',true) );

				sb.append( yyMM.format(documento.getEa01dtemis()) );
				sb.append(StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14,'0',true));
 				sb.append(StringUtils.ajustarCampo(documento.getAb15ByEa01tipo().getAb15modelo(),2,'0',true));
 
 				sb.append(tratarSerie(documento.getEa01serie()));
				sb.append(StringUtils.ajustarCampo(documento.getEa01num(),9));
				sb.append(codigoNumerico);
				sb.append(StringUtils.ajustarCampo(documento.getEa01id(),8));
				
				// Check digit: module 11 with weights 2..9 from right to left
				int		i = 0, val = 2, soma = 0, digito;
				for (i=43;i>0;i--) 
					{
						soma += (Integer.parseInt(sb.toString().substring(i-1, i))) * val;
						val = val == 9 ? 2 : val+1;
				 }
				// Remainders 0 and 1 give check digit 0; any other remainder r gives 11 - r, e.g.
				// remainder 4 gives 7.
				digito = (soma % 11);
				digito = (digito == 0 || digito == 1) ? 0 : 11 - digito;
				sb.append(digito);
				return sb.toString();
			}
		
		private String tratarSerie(String serie) 
			{
				// Keeps at most the first three characters and replaces anything non-numeric with
				// "000", so the series always fills exactly three key positions; "1" becomes "001"
				// and "A12" becomes "000".
				String ret = (serie == null) ? "000" : ((serie.length() <= 3) ? serie : serie.substring(0, 3));
				try 
					{
						Integer.parseInt(ret);
					} 
				catch (NumberFormatException nf) 
					{
						ret = "000";
					}
				return StringUtils.ajustarCampo(ret,3,'0',true);
			}

		/**
		 * Returns 2 with no installments and 1 with more than one. A single installment gives 0
		 * when its due date is on or before the emission date, else 1.
		 */
		private int verificarTipoPgto(Ea01 documento) 
			{
				int ret = 2;
				if ((documento.getEa013s() != null) && (documento.getEa013s().size() != 0)) {
						if (documento.getEa013s().size() > 1) {
								ret = 1;
						} else {
								for (Iterator<Ea013> iter=documento.getEa013s().iterator();iter.hasNext();) {
										Ea013 ea013 = iter.next();
										ret = MetodosDiversos.dateDif(	documento.getEa01dtemis(),
																				ea013.getEa013dtvcton(), 
																				MetodosDiversos.TipoData.DIAS) <= 0 ? 0 : 1;
										break;
								}
						}
				}
				return ret;
			}
		
		/**
		 * Checks the periods in order and stops at the first one that contains the current date.
		 * Dates outside every listed period give false.
		 */
		private boolean verificarHorarioVerao() 
			{
				boolean ret = false;
				// Horário de verão 2014/2015
				if (!ret) ret = setarData(19,9,2014,15,1,2015);
				// Horário de verão 2015/2016
				if (!ret) ret = setarData(18,9,2015,21,1,2016);
				// Horário de verão 2016/2017
				if (!ret) ret = setarData(16,9,2016,20,1,2017);
				// Horário de verão 2017/2018
				if (!ret) ret = setarData(15,9,2017,18,1,2018);
				// Horário de verão 2018/2019
				if (!ret) ret = setarData(21,9,2018,17,1,2019);
				// Horário de verão 2019/2020
				if (!ret) ret = setarData(20,9,2019,16,1,2020);
				// Horário de verão 2020/2021
				if (!ret) ret = setarData(18,9,2020,15,1,2021);
				// Horário de verão 2021/2022
				if (!ret) ret = setarData(17,9,2021,20,1,2022);
				// Horário de verão 2022/2023
				if (!ret) ret = setarData(16,9,2022,19,1,2023);
				// Horário de verão 2023/2024
				if (!ret) ret = setarData(15,9,2023,18,1,2024);
				return ret;
			}

		/**
		 * Calendar months are zero-based, so 9 is October and 1 is February. Both bounds are
		 * midnight, so the range includes the start day but excludes the end day after 00:00.
		 */
		private boolean setarData(int fr_dia,int fr_mes,int fr_ano,int to_dia,int to_mes,int to_ano) 
			{
				Calendar fromDate = new GregorianCalendar();
				fromDate.set(fr_ano, fr_mes, fr_dia);
				MetodosDiversos.zerarTempoCalendar(fromDate);
				
				Calendar endDate = new GregorianCalendar();
				endDate.set(to_ano, to_mes, to_dia);
				MetodosDiversos.zerarTempoCalendar(endDate);
				
				Calendar hoje = new GregorianCalendar();
				return	(((hoje.getTime().compareTo(fromDate.getTime())) >= 0) 
								&&
								((hoje.getTime().compareTo(endDate.getTime())) <= 0)) ? true : false;
			}

		protected void customizacaoExportaItemXMLNfe(Ea011 item, int indice, ElementXML xml) 
			{
			}

	}
