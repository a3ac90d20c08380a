/*
 * Writes a "|"-delimited text file with blocks 0, I, J, M and 9, built from the active company's
 * data, chart of accounts, period balances, Ed40 entries and monthly result balances read through
 * five DAOs. exportarFCont checks the target, puts the quarters of the period (or one whole span)
 * in a MultiKeyMap, and then writes each block in a fixed order while keeping per-record and
 * per-block counters. The quarter dates from gerarDatasTrimestre drive the I150/I155 and M030
 * records, and I355 balances are summed into the same map so that M030 can print them. The
 * counters feed the closing I990, J990, M990, 9900, 9990 and 9999 totals, so any record added or
 * removed must also change its counters. Monetary amounts go through ajustarValor, and their sign
 * goes in a separate D/C field.
 */
package sam.business.sgt;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb08DAO;
import sam.dao.sgt.Ed40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import cadastro.Ab80;
import sam.vo.sgc.Eb04;
import sam.vo.sgt.Ed40;

/**
 * Export process built on ProcessoMultitec; each loop polls isCancelado and stops the run with
 * ThreadCanceladaException, leaving the inner finally to close the file.
 */
public class SGT2501BO extends ProcessoMultitec {

	private Ab01DAO ab01Dao;
	private Ab21DAO ab21Dao;
	private Eb02DAO eb02Dao;
	private Eb08DAO eb08Dao;
	private Ed40DAO ed40Dao;	
	/**
	 * Static, so every instance shares it, and each constructor call replaces it; it prints two
	 * fixed decimals with a comma and no grouping, so 1234.5 becomes "1234,50".
	 */
	private static NumberFormat format;

	/**
	 * All DAOs come from RootDAO.factory; the symbols start from the default locale and only the
	 * decimal separator is forced to a comma.
	 */
	public SGT2501BO() {

		this.ab01Dao = RootDAO.factory.getAb01DAO();
		this.ab21Dao = RootDAO.factory.getAb21DAO();
		this.eb02Dao = RootDAO.factory.getEb02DAO();
		this.eb08Dao = RootDAO.factory.getEb08DAO();
		this.ed40Dao = RootDAO.factory.getEd40DAO();

		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setDecimalSeparator(',');
		format = new DecimalFormat("##0.00", symbols);
	}
	
