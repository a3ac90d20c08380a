/*
 * Writes a fixed-width SEFIP text file for one competence month. gerarSEFIP writes a header line
 * and then, for each company that aa65dao returns, a block of records built by the gerarTipo
 * methods. Records 10, 12, 13 and 14 are written per company. Then come records 20 (each followed
 * by 21) and 30 (optionally followed by 32 lines) per entity or origin company, and finally a type
 * 90 trailer. Every record method appends to the same TextFile and ends each line with "*" and a
 * newline, so the call order in gerarSEFIP fixes the line order. Amounts come from calcularCAE,
 * which nets the rows found for one code, and cancellation is polled between companies and in the
 * per-origin and per-entity loops.
 */
package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb05DAO;
import sam.dao.sfp.Fb20DAO;
import sam.dao.sfp.Fb40DAO;
import sam.dao.sfp.Fb41DAO;
import sam.dao.sfp.Fb42DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab83;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb05;
import sam.vo.sfp.Fb20;
import sam.vo.sfp.Fb40;
import sam.vo.sfp.Fb41;
import sam.vo.sfp.Fb42;

/**
 * Runs as a ProcessoMultitec: gerarSEFIP reports progress with setMensagem and polls isCancelado,
 * throwing ThreadCanceladaException so a cancelled run stops at a loop boundary. Apart from the
 * DAOs it keeps no state between calls, so each call builds its file from scratch.
 */
public class SFP9002BO extends ProcessoMultitec{
	
	/**
	 * Each DAO is obtained from RootDAO.factory once, when the object is created, and is shared by
	 * every record writer below; none of them is reassigned.
	 */
	private Aa65DAO aa65dao = RootDAO.factory.getAa65DAO();
	private Aa652DAO aa652dao = RootDAO.factory.getAa652DAO();
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	private Fb05DAO fb05dao = RootDAO.factory.getFb05DAO();
	private Fb40DAO fb40dao = RootDAO.factory.getFb40DAO();
	private Fb41DAO fb41dao = RootDAO.factory.getFb41DAO();
	private Fb42DAO fb42dao = RootDAO.factory.getFb42DAO();
	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();
	private Fb20DAO fb20dao = RootDAO.factory.getFb20DAO();
	
