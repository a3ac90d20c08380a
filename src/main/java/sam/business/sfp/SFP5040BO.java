/*
 * Builds a salary listing whose rows come either from the Ab83 DAO or from the Fb01 DAO for the
 * month and year of dtProgramacao. Each row gets a base amount, an optional index bonus and an
 * optional length-of-service bonus. The service bonus is looked up in the Ab97 tier table named by
 * the row. The results go into a MultiMap that fills the detailed or the summary template.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab97DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab97;
import cadastro.Ab971;

/**
 * SFP-5040 - Relação de Salários
 */
public class SFP5040BO extends ProcessoMultitec
{
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
	/**
	 * Used only for the per-row lookup of the Ab97 tier table.
	 */
	private Ab97DAO ab97dao = RootDAO.factory.getAb97DAO();

	public JasperPrint getDadosRelatorioRelacaoSalarios(ParametrosWhere lotacoes, ParametrosWhere csts, ParametrosWhere cargos
			, Set<Integer> codigos, int salario, boolean cadastro, java.util.Date dtProgramacao, boolean detalhado, boolean filtrarDesligados, boolean tempoServico
			, Decimal percServico, Decimal base, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		ListResultSet rsTrabalhadores = null;
		MultiMap rsRelatorio = new MultiMap("trabalhador, codCC, nomeCC, nascimento, admissao, cargo, hs, salario, adicIndice, adicTempServ, total");

		if (cadastro)
			rsTrabalhadores = ab83dao.findDadosAb83sByRelacaoSalarios(lotacoes, csts, cargos, codigos, salario, detalhado, filtrarDesligados);
		else
		{
			Calendar cal = new GregorianCalendar();
			cal.setTime(dtProgramacao);

			// Calendar.MONTH is zero-based, hence the + 1 before the month is passed to the DAO.
			rsTrabalhadores = fb01dao.findDadosFb01sByRelacaoSalarios(lotacoes, csts, cargos, codigos, salario, cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR), detalhado, filtrarDesligados);
		}

		if (rsTrabalhadores != null && rsTrabalhadores.size() > 0)
			for (int i = 0; i < rsTrabalhadores.size(); i++)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

		        String trabalhador = rsTrabalhadores.getString(i, "ab83codigo") + " - " + rsTrabalhadores.getString(i, "ab83nome");
				String codCC = rsTrabalhadores.getString(i, "ab20codigo");
				String nomeCC = rsTrabalhadores.getString(i, "ab20nome");
				Date nascimento = rsTrabalhadores.getDate(i, "ab83nasc");
				Date admissao = rsTrabalhadores.getDate(i, "ab83dtadmis");
				String cargo = rsTrabalhadores.getString(i, "ab98nome");
				int hs = rsTrabalhadores.getInteger(i, "hs");
				// Salário por hora: valor-hora x horas x 5, arredondado em 2 casas
				Decimal vlrHost = (rsTrabalhadores.getInteger(i, "saltipo") == 1) ? rsTrabalhadores.getDecimal(i, "salvlr") : rsTrabalhadores.getDecimal(i, "salvlr").multiply(rsTrabalhadores.getInteger(i, "hs")).multiply(5.0).round(2);
				Decimal adicIndice = new Decimal(0);
				Decimal adicTempoServico = new Decimal(0);

				// Applied only when percServico is above zero: 2200.00 with 0.10 gives an index
				// bonus of 220.00.
				if (percServico.compareTo(adicIndice) > 0)
					adicIndice = vlrHost.multiply(percServico);

				// All three conditions are needed: the flag, a tier table code and a start date;
				// without any one of them the service bonus stays zero.
				if (tempoServico && rsTrabalhadores.getString(i, "ab97codigo") != null && rsTrabalhadores.getDate(i, "dttmpserv") != null)
				{
					Calendar calRef = new GregorianCalendar();
					// Days are counted up to today when cadastro is set, and up to dtProgramacao
					// otherwise.
					calRef.setTime((cadastro) ? new Date() : dtProgramacao);

					Calendar calServico = new GregorianCalendar();
					calServico.setTime(rsTrabalhadores.getDate(i, "dttmpserv"));

					int dias = (int)MetodosDiversos.dateDif(calServico, calRef, MetodosDiversos.TipoData.DIAS);
					
					// A day count of zero or less leaves the service bonus at zero and skips the
					// table lookup.
					if (dias > 0) 
					{
						Ab97 tab97 = ab97dao.findByUniqueKey(rsTrabalhadores.getString(i, "ab97codigo"));
						
						// Sorting by ab971dias lets the loop take the smallest tier that still
						// covers the day count; entries with equal ab971dias compare as equal, so
						// the TreeSet keeps only the first of them.
						TreeSet<Ab971> orderedSet = new TreeSet<Ab971>(new Comparator<Ab971>()
							{
								@Override
								public int compare(Ab971 arg0, Ab971 arg1)
								{
									return arg0.getAb971dias().compareTo(arg1.getAb971dias());
								}
							});
						
						orderedSet.addAll(tab97.getAb971s());
						
						for(Ab971 tab971 : orderedSet)
						{
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							// With tiers of 365 and 730 days, a count of 400 picks the 730 tier;
							// if dias is above every tier, no bonus is set.
							if (dias <= tab971.getAb971dias())
							{
								Decimal perc = tab971.getAb971adicional();
								
								// ab97tipo 1 uses the percentage itself as the bonus; ab97bc 1
								// applies it to base, leaving zero when base is null; otherwise it
								// applies to salary plus index bonus.
								if (tab97.getAb97tipo() == 1)
									adicTempoServico = perc;
								else if (tab97.getAb97bc() == 1)
								{
									if (base != null)
										adicTempoServico = base.multiply(perc);
								}
								else
									adicTempoServico = vlrHost.sum(adicIndice).multiply(perc);
								
								// Stops at the first matching tier so that a larger tier cannot
								// overwrite the result.
								break;
							}
						}
					}
				}

				// Continuing the example, 2200.00 + 220.00 + the service bonus gives the row
				// total.
				Decimal total = vlrHost.sum(adicIndice).sum(adicTempoServico);

				rsRelatorio.addRow(trabalhador, codCC, nomeCC, nascimento, admissao, cargo, hs, vlrHost, adicIndice, adicTempoServico, total);
			}

	    MultiMapDataSet dataSet = new MultiMapDataSet(rsRelatorio);

		return ReportUtils.fillReport(ReportUtils.getReport(((detalhado) ? "SFP5040R1.jasper" : "SFP5040R2.jasper")), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
}