	/**
	 * Builds the whole file in one pass. periodoUnico chooses one annual span (A00) instead of
	 * quarters (T01 to T04). The flagTrim and tributo values are used only in M020.
	 * contasExcluidas holds account codes that are kept out of I355 and out of the M030 sums, and
	 * the other inputs are printed as given.
	 */
	public void exportarFCont(String diretorio, String nomeArquivo, Date dataInicio, Date dataFim, boolean periodoUnico, String suframa, 
			Integer infSitEmpresa, Integer codigoM020, String descricaoM020, Integer tipoLucro, boolean flagTrim1, Integer tributo1, 
			boolean flagTrim2, Integer tributo2, boolean flagTrim3, Integer tributo3, boolean flagTrim4, Integer tributo4, 
			Set<String> contasExcluidas) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		try {
			// Only null is rejected; an empty name passes and gives a file called ".txt" in the
			// directory.
			if( nomeArquivo == null ) {
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}
			
			if( diretorio == null ) {
				throw new ValidacaoException("É necessário informar o diretório.");
			}
			
			// File.isDirectory is false both for a missing path and for a plain file, so both
			// cases end with this message.
			File dir = new File(diretorio);
			if( dir.isDirectory() == false ) {
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			}
			
			if( dir.exists() == false ) {
				throw new ValidacaoException("Diretório inexistente.");
			}
			
			// Example: directory "/tmp" and name "fcont" give "/tmp/FCONT.txt" where the separator
			// is "/".
			String path = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
			
			// Calendars are used to read the 0-based month, hence the +1 on every month below, and
			// the year of each bound.
			Calendar dtInicio = new GregorianCalendar();
			dtInicio.setTime(dataInicio);

			Calendar dtFim = new GregorianCalendar();
			dtFim.setTime(dataFim);
			
			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
			
			SimpleDateFormat sdfDDMMYYYY = new SimpleDateFormat("ddMMyyyy");
			
			// CTAPROVISORIA goes to the balance queries for I155 and M025; CTAARE goes to the
			// monthly result query for I355.
			String prefixoCtaProvisoria = ab01Dao.findOneStringByCcp("CTAPROVISORIA", "SGC");
			String prefixoCtaAre = ab01Dao.findOneStringByCcp("CTAARE", "SGC");
			
			// One row per quarter key from 1 to 4, holding its start, its end and the running I355
			// sum that M030 prints; with periodoUnico only key 1 exists and it covers the whole
			// period.
			MultiKeyMap mapTrimestres = new MultiKeyMap("dtInicio, dtFim, vlrI355");
			if( periodoUnico ) {
				mapTrimestres.put(1, "dtInicio", dtInicio.getTime());
				mapTrimestres.put(1, "dtFim", dtFim.getTime());
			} else {
				gerarDatasTrimestre(mapTrimestres, dtInicio, dtFim);
			}
			
			// Each print adds one field and newLine ends the record; the try/finally below makes
			// close run even when a validation or cancellation exception stops the export midway.
			TextFile txt = new TextFile(path, true, "|", TextFile.TipoArquivo.ESCRITA);
			
			try {
				//Registro 0000
				Integer num0000 = 0;
				super.setMensagem("Gerando registro 0000.");
				// Opening record: fixed layout id, both period bounds as ddMMyyyy, company data
				// with document numbers reduced to digits, and the given SUFRAMA and situation
				// code; the second print argument (14, 2, 7) is a size value passed on to
				// TextFile.
				txt.print("0000"); //Registro 0000
				txt.print("LALU"); //Identificação do Leiaute
				txt.print(sdfDDMMYYYY.format(dtInicio.getTime())); //Data Inicial
				txt.print(sdfDDMMYYYY.format(dtFim.getTime())); //Data Final
				txt.print(empresa.getAa65rs()); //Razão Social
				txt.print(StringUtils.filtrarNumeros(empresa.getAa65ni()),14); //Número de Inscrição da Empresa/matriz
				txt.print(empresa.getAa601ByAa65municipio().getAa60().getAa60uf(),2); //Sigla do estado
				txt.print(StringUtils.filtrarNumeros(empresa.getAa65ie())); //Nº de Inscrição no Estado ou DF
				txt.print(empresa.getAa601ByAa65municipio().getAa601codibge(),7); //Código da Localidade
				txt.print(StringUtils.filtrarNumeros(empresa.getAa65im())); //Número de Inscrição na Junta Comercial
				txt.print(suframa); //Código de Inscrição SUFRAMA
				txt.print(infSitEmpresa); //Código de Informações da Situação da Empresa
                txt.newLine();

                num0000++;

                //Registro I001
                Integer numI001 = 0;
                // Each of these counters becomes one 9900 line; compor9900 leaves out any counter
                // that stays at zero.
                Integer numI050 = 0;
                Integer numI051 = 0;
                Integer numI150 = 0;
                Integer numI155 = 0;
                Integer numI200 = 0;
                Integer numI250 = 0;
                Integer numI350 = 0;
                Integer numI355 = 0;
                super.setMensagem("Gerando registro I001.");
                txt.print("I001"); //Registro I001
                txt.print("0"); //Indicador de início do bloco - Dados Abertos
                txt.newLine();

                numI001++;
                // numLinhas counts every line of block I, starting with I001, and ends as the I990
                // total.
                Integer numLinhas = numI001;
                
                //Registro I050
                List<Ab21> lstPlanoConta = ab21Dao.findByEmpresa();
                // O nome é mantido entre as contas: conta sem nome recebe o último nome lido
                String nomeConta = null;
                // Every account gives one I050; an analytical account linked to an Ab19 also gives
                // an I051 straight after it.
                for (Ab21 plano : lstPlanoConta) {
                	if( isCancelado() ) {
                		throw new ThreadCanceladaException();
                	}
                	
                	super.setMensagem("Gerando registro I050.");
                	txt.print("I050"); //Registro I050
                	txt.print(sdfDDMMYYYY.format(dtInicio.getTime())); //Data Inicial
                	// Nature codes 4 and 5 both print "04", 6 prints "05", 9 prints "09"; any
                	// value not listed passes null to print.
                	switch (plano.getAb21indnat()) {
					case 1: txt.print("01"); break;
					case 2: txt.print("02"); break;
					case 3: txt.print("03"); break;
					case 4: txt.print("04"); break;
					case 5: txt.print("04"); break;
					case 6: txt.print("05"); break;
					case 9: txt.print("09"); break;
					default: txt.print(null); break;
					}
                	// A reduced code of 0 marks a synthetic account "S"; any other value, negative
                	// included, prints "A".
                	txt.print(plano.getAb21reduzido() == 0 ? "S" : "A"); //Tipo de Conta
                	// The level comes from the code length: 1, 2, 3, 5, 7 and 11 characters give
                	// levels 1 to 6, so a 7-character code is level 5; any other length gives
                	// null.
                	switch (plano.getAb21codigo().length()) {
					case 1: txt.print("1"); break;
					case 2: txt.print("2"); break;
					case 3: txt.print("3"); break;
					case 5: txt.print("4"); break;
					case 7: txt.print("5"); break;
					case 11: txt.print("6"); break;
					default: txt.print(null); break;
					}
                	txt.print(plano.getAb21codigo()); //Código de Classificação da Conta
                	// Parent account code, or null for an account without a parent.
                	txt.print(plano.getAb21ByAb21ctasup() == null ? null : plano.getAb21ByAb21ctasup().getAb21codigo()); //Código da Conta Sintética
                	if( plano.getAb21nome() != null ) {
                		nomeConta = plano.getAb21nome();
                	}
                	txt.print(nomeConta); //Nome da Conta Contábil
                	txt.newLine();
                	
                	numI050++;
                	numLinhas++;
                	
                	//Registro I051
                	if( plano.getAb21reduzido() > 0 ) {
                		if( plano.getAb19ByAb21ctapadrao() != null ) {
                			super.setMensagem("Gerando registro I051.");
							txt.print("I051"); //Registro I051
							txt.print("10"); //Indicador do Plano de Contas Referencial
							txt.print(null);
							txt.print(plano.getAb19ByAb21ctapadrao().getAb19codigo());
							txt.newLine();
                			
							numI051++;
                        	numLinhas++;
                		}
                	}
                }
                
                //Registro I150/I155
                super.setMensagem("Gerando registro I150/I155.");
                // For each quarter key, I150 opens the period and I155 lists the accounts'
                // balances; the order follows MultiKeyMap.keySet.
                for (Object idxTrimestre : mapTrimestres.keySet()) {
                	if( isCancelado() ) {
                		throw new ThreadCanceladaException();
                	}
                	
                	Calendar dtiPeriodo = new GregorianCalendar();
                	dtiPeriodo.setTime(mapTrimestres.getValorDate(idxTrimestre, "dtInicio"));
                	
                	Calendar dtfPeriodo = new GregorianCalendar();
                	dtfPeriodo.setTime(mapTrimestres.getValorDate(idxTrimestre, "dtFim"));
                	
                	// Months are passed 1-based; a null or empty result writes neither I150 nor
                	// I155 for this quarter.
                	ListResultSet rsContAnaliticas = eb02Dao.findByPeriodoComSaldosFCont(dtiPeriodo.get(GregorianCalendar.YEAR), (dtiPeriodo.get(GregorianCalendar.MONTH) + 1), 
                			dtfPeriodo.get(GregorianCalendar.YEAR), (dtfPeriodo.get(GregorianCalendar.MONTH) + 1), prefixoCtaProvisoria);
                	
                    if( rsContAnaliticas != null && rsContAnaliticas.size() > 0 ) {
                    	if( isCancelado() ) {
                    		throw new ThreadCanceladaException();
                    	}
                        
                    	super.setMensagem("Gerando registro I150.");
                        txt.print("I150");
                        txt.print(sdfDDMMYYYY.format(dtiPeriodo.getTime()));
                        txt.print(sdfDDMMYYYY.format(dtfPeriodo.getTime()));
                        txt.newLine();
                        
                        numI150++;
                        numLinhas++;
                        
                        super.setMensagem("Gerando registro I155. Mês: " + (dtfPeriodo.get(GregorianCalendar.MONTH) + 1));
                        for (int i = 0; i < rsContAnaliticas.size(); i++) {
                        	if( isCancelado() ) {
                        		throw new ThreadCanceladaException();
                        	}                        	
                        	
                            // Opening balance before the start month, then debit (true) and credit
                            // (false) totals from the start month through the end month, all for
                            // the account's ab21id.
                            Decimal saldoAnterior = eb02Dao.findSaldoAnteriorCtaContabil(rsContAnaliticas.getLong(i, "ab21id"), (dtiPeriodo.get(GregorianCalendar.MONTH) + 1), dtiPeriodo.get(GregorianCalendar.YEAR));
                            
                            Decimal saldoDebitos = eb02Dao.findValorByPeriodo(rsContAnaliticas.getLong(i, "ab21id"), true, (dtiPeriodo.get(GregorianCalendar.MONTH) + 1), dtiPeriodo.get(GregorianCalendar.YEAR), (dtfPeriodo.get(GregorianCalendar.MONTH) + 1), dtfPeriodo.get(GregorianCalendar.YEAR));
                            
                            Decimal saldoCreditos = eb02Dao.findValorByPeriodo(rsContAnaliticas.getLong(i, "ab21id"), false, (dtiPeriodo.get(GregorianCalendar.MONTH) + 1), dtiPeriodo.get(GregorianCalendar.YEAR), (dtfPeriodo.get(GregorianCalendar.MONTH) + 1), dtfPeriodo.get(GregorianCalendar.YEAR));
                            
                            // Example: opening 100, debits 50, credits 80 give 70, printed "70,00"
                            // with "D"; an opening of -100 with the same movement gives -130,
                            // printed "130,00" with "C".
                            Decimal saldoAtual = saldoAnterior.sum(saldoDebitos).subtract(saldoCreditos);
                            
                            // Accounts with no opening balance and no movement are skipped; the
                            // I150 line is already written, so a quarter can have an I150 without
                            // any I155.
                            if( saldoAnterior.equals(0.0) && saldoDebitos.equals(0.0) && saldoCreditos.equals(0.0) ) {
                            	continue;
                            }
                            
                            txt.print("I155"); //Registro I155
                            txt.print(rsContAnaliticas.getString(i, "ab21codigo"));
                            txt.print(null);
                            txt.print(ajustarValor(saldoAnterior));
                            // Zero counts as debit, so a zero balance prints "0,00" with "D".
                            txt.print(saldoAnterior.compareTo(0d) >= 0 ? "D" : "C");
                            txt.print(ajustarValor(saldoDebitos));
                            txt.print(ajustarValor(saldoCreditos));
                            txt.print(ajustarValor(saldoAtual));
                            txt.print(saldoAtual.compareTo(0d) >= 0 ? "D" : "C");
                            txt.newLine();
                            
                            numI155++;
                            numLinhas++;
                        }
                    }
                }

				// Ed40 entries for the whole period, without splitting by quarter.
				List<Ed40> lstLctoFCont = ed40Dao.findLctosByPeriodo(dataInicio, dataFim);
                for (Ed40 lctoFCont : lstLctoFCont) {
                	if( isCancelado() ) {
                		throw new ThreadCanceladaException();
                	}
                	
                	super.setMensagem("Gerando registro I200/I250.");
                	Eb04 lancto = lctoFCont.getEb04();
                	
                	// Types 0 and 8 first copy the linked Eb04 entry as one I200 with indicator
                	// "X" and two I250 for its debit and credit accounts. Type 0 stops there. Type
                	// 8 and every other type then get a second I200 for the Ed40 entry itself, so
                	// type 8 writes two I200 and four I250 lines.
                	if( lctoFCont.getEd40tipo() == 0 || lctoFCont.getEd40tipo() == 8 ) {
                    	txt.print("I200");
                    	txt.print(lancto.getEb04lct());
                    	txt.print(sdfDDMMYYYY.format(lancto.getEb04data()));
                    	txt.print(ajustarValor(lancto.getEb04valor()));
                    	txt.print("X");
                    	txt.newLine();
                    	
                        numI200++;
                        numLinhas++;
                		
                		// pos 0 writes the debit account with "D" and pos 1 writes the credit
                		// account with "C", both for the full entry value.
                		for (int pos = 0; pos < 2; pos++) {
                			if( isCancelado() ) {
                				throw new ThreadCanceladaException();
                			}
                			
                			Ab21 planoConta = null;
                            if( pos == 0 ) {
                            	planoConta = lancto.getAb21ByEb04ctadeb();
                            } else {
                            	planoConta = lancto.getAb21ByEb04ctacred();
                            }
                            
                            txt.print("I250");
                        	txt.print(planoConta.getAb21codigo());
                        	txt.print(null);
                        	txt.print(ajustarValor(lancto.getEb04valor()));
                        	txt.print(pos == 0 ? "D" : "C");
                        	txt.print(null);
                        	txt.print(null);
                        	// Newlines are removed and the ends trimmed so that the history text
                        	// cannot split the record across lines.
                        	txt.print(lancto.getEb04historico().replaceAll("\n", "").trim());
                        	Ab80 entidade = lancto.getAb80();
                        	// The entity code is printed only when an Ab80 is linked and its
                        	// getAb80codrel is not "00"; otherwise the field is empty.
                        	txt.print(entidade == null ? null : (entidade.getAb80codrel().equals("00") ? null : entidade.getAb80codigo()));
                        	txt.newLine();
                        	
                            numI250++;
                            numLinhas++;
                		}
                	}
                	
                	if( lctoFCont.getEd40tipo() == 0 ) {
                		continue;
                	}

                	txt.print("I200");
                	// The number is ed40num when no Eb04 is linked; otherwise it is the Eb04
                	// number, so for type 8 both I200 lines share it.
                	txt.print(lctoFCont.getEb04() == null ? lctoFCont.getEd40num() : lancto.getEb04lct());
                	txt.print(sdfDDMMYYYY.format(lctoFCont.getEd40data()));
                	txt.print(ajustarValor(lctoFCont.getEd40valor()));
                	
                	String ind = null;
                	// Types outside 0 to 8 leave ind as null, and null is printed.
                	switch (lctoFCont.getEd40tipo()) { //Indicador de Tipo de Lançamento
					case 0: ind = "X"; break; //Outros
					case 1: ind = "F"; break; //Lançamentos de Apuração do Lucro Real (Demonstração do Trimestre)
					case 2: ind = "TR"; break; //Lançamentos de Transferência do Resultado do Período Base
					case 3: ind = "TF"; break; //Lançamentos de Transferência do Resultado do Período Base Anterior Negativo
					case 4: ind = "TS"; break; //Lançamentos de Transferência do Resultado do Período Base Anterior Positivo
					case 5: ind = "EF"; break; //Lançamentos de Escrituração de Estimativas (Trimestre)
					case 6: ind = "IF"; break; //Lançamentos de Imposto Suspenso ou Diferido por Questões de Competência de Exercício (Trimestre)
					case 7: ind = "IS"; break; //Lançamentos de Imposto Suspenso ou Diferido por Questões de Competência de Exercício (Sem Indicação de Trimestre)
					case 8: ind = "F"; break; //Lançamentos de Apuração do Lucro Real
					}
            		txt.print(ind); 
	                txt.newLine();
	                
	                numI200++;
	                numLinhas++;
                	
	                // Same debit/credit pair as above, but using the Ed40 accounts, value and
	                // history; the last field is always empty here.
	                for (int pos = 0; pos < 2; pos++) {
	                	if( isCancelado() ) {
	                		throw new ThreadCanceladaException();
	                	}
	                	
	            		Ab21 planoConta = null;
	                	if( pos == 0 ) {
	                		planoConta = lctoFCont.getAb21ByEd40ctadeb();
	                	} else {
	                		planoConta = lctoFCont.getAb21ByEd40ctacred();
	                	}

			        	txt.print("I250");
	                	txt.print(planoConta.getAb21codigo());
	                	txt.print(null);
	                	txt.print(ajustarValor(lctoFCont.getEd40valor()));
	                	txt.print(pos == 0 ? "D" : "C");
	                	txt.print(null);
	                	txt.print(null);
	                	txt.print(lctoFCont.getEd40historico().replaceAll("\n", "").trim());
	                	txt.print(null);	                	
	                	txt.newLine();
	                	
	                    numI250++;
	                    numLinhas++;
	                }
                }
				
				// One row per month/year with result balances between the start and end months;
				// each row gives one I350 date.
				ListResultSet rsResMensal = eb08Dao.findContasResultadoBetweenDataGroupByMesAno(dtInicio.get(GregorianCalendar.MONTH) + 1, 
						dtInicio.get(GregorianCalendar.YEAR), dtFim.get(GregorianCalendar.MONTH) + 1, 
						dtFim.get(GregorianCalendar.YEAR));
				
				for (int idx = 0; idx < rsResMensal.size(); idx++) {
					if( isCancelado() ) {
						throw new ThreadCanceladaException();
					}
					
					Calendar dtMes = new GregorianCalendar();
					
					// The day is set to 1 before the month changes, so a current day such as 31
					// cannot roll into the next month; the day then moves to the month's last day,
					// so month 2 of a non-leap year gives day 28.
					dtMes.set(GregorianCalendar.DAY_OF_MONTH, 1);
					dtMes.set(GregorianCalendar.MONTH, (rsResMensal.getInteger(idx, "eb08mes") - 1));
					dtMes.set(GregorianCalendar.YEAR, rsResMensal.getInteger(idx, "eb08ano"));
					dtMes.set(GregorianCalendar.DAY_OF_MONTH, dtMes.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
					
					// Balances of that single month, with prefixoCtaAre passed to the query; a
					// month with no rows writes no I350.
					ListResultSet rsSaldosEb08 = eb08Dao.findContasResultadoByMesAno((dtMes.get(GregorianCalendar.MONTH) + 1), 
							dtMes.get(GregorianCalendar.YEAR), prefixoCtaAre);
					
                    if( rsSaldosEb08 != null && rsSaldosEb08.size() > 0 ) {
                    	
                    	super.setMensagem("Gerando registro I350.");
						txt.print("I350"); //Registro I350
						txt.print(sdfDDMMYYYY.format(dtMes.getTime())); //Data
						txt.newLine();

						// Month number kept to choose the quarter that receives each I355 amount.
						int mes = (dtMes.get(GregorianCalendar.MONTH) + 1);
                    	
                        numI350++;
                        numLinhas++;
						
                        for (int idx2 = 0; idx2 < rsSaldosEb08.size(); idx2++) {
                        	if( isCancelado() ) {
                        		throw new ThreadCanceladaException();
                        	}
                        	
                        	super.setMensagem("Gerando registro I355.");

                        	// An excluded code skips both the I355 line and the quarter sum.
                        	if( contasExcluidas.contains(rsSaldosEb08.getString(idx2, "ab21codigo")) ) {
                        		continue;
                        	}
                        	
            				txt.print("I355"); //Registro I355
            				txt.print(rsSaldosEb08.getString(idx2, "ab21codigo"));
            				txt.print(null);
            				txt.print(ajustarValor(rsSaldosEb08.getDecimal(idx2, "eb08saldo")));
            				// Only a negative balance is "C"; zero and positive print "D".
            				txt.print(rsSaldosEb08.getDecimal(idx2, "eb08saldo").compareTo(0d) < 0 ? "C" : "D");
            				txt.newLine();
            				
            				// Quarter from the month: 1–3 gives 1, 4–6 gives 2, 7–9 gives 3,
            				// otherwise 4, so month 8 adds to quarter 3; with periodoUnico every
            				// month adds to 1.
            				int trimestre = 1;
            				if( periodoUnico ) {
            					trimestre = 1;
            				} else {
            					if( mes <= 3 ) {
            						trimestre = 1;
            					} else if( mes <= 6 ) {
            						trimestre = 2;
            					} else if( mes <= 9 ) {
            						trimestre = 3;
            					} else {
            						trimestre = 4;
            					}
            				}
            				
            				// The signed balance is added, so debit and credit balances offset
            				// each other in the M030 total; e.g. 500 and -200 leave 300.
            				Decimal acumulado = mapTrimestres.getValorDecimal(trimestre, "vlrI355").sum(rsSaldosEb08.getDecimal(idx2, "eb08saldo"));
            				
            				mapTrimestres.put(trimestre, "vlrI355", acumulado);
            				
            				numI355++;
                            numLinhas++;
                        }
                    }
				}
                
                // Registro I990
				super.setMensagem("Gerando registro I990.");
                // The printed total counts the I990 line itself, hence the +1: I001 plus three
                // I050 is 4 lines, so I990 prints 5.
                txt.print("I990");
                txt.print(numLinhas + 1);
                txt.newLine();

                numLinhas++;
                Integer num9990 = numLinhas;
                
                //Registro J001
                Integer numJ001 = 0;
                Integer numJ930 = 0;
                super.setMensagem("Gerando registro J001.");
                txt.print("J001"); //Registro J001
                txt.print("0"); //Indicador de início do bloco - Dados Abertos
                txt.newLine();
                
                numJ001++;
                // numJ990 counts the lines of block J, starting with J001.
                Integer numJ990 = numJ001; 

                
                //Registro J930
                super.setMensagem("Gerando registro J930.");
                // The first J930 uses the company's "c" fields, including CRC; the second uses the
                // "r" fields and leaves CRC empty.
                txt.print("J930"); //Registro J930
                txt.print(empresa.getAa65cnome()); //Nome
                txt.print(StringUtils.filtrarNumeros(empresa.getAa65ccpf())); //CPF
                txt.print(empresa.getAa65cqualifdescr()); //Qualificação
                txt.print(empresa.getAa65cqualifcod(),3); //Código da qualificação
                txt.print(StringUtils.filtrarNumeros(empresa.getAa65ccrc())); //Nº CRC
                txt.newLine();
                
                numJ930++;
                numJ990++;

                // J930
                txt.print("J930"); //Registro J930
                txt.print(empresa.getAa65rnome()); //Nome
                txt.print(StringUtils.filtrarNumeros(empresa.getAa65rcpf())); //CPF
                txt.print(empresa.getAa65rqualifdescr()); //Qualificação
                txt.print(empresa.getAa65rqualifcod(),3); //Código da qualificação
                txt.print(null); //Nº CRC
                txt.newLine();
                
                numJ930++;
                numJ990++;
                
                
                // J990
                super.setMensagem("Gerando registro J990.");
                txt.print("J990"); //Registro J990
                // J001 plus two J930 plus this line gives 4.
                txt.print(numJ990 + 1); //Quantidade total de linhas do bloco J
                txt.newLine();

                numJ990++;
                // Block J total, kept for 9999.
                Integer num9990B = numJ990;
                
                
                //Registro M001
                Integer numM001 = 0;
                Integer numM025 = 0;
                Integer numM030 = 0;
                super.setMensagem("Gerando registro M001.");
                txt.print("M001"); //Registro M001
                txt.print("0"); //Indicador de início do bloco - Dados Abertos
                txt.newLine();
                
                numM001++;
                // numM990 counts the lines of block M, starting with M001.
                Integer numM990 = numM001;
                
                super.setMensagem("Gerando registro M020.");
                txt.print("M020"); //Registro M020
                // Fixed "10", the given code and description, then three empty fields.
                txt.print(10);
                txt.print(codigoM020);
                txt.print(descricaoM020);
                txt.print(null);
                txt.print(null);
                txt.print(null);
                txt.print(periodoUnico ? "A" : "T"); //Indicador da utilização da apuração trimestral ou anual
                txt.print(tipoLucro); //Regime de apuração do lucro utilizado durante o período de referência
                // lucroArbitrado is non-null only for periodoUnico with tipoLucro 2, and
                // formaTributacao only for quarters, so at most one of the two fields is filled;
                // tipoLucro is unboxed to int here.
                txt.print(lucroArbitrado(periodoUnico, tipoLucro, flagTrim1, flagTrim2, flagTrim3, flagTrim4, dtInicio, dtFim));
                txt.print(formaTributacao(periodoUnico, mapTrimestres, tributo1, tributo2, tributo3, tributo4));
                txt.newLine();

                numM990++;
                
                // Registro M025
                ListResultSet rsSaldosEb02 = eb02Dao.findByPeriodoComSaldosFCont(dtInicio.get(GregorianCalendar.YEAR), (dtInicio.get(GregorianCalendar.MONTH) + 1), 
            			dtFim.get(GregorianCalendar.YEAR), (dtFim.get(GregorianCalendar.MONTH) + 1), prefixoCtaProvisoria);
                
                if( rsSaldosEb02 != null && rsSaldosEb02.size() > 0 ) {
                	super.setMensagem("Gerando registro M025.");
                	for (int idx = 0; idx < rsSaldosEb02.size(); idx++) {
                    	if( isCancelado() ) {
                    		throw new ThreadCanceladaException();
                    	}
                    	
                    	// The account is loaded again by its code; a code that is missing in this
                    	// company aborts the export with a message that points to SGC0602.
                    	Ab21 planoConta = ab21Dao.findByUniqueKey(rsSaldosEb02.getString(idx, "ab21codigo"));
                    	if( planoConta == null ) {
                    		throw new ValidacaoException("A conta contábil " + rsSaldosEb02.getString(idx, "ab21codigo") + " contida no saldos períodicos não foi encontrada nesta empresa. Recomponha os saldos acumulados pela tarefa SGC0602.");
                    	}
                    	
                        // The final opening balance is the book opening plus the Ed40 total for
                        // true minus the Ed40 total for false; e.g. 500 + (200 - 50) = 650.
                        Decimal saldoAnterior = eb02Dao.findSaldoAnteriorCtaContabil(planoConta.getAb21id(), (dtInicio.get(GregorianCalendar.MONTH) + 1), dtInicio.get(GregorianCalendar.YEAR));
                        Decimal saldoAnteriorFcont = ed40Dao.findSaldoAnteriorCtaContabil(planoConta.getAb21id(), dtInicio.get(GregorianCalendar.MONTH) + 1, dtInicio.get(GregorianCalendar.YEAR), true);
                        Decimal saldoAnteriorFcontEstornos = ed40Dao.findSaldoAnteriorCtaContabil(planoConta.getAb21id(), dtInicio.get(GregorianCalendar.MONTH) + 1, dtInicio.get(GregorianCalendar.YEAR), false);
                        
                        saldoAnteriorFcont = saldoAnteriorFcont.subtract(saldoAnteriorFcontEstornos);
                        
                        Decimal saldoAnteriorFinal = saldoAnterior.sum(saldoAnteriorFcont);
                        
                        // Skipped only when both are zero; a zero book opening with a non-zero
                        // Ed40 part is still written.
                        if( saldoAnterior.equals(0.0) && saldoAnteriorFinal.equals(0.0) ) {
                        	continue;
                        }
                    	
                        txt.print("M025"); //Registro M025
                        txt.print(planoConta.getAb21codigo());
                        txt.print(null);
                        txt.print(planoConta.getAb19ByAb21ctapadrao() == null ? null : planoConta.getAb19ByAb21ctapadrao().getAb19codigo());
                        // The final opening balance comes first and the book opening second, each
                        // followed by "D" for zero or positive.
                        txt.print(ajustarValor(saldoAnteriorFinal));
                        txt.print(saldoAnteriorFinal.compareTo(0d) >= 0 ? "D" : "C");
                        txt.print(ajustarValor(saldoAnterior));
                        txt.print(saldoAnterior.compareTo(0d) >= 0 ? "D" : "C");
                		txt.newLine();
                		
                        numM025++;
                        numM990++;
                	}
                }
                
                
                // Registro M030
                for (Object idx : mapTrimestres.keySet()) {
                	if( isCancelado() ) {
                		throw new ThreadCanceladaException();
                	}
                	
                	Calendar dtIni = new GregorianCalendar();
                	dtIni.setTime(mapTrimestres.getValorDate(idx, "dtInicio"));
                	
                	Calendar dtFin = new GregorianCalendar();
                	dtFin.setTime(mapTrimestres.getValorDate(idx, "dtFim"));
                	
                	Decimal vlrI355 = mapTrimestres.getValorDecimal(idx, "vlrI355");
                	
                	txt.print("M030"); //Registro M030
                	txt.print(periodoUnico ? "A00" : (idx.equals(1) ? "T01" : (idx.equals(2) ? "T02" : (idx.equals(3) ? "T03" : "T04")))); //Indicação do trimestre/identificador
                	txt.print(ajustarValor(vlrI355)); //Valor do resultado de antes do Lucro do trimestre
                	txt.print(vlrI355.compareTo(0d) >= 0 ? "D" : "C"); //Indicador da informação se o trimestre antes do Lucro/prejuízo líquido for: DEVEDOR ou CREDOR
                	txt.newLine();
                	
                    numM030++;
                    numM990++;
                }

                //Registro M990
                super.setMensagem("Gerando registro M990.");
                txt.print("M990"); //Registro M990
                // The total includes the M990 line itself.
                txt.print(numM990 + 1); //Quantidade total de linhas do bloco M
                txt.newLine();

                numM990++;
                // Block M total, kept for 9999.
                Integer num9990C = numM990;
                
                
                // Registro 9001
                Integer num9001 = 0;

                super.setMensagem("Gerando registro 9001.");
                txt.print("9001");
                txt.print("0");
                txt.newLine();

                // num9001 counts the 9001 line toward the block 9 total.
                num9001++;
                
                // Registro 9900
                super.setMensagem("Gerando registro 9900.");
                // numGeral counts the 9900 lines actually written; each call returns the new
                // count, so the calls must be chained.
                Integer numGeral = 0;
                
                numGeral = compor9900(txt, "0000", num0000, 0);
                numGeral = compor9900(txt, "I001", numI001, numGeral);
                numGeral = compor9900(txt, "I050", numI050, numGeral);
                numGeral = compor9900(txt, "I051", numI051, numGeral);
                numGeral = compor9900(txt, "I150", numI150, numGeral);
                numGeral = compor9900(txt, "I155", numI155, numGeral);
                numGeral = compor9900(txt, "I200", numI200, numGeral);
                numGeral = compor9900(txt, "I250", numI250, numGeral);
                numGeral = compor9900(txt, "I350", numI350, numGeral);
                numGeral = compor9900(txt, "I355", numI355, numGeral);
                // I990, J001, J990, M001, M020, M990 and 9001 are each written exactly once, so
                // their counts are fixed at 1.
                numGeral = compor9900(txt, "I990", 1, numGeral);
                numGeral = compor9900(txt, "J001", 1, numGeral);
                numGeral = compor9900(txt, "J930", numJ930, numGeral);
                numGeral = compor9900(txt, "J990", 1, numGeral);
                numGeral = compor9900(txt, "M001", 1, numGeral);
                numGeral = compor9900(txt, "M020", 1, numGeral);
                numGeral = compor9900(txt, "M025", numM025, numGeral);
                numGeral = compor9900(txt, "M030", numM030, numGeral);
                numGeral = compor9900(txt, "M990", 1, numGeral);
                numGeral = compor9900(txt, "9001", 1, numGeral);
                
                // numGeral + 3 covers the 9900 lines already written plus this one and the two
                // still to come for 9990 and 9999: with 15 so far it prints 18.
                numGeral = compor9900(txt, "9900", numGeral + 3, numGeral);
                numGeral = compor9900(txt, "9990", 1, numGeral);
                numGeral = compor9900(txt, "9999", 1, numGeral);
                
                // Block 9 so far: the 9001 line plus every 9900 line.
                Integer numLinhas9 = num9001 + numGeral;
                
                super.setMensagem("Gerando registro 9990.");
                txt.print("9990");
                // The +2 adds this 9990 line and the 9999 line that follows.
                txt.print(numLinhas9 + 2);
                txt.newLine();
                
                numLinhas9++;

                // Lines of the whole file: 0000, the totals of blocks I, J and M, block 9
                // including 9990, and 1 for the 9999 line itself.
                Integer numGeralArquivo = num0000 + num9990 + num9990B + num9990C + numLinhas9 + 1;
                
                super.setMensagem("Gerando registro 9999.");
                txt.print("9999");
                txt.print(numGeralArquivo);
                txt.newLine();
                
                // Flushed here before the finally block closes the file.
                txt.flush();
			} finally {
				txt.close();
			}
			
        } catch (Exception e) {
            throw e;
        }
	}