	/**
	 * Validates the name and directory, opens the output file and fills it in record order:
	 * header, per-company blocks, trailer. dtInicio picks the competence month, and situacoes and
	 * categorias filter workers in every query. codRecEmp chooses between the origin-company path
	 * ("608") and the entity/cost-center path. The cod, valor and cae* arguments are passed
	 * through unchanged to the record writers, where each selects a field value or a calcularCAE
	 * code. codRecEmp must be non-null once any company is found, since it is compared with
	 * equals.
	 */
	public void gerarSEFIP(String diretorio, String nomeArquivo, Date dtInicio, boolean isRescisao, 
							int tpInsc, String cnpj, String nomeEmp, String bairroEmp, String endEmp, String cidadeEmp, 
							String cepEmp, String responsavelEmp, String ufEmp, String telEmp, String emailEmp, String codRecEmp, 
							int modRecEmp, int indRecFgtsEmp, Date dtRecFgtsEmp, 
							int tipoDec, Date dtDecRec, Decimal tolerEmp, ParametrosWhere cgcCpfEsocial,
							Set<Integer> situacoes, Set<Integer> categorias, boolean optSimples,
							String indRet, Decimal valor1, String cod, Decimal valor, Decimal valor2,
							String cod2, String cod3, Decimal valor3, 
							String caeA, String caeB, String caeC, String caeD, String caeE, String caeF, String caeG,
							String caeH, String caeI, String caeJ, String caeK, String caeL) 
							throws ThreadCanceladaException, Exception, ValidacaoException{
		TextFile out = null;
		try {
			// Validation happens before the file is created, so a bad name or directory leaves
			// nothing on disk; a null name would also fail at toUpperCase below.
			if (nomeArquivo == null)
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			if (diretorio == null)
				throw new ValidacaoException("Necessário informar o diretório.");
			File path = new File(diretorio);
			// isDirectory returns false both for a missing path and for a plain file, so both are
			// rejected with this message.
			if (!path.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if (!path.exists())
				throw new ValidacaoException("Diretório inexistente.");
			
			// Only the file name is upper-cased and ".re" is appended; for example nomeArquivo
			// "sefip" in directory d gives d, the separator, then "SEFIP.re".
			String nomeCompletoArquivo = diretorio + File.separator + nomeArquivo.toUpperCase() + ".re";
			// The TextFile is opened outside the inner try, so if opening fails there is nothing
			// to close; once it succeeds the finally block below closes it on every exit,
			// including cancellation.
			out = new TextFile(nomeCompletoArquivo, true, "", TextFile.TipoArquivo.ESCRITA);
	
			try {
				super.setMensagem("Gerando SEFIP");
				
				// sdf formats the header dates as day, month and year with no separators. Every
				// header field is printed at a fixed width, so the widths below and the closing
				// "*" define the columns; changing one width shifts every later column.
				SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
				// The competence is six characters: year and month of dtInicio, or for a
				// rescission run the year followed by "13", that is "yyyy13" instead of "yyyyMM".
				String competencia = (isRescisao) ? new SimpleDateFormat("yyyy").format(dtInicio) + "13" : new SimpleDateFormat("yyyyMM").format(dtInicio);
				
				//HEADER
				out.print(0, 2, '0', true);//Tipo do registro
				// After the type code, 51 spaces and the fixed 1 keep the inscription type at its
				// column.
				out.print(StringUtils.space(51));//Identificação do fgts
				out.print(1, 1);//Fixo = 1
				out.print(tpInsc, 1);//Tipo de inscrição
				// CNPJ, CEP and phone go through StringUtils.filtrarNumeros and are printed with
				// '0' fill at widths 14, 8 and 12.
				out.print(StringUtils.filtrarNumeros(cnpj), 14, '0', true);//Número de inscrição da empresa
				// Text fields pass through retirarAcentosCedilha, which also turns a null value
				// into an empty string before printing.
				out.print(retirarAcentosCedilha(nomeEmp), 30);
				out.print(retirarAcentosCedilha(bairroEmp), 20);
				out.print(retirarAcentosCedilha(endEmp), 50);
				out.print(retirarAcentosCedilha(cidadeEmp), 20);
				out.print(StringUtils.filtrarNumeros(cepEmp), 8, '0', true);
				out.print(retirarAcentosCedilha(responsavelEmp), 20);
				out.print(ufEmp, 2);
				out.print(StringUtils.filtrarNumeros(telEmp), 12, '0', true);
				out.print(retirarAcentosCedilha(emailEmp), 60);
				out.print(competencia, 6);//Competência
				out.print(codRecEmp, 3);//Código de recolhimento
				// For a rescission run, or when modRecEmp is 0, a single space is written instead
				// of the number.
				out.print((isRescisao) ? " " : ((modRecEmp == 0) ? " " : modRecEmp), 1);//Modalidade de Recolhimento
				// A rescission run always writes 1 here; otherwise an indicator of 0 is written as
				// a space.
				out.print((isRescisao) ? 1 : ((indRecFgtsEmp == 0) ? " " : indRecFgtsEmp), 1);//Indicador de recolhimento do Fgts 
				// A missing date becomes eight spaces, so the column width is kept.
				out.print((dtRecFgtsEmp == null) ? StringUtils.space(8) : sdf.format(dtRecFgtsEmp));//Data de recolhimento do Fgts			
				out.print(tipoDec, 1);
				out.print((dtDecRec == null) ? StringUtils.space(8) : sdf.format(dtDecRec));
				out.print(StringUtils.space(7));//Filler
				out.print(1, 1);
				out.print("12345678000195", 14);//CNPJ fixo
				out.print(StringUtils.space(18));
				out.print("*", 1);//"*"
				out.newLine();
				
				//Carrega todas as empresas que serão declaradas
				List<Aa65> listaEmpresas = new ArrayList<Aa65>();
				// Companies are loaded in two passes with the same filter and the flags 1 and 2;
				// the results are appended in that order, which is the order their blocks appear
				// in the file.
				List<Aa65> listaEmpCodFpas1 = aa65dao.findEmpresasBySEFIP(cgcCpfEsocial, 1);
				List<Aa65> listaEmpCodFpas2 = aa65dao.findEmpresasBySEFIP(cgcCpfEsocial, 2);
				
				for (Aa65 empresa : listaEmpCodFpas1)
					listaEmpresas.add(empresa);
				
				for (Aa65 empresa : listaEmpCodFpas2)
					listaEmpresas.add(empresa);
				
				if (listaEmpresas != null && listaEmpresas.size() > 0){
					Calendar dateIni = new GregorianCalendar();
					dateIni.setTime(dtInicio);
					// dateIni and dateFim bracket the whole competence month: day 1 and the
					// month's actual last day, e.g. 29 for a leap-year February or 30 for April.
					// They bound the worker queries below.
					dateIni.set(Calendar.DATE, 1);//Inicio do mes
					
					Calendar dateFim = new GregorianCalendar();
					dateFim.setTime(dtInicio);
					dateFim.set(Calendar.DATE, dateFim.getActualMaximum(Calendar.DATE));//Final do mes
					
					// Calendar.MONTH is zero-based, so one is added; iMes runs from 1 to 12 and is
					// what every DAO call and record writer receives.
					int iMes = dateIni.get(Calendar.MONTH) + 1;
					int iAno = dateIni.get(Calendar.YEAR);
					
					for (Aa65 empresa : listaEmpresas){
						// Checked once per company, so cancellation takes effect at a company
						// boundary or in the inner loops, never in the middle of a record.
						if (isCancelado())
							throw new ThreadCanceladaException();
						
						Long aa65id = empresa.getAa65id();
						
						// With code "608", blocks are built per origin company. Each ab83emporigem
						// id linked to this company is loaded as empCentral and passed in the
						// company position of records 10 to 14, 20 and 30, while the declared
						// company goes into the entity position of records 20 and 30. An origin
						// company is written only if it has at least one worker in the month.
						if (codRecEmp.equals("608")){
							List<Long> listaEmpOrigem = new ArrayList<Long>();
						
							// Origin ids come from two queries with the flags 1 and 2,
							// concatenated in that order.
							ListResultSet empOrigemListRs1 = ab83dao.findDadosAb83sEmpOrigemBySEFIP(aa65id, 1);
							ListResultSet empOrigemListRs2 = ab83dao.findDadosAb83sEmpOrigemBySEFIP(aa65id, 2);
							
							for (int i=0; i < empOrigemListRs1.size(); i++)
								listaEmpOrigem.add(empOrigemListRs1.getLong(i, "ab83emporigem"));
							
							for (int i=0; i < empOrigemListRs2.size(); i++)
								listaEmpOrigem.add(empOrigemListRs2.getLong(i, "ab83emporigem"));
							
							if (listaEmpOrigem != null && listaEmpOrigem.size() > 0){
								for (Long aa65idEmpOrigem : listaEmpOrigem){
									if (isCancelado())
										throw new ThreadCanceladaException();
									
									// The final true selects the origin-company variant of the
									// worker query; the non-"608" path below calls the same method
									// with false and a null origin id.
									ListResultSet listRsTrabalhadores = fb01dao.findDadosFb01sTrabalhadoresBySEFIP(aa65id, aa65idEmpOrigem, situacoes, categorias, dateIni.getTime(), dateFim.getTime(), iMes, iAno, true);
									
									if (listRsTrabalhadores != null && listRsTrabalhadores.size() > 0){
										// The origin company is loaded only after workers are
										// found, so an origin with no workers costs no lookup and
										// writes nothing.
										Aa65 empCentral = aa65dao.findEmpresaById(aa65idEmpOrigem);
										
										// Record 10 prints the data of empCentral but receives
										// aa65id, the declared company, for its calcularCAE
										// totals.
										this.gerarTipo10(out, isRescisao, iMes, iAno, categorias, empCentral, aa65id, codRecEmp, cod, valor1, valor, cod2, cod3, valor2, valor3, caeA, caeB, indRet, optSimples);
									
										this.gerarTipo12(out, isRescisao, iMes, iAno, categorias, empCentral, aa65id, codRecEmp, caeC);
										
										this.gerarTipo13(out, isRescisao, iMes, iAno, situacoes, categorias, empCentral, aa65id, codRecEmp);
										
										this.gerarTipo14(out, isRescisao, iMes, iAno, situacoes, categorias, empCentral, aa65id, codRecEmp);
									
										// isEntidadeEmp true makes gerarTipo20 take the entity
										// data from the declared company and skip the cost-center
										// lookups; it then writes the matching record 21.
										this.gerarTipo20(out, isRescisao, empCentral, empresa, null, null, iMes, iAno, codRecEmp, cod3, caeA, categorias, true);
										
										// caeK and caeL are passed only on this path; gerarTipo30
										// uses them as the category and occurrence code of every
										// worker when the code is "608".
										this.gerarTipo30(out, empCentral, empresa, listRsTrabalhadores, null, isRescisao, iMes, iAno, codRecEmp, categorias, caeD, caeE, caeF, caeG, caeH, caeI, caeJ, caeK, caeL);
									}
								}
							}
						} else {
							// Non-"608" path: record 10 and, when their own conditions hold,
							// records 12, 13 and 14 are written once for the declared company,
							// before any entity block.
							this.gerarTipo10(out, isRescisao, iMes, iAno, categorias, empresa, aa65id, codRecEmp, cod, valor1, valor, cod2, cod3, valor2, valor3, caeA, caeB, indRet, optSimples);
							
							this.gerarTipo12(out, isRescisao, iMes, iAno, categorias, empresa, aa65id, codRecEmp, caeC);
							
							this.gerarTipo13(out, isRescisao, iMes, iAno, situacoes, categorias, empresa, aa65id, codRecEmp);
							
							this.gerarTipo14(out, isRescisao, iMes, iAno, situacoes, categorias, empresa, aa65id, codRecEmp);

							// Entity ids (aa80id) of workers linked to an entity in the month come
							// from two queries with the flags 1 and 2 and are concatenated; each
							// id gets its own 20/21/30 block.
							List<Long> listaFb05CentrosCusto = new ArrayList<Long>();
							
							ListResultSet fb05ListRs1 = fb01dao.findDadosFb01sNIsEntidadesVinculadasBySEFIP(aa65id, iMes, iAno, situacoes, categorias, 1);
							ListResultSet fb05ListRs2 = fb01dao.findDadosFb01sNIsEntidadesVinculadasBySEFIP(aa65id, iMes, iAno, situacoes, categorias, 2);
							
							for (int i=0; i < fb05ListRs1.size(); i++)
								listaFb05CentrosCusto.add(fb05ListRs1.getLong(i, "aa80id"));
							
							for (int i=0; i < fb05ListRs2.size(); i++)
								listaFb05CentrosCusto.add(fb05ListRs2.getLong(i, "aa80id"));
							
							if (listaFb05CentrosCusto != null && listaFb05CentrosCusto.size() > 0){
								for (Long aa80id : listaFb05CentrosCusto){
									if (isCancelado())
										throw new ThreadCanceladaException();
									
									// The cost-center ids tied to this company and entity narrow
									// both the worker query and the calcularCAE sums of the block.
									Set<Long> fb05CCusto = fb05dao.findFb05sCentrosCustoByIdEmpresaAndIdEntidade(aa65id, aa80id);
									
									ListResultSet listRsTrabalhadores = fb01dao.findDadosFb01sTrabalhadoresVinculadosBySEFIP(aa65id, situacoes, categorias, dateIni.getTime(), dateFim.getTime(), iMes, iAno, fb05CCusto);
									
									// Entities whose cost centers have no workers in the month are
									// skipped, so no record 20 is written without at least one
									// record 30 after it.
									if (listRsTrabalhadores != null && listRsTrabalhadores.size() > 0){
										this.gerarTipo20(out, isRescisao, empresa, null, aa80id, fb05CCusto, iMes, iAno, codRecEmp, cod3, caeA, categorias, false);
										
										// empresaCentral is null here; gerarTipo30 reads it only
										// when the code is "608", which this branch excludes.
										this.gerarTipo30(out, empresa, null, listRsTrabalhadores, fb05CCusto, isRescisao, iMes, iAno, codRecEmp, categorias, caeD, caeE, caeF, caeG, caeH, caeI, caeJ, null, null);
									}
								}
							}
							
							// Workers not linked to any entity are selected with the false flag
							// and written as records 30 directly after the entity blocks, with no
							// record 20 of their own.
							ListResultSet listRsTrabalhadoresND = fb01dao.findDadosFb01sTrabalhadoresBySEFIP(aa65id, null, situacoes, categorias, dateIni.getTime(), dateFim.getTime(), iMes, iAno, false);
							
							if (listRsTrabalhadoresND != null && listRsTrabalhadoresND.size() > 0){
								// The cost centers for these unlinked workers are looked up under
								// the company that centralizes table "Ab20" for this company, and
								// that set limits their calcularCAE sums.
								Long aa65idCentral = aa652dao.findEmpCentralizadoraByEmpresaAndTabela(aa65id, "Ab20");
								
								this.gerarTipo30(out, empresa, null, listRsTrabalhadoresND, ab20dao.findCentrosCustoNaoVinculadosBySEFIP(aa65idCentral, aa65id), isRescisao, iMes, iAno, codRecEmp, categorias, caeD, caeE, caeF, caeG, caeH, caeI, caeJ, null, null);
							}
						}
					}
				}
					
				//TRAILER DA EMPRESA
				out.print(90, 2);
				// Trailer: type 90, a fixed run of 51 nines, 306 spaces and "*". It is written
				// even when no company was found, so a finished file always has at least a header
				// and a trailer.
				out.print("999999999999999999999999999999999999999999999999999", 51);
				out.print(StringUtils.space(306));
				out.print("*", 1);//"*"
				out.newLine();
			} finally {
				// The file is closed on every exit, normal or exceptional; nothing here deletes
				// it, so the lines written before a failure or cancellation stay in the file.
				out.close();
			}
		} catch (Exception e) {
			// Exceptions are rethrown unchanged, so callers see the original ValidacaoException,
			// ThreadCanceladaException or DAO error.
			throw e;
		} 
	}
	
	/**
	 * Writes one record 10 for the company. Each amount is rounded to two decimals, formatted,
	 * passed through StringUtils.filtrarNumeros and printed at its width with '0' fill. Depending
	 * on codRecEmp, cod and valor, several fields are forced to fixed values. caeBase and codPG
	 * are the calcularCAE codes for the two computed totals.
	 */
	private void gerarTipo10(TextFile out, boolean isRescisao, int iMes, int iAno, Set<Integer> categorias, Aa65 empresa, Long aa65id, 
			String codRecEmp, String cod, Decimal valor1, Decimal valor, String cod2, String cod3, Decimal valor2, Decimal valor3,
			String caeBase, String codPG, String indRet, boolean optSimples){
	
		// The format has at least two fraction digits and no grouping; the decimal separator
		// depends on the default locale.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		
		// Inscription rule shared by every record writer: type 1 uses aa65ni, any other non-zero
		// type uses aa65cei, and type 0 leaves type 0 with the number "0".
		int tpInscEmpresa = 0;
		String nIscEmpresa = "0";
		if (empresa.getAa65sfpti1() != 0){
			tpInscEmpresa = empresa.getAa65sfpti1();
			nIscEmpresa = (tpInscEmpresa == 1) ? empresa.getAa65ni() : empresa.getAa65cei();
		}
		
		// Street, number and complement are joined with single spaces, skipping null parts; with
		// no street the address stays null and prints as empty through retirarAcentosCedilha.
		String enderecoEmp = null;
		if (empresa.getAa65endereco() != null){
			if (empresa.getAa65numero() != null)
				enderecoEmp = empresa.getAa65endereco() + " " + empresa.getAa65numero();
			else
				enderecoEmp = empresa.getAa65endereco();
			
			if (empresa.getAa65complem() != null)
				enderecoEmp += " " + empresa.getAa65complem();
		}
		
		String salario = null;
		// isRem0 holds for the listed recolhimento codes; those codes blank the salary field and
		// the other-remuneration field.
		boolean isRem0 = isCodigoValido(new String[]{"145","307","317","327","337","345","640","660"}, codRecEmp);
		boolean isMotivoRemZero = isCodigoValido(new String[]{"604","647","825","833","868"}, cod);
		
		Set<Integer> remuneracaoZeradaList = new HashSet<Integer>();
		remuneracaoZeradaList.add(2);
		remuneracaoZeradaList.add(3);
		remuneracaoZeradaList.add(6);
		
		// remuneracaoZeradaList holds Integers, so valor is compared by numeric value.
		boolean isValorRemZerada = false;
		// A valor equal to 2, 3 or 6 forces the salary field to "00" and blanks the
		// other-remuneration field.
		for (Integer codZerado : remuneracaoZeradaList)
			if (valor != null && valor.compareTo(new Decimal(codZerado.intValue())) == 0) isValorRemZerada = true;
		
		// Order of precedence: a motive code in cod or a matching valor gives "00"; otherwise a
		// null valor1 or an isRem0 code gives an empty field; only after that is valor1 formatted.
		if (isMotivoRemZero || isValorRemZerada){
			salario = "00";
		} else {
			if (valor1 == null || isRem0)
				salario = "";
			else {
				// valor1 is rounded to two decimals before formatting.
				salario = nf.format(valor1.round(2));
				salario = StringUtils.filtrarNumeros(salario);
				if (salario.length() == 1)
					salario += "0";
			}
		}
		
		String outrasRemuneracoes = null;
		if (isRem0 || isValorRemZerada){
			outrasRemuneracoes = "";
		} else {
			// Codes "582" and "868" in cod give "0000", unless the isRem0 or zero-remuneration
			// case has already blanked the field; otherwise cod2 is printed, or nothing when it is
			// null.
			if (cod != null && (cod.equals("582") || cod.equals("868"))){
				outrasRemuneracoes = "0000";
			} else {
				outrasRemuneracoes = (cod2 != null) ? cod2 : "";
			}
		}
		
		// compDecTerc is "0" for the listed recolhimento codes or when cod is "868"; otherwise it
		// is valor2 formatted, and it stays null when valor2 is null. It is printed at width 1.
		boolean isDecTercZero = isCodigoValido(new String[]{"130","135","150","155","211","317","337","608"}, codRecEmp);
		String compDecTerc = null;
		if (!isDecTercZero && (cod == null || !cod.equals("868"))){
			if (valor2 != null)
				compDecTerc = nf.format(valor2.round(2));
		} else {
			compDecTerc = "0";
		}
		
		String baseCalulo = null;
		// cod3 is used only for these four codes; any other code, or a null cod3, prints an empty
		// four-character field.
		if (isCodigoValido(new String[]{"115","150","211","650"}, codRecEmp) && cod3 != null)
			baseCalulo = cod3;
		else
			baseCalulo = "";
		
		// valor3 is printed only when cod is "639" and valor3 is present; otherwise five spaces
		// are passed to a field printed at width 5 with '0' fill.
		String outrosValores = (cod != null && cod.equals("639") && valor3 != null) ? StringUtils.filtrarNumeros(nf.format(valor3.round(2))) : "     ";
		
		// Computed only outside rescission and only for code "115"; every other case prints zero.
		// caeBase is summed by calcularCAE over all workers of the company, with ab83id and the
		// cost-center set left null.
		Decimal caeDev = (!isRescisao && codRecEmp.equals("115")) ? this.calcularCAE(aa65id, null, null, caeBase, iMes, iAno, categorias) : new Decimal(0);
		
		boolean isContAssist = isCodigoValido(new String[]{"115","150","155","608"}, codRecEmp);
		// Same scheme with codPG, for the codes "115", "150", "155" and "608".
		Decimal contFedAssist = (!isRescisao && isContAssist) ? this.calcularCAE(aa65id, null, null, codPG, iMes, iAno, categorias) : new Decimal(0);
		
		//HEADER
		out.print(10, 2);//TIPO DO REGISTRO
		out.print(tpInscEmpresa, 1);//TIPO DE INSCRICAO DA EMPRESA
		out.print(StringUtils.filtrarNumeros(nIscEmpresa), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
		out.print(0, 36, '0', true);
		
		out.print(retirarAcentosCedilha(empresa.getAa65rs()), 40);//NOME OU RAZÃO SOCIAL
		out.print(retirarAcentosCedilha(enderecoEmp), 50);//ENDEREÇO DA EMPRESA
		out.print(retirarAcentosCedilha(empresa.getAa65bairro()), 20);//BAIRRO
		// A company without a CEP record prints null in the 8-character field.
		out.print((empresa.getAa62ByAa65cep() == null) ? null : empresa.getAa62ByAa65cep().getAa62cep(), 8);//CEP ENDERECO DA EMPRESA
		// The company must have a municipality with a state; the city name and UF are read through
		// it with no null check.
		out.print(retirarAcentosCedilha(empresa.getAa601ByAa65municipio().getAa601nome()), 20);//MUNICIPIO DA EMPRESA
		out.print(empresa.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);//UF DA EMPRESA
		out.print(StringUtils.filtrarNumeros(empresa.getAa65dddfone() + empresa.getAa65fone()), 12, '0', true);//NUMERO DE FONE DA EMPRESA
		// "S" is printed only for a non-rescission run with optSimples set.
		out.print((isRescisao) ? "N" : (optSimples) ? "S" : "N", 1);
		out.print(StringUtils.filtrarNumeros(empresa.getAa65cnae()),7);//CNAE FISCAL DA EMPRESA
		// indRet is printed only outside rescission; a rescission run always prints "N".
		out.print((!isRescisao) ? indRet : "N",1);
		out.print(salario, 2);
		out.print(compDecTerc, 1);
		out.print(valor, 1);
		out.print(cod, 3);
		out.print(outrasRemuneracoes, 4);
		out.print(baseCalulo, 4);
		out.print(outrosValores, 5, '0', true);
		// Example: a caeDev of 1234.5 is rounded to 1234.50 and formatted with two decimals, then
		// goes through filtrarNumeros and the 15-wide print with '0' fill. The same pattern
		// applies to every amount in the record writers.
		out.print(StringUtils.filtrarNumeros(nf.format(caeDev.round(2))), 15, '0', true);
		out.print(StringUtils.filtrarNumeros(nf.format(contFedAssist.round(2))), 15, '0', true);
		out.print(0, 15, '0', true);
		out.print(0, 1);
		out.print(0, 14, '0', true);
		out.print(StringUtils.space(16));
		out.print(0, 45, '0', true);
		out.print(StringUtils.space(4));//FILLER
		out.print("*", 1);//"*"
		out.newLine();
	}
	
	/**
	 * Writes record 12 only if an Fb40 row exists for the month and year. The lookup takes no
	 * company, so the same Fb40 values are written for every company in the run. Amounts come
	 * straight from Fb40, except the first one, which may be computed from codigoCae.
	 */
	private void gerarTipo12(TextFile out, boolean isRescisao, int iMes, int iAno, Set<Integer> categorias, Aa65 empresa, Long aa65id,
			String codRecEmp, String codigoCae){
		Fb40 fb40 = fb40dao.findInformacoesAdicionaisEmpresaByMesAno(iMes, iAno);
		
		if (fb40 != null){
			int tpInscEmpresa = 0;
			String nIscEmpresa = "0";
			if (empresa.getAa65sfpti1() != 0){
				tpInscEmpresa = empresa.getAa65sfpti1();
				nIscEmpresa = (tpInscEmpresa == 1) ? empresa.getAa65ni() : empresa.getAa65cei();
			}
			
			// This code list is wider than the one in record 10; these codes force the first
			// amount to zero.
			boolean isRem0 = isCodigoValido(new String[]{"130","135","145","211","307","317","327","337","345","640","650","660"}, codRecEmp);
			
			Decimal licMat = null;
			// For other codes, Fb40's own amount is used when it is positive; a zero or negative
			// value falls back to the calcularCAE total for codigoCae over the whole company.
			if (isRem0)
				licMat = new Decimal(0);
			else
				licMat = (fb40.getFb40dedlicmat().compareTo(new Decimal(0)) > 0) ? fb40.getFb40dedlicmat() : this.calcularCAE(aa65id, null, null, codigoCae, iMes, iAno, categorias);
			
			// Origin codes map 0 to "E", 1 to "P" and 2 to "A", and anything else to empty; a
			// rescission run prints empty regardless.
			String origem = (fb40.getFb40origemrec() == 0) ? "E" : (fb40.getFb40origemrec() == 1) ? "P" : ((fb40.getFb40origemrec() == 2) ? "A" : "");
			
			// A zero number, year or court value prints as empty; otherwise the value is
			// zero-padded, e.g. a process number 42 becomes "00000000042" in its 11-character
			// field.
			String procNumero = (fb40.getFb40procnum() == 0) ? "" : String.format("%011d", fb40.getFb40procnum());
			String procAno = (fb40.getFb40procano() == 0) ? "" : String.format("%04d", fb40.getFb40procano());
			String procVara = (fb40.getFb40procvara() == 0) ? "" : String.format("%05d", fb40.getFb40procvara());
			
			// Each period date prints as yyyyMM, or as six spaces when it is missing.
			String procPerInicial = (fb40.getFb40procdti() != null) ? new SimpleDateFormat("yyyyMM").format(fb40.getFb40procdti()) : StringUtils.space(6);
			String procPerFinal = (fb40.getFb40procdtf() != null) ? new SimpleDateFormat("yyyyMM").format(fb40.getFb40procdtf()) : StringUtils.space(6);
			
			String compPerInicial = (fb40.getFb40compdti() != null) ? new SimpleDateFormat("yyyyMM").format(fb40.getFb40compdti()) : StringUtils.space(6);
			String compPerFinal = (fb40.getFb40compdtf() != null) ? new SimpleDateFormat("yyyyMM").format(fb40.getFb40compdtf()) : StringUtils.space(6);
			
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMinimumFractionDigits(2);
			nf.setGroupingUsed(false);
			
			//HEADER
			out.print(12, 2);//TIPO DO REGISTRO
			out.print(tpInscEmpresa, 1);//TIPO DE INSCRICAO DA EMPRESA
			out.print(StringUtils.filtrarNumeros(nIscEmpresa), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
			out.print(0, 36, '0', true);
			
			out.print(StringUtils.filtrarNumeros(nf.format(licMat.round(2))), 15, '0', true);//valor
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40recevedesp())), 15, '0', true);//valor
			out.print((!isRescisao) ? origem : "", 1);
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40prodpf())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40prodpj())), 15, '0', true);//valor 
			out.print(procNumero, 11);
			out.print(procAno, 4);
			out.print(procVara, 5);
			out.print(procPerInicial, 6);
			out.print(procPerFinal, 6);
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40compvlr())), 15, '0', true);//valor 
			out.print(compPerInicial, 6);
			out.print(compPerFinal, 6);
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40cainss())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40caent())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40cacom())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40cacoment())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40caevedesp())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40parcfgts1())), 15, '0', true);//valor 
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40parcfgts2())), 15, '0', true);//valor
			out.print(StringUtils.filtrarNumeros(nf.format(fb40.getFb40parcfgts3())), 15, '0', true);//valor
			out.print(0, 15, '0', true);
			out.print(0, 45, '0', true);
			out.print(StringUtils.space(6));//FILLER
			out.print("*", 1);//"*"
			out.newLine();
		}
	}
	
	/**
	 * Writes record 13 lines for workers whose registered data (ab83 columns) differs from the
	 * data held for the month (fb01 columns). It is skipped for rescission runs and for the listed
	 * codes. Each worker is handled once, on the first row returned for its ab83id, and at most
	 * two changes are written per worker.
	 */
	private void gerarTipo13(TextFile out, boolean isRescisao, int iMes, int iAno, Set<Integer> situacoes, Set<Integer> categorias, 
								Aa65 empresa, Long aa65id, String codRecEmp){
		SimpleDateFormat dt = new SimpleDateFormat("ddMMyyyy");
		boolean isTipo13 = isCodigoValido(new String[]{"130","135","150","155","317","337","608"}, codRecEmp);
		
		if (!isRescisao && !isTipo13){
			// gerarTipo14 runs this same query again for the same company and month.
			ListResultSet empList = fb01dao.findDadosFb01sBySEFIP(aa65id, iMes, iAno, situacoes, categorias);
			
			if (empList != null && empList.size() > 0){
				// Holds the ab83ids already handled; later rows for the same worker are skipped
				// whether or not the first row produced a line.
				Set<Long> listaIdsFb01Imp = new HashSet<Long>();
				
				int tpInsc = 0;
				String nIsc = "0";
				if (empresa.getAa65sfpti1() != 0){
					tpInsc = empresa.getAa65sfpti1();
					nIsc = (tpInsc == 1) ? empresa.getAa65ni() : empresa.getAa65cei();
				}
				
				for (int i=0; i < empList.size(); i++){
					if (!listaIdsFb01Imp.contains(empList.getLong(i, "ab83id"))){						
						List<String> listaMotivosMudanca = new ArrayList<String>();
						List<String> listaValoresMudanca = new ArrayList<String>();
						
						// Null text columns become empty strings, so the equals comparisons below
						// treat null and empty alike; fb01codigo and ab83codigo are not defaulted
						// and must be present.
						String ctpsNumFb01 = (empList.getString(i, "fb01ctpsnum") != null) ? empList.getString(i, "fb01ctpsnum") : ""; 
						String ctpsSerieFb01 = (empList.getString(i, "fb01ctpsserie") != null) ? empList.getString(i, "fb01ctpsserie") : "";
						String nomeFb01 = (empList.getString(i, "fb01nome") != null) ? empList.getString(i, "fb01nome") : "";
						String nitNumFb01 = (empList.getString(i, "fb01nit") != null) ? empList.getString(i, "fb01nit") : "";
						String nIscFb01 = empList.getString(i, "fb01codigo");			
						Date dateADissAdmissaoFb01 = empList.getDate(i, "fb01dtadmis");
						String cboValorFb01 = (empList.getString(i, "cboValor") != null) ? empList.getString(i, "cboValor") : "";
						Date dateNascFb01 = empList.getDate(i, "fb01nasc");
						
						String ctpsNumAb83 = (empList.getString(i, "ab83ctpsnum") != null) ? empList.getString(i, "ab83ctpsnum") : ""; 
						String ctpsSerieAb83 = (empList.getString(i, "ab83ctpsserie") != null) ? empList.getString(i, "ab83ctpsserie") : "";
						String nomeAb83 = (empList.getString(i, "ab83nome") != null) ? empList.getString(i, "ab83nome") : "";
						String nitNumAb83 = (empList.getString(i, "ab83nit") != null) ? empList.getString(i, "ab83nit") : "";
						String nIscAb83 = empList.getString(i, "ab83codigo");			
						Date dateADissAdmissAb83 = empList.getDate(i, "ab83dtadmis");
						String cboValorAb83 = (empList.getString(i, "cboTrab") != null) ? empList.getString(i, "cboTrab") : "";
						Date dateNasc = empList.getDate(i, "ab83nasc");
						
						String sefip = empList.getString(i, "aa44sefip");
						
						// Each difference adds a motive code and the new value from the ab83 side,
						// in a fixed order: CTPS, name, NIT, code, admission date, CBO, birth
						// date. The CTPS number and series are compared as one concatenated
						// string.
						if (!(ctpsNumAb83 + ctpsSerieAb83).equals(ctpsNumFb01 + ctpsSerieFb01)){
							listaMotivosMudanca.add("403");
							listaValoresMudanca.add(StringUtils.filtrarNumeros(ctpsNumAb83 + ctpsSerieAb83));
						}
						
						if (!nomeAb83.equals(nomeFb01)){
							listaMotivosMudanca.add("404");
							listaValoresMudanca.add(nomeAb83);
						}
						
						if (!nitNumAb83.equals(nitNumFb01)){
							listaMotivosMudanca.add("405");
							listaValoresMudanca.add(StringUtils.filtrarNumeros(nitNumAb83));
						}
						
						if (!nIscAb83.equals(nIscFb01)){
							listaMotivosMudanca.add("406");
							listaValoresMudanca.add(nIscAb83);
						}
						
						// The dates are compared in days through MetodosDiversos.dateDif, and a
						// non-zero result records motive 408 with the registered date; both dates
						// must be present.
						if (MetodosDiversos.dateDif(dateADissAdmissAb83, dateADissAdmissaoFb01, MetodosDiversos.TipoData.DIAS) != 0){
							listaMotivosMudanca.add("408");
							listaValoresMudanca.add(new SimpleDateFormat("ddMMyyyy").format(dateADissAdmissAb83));
						}
							
						if (!cboValorAb83.equals(cboValorFb01)){
							listaMotivosMudanca.add("427");
							
							// A CBO of five or more characters is cut to its first four characters
							// and prefixed with "0", so "252105" becomes "02521"; shorter values
							// are written as they are.
							if (cboValorAb83 != null && cboValorAb83.length() >= 5){
								String cutCbo = cboValorAb83.substring(0, 4);
								
								cboValorAb83 = "0" + cutCbo;
							}
							
							listaValoresMudanca.add(cboValorAb83);
						}
							
						if (MetodosDiversos.dateDif(dateNasc, dateNascFb01, MetodosDiversos.TipoData.DIAS) != 0){
							listaMotivosMudanca.add("428");
							listaValoresMudanca.add(new SimpleDateFormat("ddMMyyyy").format(dateNasc));
						}
									
						if (listaValoresMudanca != null && listaValoresMudanca.size() > 0){
							// Only the first two motives found are written, one line each; e.g. a
							// worker whose name, NIT and birth date all differ gets lines for 404
							// and 405, and 428 is not written.
							int maxIt = (listaValoresMudanca.size() >= 2) ? 2 : 1; 
							
							for (int j=0; j < maxIt; j++){
								//HEADER
								out.print(13, 2);//TIPO DO REGISTRO
								out.print(tpInsc, 1);//TIPO DE INSCRIÇÃO DA EMPRESA
								out.print(StringUtils.filtrarNumeros(nIsc), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
								out.print(0, 36, '0', true);
								
								// The identifying fields of the line (NIT, admission, category,
								// code, CTPS, name) come from the fb01 side, while the motive
								// value carries the data from the ab83 side.
								out.print(StringUtils.filtrarNumeros(nitNumFb01), 11);
								out.print(dt.format(dateADissAdmissaoFb01), 8);
								out.print(StringUtils.filtrarNumeros(sefip), 2);
								out.print(nIscFb01, 11, '0', true);
								// An empty CTPS number or series is filled with spaces instead of
								// zeros, so a worker without a CTPS gets a blank field rather than
								// "0000000".
								out.print(StringUtils.filtrarNumeros(ctpsNumFb01), 7, ((ctpsNumFb01.equals("")) ? ' ' : '0'), true);
								out.print(StringUtils.filtrarNumeros(ctpsSerieFb01), 5, ((ctpsSerieFb01.equals("")) ? ' ' : '0'), true);
								out.print(retirarAcentosCedilha(nomeFb01), 70);
								out.print(StringUtils.space(14));
								out.print(StringUtils.space(11));
								out.print(listaMotivosMudanca.get(j), 3);
								out.print(listaValoresMudanca.get(j), 70);
								out.print(StringUtils.space(94));//FILLER
								out.print("*", 1);
								out.newLine();
							}
						}
						
						// The worker is marked as handled even when no change was found, so a
						// later row for the same worker with different values adds no lines.
						listaIdsFb01Imp.add(empList.getLong(i, "ab83id"));
					}
				}
			}
		}
	}
	
	/**
	 * Writes record 14 for workers admitted in the competence month or whose address differs
	 * between the ab83 and fb01 columns. It uses the same skip rule and the same once-per-worker
	 * rule as record 13, and further limits rows to the categories "01" to "07".
	 */
	private void gerarTipo14(TextFile out, boolean isRescisao, int iMes, int iAno, Set<Integer> situacoes, Set<Integer> categorias, Aa65 empresa, Long aa65id, String codRecEmp){
		SimpleDateFormat dt = new SimpleDateFormat("ddMMyyyy");
		boolean isTipo14 = isCodigoValido(new String[]{"130","135","150","155","317","337","608"}, codRecEmp);
		
		if (!isRescisao && !isTipo14){
			ListResultSet empList = fb01dao.findDadosFb01sBySEFIP(aa65id, iMes, iAno, situacoes, categorias);
		
			if (empList != null && empList.size() > 0){
				// Rows with any other aa44sefip value, including null, fail isCodigoValido and are
				// ignored.
				String[] relSefip = new String[]{"01","02","03","04","05","06","07"};
				Set<Long> listaIdsFb01Imp = new HashSet<Long>();
				
				int tpInsc = 0;
				String nIsc = "0";
				if (empresa.getAa65sfpti1() != 0){
					tpInsc = empresa.getAa65sfpti1();
					nIsc = (tpInsc == 1) ? empresa.getAa65ni() : empresa.getAa65cei();
				}
				
				for (int i=0; i < empList.size(); i++){
					if (!listaIdsFb01Imp.contains(empList.getLong(i, "ab83id")) && isCodigoValido(relSefip, empList.getString(i, "aa44sefip"))){
						boolean isMudancaLocalTrabalho = false;
						
						String enderecoFb01 = empList.getString(i, "fb01endereco");
						String enderecoAb83 = empList.getString(i, "ab83endereco");
						
						String bairroFb01 = empList.getString(i, "fb01bairro");
						String bairroAb83 = empList.getString(i, "ab83bairro");
						
						String cepFb01 = empList.getString(i, "cepValor");
						String cepAb83 = empList.getString(i, "cepTrab");
						
						String munValorFb01 = empList.getString(i, "munValor");
						String munValorAb83 = empList.getString(i, "munTrab");
						
						String ufValorFb01 = empList.getString(i, "ufValor");
						String ufValorAb83 = empList.getString(i, "ufTrab");
						
						// Each of the five address parts counts as changed when exactly one side
						// is null, or when both are present and differ; two nulls count as equal.
						if ((enderecoFb01 == null && enderecoAb83 != null) || (enderecoFb01 != null && enderecoAb83 == null) || (enderecoFb01 != null && enderecoAb83 != null && !enderecoFb01.equals(enderecoAb83)))
							isMudancaLocalTrabalho = true;
						
						if ((bairroFb01 == null && bairroAb83 != null) || (bairroFb01 != null && bairroAb83 == null) || (bairroFb01 != null && bairroAb83 != null && !bairroFb01.equals(bairroAb83)))
							isMudancaLocalTrabalho = true;
						
						if ((cepFb01 == null && cepAb83 != null) || (cepFb01 != null && cepAb83 == null) || (cepFb01 != null && cepAb83 != null && !cepFb01.equals(cepAb83)))
							isMudancaLocalTrabalho = true;
						
						if ((munValorFb01 == null && munValorAb83 != null) || (munValorFb01 != null && munValorAb83 == null) || (munValorFb01 != null && munValorAb83 != null && !munValorFb01.equals(munValorAb83)))
							isMudancaLocalTrabalho = true;
						
						if ((ufValorFb01 == null && ufValorAb83 != null) || (ufValorFb01 != null && ufValorAb83 == null) || (ufValorFb01 != null && ufValorAb83 != null && !ufValorFb01.equals(ufValorAb83)))
							isMudancaLocalTrabalho = true;
						
						// The worker's admission date must be present; it decides the "admitted
						// this month" case.
						Calendar dateAdis = new GregorianCalendar();
						dateAdis.setTime(empList.getDate(i, "ab83dtadmis"));
						
						// iMes is 1-based and Calendar.MONTH is 0-based, hence iMes - 1; e.g. an
						// admission in March matches iMes 3 when its year is also iAno.
						if ((iMes - 1 == dateAdis.get(Calendar.MONTH) && iAno == dateAdis.get(Calendar.YEAR)) || isMudancaLocalTrabalho){
							// retirarAcentosCedilha turns a null street into an empty string
							// before a present number is appended after a space;
							// retirarEspacoDuplo is applied when printing.
							String enderecoTrab = retirarAcentosCedilha(empList.getString(i, "ab83endereco"));
							
							if (empList.getString(i, "ab83numero") != null)
								enderecoTrab += " " + empList.getString(i, "ab83numero");
							
							String ctpsNum = (empList.getString(i, "ab83ctpsnum") != null) ? empList.getString(i, "ab83ctpsnum") : ""; 
							String ctpsSerie = (empList.getString(i, "ab83ctpsserie") != null) ? empList.getString(i, "ab83ctpsserie") : "";
							
							//HEADER
							out.print(14, 2);
							// The line is built from the ab83 side throughout, unlike record 13,
							// which identifies the worker by the fb01 values.
							out.print(tpInsc, 1);
							out.print(StringUtils.filtrarNumeros(nIsc), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
							out.print(0, 36, '0', true);
							
							out.print(StringUtils.filtrarNumeros(empList.getString(i, "ab83nit") + ""), 11);//NIT
							out.print(dt.format(empList.getDate(i, "ab83dtadmis")), 8);//DATA DE ADMISSAO
							out.print(StringUtils.filtrarNumeros(empList.getString(i, "aa44sefip")), 2);//CODIGO SEFIP
							out.print(retirarAcentosCedilha(empList.getString(i, "ab83nome")), 70);//NOME
							out.print(StringUtils.filtrarNumeros(ctpsNum), 7, ((ctpsNum.equals("")) ? ' ' : '0'), true);
							out.print(StringUtils.filtrarNumeros(ctpsSerie), 5, ((ctpsSerie.equals("")) ? ' ' : '0'), true);
							out.print(retirarEspacoDuplo(enderecoTrab), 50);
							out.print(retirarAcentosCedilha(empList.getString(i, "ab83bairro")), 20);
							// The CEP printed is the worker's own cepTrab, the same column
							// compared above.
							out.print(StringUtils.filtrarNumeros(empList.getString(i, "cepTrab")), 8);
							out.print(retirarAcentosCedilha(empList.getString(i, "munTrab")), 20);
							out.print(empList.getString(i, "ufTrab"), 2);
							
							out.print(StringUtils.space(103));//FILLER
							
							out.print("*", 1);
							out.newLine();
						}
						
						// As in record 13, the worker is marked as handled whether or not a line
						// was written.
						listaIdsFb01Imp.add(empList.getLong(i, "ab83id"));
					}
				}
			}
		}
	}
	
	/**
	 * Writes record 20 for an entity and then its record 21. With isEntidadeEmp the entity is
	 * empresaCentral, a company record; otherwise it is the Aa80 reached through the Fb05 that
	 * links empresa and aa80id. fb05cCusto limits the calcularCAE sum, and caeBase is the code
	 * summed.
	 */
	private void gerarTipo20(TextFile out, boolean isRescisao, Aa65 empresa, Aa65 empresaCentral, Long aa80id, Set<Long> fb05cCusto, int iMes, int iAno,
						String codRecEmp, String cod_aux, String caeBase, Set<Integer> categorias, boolean isEntidadeEmp){
		int tpInscEmpresa = 0;
		String nIscEmpresa = "0";
		if (empresa.getAa65sfpti1() != 0){
			tpInscEmpresa = empresa.getAa65sfpti1();
			nIscEmpresa = (tpInscEmpresa == 1) ? empresa.getAa65ni() : empresa.getAa65cei();
		}
		
		int tpInscEntidade = 0;
		String nIscEntidade = "0";
		String nomeRsEntidade = null;
		String enderecoEntidade = null;
		String bairroEntidade = null;
		String cepEntidade = null;
		String munEntidade = null;
		String ufEntidade = null;
		
		if (isEntidadeEmp){
			if (empresaCentral.getAa65sfpti1() != 0){
				tpInscEntidade = empresaCentral.getAa65sfpti1();
				nIscEntidade = (tpInscEntidade == 1) ? empresaCentral.getAa65ni() : empresaCentral.getAa65cei();
			}
			
			// Names longer than 40 characters are cut to 40 before accents are replaced. The
			// replacement keeps one character for each character, so the result still fits the
			// 40-wide field.
			nomeRsEntidade = (empresaCentral.getAa65rs() != null && empresaCentral.getAa65rs().length() > 40) ? retirarAcentosCedilha(empresaCentral.getAa65rs().substring(0,40)) : 
							retirarAcentosCedilha(empresaCentral.getAa65rs());
			
			// Street and number are joined with no separator between them.
			enderecoEntidade = retirarAcentosCedilha(empresaCentral.getAa65endereco()) + empresaCentral.getAa65numero();
			bairroEntidade = retirarAcentosCedilha(empresaCentral.getAa65bairro());
			cepEntidade = (empresaCentral.getAa62ByAa65cep() == null) ? "" : empresaCentral.getAa62ByAa65cep().getAa62cep();
			munEntidade = empresaCentral.getAa601ByAa65municipio().getAa601nome();
			ufEntidade = empresaCentral.getAa601ByAa65municipio().getAa60().getAa60uf();
			
		} else {
			// An Fb05 must exist for this company and entity; its Ab80 leads to the Aa80 that
			// holds the entity's registration data, and only the inscription type is read from the
			// Fb05 itself.
			Fb05 fb05 = fb05dao.findFb05ByIdEmpresaAndIdEntidade(empresa.getAa65id(), aa80id);
			Aa80 aa80 = fb05.getAb80().getAa80();
						
			if (fb05.getFb05sfpti1() != 0){
				tpInscEntidade = fb05.getFb05sfpti1();
				nIscEntidade = (tpInscEntidade == 1) ? aa80.getAa80ni() : aa80.getAa80cei();
			}
			
			nomeRsEntidade = (aa80.getAa80nome() != null && aa80.getAa80nome().length() > 40) ? 
							retirarAcentosCedilha(aa80.getAa80nome().substring(0, 40)) : retirarAcentosCedilha(aa80.getAa80nome());//NOME OU RAZÃO SOCIAL
							
			enderecoEntidade = retirarAcentosCedilha(aa80.getAa80endereco()) + aa80.getAa80numero();//ENDEREÇO
			bairroEntidade = retirarAcentosCedilha(aa80.getAa80bairro());//BAIRRO
			cepEntidade = (aa80.getAa62ByAa80cep() == null) ? ""  : aa80.getAa62ByAa80cep().getAa62cep();//CEP
			// Municipality and UF fall back to empty when the Aa80 has no municipality.
			munEntidade = (aa80.getAa601() == null) ? "" : aa80.getAa601().getAa601nome();//MUNICIPIO
			ufEntidade = (aa80.getAa601() == null) ? "" : aa80.getAa601().getAa60().getAa60uf();//UF
		}
		
		// cod_aux is printed only for the listed codes and only when present; otherwise the 4-wide
		// field is empty.
		String remEntidade = (isCodigoValido(new String[]{"130","135","155","608"}, codRecEmp) && cod_aux != null) ? cod_aux : "";
		boolean isCNAE = isCodigoValido(new String[]{"150","155","608"}, codRecEmp);
		// In entity mode the totals are searched under empresaCentral, which on the "608" path is
		// the declared company.
		Long aa65idBusca = (isEntidadeEmp) ? empresaCentral.getAa65id() : empresa.getAa65id(); 
		Decimal caeEntidade = (!isRescisao && isCNAE) ? this.calcularCAE(aa65idBusca, null, fb05cCusto, caeBase, iMes, iAno, categorias) : new Decimal(0);
		
		Decimal retencao = new Decimal(0);
		Decimal excesso = new Decimal(0);
		Long fb05idccusto = null;
		// For "608" no cost center is looked up, so fb05idccusto stays null, retention and excess
		// stay zero, and record 21 receives null.
		if (!codRecEmp.equals("608")){
			fb05idccusto = fb05dao.findFb05IdCCustoByIdEmpresaAndIdEntidade(empresa.getAa65id(), aa80id);
			// Fb42 is keyed by year, month and cost-center id; retention is taken only for codes
			// "150" and "155", and excess only for "211".
			Fb42 fb42 = fb42dao.findByUniqueKey(iAno, iMes, fb05idccusto);
			
			if (fb42 != null){
				if (codRecEmp.equals("150") || codRecEmp.equals("155")) retencao = fb42.getFb42ret();
				if (codRecEmp.equals("211")) excesso = fb42.getFb42fat();
			}
		}
		
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		
		//HEADER
		out.print(20, 2);
		out.print(tpInscEmpresa, 1);
		out.print(StringUtils.filtrarNumeros(nIscEmpresa), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
		out.print(tpInscEntidade, 1);
		out.print(StringUtils.filtrarNumeros(nIscEntidade), 14, '0', true);//NUMERO DE INSCRIÇÃO DA ENTIDADE
		out.print(0, 21, '0', true);
		
		out.print(retirarAcentosCedilha(nomeRsEntidade), 40);
		out.print(retirarAcentosCedilha(enderecoEntidade), 50);
		out.print(retirarAcentosCedilha(bairroEntidade), 20);
		out.print(StringUtils.filtrarNumeros(cepEntidade), 8);
		out.print(retirarAcentosCedilha(munEntidade), 20);
		out.print(ufEntidade, 2);
		out.print(remEntidade, 4);
		out.print(StringUtils.filtrarNumeros(nf.format(caeEntidade.round(2))), 15, '0', true);
		out.print(0, 15, '0', true);
		out.print(0, 1, '0', true);//FILLER
		out.print(0, 14, '0', true);
		
		out.print(StringUtils.filtrarNumeros(nf.format(retencao.round(2))), 15, '0', true);//RETENÇAO
		out.print(StringUtils.filtrarNumeros(nf.format(excesso.round(2))), 15, '0', true);
		
		out.print(0, 45, '0', true);
		out.print(StringUtils.space(42));//FILLER
		out.print("*", 1);//"*"
		out.newLine();
		
		// Record 21 always follows its record 20 and repeats the same pair of inscriptions.
		gerarTipo21(out, isRescisao, tpInscEmpresa, nIscEmpresa, tpInscEntidade, nIscEntidade, fb05idccusto, iMes, iAno, codRecEmp, isEntidadeEmp);
	}
	
	/**
	 * Writes record 21 with amounts from the Fb41 row keyed by year, month and cost center. In
	 * entity mode, or when no Fb41 exists, every amount prints as zero and both period fields
	 * print empty.
	 */
	private void gerarTipo21(TextFile out, boolean isRescisao, int tpInscEmpresa, String nIscEmpresa, int tpInscEntidade, String nIscEntidade, 
			Long fb05IdCCusto, int iMes, int iAno, String codRecEmp, boolean isEntidadeEmp){
		
		Decimal remuneracao = new Decimal(0);
		String perInicial = null;
		String perFinal = null;
		Decimal contInss = new Decimal(0);
		Decimal contExBase = new Decimal(0);
		Decimal det9 = new Decimal(0);
		Decimal det10 = new Decimal(0);
		Decimal det11 = new Decimal(0);
		
		if (!isEntidadeEmp){
			Fb41 fb41 = fb41dao.findByUniqueKey(iAno, iMes, fb05IdCCusto);
			
			if (fb41 != null){
				// Remuneration is skipped only when the code is "317" or "337" and the run is a
				// rescission; in every other case Fb41's value is used.
				if (!isCodigoValido(new String[]{"317","337"}, codRecEmp) || !isRescisao)
					remuneracao = fb41.getFb41compvlr();
				
				perInicial = (fb41.getFb41compdti() != null) ? new SimpleDateFormat("yyyyMM").format(fb41.getFb41compdti()) : StringUtils.space(6); 
				perFinal = (fb41.getFb41compdtf() != null) ? new SimpleDateFormat("yyyyMM").format(fb41.getFb41compdtf()) : StringUtils.space(6);
				
				// The INSS and base-exceeding values are taken for every code except "211", "317"
				// and "337"; the three parcel values below are taken for every code.
				if (!isCodigoValido(new String[]{"211","317","337"}, codRecEmp)){
					contInss = fb41.getFb41cainss();
					contExBase = fb41.getFb41caent();
				}
				
				det9 = fb41.getFb41parcfgts1();
				det10 = fb41.getFb41parcfgts2();
				det11 = fb41.getFb41parcfgts3();
			}
		}
		
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		
		//HEADER
		out.print(21, 2);
		out.print(tpInscEmpresa, 1);
		out.print(StringUtils.filtrarNumeros(nIscEmpresa), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
		out.print(tpInscEntidade, 1);
		out.print(StringUtils.filtrarNumeros(nIscEntidade), 14, '0', true);//NUMERO DE INSCRIÇÃO DA ENTIDADE
		out.print(0, 21, '0', true);
		
		out.print(StringUtils.filtrarNumeros(nf.format(remuneracao.round(2))), 15, '0', true);
		// A null period comes from entity mode or a missing Fb41 and prints as an empty 6-wide
		// field; when an Fb41 exists but a date is missing, six spaces are printed instead.
		out.print((perInicial != null) ? perInicial : "", 6);
		out.print((perFinal != null) ? perFinal : "", 6);
		out.print(StringUtils.filtrarNumeros(nf.format(contInss.round(2))), 15, '0', true);
		out.print(StringUtils.filtrarNumeros(nf.format(contExBase.round(2))), 15, '0', true);
		
		out.print(StringUtils.filtrarNumeros(nf.format(det9)), 15, '0', true);//PARCELAMENTO FGTS 1
		out.print(StringUtils.filtrarNumeros(nf.format(det10)), 15, '0', true);//PARCELAMENTO FGTS 2
		out.print(StringUtils.filtrarNumeros(nf.format(det11)), 15, '0', true);//PARCELAMENTO FGTS 3
		
		out.print(StringUtils.space(204));//FILLER
		out.print("*", 1);
		out.newLine();
	}

	/**
	 * Writes one record 30 per row of empTrabList and, outside rescission, record 32 lines for the
	 * worker's movements and termination in the month. On "608" the cost-center inscription,
	 * category and occurrence code come from empresaCentral, caeK and caeL; otherwise they come
	 * from the Fb05 of the worker's Ab20 and from the Fb01. Each cae* argument is the calcularCAE
	 * code for one amount.
	 */
	private void gerarTipo30(TextFile out, Aa65 empresa, Aa65 empresaCentral, ListResultSet empTrabList, Set<Long> fb05CCusto, boolean isRescisao, int iMes, int iAno, 
								String codRecEmpresa, Set<Integer> categorias, String caeCD, String caeE, String caeF, String caeG, String caeH, String caeI, String caeJ, String caeK, String caeL){
		SimpleDateFormat dt = new SimpleDateFormat("ddMMyyyy");
		
		for (int i=0; i < empTrabList.size(); i++){
			// Each row triggers its own Fb01 load, and on the non-"608" path an Fb05 load as well,
			// besides several calcularCAE queries.
			Fb01 fb01 = fb01dao.findFb01ById(empTrabList.getLong(i, "fb01id"));
			
			int tpInsc = 0;
			String nInsc = "0";
			if (empresa.getAa65sfpti1() != 0){
				tpInsc = empresa.getAa65sfpti1();
				nInsc = (tpInsc == 1) ? empresa.getAa65ni() : empresa.getAa65cei();	
			}
			
			int tpIscCCusto = 0;
			String nInscCCusto = "0";
			
			if (codRecEmpresa.equals("608")){
				if (empresaCentral.getAa65sfpti1() != 0){
					tpIscCCusto = empresaCentral.getAa65sfpti1();
					nInscCCusto = (tpIscCCusto == 1) ? empresaCentral.getAa65ni() : empresaCentral.getAa65cei();
				}
			} else {
				// When the worker's cost center has no Fb05, or its type is 0, the cost-center
				// fields in records 30 and 32 are left blank.
				Fb05 fb05 = fb05dao.findFb05ByIdEmpresaAndIdCCusto(empresa.getAa65id(), fb01.getAb20().getAb20id());
			
				if (fb05  != null && fb05.getFb05sfpti1() != 0){
					tpIscCCusto = fb05.getFb05sfpti1();
					nInscCCusto = (tpIscCCusto == 1) ? fb05.getAb80().getAa80().getAa80ni() : fb05.getAb80().getAa80().getAa80cei();
				}
			}
			
			Ab83 ab83 = fb01.getAb83();
			String nis = ab83.getAb83nit();
			
			// sefip decides which of the optional fields below are filled; a worker without a
			// category gets "" and then none of them.
			String sefip = (codRecEmpresa.equals("608")) ? caeK : (fb01.getAa44() != null) ? fb01.getAa44().getAa44sefip() : "";
			
			// Each optional field is filled only for its own list of categories; e.g. category
			// "02" gets a birth date but no admission date and no CTPS.
			String dtAdmissao = (isCodigoValido(new String[]{"01","03","04","05","06","07","11","12","19","20","21","26"}, sefip)) ? dt.format(ab83.getAb83dtadmis()) : "";
			
			String ctpsNum = (isCodigoValido(new String[]{"01","03","04","06","07","26"}, sefip) && ab83.getAb83ctpsnum() != null) ? ab83.getAb83ctpsnum() : "";
			String ctpsSerie = (isCodigoValido(new String[]{"01","03","04","06","07","26"}, sefip) && ab83.getAb83ctpsserie() != null) ? ab83.getAb83ctpsserie() : "";
			
			String dtAdmissaoContrato = (isCodigoValido(new String[]{"01","03","04","05","06","07"}, sefip)) ? dt.format(ab83.getAb83dtadmis()) : "";
			String dtNasc = (isCodigoValido(new String[]{"01","02","03","04","05","06","07","12","19","20","21","26"}, sefip)) ? dt.format(ab83.getAb83nasc()) : "";
			
			String ab19codigo = (fb01.getAb98() != null && fb01.getAb98().getAb19() != null) ? fb01.getAb98().getAb19().getAb19codigo() : null;
			
			// Same CBO cut as in record 13: five or more characters become "0" plus the first
			// four.
			if (ab19codigo != null && ab19codigo.length() >= 5){
				String cutCbo = ab19codigo.substring(0, 4);
				ab19codigo = "0" + cutCbo;
			}
			
			Long ab83id = ab83.getAb83id();
			// For "608" the totals are summed under empresaCentral, the declared company, not
			// under the origin company whose inscription is printed.
			Long aa65idBusca = (codRecEmpresa.equals("608")) ? empresaCentral.getAa65id() : empresa.getAa65id();
			
			// Outside rescission, caeCD and caeE are summed for this worker only (ab83id set) and
			// limited to fb05CCusto.
			Decimal cnae = (!isRescisao) ? this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeCD, iMes, iAno, categorias) : new Decimal(0);
			Decimal contFedAssist = (!isRescisao) ? this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeE, iMes, iAno, categorias) : new Decimal(0);
			
			// An occurrence code "00" is printed as empty; when the Ab19 exists, its ab19codigo
			// must be non-null.
			String codOcorrencia = (codRecEmpresa.equals("608")) ? caeL : (fb01.getAb19ByFb01oco() != null && !fb01.getAb19ByFb01oco().getAb19codigo().equals("00")) ? fb01.getAb19ByFb01oco().getAb19codigo() : ""; 
			Decimal contSindPatFil = new Decimal(0);
					
			// Computed for the occurrence codes "05" to "08" or the recolhimento codes "130",
			// "135" and "650", in rescission runs too.
			if (isCodigoValido(new String[]{"05","06","07","08"}, codOcorrencia) || isCodigoValido(new String[]{"130","135","650"}, codRecEmpresa)){
				contSindPatFil = this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeF, iMes, iAno, categorias);
			}

			Decimal contSindTraLoc = new Decimal(0);
			
			boolean isRem0 = isCodigoValido(new String[]{"145","307","317","327","337","345","640","660"}, codRecEmpresa);
			// The caeG total is taken only when at least one of the worker's Fb02 rows for the
			// month has an fgtsma code in the listed set.
			if (!isRescisao && !isRem0){
				boolean isRetorno = false;
			
				// This query passes null as its last argument, unlike the record 32 query below,
				// which passes the last day of the month.
				ListResultSet fb02ListRs = fb02dao.findDadosFb02sBySEFIP(aa65idBusca, ab83id, iMes, iAno, null);
				if (fb02ListRs != null && fb02ListRs.size() > 0){
					for(int j=0; j < fb02ListRs.size(); j++){
						if (isCodigoValido(new String[]{"O1","O2","R","Z2","Z3","Z4"}, fb02ListRs.getString(j, "fgtsma")))
							isRetorno = true;
					}
				}
				
				if (isRetorno)
					contSindTraLoc = this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeG, iMes, iAno, categorias);
			}
			
			// The same category list gates contSindEmp in both rescission and non-rescission runs.
			boolean isMenorAprendiz = isCodigoValido(new String[]{"01","02","04","06","07","12","19","20","21","26"}, sefip);
			
			Decimal contSindEmp = new Decimal(0);
			Decimal contAssistEmp = new Decimal(0);
			
			// Outside rescission, caeJ is summed first and used only if it is positive and the
			// category is in the list; in that case caeI is summed as well. In a rescission run
			// caeH is used for the listed categories, and the assist amount stays zero.
			if (!isRescisao){
				Decimal remMenorAprendiz = this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeJ, iMes, iAno, categorias);
				
				if (isMenorAprendiz && remMenorAprendiz.compareTo(new Decimal(0)) > 0){
					contSindEmp = remMenorAprendiz;
					contAssistEmp = this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeI, iMes, iAno, categorias);
				}
			} else {
				contSindEmp = (isMenorAprendiz) ? this.calcularCAE(aa65idBusca, ab83id, fb05CCusto, caeH, iMes, iAno, categorias) : new Decimal(0);
			}
			
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMinimumFractionDigits(2);
			nf.setGroupingUsed(false);
			
			//HEADER
			out.print(30, 2);
			out.print(tpInsc, 1);
			out.print(StringUtils.filtrarNumeros(nInsc), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
			out.print((tpIscCCusto != 0) ? tpIscCCusto : "", 1);
			out.print((tpIscCCusto != 0) ? StringUtils.filtrarNumeros(nInscCCusto) : "", 14);
			out.print(StringUtils.filtrarNumeros(nis), 11);
			
			out.print(dtAdmissao, 8);
			out.print(sefip, 2);
			out.print(retirarAcentosCedilha(ab83.getAb83nome()), 70);
			out.print(StringUtils.space(11));
			out.print(StringUtils.filtrarNumeros(ctpsNum), 7, ((ctpsNum.equals("")) ? ' ' : '0'), true);
			out.print(StringUtils.filtrarNumeros(ctpsSerie), 5, ((ctpsSerie.equals("")) ? ' ' : '0'), true);
			out.print(dtAdmissaoContrato, 8);
			out.print(dtNasc, 8);
			out.print(ab19codigo, 5);
			out.print(StringUtils.filtrarNumeros(nf.format(cnae.round(2))), 15, '0', true);
			out.print(StringUtils.filtrarNumeros(nf.format(contFedAssist.round(2))), 15, '0', true);
			out.print(StringUtils.space(2));
			out.print(codOcorrencia, 2);
			out.print(StringUtils.filtrarNumeros(nf.format(contSindPatFil.round(2))), 15, '0', true);
			out.print(StringUtils.filtrarNumeros(nf.format(contSindTraLoc.round(2))), 15, '0', true);
			// For code "327" the field is printed from Decimal.ZERO instead of the computed
			// amount.
			out.print((codRecEmpresa.equals("327")) ? Decimal.ZERO : StringUtils.filtrarNumeros(nf.format(contSindEmp.round(2))), 15, '0', true);
			out.print(StringUtils.filtrarNumeros(nf.format(contAssistEmp.round(2))), 15, '0', true);
			
			out.print(StringUtils.space(98));//Filler
			out.print("*", 1);
			out.newLine();
			
			// Record 32 lines are written right after the worker's record 30, only outside
			// rescission and only for the listed categories.
			boolean isSefipMovimentoFgtsAdmissao = isCodigoValido(new String[]{"01","02","03","04","05","06","07","11","12","19","20","21","26"}, sefip);
			
			//MOVIMENTAÇÕES DO TRABALHADOR (REGISTRO 32)
			if (!isRescisao && isSefipMovimentoFgtsAdmissao){
				Calendar fimMes = new GregorianCalendar();
				// The day is reset to 1 before the year and month are set, so the date cannot roll
				// into the following month.
				fimMes.set(Calendar.DATE, 1);
				fimMes.set(Calendar.MONTH, iMes -1);
				fimMes.set(Calendar.YEAR, iAno);
				fimMes.set(Calendar.DATE, fimMes.getActualMaximum(Calendar.DATE));
				
				// This Fb02 query also receives the last day of the competence month built above.
				ListResultSet fb02ListRs = fb02dao.findDadosFb02sBySEFIP(aa65idBusca, ab83id, iMes, iAno, fimMes.getTime());
				
				if (fb02ListRs != null && fb02ListRs.size() > 0){
					for(int j=0; j < fb02ListRs.size(); j++){
						// A departure in the competence month is moved back one day, so a leave
						// starting on the 10th is reported on the 9th; only the month is compared,
						// not the year.
						Calendar dtSaida = new GregorianCalendar();
						dtSaida.setTime(fb02ListRs.getDate(j, "fb02dtsai"));
						
						if (iMes == dtSaida.get(Calendar.MONTH) + 1)
							dtSaida.add(Calendar.DATE, -1);
						
						// For the listed codes the movement code is forced to "V3", and a V3
						// movement writes no line, so those codes produce no record 32 for
						// movements.
						String codigo = (isCodigoValido(new String[]{"145","307","317","327","337","345"}, codRecEmpresa)) ? "V3" : fb02ListRs.getString(j, "fgtsma");
						
						if (!codigo.equals("V3")){
							this.gerarTipo32(out, tpInsc, nInsc, tpIscCCusto, nInscCCusto, nis, dtAdmissao, sefip, ab83.getAb83nome(), codigo, dt.format(dtSaida.getTime()), "");
						
							// A return dated in the competence month writes another line, with the
							// fgtsmr code and the return date. Before it, when the adjusted
							// departure falls in another month and fgtsma is a Z code, the
							// departure line is written once more.
							if (fb02ListRs.getDate(j, "fb02dtret") != null){
								Calendar dtRetorno = new GregorianCalendar();
								dtRetorno.setTime(fb02ListRs.getDate(j, "fb02dtret"));
								
								//SE A DATA DE RETORNO FOR DO MESMO MÊS
								if (iMes == dtRetorno.get(Calendar.MONTH) + 1){
									// Compares the month of the adjusted departure with the month
									// of the return; both are Calendar.MONTH values, so both are
									// 0-based.
									if (dtSaida.get(Calendar.MONTH) != dtRetorno.get(Calendar.MONTH)){
										if (fb02ListRs.getString(j, "fgtsma") != null && isCodigoValido(new String[]{"Z1","Z2","Z3","Z4","Z5","Z6"}, fb02ListRs.getString(j, "fgtsma"))){
											this.gerarTipo32(out, tpInsc, nInsc, tpIscCCusto, nInscCCusto, nis, 
													dtAdmissao, sefip, ab83.getAb83nome(), codigo, dt.format(dtSaida.getTime()), "");
										}
									}
									
									codigo = (!codigo.equals("V3")) ? fb02ListRs.getString(j, "fgtsmr") : codigo;
									
									this.gerarTipo32(out, tpInsc, nInsc, tpIscCCusto, nInscCCusto, nis, dtAdmissao, 
											sefip, ab83.getAb83nome(), codigo, dt.format(dtRetorno.getTime()), "");
								}
							}
						}
					}
				}
				
				// A termination for the worker in this month, if one exists, becomes one more
				// record 32 dated with the termination date.
				Fb20 trc = fb20dao.findFb20ByIdTrabalhadorAndMesAno(ab83id, iMes, iAno);
				
				if (trc != null){
					String codigo = (isCodigoValido(new String[]{"145","307","317","327","337","345"}, codRecEmpresa)) ? "V3" : trc.getAb94().getAb94fgts();
					
					if (!codigo.equals("V3")){
						//SAQUE FGTS
						String recRescisao = "";
						// Only the codes "L" and "I1" to "I6" fill the last column: "S" when
						// ab94recfgts is 1, otherwise "N". Every other code leaves it empty.
						if (isCodigoValido(new String[]{"L","I1","I2","I3","I4","I5","I6"}, codigo)){
							recRescisao = (trc.getAb94().getAb94recfgts() == 1) ? "S" : "N";
						}
						
						this.gerarTipo32(out, tpInsc, nInsc, tpIscCCusto, nInscCCusto, nis, dtAdmissao, sefip, ab83.getAb83nome(), codigo, dt.format(trc.getFb20dtres()), recRescisao);
					}
				}
			}
		}
	}
	
	/**
	 * Writes one record 32 line whose identifying fields repeat those of the worker's record 30,
	 * so callers pass the same values used there. The cost-center fields are blank when
	 * tpIscCCusto is 0, and the name has its accents replaced.
	 */
	private void gerarTipo32(TextFile out, int tpInsc, String nInsc, int tpIscCCusto, String nInscCCusto, String nis, String dtAdmissao, 
								String sefip, String nome, String codigo, String dtMudanca, String recRescisao){
		//DETAIL 32
		out.print(32, 2);
		out.print(tpInsc, 1);
		out.print(StringUtils.filtrarNumeros(nInsc), 14, '0', true);//NUMERO DE INSCRIÇÃO DA EMPRESA
		out.print((tpIscCCusto != 0) ? tpIscCCusto : "", 1);
		out.print((tpIscCCusto != 0) ? StringUtils.filtrarNumeros(nInscCCusto) : "", 14);
		out.print(StringUtils.filtrarNumeros(nis), 11);
		
		out.print(dtAdmissao, 8);
		out.print(sefip, 2);
		out.print(retirarAcentosCedilha(nome), 70);
		
		out.print(codigo, 2);
		out.print(dtMudanca, 8);
		out.print(recRescisao, 1);
		
		out.print(StringUtils.space(225));//Filler
		out.print("*", 1);
		out.newLine();
	}
	
	/**
	 * Returns the net amount for one code: rows with ab931cv 0 are added and rows with any other
	 * value are subtracted. For example, rows (0, 100.00), (1, 30.00) and (0, 5.00) give 75.00. A
	 * null ab83id or fb05ids is handed to the query as is, and no rows gives zero.
	 */
	private Decimal calcularCAE(Long aa65id, Long ab83id, Set<Long> fb05ids, String cod, int iMes, int iAno, Set<Integer> categorias){
		Decimal vlor = new Decimal(0);
		
		ListResultSet caeListRs = fb011dao.findDadosFb011sCAEBySEFIP(aa65id, ab83id, fb05ids, cod, iMes, iAno, categorias);
		if (caeListRs != null && caeListRs.size() > 0){
			for(int i=0; i < caeListRs.size(); i++){
				if (caeListRs.getInteger(i, "ab931cv") == 0)
					vlor = vlor.sum(caeListRs.getDecimal(i, "fb011valor"));
				else
					vlor = vlor.subtract(caeListRs.getDecimal(i, "fb011valor"));
			}
		}
		
		return vlor;
	}
	
	/**
	 * Linear search by equals that returns true on the first match. A null or unlisted code gives
	 * false, and matching is case-sensitive, so "o1" does not match "O1".
	 */
	private boolean isCodigoValido(String[] lista, String codigoValidar){
		for (int i=0; i < lista.length; i++)
			if (lista[i].equals(codigoValidar)) return true; 
		
		return false;
	}
	
	/**
	 * Replaces accented vowels in both cases, and ç or Ç, with plain letters, one character for
	 * one, so lengths are kept; e.g. "Ação São" becomes "Acao Sao". A null input gives "", so
	 * missing text prints as empty.
	 */
	private String retirarAcentosCedilha(String palavra){
		if (palavra == null) return "";
		
		palavra = palavra.replaceAll("[áàãâä]","a");
		palavra = palavra.replaceAll("[éèêë]","e");
		palavra = palavra.replaceAll("[íìîï]","i");
		palavra = palavra.replaceAll("[óòõôö]","o");
		palavra = palavra.replaceAll("[úùûü]","u");
		palavra = palavra.replaceAll("[ÁÀÃÂÄ]","A");
		palavra = palavra.replaceAll("[ÉÈÊË]","E");
		palavra = palavra.replaceAll("[ÍÌÎÏ]","I");
		palavra = palavra.replaceAll("[ÓÒÕÔÖ]","O");
		palavra = palavra.replaceAll("[ÚÙÛÜ]","U");
		palavra = palavra.replaceAll("[ç]", "c");
		palavra = palavra.replaceAll("[Ç]", "C");
		return palavra;
	}

	/**
	 * Replaces each pair of spaces with one space in a single left-to-right pass: two spaces
	 * become one, three become two, four become two. A null input gives "".
	 */
	private String retirarEspacoDuplo(String palavra){
		if (palavra == null) return "";
		
		palavra = palavra.replaceAll("  "," ");
		return palavra;
	}
}
