/*
 * Builds a filled Jasper report of fb011 values grouped by ab83codigo, or by ab83codigo plus
 * ab20codigo when tipoAgrupamento is 2. One DAO query returns detail rows, and these are folded
 * into one total row per group. When tipoSaida is 1 or 2, a second query per group supplies event
 * lines that are tied to their group by a shared link string. The cancel flag inherited from
 * ProcessoMultitec is polled in every loop. The chosen template is filled from the totals dataset,
 * with two sub-datasets joined on link.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SFP5034BO extends ProcessoMultitec
{
	/**
	 * Taken from the shared DAO factory when the object is built, and used both for the detail
	 * query and for the per-group event queries.
	 */
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();


	public JasperPrint getDadosRelacaoDeValoresPorEventos(ParametrosWhere filtroPrincipal, ParametrosWhere filtroSecundario, ParametrosWhere filtroTerciario
			, ParametrosWhere filtroQuaternario, ParametrosWhere filtroQuinario, Set<Integer> codigos, Set<Integer> codigosEventos, Date dataInicio
			, Date dataFim, boolean excluirTerceiros, int tipoAgrupamento, int tipoSaida, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		ListResultSet rsValores = fb011dao.findDadosFb011sByRelacaoPorEventos(filtroPrincipal, filtroSecundario, filtroTerciario, filtroQuaternario, filtroQuinario, dataInicio, dataFim, codigos, codigosEventos, excluirTerceiros, tipoAgrupamento);
		// Holds one row per group; the link column is the key that joins each group to its event
		// lines in the sub-datasets.
		MultiMap rsTotalizacao = new MultiMap("link, ab83codigo, ab83nome, ab98codigo, ab98nome, ab20codigo, ab20nome, totalRef, totalValor");

		if (rsValores != null && rsValores.size() > 0)
		{
			Decimal totalRef = new Decimal(0);
			Decimal totalValor = new Decimal(0);

			// A group closes only when the next row's key differs, so equal keys must arrive next
			// to each other: ab83codigo A, A, B yields two total rows, while A, B, A yields three.
			for (int i = 0; i < rsValores.size(); i++)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// The sums grow before the break test below, so the current row is counted in the
				// group it closes.
				totalRef = totalRef.sum(rsValores.getDecimal(i, "fb011ref"));
				totalValor = totalValor.sum(rsValores.getDecimal(i, "fb011valor"));

				String currAb83 = rsValores.getString(i, "ab83codigo");
				String currAb20 = rsValores.getString(i, "ab20codigo");

				// The last row always closes the open group, which also keeps the i+1 lookups
				// inside the result set.
				if (i == rsValores.size() - 1 || !currAb83.equals(rsValores.getString(i+1, "ab83codigo")) || (tipoAgrupamento == 2 && !currAb20.equals(rsValores.getString(i+1, "ab20codigo"))))
				{
					// With grouping 2, codes A and X give the link "A/X"; otherwise the link is
					// just "A".
					String link = (tipoAgrupamento == 2) ? currAb83+"/"+currAb20 : currAb83;

					rsTotalizacao.addRow(link, currAb83, rsValores.getString(i, "ab83nome"), rsValores.getString(i, "ab98codigo"), rsValores.getString(i, "ab98nome"), currAb20, rsValores.getString(i, "ab20nome"), totalRef, totalValor);
					// Fresh zero values start the next group's sums so that nothing carries over.
					totalRef = new Decimal(0);
					totalValor = new Decimal(0);
				}
			}
		}

		ListResultSet rsEventos = null;

		MultiMap rsEventosTrabalhador = new MultiMap("link, ab93codigo, ab93nome, totalRef, totalValor");
		MultiMap rsEventosData = new MultiMap("link, data, ab93codigo, ab93nome, fb011ref, fb011valor");

		// When tipoSaida is 0 this step is skipped, and both event maps stay empty.
		if (tipoSaida == 1 || tipoSaida == 2)
		{
			for (int i = 0; i < rsTotalizacao.size(); i++)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				String ab83 = rsTotalizacao.getValorString(i, "ab83codigo");
				String ab20 = rsTotalizacao.getValorString(i, "ab20codigo");

				// One query runs per total row, filtered to that group's ab83 and ab20 codes;
				// passing tipoSaida == 1 asks for per-event totals, otherwise dated event lines
				// are fetched.
				rsEventos = fb011dao.findDadosFb011sEventosByRelacaoPorEventos(filtroSecundario, filtroTerciario, filtroQuaternario, filtroQuinario, ab83, ab20, dataInicio, dataFim, codigosEventos, excluirTerceiros, tipoSaida == 1, tipoAgrupamento);

				if (rsEventos != null && rsEventos.size() > 0)
					for (int k = 0; k < rsEventos.size(); k++)
					{
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						// Rows go to only one of the two maps, chosen by tipoSaida, and each
						// carries the group's link so it can be matched later.
						if (tipoSaida == 1)
							rsEventosTrabalhador.addRow(rsTotalizacao.getValorString(i, "link"), rsEventos.getString(k, "ab93codigo"), rsEventos.getString(k, "ab93nome"), rsEventos.getDecimal(k, "totalRef"), rsEventos.getDecimal(k, "totalValor"));
						else
							rsEventosData.addRow(rsTotalizacao.getValorString(i, "link"), rsEventos.getDate(k, "data"), rsEventos.getString(k, "ab93codigo"), rsEventos.getString(k, "ab93nome"), rsEventos.getDecimal(k, "fb011ref"), rsEventos.getDecimal(k, "fb011valor"));
					}
			}
		}

		rsEventos = null;

		String relatorio = null;

		// tipoSaida 0 uses R1 or R2, and any other value uses R3 or R4; in each pair the second
		// template serves grouping 2.
		if (tipoSaida == 0)
		{
			if (tipoAgrupamento == 2)
				relatorio = "SFP5034R2.jasper";
			else
				relatorio = "SFP5034R1.jasper";
		}
		else if (tipoAgrupamento == 2)
			relatorio = "SFP5034R4.jasper";
		else
			relatorio = "SFP5034R3.jasper";

		MultiMapDataSet dataSet = new MultiMapDataSet(rsTotalizacao);
		// Both sub-datasets are attached whatever tipoSaida is, and the one not filled stays
		// empty; their names follow the same grouping choice as the template.
		dataSet.addSubDataSet(new MultiMapDataSet(rsEventosTrabalhador), (tipoAgrupamento == 2) ? "sfp5034r4s1DS" : "sfp5034r3s1DS", "link", "link");
		dataSet.addSubDataSet(new MultiMapDataSet(rsEventosData), (tipoAgrupamento == 2) ? "sfp5034r4s2DS" : "sfp5034r3s2DS", "link", "link");

		return ReportUtils.fillReport(ReportUtils.getReport(relatorio), parametros, new MultitecDataSource(dataSet, getControleThread()));

	}
}
