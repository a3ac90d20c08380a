/*
 * Takes rows from the Ab831 DAO and adds two text columns, sf and ir, that turn the numeric
 * ab831salfam and ab831ir flags into labels. The single template is then filled from these rows.
 * The loop polls the cancel flag on every row.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab831DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ParametrosWhere;

/**
 * SFP-5041 - Relação de Dependentes para IR/Salário Família
 */
public class SFP5041BO extends ProcessoMultitec
{
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();

	public JasperPrint getDadosRelatorioRelacaoDependentes(ParametrosWhere lotacoes, ParametrosWhere csts, ParametrosWhere cargos, ParametrosWhere tipos
			, Date dtAdmInicio, Date dtAdmFim, Set<Integer> codigos, int opcao, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		MultiMap rsDependentes = ab831dao.findDadosAb831sByRelacaoDependentes(lotacoes, csts, cargos, tipos, dtAdmInicio, dtAdmFim, codigos, opcao);

		if (rsDependentes != null && rsDependentes.size() > 0)
		{
			// The columns are added only when rows exist; the loop below writes into them with
			// setValueAt.
			rsDependentes.addColuns("sf, ir");

			for (int i = 0; i < rsDependentes.size(); i++)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// ab831salfam 0 gives "0-Não", 1 gives "1-Sim", and any other value, such as 5,
				// gives "2-Inválido".
				String sf = (rsDependentes.getValorInteger(i, "ab831salfam") == 0) ? "0-Não" : ((rsDependentes.getValorInteger(i, "ab831salfam") == 1) ? "1-Sim" : "2-Inválido");
				// Unlike sf, ir has no invalid label: 0 gives "0-Não", and every other value, such
				// as 2, gives "1-Sim".
				String ir = (rsDependentes.getValorInteger(i, "ab831ir") == 0) ? "0-Não" : "1-Sim";
				rsDependentes.setValueAt(sf, i, "sf");
				rsDependentes.setValueAt(ir, i, "ir");
			}
		}

		// The map is wrapped unchanged when the query returned no rows.
		MultiMapDataSet dataSet = new MultiMapDataSet(rsDependentes);

		return ReportUtils.fillReport(ReportUtils.getReport("SFP5041R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}

}
