/*
 * Builds a pivot of the items of several sales orders and passes it to a Jasper report.
 * obterItensPedidosVenda keys each item by a type letter plus its code, with item columns,
 * optional per-order quantity columns named after each order, a running total and optional stock.
 * It also sums net and gross weights over all items. getDadosRelatorio wraps a MultiMap as the
 * data source of the item subreport.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.business.srf.SRFBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCV3017BO extends ProcessoMultitec {

	/**
	 * mapIdsEnomes maps each order id to the column name under which its quantities appear; a null
	 * or empty map is rejected.
	 */
	public MultiMap obterItensPedidosVenda(final Map<Long, String> mapIdsEnomes, final boolean isItensCompProd, final boolean isMostrarEstoqueItem, final Integer[] mpsDe, final ParametrosWhere filtro, final Date dataEntregaDe, final Date dataEntregaAte) throws ThreadCanceladaException, Exception,
	        ValidacaoException {
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			SRFBO srfBO = ProcessoMultitec.factory.getSRFBO();

			super.setMensagem("Obtendo itens...");

			// Columns are the fixed item fields, then one column per order name when
			// isItensCompProd is set, then total and optionally estoque. For example, orders named
			// A and B give "ab50id, mps, codigo, descricao, umv, A, B, total".
			StringBuilder colunas = new StringBuilder("ab50id, mps, codigo, descricao, umv");
			if (mapIdsEnomes != null && mapIdsEnomes.size() > 0) {
				if (isItensCompProd) {
					for (Long idDoc : mapIdsEnomes.keySet()) {
						colunas.append(", " + mapIdsEnomes.get(idDoc));
					}
				}
			} else {
				throw new ValidacaoException("Não há pedidos informados para informar os dados dos itens.");
			}
			colunas.append(", total");
			if (isMostrarEstoqueItem) {
				colunas.append(", estoque");

			}

			MultiKeyMap matriz = new MultiKeyMap(colunas.toString());

			// The three CAS parameters give the numbers of the value fields holding quantity, net
			// weight and gross weight. Each must exist or the run stops.
			Decimal campoQtde = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (campoQtde == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}
			Decimal campoPesoLiq = ab01DAO.findOneDecimalByCcp("CAMPOPESOLIQ", "CAS");
			if (campoPesoLiq == null) {
				throw new ValidacaoException("Parâmetro CAMPOPESOLIQ - CAS não encontrado.");
			}
			Decimal campoPesoBruto = ab01DAO.findOneDecimalByCcp("CAMPOPESOBRUTO", "CAS");
			if (campoPesoBruto == null) {
				throw new ValidacaoException("Parâmetro CAMPOPESOBRUTO - CAS não encontrado.");
			}
			Decimal totalizadorPesoLiq = new Decimal(0);
			Decimal totalizadorPesoBruto = new Decimal(0);

			for (Long idDoc : mapIdsEnomes.keySet()) {
				String enome = mapIdsEnomes.get(idDoc);

				ListResultSet rs = ea011DAO.findItensByIdDocumentoBetweenItemBetweenDataEntrega(idDoc, mpsDe, filtro, srfBO.getWhereDataEntregaItem(dataEntregaDe, dataEntregaAte), campoQtde.intValue(), campoPesoLiq.intValue(), campoPesoBruto.intValue());

				if (rs != null && rs.size() > 0) {
					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						Long ea011id = rs.getLong(i, "ea011id");
						Long ea011item = rs.getLong(i, "ea011item");

						// The amount summed for the item is the balance returned by
						// obterSaldoDoItem for the quantity field.
						Decimal valorItemEm = ea01BO.obterSaldoDoItem(ea011id, Integer.valueOf(campoQtde.intValue()));

						String tipoProdServ = null;
						String chave = "";
						// ab50mps 0 gives M, 1 gives P and any other value gives S. With mps 1 and
						// code X10 the key is "P X10", so the same item coming from different
						// orders lands on one row.
						if (rs.getInteger(i, "ab50mps").equals(Integer.valueOf(0))) {
							tipoProdServ = "M";
						} else if (rs.getInteger(i, "ab50mps").equals(Integer.valueOf(1))) {
							tipoProdServ = "P";
						} else {
							tipoProdServ = "S";
						}

						chave = tipoProdServ + " " + rs.getString(i, "ab50codigo");

						// Descriptive columns and stock are filled only the first time a key
						// appears. Total starts at zero so the addition further down has a value
						// to add to.
						if (!matriz.containsKey(chave)) {
							matriz.put(chave, "ab50id", rs.getLong(i, "ea011item"));
							matriz.put(chave, "mps", tipoProdServ);
							matriz.put(chave, "codigo", rs.getString(i, "ab50codigo"));
							matriz.put(chave, "descricao", rs.getString(i, "aa50na"));
							matriz.put(chave, "umv", rs.getString(i, "ea011umv"));
							if (isMostrarEstoqueItem) {
								matriz.put(chave, "estoque", bc03DAO.findSomaSaldoAtualByItem(ea011item, null));
							}
							matriz.put(chave, "total", new Decimal(0));
						}

						if (isItensCompProd) {
							// The first occurrence of a key in an order sets that order's cell.
							// Repeats in the same order, or in orders sharing a name, add to it.
							if (matriz.getValorDecimal(chave, enome) == null) {
								matriz.put(chave, enome, valorItemEm);
							} else {
								matriz.put(chave, enome, matriz.getValorDecimal(chave, enome).sum(valorItemEm));
							}
						}

						// Weight columns are chosen by name from the parameter: a parameter value
						// of 5 reads ea011vlr5. Weights accumulate over every row, whatever its
						// key.
						totalizadorPesoLiq = totalizadorPesoLiq.sum(rs.getDecimal(i, "ea011vlr" + campoPesoLiq.intValue()));
						totalizadorPesoBruto = totalizadorPesoBruto.sum(rs.getDecimal(i, "ea011vlr" + campoPesoBruto.intValue()));

						matriz.put(chave, "total", matriz.getValorDecimal(chave, "total").sum(valorItemEm));

					}
				}
			}

			// A single row that carries the matrix and both weight totals.
			MultiMap retorno = new MultiMap("mapDados, totalPesoLiq, totalPesoBruto");
			retorno.addRow(matriz, totalizadorPesoLiq, totalizadorPesoBruto);

			return retorno;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Puts the subreport data under subDSItens into the caller's own parametros map. The main
	 * report is filled from a JREmptyDataSource, which supplies a single empty record, so the
	 * items reach the report only through the subreport.
	 */
	public JasperPrint getDadosRelatorio(final MultiMap dados, final Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		JasperReport relatorio = ReportUtils.getReport("SCV3017R1.jasper");
		parametros.put("subDSItens", new MultitecDataSource(new MultiMapDataSet(dados), null));
		return ReportUtils.fillReport(relatorio, parametros, new JREmptyDataSource());
	}

}
