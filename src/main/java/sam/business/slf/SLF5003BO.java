/*
 * Builds the printable reports for a tax ledger: an opening or closing term filled from the active
 * company's data, and three variants of an ICMS ledger. Each ledger method builds a master data
 * set, attaches sub data sets for the report's subreports, fills computed settlement columns row
 * by row, groups amounts by tax rate, and fills a compiled Jasper report. The own ICMS and
 * incentive variants join every sub data set to a single master row through a constant link
 * column. The ST variant joins them to one master row per state through aa60uf. getDadosLivro
 * chooses the variant, and selecionarItem resolves the item that the incentive variant filters on.
 */
package sam.business.slf;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee011DAO;
import sam.dao.slf.Ee01DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import sam.vo.slf.Ee01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea041;

/**
 * Each public method runs as a report process. Progress text goes through setMensagem, and
 * cancellation is checked through isCancelado and passed on to the data source through
 * getControleThread.
 */
public class SLF5003BO extends ProcessoMultitec {
	/**
	 * The DAOs are taken from the shared factory once, when the instance is created, and are
	 * reused by every report this instance builds.
	 */
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();
	private Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
	private Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
	private Ee01DAO ee01Dao = RootDAO.factory.getEe01DAO();
	private Ee011DAO ee011Dao = RootDAO.factory.getEe011DAO();

