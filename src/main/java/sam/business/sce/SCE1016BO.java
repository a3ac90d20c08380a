/*
 * Builds a stock launch report grouped by two levels chosen by the caller. It first selects item
 * ids by code range, ABC class flags, inventoriable flag and type. It then queries the matching
 * launches, passing both grouping codes to the DAO as well. Two text columns, campoGrupo1 and
 * campoGrupo2, are appended to the result. They are filled row by row from the same set of fields,
 * each according to its own grouping code. The data set is then filled into SCE1016R1 with the
 * caller's parameters unchanged.
 */
package sam.business.sce;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

public class SCE1016BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer[] abcitens, ParametrosWhere itens, boolean abc_a, boolean abc_b, boolean abc_c, boolean abc_d, boolean nInventAriavel, List<Integer> tipoItem,
			ParametrosWhere tipo, Date dataInicial, Date dataFinal, Set<Long> ccusto, ParametrosWhere codMov, ParametrosWhere local, ParametrosWhere entidade, 
			String arranjoInicialCCusto, String arranjoFinalCCusto, String arranjoInicialLocal, String arranjoFinalLocal, ParametrosWhere documento, ParametrosWhere lote, 
			Integer docInicial, Integer docFinal, ParametrosWhere serie, int agrupador1, int agrupador2, Map<String, Object> parametros) 
			throws Exception, ValidacaoException, ThreadCanceladaException {
		
		if (isCancelado())
			throw new ThreadCanceladaException();
		
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		// Used only by grouping code 12 to print the emission date.
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		
		// An empty cost-center set is passed on as null, the same as no set at all.
		if (ccusto != null && ccusto.size() == 0) {
			ccusto = null;
		}
		
		super.setMensagem("Obtendo os itens");
		
		List itensCriteriosIds = ab50DAO.findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(abcitens, itens, abc_a, abc_b, abc_c, abc_d, nInventAriavel, 
				tipoItem, tipo);
		
		// An empty id list is likewise passed on as null.
		if (itensCriteriosIds == null || itensCriteriosIds.size() == 0) {
			itensCriteriosIds = null;
		}
		
		super.setMensagem("Obtendo os lançamentos");
		
		Query dados = bc02DAO.getLancamentosByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenUNBetweenLoteBetweenSerie(itensCriteriosIds, 
				dataInicial, dataFinal, ccusto, entidade, codMov, local, documento, lote, docInicial, docFinal, serie, arranjoInicialCCusto, arranjoFinalCCusto, 
				arranjoInicialLocal, arranjoFinalLocal, agrupador1, agrupador2);
		
		EditableDataSet dataSet = new EditableDataSet(dados);
		
		// Both extra columns must exist before addValorColunaExtra writes into them in the loop.
		dataSet.adicionaColuna("campoGrupo1");
		dataSet.adicionaColuna("campoGrupo2");
		
		DataSetIterator iterator = new DataSetIterator(dataSet);
		// Counts rows in iteration order and serves as the row index for addValorColunaExtra, so
		// it must grow once per row and only at the loop's end.
		int i = 0;
		
		while (iterator.next()) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// An ab50mps of 0 becomes "M"; any other value becomes "P".
			String mps                                = iterator.getInteger("ab50mps").equals(0) ? "M" : "P";
			String item                               = iterator.getString("ab50codigo");
			String nomeNa                             = iterator.getString("aa50na");
			String descricao                          = iterator.getString("aa50descr");
			// Fields that are joined into labels default to "" when null, so the labels never
			// carry the text "null". The lote, série, orçamento fase, ficha, item and name values
			// used by codes 0 to 6 are kept as read.
			String unidade                            = iterator.getString("ab50umu") != null ? iterator.getString("ab50umu") : "";
			String lctoLote                           = iterator.getString("bc02lote");
			String lctoSerie                          = iterator.getString("bc02serie");
			String orcFase                            = iterator.getString("ab54codigo");
			String ficha                              = iterator.getString("ab19codigo");
			String atribuicaoCodigo                   = iterator.getString("ab80codigoprop") != null ? iterator.getString("ab80codigoprop") : "";
			String atribuicaoNome                     = iterator.getString("aa80naprop") != null ? iterator.getString("aa80naprop") : "";
			String codMovCodigo                       = iterator.getString("ab59codigo");
			String codMovdescricao                    = iterator.getString("ab59descr");
			String entidadeCodigo                     = iterator.getString("ab20codigo") != null ? iterator.getString("ab20codigo") : "";
			String entidadeNome                       = iterator.getString("ab20nome") != null ? iterator.getString("ab20nome") : "";
			String doc7CrPropCodigo                   = iterator.getString("ab15codigoprop") != null ? iterator.getString("ab15codigoprop") : "";
			String doc7CrPropNome                     = iterator.getString("ab15nomeprop") != null ? iterator.getString("ab15nomeprop") : "";
			Integer lctoDocumento                     = iterator.getInteger("bc02num");
			Date lctoDtEmis                           = iterator.getDate("bc02dtemis");
			String local_ab36codigo                   = iterator.getString("ab36codigo") != null ? iterator.getString("ab36codigo") : "";
			String local_ab36descr                    = iterator.getString("ab36descr") != null ? iterator.getString("ab36descr") : "";
			String campoGrupo1 = "";
			
			// Codes 0 and 1 use aa50na and code 2 uses aa50descr. For example, "M", "001", "PARAF"
			// and "UN" give "M 001 PARAF - UN". A code outside 0 to 12 leaves the column as "".
			if (agrupador1 == 0 || agrupador1 == 1 || agrupador1 == 2) {
				campoGrupo1 = mps + " " + item + " " + (agrupador1 == 2 ? descricao : nomeNa) + " - " + unidade;
			} else if (agrupador1 == 3) {
				campoGrupo1 = lctoLote;
			} else if (agrupador1 == 4) {
				campoGrupo1 = lctoSerie;
			} else if (agrupador1 == 5) {
				campoGrupo1 = orcFase;
			} else if (agrupador1 == 6) {
				campoGrupo1 = ficha;
			} else if (agrupador1 == 7) {
				campoGrupo1 = atribuicaoCodigo + " " + atribuicaoNome;
			} else if (agrupador1 == 8) {
				campoGrupo1 = codMovCodigo + " " + codMovdescricao;
			} else if (agrupador1 == 9) {
				campoGrupo1 = entidadeCodigo + " " + entidadeNome;
			} else if (agrupador1 == 10) {
				campoGrupo1 = doc7CrPropCodigo + " " + doc7CrPropNome;
			} else if (agrupador1 == 11) {
				campoGrupo1 = local_ab36codigo + " " + local_ab36descr;
			} else if (agrupador1 == 12) {
				// Code 12 runs the prop code, the prop name and the document number through
				// ajustarCampo with widths 2, 15 and 9. It then adds two spaces and the date as
				// dd/MM/yyyy, or "" when there is no emission date.
				campoGrupo1 = StringUtils.ajustarCampo(doc7CrPropCodigo, 2) + " " + StringUtils.ajustarCampo(doc7CrPropNome, 15) + " " + StringUtils.ajustarCampo(lctoDocumento, 9) + "  " + (lctoDtEmis != null ? formatador.format(lctoDtEmis) : "");
			}
			
			dataSet.addValorColunaExtra(i, "campoGrupo1", campoGrupo1);
			
			String campoGrupo2 = "";
			
			// Same mapping as campoGrupo1, driven by agrupador2, so both levels can use any
			// grouping code independently.
			if (agrupador2 == 0 || agrupador2 == 1 || agrupador2 == 2) {
				campoGrupo2 = mps + " " + item + " " + (agrupador2 == 2 ? descricao : nomeNa) + " - " + unidade;
			} else if (agrupador2 == 3) {
				campoGrupo2 = lctoLote;
			} else if (agrupador2 == 4) {
				campoGrupo2 = lctoSerie;
			} else if (agrupador2 == 5) {
				campoGrupo2 = orcFase;
			} else if (agrupador2 == 6) {
				campoGrupo2 = ficha;
			} else if (agrupador2 == 7) {
				campoGrupo2 = atribuicaoCodigo + " " + atribuicaoNome;
			} else if (agrupador2 ==8) {
				campoGrupo2 = codMovCodigo + " " + codMovdescricao;
			} else if (agrupador2 == 9) {
				campoGrupo2 = entidadeCodigo + " " + entidadeNome;
			} else if (agrupador2 == 10) {
				campoGrupo2 = doc7CrPropCodigo + " " + doc7CrPropNome;
			} else if (agrupador2 == 11) {
				campoGrupo2 = local_ab36codigo + " " + local_ab36descr;
			}	else if (agrupador2 == 12) {
				// Here the two spaces come before the document number and a single space before
				// the date, which is the reverse of campoGrupo1's code 12 layout.
				campoGrupo2 = StringUtils.ajustarCampo(doc7CrPropCodigo, 2) + " " + StringUtils.ajustarCampo(doc7CrPropNome, 15) + "  " + StringUtils.ajustarCampo(lctoDocumento, 9) + " " + (lctoDtEmis != null ? formatador.format(lctoDtEmis) : "");
			}
			
			dataSet.addValorColunaExtra(i, "campoGrupo2", campoGrupo2);
			i++;
		}
		
		JasperReport relatorio = ReportUtils.getReport("SCE1016R1.jasper");
		
		// The parameter map is passed through as received; nothing is added to it here.
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
}