	/**
	 * Writes one 9900 line (record name and count) only when qtd is positive, and returns numGeral
	 * plus one; a zero count, such as an export with no I051, writes nothing and returns numGeral
	 * unchanged.
	 */
	private Integer compor9900(TextFile txt, String reg, Integer qtd, Integer numGeral) {
        if( qtd > 0 ) {
            txt.print("9900"); //Registro 9900
            txt.print(reg); //Registro que será totalizado
            txt.print(qtd); //Total de registros do registro referenciado no campo 03
            txt.newLine();

            numGeral++;
        }
        		
		return numGeral;
	}

	/**
	 * Zero returns "0,00" directly; any other value is formatted as its absolute value, so -1234.5
	 * becomes "1234,50" and the caller must print the sign as "D" or "C".
	 */
	private String ajustarValor(Decimal valor) {
		if( valor.compareTo(0d) == 0 ) {
			return "0,00";
		}
		return format.format(valor.absolute());
	}
	
	/**
	 * Returns null unless periodoUnico and tributo is 2; otherwise it returns one "1" or "0" for
	 * each quarter the period covers, in order from 1 to 4. It builds its own quarter map because
	 * the export map holds only key 1 in this case; e.g. months 1 to 6 with flagTrim1 true and
	 * flagTrim2 false give "10".
	 */
	private String lucroArbitrado(boolean periodoUnico, int tributo, boolean flagTrim1, boolean flagTrim2, boolean flagTrim3, boolean flagTrim4, Calendar dtInicio, Calendar dtFim) {
		if( periodoUnico == false || tributo != 2 ) {
			return null;
		}
		
		MultiKeyMap mapTrimestres = new MultiKeyMap("dtInicio, dtFim");
		gerarDatasTrimestre(mapTrimestres, dtInicio, dtFim);
		StringBuilder texto = new StringBuilder();
		if( mapTrimestres.containsKey(1) ) {
			texto.append(flagTrim1 ? "1" : "0");
		}
		if( mapTrimestres.containsKey(2) ) {
			texto.append(flagTrim2 ? "1" : "0");
		}
		if( mapTrimestres.containsKey(3) ) {
			texto.append(flagTrim3 ? "1" : "0");
		}
		if( mapTrimestres.containsKey(4) ) {
			texto.append(flagTrim4 ? "1" : "0");
		}
		
		return texto.toString();
	}
	
