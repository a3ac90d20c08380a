/*
 * Builds a cargo-load report. It first reads four total-field numbers and their display names from
 * parameters. It then queries loads, their occurrences and their documents, and attaches sub data
 * sources to each document row as extra columns: items, SCE entries and document occurrences. When
 * requested, it sums items into a sorted summary. Results go into the caller's parameter map
 * before SGE1051R1.jasper is filled, with the loads data set as the main source. Cancellation is
 * checked at the start and once per summary row.
 */
package sam.business.sge;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cas.Aa652DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sge.Ga1021DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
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
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

public class SGE1051BO extends ProcessoMultitec {

    /**
     * parametrosRelatorio must be a non-null, mutable map because new keys are written into it.
     * The three booleans decide which extra queries run for each document. With all three false,
     * only the document occurrences are queried per document.
     */
    public JasperPrint getDadosRelatorio(
	    Long idVeiculo,
	    Integer numeroInicial,
	    Integer numeroFinal,
	    Date dataInicial,
	    Date dataFinal,
	    ParametrosWhere parametrosWhere,
	    boolean imprimirItens,
	    boolean resumirItens,
	    Integer tipoDocumento,
	    boolean imprimirLctsSCE,
	    Map<String, Object> parametrosRelatorio //
    ) throws Exception, ThreadCanceladaException {
	super.setMensagem("Compondo dados para o relatório");
	if (isCancelado())
	    throw new ThreadCanceladaException();

	// DAOs
	Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
	Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
	Aa652DAO aa652DAO = RootDAO.factory.getAa652DAO();

	// Obtém os parâmetros de total para obter os campos a serem impressos
	// nos relatórios
	Decimal campoTotal1 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL1", "SGE");
	// Each CAMPOTOTALn parameter of module SGE holds a field number. Its display name is the CAS
	// parameter NOMEVALOR followed by that number, adjusted to three positions by ajustarCampo. If
	// either value is missing, a ValidacaoException is thrown before any data query runs.
	if (campoTotal1 == null)
	    throw new ValidacaoException("Parâmetro CAMPOTOTAL1 - SGE não encontrado.");
	// nomeParam is reused for each of the four lookups, so the error message names the exact key
	// that was not found.
	String nomeParam = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal1.intValue(), 3);
	String nomeValor1 = ab01DAO.findOneStringByCcp(nomeParam, "CAS");
	if (nomeValor1 == null)
	    throw new ValidacaoException("Parâmetro " + nomeParam + " - CAS não encontrado.");

