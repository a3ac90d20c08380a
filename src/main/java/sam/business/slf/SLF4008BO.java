package sam.business.slf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

/**
 * Business do processo SLF4008. Monta um resumo dos lançamentos por CFOP e UF de acordo com o filtro
 */
public class SLF4008BO extends ProcessoMultitec {

	public JasperPrint getRelatorio(int tipoOper, Date dataDe, Date dataAte, ParametrosWhere ab80codigo,
			ParametrosWhere cfop, String filtro1, String filtro2, String filtro3, String filtro4, String filtro5,
			String filtro6, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		setMensagem("Carregando dados do relatório");
		Ea04DAO ea04DAO = RootDAO.factory.getEa04DAO();

		/*
		 * Obtém a query do resumo
		 */
		Query q = ea04DAO.getResumoLctosByCFOPAndUF(tipoOper, dataDe, dataAte, cfop, ab80codigo, filtro1, filtro2,
				filtro3, filtro4, filtro5, filtro6);

		/*
		 * Carrega o resultado em um dataset editável.
		 */
		EditableDataSet ds = new EditableDataSet(q);

		/*
		 * Adiciona as colunas extras de valores
		 */
		ds.adicionaColuna("vlr1");
		ds.adicionaColuna("vlr2");
		ds.adicionaColuna("vlr3");
		ds.adicionaColuna("vlr4");
		ds.adicionaColuna("vlr5");
		ds.adicionaColuna("vlr6");

		// The vlr1 to vlr6 extra columns must exist before the loop writes into them.
		DataSetIterator it = new DataSetIterator(ds);

		/*
		 * Copia cada valor para a coluna extra correspondente, ou zero quando o filtro
		 * correspondente não foi informado.
		 */
		int i = 0;
		while (it.next()) {
			if (isCancelado())
				throw new ThreadCanceladaException();

			// When a filter is null, its column gets zero whatever the query returned, so the
			// report shows 0 for filters that were not given.
			ds.addValorColunaExtra(i, "vlr1", filtro1 == null ? new Decimal(0) : it.getDecimal("vlr1"));
			ds.addValorColunaExtra(i, "vlr2", filtro2 == null ? new Decimal(0) : it.getDecimal("vlr2"));
			ds.addValorColunaExtra(i, "vlr3", filtro3 == null ? new Decimal(0) : it.getDecimal("vlr3"));
			ds.addValorColunaExtra(i, "vlr4", filtro4 == null ? new Decimal(0) : it.getDecimal("vlr4"));
			ds.addValorColunaExtra(i, "vlr5", filtro5 == null ? new Decimal(0) : it.getDecimal("vlr5"));
			ds.addValorColunaExtra(i, "vlr6", filtro6 == null ? new Decimal(0) : it.getDecimal("vlr6"));
			i++;
		}

		return ReportUtils.fillReport(ReportUtils.getReport("SLF4008R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));
	}
}
