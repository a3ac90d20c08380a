/*
 * Writes credit-bureau remittance text files from a list of documents (Da02) and later patches
 * payment dates into such a file. exportarRemessa validates its input inside a transaction, calls
 * serasa when tipo is 0 or sci for any other value, closes the file, then marks every document as
 * exported and commits; any exception rolls the transaction back. serasa writes a header, one "01"
 * record per entity with no document sent before, one "05" record per document and a "99" trailer
 * with both counts. atualizarConciliacao reads back a file in that Serasa layout, finds the
 * document id in each "05" record and rewrites its payment-date columns.
 */
package sam.business.scf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa80;
import cadastro.Ab80;
import sam.vo.scf.Da02;

public class SCF4001BO extends ProcessoMultitec {
	/**
	 * Used by both processes: checks whether an entity already has a document sent, loads
	 * documents by id and saves the export markers.
	 */
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	/**
	 * Validation runs after the transaction is opened, so a ValidacaoException still passes
	 * through the rollback and closeSession path. The file is fully written and closed before any
	 * document is updated; if saving fails afterwards, the rollback undoes the database changes
	 * but the text file stays on disk.
	 */
	public void exportarRemessa(List<Da02> listaDocumento, int tipo, String identificacao, String convenio, String caminho, String nomeArquivo, Date dataInicio, Date dataFim, boolean teste) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			if (listaDocumento == null || listaDocumento.size() == 0)
				throw new ValidacaoException("Nenhum documento foi informado.");
			if (caminho == null)
				throw new ValidacaoException("É necessário informar o diretório.");
			File file = new File(caminho);
			if (!file.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if (!file.exists())
				throw new ValidacaoException("Diretório inexistente.");
			if (nomeArquivo == null) throw new ValidacaoException("Necessário informar o nome do arquivo.");
			// The name is upper-cased and ".txt" is appended, so nomeArquivo "remessa" becomes
			// caminho + separator + "REMESSA.txt".
			String nomeRemessa = caminho + File.separator + nomeArquivo.toUpperCase() + ".txt";
			TextFile textFile = new TextFile(nomeRemessa, true, "", TextFile.TipoArquivo.ESCRITA);
			try {
				// Only 0 selects the Serasa layout; every other value of tipo produces the SCI
				// layout, and the bureau name stored per document is chosen by the same test.
				if (tipo == 0) {
					super.setMensagem("Gerando remessa para SERASA");
					serasa(textFile, listaDocumento, identificacao, dataInicio, dataFim, convenio, teste);
				} else {
					super.setMensagem("Gerando remessa para SCI");
					sci(textFile, listaDocumento, teste);
				}
			} finally {
				// Closing in finally releases the file even when a layout method throws, before
				// the outer catch rolls back.
				textFile.close();
			}
			// salvar documentos na tabela de documento como exportados através do processo.
			for (Da02 da02 : listaDocumento) {
				// Cancellation is checked before each document, so a cancel midway rolls back
				// every status already set in this loop.
				if (super.isCancelado()) throw new ThreadCanceladaException();
				// Test runs store 0 and real runs 2; SCF4002BO later sets 3 on the same field when
				// the return is processed.
				da02.setDa02spcenv(teste ? 0 : 2);
				da02.setDa02spcdata(new Date());
				da02.setDa02spcnome(tipo == 0 ? "SERASA" : "SCI");
				da02.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());
				da02Dao.salvarEspecificoBODocumento(da02);
			}
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Gera o arquivo texto da remessa no formato serasa.
	 * 
	 * @param textFile Arquivo texto da remessa.
	 * @param listaDocumento Lista de documentos que serão gerados na remessa.
	 * @param identificacao CNPJ/CPF.
	 * @param dataInicio Data inicial da remessa.
	 * @param dataFim Data final da remessa.
	 * @param convenio Convênio Serasa.
	 * @param teste Se o parâmetro for true, o remessa gerado será considerada teste.
	 */
	private void serasa(TextFile textFile, List<Da02> listaDocumento, String identificacao, Date dataInicio, Date dataFim, String convenio, boolean teste) {
		SimpleDateFormat sdfAAAAMMDD = new SimpleDateFormat("yyyyMMdd");
		Integer numRegistros = 0;
		Integer numDocumentos = 0;
		// Holds the entities that get a "01" record; numRegistros grows only together with a new
		// entry, so it equals the set size, relying on Ab80 equality.
		Set<Ab80> setEntidadeRemessa = new HashSet<Ab80>();
		// seleciona as entidades que ainda não possuem documento enviado
		for (Da02 da02 : listaDocumento) {
			Ab80 entity = da02.getAb80ByDa02ent();  		
			// An entity already in the set is skipped; one found to have a sent document is not
			// added, so each later document of that entity repeats the first-sale check and the
			// DAO lookup.
			if (setEntidadeRemessa.size() == 0 || !setEntidadeRemessa.contains(entity)) {
				// The first-sale date is required for every entity not yet in the set, even one
				// later skipped as already sent, so one missing date aborts the whole export.
				if (entity.getAb80cpvda() == null) throw new ValidacaoException("Necessário cadastrar a data da primeira venda da entidade " + entity.getAb80codigo() + ".");
				if (!da02Dao.existeDocumentoEnviadoAoSPC(entity.getAb80id())) {
					setEntidadeRemessa.add(da02.getAb80ByDa02ent());
					numRegistros++;
				}
			}
		}
		// grava cabeçalho do arquivo
		textFile.print("00");
		textFile.print("RELATO COMP NEGOCIOS");
		// The CNPJ/CPF is reduced to its digits in a 14-position field; the period dates and the
		// convênio follow without separators.
		textFile.print(StringUtils.filtrarNumeros(identificacao), 14);
		textFile.print(sdfAAAAMMDD.format(dataInicio));
		textFile.print(sdfAAAAMMDD.format(dataFim));
		textFile.print(convenio);
		textFile.print(StringUtils.space(15));
		textFile.print(StringUtils.space(3));
		textFile.print(StringUtils.space(29));
		textFile.print("V.");
		textFile.print("01");
		textFile.print(StringUtils.space(26));			
		textFile.newLine();
		// grava dados do registro (01)
		super.setMensagem("Gerando dados de tempo de relacionamento.");
		// One reference instant is taken for the whole loop, so every entity's age is measured
		// against the same moment.
		Calendar dataAtual = new GregorianCalendar();
		for (Ab80 entidade : setEntidadeRemessa) {
			Aa80 pessoa = entidade.getAa80();
			textFile.print("01");
			textFile.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14);
			textFile.print("01");
			textFile.print(sdfAAAAMMDD.format(entidade.getAb80cpvda()));
			// Code "3" is written when Ab80di is set or Ab80cli is 0; otherwise the years since
			// the first sale decide: 1 or more writes "1", 0 or less writes "2".
			if (entidade.getAb80di() == null && entidade.getAb80cli().intValue() != 0) {
				if (MetodosDiversos.dateDif(dataAtual.getTime(), entidade.getAb80cpvda(), MetodosDiversos.TipoData.ANOS) >= 1) {
					textFile.print("1");
				} else if (MetodosDiversos.dateDif(dataAtual.getTime(), entidade.getAb80cpvda(), MetodosDiversos.TipoData.ANOS) <= 0) {
					textFile.print("2");
				}
			} else {
				textFile.print("3");
			}
			textFile.print(StringUtils.space(38));
			textFile.print(StringUtils.space(34));
			textFile.print(StringUtils.space(1));
			textFile.print(StringUtils.space(30));
			textFile.newLine();
		}
		// grava dados de relacionamento (05)
		for (Da02 da02 : listaDocumento) {
			super.setMensagem("Gerando dados documento: " + da02.getDa02num() + ".");
			// Every document gets a "05" record, including documents of entities left out of the
			// "01" section.
			Aa80 pessoa = da02.getAb80ByDa02ent().getAa80();
			// Field widths add up as "01"(2) + digits(14) + "05"(2) + 10 blanks + issue date(8) +
			// amount(13) + due date(8) + payment date(8) + reference(34), placing the payment date
			// at 57 to 65 and the reference at 65 to 99, the offsets atualizarConciliacao reads
			// and rewrites.
			textFile.print("01");
			textFile.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14);
			textFile.print("05");
			textFile.print(StringUtils.space(10));
			textFile.print(sdfAAAAMMDD.format(da02.getDa02dtemis()));
			if (teste) {
				// Test files carry a fixed filler built from 9 and the pad character '9' over 13
				// positions instead of the real amount.
				textFile.print(Integer.valueOf(9), 13, '9', true);
			} else {
				// The amount is scaled to cents and converted with intValue, e.g. 123.45 becomes
				// 12345; amounts beyond Integer.MAX_VALUE cents cannot be represented this way.
				textFile.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
			}
			textFile.print(sdfAAAAMMDD.format(da02.getDa02dtvcton()));
			// A missing payment date still occupies eight positions, passed as null to the width-8
			// print.
			textFile.print(da02.getDa02dtpgto() == null ? null : sdfAAAAMMDD.format(da02.getDa02dtpgto()), 8);
			// The reference is "#D" + number + installment (empty when null) + quita + ";" +
			// document id, e.g. number "123", installment "2", quita 0 and id 45 give
			// "#D12320;45"; atualizarConciliacao parses the digits after ";" as the id to load.
			StringBuilder sb = new StringBuilder("#D");
			sb.append(da02.getDa02num());
			sb.append(da02.getDa02parcela() == null ? "" : da02.getDa02parcela());
			sb.append(da02.getDa02quita());
			sb.append(";");
			sb.append(da02.getDa02id());
			textFile.print(sb.toString(), 34);
			textFile.print(StringUtils.space(1));
			textFile.print(StringUtils.space(24));
			textFile.print(StringUtils.space(2));
			textFile.print(StringUtils.space(1));
			textFile.print(StringUtils.space(3));
			textFile.newLine();
			// Counted for the "99" trailer.
			numDocumentos++;
		}
		// grava ultima linha do arquivo
		textFile.print("99");
		// The trailer holds the distinct-entity count and the document count, each in 11
		// positions; no newLine follows it.
		textFile.print(numRegistros, 11);
		textFile.print(StringUtils.space(44));
		textFile.print(numDocumentos, 11);
		textFile.print(StringUtils.space(11));
		textFile.print(StringUtils.space(11));
		textFile.print(StringUtils.space(10));
		textFile.print(StringUtils.space(30));
	}

	/**
	 * Gera o arquivo texto da remessa no formato SCI.
	 * 
	 * @param textFile Arquivo texto da remessa.
	 * @param listaDocumento Lista de documentos que serão gerados na remessa.
	 * @param teste Se o parâmetro for true, o remessa gerado será considerada teste.
	 */	
	private void sci(TextFile textFile, List<Da02> listaDocumento, boolean teste) {
		// SCI dates are day first; the month-year format is used only for the relationship start.
		SimpleDateFormat sdfDDMMAAAA = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat sdfMMAAAA = new SimpleDateFormat("MMyyyy");
		for (Da02 da02 : listaDocumento) {
			Ab80 entidade = da02.getAb80ByDa02ent();
			Aa80 pessoa = entidade.getAa80();
			// Aa80ti 0 selects the layout with a 14-digit identifier and a second 55-position name
			// (Aa80na); any other value selects an 11-digit identifier plus a 20-position Aa80rg.
			// The remaining fields are shared.
			if (pessoa.getAa80ti().intValue() == 0) {
				if (teste) {
					textFile.print("B");				
				} else {
					// Outside test mode the letter is J when quita is above 0 or the due date is
					// today or later, and U only for an unpaid, overdue document.
					if (da02.getDa02quita() > 0) {
						textFile.print("J");
					} else if (da02.getDa02dtvcton().compareTo(new Date()) >= 0) {
						textFile.print("J");
					} else {
						textFile.print("U");
					}
				}
				textFile.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14);
				textFile.print(pessoa.getAa80nome(), 55);
				textFile.print(pessoa.getAa80na(), 55);
				// Address precedence: the Ab80cc address (flag C), then the Ab80ce address (E),
				// then the person's own address (M); each writes street, number and district
				// joined into 70 positions, city name in 30, state in 2 and an eight-position CEP.
				if (entidade != null && entidade.getAb80ccendereco() != null) {
					textFile.print("C");
					textFile.print(entidade.getAb80ccendereco() + "," + entidade.getAb80ccnumero() + "-" + entidade.getAb80ccbairro(), 70);
					textFile.print(entidade.getAa601ByAb80ccmunicipio() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa601nome(), 30);
					textFile.print(entidade.getAa601ByAb80ccmunicipio() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2);
					textFile.print(entidade.getAa62ByAb80cccep() == null ? null : entidade.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				} else if (entidade != null && entidade.getAb80ceendereco() != null) {
					textFile.print("E");
					textFile.print(entidade.getAb80ceendereco() + "," + entidade.getAb80cenumero() + "-" + entidade.getAb80cebairro(), 70);
					textFile.print(entidade.getAa601ByAb80cemunicipio() == null ? null : entidade.getAa601ByAb80cemunicipio().getAa601nome(), 30);
					textFile.print(entidade.getAa601ByAb80cemunicipio() == null ? null : entidade.getAa601ByAb80cemunicipio().getAa60() == null ? null : entidade.getAa601ByAb80cemunicipio().getAa60().getAa60uf(), 2);
					textFile.print(entidade.getAa62ByAb80cecep() == null ? null : entidade.getAa62ByAb80cecep().getAa62cep(), 8, '0', true);
				} else {
					textFile.print("M");
					textFile.print(pessoa.getAa80endereco() + "," + pessoa.getAa80numero() + "-" + pessoa.getAa80bairro(), 70);				
					textFile.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601nome(), 30);
					textFile.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa60() == null ? null : pessoa.getAa601().getAa60().getAa60uf(), 2);
					textFile.print(pessoa.getAa62ByAa80cep() == null ? null : pessoa.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				}
				textFile.print(pessoa.getAa80ddd(), 4);
				textFile.print(pessoa.getAa80fone(), 10);
				textFile.print(StringUtils.space(14));
				textFile.print(pessoa.getAa80email(), 50);
				try {
					// The relationship start is the entity's first-sale date or, when absent, the
					// first eight characters of Aa80du parsed as ddMMyyyy, written as MMyyyy; an
					// unparseable value becomes a MultitecRuntimeException.
					textFile.print(sdfMMAAAA.format(entidade != null ? entidade.getAb80cpvda() != null ? entidade.getAb80cpvda() : sdfDDMMAAAA.parse(pessoa.getAa80du().substring(0, 8)) : sdfDDMMAAAA.parse(pessoa.getAa80du().substring(0, 8))));
				} catch (ParseException e) {
					throw new MultitecRuntimeException("Erro ao formatar datas.");
				}
				// Document number plus installment comes from numDocumento; Ab15codsci supplies
				// the one-position code.
				textFile.print(numDocumento(da02), 12);
				textFile.print(da02.getAb15().getAb15codsci(), 1);
				textFile.print("R$", 4);
				textFile.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
				// Both the face value and Da02liquidoq are scaled to cents like the Serasa amount.
				textFile.print(Integer.valueOf(da02.getDa02liquidoq().multiply(100.0).intValue()), 13);
				textFile.print(sdfDDMMAAAA.format(da02.getDa02dtemis()));
				textFile.print(sdfDDMMAAAA.format(da02.getDa02dtvcton()));
				textFile.print(da02.getDa02dtpgto() == null ? null : sdfDDMMAAAA.format(da02.getDa02dtpgto()), 8);
				textFile.newLine();
			} else {
				if (teste) {
					textFile.print("A");				
				} else {
					if (da02.getDa02quita() > 0) {
						textFile.print("F");
					} else if (da02.getDa02dtvcton().compareTo(new Date()) >= 0) {
						textFile.print("F");
					} else {
						textFile.print("I");
					}
				}
				textFile.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 11);
				textFile.print(StringUtils.filtrarNumeros(pessoa.getAa80rg()), 20);
				textFile.print(StringUtils.space(4));
				textFile.print(pessoa.getAa80nome(), 55);
				// Only the Ab80cc address (flag C) is tried before the person's address (R); the
				// Ab80ce address is not used in this layout.
				if (entidade.getAb80ccendereco() != null) {
					textFile.print("C");
					textFile.print(entidade.getAb80ccendereco() + "," + entidade.getAb80ccnumero() + "-" + entidade.getAb80ccbairro(), 70);
					textFile.print(entidade.getAa601ByAb80ccmunicipio() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa601nome(), 30);
					textFile.print(entidade.getAa601ByAb80ccmunicipio() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2);
					textFile.print(entidade.getAa62ByAb80cccep() == null ? null : entidade.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				} else {
					textFile.print("R");
					textFile.print(pessoa.getAa80endereco() + "," + pessoa.getAa80numero() + "-" + pessoa.getAa80bairro(), 70);				
					textFile.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601nome(), 30);
					textFile.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa60() == null ? null : pessoa.getAa601().getAa60().getAa60uf(), 2);
					textFile.print(pessoa.getAa62ByAa80cep() == null ? null : pessoa.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				}
				textFile.print(pessoa.getAa80ddd(), 4);
				textFile.print(pessoa.getAa80fone(), 10);
				textFile.print(StringUtils.space(14));
				textFile.print(pessoa.getAa80email(), 50);
				try {
					textFile.print(sdfMMAAAA.format(entidade != null ? entidade.getAb80cpvda() != null ? entidade.getAb80cpvda() : sdfDDMMAAAA.parse(pessoa.getAa80du().substring(0, 8)) : sdfDDMMAAAA.parse(pessoa.getAa80du().substring(0, 8))));
				} catch (ParseException e) {
					throw new MultitecRuntimeException("Erro ao formatar datas.");
				}
				textFile.print(numDocumento(da02), 12);
				textFile.print(da02.getAb15().getAb15codsci(), 1);
				textFile.print("R$", 4);
				textFile.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
				textFile.print(Integer.valueOf(da02.getDa02liquidoq().multiply(100.0).intValue()), 13);
				textFile.print(sdfDDMMAAAA.format(da02.getDa02dtemis()));
				textFile.print(sdfDDMMAAAA.format(da02.getDa02dtvcton()));
				textFile.print(da02.getDa02dtpgto() == null ? null : sdfDDMMAAAA.format(da02.getDa02dtpgto()), 8);
				textFile.newLine();
			}
		}
	}
	
	/**
	 * Obtem o número do documento.
	 * @param da02 Documento.
	 * @return Número do documento.
	 */
	private String numDocumento(Da02 da02) {
		// An installment of null or "0" is dropped, so number "123" gives "123" with installment
		// "0" and "1232" with "2"; the Serasa reference drops only null.
		String parcela = da02.getDa02parcela() == null || da02.getDa02parcela().equals("0") ? "" : da02.getDa02parcela(); 
		return da02.getDa02num() + parcela;
	}
	
	/**
	 * Atualiza as datas de pagamento no arquivo de conciliação.
	 * @param caminhoArquivo Caminho do arquivo.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void atualizarConciliacao(String caminhoArquivo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			if (caminhoArquivo == null)
				throw new ValidacaoException("É necessário informar o arquivo de conciliação.");
			File file = new File(caminhoArquivo);
			if (!file.isFile())				
				throw new ValidacaoException("Arquivo de conciliação " + caminhoArquivo + " não é um arquivo válido.");
			if (!file.exists())
				throw new ValidacaoException("Arquivo de conciliação " + caminhoArquivo + " não foi encontrado.");
			SimpleDateFormat sdfAAAAMMDD = new SimpleDateFormat("yyyyMMdd");
			File arquivo = new File(caminhoArquivo);
			BufferedReader reader = new BufferedReader(new FileReader(arquivo));
			// The whole file is rebuilt in this buffer and written back only after reading
			// finishes, so a failure while reading leaves the file untouched.
			StringBuilder sb = new StringBuilder();
			try {
				String linha = reader.readLine();
				// Starts as the current date and is replaced by the date on each "CONCILIA" line;
				// every later "05" record uses the most recent one.
				Date dataPagto = new Date();
				while (linha != null) {
					// Every line is read at fixed offsets, "CONCILIA" at 36 to 44 and its date at
					// 44 to 52, so each line must be at least 52 characters long.
					if (linha.substring(36, 44).trim().equalsIgnoreCase("CONCILIA")) {
						try {
							dataPagto = new SimpleDateFormat("yyyyMMdd").parse(linha.substring(44, 52).trim());
						} catch (ParseException e) {
							throw new ValidacaoException("Arquivo de conciliação " + caminhoArquivo + " não possui uma data válida.");
						}
					}
					// A "05" record is recognised by "01" at 0 and "05" at 16, as serasa writes
					// it.
					if (linha.substring(0, 2).equals("01") && linha.substring(16, 18).equals("05")) {
						String filterData;
						int ini;
						// The id is searched first in the 34-position reference field (65 to 99),
						// then in the 10-position field at 18; indexOf with -1 searches from the
						// start of the string.
						filterData = linha.substring(65, 99).trim();
						ini = filterData.indexOf(";", -1);
						if (ini < 0) {
							filterData = linha.substring(18, 28).trim();
							ini = filterData.indexOf(";", -1);
						}
						// Records with no ";" in either field are copied unchanged.
						if (ini >= 0) {
							// The first 57 characters are kept, positions 57 to 65 get the payment
							// date or eight blanks, and everything from 65 on is kept.
							sb.append(linha.substring(0, 57));
							Long da02id = Long.parseLong(filterData.substring(ini + 1, filterData.length()));
							Da02 da02 = da02Dao.get(da02id, false);
							String dataPago = null;
							if (da02 != null) {
								// A known document keeps its stored payment date only when it is
								// on or before the conciliation date, otherwise the field is
								// blanked; an id with no document gets the conciliation date.
								if (da02.getDa02dtpgto() != null && da02.getDa02dtpgto().compareTo(dataPagto) <= 0) dataPago = sdfAAAAMMDD.format(da02.getDa02dtpgto());
							} else {
								dataPago = sdfAAAAMMDD.format(dataPagto);
							}
							sb.append(dataPago != null ? dataPago : StringUtils.space(8));
							sb.append(linha.substring(65));
						} else {
							sb.append(linha);
						}
					} else {
						sb.append(linha);
					}
					// Lines are rejoined with "\n" whatever separator the file used.
					sb.append("\n");
					linha = reader.readLine();
				}
			} catch (Exception e) {
				throw e;
			} finally {
				reader.close();
			}
			// FileWriter truncates the file, and writing starts only after the reader is closed.
			PrintWriter pw = new PrintWriter(new FileWriter(arquivo));
			try {
				pw.print(sb.toString());
				pw.flush();
			} finally {
				pw.close();
			}
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
}