	Decimal campoTotal2 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL2", "SGE");
	if (campoTotal2 == null)
	    throw new ValidacaoException("Parâmetro CAMPOTOTAL2 - SGE não encontrado.");
	nomeParam = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal2.intValue(), 3);
	String nomeValor2 = ab01DAO.findOneStringByCcp(nomeParam, "CAS");
	if (nomeValor2 == null)
	    throw new ValidacaoException("Parâmetro " + nomeParam + " - CAS não encontrado.");

	Decimal campoTotal3 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL3", "SGE");
	if (campoTotal3 == null)
	    throw new ValidacaoException("Parâmetro CAMPOTOTAL3 - SGE não encontrado.");
	nomeParam = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal3.intValue(), 3);
	String nomeValor3 = ab01DAO.findOneStringByCcp(nomeParam, "CAS");
	if (nomeValor3 == null)
	    throw new ValidacaoException("Parâmetro " + nomeParam + " - CAS não encontrado.");

	Decimal campoTotal4 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL4", "SGE");
	if (campoTotal4 == null)
	    throw new ValidacaoException("Parâmetro CAMPOTOTAL4 - SGE não encontrado.");
	nomeParam = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal4.intValue(), 3);
	String nomeValor4 = ab01DAO.findOneStringByCcp(nomeParam, "CAS");
	if (nomeValor4 == null)
	    throw new ValidacaoException("Parâmetro " + nomeParam + " - CAS não encontrado.");

	// Obtém as cargas, ocorrencias e documentos solicitados
	super.setMensagem("Obtendo cargas");
	// The same four field numbers are passed to the load, document and item queries. The summary
	// loop later reads them from item rows as columns valor1 to valor4.
	Query query = RootDAO.factory.getGa10DAO().getCargasBetweenNumeroBetweenDataBetweenVeiculo(
		idVeiculo, //
		numeroInicial, //
		numeroFinal, //
		dataInicial, //
		dataFinal, //
		parametrosWhere, //
		campoTotal1.intValue(), // campo 1 a ser impresso no relatorio
		campoTotal2.intValue(), // campo 2 a ser impresso no relatorio
		campoTotal3.intValue(), // campo 3 a ser impresso no relatorio
		campoTotal4.intValue(), // campo 4 a ser impresso no relatorio
		tipoDocumento);
	SQLDataSet cargasDataSet = new SQLDataSet(query);

	super.setMensagem("Obtendo ocorrências das cargas");
	query = RootDAO.factory.getGa101DAO().getOcorrenciasCargasBetweenNumeroBetweenDataBetweenVeiculo(idVeiculo, numeroInicial, numeroFinal,
		dataInicial, dataFinal, parametrosWhere);
	SQLDataSet ocorrenciasCargasDataSet = new SQLDataSet(query);
	// Occurrence rows are linked to load rows by equal ga10id, under the sub data set name
	// sge1051r1s2DS.
	cargasDataSet.addSubDataSet(ocorrenciasCargasDataSet, "sge1051r1s2DS", "ga10id", "ga10id");

	super.setMensagem("Obtendo documentos das cargas");
	query = RootDAO.factory.getGa102DAO().getDocsCargasBetweenNumeroBetweenDataBetweenVeiculo(idVeiculo, numeroInicial, numeroFinal, dataInicial,
		dataFinal, parametrosWhere, campoTotal1.intValue(), // campo 1 a ser impresso no relatorio
		campoTotal2.intValue(), // campo 2 a ser impresso no relatorio
		campoTotal3.intValue(), // campo 3 a ser impresso no relatorio
		campoTotal4.intValue() // campo 4 a ser impresso no relatorio
		);
	// An EditableDataSet is used so that each document row can carry three extra columns. s1s1
	// receives the items, s1s2 the document occurrences and s1s3 the SCE entries.
	EditableDataSet docsDataSet = new EditableDataSet(query);
	docsDataSet.adicionaColuna("sge1051r1s1s1DS");
	docsDataSet.adicionaColuna("sge1051r1s1s2DS");
	docsDataSet.adicionaColuna("sge1051r1s1s3DS");

	// Obtém os itens e os lancamentos do SCE de cada doc
	EditableDataSet itensDocDataSet;
	Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
	Ga1021DAO ga1021DAO = RootDAO.factory.getGa1021DAO();
	// The column list matches the order of the values passed to put further down. Keys are built
	// from type, code and description only.
	MultiKeyMap resumoItens = new MultiKeyMap("mps, ab50codigo, ea011descr, ea011umv, valor1, valor2, valor3, valor4");
	// Caches each document company id against its centralizing company id, so the two DAO lookups
	// run once per distinct aa65id.
	Map empresasCentralizadoras = new HashMap();
	int i = 0;
	// i counts rows in the for update clause, so addValorColunaExtra always targets the current
	// document row, even when no flag branch runs.
	for (DataSetIterator it = new DataSetIterator(docsDataSet); it.next(); i++) {
	    if (imprimirItens || resumirItens || imprimirLctsSCE) {
		Long ea01id = it.getLong("ea01id");

		// Reset for every document. It stays null when only imprimirLctsSCE is set; the summary
		// loop that reads it runs only under resumirItens.
		itensDocDataSet = null;
		if (imprimirItens || resumirItens) {
		    query = ea011DAO.getItensDoc(ea01id, //
			    campoTotal1.intValue(), // campo 1 a ser impresso no relatorio
			    campoTotal2.intValue(), // campo 2 a ser impresso no relatorio
			    campoTotal3.intValue(), // campo 3 a ser impresso no relatorio
			    campoTotal4.intValue() // campo 4 a ser impresso no relatorio
			    );
		    itensDocDataSet = new EditableDataSet(query);
		}

		if (imprimirItens)
		    docsDataSet.addValorColunaExtra(i, "sge1051r1s1s1DS", new MultitecDataSource(itensDocDataSet, getControleThread()));

		// Obtém a empresa centralizadora da empresa do doc
		if (imprimirLctsSCE) {
		    Long aa65id = it.getLong("aa65id");
		    // The company id is passed to findEmpByEmpresaCentralizadoraAndTabela with table EA,
		    // and that result to findEmpCentralizadoraByEmpresaAndTabela with table BC. A null
		    // result is still stored, so containsKey prevents repeating the lookup for that id.
		    if (!empresasCentralizadoras.containsKey(aa65id))
			empresasCentralizadoras.put(aa65id,
				aa652DAO.findEmpCentralizadoraByEmpresaAndTabela(aa652DAO.findEmpByEmpresaCentralizadoraAndTabela(aa65id, "EA"), "BC"));
		    Long aa65idCentralizadora = (Long) empresasCentralizadoras.get(aa65id);

		    Long ab15id = it.getLong("ab15id");
		    Integer ea01num = it.getInteger("ea01num");
		    Long ea01ent = it.getLong("ea01ent");
		    String ea01ecfSerie = it.getString("ea01ecfserie");
		    // SCE entries are matched by document type, number, entity, ECF series and
		    // centralizing company, with ea01id passed as well.
		    query = bc02DAO.getLancamentosByTipoAndNumeroAndEntidadeAndEcfSerieAndEmpresa(ab15id, ea01num, ea01ent, ea01ecfSerie, aa65idCentralizadora,
			    ea01id);
		    SQLDataSet lancamentosSCEDataSet = new SQLDataSet(query);
		    docsDataSet.addValorColunaExtra(i, "sge1051r1s1s3DS", new MultitecDataSource(lancamentosSCEDataSet, getControleThread()));
		}

		if (resumirItens) {
		    for (DataSetIterator it2 = new DataSetIterator(itensDocDataSet); it2.next();) {
			String mps;
			// ab50mps 0 maps to M, 1 maps to P, and any other value maps to S.
			if (it2.getInteger("ab50mps").equals(Integer.valueOf(0)))
			    mps = "M";
			else if (it2.getInteger("ab50mps").equals(Integer.valueOf(1)))
			    mps = "P";
			else
			    mps = "S";
			String codigo = it2.getString("ab50codigo");
			String descr = it2.getString("ea011descr");
			String unid = it2.getString("ea011umv");
			Decimal valor1 = it2.getDecimal("valor1");
			Decimal valor2 = it2.getDecimal("valor2");
			Decimal valor3 = it2.getDecimal("valor3");
			Decimal valor4 = it2.getDecimal("valor4");

			// For example, type P, code 123 and description PARAF give the key P|123|PARAF. Items
			// with the same key from any document merge into one summary row.
			String chave = mps + "|" + codigo + "|" + descr;
			// When the key already exists, the stored totals are added to this row's values before
			// put, so the map keeps running totals. For example, a stored valor1 of 3 plus a row
			// value of 2 is stored as 5.
			if (resumirItens && resumoItens.containsKey(chave)) {
			    valor1 = valor1.sum(resumoItens.getValorDecimal(chave, "valor1"));
			    valor2 = valor2.sum(resumoItens.getValorDecimal(chave, "valor2"));
			    valor3 = valor3.sum(resumoItens.getValorDecimal(chave, "valor3"));
			    valor4 = valor4.sum(resumoItens.getValorDecimal(chave, "valor4"));
			}

			resumoItens.put(chave, mps, codigo, descr, unid, valor1, valor2, valor3, valor4);
		    }
		}
	    }

	    // Obtém as ocorrencias de cada doc
	    query = ga1021DAO.getOcorrenciasDoc(it.getLong("ga102id"));
	    // Occurrences are queried for every document, regardless of the three flags.
	    SQLDataSet ocorrenciasDocDataSet = new SQLDataSet(query);
	    docsDataSet.addValorColunaExtra(i, "sge1051r1s1s2DS", new MultitecDataSource(ocorrenciasDocDataSet, getControleThread()));
	}
	// Documents are linked to loads by ga10id under sge1051r1s1DS, after the loop has filled their
	// extra columns.
	cargasDataSet.addSubDataSet(docsDataSet, "sge1051r1s1DS", "ga10id", "ga10id");

	// Ordena o resumo dos itens no MultiMap
	MultiMap resumoItensMultiMap = new MultiMap("mps, ab50codigo, ea011descr, ea011umv, valor1, valor2, valor3, valor4");
	// The TreeSet sorts keys as plain strings, so rows are ordered by type letter, then code, then
	// description. Codes compare character by character, so code 10 sorts before code 9.
	if (resumoItens != null && resumoItens.size() > 0) {
	    TreeSet<String> resumoOrdenado = new TreeSet<String>();
	    resumoOrdenado.addAll((Set<String>) resumoItens.keySet());

	    super.setMensagem("Compondo resumo dos itens");
	    for (String key : resumoOrdenado) {
		// Cancellation is checked once per summary row.
		if (isCancelado())
		    throw new ThreadCanceladaException();

		resumoItensMultiMap.addRow(//
			resumoItens.getValorString(key, "mps"), //
			resumoItens.getValorString(key, "ab50codigo"), //
			resumoItens.getValorString(key, "ea011descr"), //
			resumoItens.getValorString(key, "ea011umv"), //
			resumoItens.getValorDecimal(key, "valor1"), //
			resumoItens.getValorDecimal(key, "valor2"), //
			resumoItens.getValorDecimal(key, "valor3"), //
			resumoItens.getValorDecimal(key, "valor4") //
		);
	    }
	}

	// Adiciona parametros extras no mapa de parametros
	MultiMapDataSet resumoItensDataSet = new MultiMapDataSet(resumoItensMultiMap);
	// RESUMO_ITENS is always set. It is empty when resumirItens is false or no items were found.
	parametrosRelatorio.put("RESUMO_ITENS", new MultitecDataSource(resumoItensDataSet, getControleThread()));

	parametrosRelatorio.put("NOME_VALOR1", nomeValor1);
	parametrosRelatorio.put("NOME_VALOR2", nomeValor2);
	parametrosRelatorio.put("NOME_VALOR3", nomeValor3);
	parametrosRelatorio.put("NOME_VALOR4", nomeValor4);

	// Only these two flags are passed as parameters. The summary is conveyed through the rows of
	// RESUMO_ITENS.
	parametrosRelatorio.put("imprimirItens", imprimirItens);
	parametrosRelatorio.put("imprimirLctsSCE", imprimirLctsSCE);

	// Preenche o relatório
	return ReportUtils.fillReport(//
		ReportUtils.getReport("SGE1051R1.jasper"), //
		parametrosRelatorio, //
		new MultitecDataSource(cargasDataSet, getControleThread()) //
	);
    }
}