	/**
	 * Método utilizado para gerar o relatório do termo de abertura ou fechamento.
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		// The progress message is set before the query runs, so the user sees it while the company
		// data loads.
		super.setMensagem("Carregando dados da empresa");

		// Only the active company is read, identified by its aa65id from the system variables, so
		// the term always describes that company.
		Query dadosEmpresa = RootDAO.factory.getAa65DAO().getDadosEmpresa(getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
		SQLDataSet dataSet = new SQLDataSet(dadosEmpresa);

		// The company query is the report's only data source. Wrapping it in MultitecDataSource
		// with the thread control lets a cancel request reach the fill step.
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5003R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	/**
	 * Método utilizado para obter os dados do livro conforme o tipo indicado
	 * @param mes
	 * @param ano
	 * @param tipo
	 * @param aa60uf
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosLivro(Integer mes, Integer ano, int tipo,
									 ParametrosWhere aa60uf, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		// Dispatches on tipo. 0 gives the own ICMS ledger and 1 gives the ST ledger, the only
		// variant that uses aa60uf. Every other value goes to the incentive variant, with
		// incentivo true only for 2, so 3 or -1 both produce the ledger of items without
		// incentive.
		if (tipo == 0) { // ICMS
			return this.getDadosLivroICMS(mes, ano, parametros);
		} else if (tipo == 1) { // ICMS substituição tributária
			return this.getDadosLivroICMSST(mes, ano, aa60uf, parametros);
		} else { // ICMS por incentivo (tipo 2 com incentivo, demais sem)
			return this.getDadosLivroICMSByIncentivo((tipo == 2), mes, ano, parametros);
		}
	}

	/**
	 * Método utilizado para obter os dados do livro ICMS
	 * @param mes
	 * @param ano
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	private JasperPrint getDadosLivroICMS(Integer mes, Integer ano,
										  Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados para o relat\u00f3rio.");
		// cria o multimapdataset com uma única linha de ligação
		MultiMap dadosLink = new MultiMap("link");
		dadosLink.addRow();
		dadosLink.setValueAt(0, 0, "link");
		MultiMapDataSet dados = new MultiMapDataSet(dadosLink);
		// coloca os lançamentos por cfop
		Query lctosByMesAnoGroupByCFOP = this.ea04Dao.getLctosByMesAnoGroupByCFOP(mes, ano, true);
		dados.addSubDataSet(new SQLDataSet(lctosByMesAnoGroupByCFOP), "slf5003r2s1DS", "link", "link");
		Query lctosByMesAnoGroupByCFOP1 = this.ea04Dao.getLctosByMesAnoGroupByCFOP(mes, ano, false);
		dados.addSubDataSet(new SQLDataSet(lctosByMesAnoGroupByCFOP1), "slf5003r2s2DS", "link", "link");
		// coloca os dados para o cálculo da apuração do ICMS próprio
		Query apuracaoByUniqueKey = this.ee01Dao.getApuracaoByUniqueKey(0, mes, ano, 0);
		EditableDataSet apuracaoDs = new EditableDataSet(apuracaoByUniqueKey);
		// These columns are only declared here. Their values are written by the loop below, once
		// per settlement row, before the data set is attached.
		apuracaoDs.adicionaColuna("campo004"); // ee01debimp + ee01outrosdeb + ee01estcred
		apuracaoDs.adicionaColuna("campo008"); // ee01credimp + ee01outroscred + ee01estdeb
		apuracaoDs.adicionaColuna("campo010"); // campo008 + ee01credant
		apuracaoDs.adicionaColuna("campo011"); // DECODE(GREATEST(campo004, campo010), campo004, campo004 - campo010, 0)
		apuracaoDs.adicionaColuna("campo013"); // campo011 - ee01deducoes
		apuracaoDs.adicionaColuna("campo014"); // DECODE(GREATEST(campo004, campo010), campo010, campo010 - campo004, 0)
		DataSetIterator iterator = new DataSetIterator(apuracaoDs);
		// addValorColunaExtra needs a row index, so linha counts rows in step with the iterator.
		// It must be incremented exactly once per pass, or the values land on the wrong row.
		int linha = 0;
		while (iterator.next()) {
			// Checked on every row so a cancelled process stops before the report is filled.
			if (this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// colunas campo004
			Decimal totalDebitos = iterator.getDecimal("ee01debimp").sum(iterator.getDecimal("ee01outrosdeb")).sum(iterator.getDecimal("ee01estcred"));
			apuracaoDs.addValorColunaExtra(linha, "campo004", totalDebitos);
			// colunas campo008
			Decimal totalCreditos = iterator.getDecimal("ee01credimp").sum(iterator.getDecimal("ee01outroscred")).sum(iterator.getDecimal("ee01estdeb"));
			apuracaoDs.addValorColunaExtra(linha, "campo008", totalCreditos);
			// colunas campo010
			Decimal totalCreditosComAnt = totalCreditos.sum(iterator.getDecimal("ee01credant"));
			apuracaoDs.addValorColunaExtra(linha, "campo010", totalCreditosComAnt);
			// colunas campo011
			Decimal saldoDevedor = (totalDebitos.compareTo(totalCreditosComAnt) > 0) ? totalDebitos.subtract(totalCreditosComAnt) : new Decimal(0);
			apuracaoDs.addValorColunaExtra(linha, "campo011", saldoDevedor);
			// colunas campo013
			apuracaoDs.addValorColunaExtra(linha, "campo013", saldoDevedor.subtract(iterator.getDecimal("ee01deducoes")));
			// colunas campo014
			apuracaoDs.addValorColunaExtra(linha, "campo014", (totalDebitos.compareTo(totalCreditosComAnt) <= 0) ? totalCreditosComAnt.subtract(totalDebitos) : new Decimal(0));
			linha++;
		}
		// Attached only after the loop, so the report sees the computed columns for every row.
		dados.addSubDataSet(apuracaoDs, "slf5003r2s3DS", "link", "link");
		// coloca os dados para o quadro tipo código valor
		Ee01 apuracao = this.ee01Dao.findByUKMenosUF(0, ano, mes, 0);
		// coloca as ocorrências do subitem tipo 0
		Query ocorByTipoSubItem = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 0);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem), "slf5003r2s3s1DS", "link", "link");
		// coloca as ocorrências do subitem tipo 1
		Query ocorByTipoSubItem1 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 1);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem1), "slf5003r2s3s2DS", "link", "link");
		// coloca as ocorrências do subitem tipo 2
		Query ocorByTipoSubItem2 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 2);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem2), "slf5003r2s3s3DS", "link", "link");
		// coloca as ocorrências do subitem tipo 3
		Query ocorByTipoSubItem3 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 3);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem3), "slf5003r2s3s4DS", "link", "link");
		// coloca as ocorrências do subitem tipo 4
		Query ocorByTipoSubItem4 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 4);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem4), "slf5003r2s3s5DS", "link", "link");
		// coloca os dados do livro
		Query apuracaoByUniqueKey1 = this.ee01Dao.getApuracaoByUniqueKey(0, mes, ano, 0);
		dados.addSubDataSet(new EditableDataSet(apuracaoByUniqueKey1), "slf5003r2s4DS", "link", "link");
		// coloca os resultados agrupados por taxa de ICMS
		MultiKeyMap agrupado = new MultiKeyMap("bcIcmsE, icmsE, bcIcmsS, icmsS");
		// tipoE 0 asks for entries (flag true) and 1 asks for exits, so each direction fills its
		// own pair of columns.
		for (int tipoE = 0; tipoE < 2; tipoE++) {
			// 0: entradas, 1: saídas
			ListResultSet resultado = this.ea04Dao.findLctosGroupByTxIcms(mes, ano, (tipoE == 0));
			for (int indice = 0; indice < resultado.size(); indice++) {
				// The grouped query's values are stored as returned, without summing. One value
				// per rate and direction therefore depends on the query's own grouping.
				agrupado.put(resultado.getDecimal(indice, "ea04txicms"), (tipoE == 0 ? "bcIcmsE" : "bcIcmsS"), resultado.getDecimal(indice, "bcIcms"));
				agrupado.put(resultado.getDecimal(indice, "ea04txicms"), (tipoE == 0 ? "icmsE" : "icmsS"), resultado.getDecimal(indice, "icms"));
			}
		}
		// passa os resultados agrupados para o multimap
		int linhaTxIcms = 0;
		// Rows follow the iteration order of agrupado.keySet(). Unlike the incentive variant, the
		// keys are not sorted first.
		MultiMap linhasTxIcms = new MultiMap("link, txIcms, bcIcmsE, icmsE, bcIcmsS, icmsS");
		for (Object chave : agrupado.keySet()) {
			linhasTxIcms.addRow();
			linhasTxIcms.setValueAt(0, linhaTxIcms, "link");
			linhasTxIcms.setValueAt(chave, linhaTxIcms, "txIcms");
			linhasTxIcms.setValueAt(agrupado.getValorDecimal(chave, "bcIcmsE"), linhaTxIcms, "bcIcmsE");
			linhasTxIcms.setValueAt(agrupado.getValorDecimal(chave, "icmsE"), linhaTxIcms, "icmsE");
			linhasTxIcms.setValueAt(agrupado.getValorDecimal(chave, "bcIcmsS"), linhaTxIcms, "bcIcmsS");
			linhasTxIcms.setValueAt(agrupado.getValorDecimal(chave, "icmsS"), linhaTxIcms, "icmsS");
			linhaTxIcms++;
		}
		dados.addSubDataSet(new MultiMapDataSet(linhasTxIcms), "slf5003r2s4s1DS", "link", "link");
		// gera o relatório
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5003R2.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));
	}

	/**
	 * Método utilizado para obter os dados do livro ICMS ST
	 * @param mes
	 * @param ano
	 * @param aa60uf
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	private JasperPrint getDadosLivroICMSST(Integer mes, Integer ano, ParametrosWhere aa60uf, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados para o relat\u00f3rio.");
		// coloca as ufs dos lançamentos
		MultiMap dadosUf = new MultiMap("aa60uf");
		List ufs = this.ea04Dao.findUFLctosByMesAnoGroupByCFOPByUF(mes, ano, aa60uf);
		int linhaUf = 0;
		// The DAO returns a raw List. Its elements are taken as Strings, one row each, in the
		// order returned.
		for (String uf : (List<String>) ufs) {
			dadosUf.addRow();
			dadosUf.setValueAt(uf, linhaUf, "aa60uf");
			linhaUf++;
		}
		MultiMapDataSet dados = new MultiMapDataSet(dadosUf);
		// coloca os lançamentos por UF e cfop
		Query lctosByMesAnoGroupByCFOPByUF = this.ea04Dao.getLctosByMesAnoGroupByCFOPByUF(mes, ano, true, aa60uf);
		dados.addSubDataSet(new SQLDataSet(lctosByMesAnoGroupByCFOPByUF), "slf5003r3s1DS", "aa60uf", "aa60uf");
		Query lctosByMesAnoGroupByCFOPByUF1 = this.ea04Dao.getLctosByMesAnoGroupByCFOPByUF(mes, ano, false, aa60uf);
		dados.addSubDataSet(new SQLDataSet(lctosByMesAnoGroupByCFOPByUF1), "slf5003r3s2DS", "aa60uf", "aa60uf");
		// coloca os dados para o cálculo da apuração do ICMS ST
		Query apuracaoICMSSTByUK = this.ee01Dao.getApuracaoICMSSTByUK(mes, ano, 0, aa60uf);
		EditableDataSet apuracaoDs = new EditableDataSet(apuracaoICMSSTByUK);
		apuracaoDs.adicionaColuna("campo004"); // ee01debimp + ee01outrosdeb + ee01estcred
		apuracaoDs.adicionaColuna("campo008"); // ee01credimp + ee01outroscred + ee01estdeb
		apuracaoDs.adicionaColuna("campo010"); // campo008 + ee01credant
		apuracaoDs.adicionaColuna("campo011"); // DECODE(GREATEST(campo004, campo010), campo004, campo004 - campo010, 0)
		apuracaoDs.adicionaColuna("campo013"); // campo011 - ee01deducoes
		apuracaoDs.adicionaColuna("campo014"); // DECODE(GREATEST(campo004, campo010), campo010, campo010 - campo004, 0)
		// The computed columns follow the same formulas and row indexing as the own ICMS ledger,
		// applied to each ST settlement row.
		DataSetIterator iterator = new DataSetIterator(apuracaoDs);
		int linha = 0;
		while (iterator.next()) {
			if (this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// colunas campo004
			Decimal totalDebitos = iterator.getDecimal("ee01debimp").sum(iterator.getDecimal("ee01outrosdeb")).sum(iterator.getDecimal("ee01estcred"));
			apuracaoDs.addValorColunaExtra(linha, "campo004", totalDebitos);
			// colunas campo008
			Decimal totalCreditos = iterator.getDecimal("ee01credimp").sum(iterator.getDecimal("ee01outroscred")).sum(iterator.getDecimal("ee01estdeb"));
			apuracaoDs.addValorColunaExtra(linha, "campo008", totalCreditos);
			// colunas campo010
			Decimal totalCreditosComAnt = totalCreditos.sum(iterator.getDecimal("ee01credant"));
			apuracaoDs.addValorColunaExtra(linha, "campo010", totalCreditosComAnt);
			// colunas campo011
			Decimal saldoDevedor = (totalDebitos.compareTo(totalCreditosComAnt) > 0) ? totalDebitos.subtract(totalCreditosComAnt) : new Decimal(0);
			apuracaoDs.addValorColunaExtra(linha, "campo011", saldoDevedor);
			// colunas campo013
			apuracaoDs.addValorColunaExtra(linha, "campo013", saldoDevedor.subtract(iterator.getDecimal("ee01deducoes")));
			// colunas campo014
			apuracaoDs.addValorColunaExtra(linha, "campo014", (totalDebitos.compareTo(totalCreditosComAnt) <= 0) ? totalCreditosComAnt.subtract(totalDebitos) : new Decimal(
					0));
			linha++;
		}
		dados.addSubDataSet(apuracaoDs, "slf5003r3s3DS", "aa60uf", "aa60uf");
		// coloca os dados para o quadro tipo código valor
		List idsApuracao = this.ee01Dao.findIdsApuracaoIcmsST(ano, mes, aa60uf);
		// coloca as ocorrências do subitem tipo 0
		Query ocorByApuracoesAndTipoSubItem = this.ee011Dao.getOcorByApuracoesAndTipoSubItem((((idsApuracao != null) && (idsApuracao.size() != 0)) ? idsApuracao : null), 0, aa60uf);
		dados.addSubDataSet(new SQLDataSet(ocorByApuracoesAndTipoSubItem), "slf5003r3s3s1DS", "aa60uf", "aa60uf");
		// coloca as ocorrências do subitem tipo 1
		Query ocorByApuracoesAndTipoSubItem1 = this.ee011Dao.getOcorByApuracoesAndTipoSubItem((((idsApuracao != null) && (idsApuracao.size() != 0)) ? idsApuracao : null), 1, aa60uf);
		dados.addSubDataSet(new SQLDataSet(ocorByApuracoesAndTipoSubItem1), "slf5003r3s3s2DS", "aa60uf", "aa60uf");
		// coloca as ocorrências do subitem tipo 2
		Query ocorByApuracoesAndTipoSubItem2 = this.ee011Dao.getOcorByApuracoesAndTipoSubItem((((idsApuracao != null) && (idsApuracao.size() != 0)) ? idsApuracao : null), 2, aa60uf);
		dados.addSubDataSet(new SQLDataSet(ocorByApuracoesAndTipoSubItem2), "slf5003r3s3s3DS", "aa60uf", "aa60uf");
		// coloca as ocorrências do subitem tipo 3
		Query ocorByApuracoesAndTipoSubItem3 = this.ee011Dao.getOcorByApuracoesAndTipoSubItem((((idsApuracao != null) && (idsApuracao.size() != 0)) ? idsApuracao : null), 3, aa60uf);
		dados.addSubDataSet(new SQLDataSet(ocorByApuracoesAndTipoSubItem3), "slf5003r3s3s4DS", "aa60uf", "aa60uf");
		// coloca as ocorrências do subitem tipo 4
		Query ocorByApuracoesAndTipoSubItem4 = this.ee011Dao.getOcorByApuracoesAndTipoSubItem((((idsApuracao != null) && (idsApuracao.size() != 0)) ? idsApuracao : null), 4, aa60uf);
		dados.addSubDataSet(new SQLDataSet(ocorByApuracoesAndTipoSubItem4), "slf5003r3s3s5DS", "aa60uf", "aa60uf");
		// coloca os dados do livro
		Query apuracaoICMSSTByUK1 = this.ee01Dao.getApuracaoICMSSTByUK(mes, ano, 0, aa60uf);
		dados.addSubDataSet(new EditableDataSet(apuracaoICMSSTByUK1), "slf5003r3s4DS", "aa60uf", "aa60uf");
		// coloca os resultados agrupados por taxa de ICMS ST
		MultiKeyMap agrupado = new MultiKeyMap("aa60uf, txicmsst, bcIcmsStE, icmsStE, bcIcmsStS, icmsStS");
		for (int tipoE = 0; tipoE < 2; tipoE++) {
			// 0: entradas, 1: saídas
			ListResultSet resultado = this.ea04Dao.findLctosGroupByTxIcmsST(mes, ano, (tipoE == 0), aa60uf);
			for (int indice = 0; indice < resultado.size(); indice++) {
				// The key is the state text followed by the rate's string form, so the same rate
				// in two states gives two rows. Because the key is a concatenation, the state and
				// the rate are also stored as separate columns to be read back below.
				String chave = resultado.getString(indice, "aa60uf") + resultado.getDecimal(indice, "ea04txicmsst");
				agrupado.put(chave, "aa60uf", resultado.getString(indice, "aa60uf"));
				agrupado.put(chave, "txicmsst", resultado.getDecimal(indice, "ea04txicmsst"));
				agrupado.put(chave, (tipoE == 0 ? "bcIcmsStE" : "bcIcmsStS"), resultado.getDecimal(indice, "bcIcmsst"));
				agrupado.put(chave, (tipoE == 0 ? "icmsStE" : "icmsStS"), resultado.getDecimal(indice, "icmsst"));
			}
		}
		// passa os resultados agrupados para o multimap
		int linhaTxIcmsSt = 0;
		// The output column is named txIcmsSt, while the map column it reads from is txicmsst.
		MultiMap linhasTxIcmsSt = new MultiMap("aa60uf, txIcmsSt, bcIcmsStE, icmsStE, bcIcmsStS, icmsStS");
		for (Object chave : agrupado.keySet()) {
			linhasTxIcmsSt.addRow();
			linhasTxIcmsSt.setValueAt(agrupado.getValorString(chave, "aa60uf"), linhaTxIcmsSt, "aa60uf");
			linhasTxIcmsSt.setValueAt(agrupado.getValorDecimal(chave, "txicmsst"), linhaTxIcmsSt, "txIcmsSt");
			linhasTxIcmsSt.setValueAt(agrupado.getValorDecimal(chave, "bcIcmsStE"), linhaTxIcmsSt, "bcIcmsStE");
			linhasTxIcmsSt.setValueAt(agrupado.getValorDecimal(chave, "icmsStE"), linhaTxIcmsSt, "icmsStE");
			linhasTxIcmsSt.setValueAt(agrupado.getValorDecimal(chave, "bcIcmsStS"), linhaTxIcmsSt, "bcIcmsStS");
			linhasTxIcmsSt.setValueAt(agrupado.getValorDecimal(chave, "icmsStS"), linhaTxIcmsSt, "icmsStS");
			linhaTxIcmsSt++;
		}
		dados.addSubDataSet(new MultiMapDataSet(linhasTxIcmsSt), "slf5003r3s4s1DS", "aa60uf", "aa60uf");
		// gera o relatório
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5003R3.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));
	}

	/**
	 * Método utilizado para obter os dados do livro ICMS por incentivo
	 * @param incentivo
	 * @param mes
	 * @param ano
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	private JasperPrint getDadosLivroICMSByIncentivo(boolean incentivo, Integer mes, Integer ano,
													 Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados para o relat\u00f3rio.");
		// cria o multimapdataset com uma única linha de ligação
		MultiMap dadosLink = new MultiMap("link");
		// Same single-row link master as in the own ICMS ledger.
		dadosLink.addRow();
		dadosLink.setValueAt(0, 0, "link");
		MultiMapDataSet dados = new MultiMapDataSet(dadosLink);
		// coloca os lançamentos por cfop
		MultiKeyMap agrupado = new MultiKeyMap("grupo, ab13codigo, ea041valor, ea041bcicms, ea041icms");
		// The flag true feeds the s1 block, and the second pass below uses false for the s2 block.
		// Each launch line is checked on its own, so the sums cover only the matching items.
		for (Ea041 ea041 : this.ea041Dao.findLctosByMesAnoGroupByCFOP(mes, ano, true)) {
			Ab50 item = this.selecionarItem(ea041);
			// An item is kept only when selecionarItem finds one and its incentive flag matches
			// the variant: 1 for incentive, 0 for without. Lines whose item is missing, or whose
			// flag has any other value, are left out of both variants.
			if ((item != null) && ((incentivo && (item.getAb50incentivo().intValue() == 1)) || (!incentivo && (item.getAb50incentivo().intValue() == 0)))) {
				Ea04 ea04 = ea041.getEa04();
				// substring(0, 1) needs a code at least one character long.
				String chave = ea04.getAb13().getAb13codigo().substring(0, 1) + "/" + ea04.getAb13().getAb13codigo();
				agrupado.put(chave, "grupo", ea04.getAb13().getAb13codigo().substring(0, 1));
				agrupado.put(chave, "ab13codigo", ea04.getAb13().getAb13codigo());
				agrupado.put(chave, "ea041valor", agrupado.getValorDecimal(chave, "ea041valor").sum(ea041.getEa041valor()));
				agrupado.put(chave, "ea041bcicms", agrupado.getValorDecimal(chave, "ea041bcicms").sum(ea041.getEa041bcicms()));
				agrupado.put(chave, "ea041icms", agrupado.getValorDecimal(chave, "ea041icms").sum(ea041.getEa041icms()));
			}
		}
		MultiMap linhas1 = new MultiMap("link, grupo, ab13codigo, ea041valor, ea041bcicms, ea041icms");
		int linha1 = 0;
		// The TreeSet sorts keys in natural String order, so rows come out by group and then by
		// code text. For example, "1/1102" comes before "5/5102".
		TreeSet chaves1 = new TreeSet();
		chaves1.addAll(agrupado.keySet());
		for (Object chave : chaves1) {
			linhas1.addRow();
			linhas1.setValueAt(0, linha1, "link");
			linhas1.setValueAt(agrupado.getValorInteger(chave, "grupo"), linha1, "grupo");
			linhas1.setValueAt(agrupado.getValorInteger(chave, "ab13codigo"), linha1, "ab13codigo");
			linhas1.setValueAt(agrupado.getValorDecimal(chave, "ea041valor"), linha1, "ea041valor");
			linhas1.setValueAt(agrupado.getValorDecimal(chave, "ea041bcicms"), linha1, "ea041bcicms");
			linhas1.setValueAt(agrupado.getValorDecimal(chave, "ea041icms"), linha1, "ea041icms");
			linha1++;
		}
		dados.addSubDataSet(new MultiMapDataSet(linhas1), "slf5003r4s1DS", "link", "link");
		// Second pass with the flag false. It uses its own map, so its totals never mix with the
		// first pass.
		MultiKeyMap agrupado2 = new MultiKeyMap("grupo, ab13codigo, ea041valor, ea041bcicms, ea041icms");
		for (Ea041 ea041 : this.ea041Dao.findLctosByMesAnoGroupByCFOP(mes, ano, false)) {
			Ab50 item = this.selecionarItem(ea041);
			if ((item != null) && ((incentivo && (item.getAb50incentivo().intValue() == 1)) || (!incentivo && (item.getAb50incentivo().intValue() == 0)))) {
				Ea04 ea04 = ea041.getEa04();
				String chave = ea04.getAb13().getAb13codigo().substring(0, 1) + "/" + ea04.getAb13().getAb13codigo();
				agrupado2.put(chave, "grupo", ea04.getAb13().getAb13codigo().substring(0, 1));
				agrupado2.put(chave, "ab13codigo", ea04.getAb13().getAb13codigo());
				agrupado2.put(chave, "ea041valor", agrupado2.getValorDecimal(chave, "ea041valor").sum(ea041.getEa041valor()));
				agrupado2.put(chave, "ea041bcicms", agrupado2.getValorDecimal(chave, "ea041bcicms").sum(ea041.getEa041bcicms()));
				agrupado2.put(chave, "ea041icms", agrupado2.getValorDecimal(chave, "ea041icms").sum(ea041.getEa041icms()));
			}
		}
		MultiMap linhas2 = new MultiMap("link, grupo, ab13codigo, ea041valor, ea041bcicms, ea041icms");
		int linha2 = 0;
		TreeSet chaves2 = new TreeSet();
		chaves2.addAll(agrupado2.keySet());
		for (Object chave : chaves2) {
			linhas2.addRow();
			linhas2.setValueAt(0, linha2, "link");
			linhas2.setValueAt(agrupado2.getValorInteger(chave, "grupo"), linha2, "grupo");
			linhas2.setValueAt(agrupado2.getValorInteger(chave, "ab13codigo"), linha2, "ab13codigo");
			linhas2.setValueAt(agrupado2.getValorDecimal(chave, "ea041valor"), linha2, "ea041valor");
			linhas2.setValueAt(agrupado2.getValorDecimal(chave, "ea041bcicms"), linha2, "ea041bcicms");
			linhas2.setValueAt(agrupado2.getValorDecimal(chave, "ea041icms"), linha2, "ea041icms");
			linha2++;
		}
		dados.addSubDataSet(new MultiMapDataSet(linhas2), "slf5003r4s2DS", "link", "link");
		// coloca os dados para o cálculo da apuração
		Query apuracaoByUniqueKey = this.ee01Dao.getApuracaoByUniqueKey((incentivo ? 3 : 4), mes, ano, 0);
		EditableDataSet apuracaoDs = new EditableDataSet(apuracaoByUniqueKey);
		apuracaoDs.adicionaColuna("campo004"); // ee01debimp + ee01outrosdeb + ee01estcred
		apuracaoDs.adicionaColuna("campo008"); // ee01credimp + ee01outroscred + ee01estdeb
		apuracaoDs.adicionaColuna("campo010"); // campo008 + ee01credant
		apuracaoDs.adicionaColuna("campo011"); // DECODE(GREATEST(campo004, campo010), campo004, campo004 - campo010, 0)
		apuracaoDs.adicionaColuna("campo013"); // campo011 - ee01deducoes
		apuracaoDs.adicionaColuna("campo014"); // DECODE(GREATEST(campo004, campo010), campo010, campo010 - campo004, 0)
		// The same computed columns and row indexing as the other two ledgers, applied to the
		// settlement of the chosen type.
		DataSetIterator iterator = new DataSetIterator(apuracaoDs);
		int linha = 0;
		while (iterator.next()) {
			if (this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// colunas campo004
			Decimal totalDebitos = iterator.getDecimal("ee01debimp").sum(iterator.getDecimal("ee01outrosdeb")).sum(iterator.getDecimal("ee01estcred"));
			apuracaoDs.addValorColunaExtra(linha, "campo004", totalDebitos);
			// colunas campo008
			Decimal totalCreditos = iterator.getDecimal("ee01credimp").sum(iterator.getDecimal("ee01outroscred")).sum(iterator.getDecimal("ee01estdeb"));
			apuracaoDs.addValorColunaExtra(linha, "campo008", totalCreditos);
			// colunas campo010
			Decimal totalCreditosComAnt = totalCreditos.sum(iterator.getDecimal("ee01credant"));
			apuracaoDs.addValorColunaExtra(linha, "campo010", totalCreditosComAnt);
			// colunas campo011
			Decimal saldoDevedor = (totalDebitos.compareTo(totalCreditosComAnt) > 0) ? totalDebitos.subtract(totalCreditosComAnt) : new Decimal(0);
			apuracaoDs.addValorColunaExtra(linha, "campo011", saldoDevedor);
			// colunas campo013
			apuracaoDs.addValorColunaExtra(linha, "campo013", saldoDevedor.subtract(iterator.getDecimal("ee01deducoes")));
			// colunas campo014
			apuracaoDs.addValorColunaExtra(linha, "campo014", (totalDebitos.compareTo(totalCreditosComAnt) <= 0) ? totalCreditosComAnt.subtract(totalDebitos) : new Decimal(
					0));
			linha++;
		}
		dados.addSubDataSet(apuracaoDs, "slf5003r4s3DS", "link", "link");
		// coloca os dados para o quadro tipo código valor
		Ee01 apuracao = this.ee01Dao.findByUKMenosUF((incentivo ? 3 : 4), ano, mes, 0);
		// coloca as ocorrências do subitem tipo 0
		Query ocorByTipoSubItem = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 0);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem), "slf5003r4s3s1DS", "link", "link");
		// coloca as ocorrências do subitem tipo 1
		Query ocorByTipoSubItem1 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 1);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem1), "slf5003r4s3s2DS", "link", "link");
		// coloca as ocorrências do subitem tipo 2
		Query ocorByTipoSubItem2 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 2);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem2), "slf5003r4s3s3DS", "link", "link");
		// coloca as ocorrências do subitem tipo 3
		Query ocorByTipoSubItem3 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 3);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem3), "slf5003r4s3s4DS", "link", "link");
		// coloca as ocorrências do subitem tipo 4
		Query ocorByTipoSubItem4 = this.ee011Dao.getOcorByTipoSubItem((apuracao == null) ? null : apuracao.getEe01id(), 4);
		dados.addSubDataSet(new SQLDataSet(ocorByTipoSubItem4), "slf5003r4s3s5DS", "link", "link");
		// coloca os dados do livro
		Query apuracaoByUniqueKey1 = this.ee01Dao.getApuracaoByUniqueKey((incentivo ? 3 : 4), mes, ano, 0);
		dados.addSubDataSet(new EditableDataSet(apuracaoByUniqueKey1), "slf5003r4s4DS", "link", "link");
		// coloca os resultados agrupados por taxa de ICMS
		MultiKeyMap agrupadoTxIcms = new MultiKeyMap("bcIcmsE, icmsE, bcIcmsS, icmsS");
		for (int tipoE = 0; tipoE < 2; tipoE++) {
			// 0: entradas, 1: saídas
			for (Ea041 ea041 : this.ea041Dao.findLctosGroupByTxIcms(mes, ano, (tipoE == 0))) {
				Ab50 item = this.selecionarItem(ea041);
				if ((item != null) && ((incentivo && (item.getAb50incentivo().intValue() == 1)) || (!incentivo && (item.getAb50incentivo().intValue() == 0)))) {
					Decimal ea041txicms = ea041.getEa041txicms();
					String campoBc = (tipoE == 0 ? "bcIcmsE" : "bcIcmsS");
					String campoIcms = (tipoE == 0 ? "icmsE" : "icmsS");
					agrupadoTxIcms.put(ea041txicms, campoBc, agrupadoTxIcms.getValorDecimal(ea041txicms, campoBc).sum(ea041.getEa041bcicms()));
					agrupadoTxIcms.put(ea041txicms, campoIcms, agrupadoTxIcms.getValorDecimal(ea041txicms, campoIcms).sum(ea041.getEa041icms()));
				}
			}
		}
		// passa os resultados agrupados para o multimap
		int linhaTxIcms = 0;
		MultiMap linhasTxIcms = new MultiMap("link, txIcms, bcIcmsE, icmsE, bcIcmsS, icmsS");
		// Rate keys are sorted by Decimal ordering, so the rows are listed from the lowest rate to
		// the highest.
		TreeSet chavesTxIcms = new TreeSet();
		chavesTxIcms.addAll(agrupadoTxIcms.keySet());
		for (Object chave : chavesTxIcms) {
			linhasTxIcms.addRow();
			linhasTxIcms.setValueAt(0, linhaTxIcms, "link");
			linhasTxIcms.setValueAt(chave, linhaTxIcms, "txIcms");
			linhasTxIcms.setValueAt(agrupadoTxIcms.getValorDecimal(chave, "bcIcmsE"), linhaTxIcms, "bcIcmsE");
			linhasTxIcms.setValueAt(agrupadoTxIcms.getValorDecimal(chave, "icmsE"), linhaTxIcms, "icmsE");
			linhasTxIcms.setValueAt(agrupadoTxIcms.getValorDecimal(chave, "bcIcmsS"), linhaTxIcms, "bcIcmsS");
			linhasTxIcms.setValueAt(agrupadoTxIcms.getValorDecimal(chave, "icmsS"), linhaTxIcms, "icmsS");
			linhaTxIcms++;
		}
		dados.addSubDataSet(new MultiMapDataSet(linhasTxIcms), "slf5003r4s4s1DS", "link", "link");
		// gera o relatório
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5003R4.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));
	}

	/**
	 * Método utilizado para selecionar o item conforme a origem
	 * @param ea041
	 * @return Ab50
	 */
	public Ab50 selecionarItem(Ea041 ea041) {
		Ab50 item = null;
		if (ea041.getEa041origem().intValue() == 0) {
			Ea011 ea011 = this.ea011Dao.findByUniqueKey(ea041.getEa04().getEa01().getEa01id(), ea041.getEa041seq());
			item = (ea011 == null) ? null : ea011.getAb50();
		} else {
			Ea014 ea014 = this.ea014Dao.findByDocAndSequencia(ea041.getEa04().getEa01().getEa01id(), ea041.getEa041seq());
			item = (ea014 == null) ? null : ea014.getAb50();
		}
		return item;
	}

}
