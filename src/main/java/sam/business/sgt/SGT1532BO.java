/*
 * Builds the PIS/COFINS report over fiscal documents. getDocumentos gathers the active company,
 * its branches and the companies registered as their centralizers for table "EA". It then queries
 * documents of the chosen companies and period whose revenue classification matches rec1 to rec6.
 * Each document row gets display columns for the M/P/S flag and the revenue type. It also gets six
 * values, from which returned-item sums can be subtracted, before the data set fills one compiled
 * Jasper report.
 */
package sam.business.sgt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa65;

public class SGT1532BO extends ProcessoMultitec {

	private Aa65DAO aa65Dao;

	private Aa652DAO aa652Dao;
	
	private Ea01DAO ea01Dao;

	private Ea019DAO ea019Dao;

	public SGT1532BO() {
		this.aa65Dao = RootDAO.factory.getAa65DAO();
		this.aa652Dao = RootDAO.factory.getAa652DAO();
		this.ea01Dao = RootDAO.factory.getEa01DAO();
		this.ea019Dao = RootDAO.factory.getEa019DAO();
	}

	/**
	 * Processo para obter os valores das notas para o relatório de PIS/COFINS sobre documentos fiscais
	 */
	public JasperPrint getDocumentos(
		List<Integer> idsEmpresas,
		Date dataIni,
		Date dataFim,
		String rec1,
		String rec2,
		String rec3,
		String rec4,
		String rec5,
		String rec6,
		String dev1,
		String dev2,
		String dev3,
		String dev4,
		String dev5,
		String dev6,
		boolean dev1Deduzir,
		boolean dev2Deduzir,
		boolean dev3Deduzir,
		boolean dev4Deduzir,
		boolean dev5Deduzir,
		boolean dev6Deduzir,
		Map<String, Object> parametros
	) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		// Obtem centralizadoras da empresa ativa
		Aa65 empresaAtiva = super.getVariaveisDoSistema().getEmpresaAtiva();
		// The list starts with the active company so its own centralizers are looked up together
		// with those of its branches.
		List<Long> idsEmpresasMatriz = new ArrayList<Long>();
		idsEmpresasMatriz.add(empresaAtiva.getAa65id());
		// Obtem as filiais da empresa ativa
		List<Aa65> filiais = this.aa65Dao.findEmpresasDaMatriz(empresaAtiva.getAa65id());
		for (Aa65 filial : filiais) {
			idsEmpresasMatriz.add(filial.getAa65id());
		}
		List<Aa65> centralizadoras = this.aa652Dao.findCentralizadorasByEmpresasAndTabela(idsEmpresasMatriz, "EA");
		// Centralizers go into a set, so a company shared by several branches is passed to the
		// query once.
		Set<Long> idsCentralizadoras = new HashSet<Long>();
		for (Aa65 centralizadora : centralizadoras) {
			idsCentralizadoras.add(centralizadora.getAa65id());
		}
		Query query = this.ea01Dao.findReceitasByClassificacao(
			idsEmpresas,
			dataIni,
			dataFim,
			idsCentralizadoras,
			rec1,
			rec2,
			rec3,
			rec4,
			rec5,
			rec6
		);
		
		// The query result is wrapped so computed columns can be attached per row index.
		EditableDataSet ds = new EditableDataSet(query);
		ds.adicionaColuna("mps");
		ds.adicionaColuna("tipoReceita");
		ds.adicionaColuna("vlr1");
		ds.adicionaColuna("vlr2");
		ds.adicionaColuna("vlr3");
		ds.adicionaColuna("vlr4");
		ds.adicionaColuna("vlr5");
		ds.adicionaColuna("vlr6");

		DataSetIterator dsIt = new DataSetIterator(ds);
		// i follows the iterator's row position and is incremented once per row, so
		// addValorColunaExtra writes to the row being read.
		int i = 0;
		while (dsIt.next()) {
			// ab50mps 0 is shown as M, 1 as P, any other value as S.
			ds.addValorColunaExtra(i, "mps", dsIt.getInteger("ab50mps") == 0 ? "M" : (dsIt.getInteger("ab50mps") == 1 ? "P" : "S"));
			// Classifications 0 to 3 get their own labels; any other value, not only 4, is
			// labelled Cumulativa.
			ds.addValorColunaExtra(i, "tipoReceita", (
					dsIt.getInteger("ea011clasreceita") == 0 ? "0-Nenhuma"
						: (dsIt.getInteger("ea011clasreceita") == 1 ? "1-Não cumulativa - Tributada"
								: (dsIt.getInteger("ea011clasreceita") == 2 ? "2-Não cumulativa - Não-tributada"
										: (dsIt.getInteger("ea011clasreceita") == 3 ? "3-Não cumulativa - Exportação"
												: "4-Cumulativa"
										)
								)
						)
				)
			);

			Decimal valor1 = dsIt.getDecimal("valor1");
			Decimal valor2 = dsIt.getDecimal("valor2");
			Decimal valor3 = dsIt.getDecimal("valor3");
			Decimal valor4 = dsIt.getDecimal("valor4");
			Decimal valor5 = dsIt.getDecimal("valor5");
			Decimal valor6 = dsIt.getDecimal("valor6");

			// Sums the item values this document has returned under the dev1 to dev6 codes; only
			// the first result row is read.
			ListResultSet ds2 = this.ea019Dao.findSomaValoresItensDevolvidosByDocumento(dsIt.getLong("ea01id"), dev1, dev2, dev3, dev4, dev5, dev6);
			if (ds2 != null && ds2.size() > 0) {

				Decimal valor1a = ds2.getDecimal(0, "valor1");
				Decimal valor2a = ds2.getDecimal(0, "valor2");
				Decimal valor3a = ds2.getDecimal(0, "valor3");
				Decimal valor4a = ds2.getDecimal(0, "valor4");
				Decimal valor5a = ds2.getDecimal(0, "valor5");
				Decimal valor6a = ds2.getDecimal(0, "valor6");

				// Each deduction applies only when its flag is set: valor1 of 500.00 with 120.00
				// returned and dev1Deduzir true gives vlr1 380.00, and with the flag false vlr1
				// stays 500.00.
				if (dev1Deduzir)
					valor1 = valor1.subtract(valor1a);
				if (dev2Deduzir)
					valor2 = valor2.subtract(valor2a);
				if (dev3Deduzir)
					valor3 = valor3.subtract(valor3a);
				if (dev4Deduzir)
					valor4 = valor4.subtract(valor4a);
				if (dev5Deduzir)
					valor5 = valor5.subtract(valor5a);
				if (dev6Deduzir)
					valor6 = valor6.subtract(valor6a);

			}
			
			// When no returned-item sums exist, the document's own values are stored as they came
			// from the query.
			ds.addValorColunaExtra(i, "vlr1", valor1);
			ds.addValorColunaExtra(i, "vlr2", valor2);
			ds.addValorColunaExtra(i, "vlr3", valor3);
			ds.addValorColunaExtra(i, "vlr4", valor4);
			ds.addValorColunaExtra(i, "vlr5", valor5);
			ds.addValorColunaExtra(i, "vlr6", valor6);
			
			i++;
		}
		

		JasperReport jasper = ReportUtils.getReport("SGT1532R1.jasper");
		return ReportUtils.fillReport(jasper, parametros, new MultitecDataSource(ds, super.getControleThread()));
	}
	
}