	/**
	 * Null for periodoUnico; otherwise it joins the tributo value of each quarter key in the map,
	 * so four quarters with 1, 1, 2, 2 give "1122"; StringBuilder.append writes a null Integer as
	 * "null".
	 */
	private String formaTributacao(boolean periodoUnico, MultiKeyMap mapTrimestres, Integer tributo1, Integer tributo2, Integer tributo3, Integer tributo4) {
		if( periodoUnico ) {
			return null;
		}
		
		StringBuilder texto = new StringBuilder();
		if( mapTrimestres.containsKey(1) ) {
			texto.append(tributo1);
		}
		if( mapTrimestres.containsKey(2) ) {
			texto.append(tributo2);
		}
		if( mapTrimestres.containsKey(3) ) {
			texto.append(tributo3);
		}
		if( mapTrimestres.containsKey(4) ) {
			texto.append(tributo4);
		}
		
		return texto.toString();
	}

	/**
	 * Moves forward from dtInicio and stores start and end for each quarter the range covers. Each
	 * quarter starts one day after the previous end and ends at the quarter's last day or at
	 * dtFim, whichever comes first. Example: month 2 day 15 to month 8 day 20 gives quarter 1 from
	 * 2/15 to 3/31, quarter 2 from 4/1 to 6/30 and quarter 3 from 7/1 to 8/20, then stops at 8/21.
	 * Clamped ends take their year and time of day from dtFim.
	 */
	private void gerarDatasTrimestre(MultiKeyMap mapTrimestres, Calendar dtInicio, Calendar dtFim) {
		Calendar dtAtual = new GregorianCalendar();
		
		dtAtual.setTime(dtInicio.getTime());
		
		int mes = (dtAtual.get(GregorianCalendar.MONTH) + 1);
		
		// When the start is not in quarter 1, this block is skipped and dtAtual stays at dtInicio
		// for the next check.
		if( mes >= 1 && mes <= 3 ) {
			mapTrimestres.put(1, "dtInicio", dtAtual.getTime());
		
			dtAtual.setTime(dtFim.getTime());
			mes = dtAtual.get(GregorianCalendar.MONTH) + 1;
			if( mes > 3 ) {
				// The day is reset before the month so that a dtFim day such as 31 cannot roll
				// over when the month is moved back; then the end moves to the quarter's last day.
				dtAtual.set(GregorianCalendar.DATE, 1);
				dtAtual.set(GregorianCalendar.MONTH, 2);
				dtAtual.set(GregorianCalendar.DAY_OF_MONTH, dtAtual.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
				mapTrimestres.put(1, "dtFim", dtAtual.getTime());
			} else {
				mapTrimestres.put(1, "dtFim", dtAtual.getTime());
			}		
			
			// The next quarter starts one day later, so day 31 of month 3 becomes day 1 of month
			// 4.
			dtAtual.add(GregorianCalendar.DATE, 1);
		}
		
		// Stops as soon as the next start passes dtFim, e.g. when dtFim was inside quarter 1.
		if( dtAtual.getTime().compareTo(dtFim.getTime()) > 0 ) {
			return;
		}

		mes = dtAtual.get(GregorianCalendar.MONTH) + 1;
		if( mes >= 4 && mes <= 6 ) {
			//Segundo trimestre (Abr, Mai e Jun)
			mapTrimestres.put(2, "dtInicio", dtAtual.getTime());
			
			dtAtual.setTime(dtFim.getTime());
			mes = dtAtual.get(GregorianCalendar.MONTH) + 1;
			if( mes > 6 ) {
				dtAtual.set(GregorianCalendar.DATE, 1);
				dtAtual.set(GregorianCalendar.MONTH, 5);
				dtAtual.set(GregorianCalendar.DAY_OF_MONTH, dtAtual.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
				mapTrimestres.put(2, "dtFim", dtAtual.getTime());
			} else {
				mapTrimestres.put(2, "dtFim", dtAtual.getTime());
			}		
			
			dtAtual.add(GregorianCalendar.DATE, 1);
		}

		// Same stop check after quarter 2.
		if( dtAtual.getTime().compareTo(dtFim.getTime()) > 0 ) {
			return;
		}
		
		mes = dtAtual.get(GregorianCalendar.MONTH) + 1;
		if( mes >= 7 && mes <= 9 ) {
			//Terceiro trimestre (Jul, Ago e Set)
			mapTrimestres.put(3, "dtInicio", dtAtual.getTime());
			
			dtAtual.setTime(dtFim.getTime());
			mes = dtAtual.get(GregorianCalendar.MONTH) + 1;
			if( mes > 9 ) {
				dtAtual.set(GregorianCalendar.DAY_OF_MONTH, 1);
				dtAtual.set(GregorianCalendar.MONTH, 8);
				dtAtual.set(GregorianCalendar.DAY_OF_MONTH, dtAtual.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
				mapTrimestres.put(3, "dtFim", dtAtual.getTime());
			} else {
				mapTrimestres.put(3, "dtFim", dtAtual.getTime());
			}		
			
			dtAtual.add(GregorianCalendar.DATE, 1);
		}

		// Same stop check after quarter 3.
		if( dtAtual.getTime().compareTo(dtFim.getTime()) > 0 ) {
			return;
		}
		
		mes = dtAtual.get(GregorianCalendar.MONTH) + 1;
		if( mes >= 10 && mes <= 12 ) {
			//Quarto trimestre (Out, Nov e Dez)
			mapTrimestres.put(4, "dtInicio", dtAtual.getTime());
			
			// Quarter 4 always ends at dtFim itself, with no clamping.
			dtAtual.setTime(dtFim.getTime());
			mapTrimestres.put(4, "dtFim", dtAtual.getTime());		
		}
	}

}
